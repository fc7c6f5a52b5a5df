/*
 * A bottom action bar for the order detail screen that holds five child panels and shows one of
 * them at a time, based on the order's state. init inflates the layout, finds each panel and
 * starts on the to-confirm panel. setOrderInfo then passes the order and the source page to every
 * panel, and refresh picks which one to show. Each show method makes this bar visible, shows its
 * own panel and hides the rest, while showNullView hides the whole bar. Every method first asks
 * PatchProxy whether a patch is registered under its numeric id; if one is, the patch runs and the
 * method returns.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderOptionView extends FrameLayout {
    /**
     * Patch hook consulted by every PatchProxy check in this class; the number passed with it
     * tells which method is being redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    private OrderInfo mOrderInfo;

    private OrderOptionToConfirmView mToConfirmView;

    private OrderOptionConfirmedView mConfirmedView;

    private OrderOptionDoneView mDoneView;

    private OrderOptionDealView mDealView;

    private OrderOptionApplyCancelView mCancelApplyView;
    /**
     * Starts empty rather than null. The checks compare a literal against it, so before
     * setOrderInfo, or after a null is passed in, "remind" and "neworderlist" simply never match.
     */
    private String mPageFrom = "";

    public OrderOptionView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {

        // If a patch is registered for this method id, it runs instead and inflation is skipped;
        // the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1992, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1992, new Class[0], Void.TYPE);
            return;
        }
        // Inflates the bar's layout with this view as parent, so the panels looked up next come
        // from that layout.
        View view = inflate(mContext, R.layout.orderdetail_bottom, OrderOptionView.this);

        // 未确认订单
        mToConfirmView = (OrderOptionToConfirmView)view.findViewById(R.id.view_order_option_to_confirm);

        // 已确认订单
        mConfirmedView = (OrderOptionConfirmedView)view.findViewById(R.id.view_order_option_confirmed);

        // 确认完成订单
        mDoneView = (OrderOptionDoneView)view.findViewById(R.id.view_order_option_done);

        //待处理
        mDealView = (OrderOptionDealView)view.findViewById(R.id.view_order_option_deal);

        //申请退款
        mCancelApplyView = (OrderOptionApplyCancelView)view.findViewById(R.id.apply_cancel_even_tip_line);

        // Until setOrderInfo is called, the bar shows the to-confirm panel by default.
        showToConfirmView();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1993, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1993, new Class[0], Void.TYPE);
            return;
        }
        // With no order or no basic section, nothing changes and the last shown panel stays.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // A pending cancel request (apply_cancel_status 1) takes priority over both the remind
            // page and the order status.
            if (mOrderInfo.order_basic.apply_cancel_status == 1) {
                showCancelApplyView();
            } else if ("remind".equals(mPageFrom)){
                // 如果是催单页面，针对催单做处理
                if ("0".equals(mOrderInfo.order_basic.remind_replied)) {
                    // On the remind page, the deal panel appears only while remind_replied is "0";
                    // any other value hides the bar.
                    showDealView();
                } else {
                    showNullView();
                }
            } else {
                // 未确认
                if ("1".equals(mOrderInfo.order_basic.status)) {
                    // Status codes map to panels: "1" to-confirm, "5" confirmed, "9" done, and
                    // "10" hides the bar. Any other status leaves the previously shown panel as it
                    // was.
                    showToConfirmView();
                } else if ("5".equals(mOrderInfo.order_basic.status)) { // 已确认
                    showConfirmedView();
                } else if ("9".equals(mOrderInfo.order_basic.status)) { // 完成
                    showDoneView();
                } else if ("10".equals(mOrderInfo.order_basic.status)) {
                    showNullView();
                }
            }
            // Runs after the panel choice and overrides it. An order with part_refund_info whose
            // request_side is "1" gets the whole bar set to GONE; for example, status "5" first
            // shows the confirmed panel and then hides it.
            if (mOrderInfo.part_refund_info != null && mOrderInfo.order_basic.request_side.equals("1")) {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * 申请取消订单
     */
    private void showCancelApplyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1998, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1998, new Class[0], Void.TYPE);
            return;
        }
        // Shows the bar itself too, since an earlier showNullView, done check or refund rule may
        // have hidden it.
        Util.showView(this);
        Util.showView(mCancelApplyView);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
    }

    /**
     * 已确认订单
     */
    private void showConfirmedView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1995, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1995, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this);
        Util.hideView(mToConfirmView);
        Util.showView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
        Util.hideView(mCancelApplyView);
    }

    /**
     * 待处理状态
     */
    private void showDealView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1997, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1997, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mCancelApplyView);
        Util.showView(mDealView);
    }

    /**
     * 完成订单
     */
    private void showDoneView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1996, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1996, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this);
        Util.hideView(mCancelApplyView);
        Util.hideView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.showView(mDoneView);
        Util.hideView(mDealView);
        // The bar was shown above, but its final visibility depends on this check. It stays only
        // when a Bluetooth printer is connected and the page is not "neworderlist"; otherwise the
        // whole bar, done panel included, is hidden.
        if (PrinterUtils.isBlueToothHaveConnected()
                && !"neworderlist".equals(mPageFrom)) {
            Util.showView(this);
        } else {
            Util.hideView(this);
        }
    }
    // 操作列表展示全部隐藏
    private void showNullView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1999, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1999, new Class[0], Void.TYPE);
            return;
        }
        // Hides only this bar; the panels keep their visibility until the next show method resets
        // them.
        Util.hideView(this);
    }
    /**
     * 未确认订单
     */
    private void showToConfirmView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1994, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1994, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this);
        Util.showView(mToConfirmView);
        Util.hideView(mConfirmedView);
        Util.hideView(mDoneView);
        Util.hideView(mDealView);
        Util.hideView(mCancelApplyView);
    }

    public void setOrderInfo(OrderInfo orderInfo, String from) {
        if (PatchProxy.isSupport(new Object[]{orderInfo, from}, this, changeQuickRedirect, false, 1991, new Class[]{OrderInfo.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo, from}, this, changeQuickRedirect, false, 1991, new Class[]{OrderInfo.class, String.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        mPageFrom = from;
        // Every panel gets the order before refresh runs; the first two also receive the source
        // page, the others only the order.
        mToConfirmView.setOrderInfo(mOrderInfo, mPageFrom);
        mConfirmedView.setOrderInfo(mOrderInfo, mPageFrom);
        mDoneView.setOrderInfo(mOrderInfo);
        mDealView.setOrderInfo(mOrderInfo);
        mCancelApplyView.setOrderInfo(mOrderInfo);
        // refresh reads the fields just stored, so it must come after the assignments.
        refresh();
    }
}
