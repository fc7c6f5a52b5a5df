package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;

/**
 * Row tag that caches the card view so recycled rows skip findViewById lookups.
 */
public class OrderSimpleCardAdapter$ViewHolder {

    final OrderSimpleCardAdapter adapter;
    OrderViewSimpleCard orderView;

    OrderSimpleCardAdapter$ViewHolder(OrderSimpleCardAdapter orderSimpleCardAdapter) {

        this.adapter = orderSimpleCardAdapter;
    }
}
