/*
 * Shows a crowd-sourcing row whose visibility, text color, wrapper clickability and extra link
 * texts depend on the string zhongbao_info.status, and opens zhongbao_info.url when tapped.
 * setOrderInfo stores the order and calls refreshCrowdSourcingView, which returns early on missing
 * data and otherwise runs four refresh steps with the same status. onClick reads the stored order
 * again when a tap arrives. It also logs a StatService event for every tap on the rider text, and
 * for a wrapper tap only when the status is "2".
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class OrderCrowdSourcingView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private TextView crowdSourcingText;
    private TextView riderText;
    private TextView rightArrowText;
    private View crowdSourcingWrapper;
    /**
     * Shared between setOrderInfo and onClick; clicks act on whatever order was stored last,
     * including null.
     */
    private OrderInfo mOrderInfo;

    public OrderCrowdSourcingView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderCrowdSourcingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_crowd_sourcing, this);
        crowdSourcingText = (TextView) view.findViewById(R.id.tv_crowd_sourcing_text);
        riderText = (TextView) view.findViewById(R.id.tv_rider_text);
        rightArrowText = (TextView) view.findViewById(R.id.tv_right_arrow_text);
        crowdSourcingWrapper = view.findViewById(R.id.rl_order_crowd_sourcing);

        // All three targets route to this view's onClick, which tells them apart by view id.
        riderText.setOnClickListener(this);
        rightArrowText.setOnClickListener(this);
        crowdSourcingWrapper.setOnClickListener(this);
    }

    /**
     * No-op when the order, order_basic, zhongbao_info or url is null.
     */
    private void jumpToWeb() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        if (mOrderInfo.order_basic.zhongbao_info == null
                || mOrderInfo.order_basic.zhongbao_info.url == null) {
            return;
        }
        JumpByUrlManager.jumpByUrl(mOrderInfo.order_basic.zhongbao_info.url);
    }

    private void refreshCrowdSourcingText(String zhongbaoStatus) {
        // Reached only through refreshCrowdSourcingView, which has already checked that
        // zhongbao_info is non-null.
        if (mOrderInfo.order_basic == null) {
            return;
        }
        if (mOrderInfo.order_basic.zhongbao_info.text == null) {
            return;
        }
        crowdSourcingText.setText(mOrderInfo.order_basic.zhongbao_info.text);
        // Status "1" gives color c12 and makes the wrapper non-clickable; any other status gives
        // c13 and re-enables clicks.
        if ("1".equals(zhongbaoStatus)) {
            crowdSourcingText.setTextColor(getResources().getColor(R.color.c12));
            crowdSourcingWrapper.setClickable(false);
        } else {
            crowdSourcingText.setTextColor(getResources().getColor(R.color.c13));
            crowdSourcingWrapper.setClickable(true);
        }
    }

    private void refreshCrowdSourcingView() {
        if (mOrderInfo.order_basic == null) {
            return;
        }
        if (mOrderInfo.order_basic.zhongbao_info == null) {
            return;
        }
        String zhongbaoStatus = mOrderInfo.order_basic.zhongbao_info.status;
        // A null status returns before any refresh, leaving the visibility and texts from the
        // previous order in place.
        if (zhongbaoStatus == null) {
            return;
        }
        // Each step reads the same status; the text and color are updated even when status "0"
        // hides the whole view.
        refreshHideOrShow(zhongbaoStatus);
        refreshCrowdSourcingText(zhongbaoStatus);
        refreshRiderText(zhongbaoStatus);
        refreshRightArrowText(zhongbaoStatus);
    }

    /**
     *   0:不展示   1：不可点击  2：文本形式去点击可看到更多  3、4：箭头能看到更多
     */
    private void refreshHideOrShow(String zhongbaoStatus) {
        // Only "0" hides the view; "1" through "4" and any unrecognized value show it.
        if ("0".equals(zhongbaoStatus)) {
            Util.hideView(this);
        } else {
            Util.showView(this);
        }
    }

    private void refreshRiderText(String zhongbaoStatus) {
        // The rider text appears only for "2" and the arrow text only for "3" or "4", so status
        // "1" shows neither.
        if ("2".equals(zhongbaoStatus)) {
            Util.showView(riderText);
        } else {
            Util.hideView(riderText);
        }
    }

    private void refreshRightArrowText(String zhongbaoStatus) {
        if ("3".equals(zhongbaoStatus)
                || "4".equals(zhongbaoStatus)) {
            Util.showView(rightArrowText);
        } else {
            Util.hideView(rightArrowText);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case navigates first, and jumpToWeb does nothing if the stored order lacks a url.
        // A rider-text tap always logs the event, while a wrapper tap logs the same event only
        // when the status is "2".
        switch (v.getId()) {
            case R.id.tv_rider_text:
                jumpToWeb();
                StatService.onEvent(mContext, "crowd_soucring", "呼叫众包骑士");
                break;
            case R.id.tv_right_arrow_text:
                jumpToWeb();
                break;
            case R.id.rl_order_crowd_sourcing:
                jumpToWeb();
                if (mOrderInfo != null && mOrderInfo.order_basic != null
                        && mOrderInfo.order_basic.zhongbao_info != null) {
                    String zhongbaoStatus = mOrderInfo.order_basic.zhongbao_info.status;
                    if (zhongbaoStatus != null) {
                        if ("2".equals(zhongbaoStatus)) {
                            StatService.onEvent(mContext, "crowd_soucring", "呼叫众包骑士");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
        // A null order is still stored, so later clicks do nothing, while the view keeps its
        // previous display.
        if (mOrderInfo == null) {
            return;
        }
        refreshCrowdSourcingView();
    }
}
