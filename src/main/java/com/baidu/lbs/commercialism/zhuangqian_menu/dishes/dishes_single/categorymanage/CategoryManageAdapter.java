/*
 * Binds each DishCategoryInfo to a row with its name, dish count and edit, delete and place-top
 * buttons. Each button is tagged with its category, so the activity's shared listeners know which
 * row was clicked. The listeners are kept by setters and must be set before rows bind.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CategoryManageAdapter extends ComRecyclerViewAdapter<DishCategoryInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener mEditClickListener;
    private View.OnClickListener mPlacetopClickListener;
    private View.OnClickListener mDelClickListener;

    public CategoryManageAdapter(Context context, int layoutId, List<DishCategoryInfo> datas) {
        super(context, layoutId, datas);
    }

    public CategoryManageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Constructor the activity uses; it fixes the row layout.
     */
    public CategoryManageAdapter(Context context) {
        super(context, R.layout.item_dish_category_manage);
    }

    @Override
    public void convert(ComViewHolder holder, DishCategoryInfo dishCategoryInfo, int itemPosition, int itemCount) {
        if(PatchProxy.isSupport(new Object[]{holder, dishCategoryInfo, new Integer(itemPosition), new Integer(itemCount)}, this, changeQuickRedirect, false, 3048, new Class[]{ComViewHolder.class, DishCategoryInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, dishCategoryInfo, new Integer(itemPosition), new Integer(itemCount)}, this, changeQuickRedirect, false, 3048, new Class[]{ComViewHolder.class, DishCategoryInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            TextView name = (TextView) holder.getView(R.id.name);
            TextView count = (TextView) holder.getView(R.id.count);
            View editDiv = holder.getView(R.id.edit_div);
            View delDiv = holder.getView(R.id.del_div);
            View editButton = holder.getView(R.id.edit_button);
            View delButton = holder.getView(R.id.del_button);

            editButton.setOnClickListener(mEditClickListener);
            editButton.setTag(dishCategoryInfo);

            delButton.setOnClickListener(mDelClickListener);
            delButton.setTag(dishCategoryInfo);

            // Example: an id of null or "0" keeps edit and delete visible with the plain name,
            // while "15" hides them and appends a suffix to the name. INVISIBLE keeps their space,
            // so rows stay aligned. A value such as "00" fails equals and counts as non-zero. Both
            // branches set all four views, so a reused row never keeps the previous row's state.
            if (dishCategoryInfo.supplier_dish_category_id == null || dishCategoryInfo.supplier_dish_category_id.equals("0")) {
                editButton.setVisibility(View.VISIBLE);
                editDiv.setVisibility(View.VISIBLE);
                delButton.setVisibility(View.VISIBLE);
                delDiv.setVisibility(View.VISIBLE);
                name.setText(dishCategoryInfo.name);
            } else {
                editButton.setVisibility(View.INVISIBLE);
                editDiv.setVisibility(View.INVISIBLE);
                delButton.setVisibility(View.INVISIBLE);
                delDiv.setVisibility(View.INVISIBLE);
                name.setText(dishCategoryInfo.name + "(总部)");
            }
            // The count line is rebuilt on each bind from menu_count plus a fixed suffix.
            count.setText(dishCategoryInfo.menu_count + "个菜品");

            // Place-top is bound for every row, including rows whose edit and delete are hidden.
            View placetopButton = holder.getView(R.id.placetop_button);
            placetopButton.setOnClickListener(mPlacetopClickListener);
            placetopButton.setTag(dishCategoryInfo);
        }
    }

    public void setEditClickListener(View.OnClickListener mEditClickListener) {
        this.mEditClickListener = mEditClickListener;
    }

    public void setPlacetopClickListener(View.OnClickListener mPlacetopClickListener) {
        this.mPlacetopClickListener = mPlacetopClickListener;
    }

    public void setDelClickListener(View.OnClickListener mDelClickListener) {
        this.mDelClickListener = mDelClickListener;
    }
}
