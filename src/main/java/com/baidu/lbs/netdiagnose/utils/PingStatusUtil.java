package com.baidu.lbs.netdiagnose.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析 ping 命令的输出(各行已首尾相接, 没有换行)
 */
public class PingStatusUtil {
    private static final String IP = "(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}|[0-9a-fA-F:]*:[0-9a-fA-F:]+)";
    /** "64 bytes from 1.2.3.4: icmp_seq=1 ..." 或 "PING host (1.2.3.4)" */
    private static final Pattern PATTERN_FROM = Pattern.compile("bytes from (?:[^\\s(]+ \\()?" + IP);
    private static final Pattern PATTERN_HEAD = Pattern.compile("PING [^\\s]+ \\(" + IP + "\\)");
    private static final Pattern PATTERN_TIME = Pattern.compile("time[=<]([0-9.]+)\\s*ms");
    private static final Pattern PATTERN_TTL = Pattern.compile("ttl=(\\d+)", Pattern.CASE_INSENSITIVE);
    /** 中间路由返回 "From 1.2.3.4 icmp_seq=1 Time to live exceeded" */
    private static final Pattern PATTERN_TRACE = Pattern.compile("[Ff]rom (?:[^\\s(]+ \\()?" + IP + "\\)?:?\\s*(?:icmp_seq=\\d+\\s*)?Time to live exceeded");

    private static String find(Pattern pattern, String text) {
        if (text == null) {
            return "";
        }
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /**
     * 回应主机的 IP; 没有回应时取 PING 行中解析出的 IP, 都没有时为 ""
     */
    public static String getPingIp(String result) {
        String ip = find(PATTERN_FROM, result);
        if (ip.length() == 0) {
            ip = find(PATTERN_HEAD, result);
        }
        return ip;
    }

    /**
     * 往返时间(毫秒, 如 "0.045"); 没有收到回应时为 ""
     */
    public static String getPingTime(String result) {
        return find(PATTERN_TIME, result);
    }

    public static String getPingTtl(String result) {
        return find(PATTERN_TTL, result);
    }

    /**
     * 限定 TTL 的 ping 在中间路由超时时, 该路由的 IP; 到达目标或没有输出时为 ""
     */
    public static String getTraceIp(String result) {
        return find(PATTERN_TRACE, result);
    }
}
