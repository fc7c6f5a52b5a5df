/*
 * Static entry point for sending stat events. Each event gathers device, login and channel fields.
 * It is then either formatted as one text line and queued in a shared OffstatClient for batched
 * file upload, or sent at once as request parameters through NetInterface. sendStatistic chooses
 * the path from the source string, and the offline and online methods can also be called directly.
 * All timestamps include a settable offset.
 */
package com.baidu.lbs.services.stat;

import android.text.TextUtils;

import com.baidu.android.common.util.CommonParam;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.manager.MultiChannelManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.OffstatClient;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.baidu.lbs.net.http.NetCallback;

public class StatUtils {

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static UploadStrategy mUploadStrategy = new StatUploadStrategy();
    private static String mFileCacheDir = AppEnv.getStatFileDir();
    /**
     * Built once at class load with the directory from AppEnv.getStatFileDir, so every offline
     * stat in the process shares one cache and one queue.
     */
    private static OffstatClient mOffstatClient = new OffstatClient(mUploadStrategy, mFileCacheDir);

    /**
     * Milliseconds added to the device clock by getRealTime; zero until setTimeOffset is called.
     */
    private static long timeOffset = 0;

    /**
     * Builds one space-separated record, e.g. "NOTICE: <date> resid[1004] from[android]
     * shopid[...] ... da_act[click] da_src[homepage.feed] da_ext[...] ". Every field ends with a
     * space. da_refer is added only for a non-empty refer, and only ext is URL-encoded.
     */
    private static String createOfflineParams(String act, String src, String refer, String ext) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
        String shopId = LoginManager.getInstance().getShopId();
        String puid = LoginManager.getInstance().getUserId();
        String cuid = CommonParam.getCUID(DuApp.getAppContext());
        String screen = MetaDataUtil.getScreen();
        String channel = MultiChannelManager.getChannel();
        String stat = null;

        StringBuffer statStringBuffer = new StringBuffer();
        // getRealTime is read here and again for da_time, so the formatted date and the
        // millisecond value come from two separate clock reads.
        statStringBuffer.append("NOTICE: ").append(simpleDateFormat.format(new Date(getRealTime())) + " ");
        statStringBuffer.append("resid[1004] ");
        statStringBuffer.append("from[android] ");
        statStringBuffer.append("shopid[").append(shopId).append("] ");
        statStringBuffer.append("pass_uid[").append(puid).append("] ");
        statStringBuffer.append("cuid[").append(cuid).append("] ");
        statStringBuffer.append("screen[").append(screen).append("] ");
        statStringBuffer.append("channel[").append(channel).append("] ");
        statStringBuffer.append("os[").append(deviceInfo.getSysVersion()).append("] ");
        statStringBuffer.append("sv[").append(deviceInfo.getAppVersionName()).append("] ");
        statStringBuffer.append("model[").append(deviceInfo.getDeviceModel()).append("] ");
        statStringBuffer.append("da_time[").append(getRealTime()).append("] ");
        statStringBuffer.append("da_act[").append(act).append("] ");
        statStringBuffer.append("da_src[").append(src).append("] ");

        if (!TextUtils.isEmpty(refer)) {
            statStringBuffer.append("da_refer[").append(refer).append("] ");
        }

        statStringBuffer.append("da_ext[").append(getEncodedStatValue(ext)).append("] ");
        stat = statStringBuffer.toString();

