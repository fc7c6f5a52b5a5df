/*
 * Lays out up to four info cells in a horizontal row inflated from
 * view_marketing_created_info_row, with each cell inside its own wrapper view. setData keeps the
 * list, and refresh hands its items to the cells and sets the wrappers' visibility according to
 * the list size. Callers build entries with createInfoItem, fill in their strings and pass the
 * list. Only sizes two, three and four change the row; any other size leaves it as it was.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/*--------已创建活动列表  红条信息单行视图--------*/
public class MarketingCreatedInfoRowView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Visibility is switched on these wrappers, not on the cells inside them.
     */
    private View mItem0Wrapper, mItem1Wrapper, mItem2Wrapper, mItem3Wrapper;
    private MarketingCreatedInfoItemView mItem0, mItem1, mItem2, mItem3;
    private List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> mList;

    public MarketingCreatedInfoRowView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingCreatedInfoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE);
            return;
        }
        // The layout is inflated into this view, so the returned view is this row and the lookups
        // search its new children.
        setOrientation(HORIZONTAL);
        View view = View.inflate(mContext, R.layout.view_marketing_created_info_row, this);
        mItem0Wrapper = view.findViewById(R.id.item0_wrapper);
        mItem0 = (MarketingCreatedInfoItemView) view.findViewById(R.id.item0);
        mItem1Wrapper = view.findViewById(R.id.item1_wrapper);
        mItem1 = (MarketingCreatedInfoItemView) view.findViewById(R.id.item1);
        mItem2Wrapper = view.findViewById(R.id.item2_wrapper);
        mItem2 = (MarketingCreatedInfoItemView) view.findViewById(R.id.item2);
        mItem3Wrapper = view.findViewById(R.id.item3_wrapper);
        mItem3 = (MarketingCreatedInfoItemView) view.findViewById(R.id.item3);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4429, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4429, new Class[0], Void.TYPE);
        } else {
            // Before any list has been set, the cells keep whatever they last showed.
            if (mList == null) {
                return;
            }
            // Two items fill cells 0 and 1, and the last two wrappers become INVISIBLE, so they
            // still take up their space in the row.
            if (mList.size() == 2) {
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item0 = mList.get(0);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item1 = mList.get(1);
                mItem0.setData(item0);
                mItem1.setData(item1);
                Util.showView(mItem0Wrapper);
                Util.showView(mItem1Wrapper);
                mItem2Wrapper.setVisibility(View.INVISIBLE);
                mItem3Wrapper.setVisibility(View.INVISIBLE);
            } else if (mList.size() == 3) {
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item0 = mList.get(0);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item1 = mList.get(1);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item2 = mList.get(2);
                mItem0.setData(item0);
                mItem1.setData(item1);
                mItem3.setData(item2);
                Util.showView(mItem0Wrapper);
                Util.showView(mItem1Wrapper);
                Util.hideView(mItem2Wrapper);
                Util.showView(mItem3Wrapper);
            } else if (mList.size() == 4) {
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item0 = mList.get(0);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item1 = mList.get(1);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item2 = mList.get(2);
                MarketingCreatedInfoItemView.MarketingCreatedInfoItem item3 = mList.get(3);
                mItem0.setData(item0);
                mItem1.setData(item1);
                mItem2.setData(item2);
                mItem3.setData(item3);
                Util.showView(mItem0Wrapper);
                Util.showView(mItem1Wrapper);
                Util.showView(mItem2Wrapper);
                Util.showView(mItem3Wrapper);
            }
        }
    }

    /**
     * Returns a new empty item tied to cell 0; the caller sets value, unit, desc and toast before
     * putting it in the list given to setData.
     */
    public MarketingCreatedInfoItemView.MarketingCreatedInfoItem createInfoItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], MarketingCreatedInfoItemView.MarketingCreatedInfoItem.class)) {
            return (MarketingCreatedInfoItemView.MarketingCreatedInfoItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], MarketingCreatedInfoItemView.MarketingCreatedInfoItem.class);
        }
        return new MarketingCreatedInfoItemView.MarketingCreatedInfoItem(mItem0);
    }

    public void setData(List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 4426, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 4426, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is held by reference and read right away by refresh, so later edits to it
        // appear only after another setData call.
        mList = list;
        refresh();
    }
}
