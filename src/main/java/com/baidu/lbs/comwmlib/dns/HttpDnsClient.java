/*
 * Chooses the host string a request should use. isDnsError compares the IP lists that
 * BaiduDnsManager and DefaultDnsManager currently hold for the host, and reports an error only
 * when both lists are non-empty and share no address. In that case getRequestHost replaces the
 * host with the first IP from BaiduDnsManager, or from DefaultDnsManager if the first gives none.
 * Otherwise the host is kept as given. Every lookup may start background refreshes, so each
 * decision uses whatever is cached at the moment of the call.
 */
package com.baidu.lbs.comwmlib.dns;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class HttpDnsClient {

    public static String getRequestHost(String host) {
        String result = host;
        if (isDnsError(host)) {
            IpModel baiduIpModel = BaiduDnsManager.getInstance().getIpByName(host);
            boolean isSetSucc = false;
            if (baiduIpModel != null) {
                String ip = baiduIpModel.getIp();
                if (!TextUtils.isEmpty(ip)) {
                    result = ip;
                    isSetSucc = true;
                }
            }
            // The fallback applies only when the first manager gave no model or an empty IP.
            if (!isSetSucc) {
                IpModel defaultIpModel = DefaultDnsManager.getInstance().getIpByName(host);
                if (defaultIpModel != null) {
                    String ip = defaultIpModel.getIp();
                    if (!TextUtils.isEmpty(ip)) {
                        result = ip;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Counts the entries of the second list whose IP also appears in the first list. A null list
     * gives 0, and null models or empty IPs are skipped. Duplicates in the second list each count:
     * a first list [a] and a second list [a, a] give 2.
     */
    public static int getSameIpCount(List<IpModel> baiduIpList, List<IpModel> defaultIpList) {
        int result = 0;
        if (baiduIpList == null || defaultIpList == null) {
            return result;
        }
        // Keying the map by IP makes each lookup in the second loop a single hash probe instead of
        // a nested scan.
        HashMap<String, IpModel> map = new HashMap<String, IpModel>();
        for (int i = 0; i < baiduIpList.size(); i++) {
            IpModel baiduModel = baiduIpList.get(i);
            if (baiduModel != null) {
                String baiduIp = baiduModel.getIp();
                if (!TextUtils.isEmpty(baiduIp)) {
                    map.put(baiduIp, baiduModel);
                }
            }
        }
        for (int i = 0; i < defaultIpList.size(); i++) {
            IpModel defaultModel = defaultIpList.get(i);
            if (defaultModel != null) {
                String defaultIp = defaultModel.getIp();
                if (!TextUtils.isEmpty(defaultIp)) {
                    IpModel sameIpModel = map.get(defaultIp);
                    if (sameIpModel != null) {
                        result++;
                    }
                }
            }
        }

        return result;
    }

    /**
     * 判断是否域名解析错误
     */
    public static boolean isDnsError(String host) {
        // The result stays false while either cache is null or empty, so no rewrite happens until
        // both managers hold answers.
        boolean isError = false;
        List<IpModel> baiduList = BaiduDnsManager.getInstance().getIpAllByName(host);
        List<IpModel> defaultList = DefaultDnsManager.getInstance().getIpAllByName(host);
        if (baiduList != null && baiduList.size() != 0 && defaultList != null && defaultList.size() != 0) {
            int sameIpCount = getSameIpCount(baiduList, defaultList);
            if (sameIpCount == 0) {
                isError = true;
            }
        }
        return isError;
    }
}
