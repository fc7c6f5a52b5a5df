package com.baidu.waimai.cashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The cashier screen loads the pay platforms for the order, and paying with the chosen platform
 * ends in the result the platform gives (the wallet stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {
    private HttpServer mServer;
    private final List<String> mRequests = new CopyOnWriteArrayList<>();

    private void answer(String path, final String json) {
        mServer.createContext(path, (HttpExchange exchange) -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            mRequests.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
    }

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/pay/waimaipay/cashier", "{\"error_no\":0,\"error_msg\":\"\",\"result\":{\"amount\":\"25.00\","
                + "\"goods_name\":\"示例小店\",\"left_time\":900,\"pay_plat_list\":["
                + "{\"name\":\"钱包\",\"pay_supplier\":1,\"status\":1,\"selected\":1,\"amount\":\"25.00\",\"desc\":\"\"},"
                + "{\"name\":\"支付宝\",\"pay_supplier\":3,\"status\":1,\"selected\":0,\"amount\":\"25.00\",\"desc\":\"\"}]}}");
        answer("/pay/waimaipay/gotopay", "{\"error_no\":0,\"error_msg\":\"\",\"result\":{\"pay_params\":\"wallet_order_42\",\"appid\":\"\"}}");
        answer("/pay/api/clientcallback", "{\"error_no\":0,\"error_msg\":\"\",\"result\":{}}");
        mServer.start();
        RiderCashierManager.init(RuntimeEnvironment.getApplication());
        RiderCashierManager.getInstance().enableTestMode();
        RiderCashierManager.getInstance().setTestSeverUrl("http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cashierListsPlatformsAndWalletPaymentEndsUnpaid() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RiderCashierManager.getInstance().startRiderCashier(page, new RiderPayCallBack() {
            @Override
            public void paySuccess(HashMap<String, String> paras) {
                result.set("success");
            }

            @Override
            public void payFailed(HashMap<String, String> paras) {
                result.set("failed");
            }

            @Override
            public void payCancel(HashMap<String, String> paras) {
                result.set("cancel");
            }
        }, "order=42", new HashMap<String, String>(), "uss");
        Intent intent = shadowOf(page).getNextStartedActivity();
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();

        final ListView list = (ListView) cashier.findViewById(R.id.cashier_plat_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount()); // header + two platforms
        assertTrue(mRequests.get(0), mRequests.get(0).startsWith("/pay/waimaipay/cashier"));
        assertTrue(mRequests.get(0), mRequests.get(0).contains("order=42"));
        TextView toPay = (TextView) cashier.findViewById(R.id.btn_cashier_to_pay_text);
        assertEquals("确认支付 25.00 元", toPay.getText().toString());

        cashier.findViewById(R.id.btn_cashier_to_pay).performClick();
        waitUntil(() -> result.get() != null);
        assertEquals("cancel", result.get());
        assertTrue(mRequests.toString(), mRequests.get(1).startsWith("/pay/waimaipay/gotopay"));
        assertTrue(mRequests.get(1), mRequests.get(1).contains("pay_supplier=1"));
    }
}
