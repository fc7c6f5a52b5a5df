/*
 * Read-only holder: nothing in this class assigns channel_id, so getChannelId returns null until
 * the field is filled from outside.
 */
package com.baidu.waimai.link.model;

/**
 * 设备绑定接口返回的数据：服务端为本设备分配的 channel_id
 */
public class ChannelModel {
    private String channel_id;

    public String getChannelId() {
        return channel_id;
    }
}
