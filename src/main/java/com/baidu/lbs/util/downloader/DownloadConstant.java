/*
 * Fixed settings for the downloader: HTTP header name and values, timeouts in milliseconds,
 * connection and retry limits, message codes, thread-pool sizes and buffer sizes.
 */
package com.baidu.lbs.util.downloader;

public class DownloadConstant {

    public final static String ENCODING_GZIP = "gzip";
    public final static String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

    public final static String USER_AGENT = "BaiduWaimai";
    
    /**
     * 10 * 1000 ms is 10 seconds; DEFAULT_TIMEOUT below is 30 seconds.
     */
    public final static int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;
    public final static int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

    public final static int DEFAULT_TIMEOUT = 30 * 1000;

    public final static int DEFAULT_MAX_CONNECTIONS = 10;
    public final static int DEFAULT_MAX_RETRIES = 5;

    /**
     * Message codes 0, 1 and 2 for progress, failure and success; they must stay distinct to be
     * told apart.
     */
    public final static int   MSG_PROGRESS       = 0;
    public final static int 	MSG_FAILURE		 = 1;
    public final static int	MSG_SUCCESS      = 2;

    public final static int	DEFAULT_CORE_POOL_SIZE  = 5;
    public final static int DEFAULT_MAXIMUM_POOL_SIZE = 10;
    public final static int DEFAULT_KEEP_ALIVETIME = 0;

    public final static int READ_BUFFER_SIZE = 4096;
}
