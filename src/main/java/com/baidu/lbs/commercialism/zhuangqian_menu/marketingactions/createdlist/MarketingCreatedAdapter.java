/*
 * Supplies list rows for the MarketingCreated entries held by the BaseGroupAdapter base, each row
 * being a MarketingCreatedView inflated from item_marketing_created. getView reuses a recycled row
 * through the ViewHolder kept in its tag, then hands the current delete listener and the entry at
 * that position to the view. setDelClickListener only takes effect on rows bound after it is
 * called.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 营销活动列表--已创建列表Adapter
 */
public class MarketingCreatedAdapter extends BaseGroupAdapter<MarketingCreatedList.MarketingCreated> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener mDelClickListener;

    public MarketingCreatedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When changeQuickRedirect holds a patch that PatchProxy supports, the view returned by
        // accessDispatch replaces the body below.
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 4421, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 4421, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        MarketingCreatedAdapter.ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; later calls read the tag instead of repeating findViewById.
        if (convertView == null) {
            holder = new MarketingCreatedAdapter.ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.item_marketing_created, null);
            holder.orderView = (MarketingCreatedView) convertView.findViewById(R.id.item_marketing_created_order_view);
            convertView.setTag(holder);
        } else {
            holder = (MarketingCreatedAdapter.ViewHolder) convertView.getTag();
        }
        holder.orderView.setDelClickListener(mDelClickListener);

        MarketingCreatedList.MarketingCreated marketingCreated = getItem(position);
        holder.orderView.setData(marketingCreated);

        return convertView;
    }

    public void setDelClickListener(View.OnClickListener listener) {
        mDelClickListener = listener;
    }

    public static class ViewHolder {
        final MarketingCreatedAdapter adapter;

        ViewHolder(MarketingCreatedAdapter marketingCreatedAdapter) {
            this.adapter = marketingCreatedAdapter;
        }

        MarketingCreatedView orderView;
    }
}
