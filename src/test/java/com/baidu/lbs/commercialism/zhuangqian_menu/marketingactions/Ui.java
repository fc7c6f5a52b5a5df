package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backends;

/** A user's steps on the marketing, finance and review screens: sign in, open a route, tap, type. */
public final class Ui {

    private Ui() {
    }

    /** Lets posted work and the stand-in's answers arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    public static void signIn() throws InterruptedException {
        final StringBuilder log = new StringBuilder();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "",
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount account) {
                        log.append("login");
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        log.append("fail");
                    }
                });
        for (int i = 0; i < 500 && log.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("login", log.toString());
        LoginManager.getInstance().checkLogin();
        for (int i = 0; i < 500 && LoginManager.getInstance().getShopId().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Opens shopkeeper://native?pageName=... as the app's links do. */
    public static Activity route(String pageName) throws Exception {
        // the router keeps the application of the first test run in this JVM
        java.lang.reflect.Field app = JumpByUrlManager.class.getDeclaredField("mContext");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        JumpByUrlManager.jumpByUrl("shopkeeper://native?pageName=" + pageName);
        return next(null);
    }

    /** The screen that the last step started (from the activity or the application). */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        settle();
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity() : null;
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    public static void click(View root, int id) throws InterruptedException {
        View v = root.findViewById(id);
        assertNotNull(v);
        assertTrue(v.isShown());
        v.performClick();
        settle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The content of the dialog or popup now showing. */
    public static View shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            return d.getWindow().getDecorView();
        }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** The texts shown under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
