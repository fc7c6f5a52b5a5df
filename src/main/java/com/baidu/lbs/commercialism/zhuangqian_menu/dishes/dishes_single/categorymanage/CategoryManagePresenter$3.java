package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Handles the category list load. Each outcome puts the view into one state: content, empty or
 * error.
 */
public class CategoryManagePresenter$3 extends NetCallback<DishCategoryListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;

    CategoryManagePresenter$3(final CategoryManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3053,
                new Class[]{Call.class, IOException.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3053,
                    new Class[]{Call.class, IOException.class}, void.class);
            return;
        }
        // The base class handles the failure first, before the view shows the error.
        super.onCallFailure(call, e);
        this.presenter.mView.showError();
    }

    @Override
    public void onRequestFailure(final int statusCode, final String statusInfo, final DishCategoryListInfo dishCategoryListInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3052,
                new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3052,
                    new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class);
            return;
        }
        super.onRequestFailure(statusCode, statusInfo, dishCategoryListInfo);
        // The error view is shown for every failure code, including the expired-session code
        // handled next.
        this.presenter.mView.showError();
        if (statusCode == -409) { // cookie失效
            this.presenter.mView.onCookieExpired(statusCode);
        }
    }

    @Override
    public void onRequestSuccess(final int statusCode, final String statusInfo, final DishCategoryListInfo dishCategoryListInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3051,
                new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3051,
                    new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class);
            return;
        }
        // Only a non-empty list replaces mInfos. A null or empty result clears mInfos and shows
        // the empty state.
        if (dishCategoryListInfo != null && dishCategoryListInfo.category_list != null && dishCategoryListInfo.category_list.size() > 0) {
            this.presenter.mInfos = dishCategoryListInfo.category_list;
            this.presenter.mView.showContent(this.presenter.mInfos);
            return;
        }
        this.presenter.mInfos = null;
        this.presenter.mView.showEmpty();
    }
}
