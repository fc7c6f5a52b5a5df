/*
 * Client for the push service calls: binding users and devices, setting tags, pushing messages,
 * and reporting or uploading logs. Each call builds a NetRequest from a builder and hands it to
 * execute for an asynchronous result via Callback, or to syncExecute in the sync variants. The GET
 * and POST overrides put the app id and cuid on every request they build. Push messages go to the
 * inner host and port instead, and log requests go to the fixed log host. Error reports share
 * static throttling state across all instances.
 */
package com.baidu.waimai.link.http;

import android.content.Context;

import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.NetRequest.Builder;
import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;

import java.io.File;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 包含推送、绑定用户、绑定/解绑设备、设置标签，以及上报和上传日志
 */
public class LinkNetInterface extends BaseNetInterface {

	public final static String TAG = "LinkNetInterface";
	private static final String PARAM_APPID = "appid";
	private static final String PARAM_CUID = "cuid";
	private static final String PARAM_DEVICE_TYPE = "device_type";

	private static final String PARAM_MESSAGE = "message";
	private static final String PARAM_MSG_EXPIRE = "msg_expire";
	private static final String PARAM_MSG_ID = "msg_id";
	private static final String PARAM_PUSH_TYPE = "push_type";
	private static final String PARAM_TAG = "tag";
	private static final String PARAM_TAGS = "tags";
	private static final String PARAM_UID = "uid";
	private static final String PARAM_VERSION = "version";
	
	private static final String PATH_USER_BIND = "/channel/userbind";
	private static final String PATH_DEVICE_BIND = "/channel/devicebind";
	private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind";
	private static final String PATH_SET_TAGS = "/channel/settags";
	private static final String PATH_PUSH_MSG = "/push/pushmsg";
	private static final String PATH_LOG_REPORT = "/report";
	private static final String PATH_LOG_UPLOAD = "/upload";
	private static final String TIMESTAMP = "T";//上传日志时附带的时间戳参数key
	
	private final String mAppId;
	private final String mCuid;

	/**
	 * Shared by every instance: the cid of the last report, whether sent or dropped, and the time
	 * it was last seen, which reportErrorLog uses for throttling.
	 */
	private static String lastReportUrl = "";
	private static long lastReportTime = 0;


	public LinkNetInterface(Context context, String appid) {
		super(context);

		mAppId = appid;
		mCuid = Util.getCuid(context);
	}

	/**
	 * Builds the common body of a push: app id, message id, text, an expiry of 0 and the device
	 * type. version is added only when it is non-null, so pushChannelMessage sends none. No cuid
	 * is added here, unlike in createPostBuilder.
	 */
	private Builder createPushMessageBuilder(String msg_id, String message, String version) {
		Builder builder = new Builder(MetaDataUtil.getInnerHost(mContext), PATH_PUSH_MSG)
				.protocol("http", MetaDataUtil.getInnerPort(mContext))
				.method("POST");

		builder.addBodyParameter(PARAM_APPID, mAppId);
		builder.addBodyParameter(PARAM_MSG_ID, msg_id);
		builder.addBodyParameter(PARAM_MESSAGE, message);
		builder.addBodyParameter(PARAM_MSG_EXPIRE, "0");
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");
		if (version != null) {
			builder.addBodyParameter(PARAM_VERSION, version);
		}

		return builder;
	}

	/**
	 * 绑定device
	 */
	public void bindDevice(Context context, String version, Callback callback) {
		execute(context, getBindDeviceRequest(version), callback);
	}

	public void bindUser(Context context, String uid, Callback callback) {
		execute(context, getBindUserRequest(uid), callback);
	}

	@Override
	protected Builder createGetBuilder(String method) {
		Builder builder = super.createGetBuilder(method);

		builder.addQueryParameter(PARAM_APPID, mAppId);
		builder.addQueryParameter(PARAM_CUID, mCuid);

		return builder;
	}

	@Override
	protected Builder createLogPostBuilder(String method) {
		Builder builder = super.createLogPostBuilder(method);
		return builder;
	}

	@Override
	protected Builder createPostBuilder(String method) {
		Builder builder = super.createPostBuilder(method);

		builder.addBodyParameter(PARAM_APPID, mAppId);
		builder.addBodyParameter(PARAM_CUID, mCuid);

		return builder;
	}

	public NetRequest getBindDeviceRequest(String version) {
		Builder builder = createPostBuilder(PATH_DEVICE_BIND);
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");
		builder.addBodyParameter(PARAM_VERSION, version);

		return builder.build();
	}

	public NetRequest getBindUserRequest(String uid) {
		Builder builder = createPostBuilder(PATH_USER_BIND);

		builder.addBodyParameter(PARAM_UID, uid);

		return builder.build();
	}

