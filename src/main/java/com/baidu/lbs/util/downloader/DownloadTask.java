/*
 * Downloads one URL as a Runnable, using an Apache HttpClient that asks for gzip and inflates gzip
 * replies. The response is passed to a DownloadResponseHandler built with the target file path.
 * The constructor registers the task on the default EventBus. Progress, success and failure events
 * carrying this task's identity are forwarded to the listener on the main thread, and success or
 * failure also removes the task from DownloadManager. run() wraps the request in the handler's
 * progress timer and reports a failure on any exception. stop() marks the handler interrupted,
 * aborts the request and unregisters from EventBus.
 */
package com.baidu.lbs.util.downloader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 下载任务
 *
 */
public class DownloadTask implements Runnable {
    /**
     * 8 KB, used as the client's socket buffer size.
     */
    public static final int HTTP_REQUEST_BLOCK_SIZE = 8 * 1024;
    public static ChangeQuickRedirect changeQuickRedirect;

    private AbstractHttpClient mHttpClient;
    private HttpContext mHttpContext;
    private DownloadResponseHandler mDownloadResponseHandler;
    private HttpUriRequest mHttpRequest;
    private DownloadListener mListener;
    private String mTaskIdentity;
    /**
     * Counts failed attempts. It is pre-incremented before each retryRequest call and never reset,
     * so it keeps adding up for the life of this task.
     */
    private int mExecutionCount;

    /**
     * 构建一个下载任务
     * @param url 下载地址
     * @param filePath 存储本地的文件地址
     * @param listener 下载事件监听器
     */
    public DownloadTask(final String url, final String filePath,
            final DownloadListener listener, String taskIpdentity) {
        // From here until stop() unregisters it, this task receives every download event posted to
        // the default bus.
        EventBus.getDefault().register(this);
        mListener = listener;
        mHttpRequest = new HttpGet(url);
        // The handler gets the same identity that the event methods below compare against.
        mDownloadResponseHandler = new DownloadResponseHandler(filePath, listener, taskIpdentity);
        // One synchronized context is reused for every attempt and is also the context given to
        // the retry handler.
        mHttpContext = new SyncBasicHttpContext(new BasicHttpContext());
        mHttpClient = createHttpClient();
        mTaskIdentity = taskIpdentity;
    }

