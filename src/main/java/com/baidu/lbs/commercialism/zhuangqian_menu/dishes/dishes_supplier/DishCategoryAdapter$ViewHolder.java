package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Caches a category row's child views. It is stored as the row view's tag and reused when the view
 * is recycled.
 */
public class DishCategoryAdapter$ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView catArrow;
    Button catActDel;
    Button catActDetail;
    LinearLayout catActContainer;
    Button catActRename;
    LinearLayout catContainer;
    ImageView catDrag;
    TextView catName;
    TextView catNum;
    LinearLayout catTextWrapper;
    /**
     * Owning adapter; none of the shown code reads it.
     */
    final DishCategoryAdapter adapter;

    DishCategoryAdapter$ViewHolder(DishCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
