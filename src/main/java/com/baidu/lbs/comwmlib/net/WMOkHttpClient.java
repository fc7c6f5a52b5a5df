/*
 * Builds OkHttp requests from RequestParams and sends them asynchronously through one client.
 * Every sendRequest overload goes through buildRequest, which puts the URL params into the query
 * and picks GET, form POST or multipart POST from the body params. It then goes through
 * sendRequestBody, which tags, logs and enqueues the call. cancelCall matches on that tag. A
 * progress listener wraps the body so that upload progress reaches the main thread.
 */
package com.baidu.lbs.comwmlib.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.lbs.comwmlib.net.callback.UIProgressRequestListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Sends requests through one OkHttpClient. The first params go into the URL's query, the second
 * into the body: no body params make a GET, plain params a form POST, params with files a
 * multipart POST. The tag names the request, so it can be cancelled by that name.
 */
public class WMOkHttpClient {
    private static final String TAG = "WMOkHttpClient";

    protected final Context mContext;
    protected final OkHttpClient mOkHttpClient;
    protected final boolean isDebug;
    /**
     * How long, in seconds, the callers want debug log lines kept; the log here is Logcat, which
     * keeps its own.
     */
    protected final long discardLogAgedInSecs;

    public WMOkHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder) {
        this(context, okHttpClientBuilder, true);
    }

    public WMOkHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder, boolean isDebug) {
        this(context, okHttpClientBuilder, isDebug, 600);
    }

    public WMOkHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder, boolean isDebug, long discardLogAgedInSecs) {
        this.mContext = context;
        // Without a builder the client uses OkHttp's defaults.
        this.mOkHttpClient = (okHttpClientBuilder != null ? okHttpClientBuilder : new OkHttpClient.Builder()).build();
        this.isDebug = isDebug;
        this.discardLogAgedInSecs = discardLogAgedInSecs;
    }

    public Call sendRequest(String url, RequestParams urlRequestParams, RequestParams bodyRequestParams, Callback callback) {
        // No tag is set here, so cancelCall cannot reach this call; only cancelAll can.
        return sendRequest(url, urlRequestParams, bodyRequestParams, callback, null, false);
    }

    public Call sendRequest(String url, RequestParams urlRequestParams, RequestParams bodyRequestParams, Callback callback, String method, boolean isSecurity) {
        return sendRequest(url, urlRequestParams, bodyRequestParams, callback, method, isSecurity, (CacheControl) null);
    }

    public Call sendRequest(String url, RequestParams urlRequestParams, RequestParams bodyRequestParams, Callback callback, String method, boolean isSecurity, CacheControl cacheControl) {
        // No progress listener here; the cache control, when given, is set on the builder before
        // sending.
        Request.Builder builder = buildRequest(url, urlRequestParams, bodyRequestParams, null);
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        return sendRequestBody(builder, callback, method, isSecurity);
    }

    public Call sendRequest(String url, RequestParams urlRequestParams, RequestParams bodyRequestParams, Callback callback, String method, boolean isSecurity, UIProgressRequestListener uiProgressRequestListener) {
        return sendRequestBody(buildRequest(url, urlRequestParams, bodyRequestParams, uiProgressRequestListener), callback, method, isSecurity);
    }

    /**
     * Sends a request the caller built. With isSecurity the debug log leaves out the body.
     */
    public Call sendRequestBody(Request.Builder builder, Callback callback, String method, boolean isSecurity) {
        if (method != null) {
            // The tag is what cancelCall compares against with equals.
            builder.tag(method);
        }
        Request request = builder.build();
        if (isDebug) {
            Log.d(TAG, request.method() + " " + request.url() + (isSecurity ? "" : bodyForLog(request.body())));
        }
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; OkHttp runs the call on its own threads and calls back there,
        // not on the main thread.
        call.enqueue(callback);
        return call;
    }

    /**
     * Cancels the queued and running requests sent under this tag.
     */
    public void cancelCall(String method) {
        if (method == null) {
            return;
        }
        // Both lists are scanned because a call sits in the queued list until the dispatcher
        // starts it, and then in the running one.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (method.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (method.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }

    public static String buildUrl(String url, RequestParams urlRequestParams) {
        // With no URL params the URL comes back unchanged.
        if (urlRequestParams == null || urlRequestParams.getUrlParams().isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.indexOf('?') < 0) {
            sb.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            sb.append('&');
        }
        sb.append(urlRequestParams.getParamString());
        return sb.toString();
    }

    protected Request.Builder buildRequest(String url, RequestParams urlRequestParams, RequestParams bodyRequestParams, UIProgressRequestListener listener) {
        Request.Builder builder = new Request.Builder().url(buildUrl(url, urlRequestParams));
        if (bodyRequestParams == null) {
            // Only null body params make a GET; non-null but empty ones still make a POST with an
            // empty form.
            return builder.get();
        }
        RequestBody body;
        if (bodyRequestParams.hasFiles()) {
            // Any file makes the whole body multipart, with the string params as plain form fields
            // ahead of the files.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : bodyRequestParams.getUrlParams().entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : bodyRequestParams.getFileParams().entrySet()) {
                File file = entry.getValue();
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : bodyRequestParams.getUrlParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        if (listener != null) {
            // Wrapping comes last so the listener counts the bytes of the finished multipart or
            // form body.
            body = new ProgressRequestBody(body, listener);
        }
        return builder.post(body);
    }

    private static String bodyForLog(RequestBody body) {
        if (body instanceof ProgressRequestBody) {
            // Unwraps the progress body so that logging posts no progress reports for bytes that
            // were never sent.
            body = ((ProgressRequestBody) body).delegate;
        }
        if (body == null || body instanceof MultipartBody) {
            // Multipart bodies are left out, so logging never writes file contents into memory.
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // A form body writes its URL-encoded pairs, e.g. " a=1&b=2".
            return " " + buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Reports the bytes written so far to the listener on the main thread.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UIProgressRequestListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        ProgressRequestBody(RequestBody delegate, UIProgressRequestListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // This is -1 when the length is unknown, and done then stays false on every report.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                // A new counter for each writeTo, so a body written again, as on a retry, counts
                // from zero.
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // A final copy for the Runnable, since written goes on growing before the
                    // Runnable runs.
                    final long now = written;
                    // Reports arrive in order on the main thread, after the bytes were written; a
                    // 10,000-byte body written in chunks of 8192 and 1808 reports (8192, 10000,
                    // false) then (10000, 10000, true).
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIRequestProgress(now, total, total >= 0 && now >= total);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Without this flush the last bytes stay in the buffer, never reach the counting sink,
            // and the report with done true is never sent.
            buffered.flush();
        }
    }
}
