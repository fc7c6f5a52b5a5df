package com.baidu.waimai.polymerpush;

import android.content.Context;

import java.util.List;

/**
 * 聚合推送注册结果的回调，见 {@link PolymerPushMsgClient}
 */
public interface PolymerPushMsgCallback {

    /**
     * 设备在聚合推送服务端绑定成功
     *
     * @param channelId 服务端返回的 channel id
     */
    void onDeviceBind(Context context, String channelId);

    /**
     * 用户绑定成功
     */
    void onUserBind(Context context, String userId);

    /**
     * 标签设置成功
     */
    void onTagsSet(Context context, List<String> tags);
}
