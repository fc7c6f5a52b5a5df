/*
 * Represents a message envelope with string fields for version, request type and id, app id,
 * message type and id, mid, response text and notification flags, converted to and from JSON
 * through GsonConverter. Instances are built with the eight-argument constructor or read with
 * fromJson, and only the getters expose the fields.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

public class WsBaseModel {

    private String ver;
    private String req_type;
    private String req_id;
    private String appid;
    private String msg_type;
    private String msg_id;
    private String mid;
    private String response;
    private String notify_effect;
    private String notify_foreground;
    private String is_notice;
    private String intent_uri;

    public WsBaseModel() {

    }

    /**
     * Sets eight of the twelve fields; notify_effect, notify_foreground, is_notice and intent_uri
     * have no setter and stay null on instances built here. The argument order puts mid before
     * messageType and messageId, which differs from the field order, so callers must pass them in
     * this order.
     */
    public WsBaseModel(String ver, String reqType, String reqId, String appid, String mid, String messageType,
            String messageId, String resp) {
        req_type = reqType;
        req_id = reqId;
        this.ver = ver;
        this.appid = appid;
        this.mid = mid;
        msg_type = messageType;
        msg_id = messageId;
        response = resp;
    }

    public String getAppId() {
        return appid;
    }

    public String getIntentUri() {
        return intent_uri;
    }

    /**
     * The flags are kept as strings, so callers compare text rather than booleans.
     */
    public String getIsNotice() {
        return is_notice;
    }

    public String getMessageId() {
        return msg_id;
    }

    public String getMessageType() {
        return msg_type;
    }

    public String getMid() {
        return mid;
    }

    public String getNotifyEffect() {
        return notify_effect;
    }

    public String getNotifyForeground() {
        return notify_foreground;
    }

    public String getReqId() {
        return req_id;
    }

    public String getReqType() {
        return req_type;
    }

    public String getResponse() {
        return response;
    }

    public String getVer() {
        return ver;
    }

    public static WsBaseModel fromJson(String json) {
        GsonConverter<WsBaseModel> converter = new GsonConverter<WsBaseModel>();
        return converter.from(json, WsBaseModel.class);
    }

    @Override
    public String toString() {
        GsonConverter<WsBaseModel> converter = new GsonConverter<WsBaseModel>();
        return converter.to(this);
    }
}
