package com.baidu.lbs.net.redirectwmclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.OkCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.http.NetInterface;

import java.io.IOException;
import java.net.CookiePolicy;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backends;

/**
 * The network layer as NetInterface builds it (persistent cookie store, cookie jar, redirecting
 * client), on the shop back end's stand-in (backend.Backends) after the sign-in from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectWMHttpClientTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The parts of the order list's answer read here. */
    static class OrderPage {
        int order_count;
        List<Order> order_list;
    }

    static class Order {
        Basic order_basic;
    }

    static class Basic {
        String order_id;
    }

    /** What reached the callback. */
    static class Result<T> extends JsonDataCallback<T> {
        volatile boolean done;
        int errno = Integer.MIN_VALUE;
        String errmsg;
        T data;
        IOException failure;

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
            done = true;
        }
    }

    /** A client as NetInterface builds it, over the app's cookie store. */
    private static RedirectWMHttpClient client(PersistentCookieStore cookies) {
        return new RedirectWMHttpClient(RuntimeEnvironment.getApplication(), new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new OkCookieManager(cookies, CookiePolicy.ACCEPT_ALL))), true);
    }

    /** Sends with the app's common GET parameters and these POST ones; waits for the callback. */
    private static <T> Result<T> send(RedirectWMHttpClient client, Result<T> result, String path, String... post) {
        RequestParams get = new RequestParams();
        get.put("display", "json");
        get.put("from", "android");
        RequestParams form = new RequestParams();
        for (int i = 0; i + 1 < post.length; i += 2) {
            form.put(post[i], post[i + 1]);
        }
        client.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path, get, form, result, "test", true);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return result.done;
            }
        });
        return result;
    }

    @Test
    public void signInTokenGoesWithThePagedRequests() {
        AppFlow.home();
        RedirectWMHttpClient client = client(NetInterface.getCookieStore());
        // the seed's four finished orders (status 9), newest first, two a page
        Result<OrderPage> first = send(client, new Result<OrderPage>() {}, "crm/mobile/order/orderlistv1?",
                "order_status", "9", "page", "1", "page_size", "2");
        assertEquals(0, first.errno);
        assertEquals(4, first.data.order_count);
        assertEquals("15011009", first.data.order_list.get(1).order_basic.order_id);
        Result<OrderPage> second = send(client, new Result<OrderPage>() {}, "crm/mobile/order/orderlistv1?",
                "order_status", "9", "page", "2", "page_size", "2");
        assertEquals("15011010", second.data.order_list.get(0).order_basic.order_id);
        // a String answer is handed over as the data's text
        Result<String> raw = send(client, new Result<String>() {}, "crm/mobile/order/orderlistv1?", "order_status", "9");
        assertTrue(raw.data, raw.data.startsWith("{\"order_count\":4"));
    }

    @Test
    public void clearedCookiesGetTheServersRefusalWithItsMessage() {
        AppFlow.home();
        // as the log-out clears them
        NetInterface.clearCookie();
        assertTrue(NetInterface.getCookieStore().getCookies().isEmpty());
        Result<OrderPage> result = send(client(NetInterface.getCookieStore()), new Result<OrderPage>() {},
                "crm/mobile/order/orderlistv1?");
        assertEquals(-409, result.errno);
        assertEquals("登录已过期，请重新登录", result.errmsg);
        assertNull(result.data);
    }

    @Test
    public void httpErrorAndNonJsonBodyAreFailures() {
        RedirectWMHttpClient client = client(NetInterface.getCookieStore());
        // a path the back end does not serve (HTTP 404), and a page (HTML) where JSON is awaited
        assertTrue(send(client, new Result<Object>(), "crm/mobile/nosuchinterface?").failure != null);
        Result<Object> html = send(client, new Result<Object>(), "crm?", "qt", "shopmessagedetail");
        assertTrue(html.failure != null);
        assertEquals(Integer.MIN_VALUE, html.errno);
    }
}
