/*
 * Holds the full order card view of one recycled row.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.order_detail.OrderViewFullCard;

class OrderFullCardViewHolder {
    OrderViewFullCard orderView;
}
