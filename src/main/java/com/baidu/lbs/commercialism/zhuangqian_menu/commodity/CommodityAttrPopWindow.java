/*
 * Pop-up that lets the user pick one CommodityAttr from a wheel. The constructor inflates the
 * layout into the parent pop window. setAttrs stores the array and rebuilds the wheel at index 0,
 * setCurIndex rebuilds it at another index, and the two getters read the wheel's current position.
 * Every rebuild sets a new CommodityAttrWheelAdapter over the array held at that moment. So
 * calling setCurIndex before setAttrs produces an empty wheel.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

public class CommodityAttrPopWindow extends MultySelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CommodityAttr[] mAttrs;
    private WheelView mWheelView;

    public CommodityAttrPopWindow(Context context, View anchor) {
        super(context, anchor);
        // init runs after the parent constructor, so the mContext it inflates with must already be
        // set by then.
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2623, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2623, new Class[0], Void.TYPE);
            return;
        }
        View contentView = View.inflate(mContext, R.layout.pop_commodity_attr, null);
        mWheelView = (WheelView) contentView.findViewById(R.id.wv_attr);

        setContent(contentView);
    }

    public void setAttrs(CommodityAttr[] attributes) {
        if (PatchProxy.isSupport(new Object[]{attributes}, this, changeQuickRedirect, false, 2624, new Class[]{CommodityAttr[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attributes}, this, changeQuickRedirect, false, 2624, new Class[]{CommodityAttr[].class}, Void.TYPE);
        } else {
            mAttrs = attributes;
            // A null array is accepted; the wheel then has zero items and getSelectedAttr returns
            // null.
            refresh(0);
        }
    }

    public int getSelectedIndex() {
        // Returns the raw wheel position and does not check it against mAttrs, unlike
        // getSelectedAttr.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2626, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2626, new Class[0], Integer.TYPE)).intValue() : mWheelView.getCurrentItem();
    }

    public CommodityAttr getSelectedAttr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2627, new Class[0], CommodityAttr.class)) {
            return (CommodityAttr) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2627, new Class[0], CommodityAttr.class);
        }
        int curIndex = mWheelView.getCurrentItem();

        // For example, with 3 attributes, positions 0 to 2 return an attribute; a null array or
        // any other position gives null.
        if (mAttrs != null && curIndex >= 0 && curIndex < mAttrs.length) {
            return mAttrs[curIndex];
        }
        return null;
    }

    public void setCurIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2625, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2625, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            refresh(index);
        }
    }

    private void refresh(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2628, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2628, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The adapter is replaced before the index is applied, so the wheel shows the current
            // mAttrs when the index is set.
            mWheelView.setViewAdapter(getAdapter());
            mWheelView.setCurrentItem(index);
        }
    }

    private CommodityAttrWheelAdapter getAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2629, new Class[0], CommodityAttrWheelAdapter.class) ? (CommodityAttrWheelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2629, new Class[0], CommodityAttrWheelAdapter.class) : new CommodityAttrWheelAdapter(mContext, mAttrs);
    }
}
