/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.Store.a;
import static backend.Store.child;
import static backend.Store.filter;
import static backend.Store.i;
import static backend.Store.o;
import static backend.Store.s;

/**
 * Stands in for the shop back end's order area: new orders, confirm, refuse, cancel, the order
 * list and detail, reminders, user cancel requests, part refunds, meal ready, the shop's riders.
 * Orders are kept in the OrderInfo shape (order_basic.status: 1 to confirm, 5 confirmed,
 * 7 picking up, 8 delivering, 9 done, 10 invalid). Part of {@link ShopServer}.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    /** The time a customer's part refund waits for the shop's answer. */
    static final long PART_REFUND_ANSWER_SECONDS = 3600;

    /** A time in seconds as the app shows a day and time (its Util: GMT+8). */
    static String shown(String seconds) {
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日 HH:mm");
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return f.format(new java.util.Date(seconds(seconds) * 1000));
    }

    /** ApplyCancelFeedStateWrapper: the customer's cancel request and the shop's answer so far. */
    static JsonObject cancelFeed(JsonObject b) {
        int state = i(b, "apply_cancel_status");
        JsonArray steps = new JsonArray();
        if (state != 1) {
            JsonObject answer = new JsonObject();
            answer.addProperty("cancel_status", state);
            answer.addProperty("cancel_title", state == 2 ? "商家已同意取消" : "商家已拒绝取消");
            answer.addProperty("cancel_extra", shown(s(b, "apply_cancel_answer_time")));
            answer.addProperty("cancel_content", state == 3 ? s(b, "cancel_reason_explain") : "");
            steps.add(answer);
        }
        JsonObject ask = new JsonObject();
        ask.addProperty("cancel_status", 1);
        ask.addProperty("cancel_title", "顾客申请取消订单");
        ask.addProperty("cancel_extra", shown(s(b, "apply_cancel_time")));
        ask.addProperty("cancel_extra_addition", shown(s(b, "apply_cancel_time")));
        ask.addProperty("cancel_content", "取消原因：" + s(b, "apply_cancel_reason"));
        steps.add(ask);
        JsonObject feed = new JsonObject();
        feed.addProperty("title", state == 1 ? "顾客申请取消订单" : state == 2 ? "已同意取消" : "已拒绝取消");
        feed.addProperty("title_extra", s(b, "apply_cancel_reason"));
        feed.add("feed_list", steps);
        return feed;
    }

    static JsonObject basic(JsonObject order) {
        return child(order, "order_basic");
    }

    static String status(JsonObject order) {
        return s(basic(order), "status");
    }

    static JsonObject order(Store st, ShopServer.Req r) {
        String id = r.need("order_id");
        for (JsonElement e : st.arr("orders")) {
            if (id.equals(s(basic(e.getAsJsonObject()), "order_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单不存在");
    }

    /** The order, unless it is finished or cancelled (as cancelorderv1 refuses it). */
    static JsonObject switchable(JsonObject order) {
        if ("9".equals(status(order)) || "10".equals(status(order))) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单已完成或已取消，无法改为自配送");
        }
        return order;
    }

    /**
     * The order as the app reads it: the stored one with what follows from the state added, its
     * part refund's state and feed, whether the shop may start one, where the shop is.
     */
    static JsonObject view(Store st, JsonObject order) {
        JsonObject x = order.deepCopy();
        JsonObject b = basic(x);
        JsonObject pr = o(x, "part_refund_info");
        String prStatus = pr == null ? "0" : s(pr, "status");
        b.addProperty("apply_partrefund_status", prStatus);
        if (s(b, "request_side") == null) {
            // "0" the shop's own part refund (and no refund), "1" one the customer asked for
            b.addProperty("request_side", pr == null ? "0" : s(pr, "request_side") == null ? "1" : s(pr, "request_side"));
        }
        String stt = status(x);
        // the app shows send_time as it comes: "立即送出", or the day and time booked
        String send = s(b, "send_time");
        if (send != null && send.matches("\\d+")) {
            b.addProperty("send_time", "0".equals(send) ? "立即送出" : shown(send));
        }
        // the app reads 1/5/9/10 from status and the rider's 7 (picking up) and 8 (delivering)
        // from real_status: a 7 or 8 order is confirmed (5) to it
        b.addProperty("real_status", stt);
        if ("7".equals(stt) || "8".equals(stt)) {
            b.addProperty("status", "5");
        }
        if (a(b, "remind_list").size() > 0) {
            // how long the customer has waited since ordering, in seconds
            b.addProperty("remind_wait_time", String.valueOf(seconds(Store.nowSeconds()) - seconds(s(b, "create_time"))));
        }
        if (i(b, "apply_cancel_status") != 0 && s(b, "apply_cancel_reason") != null) {
            b.add("apply_cancel_feed", cancelFeed(b));
            // the bar a card shows: the cancel request's
            b.addProperty("feed_to_show", "apply_cancel_feed");
        }
        b.addProperty("is_can_apply_partrefund", pr == null && ("5".equals(stt) || "7".equals(stt) || "8".equals(stt) || "9".equals(stt)) ? 1 : 0);
        if (pr != null) {
            String title = "1".equals(prStatus) ? "顾客申请部分退款" : "2".equals(prStatus) ? "已同意部分退款" : "已拒绝部分退款";
            JsonObject step = new JsonObject();
            step.addProperty("title", title);
            step.addProperty("status", prStatus);
            step.addProperty("reason", s(pr, "reason"));
            step.addProperty("time", shown(s(pr, "create_time")));
            step.add("pics", new JsonArray());
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject feed = new JsonObject();
            feed.addProperty("title", title);
            feed.addProperty("title_extra", s(pr, "reason"));
            feed.add("feed_list", steps);
            b.add("apply_partrefund_feed", feed);
            if (s(b, "feed_to_show") == null) {
                b.addProperty("feed_to_show", "apply_partrefund_feed");
            }
            // seconds left to the shop to answer a customer's part refund
            pr.addProperty("left_time", String.valueOf("1".equals(prStatus)
                    ? Math.max(0, seconds(s(pr, "create_time")) + PART_REFUND_ANSWER_SECONDS - seconds(Store.nowSeconds())) : 0));
            JsonObject detail = o(pr, "refund_detail");
            if (detail != null) {
                StringBuilder simple = new StringBuilder();
                BigDecimal dishes = BigDecimal.ZERO;
                for (JsonElement e : a(detail, "refund_products")) {
                    JsonObject p = e.getAsJsonObject();
                    String n = s(p, "refund_number") != null ? s(p, "refund_number") : s(p, "number");
                    simple.append(simple.length() > 0 ? "，" : "").append(s(p, "name")).append("×").append(n);
                    dishes = dishes.add(Store.money(s(p, "price_after_dish_discount")).multiply(Store.money(n)));
                }
                detail.addProperty("refund_products_simple", simple.toString());
                step.addProperty("content", "退款商品：" + simple);
                // the dishes' part of the refund; the rest of the order (box, delivery, discounts) is kept
                detail.addProperty("total_refund_price_after_dish_discount", dishes.toPlainString());
                detail.addProperty("refund_box_price", "0");
                detail.addProperty("refund_send_price", "0");
                detail.addProperty("refund_discount_price", "0");
            }
        }
        // a finished or cancelled order can no longer be switched to self-delivery
        if (o(b, "zhongbao_logistics_delivery") != null && ("9".equals(stt) || "10".equals(stt))) {
            o(b, "zhongbao_logistics_delivery").addProperty("is_support_switch", "0");
        }
        JsonObject pos = o(st.obj("delivery"), "positionInfo");
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("shop_address", s(child(st.obj("shop"), "detail").getAsJsonObject("shopBasic"), "address"));
        shopInfo.add("location_shop", pos == null ? new JsonObject() : pos.deepCopy());
        b.add("shop_info", shopInfo);
        return x;
    }

    /** PartRefundDealedList: the orders grouped by the day they were made, newest first. */
    static JsonObject byDay(Store st, List<JsonObject> all) {
        all.sort(new Comparator<JsonObject>() { @Override public int compare(JsonObject x, JsonObject y) { return Long.compare(seconds(s(basic(y), "create_time")), seconds(s(basic(x), "create_time"))); } });
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonObject x : all) {
            String date = shown(s(basic(x), "create_time")).substring(0, 6);
            if (day == null || !date.equals(s(day, "date"))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("list", new JsonArray());
                days.add(day);
            }
            a(day, "list").add(view(st, x));
            day.addProperty("count", a(day, "list").size());
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_count", all.size());
        out.add("order_list", days);
        return out;
    }

    /** OrderList over the orders that pass, one page of them. */
    static JsonObject orderList(Store st, Predicate<JsonObject> p, int page, int size) {
        List<JsonObject> all = filter(st.arr("orders"), p);
        all.sort(new Comparator<JsonObject>() { @Override public int compare(JsonObject x, JsonObject y) { return Long.compare(seconds(s(basic(y), "create_time")), seconds(s(basic(x), "create_time"))); } });
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject x : all) {
            total = total.add(Store.money(s(o(x, "order_total"), "shop_price")));
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(all, page, size)) {
            list.add(view(st, e.getAsJsonObject()));
        }
        out.addProperty("order_count", all.size());
        out.add("order_list", list);
        out.addProperty("total_price", total.toPlainString());
        out.addProperty("is_can_use_zhongbao", 0);
        // the md5 of this page: the app skips a reply whose md5 equals the last one it got
        out.addProperty("order_md5", Store.md5(list.toString()));
        return out;
    }

    static long seconds(String v) {
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            long n = Long.parseLong(v.trim());
            // the app sends some times in milliseconds (coupon and action times)
            return n > 100000000000L ? n / 1000 : n;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(v).getTime() / 1000;
            } catch (Exception ex) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：时间 " + v);
            }
        }
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        ShopServer.Route newOrders = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(status(x)); } }, r.intParam("page", 1), 20);
            // today's automatically confirmed orders: their count and what they bring the shop
            String today = MarketingRoutes.day(seconds(Store.nowSeconds()));
            List<JsonObject> auto = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(s(basic(x), "auto_confirmed"))
                    && today.equals(MarketingRoutes.day(seconds(s(basic(x), "confirm_time")))); } });
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject x : auto) {
                sum = sum.add(Store.money(s(o(x, "order_total"), "shop_price")));
            }
            JsonObject info = new JsonObject();
            info.addProperty("orderNum", String.valueOf(auto.size()));
            info.addProperty("orderPrice", sum.toPlainString());
            out.add("auto_confirm_order_info", info);
            out.addProperty("is_can_use_zhongbao", i(st.obj("shop"), "is_can_use_zhongbao"));
            return out;
        } };
        srv.on("crm/mobile/order/neworderlistv1?", newOrders);

        srv.on("crm/mobile/order/orderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final String want = r.opt("order_status");
            final long from = seconds(r.opt("start_time"));
            final String endText = r.opt("end_time");
            final long to = endText == null || endText.isEmpty() ? Long.MAX_VALUE
                    : seconds(endText) + (endText.trim().length() == 10 && endText.contains("-") ? 86399 : 0);
            final String keyword = r.opt("keyword");
            final String reason = r.opt("cancel_reason_status");
            final String asap = r.opt("is_asap");
            final String switchSelf = r.opt("switch_self_confirm");
            return orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                String stt = status(x);
                // is_asap 1 asks for orders booked ahead (预订单), 3 for the others
                if ("1".equals(asap) != "1".equals(s(basic(x), "is_advance_order")) && ("1".equals(asap) || "3".equals(asap))) {
                    return false;
                }
                // switch_self_confirm 0 asks for orders switched to self-delivery that wait for the shop
                JsonObject z = o(basic(x), "zhongbao_logistics_delivery");
                if ("0".equals(switchSelf) && (z == null || !"1".equals(s(z, "is_switch_self")) || !"0".equals(s(z, "shop_confirm_status")))) {
                    return false;
                }
                if (want != null && !want.isEmpty() && !"0".equals(want)) {
                    if ("100".equals(want)) {
                        if ("10".equals(stt)) {
                            return false;
                        }
                    } else if ("5".equals(want) ? !"5".equals(stt) && !"7".equals(stt) && !"8".equals(stt)
                            : !want.equals(stt)) {
                        // the 已确认 tab (5) holds every confirmed order not yet done: 5, 7, 8
                        return false;
                    }
                }
                long t = seconds(s(basic(x), "create_time"));
                if (t < from || t > to) {
                    return false;
                }
                if (reason != null && !reason.isEmpty() && !reason.equals(s(basic(x), "cancel_reason_status"))) {
                    return false;
                }
                if (keyword != null && !keyword.isEmpty()) {
                    String hay = s(basic(x), "order_id") + " " + s(basic(x), "order_index") + " "
                            + s(basic(x), "user_phone") + " " + s(basic(x), "user_real_name");
                    return hay.contains(keyword);
                }
                return true;
            } }, r.intParam("page", 1), r.intParam("page_size", 20));
        } });

        srv.on("crm/mobile/order/orderinfov1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return view(st, order(st, r)); } });

        srv.on("crm/mobile/order/confirmorderv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (!"1".equals(status(x))) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单状态已变化，无法确认");
            }
            basic(x).addProperty("status", "5");
            basic(x).addProperty("confirm_time", Store.nowSeconds());
            basic(x).addProperty("auto_confirmed", "2".equals(r.opt("auto_confirm_order")) ? "1" : "0");
            return null;
        } });
        srv.on("crm/mobile/order/refuseorderv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (!"1".equals(status(x))) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单状态已变化，无法拒单");
            }
            basic(x).addProperty("status", "10");
            basic(x).addProperty("responsible_party", "商家");
            basic(x).addProperty("cancel_reason", r.opt("external_reason"));
            basic(x).addProperty("cancel_reason_explain", r.opt("cancel_reason_explain"));
            basic(x).addProperty("cancel_reason_status", r.opt("cancel_reason_status"));
            return null;
        } });
        srv.on("crm/mobile/order/cancelorderv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            String stt = status(x);
            if ("9".equals(stt) || "10".equals(stt)) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单已完成或已取消，无法取消");
            }
            String reason = r.need("cancel_reason");
            basic(x).addProperty("status", "10");
            basic(x).addProperty("responsible_party", "商家");
            basic(x).addProperty("cancel_reason", reason);
            basic(x).addProperty("cancel_reason_explain", r.opt("cancel_reason_explain"));
            basic(x).addProperty("cancel_reason_status", r.opt("cancel_reason_status"));
            return null;
        } });

        // Reminders: orders whose user urged them; replied=0/1 picks unanswered/answered.
        srv.on("crm/mobile/order/getremindorderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final String replied = r.opt("replied");
            // replied 2 (what the notice list sends) asks for both
            return orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return a(basic(x), "remind_list").size() > 0
                    && (replied == null || "2".equals(replied) || replied.equals("1".equals(s(basic(x), "remind_replied")) ? "1" : "0")); } },
                    r.intParam("page_num", 1), 20);
        } });
        srv.on("crm/mobile/order/remindreplyv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (a(basic(x), "remind_list").size() == 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该订单没有催单");
            }
            String type = r.need("reply_type");
            String msg = r.opt("reply_msg");
            if (msg == null || msg.isEmpty()) {
                for (JsonElement e : a(st.obj("order_options"), "remind_reply")) {
                    if (type.equals(s(e.getAsJsonObject(), "status"))) {
                        msg = s(e.getAsJsonObject(), "text");
                    }
                }
            }
            if (msg == null || msg.isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写回复内容");
            }
            basic(x).addProperty("remind_replied", "1");
            for (JsonElement e : a(basic(x), "remind_list")) {
                e.getAsJsonObject().addProperty("reply_type", type);
                e.getAsJsonObject().addProperty("reply_msg", msg);
                e.getAsJsonObject().addProperty("reply_time", Store.nowSeconds());
            }
            return null;
        } });

        // User cancel requests: apply_cancel_status 1 waits for the shop.
        srv.on("crm/mobile/order/getusercancellistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
                return orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return i(basic(x), "apply_cancel_status") == 1; } }, r.intParam("page", 1), 20); } });
        srv.on("crm/mobile/order/agreecancelorderv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (i(basic(x), "apply_cancel_status") != 1) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "用户没有申请取消该订单");
            }
            basic(x).addProperty("apply_cancel_status", 2);
            basic(x).addProperty("apply_cancel_answer_time", Store.nowSeconds());
            basic(x).addProperty("status", "10");
            // the order goes at the customer's request: what the customer asked, at the customer's cost
            basic(x).addProperty("cancel_reason", s(basic(x), "apply_cancel_reason"));
            basic(x).addProperty("responsible_party", "顾客");
            JsonObject out = new JsonObject();
            out.addProperty("order_id", s(basic(x), "order_id"));
            // ApplyCancelReturn: 1, the request is dealt with
            out.addProperty("status", 1);
            return out;
        } });
        srv.on("crm/mobile/order/refusecancelorderv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (i(basic(x), "apply_cancel_status") != 1) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "用户没有申请取消该订单");
            }
            basic(x).addProperty("apply_cancel_status", 3);
            basic(x).addProperty("apply_cancel_answer_time", Store.nowSeconds());
            basic(x).addProperty("cancel_reason_explain", r.need("refuse_reason"));
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            return out;
        } });

        // Part refunds: part_refund_info.status 1 waits for the shop, 2 agreed, 3 refused.
        srv.on("crm/mobile/order/getshopcrmpartrefundlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final String type = r.opt("type");
            final String side = r.opt("request_side");
            if ("lastweek".equals(type)) {
                // the handled ones of the last week, by day (PartRefundDealedList)
                final long weekAgo = seconds(Store.nowSeconds()) - 7 * 86400;
                return byDay(st, filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                    JsonObject pr = o(x, "part_refund_info");
                    return pr != null && !"1".equals(s(pr, "status")) && seconds(s(pr, "create_time")) >= weekAgo
                            && (side == null || side.equals(s(basic(view(st, x)), "request_side")));
                } }));
            }
            return orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                JsonObject pr = o(x, "part_refund_info");
                if (pr == null) {
                    return false;
                }
                if (side != null && !side.equals(s(basic(view(st, x)), "request_side"))) {
                    return false;
                }
                return type == null || "0".equals(type) ? "1".equals(s(pr, "status")) : !"1".equals(s(pr, "status"));
            } }, r.intParam("page", 1), 20);
        } });
        srv.on("crm/main/partrefundagree?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject pr = pendingRefund(order(st, r));
            pr.addProperty("status", "2");
            pr.addProperty("agree_time", Store.nowSeconds());
            return null;
        } });
        srv.on("crm/main/partrefundrefuse?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject pr = pendingRefund(order(st, r));
            pr.addProperty("status", "3");
            pr.addProperty("reason", r.need("refuse_reason"));
            pr.addProperty("refuse_time", Store.nowSeconds());
            return null;
        } });
        // The shop's own part refund (PartRefundApply): is_confirm 0 previews what stays and what
        // goes back (the first preview sends no products), 1 records it.
        srv.on("crm/main/partrefundsubmit?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            JsonElement products = r.opt("refund_products") == null ? new JsonArray() : r.json("refund_products");
            if (!products.isJsonArray()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：refund_products");
            }
            JsonArray goods = a(child(x, "order_goods"), "goods_list");
            JsonArray refund = new JsonArray();
            JsonArray remain = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal dishes = BigDecimal.ZERO;
            int count = 0;
            for (int k = 0; k < goods.size(); k++) {
                JsonObject g = goods.get(k).getAsJsonObject();
                String id = s(g, "id") != null ? s(g, "id") : String.valueOf(k + 1);
                int origin = i(g, "number");
                int n = 0;
                for (JsonElement p : products.getAsJsonArray()) {
                    JsonObject po = p.getAsJsonObject();
                    if (id.equals(s(po, "id"))) {
                        n = s(po, "refund_number") != null ? i(po, "refund_number") : i(po, "number");
                    }
                }
                if (n < 0 || n > origin) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "退款数量不正确");
                }
                BigDecimal price = Store.money(s(g, "shop_price"));
                dishes = dishes.add(price.multiply(BigDecimal.valueOf(origin)));
                sum = sum.add(price.multiply(BigDecimal.valueOf(n)));
                count += n;
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", s(g, "name"));
                row.addProperty("origin_number", String.valueOf(origin));
                row.addProperty("price_after_dish_discount", s(g, "shop_price"));
                if (n > 0) {
                    JsonObject back = row.deepCopy();
                    back.addProperty("number", String.valueOf(n));
                    back.addProperty("refund_number", String.valueOf(n));
                    refund.add(back);
                }
                // a dish given back whole stays listed with 0, so that its + can take it back
                row.addProperty("number", String.valueOf(origin - n));
                remain.add(row);
            }
            if ("1".equals(r.opt("is_confirm")) && count == 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请选择退款商品");
            }
            if (o(x, "part_refund_info") != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该订单已有部分退款");
            }
            BigDecimal total = Store.money(s(o(x, "order_total"), "shop_price"));
            if (sum.compareTo(total) > 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "退款金额不能超过本单收入￥" + total.toPlainString());
            }
            JsonObject info = new JsonObject();
            info.addProperty("refund_price", sum.toPlainString());
            info.addProperty("refund_product_price", sum.toPlainString());
            info.addProperty("refund_number", String.valueOf(count));
            info.addProperty("origin_total_price", total.toPlainString());
            info.addProperty("refund_box_price", "0");
            info.addProperty("refund_send_price", "0");
            info.addProperty("refund_discount_price", "0");
            JsonObject orderInfo = new JsonObject();
            orderInfo.addProperty("total_price", total.subtract(sum).toPlainString());
            orderInfo.addProperty("total_order_price", total.toPlainString());
            orderInfo.addProperty("dishes_price", dishes.subtract(sum).toPlainString());
            orderInfo.addProperty("box_price", s(o(x, "order_meal_fee"), "price") == null ? "0" : s(o(x, "order_meal_fee"), "price"));
            orderInfo.addProperty("send_price", s(o(x, "takeout_cost"), "price") == null ? "0" : s(o(x, "takeout_cost"), "price"));
            orderInfo.addProperty("orig_send_price", s(o(x, "takeout_cost"), "price") == null ? "0" : s(o(x, "takeout_cost"), "price"));
            orderInfo.addProperty("total_discount_price", "0");
            JsonObject out = new JsonObject();
            out.add("order_info", orderInfo);
            out.add("refund_info", info);
            out.add("refund_products", refund);
            out.add("remain_products", remain);
            out.addProperty("user_phone", s(basic(x), "user_phone"));
            if ("1".equals(r.opt("is_confirm"))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("refund_price", sum.toPlainString());
                detail.addProperty("refund_total_num", String.valueOf(count));
                detail.add("refund_products", refund);
                JsonObject pr = child(x, "part_refund_info");
                pr.addProperty("status", "2");
                pr.addProperty("request_side", "0");
                pr.addProperty("create_time", Store.nowSeconds());
                pr.addProperty("agree_time", Store.nowSeconds());
                pr.add("refund_detail", detail);
                // what the order brings the shop and what the customer pays, less the refund
                JsonObject stored = child(x, "order_total");
                stored.addProperty("shop_price", total.subtract(sum).toPlainString());
                stored.addProperty("customer_price", Store.money(s(stored, "customer_price")).subtract(sum).toPlainString());
            }
            return out;
        } });

        srv.on("crm/mobile/order/setdishstatusv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            if (!"5".equals(status(x))) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单未确认，不能出餐");
            }
            basic(x).addProperty("send_meal_time", Store.nowSeconds());
            basic(x).addProperty("dishes_status", r.opt("dishes_status"));
            return null;
        } });
        srv.on("crm/mobile/order/deliveryshopreadyv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            basic(x).addProperty("send_meal_time", Store.nowSeconds());
            return null;
        } });
        srv.on("crm/mobile/order/getdeliverynearshopremindorderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
                return orderList(st, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "5".equals(status(x)) && s(basic(x), "send_meal_time") == null; } },
                        r.intParam("page", 1), r.intParam("page_size", 20)); } });
        // RiderLocation: where the order's rider last reported.
        srv.on("crm/mobile/logistics/getdeliverylocation?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = order(st, r);
            JsonObject rider = Store.find(st.arr("riders"), "delivery_id", s(basic(x), "delivery_id"));
            if (rider == null || s(rider, "lat") == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "暂无骑手位置");
            }
            JsonObject pos = new JsonObject();
            pos.addProperty("lat", s(rider, "lat"));
            pos.addProperty("lng", s(rider, "lng"));
            pos.addProperty("time", s(rider, "located_time"));
            JsonObject out = new JsonObject();
            out.add("location", pos);
            return out;
        } });

        // The shop's own riders (RiderInfoList) and their orders.
        srv.on("crmmobileui/ranger/v1/deliverylist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("list", Store.page(filter(st.arr("riders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return true; } }), r.intParam("page", 1), 20));
            out.addProperty("total", st.arr("riders").size());
            return out;
        } });
        srv.on("crmmobileui/ranger/v1/adddelivery?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String phone = r.need("delivery_phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "手机号格式不正确");
            }
            if (Store.find(st.arr("riders"), "delivery_phone", phone) != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该骑手已添加");
            }
            JsonObject rider = new JsonObject();
            rider.addProperty("delivery_id", st.newId());
            rider.addProperty("delivery_phone", phone);
            rider.addProperty("delivery_name", phone);
            rider.addProperty("status", "1");
            st.arr("riders").add(rider);
            return null;
        } });
        ShopServer.Route enable = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return setRider(st, r, "1"); } };
        ShopServer.Route disable = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return setRider(st, r, "0"); } };
        srv.on("crmmobileui/ranger/v1/enabledelivery?", enable);
        srv.on("crmmobileui/ranger/v1/disabledelivery?", disable);
        srv.on("crmmobileui/ranger/v1/deliveryhisorderlist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final String rider = r.need("delivery_id");
            final String date = r.opt("date");
            List<JsonObject> orders = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return rider.equals(s(basic(x), "delivery_id"))
                    && (date == null || date.isEmpty() || date.equals(MarketingRoutes.day(seconds(s(basic(x), "create_time"))))); } });
            JsonArray list = new JsonArray();
            for (JsonObject x : orders) {
                JsonObject row = new JsonObject();
                row.addProperty("order_index", s(basic(x), "order_index"));
                row.addProperty("user_price", s(o(x, "order_total"), "customer_price"));
                row.addProperty("abnormal_reason", "10".equals(status(x)) ? s(basic(x), "cancel_reason") : "");
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("list", Store.page(Store.filter(list, new Predicate<JsonObject>() { @Override public boolean test(JsonObject y) { return true; } }), r.intParam("cur_page", 1), 20));
            out.addProperty("total", orders.size());
            return out;
        } });
        // The shop takes over the delivery of an order its crowdsourcing rider gave up.
        srv.on("crm/mobile/logistics/switchselfv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject z = child(basic(switchable(order(st, r))), "zhongbao_logistics_delivery");
            z.addProperty("show_countdown", "0");
            z.addProperty("is_switch_self", "1");
            z.addProperty("shop_confirm_status", "1");
            return null;
        } });
        // The shop confirms a switch to self-delivery that the platform made.
        srv.on("crm/mobile/order/confirmswitchselfv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = switchable(order(st, r));
            child(basic(x), "zhongbao_logistics_delivery").addProperty("is_switch_self", "1");
            child(basic(x), "zhongbao_logistics_delivery").addProperty("shop_confirm_status", "1");
            return null;
        } });
        // Orders the shop took over for self-delivery (handled), by day (PartRefundDealedList).
        srv.on("crm/mobile/order/getswitchselforderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return byDay(st, filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
            JsonObject z = o(basic(x), "zhongbao_logistics_delivery");
            return "1".equals(s(z, "is_switch_self")) && !"0".equals(s(z, "shop_confirm_status"));
        } })); } });
        // Orders whose crowdsourcing rider gave up (show_countdown 1) and that the shop has not
        // taken over; is_need_detail 1 asks for the orders, else the count alone.
        srv.on("crm/mobile/order/getzhongbaocancelorderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            List<JsonObject> cancelled = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                JsonObject z = o(basic(x), "zhongbao_logistics_delivery");
                return z != null && "1".equals(s(z, "show_countdown")) && !"1".equals(s(z, "is_switch_self"))
                        && !"9".equals(status(x)) && !"10".equals(status(x));
            } });
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            if ("1".equals(r.opt("is_need_detail"))) {
                for (JsonObject x : cancelled) {
                    list.add(view(st, x));
                }
            }
            out.add("order_list", list);
            out.addProperty("order_count", String.valueOf(cancelled.size()));
            return out;
        } });
        srv.on("crm/mobile/shop/setdeliveryreviewv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String id = r.need("orderid");
            JsonObject x = null;
            for (JsonElement e : st.arr("orders")) {
                if (id.equals(s(basic(e.getAsJsonObject()), "order_id"))) {
                    x = e.getAsJsonObject();
                }
            }
            if (x == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "订单不存在");
            }
            basic(x).addProperty("comment_delivery_status", 2);
            basic(x).addProperty("delivery_review_score", r.need("score"));
            basic(x).addProperty("delivery_review_content", r.opt("content") == null ? "" : r.opt("content"));
            basic(x).addProperty("delivery_review_choice", r.opt("choice") == null ? "" : r.opt("choice"));
            basic(x).addProperty("delivery_review_time", Store.nowSeconds());
            return null;
        } });
    }

    private static JsonObject pendingRefund(JsonObject x) {
        JsonObject pr = o(x, "part_refund_info");
        if (pr == null || !"1".equals(s(pr, "status"))) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该订单没有待处理的部分退款");
        }
        return pr;
    }

    private static JsonElement setRider(Store st, ShopServer.Req r, String status) {
        JsonObject rider = Store.find(st.arr("riders"), "delivery_id", r.need("delivery_id"));
        if (rider == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "骑手不存在");
        }
        rider.addProperty("status", status);
        return null;
    }
}
