/*
 * Builds the DNS part of a diagnosis by asking NetStatusUtil for three resolver addresses and
 * three lookups of the domain, one per resolver label, and returns them together as a
 * DnsDiagnoInfo.
 */
package com.baidu.lbs.netdiagnose.executor;

import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class NetDnsExecutor {
    private static NetDiagnoseInfo mNetDiagInfo = new NetDiagnoseInfo();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NetDiagnoseInfo.DnsDiagnoInfo exec(String domain) {
        NetDiagnoseInfo.DnsDiagnoInfo dnsInfo;
        // When PatchProxy reports a replacement for this method, the replacement's result is
        // returned and the code below is skipped; the same check opens every method in these
        // executors.
        if (PatchProxy.isSupport(new Object[]{domain}, null, changeQuickRedirect, true, 935, new Class[]{String.class}, NetDiagnoseInfo.DnsDiagnoInfo.class)) {
            return (NetDiagnoseInfo.DnsDiagnoInfo) PatchProxy.accessDispatch(new Object[]{domain}, null, changeQuickRedirect, true, 935, new Class[]{String.class}, NetDiagnoseInfo.DnsDiagnoInfo.class);
        } else {
            NetDiagnoseInfo.DnsDiagnoInfo dnsDiagInfo = new NetDiagnoseInfo.DnsDiagnoInfo(mNetDiagInfo);
            dnsDiagInfo.domain = domain;
            NetDiagnoseInfo.DnsInfo localDns1 = new NetDiagnoseInfo.DnsInfo(mNetDiagInfo);
            localDns1.dns_desc = "local-dns1";
            localDns1.dns_server = NetStatusUtil.getLocalDnsServer("dns1");
            // The lookup receives only the domain, not the server chosen above, so localDns1 and
            // localDns2 make the same call and differ only in the dns_server they report.
            localDns1.dns_result = NetStatusUtil.getLocalDnsResult(domain);
            NetDiagnoseInfo.DnsInfo localDns2 = new NetDiagnoseInfo.DnsInfo(mNetDiagInfo);
            localDns2.dns_desc = "local-dns2";
            localDns2.dns_server = NetStatusUtil.getLocalDnsServer("dns2");
            localDns2.dns_result = NetStatusUtil.getLocalDnsResult(domain);
            NetDiagnoseInfo.DnsInfo baiduDns = new NetDiagnoseInfo.DnsInfo(mNetDiagInfo);
            baiduDns.dns_desc = "net-dns-baidu";
            baiduDns.dns_server = NetStatusUtil.getNetDnsServerBaidu();
            baiduDns.dns_result = NetStatusUtil.getNetDnsResult(domain);
            dnsInfo = dnsDiagInfo;
            // List order is fixed: both local resolvers first, then net-dns-baidu.
            dnsInfo.list = new ArrayList<>();
            dnsInfo.list.add(localDns1);
            dnsInfo.list.add(localDns2);
            dnsInfo.list.add(baiduDns);
        }
        return dnsInfo;
    }
}
