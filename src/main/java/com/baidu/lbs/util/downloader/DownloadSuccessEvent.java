package com.baidu.lbs.util.downloader;

/**
 * 下载成功消息
 */
public class DownloadSuccessEvent extends DownloadEvent {

    /**
     * Package-private, so only this package creates success events.
     */
    DownloadSuccessEvent() {
    }
}
