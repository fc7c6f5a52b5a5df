package com.baidu.waimai.websdk.plugin;

/**
 * 插件下载状态: 下载中(未完成或失败) / 下载完成
 */
public enum WebPluginUpdateState {
    DOWNLOADING,
    DOWNLOADED
}
