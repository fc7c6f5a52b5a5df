/*
 * Runs a long-lived background Android service that keeps a push link open. It binds the device
 * over HTTP to get a channel id, opens a websocket, sends heartbeats on it, and turns incoming
 * frames into settings updates, broadcasts to the app and notifications. Control moves through
 * Runnables posted on one main-looper Handler: mRunBindDevice retries until a bind succeeds and
 * then posts mRunConnect, and the websocket close and error callbacks post one of the two again.
 * Start intents drive it with actions for device binding, user binding, tags, acks and a
 * bind-state query. The bind flag, app id and cuid are static, so the nested runners and any later
 * instance in the same process see the same values.
 */
package com.baidu.waimai.link;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.link.cache.ConfigCache;
import com.baidu.waimai.link.cache.LogConfigCache;
import com.baidu.waimai.link.cache.RecordCache;
import com.baidu.waimai.link.model.ChannelModel;
import com.baidu.waimai.link.model.MessageModel;
import com.baidu.waimai.link.model.RecordModel;
import com.baidu.waimai.link.model.SettingsModel;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.LinkNetInterface;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.timer.TimerScheduleClient;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.link.websocket.LinkWsInterface;
import com.baidu.waimai.link.websocket.WsCallback;
import com.marswin89.marsdaemon.ForegroundService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.json.JSONObject;

public class HostService extends Service {

    private static final String TAG = "HostService";

    /**
     * Close code from the websocket, and result code from the user and tag calls, that sends the
     * service back to device binding instead of a plain reconnect.
     */
    private static final int CODE_DEVICE_UNBIND = 101;

    /**
     * Mid and arrival time of the last message that was broadcast or notified. They are static, so
     * the duplicate window carries over to a new service instance in the same process.
     */
    private static String lastMid = "";
    private static long lastMidTimestamp = 0L;

    /**
     * Set only when a bind returns a channel id. It is cleared when the app id changes, on a close
     * with code 101, on any websocket error and on a 101 result. Connecting and the user and tag
     * runners wait for it.
     */
    static AtomicBoolean mDeviceBind = new AtomicBoolean(false);

    /**
     * Channel id from the last successful bind, sent again when an already-bound app asks with the
     * appcall extra.
     */
    String mChannelId = null;
    String mAppChannel = "bd";

    /**
     * Taken from the "aid" extra; replacing it with a different value resets the bind flag.
     */
    public static String mAppId = "";
    public static String mCuid = "";
    String mAppVersion = "";

    /**
     * Counts consecutive bind failures. It is also the lock object held while the bind runnable is
     * reposted.
     */
    static AtomicInteger mReBindErrorCount = new AtomicInteger(0);
    /**
     * Created in onCreate on the main looper; every bind, connect, user and tag runnable is queued
     * here, so they run one at a time.
     */
    Handler mHandler;

    private Notification mNotification;
    ConfigCache mConfigCache;
    private RecordCache mRecordCache;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Pending ack payloads keyed by mid. A newer ack for the same mid replaces the older one, and
     * entries stay until they are sent over an open socket.
     */
    private Map<String, String> mAcks = new ConcurrentHashMap<>();

    public static long UPLOADINTERVAL = 0l;

    /**
     * Websocket对象
     **/
    LinkWsInterface mWsInterface;


    /**
     * Connect step. With no network it reschedules itself; with network but no binding it hands
     * off to the bind runnable; otherwise it replaces any existing socket with a fresh connection.
     */
    Runnable mRunConnect = new Runnable() {
        @Override
        public void run() {
            if (!isNetworkConnected()) {
                LogUtil.info(TAG, "runConnect", 1, "network:" + isNetworkConnected() + " deviceBind: " + mDeviceBind.get(), "lcs");
                // Removing before postDelayed leaves at most one pending copy, however many
                // triggers arrive.
                mHandler.removeCallbacks(mRunConnect);
                mHandler.postDelayed(mRunConnect, mConfigCache.getReconnectInterval(0));
            } else if (!mDeviceBind.get()) {
                mHandler.removeCallbacks(mRunBindDevice);
                synchronized (mReBindErrorCount) {
                    mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
                }
            } else {
                // The previous socket is closed first so two live connections never run at once.
                if (mWsInterface != null) {
                    mWsInterface.close();
                    mWsInterface = null;
                }
                mWsInterface = new LinkWsInterface(HostService.this, mAppId, mAppVersion, mAppChannel, mConfigCache.getConnnectTimeout(), mWsCallback);
                mWsInterface.connect();
                LogUtil.info(TAG, "runConnect", 0, "appId:" + mAppId + " appVersion: " + mAppVersion + " appChannel: " + mAppChannel, "lcs");
            }
        }
    };

