/*
 * Shows exactly one order-action panel, or hides itself, based on an order's state and the page it
 * was opened from. The five panels come from one inflated layout. Each show method makes its own
 * panel visible, hides the other four and shows this container, while showNullView hides only the
 * container. setOrderInfo first hands the order to every panel, hidden or not, and then refresh
 * picks which one appears. Until the first setOrderInfo call, the to-confirm panel is shown.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.util.Util;

/**
 * 针对订单主要操作按钮的总控制模块， 此模块挂载一级按钮模块，如下订单状态模块， 具体状态模块间互斥性显示
 */
public class OrderOptionView extends FrameLayout {

    private Context mContext;

    private OrderInfo mOrderInfo;
    /**
     * Starts as an empty string so the literal equals checks in refresh work before any binding.
     * If setOrderInfo stores null here, those checks simply return false.
     */
    private String mPageFrom = "";

    // 订单状态——待接单
    private OrderOptionToConfirmView mToConfirmView;
    // 订单状态——已确认
    private OrderOptionConfirmedView mConfirmedView;
    // 订单状态——已完成
    private OrderOptionDoneView mDoneView;
    // 订单状态——催单待商户回复
    private OrderOptionDealView mDealView;
    // 订单状态——申请取消
    private OrderOptionApplyCancelView mCancelApplyView;

    public OrderOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderOptionView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // init runs from both constructors, so all five panels exist before setOrderInfo can reach
        // them.
        View root = View.inflate(mContext, R.layout.view_order_option, this);
        mToConfirmView = (OrderOptionToConfirmView) root.findViewById(R.id.to_confirm_view);
        mConfirmedView = (OrderOptionConfirmedView) root.findViewById(R.id.confirmed_view);
        mDoneView = (OrderOptionDoneView) root.findViewById(R.id.done_view);
        mDealView = (OrderOptionDealView) root.findViewById(R.id.deal_view);
        mCancelApplyView = (OrderOptionApplyCancelView) root.findViewById(R.id.cancel_apply_view);
        showToConfirmView();
    }

    /**
     * 根据订单状态及是否提醒状态显示具体模块
     */
    private void refresh() {
        // With no order or no basic info, refresh returns and visibility stays exactly as it was.
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        //取消申请状态优先
        if (mOrderInfo.order_basic.apply_cancel_status == 1) {
            showCancelApplyView();
        } else if ("remind".equals(mPageFrom)) {
            if ("0".equals(mOrderInfo.order_basic.remind_replied)) {
                showDealView();
            } else {
                showNullView();
            }
        } else if ("1".equals(mOrderInfo.order_basic.status)) {
            showToConfirmView();
        } else if ("5".equals(mOrderInfo.order_basic.status)) {
            showConfirmedView();
        } else if ("9".equals(mOrderInfo.order_basic.status)) {
            showDoneView();
        } else if ("10".equals(mOrderInfo.order_basic.status)) {
            showNullView();
        }
    }

    private void showCancelApplyView() {
        Util.showView(this);
        Util.showView(mCancelApplyView);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
    }

    private void showConfirmedView() {
        Util.showView(this);
        Util.hideView(mToConfirmView);
        Util.showView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
        Util.hideView(mCancelApplyView);
    }

    private void showDealView() {
        Util.showView(this);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mCancelApplyView);
        Util.showView(mDealView);
    }

    private void showDoneView() {
        // The container is shown here but may be hidden again below. The done panel is set visible
        // regardless, yet the whole view ends hidden when no Bluetooth printer has connected or
        // the page is neworderlist.
        Util.showView(this);
        Util.hideView(mCancelApplyView);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.showView(mDoneView);
        Util.hideView(mDealView);
        //已完成订单重新打印：连接过蓝牙打印机且不是来自新订单列表时显示
        if (!PrinterUtils.isBlueToothHaveConnected() || "neworderlist".equals(mPageFrom)) {
            Util.hideView(this);
        } else {
            Util.showView(this);
        }
    }

    private void showNullView() {
        // Child panels keep their current visibility here, which is harmless because every other
        // show method resets all five.
        Util.hideView(this);
    }

    private void showToConfirmView() {
        Util.showView(this);
        Util.showView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
        Util.hideView(mCancelApplyView);
    }

    public void setOrderInfo(OrderInfo od, String pageFrom) {
        mOrderInfo = od;
        mPageFrom = pageFrom;
        // Only the to-confirm and confirmed panels also receive the page source. The other three
        // get the order alone.
        mToConfirmView.setOrderInfo(mOrderInfo, mPageFrom);
        mConfirmedView.setOrderInfo(mOrderInfo, mPageFrom);
        mDoneView.setOrderInfo(mOrderInfo);
        mDealView.setOrderInfo(mOrderInfo);
        mCancelApplyView.setOrderInfo(mOrderInfo);
        // Runs after every panel holds the new order, so whichever panel it reveals already shows
        // current data.
        refresh();
    }
}
