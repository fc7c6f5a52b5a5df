/*
 * Shows the delivery-rider state of an order and lets the shop switch the order to self-delivery.
 * setOrderInfo hides the whole view when the order has no zhongbao_logistics_delivery. Otherwise
 * it picks a state: a countdown whose button opens a confirmation dialog, a pending switch whose
 * button confirms directly, or a finished switch with no button. The dialog's OK sends
 * checkSwitchself and the confirm button sends confirmSwitchself. Both requests report through
 * shared callback fields, which show a message and fire the order-detail refresh event.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderRiderDisableView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Button btn;
    Context context;
    ComDialog comDialog;
    TextView text;
    TextView title;

    public OrderRiderDisableView(Context context) {
        super(context);
        init(context);
    }

    public OrderRiderDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 2028, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 2028, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        View view = inflate(context, R.layout.layout_order_rider_disable, this);
        title = (TextView) view.findViewById(R.id.layout_order_rider_disable_title);
        text = (TextView) view.findViewById(R.id.layout_order_rider_disable_text);
        btn = (Button) view.findViewById(R.id.layout_order_rider_disable_btn);
    }

    /**
     * Used by the dialog's OK button. Only onRequestSuccess is overridden here, so failures are
     * left to NetCallback's own handling.
     */
    NetCallback<Void> checkCallBack = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String requestId, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), requestId, data}, this, changeQuickRedirect, false, 2026, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), requestId, data}, this, changeQuickRedirect, false, 2026, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show("订单成功改为自配送");
            // The view does not change itself after the request; its next state comes from
            // whatever setOrderInfo call follows this refresh event.
            GlobalEvent.sendMsgOrderDetailRefreshData();
        }
    };

    /**
     * Same flow as checkCallBack but for the confirm button; only the message differs.
     */
    NetCallback<Void> confirmCallBack = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String requestId, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), requestId, data}, this, changeQuickRedirect, false, 2027, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), requestId, data}, this, changeQuickRedirect, false, 2027, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show("订单确认改为自配送");
            GlobalEvent.sendMsgOrderDetailRefreshData();
        }
    };

    final void showDialog(final OrderInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2030, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2030, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // The dialog is built once and kept. Its text and the order captured by its listeners come
        // from the first call, and later calls only show it again.
        if (comDialog == null) {
            comDialog = new ComDialog(context);
            // order_index fills the %s, so index 12 asks about order 12. data.order_basic must be
            // non-null, which setOrderInfo checks before it wires the button that calls this.
            comDialog.getContentView().setText(
                String.format("确认将%s号订单改为商家自配送，不再由蜂鸟骑士配送吗？", data.order_basic.order_index));
            comDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2024, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2024, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The dialog closes before the request is sent, and the result is reported
                    // only through checkCallBack.
                    comDialog.dismiss();
                    NetInterface.checkSwitchself(data.order_basic.order_id, checkCallBack);
                    // Logs the confirm choice under the order_detail event; the cancel listener
                    // logs its own label, so both outcomes are counted.
                    StatService.onEvent(context, "order_detail", "骑士不兜底-确认改为自配送");
                }
            });
            comDialog.setCancelClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2025, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2025, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    comDialog.dismiss();
                     /***
                     * 点统计
                     */
                    StatService.onEvent(context, "order_detail", "骑士不兜底-取消改为自配送");
                }
            });
        }
        comDialog.show();
    }

    public void setOrderInfo(final OrderInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2029, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2029, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // A missing level at any point hides the whole view, so orders without
        // zhongbao_logistics_delivery show nothing here.
        if (data == null || data.order_basic == null || data.order_basic.zhongbao_logistics_delivery == null) {
            Util.hideView(this);
            return;
        }
        // If neither show_countdown nor is_switch_self is 1, the view is shown but its title, text
        // and button keep what they held before.
        OrderInfo.ZhongBaoDelivery delivery = data.order_basic.zhongbao_logistics_delivery;
        // Shown again here because an earlier call may have hidden it.
        Util.showView(this);
        // show_countdown takes priority, so when it is 1 the switch flags are not read. countdown
        // is printed as given in the minutes title; for example, 5 gives five minutes left. The
        // text view is hidden in every state set below.
        if ("1".equals(delivery.show_countdown)) {
            title.setText(String.format("骑士分配中，剩余%s分钟", delivery.countdown));
            btn.setText("改为自配送");
            Util.showView(btn);
            Util.hideView(text);
            // A new listener is set on each call so the click passes the latest data, though the
            // dialog itself keeps the order from its first build.
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2022, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2022, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    showDialog(data);
                     /***
                     * 点统计
                     */
                    StatService.onEvent(context, "order_detail", "骑士不兜底-改为自配送");
                }
            });
        } else if ("1".equals(delivery.is_switch_self)) {
            // With shop_confirm_status 0 the button sends confirmSwitchself directly, without the
            // dialog used in the countdown state.
            if ("0".equals(delivery.shop_confirm_status)) {
                title.setText("改为自配送，请确认");
                btn.setText("确认自配送");
                Util.showView(btn);
                Util.hideView(text);
                btn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2023, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2023, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // As in the dialog, the outcome reaches the screen only through the
                        // callback's message and refresh event.
                        NetInterface.confirmSwitchself(data.order_basic.order_id, confirmCallBack);
                     /***
                     * 点统计
                     */
                        StatService.onEvent(context, "order_detail", "骑士不兜底-已确认自配送");
                    }
                });
            } else {
                // Any other confirm status is treated as finished: only the title stays, with no
                // button.
                title.setText("订单已改为自配送");
                Util.hideView(text);
                Util.hideView(btn);
            }
        }
    }
}
