/*
 * Reports the result of the sort request sent by updateSort. A network failure and a failed
 * request both show the same sort-failure message. Success does nothing, leaving mDishes and the
 * view as they are.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class SortCallback extends NetCallback<Void> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DishManagePresenter presenter;

    SortCallback(DishManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3098, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3098, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // The message is a fixed string rather than a string resource.
            AlertMessage.show("排序失败,请稍后再试");
        }
    }

    @Override
    public void onRequestFailure(int code, String message, Void data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3099, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), message, data}, this, changeQuickRedirect, false, 3099, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
        } else {
            // The base onRequestFailure is not called here, so only this message is shown.
            AlertMessage.show("排序失败,请稍后再试");
        }
    }

    /**
     * The order in mDishes already matches what was sent, so nothing needs updating on success.
     */
    @Override
    public void onRequestSuccess(int code, String message, Void data) {
    }
}
