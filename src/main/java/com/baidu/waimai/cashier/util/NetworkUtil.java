/*
 * Performs blocking HTTP GET and POST requests over HttpURLConnection, builds URL-encoded query
 * strings, and reports connectivity and mobile network class from Android system services. get and
 * post both call doHttp, which returns the response body as text, or an empty string on failure
 * and also for an empty 200 body. The connectivity checks share getActiveNetworkInfo, and
 * getNetworkClass combines the Wi-Fi check with the TelephonyManager mapping in
 * getMobileNetworkClass. The class holds no mutable state, and DoneHandlerInputStream wraps the
 * response stream while doHttp reads it.
 */
package com.baidu.waimai.cashier.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
*通用的网络访问类
*/
public final class NetworkUtil {

	private NetworkUtil() {}

	private static final String METHOD_GET = "GET";

	private static final String METHOD_POST = "POST";
	
	public static final int NETWORK_CLASS_UNKNOWN = 0;

	public static final int NETWORK_CLASS_2_G = 1;

	public static final int NETWORK_CLASS_3_G = 2;

	public static final int NETWORK_CLASS_4_G = 3;
	
	/**
	 * Local copies of the TelephonyManager type codes named LTE, EHRPD and HSPAP, used as case
	 * labels in getMobileNetworkClass.
	 */
	private static final int NETWORK_TYPE_LTE = 13;
	private static final int NETWORK_TYPE_EHRPD = 14;
	private static final int NETWORK_TYPE_HSPAP = 15;
	
	public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
	
	public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";

	public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";

	/**
	 * Timeouts are in milliseconds: 30 s to establish the connection and 15 s of waiting between
	 * reads.
	 */
	private static final int CONNECT_TIMEOUT = 30000;
	
	private static final int READ_TIMEOUT = 15000;

