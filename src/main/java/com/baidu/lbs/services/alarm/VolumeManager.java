/*
 * Caches the ring-stream volume as a string holding its fraction of the maximum, and marks the
 * cache stale when system settings change. getRate reads AudioManager, stores the volume and the
 * string in static fields, and clears isVolumeChange. getCurrentRate returns the stored string
 * until that flag is set again. SettingsContentObserver.onChange sets the flag, but only while
 * registered between registerVolumeChangeReceiver and unregisterVolumeChangeReceiver; while
 * unregistered, the cached string keeps being returned.
 */
package com.baidu.lbs.services.alarm;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VolumeManager {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static int currentVolume;
	private static String currentRate = null;
	/**
	 * Starts true, so the first getCurrentRate call reads the system instead of returning null.
	 */
	private static boolean isVolumeChange = true;
	private static SettingsContentObserver mSettingsContentObserver;

	public static String getCurrentRate() {
		if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 5983, new Class[] {}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 5983, new Class[] {}, String.class);
        }
		// A stale flag forces a fresh read through getRate; otherwise the last computed string is
		// returned without touching AudioManager.
		if (isVolumeChange) {
			return VolumeManager.getRate();
		}
		return currentRate;
	}

	public static String getRate() {
		if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 5986, new Class[] {}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 5986, new Class[] {}, String.class);
        }
		try {
			final AudioManager audioManager = (AudioManager) DuApp
					.getAppContext().getSystemService(Context.AUDIO_SERVICE);
			currentVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_RING);
			int maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING);
			// Float division turns a volume of 3 out of a maximum of 6 into 0.5F, stored as "0.5".
			// A maximum of 0 gives "NaN" or "Infinity" rather than an exception.
			currentRate = currentVolume * 1.0F / maxVolume + "";
			// The flag clears only after a successful read. If reading throws, the flag stays true
			// and the previous currentRate is returned, which is null before any success.
			isVolumeChange = false;
			System.out.println("currVolume:" + currentVolume + "---"
					+ currentRate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentRate;
	}

	public static boolean isVolumeChange() {
		return isVolumeChange;
	}

	public static void registerVolumeChangeReceiver() {
		if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 5984, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 5984, new Class[] {}, void.class);
            return;
        }
		try {
			// Reuses an existing observer. new Handler() binds to the calling thread's Looper and
			// throws on a thread without one; the catch below absorbs that.
			if (mSettingsContentObserver == null) {
				mSettingsContentObserver = new SettingsContentObserver(
						DuApp.getAppContext(), new Handler());
			}

			// Registers on the whole Settings.System URI with descendants included, so any system
			// setting change marks the cache stale, not only volume changes.
			DuApp.getAppContext()
					.getContentResolver()
					.registerContentObserver(Settings.System.CONTENT_URI, true,
							mSettingsContentObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private setter through which the observer marks the cached rate stale.
	 */
	static void setIsVolumeChange(boolean isVolumeChange) {
		VolumeManager.isVolumeChange = isVolumeChange;
	}

	public static void unregisterVolumeChangeReceiver() {
		if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, 5985, new Class[] {}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true, 5985, new Class[] {}, void.class);
            return;
        }
		try {
			DuApp.getAppContext().getContentResolver()
					.unregisterContentObserver(mSettingsContentObserver);
			// Dropping the reference makes the next registerVolumeChangeReceiver build a fresh
			// observer.
			mSettingsContentObserver = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class SettingsContentObserver extends ContentObserver {
		public static ChangeQuickRedirect changeQuickRedirect;
		Context context;

		public SettingsContentObserver(Context c, Handler handler) {
			super(handler);
			context = c;
		}

		@Override
		public boolean deliverSelfNotifications() {
			if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 5981, new Class[] {}, boolean.class)) {
	            return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 5981, new Class[] {}, boolean.class);
	        }
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange) {
			if (PatchProxy.isSupport(new Object[] { new Byte(selfChange ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 5982, new Class[] { boolean.class }, void.class)) {
	            PatchProxy.accessDispatch(new Object[] { new Byte(selfChange ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 5982, new Class[] { boolean.class }, void.class);
	            return;
	        }
			super.onChange(selfChange);
			// Only flags the cache; the actual volume is reread lazily on the next getCurrentRate
			// call.
			VolumeManager.setIsVolumeChange(true);
		}
	}
}
