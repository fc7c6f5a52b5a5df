/*
 * Keeps a cache from host name to a list of IPs fetched over HTTP from a DNS endpoint, and
 * refreshes that cache in the background. getIpAllByName returns whatever is cached for the host
 * at that moment. When the entry is missing or empty, or its first entry is older than the
 * timeout, it starts an asynchronous GET, and the success callback of that GET replaces the map
 * entry. The first lookup for a new host therefore returns null, and only later calls see the
 * answer. The single instance from getInstance owns both the map and its HTTP client.
 */
package com.baidu.lbs.comwmlib.dns;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class BaiduDnsManager {

    private static BaiduDnsManager mInstance = null;
    /**
     * Maps each host to the IPs parsed from its latest successful response. This map is written
     * only in the success callback of updateHostIp.
     */
    HashMap<String, ArrayList<IpModel>> mHostIpMap = new HashMap<String, ArrayList<IpModel>>();
    AsyncHttpClient mHttpClient = new AsyncHttpClient();
    /**
     * The host name is appended to this base as it is, with no encoding.
     */
    private static String BAIDU_HTTPDNS_SERVER = "http://180.76.76.112/?dn=";
    /**
     * The cache lifetime in milliseconds: 60 * 60 * 1000 = 3,600,000, which is one hour.
     */
    private long TIME_OUT = 60 * 60 * 1000;

    /** HTTP DNS 服务地址(其后接要解析的域名), 运行与测试中由 backend.Backends 指向本机 */
    public static void setBaiduHttpDnsServer(String server) {
        BAIDU_HTTPDNS_SERVER = server;
    }

    private BaiduDnsManager() {
        mHttpClient.removeAllHeaders();
        // With zero retries and a 10,000 ms timeout, a failed lookup is not repeated until a later
        // read finds the entry still missing or stale.
        mHttpClient.setMaxRetriesAndTimeout(0, 10 * 1000);
    }

    public static BaiduDnsManager getInstance() {
        if (mInstance == null) {
            mInstance = new BaiduDnsManager();
        }
        return mInstance;
    }

    final boolean isIp(String s) {
        boolean isIp = false;
        if (TextUtils.isEmpty(s)) {
            return isIp;
        }
        Pattern pattern = Pattern.compile("([0-9]{1,3}\\.){3}([0-9]{1,3})");
        Matcher m = pattern.matcher(s);

        return m.matches();
    }

    private boolean isIpModelExpired(IpModel model) {
        if (model == null) {
            return true;
        }
        long nowTime = System.currentTimeMillis();
        // A model is expired only when strictly more than TIME_OUT ms have passed since its set
        // time. A null model also counts as expired.
        if (nowTime - model.getSetTime() > TIME_OUT) {
            return true;
        }
        return false;
    }

    private void updateHostIp(final String host) {

        // This call returns at once, and the map changes later when the response arrives. A
        // failure leaves any older entry in place.
        mHttpClient.get(null, BAIDU_HTTPDNS_SERVER + host, null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString != null && responseString.length() > 0) {
                    String ips[] = responseString.split(" ");
                    if (ips != null && ips.length > 0) {
                        ArrayList<IpModel> _ips = new ArrayList<IpModel>();
                        for (int i = 0; i < ips.length; i++) {
                            if (ips[i] == null || !isIp(ips[i])) {
                                continue;
                            }
                            IpModel model = new IpModel(ips[i], System.currentTimeMillis());
                            _ips.add(model);
                        }
                        // The entry is replaced even when no token was valid, which stores an
                        // empty list. getIpAllByName treats an empty list like a missing one.
                        mHostIpMap.put(host, _ips);
                    }
                }
            }
        });
    }

    /**
     * Freshness is judged only by the first entry's time. All entries from one response are
     * stamped within the same loop.
     */
    public List<IpModel> getIpAllByName(String host) {
        List<IpModel> ipList = mHostIpMap.get(host);
        if (ipList == null || ipList.size() == 0) {
            updateHostIp(host);
        } else {
            IpModel model = ipList.get(0);
            if (isIpModelExpired(model)) {
                updateHostIp(host);
            }
        }
        // This returns the map's own list, which may be null or stale. The refresh started above
        // does not change what this call returns.
        return ipList;
    }

    /**
     * Returns the first IP, or null. It also triggers a refresh through getIpAllByName.
     */
    public IpModel getIpByName(String host) {
        List<IpModel> ipList = getIpAllByName(host);
        if (ipList != null && ipList.size() > 0) {
            return ipList.get(0);
        }
        return null;
    }

}
