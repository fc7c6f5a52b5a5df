package com.baidu.lbs.stat;

import android.text.TextUtils;

import com.baidu.android.common.util.CommonParam;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.MultiChannelManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 统计工具类
 *
 */
public class StatUtils {
	/**
	 * 服务器和本地时间的时间差
	 */
	private static long timeOffset = 0L;
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * 创建离线上传请求参数
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param referer    上一层页面统计值，比如 account_info
	 * @param statExt    扩展参数
	 * @return
	 */
	private static String createOfflineParams(String action, String statValue, String referer, String statExt) {
		// Builds one log line of the form "NOTICE: <date> key[value] ...", with each field
		// followed by a space. Only da_ext is URL-encoded; the other values go in raw.
		DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
		String shopId = LoginManager.getInstance().getShopId();
		String userId = LoginManager.getInstance().getUserId();
		String cuid = CommonParam.getCUID(DuApp.getAppContext());
		String screen = MetaDataUtil.getScreen();
		String channel = MultiChannelManager.getChannel();

		StringBuffer strBuf = new StringBuffer();
		// getRealTime is read separately for the date and for da_time, so the two can differ by a
		// millisecond.
		strBuf.append("NOTICE: ").append(simpleDateFormat.format(new Date(getRealTime())) + " ");
        strBuf.append("resid[1004] ");
        strBuf.append("from[android] ");
        strBuf.append("shopid[").append(shopId).append("] ");
        strBuf.append("pass_uid[").append(userId).append("] ");
        strBuf.append("cuid[").append(cuid).append("] ");
        strBuf.append("screen[").append(screen).append("] ");
        strBuf.append("channel[").append(channel).append("] ");
        strBuf.append("os[").append(deviceInfo.getSysVersion()).append("] ");
        strBuf.append("sv[").append(deviceInfo.getAppVersionName()).append("] ");
        strBuf.append("model[").append(deviceInfo.getDeviceModel()).append("] ");
        strBuf.append("da_time[").append(getRealTime()).append("] ");
        strBuf.append("da_act[").append(action).append("] ");
        strBuf.append("da_src[").append(statValue).append("] ");
		// With no referer the da_refer field is left out entirely, not written as empty brackets.
		if (!TextUtils.isEmpty(referer)) {
			strBuf.append("da_refer[").append(referer).append("] ");
		}
        strBuf.append("da_ext[").append(getEncodedStatValue(statExt)).append("] ");

        return strBuf.toString();
	}

	/**
	 * 创建在线上传请求参数
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param referer    上一层页面统计值，比如 account_info
	 * @param statExt    扩展参数
	 * @return
	 */
	private static RequestParams createOnlineParams(String action, String statValue, String referer, String statExt) {
        // Carries the same fields as the offline line, so the two must be kept in step. Here
        // statExt goes in as is, not URL-encoded.
        DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
        String shopId = LoginManager.getInstance().getShopId();
        String userId = LoginManager.getInstance().getUserId();
        String cuid = CommonParam.getCUID(DuApp.getAppContext());
        String screen = MetaDataUtil.getScreen();
		String channel = MultiChannelManager.getChannel();

        RequestParams params = new RequestParams();
        params.put("resid", "1004");
        params.put("from", "android");
        params.put("shopid", shopId);
        params.put("pass_uid", userId);
        params.put("cuid", cuid);
        params.put("screen", screen);
        params.put("channel", channel);
        params.put("os", deviceInfo.getSysVersion());
        params.put("sv", deviceInfo.getAppVersionName());   // 应用版本
        params.put("model", deviceInfo.getDeviceModel());
        params.put("da_time", "" + getRealTime());
        params.put("da_act", action);
		params.put("da_src", statValue);
		if (!TextUtils.isEmpty(referer)) {
			params.put("da_refer", referer);
		}
        params.put("da_ext", statExt);

        return params;
    }

