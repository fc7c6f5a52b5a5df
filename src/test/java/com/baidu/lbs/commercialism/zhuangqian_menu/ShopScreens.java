package com.baidu.lbs.commercialism.zhuangqian_menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.lbs.services.bridge.JumpByUrlManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The store tests' way through the app: the launcher and sign-in with the seed account (on the
 * stand-ins of backend.Backends), the app's own shopkeeper://native routes, and taps on the views
 * the screens show, each started screen followed as the app starts it.
 */
public final class ShopScreens {

    private ShopScreens() {
    }

    /** Opens the launcher and signs in with the seed account (once per JVM: later, the launcher's
     * own auto-login); returns the home screen. The test
     * class starts backend.Backends before the Application is created (@BeforeClass). */
    public static Activity signIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity current = follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        if (current instanceof com.baidu.lbs.commercialism.HomeActivity) {
            // signed in by an earlier test of the class: the launcher logs in by itself
            return current;
        }
        current = tap(current, view(current, "tv_experience"));
        if (current instanceof com.baidu.lbs.commercialism.HomeActivity) {
            return current;
        }
        ((TextView) view(current, "et_username")).setText(Backends.account("name"));
        ((TextView) view(current, "et_password")).setText(Backends.account("password"));
        return tap(current, view(current, "btn_login"));
    }

    /** Opens a screen through the app's route shopkeeper://native?pageName=... */
    public static Activity route(Activity current, String pageName) throws Exception {
        JumpByUrlManager.jumpByUrl("shopkeeper://native?pageName=" + pageName);
        return follow(current);
    }

    /** Taps the view and follows the screens the tap starts. */
    public static Activity tap(Activity current, View view) throws Exception {
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        return follow(current);
    }

    /** Taps the first shown view (of any window) with this text, or the row or button holding it. */
    public static Activity tap(Activity current, String text) throws Exception {
        View v = withText(text);
        if (v == null) {
            List<String> shown = new ArrayList<String>();
            for (View root : windows(null)) {
                texts(root, shown);
            }
            throw new AssertionError("nothing shows " + text + " on " + current.getClass().getSimpleName() + ": " + shown);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return tap(current, v);
    }

    /** The shown view with this id name in the screen or its pop-ups. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (View root : windows(activity)) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
    }

    /** Every shown view with this id name, in layout order. */
    public static List<View> views(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> out = new ArrayList<View>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    /** The first shown TextView with this text, pop-ups first. */
    public static TextView withText(String text) {
        for (View root : windows(null)) {
            TextView v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The texts shown in the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Runs the main looper (answers arrive on other threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lets the screen settle and goes on to each screen it (or the app) starts. */
    public static Activity follow(Activity current) throws Exception {
        for (int screens = 0; screens < 8; screens++) {
            Intent next = null;
            for (int i = 0; i < 25 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            if (next == null || next.getComponent() == null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
                // nothing more, or a system screen (camera, picker) the test answers itself
                return current;
            }
            current = open(next);
        }
        return current;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            intent = new Intent(intent).setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** The window roots, newest first; with an activity, its own window after its pop-ups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<View>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            out.addAll((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(out);
        if (activity != null) {
            List<View> mine = new ArrayList<View>();
            for (View root : out) {
                if (root != activity.getWindow().getDecorView() && !"DecorView".equals(root.getClass().getSimpleName())) {
                    mine.add(root);
                }
            }
            mine.add(activity.getWindow().getDecorView());
            return mine;
        }
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
