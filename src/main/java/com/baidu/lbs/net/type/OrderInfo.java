package com.baidu.lbs.net.type;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Order payload with one field per section. It is Serializable, so every section class must stay
 * serializable, and so must the parent reference each one holds.
 */
public class OrderInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderInfo$OrderBasic order_basic;
    public OrderInfo$OneYuanActivity one_yuan_activity;
    public OrderInfo$OrderGoods order_goods;
    public OrderInfo$ShopOtherDiscount shop_other_discount;
    public OrderInfo$TakeoutCost takeout_cost;
    public OrderInfo$OrderMealFee order_meal_fee;
    public OrderInfo$ExtractCommission extract_commission;
    public OrderInfo$ReturnGifts return_gifts;
    public OrderInfo$OrderTotal order_total;
    public OrderInfo$OrderSubTotal order_sub_total;
    public OrderInfo$PartRefundInfo part_refund_info;
    public OrderInfo$OrderComment order_comment;

    public static Intent jumpByOrderId(Context context, OrderInfo orderInfo) {
        // When a Robust patch is registered for this method, the patch's result is returned and
        // the body below does not run.
        if (PatchProxy.isSupport(new Object[]{context, orderInfo}, null, changeQuickRedirect, true, 5830, new Class[]{Context.class, OrderInfo.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, orderInfo}, null, changeQuickRedirect, true, 5830, new Class[]{Context.class, OrderInfo.class}, Intent.class);
        }
        if (orderInfo == null) {
            return null;
        }
        Intent intent = new Intent();
        // A request_side of "1" opens the part-refund detail screen. Null or any other value opens
        // the normal order detail screen. Expects order_basic to be set.
        if (orderInfo.order_basic.request_side == null || !orderInfo.order_basic.request_side.equals("1")) {
            intent.setClass(context, OrderDetailActivity.class);
        } else {
            intent.setClass(context, PartRefundDetailActivity.class);
        }
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an
        // Activity.
        intent.addFlags(268435456);
        intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
        return intent;
    }

    /**
     * Returns this unless part_refund_info carries an order_detail. Only in that case does
     * getPartRefundInfo choose.
     */
    public OrderInfo getNewOrderInfo() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], OrderInfo.class)) ? (OrderInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], OrderInfo.class) : (this.part_refund_info == null || this.part_refund_info.order_detail == null) ? this : getPartRefundInfo();
    }

    public OrderInfo getOriginOrderInfo() {
        return this;
    }

    /**
     * Returns part_refund_info.order_detail when request_side is "0", or when it is "1" and
     * apply_partrefund_status is "2". Otherwise returns this.
     */
    public OrderInfo getPartRefundInfo() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], OrderInfo.class)) ? (OrderInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], OrderInfo.class) : (this.order_basic.request_side == null || !this.order_basic.request_side.equals("0")) ? ((this.order_basic.request_side == null || !this.order_basic.request_side.equals("1")) || !this.order_basic.apply_partrefund_status.equals("2")) ? this : this.part_refund_info.order_detail : this.part_refund_info.order_detail;
    }
}
