package com.baidu.lbs.commercialism.zhuangqian_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The store tests' session on the back-end stand-ins (backend.Backends): the seed account signed
 * in as the login screen does it, the shop loaded, and a wait for answers on the main looper.
 */
public final class StoreSession {

    private StoreSession() {
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Call from the test class's @BeforeClass, before the Application reads the sign-in address. */
    public static void servers() {
        Backends.start();
    }

    /** Puts the stand-ins back to the seed, signs the seed account in and loads its shop. */
    public static void signIn() {
        Backends.reset();
        final StringBuilder log = new StringBuilder();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "",
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount account) {
                        log.append("login");
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        log.append("fail ").append(errorMsg);
                    }
                });
        await(() -> log.length() > 0);
        assertEquals("login", log.toString());
        LoginManager.getInstance().checkLogin();
        await(() -> !LoginManager.getInstance().getShopId().isEmpty());
        reloadShop();
    }

    /** Reads the shop's settings back from the stand-in, as the app does after a change. */
    public static void reloadShop() {
        ShopInfoDetailManager.getInstance().clearAll();
        ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
        await(() -> ShopInfoDetailManager.getInstance().getShopInfoDetail() != null);
    }
}
