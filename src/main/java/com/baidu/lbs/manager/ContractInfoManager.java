/*
 * Answers contract questions for the logged-in account and routes contract push messages to the
 * user. Each getter first asks LoginManager whether the account is a supplier. It then reads
 * either the cached SupplierInfo from SupplierInfoManager or the cached ShopInfoDetail from
 * ShopInfoDetailManager, and walks its constract field, adding change_subject for the
 * foreseen-contract pair. A null anywhere along that path yields an empty string or false rather
 * than an exception. onPush opens ContractInfoMsgActivity directly when the app is in the
 * foreground and posts a system notification otherwise.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.activity.ContractInfoMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.type.ContractInfo;
import com.baidu.lbs.net.type.ContractItem;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.SupplierInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContractInfoManager {
    /**
     * Hot-patch hook: each method below first asks PatchProxy whether a patch is registered for it
     * through this field, and if so returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ContractInfoManager mInstance;

    private ContractInfoManager() {
    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static ContractInfoManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5278, new Class[0], ContractInfoManager.class)) {
            return (ContractInfoManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5278, new Class[0], ContractInfoManager.class);
        }
        if (mInstance == null) {
            mInstance = new ContractInfoManager();
        }
        return mInstance;
    }

    /**
     * Starts ContractInfoMsgActivity from the application context. The two arguments go into the
     * content and URL extras, along with a fixed title and the package and class of the bridge web
     * activity to open next.
     */
    private void showMsgActivity(String title, String msg) {
        if (PatchProxy.isSupport(new Object[]{title, msg}, this, changeQuickRedirect, false, 5285, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, msg}, this, changeQuickRedirect, false, 5285, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, ContractInfoMsgActivity.class);
        intent.putExtra("key_msg_content", title);
        intent.putExtra("key_url", msg);
        intent.putExtra("key_title", "\u5408\u540c\u4fe1\u606f");
        // The package name is read at run time from DeviceInfo, so the next-activity extra always
        // names this app's own package.
        intent.putExtra("key_next_activity_pkg", DeviceInfo.getInstance(DuApp.getAppContext()).getAppPkgName());
        intent.putExtra("key_next_activity_name", "com.baidu.lbs.services.bridge.BaseBridgeWebActivity");
        // Required because the start uses the application context, which has no task of its own
        // for the activity to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the contract message, or "" when no profile is cached or it has no contract.
     * Example: a supplier account whose SupplierInfo has not been loaded yet gets "" instead of a
     * NullPointerException.
     */
    public String getContractMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5284, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5284, new Class[0], String.class);
        } else if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null) ? "" : supplierInfo.constract.msg;
        } else {
            ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            return (detail == null || detail.constract == null) ? "" : detail.constract.msg;
        }
    }

    /**
     * Same supplier-or-shop lookup as getContractMsg, but returns the contract's url field.
     */
    public String getContractUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5283, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5283, new Class[0], String.class);
        } else if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null) ? "" : supplierInfo.constract.url;
        } else {
            ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            return (detail == null || detail.constract == null) ? "" : detail.constract.url;
        }
    }

    /**
     * Goes one level deeper, to constract.change_subject, so a missing change_subject also yields
     * "".
     */
    public String getforeSeenContractUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5282, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5282, new Class[0], String.class);
        } else if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null || supplierInfo.constract.change_subject == null) ? "" : supplierInfo.constract.change_subject.url;
        } else {
            ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            return (detail == null || detail.constract == null || detail.constract.change_subject == null) ? "" : detail.constract.change_subject.url;
        }
    }

    /**
     * Reports the contract's display flag, defaulting to false when the profile or its contract is
     * absent.
     */
    public boolean isContractDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5280, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5280, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null) ? false : supplierInfo.constract.display;
        } else {
            ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            return (detail == null || detail.constract == null) ? false : detail.constract.display;
        }
    }

    /**
     * Like isContractDisplay but reads change_subject.display, returning false if any of the three
     * levels is null.
     */
    public boolean isforeSeenContractDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5281, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5281, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null || supplierInfo.constract.change_subject == null) ? false : supplierInfo.constract.change_subject.display;
        } else {
            ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            return (detail == null || detail.constract == null || detail.constract.change_subject == null) ? false : detail.constract.change_subject.display;
        }
    }

    /**
     * Handles a contract push. In the foreground it first cancels any earlier contract
     * notification and then opens the message screen at once; in the background it only posts a
     * notification carrying the same title and message.
     */
    public void onPush(String title, String msg) {
        if (PatchProxy.isSupport(new Object[]{title, msg}, this, changeQuickRedirect, false, 5279, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, msg}, this, changeQuickRedirect, false, 5279, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground()) {
            SysNoticeManager.cancelContractInfoNotification();
            showMsgActivity(title, msg);
        } else {
            SysNoticeManager.showContractInfoNotification(title, msg);
        }
    }
}
