package com.baidu.lbs.services.socket;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.kenan.nettyforandroid.NettyClient;

/**
 * Holds the app's one long-connection (netty) client. NoticeManager opens and closes it as the
 * server's pconnect switch says; logout closes it. The connection goes to the shop back end's CRM
 * host (the port in the domain, else the protocol's default port).
 */
public class NettyManager {

    private static NettyManager mInstance;

    private NettyClient mNettyClient;

    private NettyManager() {
    }

    public static synchronized NettyManager getInstance() {
        if (mInstance == null) {
            mInstance = new NettyManager();
        }
        return mInstance;
    }

    /**
     * Created on first use, for the CRM host current at that time.
     */
    public synchronized NettyClient getNettyClient() {
        if (mNettyClient == null) {
            Uri uri = Uri.parse(PlatformEnvironmentManager.getInstance().getCRMEnv());
            String host = TextUtils.isEmpty(uri.getHost()) ? "127.0.0.1" : uri.getHost();
            int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            mNettyClient = new NettyClient(host, port);
        }
        return mNettyClient;
    }

    /**
     * Closes the connection if a client exists; the next getNettyClient reuses it.
     */
    public synchronized void close() {
        if (mNettyClient != null) {
            mNettyClient.close();
        }
    }
}
