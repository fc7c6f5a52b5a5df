/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Store.a;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Stands in for the shop back end's marketing area: shop coupons (list, create, take offline,
 * suggestion, effect), full-reduction (manjian) actions, the marketing overview lists, and the
 * special-price dish actions. Coupons and manjian actions are kept in the CouponInfo shape, with
 * menu_id telling them apart (the app's ids: coupon types 1-4, 5 daily special, 6 manjian);
 * activity_state is computed: 1 not started, 2 running, 3 stopped early, 4 ended (the coupon
 * list's states); the marketing overview sends the app's 0 not started, 1 running, 2 paused (a
 * running special whose dishes are all off sale), 3 stopped early, 4 ended, and is_can_del "1"
 * while an action can still be ended. Part of {@link ShopServer}.
 */
final class MarketingRoutes {

    static final String MENU_DISH_ACT = "5";
    static final String MENU_MANJIAN = "6";

    private MarketingRoutes() {
    }

    /** The created-actions page's tab of an action: "0" 待生效, "1" 进行中, "2" 已结束. */
    static String tab(JsonObject act) {
        int state = state(act);
        return state == 1 ? "0" : state == 2 ? "1" : "2";
    }

    /** 1 not started, 2 running, 3 stopped early, 4 ended, from the times and the stop mark. */
    static int state(JsonObject act) {
        if (s(act, "stopped_time") != null) {
            return 3;
        }
        long now = System.currentTimeMillis() / 1000;
        long start = OrderRoutes.seconds(s(act, "start_time"));
        long end = OrderRoutes.seconds(s(act, "end_time"));
        if (now < start) {
            return 1;
        }
        return now > end ? 4 : 2;
    }

    static boolean isCoupon(JsonObject x) {
        return "1234".contains(s(x, "menu_id")) && s(x, "menu_id").length() == 1;
    }

    /** The marketing overview's state: 0 not started, 1 running, 3 stopped early, 4 ended. */
    static int appState(JsonObject x) {
        int st = state(x);
        return st <= 2 ? st - 1 : st;
    }

    /** The created list's state: appState, or 2 (paused) for a running special with no dish on sale. */
    static int createdState(JsonObject x) {
        int st = appState(x);
        if (st != 1 || !x.has("dish_list") || a(x, "dish_list").size() == 0) {
            return st;
        }
        for (JsonElement d : a(x, "dish_list")) {
            if ("1".equals(s(d.getAsJsonObject(), "dish_state"))) {
                return st;
            }
        }
        return 2;
    }

    /** The created list's tab: "0" waiting, "1" running, "2" ended; empty is all. */
    static boolean inTab(String tab, JsonObject x) {
        int st = createdState(x);
        return tab == null || tab.isEmpty() || ("0".equals(tab) ? st == 0 : "1".equals(tab) ? st == 1 || st == 2 : st >= 3);
    }

    /** The created card's state, whether it can still be ended, its creator and its end. */
    static void created(JsonObject card, JsonObject x) {
        int state = createdState(x);
        card.addProperty("activity_state", String.valueOf(state));
        card.addProperty("is_can_del", state < 3 ? "1" : "0");
        card.addProperty("create_type", "0");
        if (state >= 3) {
            String at = s(x, "stopped_time") != null ? s(x, "stopped_time") : s(x, "end_time");
            card.addProperty("finished_time", time(at) + " 结束");
        }
    }

    static JsonObject withState(JsonObject act) {
        act.addProperty("activity_state", state(act));
        return act;
    }

    static JsonObject activity(Store st, String id) {
        JsonObject act = find(st.arr("activities"), "activity_id", id);
        if (act == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "活动不存在");
        }
        return act;
    }

    /** A time in seconds as the lists show it. */
    static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(OrderRoutes.seconds(seconds) * 1000));
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** A coupon's validity: the days its form chose (from receipt, 1, or from the action's end, 0), else its dates. */
    static String effectiveTip(JsonObject x) {
        if (!x.has("is_receive_invalid")) {
            return "领券后" + day(OrderRoutes.seconds(s(x, "start_time"))) + "至" + day(OrderRoutes.seconds(s(x, "end_time"))) + "有效";
        }
        return (i(x, "is_receive_invalid") == 1 ? "领券后" : "活动结束后") + i(x, "coupon_invalid_days") + "天内有效";
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        // CouponListInfo: current (is_history 0) or ended (1) coupons of the shop.
        srv.on("marketing/mobile/getcouponlist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final int history = r.intParam("is_history", 0);
            final int type = r.intParam("activity_type", 0);
            List<JsonObject> all = filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) {
                if (!isCoupon(x)) {
                    return false;
                }
                int state = state(x);
                if ((history == 1) != (state >= 3)) {
                    return false;
                }
                return type == 0 || type == i(x, "activity_type");
            } });
            for (JsonObject x : all) {
                withState(x);
                x.addProperty("is_conflict_tip", i(x, "is_conflict_activity") == 0 ? "同享券" : "不同享");
                x.addProperty("coupon_effective_tip", effectiveTip(x));
            }
            JsonObject out = new JsonObject();
            out.addProperty("coupon_total", all.size());
            out.addProperty("whole_shop_total", 1);
            out.addProperty("city_total", 1);
            out.addProperty("coupon_shop_num", 1);
            out.addProperty("is_support_shop_coupon", 1);
            out.addProperty("is_support_intelligent", i(st.obj("coupon_support"), "intelligent"));
            out.add("support_coupon_list", st.obj("coupon_support"));
            out.add("city_shop_list", cityShops(st));
            out.add("coupon_list", Store.page(all, r.intParam("cur_page", 1), r.intParam("per_page", 20)));
            return out;
        } });
        srv.on("marketing/mobile/createcoupon?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement e = r.json("couponinfo");
            if (!e.isJsonObject()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：couponinfo");
            }
            JsonObject c = e.getAsJsonObject();
            int amount = i(c, "coupon_amount");
            int stock = i(c, "coupon_stock_total");
            long start = OrderRoutes.seconds(s(c, "start_time"));
            long end = OrderRoutes.seconds(s(c, "end_time"));
            // the smart-coupon form (activity_type 4) sends no name: it is named by its type
            if (i(c, "activity_type") != 4
                    && (s(c, "activity_name") == null || s(c, "activity_name").trim().isEmpty())) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写活动名称");
            }
            if (amount <= 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写代金券金额");
            }
            if (stock <= 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写发放数量");
            }
            if (end <= start) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "结束时间须晚于开始时间");
            }
            int limit = i(c, "coupon_limit_amount");
            if (limit > 0 && limit <= amount) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "使用门槛须大于代金券金额");
            }
            JsonObject act = new JsonObject();
            String id = st.newId();
            act.addProperty("activity_id", id);
            act.addProperty("menu_id", String.valueOf(i(c, "activity_type")));
            act.addProperty("is_conflict_activity", i(c, "is_conflict_activity"));
            act.addProperty("activity_name", s(c, "activity_name") != null ? s(c, "activity_name") : "智能代金券");
            act.addProperty("activity_type", i(c, "activity_type"));
            act.addProperty("coupon_amount", String.valueOf(amount));
            act.addProperty("coupon_limit_amount", String.valueOf(limit));
            act.addProperty("coupon_stock", stock);
            act.addProperty("coupon_stock_use", 0);
            act.addProperty("coupon_stock_recieve", 0);
            act.addProperty("start_time", String.valueOf(start));
            act.addProperty("end_time", String.valueOf(end));
            act.addProperty("coupon_start_time", day(start));
            act.addProperty("coupon_end_time", day(end));
            act.addProperty("is_receive_invalid", i(c, "is_receive_invalid"));
            act.addProperty("coupon_invalid_days", i(c, "coupon_invalid_days"));
            act.addProperty("coupon_tip", limit > 0 ? "满" + limit + "元减" + amount + "元" : amount + "元无门槛");
            act.addProperty("create_time", Store.now());
            act.addProperty("update_time", Store.now());
            act.addProperty("create_user_name", srv.account(r));
            act.addProperty("city_shop_string", s(st.obj("shop").getAsJsonObject("info"), "shop_name"));
            act.addProperty("qr_url", "http://" + r.host + "/qr/" + id);
            act.addProperty("activity_url", "http://" + r.host + "/coupon/" + id);
            st.arr("activities").add(withState(act));
            JsonObject out = new JsonObject();
            out.addProperty("hongbao_activity_id", id);
            out.addProperty("coupon_type_id", String.valueOf(i(c, "activity_type")));
            out.addProperty("activity_url", s(act, "activity_url"));
            out.addProperty("qr_url", s(act, "qr_url"));
            out.addProperty("activity_state", tab(act));
            return out;
        } });
        srv.on("marketing/mobile/offlinecoupon?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return stop(st, r, srv); } });
        srv.on("marketing/mobile/stopmanjian?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return stop(st, r, srv); } });
        srv.on("marketing/mobile/createmanjian?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement e = r.json("manjianinfo");
            if (!e.isJsonObject()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：manjianinfo");
            }
            JsonObject m = e.getAsJsonObject();
            JsonObject rule = m.has("plat_rule") && m.get("plat_rule").isJsonObject() ? m.getAsJsonObject("plat_rule") : m;
            JsonArray rules = a(rule, "rule_list");
            if (rules.size() == 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请设置满减规则");
            }
            StringBuilder desc = new StringBuilder();
            for (JsonElement x : rules) {
                String man = s(x.getAsJsonObject(), "man");
                String jian = s(x.getAsJsonObject(), "shop_rate");
                if (Store.money(man).signum() <= 0 || Store.money(jian).signum() <= 0
                        || Store.money(jian).compareTo(Store.money(man)) >= 0) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "满减规则不正确");
                }
                desc.append(desc.length() == 0 ? "" : "，").append("满").append(man).append("减").append(jian);
            }
            long start = OrderRoutes.seconds(s(rule, "start_time") != null ? s(rule, "start_time") : s(m, "start_time"));
            long end = OrderRoutes.seconds(s(rule, "end_time") != null ? s(rule, "end_time") : s(m, "end_time"));
            if (end <= start) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "结束时间须晚于开始时间");
            }
            for (JsonObject other : filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return MENU_MANJIAN.equals(s(x, "menu_id")) && state(x) <= 2; } })) {
                if (OrderRoutes.seconds(s(other, "start_time")) < end && OrderRoutes.seconds(s(other, "end_time")) > start) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该时间段已有满减活动");
                }
            }
            JsonObject act = new JsonObject();
            String id = st.newId();
            act.addProperty("activity_id", id);
            act.addProperty("menu_id", MENU_MANJIAN);
            act.addProperty("activity_name", "满减活动");
            act.addProperty("start_time", String.valueOf(start));
            act.addProperty("end_time", String.valueOf(end));
            act.addProperty("create_time", Store.now());
            act.addProperty("create_user_name", srv.account(r));
            JsonArray ruleList = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("rule_desc", desc.toString());
            ruleList.add(one);
            act.add("rule_list", ruleList);
            st.arr("activities").add(withState(act));
            JsonObject out = new JsonObject();
            out.addProperty("hongbao_activity_id", id);
            out.addProperty("activity_state", String.valueOf(state(act)));
            return out;
        } });
        // Suggestions and the effect estimate, computed from the shop's past orders.
        srv.on("marketing/mobile/createcouponsuggest?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return suggest(st, r.opt("activity_type")); } });
        srv.on("marketing/mobile/createmanjiansuggest?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("manjian", cityList(st));
            out.add("limit_tip_list", st.obj("coupon_limits").deepCopy());
            return out;
        } });
        srv.on("marketing/mobile/couponeffectprediction?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement e = r.json("couponinfo");
            JsonObject c = e.getAsJsonObject();
            int amount = i(c, "coupon_amount");
            int stock = i(c, "coupon_stock_total");
            List<JsonObject> done = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "9".equals(OrderRoutes.status(x)); } });
            JsonArray list = new JsonArray();
            JsonObject cost = new JsonObject();
            cost.addProperty("tips", "预计最高投入");
            cost.addProperty("content", "¥" + (amount * stock));
            cost.addProperty("content_hl", String.valueOf(amount * stock));
            list.add(cost);
            JsonObject orders = new JsonObject();
            orders.addProperty("tips", "近期完成订单");
            orders.addProperty("content", done.size() + "单");
            orders.addProperty("content_hl", String.valueOf(done.size()));
            list.add(orders);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        } });

        // Marketing overview: the seed's menu, with counts of running actions.
        srv.on("marketing/mobile/getmarketinglist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = st.obj("marketing_menu").deepCopy();
            int running = 0;
            for (JsonElement e : a(out, "shop_marketing")) {
                JsonObject m = e.getAsJsonObject();
                String menu = s(m, "menu_id");
                int n = filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return menu.equals(s(x, "menu_id")) && state(x) <= 2; } }).size();
                if (MENU_DISH_ACT.equals(menu)) {
                    n += filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return state(x) <= 2; } }).size();
                }
                m.addProperty("created_num", String.valueOf(n));
                running += n;
            }
            out.addProperty("marketing_num", String.valueOf(running));
            return out;
        } });
        srv.on("marketing/mobile/getmarketingdetaillist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final String menu = r.opt("menu_id");
            final String want = r.opt("activity_state");
            List<JsonObject> all = new java.util.ArrayList<JsonObject>();
            for (JsonObject x : filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return (menu == null || menu.isEmpty() || "0".equals(menu) || menu.equals(s(x, "menu_id"))) && inTab(want, x); } })) {
                JsonObject c = x.deepCopy();
                created(c, x);
                c.addProperty("menu_name", menuName(st, s(x, "menu_id")));
                c.addProperty("open_time_title", "活动时间");
                c.addProperty("open_time_content", day(OrderRoutes.seconds(s(x, "start_time"))) + " 至 " + day(OrderRoutes.seconds(s(x, "end_time"))));
                c.addProperty("is_conflict_tip", isCoupon(x) ? String.valueOf(i(x, "is_conflict_activity")) : "");
                if (isCoupon(x)) {
                    c.addProperty("coupon_effective_tip", effectiveTip(x));
                    c.addProperty("coupon_order_flow", String.valueOf(i(x, "coupon_order_flow")));
                    c.addProperty("coupon_order_num", String.valueOf(i(x, "coupon_order_num")));
                    c.addProperty("coupon_shop_uv", String.valueOf(i(x, "coupon_shop_uv")));
                }
                all.add(c);
            }
            for (JsonObject x : filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return (menu == null || menu.isEmpty() || "0".equals(menu) || MENU_DISH_ACT.equals(menu)) && inTab(want, x); } })) {
                JsonObject c = new JsonObject();
                c.addProperty("menu_id", MENU_DISH_ACT);
                c.addProperty("menu_name", menuName(st, MENU_DISH_ACT));
                c.addProperty("dish_act_id", s(x, "dish_act_id"));
                c.addProperty("activity_id", s(x, "dish_act_id"));
                c.addProperty("activity_name", s(x, "dish_act_name"));
                created(c, x);
                c.addProperty("create_time", time(s(x, "create_time")));
                c.addProperty("create_user_name", s(x, "create_user_name"));
                c.addProperty("city_shop_string", s(x, "city_shop_string"));
                c.addProperty("dish_total", String.valueOf(a(x, "dish_list").size()));
                c.addProperty("dish_sell_today", s(x, "dish_sell_today") != null ? s(x, "dish_sell_today") : "0");
                c.addProperty("dish_sell_total", s(x, "dish_sell_total") != null ? s(x, "dish_sell_total") : "0");
                c.addProperty("is_all_open_time", i(x, "is_all_open_time"));
                c.addProperty("open_time_title", "活动时段");
                c.addProperty("open_time_content", day(OrderRoutes.seconds(s(x, "start_time"))) + " 至 " + day(OrderRoutes.seconds(s(x, "end_time")))
                        + (i(x, "is_all_open_time") == 1 ? " 全天" : " " + s(x, "open_time") + "-" + s(x, "close_time")));
                all.add(c);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", all.size());
            out.add("marketing_list", Store.page(all, r.intParam("cur_page", 1), 20));
            return out;
        } });
        srv.on("marketing/mobile/gethistorymarketinglist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonArray list = new JsonArray();
            for (JsonElement e : a(st.obj("marketing_menu"), "shop_marketing")) {
                String menu = s(e.getAsJsonObject(), "menu_id");
                int n = filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return menu.equals(s(x, "menu_id")) && state(x) >= 3; } }).size()
                        + (MENU_DISH_ACT.equals(menu) ? filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return state(x) >= 3; } }).size() : 0);
                JsonObject end = new JsonObject();
                end.addProperty("activity_type", menu);
                end.addProperty("name", s(e.getAsJsonObject(), "name"));
                end.addProperty("icon", s(e.getAsJsonObject(), "icon"));
                end.addProperty("num", String.valueOf(n));
                list.add(end);
            }
            JsonObject out = new JsonObject();
            out.add("activity_list", list);
            return out;
        } });
        srv.on("marketing/mobile/getmarketingitems?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            JsonArray types = new JsonArray();
            JsonObject allTypes = new JsonObject();
            allTypes.addProperty("menu_id", "0");
            allTypes.addProperty("name", "全部");
            types.add(allTypes);
            for (JsonElement e : a(st.obj("marketing_menu"), "shop_marketing")) {
                JsonObject t = new JsonObject();
                t.addProperty("menu_id", s(e.getAsJsonObject(), "menu_id"));
                t.addProperty("name", s(e.getAsJsonObject(), "name"));
                types.add(t);
            }
            out.add("type", types);
            JsonArray states = new JsonArray();
            String[] names = {"待生效", "进行中", "已结束"};
            for (int k = 0; k < names.length; k++) {
                JsonObject sObj = new JsonObject();
                sObj.addProperty("state_id", String.valueOf(k));
                sObj.addProperty("name", names[k]);
                states.add(sObj);
            }
            out.add("activity_state", states);
            // the filter's choices: 全部城市 (city -1) first, and in each city 全部门店 (shop -1) before its shops
            JsonArray cities = new JsonArray();
            JsonObject allCities = new JsonObject();
            allCities.addProperty("city_id", "-1");
            allCities.addProperty("city_name", "全部城市");
            cities.add(allCities);
            for (JsonElement e : cityShops(st)) {
                JsonObject allShops = new JsonObject();
                allShops.addProperty("city_id", s(e.getAsJsonObject(), "city_id"));
                allShops.addProperty("shop_id", "-1");
                allShops.addProperty("shop_name", "全部门店");
                JsonArray shops = new JsonArray();
                shops.add(allShops);
                shops.addAll(a(e.getAsJsonObject(), "shop_list"));
                e.getAsJsonObject().add("shop_list", shops);
                cities.add(e);
            }
            out.add("city_shop_list", cities);
            return out;
        } });
        srv.on("marketing/mobile/getcityshoplist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("city_shop_list", cityShops(st));
            return out;
        } });
        srv.on("crm/getactivitybannerlist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return st.obj("banners"); } });

        // Special-price dish actions (DishActInfo / DishActBasicInfo).
        srv.on("marketing/mobile/getdishactlist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            final int history = r.intParam("is_history", 0);
            List<JsonObject> all = filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return (history == 1) == (dishActState(x) >= 3); } });
            for (JsonObject x : all) {
                x.addProperty("dish_act_state", String.valueOf(dishActState(x)));
                x.addProperty("dish_total", String.valueOf(a(x, "dish_list").size()));
            }
            JsonObject out = new JsonObject();
            out.addProperty("cur_page", r.intParam("cur_page", 1));
            out.addProperty("per_page", r.intParam("per_page", 20));
            out.addProperty("total", all.size());
            out.addProperty("create_act_shop_num", 1);
            out.add("city_shop_list", cityShops(st));
            out.add("dishact_list", Store.page(all, r.intParam("cur_page", 1), r.intParam("per_page", 20)));
            return out;
        } });
        srv.on("marketing/mobile/getdishactdata?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = dishAct(st, r.need("dish_act_id")).deepCopy();
            // DishActBasicInfo: the app's states (0 not started, 1 running, 3 stopped early, 4 ended)
            x.addProperty("dish_act_state", String.valueOf(appState(x)));
            x.addProperty("dish_total", String.valueOf(a(x, "dish_list").size()));
            x.addProperty("update_time", s(x, "stopped_time") != null ? s(x, "stopped_time") : s(x, "create_time"));
            x.addProperty("end_user_name", s(x, "end_user_name") != null ? s(x, "end_user_name") : "");
            JsonObject rule = st.obj("dish_act_rules").has("base_rule") ? st.obj("dish_act_rules").getAsJsonObject("base_rule") : new JsonObject();
            x.addProperty("buy_limit_tip", "每单限购" + i(st.obj("dish_act_rules"), "order_limit") + "份");
            x.addProperty("is_conflict_tip", i(rule, "is_conflict") == 0 ? "同享" : "互斥");
            x.addProperty("takeout_tip", i(rule, "takeout_price_type") == 0 ? "按原价计算起送价" : "按优惠价计算起送价");
            x.addProperty("dish_act_desc", s(x, "dish_act_name"));
            x.add("join_city_shop_list", cityShops(st));
            return x;
        } });
        // SpecialEventDetail: one action by dish_act_id, or the actions in the state group the
        // detail was opened with (activity_state "0" waiting, "1" running, "2" the ended list's,
        // "3"/"4" ended).
        srv.on("marketing/mobile/getdishactdetail?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String id = r.opt("dish_act_id");
            String tab = r.opt("activity_state");
            List<JsonObject> acts = id != null && !id.isEmpty() ? java.util.Collections.singletonList(dishAct(st, id))
                    : filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return inTab("0".equals(tab) || "1".equals(tab) ? tab : "2", x); } });
            JsonObject rule = st.obj("dish_act_rules").has("base_rule") ? st.obj("dish_act_rules").getAsJsonObject("base_rule") : null;
            String[] tabNames = {"未开始", "进行中", "已结束"};
            JsonArray list = new JsonArray();
            for (JsonObject x : acts) {
                int t = appState(x) == 0 ? 0 : appState(x) <= 2 ? 1 : 2;
                JsonObject item = new JsonObject();
                item.addProperty("dish_act_id", s(x, "dish_act_id"));
                item.addProperty("start_time", day(OrderRoutes.seconds(s(x, "start_time"))));
                item.addProperty("end_time", day(OrderRoutes.seconds(s(x, "end_time"))));
                item.addProperty("dish_act_state", String.valueOf(t));
                item.addProperty("activity_state_desc", tabNames[t]);
                item.addProperty("dish_num", String.valueOf(a(x, "dish_list").size()));
                item.addProperty("create_time", time(s(x, "create_time")));
                item.addProperty("city_shop_string", s(x, "city_shop_string"));
                item.addProperty("day_sell", s(x, "dish_sell_today") != null ? s(x, "dish_sell_today") : "0");
                item.addProperty("order_num", s(x, "dish_sell_total") != null ? s(x, "dish_sell_total") : "0");
                java.math.BigDecimal liushui = java.math.BigDecimal.ZERO;
                for (JsonElement d : a(x, "dish_list")) {
                    liushui = liushui.add(Store.money(s(d.getAsJsonObject(), "rule_price"))
                            .multiply(Store.money(s(d.getAsJsonObject(), "sell_total"))));
                }
                item.addProperty("order_liushui", liushui.toPlainString());
                item.addProperty("is_all_open_time", String.valueOf(i(x, "is_all_open_time")));
                item.addProperty("open_time", s(x, "open_time"));
                item.addProperty("close_time", s(x, "close_time"));
                item.addProperty("show_base_rule", rule != null ? "1" : "0");
                if (rule != null) {
                    JsonArray texts = new JsonArray();
                    texts.add(i(rule, "takeout_price_type") == 0 ? "按原价计费" : "按优惠价计费");
                    texts.add(i(rule, "is_conflict") == 0 ? "与其他优惠同享" : "与其他优惠互斥");
                    texts.add("用户每天可订" + i(rule, "day_limit_num") + "单");
                    texts.add("每单特价商品可购买" + i(rule, "order_limit_num") + "件");
                    item.add("dish_base_rule", texts);
                }
                item.add("dish_list", a(x, "dish_list"));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        } });
        srv.on("marketing/mobile/offlinedishact?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = dishAct(st, r.need("dish_act_id"));
            if (dishActState(x) >= 3) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "活动已结束");
            }
            x.addProperty("stopped_time", Store.nowSeconds());
            x.addProperty("end_user_name", srv.account(r));
            return null;
        } });
        srv.on("marketing/mobile/updatedishactname?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject x = dishAct(st, r.need("dish_act_id"));
            x.addProperty("dish_act_name", r.need("dish_act_name"));
            return null;
        } });
        // Creating a special-price dish action: limits, the dishes to choose from, the action.
        srv.on("marketing/mobile/createdishact?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("city_shop_list", cityShops(st));
            out.addProperty("order_num_limit", i(st.obj("dish_act_rules"), "order_limit"));
            out.addProperty("dish_num_limit", i(st.obj("dish_act_rules"), "dish_limit"));
            return out;
        } });
        srv.on("marketing/mobile/getcreatedishactinfo?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject rules = st.obj("dish_act_rules");
            JsonObject out = new JsonObject();
            out.add("day_limit_num", limit(i(rules, "day_limit")));
            out.add("order_limit_num", limit(i(rules, "order_limit")));
            out.add("dish_limit_num", limit(i(rules, "dish_limit")));
            out.getAsJsonObject("dish_limit_num").addProperty("name", "每单限购份数");
            out.add("city_shop_list", cityList(st));
            out.addProperty("is_modified", 0);
            // the shop's rule, once its first action has set one
            out.addProperty("is_set_rule", rules.has("base_rule") ? 1 : 0);
            if (rules.has("base_rule")) {
                out.add("dish_base_rule", rules.get("base_rule"));
            }
            out.addProperty("modify_desc", "");
            return out;
        } });
        srv.on("marketing/mobile/checkmodifydishrule?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            boolean running = !filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return state(x) <= 2; } }).isEmpty();
            JsonObject out = new JsonObject();
            out.addProperty("is_modified", running ? 0 : 1);
            out.addProperty("modify_desc", running ? "有进行中的特价活动，暂不能修改规则" : "");
            return out;
        } });
        // CommodityCategoryInfoList / CommodityListInfo: the menu to choose special dishes from.
        srv.on("marketing/mobile/getdishorskucategory?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arr("categories")) {
                String id = s(e.getAsJsonObject(), "dish_category_id");
                JsonObject c = new JsonObject();
                c.addProperty("category_id", id);
                c.addProperty("name", s(e.getAsJsonObject(), "name"));
                c.addProperty("dish_count", String.valueOf(filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return DishRoutes.inCategory(d, id); } }).size()));
                list.add(c);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", list.size());
            out.addProperty("is_show_count", 1);
            out.add("category_list", list);
            return out;
        } });
        srv.on("marketing/mobile/getdishorskulist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String cat = r.need("category_id");
            return choosable(st, filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return DishRoutes.inCategory(d, cat); } }), r.intParam("cur_page", 1));
        } });
        srv.on("marketing/mobile/searchdishorsku?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String key = r.need("search_key");
            return choosable(st, filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return s(d, "name").contains(key); } }), r.intParam("cur_page", 1));
        } });
        srv.on("marketing/mobile/getonedish?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject d = DishRoutes.dish(st, r.need("dish_id"));
            JsonObject out = new JsonObject();
            out.add("dish", commodityInfo(st, d));
            return out;
        } });
        ShopServer.Route createAct = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement e = r.json("parameters");
            if (!e.isJsonObject()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：parameters");
            }
            JsonObject p = e.getAsJsonObject();
            JsonArray dishes = a(p, "dish_list");
            if (dishes.size() == 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请选择特价菜品");
            }
            int maxDishes = i(st.obj("dish_act_rules"), "dish_limit");
            if (maxDishes > 0 && dishes.size() > maxDishes) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "特价菜品最多" + maxDishes + "个");
            }
            long start = OrderRoutes.seconds(s(p, "start_time"));
            long end = OrderRoutes.seconds(s(p, "end_time"));
            if (end <= start) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "结束时间须晚于开始时间");
            }
            JsonArray items = new JsonArray();
            for (JsonElement de : dishes) {
                JsonObject chosen = de.getAsJsonObject();
                JsonObject d = DishRoutes.dish(st, s(chosen, "dish_id"));
                java.math.BigDecimal price = Store.money(s(chosen, "rule_price"));
                if (price.signum() <= 0 || price.compareTo(Store.money(s(d, "price"))) >= 0) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, s(d, "name") + "的特价须低于原价");
                }
                JsonObject item = new JsonObject();
                item.addProperty("dish_id", s(d, "dish_id"));
                item.addProperty("dish_name", s(d, "name"));
                item.addProperty("dish_state", "1");
                item.addProperty("orig_price", s(d, "price"));
                item.addProperty("rule_price", price.toPlainString());
                // the special's daily amount (件/天 in its detail), as the seed's special keeps it
                item.addProperty("stock", s(chosen, "day_stock"));
                item.addProperty("day_stock", s(chosen, "day_stock"));
                item.addProperty("sell_today", "0");
                item.addProperty("sell_total", "0");
                items.add(item);
            }
            if (p.has("dish_base_rule") && p.get("dish_base_rule").isJsonObject()) {
                st.obj("dish_act_rules").add("base_rule", p.get("dish_base_rule"));
            }
            JsonObject act = new JsonObject();
            act.addProperty("dish_act_id", st.newId());
            String name = s(p, "dish_act_name");
            act.addProperty("dish_act_name", name == null || name.isEmpty() ? "特价活动" : name);
            act.addProperty("start_time", String.valueOf(start));
            act.addProperty("end_time", String.valueOf(end));
            act.addProperty("is_all_open_time", String.valueOf(i(p, "is_all_open_time")));
            act.addProperty("open_time", s(p, "open_time"));
            act.addProperty("close_time", s(p, "close_time"));
            act.addProperty("create_time", Store.nowSeconds());
            act.addProperty("create_user_name", srv.account(r));
            act.addProperty("city_shop_string", s(st.obj("shop").getAsJsonObject("info"), "shop_name"));
            act.add("dish_list", items);
            st.arr("dish_acts").add(act);
            JsonObject out = new JsonObject();
            out.addProperty("activity_state", String.valueOf(state(act)));
            out.addProperty("dish_act_id", s(act, "dish_act_id"));
            return out;
        } };
        srv.on("marketing/mobile/createdishactivity?", createAct);
        srv.on("marketing/mobile/createdishactpost?", createAct);

        // Guest seeking: the shop's past customers (distinct phones of valid orders) and the
        // coupons sent to win them back.
        srv.on("marketing?qt=guestseekcustomernum&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = guestPool(st);
            out.addProperty("coupon_amount", s(st.obj("guest_seek"), "coupon_amount_recom"));
            return out;
        } });
        srv.on("marketing?qt=sendcoupon&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject g = st.obj("guest_seek");
            JsonObject out = new JsonObject();
            out.addProperty("total_shop_num", 1);
            out.addProperty("is_support_conflict_coupon", 1);
            out.addProperty("coupon_name", s(g, "coupon_name"));
            // ms, as the form reads it: today from its midnight, so that start + days x 86400 - 1
            // (what the form sends as the end) is the last second of the form's last day
            java.util.Calendar today = java.util.Calendar.getInstance();
            today.set(java.util.Calendar.HOUR_OF_DAY, 0);
            today.set(java.util.Calendar.MINUTE, 0);
            today.set(java.util.Calendar.SECOND, 0);
            today.set(java.util.Calendar.MILLISECOND, 0);
            out.addProperty("coupon_start_time", String.valueOf(today.getTimeInMillis()));
            out.addProperty("coupon_send_recom", s(guestPool(st), "customer_num"));
            out.addProperty("coupon_amount_recom", s(g, "coupon_amount_recom"));
            out.addProperty("coupon_use_recom", s(g, "coupon_use_recom"));
            out.addProperty("coupon_agreement_url", "");
            out.add("city_shop_list", cityShops(st));
            return out;
        } });
        srv.on("marketing?qt=sendcouponpost&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String amount = r.need("coupon_amount");
            String num = r.need("coupon_send_num");
            if (Store.money(amount).signum() <= 0 || !num.matches("\\d+") || Integer.parseInt(num) <= 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写正确的金额和数量");
            }
            int pool = Integer.parseInt(s(guestPool(st), "customer_num"));
            if (Integer.parseInt(num) > pool) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "发放数量不能超过可召回顾客数" + pool);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("guest_seek_name", "召回老顾客");
            sent.addProperty("coupon_name", r.need("coupon_name"));
            sent.addProperty("coupon_amount", amount);
            sent.addProperty("coupon_use_limit", r.opt("coupon_use_limit"));
            sent.addProperty("coupon_send_num", num);
            // the app sends the validity in seconds and shows the report's in milliseconds
            sent.addProperty("coupon_valid_start", String.valueOf(Long.parseLong(r.need("coupon_valid_start")) * 1000));
            sent.addProperty("coupon_valid_end", String.valueOf(Long.parseLong(r.need("coupon_valid_end")) * 1000));
            sent.addProperty("report_state", 0);
            // the report is made once the coupon's validity is over
            sent.addProperty("report_time", day(Long.parseLong(r.need("coupon_valid_end"))));
            st.arr("guest_seek_sent").add(sent);
            return new com.google.gson.JsonPrimitive("发放成功");
        } });
        srv.on("marketing?qt=guestseekreport&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject zero = new JsonObject();
            JsonObject pool = guestPool(st);
            zero.addProperty("customer_num", s(pool, "customer_num"));
            zero.addProperty("customer_liushui", s(pool, "liushui"));
            JsonObject one = new JsonObject();
            one.addProperty("report_num", st.arr("guest_seek_sent").size());
            one.add("report_list", st.arr("guest_seek_sent"));
            JsonObject out = new JsonObject();
            // 0: no report yet (the empty page), 1: the sent coupons' reports
            out.addProperty("shop_type", st.arr("guest_seek_sent").size() > 0 ? 1 : 0);
            out.add("detail_info_zero", zero);
            out.add("detail_info_one", one);
            return out;
        } });
        srv.on("marketing?qt=guestseekplan&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject pool = guestPool(st);
            JsonObject zero = new JsonObject();
            zero.addProperty("customer_num", Integer.parseInt(s(pool, "customer_num")));
            zero.addProperty("customer_liushui", s(pool, "liushui"));
            zero.addProperty("feed_state", st.arr("guest_seek_sent").size() > 0 ? 1 : 0);
            zero.addProperty("feed_succ_num", st.arr("guest_seek_sent").size());
            zero.addProperty("feed_fail_num", 0);
            // the five satellites and the centre of the plan view, from the same customers
            String num = s(pool, "customer_num");
            JsonObject one = new JsonObject();
            one.addProperty("seek_customer", "可召回" + num + "位老顾客");
            one.addProperty("customer_num", Integer.parseInt(num));
            one.add("customer_range", couple("召回范围", "老顾客", "召回范围", num + "位", "曾在本店下单的顾客"));
            one.add("customer_kedan_price", couple("客单价", s(pool, "kedan_price") + "元", "平均客单价", s(pool, "kedan_price") + "元", "老顾客每单平均实付"));
            one.add("order_sum_num", couple("累计下单", s(pool, "order_num") + "单", "累计下单", s(pool, "order_num") + "单", "老顾客在本店的有效订单"));
            one.add("shop_fancy", couple("店铺喜好", "回头客", "店铺喜好", num + "位", "下过单的顾客都可收到券"));
            one.add("bring_income", couple("累计流水", s(pool, "liushui") + "元", "累计流水", s(pool, "liushui") + "元", "老顾客带来的实付金额"));
            JsonObject out = new JsonObject();
            JsonArray sent = st.arr("guest_seek_sent");
            // 1: coupons may be sent; 2: a coupon went out and its report is being made
            out.addProperty("shop_type", sent.size() > 0 ? 2 : 1);
            out.add("detail_info_zero", zero);
            out.add("detail_info_one", one);
            if (sent.size() > 0) {
                JsonObject two = sent.get(sent.size() - 1).getAsJsonObject().deepCopy();
                two.addProperty("is_mutex", 0);
                two.addProperty("send_shop_desc", s(st.obj("shop").getAsJsonObject("info"), "shop_name"));
                two.add("city_shop_list", cityShops(st));
                two.addProperty("guest_seek_new_num", two.get("coupon_send_num").getAsString());
                two.addProperty("guest_seek_next", "报告生成后可再次发券");
                out.add("detail_info_two", two);
            }
            return out;
        } });
        srv.on("marketing?qt=guestseekfeedback&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject f = new JsonObject();
            f.addProperty("type", r.need("type"));
            f.addProperty("time", Store.now());
            st.arr("guest_seek_feedback").add(f);
            return new com.google.gson.JsonPrimitive("感谢反馈");
        } });

        // MarketingAnalysis: the spend on the shop's actions over the last 7 and 30 days (the
        // screen's two tabs), the takings beside it, each action's use and what to run next.
        srv.on("marketing?qt=getmktanalysis&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            long now = System.currentTimeMillis() / 1000;
            JsonArray reports = new JsonArray();
            for (int days : new int[]{7, 30}) {
                reports.add(mktReport(st, days, now));
            }
            JsonArray explain = new JsonArray();
            String[][] words = {{"营销投入", "统计期内店铺活动中由商户承担的优惠金额"}, {"营销收益", "统计期内有效订单的顾客实付金额"}};
            for (String[] w : words) {
                JsonObject e = new JsonObject();
                e.addProperty("name", w[0]);
                e.addProperty("content", w[1]);
                explain.add(e);
            }
            JsonObject out = new JsonObject();
            out.add("marketing_report", reports);
            out.add("explaination", explain);
            return out;
        } });

        // the app's dish states: 1 on sale, 3 paused
        srv.on("marketing/mobile/stopdish?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return dishState(st, r, "3"); } });
        srv.on("marketing/mobile/recoverdish?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return dishState(st, r, "1"); } });
    }

    static JsonObject mktReport(Store st, int days, long now) {
        long from = now - days * 86400L;
        JsonArray invested = new JsonArray();
        JsonArray details = new JsonArray();
        java.math.BigDecimal spend = java.math.BigDecimal.ZERO;
        for (JsonObject act : filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return OrderRoutes.seconds(s(x, "end_time")) >= from; } })) {
            java.math.BigDecimal used = Store.money(s(act, "coupon_amount")).multiply(java.math.BigDecimal.valueOf(i(act, "coupon_stock_use")));
            spend = spend.add(used);
            JsonObject d = new JsonObject();
            d.addProperty("name", s(act, "activity_name"));
            d.addProperty("content", "¥" + used.toPlainString());
            // a 满减 action's rule is in its rule list, a coupon's in its tip
            String tip = s(act, "coupon_tip") != null ? s(act, "coupon_tip") : s(a(act, "rule_list").get(0).getAsJsonObject(), "rule_desc");
            d.addProperty("sub_content", tip);
            invested.add(d);
            JsonObject word = new JsonObject();
            // the highlight is a part of the line it colours
            word.addProperty("part1", "已使用" + i(act, "coupon_stock_use") + "张");
            word.addProperty("part1_hl", String.valueOf(i(act, "coupon_stock_use")));
            word.addProperty("part2", "投入¥" + used.toPlainString());
            word.addProperty("part2_hl", used.toPlainString());
            JsonObject data = new JsonObject();
            data.addProperty("content", "领取" + i(act, "coupon_stock_recieve") + "张");
            data.addProperty("content_hl", String.valueOf(i(act, "coupon_stock_recieve")));
            JsonObject desc = new JsonObject();
            desc.addProperty("name", "建议");
            desc.addProperty("content", tip);
            JsonObject suggest = new JsonObject();
            suggest.add("data", new JsonArray());
            suggest.getAsJsonArray("data").add(data);
            suggest.add("desc", desc);
            JsonObject info = new JsonObject();
            info.addProperty("title", s(act, "activity_name"));
            info.add("word", new JsonArray());
            info.getAsJsonArray("word").add(word);
            info.add("suggest", suggest);
            details.add(info);
        }
        JsonObject takings = ShopRoutes.takings(st, "近" + days + "日", from, now + 1);
        JsonObject invest = new JsonObject();
        invest.addProperty("title", "营销投入");
        invest.addProperty("desc", "活动优惠中商户承担");
        invest.addProperty("invest_total", spend.toPlainString());
        invest.add("activity_detail", invested);
        JsonObject benefit = new JsonObject();
        benefit.addProperty("title", "营销收益");
        benefit.addProperty("desc", "有效订单实付");
        benefit.addProperty("total_income", s(takings, "income"));
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("col_1", "有效订单");
        row.addProperty("col_2", s(takings, "orderNum") + "单");
        rows.add(row);
        benefit.add("benefit_detail", rows);
        String period = day(from) + " 至 " + day(now);
        JsonObject overview = new JsonObject();
        overview.addProperty("title", "近" + days + "日营销概况");
        overview.addProperty("date", period);
        overview.add("invest", invest);
        overview.add("benefit", benefit);
        JsonObject detail = new JsonObject();
        detail.addProperty("title", "活动效果");
        detail.addProperty("date", period);
        detail.add("list", details);
        JsonArray reco = new JsonArray();
        for (JsonElement e : a(st.obj("marketing_menu"), "shop_marketing")) {
            String menu = s(e.getAsJsonObject(), "menu_id");
            boolean running = !filter(st.arr("activities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return menu.equals(s(x, "menu_id")) && state(x) <= 2; } }).isEmpty()
                    || (MENU_DISH_ACT.equals(menu) && !filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return state(x) <= 2; } }).isEmpty());
            if (!running) {
                JsonObject one = new JsonObject();
                one.addProperty("title", s(e.getAsJsonObject(), "name"));
                one.addProperty("desc", s(e.getAsJsonObject(), "content"));
                reco.add(one);
            }
        }
        JsonObject recommend = new JsonObject();
        recommend.addProperty("title", "推荐活动");
        recommend.add("list", reco);
        JsonObject report = new JsonObject();
        report.addProperty("tab_content", "近" + days + "日");
        report.add("mktanalysis_overview", overview);
        report.add("mktanalysis_detail", detail);
        report.add("mktanalysis_reco", recommend);
        return report;
    }

    private static JsonElement stop(Store st, ShopServer.Req r, ShopServer srv) {
        JsonObject act = activity(st, r.need("activity_id"));
        if (state(act) >= 3) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "活动已结束");
        }
        act.addProperty("stopped_time", Store.nowSeconds());
        act.addProperty("update_time", Store.now());
        act.addProperty("oper_name", srv.account(r));
        withState(act);
        return null;
    }

    static String menuName(Store st, String menu) {
        JsonObject m = find(a(st.obj("marketing_menu"), "shop_marketing"), "menu_id", menu);
        return m == null ? "" : s(m, "name");
    }

    static int dishActState(JsonObject x) {
        return state(x);
    }

    private static JsonObject dishAct(Store st, String id) {
        JsonObject x = find(st.arr("dish_acts"), "dish_act_id", id);
        if (x == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "活动不存在");
        }
        return x;
    }

    private static JsonElement dishState(Store st, ShopServer.Req r, String state) {
        JsonObject x = dishAct(st, r.need("dish_act_id"));
        JsonObject d = find(a(x, "dish_list"), "dish_id", r.need("dish_id"));
        if (d == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "活动中没有该菜品");
        }
        d.addProperty("dish_state", state);
        return null;
    }

    static JsonObject limit(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("max", n);
        o.addProperty("min", 1);
        return o;
    }

    /** CommodityInfo of a dish for the special-price chooser (disabled when already in a running action). */
    static JsonObject commodityInfo(Store st, JsonObject d) {
        String id = s(d, "dish_id");
        boolean inAct = false;
        for (JsonObject act : filter(st.arr("dish_acts"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return state(x) <= 2; } })) {
            if (find(a(act, "dish_list"), "dish_id", id) != null) {
                inAct = true;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("dish_id", id);
        c.addProperty("dish_name", s(d, "name"));
        c.addProperty("orig_price", s(d, "price"));
        c.addProperty("left_num", s(d, "left_num"));
        c.addProperty("is_disabled", inAct ? 1 : 0);
        c.addProperty("disabled_reason", inAct ? "已参加特价活动" : "");
        return c;
    }

    static JsonObject choosable(Store st, List<JsonObject> dishes, int page) {
        List<JsonObject> infos = new java.util.ArrayList<JsonObject>();
        for (JsonObject d : dishes) {
            infos.add(commodityInfo(st, d));
        }
        JsonObject out = new JsonObject();
        out.addProperty("cur_page", page);
        out.addProperty("per_page", 20);
        out.addProperty("total", infos.size());
        out.add("list", Store.page(infos, page, 20));
        return out;
    }

    /** Distinct customers of valid orders, their spend and average order. */
    static JsonObject guestPool(Store st) {
        java.util.Set<String> phones = new java.util.HashSet<String>();
        java.math.BigDecimal spend = java.math.BigDecimal.ZERO;
        int n = 0;
        for (JsonObject x : filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return !"10".equals(OrderRoutes.status(x)); } })) {
            phones.add(s(OrderRoutes.basic(x), "user_phone"));
            spend = spend.add(Store.money(s(Store.o(x, "order_total"), "customer_price")));
            n++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("customer_num", String.valueOf(phones.size()));
        out.addProperty("liushui", spend.toPlainString());
        out.addProperty("order_num", String.valueOf(n));
        out.addProperty("kedan_price", n == 0 ? "0" : spend.divide(java.math.BigDecimal.valueOf(n), 1, java.math.RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    /** One satellite of the guest-seek plan: its two-line title and the three lines it opens. */
    static JsonObject couple(String first, String second, String top, String middle, String bottom) {
        JsonObject title = new JsonObject();
        title.addProperty("first", first);
        title.addProperty("second", second);
        JsonObject extend = new JsonObject();
        extend.addProperty("first", top);
        extend.addProperty("second", middle);
        extend.addProperty("third", bottom);
        JsonObject out = new JsonObject();
        out.add("title", title);
        out.add("title_extend", extend);
        return out;
    }

    /** The shop as the one city/shop entry marketing screens list (City with shop_list). */
    static JsonArray cityShops(Store st) {
        JsonObject info = st.obj("shop").getAsJsonObject("info");
        JsonObject shop = new JsonObject();
        shop.addProperty("city_id", s(info, "city_id"));
        shop.addProperty("city_name", s(info, "city_name"));
        shop.addProperty("shop_id", s(info, "shop_id"));
        shop.addProperty("shop_name", s(info, "shop_name"));
        shop.addProperty("is_support_activity", 1);
        JsonArray shops = new JsonArray();
        shops.add(shop);
        JsonObject city = new JsonObject();
        city.addProperty("city_id", s(info, "city_id"));
        city.addProperty("city_name", s(info, "city_name"));
        city.addProperty("shop_total", 1);
        city.add("shop_list", shops);
        JsonArray out = new JsonArray();
        out.add(city);
        return out;
    }

    static JsonObject cityList(Store st) {
        JsonObject out = new JsonObject();
        out.addProperty("city_total", 1);
        out.addProperty("whole_shop_total", 1);
        out.add("city_list", cityShops(st));
        return out;
    }

    static JsonObject suggest(Store st, String type) {
        JsonObject out = new JsonObject();
        out.add("newuser", cityList(st));
        out.add("manfan", cityList(st));
        out.add("zhiling", cityList(st));
        out.add("intelligent", cityList(st));
        out.add("limit_tip_list", st.obj("coupon_limits").deepCopy());
        out.addProperty("activity_name", s(st.obj("shop").getAsJsonObject("info"), "shop_name") + "代金券");
        out.addProperty("coupon_type_name", "2".equals(type) ? "满返券" : "店铺代金券");
        out.addProperty("is_support_conflict_coupon", 1);
        return out;
    }
}
