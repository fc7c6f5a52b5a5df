/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import static backend.Store.a;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Stands in for the shop back end's menu area: dish categories and dishes (list, single, add,
 * update, delete, sell out, stock, shelf, rank, search) and the commodity (SKU) calls, with the
 * picture uploads they make. Dishes are kept in the DishMenuInfo shape, categories as
 * DishCategoryInfo, commodities as Commodity. Part of {@link ShopServer}.
 */
final class DishRoutes {

    private DishRoutes() {
    }

    static JsonObject dish(Store st, String id) {
        JsonObject d = find(st.arr("dishes"), "dish_id", id);
        if (d == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "菜品不存在");
        }
        return d;
    }

    static JsonObject category(Store st, String id) {
        JsonObject c = find(st.arr("categories"), "dish_category_id", id);
        if (c == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "分类不存在");
        }
        return c;
    }

    static boolean inCategory(JsonObject dish, String categoryId) {
        for (JsonElement e : a(dish, "dish_category_ids")) {
            if (categoryId.equals(s(e.getAsJsonObject(), "dish_category_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Higher rank first: the app gives the head of its list the highest rank. */
    static final Comparator<JsonObject> BY_RANK = Comparator.comparingInt(new ToIntFunction<JsonObject>() { @Override public int applyAsInt(JsonObject d) { return i(d, "rank"); } }).reversed();

    static JsonObject menuList(List<JsonObject> dishes, int page, int size, String host) {
        dishes.sort(BY_RANK);
        JsonObject out = new JsonObject();
        out.addProperty("total_count", dishes.size());
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(dishes, page, size)) {
            list.add(listed(e.getAsJsonObject().deepCopy(), host));
        }
        out.add("menu_list", list);
        return out;
    }

    /** The fields the lists read that follow from the dish's state: dish_status 1 on sale, 4 off;
     * the shop's own dish (no supplier dish or combo); the category it is listed in; its picture on
     * this host. */
    static JsonObject listed(JsonObject d, String host) {
        d.addProperty("dish_status", "0".equals(s(d, "is_on_sale")) ? "4" : "1");
        for (String k : new String[]{"supplier_dish_id", "supplier_combo_id"}) {
            if (s(d, k) == null) {
                d.addProperty(k, "0");
            }
        }
        if (!d.has("is_package")) {
            d.addProperty("is_package", 0);
        }
        JsonArray cats = a(d, "dish_category_ids");
        if (cats.size() > 0) {
            d.addProperty("dish_category_id", s(cats.get(0).getAsJsonObject(), "dish_category_id"));
        }
        // the categories by name, as the search rows show them
        JsonArray named = new JsonArray();
        for (JsonElement c : cats) {
            JsonObject one = new JsonObject();
            one.addProperty("dish_category_id", s(c.getAsJsonObject(), "dish_category_id"));
            one.addProperty("category_name", s(c.getAsJsonObject(), "name"));
            named.add(one);
        }
        d.add("category_list", named);
        return hosted(d, host);
    }

    /** A picture kept as /img/... is answered as an address on this host. */
    static JsonObject hosted(JsonObject d, String host) {
        for (String k : new String[]{"url", "newurl"}) {
            String u = s(d, k);
            if (u != null && u.startsWith("/img/")) {
                d.addProperty(k, "http://" + host + u);
            }
        }
        return d;
    }

    /** Keeps the posted file's bytes, served at its /img/ address. */
    static void keep(Store st, ShopServer.Req r, String path) {
        String bytes = r.opt("file.bytes");
        if (bytes != null) {
            st.pictures.put(path, bytes.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        }
    }

    /** The picture at an /img/ address of the seed: a plain square in a colour of its own. */
    static byte[] picture(String path) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Reads a Dish posted as post_data and checks what the shop must give. */
    static JsonObject postedDish(Store st, ShopServer.Req r) {
        JsonElement e = r.json("post_data");
        if (!e.isJsonObject()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：post_data");
        }
        JsonObject d = e.getAsJsonObject();
        String name = s(d, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写菜品名称");
        }
        if (Store.money(s(d, "price")).signum() <= 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写正确的价格");
        }
        JsonArray cats = a(d, "dish_category_ids");
        if (cats.size() == 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请选择菜品分类");
        }
        for (JsonElement c : cats) {
            JsonObject known = category(st, s(c.getAsJsonObject(), "dish_category_id"));
            c.getAsJsonObject().addProperty("name", s(known, "name"));
        }
        return d;
    }

    static void copyDish(JsonObject from, JsonObject to) {
        // another picture than the kept one (kept as /img/..., posted as its address) is no longer of low quality
        if (s(from, "newurl") != null && (s(to, "newurl") == null || !s(from, "newurl").endsWith(s(to, "newurl")))) {
            to.addProperty("is_low_definition_img", 0);
        }
        for (String k : new String[]{"name", "price", "url", "newurl", "dish_desc", "left_num", "min_order_number",
                "box_dish_number", "same_open_time", "week"}) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
        for (String k : new String[]{"dish_category_ids", "norms", "attr", "available_times"}) {
            if (from.has(k) && from.get(k).isJsonArray()) {
                to.add(k, from.get(k));
            }
        }
        if (from.has("box_number")) {
            to.add("package_box_number", from.get("box_number"));
        }
        to.addProperty("current_price", s(to, "price"));
        if (s(to, "left_num") == null || s(to, "left_num").isEmpty()) {
            to.addProperty("left_num", "10000");
        }
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        // DishCategoryListInfo, with each category's dish count.
        srv.on("crm/mobile/dish/getalldishcategorywithnumv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            List<JsonObject> cats = filter(st.arr("categories"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return true; } });
            cats.sort(BY_RANK);
            for (JsonObject c : cats) {
                String id = s(c, "dish_category_id");
                c.addProperty("id", id);
                if (s(c, "supplier_dish_category_id") == null) {
                    c.addProperty("supplier_dish_category_id", "0");
                }
                c.addProperty("menu_count", String.valueOf(filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return inCategory(d, id); } }).size()));
            }
            JsonObject out = new JsonObject();
            out.add("category_list", Store.toArray(cats));
            out.addProperty("low_definition_img_num", filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return i(d, "is_low_definition_img") == 1; } }).size());
            return out;
        } });
        srv.on("crm/mobile/dish/getsinglecategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String id = r.need("dish_category_id");
            category(st, id);
            JsonObject out = menuList(filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return inCategory(d, id); } }), 1, 1000, r.host);
            for (JsonElement d : a(out, "menu_list")) {
                d.getAsJsonObject().addProperty("dish_category_id", id);
            }
            return out;
        } });
        srv.on("crm/mobile/dish/adddishcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String name = r.need("name");
            if (find(st.arr("categories"), "name", name) != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "分类名称已存在");
            }
            JsonObject c = new JsonObject();
            String id = st.newId();
            c.addProperty("dish_category_id", id);
            c.addProperty("name", name);
            c.addProperty("rank", String.valueOf(st.arr("categories").size() + 1));
            st.arr("categories").add(c);
            JsonObject out = new JsonObject();
            JsonArray ids = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("id", id);
            ids.add(one);
            out.add("id_list", ids);
            return out;
        } });
        srv.on("crm/mobile/dish/updatedishcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject c = category(st, r.need("dish_category_id"));
            String name = r.need("name");
            JsonObject same = find(st.arr("categories"), "name", name);
            if (same != null && same != c) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "分类名称已存在");
            }
            c.addProperty("name", name);
            for (JsonElement d : st.arr("dishes")) {
                for (JsonElement dc : a(d.getAsJsonObject(), "dish_category_ids")) {
                    if (s(c, "dish_category_id").equals(s(dc.getAsJsonObject(), "dish_category_id"))) {
                        dc.getAsJsonObject().addProperty("name", name);
                    }
                }
            }
            return null;
        } });
        srv.on("crm/mobile/dish/deletedishcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String id = r.opt("dish_category_id") != null && !r.opt("dish_category_id").isEmpty()
                    ? r.opt("dish_category_id") : r.need("id");
            JsonObject c = category(st, id);
            if (!filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return inCategory(d, id); } }).isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该分类下还有菜品，不能删除");
            }
            Store.remove(st.arr("categories"), c);
            return null;
        } });
        srv.on("crm/mobile/dish/rankdishcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement ranks = r.json("ranks");
            if (!ranks.isJsonArray()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：ranks");
            }
            for (JsonElement e : ranks.getAsJsonArray()) {
                category(st, s(e.getAsJsonObject(), "dish_category_id")).addProperty("rank", s(e.getAsJsonObject(), "rank"));
            }
            return null;
        } });
        srv.on("crm/mobile/dish/rankdishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement ranks = r.json("ranks");
            if (!ranks.isJsonArray()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：ranks");
            }
            for (JsonElement e : ranks.getAsJsonArray()) {
                dish(st, s(e.getAsJsonObject(), "dish_id")).addProperty("rank", s(e.getAsJsonObject(), "rank"));
            }
            return null;
        } });

        // Dish: the single dish in the Dish shape.
        srv.on("crm/mobile/dish/getsingledishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject d = listed(dish(st, r.need("dish_id")).deepCopy(), r.host);
            d.add("box_number", d.get("package_box_number"));
            d.addProperty("have_attr", a(d, "attr").size() == 0 ? "0" : "1");
            d.addProperty("have_norms", a(d, "norms").size() == 0 ? "0" : "1");
            return d;
        } });
        srv.on("crm/mobile/dish/addsingledishpostv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject posted = postedDish(st, r);
            if (!filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return s(posted, "name").equals(s(d, "name")); } }).isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "菜品名称已存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("dish_id", st.newId());
            d.addProperty("dish_type", "1");
            d.addProperty("is_on_sale", "1");
            d.addProperty("month_sales", "0");
            d.addProperty("rank", String.valueOf(st.arr("dishes").size() + 1));
            copyDish(posted, d);
            st.arr("dishes").add(d);
            return null;
        } });
        srv.on("crm/mobile/dish/updatesingledishpostv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject posted = postedDish(st, r);
            JsonObject d = dish(st, s(posted, "dish_id"));
            copyDish(posted, d);
            return null;
        } });
        srv.on("crm/mobile/dish/deletesingledishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String id = r.opt("dish_id") != null && !r.opt("dish_id").isEmpty() ? r.opt("dish_id") : r.need("id");
            Store.remove(st.arr("dishes"), dish(st, id));
            return null;
        } });
        srv.on("crm/mobile/dish/batchdeletedishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement ids = r.json("dish_ids");
            if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请选择菜品");
            }
            for (JsonElement e : ids.getAsJsonArray()) {
                dish(st, e.getAsString());
            }
            for (JsonElement e : ids.getAsJsonArray()) {
                Store.remove(st.arr("dishes"), dish(st, e.getAsString()));
            }
            return null;
        } });
        srv.on("crm/mobile/dish/batchsetstockv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonElement ids = r.json("dish_ids");
            String number = r.need("number");
            if (!number.matches("\\d{1,5}")) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "库存须为0到99999的整数");
            }
            for (JsonElement e : ids.getAsJsonArray()) {
                dish(st, e.getAsString()).addProperty("left_num", number);
            }
            return null;
        } });
        srv.on("crm/mobile/dish/selloutv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject d = dish(st, r.need("dish_id"));
            if (!"0".equals(s(d, "left_num"))) {
                d.addProperty("left_num_before_sellout", s(d, "left_num"));
            }
            d.addProperty("left_num", "0");
            return null;
        } });
        srv.on("crm/mobile/dish/recoverleftnumv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject d = dish(st, r.need("dish_id"));
            String before = s(d, "left_num_before_sellout");
            d.addProperty("left_num", before == null ? "10000" : before);
            return null;
        } });
        srv.on("crm/mobile/dish/dishonshelfv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return shelf(st, r, "1"); } });
        srv.on("crm/mobile/dish/dishoffshelfv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return shelf(st, r, "0"); } });

        srv.on("crm/mobile/dish/searchdishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String key = r.need("search_key");
            return menuList(filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return s(d, "name").contains(key); } }),
                    r.intParam("curr_page", 1), r.intParam("page_size", 20), r.host);
        } });
        srv.on("crm/mobile/dish/getsugdishv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String key = r.need("search_key");
            JsonArray names = new JsonArray();
            for (JsonObject d : filter(st.arr("dishes"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return s(d, "name").contains(key); } })) {
                names.add(s(d, "name"));
            }
            JsonObject out = new JsonObject();
            out.add("name", names);
            return out;
        } });
        // DishPhotoListData: the standard photo gallery (seed), by name.
        srv.on("crm/mobile/dish/getgallerylistnamev1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String key = r.opt("search_key") == null ? "" : r.opt("search_key");
            List<JsonObject> hits = filter(st.arr("gallery"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject g) { return s(g, "name").contains(key); } });
            JsonObject out = new JsonObject();
            out.addProperty("total", String.valueOf(hits.size()));
            JsonArray list = new JsonArray();
            for (JsonElement g : Store.page(hits, r.intParam("page", 1), r.intParam("pageSize", 20))) {
                JsonObject copy = g.getAsJsonObject().deepCopy();
                for (JsonElement t : a(copy, "thumb")) {
                    hosted(t.getAsJsonObject(), r.host);
                }
                list.add(copy);
            }
            out.add("list", list);
            return out;
        } });
        srv.onFlat("crm?qt=upload&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String file = r.need("file");
            String id = st.newId();
            keep(st, r, "img/" + id + "_" + file);
            JsonObject out = new JsonObject();
            out.addProperty("url", "http://" + r.host + "/img/" + id + "_" + file);
            out.addProperty("newurl", "http://" + r.host + "/img/" + id + "_" + file);
            out.addProperty("errmsg", "图片上传成功");
            return out;
        } });

        // Commodities (Commodity / CommodityList).
        srv.on("commodity/na/getskulistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return skuList(st, r, null); } });
        srv.on("commodity/na/getskulistbyfrontcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return skuList(st, r, r.need("category_id")); } });
        srv.on("commodity/na/getskuv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return editable(withMaster(sku(st, r.need("sku_id")).deepCopy(), r.host)); } });
        srv.on("commodity/na/enableskuv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return enableSku(st, r, "1"); } });
        srv.on("commodity/na/disableskuv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) { return enableSku(st, r, "0"); } });
        srv.on("commodity/na/addskupostv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject c = postedSku(r);
            String upc = s(c, "upc");
            if (upc != null && !upc.isEmpty() && find(st.arr("commodities"), "upc", upc) != null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "该条形码的商品已存在");
            }
            c.addProperty("sku_id", st.newId());
            c.addProperty("enabled", "1");
            c.addProperty("create_time", Store.now());
            place(st, c);
            st.arr("commodities").add(c);
            return null;
        } });
        srv.on("commodity/na/updateskupostv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject posted = postedSku(r);
            JsonObject c = sku(st, s(posted, "sku_id"));
            for (String k : posted.keySet()) {
                if (!"sku_id".equals(k)) {
                    c.add(k, posted.get(k));
                }
            }
            c.addProperty("update_time", Store.now());
            place(st, c);
            return null;
        } });
        srv.on("commodity/na/checkupcv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String upc = r.need("upc");
            JsonObject c = find(st.arr("commodities"), "upc", upc);
            JsonObject out = new JsonObject();
            out.addProperty("is_use", c == null ? "0" : "1");
            out.addProperty("sku_id", c == null ? "" : s(c, "sku_id"));
            out.addProperty("upc_id", c == null ? "" : s(c, "upc_id"));
            out.addProperty("upc_type", c == null ? "" : s(c, "upc_type"));
            return out;
        } });
        srv.on("commodity/na/getupcbyidv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String upcId = r.need("upc_id");
            if ("0".equals(upcId)) {
                // the template of a commodity without a standard entry: all of it is the shop's
                JsonObject blank = new JsonObject();
                blank.addProperty("upc_type", "0");
                return editable(blank);
            }
            JsonObject c = find(st.arr("commodities"), "upc_id", upcId);
            if (c == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "商品不存在");
            }
            return editable(c.deepCopy());
        } });
        srv.on("commodity/na/getsugskuv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String key = r.need("upcStr");
            JsonArray names = new JsonArray();
            for (JsonObject c : filter(st.arr("commodities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return s(c, "upc_name").contains(key) || key.equals(s(c, "upc")); } })) {
                names.add(s(c, "upc_name"));
            }
            JsonObject out = new JsonObject();
            out.add("upc_name", names);
            return out;
        } });
        // CommodityCatList: the top level (depth 1), or the categories under parent_id (depth 2, 3).
        srv.on("commodity/na/getcategorylistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String depth = r.need("depth");
            JsonArray level = "1".equals(depth) ? st.arr("commodity_categories")
                    : under(st.arr("commodity_categories"), r.need("parent_id"));
            JsonObject out = new JsonObject();
            out.add("category_list", Store.toArray(filter(level == null ? new JsonArray() : level,
                    new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) { return depth.equals(s(c, "depth")); } })));
            return out;
        } });
        srv.on("commodity/na/getcategorylistbywidv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("category_list", st.arr("commodity_categories"));
            return out;
        } });
        srv.on("commodity/na/getfrontcategoryv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.add("category", st.arr("front_categories"));
            return out;
        } });
        srv.on("commodity/na/getsugbrandv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            String key = r.opt("keyword") == null ? "" : r.opt("keyword");
            out.add("brand_list", Store.toArray(filter(st.arr("brands"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject b) { return s(b, "brand_name").contains(key); } })));
            return out;
        } });
        srv.on("commodity/na/getpropertylistv1?", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String cat = r.opt("cat_id");
            JsonObject out = new JsonObject();
            out.add("property_list", Store.toArray(filter(st.arr("properties"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject p) { return cat == null || cat.equals(s(p, "cat_id")); } })));
            return out;
        } });
        srv.on("crm?qt=getrandomupc&__c=commodity&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String upc;
            do {
                upc = "2" + String.format("%012d", Long.parseLong(st.newId()));
            } while (find(st.arr("commodities"), "upc", upc) != null);
            JsonObject out = new JsonObject();
            out.addProperty("upc", upc);
            return out;
        } });
        srv.onFlat("crm?qt=uploadpic&__c=commodity&", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String file = r.need("file");
            JsonObject out = new JsonObject();
            String path = "img/" + st.newId() + "_" + file;
            keep(st, r, path);
            String url = "http://" + r.host + "/" + path;
            out.addProperty("newurl", url);
            out.addProperty("data", url);
            out.addProperty("errmsg", "图片上传成功");
            return out;
        } });
    }

    private static JsonElement shelf(Store st, ShopServer.Req r, String onSale) {
        JsonElement ids = r.json("dish_ids");
        if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请选择菜品");
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            String id = e.isJsonObject() ? s(e.getAsJsonObject(), "dish_id") : e.getAsString();
            dish(st, id).addProperty("is_on_sale", onSale);
        }
        return null;
    }

    /** The categories one level under the category with this id, at any depth of the tree. */
    private static JsonArray under(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            JsonArray found = id.equals(s(c, "cat_id")) ? a(c, "detail") : under(a(c, "detail"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject sku(Store st, String id) {
        JsonObject c = find(st.arr("commodities"), "sku_id", id);
        if (c == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "商品不存在");
        }
        return c;
    }

    /** ctrl_edit (CommodityEditCtrl): "1" where the shop may change the field; a standard
     * commodity (upc_type 1) keeps its code, name, category and brand. */
    private static JsonObject editable(JsonObject c) {
        String own = "1".equals(s(c, "upc_type")) ? "0" : "1";
        JsonObject ctrl = new JsonObject();
        for (String k : new String[]{"upc", "upc_name", "cat", "brand_id"}) {
            ctrl.addProperty(k, own);
        }
        for (String k : new String[]{"description", "photos", "weight", "volumn", "discount"}) {
            ctrl.addProperty(k, "1");
        }
        c.add("ctrl_edit", ctrl);
        return c;
    }

    /** The photos on this host, and master_photo_url and new_master_photo_url those of the photo marked main ("" when none is). */
    private static JsonObject withMaster(JsonObject c, String host) {
        c.addProperty("master_photo_url", "");
        c.addProperty("new_master_photo_url", "");
        for (JsonElement e : a(c, "photos")) {
            JsonObject p = hosted(e.getAsJsonObject(), host);
            if ("1".equals(s(p, "is_master"))) {
                c.addProperty("master_photo_url", s(p, "url"));
                c.addProperty("new_master_photo_url", s(p, "newurl"));
            }
        }
        return c;
    }

    /** The commodity goes in the front category (商品类目) that holds its level-1 category. */
    private static void place(Store st, JsonObject c) {
        String cat1 = c.has("cat") && c.get("cat").isJsonObject() && c.getAsJsonObject("cat").has("cat1")
                ? s(c.getAsJsonObject("cat").getAsJsonObject("cat1"), "cat_id") : null;
        for (JsonElement f : st.arr("front_categories")) {
            for (JsonElement id : a(f.getAsJsonObject(), "cat1_ids")) {
                if (id.getAsString().equals(cat1)) {
                    c.addProperty("front_category_id", s(f.getAsJsonObject(), "category_id"));
                }
            }
        }
    }

    private static JsonObject postedSku(ShopServer.Req r) {
        JsonElement e = r.json("parameters");
        if (!e.isJsonObject()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "参数错误：parameters");
        }
        JsonObject c = e.getAsJsonObject();
        if (s(c, "upc_name") == null || s(c, "upc_name").trim().isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写商品名称");
        }
        if (Store.money(s(c, "sale_price")).signum() <= 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "请填写正确的售价");
        }
        return c;
    }

    private static JsonElement enableSku(Store st, ShopServer.Req r, String enabled) {
        for (String id : r.need("sku_id").split(",")) {
            sku(st, id.trim());
        }
        for (String id : r.need("sku_id").split(",")) {
            sku(st, id.trim()).addProperty("enabled", enabled);
        }
        return null;
    }

    private static JsonObject skuList(Store st, ShopServer.Req r, String frontCategory) {
        String name = r.opt("upc_name");
        String upc = r.opt("upc") != null ? r.opt("upc") : r.opt("upcStr");
        String skuId = r.opt("sku_id");
        String enabled = r.opt("enabled");
        String cat = r.opt("cat_id");
        List<JsonObject> all = filter(st.arr("commodities"), new Predicate<JsonObject>() { @Override public boolean test(JsonObject c) {
            if (name != null && !name.isEmpty() && !s(c, "upc_name").contains(name)) {
                return false;
            }
            if (upc != null && !upc.isEmpty() && !upc.equals(s(c, "upc")) && !s(c, "upc_name").contains(upc)) {
                return false;
            }
            if (skuId != null && !skuId.isEmpty() && !skuId.equals(s(c, "sku_id"))) {
                return false;
            }
            if (enabled != null && !enabled.isEmpty() && !"-1".equals(enabled) && !enabled.equals(s(c, "enabled"))) {
                return false;
            }
            if (frontCategory != null && !frontCategory.equals(s(c, "front_category_id"))) {
                return false;
            }
            if (cat != null && !cat.isEmpty()) {
                String cats = String.valueOf(c.get("cat"));
                return cats.contains("\"cat_id\":\"" + cat + "\"");
            }
            return true;
        } });
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        JsonArray page = new JsonArray();
        for (JsonElement c : Store.page(all, r.intParam("curpage", 1), r.intParam("perpage", 20))) {
            page.add(withMaster(c.getAsJsonObject().deepCopy(), r.host));
        }
        out.add("sku_list", page);
        return out;
    }
}
