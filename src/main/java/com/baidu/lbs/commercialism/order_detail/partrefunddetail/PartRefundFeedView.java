/*
 * Renders the progress feed of a part refund as a vertical timeline with one inflated entry per
 * state in feed_list, and hides itself when the list is null or empty. How each entry looks
 * depends on its position. The first entry gets a yellow dot and a highlighted title colour, the
 * first hides its top connector, and the last hides its bottom connector. When the first entry has
 * status "1", its remaining-time label is kept in leftTime, so refreshLeftTime can update that one
 * label without rebuilding the feed.
 */
package com.baidu.lbs.commercialism.order_detail.partrefunddetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.photo.BrowsePhotoLineView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 部分退款进度反馈Layout
 */
public class PartRefundFeedView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    /**
     * The label that refreshLeftTime writes to. It is null until a first entry with status "1" has
     * been added.
     */
    private TextView leftTime;

    public PartRefundFeedView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PartRefundFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2185, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2185, new Class[0], Void.TYPE);
            return;
        }

        setOrientation(VERTICAL);
    }

    public void setPartRefundFeed(OrderInfo.OrderBasic.ApplyPartrefundFeed feed, String surplusTime) {
        if (PatchProxy.isSupport(new Object[]{feed, surplusTime}, this, changeQuickRedirect, false, 2186, new Class[]{OrderInfo.OrderBasic.ApplyPartrefundFeed.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feed, surplusTime}, this, changeQuickRedirect, false, 2186, new Class[]{OrderInfo.OrderBasic.ApplyPartrefundFeed.class, String.class}, Void.TYPE);
            return;
        }

        // All entries are removed before rebuilding. The list size is passed with each item so
        // that every entry can tell whether it is the last one.
        removeAllViews();
        if (feed != null && feed.feed_list != null && feed.feed_list.size() != 0) {
            Util.showView(this);
            List<OrderInfo.OrderBasic.ApplyPartrefundState> list = feed.feed_list;
            for (int i = 0; i < list.size(); i++) {
                addFeedItem(list.get(i), i, list.size(), surplusTime);
            }
        } else {
            Util.hideView(this);
        }
    }

    private void addFeedItem(OrderInfo.OrderBasic.ApplyPartrefundState state, int index, int total, String surplusTime) {
        if (PatchProxy.isSupport(new Object[]{state, index, total, surplusTime}, this, changeQuickRedirect, false, 2187, new Class[]{OrderInfo.OrderBasic.ApplyPartrefundState.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state, index, total, surplusTime}, this, changeQuickRedirect, false, 2187, new Class[]{OrderInfo.OrderBasic.ApplyPartrefundState.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        if (state != null) {
            // The entry is inflated without a parent and attached by addView at the end. A null
            // state adds no entry, but index and total still count it, so connector choices follow
            // list position rather than the entries shown.
            View view = View.inflate(mContext, R.layout.view_item_part_refund_feed, null);
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            TextView contentView = (TextView) view.findViewById(R.id.tv_content);
            TextView timeView = (TextView) view.findViewById(R.id.tv_time);
            TextView surplusTimeView = (TextView) view.findViewById(R.id.tv_surplus_time);
            TextView reasonView = (TextView) view.findViewById(R.id.tv_reason);
            LinearLayout reasonViewWrapper = (LinearLayout) view.findViewById(R.id.ll_reason);
            View leftTimeWrapper = view.findViewById(R.id.ll_surplus_time);

            View topSplitView = view.findViewById(R.id.view_top_splite);
            View bottomSplitView = view.findViewById(R.id.view_bottom_splite);

            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            BrowsePhotoLineView photoLineView = (BrowsePhotoLineView) view.findViewById(R.id.view_photo_line);

            titleView.setText(state.title);
            contentView.setText(state.content);
            timeView.setText(state.time);
            // Every entry's surplus label receives the same text, but its wrapper is shown only
            // under the status check below.
            surplusTimeView.setText(surplusTime);

            // TextUtils.isEmpty treats both null and zero-length text as empty, and either one
            // hides the reason block.
            if (TextUtils.isEmpty(state.reason)) {
                Util.hideView(reasonViewWrapper);
            } else {
                reasonView.setText(state.reason);
                Util.showView(reasonViewWrapper);
            }
            if (TextUtils.isEmpty(state.content)) {
                Util.hideView(contentView);
            } else {
                Util.showView(contentView);
            }
            // The countdown is shown only on the newest entry, and only while that entry's status
            // is "1". Any other entry keeps its wrapper hidden even though its label holds the
            // text.
            if (index == 0 && "1".equals(state.status)) {
                Util.showView(leftTimeWrapper);
                leftTime = surplusTimeView;
            } else {
                Util.hideView(leftTimeWrapper);
            }

            // Example with three states: index 0 gets a yellow dot and no top line, index 1 gets a
            // gray dot and both lines, and index 2 gets a gray dot and no bottom line.
            if (index == 0) {
                iconView.setImageResource(R.drawable.dot_yellow);
                titleView.setTextColor(mContext.getResources().getColor(R.color.COM03));
            } else {
                iconView.setImageResource(R.drawable.dot_gray);
                titleView.setTextColor(mContext.getResources().getColor(R.color.COM08));
            }
            if (index == 0) {
                Util.hideView(topSplitView);
            } else {
                Util.showView(topSplitView);
            }
            if (index == total - 1) {
                Util.hideView(bottomSplitView);
            } else {
                Util.showView(bottomSplitView);
            }

            // Photos are shown as 70 dp squares. The photo row is hidden when pics is null or
            // empty.
            if (state.pics != null && state.pics.size() > 0) {
                int photoSize = Util.dip2px(mContext, 70);
                photoLineView.setPhotoData(state.pics, photoSize, photoSize);
                Util.showView(photoLineView);
            } else {
                Util.hideView(photoLineView);
            }
            addView(view);
        }
    }

    /**
     * 刷新剩余时间
     *
     * @param time 剩余时间文本
     */
    public void refreshLeftTime(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 2188, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 2188, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // This does nothing until a first entry with status "1" has been added.
        if (leftTime != null) {
            leftTime.setText(time);
        }
    }

}
