/*
 * Handles the reply to the request for SpecialEventCreateSuggest data on the create-special-event
 * screen. On success, the reply is stored, and its city_shop_list becomes the selected city list.
 * The form is then rebuilt and refreshed, passing false. On a transport failure, the form is still
 * initialised and refreshed, passing true. On a server-side failure, the UI is only refreshed,
 * passing true. For code -409 it also asks LoginManager to log in again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.SpecialEventCreateSuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CreateSpecialEventActivity$1 extends NetCallback<SpecialEventCreateSuggest> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The screen whose fields and UI these callbacks update.
     */
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$1(CreateSpecialEventActivity activity) {
        super();
        this.outer = activity;
    }

    public void onCallFailure(Call call, IOException e) {
        // Each callback first asks PatchProxy whether a replacement is registered for it. If one
        // is, the replacement runs and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4061, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4061, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, e);
        // No data arrived, but the form is still initialised, so the screen does not stay empty
        // after a network error.
        this.outer.initCreateInfo();
        this.outer.refreshUI(true);
    }

    public void onRequestFailure(int code, String msg, SpecialEventCreateSuggest data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4062, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4062, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(code, msg, data);
        this.outer.refreshUI(true);
        // Only -409 triggers the re-login flow. Any other failure code just refreshes the UI.
        if (code == -409) {
            Log.e("cookieExpiredRelogin", "mSpecialEventCityCallback");
            LoginManager.getInstance().cookieExpiredRelogin(this.outer);
        }
    }

    public void onRequestSuccess(int code, String msg, SpecialEventCreateSuggest data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4060, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4060, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE);
            return;
        }
        this.outer.mSpecialEventCreateSuggest = data;
        // This assigns a reference, not a copy. The selected city list and the suggestion's
        // city_shop_list are then the same list object, so later changes to shop selection show up
        // in both.
        this.outer.mSelectedCityList.city_list = data.city_shop_list;
        // The fields are assigned before initCreateInfo and refreshUI so that both calls see the
        // new suggestion.
        this.outer.initCreateInfo();
        this.outer.refreshUI(false);
    }
}
