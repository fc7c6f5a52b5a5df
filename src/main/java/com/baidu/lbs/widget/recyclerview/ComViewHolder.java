/*
 * Wraps one item view and keeps each child found by id, so a recycled holder does not search its
 * view tree again when it is bound again.
 */
package com.baidu.lbs.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用 ViewHolder，按 id 缓存子 View
 */
public class ComViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    public ComViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    /**
     * The child with this id, looked up once and then kept.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, which reads as absent, so that id is searched again
        // on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
