/*
 * OkHttp Dns resolver that merges addresses from HttpDNSUtil.getIPByHost with those of the system
 * resolver. The HTTP-DNS results come first, so they are tried first. Failures in either source
 * are logged and skipped rather than thrown, so the list may be empty.
 */
package com.baidu.waimai.link.net.dns;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class WMDNS implements Dns {
    private Context mContext;
    private long mCacheTime;

    public WMDNS(Context context, long cacheTime) {
        mContext = context;
        mCacheTime = cacheTime;
    }

    @Override
    public List<InetAddress> lookup(String s) {
        List<InetAddress> resultList = new ArrayList<>();
        String[] ips = HttpDNSUtil.getIPByHost(mContext, s, mCacheTime);
        if (ips != null) {
            InetAddress inetadd = null;
            for (int i=0; i<ips.length; i++) {
                try {
                    String[] ipSp = ips[i].split("\\.");
                    byte[] ip = {(byte) Integer.parseInt(ipSp[0]), (byte) Integer.parseInt(ipSp[1]), (byte) Integer.parseInt(ipSp[2]), (byte) Integer.parseInt(ipSp[3])};
                    inetadd = InetAddress.getByAddress(ip);
                    resultList.add(inetadd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The system addresses are appended even when HTTP-DNS found some, so both sets are
            // returned.
            List<InetAddress> add = Dns.SYSTEM.lookup(s);
            resultList.addAll(add);
        } catch (Exception e) {
            Log.w("WMDNS", e.getMessage());
        }
        return resultList;
    }
}
