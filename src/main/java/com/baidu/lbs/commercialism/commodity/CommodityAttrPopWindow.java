/*
 * Popup with a single wheel for picking one CommodityAttr. setAttrs swaps in a new array and
 * rebuilds the wheel at position 0, setCurIndex rebuilds it at a given position, and
 * getSelectedAttr maps the wheel position back into the array.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;

import kankan.wheel.widget.WheelView;

/**
 * 商品属性选择窗体
 */
public class CommodityAttrPopWindow extends MultySelectPopWindow {

    private WheelView mWheelView;
    private CommodityAttr[] mAttrs;

    public CommodityAttrPopWindow(Context context, View rootView) {
        super(context, rootView);
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.pop_attr, null);
        mWheelView = (WheelView) view.findViewById(R.id.wheel_view);
        setContent(view);
    }

    /**
     * A new adapter is built on every refresh so the wheel always reflects the current mAttrs.
     */
    private CommodityAttrWheelAdapter getAdapter() {
        return new CommodityAttrWheelAdapter(mContext, mAttrs);
    }

    private void refresh(int first) {
        mWheelView.setViewAdapter(getAdapter());
        mWheelView.setCurrentItem(first);
    }

    public CommodityAttr getSelectedAttr() {
        int index = mWheelView.getCurrentItem();
        CommodityAttr attr = null;
        // Null when no array is set or the wheel position lies outside it.
        if (mAttrs != null && (index >= 0 && index < mAttrs.length)) {
            attr = mAttrs[index];
        }

        return attr;
    }

    public int getSelectedIndex() {
        return mWheelView.getCurrentItem();
    }

    public void setCurIndex(int index) {
        // Uses the array from the last setAttrs; before any such call the wheel has no items.
        refresh(index);
    }

    public void setAttrs(CommodityAttr[] attrs) {
        mAttrs = attrs;
        refresh(0);
    }

}
