/*
 * Registers the device with up to three push channels ("mi", "hw", "wm") and then binds it with
 * the aggregated push server, all through static methods and shared static state. The public
 * bindDevice first asks the server, once per config, which channels to use. It offers the channels
 * the device seems to support, turns the reply's push_service into three "will bind" flags, and
 * starts registration on each chosen channel that has no ID yet. The onDeviceBind* callbacks post
 * to the main thread, store each channel's ID and, once every chosen channel has one, send the
 * collected IDs to the server. unbindDevice resets all of this state. Incoming messages are
 * re-sent as broadcasts limited to this app's package.
 */
package com.baidu.waimai.polymerpush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.link.LinkManager;
import com.baidu.waimai.link.model.ChannelModel;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.polymerpush.http.PolymerPushNetInterface;
import com.baidu.waimai.polymerpush.http.PushConfig;
import com.google.gson.Gson;
import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 注册等交互
 */
public class PolymerPushMsgClient {

    private static final String TAG = "PolymerPushMsgClient";

    /**
     * 是否打印log日志
     */
    public static boolean IS_DEBUG = false;

    /**
     * Set true only once the channel choice is stored; while false, isBindThirdDeviceSucceed
     * returns false and the onDeviceBind* callbacks drop the IDs they receive.
     */
    static boolean mIsStrategyInited = false;
    /**
     * These three flags say which channels must report an ID before the device is bound; they come
     * from the server config's push_service.
     */
    private static boolean mWillBindXiaoMi = false;
    private static boolean mWillBindHw = false;
    private static boolean mWillBindWaimai = false;
    /**
     * These three IDs are the per-channel results; an empty string means none has arrived yet.
     * They drive both the completeness check and the JSON sent when binding.
     */
    static String mXiaomiRegId = "";
    static String mHwToken = "";
    static String mWmChannelId = "";
    /**
     * Cached server config; while it is non-null, the public bindDevice skips the config request.
     */
    static PushConfig mPushConfig;
    /**
     * The callback from the latest bindDevice call; the bindDevice, bindUser and setTag responses
     * report to it, and clearFlags sets it back to null.
     */
    static PolymerPushMsgCallback mCallback;
    static String mWaimaiAppId = "";
    static String mXiaomiAppId = "";
    static String mXiaomiAppKey = "";
    /**
     * Set after the server answers a bind with code 0, so IDs that arrive later do not bind the
     * device a second time.
     */
    static boolean mIsDeviceBinded = false;

    /**
     * The channel callbacks post here, so their updates to the static fields run one at a time on
     * the main thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 发送消息确认
     */
    public static void ack(final Context context, String appId, String msgContent, String pushService, String onlineTime) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();

