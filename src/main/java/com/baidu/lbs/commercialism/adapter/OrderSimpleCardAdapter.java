/*
 * Binds OrderInfo objects to order_simple_card_list_item rows. Each row holds one
 * OrderViewSimpleCard that receives the whole order and the shared click listener. Row views are
 * recycled through a ViewHolder kept in the view's tag. Binding also sends a statistics event for
 * orders that have an unreplied bad comment.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderSimpleCardAdapter extends BaseGroupAdapter<OrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setOnCardClickListener and attached to each card in getView, so only rows bound
     * after a change pick up the new listener.
     */
    private View.OnClickListener mOnCardClickListener;

    public OrderSimpleCardAdapter(Context context) {
        super(context);
    }

    public void setOnCardClickListener(View.OnClickListener onClickListener) {
        this.mOnCardClickListener = onClickListener;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // If PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch supplies the view
        // and the binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1111, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1111, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.order_simple_card_list_item, null);
            viewHolder.orderView = (OrderViewSimpleCard) convertView.findViewById(R.id.order_simple_card_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderInfo orderInfo = getItem(position);
        viewHolder.orderView.setOrderInfo(orderInfo);
        // Reapplied on every bind so a recycled card carries the current listener.
        viewHolder.orderView.setOnClickListener(this.mOnCardClickListener);
        // The event fires only when the order and its comment exist, is_bad_comment is 1 and
        // is_replied is 0. For example, is_bad_comment 1 with is_replied 1 sends nothing. It is
        // sent each time such a row is bound, including when it is rebound on scrolling, not when
        // it is clicked.
        if (!(orderInfo == null || orderInfo.order_comment == null || orderInfo.order_comment.is_bad_comment != 1 || orderInfo.order_comment.is_replied != 0)) {
            StatService.onEvent(this.mContext, "order", "订单简卡-回复差评点击");
        }
        return convertView;
    }

    /**
     * Caches the card view found at inflation, so recycled rows skip findViewById.
     */
    public static class ViewHolder {

        final OrderSimpleCardAdapter adapter;
        OrderViewSimpleCard orderView;

        ViewHolder(OrderSimpleCardAdapter orderSimpleCardAdapter) {

            this.adapter = orderSimpleCardAdapter;
        }
    }
}
