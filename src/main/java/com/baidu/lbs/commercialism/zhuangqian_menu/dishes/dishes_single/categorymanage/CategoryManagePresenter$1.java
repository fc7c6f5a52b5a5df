package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OK handler of the delete confirmation dialog. It is bound to the category chosen when the dialog
 * was last shown.
 */
public class CategoryManagePresenter$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryManagePresenter presenter;
    final DishCategoryInfo categoryInfo;
    
    CategoryManagePresenter$1(final CategoryManagePresenter categoryManagePresenter, final DishCategoryInfo categoryInfo) {
        this.presenter = categoryManagePresenter;
        this.categoryInfo = categoryInfo;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3049,
                new Class[]{DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3049,
                    new Class[]{DialogInterface.class, int.class}, void.class);
            return;
        }
        // Sends both ids of the category. The result goes to the presenter's shared delete
        // callback. The dialog closes right after the request is sent, without waiting for the
        // server.
        NetInterface.delDishCategory(this.categoryInfo.id, this.categoryInfo.dish_category_id, this.presenter.mDelCategoryCallback);
        this.presenter.mDelConfirmDialog.dismiss();
    }
}