        return stat;
    }

    /**
     * Carries the same fields as the offline record but as separate request parameters; ext goes
     * in unencoded and no formatted date is added.
     */
    private static RequestParams createOnlineParams(final String act, String src, final String refer, final String ext) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());

        String shopId = LoginManager.getInstance().getShopId();
        String puid = LoginManager.getInstance().getUserId();
        String cuid = CommonParam.getCUID(DuApp.getAppContext());
        String screen = MetaDataUtil.getScreen();
        String channel = MultiChannelManager.getChannel();

        RequestParams params = new RequestParams();

        params.put("resid", "1004");
        params.put("from", "android");
        params.put("shopid", shopId);
        params.put("pass_uid", puid);
        params.put("cuid", cuid);
        params.put("screen", screen);
        params.put("channel", channel);
        params.put("os", deviceInfo.getSysVersion());
        params.put("sv", deviceInfo.getAppVersionName());
        params.put("model", deviceInfo.getDeviceModel());

        params.put("da_time", "" + getRealTime());
        params.put("da_act", act);
        params.put("da_src", src);
        if (!TextUtils.isEmpty(refer)) {
            params.put("da_refer", refer);
        }
        params.put("da_ext", ext);

        return params;
    }

    public static void forceFlushToFile() {
        mOffstatClient.forceFlushToFile();
    }

    public static void forceUpload() {
        mOffstatClient.forceUpload();
    }

    private static String getEncodedStatValue(String src) {
        try {
            // With UTF-8 a space becomes "+", so "a b" is stored as "a+b"; if encoding throws, the
            // original value is returned.
            src = URLEncoder.encode(src, "UTF-8");
        } catch (Exception e) {
        }
        return src;
    }

    private static long getRealTime() {
        // For example, with an offset of 5000, every recorded time is five seconds ahead of the
        // device clock.
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * True only when the second space-separated token is exactly "offline": "sample.test offline"
     * gives true, while "homepage.feed" has one token and gives false.
     */
    private static boolean isOffLine(final String src) {
        if (TextUtils.isEmpty(src)) {
            return false;
        } else {
            final String[] split = src.split(" ");
            if (null == split || split.length <= 1) {
                return false;
            } else {
                return "offline".equals(split[1]);
            }
        }
    }

    public static void sendOfflineStatistic(String act, String src) {
        // Here and in the online and combined overloads, the two-argument forms use the last
        // reference and an empty ext. The three-argument forms pass an empty refer, so no da_refer
        // field is written.
        sendOfflineStatistic(act, src, StatReferManager.getInstance().getLastReference(), "");
    }

    public static void sendOfflineStatistic(String act, String src, String ext) {
        sendOfflineStatistic(act, src, "", ext);
    }

    public static void sendOfflineStatistic(String act, String src, String refer, String ext) {
        String stat = createOfflineParams(act, src, refer, ext);
        // Queued on the client's executor; the line reaches a file only once the cache fills or a
        // flush is forced.
        mOffstatClient.putStat(stat);
    }

    public static void sendOnlineStatistic(String act, String src) {
        sendOnlineStatistic(act, src, StatReferManager.getInstance().getLastReference(), "");
    }

    public static void sendOnlineStatistic(String act, String src, String ext) {
        sendOnlineStatistic(act, src, "", ext);
    }

    public static void sendOnlineStatistic(String act, String src, String refer, String ext) {
        RequestParams params = createOnlineParams(act, src, refer, ext);
        NetInterface.uploadStatOnline(params, new IgnoreResultCallback());
    }

    public static void sendStatistic(String act, String src) {
        sendStatistic(act, src, StatReferManager.getInstance().getLastReference(), "");
    }

    public static void sendStatistic(String act, String src, String ext) {
        sendStatistic(act, src, "", ext);
    }

    public static void sendStatistic(String act, String src, String refer, String ext) {
        // A null or empty src yields null here, so nothing is sent.
        String[] result = splitKey(src);
        if (null == result || result.length <= 0) {
            return;
        }

        if (isOffLine(src)) {
            // The offline path records only the first token, e.g. "sample.test" from "sample.test
            // offline", while the online path sends src unchanged.
            sendOfflineStatistic(act, result[0], refer, ext);
        } else {
            sendOnlineStatistic(act, src, refer, ext);
        }
    }

    public static void setTimeOffset(long offset) {
        timeOffset = offset;
    }

    private static String[] splitKey(String src) {
        return (TextUtils.isEmpty(src) ? null : src.split(" "));
    }

    /**
     * Overrides only onRequestSuccess with an empty body, so online sends make no use of the
     * server's reply.
     */
    static final class IgnoreResultCallback extends NetCallback<Void> {
        public final void onRequestSuccess(final int code, final String message, final Void result) {
        }
    }
}
