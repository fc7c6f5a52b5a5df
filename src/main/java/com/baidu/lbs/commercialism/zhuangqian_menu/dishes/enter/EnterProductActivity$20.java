/*
 * Receives the result of submitting the dish form. All three outcomes hide the scroll view's
 * loading state and call refresh(false). Success also shows a message chosen by whether
 * mReceivedDishId is null and then finishes the activity. Both failure paths first let the base
 * NetCallback handle the error, and the activity stays open.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class EnterProductActivity$20 extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$20(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.net.http.NetCallback
    public void onCallFailure(Call call, IOException ioe) {
        if (PatchProxy.isSupport(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3475, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3475, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        // The base handler runs first and the loading state is cleared afterwards, so any handling
        // in NetCallback happens while loading is still shown.
        super.onCallFailure(call, ioe);
        this.activity.mScrollView.hideLoading();
        this.activity.mScrollView.refresh(false);
    }

    @Override
    public void onRequestSuccess(int statusCode, String errMsg, Void result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3476, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3476, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        this.activity.mScrollView.hideLoading();
        this.activity.mScrollView.refresh(false);
        // A null mReceivedDishId shows the submit-success text and a non-null one shows the
        // edit-success text; both then fall through to finish.
        if (this.activity.mReceivedDishId == null) {
            AlertMessage.show("提交成功");
        } else {
            AlertMessage.show("编辑成功");
        }
        this.activity.finish();
    }

    @Override
    public void onRequestFailure(int statusCode, String errMsg, Void result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3477, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3477, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        // Unlike onRequestSuccess, this path calls the base failure handler before clearing the
        // loading state. It shows no message of its own beyond what that handler does.
        super.onRequestFailure(statusCode, errMsg, result);
        this.activity.mScrollView.hideLoading();
        this.activity.mScrollView.refresh(false);
    }
}
