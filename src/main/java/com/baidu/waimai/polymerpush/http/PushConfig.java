package com.baidu.waimai.polymerpush.http;

import java.util.List;

/**
 * 聚合推送配置（/config/pushconf 的 data）：服务端为本设备选定的推送通道，取值 "wm"、"mi"、"hw"
 */
public class PushConfig {
    public List<String> push_service;
}
