/*
 * Acts as the retry policy for an Apache HttpClient. The client calls retryRequest after an I/O
 * failure, and the sleep runs on the client's own thread before the retry happens.
 */
package com.baidu.lbs.util.downloader;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 下载重试策略：最多重试 maxRetries 次，每次间隔 1.5 秒；域名解析失败或请求被中断时不重试。
 */
public class DownloadRetryHandler implements HttpRequestRetryHandler {
    private static final int RETRY_SLEEP_TIME_MILLIS = 1500;
    private final int maxRetries;

    public DownloadRetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // executionCount counts the attempts made so far: with maxRetries 3, failures on attempts
        // 1 to 3 are retried and the fourth is not.
        if (executionCount > maxRetries) {
            return false;
        }
        if (exception instanceof UnknownHostException || exception instanceof InterruptedIOException) {
            return false;
        }
        SystemClock.sleep(RETRY_SLEEP_TIME_MILLIS);
        return true;
    }
}