	/**
	 * 对 K/V 统计值中的 V 值进行 UTF-8 编码方便上传
	 * 特别适合统计值中有中文的情形
	 *
	 * @param value
	 * @return
	 */
	private static String getEncodedStatValue(String value) {
		// If encoding fails, the input comes back unchanged. A null value throws inside encode and
		// comes back null, which the offline line writes as "null".
		try {
			value = URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * 获取离线时修正后的时间
	 * @return
	 */
	private static long getRealTime() {
		// The offset is added to the local clock, e.g. local 1000 ms with offset 250 gives 1250.
		// The default of 0 leaves the local time.
		return System.currentTimeMillis() + timeOffset;
	}

	/**
	 * 根据统计 key 是否为 离线 来判断
	 * @param statKey  离线： bind_mobile_show offline , 在线： bind_mobile_click
	 * @return
	 */
	private static boolean isOffLine(String statKey) {
		// True only when the second space-separated word is exactly lowercase "offline", e.g.
		// "bind_mobile_show offline". "OFFLINE" counts as online.
		boolean isOffLine = false;

		if (!TextUtils.isEmpty(statKey)) {
			String[] keys = statKey.split(" ");
			if (keys != null && keys.length > 1) {
				if ("offline".equals(keys[1])) {
					isOffLine = true;
				}
			}
		}

		return isOffLine;
	}

	/**
	 * 发送离线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 */
	public static void sendOfflineStatistic(String action, String statValue) {
		String referer = StatReferManager.getInstance().getLastReference();
		sendOfflineStatistic(action, statValue, referer, "");
	}

	/**
	 * 发送离线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param statExt    扩展参数
	 */
	public static void sendOfflineStatistic(String action, String statValue, String statExt) {
		// Passes an empty referer, so no da_refer is sent. The two-argument form sends the last
		// reference instead.
		sendOfflineStatistic(action, statValue, "", statExt);
	}

	/**
	 * 发送离线统计
	 * 写到日志中，待上传
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param referer    上一层页面统计值，比如 account_info
	 * @param statExt    扩展参数
	 */
	public static void sendOfflineStatistic(String action, String statValue, String referer, String statExt) {
		String json = createOfflineParams(action, statValue, referer, statExt);
		StatCacheManager.getInstance().putStat(json);
	}

	/**
	 * 发送在线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 */
	public static void sendOnlineStatistic(String action, String statValue) {
		String referer = StatReferManager.getInstance().getLastReference();
		sendOnlineStatistic(action, statValue, referer, "");
	}

	/**
	 * 发送在线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param statExt    扩展参数
	 */
	public static void sendOnlineStatistic(String action, String statValue, String statExt) {
		// Passes an empty referer, so no da_refer is sent, unlike the two-argument form.
		sendOnlineStatistic(action, statValue, "", statExt);
	}

	/**
	 * 发送在线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param referer    上一层页面统计值，比如 account_info
	 * @param statExt    扩展参数
	 */
	public static void sendOnlineStatistic(String action, String statValue, String referer, String statExt) {
		RequestParams params = createOnlineParams(action, statValue, referer, statExt);

		NetInterface.uploadStatOnline(params, new NetCallback<Void>() {
			@Override
			public void onRequestSuccess(int statusCode, String message, Void data) {
			}
		});
	}

	/**
	 * 发送统计，统计会根据 key 中的 OFFLINE 来判断是直接发送在线统计还是离线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 */
	public static void sendStatistic(String action, String statValue) {
		String referer = StatReferManager.getInstance().getLastReference();
		sendStatistic(action, statValue, referer, "");
	}

	/**
	 * 发送统计，统计会根据 key 中的 OFFLINE 来判断是直接发送在线统计还是离线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param statExt    扩展参数
	 */
	public static void sendStatistic(String action, String statValue, String statExt) {
		sendStatistic(action, statValue, "", statExt);
	}

	/**
	 * 发送统计，统计会根据 key 中的 OFFLINE 来判断是直接发送在线统计还是离线统计
	 * @param action     行为，比如 click、show 等
	 * @param statValue  统计值，比如 bind_mobile_click
	 * @param referer    上一层页面统计值，比如 account_info
	 * @param statExt    扩展参数
	 */
	public static void sendStatistic(String action, String statValue, String referer, String statExt) {
		// An empty or null key sends nothing. The offline path sends only the first word, without
		// " offline". The online path sends the whole key, including any extra words.
		String[] values = splitKey(statValue);
		if (values != null && values.length > 0) {
			if (isOffLine(statValue)) {
				sendOfflineStatistic(action, values[0], referer, statExt);
			} else {
				sendOnlineStatistic(action, statValue, referer, statExt);
			}
		}
	}

	/**
	 * Offset in milliseconds between server and local time; it applies to every later timestamp.
	 */
	public static void setTimeOffset(long offset) {
		timeOffset = offset;
	}

	/**
	 * Returns null for an empty or null key; sendStatistic checks for that before indexing.
	 */
	private static String[] splitKey(String statKey) {
		String[] keys = null;

		if (!TextUtils.isEmpty(statKey)) {
			keys = statKey.split(" ");
		}

		return keys;
	}
}
