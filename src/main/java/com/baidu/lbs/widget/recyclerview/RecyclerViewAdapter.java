/*
 * Abstract RecyclerView adapter base that holds a context and a generic item list; setGroup stores
 * the given list reference and triggers a full redraw.
 */
package com.baidu.lbs.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * ================================================
 * Description:RecyclerView Adapter的基类
 * <p>
 * ================================================
 */

public abstract class RecyclerViewAdapter<E> extends RecyclerView.Adapter {
    protected Context mContext;
    protected List<E> mGroup;

    public RecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setGroup(List<E> group) {
        mGroup = group;
        // Every row is rebound because no finer change information is available; a null group is
        // stored as given.
        notifyDataSetChanged();
    }
}
