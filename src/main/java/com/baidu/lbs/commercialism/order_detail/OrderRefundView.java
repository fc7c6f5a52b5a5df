/*
 * Shows a partial-refund summary on an order detail screen and counts down the time left to handle
 * it. The caller passes an order to setData, which stores it, sets whether the timer row is
 * hidden, parses the remaining seconds and calls refreshData. refreshData fills the title,
 * product, count and price texts, then calls setTimeTv to draw the timer. The caller drives the
 * countdown by calling setLeftTime, which takes one second off the shared time field and redraws.
 * Tapping the summary row opens PartRefundDetailActivity for the stored order.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderRefundView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    OrderInfo data;
    Context context;
    private View hotLy;
    /**
     * When true, setTimeTv returns at once, so the timer text is not updated and no time-over
     * events are sent.
     */
    private boolean ishideTime;
    private View timeLy;
    private TextView detailTv;
    private TextView numberTv;
    private TextView priceTv;
    private TextView timeTv;
    private TextView titleTv;
    /**
     * Remaining seconds for the refund: set from left_time in setData and lowered by one in each
     * setLeftTime call. It can go below zero, which setTimeTv shows as 00:00.
     */
    private int time;
    /**
     * Counts the time-over events already sent; because the check allows values 0 through 3, at
     * most four events go out per view.
     */
    private int retryTimes;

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
        // Robust hot-fix hook: when a patch is registered for index 2015 the call goes to it and
        // the body below is skipped; every method here opens with the same pattern under its own
        // index.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2015, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2015, new Class[0], Void.TYPE);
            return;
        }
        // Inflates the layout with this view as its parent, so the lookups below find this view's
        // children; they must run before any setter touches the texts.
        View view = inflate(context, R.layout.layout_partrefund, this);
        titleTv = (TextView) view.findViewById(R.id.part_refund_title_tv);
        timeTv = (TextView) view.findViewById(R.id.part_refund_time_tv);
        detailTv = (TextView) view.findViewById(R.id.part_refund_hot_top_detail);
        numberTv = (TextView) view.findViewById(R.id.part_refund_hot_top_number);
        priceTv = (TextView) view.findViewById(R.id.part_refund_hot_top_price);
        timeLy = view.findViewById(R.id.part_refund_time_ly);
        hotLy = view.findViewById(R.id.part_refund_hot_top_ly);
        hotLy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2014, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2014, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (data == null || data.order_basic == null) {
                    return;
                }
                Intent intent = new Intent(context, PartRefundDetailActivity.class);
                // Reads data set by setData; the click does nothing until setData has run with an
                // order that has order_basic.
                intent.putExtra("key_order_id", data.order_basic.order_id);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the stored context is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 0);
                context.startActivity(intent);
            }
        });
    }

    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2019, new Class[0], Void.TYPE);
            return;
        }
        // All four parts are read below, so if one is missing the texts keep whatever they showed
        // before.
        if (data == null || data.part_refund_info == null || data.part_refund_info.refund_detail == null
            || data.order_basic == null) {
            return;
        }
        // The title is optional; without apply_partrefund_feed it keeps its previous text.
        if (data.order_basic.apply_partrefund_feed != null) {
            titleTv.setText(data.order_basic.apply_partrefund_feed.title);
        }
        detailTv.setText(data.part_refund_info.refund_detail.refund_products_simple);
        // The count and price are inserted as given into fixed templates; for example, a
        // refund_total_num of 3 fills the %s of the count text with 3.
        numberTv.setText(String.format("共%s件", data.part_refund_info.refund_detail.refund_total_num));
        priceTv.setText(String.format("共退用户¥%s", data.part_refund_info.refund_detail.refund_price));

        setTimeTv();
    }

    private String secondToMinute(int time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 2021, new Class[]{int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 2021, new Class[]{int.class}, String.class);
        }
        String value = "";
        try {
            // Splits the seconds into two-digit minutes and seconds; for example, 125 gives 2 and
            // 5 and returns 02:05, while minutes above 99 print with more digits.
            int min = time / 60;
            int sec = time % 60;
            value = String.format("%02d", min) + ":" + String.format("%02d", sec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private void setTimeTv() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2020, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2020, new Class[0], Void.TYPE);
            return;
        }
        if (ishideTime || data == null || data.order_basic == null) {
            return;
        }
        // Only status 1 has a countdown; any other status hides the timer row.
        if (data.order_basic.apply_partrefund_status.equals("1")) {
            // Once time runs out, the text is pinned to 00:00 and a time-over event is sent on
            // each tick until retryTimes passes 3. The timer row's visibility is left as it was.
            if (time <= 0) {
                timeTv.setText(secondToMinute(0));
                if (retryTimes <= 3) {
                    GlobalEvent.sendMsgOrderTimeOver();
                    retryTimes ++;
                }
            } else {
                Util.showView(timeLy);
                timeTv.setText(secondToMinute(time));
            }
        } else {
            Util.hideView(timeLy);
        }
    }

    public void setData(OrderInfo data, boolean ishideTime) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte((byte)(ishideTime ? 1 : 0))}, this, changeQuickRedirect, false, 2016, new Class[]{OrderInfo.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte((byte)(ishideTime ? 1 : 0))}, this, changeQuickRedirect, false, 2016, new Class[]{OrderInfo.class, boolean.class}, Void.TYPE);
            return;
        }
        this.data = data;
        // The hidden state is set before the null checks, so the timer row is shown or hidden even
        // when the order has no refund details.
        setIshideTime(ishideTime);
        if (data == null || data.part_refund_info == null || data.part_refund_info.refund_detail == null) {
            return;
        }
        try {
            // A null left_time keeps the previous count, and an unparsable one is logged and also
            // keeps it, so a reused view can continue an older countdown.
            if (data.part_refund_info.left_time != null) {
                time = Integer.parseInt(data.part_refund_info.left_time);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        refreshData();
    }

    public void setIshideTime(boolean ishideTime) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte)(ishideTime ? 1 : 0))}, this, changeQuickRedirect, false, 2018, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte)(ishideTime ? 1 : 0))}, this, changeQuickRedirect, false, 2018, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.ishideTime = ishideTime;
        // Only toggles visibility; a later setTimeTv call can still hide the row when the status
        // is not 1, or show it when time is positive.
        if (ishideTime) {
            Util.hideView(timeLy);
        } else {
            Util.showView(timeLy);
        }
    }

    public void setLeftTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2017, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2017, new Class[0], Void.TYPE);
            return;
        }
        // The view has no timer of its own, so the countdown advances only as often as its owner
        // calls this.
        time --;
        setTimeTv();
    }

}
