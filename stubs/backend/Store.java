/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the shop back end's data: the state the stand-in servers read and change,
 * seeded from backend/seed.json (one shop, its account, orders, dishes, coupons, messages,
 * statements, reviews). Every handler reads and writes through this one object under its lock.
 */
public final class Store {

    static final Gson GSON = new Gson();

    final JsonObject root;
    /** Session tokens issued by the sign-in stand-in: token -> account name. */
    final Map<String, String> sessions = new HashMap<String, String>();
    /** SMS codes sent by the sign-in stand-in: phone -> code. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Pictures the app uploaded: "img/ID_FILE" -> the posted bytes. */
    final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
    private long nextId = 900000;

    Store(JsonObject root) {
        this.root = root;
    }

    static Store fromSeed() {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        try {
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            resolveTimes(root, System.currentTimeMillis() / 1000);
            return new Store(root);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Times in the seed are written relative to the start: "now", "now-600", "now+86400" become
     * epoch seconds, so seeded orders are today's and seeded actions are running.
     */
    static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("now([+-]\\d+)?")) {
                    String rel = v.getAsString().substring(3);
                    en.setValue(new JsonPrimitive(String.valueOf(now + (rel.isEmpty() ? 0 : Long.parseLong(rel.replace("+", ""))))));
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                resolveTimes(v, now);
            }
        }
    }

    /** Back to the seed's data; the sign-ins end too. */
    void reload() {
        JsonObject fresh = fromSeed().root;
        for (String k : new java.util.ArrayList<String>(root.keySet())) {
            root.remove(k);
        }
        for (Map.Entry<String, JsonElement> e : fresh.entrySet()) {
            root.add(e.getKey(), e.getValue());
        }
        smsCodes.clear();
        sessions.clear();
        pictures.clear();
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    JsonArray arr(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    // ---- small JSON helpers shared by the route files ----

    static JsonObject o(JsonElement e, String name) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement c = e.getAsJsonObject().get(name);
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : null;
    }

    static JsonObject child(JsonObject e, String name) {
        JsonObject c = o(e, name);
        if (c == null) {
            c = new JsonObject();
            e.add(name, c);
        }
        return c;
    }

    static JsonArray a(JsonObject e, String name) {
        JsonElement c = e == null ? null : e.get(name);
        if (c == null || !c.isJsonArray()) {
            JsonArray n = new JsonArray();
            if (e != null) {
                e.add(name, n);
            }
            return n;
        }
        return c.getAsJsonArray();
    }

    static String s(JsonObject e, String name) {
        JsonElement c = e == null ? null : e.get(name);
        return c == null || c.isJsonNull() ? null : (c.isJsonPrimitive() ? c.getAsString() : c.toString());
    }

    static int i(JsonObject e, String name) {
        String v = s(e, name);
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static JsonObject find(JsonArray list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(s(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : list) {
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static boolean remove(JsonArray list, JsonObject item) {
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k) == item) {
                list.remove(k);
                return true;
            }
        }
        return false;
    }

    /** One page (1-based) of a list as a JSON array. */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        if (page < 1) {
            page = 1;
        }
        if (size <= 0) {
            size = 20;
        }
        for (int k = (page - 1) * size; k < all.size() && k < page * size; k++) {
            out.add(all.get(k));
        }
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    static String md5(String text) {
        return md5(text, false);
    }

    /** md5 in hex; latin1 when the text holds bytes one per char (a file's content). */
    static String md5(String text, boolean latin1) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(latin1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static BigDecimal money(String v) {
        try {
            return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
