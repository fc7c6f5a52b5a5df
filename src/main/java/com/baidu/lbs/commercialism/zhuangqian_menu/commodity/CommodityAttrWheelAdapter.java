/*
 * Wheel adapter that lists a CommodityAttr array by property_name, using the item layout and text
 * view set in the constructor.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.CommodityAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CommodityAttrWheelAdapter extends ArrayWheelAdapter<CommodityAttr> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CommodityAttr[] mAttrs;

    public CommodityAttrWheelAdapter(Context context, CommodityAttr[] attrs) {
        super(context, attrs);
        // Kept here so that getItem and getItemsCount can check bounds themselves; a null array
        // gives a wheel with no items.
        mAttrs = attrs;

        setItemResource(R.layout.wheel_daily_shopping_count_item);
        setItemTextResource(R.id.text);
    }

    public CharSequence getItemText(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2630, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2630, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        CommodityAttr attr = getItem(index);
        // A null entry or an index out of range shows an empty label instead of throwing.
        return attr != null ? attr.property_name : "";
    }

    public CommodityAttr getItem(int index) {
        // For example, with 2 attributes, index 1 returns the second one, while -1 or 2 return
        // null.
        if (mAttrs != null && index >= 0 && index < mAttrs.length) {
            return mAttrs[index];
        }
        return null;
    }

    public int getItemsCount() {
        return (mAttrs != null) ? mAttrs.length : 0;
    }
}
