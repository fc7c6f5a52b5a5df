/*
 * Shows the partial-refund details for an order: the title, a summary of the refunded products,
 * the item count, the refunded amount and a countdown. setData stores the order, applies the
 * hide-time flag, parses left_time into a count of seconds, and then fills the views. Each
 * setLeftTime call takes one second off the count and redraws it as mm:ss. The countdown row is
 * used only while apply_partrefund_status is 1. Tapping the hot area opens the partial refund
 * detail screen for the order's id.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

/**
 * 退款详情显示
 */
public class OrderRefundView extends LinearLayout {

    Context context;
    private TextView titleTv;
    private TextView detailTv;
    private TextView numberTv;
    private TextView priceTv;
    private View timeLy;
    private TextView timeTv;
    private View hotLy;
    /**
     * Seconds left on the refund countdown. It keeps its last value when left_time is null or not
     * a number, and it can drop below zero because setLeftTime keeps decrementing.
     */
    private int time;
    /**
     * Counts time-over broadcasts. Nothing shown here resets it, so the `<= 3` check lets at most
     * four broadcasts through (at counts 0, 1, 2 and 3) during the life of the view.
     */
    private int retryTimes;
    OrderInfo data;
    /**
     * When true, setTimeTv returns at once, so nothing changes the countdown row or the time text.
     */
    private boolean ishideTime = false;

    public OrderRefundView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OrderRefundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View view = inflate(context, R.layout.item_order_refund_info, this);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        detailTv = (TextView) view.findViewById(R.id.details_tv);
        numberTv = (TextView) view.findViewById(R.id.number_tv);
        priceTv = (TextView) view.findViewById(R.id.price_tv);
        timeLy = view.findViewById(R.id.time_ly);
        hotLy = view.findViewById(R.id.hot_ly);
        // The listener reads `data` when the tap happens, so the order id always comes from the
        // most recent setData call.
        hotLy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        PartRefundDetailActivity.class);
                intent.putExtra("key_order_id",
                        data.order_basic.order_id);
                // Starting an activity from a Context that isn't an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills the views only when the refund detail and order_basic are both present. If
     * apply_partrefund_feed is null, the title keeps its old text. For example, a refund_total_num
     * of 3 shows "共3件", and a refund_price of "12.50" shows "共退用户¥12.50".
     */
    private void refreshData() {
        if (data != null && data.part_refund_info != null
                && data.part_refund_info.refund_detail != null
                && data.order_basic != null) {
            if (data.order_basic.apply_partrefund_feed != null) {
                titleTv.setText(data.order_basic.apply_partrefund_feed.title);
            }
            detailTv.setText(data.part_refund_info.refund_detail.refund_products_simple);
            numberTv.setText(String.format(
                    "共%s件",
                    data.part_refund_info.refund_detail.refund_total_num));
            priceTv.setText(String.format(
                    "共退用户¥%s",
                    data.part_refund_info.refund_detail.refund_price));
            setTimeTv();
        }
    }

    /**
     * Splits seconds into zero-padded minutes and seconds. For example, 125 gives 2 and 5, which
     * shows as "02:05". Minutes are not capped, so 6000 seconds gives "100:00".
     */
    private String secondToMinute(int time) {
        String timestr = "";
        try {
            int min = time / 60;
            int sec = time % 60;
            timestr = String.format("%02d", min) + ":" + String.format("%02d", sec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestr;
    }

    /**
     * At zero or below, the text is pinned to "00:00" and the row's visibility is left as it is,
     * so a negative count is never formatted. For any status other than 1, the row is hidden.
     */
    private void setTimeTv() {
        if (ishideTime) {
            return;
        }
        if (data != null && data.order_basic != null) {
            if (data.order_basic.apply_partrefund_status == 1) {
                if (time <= 0) {
                    timeTv.setText(secondToMinute(0));
                    // Each call made while the count is at or below zero sends the time-over event
                    // again, until retryTimes passes 3.
                    if (retryTimes <= 3) {
                        GlobalEvent.sendMsgOrderTimeOver();
                        retryTimes++;
                    }
                } else {
                    Util.showView(timeLy);
                    timeTv.setText(secondToMinute(time));
                }
            } else {
                Util.hideView(timeLy);
            }

        }
    }

    /**
     * 设置Order信息
     */
    public void setData(final OrderInfo data, boolean ishideTime) {
        // The order is stored before the null checks, so the click handler sees the new order even
        // when the method returns early.
        this.data = data;
        setIshideTime(ishideTime);
        // An early return leaves the previous texts and the previous countdown value in place.
        if (data == null || data.part_refund_info == null
                || data.part_refund_info.refund_detail == null) {
            return;
        }
        try {
            if (data.part_refund_info.left_time != null) {
                time = Integer.parseInt(data.part_refund_info.left_time);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        refreshData();

    }

    /**
     * Showing the row here is not final: setTimeTv can hide it again when the status is not 1.
     */
    public void setIshideTime(boolean ishideTime) {
        this.ishideTime = ishideTime;
        if (ishideTime) {
            Util.hideView(timeLy);
        } else {
            Util.showView(timeLy);
        }
    }

    /**
     * Does nothing visible while ishideTime is set, but the count still goes down.
     */
    public void setLeftTime() {
        time--;
        setTimeTv();
    }
}
