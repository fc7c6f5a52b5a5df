/*
 * Wheel adapter showing each CommodityAttr's property_name in the name TextView of
 * custom_wheel_item_small.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;

import com.baidu.lbs.net.type.CommodityAttr;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CommodityAttrWheelAdapter extends ArrayWheelAdapter<CommodityAttr> {

    /**
     * Own reference to the array, read by getItem and getItemsCount.
     */
    private CommodityAttr[] mAttrs;

    public CommodityAttrWheelAdapter(Context context, CommodityAttr[] attrs) {
        super(context, attrs);
        mAttrs = attrs;
        setItemResource(R.layout.custom_wheel_item_small);
        setItemTextResource(R.id.name);
    }

    public CommodityAttr getItem(int index) {
        CommodityAttr attr = null;
        // A null array means zero items, and any index outside the array gives null, which
        // getItemText turns into an empty label.
        if (mAttrs != null && index >= 0 && index < mAttrs.length) {
            attr = mAttrs[index];
        }
        return attr;
    }

    @Override
    public int getItemsCount() {
        return mAttrs != null ? mAttrs.length : 0;
    }

    @Override
    public CharSequence getItemText(int index) {
        CommodityAttr attr = getItem(index);
        return attr != null ? attr.property_name : "";
    }

}
