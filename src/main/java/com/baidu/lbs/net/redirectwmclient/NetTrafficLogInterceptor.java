/*
 * OkHttp interceptor that records one traffic entry per call after the rest of the chain returns.
 * It measures the buffered response body and builds a NetTraffic protobuf message with the shop
 * id, server socket address, URL, network type, request and response lengths, and a timestamp. The
 * message is encoded length-delimited and the bytes go to NetworkTrafficCacheManager. The response
 * itself is returned to the caller.
 */
package com.baidu.lbs.net.redirectwmclient;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.lbs.services.offstat.networktrafficproto.NetworkTrafficCacheManager;
import com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf.NetTrafficProto;
import com.google.protobuf.GeneratedMessageV3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

public class NetTrafficLogInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, 5785, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, 5785, new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        // Stays -1 when buffering throws, which keeps a failed measurement apart from an empty
        // body.
        long rspBodyLength = -1;
        try {
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE makes okio pull the whole body into the source buffer
            // without consuming it. The caller can still read the body, and buffer().size() is its
            // full length, but the entire response is held in memory.
            source.request(Long.MAX_VALUE);
            rspBodyLength = source.buffer().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request length is 0 without a body and otherwise contentLength(), which OkHttp
        // reports as -1 when unknown. The timestamp is the decimal string of
        // System.currentTimeMillis().
        byte[] bytes = encode(NetTrafficProto.NetTraffic.newBuilder().setShopid(LoginManager.getInstance().getShopId()).setIp(chain.connection().route().socketAddress().toString()).setUrl(request.url() == null ? "" : request.url().url().toString()).setNetwork(NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase().toLowerCase()).setReqlen(request.body() == null ? 0 : request.body().contentLength()).setRsplen(response.body() == null ? 0 : rspBodyLength).setTimestamp(System.currentTimeMillis() + "").build());
        NetworkTrafficCacheManager.getInstance().putStat(bytes);
        return response;
    }

    /**
     * Serializes with writeDelimitedTo, so the bytes begin with the message's varint length and
     * several records can be concatenated and read back one by one. Returns null if writing throws
     * an Exception; any other Throwable is rethrown after the stream is closed.
     */
    public static byte[] encode(GeneratedMessageV3 o) {
        if (PatchProxy.isSupport(new Object[]{o}, null, changeQuickRedirect, true, 5786, new Class[]{GeneratedMessageV3.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{o}, null, changeQuickRedirect, true, 5786, new Class[]{GeneratedMessageV3.class}, byte[].class);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            o.writeDelimitedTo(stream);
            bytes = stream.toByteArray();
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                stream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        } catch (Throwable throwable) {
            try {
                stream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            throw throwable;
        }
        return bytes;
    }
}
