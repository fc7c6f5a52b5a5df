/*
 * Shows the children of one category as a wrapping block of clickable tags. The fragment passes a
 * detail list through setmCommodityCatList, which refreshes the view. Because getCount reports at
 * most one row, the whole list is drawn inside a single AutoLineFeedLayout, rebuilt from scratch
 * on each getView. Each tag carries its category as the view tag, which the click listener reads.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;

import java.util.List;

public class CommodityCategoryTwoAdapter extends BaseGroupAdapter<CommodityFrontCat> {

    private List<CommodityFrontCat> mCommoditySubCatList;
    private View.OnClickListener mOnClickListener;

    public CommodityCategoryTwoAdapter(Context context) {
        super(context);
    }

    private class ViewHolder {
        AutoLineFeedLayout autoLineFeedLayout;
    }

    /**
     * A null category still yields a blank tag, but it has no tag or listener, so clicking it does
     * nothing.
     */
    private TextView getTagView(CommodityFrontCat tag) {

        TextView textView = (TextView) View.inflate(mContext, R.layout.suply_listitem_commodity_category_two_tag, null)
                .findViewById(R.id.listitem_category_two_tag_tv);

        if (tag != null) {
            textView.setText(tag.category_name);
            textView.setTag(tag);
            // The listener is read when a tag is built, so setOnClickListener must run before the
            // list is shown; tags already drawn keep the old listener.
            textView.setOnClickListener(mOnClickListener);
        }

        return textView;
    }

    @Override
    public int getCount() {
        // One row for a non-empty list and zero for a null or empty one, whatever the list size;
        // the tags inside that row carry the entries.
        int count = 0;
        if (mCommoditySubCatList != null && mCommoditySubCatList.size() > 0) {
            count =  1;
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(mContext, R.layout.suply_listitem_commodity_category_two, null);

            viewHolder.autoLineFeedLayout = (AutoLineFeedLayout) convertView.findViewById(R.id.commodity_tag_list);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Old tags are removed first, since a recycled row would otherwise keep the previous
        // category's tags.
        viewHolder.autoLineFeedLayout.removeAllViews();
        if (mCommoditySubCatList != null && mCommoditySubCatList.size() > 0) {
            for (int i = 0; i < mCommoditySubCatList.size(); i++) {
                CommodityFrontCat tagView = mCommoditySubCatList.get(i);
                viewHolder.autoLineFeedLayout.addView(getTagView(tagView));
            }
        }

        return convertView;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setmCommodityCatList(List<CommodityFrontCat> mCommoditySubCatList) {
        // Stores the caller's list itself rather than a copy, so later changes to it show on the
        // next redraw.
        this.mCommoditySubCatList = mCommoditySubCatList;
        notifyDataSetChanged();
    }
}
