/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import static backend.Store.a;
import static backend.Store.child;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.o;
import static backend.Store.s;

/**
 * Stands in for the shop back end's shop area: sign-in check, shop init and info, open status and
 * settings, announcement, messages and notices, reviews, and the log/bind/upgrade calls the app
 * makes in the background. Part of {@link ShopServer}.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        // ShopInfo: who is signed in and for which shop. A shop not yet
        // online (sysStatus 1, self check-in) gets 1111, a weak password 9999 (ApiConfig).
        srv.on("crm/mobile/account/checkloginv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            if ("1".equals(s(o(st.obj("shop").getAsJsonObject("detail"), "shopBasic"), "sysStatus"))) {
                throw new ShopServer.ApiError(1111, "店铺尚未上线");
            }
            if (!PassRoutes.strong(s(PassRoutes.account(st), "password"))) {
                throw new ShopServer.ApiError(9999, PassRoutes.STRONG_RULE);
            }
            return shopInfo(srv, st, r);
        } });
        srv.on("crm/getselfcheckinshopinfo?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return shopInfo(srv, st, r); } });
        // OrderOptionReason: the reason lists, with the md5 of their content.
        srv.on("crm/mobile/shop/shopinitv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            JsonObject element = st.obj("order_options");
            out.add("element", element);
            out.addProperty("md5", Store.md5(element.toString()));
            return out;
        } });
        // ShopInfoDetail with shopMd5 over its content.
        srv.on("crm/mobile/shop/getshopinfov1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject detail = shopDetail(st);
            // the contract's page (the shop settings' 合同信息 row opens it)
            child(detail, "constract").addProperty("url", "http://" + r.host + "/crm?qt=shopcontract");
            // the changed contract the shop is asked to agree to (同意并确认) while display is on
            child(child(detail, "constract"), "change_subject").addProperty("url", "http://" + r.host + "/crm?qt=shopcontract");
            // the me tab's rating row: the merchant level page's grade
            detail.add("shopGrade", srv.answer("crm/mobile/shop/gradev1?", r).getAsJsonObject().get("grade_info"));
            detail.remove("shopMd5");
            detail.addProperty("shopMd5", Store.md5(detail.toString()));
            return detail;
        } });
        srv.onPage("crm?qt=shopcontract", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject basic = o(st.obj("shop").getAsJsonObject("detail"), "shopBasic");
            return new com.google.gson.JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>合同信息</title></head><body><h3>合同信息</h3><p>签约主体："
                    + s(st.obj("account_info"), "account_name") + "</p><p>签约门店：" + s(basic, "name") + "（" + s(basic, "address")
                    + "）</p><p>业务经理：" + s(basic, "BDname") + " " + s(basic, "BDphone") + "</p></body></html>");
        } });
        srv.on("crm/mobile/shop/supplierinfov1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject sup = st.obj("shop").getAsJsonObject("supplier").deepCopy();
            sup.addProperty("supplierMd5", Store.md5(sup.toString()));
            return sup;
        } });
        srv.on("crm/mobile/shop/modifyshopstatusv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String status = r.need("status");
            if (!status.matches("[123]")) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：status");
            }
            child(st.obj("shop").getAsJsonObject("detail"), "shopBasic").addProperty("serv_status", status);
            return null;
        } });
        srv.on("crm/mobile/shop/updateshopv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject trade = child(st.obj("shop").getAsJsonObject("detail"), "shopTrade");
            boolean changed = false;
            String[][] global = {
                    {"takeout_phone", "takeoutPhone"}, {"takeout_open_time", "takeoutOpenTime"},
                    {"takeout_dispatch_time", "takeoutDispatchTime"}, {"advance_order_time", "advanceOrderTime"},
                    {"advance_need_orderday", "advanceNeedOrderDay"}, {"advance_orderday", "advanceOrderDay"},
                    {"non_businesshours_booking", "nonBusinesshoursBooking"}, {"is_support_card", "isSupportCard"},
                    {"takeout_box_price", "takeoutBoxPrice"}};
            for (String[] g : global) {
                String v = r.opt(g[0]);
                if (v != null && g[0].endsWith("_time") && g[0].startsWith("takeout_") && ranges(v) == null) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "时间段有误：开始时间须早于结束时间，且时间段不能重叠");
                }
            }
            for (String[] g : global) {
                String v = r.opt(g[0]);
                if (v != null) {
                    child(trade, g[1]).addProperty("value", v);
                    changed = true;
                }
            }
            if (r.opt("ivr_phone") != null) {
                trade.addProperty("ivr_phone", r.opt("ivr_phone"));
                changed = true;
            }
            if (r.opt("auto_confirm_order") != null) {
                st.obj("shop").addProperty("auto_confirm_order", r.opt("auto_confirm_order"));
                changed = true;
            }
            if (!changed) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：没有要修改的内容");
            }
            return null;
        } });

        // Announcement (ShopNotice), shop and supplier share it.
        ShopServer.Route notice = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return st.obj("shop").getAsJsonObject("notice"); } };
        srv.on("crm/mobile/announcement/shopannouncementv1?", notice);
        srv.on("crm/mobile/announcement/supplierannouncementv1?", notice);
        ShopServer.Route saveNotice = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String content = r.need("content");
            if (content.length() > 300) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "公告不能超过300字");
            }
            JsonObject n = st.obj("shop").getAsJsonObject("notice");
            n.addProperty("content", content);
            n.addProperty("announce_time", Store.now());
            return null;
        } };
        srv.on("crm/mobile/announcement/saveshopannouncementv1?", saveNotice);
        srv.on("crm/mobile/announcement/savesupplierannouncementv1?", saveNotice);

        // Messages: MessageCategoryList {business, system}, each a page of MessageInfo.
        srv.on("crm/mobile/main/getshopnotice?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            int page = r.intParam("pageno", 1);
            int size = r.intParam("pagesize", 20);
            JsonObject out = new JsonObject();
            out.add("business", category(st, "business", 1, page, size));
            out.add("system", category(st, "system", 2, page, size));
            return out;
        } });
        srv.on("crm/mobile/shop/checkshopnoticev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.addProperty("new_notice", filter(st.arr("messages"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return !"1".equals(s(m, "is_read")); } }).size());
            return out;
        } });
        srv.on("crm/mobile/main/shopmessageallread?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            for (JsonElement m : st.arr("messages")) {
                m.getAsJsonObject().addProperty("is_read", "1");
            }
            return null;
        } });
        // A message's page (the CRM web host + the message's url): shows it and marks it read.
        srv.onPage("crm?qt=shopmessagedetail", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject m = find(st.arr("messages"), "mid", r.need("mid"));
            if (m == null) {
                return new com.google.gson.JsonPrimitive("<html><body>消息不存在</body></html>");
            }
            m.addProperty("is_read", "1");
            return new com.google.gson.JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + s(m, "title")
                    + "</title></head><body><h3>" + s(m, "title") + "</h3><p>" + s(m, "content") + "</p><p>"
                    + s(m, "publish_time") + "</p></body></html>");
        } });
        // 帮助与反馈 (NetInterface.getWEB_URL_HELPANDFEEDBACK): the feedback categories, with a link to
        // the help list, which shows each question and its answer; type passes on as the app sent it.
        srv.onPage("crm/feedbackcategorylist", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>意见反馈</title></head><body><h3>请选择反馈类型</h3><ul>");
            for (JsonElement c : st.arr("feedback_categories")) {
                html.append("<li id=\"").append(s(c.getAsJsonObject(), "id")).append("\">").append(s(c.getAsJsonObject(), "name")).append("</li>");
            }
            String type = r.opt("type") == null ? "" : "?type=" + r.opt("type");
            return new com.google.gson.JsonPrimitive(html.append("</ul><p><a href=\"/crm/getshophelplist").append(type)
                    .append("\">常见问题</a></p></body></html>").toString());
        } });
        srv.onPage("crm/getshophelplist", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>帮助&amp;反馈</title></head><body><h3>常见问题</h3>");
            for (JsonElement h : st.arr("help")) {
                html.append("<h4 id=\"").append(s(h.getAsJsonObject(), "id")).append("\">").append(s(h.getAsJsonObject(), "question"))
                        .append("</h4><p>").append(s(h.getAsJsonObject(), "answer")).append("</p>");
            }
            return new com.google.gson.JsonPrimitive(html.append("</body></html>").toString());
        } });
        // The marketing host's pages (NetInterface's marketing/getwebview links: the marketing
        // agreements, the part refund rule, the picture tip), by the path and from they name.
        srv.onPage("marketing/getwebview", new ShopServer.Route() {
            @Override
            public JsonElement handle(ShopServer.Req r) {
                for (JsonElement e : st.arr("web_pages")) {
                    JsonObject p = e.getAsJsonObject();
                    if (s(p, "path").equals(r.opt("path")) && (s(p, "from") == null || s(p, "from").equals(r.opt("from")))) {
                        return new com.google.gson.JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + s(p, "title")
                                + "</title></head><body><h3>" + s(p, "title") + "</h3><p>" + s(p, "content") + "</p></body></html>");
                    }
                }
                return new com.google.gson.JsonPrimitive("<html><body>页面不存在</body></html>");
            }
        });
        srv.on("crm/getshopmessagenoticelist?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("message_list", Store.toArray(filter(st.arr("notices"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject n) { return !"1".equals(s(n, "closed")); } })));
            return out;
        } });
        srv.on("crm/messagedialoguestatistic?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String type = r.need("message_type");
            for (JsonObject n : filter(st.arr("notices"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject n) { return type.equals(s(n, "message_type")); } })) {
                if ("1".equals(r.opt("close"))) {
                    n.addProperty("closed", "1");
                }
            }
            return null;
        } });

        // Reviews: UserEvaluateResultList / UserEvaluateDataList, counts computed from the list.
        srv.on("crm/mobile/shop/getcommentlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return reviews(st, r); } });
        srv.on("crm/mobile/shop/addshopreplyv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject c = find(st.arr("reviews"), "comment_id", r.need("comment_id"));
            if (c == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "评论不存在");
            }
            String content = r.need("content");
            JsonObject reply = new JsonObject();
            reply.addProperty("content", content);
            reply.addProperty("create_time", Store.now());
            c.add("shop_reply", reply);
            c.addProperty("comment_status", 1);
            c.addProperty("is_replyed", "1");
            return null;
        } });
        srv.on("crm/mobile/shop/updatecommenttopstatusv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject c = find(st.arr("reviews"), "comment_id", r.need("comment_id"));
            if (c == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "评论不存在");
            }
            c.addProperty("is_top", r.need("status"));
            c.addProperty("top_time", Store.nowSeconds());
            return null;
        } });

        // Counts for the order notice bar (OrderNotice), computed from the orders.
        srv.on("crm/mobile/main/ordernoticev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonArray orders = st.arr("orders");
            JsonObject out = new JsonObject();
            int remind = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return a(o(x, "order_basic"), "remind_list").size() > 0
                    && !"1".equals(s(o(x, "order_basic"), "remind_replied")); } }).size();
            int refund = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(s(o(x, "part_refund_info"), "status")); } }).size();
            int cancel = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return i(o(x, "order_basic"), "apply_cancel_status") == 1; } }).size();
            int reserve = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(s(o(x, "order_basic"), "is_advance_order"))
                    && "5".equals(s(o(x, "order_basic"), "status")); } }).size();
            out.addProperty("remind_count", remind);
            out.addProperty("part_refund_count", refund);
            // the cancel-apply tab reads overtime_cancel_count; the special-cancel tab (reason 24) the other
            int special = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "24".equals(s(o(x, "order_basic"), "cancel_reason_status")); } }).size();
            int switchSelf = filter(orders, new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(s(o(o(x, "order_basic"), "zhongbao_logistics_delivery"), "is_switch_self"))
                    && "0".equals(s(o(o(x, "order_basic"), "zhongbao_logistics_delivery"), "shop_confirm_status")); } }).size();
            out.addProperty("special_cancelorder_num", special);
            out.addProperty("reserve_order_count", reserve);
            out.addProperty("overtime_cancel_count", cancel);
            out.addProperty("switchself_count", switchSelf);
            out.addProperty("total_remind_num", remind + refund + cancel + reserve + special + switchSelf);
            return out;
        } });

        // DeliveryRegion: the shop's delivery areas (distributions).
        srv.on("crm/mobile/shop/getdeliverregionv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = st.obj("delivery").deepCopy();
            out.addProperty("totalArea", String.format(java.util.Locale.US, "%.2f", area(a(out, "distributions"))));
            return out;
        } });
        srv.on("crm/mobile/shop/deletedeliverregionv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject reg = find(a(st.obj("delivery"), "distributions"), "deliver_region_id", r.need("deliver_region_id"));
            if (reg == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "配送范围不存在");
            }
            Store.remove(a(st.obj("delivery"), "distributions"), reg);
            return null;
        } });
        // A region the shop has saved carries its id (the app adds a region without one and
        // updates one with it); an add of a saved region is refused, as is an update of none.
        ShopServer.Route addRegion = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            if (find(a(st.obj("delivery"), "distributions"), "deliver_region_id", r.opt("deliver_region_id")) != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "配送范围已存在，请修改该配送范围");
            }
            JsonObject reg = new JsonObject();
            String id = st.newId();
            reg.addProperty("deliver_region_id", id);
            reg.addProperty("id", id);
            reg.addProperty("create_time", Store.now().substring(0, 10));
            saveRegion(reg, r);
            a(st.obj("delivery"), "distributions").add(reg);
            return null;
        } };
        ShopServer.Route updateRegion = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject reg = find(a(st.obj("delivery"), "distributions"), "deliver_region_id", r.need("deliver_region_id"));
            if (reg == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "配送范围不存在");
            }
            return saveRegion(reg, r);
        } };
        srv.on("crm/mobile/shop/adddeliverregionv1?", addRegion);
        srv.on("crm/mobile/shop/updatedeliverregionv1?", updateRegion);

        // Feedback the shop sends: kept with the shop.
        srv.on("crm/mobile/shop/shopuserfeedbackv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject f = new JsonObject();
            f.addProperty("type", r.need("type"));
            f.addProperty("desctext", r.need("desctext"));
            f.addProperty("create_time", Store.now());
            st.arr("feedback").add(f);
            return null;
        } });
        srv.on("crm/mobile/main/appbindv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject bind = st.obj("push_bind");
            bind.addProperty("channel_id", r.need("channel_id"));
            bind.addProperty("user_id", r.opt("user_id"));
            return null;
        } });

        // Background calls: accepted and counted; nothing for the app to show.
        for (String p : new String[]{"data/collect?", "data/main/onlinecollect?", "data/main/offlinecollect?",
                "data/main/logupload?", "data/main/pushlog?", "data/main/networklog?", "crm/main/accesslogpost?",
                "crm/mobile/common/clientinfov1?"}) {
            srv.onOpen(p, new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
                JsonObject logs = st.obj("logs");
                String k = r.key;
                logs.addProperty(k, (logs.has(k) ? logs.get(k).getAsInt() : 0) + 1);
                // the log uploads are answered with the switches (SwitchFromCloud), as data/main/upload
                return k.endsWith("/logupload") || k.endsWith("/networklog") ? st.obj("switches") : null;
            } });
        }
        // SwitchFromCloud: upload switches from the seed.
        srv.onOpen("data/main/upload?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return st.obj("switches"); } });
        // The order poll (Notice): what is new since the last poll. notify_no 2 (ApiConfig
        // NOTIFY_NO_NORMAL) with a ring when new orders arrived, else 0 (NOTIFY_NO_NULL).
        srv.on("order/notice?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            List<JsonObject> fresh = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(OrderRoutes.status(x)); } });
            StringBuilder ids = new StringBuilder();
            for (JsonObject x : fresh) {
                ids.append(s(OrderRoutes.basic(x), "order_id")).append(',');
            }
            JsonObject poll = st.obj("poll");
            String last = s(poll, "new_orders");
            boolean arrived = false;
            for (String id : ids.toString().split(",")) {
                if (!id.isEmpty() && (last == null || !("," + last).contains("," + id + ","))) {
                    arrived = true;
                }
            }
            poll.addProperty("new_orders", ids.toString());
            JsonObject out = new JsonObject();
            out.addProperty("notify_no", arrived ? 2 : 0);
            out.addProperty("notify_message", arrived ? "您有新的订单" : "");
            out.addProperty("is_ring", arrived);
            out.addProperty("order_count", fresh.size());
            out.addProperty("user_part_refund_count",
                    filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "1".equals(s(o(x, "part_refund_info"), "status")); } }).size());
            out.addProperty("message_notice", filter(st.arr("messages"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return !"1".equals(s(m, "is_read")); } }).size());
            // as the order notice bar counts them
            JsonObject counts = srv.answer("crm/mobile/main/ordernoticev1?", r).getAsJsonObject();
            out.add("switchself_count", counts.get("switchself_count"));
            out.add("overtime_cancel_count", counts.get("overtime_cancel_count"));
            out.addProperty("timestamp", Store.nowSeconds());
            out.add("switches", o(st.obj("switches"), "switches"));
            return out;
        } });

        // StoreOperateInfo: the shop's menu, today's / yesterday's / last week's orders, their help texts and page.
        srv.on("crm/mobile/shop/getmenulistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("myMenuList", st.arr("store_menu"));
            long today = today();
            long now = System.currentTimeMillis() / 1000;
            JsonObject trade = new JsonObject();
            trade.add("today", takings(st, "今日", today, now + 1));
            trade.add("yesterday", takings(st, "昨日", today - 86400, today));
            trade.add("lastweek", takings(st, "近7日", today - 7 * 86400, today));
            JsonObject desc = new JsonObject();
            desc.addProperty("income_and_cost", "收入：有效订单的商户实收之和；支出：顾客实付与商户实收之差。");
            desc.addProperty("lost_customers", "流失顾客：近7日下过单、昨日起没有再下单的顾客。");
            trade.add("desc", desc);
            trade.addProperty("lost_customers", "昨日流失顾客 " + lostCustomers(st, today) + " 人");
            trade.addProperty("url", "shopkeeper://native?pageName=accountStatement");
            out.add("orderTransaction", trade);
            out.addProperty("menuMd5", Store.md5(out.toString()));
            return out;
        } });
        // FirstPageDatas: yesterday's takings, the unread messages and the feed cards of the seed.
        srv.on("crm/mobile/shop/getfeedlistnewv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject feed = new JsonObject();
            JsonArray top = new JsonArray();
            JsonArray cards = new JsonArray();
            for (JsonObject card : filter(st.arr("feeds"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return !"1".equals(s(c, "disliked")); } })) {
                ("1".equals(s(card, "is_top")) ? top : cards).add(card);
            }
            long today = today();
            JsonObject brief = takings(st, "昨日", today - 86400, today);
            JsonObject data = new JsonObject();
            data.addProperty("index_id", "brief");
            data.addProperty("feed_type", 1);
            data.addProperty("title", "昨日营业");
            JsonObject detail = new JsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("sub_title", "昨日营业");
            b.addProperty("order_num", s(brief, "orderNum"));
            b.addProperty("income", s(brief, "income"));
            JsonObject before = takings(st, "前日", today - 2 * 86400, today - 86400);
            b.addProperty("diff_the_day_before", String.valueOf(Integer.parseInt(s(brief, "orderNum")) - Integer.parseInt(s(before, "orderNum"))));
            b.addProperty("data_valid", 1);
            detail.add("brief", b);
            data.add("detail", detail);
            // pinned cards first (置顶: 本条内容将始终在列表的第一个位置展示), then 昨日营业 and the rest in their order
            JsonArray all = new JsonArray();
            all.addAll(top);
            all.add(data);
            all.addAll(cards);
            feed.add("feed_list", all);
            feed.add("online_zhuanqian_list", new JsonArray());
            JsonArray unread = new JsonArray();
            for (JsonObject m : filter(st.arr("messages"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return !"1".equals(s(m, "is_read")); } })) {
                JsonObject u = new JsonObject();
                u.addProperty("mid", s(m, "mid"));
                u.addProperty("title", s(m, "title"));
                u.addProperty("content", s(m, "content"));
                unread.add(u);
            }
            feed.add("unread_message_list", unread);
            JsonObject out = new JsonObject();
            out.add("feed", feed);
            out.addProperty("feed_md5", Store.md5(feed.toString()));
            return out;
        } });
        srv.on("crm/mobile/shop/setfeedtopv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject card = find(st.arr("feeds"), "feed_stat_id", r.need("feed_stat_id"));
            if (card == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "卡片不存在");
            }
            card.addProperty("is_top", "1".equals(r.need("operation")) ? 1 : 0);
            return null;
        } });
        srv.on("crm/mobile/shop/setfeeddislikev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject card = find(st.arr("feeds"), "feed_stat_id", r.need("feed_stat_id"));
            if (card == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "卡片不存在");
            }
            card.addProperty("disliked", "1".equals(r.need("operation")) ? "1" : "0");
            return null;
        } });
        // MerchantGrade from the reviews: score is the share of good (4-5) reviews; each 9 points
        // is a level (LV1-LV12, read as a number), assessed on the 1st of each month (GMT+8).
        srv.on("crm/mobile/shop/gradev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonArray all = st.arr("reviews");
            int good = filter(all, new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return i(c, "score") >= 4; } }).size();
            int bad = filter(all, new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return i(c, "score") <= 2; } }).size();
            int rate = all.size() == 0 ? 0 : good * 100 / all.size();
            int level = Math.min(12, 1 + rate / 9);
            JsonObject grade = new JsonObject();
            grade.addProperty("shop_name", s(st.obj("shop").getAsJsonObject("info"), "shop_name"));
            grade.addProperty("score", String.valueOf(rate));
            grade.addProperty("recent_90_score_rate", rate + "%");
            grade.addProperty("recent_90_score_rate_desc", "近90天共" + all.size() + "条评价，其中好评" + good + "条");
            grade.addProperty("level", String.valueOf(level));
            grade.addProperty("title", new String[]{"星级商户", "高级商户", "钻石商户", "皇冠商户"}[(level - 1) / 3]);
            JsonObject inc = new JsonObject();
            inc.addProperty("good_comment_count", String.valueOf(good));
            inc.addProperty("mid_comment_count", String.valueOf(all.size() - good - bad));
            inc.addProperty("bad_comment_count", String.valueOf(bad));
            // the points to the next level, and the good reviews that would bring them
            int next = level * 9;
            int more = level == 12 ? 0 : Math.max(1, (next * all.size() - 100 * good + (100 - next) - 1) / (100 - next));
            inc.addProperty("score_to_grade", String.valueOf(level == 12 ? 0 : next - rate));
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("GMT+8"));
            inc.addProperty("day_to_grade", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today,
                    today.withDayOfMonth(1).plusMonths(1))));
            JsonObject incDesc = new JsonObject();
            incDesc.addProperty("scores_desc", level == 12 ? "已是最高等级，请继续保持"
                    : "再获得" + more + "条好评可升至LV" + (level + 1));
            JsonObject order = new JsonObject();
            int invalid = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return "10".equals(OrderRoutes.status(x)); } }).size();
            order.addProperty("invalid_count", String.valueOf(invalid));
            order.addProperty("invalid_rate", (st.arr("orders").size() == 0 ? 0 : invalid * 100 / st.arr("orders").size()) + "%");
            JsonObject out = new JsonObject();
            out.add("grade_info", grade);
            out.add("inc_scores", inc);
            out.add("inc_scores_desc", incDesc);
            out.add("order", order);
            out.add("links", new JsonObject());
            return out;
        } });
        srv.on("crm/mobile/shop/getshareinfov1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject info = st.obj("shop").getAsJsonObject("info");
            JsonObject out = new JsonObject();
            out.addProperty("title", s(info, "shop_name"));
            out.addProperty("desc", s(st.obj("shop").getAsJsonObject("notice"), "content"));
            out.addProperty("qrCodeUrl", "http://" + r.host + "/qr/shop/" + s(info, "shop_id"));
            out.addProperty("qrCodeNewUrl", "http://" + r.host + "/qr/shop/" + s(info, "shop_id"));
            out.addProperty("thumbUrl", "");
            out.addProperty("iconUrl", "");
            return out;
        } });
        // ThirdServiceInfo: each service opens its page (below) in the app's web view.
        srv.on("crm/mobile/shop/thirdservicev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arr("third_services")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("content");
                try {
                    m.addProperty("skip_url", "shopkeeper://native?pageName=webview&title=" + java.net.URLEncoder.encode(s(m, "name"), "UTF-8")
                            + "&url=" + java.net.URLEncoder.encode("http://" + r.host + "/crm?qt=thirdservice&menu_id=" + s(m, "menu_id"), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
                list.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("menu_list", list);
            return out;
        } });
        srv.onPage("crm?qt=thirdservice", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject m = find(st.arr("third_services"), "menu_id", r.need("menu_id"));
            if (m == null) {
                return new com.google.gson.JsonPrimitive("<html><body>服务不存在</body></html>");
            }
            return new com.google.gson.JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + s(m, "name")
                    + "</title></head><body><h3>" + s(m, "name") + "</h3><p>" + s(m, "content") + "</p></body></html>");
        } });
        // RiderEvaluateResultList: the shop's reviews of its riders (comment_delivery_status 2:
        // the orders whose rider the shop has rated).
        srv.on("crm/mobile/shop/getdeliveryreviewlistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            List<JsonObject> all = filter(st.arr("orders"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject x) { return s(OrderRoutes.basic(x), "delivery_id") != null
                    && i(OrderRoutes.basic(x), "comment_delivery_status") == 2; } });
            JsonArray list = new JsonArray();
            for (JsonObject x : all) {
                JsonObject b = OrderRoutes.basic(x);
                JsonObject e = new JsonObject();
                e.addProperty("orderid", s(b, "order_id"));
                e.addProperty("delivery_id", s(b, "delivery_id"));
                e.addProperty("delivery_name", s(b, "delivery_name"));
                e.addProperty("delivery_phone", s(b, "delivery_staff_phone"));
                e.addProperty("flag", String.valueOf(i(b, "comment_delivery_status")));
                e.addProperty("shop_to_delivery_score", s(b, "delivery_review_score"));
                e.addProperty("content", s(b, "delivery_review_content") == null ? "" : s(b, "delivery_review_content"));
                e.addProperty("date", s(b, "create_time"));
                e.addProperty("comment_time", s(b, "delivery_review_time"));
                JsonArray choice = new JsonArray();
                String chosen = s(b, "delivery_review_choice");
                for (String c : chosen == null || chosen.isEmpty() ? new String[0] : chosen.split(",")) {
                    choice.add(c);
                }
                e.add("choice", choice);
                list.add(e);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", list.size());
            out.add("list", Store.page(Store.filter(list, new Predicate<JsonObject>() { @Override public boolean test(JsonObject y) { return true; } }), r.intParam("page", 1), r.intParam("pagesize", 10)));
            return out;
        } });
        // A comfort coupon to the reviewer of a bad review.
        srv.on("crm/mobile/shop/sendcomfortcouponv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject c = find(st.arr("reviews"), "comment_id", r.need("comment_id"));
            if (c == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "评论不存在");
            }
            if (s(c, "comfort_coupon") != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "已发放过安抚券");
            }
            String amount = r.need("coupon_amount");
            if (Store.money(amount).signum() <= 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：coupon_amount");
            }
            c.addProperty("comfort_coupon", amount);
            return null;
        } });
        // Self check-in of a shop not yet online (OnlineShopFeed), and going online.
        srv.on("crm/getselfcheckinfeed?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return selfCheckin(st); } });
        srv.on("crm/selfonlineshop?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject feed = selfCheckin(st);
            if (!"1".equals(s(feed, "is_can_onlineshop"))) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, s(feed, "onlineshop_tips"));
            }
            child(st.obj("shop").getAsJsonObject("detail"), "shopBasic").addProperty("sysStatus", "6");
            return null;
        } });

        // The release's package and the patch for the asking version, as the upgrade check names them.
        srv.onFile("download/shop.apk", new ShopServer.FileRoute() { @Override public byte[] handle(ShopServer.Req r) { return packageFile("release " + s(st.obj("app_release"), "version"), releaseSize(st)); } });
        srv.onFile("download/patch.zip", new ShopServer.FileRoute() { @Override public byte[] handle(ShopServer.Req r) { return s(st.obj("app_patch"), "name") == null ? null
                : packageFile("patch " + s(st.obj("app_patch"), "name"), 0); } });
        // Upgrade check (CheckNewVersionContent): an app upgrade when the seed's release is newer
        // than the asking version (sv), a patch (bug_upgrade) made for that version, and the web
        // plugins with the md5 of their packages.
        srv.onOpen("crm?qt=getupgrade&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String sv = r.need("sv");
            JsonObject out = new JsonObject();
            JsonObject release = st.obj("app_release");
            if (s(release, "version") != null && compareVersions(s(release, "version"), sv) > 0) {
                JsonObject app = release.deepCopy();
                app.addProperty("upgrade_version_code", s(release, "version"));
                byte[] apk = packageFile("release " + s(release, "version"), releaseSize(st));
                app.addProperty("url", "http://" + r.host + "/download/shop.apk");
                app.addProperty("md5", Store.md5(new String(apk, java.nio.charset.StandardCharsets.ISO_8859_1), true));
                app.addProperty("filesize", String.valueOf(apk.length));
                out.add("app_upgrade", app);
            }
            if (sv.equals(s(st.obj("app_patch"), "version")) && s(st.obj("app_patch"), "name") != null) {
                byte[] patch = packageFile("patch " + s(st.obj("app_patch"), "name"), 0);
                JsonObject bug = new JsonObject();
                bug.addProperty("filemd5", Store.md5(new String(patch, java.nio.charset.StandardCharsets.ISO_8859_1), true));
                bug.addProperty("url", "http://" + r.host + "/download/patch.zip");
                out.add("bug_upgrade", bug);
            }
            JsonArray list = new JsonArray();
            StringBuilder all = new StringBuilder();
            for (JsonElement e : st.arr("plugins")) {
                String id = s(e.getAsJsonObject(), "plugin_id");
                String md5 = Store.md5(new String(pluginZip(st, id), java.nio.charset.StandardCharsets.ISO_8859_1), true);
                JsonObject one = new JsonObject();
                one.addProperty("plugin_id", id);
                one.addProperty("md5", md5);
                one.addProperty("url", "http://" + r.host + "/webplugin/" + id + ".zip");
                list.add(one);
                all.append(md5);
            }
            JsonObject plugins = new JsonObject();
            plugins.addProperty("md5", Store.md5(all.toString()));
            plugins.add("plugin_list", list);
            out.add("plugins", plugins);
            return out;
        } });
    }

    /** A delivery region's name, area and terms as the request gives them. */
    static JsonElement saveRegion(JsonObject reg, ShopServer.Req r) {
        if (r.opt("name") == null || r.opt("name").trim().isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写配送范围名称");
        }
        reg.addProperty("name", r.need("name"));
        reg.add("expect_deliver_regions", r.json("expect_deliver_regions"));
        for (String k : new String[]{"takeout_cost", "takeout_average_time", "takeout_buy_x_free", "takeout_start_price"}) {
            if (r.opt(k) != null) {
                reg.addProperty(k, r.opt(k));
            }
        }
        return null;
    }

    /** The area (km²) the regions' polygons cover together, counted on a 400 × 400 grid over them. */
    static double area(JsonArray regions) {
        List<double[][]> rings = new java.util.ArrayList<>();
        double s = 90, n = -90, w = 180, e = -180;
        for (JsonElement reg : regions) {
            for (JsonElement ring : a(reg.getAsJsonObject(), "expect_deliver_regions")) {
                double[][] xy = new double[ring.getAsJsonArray().size()][];
                for (int k = 0; k < xy.length; k++) {
                    JsonObject p = ring.getAsJsonArray().get(k).getAsJsonObject();
                    xy[k] = new double[]{p.get("longitude").getAsDouble(), p.get("latitude").getAsDouble()};
                    w = Math.min(w, xy[k][0]);
                    e = Math.max(e, xy[k][0]);
                    s = Math.min(s, xy[k][1]);
                    n = Math.max(n, xy[k][1]);
                }
                rings.add(xy);
            }
        }
        int steps = 400, cells = 0;
        for (int gx = 0; gx < steps; gx++) {
            for (int gy = 0; gy < steps; gy++) {
                for (double[][] ring : rings) {
                    if (inside(ring, w + (e - w) * (gx + 0.5) / steps, s + (n - s) * (gy + 0.5) / steps)) {
                        cells++;
                        break;
                    }
                }
            }
        }
        // a degree is 111.32 km north-south, and that times cos(latitude) east-west
        return rings.isEmpty() ? 0 : cells * (e - w) * (n - s) / steps / steps * 111.32 * 111.32 * Math.cos(Math.toRadians((n + s) / 2));
    }

    /** Whether the point (longitude x, latitude y) lies inside the polygon (ray casting). */
    static boolean inside(double[][] ring, double x, double y) {
        boolean in = false;
        for (int k = 0, j = ring.length - 1; k < ring.length; j = k++) {
            if ((ring[k][1] > y) != (ring[j][1] > y)
                    && x < (ring[j][0] - ring[k][0]) * (y - ring[k][1]) / (ring[j][1] - ring[k][1]) + ring[k][0]) {
                in = !in;
            }
        }
        return in;
    }

    /** ShopInfo of the signed-in account's shop; domainList names this host. */
    static JsonObject shopInfo(ShopServer srv, Store st, ShopServer.Req r) {
        JsonObject info = st.obj("shop").getAsJsonObject("info").deepCopy();
        info.addProperty("user_name", srv.account(r));
        JsonArray domains = new JsonArray();
        if (r.host != null) {
            JsonObject d = new JsonObject();
            d.addProperty("domain", r.host);
            d.addProperty("protocol", "http://");
            domains.add(d);
        }
        info.add("domainList", domains);
        return info;
    }

    /** The start of today (GMT+8), in seconds. */
    static long today() {
        long now = System.currentTimeMillis() / 1000;
        long today = now - now % 86400 - 8 * 3600;
        return today + 86400 <= now ? today + 86400 : today;
    }

    /** Orders, takings and discounts between two times (valid orders only). */
    static JsonObject takings(Store st, String title, long from, long to) {
        java.math.BigDecimal income = java.math.BigDecimal.ZERO;
        java.math.BigDecimal cost = java.math.BigDecimal.ZERO;
        int n = 0;
        for (JsonElement e : st.arr("orders")) {
            JsonObject x = e.getAsJsonObject();
            long t = OrderRoutes.seconds(s(OrderRoutes.basic(x), "create_time"));
            if (t < from || t >= to || "10".equals(OrderRoutes.status(x))) {
                continue;
            }
            n++;
            java.math.BigDecimal shop = Store.money(s(o(x, "order_total"), "shop_price"));
            income = income.add(shop);
            cost = cost.add(Store.money(s(o(x, "order_total"), "customer_price")).subtract(shop));
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", title);
        out.addProperty("orderNum", String.valueOf(n));
        out.addProperty("income", income.toPlainString());
        out.addProperty("cost", cost.toPlainString());
        return out;
    }

    /** Customers (by phone) with a valid order in the week before yesterday and none since. */
    static int lostCustomers(Store st, long today) {
        java.util.Set<String> before = new java.util.HashSet<String>();
        java.util.Set<String> since = new java.util.HashSet<String>();
        for (JsonElement e : st.arr("orders")) {
            JsonObject x = e.getAsJsonObject();
            long t = OrderRoutes.seconds(s(OrderRoutes.basic(x), "create_time"));
            if ("10".equals(OrderRoutes.status(x)) || s(OrderRoutes.basic(x), "user_phone") == null) {
                continue;
            }
            if (t >= today - 86400) {
                since.add(s(OrderRoutes.basic(x), "user_phone"));
            } else if (t >= today - 8 * 86400) {
                before.add(s(OrderRoutes.basic(x), "user_phone"));
            }
        }
        before.removeAll(since);
        return before.size();
    }

    /** What the shop still lacks to go online: menu, open times, delivery area. */
    static JsonObject selfCheckin(Store st) {
        JsonArray feed = new JsonArray();
        boolean dishes = st.arr("dishes").size() > 0;
        JsonObject trade = o(st.obj("shop").getAsJsonObject("detail"), "shopTrade");
        boolean hours = s(o(trade, "takeoutOpenTime"), "value") != null && !s(o(trade, "takeoutOpenTime"), "value").isEmpty();
        boolean area = a(st.obj("delivery"), "distributions").size() > 0;
        String[][] items = {{dishes ? "1" : "0", "菜单", "dishManagement"}, {hours ? "1" : "0", "营业时间", "autoShopInfo"},
                {area ? "1" : "0", "配送范围", "deliver"}};
        for (String[] it : items) {
            JsonObject f = new JsonObject();
            // 2 done, 1 still to do (the rows the app lets the user click)
            f.addProperty("status", "1".equals(it[0]) ? 2 : 1);
            f.addProperty("tips", it[1] + ("1".equals(it[0]) ? "已完成" : "未设置"));
            f.addProperty("url", "shopkeeper://native?pageName=" + it[2]);
            feed.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("feed_list", feed);
        boolean ok = dishes && hours && area;
        out.addProperty("is_can_onlineshop", ok ? "1" : "0");
        out.addProperty("onlineshop_tips", ok ? "资料已完善，可以上线" : "请先完善店铺资料");
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parseOr0(x[k]) : 0;
            int q = k < y.length ? parseOr0(y[k]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseOr0(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A web plugin's package as the websdk unpacks it: config.json (plugin_id, version, pages) and
     * each page's file, from the seed. Null for an unknown plugin.
     */
    /** A package this stand-in serves (a release, a patch): a zip naming what it is, with fixed
     * times so that its md5 stays the same. */
    /** The release's own size in bytes (the seed's app_release.filesize). */
    static int releaseSize(Store st) {
        String size = s(st.obj("app_release"), "filesize");
        return size == null || size.isEmpty() ? 0 : Integer.parseInt(size);
    }

    /** A package naming what it is, with a stored entry of size bytes (the release's body). */
    static byte[] packageFile(String what, int size) {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bos);
            java.util.zip.ZipEntry e = new java.util.zip.ZipEntry("META-INF/MANIFEST.MF");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(("Name: " + what + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
            if (size > 0) {
                byte[] body = new byte[size];
                java.util.Arrays.fill(body, (byte) what.hashCode());
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(body);
                java.util.zip.ZipEntry b = new java.util.zip.ZipEntry("assets/release.bin");
                b.setTime(0);
                b.setMethod(java.util.zip.ZipEntry.STORED);
                b.setSize(size);
                b.setCrc(crc.getValue());
                zip.putNextEntry(b);
                zip.write(body);
                zip.closeEntry();
            }
            zip.close();
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] pluginZip(Store st, String id) {
        JsonObject plugin = find(st.arr("plugins"), "plugin_id", id);
        if (plugin == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bos);
            JsonObject config = new JsonObject();
            config.addProperty("plugin_id", id);
            config.addProperty("version", s(plugin, "version"));
            JsonArray pages = new JsonArray();
            for (JsonElement e : a(plugin, "pages")) {
                JsonObject page = new JsonObject();
                page.addProperty("name", s(e.getAsJsonObject(), "name"));
                page.addProperty("file", s(e.getAsJsonObject(), "file"));
                pages.add(page);
            }
            config.add("pages", pages);
            entry(zip, "config.json", config.toString());
            for (JsonElement e : a(plugin, "pages")) {
                entry(zip, s(e.getAsJsonObject(), "file"), s(e.getAsJsonObject(), "content"));
            }
            zip.close();
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void entry(java.util.zip.ZipOutputStream zip, String name, String text) throws java.io.IOException {
        java.util.zip.ZipEntry ze = new java.util.zip.ZipEntry(name);
        ze.setTime(0);
        zip.putNextEntry(ze);
        zip.write((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    static JsonObject shopDetail(Store st) {
        JsonObject detail = st.obj("shop").getAsJsonObject("detail").deepCopy();
        JsonObject trade = o(detail, "shopTrade");
        if (trade != null) {
            // the hours orders are taken in: open hours within delivery hours
            JsonObject real = new JsonObject();
            real.addProperty("isglobal", "1");
            real.addProperty("value", overlap(s(o(trade, "takeoutOpenTime"), "value"), s(o(trade, "takeoutDispatchTime"), "value")));
            trade.add("takeoutOpenRealtime", real);
            // the contact numbers: the shop's phone
            JsonObject phones = new JsonObject();
            phones.addProperty("isgloabal", 0);
            JsonArray list = new JsonArray();
            if (s(o(trade, "takeoutPhone"), "value") != null) {
                list.add(s(o(trade, "takeoutPhone"), "value"));
            }
            phones.add("value", list);
            trade.add("takeoutAlternatePhone", phones);
        }
        detail.remove("shopMd5");
        detail.addProperty("shopMd5", Store.md5(detail.toString()));
        return detail;
    }

    /** The shop's QR code (its page's address) as a PNG, made with ZXing; null for another shop. */
    /** The support SDK's page (YeYingManager's address, set by Backends): 在线帮助 for the shop the app names. */
    static byte[] supportPage(Store st, String shopId) {
        JsonObject info = st.obj("shop").getAsJsonObject("info");
        if (shopId == null || !shopId.equals(s(info, "shop_id"))) {
            return null;
        }
        return ("<html><head><meta charset=\"utf-8\"><title>在线帮助</title></head><body><h3>在线帮助</h3><p>" + s(info, "shop_name")
                + "，您好！请描述您遇到的问题，客服将尽快为您解答。</p><p>客服电话："
                + s(st.obj("shop").getAsJsonObject("detail").getAsJsonObject("wmInfo"), "wmServicePhone")
                + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    static byte[] shopQrCode(Store st, String shopId, String host) {
        if (!shopId.equals(s(st.obj("shop").getAsJsonObject("info"), "shop_id"))) {
            return null;
        }
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode("http://" + host + "/shop/" + shopId, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "09:30-14:00,16:30-21:30" as minutes {start, end, ...}; null when a range is malformed,
     * empty, reversed or overlaps another. */
    static int[] ranges(String v) {
        if (v == null || v.isEmpty()) {
            return null;
        }
        String[] parts = v.split(",");
        int[] out = new int[parts.length * 2];
        for (int k = 0; k < parts.length; k++) {
            if (!parts[k].matches("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-4]):[0-5]\\d")) {
                return null;
            }
            out[2 * k] = Integer.parseInt(parts[k].substring(0, 2)) * 60 + Integer.parseInt(parts[k].substring(3, 5));
            out[2 * k + 1] = Integer.parseInt(parts[k].substring(6, 8)) * 60 + Integer.parseInt(parts[k].substring(9, 11));
            if (out[2 * k] >= out[2 * k + 1]) {
                return null;
            }
            for (int j = 0; j < k; j++) {
                if (out[2 * k] < out[2 * j + 1] && out[2 * j] < out[2 * k + 1]) {
                    return null;
                }
            }
        }
        return out;
    }

    /** The parts of the ranges a that lie within the ranges b, in a's order. */
    static String overlap(String a, String b) {
        int[] x = ranges(a);
        int[] y = ranges(b);
        StringBuilder out = new StringBuilder();
        for (int i = 0; x != null && y != null && i < x.length; i += 2) {
            for (int j = 0; j < y.length; j += 2) {
                int from = Math.max(x[i], y[j]);
                int to = Math.min(x[i + 1], y[j + 1]);
                if (from < to) {
                    out.append(out.length() > 0 ? "," : "").append(String.format("%02d:%02d-%02d:%02d", from / 60, from % 60, to / 60, to % 60));
                }
            }
        }
        return out.toString();
    }

    static JsonObject category(Store st, String name, int level, int page, int size) {
        List<JsonObject> all = filter(st.arr("messages"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return name.equals(s(m, "category")); } });
        JsonObject c = new JsonObject();
        c.addProperty("name", "business".equals(name) ? "业务消息" : "系统消息");
        c.addProperty("level", level);
        c.addProperty("icon_url", "");
        c.addProperty("count", all.size());
        c.addProperty("unread_count", filter(Store.toArray(all), new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return !"1".equals(s(m, "is_read")); } }).size());
        c.add("list", Store.page(all, page, size));
        return c;
    }

    /** Days a pinned review stays on top. */
    static final int TOP_DAYS = 30;

    /** A good review with words may be pinned. */
    static boolean canPin(JsonObject c) {
        return i(c, "score") >= 4 && s(c, "content") != null && !s(c, "content").trim().isEmpty();
    }

    static String average(JsonArray all, String field) {
        double sum = 0;
        for (JsonElement c : all) {
            sum += i(c.getAsJsonObject(), field);
        }
        return all.size() == 0 ? "0" : String.format("%.1f", sum / all.size());
    }

    static JsonObject reviews(Store st, ShopServer.Req r) {
        int page = r.intParam("page_num", 1);
        String replyStatus = r.opt("reply_status");
        // the review screen's tabs: 1 all, 2 good (4-5), 3 middling (3), 4 bad (1-2), 5 may be
        // pinned, 6 bad and unreplied, 7 unreplied, 8 replied; nonempty 1 leaves out reviews
        // without words
        final int type = r.intParam("type", 1);
        final boolean nonEmpty = r.intParam("nonempty", 0) == 1;
        List<JsonObject> all = filter(st.arr("reviews"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) {
            boolean replied = o(c, "shop_reply") != null;
            int score = i(c, "score");
            if (nonEmpty && (s(c, "content") == null || s(c, "content").trim().isEmpty())) {
                return false;
            }
            if ("1".equals(replyStatus)) {
                return replied;
            }
            if ("0".equals(replyStatus)) {
                return !replied;
            }
            switch (type) {
                case 2: return score >= 4;
                case 3: return score == 3;
                case 4: return score <= 2;
                case 5: return canPin(c);
                case 6: return !replied && score <= 2;
                case 7: return !replied;
                case 8: return replied;
                default: return true;
            }
        } });
        JsonArray every = st.arr("reviews");
        int replied = filter(every, new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return o(c, "shop_reply") != null; } }).size();
        int unrepliedBad = filter(every, new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return o(c, "shop_reply") == null && i(c, "score") <= 2; } }).size();
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("comment_total", every.size());
        out.addProperty("reply_total", replied);
        out.addProperty("unreply_total", every.size() - replied);
        out.addProperty("unreply_bad_total", unrepliedBad);
        out.addProperty("curr_page", page);
        out.addProperty("page_size", 10);
        out.addProperty("page_count", (all.size() + 9) / 10);
        double sum = 0;
        for (JsonElement c : every) {
            sum += i(c.getAsJsonObject(), "score");
        }
        out.addProperty("average_score", every.size() == 0 ? "0" : String.format("%.1f", sum / every.size()));
        out.addProperty("average_dish_score", average(every, "dish_score"));
        out.addProperty("average_service_score", average(every, "service_score"));
        JsonArray list = Store.page(all, page, 10);
        for (JsonElement e : list) {
            // what the shop may do with each review: reply while it has none
            JsonObject may = new JsonObject();
            may.addProperty("is_replyed", o(e.getAsJsonObject(), "shop_reply") != null ? "1" : "0");
            may.addProperty("can_score", "0");
            // a bad review may get one comfort coupon (sendcomfortcouponv1), shown once sent
            may.addProperty("can_coupon", i(e.getAsJsonObject(), "score") <= 2 ? "1" : "0");
            if (s(e.getAsJsonObject(), "comfort_coupon") != null) {
                e.getAsJsonObject().addProperty("coupon_amount", s(e.getAsJsonObject(), "comfort_coupon"));
            }
            may.addProperty("can_set_top", canPin(e.getAsJsonObject()) ? "1" : "0");
            e.getAsJsonObject().add("permission", may);
            // the reviewer's line: the phone of the order reviewed, masked
            for (JsonElement o : st.arr("orders")) {
                if (s(OrderRoutes.basic(o.getAsJsonObject()), "order_id").equals(s(e.getAsJsonObject(), "order_id"))) {
                    e.getAsJsonObject().addProperty("user_phone", PassRoutes.mask(s(OrderRoutes.basic(o.getAsJsonObject()), "user_phone")));
                }
            }
            if ("1".equals(s(e.getAsJsonObject(), "is_top"))) {
                long days = (System.currentTimeMillis() / 1000 - OrderRoutes.seconds(s(e.getAsJsonObject(), "top_time"))) / 86400;
                e.getAsJsonObject().addProperty("top_remain_day", String.valueOf(Math.max(0, TOP_DAYS - days)));
            }
        }
        out.add("comment_list", list);
        return out;
    }
}