    /**
     * Bind step: asks the server for a channel id for the current app id and version, and
     * reschedules itself when there is no network, the call fails, or the response lacks a channel
     * id.
     */
    Runnable mRunBindDevice = new Runnable() {
        @Override
        public void run() {
            // Without an app id or version nothing is rescheduled; binding restarts only when the
            // next BIND_DEVICE start intent posts this runnable again.
            if (mAppVersion == null || TextUtils.isEmpty(mAppId)) {
                Log.e("shanjieHostService", "mRunBindDevice:mAppVersion:" + mAppVersion + ",mAppid" + mAppId);
                LogUtil.info(TAG, "mRunBindDevice", 1, "mAppVersion: " + mAppVersion + ", mAppId: " + mAppId, "channel");
                return;
            }
            if (mDeviceBind.get()) {
                return;
            } else if (!isNetworkConnected()) {
                Log.e("shanjieHostService", "mRunBindDevice:connected: " + isNetworkConnected());
                LogUtil.info(TAG, "mRunBindDevice", 0, "connected: " + isNetworkConnected(), "channel");
                mHandler.removeCallbacks(mRunBindDevice);
                synchronized (mReBindErrorCount) {
                    mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
                }
            } else {
                // Copies are taken so the callback reports the app id this request was made for,
                // even if a later intent changes mAppId while the call is in flight.
                final String appId = new String(mAppId);
                String appVersion = new String(mAppVersion);
                LinkNetInterface.getInstance(HostService.this, appId).bindDevice(appVersion, new ComJsonDataCallback<ChannelModel>() {
                    @Override
                    public void onCallCancel(Call call) {

                    }

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                        mHandler.removeCallbacks(mRunBindDevice);
                        mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
                        // For example, with a 5 s reconnect interval, 20 straight failures take
                        // about 100 s; then the handler is cleared, the count resets and the next
                        // try comes after 30 minutes (1,800,000 ms).
                        mReBindErrorCount.addAndGet(1);
                        if (mReBindErrorCount.get() >= 20) {
                            // This drops every pending runnable on the handler, including connect,
                            // user and tag retries, not only the bind retry.
                            mHandler.removeCallbacksAndMessages(null);
                            mReBindErrorCount.set(0);
                            mHandler.postDelayed(mRunBindDevice, 30 * 60 * 1000l);
                        }
                    }

                    @Override
                    public void onRequestComplete(int i, String s, ChannelModel channelModel) {
                        // A reply counts as bound only if it carries a non-empty channel id.
                        // Success resets the failure count, tells the app, and posts connect at
                        // once.
                        if (channelModel != null && !TextUtils.isEmpty(channelModel.getChannelId())) {
                            mDeviceBind.set(true);
                            mReBindErrorCount.set(0);
                            mChannelId = channelModel.getChannelId();
                            broadcastBindDeviceSuccess(appId, channelModel.getChannelId());
                            mHandler.removeCallbacks(mRunConnect);
                            mHandler.post(mRunConnect);
                        } else {
                            mHandler.removeCallbacks(mRunBindDevice);
                            synchronized (mReBindErrorCount) {
                                mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
                            }
                        }
                    }
                });
                LogUtil.info(TAG, "mRunBindDevice");
            }
        }
    };

    private TimerScheduleClient mRunPingTimerClient;

    /**
     * On each timer tick, pings the current socket if one exists.
     */
    private TimerScheduleClient.TimerScheduleCallback mRunPingCallback = new TimerScheduleClient.TimerScheduleCallback() {
        @Override
        public void doSchedule() {
            if (mWsInterface != null) {
                mWsInterface.ping();
            }
        }
    };

    /**
     * Websocket events. Open applies the settings in its payload, starts the heartbeat and flushes
     * queued acks; close and error choose between reconnecting and rebinding.
     */
    WsCallback mWsCallback = new WsCallback() {
        @Override
        public void onOpen(String s) {
            onSettingsArrived(s);
            startRunPing();
            Log.e("shanjieHostService", "onOpen:" + s);
            sendAcks();
        }

        @Override
        public void onMessage(WsBaseModel baseModel, String s) {
            // Message type "1" carries settings, except when reqId is "3", which is ignored; every
            // other type is handled as a push message.
            if ("1".equals(baseModel.getMessageType())) {
                if(!"3".equals(baseModel.getReqId())) {
                    onSettingsArrived(s);
                }
            } else {
                onMessageArrived(baseModel, s);
            }
        }

        @Override
        public void onPing() {
        }

        @Override
        public void onPong() {

        }

        @Override
        public void onClose(int i, String s, boolean b) {
            stopRunPing();
            // Code 101 means the binding is gone, so binding restarts; any other code reconnects
            // with the current channel.
            if (CODE_DEVICE_UNBIND == i) { // 判断是否是device unbind
                mDeviceBind.set(false);
                mHandler.removeCallbacks(mRunBindDevice);
                synchronized (mReBindErrorCount) {
                    mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
                }
            } else {
                mHandler.removeCallbacks(mRunConnect);
                mHandler.postDelayed(mRunConnect, mConfigCache.getReconnectInterval(0));
            }
        }

        @Override
        public void onError(Exception e) {
            // An error is treated as a lost binding: the bind flag is cleared and the pending
            // connect is removed, so recovery goes through a full rebind, which then posts connect
            // itself.
            stopRunPing();
            mHandler.removeCallbacks(mRunConnect);
            mDeviceBind.set(false);
            mHandler.removeCallbacks(mRunBindDevice);
            synchronized (mReBindErrorCount) {
                mHandler.postDelayed(mRunBindDevice, mConfigCache.getReconnectInterval(0));
            }
        }
    };

    /**
     * Sticky broadcast of the current bind flag, with the app id as category so only receivers
     * filtering on that category match. Being sticky, it also reaches a receiver registered later.
     */
    private void broadcastBindDeviceState(String appId) {
        Intent intent = new Intent("com.baiud.waimai.link.action.GETDEVICEBINDSTATE");
        if (!TextUtils.isEmpty(appId)) {
            intent.addCategory(appId);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("devicebindstate", mDeviceBind.get());
        intent.putExtras(bundle);
        sendStickyBroadcast(intent);
    }

    /**
     * Sends the channel id to the app as type 0 on the shared receive action; the user runner uses
     * type 1 and the tags runner type 2.
     */
    final void broadcastBindDeviceSuccess(String appId, String channelId) {
        Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");
        if (appId != null) {
            intent.addCategory(appId);
        }
        intent.putExtra("type", 0);
        intent.putExtra("cid", channelId);
        sendBroadcast(intent);
        LogUtil.info(TAG, "broadcastBindDeviceSuccess");
    }

    /**
     * Resolves the log directory once per process. It keeps a value already set, else uses the
     * stored path, else uses a package-named folder on external storage when mounted or in the
     * cache dir otherwise, and stores the result.
     */
    private void initLogManager() {
        if (TextUtils.isEmpty(Config.LOG_PAHT)) {
            if (!TextUtils.isEmpty(LogConfigCache.getLinkPushPath(getApplicationContext()))) {
                Config.LOG_PAHT = LogConfigCache.getLinkPushPath(getApplicationContext());
            } else {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Config.LOG_PAHT = Environment.getExternalStorageDirectory() + File.separator + this.getPackageName() + File.separator;
                } else {
                    Config.LOG_PAHT = this.getCacheDir() + File.separator + this.getPackageName() + File.separator;
                }
                File destDir = new File(Config.LOG_PAHT);
                if (!destDir.exists()) {
                    destDir.mkdir();
                }
                LogConfigCache.setLinkPushPath(getApplicationContext(), Config.LOG_PAHT);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.info(TAG, "onBind");
        // The service is start-only; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Exceptions during setup are printed and swallowed so onCreate does not crash the
        // process.
        try {
            mCuid = Util.getCuid(getApplicationContext());
            initLogManager();
            LogUtil.info(TAG, "onCreate", 0, "service: " + this + ", application: " + getApplication() + ", appContext: " + getApplicationContext(), "channel");
            mAcks.clear();
            if (MetaDataUtil.isWakeLockEnabled(getApplicationContext())) {
                LogUtil.info(TAG, "===wakelock enabled!");
                // A partial wake lock keeps the CPU running with the screen off. It is taken only
                // when metadata enables it, and onDestroy checks the same flag before releasing.
                mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "HostServiceLock");
                mWakeLock.acquire();
            }
            mHandler = new Handler(getMainLooper());
            mConfigCache = new ConfigCache(getApplicationContext());
            mRecordCache = new RecordCache(getApplicationContext());
            ForegroundService.startForeground(this);
            // 守护服务：被杀时重新拉起本服务
            startService(new Intent(this, GuardService.class).setAction(GuardService.FROMHOSTCOMMAND));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        stopForeground(true);
        try {
            // Teardown order: stop the heartbeat so it cannot ping a closing socket, close the
            // socket, release the wake lock, then clear the handler so no bind or connect retry
            // runs after destroy.
            stopRunPing();
            if (mWsInterface != null) {
                mWsInterface.close();
                mWsInterface = null;
            }
            if (MetaDataUtil.isWakeLockEnabled(getApplicationContext())) {
                mWakeLock.release();
            }
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            LogUtil.info(TAG, "onStartCommand", 0, "action:" + intent.getAction(), "channel");
            LinkManager.startDelayed(this, mConfigCache.getServerTimeout());
            if (!TextUtils.isEmpty(intent.getStringExtra("achannel"))) {
                mAppChannel = intent.getStringExtra("achannel");
            }

            // Only a non-empty aid replaces the app id. Example: bound as "a", an intent with "b"
            // clears the bind flag so the next BIND_DEVICE binds for "b"; another "a" keeps the
            // binding.
            if (!TextUtils.isEmpty(intent.getStringExtra("aid"))) {
                String pre = mAppId;
                mAppId = intent.getStringExtra("aid");
                if (!pre.equals(mAppId)) {
                    mDeviceBind.set(false);
                }
            }

            // BIND_DEVICE: if not bound, bind now. If bound, optionally resend the channel id,
            // reconnect when the socket is missing or closed by the server timeout, and restart
            // the heartbeat when the ping has timed out.
            if (!TextUtils.isEmpty(intent.getAction()) && ("com.baidu.waimai.link.action.BIND_DEVICE".equals(intent.getAction()))) {
                // The version is read only for this action; a missing extra makes it null, and the
                // bind runnable then returns without retrying.
                mAppVersion = intent.getStringExtra("aver");
                if (!mDeviceBind.get()) {
                    mHandler.removeCallbacks(mRunBindDevice);
                    synchronized (mReBindErrorCount) {
                        mHandler.post(mRunBindDevice);
                    }
                } else {
                    if (intent.getBooleanExtra("appcall", false) && mAppId != null && mChannelId != null) {
                        broadcastBindDeviceSuccess(mAppId, mChannelId);
                    }
                    if (mWsInterface == null || mWsInterface.isClosed(mConfigCache.getServerTimeout())) {
                        mHandler.removeCallbacks(mRunConnect);
                        mHandler.post(mRunConnect);
                    }
                    if (mWsInterface != null && mWsInterface.isPingTimedOut(mConfigCache.getPingTimeout())) {
                        startRunPing();
                    }
                }
            } else if (!TextUtils.isEmpty(intent.getAction()) && ("com.baidu.waimai.link.action.BIND_USER".equals(intent.getAction()))) {
                final String uid = intent.getStringExtra("uid");
                // User binding and tags go through runners that reschedule themselves until
                // network and device binding are both present.
                mHandler.post(new BindUserRunner(this, mAppId, uid));
            } else if (!TextUtils.isEmpty(intent.getAction()) && ("com.baidu.waimai.link.action.SET_TAGS".equals(intent.getAction()))) {
                final ArrayList<String> tags = intent.getStringArrayListExtra("tags");
                mHandler.post(new SetTagsRunner(this, mAppId, tags));
            } else if (!TextUtils.isEmpty(intent.getAction()) && ("com.baidu.waimai.link.action.APP_ACK".equals(intent.getAction()))) {
                // The ack is stored before the send attempt, so if the socket is not open it waits
                // in the map for the next onOpen.
                mAcks.put(intent.getStringExtra("mid"), intent.getStringExtra("ack"));
                Log.e("shanjieHostService", "onStartCommand:" + "sendAcks");
                sendAcks();
            } else if (!TextUtils.isEmpty(intent.getAction()) && ("com.baiud.waimai.link.action.GETDEVICEBINDSTATE".equals(intent.getAction()))) {
                broadcastBindDeviceState(mAppId);
            }
            LogUtil.info(TAG, "onStartCommand-run", 0, "intentAction:" + intent.getAction(), "channel");

        } catch (Exception e) {
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Handles a push frame. The first copy within the duplicate window is broadcast; then, if it
     * is a notice and may be shown now, it is also posted as a notification.
     */
    final void onMessageArrived(WsBaseModel baseModel, String s) {
        LogUtil.info(TAG, "onMessageArrived", 0, s, "lcs");
        MessageModel messageModel = MessageModel.fromJson(s);
        if (baseModel != null && messageModel != null) {
            // 重复消息判断只做一次，广播和通知共用结果
            boolean isOldMid = lastMid.equals(baseModel.getMid()) &&
                    System.currentTimeMillis() - lastMidTimestamp <= mConfigCache.getDupTime();
            if (isOldMid) {
                Log.e(TAG, "mid is old:" + "previously is :" + lastMid + "___now is :" + baseModel.getMid());
            } else {
                Log.e(TAG, "mid is new:" + baseModel.getMid());
                sendMsgArriveBroadcast(baseModel, s);
                lastMid = baseModel.getMid();
                lastMidTimestamp = System.currentTimeMillis();
            }

            Context appContext = getApplicationContext();
            if ("1".equals(baseModel.getIsNotice()) &&
                        (!"0".equals(baseModel.getNotifyForeground()) || !isTopApp(appContext))) {
                if (isOldMid) {
                    Log.e(TAG, "mid is old:" + "previously is :" + lastMid + "___now is :" + baseModel.getMid());
                } else {
                    Log.e(TAG, "mid is new:" + baseModel.getMid());
                    showNotification(baseModel, s);
                    lastMid = baseModel.getMid();
                    lastMidTimestamp = System.currentTimeMillis();
                }
            }
        } else {
            LogUtil.info(TAG, "onMessageArrived-message", 1, "message is null", "lcs");
        }
    }

    private boolean isAppInstalled(String pkgName) {
        return Util.isAppInstalled(this, pkgName) && Util.isAppInstalled(this, pkgName);
    }

    /**
     * Parses a settings frame. Config and record are replaced only when the md5 they carry differs
     * from the cached one, so repeated identical settings leave the caches untouched.
     */
    final void onSettingsArrived(String s) {
        Log.e(TAG, "onSettingArrived:"+s);
        SettingsModel model = SettingsModel.fromJson(s);
        if (model != null) {
            if (model.getConfigModel() != null && model.getConfigModel().getMd5() != null &&
                    !model.getConfigModel().getMd5().equals(mConfigCache.getMd5())) {
                mConfigCache.setConfigModel(model.getConfigModel());
            }
            if (model.getRecordModel() != null && model.getRecordModel().getMd5() != null &&
                    !model.getRecordModel().getMd5().equals(mRecordCache.getMd5())) {
                RecordModel recordModel = model.getRecordModel();
                mRecordCache.setRecordModel(recordModel);
                int count = recordModel.getAppCount();
                // LinkManager.stop is called for each listed package name that is non-empty and
                // not installed.
                for (int i=0; i<count; i++) {
                    String pkgName = recordModel.getPackageName(i);
                    if (!Util.isEmpty(pkgName) && !isAppInstalled(pkgName)) {
                        LinkManager.stop(this, pkgName);
                    }
                }
            }
        } else {
            LogUtil.info(TAG, "onSettingsArrived-model", 1, "model is null", "lcs");
        }
    }

    /**
     * Flushes only while the socket is open. Each sent entry is removed through the iterator;
     * ConcurrentHashMap iteration tolerates puts from onStartCommand at the same time.
     */
    final void sendAcks() {
        Log.e("sendAcks", "sendAcks");
        if (mWsInterface != null && !mWsInterface.isClosed(mConfigCache.getServerTimeout())) {
            for (Iterator<Map.Entry<String, String>> it = mAcks.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, String> entry = it.next();
                if (entry != null) {
                    Log.e("sendAck:", entry.getValue());
                    mWsInterface.send(entry.getValue());
                    it.remove();
                }
            }
        }
    }

    /**
     * Chooses the notification-arrive or passthrough action from isNotice, adds the message's app
     * id as category, and limits delivery to this package with setPackage.
     */
    private void sendMsgArriveBroadcast(WsBaseModel baseModel, String s) {
        if (baseModel != null) {
            Intent intent;
            // 是否是通知
            if ("1".equals(baseModel.getIsNotice())) {
                LogUtil.info(TAG, "onNotificationArrived-sendBoradcast");
                intent = new Intent("com.baidu.waimai.link.action.NOTIFICATION_ARRIVE");
            } else {
                LogUtil.info(TAG, "onMessageArrived-sendBoradcast");
                // 透传消息
                intent = new Intent("com.baidu.waimai.link.action.PASSTHROUGH_MESSAGE");
            }
            if (baseModel.getAppId() != null) {
                intent.addCategory(baseModel.getAppId());
            }
            // Extras carry the mid, the model's string form and the raw frame.
            Bundle bundle = new Bundle();
            bundle.putString("mid", baseModel.getMid());
            bundle.putString("mdes", baseModel.toString());
            bundle.putString("msg", s);
            intent.putExtras(bundle);
            intent.setPackage(getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ) {
                intent.setFlags(32);
            }
            sendBroadcast(intent);
        }
    }

    /**
     * Builds the tap intent. With notifyEffect "2" it parses the intent URI from the message;
     * otherwise it uses this app's launch intent.
     */
    private void showNotification(WsBaseModel baseModel, String s) {
        if (baseModel != null) {
            Context appContext = getApplicationContext();
            Intent intent = null;
            if ("2".equals(baseModel.getNotifyEffect())) {
                try {
                    intent = Intent.parseUri(baseModel.getIntentUri(), 0);
                    // Clearing the selector and stripping the URI-grant flags stops the parsed
                    // intent from being rerouted through a selector or granting access to content
                    // URIs when launched.
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
            }

            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_wm_msg", s);
                if (intent.getData() == null) {
                    intent.setData(Uri.parse(""));
                }
                // With request code 0 and FLAG_UPDATE_CURRENT, a later notification whose intent
                // matches reuses this PendingIntent with updated extras.
                PendingIntent pi = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                int iconRes = appContext.getApplicationInfo().icon;
                String title = "";
                String text = "";
                try {
                    // Title and text come from apns.aps.title and alert. If a key is missing, the
                    // exception leaves the earlier assignments, so title may be set while text
                    // stays empty.
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject = jsonObject.getJSONObject("apns").getJSONObject("aps");
                    title = jsonObject.getString("title");
                    text = jsonObject.getString("alert");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Notification notification = new Notification();
                notification.icon = iconRes;
                notification.when = System.currentTimeMillis();

                //声音
                int defaults = notification.defaults;
                defaults |= Notification.DEFAULT_SOUND;
                notification.defaults = defaults;

                //点击后取消
                notification.flags = Notification.FLAG_AUTO_CANCEL;

                notification.setLatestEventInfo(HostService.this, title, text, pi);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The fixed id 0 makes each new notification replace the one shown before.
                notificationManager.notify(0, notification);
            }
        }

    }

    /**
     * Creates the timer client on first use, then starts it with values from the configured
     * heartbeat, so calling this on an already running timer starts it again.
     */
    final void startRunPing() {
        if (mRunPingTimerClient == null) {
            mRunPingTimerClient = TimerScheduleClient.getInstance(HostService.this, mRunPingCallback);
        }
        mRunPingTimerClient.start(0l, mConfigCache.getHeartBeat(), 3 * mConfigCache.getHeartBeat(), 10 * 1000l);
    }

    final void stopRunPing() {
        if (mRunPingTimerClient != null) {
            mRunPingTimerClient.stop();
        }
    }

    /**
     * True when the top task's top activity belongs to this package; getRunningTasks(1) returns at
     * most one task.
     */
    public boolean isTopApp(Context context) {
        String pkgName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            String name = runningTaskInfos.get(0).topActivity.getPackageName();
            if (pkgName.equals(name)) {
                return true;
            } else{
                return false;
            }
        }
        return false;
    }

    /**
     * True only when there is an active network and it reports connected.
     */
    final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean bNetActive = false;
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                bNetActive = networkInfo.isConnected();
            }
        }
        return bNetActive;
    }

    /**
     * Binds a user id for an app id. It reschedules itself until network and device binding are
     * present and after a call failure. Result 0 broadcasts type 1 with the uid, and 101 clears
     * the binding and restarts device binding without reposting this runner.
     */
    public static class BindUserRunner implements Runnable {

        final HostService service;
        final String mAid;
        final String mUid;

        public BindUserRunner(HostService service, String aid, String uid) {
            this.service = service;
            mAid = aid;
            mUid = uid;
        }

        @Override
        public void run() {
            if (mUid == null || Util.isEmpty(mAid)) {
                LogUtil.info(HostService.TAG, "BindUserRunner", 1, "mUid is empty or mAid is empty", "channel");
                return;
            }
            if (!service.isNetworkConnected() || !HostService.mDeviceBind.get()){
                LogUtil.info(HostService.TAG, "BindUserRunner", 1, "connected: " + service.isNetworkConnected() + ", deviceBind: " + HostService.mDeviceBind.get(), "channel");
                service.mHandler.removeCallbacks(this);
                service.mHandler.postDelayed(this, service.mConfigCache.getReconnectInterval(0));
            } else {
                LinkNetInterface.getInstance(service, mAid).bindUser(mUid, new ComJsonDataCallback<Void>() {
                    @Override
                    public void onCallCancel(Call call) {
                    }

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                        service.mHandler.removeCallbacks(BindUserRunner.this);
                        service.mHandler.postDelayed(BindUserRunner.this, service.mConfigCache.getReconnectInterval(0));
                    }

                    @Override
                    public void onRequestComplete(int i, String s, Void aVoid) {
                        if (i == 0) {
                            Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");
                            intent.addCategory(mAid);
                            intent.putExtra("type", 1);
                            intent.putExtra("uid", mUid);
                            service.sendBroadcast(intent);
                            LogUtil.info(HostService.TAG, "BindUserRunner-sync", 0, "bind user cuccess", "channel");
                        } else if (i == CODE_DEVICE_UNBIND) {
                            HostService.mDeviceBind.set(false);
                            service.mHandler.removeCallbacks(service.mRunBindDevice);
                            service.mHandler.post(service.mRunBindDevice);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets tags for an app id with the same retry rules as the user runner. Result 0 broadcasts
     * type 2 with the tags, and 101 restarts device binding.
     */
    public static class SetTagsRunner implements Runnable {
        final HostService service;
        final String mAid;
        final ArrayList<String> mTags;

        public SetTagsRunner(HostService service, String aid, ArrayList<String> tags) {
            this.service = service;
            mAid = aid;
            mTags = tags;
        }

        @Override
        public void run() {
            if (mTags == null || Util.isEmpty(mAid)) {
                LogUtil.info(HostService.TAG, "SetTagsRunner", 1, "mTags is empty or mAid is empty", "channel");
                return;
            }
            if (!service.isNetworkConnected() || !HostService.mDeviceBind.get()){
                LogUtil.info(HostService.TAG, "SetTagsRunner", 1, "connected: " + service.isNetworkConnected() + ", deviceBind: " + HostService.mDeviceBind.get(), "channel");
                service.mHandler.postDelayed(this, service.mConfigCache.getReconnectInterval(0));
            } else {
                LinkNetInterface.getInstance(service, mAid).setTags(mTags, new ComJsonDataCallback<Void>() {
                    @Override
                    public void onCallCancel(Call call) {

                    }

                    @Override
                    public void onCallFailure(Call call, IOException e) {
                        service.mHandler.removeCallbacks(SetTagsRunner.this);
                        service.mHandler.postDelayed(SetTagsRunner.this, service.mConfigCache.getReconnectInterval(0));
                    }

                    @Override
                    public void onRequestComplete(int i, String s, Void aVoid) {
                        if (i == 0) {
                            Intent intent = new Intent("com.baidu.waimai.link.action.RECEIVE");
                            intent.addCategory(mAid);
                            intent.putExtra("type", 2);
                            intent.putStringArrayListExtra("tags", mTags);
                            service.sendBroadcast(intent);
                            LogUtil.info(HostService.TAG, "SetTagsRunner-sync", 0, "set tags success", "channel");
                        } else if (i == CODE_DEVICE_UNBIND) {
                            HostService.mDeviceBind.set(false);
                            service.mHandler.removeCallbacks(service.mRunBindDevice);
                            service.mHandler.post(service.mRunBindDevice);
                        }
                    }
                });
            }
        }
    }

}
