/*
 * Holds the library's process-wide logging settings in static fields and sets them up from an
 * Android Context. init stores the context and flags, then resolves the log directory. The
 * directory is a path saved in shared preferences if there is one, else a folder on external
 * storage when it is mounted, else one under the cache directory. init then installs the crash
 * handler and trims old log files down to the configured count. Because that trim reads
 * LOG_MAXNUMS, setLogMaxnums affects the startup trim only if it is called before init.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.crash.CrashHandler;
import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;
import com.baidu.lbs.waimai.woodylibrary.utils.WoodyLogSharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WoodyConfig {
	public static boolean mConfigAllowLog = true;
	public static boolean mConfigAllowConsoleLog = false;
	public static boolean mConfigWriteLog = true;
        public static boolean isNotAllowWifiUplaod = false;
	private static Context mContext;
	private static String LOG_PAHT = "";
	public static final String LOG_SUFFIX = ".log";
	public static final String TXT_SUFFIX = ".txt";
	/** max number of local log files, default = 5 */
	private static int LOG_MAXNUMS = 5;
	public static final long MAXLOGSIZE = 7340032;
	/**
	 * Default single-file limit: 5 * 1024 * 1024 = 5242880 bytes, capped by MAXLOGSIZE.
	 */
	public static long LOG_MAXSIZE = 5242880;

	/**
	 * 初始化
	 */
	public static void init(Context cn) {
		init(cn, true);
	}
	/**
	 * 初始化
	 */
	public static void init(Context cn, boolean allowLog) {
		init(cn, allowLog, false);
	}
	/**
	 * 初始化
	 *
	 * @param allowLog default true
	 * @param isNotAllowWifiUplaod default false
	 */
	public static void init(Context cn, boolean allowLog, boolean isNotAllowWifiUplaod) {
		// getCustomValue and setCustomValue check this context and skip the stored-value path
		// while it is null.
		mContext = cn;
        WoodyConfig.mConfigAllowLog = allowLog;
        WoodyConfig.isNotAllowWifiUplaod = isNotAllowWifiUplaod;
		initLogManager(cn);
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init();
		checkLogFileNums();
	}

	/**
	 * 设置是否写本地日志
	 */
	public static void setAllowWriteLog(boolean isAllow) {
		mConfigWriteLog = isAllow;
	}
	
	/**
	 * debug时打印log
	 */
	public static void setDebugConsoleLog(boolean isOpen) {
		mConfigAllowConsoleLog = isOpen;
	}

	/**
	 * get custom value
	 */
	public static String getCustomValue() {
		String value = "";
		// Lookup order: in-memory value, then the persisted preference (cached into memory on
		// success), then the cuid as fallback.
		if (!TextUtils.isEmpty(MetaDataUtil.mCustomValue)) {
			value = MetaDataUtil.mCustomValue;
		}
		else if (getWoodyContext() != null && !TextUtils.isEmpty(WoodyLogSharedPreference.getWoodyCustomValue(getWoodyContext()))) {
			value = WoodyLogSharedPreference.getWoodyCustomValue(getWoodyContext());
			MetaDataUtil.mCustomValue = value;
		}
		else {
			value = MetaDataUtil.getCuid();
		}
		return value;
	}

	/**
	 * set custom value
	 */
	public static void setCustomValue(String value) {
		// Empty values and calls made before init are dropped without any signal.
		if (getWoodyContext() != null && !TextUtils.isEmpty(value)) {
			WoodyLogSharedPreference.setWoodyCustomValue(getWoodyContext(), value);
			MetaDataUtil.mCustomValue = value;
		}
	}
     
    /**
     * set the single size of log file, default 5M and MAXVALUE = 7M;<br>
     * 7*1024*1024 = 7340032
     */
	public static void setLogFileMaxSize(long size) {
		// Zero, negative or too-large sizes are ignored; for example, 8388608 (8 MiB) leaves the
		// current limit unchanged.
		if (size > 0 && size <= MAXLOGSIZE) {
			LOG_MAXSIZE = size;
		}
	}

	/**
	 * get application context
	 */
	public static Context getWoodyContext() {
		return mContext;
	}

	/**
	 * 获取LOG日志的日期
	 */
	public static List<String> getLocalLogDate() {
		List<String> dates = new ArrayList<>();
		try {
			String[] names = WoodyLogFileHelper.getInstance().getLocalLogNames();
			if (names != null && names.length > 0) {
				// Walks the names from last to first, so the dates come out in reverse of the
				// helper's order. Each entry is the name up to its first dot, so "x.log" gives
				// "x".
				for (int i = names.length - 1; i >= 0; i--) {
					if (!TextUtils.isEmpty(names[i])) {
						dates.add(names[i].substring(0, names[i].indexOf(".")));
					}
				}
			}
		} catch (Exception e) {
			// A name without a dot makes substring throw. Every name is then returned whole, in
			// the helper's order, as a fixed-size list.
			dates = Arrays.asList(WoodyLogFileHelper.getInstance().getLocalLogNames());
		}
		return dates;
	}

	/**
	 * 根据日期获取文件夹下的文件大小(byte)
	 */
	public static long getLogFileSize(List<String> selectLogTimes) {
		long size = 0;
		// A null or empty selection returns 0 without calling the helper.
		if (selectLogTimes != null && selectLogTimes.size() > 0) {
			size = WoodyLogFileHelper.getInstance().getLogFileSize(selectLogTimes);
		}
		return size;
	}

	/**
	 * get files size of today log
	 */
	public static long getTodayFileSize() {
		long size = 0;
		try {
			// Any exception is swallowed and the size stays 0.
			size = WoodyLogFileHelper.getInstance().getTodayFileSize();
		} catch (Exception e) {
		}
		return size;
	}

	/**
	 * set the max nums of log files
	 */
	public static void setLogMaxnums(int maxnums) {
		if (maxnums > 0) {
			LOG_MAXNUMS = maxnums;
		}
	}

    /**
     * get the max nums of log files
     */
	public static int getLogMaxnums() {
		return LOG_MAXNUMS;
	}

	/**
	 * save log path
	 */
	public static String getLogPaht() {
		return LOG_PAHT;
	}

	/**
	 * check log file nums
	 */
	private static void checkLogFileNums() {
		File[] files = WoodyLogFileHelper.getInstance().getLocalLogFileNums();
		if (files != null) {
			try {
				if (files.length <= getLogMaxnums()) {
					return;
				}
				// Deletes the first length minus max entries. For example, 8 files with a max of 5
				// deletes indices 0 to 2 and keeps the last five in the helper's order.
				for (int i = 0; i < files.length - getLogMaxnums(); i++) {
					WoodyLogFileHelper.getInstance().deleteProcessLogFile(files[i]);
				}
			} catch (Exception e) {
			}
		}
	}
	/*******************************************
	 * 以下为初始化日志文件管理方法
	 ******************************************/
	private static void initLogManager(Context context) {
		// The path is resolved once per process, so later init calls keep the first result.
		if (TextUtils.isEmpty(LOG_PAHT)) {
			if (WoodyLogSharedPreference.getWoodyPath(context) != null && !TextUtils.isEmpty(WoodyLogSharedPreference.getWoodyPath(context))) {
				LOG_PAHT = WoodyLogSharedPreference.getWoodyPath(context);
				return;
			}
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				LOG_PAHT = Environment.getExternalStorageDirectory()
						+ File.separator + context.getPackageName() + File.separator;
			} else {
				LOG_PAHT = context.getCacheDir() + File.separator + context.getPackageName()
						+ File.separator;
			}
			File fileDir = new File(LOG_PAHT);
			if (!fileDir.exists())  {
				// mkdir creates only the final directory level, and its result is not checked.
				fileDir.mkdir();
			}
			// Persisting the path lets later runs reuse the same directory even if the storage
			// state changes.
			WoodyLogSharedPreference.setWoodyPath(context, LOG_PAHT);
		}
	}
}
