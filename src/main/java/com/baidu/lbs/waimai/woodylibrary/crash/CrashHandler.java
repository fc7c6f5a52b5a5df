/*
 * A singleton: init makes it the default handler for the whole JVM and keeps the previous handler,
 * so each crash still reaches that handler after being logged.
 */
package com.baidu.lbs.waimai.woodylibrary.crash;

import com.baidu.lbs.waimai.woodylibrary.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理: 把崩溃写入日志, 再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler sInstance;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (sInstance == null) {
			sInstance = new CrashHandler();
		}
		return sInstance;
	}

	public void init() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// This guard makes init idempotent. Without it, a second call would store this handler as
		// its own predecessor and recurse endlessly on a crash.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StackTraceElement[] elements = ex.getStackTrace();
			StackTraceElement element = elements != null && elements.length > 0 ? elements[0]
					: new StackTraceElement("", "", "", 0);
			StringWriter writer = new StringWriter();
			ex.printStackTrace(new PrintWriter(writer));
			LogUtil.crash(element, ex.toString(), writer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
