package com.baidu.lbs.commercialism.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.Backends;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * For the job tests: the seed account signs in from the launcher as the README's start command
 * does (AutoLoginActivity, 体验, the login form), and the services the app starts are run as the
 * system would run them (one instance each). Backends.start() must have run before the Application.
 */
public final class FromLauncher {
    private static final Map<Class<?>, ServiceController<?>> SERVICES = new HashMap<>();

    private FromLauncher() {
    }

    /** Signs in and returns the screen the app ends on (HomeActivity). */
    public static Activity signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // another run may hold the manifest's push port: the app's meta-data then names the one in use
        int port = Backends.start().link;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.baidu.waimai.link.port", port);
        // the downloader's service binds as the system would bind it (Robolectric hands a null binder)
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        Activity current = follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        click(current, "tv_experience");
        current = follow(current);
        ((TextView) find(current, "et_username")).setText(Backends.account("name"));
        ((TextView) find(current, "et_password")).setText(Backends.account("password"));
        click(current, "btn_login");
        return follow(current);
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Lets the screen settle and goes on to each screen it starts. */
    public static Activity follow(Activity current) throws Exception {
        for (int screens = 0; screens < 4; screens++) {
            Intent next = null;
            for (int i = 0; i < 60 && next == null; i++) {
                idle(100);
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /** Runs the main looper for about ms of wall time, starting the services the app asked for. */
    public static void idle(int ms) throws Exception {
        for (int i = 0; i < Math.max(1, ms / 50); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runServices();
            Thread.sleep(50);
        }
    }

    private static void runServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<?> c = Class.forName(intent.getComponent().getClassName());
            ServiceController<?> service = SERVICES.get(c);
            if (service == null) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                ServiceController<?> made = Robolectric.buildService((Class) c, intent).create();
                service = made;
                SERVICES.put(c, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    public static android.view.View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        android.view.View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getName());
        }
        return view;
    }

    public static void click(Activity activity, String idName) {
        find(activity, idName).performClick();
    }
}
