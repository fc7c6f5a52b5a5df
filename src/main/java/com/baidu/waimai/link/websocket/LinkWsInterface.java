/*
 * Wraps one WebSocket client connection to the host and port read from app metadata. It reports
 * open, message, close, error, ping and pong events to a WsCallback and acknowledges each incoming
 * message before passing it up. The constructor builds the client but does not connect; connect(),
 * ping(), send() and close() drive it afterwards, and after close() they only log. Four
 * elapsed-realtime stamps, written from both the caller's thread and the client's callbacks
 * through atomics, let isClosed(long) and isPingTimedOut(long) judge liveness from the open flag,
 * an unanswered connect and an unanswered ping.
 */
package com.baidu.waimai.link.websocket;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.waimai.link.model.BaseModel;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.NetworkUtil;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.waimai.link.util.JSONUtil;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.MetaDataUtil;
import com.baidu.waimai.link.util.Util;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class LinkWsInterface {

    private final static String TAG = "LinkWsInterface";

    private static final String PATH_WEBSOCKET = "/websocket?";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_OS = "os";
    private static final String PARAM_OSVER = "osver";
    private static final String PARAM_MODEL = "model";
    private static final String PARAM_BRAND = "brand";
    private static final String PARAM_APPID = "appid";
    private static final String PARAM_APPVER = "appver";
    private static final String PARAM_CHANNEL = "channel";
    private static final String PARAM_NET = "net";
    private static final String PARAM_OP = "op";
    private static final String PARAM_SDKVER = "sdkver";
    /**
     * Cleared by onClose and onError; set true both once the client object is built and again in
     * onOpen.
     */
    final AtomicBoolean mIsOpen = new AtomicBoolean(false);
    /**
     * All four timestamps start at construction time, so before any connect or ping both durations
     * are measured from construction.
     */
    final AtomicLong mOpenTime = new AtomicLong(SystemClock.elapsedRealtime());
    /**
     * Not final: close() nulls it so that events arriving afterwards are not forwarded.
     */
    WsCallback mCallback;
    private final AtomicLong mConnectTime = new AtomicLong(SystemClock.elapsedRealtime());
    final AtomicLong mLastPongTime = new AtomicLong(SystemClock.elapsedRealtime());
    private final AtomicLong mLastPingTime = new AtomicLong(SystemClock.elapsedRealtime());
    private final Context mContext;
    private final int mConnectTimeout;
    private final String mAppId;
    private final String mAppVersion;
    private final String mChannel;
    private WebSocketClient mClient;

    public LinkWsInterface(Context context, String appId, String appVersion, String channel,
                           int connectTimeout, WsCallback callback) {
        mContext = context;
        mAppId = appId;
        mAppVersion = appVersion;
        mChannel = channel;
        mConnectTimeout = connectTimeout;
        mCallback = callback;
        try {
            // Reset first so that if building the URI or the client throws, mClient stays null and
            // connect, ping and send only log.
            mClient = null;
            // Uses Draft_17 framing, no extra headers, and mConnectTimeout as the library's
            // connect timeout.
            mClient = new WebSocketClient(new URI(getWsQueryString()), new Draft_17(), null, mConnectTimeout) {

                public void onOpen(ServerHandshake serverHandshake) {
                    LogUtil.info(TAG, "onOpen");
                    mIsOpen.set(true);
                    mOpenTime.set(SystemClock.elapsedRealtime());
                    if (mCallback != null) {
                        String content = "";
                        // The handshake body is passed up as it is, unless it holds a non-empty
                        // data value, which then replaces it; with no body the callback gets an
                        // empty string.
                        if (serverHandshake != null && serverHandshake.getContent() != null) {
                            content = new String(serverHandshake.getContent());
                            String data = JSONUtil.extractValue(content, "data");
                            if (!TextUtils.isEmpty(data)) {
                                content = data;
                            }
                        }
                        mCallback.onOpen(content);
                    }
                }

                public void onMessage(String message) {
                    // handler message_ack & callback to up level
                    LogUtil.info(TAG, "onMessage", 0, message, "lcs");
                    WsBaseModel model = WsBaseModel.fromJson(message);
                    // req_args is extracted from the raw text separately from the parsed model; it
                    // goes both into the ack and to the callback.
                    String strReqArgs = WsProtocolManager.getReqArgs(message);
                    String strAck = WsProtocolManager.createAck(model, strReqArgs, WsProtocolManager.ACK_TYPE_ARRIVE, "bd");
                    LogUtil.info(TAG, "onMessage createAck: ", 0, strAck, "lcs");
                    // The arrival ack (status 6, channel bd) is sent before the callback runs, so
                    // it goes out no matter what the caller does with the message.
                    send(strAck);
                    LogUtil.info(TAG, "onMessage sendAck: ", 0, strAck, "lcs");
                    // A message that does not parse into a WsBaseModel is still passed through
                    // createAck and send, but it never reaches the callback.
                    if (model != null && mCallback != null) {
                        mCallback.onMessage(model, strReqArgs);
                        LogUtil.info(TAG, "onMessage callBack: ", 0, strReqArgs, "lcs");
                    }
                }

                public void onClose(int i, String s, boolean b) {
                    mIsOpen.set(false);
                    if (mCallback != null) {
                        // The close reason is first tried as JSON; when it parses, its error
                        // message replaces the raw code and reason text. The code passed upward is
                        // always 0.
                        BaseModel model = BaseModel.fromJson(s);
                        if (model != null) {
                            mCallback.onClose(0, model.getErrorMsg(), b);
                        } else {
                            mCallback.onClose(0, "code: " + i + ", reason: " + s, b);
                        }
                    }
                }


                public void onError(Exception e) {
                    LogUtil.info(TAG, "onError", 1, e.toString(), "lcs");
                    mIsOpen.set(false);
                    if (mCallback != null) {
                        mCallback.onError(e);
                        LogUtil.info(TAG, "onError callback");
                    }
                }

                public void onWebsocketPong(WebSocket conn, Framedata f) {
                    // Keeps the library's default pong handling, then records the pong time that
                    // getPingPongInterval compares with the last ping.
                    super.onWebsocketPong(conn, f);
                    mLastPongTime.set(SystemClock.elapsedRealtime());
                    if (mCallback != null) {
                        mCallback.onPong();
                    }
                }

                public void onWebsocketPing(WebSocket conn, Framedata f) {
                    // Keeps the library's default ping handling and only adds the callback
                    // notification.
                    super.onWebsocketPing(conn, f);
                    if (mCallback != null) {
                        mCallback.onPing();
                    }
                }
            };
            // Marks the interface open as soon as the client exists, before connect(), so
            // isClosed() reports open until onClose or onError clears the flag.
            mIsOpen.set(true);
            LogUtil.info(TAG, "construct", 0, "sucess", "lcs");
        } catch (Throwable e) {
            LogUtil.info(TAG, "construct", 1, e.toString(), "lcs");
        }
    }

    private long getConnectDuration() {
        // If connect stamped 1,000 ms and onOpen 1,800 ms, this returns 800. While no open has
        // happened since the last connect, the open stamp is not later, so it returns the time
        // since connect, which keeps growing.
        long duration = mOpenTime.get() - mConnectTime.get();
        return duration > 0 ? duration : (SystemClock.elapsedRealtime() - mConnectTime.get());
    }

    private long getPingPongInterval() {
        // A ping at 5,000 and a pong at 5,200 give 200. After the next ping at 8,000 with no newer
        // pong, the difference is negative, so the result is now minus 8,000 and grows until a
        // pong arrives.
        long duration = mLastPongTime.get() - mLastPingTime.get();
        return duration > 0 ? duration : (SystemClock.elapsedRealtime() - mLastPingTime.get());
    }

    /**
     * 拼接query字符串
     */
    private String getWsQueryString() {
        StringBuffer temp = new StringBuffer();
        // Host and port come from MetaDataUtil. The path ends in ?, and NetworkUtil.getQueryUrl
        // adds the device, app and network parameters to it.
        temp.append("ws://").append(MetaDataUtil.getHost(mContext)).append(":").append(MetaDataUtil.getPort(mContext)).append(PATH_WEBSOCKET);
        String url = temp.toString();
        RequestParams params = new RequestParams();
        params.put(PARAM_CUID, Util.getCuid(mContext));
        params.put(PARAM_OS, "android");
        params.put(PARAM_OSVER, Util.getOsVersion());
        params.put(PARAM_MODEL, Util.getDeviceModel());
        params.put(PARAM_BRAND, Build.BRAND);
        params.put(PARAM_APPID, mAppId);
        params.put(PARAM_APPVER, mAppVersion);
        params.put(PARAM_CHANNEL, mChannel);
        params.put(PARAM_NET, "" + NetworkUtil.getNetworkClass(mContext));
        params.put(PARAM_OP, NetworkUtil.getNetworkOperator(mContext));
        params.put(PARAM_SDKVER, "3.1.5.0");
        return NetworkUtil.getQueryUrl(url, params);
    }

    private boolean isClosed() {
        boolean result = !mIsOpen.get();
        if (result) {
            LogUtil.info(TAG, "isClosed", 0, "false", "lcs");
        }
        return result;
    }

    private boolean isConnectTimedOut() {
        // mConnectTimeout is compared directly with a difference of elapsedRealtime values, which
        // are in milliseconds.
        boolean result = getConnectDuration() > mConnectTimeout;
        if (result) {
            LogUtil.info(TAG, "isConnectTimedOut", 0, "true", "lcs");
        }
        return result;
    }

    public boolean isClosed(long pingPongTimeout) {
        // Any one of three conditions counts as closed: the open flag is cleared, the last connect
        // has gone without an open for longer than mConnectTimeout, or the last ping has waited
        // longer than pingPongTimeout.
        return isClosed() || isConnectTimedOut() || getPingPongInterval() > pingPongTimeout;
    }

    public boolean isPingTimedOut(long pingPongTimeout) {
        // The same test as isClosed(long), plus a log line when it is true.
        boolean result = isClosed() || isConnectTimedOut() || getPingPongInterval() > pingPongTimeout;
        if (result) {
            LogUtil.info(TAG, "isPingTimedOut", 0, "true", "lcs");
        }
        return result;
    }

    public void connect() {
        if (mClient != null) {
            try {
                mClient.connect();
                // The connect stamp moves only after the previous attempt reached onOpen. Repeated
                // connects without an open keep the earliest stamp, so isConnectTimedOut measures
                // from the first unanswered attempt.
                if (mOpenTime.get() > mConnectTime.get()) {
                    mConnectTime.set(SystemClock.elapsedRealtime());
                }
                LogUtil.info(TAG, "connect", 0, "", "lcs");
            } catch (Throwable e) {
                LogUtil.info(TAG, "connect", 1, e.toString(), "lcs");
            }
        } else {
            LogUtil.info(TAG, "connect", 1, "mClient is null", "lcs");
        }
    }


    public void ping() {
        if (mClient != null && mClient.getConnection() != null) {
            try {
                // Sends an empty masked PingFrame on the current connection; when getConnection()
                // returns null, nothing is sent and only a log line is written.
                mClient.getConnection().sendFrame(new PingFrame());
                // As in connect, the ping stamp advances only after the previous ping has been
                // answered by a pong, so the interval runs from the first unanswered ping.
                if (mLastPongTime.get() > mLastPingTime.get()) {
                    mLastPingTime.set(SystemClock.elapsedRealtime());
                }
            } catch (Throwable e) {
                LogUtil.info(TAG, "ping", 1, e.toString(), "lcs");
            }
        } else {
            LogUtil.info(TAG, "ping", 1, "mClient is null", "lcs");
        }
    }

    public void send(String text) {
        if (mClient != null) {
            try {
                // Exceptions from the library are caught and logged; the text is not queued or
                // retried.
                mClient.send(text);
                LogUtil.info(TAG, "send", 0, "", "lcs");
            } catch (Throwable e) {
                LogUtil.info(TAG, "send", 1, e.toString(), "lcs");
            }
        }
    }

    public void close() {
        // Cleared before closing so that close events raised by this call are not forwarded to the
        // caller.
        mCallback = null;
        if (mClient != null) {
            try {
                mClient.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // With mClient null and never rebuilt, this instance cannot connect again; connect,
            // ping and send only log from now on.
            mClient = null;
        }
        LogUtil.info(TAG, "close");
    }

}
