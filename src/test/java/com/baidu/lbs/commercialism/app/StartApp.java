package com.baidu.lbs.commercialism.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import backend.Backends;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command: the app as its manifest declares it (the Application, then the MAIN/LAUNCHER
 * activity), with the back-end stand-ins on 127.0.0.1 (backend.Backends), followed from screen to
 * screen; what the last screen shows, with the dialog or pop-up showing on top of it, is written
 * to target/start-screen.txt (view tree, then the views listened on that a finger can't reach) and
 * target/start-screen.png.
 *
 * <pre>
 * mvn test -Dtest=StartApp -Dstart=1 [-Dstart.do="STEP;STEP..."] [-Dstart.click=ID] [-Dstart.open=CLASS]
 *   STEP: click:ID            tap the view with that id name where it shows (a touch at its centre)
 *         type:ID=TEXT        type into that field; TEXT @name, @password, @phone, @sms_code is the
 *                             seed account's
 *         open:CLASS          open that activity from the shown screen
 *         set:PATH=VALUE      put the stand-in in a state (Backends.set), e.g.
 *                             set:app_release.version=1.1 or set:shop.detail.shopBasic.sysStatus=1
 * e.g. -Dstart.do="click:tv_experience;type:et_username=@name;type:et_password=@password;click:btn_login"
 * </pre>
 * click:ID reaches a view of a dialog showing on top of the screen before one of the screen.
 * start.click and start.open are one step each, after start.do. Without -Dstart it is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Before the Application is created, so DuApp configures sign-in with the stand-in's address. */
    @BeforeClass
    public static void startBackends() {
        if (System.getProperty("start") != null) {
            Backends.start();
        }
    }

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("run with -Dstart=1", System.getProperty("start") != null);
        // frames come by the clock, not each at once, so a screen animating without end (the guest
        // seeker's satellites) settles in each step's bounded run of the looper
        ShadowChoreographer.setPaused(true);
        Activity current = AppFlow.launcher();

        StringBuilder steps = new StringBuilder(System.getProperty("start.do", ""));
        if (System.getProperty("start.click") != null) {
            steps.append(";click:").append(System.getProperty("start.click"));
        }
        if (System.getProperty("start.open") != null) {
            steps.append(";open:").append(System.getProperty("start.open"));
        }
        for (String step : steps.toString().split(";")) {
            if (step.startsWith("click:")) {
                current = AppFlow.touch(current, click(current, step.substring(6)));
            } else if (step.startsWith("type:")) {
                int eq = step.indexOf('=');
                String text = step.substring(eq + 1);
                AppFlow.type(current, step.substring(5, eq), text.startsWith("@") ? Backends.account(text.substring(1)) : text);
            } else if (step.startsWith("set:")) {
                int eq = step.indexOf('=');
                Backends.set(step.substring(4, eq), step.substring(eq + 1));
            } else if (step.startsWith("open:")) {
                current.startActivity(new Intent(current, Class.forName(step.substring(5))));
                current = AppFlow.follow(current);
            } else if (!step.isEmpty()) {
                throw new IllegalArgumentException("unknown step " + step);
            }
        }
        write(current);
    }

    /** The view to tap: in a dialog or pop-up showing on top first, then in the screen. */
    private static View click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View top = AppFlow.shown(activity);
        View view = top == null || id == 0 ? null : top.findViewById(id);
        return view != null ? view : AppFlow.find(activity, idName);
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File(System.getProperty("start.out", "target"));
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        View top = AppFlow.shown(activity);
        try (PrintWriter out = new PrintWriter(new File(dir, "start-screen.txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            dump(out, root, "");
            if (top != null) {
                out.println("on top:");
                dump(out, top, "");
            }
            out.println("out of a finger's reach (listened on, shown 3 px or less in one direction):");
            for (View window : new View[] {root, top}) {
                if (window != null) {
                    unreachable(out, window);
                }
            }
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = null;
        // two frames: the first starts the pictures' cross-fades, the second, half a second on, is the shot
        for (int frame = 0; frame < 2; frame++) {
            for (int i = 0; i < 5 * frame; i++) {
                AppFlow.idle();
            }
            // drawn at this moment, as a frame drawn now would be (no frame draws here, the windows have
            // no surface): a view's animation shows where it is now, not at its start
            for (View window : new View[] {root, top}) {
                if (window != null) {
                    ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", AnimationUtils.currentAnimationTimeMillis());
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (top != null) {
                // the window on top where its gravity and offsets put it, over the dim it asks for
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) top.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                Rect at = new Rect();
                Gravity.apply(lp.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
                canvas.translate(at.left, at.top);
                top.draw(canvas);
            }
        }
        try (FileOutputStream png = new FileOutputStream(new File(dir, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void unreachable(PrintWriter out, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() <= 3 || view.getHeight() <= 3)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            out.println("  " + (view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName())
                    + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unreachable(out, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void dump(PrintWriter out, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(out, group.getChildAt(i), indent + "  ");
            }
        }
    }
}
