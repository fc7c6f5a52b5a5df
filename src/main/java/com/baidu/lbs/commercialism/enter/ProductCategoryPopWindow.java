/*
 * Multi-select pop-up that lists dish categories for the user to tick. setCategoryInfos copies the
 * caller's list into mCategoryInfos and pushes it to the adapter. Tapping a row flips that item's
 * isSelected flag and redraws the list, and getSelectedCategoryInfos later gathers the ticked
 * items. The list is the window's own, but its DishCategoryInfo elements are the caller's objects,
 * so a tap changes the caller's items as well.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryPopWindow extends MultySelectPopWindow {
    /**
     * The window's own list, filled by setCategoryInfos; its elements are the same objects the
     * caller passed in.
     */
    private List<DishCategoryInfo> mCategoryInfos = new ArrayList<DishCategoryInfo>();
    private ProductCategoryAdapter mAdapter;

    public ProductCategoryPopWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        setTitle(R.string.pop_title_enter_product_category);
        mAdapter = new ProductCategoryAdapter(mContext);
        getListView().setAdapter(mAdapter);
        getListView().setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * Hands the whole list to the adapter again so that changed tick states are redrawn.
     */
    final void refresh() {
        mAdapter.setGroup(mCategoryInfos);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof DishCategoryInfo) {
                DishCategoryInfo tab = (DishCategoryInfo) obj;
                // The selection lives only in this flag on the item; the window keeps no separate
                // record of it.
                tab.isSelected = !tab.isSelected;
                refresh();
            }
        }
    };

    /**
     * Builds a new list in display order, skipping null entries; it is empty when nothing is
     * ticked.
     */
    public List<DishCategoryInfo> getSelectedCategoryInfos() {
        List<DishCategoryInfo> list = new ArrayList<DishCategoryInfo>();
        for (int i = 0; i < mCategoryInfos.size(); i++) {
            DishCategoryInfo categoryInfo = mCategoryInfos.get(i);
            if (categoryInfo != null && categoryInfo.isSelected) {
                list.add(categoryInfo);
            }
        }
        return list;
    }

    public void setCategoryInfos(List<DishCategoryInfo> categoryInfos) {
        // A null argument still clears the list, leaving the window empty.
        mCategoryInfos.clear();
        if (categoryInfos != null) {
            mCategoryInfos.addAll(categoryInfos);
        }
        refresh();
    }
}
