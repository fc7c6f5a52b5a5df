package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Routes every outcome to refresh(); the boolean flags failure.
 */
public class DealtZiPeiSongActivity$4 extends NetCallback<PartRefundDealedList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DealtZiPeiSongActivity activity;

    DealtZiPeiSongActivity$4(DealtZiPeiSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, String tokens, PartRefundDealedList jsonResponse) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), tokens, jsonResponse}, this, changeQuickRedirect, false, 1440, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), tokens, jsonResponse}, this, changeQuickRedirect, false, 1440, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
        } else {
            activity.refresh(jsonResponse, false);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, String error, PartRefundDealedList jsonResponse) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), error, jsonResponse}, this, changeQuickRedirect, false, 1441, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), error, jsonResponse}, this, changeQuickRedirect, false, 1441, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
        } else {
            // Base handling runs first, then the list shows the failure state with whatever body
            // came back, possibly null.
            super.onRequestFailure(statusCode, error, jsonResponse);
            activity.refresh(jsonResponse, true);
        }
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1442, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1442, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // A call failure has no body, so null is passed and the list is emptied.
            super.onCallFailure(call, e);
            activity.refresh(null, true);
        }
    }
}
