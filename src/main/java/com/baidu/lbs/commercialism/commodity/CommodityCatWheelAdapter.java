/*
 * Wheel adapter showing each CommodityCat's cat_name in the name TextView of
 * custom_wheel_item_small; CommodityCatPopWindow uses it for all three levels.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;

import com.baidu.lbs.net.type.CommodityCat;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CommodityCatWheelAdapter extends ArrayWheelAdapter<CommodityCat> {

    private CommodityCat[] mCats;

    public CommodityCatWheelAdapter(Context context, CommodityCat[] cats) {
        super(context, cats);
        mCats = cats;
        setItemResource(R.layout.custom_wheel_item_small);
        setItemTextResource(R.id.name);
    }

    public CommodityCat getItem(int index) {
        CommodityCat cat = null;
        // A null array means zero items, and any index outside the array gives null, which
        // getItemText shows as an empty label.
        if (mCats != null && index >= 0 && index < mCats.length) {
            cat = mCats[index];
        }
        return cat;
    }

    @Override
    public int getItemsCount() {
        return mCats != null ? mCats.length : 0;
    }

    @Override
    public CharSequence getItemText(int index) {
        CommodityCat cat = getItem(index);
        return cat != null ? cat.cat_name : "";
    }
}