        // These fields stay empty unless the "apns" object parses; a missing key throws, which
        // keeps the fields already read and leaves the rest empty.
        String mid = "";
        String messageId = "";
        String ext = "";
        try {
            JSONObject obj = new JSONObject(msgContent);
            JSONObject apnsObj = obj.getJSONObject("apns");
            if (apnsObj != null) {
                mid = apnsObj.getString("mid");
                messageId = apnsObj.getString("msg_id");
                JSONObject extObject = apnsObj.getJSONObject("ext");
                if (extObject != null) {
                    ext = extObject.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ack is sent even when parsing failed, and its result is ignored in all three
        // callbacks.
        PolymerPushNetInterface.getInstance(appContext, appId).ack(
                appContext, mid, messageId, pushService, ext, onlineTime, new ComJsonDataCallback<Void>() {
                    @Override
                    public void onRequestComplete(int i, String s, Void aVoid) {

                    }

                    @Override
                    public void onCallFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onCallCancel(Call call) {

                    }
                });
    }

    /**
     * Sends the app version, Build.BRAND and the JSON of the channel IDs received so far, keyed by
     * mWaimaiAppId; a failure, a cancel or a non-zero code leaves mIsDeviceBinded false, so a
     * later call can bind again.
     */
    static void bindDevice(final Context context) {
        String appVersionName = Util.getAppVersionName(context);
        String brand = Build.BRAND;

        PolymerPushNetInterface.getInstance(context, mWaimaiAppId).bindDevice(appVersionName, brand, getBindedPushService(), new ComJsonDataCallback<ChannelModel>() {
            @Override
            public void onRequestComplete(int code, String msg, ChannelModel channelModel) {
                // The callback is told only on code 0 with a non-null model; other outcomes are
                // silently ignored.
                if (code == 0) {
                    if (channelModel != null) {
                        String channelId = channelModel.getChannelId();

                        if (IS_DEBUG) {
                            Log.d(TAG, "onDeviceBind " + channelId);
                        }

                        mIsDeviceBinded = true;
                        if (mCallback != null) {
                            mCallback.onDeviceBind(context, channelId);
                        }
                    }
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {

            }

            @Override
            public void onCallCancel(Call call) {

            }
        });
    }


    /**
     * 绑定设备
     * @param waimaiAppId 外卖聚合推送的appId
     * @param xiaomiAppId 小米推送的appId
     * @param xiaomiAppKey 小米推送的appKey
     */
    public static void bindDevice(final Context context, final String waimaiAppId, final String xiaomiAppId, final String xiaomiAppKey, final PolymerPushMsgCallback callback) {
        // Stores the arguments in the static fields. With no cached config, it probes which
        // channels the device can support and asks the server which to use.
        if (context == null) {
            return;
        }

        mWaimaiAppId = waimaiAppId;
        mXiaomiAppId = xiaomiAppId;
        mXiaomiAppKey = xiaomiAppKey;
        mCallback = callback;

        final Context appContext = context.getApplicationContext();
        if (mPushConfig == null) {
            String brand = Build.BRAND;
            // "wm" is always offered; "mi" only when an IMEI is readable; "hw" only after "mi",
            // when the EMUI property's digit before the first dot is at least 2. For example,
            // "V3.1" gives index 2 and prefix "3", so "hw" is added.
            List<String> pushChannelList = new ArrayList<>();
            pushChannelList.add("wm");

            // 小米
            try {
                // Any exception in this block, such as no IMEI access or a non-digit before the
                // dot, stops the probing and keeps the channels added so far.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = telephonyManager.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    pushChannelList.add("mi");

                    // 华为
                    Class cls = Class.forName("android.os.SystemProperties");
                    Method getInt = cls.getDeclaredMethod("get", String.class);
                    String ret = (String) getInt.invoke(cls, "ro.build.version.emui");
                    if (!TextUtils.isEmpty(ret)) {
                        int index = ret.indexOf(".");
                        if (index > 0) {
                            String prefix = ret.substring(index - 1, index);
                            int prefixInt = Integer.parseInt(prefix);
                            if (prefixInt >= 2) {
                                pushChannelList.add("hw");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reply is cached whatever its code; a null config makes the next overload return
            // without registering. On failure or cancel nothing registers and mPushConfig stays
            // null, so the next call asks again.
            PolymerPushNetInterface.getInstance(appContext, mWaimaiAppId).getPushConf(brand, pushChannelList, new ComJsonDataCallback<PushConfig>() {
                @Override
                public void onRequestComplete(int code, String msg, PushConfig pushConf) {
                    mPushConfig = pushConf;
                    bindDevice(appContext, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, mPushConfig, mCallback);
                }

                @Override
                public void onCallFailure(Call call, IOException e) {

                }

                @Override
                public void onCallCancel(Call call) {

                }
            });
        } else {
            // A cached config skips the request, so repeat calls register only the channels that
            // still lack an ID.
            bindDevice(appContext, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, mPushConfig, mCallback);
        }
    }

    /**
     * Maps push_service to the three flags by membership checks. If push_service is null, all
     * three are false, so the device is bound at once with the JSON "{}".
     */
    static void bindDevice(final Context context, final String waimaiAppId, final String xiaomiAppId, final String xiaomiAppKey, PushConfig config, PolymerPushMsgCallback callback) {
        if (config == null) {
            return;
        }

        boolean willBindXiaoMi = false;
        boolean willBindHw = false;
        boolean willBindWaimai = false;
        if (config.push_service != null) {
            if (config.push_service.contains("mi")) {
                willBindXiaoMi = true;
            }
            if (config.push_service.contains("hw")) {
                willBindHw = true;
            }
            if (config.push_service.contains("wm")) {
                willBindWaimai = true;
            }
        }
        bindDevice(context, mWaimaiAppId, mXiaomiAppId, mXiaomiAppKey, willBindXiaoMi, willBindHw, willBindWaimai, mCallback);
    }


    public static void bindDevice(final Context context, final String waimaiAppId, final String xiaomiAppId, final String xiaomiAppKey, boolean willBindXiaoMi, boolean willBindHw, boolean willBindWaimai, PolymerPushMsgCallback callback) {
        if (context == null) {
            return;
        }
        mWaimaiAppId = waimaiAppId;
        mXiaomiAppId = xiaomiAppId;
        mXiaomiAppKey = xiaomiAppKey;
        mCallback = callback;
        mWillBindXiaoMi = willBindXiaoMi;
        mWillBindHw = willBindHw;
        mWillBindWaimai = willBindWaimai;
        // Set before the registrations start, so IDs that arrive right after are accepted and not
        // dropped.
        mIsStrategyInited = true;

        final Context appContext = context.getApplicationContext();
        //小米
        if (mWillBindXiaoMi) {
            // Registration starts only when no ID is held, so a repeat call does not register the
            // channel again.
            if (TextUtils.isEmpty(mXiaomiRegId)) {
                MiPushClient.registerPush(appContext, mXiaomiAppId, mXiaomiAppKey);
            }
        }

        //华为
        if (mWillBindHw) {
            if (TextUtils.isEmpty(mHwToken)) {
                PushManager.requestToken(appContext);
            }
        }

        //外卖推送
        if (mWillBindWaimai) {
            if (TextUtils.isEmpty(mWmChannelId)) {
                LinkManager.start(appContext);
            }
        }

        //三方推送设备都注册成功才向聚合推送注册设备
        if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
            // Binds here only when every chosen channel already has an ID, as on a repeat call or
            // when no channel was chosen; otherwise the callback for the last missing ID triggers
            // the bind.
            bindDevice(appContext);
        }
    }

    /**
     * 绑定用户
     * @param userId 用户id
     */
    public static void bindUser(Context context, String appId, final String userId) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Uses the appId passed in, not mWaimaiAppId; the callback fires only on code 0.
        PolymerPushNetInterface.getInstance(appContext, appId).bindUser(userId, new ComJsonDataCallback<Void>() {
            @Override
            public void onRequestComplete(int code, String msg, Void aVoid) {
                if (code == 0) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onUserBind");
                    }

                    if (mCallback != null) {
                        mCallback.onUserBind(appContext, userId);
                    }
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {

            }

            @Override
            public void onCallCancel(Call call) {

            }
        });
    }


    /**
     * 取消设备绑定
     */
    public static void unbindDevice(Context context, String appId) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        //小米
        MiPushClient.unregisterPush(appContext);

        //华为
        if (!TextUtils.isEmpty(mHwToken)) {
            // The Huawei token is deregistered only when one is held; Xiaomi is unregistered on
            // every call.
            PushManager.deregisterToken(appContext, mHwToken);
        }

        // The unbind result is only logged; the local state is cleared right after the request is
        // sent, without waiting for the reply.
        PolymerPushNetInterface.getInstance(appContext, appId).unbindDevice(new ComJsonDataCallback<Void>() {
            @Override
            public void onRequestComplete(int code, String msg, Void aVoid) {
                if (IS_DEBUG) {
                    Log.d(TAG, "onDeviceUnbind");
                }

            }

            @Override
            public void onCallFailure(Call call, IOException e) {

            }

            @Override
            public void onCallCancel(Call call) {

            }
        });

        // 不论解绑成功失败，都清除本地数据
        clearFlags();
    }

    /**
     * Clears the config, callback and channel state, so the next bindDevice fetches the config
     * again and re-registers; any channel ID that arrives late is dropped because
     * mIsStrategyInited is false.
     */
    private static void clearFlags() {
        mIsStrategyInited = false;
        mWillBindXiaoMi = false;
        mWillBindHw = false;
        mWillBindWaimai = false;
        mXiaomiRegId = "";
        mHwToken = "";
        mWmChannelId = "";
        mWaimaiAppId = "";
        mXiaomiAppId = "";
        mXiaomiAppKey = "";
        mPushConfig = null;
        mIsDeviceBinded = false;
        mCallback = null;
    }

    /**
     * 组装获取已经注册成功push的通道
     */
    private static String getBindedPushService() {
        // Builds a JSON object of the non-empty IDs only; with just a Xiaomi ID held it is
        // {"mi":"<regId>"}, and with none it is {}. HashMap order is not fixed, so the key order
        // can vary.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mXiaomiRegId)) {
            map.put("mi", mXiaomiRegId);
        }
        if (!TextUtils.isEmpty(mHwToken)) {
            map.put("hw", mHwToken);
        }
        if (!TextUtils.isEmpty(mWmChannelId)) {
            map.put("wm", mWmChannelId);
        }
        Gson gson = new Gson();
        String pushService = gson.toJson(map);
        return pushService;
    }

    /**
     * A channel that was not chosen counts as done. For example, with "mi" and "wm" chosen but
     * only mWmChannelId set, this returns false.
     */
    static boolean isBindThirdDeviceSucceed() {
        boolean isXiaoMiSucceed = true;
        if (mWillBindXiaoMi && TextUtils.isEmpty(mXiaomiRegId)) {
            // mWillBindXiaoMi = true 并且 mXiaomiRegId 为空, 说明小米设备没有注册上返回信息
            isXiaoMiSucceed = false;
        }

        boolean isHwSucceed = true;
        if (mWillBindHw && TextUtils.isEmpty(mHwToken)) {
            // 同上
            isHwSucceed = false;
        }

        boolean isWmSucceed = true;
        if (mWillBindWaimai && TextUtils.isEmpty(mWmChannelId)) {
            // 同上
            isWmSucceed = false;
        }

        return mIsStrategyInited && isXiaoMiSucceed && isHwSucceed && isWmSucceed;
    }

    /**
     * The token is stored only after the channel choice is made; otherwise it is dropped. It is
     * written on the main thread, so the check and the bind that follow see it.
     */
    protected static void onDeviceBindHw(final Context context, final String registerID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindHw");
                    }

                    mHwToken = registerID;

                    //三方推送设备都注册成功才向聚合推送注册设备
                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });
    }

    /**
     * Same flow as onDeviceBindHw, for the "wm" channel ID.
     */
    protected static void onDeviceBindWaimai(final Context context, final String channelId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindWaimai");
                    }

                    mWmChannelId = channelId;

                    //三方推送设备都注册成功才向聚合推送注册设备
                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });
    }

    /**
     * Same flow as onDeviceBindHw, for the Xiaomi registration ID.
     */
    protected static void onDeviceBindXiaomi(final Context context, final String regId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsStrategyInited) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onDeviceBindXiaomi");
                    }

                    mXiaomiRegId = regId;

                    //三方推送设备都注册成功才向聚合推送注册设备
                    if (isBindThirdDeviceSucceed() && !mIsDeviceBinded) {
                        bindDevice(context);
                    }
                }
            }
        });
    }

    /**
     * Re-sends the message as an explicit broadcast that only this package receives;
     * FLAG_INCLUDE_STOPPED_PACKAGES also reaches apps in the stopped state.
     */
    protected static void onPassThroughMessage(final Context context, final String content,  final String pushService) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (IS_DEBUG) {
                    Log.d(TAG, "onPassThroughMessage " + content);
                }
                Intent msgIntent = new Intent("com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG");
                msgIntent.setPackage(context.getPackageName());
                msgIntent.putExtra("key_receive_msg", content);
                msgIntent.putExtra("key_receive_push_service", pushService);
                msgIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // By Android intent matching, a receiver's filter must declare this app-id
                // category as well as the action, or it will not get the broadcast.
                msgIntent.addCategory(MetaDataUtil.getAppId(context));
                context.sendBroadcast(msgIntent);
            }
        });
    }

    /**
     * Same broadcast pattern, with the action for an arrived notification.
     */
    protected static void onNotificationMessageArrived(final Context context, final String content, final String pushService) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (IS_DEBUG) {
                    Log.d(TAG, "onNotificationMessageArrived " + content);
                }
                Intent msgIntent = new Intent("com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_ARRIVED");
                msgIntent.setPackage(context.getPackageName());
                msgIntent.putExtra("key_receive_msg", content);
                msgIntent.putExtra("key_receive_push_service", pushService);
                msgIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                msgIntent.addCategory(MetaDataUtil.getAppId(context));
                context.sendBroadcast(msgIntent);
            }
        });
    }

    /**
     * Same broadcast pattern, with the action for a clicked notification.
     */
    protected static void onNotificationMessageClicked(final Context context, final String content,  final String pushService) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (IS_DEBUG) {
                    Log.d(TAG, "onNotificationMessageClicked " + content);
                }
                Intent msgIntent = new Intent("com.baidu.waimai.polymerpush.action.receive.NOTIFICATION_MSG_CLICKED");
                msgIntent.setPackage(context.getPackageName());
                msgIntent.putExtra("key_receive_msg", content);
                msgIntent.putExtra("key_receive_push_service", pushService);
                msgIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                msgIntent.addCategory(MetaDataUtil.getAppId(context));
                context.sendBroadcast(msgIntent);
            }
        });
    }

    public static void setTag(Context context, String appId, final List<String> tags) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // On code 0, the callback gets the same tags list that was passed in; failures are not
        // reported.
        PolymerPushNetInterface.getInstance(appContext, appId).setTags(tags, new ComJsonDataCallback<Void>() {
            @Override
            public void onRequestComplete(int code, String msg, Void aVoid) {
                if (code == 0) {
                    if (IS_DEBUG) {
                        Log.d(TAG, "onTagSet");
                    }

                    if (mCallback != null) {
                        mCallback.onTagsSet(appContext, tags);
                    }
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {

            }

            @Override
            public void onCallCancel(Call call) {

            }
        });
    }
}
