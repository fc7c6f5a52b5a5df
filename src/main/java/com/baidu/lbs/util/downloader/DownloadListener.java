package com.baidu.lbs.util.downloader;

/**
 * provide an interface for downloader callers. 
 * When the downloading is stopped or complete will notify the caller by using this interface.
 *
 */
public interface DownloadListener {

    /**
     * Codes passed to onFailure. ERROR_UNKNOWN equals the int default, 0.
     */
    int ERROR_UNKNOWN = 0;
    int ERROR_NETWORK = 1;
    int ERROR_DISK = 2;

    public void onFailure(int errorNo);
    public void onProgress(long progress);
    public void onSuccess();


}
