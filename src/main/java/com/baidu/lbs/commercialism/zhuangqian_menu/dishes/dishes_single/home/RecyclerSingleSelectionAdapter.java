/*
 * Keeps one selected index on top of a list adapter. setSelection stores the index and redraws
 * every row so subclasses can mark the chosen one, and getSelectionItem maps the index back to an
 * element of mGroup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import android.content.Context;

import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class RecyclerSingleSelectionAdapter<T> extends ComRecyclerViewAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected index, which starts at 0, so before any setSelection call the first element counts
     * as selected.
     */
    private int position;

    public RecyclerSingleSelectionAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    public RecyclerSingleSelectionAdapter(Context mContext, int layoutId, List<T> mGroup) {
        super(mContext, layoutId, mGroup);
    }

    public int getSelection() {
        return position;
    }


    public T getSelectionItem() {
        // When a Robust patch is registered for this method, the patched version's result is
        // returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3230, new Class[0], Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3230, new Class[0], Object.class);
        }
        // An empty group yields null instead of an index lookup. Otherwise position must lie in
        // 0..size-1 for get to succeed.
        if (mGroup.size() > 0) {
            return mGroup.get(position);
        }

        return null;
    }

    public void setSelection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3229, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3229, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.position = position;
        // Rebinding all rows redraws both the previously selected row and the new one.
        notifyDataSetChanged();
    }

}
