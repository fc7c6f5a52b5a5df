/*
 * Forces the Cache-Control header of every response passing through an OkHttp chain to public,
 * with a max-age equal to the seconds given to the constructor.
 */
package com.baidu.lbs.comwmlib.net.dns;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description: 拦截器，设置header中cache control信息
 */
public class CacheInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long mCacheTime = 60; // 默认60秒

    public CacheInterceptor(long time) {
        mCacheTime = time;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, 395, new Class[]{Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, 395, new Class[]{Chain.class}, Response.class);
        }
        // The header is set on the response after proceed returns, replacing any value the server
        // sent. For example, with a time of 300 the header reads public, max-age=300.
        return chain.proceed(chain.request())
                .newBuilder()
                .header("Cache-Control", "public, max-age=" + mCacheTime)
                .build();
    }

}
