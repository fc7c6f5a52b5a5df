/*
 * Reads per-copy print flags from the preferences file that SettingsManager opens under the name
 * settings, through one SettingsManager owned by a single shared instance. Each getter maps its
 * current argument to one of two keys: 1 reads a tick_customer_ key and 0 reads a tick_shop_ key.
 * Any other value returns false without touching storage. A default applies only while a key has
 * never been written, and callers reach the class through getInstance because the constructor is
 * private.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrinterSettingManager {
    /**
     * Every method passes this to PatchProxy. When PatchProxy.isSupport holds for that method's
     * number, the method returns the result of accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused after that, so all callers share one
     * SettingsManager.
     */
    private static PrinterSettingManager mInstance;
    private SettingsManager mSettingsManager;

    private PrinterSettingManager() {
        // Built with the application context, so the store does not depend on any screen's
        // context.
        mSettingsManager = new SettingsManager(DuApp.getAppContext());
    }

    public static PrinterSettingManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5394, new Class[0], PrinterSettingManager.class)) {
            return (PrinterSettingManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5394, new Class[0], PrinterSettingManager.class);
        }
        // The first call constructs the instance. Later calls return the same object.
        if (mInstance == null) {
            mInstance = new PrinterSettingManager();
        }
        return mInstance;
    }

    public boolean getPrintUpc(int current) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5395, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5395, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Stays false for any current other than 0 or 1. For example, getPrintUpc(2) returns
        // false.
        boolean isPrint = false;
        if (current == 1) {
            // Defaults to true, so the UPC prints until the flag is stored as false.
            isPrint = this.mSettingsManager.getBoolean("tick_customer_upc", true);
        } else if (current == 0) {
            isPrint = this.mSettingsManager.getBoolean("tick_shop_upc", true);
        }
        return isPrint;
    }

    public boolean getPrintShelfNum(int current) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5396, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5396, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isPrint = false;
        if (current == 1) {
            // Shelf numbers also default to true for both copies.
            isPrint = this.mSettingsManager.getBoolean("tick_customer_shelf_num", true);
        } else if (current == 0) {
            isPrint = this.mSettingsManager.getBoolean("tick_shop_shelf_num", true);
        }
        return isPrint;
    }

    public boolean getPrintCatName(int current) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5397, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5397, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isPrint = false;
        if (current == 1) {
            // Category names default to true, the same as UPC and shelf number.
            isPrint = this.mSettingsManager.getBoolean("tick_customer_commodity_cat", true);
        } else if (current == 0) {
            isPrint = this.mSettingsManager.getBoolean("tick_shop_commodity_cat", true);
        }
        return isPrint;
    }

    public boolean getPrintBarCode(int current) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5398, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5398, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isPrint = false;
        if (current == 1) {
            // Bar codes default to false, unlike the three flags above, so they print only after
            // being switched on.
            isPrint = this.mSettingsManager.getBoolean("tick_customer_bar_code", false);
        } else if (current == 0) {
            isPrint = this.mSettingsManager.getBoolean("tick_shop_bar_code", false);
        }
        return isPrint;
    }

    public boolean getPrintQrCode(int current) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5399, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 5399, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isPrint = false;
        // Only the default differs between the branches. When Constant.isJihe() holds, a missing
        // QR flag reads as true; otherwise it reads as false. A stored value wins in both cases,
        // so a stored false gives false either way.
        if (Constant.isJihe()) {
            if (current == 1) {
                isPrint = this.mSettingsManager.getBoolean("tick_customer_qr_code", true);
            } else if (current == 0) {
                isPrint = this.mSettingsManager.getBoolean("tick_shop_qr_code", true);
            }
        } else if (current == 1) {
            isPrint = this.mSettingsManager.getBoolean("tick_customer_qr_code", false);
        } else if (current == 0) {
            isPrint = this.mSettingsManager.getBoolean("tick_shop_qr_code", false);
        }
        return isPrint;
    }
}
