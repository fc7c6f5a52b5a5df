package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.order_detail.PrepareOrderSimpleCardView;

/**
 * Holds the card view, looked up once when the row is inflated and reused on recycled rows.
 */
public class PrepareOrderSimpleCardAdapter$ViewHolder {
   final  PrepareOrderSimpleCardAdapter adapter;
    PrepareOrderSimpleCardView orderView;

    PrepareOrderSimpleCardAdapter$ViewHolder(final PrepareOrderSimpleCardAdapter adapter) {
        this.adapter = adapter;
    }
}
