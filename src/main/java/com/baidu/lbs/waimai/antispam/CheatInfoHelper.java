/*
 * Gathers a device snapshot into PhoneInfo on a new thread, serializes it to JSON, and hands back
 * a map of the device id and that JSON on the main thread. init must be called first; only the
 * application context is kept, and it outlives any activity passed in.
 */
package com.baidu.lbs.waimai.antispam;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.baidu.lbs.waimai.antispam.model.PhoneInfo;
import com.baidu.lbs.waimai.antispam.utils.JsonUtils;
import com.baidu.lbs.waimai.antispam.utils.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * 采集设备信息(反作弊), 在后台线程采集后回到主线程通过 CheatInfoCallback 交给调用方
 */
public class CheatInfoHelper {
	/** 设备信息 json 在结果中的键 */
	public static final String KEY_CHEAT_INFO = "cheat_info";
	/** 设备 id 在结果中的键 */
	public static final String KEY_DEVICE_ID = "device_id";

	private static Context sContext;

	public interface CheatInfoCallback {
		void onComplete(HashMap<String, String> info);
	}

	public static void init(Context context) {
		sContext = context == null ? null : context.getApplicationContext();
	}

	public static void getAsyncCheatData(final String deviceId, final CheatInfoCallback callback) {
		if (sContext == null) {
			// A call made before init fails at once on the caller's thread rather than later
			// inside the worker.
			throw new IllegalStateException("CheatInfoHelper is not initialized");
		}
		// The handler is created on the calling thread but bound to the main looper, so the
		// callback runs on the main thread whatever thread calls this method.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HashMap<String, String> info = new HashMap<String, String>();
				info.put(KEY_DEVICE_ID, deviceId);
				info.put(KEY_CHEAT_INFO, JsonUtils.toJson(collectPhoneInfo(sContext, deviceId)));
				// Without a callback the data is still collected, then discarded.
				if (callback != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onComplete(info);
						}
					});
				}
			}
		}, "cheat_info").start();
	}

	/**
	 * Each field comes from Build, the display metrics, the package manager or the clocks. A
	 * failed package lookup only leaves the version name unset.
	 */
	static PhoneInfo collectPhoneInfo(Context context, String deviceId) {
		PhoneInfo info = new PhoneInfo();
		info.setCuid(deviceId);
		info.setStartupTime(SystemClock.elapsedRealtime());
		info.setModel(Build.MODEL);
		info.setSysVersion(Build.VERSION.RELEASE);
		info.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
		info.setTimeStamp(String.valueOf(System.currentTimeMillis()));
		info.setCpuHardware(Build.HARDWARE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		info.setScreen(dm.widthPixels + "*" + dm.heightPixels);
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			info.setVersionName(pi.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Counts installed apps without the system flag and records whether one fixed package is
		// present; a null or empty list leaves 0 and false.
		int userApp = 0;
		boolean alipay = false;
		List<ApplicationInfo> apps = pm.getInstalledApplications(0);
		if (Utils.hasContent(apps)) {
			for (ApplicationInfo app : apps) {
				if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					userApp++;
				}
				if ("com.eg.android.AlipayGphone".equals(app.packageName)) {
					alipay = true;
				}
			}
		}
		info.setUserApp(userApp);
		info.setInstalledAlipay(alipay);
		return info;
	}
}
