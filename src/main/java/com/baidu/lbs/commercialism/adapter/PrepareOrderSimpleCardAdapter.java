/*
 * Binds OrderInfo items to list rows, each holding a single PrepareOrderSimpleCardView that
 * receives the whole order. getView inflates the row layout only when no view is recycled and
 * keeps the card in a ViewHolder tag. It then hands the card the item and the current card click
 * listener. setOnCardClickListener stores that listener, and it is applied only while binding, so
 * it reaches only rows bound after it is set.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.PrepareOrderSimpleCardView;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrepareOrderSimpleCardAdapter extends BaseGroupAdapter<OrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One click listener attached to every card at bind time. It stays null until
     * setOnCardClickListener is called.
     */
    private View.OnClickListener mOnCardClickListener;

    public PrepareOrderSimpleCardAdapter(Context context){
        super(context);
    }

    /**
     * Returns a row whose card shows the order at this position. The card view is given the whole
     * OrderInfo rather than single fields.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A registered Robust patch for this method takes over and returns its own View.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1119, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1119, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder holder = null;
        // Rows are inflated with mContext from the base adapter. The card is looked up once and
        // then reused through the tag.
        if(null == convertView){
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.adapter_prepare_order_simple_card_item, null);
            holder.orderView = (PrepareOrderSimpleCardView) convertView.findViewById(R.id.order_simple_card_view);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        OrderInfo item = getItem(position);
        holder.orderView.setOrderInfo(item);
        // The listener is set again on every bind, because a recycled row may date from before the
        // listener changed. All cards share this one listener, which can tell them apart only by
        // the clicked View.
        holder.orderView.setOnClickListener(mOnCardClickListener);

        return convertView;
    }

    /**
     * Does not refresh the list, so rows already on screen keep the old listener until they are
     * bound again.
     */
    public void setOnCardClickListener(View.OnClickListener onCardClickListener){
        mOnCardClickListener = onCardClickListener;
    }

    /**
     * Caches the row's card view so that rebinding skips findViewById.
     */
    public static class ViewHolder {
       final  PrepareOrderSimpleCardAdapter adapter;
        PrepareOrderSimpleCardView orderView;

        ViewHolder(final PrepareOrderSimpleCardAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
