/*
 * Sends device-channel and logging requests through one shared HTTP client, held by a single
 * process-wide instance. Each public operation builds two parameter sets. The query set carries
 * appid and the value from Util.getCuid. The body set repeats those, adds device_type, and then
 * adds the fields that operation needs. The operation then resolves a URL and hands both sets and
 * the caller's callback to the client. Channel operations go to a host and port read through
 * MetaDataUtil, while log upload and error reports go to a fixed log host. Error reporting keeps
 * mutable state, the last page and time, which it uses to drop repeats.
 */
package com.baidu.waimai.link.net;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.WMOkHttpClient;
import com.baidu.waimai.link.util.Util;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import okhttp3.Callback;

/**
 * NA横向能力接口层
 */
public class LinkNetInterface {
    public static final String TAG = "LinkNetInterface";

    /**
     * Created on the first getInstance call and returned unchanged afterwards, so the context and
     * appId passed on later calls are ignored.
     */
    private static LinkNetInterface mInstance = null;

    /**
     * 时间戳参数名
     */
    private static final String TIMESTAMP = "T";

    private static final String PARAM_TAGS = "tags";
    
    private static final String PARAM_APPID = "appid";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_DEVICE_TYPE = "device_type";
    private static final String PARAM_VERSION = "version";
    private static final String PARAM_UID = "uid";

    private static final String PATH_SET_TAGS = "/channel/settags?";
    private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind?";
    private static final String PATH_DEVICE_BIND = "/channel/devicebind?";
    private static final String PATH_USER_BIND = "/channel/userbind?";
    private static final String PATH_LOG_UPLOAD = "/upload?";
    private static final String PATH_LOG_REPORT = "/report?";

    private final Context mContext;
    private final String mAppId;
    /**
     * Computed once in the constructor, so every request from this instance carries the same cuid.
     */
    private final String mCuid;

    private WMOkHttpClient mOkHttpClient = null;

    /**
     * 记录上一次的入口地址、时间，避免同一时间、同地址重复url打点
     */
    private String lastReportUrl = "";
    /**
     * Paired with lastReportUrl and refreshed on every reportErrorLog call, including calls that
     * are suppressed.
     */
    private long lastReportTime = 0;

    /**
     * 构造函数
     * @param context
     * @param appId
     */
    private LinkNetInterface(final Context context, final String appId) {
        mContext = context;
        mAppId = appId;
        mCuid = Util.getCuid(mContext);
        // This single client is reused by every request method of the instance.
        mOkHttpClient = new WMOkHttpClient(mContext, null, true);
    }

    /**
     * Query parameters shared by all requests: appid and cuid only.
     */
    private RequestParams buildGetParams() {
        RequestParams params = new RequestParams();
        params.put(PARAM_APPID, mAppId);
        params.put(PARAM_CUID, mCuid);
        return params;
    }

    /**
     * Error-report body made of the common post fields plus fixed service, from and os markers.
     * The caller's 'from' argument is sent under the key 'page', not under 'from', which already
     * holds the fixed platform marker.
     */
    private RequestParams buildLogPostParams(final String sv, final String from,
                                             final String query, final String response,
                                             final String errno, final String reason) {
        RequestParams params = buildPostParams();
        params.put("service", "blcs");
        params.put("from", "na-android");
        params.put("os", "android");
        params.put("sv", sv);
        params.put("page", from);
        params.put("query", query);
        params.put("response", response);
        params.put("errno", errno);
        params.put("reason", reason);
        return params;
    }

    private RequestParams buildPostParams() {
        RequestParams params = new RequestParams();
        params.put(PARAM_APPID, mAppId);
        params.put(PARAM_CUID, mCuid);
        params.put(PARAM_DEVICE_TYPE, "android");
        return params;
    }

    public static LinkNetInterface getInstance(final Context context, final String appId) {
        if (mInstance == null) {
            mInstance = new LinkNetInterface(context, appId);
        }
        return mInstance;
    }
    
    public void bindDevice(final String version, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_VERSION, version);

        String requestUrl = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_BIND);
        mOkHttpClient.sendRequest(requestUrl, getParams, postParams, callback, "bindDevice", true);
    }

    public void bindUser(final String uid, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_UID, uid);

        String requestUrl = NetworkUtil.buildRequestUrl(mContext, PATH_USER_BIND);
        mOkHttpClient.sendRequest(requestUrl, getParams, postParams, callback, "bindUser", true);
    }

    /**
     * 错误日志上报
     * @param context
     * @param sv
     * @param from
     * @param query
     * @param response
     * @param errno
     * @param reason
     * @param callback
     */
    public void reportErrorLog(final Context context, final String sv,
                               final String from, final String query,
                               final String response, final String errno,
                               final String reason, Callback callback) {
        // Drops the report when it names the same page as the last one and less than 60000 ms has
        // passed. The time is refreshed even when a report is dropped, so repeated reports keep
        // extending the quiet window. Example: reports for one page at 0 s, 30 s and 80 s send
        // only the first, because 30 − 0 and 80 − 30 are both under 60 s. A different page is
        // always sent.
        if (lastReportUrl.equals(from) && (System.currentTimeMillis() - lastReportTime < 60000)) {
            lastReportTime = System.currentTimeMillis();
            return;
        }
        // Recorded before the request is sent, so a report whose request later fails still
        // suppresses repeats for that page.
        lastReportUrl = from;
        lastReportTime = System.currentTimeMillis();

        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildLogPostParams(sv, from, query, response, errno, reason);

        // Goes to the fixed log host, not the configured channel host.
        String logUrl = NetworkUtil.buildLogRequestUrl(PATH_LOG_REPORT);
        mOkHttpClient.sendRequest(logUrl, getParams, postParams, callback, "reportErrorLog", true);
    }

    public void setTags(final List<String> tags, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        // The list is serialized to a JSON array string, for example ["a","b"]. A null list passes
        // null to put under 'tags'.
        postParams.put(PARAM_TAGS, tags == null ? null : new Gson().toJson(tags));

        String requestUrl = NetworkUtil.buildRequestUrl(mContext, PATH_SET_TAGS);
        mOkHttpClient.sendRequest(requestUrl, getParams, postParams, callback, "setTags", true);
    }

    public void unbindDevice(Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();

        String requestUrl = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_UNBIND);
        mOkHttpClient.sendRequest(requestUrl, getParams, postParams, callback, "unbindDevice", true);
    }

    /**
     * 日志上报接口
     * @param callback
     * @param file
     */
    public void uploadLogFile(Callback callback, final File file) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        // Besides the common fields, the body carries a service code, a millisecond timestamp
        // under key 'T', and the File object itself.
        postParams.put("service", "1000");
        postParams.put(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        postParams.put("file", file);

        String logUrl = NetworkUtil.buildLogRequestUrl(PATH_LOG_UPLOAD);
        mOkHttpClient.sendRequest(logUrl, getParams, postParams, callback, "uploadLogFile", true);
    }
}
