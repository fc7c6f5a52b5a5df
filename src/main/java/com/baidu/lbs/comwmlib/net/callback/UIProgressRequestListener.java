package com.baidu.lbs.comwmlib.net.callback;

/**
 * Upload progress of a request body, reported on the main thread.
 */
public interface UIProgressRequestListener {

    /**
     * @param bytesWritten  已写出的字节数
     * @param contentLength 请求体总长度，未知时为 -1
     * @param done          是否已写完
     */
    void onUIRequestProgress(long bytesWritten, long contentLength, boolean done);
}
