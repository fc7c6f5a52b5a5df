/*
 * Receives the dish category list request for the activity. Unless a patch takes over, each of the
 * three outcomes sets mIsDishCategoryError and then calls initSelectedCategorys, so selection
 * setup runs whether or not the list arrived. Only a success with a non-null result replaces
 * mDishCategorys; both failure paths leave the existing list as it was.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class EnterProductActivity$18 extends NetCallback<DishCategoryListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$18(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.net.http.NetCallback
    public void onCallFailure(Call call, IOException ioe) {
        if (PatchProxy.isSupport(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3468, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3468, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        // A transport failure counts as a category error, the same as the server-reported failure
        // handled below.
        this.activity.mIsDishCategoryError = true;
        this.activity.initSelectedCategorys();
    }

    @Override
    public void onRequestSuccess(int statusCode, String errMsg, DishCategoryListInfo result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3469, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3469, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
            return;
        }
        this.activity.mIsDishCategoryError = false;
        // A success with a null body clears the error flag but keeps the old categories. When
        // result is non-null, its category_list must not be null, because addAll throws on a null
        // collection.
        if (result != null) {
            this.activity.mDishCategorys.clear();
            this.activity.mDishCategorys.addAll(result.category_list);
        }
        this.activity.initSelectedCategorys();
    }

    @Override
    public void onRequestFailure(int statusCode, String errMsg, DishCategoryListInfo result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3470, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3470, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
            return;
        }
        this.activity.mIsDishCategoryError = true;
        this.activity.initSelectedCategorys();
    }
}
