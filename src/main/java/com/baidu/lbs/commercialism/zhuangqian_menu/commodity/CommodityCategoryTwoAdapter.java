/*
 * Shows every second-level commodity category as a clickable tag, all packed into one
 * auto-wrapping row. setmCommodityCatList stores the list and refreshes the view. getCount then
 * reports one row when that list is non-empty, and getView rebuilds that row's tags from the
 * stored list, not from the base adapter's items. The listener given to setOnClickListener is
 * attached to each tag built after it is set. Each tag also carries its category as its view tag,
 * so the listener can read it back.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CommodityCategoryTwoAdapter extends BaseGroupAdapter<CommodityFrontCat> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source for both getCount and getView; null and empty both mean zero rows.
     */
    private List<CommodityFrontCat> mCommoditySubCatList;

    private View.OnClickListener mOnClickListener;

    public CommodityCategoryTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 2654, new Class[]{Integer.TYPE, View.class,
                ViewGroup.class}, View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[]{new Integer(position), convertView, parent}, this,
                            changeQuickRedirect, false, 2654, new Class[]{Integer.TYPE, View.class,
                            ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.layout_commodity_category_two, null);
            holder.autoLineFeedLayout = (AutoLineFeedLayout) convertView.findViewById(
                    R.id.myAutoLineFeedLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the tags from its last bind, so they are removed first;
        // without this, tags would pile up on every redraw.
        holder.autoLineFeedLayout.removeAllViews();

        if (mCommoditySubCatList != null && mCommoditySubCatList.size() > 0) {
            // All sub-categories go into this one layout, which wraps them onto new lines as
            // needed.
            for (int i = 0; i < mCommoditySubCatList.size(); i++) {
                CommodityFrontCat commodity = mCommoditySubCatList.get(i);
                holder.autoLineFeedLayout.addView(getTagView(commodity));
            }
        }


        return convertView;
    }

    /**
     * Only tags built after this call receive the new listener; tags already shown keep the old
     * one until the row is rebuilt.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private TextView getTagView(CommodityFrontCat commodity) {
        if (PatchProxy.isSupport(new Object[]{commodity}, this, changeQuickRedirect, false, 2655,
                new Class[]{CommodityFrontCat.class}, TextView.class)) {
            return (TextView) PatchProxy
                    .accessDispatch(new Object[]{commodity}, this, changeQuickRedirect, false, 2655,
                            new Class[]{CommodityFrontCat.class}, TextView.class);
        }
        // Each call inflates a fresh item layout and returns only its TextView; a null category
        // yields a blank tag with no click handling.
        View view = View.inflate(mContext, R.layout.commodity_subcat_item, null);

        TextView mTextView = (TextView) view.findViewById(R.id.myAutoPagerItemTextView);

        if (commodity != null) {
            mTextView.setText(commodity.category_name);
            // The category is stored on the view so the shared click listener can tell which tag
            // was clicked.
            mTextView.setTag(commodity);
            mTextView.setOnClickListener(mOnClickListener);
        }

        return mTextView;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2653,
                new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy
                    .accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2653,
                            new Class[0], Integer.TYPE);
        }
        // All sub-categories are laid out together in a single row.
        return mCommoditySubCatList != null && mCommoditySubCatList.size() > 0 ? 1 : 0;
    }

    public void setmCommodityCatList(List<CommodityFrontCat> commoditySubCatList) {
        if (PatchProxy.isSupport(new Object[]{commoditySubCatList}, this, changeQuickRedirect,
                false, 2652, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commoditySubCatList}, this, changeQuickRedirect,
                    false, 2652, new Class[]{List.class}, Void.TYPE);
            return;
        }
        mCommoditySubCatList = commoditySubCatList;

        // Makes the list ask getCount and getView again; without it the new categories would not
        // appear.
        notifyDataSetChanged();
    }



    public static class ViewHolder {
        AutoLineFeedLayout autoLineFeedLayout;
        final CommodityCategoryTwoAdapter adapter;

        ViewHolder(final CommodityCategoryTwoAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
