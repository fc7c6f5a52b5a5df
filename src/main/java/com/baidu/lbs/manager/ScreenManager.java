/*
 * Singleton that tracks screen on and off events and can keep the screen bright. Its constructor
 * registers a receiver for ACTION_SCREEN_ON and ACTION_SCREEN_OFF on the application context, and
 * each event is forwarded, in list order, to every registered ScreenActionListener. Separately,
 * setScreenOn lazily creates a single SCREEN_BRIGHT_WAKE_LOCK and acquires it, and setScreenOff
 * releases it. isScreenOn queries PowerManager directly instead of relying on any cached state.
 */
package com.baidu.lbs.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 屏幕管理类，监听亮屏/灭屏并控制屏幕常亮
 */
public class ScreenManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This callback pair is invoked by the receiver for the two screen broadcasts. Implementations
     * are notified in the order they were registered.
     */
    public interface ScreenActionListener {

        void onScreenOn();

        void onScreenOff();
    }

    private static ScreenManager mInstance;

    /**
     * Created lazily by setScreenOn and kept for the singleton's lifetime. It stays null until the
     * first setScreenOn call.
     */
    private WakeLock mWakeLock;

    /**
     * The list keeps insertion order and holds neither duplicates nor nulls, because addListener
     * rejects both.
     */
    private List<ScreenActionListener> mListeners = new ArrayList<ScreenActionListener>();

    private BroadcastReceiver mScreenActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 5400, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 5400, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            String action = intent.getAction();
            // Only the two registered actions are handled; anything else is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                notifyScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                notifyScreenOff();
            }
        }
    };

    private ScreenManager() {
        // Registration happens once, inside the private constructor. The receiver therefore exists
        // from the first getInstance call, and this class never unregisters it.
        init();
    }

    public static ScreenManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5401, new Class[0], ScreenManager.class)) {
            return (ScreenManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5401, new Class[0], ScreenManager.class);
        }
        if (mInstance == null) {
            mInstance = new ScreenManager();
        }
        return mInstance;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5407, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5407, new Class[0], Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at runtime like this one,
        // not receivers declared in the manifest.
        context.registerReceiver(mScreenActionReceiver, filter);
    }

    final void notifyScreenOff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5409, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5409, new Class[0], Void.TYPE);
            return;
        }
        // Null entries are skipped, though addListener never inserts null.
        for (int i = 0; i < mListeners.size(); i++) {
            ScreenActionListener lsr = mListeners.get(i);
            if (lsr != null) {
                lsr.onScreenOff();
            }
        }
    }

    final void notifyScreenOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5408, new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < mListeners.size(); i++) {
            ScreenActionListener lsr = mListeners.get(i);
            if (lsr != null) {
                lsr.onScreenOn();
            }
        }
    }

    public void addListener(ScreenActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5402, new Class[]{ScreenActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5402, new Class[]{ScreenActionListener.class}, Void.TYPE);
        } else {
            if (listener == null) {
                return;
            }
            // contains compares with equals, so a listener equal to one already present is not
            // added a second time.
            if (mListeners.contains(listener)) {
                return;
            }
            mListeners.add(listener);
        }
    }

    public boolean isScreenOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5404, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5404, new Class[0], Boolean.TYPE)).booleanValue();
        }
        Context context = DuApp.getAppContext();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The answer comes from PowerManager at call time, independent of the broadcasts seen so
        // far.
        return pm.isScreenOn();
    }

    public void removeListener(ScreenActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5403, new Class[]{ScreenActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5403, new Class[]{ScreenActionListener.class}, Void.TYPE);
        } else {
            if (listener == null) {
                return;
            }
            // Removing a listener that was never added leaves the list unchanged.
            mListeners.remove(listener);
        }
    }

    public void setScreenOff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5406, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5406, new Class[0], Void.TYPE);
            return;
        }
        // Releasing only when the lock is held means a repeated setScreenOff, or one before any
        // setScreenOn, never calls release on an unheld lock.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    public void setScreenOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5405, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5405, new Class[0], Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held. The
            // string is the lock's tag.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "commercialism");
        }
        // Wake locks are reference counted by default. Acquiring only when the lock is not held
        // therefore lets one setScreenOff undo any number of setScreenOn calls.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }
}
