/*
 * Confirms the category picker. It copies the categories chosen in the popup into the activity's
 * selected list, redraws the category display and closes the popup. When nothing is chosen, it
 * shows a resource-backed alert and leaves the popup open. Nothing happens if
 * mProductCategoryWindow is null.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class EnterProductActivity$14 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$14(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3464, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3464, new Class[]{View.class}, Void.TYPE);
        } else if (this.activity.mProductCategoryWindow != null) {
            List<DishCategoryInfo> selecteds = this.activity.mProductCategoryWindow.getSelectedCategoryInfos();
            // Null and empty selections are treated alike. In both cases mSelectedCategorys keeps
            // its previous contents, so a dish is never left with zero categories from this path.
            if ((selecteds == null || selecteds.size() == 0) ? false : true) {
                // Clear followed by addAll replaces the contents in place, so anything else
                // holding this list instance sees the new selection.
                this.activity.mSelectedCategorys.clear();
                this.activity.mSelectedCategorys.addAll(selecteds);
                this.activity.refreshCategoryView();
                this.activity.mProductCategoryWindow.dismiss();
                return;
            }
            AlertMessage.show(2131231606);
        }
    }
}
