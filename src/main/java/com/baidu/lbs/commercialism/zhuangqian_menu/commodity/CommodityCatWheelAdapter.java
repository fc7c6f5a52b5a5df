/*
 * Adapts a CommodityCat array to a WheelView, showing each item's cat_name in the
 * simple_wheel_text_item layout. Counting and lookup use its own reference to the array, so a null
 * array gives an empty wheel and an out-of-range index gives no item.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;

import com.baidu.lbs.net.type.CommodityCat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CommodityCatWheelAdapter extends ArrayWheelAdapter<CommodityCat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommodityCat[] mCats;

    public CommodityCatWheelAdapter(Context context, CommodityCat[] items) {
        super(context, items);
        mCats = items;
        setItemResource(R.layout.simple_wheel_text_item);
        setItemTextResource(R.id.tv_text);
    }

    /**
     * A null array, a negative index or an index at or past the length returns null.
     */
    public CommodityCat getItem(int index) {
        CommodityCat cat = null;

        if (mCats != null && index >= 0 && index < mCats.length) {
            cat = mCats[index];
        }

        return cat;
    }

    @Override
    public int getItemsCount() {
        // Counts from mCats rather than from the base class, so a null array gives 0 items.
        return mCats != null ? mCats.length : 0;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 2683, new Class[]{int.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 2683, new Class[]{int.class}, CharSequence.class);
        }
        // A missing item shows as an empty string: index 3 on a three-item array returns it.
        CharSequence text = "";

        CommodityCat cat = getItem(index);

        if (cat != null) {
            text = cat.cat_name;
        }

        return text;
    }
}
