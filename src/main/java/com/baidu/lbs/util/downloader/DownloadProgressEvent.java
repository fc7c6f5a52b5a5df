/*
 * Carries a download's progress value as an event whose value is read back through getProgress.
 */
package com.baidu.lbs.util.downloader;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 下载进度消息
 *
 */
public class DownloadProgressEvent extends DownloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mProgress;

    /**
     * Package-private, so only classes in this package can create the event.
     */
    DownloadProgressEvent() {
    }

    /**
     * 获取下载进度
     * @return 进度百分比
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置下载进度
     * @param progress 进度百分比
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }

}
