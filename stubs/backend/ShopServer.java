/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stands in for the shop back end: the CRM and COMMIT hosts of PlatformEnvironmentManager (and the
 * cashier's server). One HTTP server on 127.0.0.1 answering the paths the app's net interfaces call
 * with {errno, errmsg, data} computed from the {@link Store}. Routes are registered by area
 * (ShopRoutes, OrderRoutes, DishRoutes, MarketingRoutes, TradeRoutes); a path no route handles
 * answers HTTP 404, which the app's callbacks report as a failed call.
 */
public final class ShopServer {

    /** errno the app's callbacks read: 0 success, -409 cookie expired (NetCallback, ApiConfig). */
    static final int OK = 0;
    static final int COOKIE_EXPIRED = -409;
    /** A missing or bad parameter, or an operation the state does not allow: shown as errmsg. */
    static final int BAD_REQUEST = 1;

    /** Handles one request; returns the "data" part of the reply. */
    interface Route {
        JsonElement handle(Req r);
    }

    /** Answers one request with a file's bytes (a picture, a package); null answers 404. */
    interface FileRoute {
        byte[] handle(Req r);
    }

    /** A refusal the app shows: errno and errmsg. */
    static class ApiError extends RuntimeException {
        final int errno;

        ApiError(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** One request: its route key, parameters (query and form body together) and cookies. */
    static final class Req {
        final String key;
        final Map<String, String> params;
        final Map<String, String> cookies;
        final String host;
        /** Cookies the reply sets (Set-Cookie header values). */
        final java.util.List<String> setCookies = new java.util.ArrayList<String>();

        Req(String key, Map<String, String> params, Map<String, String> cookies, String host) {
            this.key = key;
            this.params = params;
            this.cookies = cookies;
            this.host = host;
        }

        String opt(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "参数错误：缺少" + name);
            }
            return v.trim();
        }

        int intParam(String name, int dflt) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                return dflt;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数错误：" + name);
            }
        }

        JsonElement json(String name) {
            String v = need(name);
            try {
                return new com.google.gson.JsonParser().parse(v);
            } catch (RuntimeException e) {
                throw new ApiError(BAD_REQUEST, "参数错误：" + name);
            }
        }
    }

    final Store store;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Set<String> open = new HashSet<String>();
    private final Set<String> flat = new HashSet<String>();
    private final Map<String, FileRoute> files = new HashMap<String, FileRoute>();
    private final Set<String> pages = new HashSet<String>();
    /** Routes whose callers read other envelope keys: route -> {errno key, errmsg key, data key}. */
    private final Map<String, String[]> envelopes = new HashMap<String, String[]>();
    private HttpServer server;

    ShopServer(Store store) {
        this.store = store;
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        DishRoutes.register(this);
        MarketingRoutes.register(this);
        TradeRoutes.register(this);
        PassRoutes.register(this);
    }

    /** A route that needs the session cookie the sign-in stand-in issued. */
    void on(String path, Route r) {
        routes.put(key(path), r);
    }

    /** What a registered route answers, for an answer that carries another route's. */
    JsonElement answer(String path, Req r) {
        return routes.get(key(path)).handle(r);
    }

    /** A web page the app opens in its WebView (with the session cookie): the route's answer is the HTML text. */
    void onPage(String path, Route r) {
        routes.put(key(path), r);
        pages.add(key(path));
    }

    /** A route that answers without a session (logs, upgrade check). */
    void onOpen(String path, Route r) {
        routes.put(key(path), r);
        open.add(key(path));
    }

    /** A route that answers with bytes rather than JSON, without a session. */
    void onFile(String path, FileRoute r) {
        files.put(key(path), r);
    }

    /** A route whose reply object is the whole body (errno and errmsg added at its top level). */
    void onFlat(String path, Route r) {
        routes.put(key(path), r);
        flat.add(key(path));
    }

    /** A cashier route: no session (its WMUSS cookie is set for another domain), and the
     * cashier's envelope {error_no, error_msg, result} (RiderCashierJsonDataCallBack). */
    void onCashier(String path, Route r) {
        onOpen(path, r);
        envelopes.put(key(path), new String[]{"error_no", "error_msg", "result"});
    }

    /** A long-connection (link / polymer push) HTTP route: no session. The link library reads
     * error_no and error_msg, the push library (through the pass library) errno and errmsg; the
     * reply carries both. */
    void onLink(String path, Route r) {
        onOpen(path, r);
        envelopes.put(key(path), new String[]{"error_no", "error_msg", "data", "errno", "errmsg"});
    }

    /** "crm/mobile/shop/shopinitv1?" -> "crm/mobile/shop/shopinitv1"; "crm?qt=upload&" -> "crm?qt=upload". */
    static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int q = p.indexOf('?');
        if (q < 0) {
            return p;
        }
        String base = p.substring(0, q);
        String query = p.substring(q + 1);
        for (String part : query.split("&")) {
            if (part.startsWith("qt=")) {
                return base + "?qt=" + part.substring(3);
            }
        }
        return base;
    }

    int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() { @Override public void handle(HttpExchange ex) throws IOException { serve(ex); } });
        server.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() { @Override public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "backend-shop");
            t.setDaemon(true);
            return t;
        } }));
        server.start();
        return server.getAddress().getPort();
    }

    void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new LinkedHashMap<String, String>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            parseForm(rawQuery, params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, type, params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            String path = ex.getRequestURI().getPath();
            String key = path.substring(1);
            if (params.containsKey("qt")) {
                key = key + "?qt=" + params.get("qt");
            }
            Map<String, String> cookies = cookies(ex.getRequestHeaders().getFirst("Cookie"));
            Req req = new Req(key, params, cookies, ex.getRequestHeaders().getFirst("Host"));
            if (files.containsKey(key)) {
                byte[] bytes;
                synchronized (store) {
                    bytes = files.get(key).handle(req);
                }
                send(ex, null, bytes, "文件不存在：" + key);
                return;
            }
            if (key.startsWith("webplugin/") && key.endsWith(".zip")) {
                byte[] zip;
                synchronized (store) {
                    zip = ShopRoutes.pluginZip(store, key.substring(10, key.length() - 4));
                }
                send(ex, "application/zip", zip, "插件不存在");
                return;
            }
            if (key.startsWith("qr/shop/")) {
                byte[] png;
                synchronized (store) {
                    png = ShopRoutes.shopQrCode(store, key.substring(8), req.host);
                }
                send(ex, "image/png", png, "店铺不存在");
                return;
            }
            if (key.startsWith("yeying/")) {
                byte[] html;
                synchronized (store) {
                    html = ShopRoutes.supportPage(store, req.opt("shop_id"));
                }
                send(ex, "text/html; charset=utf-8", html, "no such shop");
                return;
            }
            if (key.startsWith("img/")) {
                byte[] posted;
                synchronized (store) {
                    posted = store.pictures.get(key);
                }
                send(ex, posted == null ? "image/png" : java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(posted)),
                        posted == null ? DishRoutes.picture(key) : posted, "图片不存在");
                return;
            }
            Route route = routes.get(key);
            if (route == null) {
                reply(ex, 404, envelope(404, "接口不存在：" + key, null));
                return;
            }
            if (pages.contains(key)) {
                String html;
                synchronized (store) {
                    html = account(req) == null ? "<html><body>登录已过期，请重新登录</body></html>" : route.handle(req).getAsString();
                }
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Connection", "close");
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.getResponseBody().close();
                return;
            }
            String text;
            synchronized (store) {
                JsonObject out;
                try {
                    if (!open.contains(key) && account(req) == null) {
                        throw new ApiError(COOKIE_EXPIRED, "登录已过期，请重新登录");
                    }
                    // server.refused names a route the back end is refusing (as when it is busy)
                    if (key.equals(Store.s(store.obj("server"), "refused"))) {
                        throw new ApiError(BAD_REQUEST, "系统繁忙，请稍后再试");
                    }
                    JsonElement data = route.handle(req);
                    if (flat.contains(key) && data != null && data.isJsonObject()) {
                        out = data.getAsJsonObject();
                        out.addProperty("errno", OK);
                        if (!out.has("errmsg")) {
                            out.addProperty("errmsg", "成功");
                        }
                    } else {
                        out = envelope(OK, "成功", data);
                    }
                } catch (PassRoutes.WithData e) {
                    out = envelope(e.errno, e.getMessage(), e.data());
                } catch (ApiError e) {
                    out = envelope(e.errno, e.getMessage(), null);
                }
                String[] keys = envelopes.get(key);
                if (keys != null) {
                    JsonObject c = new JsonObject();
                    c.add(keys[0], out.get("errno"));
                    c.add(keys[1], out.get("errmsg"));
                    c.add(keys[2], out.get("data"));
                    for (int k = 3; k < keys.length; k++) {
                        c.add(keys[k], out.get(keys[k]));
                    }
                    out = c;
                }
                // written out while the state is still held
                text = out.toString();
            }
            for (String c : req.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            reply(ex, 200, text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(500, "服务器错误：" + e, null));
        }
    }

    /** The seed account the request's WMSTOKEN or WMUSS cookie was issued to, else null. */
    String account(Req req) {
        for (String name : new String[]{"WMSTOKEN", "STOKEN", "WMUSS"}) {
            String token = req.cookies.get(name);
            if (token != null && store.sessions.containsKey(token)) {
                return store.sessions.get(token);
            }
        }
        return null;
    }

    /** A file's bytes with their type, or a 404 with the reason when there is none; a request for
     * a range ("Range: bytes=FROM-[TO]", as the downloader asks) gets that part and its Content-Range. */
    static void send(HttpExchange ex, String type, byte[] bytes, String missing) throws IOException {
        if (bytes == null) {
            reply(ex, 404, envelope(404, missing, null));
            return;
        }
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.getResponseHeaders().set("Connection", "close");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.matches("bytes=\\d+-\\d*");
        int from = 0;
        int to = bytes.length - 1;
        if (partial) {
            String[] ends = range.substring(6).split("-", -1);
            from = Integer.parseInt(ends[0]);
            to = ends[1].isEmpty() ? to : Math.min(to, Integer.parseInt(ends[1]));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        ex.sendResponseHeaders(partial ? 206 : 200, to - from + 1);
        OutputStream os = ex.getResponseBody();
        os.write(bytes, from, to - from + 1);
        os.close();
    }

    static JsonObject envelope(int errno, String errmsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", errmsg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        reply(ex, code, body.toString());
    }

    static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        // One reply per connection, so the fronts (LinkServer) see each reply's head.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** Text parts become parameters; a file part is recorded by its field name and file name, its
     * bytes (one char each) under NAME.bytes. */
    static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (file.find()) {
                into.put(name.group(1), file.group(1));
                into.put(name.group(1) + ".size", String.valueOf(value.length()));
                into.put(name.group(1) + ".bytes", value);
            } else {
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, String> cookies(String header) {
        Map<String, String> out = new HashMap<String, String>();
        if (header == null) {
            return out;
        }
        for (String c : header.split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) {
                out.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
        return out;
    }
}
