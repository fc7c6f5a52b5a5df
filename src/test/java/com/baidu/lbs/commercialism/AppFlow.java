package com.baidu.lbs.commercialism;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The tests' one way into the app, as a user takes it: the launcher, the seed account's login,
 * then the screens the app opens (its shopkeeper://native routes, taps on what the screens and
 * their pop-ups show), with the services the app starts run as the system runs them.
 * Backends.start() runs first (from each test's @BeforeClass, before the Application is created).
 */
public final class AppFlow {

    /** The services the app started in this test's Application, one instance each. */
    private static final Map<Class<?>, ServiceController<?>> SERVICES = new HashMap<>();
    /** The screens opened here and not yet destroyed. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    /** The Application they belong to (each test has its own). */
    private static Application appOf;

    private AppFlow() {
    }

    /** From the launcher through the login with the seed account to HomeActivity. */
    public static HomeActivity home() {
        Activity current = launch();
        if (!(current instanceof HomeActivity)) {
            type(current, "et_username", Backends.account("name"));
            type(current, "et_password", Backends.account("password"));
            click(current, "btn_login");
            current = follow(current);
        }
        if (!(current instanceof HomeActivity)) {
            throw new AssertionError("login ended on " + current.getClass().getName());
        }
        return (HomeActivity) current;
    }

    /**
     * The log-in form the launcher leads to (through 体验 on the guide), for a test that signs in
     * itself with the stand-in in another state (weak password, shop not online, wrong password).
     */
    public static Activity loginForm() {
        Activity form = launch();
        if (form instanceof HomeActivity) {
            throw new AssertionError("signed in from before: the launcher went home");
        }
        return form;
    }

    /** The launcher, followed to the log-in form, or home when the app is signed in from before
     * (an earlier test of the class signed in). */
    private static Activity launch() {
        Activity current = launcher();
        // the guide, on the first start of this version, leads on to the sign-in
        if (current.findViewById(current.getResources().getIdentifier("tv_experience", "id", current.getPackageName())) != null) {
            click(current, "tv_experience");
            current = follow(current);
        }
        return current;
    }

    /** The app's MAIN/LAUNCHER screen as the system starts it, followed to where it leads. */
    public static Activity launcher() {
        Application app = thisTest();
        // another run may hold the manifest's push port: the app's meta-data then names the one in use
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.baidu.waimai.link.port", Backends.start().link);
        // a disk with room (1 GB free); the downloader's service binds as the system would bind it
        // (Robolectric hands a null binder), one instance whether bound or started
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        ServiceController<FileDownloadService.SeparateProcessService> downloader =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create();
        SERVICES.put(FileDownloadService.SeparateProcessService.class, downloader);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloader.get().onBind(new Intent()));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        }
        return follow(open(launch));
    }

    /** Opens the screen the intent names, or the one the app's manifest resolves it to. */
    public static Activity open(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            intent = new Intent(intent).setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            thisTest();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(clazz, intent).setup();
            SCREENS.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the screen settle and goes on to each screen it (or the app) starts; returns the last
     * one. It stops at a system screen (camera, picker), which the test answers itself.
     */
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
            if (next == null || next.getComponent() == null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /** Opens a screen through the app's route shopkeeper://native?pageName=... and follows it. */
    public static Activity route(Activity current, String pageName) {
        try {
            // the router keeps the application of the first test run in this JVM
            java.lang.reflect.Field app = JumpByUrlManager.class.getDeclaredField("mContext");
            app.setAccessible(true);
            app.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        JumpByUrlManager.jumpByUrl("shopkeeper://native?pageName=" + pageName);
        return follow(current);
    }

    /** Taps the view (a list row through its list) and follows the screens the tap starts. */
    public static Activity tap(Activity current, View view) {
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        return follow(current);
    }

    /**
     * Taps where the view shows, as a finger does: a press and a release at its centre, sent to the
     * window it shows in, so what lies on top of it there (or nothing, past the screen's edge) gets them.
     */
    public static Activity touch(Activity current, final View view) {
        if (!(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0)) {
            // a window just shown is laid out on the looper's next traversal
            waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
                }
            });
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        return follow(current);
    }

    /** Taps the first shown view (of any window) with this text, or the row or button holding it. */
    public static Activity tap(Activity current, String text) {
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
            View v = label(root, text);
            if (v != null) {
                return (TextView) v;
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

    /** The newest dialog or pop-up now showing (its window's root), or null. */
    public static View shown() {
        return shown(null);
    }

    /** The newest dialog or pop-up now showing over this screen (made for its window; any when null), or null. */
    public static View shown(Activity over) {
        List<View> roots = windows(null);
        List<?> params = windowList("mParams");
        for (int i = 0; i < roots.size(); i++) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params.get(params.size() - 1 - i);
            if (lp.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && roots.get(i).isShown() && (over == null
                    || lp.token == over.getWindow().getAttributes().token || lp.token == over.getWindow().getDecorView().getWindowToken())) {
                return roots.get(i);
            }
        }
        return null;
    }

    /** The window roots, newest first; with an activity, its own window after its pop-ups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<View>((List<View>) windowList("mViews"));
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

    /** The system's list of windows, oldest first: "mViews" (their roots) or "mParams". */
    private static List<?> windowList(String field) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (List<?>) f.get(global);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Runs the main looper a little, and as the system would, the services the app asked for;
     * the screens that finished are destroyed.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        runServices();
        for (java.util.Iterator<ActivityController<?>> it = SCREENS.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                it.remove();
                screen.pause().stop().destroy();
            }
        }
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** This test's Application; what was kept for an earlier test's is dropped. */
    private static Application thisTest() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != appOf) {
            SERVICES.clear();
            SCREENS.clear();
            appOf = app;
        }
        return app;
    }

    private static void runServices() {
        Application app = thisTest();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> c = Class.forName(intent.getComponent().getClassName());
                ServiceController<?> service = SERVICES.get(c);
                if (service == null) {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    ServiceController<?> made = Robolectric.buildService((Class) c, intent).create();
                    service = made;
                    SERVICES.put(c, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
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
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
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
            }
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

    /** In the date picker that the last click opened, taps that date (of this month or the last). */
    public static void pickDay(java.util.Calendar date) {
        final String day = String.valueOf(date.get(java.util.Calendar.DAY_OF_MONTH));
        final View[] cell = new View[1];
        if (date.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
            root.findViewById(R.id.calendar_title_left_wrapper).performClick();
            // the pager scrolls to that month as its frames are drawn
            android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 10; i++) {
                root.draw(frame);
                idle();
            }
        }
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                cell[0] = pop == null ? null : day(pop.getContentView(), day);
                return cell[0] != null;
            }
        });
        cell[0].performClick();
        idle();
    }

    private static View day(View v, String day) {
        if (v instanceof TextView && v.getId() == R.id.calendar_grid_item_tv && v.isShown() && v.isEnabled()
                && v.getGlobalVisibleRect(new android.graphics.Rect())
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
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text(detail.getWindow().getDecorView()).contains(text);
            }
        });
        return detail;
    }

    /** Taps the shown label with exactly this text (through the first clickable view holding it). */
    public static void clickText(View root, String label) {
        final View[] hit = new View[1];
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return (hit[0] = label(root, label)) != null;
            }
        });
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

    /**
     * A long press on the row, a slow move by dy and a release, sent where the row shows. The clock
     * goes a frame a task: a list's scroll at its edge and its drop animation post themselves until
     * their time is up, which a still clock never reaches.
     */
    public static void drag(View row, float dy) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        send(row, down, android.view.MotionEvent.ACTION_DOWN, x, y);
        frames(android.view.ViewConfiguration.getLongPressTimeout() / 16 + 10);
        for (int i = 1; i <= 20; i++) {
            send(row, down, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 20);
            frames(10);
        }
        send(row, down, android.view.MotionEvent.ACTION_UP, x, y + dy);
        frames(30);
        idle();
    }

    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private static void send(View row, long down, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        row.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}