	public NetRequest getReportLogRequest(String sv, String cid,
			String page_name, String source, String error_code,
			String error_msg) {
		// The log builder adds no cuid, so it is added here. Arguments go out under other keys:
		// cid as page, page_name as query, source as response, error_code as errno and error_msg
		// as reason.
		Builder builder = createLogPostBuilder(PATH_LOG_REPORT);
		builder.addBodyParameter("service", "blcs");
		builder.addBodyParameter(PARAM_CUID, mCuid);
		builder.addBodyParameter("from", "na-android");
		builder.addBodyParameter("os", "android");
		builder.addBodyParameter("sv", sv);
		builder.addBodyParameter("page", cid);
		builder.addBodyParameter("query", page_name);
		builder.addBodyParameter("response", source);
		builder.addBodyParameter("errno", error_code);
		builder.addBodyParameter("reason", error_msg);

		return builder.build();
	}

	public NetRequest getSetTagsRequest(final List<String> tags) {
		Builder builder = createPostBuilder(PATH_SET_TAGS);
		// A null list gives a request with only appid and cuid; otherwise one tags parameter is
		// added for each element, in list order.
		if (tags != null) {
			for (String tag : tags) {
				builder.addBodyParameter(PARAM_TAGS, tag);
			}
		}

		return builder.build();
	}

	public NetRequest getUnbindDeviceRequest() {
		Builder builder = createPostBuilder(PATH_DEVICE_UNBIND);
		builder.addBodyParameter(PARAM_DEVICE_TYPE, "android");

		return builder.build();
	}

	public void pushChannelMessage(Context context, String msg_id, String msg,
			Callback callback) {
		Builder builder = createPushMessageBuilder(msg_id, msg, null);

		builder.addBodyParameter(PARAM_PUSH_TYPE, "channel");
		// The push builder leaves out the cuid, so a channel push adds it here.
		builder.addBodyParameter("cuid", mCuid);

		execute(context, builder.build(), callback);
	}

	public void pushTagMessage(Context context, String tag, String msg_id,
			String msg, String push_classify, Callback callback) {
		// push_classify is passed as the version argument, so it is sent under the version key,
		// and only when it is non-null.
		Builder builder = createPushMessageBuilder(msg_id, msg, push_classify);

		builder.addBodyParameter(PARAM_PUSH_TYPE, "tag");
		builder.addBodyParameter(PARAM_TAG, tag);

		execute(context, builder.build(), callback);
	}

	public void pushUserMessage(Context context, String uid, String msg_id,
			String msg, String push_classify, Callback callback) {
		Builder builder = createPushMessageBuilder(msg_id, msg, push_classify);

		builder.addBodyParameter(PARAM_PUSH_TYPE, "user");
		builder.addBodyParameter(PARAM_UID, uid);

		execute(context, builder.build(), callback);
	}

	public void reportErrorLog(Context context, String sv, String cid,
			String page_name, String source, String error_code,
			String error_msg, Callback callback) {
		// A report with the same cid as the last one, within 60000 ms of it, is dropped without
		// calling the callback, but the timestamp is still refreshed, so a steady stream keeps
		// being dropped. Example for cid a: at 0 s it is sent, at 50 s dropped and the time set to
		// 50 s, at 100 s dropped again, at 200 s sent.
		if (lastReportUrl.equals(cid)
				&& System.currentTimeMillis() - lastReportTime < 1000 * 60) {
			lastReportTime = System.currentTimeMillis();
		} else {
			lastReportUrl = cid;
			lastReportTime = System.currentTimeMillis();
			execute(
					context,
					getReportLogRequest(sv, cid, page_name, source, error_code,
							error_msg), callback);
		}
	}

	public void uploadLogFile(Context context, Callback callback, File file) {
		// Any exception thrown in this block is caught and ignored, so the callback is never
		// called for that upload.
		try {
			final Builder builder = createLogPostBuilder(PATH_LOG_UPLOAD);
			// These parameters go in the query string because the body is the multipart entity; T
			// carries the current time in milliseconds.
			builder.addQueryParameter("service", "1000");
			builder.addQueryParameter("cuid", mCuid);
			builder.addQueryParameter(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
			
			final MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			FileBody fileBody = new FileBody(file, "text/plain");
			// The file is sent as one part named content, with type text/plain.
			multipartEntity.addPart("content", fileBody);

			execute(context, builder.build(true, multipartEntity), callback);
		} catch (Exception e) {
		}
	}

	public void setTags(Context context, List<String> tags, Callback callback) {
		execute(context, getSetTagsRequest(tags), callback);
	}

	/**
	 * The sync variants send the same request as the async ones but block the calling thread until
	 * the retry loop ends.
	 */
	public ResultModel syncBindUser(Context context, String uid) {
		return syncExecute(context, getBindUserRequest(uid));
	}

	public ResultModel syncSetTags(Context context, final List<String> tags) {
		return syncExecute(context, getSetTagsRequest(tags));
	}

	public void unbindDevice(Context context, Callback callback) {
		execute(context, getUnbindDeviceRequest(), callback);
	}

}
