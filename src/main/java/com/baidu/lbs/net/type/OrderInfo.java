/*
 * Holds one order as nested sections (basic info, goods, discounts, fees, totals, commission,
 * partial-refund data, comment flags), all Serializable. It also decides which order to show when
 * a partial refund exists: getNewOrderInfo and getPartRefundInfo choose between this order and the
 * nested part_refund_info.order_detail, using order_basic.request_side and
 * apply_partrefund_status. jumpByOrderId uses the same request_side to build an Intent for either
 * the normal detail screen or the partial-refund detail screen. Every method except
 * getOriginOrderInfo first asks PatchProxy whether a patched version should run instead.
 * jumpByOrderId and getPartRefundInfo read order_basic without a null check, so it must be
 * populated before they are called.
 */
package com.baidu.lbs.net.type;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    /**
     * Shared by all patchable methods here; each passes it to PatchProxy.isSupport and, when that
     * returns true, returns the result of PatchProxy.accessDispatch instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required by jumpByOrderId and getPartRefundInfo, which dereference it directly to read
     * request_side, order_id and apply_partrefund_status.
     */
    public OrderInfo.OrderBasic order_basic;
    public OrderInfo.OneYuanActivity one_yuan_activity;
    public OrderInfo.OrderGoods order_goods;
    public OrderInfo.ShopOtherDiscount shop_other_discount;
    public OrderInfo.TakeoutCost takeout_cost;
    public OrderInfo.OrderMealFee order_meal_fee;
    public OrderInfo.ExtractCommission extract_commission;
    public OrderInfo.ReturnGifts return_gifts;
    public OrderInfo.OrderTotal order_total;
    public OrderInfo.OrderSubTotal order_sub_total;
    /**
     * Source of the alternative order view: getNewOrderInfo delegates to getPartRefundInfo only
     * when this field and its order_detail are both non-null.
     */
    public OrderInfo.PartRefundInfo part_refund_info;
    public OrderInfo.OrderComment order_comment;

    /**
     * Builds, but does not start, an Intent for the order's detail screen carrying the order id; a
     * null order yields null instead of an Intent, so callers must check the result before
     * starting it.
     */
    public static Intent jumpByOrderId(Context context, OrderInfo orderInfo) {
        // Routes the call to a patched implementation when PatchProxy reports one; the null
        // receiver and true flag describe a static method.
        if (PatchProxy.isSupport(new Object[]{context, orderInfo}, null, changeQuickRedirect, true, 5830, new Class[]{Context.class, OrderInfo.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, orderInfo}, null, changeQuickRedirect, true, 5830, new Class[]{Context.class, OrderInfo.class}, Intent.class);
        }
        if (orderInfo == null) {
            return null;
        }
        Intent intent = new Intent();
        // Only the exact string "1" selects PartRefundDetailActivity; null, "0" or any other value
        // falls through to OrderDetailActivity. For example, request_side "1" opens the
        // partial-refund screen and request_side "0" opens the normal detail screen.
        if (orderInfo.order_basic.request_side == null || !orderInfo.order_basic.request_side.equals("1")) {
            intent.setClass(context, OrderDetailActivity.class);
        } else {
            intent.setClass(context, PartRefundDetailActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the order id is passed, under the "key_order_id" extra, not the OrderInfo object
        // itself.
        intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
        return intent;
    }

    /**
     * Returns the order to display after any partial refund: this order when part_refund_info or
     * its order_detail is missing, otherwise whatever getPartRefundInfo picks. The null checks
     * here mean getPartRefundInfo is reached only when a nested order exists for it to return.
     */
    public OrderInfo getNewOrderInfo() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], OrderInfo.class)) ? (OrderInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], OrderInfo.class) : (this.part_refund_info == null || this.part_refund_info.order_detail == null) ? this : getPartRefundInfo();
    }

    /**
     * Counterpart to getNewOrderInfo that always returns the receiver itself, so callers can get
     * the outer order without any refund-based switching.
     */
    public OrderInfo getOriginOrderInfo() {
        return this;
    }

    /**
     * Chooses between this order and part_refund_info.order_detail: request_side "0" always gives
     * the nested order, request_side "1" gives it only when apply_partrefund_status is "2", and
     * every other case, including a null request_side, gives this. Example: side "1" with status
     * "2" returns order_detail, while side "1" with status "1" returns this. Called directly, it
     * needs order_basic non-null, apply_partrefund_status non-null when the side is "1", and
     * part_refund_info non-null on the nested branches.
     */
    public OrderInfo getPartRefundInfo() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], OrderInfo.class)) ? (OrderInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], OrderInfo.class) : (this.order_basic.request_side == null || !this.order_basic.request_side.equals("0")) ? ((this.order_basic.request_side == null || !this.order_basic.request_side.equals("1")) || !this.order_basic.apply_partrefund_status.equals("2")) ? this : this.part_refund_info.order_detail : this.part_refund_info.order_detail;
    }

    /**
     * Like every section class here, this is a non-static inner class, so each instance holds a
     * reference to an enclosing OrderInfo and cannot be created without one.
     */
    public class ExtractCommission implements Serializable {
        /**
         * A fixed version id keeps Java serialization of this section stable across compatible
         * field changes; the other sections fall back to the default computed id.
         */
        private static final long serialVersionUID = 1;
        public String brief_desc;
        public String commission_total;
        public List<OrderInfo.ExtractCommission.Detail> detail_list;
        public int detail_total;
        public String title;
        public int type;

        public class Detail implements Serializable {
            public String name;
            public String rate_desc;
            public String rate_fee;
        }
    }

    public class OneYuanActivity implements Serializable {
        public String price;
        public String title;
    }

    public class OrderBasic implements Serializable {
        public OrderInfo.OrderBasic.ApplyCancelFeedStateWrapper apply_cancel_feed;
        public int apply_cancel_status;
        public OrderInfo.OrderBasic.ApplyPartrefundFeed apply_partrefund_feed;
        /**
         * Compared as a string; getPartRefundInfo treats "2" as the only status that switches a
         * request_side "1" order to its nested refund view.
         */
        public String apply_partrefund_status;
        public String cancel_reason;
        public String cancel_reason_explain;
        public int comment_delivery_status;
        public String confirm_time;
        public String create_time;
        public String delivery_delay_time;
        public String delivery_id;
        public String delivery_name;
        public String delivery_photo;
        public String delivery_pickup_time;
        public String delivery_staff_phone;
        public String delivery_status;
        public String distance;
        public String feed_to_show;
        public String greetingcard_content;
        public String invoice_price;
        public String invoice_title;
        public String is_advance_order;
        public int is_can_apply_partrefund;
        public int is_city_delivery;
        public int is_cook_overtime;
        public int is_privacy_hide;
        public int is_ranger_show;
        public int logistics_id;
        public String meal_num;
        public OrderLabel[] mobile_order_label;
        public OrderType mobile_order_type;
        public String need_invoice;
        public String order_id;
        public String order_index;
        public int pay_display;
        public String price_title;
        public String purchaser_phone;
        public String real_status;
        public RemindReply[] remind_list;
        public String remind_replied;
        public String remind_wait_time;
        /**
         * String code: getPartRefundInfo checks it for "0" and "1", and jumpByOrderId checks it
         * for "1". Other values and null take the default branches.
         */
        public String request_side;
        public String reserve_order_remind_desc;
        public String responsible_party;
        public OrderInfo.OrderBasic.ScoreInfo score_info;
        public String send_meal_time;
        public String send_time;
        public String send_time_print;
        public String sex;
        public OrderInfo.StoreInfo shop_info;
        public String shop_name;
        public String shop_phone;
        public String status;
        public String takeout_average_time;
        public String takeout_lastgettime;
        public String takeout_phone;
        public String taxer_id;
        public String user_address;
        public String user_address_lat;
        public String user_address_lng;
        public String user_note;
        public String user_order_num_str;
        public String user_phone;
        public String user_phone_call;
        public String user_phone_star;
        public String user_real_name;
        public String vip_status;
        public String waimai_release_id;
        public OrderCrowdSourcingInfo zhongbao_info;
        public OrderInfo.ZhongBaoDelivery zhongbao_logistics_delivery;
        public String zone_tips_required;

        public class ApplyCancelFeedState implements Serializable {
            public String cancel_addition_content;
            public String cancel_content;
            public String cancel_extra;
            public String cancel_extra_addition;
            public int cancel_status;
            public String cancel_title;
        }

        public class ApplyCancelFeedStateWrapper implements Serializable {
            public List<OrderInfo.OrderBasic.ApplyCancelFeedState> feed_list;
            public String title;
            public String title_extra;
        }

        public class ApplyPartrefundFeed implements Serializable {
            public List<OrderInfo.OrderBasic.ApplyPartrefundState> feed_list;
            public String title;
            public String title_extra;
        }

        public class ApplyPartrefundState implements Serializable {
            public String content;
            public List<String> pics;
            public String reason;
            public String status;
            public String time;
            public String title;
        }

        public class ScoreInfo implements Serializable {
            public String desc;
            public int is_reached;
            public int score;
            public String skip_url;
            public int today_reached;
        }
    }

    public class OrderComment implements Serializable {
        public static final int IS_BAD_COMMNET = 1;
        public static final int IS_REPLIED = 1;
        public int is_bad_comment;
        public int is_replied;

        /**
         * Starts both flags at -1, which equals neither 0 nor the constants IS_BAD_COMMNET and
         * IS_REPLIED (both 1), so a flag never assigned afterwards reads as neither bad nor
         * replied.
         */
        public OrderComment() {
            this.is_bad_comment = -1;
            this.is_replied = -1;
        }
    }

    public class OrderGoods implements Serializable {
        public int cart_num;
        public List<Product> goods_list;
        public int goods_total;
        public int is_store;
    }

    public class OrderMealFee implements Serializable {
        public String price;
        public String title;
    }

    public class OrderSubTotal implements Serializable {
        public String formula_desc;
        public String number;
        public String price;
        public String title;
    }

    public class OrderTotal implements Serializable {
        public String customer_price;
        public int logistics_id;
        public String number;
        public String shop_price;
        public String title;
        public String title_after;
        public String total_desc;
    }

    public class PartRefundInfo implements Serializable {
        public String agree_time;
        public String create_time;
        public String left_time;
        /**
         * A full OrderInfo nested inside this one; getPartRefundInfo may return it in place of the
         * outer order, and it can carry its own part_refund_info in turn.
         */
        public OrderInfo order_detail;
        public String reason;
        public OrderInfo.PartRefundInfo.RefundDetail refund_detail;
        public String refuse_platform;
        public String refuse_time;
        public String status;

        public class RefundDetail implements Serializable {
            public String refund_box_price;
            public String refund_discount_price;
            public String refund_price;
            public List<PartRefundProduct> refund_products;
            public String refund_products_simple;
            public String refund_send_price;
            public String refund_total_num;
            public String total_refund_price_after_dish_discount;
        }
    }

    public class ReturnGifts implements Serializable {
        public List<String> list;
        public String title;
        public int total;
    }

    public class ShopOtherDiscount implements Serializable {
        public List<OrderInfo.ShopOtherDiscount.ShopDiscount> customer_discount_list;
        public String price;
        public List<OrderInfo.ShopOtherDiscount.ShopDiscount> shop_discount_list;
        public int shop_discount_total;
        public String sub_total_desc;
        public String title;

        public class ShopDiscount implements Serializable {
            public String name;
            public String price;
        }
    }

    public class StoreInfo implements Serializable {
        public OrderInfo.StoreInfo.ShopLocation location_shop;
        public String shop_address;

        public class ShopLocation implements Serializable {
            public String latitude;
            public String longitude;
        }
    }

    public class TakeoutCost implements Serializable {
        public String price;
        public String title;
    }

    public class ZhongBaoDelivery implements Serializable {
        public String countdown;
        public String is_support_switch;
        public String is_switch_self;
        public String shop_confirm_status;
        public String show_countdown;
    }
}
