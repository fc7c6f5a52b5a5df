/*
 * Builds the acknowledgement text sent back for each incoming WebSocket message, and pulls nested
 * fields out of raw message JSON. createAck copies the incoming message's identifiers into a new
 * WsBaseModel with the acknowledge request type and version 1.0. Its JSON data body holds the ack
 * status, the channel and, for app-type messages, the ext value found under req_args.apns.
 * getReqArgs and getExt do these lookups through JSONUtil, so the ack path reads req_args from the
 * raw message and then ext from inside it.
 */
package com.baidu.waimai.link.websocket;

import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ws协议管理器
 */
public final class WsProtocolManager {
    public static final String REQ_TYPE_REQUEST = "1";
    public static final String REQ_TYPE_RESPONSE = "2";
    public static final String REQ_TYPE_PUSH = "3";
    public static final String REQ_TYPE_ACKNOWLEDGE = "4";

    public static final String MSG_TYPE_CONF = "1";
    public static final String MSG_TYPE_APP = "2";

    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_STATUS = "status";
    private static final String KEY_APNS = "apns";
    private static final String KEY_EXT = "ext";
    private static final String KEY_REQ_ARGS = "req_args";

    public static final int ACK_TYPE_APP_ARRIVE = 4;
    public static final int ACK_TYPE_APP_OPEN = 5;
    public static final int ACK_TYPE_ARRIVE = 6;

    private static final String VERSION = "1.0";
    public static final String Req_ID = "3";

    /**
     * @param ackType ackType ACK_TYPE_ARRIVE(端上收到消息, ack=6)
     *                ACK_TYPE_APP_ARRIVE(应用收到消息,ack=4)
     *                ACK_TYPE_APP_OPEN(用户打开消息,ack=5)
     * @param channel "bd"
     */
    public static String createAck(WsBaseModel model, String req_args, int ackType, String channel) {
        String str = "";
        if (model == null) {
            // A null model yields an empty string rather than a partial ack.
            return str;
        }

        JSONObject dataObject = new JSONObject();
        // Only app messages (message type 2) carry ext; config messages get only status and
        // channel.
        if (MSG_TYPE_APP.equals(model.getMessageType())) {
            try {
                // Each put has its own try, so one JSONException does not stop the remaining
                // fields from being added.
                dataObject.put(KEY_EXT, getExt(req_args));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // ackType is stored under status, for example 6 for ACK_TYPE_ARRIVE as passed by
            // LinkWsInterface.onMessage.
            dataObject.put(KEY_STATUS, ackType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (channel != null) {
            try {
                dataObject.put(KEY_CHANNEL, channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Request id, app id, mid, message type and message id are copied from the incoming
        // message, tying the ack to the message it answers; only the version, the request type and
        // the data are new.
        WsBaseModel ackModel = new WsBaseModel(VERSION, REQ_TYPE_ACKNOWLEDGE, model.getReqId(), model.getAppId(), model.getMid(),
                model.getMessageType(), model.getMessageId(), dataObject.toString());

        str = ackModel.toString();
        return str;
    }

    public static String getReqArgs(String message) {
        // 获取 req_args 字段的值
        return JSONUtil.extractValue(message, KEY_REQ_ARGS);
    }

    /**
     * 获取apns中的ext对应的值
     */
    public static String getExt(String reqArgs) {
        // 获取 apns 中的 ext 对应的值
        String apns = JSONUtil.extractValue(reqArgs, KEY_APNS);
        // Two-step lookup: first the apns value inside req_args, then ext inside that value.
        return JSONUtil.extractValue(apns, KEY_EXT);
    }
}
