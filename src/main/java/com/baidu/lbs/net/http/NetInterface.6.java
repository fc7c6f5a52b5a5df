package com.baidu.lbs.net.http;
import android.text.TextUtils;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.concurrent.TimeUnit;
import okhttp3.CacheControl;

/**
 * Static entry points for CRM and marketing requests and web page links. Every method first runs a
 * patch guard: when it reports support, the call goes to the patched version and the body below it
 * never runs.
 */
public class NetInterface {
	/**
	 * Handed to every patch guard in this class. The same object, method id and parameter types
	 * are passed to both isSupport and accessDispatch, and the two calls must stay in step.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Must be assigned before any request method runs, or the sendRequest call throws a
	 * NullPointerException.
	 */
	public static RedirectWMHttpClient mOkHttpClient;

	/**
	 * Read only by notice() as its cache max-age in seconds. With no assignment it keeps the int
	 * default of 0.
	 */
	private static int netcacheTime;

	public static void getTradeHisDetailList(String record_id,
			final JsonCallback callback) {

		// The same argument array and type list go to isSupport and accessDispatch, so a change to
		// the signature must update both.
		if (PatchProxy.isSupport(new Object[]{record_id, callback}, null, changeQuickRedirect, true, 5617, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{record_id, callback}, null, changeQuickRedirect, true, 5617, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		// The common GET params always go in the query string, and the common POST params always
		// go in the body. Extra fields below are added to the body.
		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		params_param.put("record_id", record_id);
		// The trailing '?' leaves the query open so the GET params can follow.
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstaterecordv1?";

		String urlTag = "getTradeHisDetailList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeHisList(long beginTime, long endTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5616, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5616, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// The times go out as plain decimal strings, e.g. 1500000000L becomes "1500000000".
		params_param.put("begin_time", String.valueOf(beginTime));
		params_param.put("end_time", String.valueOf(endTime));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstaterecordlistv1?";

		String urlTag = "getTradeHisList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeStatementDetailList(String startTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{startTime, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5619, new Class[]{java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{startTime, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5619, new Class[]{java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// The startTime argument is sent under the key statement_id.
		params_param.put("statement_id", startTime);
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getorderlistv1?";

		String urlTag = "getTradeStatementDetailList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeStatementList(long beginTime, long endTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5618, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5618, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		params_param.put("begin_time", String.valueOf(beginTime));
		params_param.put("end_time", String.valueOf(endTime));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstatelistv1?";

		String urlTag = "getTradeStatementList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	/**
	 * Unlike the other list calls, this one puts its fields in the query string and calls the
	 * sendRequest overload that takes no tag.
	 */
	public static void getUserPartRefundDealedList(final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5699, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5699, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		params_url.put("type", "lastweek");
		params_url.put("request_side", "1");

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/getshopcrmpartrefundlistv1?";

		mOkHttpClient.sendRequest(url, params_url, params_param, callback);
	}

	public static void getUserReviewList(String reply_status,
			String commentType, int pageNum, String shop_id,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{reply_status, commentType, new Integer(pageNum), shop_id, callback}, null, changeQuickRedirect, true, 5620, new Class[]{java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{reply_status, commentType, new Integer(pageNum), shop_id, callback}, null, changeQuickRedirect, true, 5620, new Class[]{java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// reply_status is sent either way. comment_type is added only when it is non-empty, so a
		// null or "" type sends no comment_type key at all.
		if (TextUtils.isEmpty(commentType)) {
			params_param.put("reply_status", reply_status);
		} else {
			params_param.put("reply_status", reply_status);
			params_param.put("comment_type", commentType);
		}
		params_param.put("page_num", String.valueOf(pageNum));
		// The page size is fixed at 10 here, and callers cannot change it.
		params_param.put("page_count", "10");
		params_param.put("shop_id", shop_id);
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/shop/getcommentlistv1?";

		String urlTag = "getUserReviewList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	/**
	 * Shares its endpoint and request tag with getUserReviewList but takes a JsonDataCallback.
	 */
	public static void getUserReviewListRefactor(String shop_id, String supplier_id,
			int pageNum,int nonempty, int type, final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{shop_id, supplier_id, new Integer(pageNum),new Integer(nonempty), new Integer(type), callback}, null, changeQuickRedirect, true, 5621, new Class[]{java.lang.String.class, java.lang.String.class,  int.class,  int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{shop_id, supplier_id, new Integer(pageNum),new Integer(nonempty), new Integer(type), callback}, null, changeQuickRedirect, true, 5621, new Class[]{java.lang.String.class, java.lang.String.class,  int.class,  int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		// shop_id wins over supplier_id. supplier_id is sent only when shop_id is empty, and when
		// both are empty neither key is sent.
		if (!TextUtils.isEmpty(shop_id)) {
			params_param.put("shop_id", shop_id);
		} else if (!TextUtils.isEmpty(supplier_id)) {
			params_param.put("supplier_id", supplier_id);
		}
		params_param.put("page_num", String.valueOf(pageNum));
		params_param.put("nonempty", String.valueOf(nonempty));
		params_param.put("type", String.valueOf(type));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/shop/getcommentlistv1?";

		// Same tag string as getUserReviewList, so requests from both methods carry an identical
		// tag.
		String urlTag = "getUserReviewList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static String getWEB_URL_BUSINESS_ANALYSIS() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5759, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5759, new Class[0], java.lang.String.class);
		}

		return "shopkeeper://native?pageName=webview.com&title=营业分析&url="
				+ PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "%2Fmarketing%2Fgetwebview%3Fmodule%3Dwaimaiwebapp%26path%3Dexposure_analysis%23%2F";
	}

	public static String getWEB_URL_COUPON_AGREEMENT() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5770, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5770, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=coupon";
	}

	public static String getWEB_URL_CRM() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5771, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5771, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?";
	}

	public static String getWEB_URL_DISH_ACT_AGREEMENT() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5769, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5769, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=dishact";
	}

	public static String getWEB_URL_EXPOSURE_DATA() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5767, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5767, new Class[0], java.lang.String.class);
		}

		// The trailing '&' leaves the query open for more key=value pairs.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?qt=exposure&";
	}

	public static String getWEB_URL_HELPANDFEEDBACK(boolean isHelpPage, int cateID) {

		// The boolean is boxed as a Byte, 1 for true and 0 for false, for the patch dispatch.
		if (PatchProxy.isSupport(new Object[]{new Byte(isHelpPage ? (byte) 1 : (byte) 0), new Integer(cateID)}, null, changeQuickRedirect, true, 5765, new Class[]{boolean.class, int.class}, java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[]{new Byte(isHelpPage ? (byte) 1 : (byte) 0), new Integer(cateID)}, null, changeQuickRedirect, true, 5765, new Class[]{boolean.class, int.class}, java.lang.String.class);
		}

		// Only cateID == 1 selects the help list. Any other value, including 0 and negatives,
		// selects the feedback category list.
		if (isHelpPage) {
			if (cateID == 1) {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E5%B8%AE%E5%8A%A9%26%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Fgetshophelplist";
			} else {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E6%84%8F%E8%A7%81%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Ffeedbackcategorylist%3Ffrom_pc%3D0";
			}
		} else {
			if (cateID == 1) {
				// The non-help variants add type=1. It is encoded as %3Ftype%3D1 when the embedded
				// URL has no query yet and as %26type%3D1 when it already has one.
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E5%B8%AE%E5%8A%A9%26%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Fgetshophelplist%3Ftype%3D1";
			} else {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E6%84%8F%E8%A7%81%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Ffeedbackcategorylist%3Ffrom_pc%3D0%26type%3D1";
			}
		}
	}

	public static String getWEB_URL_PART_REFUND_RULE() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5764, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5764, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=backrule&";
	}