    // HTTP 连接参数
    private AbstractHttpClient createHttpClient() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6786, new Class[]{}, AbstractHttpClient.class)) {
            return (AbstractHttpClient) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6786, new Class[]{}, AbstractHttpClient.class);
        }
        DefaultHttpClient client = null;
        HttpParams params = new BasicHttpParams();
        // All three timeouts are 30000 ms, or 30 s: waiting for a pooled connection, reading the
        // socket, and connecting.
        ConnManagerParams.setTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, HTTP_REQUEST_BLOCK_SIZE);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setUserAgent(params, "BaiduWaimai");
        SchemeRegistry schReg = new SchemeRegistry();
        schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // A thread-safe connection manager backs the client; http uses port 80 and https port 443
        // by default.
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schReg);
        client = new DefaultHttpClient(manager, params);
        // 支持gzip压缩
        client.addRequestInterceptor(new HttpRequestInterceptor() {

            @Override
            public void process(final HttpRequest request, final HttpContext context) {
                if (PatchProxy.isSupport(new Object[]{request, context}, this, changeQuickRedirect, false, 6781, new Class[]{HttpRequest.class, HttpContext.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{request, context}, this, changeQuickRedirect, false, 6781, new Class[]{HttpRequest.class, HttpContext.class}, void.class);
                } else if (!request.containsHeader("Accept-Encoding")) {
                    request.addHeader("Accept-Encoding", "gzip");
                }
            }
        });
        client.addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(final HttpResponse response, final HttpContext context) {
                if (PatchProxy.isSupport(new Object[]{response, context}, this, changeQuickRedirect, false, 6782, new Class[]{HttpResponse.class, HttpContext.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{response, context}, this, changeQuickRedirect, false, 6782, new Class[]{HttpResponse.class, HttpContext.class}, void.class);
                    return;
                }
                final HttpEntity entity = response.getEntity();
                // A response can have no entity, for example a 204 reply, so there is nothing to
                // unwrap.
                if (entity == null) {
                    return;
                }
                final Header encoding = entity.getContentEncoding();
                if (encoding != null) {
                    for (HeaderElement element : encoding.getElements()) {
                        // Content-Encoding elements are matched without regard to case, so "GZIP"
                        // and "gzip" both cause the entity to be wrapped.
                        if (element.getName().equalsIgnoreCase("gzip")) {
                            response.setEntity(new InflatingEntity(response.getEntity()));
                            // Stops after the first gzip match, so the entity is never wrapped
                            // twice.
                            break;
                        }
                    }
                }
            }
        });
        // Installs the retry handler that makeRequestWithRetries later reads back and consults
        // after each failed attempt.
        client.setHttpRequestRetryHandler(new DownloadRetryHandler(5));
        return client;
    }

    /**
     * 对 gzip 压缩的响应内容进行解压
     *
     */
    public static class InflatingEntity extends HttpEntityWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public InflatingEntity(final HttpEntity wrapped) {
            super(wrapped);
        }

        @Override
        public InputStream getContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6783, new Class[0], InputStream.class)) {
                return (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6783, new Class[0], InputStream.class);
            }
            try {
                // Each call opens a new GZIPInputStream over the wrapped content. Its constructor
                // reads the gzip header at once, so a body that is not gzip fails here with an
                // IOException.
                return new GZIPInputStream(wrappedEntity.getContent());
            } catch (IOException e) {
                // rethrow never returns. The throw keyword only satisfies the compiler, and the
                // IOException leaves getContent without being declared.
                throw rethrow(e); // 抛出构造器异常
            }
        }

        // 不声明受检异常而直接抛出
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the checked exception is thrown as-is without
            // a ClassCastException.
            throw (T) thrown;
        }

    }

    // 执行连接重试
    private void makeRequestWithRetries() throws IOException {
        // Each pass sends the request and hands the response to the handler, leaving the loop on
        // the first pass that finishes. An IOException from the handler also counts as a failed
        // attempt and resends the whole request.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6787, new Class[0], void.class)) {
            boolean callFinshed = true;
            HttpRequestRetryHandler retryHandler = mHttpClient.getHttpRequestRetryHandler();
            for (;;) {
                try {
                    HttpResponse response = mHttpClient.execute(mHttpRequest, mHttpContext);
                    // 处理响应数据
                    mDownloadResponseHandler.handleResponseData(response);
                    break;
                } catch (IOException ex) {
                    callFinshed = retryHandler.retryRequest(ex, ++mExecutionCount, mHttpContext);
                    if (!callFinshed) {
                        // Once the retry handler refuses, the last IOException goes up to run(),
                        // which reports the failure.
                        throw ex;
                    }
                } catch (NullPointerException ex) {
                    // Wraps the NPE so the same retry rule applies. There is no separator, so a
                    // null message gives "NPE in HttpClientnull".
                    IOException ioException = new IOException("NPE in HttpClient" + ex.getMessage());
                    callFinshed = retryHandler.retryRequest(ioException, ++mExecutionCount, mHttpContext);
                    if (!callFinshed) {
                        throw ioException;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6787, new Class[0], void.class);
        }
    }

    /**
     * 处理下载失败消息
     * @param event
     */
    public void onEventMainThread(final DownloadFailureEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6789, new Class[]{DownloadFailureEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 6789, new Class[]{DownloadFailureEvent.class}, void.class);
            return;
        }
        // Every registered task receives every event, so only events whose identity equals this
        // task's identity are handled.
        if (mTaskIdentity != null && mTaskIdentity.equals(event.getTaskIdentity())) {
            // The listener is told before the task is removed from DownloadManager.
            mListener.onFailure(event.getFailureReason());
            DownloadManager.getInstance().removeDownloadTaskByIdentity(mTaskIdentity);
        }
    }

    /**
     * 处理进度消息
     * @param event
     */
    public void onEventMainThread(final DownloadProgressEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6790, new Class[]{DownloadProgressEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 6790, new Class[]{DownloadProgressEvent.class}, void.class);
            return;
        }
        // Progress only reaches the listener; unlike success and failure, it leaves the task
        // registered with the manager.
        if (mTaskIdentity != null && mTaskIdentity.equals(event.getTaskIdentity())) {
            mListener.onProgress(event.getProgress());
        }
    }

    /**
     * 处理成功消息
     * @param event
     */
    public void onEventMainThread(final DownloadSuccessEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6788, new Class[]{DownloadSuccessEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 6788, new Class[]{DownloadSuccessEvent.class}, void.class);
            return;
        }
        if (mTaskIdentity != null && mTaskIdentity.equals(event.getTaskIdentity())) {
            // The listener hears of success first, then the task is removed from the manager by
            // its identity.
            mListener.onSuccess();
            DownloadManager.getInstance().removeDownloadTaskByIdentity(mTaskIdentity);
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6784, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6784, new Class[0], void.class);
            return;
        }
        try {
            // The timer is started before the first attempt and stopped on both the normal and the
            // failing path, so it is never left running after run() returns.
            mDownloadResponseHandler.startProgressTimer();
            // 开始下载
            makeRequestWithRetries();
            mDownloadResponseHandler.stopProgressTimer();
        } catch (Exception e) {
            mDownloadResponseHandler.stopProgressTimer();
            // Any exception reaching here is reported through the handler, including an
            // IOException left after retries and any runtime exception.
            mDownloadResponseHandler.onFailure(0);
            e.printStackTrace();
        }
    }

    public void stop() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6785, new Class[0], void.class)) {
            try {
                // The interrupted flag is set before the request is aborted. If either call
                // throws, the empty catch below swallows it.
                mDownloadResponseHandler.setInterrupted(true);
                mHttpRequest.abort();
            } catch (Exception e) {
            }
            // Sits outside the try, so the task is always unregistered from the bus even when
            // interrupting or aborting fails.
            EventBus.getDefault().unregister(this);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6785, new Class[0], void.class);
        }
    }


}
