/*
 * Shows a crowd-sourced delivery row for an order and opens its web page when tapped. setOrderInfo
 * stores the order and, when order_basic.zhongbao_info carries a status, refreshes the row: the
 * status decides whether the whole row is shown, the label's colour, whether the wrapper reacts to
 * taps, and whether the rider text or the right arrow is visible. Taps on the wrapper, rider text
 * or arrow all go through onClick. Each one opens the URL held in zhongbao_info, and some also log
 * a statistics event. Every method first asks PatchProxy whether a replacement is installed in
 * changeQuickRedirect, and if so runs that instead of its own body.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderCrowdSourcingView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static patch hook shared by all instances; while it holds no handler for a method,
     * PatchProxy.isSupport returns false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Last order passed to setOrderInfo; onClick and jumpToWeb read it without a null check, so a
     * click before a non-null order has been set would fail.
     */
    private OrderInfo mOrderInfo;
    private TextView crowdSourcingText;
    private TextView riderText;
    private TextView rightArrowText;
    private View crowdSourcingWrapper;

    public OrderCrowdSourcingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderCrowdSourcingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    /**
     * Inflates the layout into this view and caches its children. It registers this view as the
     * one click listener for three of them, and onClick tells them apart by id. Registering a
     * listener also makes the wrapper clickable, so refreshCrowdSourcingText must run afterwards
     * for its setClickable(false) to stick.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1874, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1874, new Class[0], void.class);
            return;
        }
        View v = inflate(mContext, R.layout.view_crowd_sourcing, this);
        crowdSourcingText = (TextView) v.findViewById(R.id.order_detail_crowd_sourcing_text);
        riderText = (TextView) v.findViewById(R.id.order_detail_crowd_rider_text);
        rightArrowText = (TextView) v.findViewById(R.id.order_detail_crowd_right_arrow);
        crowdSourcingWrapper = v.findViewById(R.id.order_crowd_sourcing_wrapper);

        riderText.setOnClickListener(this);
        rightArrowText.setOnClickListener(this);
        crowdSourcingWrapper.setOnClickListener(this);
    }

    /**
     * A null order is stored but triggers no refresh, so the children keep whatever state the
     * previous order gave them.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1875,
                new Class[]{OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1875,
                    new Class[]{OrderInfo.class}, void.class);
            return;
        }
        mOrderInfo = orderInfo;
        if (mOrderInfo != null) {
            refreshCrowdSourcingView();
        }
    }

    private void refreshCrowdSourcingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1876, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1876, new Class[0], void.class);
            return;
        }
        // If order_basic, zhongbao_info or status is missing, nothing is refreshed and the row
        // keeps its current visibility and text.
        if (mOrderInfo.order_basic != null && mOrderInfo.order_basic.zhongbao_info != null) {
            String status = mOrderInfo.order_basic.zhongbao_info.status;
            if (status != null) {
                refreshHideOrShow(status);
                refreshCrowdSourcingText(status);
                refreshRiderText(status);
                refreshRightArrowText(status);
            }
        }
    }

    private void refreshCrowdSourcingText(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1878,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1878,
                    new Class[]{String.class}, void.class);
            return;
        }
        // zhongbao_info is not null-checked here because the only caller,
        // refreshCrowdSourcingView, has already checked it.
        if (mOrderInfo.order_basic != null && mOrderInfo.order_basic.zhongbao_info.text != null) {
            crowdSourcingText.setText(mOrderInfo.order_basic.zhongbao_info.text);
            // Status "1" uses font_color_main_m and makes the wrapper ignore taps. Any other
            // status, for example "3", uses font_color_main_n and restores tapping.
            if ("1".equals(status)) {
                crowdSourcingText.setTextColor(getResources().getColor(R.color.font_color_main_m));
                crowdSourcingWrapper.setClickable(false);
            } else {
                crowdSourcingText.setTextColor(getResources().getColor(R.color.font_color_main_n));
                crowdSourcingWrapper.setClickable(true);
            }
        }
    }

    private void refreshRiderText(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1879,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1879,
                    new Class[]{String.class}, void.class);
            return;
        }
        // The rider text is visible only for status "2"; for example, "3" hides it.
        if ("2".equals(status)) {
            Util.showView(riderText);
        } else {
            Util.hideView(riderText);
        }
    }

    private void refreshRightArrowText(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1880,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1880,
                    new Class[]{String.class}, void.class);
            return;
        }
        // The arrow shows only for "3" or "4". So "2" shows the rider text but not the arrow, and
        // "1" shows neither.
        if ("3".equals(status) || "4".equals(status)) {
            Util.showView(rightArrowText);
        } else {
            Util.hideView(rightArrowText);
        }
    }

    private void refreshHideOrShow(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1877,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1877,
                    new Class[]{String.class}, void.class);
            return;
        }
        // Only "0" hides the whole row. Every other value, including ones not handled elsewhere,
        // shows it.
        if ("0".equals(status)) {
            Util.hideView(OrderCrowdSourcingView.this);
        } else {
            Util.showView(OrderCrowdSourcingView.this);
        }
    }

    private void jumpToWeb() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1882, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1882, new Class[0], void.class);
            return;
        }
        // If order_basic, zhongbao_info or url is missing, the tap does nothing.
        if (mOrderInfo.order_basic != null && mOrderInfo.order_basic.zhongbao_info != null && mOrderInfo.order_basic.zhongbao_info.url != null){
            JumpByUrlManager.jumpByUrl(mOrderInfo.order_basic.zhongbao_info.url);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1881,
                new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1881,
                    new Class[]{View.class}, void.class);
            return;
        }
        // All three clickable children open the same URL; they differ only in whether they log the
        // statistics event.
        switch (v.getId()) {
            case R.id.order_detail_crowd_right_arrow :
                jumpToWeb();
                break;
            case R.id.order_crowd_sourcing_wrapper :
                jumpToWeb();
                // The wrapper logs the event only when the current status is "2"; for other
                // statuses it just opens the page.
                if (mOrderInfo.order_basic != null && mOrderInfo.order_basic.zhongbao_info != null){
                    String status = mOrderInfo.order_basic.zhongbao_info.status;
                    if (status != null){
                        if ("2".equals(status)){
                            StatService.onEvent(mContext, "crowd_soucring", "呼叫众包骑士");
                        }
                    }
                }
                break;
            case R.id.order_detail_crowd_rider_text :
                jumpToWeb();
                // Logged on every tap of the rider text, which refreshRiderText makes visible only
                // for status "2".
                StatService.onEvent(mContext, "crowd_soucring", "呼叫众包骑士");
                break;
            default :
                break;
        }
    }
}
