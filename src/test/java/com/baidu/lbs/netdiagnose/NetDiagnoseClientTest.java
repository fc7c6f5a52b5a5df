package com.baidu.lbs.netdiagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;
import com.baidu.lbs.netdiagnose.utils.PingStatusUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backends;

/**
 * A diagnosis of 127.0.0.1 runs DNS, socket, ping and traceroute in turn and reports once; its
 * public DNS server is the setting the stand-ins point at this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnoseClientTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void diagnosisOfLocalHostReportsEverySection() throws Exception {
        AppFlow.home();
        // Carries the report from the listener to the waiting loop and doubles as the done flag,
        // because null means not yet reported.
        final AtomicReference<NetDiagnoseInfo> result = new AtomicReference<>();
        new NetDiagnoseClient().startDiagnose(RuntimeEnvironment.getApplication(), "127.0.0.1",
                new NetDiagnoseClient.NetDiagnoseListener() {
                    @Override
                    public void onNetDiagnoseDone(NetDiagnoseInfo info) {
                        result.set(info);
                    }
                });
        // A wall-clock deadline of 60 s, so a diagnosis that never reports fails at assertNotNull
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 60000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // Robolectric runs main-looper tasks only when the looper is idled, so each pass
            // drains whatever has been posted since the last one.
            ShadowLooper.shadowMainLooper().idle();
        }
        NetDiagnoseInfo info = result.get();
        assertNotNull(info);
        assertEquals("127.0.0.1", info.domain);
        assertNotNull(info.end_time);
        // Three DNS entries are expected, and the third of them is the one whose server is
        // 127.0.0.1.
        assertEquals(3, info.dns.list.size());
        assertEquals("127.0.0.1", info.dns.list.get(2).dns_server);
        // an IP literal needs no DNS query
        assertEquals("127.0.0.1", info.dns.list.get(2).dns_result.get(0));
        assertEquals(3, info.socket.list.size());
        assertEquals(3, info.ping.list.size());
        assertFalse(info.traceroute.list.isEmpty());
    }

    @Test
    public void pingOutputIsParsed() {
        String reply = "PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms"
                + "--- 127.0.0.1 ping statistics ---1 packets transmitted, 1 received, 0% packet loss, time 0ms";
        assertEquals("127.0.0.1", PingStatusUtil.getPingIp(reply));
        assertEquals("0.045", PingStatusUtil.getPingTime(reply));
        assertEquals("64", PingStatusUtil.getPingTtl(reply));
        // A normal echo reply has no hop address in it, so getTraceIp returns an empty string
        // rather than null.
        assertEquals("", PingStatusUtil.getTraceIp(reply));

        String hop = "PING example.com (93.184.216.34) 56(84) bytes of data.From 10.0.0.1 icmp_seq=1 Time to live exceeded"
                + "--- example.com ping statistics ---1 packets transmitted, 0 received, +1 errors";
        assertEquals("10.0.0.1", PingStatusUtil.getTraceIp(hop));
        // no reply: no time, so the executors report a timeout
        assertEquals("", PingStatusUtil.getPingTime(hop));
    }
}
