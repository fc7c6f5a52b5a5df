package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

/**
 * Row tag that caches the name and price views for recycled rows.
 */
public class OtherShopDiscountAdapter$ViewHolder {

    final OtherShopDiscountAdapter adapter;
    TextView name;
    TextView price;

    OtherShopDiscountAdapter$ViewHolder(OtherShopDiscountAdapter otherShopDiscountAdapter) {

        this.adapter = otherShopDiscountAdapter;
    }
}
