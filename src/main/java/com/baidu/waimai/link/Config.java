/*
 * Static settings for the link code: a version string, a debug flag that
 * LinkManager.setLinkDebugModel can change, and the time, size and count limits for log upload.
 * The times are in milliseconds.
 */
package com.baidu.waimai.link;

public class Config {

	/**
	 * SDK version.
	 */
	public static final String SDK_VERSION = "3.1.5.0";

	//DEBUG开关
	public static boolean DEBUG = false;

	/**
	 * 10 minutes.
	 */
	public static final long REPECTGUARD = 10 * 60 * 1000;
	/**
	 * 上传日志
	 */
	public static final int LOG_HOST_PORT=80;
	public static final String LOG_HOST = "log-collector.example";//线上域名

	/**
	 * 5 hours.
	 */
	public static final long MAXUPLOADINTERVAL = 5 * 60 * 60 * 1000;
	/**
	 * Not final; it starts empty.
	 */
	public  static String LOG_PAHT="";
	public static final String LOG_CATCHNAME = "push.dat";
	public static final String LOG_CATERRORNAME = "push_error.dat";
	/**
	 * 1 MiB.
	 */
	public static final long LOG_MAXSIZE = 1024*1024;
	public static final int MAXERRORCOUNT=20;
	/**
	 * 1 minute, against 30 minutes for MAXERRORBINDTIME.
	 */
	public static final long MAXERRORPORTTIME=60*1000;
	public static final long MAXERRORBINDTIME=30*60*1000;

}
