/*
 * A vertical timeline of partial-refund progress steps, drawn from an ApplyPartrefundFeed.
 * setPartRefundFeed clears the old steps, hides the whole view when there is nothing to show, and
 * otherwise inflates one row per feed entry. Each row's position in the list decides its look: the
 * first is highlighted, and the connector lines above and below are hidden at the two ends.
 */
package com.baidu.lbs.widget.partrefunddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo.OrderBasic.ApplyPartrefundFeed;
import com.baidu.lbs.net.type.OrderInfo.OrderBasic.ApplyPartrefundState;
import com.baidu.lbs.util.Util;

import java.util.List;

public class PartRefundFeedView extends LinearLayout {

    private Context mContext;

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

    /**
     * pos is the row's index and count is the list size; together they pick the highlight and
     * which connector lines to hide.
     */
    private void addFeedItem(ApplyPartrefundState feed, int pos, int count, String reject_refund_stop_time) {
        if (feed == null)
            return;
        // Inflated without a parent and added at the end with addView, so the row gets the
        // container's default layout params.
        View v = View.inflate(mContext, R.layout.part_refund_feed_item, null);
        TextView title = (TextView) v.findViewById(R.id.txtTitle);
        TextView content = (TextView) v.findViewById(R.id.txtContent);
        TextView time = (TextView) v.findViewById(R.id.created_time);
        TextView rejectRefundStopTime = (TextView) v.findViewById(R.id.reject_refund_stop_time);
        View timeLogo = v.findViewById(R.id.timelogo);
        View line1 = v.findViewById(R.id.part_refund_line1);
        View line2 = v.findViewById(R.id.part_refund_line2);
        ImageView logo = (ImageView) v.findViewById(R.id.img_logo);

        title.setText(feed.title);
        content.setText(feed.content);
        time.setText(feed.time);
        // The same stop-time text is set on every row; the caller passes one value for the whole
        // feed.
        rejectRefundStopTime.setText(reject_refund_stop_time);

        // The time logo is shown only on the first row, and only when its status is "1".
        if (pos == 0 && "1".equals(feed.status))
            Util.showView(timeLogo);
        else
            Util.hideView(timeLogo);

        // 时间轴线和logo
        if (pos == 0) {
            // The first row (the newest step) gets the selected dot and a blue title; all other
            // rows use the plain dot and the t1 colour.
            logo.setImageResource(R.drawable.order_detail_process_selected);
            title.setTextColor(mContext.getResources().getColor(R.color.unite_blue_dark));
        } else {
            logo.setImageResource(R.drawable.order_detail_process);
            title.setTextColor(mContext.getResources().getColor(R.color.t1));
        }
        if (pos == 0) {
            // No line above the first dot.
            Util.hideView(line1);
        } else {
            Util.showView(line1);
        }

        // No line below the last dot; with a single entry, both lines are hidden.
        if (pos == count - 1) {
            // 到最后一个节点
            Util.hideView(line2);
        } else {
            Util.showView(line2);
        }
        addView(v);
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setPartRefundFeed(ApplyPartrefundFeed feed, String reject_refund_stop_time) {
        this.removeAllViews();
        // A null feed, a null list or an empty list all hide the view after clearing it.
        if (feed == null || feed.feed_list == null || feed.feed_list.size() == 0) {
            Util.hideView(this);
            return;
        }
        Util.showView(this);
        List<ApplyPartrefundState> feedList = feed.feed_list;
        for (int i = 0; i < feedList.size(); i++) {
            ApplyPartrefundState r = feedList.get(i);
            // Null entries are skipped inside addFeedItem, but count still includes them, so the
            // last real row may keep its lower line.
            addFeedItem(r, i, feedList.size(),reject_refund_stop_time);
        }

    }
}
