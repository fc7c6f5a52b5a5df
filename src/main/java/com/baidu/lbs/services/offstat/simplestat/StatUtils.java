/*
 * Builds analytics records from an action, a source key, an optional reference and an extra value,
 * and sends them by one of two routes. Both routes attach the same fields: shop and user ids from
 * LoginManager, CUID, screen, channel, OS, app version, device model and a clock-adjusted time.
 * The offline route formats the record as one text line and hands it to the shared
 * SimpleCacheManager. The online route builds RequestParams and posts them at once through
 * NetInterface. sendStatistic chooses the route from the key, and the public overloads fill in
 * missing references or extras before calling the four-argument forms.
 */
package com.baidu.lbs.services.offstat.simplestat;

import android.text.TextUtils;

import com.baidu.android.common.util.CommonParam;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.manager.MultiChannelManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.StatReferManager;
import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StatUtils {
    /**
     * Every method first asks PatchProxy whether a replacement is registered for this field and
     * its own numeric id; if one is, the call is dispatched there and the method's body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds added to the device clock in getRealTime; it stays 0 until setTimeOffset is
     * called.
     */
    private static long timeOffset = 0;

    /**
     * Shared by every offline record; the pattern has no zone, so the text uses the device's
     * default time zone.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Cache held by the class: offline records and the flush and upload calls all go to this one
     * instance.
     */
    private static SimpleCacheManager mCacheManager = SimpleCacheManager.getInstance();

    /**
     * Returns a single line of bracketed fields, for example "NOTICE: <time> resid[1004]
     * from[android] shopid[..] ... da_act[click] da_src[home] da_ext[..] ", with a trailing space
     * after each field.
     */
    private static String createOfflineParams(String da_act, String da_src, String da_refer, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6594, new Class[]{String.class, String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6594, new Class[]{String.class, String.class, String.class, String.class}, String.class);
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
        String da_shopid = LoginManager.getInstance().getShopId();
        String da_passuid = LoginManager.getInstance().getUserId();
        String da_cuid = CommonParam.getCUID(DuApp.getAppContext());
        String da_screen = MetaDataUtil.getScreen();
        String da_channel = MultiChannelManager.getChannel();

        StringBuffer sb = new StringBuffer();
        sb.append("NOTICE: ").append(simpleDateFormat.format(new Date(getRealTime())) + " ");
        sb.append("resid[1004] ");
        sb.append("from[android] ");
        sb.append("shopid[").append(da_shopid).append("] ");
        sb.append("pass_uid[").append(da_passuid).append("] ");
        sb.append("cuid[").append(da_cuid).append("] ");
        sb.append("screen[").append(da_screen).append("] ");
        sb.append("channel[").append(da_channel).append("] ");
        sb.append("os[").append(deviceInfo.getSysVersion()).append("] ");
        sb.append("sv[").append(deviceInfo.getAppVersionName()).append("] ");
        sb.append("model[").append(deviceInfo.getDeviceModel()).append("] ");
        // getRealTime is read here and again in the header above, so the formatted time and
        // da_time come from two separate clock reads.
        sb.append("da_time[").append(getRealTime()).append("] ");
        sb.append("da_act[").append(da_act).append("] ");
        sb.append("da_src[").append(da_src).append("] ");
        // An empty or null reference drops the whole da_refer field instead of writing
        // "da_refer[]".
        if (!TextUtils.isEmpty(da_refer)) {
            sb.append("da_refer[").append(da_refer).append("] ");
        }
        // Only the extra value is URL-encoded, so spaces or brackets inside it cannot break the
        // bracketed layout; the other fields are written as they are.
        sb.append("da_ext[").append(getEncodedStatValue(da_ext)).append("] ");
        return sb.toString();
    }

    /**
     * Builds the same fields as createOfflineParams, but as request parameters, and with no time
     * header.
     */
    private static RequestParams createOnlineParams(String da_act, String da_src, String da_refer, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6593, new Class[]{String.class, String.class, String.class, String.class}, RequestParams.class)) {
            return (RequestParams) PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6593, new Class[]{String.class, String.class, String.class, String.class}, RequestParams.class);
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
        String da_shopid = LoginManager.getInstance().getShopId();
        String da_passuid = LoginManager.getInstance().getUserId();
        String da_cuid = CommonParam.getCUID(DuApp.getAppContext());
        String da_screen = MetaDataUtil.getScreen();
        String da_channel = MultiChannelManager.getChannel();

        RequestParams requestParams = new RequestParams();
        requestParams.put("resid", "1004");
        requestParams.put("from", "android");
        requestParams.put("shopid", da_shopid);
        requestParams.put("pass_uid", da_passuid);
        requestParams.put("cuid", da_cuid);
        requestParams.put("screen", da_screen);
        requestParams.put("channel", da_channel);
        requestParams.put("os", deviceInfo.getSysVersion());
        requestParams.put("sv", deviceInfo.getAppVersionName());
        requestParams.put("model", deviceInfo.getDeviceModel());
        // The adjusted time goes in as a decimal string of milliseconds.
        requestParams.put("da_time", "" + getRealTime());
        requestParams.put("da_act", da_act);
        requestParams.put("da_src", da_src);
        if (!TextUtils.isEmpty(da_refer)) {
            requestParams.put("da_refer", da_refer);
        }
        // Unlike the offline line, da_ext is put in unencoded here.
        requestParams.put("da_ext", da_ext);
        return requestParams;
    }

    /**
     * Passes true to the cache's flushToFile; what that flag does is decided inside
     * SimpleCacheManager.
     */
    public static void forceFlushToFile() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6591, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6591, new Class[0], Void.TYPE);
        } else {
            mCacheManager.flushToFile(true);
        }
    }

    /**
     * Delegates straight to the cache's forceUpload.
     */
    public static void forceUpload() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6592, new Class[0], Void.TYPE);
        } else {
            mCacheManager.forceUpload();
        }
    }

    /**
     * If encoding throws, the exception is swallowed and the raw value is returned. A null input
     * throws inside encode, comes back as null, and StringBuffer then appends the text "null".
     */
    private static String getEncodedStatValue(String statValue) {
        if (PatchProxy.isSupport(new Object[]{statValue}, null, changeQuickRedirect, true, 6596, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{statValue}, null, changeQuickRedirect, true, 6596, new Class[]{String.class}, String.class);
        }
        try {
            return URLEncoder.encode(statValue, "UTF-8");
        } catch (Exception e) {
        }
        return statValue;
    }

    /**
     * Example: with timeOffset 5000 the result is 5 seconds ahead of System.currentTimeMillis(); a
     * negative offset moves it back.
     */
    private static long getRealTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6595, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6595, new Class[0], Long.TYPE)).longValue();
        }
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * True only when the second space-separated token is exactly "offline": "home offline" gives
     * true, while "home  offline" splits to "home", "", "offline" and gives false.
     */
    private static boolean isOffLine(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 6598, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 6598, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (!TextUtils.isEmpty(key)) {
            String[] strings = key.split(" ");
            // Token case matters: "home Offline" goes online.
            if (strings != null && strings.length > 1 && "offline".equals(strings[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses StatReferManager's last reference and an empty extra, so the record carries the
     * reference and "da_ext[]".
     */
    public static void sendOfflineStatistic(String da_act, String da_src) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src}, null, changeQuickRedirect, true, 6588, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src}, null, changeQuickRedirect, true, 6588, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            sendOfflineStatistic(da_act, da_src, StatReferManager.getInstance().getLastReference(), "");
        }
    }

    /**
     * Passes an empty reference on purpose, so records from this overload have no da_refer field.
     */
    public static void sendOfflineStatistic(String da_act, String da_src, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_ext}, null, changeQuickRedirect, true, 6589, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_ext}, null, changeQuickRedirect, true, 6589, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            sendOfflineStatistic(da_act, da_src, "", da_ext);
        }
    }

    public static void sendOfflineStatistic(String da_act, String da_src, String da_refer, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6590, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6590, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Nothing goes out on the network here; the finished line only enters the cache, and
            // sending it is left to the cache or to forceUpload.
            String params = createOfflineParams(da_act, da_src, da_refer, da_ext);
            mCacheManager.putStat(params);
        }
    }

    /**
     * Same defaults as the two-argument offline overload: last reference and an empty extra.
     */
    public static void sendOnlineStatistic(String da_act, String da_src) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src}, null, changeQuickRedirect, true, 6585, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src}, null, changeQuickRedirect, true, 6585, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            sendOnlineStatistic(da_act, da_src, StatReferManager.getInstance().getLastReference(), "");
        }
    }

    /**
     * Sends without da_refer, because the empty reference is skipped in createOnlineParams.
     */
    public static void sendOnlineStatistic(String da_act, String da_src, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_ext}, null, changeQuickRedirect, true, 6586, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_ext}, null, changeQuickRedirect, true, 6586, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            sendOnlineStatistic(da_act, da_src, "", da_ext);
        }
    }

    /**
     * Posts at once on each call, with no caching; there is no retry here if the post does not
     * succeed.
     */
    public static void sendOnlineStatistic(String da_act, String da_src, String da_refer, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6587, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_src, da_refer, da_ext}, null, changeQuickRedirect, true, 6587, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            RequestParams requestParams = createOnlineParams(da_act, da_src, da_refer, da_ext);
            // The callback has an empty success body, so the response is ignored.
            NetInterface.uploadStatOnline(requestParams, new NetCallback<Void>() {
                @Override
                public final void onRequestSuccess(int statusCode, String statusString, Void aVoid) {
                }
            });
        }
    }

    /**
     * The second argument is a key, not a plain source; its format decides the route in the
     * four-argument overload.
     */
    public static void sendStatistic(String da_act, String da_key) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_key}, null, changeQuickRedirect, true, 6582, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_key}, null, changeQuickRedirect, true, 6582, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            sendStatistic(da_act, da_key, StatReferManager.getInstance().getLastReference(), "");
        }
    }

    /**
     * Passes an empty reference, so neither route writes da_refer.
     */
    public static void sendStatistic(String da_act, String da_key, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_key, da_ext}, null, changeQuickRedirect, true, 6583, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_key, da_ext}, null, changeQuickRedirect, true, 6583, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            sendStatistic(da_act, da_key, "", da_ext);
        }
    }

    /**
     * 发送online/offline统计，是根据key的值决定是online还是offline的。
     *
     * @param da_key key以空格分隔，第二段为offline时走离线统计，第一段作为da_src
     */
    public static void sendStatistic(String da_act, String da_key, String da_refer, String da_ext) {
        if (PatchProxy.isSupport(new Object[]{da_act, da_key, da_refer, da_ext}, null, changeQuickRedirect, true, 6584, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{da_act, da_key, da_refer, da_ext}, null, changeQuickRedirect, true, 6584, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // A null or empty key gives null, and a key of only spaces such as " " splits to a
            // zero-length array; either way nothing is sent.
            String[] items = splitKey(da_key);
            if (items != null && items.length > 0) {
                // The offline route takes only the first token as da_src, so "home offline" is
                // recorded with da_src "home".
                if (isOffLine(da_key)) {
                    sendOfflineStatistic(da_act, items[0], da_refer, da_ext);
                } else {
                    // The online route passes the whole original key, not items[0], as da_src.
                    sendOnlineStatistic(da_act, da_key, da_refer, da_ext);
                }
            }
        }
    }

    /**
     * Affects every time computed from then on; records already built or cached keep their earlier
     * time.
     */
    public static void setTimeOffset(long offset) {
        timeOffset = offset;
    }

    /**
     * Splits on single spaces, so runs of spaces give empty tokens and trailing empty tokens are
     * dropped.
     */
    private static String[] splitKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 6597, new Class[]{String.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 6597, new Class[]{String.class}, String[].class);
        }
        if (!TextUtils.isEmpty(key)) {
            return key.split(" ");
        }
        return null;
    }
}