	/**
	 * Returns the body of a 200 response with the platform line separator appended after every
	 * line, so a two-line body comes back with a separator after each line. Any other status, an
	 * unsupported method, a null URL or an IOException yields "". The method is matched
	 * case-insensitively, and headers may be null.
	 */
	public static String doHttp(String method, String url, String body, Map<String, String> headers) {
		if (false == isSupportMethod(method)) {
			return "";
		}
		if (url == null) {
			return "";
		}
		URL connectURL = null;
		HttpURLConnection conn = null;
		OutputStream output = null;
		BufferedReader input = null;
		String ret = "";

		try {
			connectURL = new URL(url);
			conn = (HttpURLConnection) connectURL.openConnection();
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			// Request properties must be set before connect() or getOutputStream() opens the
			// connection; null entries are skipped.
			if (headers != null) {
				Iterator<Entry<String, String>> it = headers.entrySet().iterator();
				Entry<String, String> en = null;
				while (it.hasNext()) {
					en = it.next();
					if (en != null) {
						conn.setRequestProperty(en.getKey(), en.getValue());
					}
				}
			}
			conn.setRequestMethod(method);
			byte[] b = null;
			if (METHOD_POST.equalsIgnoreCase(method)) {
				conn.setDoInput(true);
				conn.setDoOutput(true);
				// A POST with a null or empty body sends no body at all. The body is encoded with
				// the platform default charset, and fixed-length streaming must be set before
				// getOutputStream so that the sent length matches b.length.
				if (body != null && false == (body.isEmpty())) {
					conn.setUseCaches(false);
					b = body.getBytes();
					conn.setFixedLengthStreamingMode(b.length);
					output = new BufferedOutputStream(conn.getOutputStream());
					output.write(b);
					output.flush();
				}
			} else {
				conn.setDoInput(true);
				conn.setDoOutput(false);
			}
			// For a POST with a body, getOutputStream has already opened the connection, and
			// connect() is then ignored.
			conn.connect();
			int responseCode = conn.getResponseCode();
			// Only status 200 is read, so other 2xx codes such as 204 also give "".
			if (responseCode == HttpURLConnection.HTTP_OK) {
				input = new BufferedReader(new InputStreamReader(new DoneHandlerInputStream(conn.getInputStream())));
				StringBuffer sb = new StringBuffer();
				String crlf = System.getProperty("line.separator");
				String line;
				while ((line = input.readLine()) != null) {
					sb.append(line);
					sb.append(crlf);
				}
				ret = sb.toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return ret;
	}

	public static String get(String url) {
		return doHttp(METHOD_GET, url, null,null);
	}

	public static String post(String url, String data) {
		return doHttp(METHOD_POST, url, data,null);
	}

	/**
	 * checks if support  method (GET,POST)
	 * */
	private static boolean isSupportMethod(String method) {
		return METHOD_GET.equalsIgnoreCase(method)
				|| METHOD_POST.equalsIgnoreCase(method);
	}


	/**
	 * 将参数列表拼接为URL编码的查询字符串
	 */
	public static String parameters2String(List<Pair<String, String>> parameters) {
		// Example: [("a","1 2"), ("","x"), ("b",null)] gives "a=1+2&b=". The empty-key pair is
		// dropped, a null value becomes an empty value, and the trailing & is removed. A null list
		// gives "".
		StringBuilder labelStr = new StringBuilder();
		if (parameters != null) {
			try {
				for (Pair<String, String> pair : parameters) {
					if (pair != null  // pair
							&& !Util.isEmpty(pair.first)) {  // first not empty
						labelStr.append(URLEncoder.encode(pair.first, "UTF-8"));
						labelStr.append("=");
						labelStr.append(URLEncoder.encode(pair.second == null ? "" : pair.second, "UTF-8"));
						labelStr.append("&");
					}
				}
				if (labelStr.toString().endsWith("&")) {
					// 把最后的“&”去掉
					labelStr.deleteCharAt(labelStr.length() - 1);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "";
			}
		}
		return labelStr.toString();
	}

	/**
	 * 获取管理网络的管理类，判断系统是否网络连接
	 */
	private static NetworkInfo getActiveNetworkInfo(Context context) {
		// Returns null when the context, the ConnectivityManager or the active network is missing,
		// and every connectivity check below treats null as not connected.
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
	
	/**
	 * 判断系统是否存在活跃网络
	 * 
	 * @return true:连接网络；false:网络未连接
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info == null ? false : info.isConnected();
	}
	/**
	 * 判断系统是否连接wifi网络
	 * 
	 * @return true:wifi网络，false:其它网络类型
	 */
	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Needs both a connected active network and a Wi-Fi type, so a connected mobile network
		// returns false.
		return (info != null && info.isConnected() && (info.getType() == ConnectivityManager.TYPE_WIFI));
	}

	/**
	 * 判断系统是否连接mobile网络
	 * 
	 * @return true:mobile网络，false:其它网络类型
	 */
	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return (info != null && info.isConnected() && (info.getType() == ConnectivityManager.TYPE_MOBILE));
	}
	

	/**
	 * Returns TelephonyManager's operator code for the registered network, or "" when the context
	 * or the service is missing.
	 */
	public static String getNetworkOperator(Context context) {
		if (context == null) {
			return "";
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager == null ? "" : telephonyManager
				.getNetworkOperator();
	}

	public static int getMobileNetworkClass(Context context) {
		if (context == null) {
			return NETWORK_CLASS_UNKNOWN;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager == null) {
			return NETWORK_CLASS_UNKNOWN;
		}
		// Unlisted network types fall to NETWORK_CLASS_UNKNOWN, the same value returned for a
		// missing context or service.
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NETWORK_CLASS_2_G;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case NETWORK_TYPE_EHRPD:
		case NETWORK_TYPE_HSPAP:
			return NETWORK_CLASS_3_G;
		case NETWORK_TYPE_LTE:
			return NETWORK_CLASS_4_G;
		default:
			return NETWORK_CLASS_UNKNOWN;
		}
	}
	
	/**
	 * When Wi-Fi is the connected network this returns NETWORK_CLASS_UNKNOWN rather than a mobile
	 * class. Otherwise it reports the radio class, even when no network is connected.
	 */
	public static int getNetworkClass(Context context) {
		if (isWifiConnected(context)) {
			return NETWORK_CLASS_UNKNOWN;
		}
		
		int type = getMobileNetworkClass(context);
		return type;
	}

	/**
	 * 流处理类，读到结尾后不再读取底层流
	 */
	public static final class DoneHandlerInputStream extends FilterInputStream {
		/**
		 * Set once the wrapped stream reports end of stream and never cleared, so later reads
		 * return -1 without touching the wrapped stream.
		 */
		private boolean done;

		public DoneHandlerInputStream(InputStream inputStream) {
			super(inputStream);
		}

		/**
		 * Only the array read is overridden; single-byte read() and skip go straight to the
		 * wrapped stream.
		 */
		@Override
		public final int read(byte[] buffer, int offset, int count) throws IOException {
			if (!done) {
				int result = super.read(buffer, offset, count);
				if (result != -1) {
					return result;
				}
			}
			done = true;
			return -1;
		}

	}
}
