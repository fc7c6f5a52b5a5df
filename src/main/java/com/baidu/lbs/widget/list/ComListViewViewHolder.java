/*
 * Holds one inflated row view and caches its child views by id, so list adapters can reuse both
 * across getView calls. get either builds a new holder, whose constructor inflates the layout and
 * stores the holder as the view's tag, or reads the holder back from a recycled convertView's tag.
 * getConvertView returns the row to hand back to the list, and getView finds children in it.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComListViewViewHolder {
    /**
     * Maps view id to child view and is filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private View mConvertView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ComListViewViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<>();
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // row to the parent; the position argument is not used.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.mConvertView.setTag(this);
    }

    public static ComListViewViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (PatchProxy.isSupport(new Object[]{context, convertView, parent, new Integer(layoutId), new Integer(position)}, (Object) null, changeQuickRedirect, true, 7360, new Class[]{Context.class, View.class, ViewGroup.class, Integer.TYPE, Integer.TYPE}, ComListViewViewHolder.class)) {
            return (ComListViewViewHolder) PatchProxy.accessDispatch(new Object[]{context, convertView, parent, new Integer(layoutId), new Integer(position)}, (Object) null, changeQuickRedirect, true, 7360, new Class[]{Context.class, View.class, ViewGroup.class, Integer.TYPE, Integer.TYPE}, ComListViewViewHolder.class);
        } else {
            // The cast assumes every non-null convertView came from this class, since only its
            // constructor sets that tag.
            return convertView == null ? new ComListViewViewHolder(context, parent, layoutId, position) : (ComListViewViewHolder) convertView.getTag();
        }
    }

    public View getConvertView() {
        return this.mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view;
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 7361, new Class[]{Integer.TYPE}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 7361, new Class[]{Integer.TYPE}, View.class);
        } else {
            view = this.mViews.get(viewId);
            if (view == null) {
                // cache the lookup so later calls skip findViewById
                view = this.mConvertView.findViewById(viewId);
                this.mViews.put(viewId, view);
            }
        }
        // The unchecked cast to T fails at the caller's assignment if the view is another type. An
        // id missing from the layout returns null, and because the cache then also holds null, it
        // is looked up again on each call.
        return (T) view;
    }

}
