/*
 * Binds expired-marketing summaries to list rows: each row shows an icon, a name and a count of
 * expired activities. getView inflates or reuses a row, caches its child views in a ViewHolder
 * stored as the row's tag, then fills them from the item at that position. When
 * PatchProxy.isSupport accepts the call, the method returns whatever PatchProxy.accessDispatch
 * returns and skips its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MarketingEndList;
import com.baidu.lbs.util.GlideUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingEndAdapter extends BaseGroupAdapter<MarketingEndList.MarketingEnd> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MarketingEndAdapter(Context context) {
        super(context);
    }

    /**
     * Reuses the convertView whenever one is passed in, so a recycled row must have been built
     * here earlier with its ViewHolder set as its tag.
     */
    public View getView(int i2, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect,
                false, 4474, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect, false, 4474,
                    new Class[]{Integer.TYPE, View.class,
                            ViewGroup.class}, View.class);
        }
        MarketingEndAdapter.ViewHolder viewHolder;
        View view2;


        // A null view means nothing can be recycled: inflate the layout with no parent, look up
        // the three children once and keep them in the tag.
        if (view == null) {
            MarketingEndAdapter.ViewHolder viewHolder2 = new MarketingEndAdapter.ViewHolder(this);
            view2 = View.inflate(this.mContext, R.layout.item_marketing_end, null);
            viewHolder2.icon = (ImageView) view2.findViewById(R.id.icon);
            viewHolder2.name = (TextView) view2.findViewById(R.id.name);
            viewHolder2.desc = (TextView) view2.findViewById(R.id.desc);
            view2.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            MarketingEndAdapter.ViewHolder viewHolder3 = (MarketingEndAdapter.ViewHolder) view.getTag();
            view2 = view;
            viewHolder = viewHolder3;
        }
        // A null item leaves the row as it was; on a recycled row that means the previous item's
        // text and icon stay visible.
        MarketingEndList.MarketingEnd item = getItem(i2);
        if (item != null) {
            // An empty icon URL skips loading, so a recycled row keeps whatever image it showed
            // before; otherwise the default drawable covers both the placeholder and the error
            // case.
            if (!TextUtils.isEmpty(item.icon)) {
                GlideUtils.glideLoader(this.mContext, item.icon, R.drawable.marketing_icon_default,
                        R.drawable.marketing_icon_default, viewHolder.icon);
            }
            viewHolder.name.setText(item.name);
            // The count is joined to a fixed suffix, so a num of 3 shows as "3个活动已过期".
            viewHolder.desc.setText(item.num + "个活动已过期");
        }
        return view2;
    }

    /**
     * Holds the row's child views so that binding does no findViewById lookups; adapter records
     * the owner and is not read here.
     */
    public static class ViewHolder {
        final MarketingEndAdapter adapter;
        TextView desc;
        ImageView icon;
        TextView name;

        ViewHolder(MarketingEndAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
