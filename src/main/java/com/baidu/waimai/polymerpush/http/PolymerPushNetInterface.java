/*
 * Sends the push-channel requests for one app id and device cuid to the server: binding a user or
 * the device, unbinding the device, setting tags, fetching push configuration and acknowledging a
 * message. Each public method builds query parameters and, except getPushConf, post parameters
 * carrying appid, cuid and device_type, then resolves its path with NetworkUtil.buildRequestUrl
 * and hands everything to the one shared WMOkHttpClient with a label and the caller's okhttp
 * Callback. The methods return void, so the caller's Callback is the only handle on the response.
 */
package com.baidu.waimai.polymerpush.http;

import android.content.Context;
import android.os.Build;

import com.baidu.waimai.link.net.NetworkUtil;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.WMOkHttpClient;
import com.baidu.waimai.link.util.Util;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Callback;

public class PolymerPushNetInterface {
    public static final String TAG = "LinkNetInterface";

    private static final String PARAM_APPID = "appid";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_VERSION = "version";
    private static final String PARAM_UID = "uid";
    private static final String PARAM_TAGS = "tags";
    private static final String PARAM_DEVICE_TYPE = "device_type";

    private static final String PATH_USER_BIND = "/channel/userbind?";
    private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind?";
    private static final String PATH_DEVICE_BIND = "/channel/devicebind?";
    private static final String PATH_SET_TAGS = "/channel/settags?";
    private static final String PATH_PUSH_CONFIG = "/config/pushconf?";
    private static final String PATH_MSG_ACK = "/msg/v2/ack";

    /**
     * Single shared instance; getInstance keeps the context and appId from the first call, and
     * arguments of later calls are ignored.
     */
    private static PolymerPushNetInterface mInstance;
    /**
     * Read once in the constructor through Util.getCuid and sent as cuid with every request except
     * getPushConf.
     */
    private final String mCuid;
    private final String mAppId;
    private final Context mContext;

    /**
     * Created once per instance with the constructor's context; every request method sends through
     * it.
     */
    private WMOkHttpClient mOkHttpClient = null;

    private PolymerPushNetInterface(Context context, String appId) {
        mContext = context;
        mAppId = appId;
        mCuid = Util.getCuid(context);
        mOkHttpClient = new WMOkHttpClient(mContext, null, true);
    }

    public static PolymerPushNetInterface getInstance(Context context, String appId) {
        if (mInstance == null) {
            mInstance = new PolymerPushNetInterface(context, appId);
        }
        return mInstance;
    }

    /**
     * Builds fresh query parameters holding appid and cuid on each call, so puts made for one
     * request never carry into another.
     */
    private RequestParams buildGetParams() {
        RequestParams params = new RequestParams();
        params.put(PARAM_APPID, mAppId);
        params.put(PARAM_CUID, mCuid);
        return params;
    }

    /**
     * Builds fresh post parameters that repeat appid and cuid and add device_type fixed to
     * android.
     */
    private RequestParams buildPostParams() {
        RequestParams params = new RequestParams();
        params.put(PARAM_APPID, mAppId);
        params.put(PARAM_CUID, mCuid);
        params.put(PARAM_DEVICE_TYPE, "android");
        return params;
    }

    /**
     * The uid goes only into the post parameters; the query still carries just appid and cuid.
     */
    public void bindUser(String uid, Callback responseCallback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_UID, uid);

        String url = NetworkUtil.buildRequestUrl(mContext, PATH_USER_BIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, responseCallback, "bindUser", true);
    }

    public void unbindDevice(Callback responseCallback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_UNBIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, responseCallback, "unbindDevice", true);
    }

    /**
     * Registers the device by posting its version, brand and push_service name on top of appid,
     * cuid and device_type.
     */
    public void bindDevice(String version, String brand, String pushService, Callback responseCallback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_DEVICE_TYPE, "android");
        postParams.put(PARAM_VERSION, version);
        postParams.put("brand", brand);
        postParams.put("push_service", pushService);

        String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_BIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, responseCallback, "bindDevice", true);
    }

    public void setTags(List<String> tags, Callback responseCallback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        // Tags go as one JSON array string from Gson, e.g. tags a and b become ["a","b"]; a null
        // list puts null for tags.
        postParams.put(PARAM_TAGS, tags == null ? null : new Gson().toJson(tags));

        String url = NetworkUtil.buildRequestUrl(mContext, PATH_SET_TAGS);
        mOkHttpClient.sendRequest(url, getParams, postParams, responseCallback, "setTags", true);
    }

    /**
     * The only request without cuid or post parameters: appid, brand and, when given, push_service
     * go in the query, and null is passed in place of post parameters.
     */
    public void getPushConf(String brand, List<String> pushServices, Callback responseCallback) {
        RequestParams getParams = new RequestParams();
        getParams.put(PARAM_APPID, mAppId);
        getParams.put("brand", brand);
        // A null list leaves push_service out entirely instead of putting null, unlike tags in
        // setTags.
        if (pushServices != null) {
            getParams.put("push_service", (new Gson()).toJson(pushServices));
        }

        String url = NetworkUtil.buildRequestUrl(mContext, PATH_PUSH_CONFIG);
        mOkHttpClient.sendRequest(url, getParams, null, responseCallback, "getPushConf", true);
    }
    
	/**
	 * Acknowledges a pushed message by posting client details (fixed from and os values, device
	 * model, Build.BRAND, OS version and the app version name) along with the caller's mid,
	 * msg_id, st, ext and push_from as given.
	 */
	public void ack(Context context, String mid, String msgId, String st, String ext, String pushFrom,
			Callback responseCallback) {
		RequestParams getParams = buildGetParams();
		RequestParams postParams = buildPostParams();
		// The version name is read from the context argument, while the URL below is built with
		// the stored mContext.
		String sv = Util.getAppVersionName(context);
		String model = Util.getDeviceModel();
		String osver = Util.getOsVersion();
		String brand = Build.BRAND;
		postParams.put("from", "na-android");
		postParams.put("model", model);
		postParams.put("brand", brand);
		postParams.put("sv", sv);
		postParams.put("os", "android");
		postParams.put("osver", osver);
		postParams.put("mid", mid);
		postParams.put("msg_id", msgId);
		postParams.put("st", st);
		postParams.put("ext", ext);
		postParams.put("push_from", pushFrom);

		// Unlike the other paths this one ends without '?', so the query joining is left entirely
		// to buildRequestUrl and sendRequest.
		String url = NetworkUtil.buildRequestUrl(mContext, PATH_MSG_ACK);
		mOkHttpClient.sendRequest(url, getParams, postParams, responseCallback, "ack", true);
	}
}
