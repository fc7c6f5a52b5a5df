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
        if (current instanceof HomeActivity) {
            // signed in before (an earlier test of the class): the launcher goes straight home
            return (HomeActivity) current;
        }
        click(current, "tv_experience");
        current = follow(current);
        if (current instanceof HomeActivity) {
            return (HomeActivity) current;
        }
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

    /** Clicks the home screen's bottom tab at index (0 new orders, 1 order management). */
    public static void tab(HomeActivity home, int index) {
        ((android.view.ViewGroup) home.findViewById(R.id.pager_view_title)).getChildAt(index).performClick();
        idle();
    }

    /** The first list shown under view (a ListView inside the app's pull-to-refresh lists). */
    public static android.widget.ListView list(View view) {
        if (view instanceof android.widget.ListView && view.isShown()) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown row of a list whose text contains text, and clicks it as a finger would. */
    public static View clickRow(Activity activity, String text) {
        final View[] row = new View[1];
        final android.widget.ListView[] in = new android.widget.ListView[1];
        waitFor(() -> {
            java.util.List<android.widget.ListView> lists = new java.util.ArrayList<>();
            lists(activity.getWindow().getDecorView(), lists);
            for (android.widget.ListView lv : lists) {
                // scrolls down the list row by row, as a finger would, until the row shows
                for (int p = 0; p <= lv.getCount(); p++) {
                    for (int i = 0; i < lv.getChildCount(); i++) {
                        if (text(lv.getChildAt(i)).contains(text)) {
                            row[0] = lv.getChildAt(i);
                            in[0] = lv;
                            return true;
                        }
                    }
                    lv.setSelection(p + 1);
                    idle();
                }
            }
            return false;
        });
        int position = in[0].getPositionForView(row[0]);
        if (!clickable(row[0])) {
            in[0].performItemClick(row[0], position, in[0].getItemIdAtPosition(position));
        }
        return row[0];
    }

    private static void lists(View view, java.util.List<android.widget.ListView> out) {
        if (view instanceof android.widget.ListView && view.isShown() && view.getWidth() > 0) {
            out.add((android.widget.ListView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                lists(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean clickable(View v) {
        if (v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickable(((android.view.ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** All the text that view shows, for finding rows and checking what a screen says. */
    public static String text(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** In the date picker that the last click opened, taps the day of this month (or the last). */
    public static void pickDay(int day) {
        final View[] cell = new View[1];
        waitFor(() -> {
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            cell[0] = pop == null ? null : day(pop.getContentView(), String.valueOf(day));
            return cell[0] != null;
        });
        cell[0].performClick();
        idle();
    }

    private static View day(View v, String day) {
        if (v instanceof TextView && v.getId() == R.id.calendar_grid_item_tv && v.isShown() && v.isEnabled()
                && day.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = day(((android.view.ViewGroup) v).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The detail screen of the order whose row in the order-management tab shows text. */
    public static Activity openDetail(HomeActivity home, String text) {
        tab(home, 1);
        clickRow(home, text);
        Activity detail = next(home);
        waitFor(() -> text(detail.getWindow().getDecorView()).contains(text));
        return detail;
    }

    /** Taps the shown label with exactly this text (through the first clickable view holding it). */
    public static void clickText(View root, String label) {
        final View[] hit = new View[1];
        waitFor(() -> (hit[0] = label(root, label)) != null);
        View v = hit[0];
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        (v == null ? hit[0] : v).performClick();
        idle();
    }

    private static View label(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = label(((android.view.ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view shows on the screen with some height (laid out, visible up to the root). */
    public static boolean seen(View v) {
        return v != null && v.isShown() && v.getHeight() > 0;
    }
}
