/*
 * Routes clicks from four views of the product entry screen to their actions by comparing the
 * clicked view with the activity's fields: the category row, the description row, the
 * available-weekday row and the image. The category row opens its picker only once categories have
 * loaded. The image opens the source picker only when the shop allows dish editing and mEnableEdit
 * is set. Clicks on any other view fall through with no effect.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$4(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3485, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3485, new Class[]{View.class}, Void.TYPE);
        } else if (v == this.activity.mCategoryWrapper) {
            // With no categories, a previous load error shows one message and retries
            // getDishCategory, while an unfinished load only shows another message; either way the
            // user must tap again after the list arrives.
            if (this.activity.mDishCategorys == null || this.activity.mDishCategorys.size() == 0) {
                if (this.activity.mIsDishCategoryError) {
                    AlertMessage.show(2131231600);
                    this.activity.getDishCategory();
                    return;
                }
                AlertMessage.show(2131231565);
                return;
            }
            this.activity.showProductCategoryPopWindow();
        } else if (v == this.activity.mProductDescWrapper) {
            this.activity.startEnterProductDescActivity();
        } else if (v == this.activity.mAvailableWeekWrapper) {
            StatService.onEvent(this.activity, "dish_manage", "添加星期几");
            this.activity.showWeekPopWindow();
        } else if (v == this.activity.mImgView) {
            StatService.onEvent(this.activity, "dish_manage", "添加图片");
            // Both conditions must hold; if either is false, a message is shown and the picker
            // stays closed.
            if (ShopInfoDetailManager.getInstance().canEditDish() && this.activity.mEnableEdit) {
                this.activity.showSelectImgPopWindow();
            } else {
                AlertMessage.show(2131231576);
            }
        }
    }
}
