/*
 * A generic list adapter base that keeps its rows in the inherited mGroup list and adds a display
 * mode string and a completion callback for subclasses. The calls that change data or mode call
 * notifyDataSetChanged so the attached list redraws. getView only hands back the recycled view, so
 * each subclass must supply its own row layout.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BaseDishAdapter<T> extends BaseGroupAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected OnCompleteListener mOnCompleteListener;
    /**
     * Subclasses compare this with the sort value in getView to choose how rows are drawn; it is
     * null until setMode is called.
     */
    protected String mMode;
    protected static final String mSortMode = "sort";
    protected static final String mDefaultMode = "default";
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseDishAdapter(Context context) {
        super(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Accepts positions 0 through size inclusive, so index equal to size appends. With 3 items,
     * index 3 adds at the end, while 4 or -1 is silently ignored and no redraw happens.
     */
    public void insertItem(T ob, int index) {
        if (PatchProxy.isSupport(new Object[]{ob, Integer.valueOf(index)}, this, changeQuickRedirect, false, 3336, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ob, Integer.valueOf(index)}, this, changeQuickRedirect, false, 3336, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (index >= 0 && index <= this.mGroup.size()) {
            this.mGroup.add(index, ob);
            notifyDataSetChanged();
        }
    }

    @Override
    public List<T> getGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3335, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3335, new Class[0], List.class);
        }
        // Returns null, not an empty list, when mGroup is null or has no rows, so callers must
        // check for null before iterating.
        if (this.mGroup == null || this.mGroup.size() <= 0) {
            return null;
        }
        return this.mGroup;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /**
     * Stores the mode and redraws every row so getView can re-render with the new mode.
     */
    public void setMode(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3334, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3334, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mMode = str;
        notifyDataSetChanged();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.mOnCompleteListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
