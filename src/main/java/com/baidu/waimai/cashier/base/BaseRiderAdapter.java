/*
 * ListView adapter base for the group adapter. It reuses convertView or inflates the subclass
 * layout, then hands binding to initView.
 */
package com.baidu.waimai.cashier.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

public abstract class BaseRiderAdapter<T> extends BaseGroupAdapter<T> {
    protected Context mContext;

    public BaseRiderAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        T item = getItem(position);
        // For an empty item, which means null by default, convertView is returned unbound and may
        // itself be null.
        if (!isItemEmpty(item)) {
            if (convertView != null) {
                view = convertView;
            } else {
                // The layout is inflated without a parent, so root layout params from the XML are
                // not applied.
                view = View.inflate(this.mContext, initLayout(), null);
            }
            return initView(position, view, parent, item);
        }
        return view;
    }

    protected abstract int initLayout();

    protected abstract View initView(int i, View view, ViewGroup viewGroup, T t);

    /**
     * Subclasses can override this check to skip other placeholder items.
     */
    protected boolean isItemEmpty(T item) {
        return item == null;
    }
}
