package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.data.DishResultInfo;
import com.baidu.lbs.net.http.NetCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Maps search responses onto the activity. Any failure shows the error state, and success shows
 * the result list.
 */
public class SearchDishActivity$1 extends NetCallback<DishResultInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchDishActivity activity;

    SearchDishActivity$1(SearchDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(int status, String msg, DishResultInfo response) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3267, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3267, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE);
            return;
        }
        // The base handling runs before the error view is shown.
        super.onRequestFailure(status, msg, response);
        this.activity.showError();
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3268, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3268, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // Transport failures skip the base handler and go straight to the error view.
            this.activity.showError();
        }
    }

    @Override
    public void onRequestSuccess(int status, String msg, DishResultInfo response) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3266, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3266, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE);
        } else {
            // response is read without a null check, so a successful call must carry a body.
            this.activity.showResult(response.getViewData());
        }
    }
}
