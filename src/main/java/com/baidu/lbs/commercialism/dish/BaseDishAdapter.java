/*
 * Generic list adapter for dish screens that holds a display mode and an optional completion
 * listener for subclasses to use. Subclasses compare mMode with the "sort" and "default" constants
 * when drawing rows, and call the listener once an action they start has finished.
 */
package com.baidu.lbs.commercialism.dish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

import java.util.List;

public class BaseDishAdapter<T> extends BaseGroupAdapter<T> {
    protected static final String mSortMode = "sort";

    protected static final String mDefaultMode = "default";

    protected OnCompleteListener mOnCompleteListener;

    protected String mMode;

    protected Context mContext;

    protected LayoutInflater mInflater;

    public BaseDishAdapter(Context ctx) {
        super(ctx);
        mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public List<T> getGroup() {
        // A missing or empty list both come back as null, never as an empty list, so callers must
        // check for null before iterating.
        if (mGroup != null && mGroup.size() > 0) {
            return mGroup;
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public void insertItem(T item, int position) {
        // A position equal to the size appends at the end; any other out-of-range position is
        // ignored without notice.
        if (position < 0 || position > mGroup.size()) {
            return;
        }
        mGroup.add(position, item);
        notifyDataSetChanged();
    }

    public void setMode(String mode) {
        // Redraws at once so every visible row switches to the new mode.
        mMode = mode;
        notifyDataSetChanged();
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.mOnCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
