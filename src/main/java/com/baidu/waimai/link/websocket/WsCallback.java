package com.baidu.waimai.link.websocket;

import com.baidu.waimai.link.model.WsBaseModel;

/**
 * 长连接事件回调，见 {@link LinkWsInterface}
 */
public interface WsCallback {

    /**
     * 连接建立
     *
     * @param settings 握手响应中的 data（配置），没有时为握手响应内容
     */
    void onOpen(String settings);

    /**
     * 收到消息
     *
     * @param baseModel 消息头
     * @param reqArgs 消息的 req_args
     */
    void onMessage(WsBaseModel baseModel, String reqArgs);

    void onPing();

    void onPong();

    void onClose(int code, String reason, boolean remote);

    void onError(Exception e);
}
