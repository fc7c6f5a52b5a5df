/*
 * WMOkHttpClient whose sendRequest overloads rewrite the target URL before sending. The URL is
 * copied into one StringBuilder and passed through every registered UrlRedirector in the order
 * they were added. The resulting string goes to the matching superclass overload with all other
 * arguments unchanged, and with no redirectors the URL is sent as given. Redirectors only affect
 * requests sent after they are added. Each method guarded by PatchProxy returns a registered
 * patch's result instead when one applies.
 */
package com.baidu.lbs.net.redirectwmclient;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.WMOkHttpClient;
import com.baidu.lbs.comwmlib.net.callback.UIProgressRequestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class RedirectWMHttpClient extends WMOkHttpClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Redirectors in application order. Duplicates are kept, so one added twice runs twice.
     */
    private List<UrlRedirector> redirectors = new ArrayList();

    /**
     * Passes a null OkHttpClient.Builder; the constructor chain then fills in isDebug true and
     * discardLogAgedInSecs 600.
     */
    public RedirectWMHttpClient(Context context) {
        this(context, null);
    }

    /**
     * Defaults isDebug to true.
     */
    public RedirectWMHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder) {
        this(context, okHttpClientBuilder, true);
    }

    /**
     * Defaults discardLogAgedInSecs to 600.
     */
    public RedirectWMHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder, boolean isDebug) {
        this(context, okHttpClientBuilder, isDebug, 600);
    }

    /**
     * The only constructor that reaches WMOkHttpClient; redirectors stays empty until
     * addRedirector is called.
     */
    public RedirectWMHttpClient(Context context, OkHttpClient.Builder okHttpClientBuilder, boolean isDebug, long discardLogAgedInSecs) {
        super(context, okHttpClientBuilder, isDebug, discardLogAgedInSecs);
    }

    /**
     * Every redirector receives the same builder, so a later one sees earlier edits. Return values
     * are discarded, so a redirector that builds and returns a new StringBuilder changes nothing.
     * Example: for "/p", a redirector calling insert(0, "/mock") yields "/mock/p".
     */
    private String redirectUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 5788, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 5788, new Class[]{String.class}, String.class);
        }
        StringBuilder builder = new StringBuilder(url);
        for (UrlRedirector redirector : this.redirectors) {
            redirector.redirect(builder);
        }
        return builder.toString();
    }

    /**
     * Appends only and offers no removal, so a redirector stays active for every later request on
     * this client.
     */
    public void addRedirector(UrlRedirector redirector) {
        if (PatchProxy.isSupport(new Object[]{redirector}, this, changeQuickRedirect, false, 5787, new Class[]{UrlRedirector.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{redirector}, this, changeQuickRedirect, false, 5787, new Class[]{UrlRedirector.class}, Void.TYPE);
        } else {
            this.redirectors.add(redirector);
        }
    }

    /**
     * Overload without a method or security flag, not marked as an override. It also hands the
     * redirected URL to the superclass.
     */
    public Call sendRequest(String url, RequestParams jsonRequestParams, RequestParams urlRequestParams, Callback callback) {
        return PatchProxy.isSupport(new Object[]{url, jsonRequestParams, urlRequestParams, callback}, this, changeQuickRedirect, false, 5789, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{url, jsonRequestParams, urlRequestParams, callback}, this, changeQuickRedirect, false, 5789, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class}, Call.class) : super.sendRequest(redirectUrl(url), jsonRequestParams, urlRequestParams, callback);
    }

    /**
     * Redirects the URL, then forwards method and isSecurity. The boolean becomes a Byte of 1 or 0
     * only in the PatchProxy argument list.
     */
    @Override // com.baidu.lbs.comwmlib.net.WMOkHttpClient
    public Call sendRequest(String url, RequestParams jsonRequestParams, RequestParams urlRequestParams, Callback callback, String method, boolean isSecurity) {
        return PatchProxy.isSupport(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5790, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5790, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE}, Call.class) : super.sendRequest(redirectUrl(url), jsonRequestParams, urlRequestParams, callback, method, isSecurity);
    }

    /**
     * Same as above, additionally forwarding cacheControl.
     */
    @Override // com.baidu.lbs.comwmlib.net.WMOkHttpClient
    public Call sendRequest(String url, RequestParams jsonRequestParams, RequestParams urlRequestParams, Callback callback, String method, boolean isSecurity, CacheControl cacheControl) {
        return PatchProxy.isSupport(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0), cacheControl}, this, changeQuickRedirect, false, 5791, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE, CacheControl.class}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0), cacheControl}, this, changeQuickRedirect, false, 5791, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE, CacheControl.class}, Call.class) : super.sendRequest(redirectUrl(url), jsonRequestParams, urlRequestParams, callback, method, isSecurity, cacheControl);
    }

    /**
     * Same as above, additionally forwarding the UIProgressRequestListener.
     */
    @Override // com.baidu.lbs.comwmlib.net.WMOkHttpClient
    public Call sendRequest(String url, RequestParams jsonRequestParams, RequestParams urlRequestParams, Callback callback, String method, boolean isSecurity, UIProgressRequestListener uiProgressRequestListener) {
        return PatchProxy.isSupport(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0), uiProgressRequestListener}, this, changeQuickRedirect, false, 5792, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE, UIProgressRequestListener.class}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{url, jsonRequestParams, urlRequestParams, callback, method, new Byte(isSecurity ? (byte) 1 : 0), uiProgressRequestListener}, this, changeQuickRedirect, false, 5792, new Class[]{String.class, RequestParams.class, RequestParams.class, Callback.class, String.class, Boolean.TYPE, UIProgressRequestListener.class}, Call.class) : super.sendRequest(redirectUrl(url), jsonRequestParams, urlRequestParams, callback, method, isSecurity, uiProgressRequestListener);
    }
}
