package com.baidu.lbs.net.redirectwmclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.OkCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The network layer as NetInterface builds it (persistent cookie store, cookie jar, redirecting
 * client) against a server on 127.0.0.1 that the app reaches through PlatformEnvironmentManager.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectWMHttpClientTest {

    /** One shop: its data and two pages of orders; errors as the back end reports them. */
    static class Order {
        String order_id;
        int status;
    }

    static class OrderPage {
        int total;
        List<Order> order_list;
    }

    private HttpServer server;
    private final List<String> requests = new ArrayList<String>();
    private Application app;
    private PersistentCookieStore cookieStore;
    private RedirectWMHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crm/mobile/order/orderlistv1", exchange -> {
            String body = read(exchange.getRequestBody());
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " | " + body
                    + " | " + (cookie == null ? "" : cookie));
            String answer;
            if (cookie == null || !cookie.contains("WMSTOKEN=tok-1")) {
                answer = "{\"errno\":13,\"errmsg\":\"请重新登录\",\"data\":null}";
            } else if (body.contains("page=2")) {
                answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"total\":3,\"order_list\":[{\"order_id\":\"o3\",\"status\":5}]}}";
            } else {
                answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"total\":3,\"order_list\":"
                        + "[{\"order_id\":\"o1\",\"status\":1},{\"order_id\":\"o2\",\"status\":1}]}}";
            }
            send(exchange, 200, answer, null);
        });
        server.createContext("/crm/mobile/login", exchange -> {
            requests.add(exchange.getRequestMethod() + " login");
            send(exchange, 200, "{\"errno\":0,\"errmsg\":\"\",\"data\":{}}", "WMSTOKEN=tok-1; Path=/");
        });
        server.createContext("/crm/mobile/broken", exchange -> send(exchange, 500, "oops", null));
        server.createContext("/crm/mobile/notjson", exchange -> send(exchange, 200, "<html>busy</html>", null));
        server.start();

        PlatformEnvironmentManager env = PlatformEnvironmentManager.getInstance();
        env.setCrmProtocol("http://");
        env.setCrmDomain("127.0.0.1:" + server.getAddress().getPort());

        app = RuntimeEnvironment.getApplication();
        cookieStore = new PersistentCookieStore(app);
        client = new RedirectWMHttpClient(app, new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new OkCookieManager(cookieStore, CookiePolicy.ACCEPT_ALL))), true);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, String body, String setCookie)
            throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        if (setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /** What reached the callback. */
    static class Result<T> extends JsonDataCallback<T> {
        volatile boolean done;
        int errno = Integer.MIN_VALUE;
        String errmsg;
        T data;
        IOException failure;
        boolean cancelled;

        @Override
        public void onRequestComplete(int errno, String errmsg, T data) {
            this.errno = errno;
            this.errmsg = errmsg;
            this.data = data;
            done = true;
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            failure = e;
            done = true;
        }

        @Override
        public void onCallCancel(Call call) {
            cancelled = true;
            done = true;
        }
    }

    private static void await(Result<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer reached the callback", result.done);
    }

    private String url(String path) {
        return PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path;
    }

    private static RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("display", "json");
        params.put("from", "android");
        return params;
    }

    private <T> Result<T> send(String path, RequestParams post, Result<T> result) throws InterruptedException {
        client.sendRequest(url(path), getParams(), post, result, "test", true);
        await(result);
        return result;
    }

    @Test
    public void loginCookieIsKeptAndSentWithTheNextPagedRequests() throws Exception {
        send("crm/mobile/login?", new RequestParams(), new Result<Object>());

        RequestParams page1 = new RequestParams();
        page1.put("page", "1");
        Result<OrderPage> first = send("crm/mobile/order/orderlistv1?", page1, new Result<OrderPage>() {});
        assertEquals(0, first.errno);
        assertEquals(3, first.data.total);
        assertEquals("o2", first.data.order_list.get(1).order_id);

        RequestParams page2 = new RequestParams();
        page2.put("page", "2");
        Result<OrderPage> second = send("crm/mobile/order/orderlistv1?", page2, new Result<OrderPage>() {});
        assertEquals("o3", second.data.order_list.get(0).order_id);

        // common GET params in the query, the caller's in the form body, the token as a cookie
        assertEquals("POST display=json&from=android | page=2 | WMSTOKEN=tok-1", requests.get(2));
        // the token outlives the process: a new store reads it back
        List<Cookie> stored = new PersistentCookieStore(app).get(HttpUrl.parse(url("crm/")));
        assertEquals("tok-1", stored.get(0).value());
    }

    @Test
    public void serverErrorStatusReachesTheCallbackWithItsMessage() throws Exception {
        Result<OrderPage> result = send("crm/mobile/order/orderlistv1?", new RequestParams(), new Result<OrderPage>() {});
        assertEquals(13, result.errno);
        assertEquals("请重新登录", result.errmsg);
        assertNull(result.data);
    }

    @Test
    public void clearedCookiesAreNotSentAnyMore() throws Exception {
        send("crm/mobile/login?", new RequestParams(), new Result<Object>());
        cookieStore.removeAll();
        Result<OrderPage> result = send("crm/mobile/order/orderlistv1?", new RequestParams(), new Result<OrderPage>() {});
        assertEquals(13, result.errno);
        assertTrue(new PersistentCookieStore(app).getCookies().isEmpty());
    }

    @Test
    public void httpErrorAndNonJsonBodyAreFailures() throws Exception {
        Result<Object> broken = send("crm/mobile/broken?", null, new Result<Object>());
        assertTrue(broken.failure != null);
        Result<Object> html = send("crm/mobile/notjson?", null, new Result<Object>());
        assertTrue(html.failure != null);
        assertEquals(Integer.MIN_VALUE, html.errno);
    }

    @Test
    public void stringDataIsHandedOverRaw() throws Exception {
        send("crm/mobile/login?", new RequestParams(), new Result<Object>());
        Result<String> result = send("crm/mobile/order/orderlistv1?", new RequestParams(), new Result<String>() {});
        assertTrue(result.data.startsWith("{\"total\":3"));
    }
}
