package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.websocket.LinkWsInterface;
import com.baidu.waimai.link.websocket.WsCallback;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.http.SessionCallback;
import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.model.PassAccount;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The pass library's sign-in and the link library's long connection, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class SignInAndPushTest {

    @BeforeClass
    public static void servers() {
        // before the Application: DuApp hands URL_PASS_* to the pass library in onCreate
        Backends.start();
    }

    @Before
    public void pushServerPort() {
        // another run may hold the manifest's link port: the app's meta-data then names the one in use
        int port = Backends.start().link;
        if (port != Backends.LINK_PORT) {
            android.content.Context app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putInt("com.baidu.waimai.link.port", port);
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    static final class Login extends LoginCallback {
        final StringBuilder log = new StringBuilder();

        @Override
        public void onLogin(PassAccount account) {
            log.append("login:").append(account.getUname());
        }

        @Override
        public void onFail(int errorNo, String errorMsg) {
            log.append("fail:").append(errorNo);
        }

        @Override
        public void onCaptchaRequire(String token, String msg) {
            log.append("captcha");
        }
    }

    @Test
    public void passwordSignInKeepsTheTokensTheAppSends() throws Exception {
        Login login = new Login();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "", login);
        await(() -> login.log.length() > 0);
        assertEquals("login:" + Backends.account("name"), login.log.toString());
        String wmuss = PassManager.getInstance().getWMUss();
        assertTrue(wmuss != null && !wmuss.isEmpty());
        assertTrue(!PassManager.getInstance().getSToken("crm").isEmpty());

        final StringBuilder session = new StringBuilder();
        PassManager.getInstance().getService().getSession(wmuss, new SessionCallback() {
            @Override
            public void onSession(PassAccount account) {
                session.append(account.getUname());
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                session.append("fail:").append(errorNo);
            }
        });
        await(() -> session.length() > 0);
        assertEquals(Backends.account("name"), session.toString());
    }

    @Test
    public void anotherAccountOrPasswordIsRefused() throws Exception {
        Login stranger = new Login();
        PassManager.getInstance().getService().loginCaptcha("someone_else", Backends.account("password"), "", "", stranger);
        await(() -> stranger.log.length() > 0);
        assertEquals("fail:" + PassRoutes.ERR_ACCOUNT, stranger.log.toString());

        Login wrong = new Login();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), "not-the-password", "", "", wrong);
        await(() -> wrong.log.length() > 0);
        assertEquals("fail:" + PassRoutes.ERR_ACCOUNT, wrong.log.toString());
    }

    @Test
    public void smsCodeSignsIn() throws Exception {
        final int[] countdown = {-1};
        PassManager.getInstance().getService().getLoginSms(Backends.account("phone"), new SmsCodeCallback() {
            @Override
            public void onCountdown(int second) {
                countdown[0] = second;
            }
        });
        await(() -> countdown[0] >= 0);
        assertEquals(60, countdown[0]);

        Login wrongCode = new Login();
        PassManager.getInstance().getService().loginSms(Backends.account("phone"), "000000", wrongCode);
        await(() -> wrongCode.log.length() > 0);
        assertEquals("fail:" + PassRoutes.ERR_SMS, wrongCode.log.toString());

        Login login = new Login();
        PassManager.getInstance().getService().loginSms(Backends.account("phone"), Backends.account("sms_code"), login);
        await(() -> login.log.length() > 0);
        assertEquals("login:" + Backends.account("name"), login.log.toString());
    }

    @Test
    public void pushArrivesOverTheLongConnectionAndIsAcked() throws Exception {
        final CopyOnWriteArrayList<String> got = new CopyOnWriteArrayList<String>();
        final boolean[] pong = {false};
        LinkWsInterface ws = new LinkWsInterface(RuntimeEnvironment.getApplication(), "1004", "1", "bd", 10000,
                new WsCallback() {
                    @Override
                    public void onOpen(String settings) {
                    }

                    @Override
                    public void onMessage(WsBaseModel model, String reqArgs) {
                        got.add(model.getMessageType() + "|" + reqArgs);
                    }

                    @Override
                    public void onPing() {
                    }

                    @Override
                    public void onPong() {
                        pong[0] = true;
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        ws.connect();
        // the connection settings come first
        await(() -> got.size() >= 1);
        assertTrue(got.get(0), got.get(0).startsWith("1|") && got.get(0).contains("conn_conf"));
        ws.ping();
        await(() -> pong[0]);

        String id = Backends.push("{\"type\":\"new_order\",\"order_id\":\"15011001\"}", "新订单", "");
        assertNotNull(id);
        await(() -> got.size() >= 2);
        assertTrue(got.get(1), got.get(1).startsWith("2|") && got.get(1).contains("15011001"));
        await(() -> Backends.pushAcked(id));
        ws.close();
    }
}
