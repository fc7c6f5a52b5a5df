package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Network callback for the handled part-refund list. Every outcome ends in
 * PartRefundListView.refresh, which hides the loading indicator.
 */
public class PartRefundListView$4 extends NetCallback<PartRefundDealedList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PartRefundListView listView;

    PartRefundListView$4(PartRefundListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRequestSuccess(int statusCode, String extraMessage, PartRefundDealedList data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1425, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1425, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
        } else {
            // On success, failed is false and data is shown as delivered.
            this.listView.refresh(data, false);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, String extraMessage, PartRefundDealedList data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
            return;
        }
        // Base failure handling runs first. Then the list is refreshed with whatever data the
        // failure carried, marked as failed.
        super.onRequestFailure(statusCode, extraMessage, data);
        this.listView.refresh(data, true);
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1427, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1427, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, e);
        // A call failure has no response, so the adapter gets null data and the list is marked as
        // failed.
        this.listView.refresh(null, true);
    }
}
