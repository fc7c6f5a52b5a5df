package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles clicks on one category row. mExpandIndex is the row position captured when the row was
 * bound.
 */
public class DishCategoryAdapter$ViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishCategoryAdapter adapter;
    private int mExpandIndex;

    public DishCategoryAdapter$ViewClickListener(DishCategoryAdapter adapter, int mExpandIndex) {
        this.adapter = adapter;
        this.mExpandIndex = mExpandIndex;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE);
        } else if (view.getTag() instanceof DishCategoryInfo) {
            DishCategoryInfo tag = (DishCategoryInfo) view.getTag();
            switch (view.getId()) {
                case R.id.dish_category_act_detail:
                    StatService.onEvent(this.adapter.mContext, "dish_manage", "\u8be6\u60c5");
                    this.adapter.getCategoryDetail(tag);
                    return;
                case R.id.dish_category_act_rename:
                    StatService.onEvent(this.adapter.mContext, "dish_manage", "\u6539\u540d");
                    this.adapter.renameCategory(tag);
                    return;
                case R.id.dish_category_act_del:
                    StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5220\u9664\u83dc\u54c1\u5206\u7c7b");
                    this.adapter.delCategory(tag);
                    return;
                case R.id.dish_category_name_drop_down:
                    tag.isSelected = tag.isSelected || this.adapter.lastExpandIndex == this.mExpandIndex;
                    // Collapsing every other row before opening this one keeps at most one row
                    // expanded.
                    if (!tag.isSelected) {
                        this.adapter.collapseAll();
                    }
                    // From here on the expanded state comes only from isSelected and
                    // lastExpandIndex, not from the post-refresh rule.
                    this.adapter.isFirstRefresh = false;
                    tag.isSelected = !tag.isSelected;
                    if (tag.isSelected) {
                        // Remembered so that this row can be drawn expanded again after the next
                        // setGroup. Collapsing the row resets it to -1.
                        this.adapter.lastExpandIndex = this.mExpandIndex;
                    } else {
                        this.adapter.lastExpandIndex = -1;
                    }
                    this.adapter.notifyDataSetChanged();
                    StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5206\u7c7b\u4e0b\u62c9\u7bad\u5934");
                    return;
                case R.id.dish_category_text_wrapper:
                    this.adapter.getCategoryDetail(tag);
                    StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5206\u7c7b\u680f\u70b9\u51fb");
                    return;
                default:
                    return;
            }
        }
    }
}
