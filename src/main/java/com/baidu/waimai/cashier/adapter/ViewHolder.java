/*
 * Caches a row's child views in a SparseArray stored as the row's tag. Each id is then looked up
 * with findViewById only once per row.
 */
package com.baidu.waimai.cashier.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public static <T extends View> T get(View holder, int viewId) {
        // The row's tag must be unused or hold this cache, because any other tag type fails the
        // cast.
        SparseArray<View> viewSparseArray = (SparseArray) holder.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            holder.setTag(viewSparseArray);
        }
        View childView = viewSparseArray.get(viewId);
        if (childView == null) {
            childView = holder.findViewById(viewId);
            viewSparseArray.put(viewId, childView);
        }
        return (T) childView;
    }
}
