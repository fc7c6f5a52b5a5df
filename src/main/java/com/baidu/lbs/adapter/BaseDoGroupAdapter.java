package com.baidu.lbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

/**
 * A base list adapter. New rows are inflated from the layout a subclass names in getLayout, and
 * each row is handed with its item to initView; the adapter returns whatever view initView
 * returns.
 */
public abstract class BaseDoGroupAdapter<T> extends BaseGroupAdapter<T> {

    public BaseDoGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        // For a null item the convertView is returned as is, which is null when no recycled row
        // was passed in.
        if (null != item) {
            convertView = null == convertView ? LayoutInflater.from(mContext).inflate(getLayout(), null) : convertView;
            convertView = initView(position, convertView, parent, item);
        }

        return convertView;
    }

    protected abstract int getLayout();

    protected abstract View initView(int position, View convertView, ViewGroup parent, T item);

}
