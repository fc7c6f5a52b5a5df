/*
 * Lists orders as full cards, one OrderViewFullCard per row, and recycles row views through a
 * holder kept in the tag. The single click listener set through setOnCardClickListener is shared
 * by every card.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.OrderViewFullCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;

public class OrderFullCardAdapter extends BaseGroupAdapter<OrderInfo> {
    private View.OnClickListener mOnCardClickListener;

    public OrderFullCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderFullCardViewHolder holder = null;
        // A row is inflated only when no recycled view is offered.
        if (convertView == null) {
            holder = new OrderFullCardViewHolder();
            convertView = View.inflate(mContext, R.layout.item_order_card_full, null);
            holder.orderView = (OrderViewFullCard) convertView.findViewById(R.id.order_card_full);
            convertView.setTag(holder);
        } else {
            holder = (OrderFullCardViewHolder) convertView.getTag();
        }
        OrderInfo orderInfo = getItem(position);
        holder.orderView.setOrderInfo(orderInfo);
        // The listener is applied on every bind, so a listener set later reaches rows only as they
        // are bound again.
        holder.orderView.setOnClickListener(mOnCardClickListener);
        return convertView;
    }

    public void setOnCardClickListener(View.OnClickListener listener) {
        mOnCardClickListener = listener;
    }
}
