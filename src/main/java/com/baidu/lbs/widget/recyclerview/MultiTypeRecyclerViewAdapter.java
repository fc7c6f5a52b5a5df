/*
 * Adapter whose view type and layout both come from a MultiTypeSupport instead of one fixed
 * layout.
 */
package com.baidu.lbs.widget.recyclerview;

import android.content.Context;

/**
 * 多布局 Adapter：布局由 MultiTypeSupport 按类型给出
 */
public abstract class MultiTypeRecyclerViewAdapter<T> extends ComRecyclerViewAdapter<T> {
    protected MultiTypeSupport<T> mMultiTypeSupport;

    public MultiTypeRecyclerViewAdapter(Context context, MultiTypeSupport<T> multiTypeSupport) {
        super(context, -1);
        mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // The item at this position is passed along with the position, so the type can depend on
        // the data.
        return mMultiTypeSupport.getItemViewType(position, mGroup.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mMultiTypeSupport.getLayoutId(viewType);
    }
}
