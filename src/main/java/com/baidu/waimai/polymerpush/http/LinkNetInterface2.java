/*
 * Builds the NetRequests for the push service's endpoints and hands each to the inherited execute,
 * or to syncExecute for the sync variants. The endpoints cover device and user binding, tags, push
 * messages, push configuration, message acks, and log reports and uploads. Requests made through
 * createGetBuilder or createPostBuilder carry this instance's appid and cuid, while push-message
 * and log requests use other builders and add their fields themselves. The get*Request methods
 * only build a request, so callers can run it elsewhere. reportErrorLog keeps static state, shared
 * by every instance, to throttle repeated reports of one page.
 */
package com.baidu.waimai.polymerpush.http;

import android.content.Context;
import android.os.Build;

import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class LinkNetInterface2 extends BaseNetInterface2 {
	public static final String TAG = "LinkNetInterface2";

	/**
	 * Query key under which uploadLogFile sends the current time in milliseconds.
	 */
	private static final String TIMESTAMP = "T";
	private static final String PARAM_MESSAGE = "message";
	private static final String PARAM_VERSION = "version";
	private static final String PARAM_TAGS = "tags";
	private static final String PARAM_APPID = "appid";
	private static final String PARAM_MSG_ID = "msg_id";
	private static final String PARAM_MSG_EXPIRE = "msg_expire";
	private static final String PARAM_DEVICE_TYPE = "device_type";
	private static final String PARAM_PUSH_TYPE = "push_type";
	private static final String PARAM_TAG = "tag";
	private static final String PARAM_UID = "uid";
	private static final String PARAM_CUID = "cuid";

	private static final String PATH_SET_TAGS = "/channel/settags";
	private static final String PATH_USER_BIND = "/channel/userbind";
	private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind";
	private static final String PATH_DEVICE_BIND = "/channel/devicebind";
	private static final String PATH_PUSH_MSG = "/push/pushmsg";
	private static final String PATH_PUSH_CONFIG = "/config/pushconf";
	private static final String PATH_LOG_UPLOAD = "/upload";
	private static final String PATH_LOG_REPORT = "/report";
	private static final String PATH_MSG_ACK = "/msg/v2/ack";

	private final String mAppId;
	private final String mCuid;

	/**
	 * The cuid is read once here and reused for every request this instance builds.
	 */
	public LinkNetInterface2(Context context, String appId) {
		super(context);
		mAppId = appId;
		mCuid = com.baidu.waimai.link.util.Util.getCuid(context);
	}

	/**
	 * Targets the inner host and port over plain http instead of the shared builders, so appid is
	 * added here and cuid is not. Expiry is always sent as "0", and version is left out when null,
	 * which is how pushChannelMessage calls it.
	 */
	private NetRequest.Builder createPushMessageBuilder(String msgId,
			String message, String version) {
		NetRequest.Builder builder = new NetRequest.Builder(
				MetaDataUtil.getInnerHost(mContext), PATH_PUSH_MSG).protocol(
				"http", MetaDataUtil.getInnerPort(mContext)).method("POST");
		builder.addBodyParameter(PARAM_APPID, mAppId);
		builder.addBodyParameter(PARAM_MSG_ID, msgId);
		builder.addBodyParameter(PARAM_MESSAGE, message);
		builder.addBodyParameter(PARAM_MSG_EXPIRE, "0");
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");
		if (version != null) {
			builder.addBodyParameter(PARAM_VERSION, version);
		}
		return builder;
	}

	/**
	 * Because createGetBuilder is used, appid and cuid are added to the query automatically, on
	 * top of the device details and message fields below.
	 */
	public void ack(Context context, String mid, String msg_id, String st,
			String ext, String push_from, Callback cb) {
		NetRequest.Builder builder = createGetBuilder(PATH_MSG_ACK);
		String version = Util.getAppVersionName(context);
		String model = Util.getDeviceModel();
		String osVer = Util.getOsVersion();
		String brand = Build.BRAND;
		builder.addQueryParameter("from", "na-android");
		builder.addQueryParameter("model", model);
		builder.addQueryParameter("brand", brand);
		builder.addQueryParameter("sv", version);
		builder.addQueryParameter("os", "android");
		builder.addQueryParameter("osver", osVer);
		builder.addQueryParameter("mid", mid);
		builder.addQueryParameter("msg_id", msg_id);
		builder.addQueryParameter("st", st);
		builder.addQueryParameter("ext", ext);
		builder.addQueryParameter("push_from", push_from);

		NetRequest request = builder.build();
		execute(context, request, cb);

	}

	public void bindDevice(Context context, String version, String brand,
			String pushService, Callback callback) {
		execute(context, getBindDeviceRequest(version, brand, pushService),
				callback);
	}

	public void bindUser(Context context, String uid, Callback callback) {
		execute(context, getBindUserRequest(uid), callback);
	}

	/**
	 * Every GET request built by this class carries appid and cuid as query parameters.
	 */
	@Override
	protected NetRequest.Builder createGetBuilder(String uri) {
		NetRequest.Builder builder = super.createGetBuilder(uri);
		builder.addQueryParameter(PARAM_APPID, mAppId);
		builder.addQueryParameter(PARAM_CUID, mCuid);
		return builder;
	}

	/**
	 * Passes the base builder through unchanged, so log requests get no appid or cuid
	 * automatically; getReportLogRequest and uploadLogFile add cuid themselves.
	 */
	@Override
	protected NetRequest.Builder createLogPostBuilder(String uri) {
		return super.createLogPostBuilder(uri);
	}

	/**
	 * Every POST built through this method carries appid and cuid in the body, which the bind,
	 * unbind and tag requests rely on.
	 */
	@Override
	protected NetRequest.Builder createPostBuilder(String uri) {
		NetRequest.Builder builder = super.createPostBuilder(uri);
		builder.addBodyParameter(PARAM_APPID, mAppId);
		builder.addBodyParameter(PARAM_CUID, mCuid);
		return builder;
	}

	/**
	 * Builds the request without sending it; bindDevice sends it asynchronously.
	 */
	public NetRequest getBindDeviceRequest(String version, String brand,
			String pushService) {
		NetRequest.Builder builder = createPostBuilder(PATH_DEVICE_BIND);
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");
		builder.addBodyParameter(PARAM_VERSION, version);
		builder.addBodyParameter("brand", brand);
		builder.addBodyParameter("push_service", pushService);
		return builder.build();
	}

	public NetRequest getBindUserRequest(String uid) {
		NetRequest.Builder builder = createPostBuilder(PATH_USER_BIND);
		builder.addBodyParameter(PARAM_UID, uid);
		return builder.build();
	}

	public void getPushConf(Context context, String brand,
			List<String> limitPushTypeArray, Callback callback) {
		NetRequest.Builder builder = createGetBuilder(PATH_PUSH_CONFIG);
		builder.addQueryParameter("appid", mAppId);
		builder.addQueryParameter("brand", brand);
		// The list is sent as one JSON array string, so ["a","b"] becomes push_service=["a","b"].
		// A null list leaves the parameter out.
		if (limitPushTypeArray != null) {
			Gson gson = new Gson();
			String str = gson.toJson(limitPushTypeArray);
			builder.addQueryParameter("push_service", str);
		}
		execute(context, builder.build(), callback);
	}

	public NetRequest getReportLogRequest(String version, String page,
			String query, String response, String errno, String reason) {
		NetRequest.Builder builder = createLogPostBuilder(PATH_LOG_REPORT);
		builder.addBodyParameter("service", "blcs");
		builder.addBodyParameter(PARAM_CUID, mCuid);
		builder.addBodyParameter("from", "na-android");
		builder.addBodyParameter("os", "android");
		builder.addBodyParameter("sv", version);
		builder.addBodyParameter("page", page);
		builder.addBodyParameter("query", query);
		builder.addBodyParameter("response", response);
		builder.addBodyParameter("errno", errno);
		builder.addBodyParameter("reason", reason);
		return builder.build();
	}

	public NetRequest getSetTagsRequest(List<String> tagArray) {
		NetRequest.Builder builder = createPostBuilder(PATH_SET_TAGS);
		// Each tag is added under the same "tags" key, so ["a","b"] yields two "tags" entries. A
		// null or empty list sends only appid and cuid.
		if (tagArray != null) {
			for (String tag : tagArray) {
				builder.addBodyParameter(PARAM_TAGS, tag);
			}
		}
		return builder.build();
	}

	public NetRequest getUnbindDeviceRequest() {
		NetRequest.Builder builder = createPostBuilder(PATH_DEVICE_UNBIND);
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");
		return builder.build();
	}

	public void pushChannelMessage(Context context, String msgId,
			String message, Callback callback) {
		NetRequest.Builder builder = createPushMessageBuilder(msgId, message,
				null);
		// Channel pushes address this device by its cuid and send no version.
		builder.addBodyParameter(PARAM_PUSH_TYPE, "channel");
		builder.addBodyParameter(PARAM_CUID, mCuid);
		execute(context, builder.build(), callback);
	}

	public void pushTagMessage(Context context, String tag, String msgId,
			String message, String version, Callback callback) {
		NetRequest.Builder builder = createPushMessageBuilder(msgId, message,
				version);
		// Tag pushes, unlike channel pushes, send no cuid; the target is the tag value.
		builder.addBodyParameter(PARAM_PUSH_TYPE, "tag");
		builder.addBodyParameter(PARAM_TAG, tag);
		execute(context, builder.build(), callback);
	}

	public void pushUserMessage(Context context, String uid, String msgId,
			String message, String version, Callback callback) {
		NetRequest.Builder builder = createPushMessageBuilder(msgId, message,
				version);
		builder.addBodyParameter(PARAM_PUSH_TYPE, "user");
		builder.addBodyParameter(PARAM_UID, uid);
		execute(context, builder.build(), callback);
	}

	/**
	 * Page and time of the last report that was sent or skipped. They are static, so every
	 * instance shares one throttle.
	 */
	private static String lastReportUrl = "";
	private static long lastReportTime = 0;

	/**
	 * Drops a report when the page equals the previous one and less than 60000 ms have passed;
	 * otherwise it records the page and time and sends it.
	 */
	public void reportErrorLog(Context context, String sv, String page,
			String query, String response, String errno, String reason,
			Callback callback) {
		// The same page reported again within a minute is skipped
		if (lastReportUrl.equals(page)) {
			if ((System.currentTimeMillis() - lastReportTime) < 60000) {
				// Refreshing the time on a skipped report extends the window. With reports of one
				// page at 0 s, 30 s and 80 s, the third is still dropped, because 80 − 30 = 50 s
				// is under a minute.
				lastReportTime = System.currentTimeMillis();
				return;
			}
		}
		// A different page, or the same page after a full quiet minute, becomes the new reference
		// and is sent.
		lastReportUrl = page;
		lastReportTime = System.currentTimeMillis();
		execute(
				context,
				getReportLogRequest(sv, page, query, response, errno, reason),
				callback);
	}

	public void setTags(Context context, List<String> tagArray,
			Callback callback) {
		execute(context, getSetTagsRequest(tagArray), callback);
	}

	/**
	 * Runs the bind on the calling thread and returns the ResultModel directly instead of using a
	 * Callback.
	 */
	public ResultModel syncBindUser(Context context, String uid) {
		return syncExecute(context, getBindUserRequest(uid));
	}

	public ResultModel syncSetTags(Context context, List<String> tagArray) {
		return syncExecute(context, getSetTagsRequest(tagArray));
	}

	public void unbindDevice(Context context, Callback callback) {
		execute(context, getUnbindDeviceRequest(), callback);
	}

	/**
	 * Sends service, cuid and a timestamp in the query string and the file as a text/plain
	 * multipart part named "content".
	 */
	public void uploadLogFile(Context context, Callback callback, File file) {
		try {
			NetRequest.Builder builder = createLogPostBuilder(PATH_LOG_UPLOAD);
			builder.addQueryParameter("service", "1000");
			builder.addQueryParameter(PARAM_CUID, mCuid);
			builder.addQueryParameter(TIMESTAMP,
					String.valueOf(System.currentTimeMillis()));
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			entity.addPart("content", new FileBody(file, "text/plain"));
			// Any exception is caught and dropped, so if one is thrown before execute runs, the
			// callback is never called.
			execute(context, builder.build(true, entity), callback);
		} catch (Exception e) {
		}
	}

}
