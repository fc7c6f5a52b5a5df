/*
 * Static entry points that turn app calls into startService intents for HostService; most carry
 * the app id and channel read from manifest metadata. start, autoStart and GuardService share the
 * bind-device intent from createStartIntent. setTags, bindUser, checkBindDevice, ack and
 * uploadFile each send their own action. startDelayed schedules the shared intent through
 * AlarmManager. stop calls the network unbind directly and skips the service. Each startService
 * call sits in a try that prints and swallows the exception.
 */
package com.baidu.waimai.link;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.LinkNetInterface;
import com.baidu.waimai.link.net.callback.ComJsonDataCallback;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.link.websocket.WsProtocolManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class LinkManager {

    public static final String TAG = "LinkManager";

    public static final String KEY_MESSAGE = "key_wm_msg";

    private LinkManager() {
        // Throwing here means even reflective construction fails.
        throw new AssertionError("can not instantiate LinkManager");
    }

    public static void setLinkDebugModel(boolean status) {
        // Changes the global debug flag for all code that reads Config.DEBUG.
        Config.DEBUG = status;
    }

    /**
     *启动长链接的核心方法
     */
    public static void start(Context context) {
        Intent intent = createStartIntent(context);
        // Marks a start made by the app; autoStart sends the same intent without this extra.
        intent.putExtra("appcall", true);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "start");
    }

    /**
     * 定时重复启动服务
     */
    static void startDelayed(Context context, long delay) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later call
        // replaces the earlier alarm instead of adding one. The first fire comes delay ms from
        // now, then repeats every delay ms, waking the device. For example, 600000 fires every 10
        // minutes.
        PendingIntent service = PendingIntent.getService(context, 0, createStartIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, delay, service);
        LogUtil.info(TAG, "startDelayed");
    }

    /**
     * 服务被停止
     * @param context
     * @param packageName
     */
    static void stop(Context context, String packageName) {
        // Fire-and-forget: the result, failure and cancel callbacks are all ignored.
        LinkNetInterface.getInstance(context, packageName).unbindDevice(new ComJsonDataCallback<Void>() {
            @Override
            public void onRequestComplete(int resultCode, String msg, Void baseResponse) {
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
     * 自动启动服务
     * @param context
     */
    static void autoStart(Context context) {
        Intent intent = createStartIntent(context);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "autoStart");
    }

    /**
     * 创建开启服务的Intent对象
     */
    static Intent createStartIntent(Context context) {
        // An explicit component intent, so only HostService receives it.
        Intent intent = new Intent(context, HostService.class);
        intent.setAction("com.baidu.waimai.link.action.BIND_DEVICE");
        intent.putExtra("aid", MetaDataUtil.getAppId(context));
        intent.putExtra("achannel", MetaDataUtil.getAppChannel(context));
        intent.putExtra("aver", Util.getAppVersionName(context));

        return intent;
    }

    public static void setTags(Context context, List<String> tags) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction("com.baidu.waimai.link.action.SET_TAGS");
        intent.putExtra("aid", MetaDataUtil.getAppId(context));
        intent.putExtra("achannel", MetaDataUtil.getAppChannel(context));
        // The list is copied into an ArrayList because the extra needs one. A null tags list
        // throws here, outside the try.
        intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "setTags");
    }

    public static void bindUser(Context context, String uid) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction("com.baidu.waimai.link.action.BIND_USER");
        intent.putExtra("aid", MetaDataUtil.getAppId(context));
        intent.putExtra("achannel", MetaDataUtil.getAppChannel(context));
        intent.putExtra("uid", uid);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The uid goes to the log under the channel category.
        LogUtil.info(TAG, "bindUser", 0, uid, "channel");
    }

    public static void checkBindDevice(Context context) {
        Intent intent = new Intent(context, HostService.class);
        intent.setAction("com.baiud.waimai.link.action.GETDEVICEBINDSTATE");
        intent.putExtra("aid", MetaDataUtil.getAppId(context));
        intent.putExtra("achannel", MetaDataUtil.getAppChannel(context));
        intent.putExtra("aver", Util.getAppVersionName(context));
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 只记录日志
    public static void pushChannelMessage(Context context, String appId, String messageId, String message) {
        // Only logs the values; nothing is sent.
        LogUtil.info(TAG, "pushChannelMessage", 0, "appid:" + appId + " messageId: " + messageId + " message: " + message, "channel");
    }

    /**
     * Accepts its arguments and does nothing with them.
     */
    public static void pushTagMessage(Context context, String appId, String tagId, String tag, String message, String resultCallbacl) {
    }

    public static void pushUserMessage(Context context, String appId,String uid, String apiKey, String messageId, String message) {
    }

    public static void pushReport(Context context, String clientId) {
    }

    static void ack(Context context, String des, String content, int ext1) {
        WsBaseModel baseModel = WsBaseModel.fromJson(des);
        // des must parse and carry a mid. If not, the failure is logged at level 1 and no ack is
        // sent.
        if (baseModel == null || baseModel.getMid() == null) {
            LogUtil.info(TAG, "ack", 1, "des:" + des + " content: " + content, "lcs");
            return;
        }
        Intent intent = new Intent(context, HostService.class);
        intent.setAction("com.baidu.waimai.link.action.APP_ACK");
        intent.putExtra("mid", baseModel.getMid());
        // The ack payload is built from the parsed des, the message content, the code ext1 (4 for
        // arrival or pass-through, 5 for click, as LinkMessageReceiver passes) and the channel.
        intent.putExtra("ack", WsProtocolManager.createAck(baseModel, content, ext1, MetaDataUtil.getAppChannel(context)));
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info(TAG, "ack");
    }

    public static void uploadFile(Context context) {
        Intent intent = new Intent(context, HostService.class);
        // Unlike the other actions, it carries no app id, channel or version extras.
        intent.setAction("com.baiud.waimai.link.action.UPLOADLOG");
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
