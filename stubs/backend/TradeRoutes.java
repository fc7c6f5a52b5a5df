/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.Store.a;
import static backend.Store.child;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.s;

/**
 * Stands in for the shop back end's money area: account info, statements (one per settled day,
 * listing its orders), trade records (payouts, each over some statements), and the cashier's
 * server (RiderCashierNetInterface: cashier, gotopay, clientcallback). Statement and record
 * amounts are summed from the orders they hold. The cashier, as a wallet stand-in, never reports
 * a payment as paid. Part of {@link ShopServer}.
 */
final class TradeRoutes {

    /** TRADE_STATUS_* of ApiConfig: 1 to do, 2 in progress, 3 success, 4 failed. */
    static final String[] STATUS_DESC = {"", "待结算", "结算中", "已结算", "结算失败", "处理中", "不可处理"};

    private TradeRoutes() {
    }

    static BigDecimal orderAmount(JsonObject order) {
        return Store.money(s(Store.o(order, "order_total"), "shop_price"));
    }

    static List<JsonObject> statementOrders(Store st, JsonObject statement) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement id : a(statement, "order_ids")) {
            for (JsonElement e : st.arr("orders")) {
                if (id.getAsString().equals(s(OrderRoutes.basic(e.getAsJsonObject()), "order_id"))) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static BigDecimal statementAmount(Store st, JsonObject statement) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : statementOrders(st, statement)) {
            if (!"10".equals(OrderRoutes.status(o))) {
                sum = sum.add(orderAmount(o));
            }
        }
        return sum;
    }

    static JsonObject statementView(Store st, JsonObject statement) {
        List<JsonObject> orders = statementOrders(st, statement);
        BigDecimal amount = statementAmount(st, statement);
        JsonObject v = new JsonObject();
        v.addProperty("statement_id", s(statement, "statement_id"));
        v.addProperty("state_time", s(statement, "state_time"));
        v.addProperty("status", s(statement, "status"));
        v.addProperty("status_desc", STATUS_DESC[Math.max(0, Math.min(6, Store.i(statement, "status")))]);
        v.addProperty("order_count", orders.size());
        v.addProperty("total_amount", amount.toPlainString());
        JsonArray detail = new JsonArray();
        detail.add(line("订单数", orders.size() + "单"));
        detail.add(line("结算金额", "¥" + amount.toPlainString()));
        v.add("statement_detail", detail);
        return v;
    }

    static JsonObject line(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        return o;
    }

    static JsonObject statement(Store st, String id) {
        JsonObject x = find(st.arr("statements"), "statement_id", id);
        if (x == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "账单不存在");
        }
        return x;
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        // AccountInfoList: balance and what is still to be settled, from the statements.
        srv.on("crm/mobile/settlement/getaccountinfov1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            BigDecimal pending = BigDecimal.ZERO;
            BigDecimal settled = BigDecimal.ZERO;
            for (JsonElement e : st.arr("statements")) {
                JsonObject x = e.getAsJsonObject();
                if ("3".equals(s(x, "status"))) {
                    settled = settled.add(statementAmount(st, x));
                } else {
                    pending = pending.add(statementAmount(st, x));
                }
            }
            JsonObject acc = st.obj("account_info");
            JsonArray list = new JsonArray();
            list.add(line("账户名", s(acc, "account_name")));
            list.add(line("结算账户", s(acc, "bank_account")));
            list.add(line("待结算金额", "¥" + pending.toPlainString()));
            list.add(line("已结算金额", "¥" + settled.toPlainString()));
            JsonObject out = new JsonObject();
            out.add("account_info", list);
            return out;
        } });
        // TradeStatementList between begin_time and end_time (seconds).
        srv.on("crm/mobile/settlement/getstatelistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            long from = OrderRoutes.seconds(r.need("begin_time"));
            long to = OrderRoutes.seconds(r.need("end_time"));
            if (to < from) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "结束时间须晚于开始时间");
            }
            List<JsonObject> hits = filter(st.arr("statements"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                long t = OrderRoutes.seconds(s(x, "state_time"));
                return t >= from && t <= to;
            } });
            // the latest day first
            hits.sort(new java.util.Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject p, JsonObject q) {
                    return Long.compare(OrderRoutes.seconds(s(q, "state_time")), OrderRoutes.seconds(s(p, "state_time")));
                }
            });
            List<JsonObject> views = new ArrayList<JsonObject>();
            for (JsonObject x : hits) {
                views.add(statementView(st, x));
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", views.size());
            out.add("list", Store.page(views, r.intParam("cur_page", 1), r.intParam("per_page", 10)));
            return out;
        } });
        // TradeStatementDetailList: the orders of one statement.
        srv.on("crm/mobile/settlement/getorderlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = statement(st, r.need("statement_id"));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : statementOrders(st, x)) {
                JsonObject b = OrderRoutes.basic(o);
                boolean cancelled = "10".equals(OrderRoutes.status(o));
                JsonObject row = new JsonObject();
                row.addProperty("order_id", s(b, "order_id"));
                row.addProperty("order_index", s(b, "order_index"));
                row.addProperty("status", cancelled ? "4" : s(x, "status"));
                row.addProperty("status_desc", cancelled ? "已取消" : STATUS_DESC[Store.i(x, "status")]);
                row.addProperty("total_amount", cancelled ? "0" : orderAmount(o).toPlainString());
                row.addProperty("responsible_party", s(b, "responsible_party"));
                JsonArray detail = new JsonArray();
                detail.add(line("下单时间", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(OrderRoutes.seconds(s(b, "create_time")) * 1000))));
                detail.add(line("用户实付", "¥" + s(Store.o(o, "order_total"), "customer_price")));
                detail.add(line("商户应得", "¥" + (cancelled ? "0" : orderAmount(o).toPlainString())));
                row.add("order_detail", detail);
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, r.intParam("cur_page", 1), r.intParam("per_page", 10)));
            return out;
        } });
        // TradeHisList: payout records, each the sum of its statements.
        srv.on("crm/mobile/settlement/getstaterecordlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            long from = OrderRoutes.seconds(r.need("begin_time"));
            long to = OrderRoutes.seconds(r.need("end_time"));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject rec : filter(st.arr("trade_records"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                long t = OrderRoutes.seconds(s(x, "record_time"));
                return t >= from && t <= to;
            } })) {
                BigDecimal sum = BigDecimal.ZERO;
                JsonArray times = new JsonArray();
                for (JsonElement id : a(rec, "statement_ids")) {
                    JsonObject stm = statement(st, id.getAsString());
                    BigDecimal amount = statementAmount(st, stm);
                    sum = sum.add(amount);
                    JsonObject t = new JsonObject();
                    t.addProperty("time", s(stm, "state_time"));
                    t.addProperty("total_amount", amount.toPlainString());
                    times.add(t);
                }
                JsonObject row = new JsonObject();
                row.addProperty("record_id", s(rec, "record_id"));
                row.addProperty("record_time", s(rec, "record_time"));
                row.addProperty("status", s(rec, "status"));
                row.addProperty("status_desc", STATUS_DESC[Store.i(rec, "status")]);
                row.addProperty("total_amount", sum.toPlainString());
                row.add("state_time", times);
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, r.intParam("cur_page", 1), r.intParam("per_page", 10)));
            return out;
        } });
        // TradeHisDetailList: the statements of one record.
        srv.on("crm/mobile/settlement/getstaterecordv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject rec = find(st.arr("trade_records"), "record_id", r.need("record_id"));
            if (rec == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "交易记录不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : a(rec, "statement_ids")) {
                JsonObject v = statementView(st, statement(st, id.getAsString()));
                v.addProperty("order_count", String.valueOf(v.get("order_count").getAsInt()));
                list.add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", list.size());
            out.add("list", list);
            return out;
        } });
        srv.on("crm/mobile/settlement/confirmchangesubjectv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            st.obj("account_info").addProperty("change_subject_confirmed", Store.now());
            child(child(st.obj("shop").getAsJsonObject("detail"), "constract"), "change_subject").addProperty("display", false);
            return null;
        } });

        // Cashier (RiderCashierModel / RiderGoToPayModel / ClientCallbackModel).
        srv.onCashier("pay/waimaipay/cashier", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject pay = payment(st, r.need("params"));
            String local = r.opt("local_pay_plats") == null ? "" : r.opt("local_pay_plats");
            JsonArray plats = new JsonArray();
            for (JsonElement e : st.arr("pay_plats")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean usable = ("," + local + ",").contains("," + s(p, "pay_supplier") + ",");
                p.addProperty("status", usable ? 1 : 0);
                p.addProperty("amount", s(pay, "amount"));
                plats.add(p);
            }
            JsonObject out = new JsonObject();
            out.addProperty("amount", s(pay, "amount"));
            out.addProperty("goods_name", s(pay, "goods_name"));
            long left = Long.parseLong(s(pay, "expire")) - System.currentTimeMillis() / 1000;
            out.addProperty("left_time", Math.max(0, left));
            out.add("pay_plat_list", plats);
            return out;
        } });
        srv.onCashier("pay/waimaipay/gotopay", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject pay = payment(st, r.need("params"));
            String plat = r.need("pay_supplier");
            if (find(st.arr("pay_plats"), "pay_supplier", plat) == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "不支持的支付方式");
            }
            pay.addProperty("pay_supplier", plat);
            JsonObject out = new JsonObject();
            out.addProperty("pay_params", s(pay, "pay_id"));
            out.addProperty("appid", "");
            return out;
        } });
        srv.onCashier("pay/api/clientcallback", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String payId = r.need("pay_params");
            JsonObject pay = find(st.arr("payments"), "pay_id", payId);
            if (pay == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "支付单不存在");
            }
            pay.addProperty("client_status", r.opt("pay_status"));
            JsonObject out = new JsonObject();
            out.addProperty("order_id", s(pay, "order_id"));
            out.addProperty("pay_status", s(pay, "pay_status"));
            return out;
        } });
    }

    /** The payment a cashier params string names: order_id (and amount) read from it, kept unpaid. */
    static JsonObject payment(Store st, String params) {
        JsonObject pay = find(st.arr("payments"), "params", params);
        if (pay != null) {
            return pay;
        }
        java.util.Map<String, String> fields = new java.util.HashMap<String, String>();
        ShopServer.parseForm(params, fields);
        String orderId = fields.get("order_id");
        JsonObject order = null;
        for (JsonElement e : st.arr("orders")) {
            if (orderId != null && orderId.equals(s(OrderRoutes.basic(e.getAsJsonObject()), "order_id"))) {
                order = e.getAsJsonObject();
            }
        }
        String amount = fields.get("amount");
        if (amount == null && order != null) {
            amount = s(Store.o(order, "order_total"), "customer_price");
        }
        if (amount == null || Store.money(amount).signum() <= 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "支付参数错误");
        }
        pay = new JsonObject();
        pay.addProperty("pay_id", st.newId());
        pay.addProperty("params", params);
        pay.addProperty("order_id", orderId);
        pay.addProperty("amount", amount);
        pay.addProperty("goods_name", fields.containsKey("goods_name") ? fields.get("goods_name") : "订单" + (orderId == null ? "" : orderId));
        pay.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 900));
        pay.addProperty("pay_status", "0");
        st.arr("payments").add(pay);
        return pay;
    }
}