	public static String getWEB_URL_PROTOCOL() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5762, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5762, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/static/wand/html/responsibility.html";

	}

	public static String getWEB_URL_QRCODE_USE_METHOD() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5768, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5768, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/mobile/couponqr";
	}

	public static String getWEB_URL_USE_HELP_SOUND_SOLUTION() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5761, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5761, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/static/waimaiwebapp/html/no_sound_help.html";

	}

	public static String getWEB_URL_USE_HELP_VIDEO() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5760, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5760, new Class[0], java.lang.String.class);
		}

		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?qt=instruction&";
	}

	public static void getZhongBaoCancelList(String is_need_detail,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{is_need_detail, callback}, null, changeQuickRedirect, true, 5724, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{is_need_detail, callback}, null, changeQuickRedirect, true, 5724, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		// Only the common POST params are built here, and no GET params.
		RequestParams params = buildComPostParams();
		params.put("is_need_detail", is_need_detail);
		// The path is relative, with no env base and no leading slash. sendComJsonMobileUIRequest
		// receives it exactly as written.
		sendComJsonMobileUIRequest(
				"crm/mobile/order/getzhongbaocancelorderlistv1?", params,
				callback);
	}

	public static void getZiPeiSongDealtList(final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5696, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5696, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/getswitchselforderlistv1?";
		// noCache makes OkHttp validate with the server before using any cached response, so this
		// list is never shown from a stale cache.
		CacheControl cacheControl = new CacheControl.Builder().noCache().build();
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				"getMerchantPartRefundDealedList", true, cacheControl);
	}

	public static void getZiPeiSongList(int page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, null, changeQuickRedirect, true, 5695, new Class[]{int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, null, changeQuickRedirect, true, 5695, new Class[]{int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// For this list, page and the fixed filters go in the query string, not the body.
		params_url.put("page", String.valueOf(page));
		params_url.put("switch_self_confirm", "0");
		params_url.put("order_status", "5");

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/orderlistv1?";
		CacheControl cacheControl = new CacheControl.Builder().noCache().build();
		// The tag here is "getPartRefundList", not the method name.
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				"getPartRefundList", true, cacheControl);
	}

	public static void getdishActList(int is_history, String shop_id,
			String city_id, int cur_page, int per_page,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Integer(is_history), shop_id, city_id, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5606, new Class[]{int.class, java.lang.String.class, java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(is_history), shop_id, city_id, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5606, new Class[]{int.class, java.lang.String.class, java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// shop_id and city_id are each left out when null or empty. is_history, cur_page and
		// per_page are always sent.
		if (!TextUtils.isEmpty(shop_id)) {
			params_param.put("shop_id", shop_id);
		}
		if (!TextUtils.isEmpty(city_id)) {
			params_param.put("city_id", city_id);
		}
		params_param.put("is_history", String.valueOf(is_history));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/mobile/getdishactlist?";

		String urlTag = "getdishActList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	/**
	 * Builds a File under the app cache directory without creating it. The result is null when
	 * there is no app context or no cache dir, so callers must handle null.
	 */
	private static File initCacheFile(String name) {

		if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, 5575, new Class[]{java.lang.String.class}, File.class)) {
			return (File) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, 5575, new Class[]{java.lang.String.class}, File.class);
		}

		if (DuApp.getAppContext() != null) {
			File appCacheDir = DuApp.getAppContext().getCacheDir();
			if (appCacheDir != null) {
				return new File(appCacheDir, name);
			}
		}
		return null;
	}

	public static void logReport(String type, String value,
			final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{type, value, callback}, null, changeQuickRedirect, true, 5772, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{type, value, callback}, null, changeQuickRedirect, true, 5772, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// type and value travel in the query string. The body carries only the common POST params.
		params_url.put("type", type);
		params_url.put("value", value);
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/data/collect?";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback);
	}

	public static void modifydishActName(String dishActId, String dishActName,
			final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{dishActId, dishActName, callback}, null, changeQuickRedirect, true, 5609, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{dishActId, dishActName, callback}, null, changeQuickRedirect, true, 5609, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		params_param.put("dish_act_id", dishActId);
		params_param.put("dish_act_name", dishActName);
		// Uses the COMMIT environment base, while every other request here uses the CRM base.
		String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv()
				+ "/marketing/mobile/updatedishactname?";

		String urlTag = "modifydishActName";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void notice(final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5582, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5582, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/order/notice?";
		// responses may be served from cache for netcacheTime seconds
		CacheControl cacheControl = new CacheControl.Builder().maxAge(netcacheTime, TimeUnit.SECONDS).build();
		// null is passed for the body params, so this request sends only the common GET params.
		mOkHttpClient.sendRequest(url, params_url, null, callback, "notice",
				true, cacheControl);
	}
}
