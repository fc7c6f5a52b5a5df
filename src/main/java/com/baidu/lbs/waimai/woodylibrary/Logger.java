/*
 * Every public method funnels into one private print method. The StackTraceElement overloads first
 * turn the element into a class name and a method:line pair, and statistic packs its six fields
 * into the message slot, joined by the separator. print builds the line once, then sends it to
 * logcat, the file helper or both, according to two WoodyConfig flags that are read on every call.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Printer 的实现: 每条日志写成一行 "时间|级别|包名|类名|tagId|tagName|内容|traceId|extra",
 * 允许写本地日志(WoodyConfig.setAllowWriteLog)时追加到当天的日志文件, 打开控制台日志时同时输出到 logcat
 */
public class Logger implements Printer {
	private static final String TAG = "Woody";
	private static final String SEPARATOR = "|";
	/**
	 * SimpleDateFormat is not thread-safe, so each format call is guarded by a lock on this
	 * instance.
	 */
	private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

	private void print(LogType type, String packageName, String className, String tagId, String tagName,
			Object message, String traceId, String extra) {
		// With both outputs off the line is never built, so disabled logging costs only two flag
		// reads.
		if (!WoodyConfig.mConfigWriteLog && !WoodyConfig.mConfigAllowConsoleLog) {
			return;
		}
		StringBuilder line = new StringBuilder();
		synchronized (mTimeFormat) {
			line.append(mTimeFormat.format(new Date()));
		}
		line.append(SEPARATOR).append(type.name())
				.append(SEPARATOR).append(packageName)
				.append(SEPARATOR).append(className)
				.append(SEPARATOR).append(tagId)
				.append(SEPARATOR).append(tagName)
				.append(SEPARATOR).append(String.valueOf(message))
				.append(SEPARATOR).append(traceId)
				.append(SEPARATOR).append(extra);
		if (WoodyConfig.mConfigAllowConsoleLog) {
			Log.println(priority(type), TAG, line.toString());
		}
		// File output also needs the Woody context to be set; until then only logcat receives
		// lines.
		if (WoodyConfig.mConfigWriteLog && WoodyConfig.getWoodyContext() != null) {
			WoodyLogFileHelper.getInstance().writeLine(line.toString());
		}
	}

	/**
	 * Info and every other type, OfflineStatistic included, map to Log.INFO.
	 */
	private static int priority(LogType type) {
		switch (type) {
			case Verbose:
				return Log.VERBOSE;
			case Debug:
				return Log.DEBUG;
			case Warn:
				return Log.WARN;
			case Error:
				return Log.ERROR;
			default:
				return Log.INFO;
		}
	}

	private void print(LogType type, StackTraceElement element, String tagId, String tagName, Object message,
			String traceId, String extra) {
		String className = element == null ? "" : element.getClassName();
		String method = element == null ? "" : element.getMethodName() + ":" + element.getLineNumber();
		print(type, className, method, tagId, tagName, message, traceId, extra);
	}

	/**
	 * Each level comes in two forms, one taking a stack element and one taking names directly, and
	 * both produce the same line format.
	 */
	@Override
	public void v(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Verbose, element, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void v(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Verbose, packageName, className, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void d(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Debug, element, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void d(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Debug, packageName, className, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void i(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Info, element, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void i(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Info, packageName, className, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void w(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Warn, element, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void w(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Warn, packageName, className, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void e(StackTraceElement element, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Error, element, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void e(String packageName, String className, String tagId, String tagName, Object message, String traceId, String extra) {
		print(LogType.Error, packageName, className, tagId, tagName, message, traceId, extra);
	}

	@Override
	public void statistic(String packageName, String className, String tagId, String tagName, String product,
			String version, String pagName, String valName, String hashCode, String phoneId, String traceId) {
		// The six values become one message of the form
		// product|version|pagName|valName|hashCode|phoneId, and extra is left empty.
		print(LogType.OfflineStatistic, packageName, className, tagId, tagName,
				product + SEPARATOR + version + SEPARATOR + pagName + SEPARATOR + valName + SEPARATOR + hashCode
						+ SEPARATOR + phoneId, traceId, "");
	}
}
