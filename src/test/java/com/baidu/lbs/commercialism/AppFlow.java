package com.baidu.lbs.commercialism;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The order tests' way into the app, as a user takes it: the launcher, the seed account's login,
 * then the screens the app opens. Backends.start() runs first (from each test's @BeforeClass).
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** From the launcher through the login with the seed account to HomeActivity. */
    public static HomeActivity home() {
        Context app = RuntimeEnvironment.getApplication();
        Activity current = follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(current, "tv_experience");
        current = follow(current);
        type(current, "et_username", Backends.account("name"));
        type(current, "et_password", Backends.account("password"));
        click(current, "btn_login");
        current = follow(current);
        if (!(current instanceof HomeActivity)) {
            throw new AssertionError("login ended on " + current.getClass().getName());
        }
        return (HomeActivity) current;
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(clazz, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen settle and goes on to each screen it starts; returns the last one. */
    public static Activity follow(Activity current) {
        for (int screens = 0; screens < 8; screens++) {
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) {
                idle();
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            if (next == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /** The screen that the last click started (or null), without settling on it. */
    public static Activity next(Activity current) {
        for (int i = 0; i < 40; i++) {
            idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return open(next);
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + activity.getClass().getName());
        }
        return view;
    }

    public static void click(Activity activity, String idName) {
        find(activity, idName).performClick();
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) find(activity, idName)).setText(text);
    }

    /** Whether a view shows on the screen with some height (laid out, visible up to the root). */
    public static boolean seen(View v) {
        return v != null && v.isShown() && v.getHeight() > 0;
    }
}
