/*
 * Holds connection tuning parsed from JSON: a global server timeout, dup time and md5, plus a list
 * of per-network Config entries keyed by network type and operator. Per-network getters find the
 * first entry matching both keys and use its value only when it reaches the matching MIN_
 * constant; otherwise they return the DEF_ constant. So a missing entry, a zero or a too-small
 * value all yield the default. toString serializes the instance back for storage.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

import java.util.List;

public class ConfigModel {

    /**
     * 服务器超时，毫秒
     */
    public static final int DEF_SERVER_TIMEOUT = 180 * 1000;// 3分钟
    public static final int MIN_SERVER_TIMEOUT = 30 * 1000;// 30秒，低于此值将使用默认值
    /**
     * 建立socket连接超时，默认x毫秒
     */
    public static final int MIN_CONN_TIMEOUT = 1 * 1000;  
    public static final int DEF_CONN_TIMEOUT = 15 * 1000;//15秒
    /**
     * 心跳间隔，毫秒
     */
    public static final int MIN_HEART_BEAT = 1 * 1000;
    public static final int DEF_HEART_BEAT = 30 * 1000;//30秒
    /**
     * ping超时时间
     */
    public static final int MIN_PING_TIMEOUT = 1 * 1000;
    public static final int DEF_PING_TIMEOUT = 30 * 1000;//30秒
    
    public static final int MIN_DUP_MID_TIME = 0;

    public static final int DEF_RECONNECT_INTERVAL = 10 * 1000;

    private List<Config> config;

    private int server_timeout;
    private long poll;
    private long dup_time;
    private String md5;

    public static ConfigModel fromJson(String json) {
        GsonConverter<ConfigModel> converter = new GsonConverter<ConfigModel>();
        return converter.from(json, ConfigModel.class);
    }

    /**
     * Operator is compared with equals on the entry's value, so a null operator argument never
     * matches; the first entry matching both type and operator wins and later duplicates are
     * ignored.
     */
    private Config getConfig(int type, String operator) {
        if (config != null) {
            for (Config item : config) {
                if (item != null && item.getOperator() != null && item.getOperator().equals(operator)
                        && item.getType() == type) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Example: conn_timeout 500 is below MIN_CONN_TIMEOUT 1000, so 15000 is returned; 5000 would
     * be returned as is.
     */
    public int getConnectTimeout(int type, String operator) {
        int timeout = DEF_CONN_TIMEOUT;
        Config ci = getConfig(type, operator);
        if (ci != null && ci.getConnTimeout() >= MIN_CONN_TIMEOUT) {
            timeout = ci.getConnTimeout();
        }
        return timeout;
    }

    /**
     * Returned unchecked, with no minimum or default applied.
     */
    public long getDupTime() {
        return dup_time;
    }

    public int getHeartBeat(int type, String operator) {
        int heartBeat = DEF_HEART_BEAT;
        Config ci = getConfig(type, operator);
        if (ci != null && ci.getHeartBeat() >= MIN_HEART_BEAT) {
            heartBeat = ci.getHeartBeat();
        }
        return heartBeat;
    }
    
    public String getMd5() {
        return md5;
    }

    public int getPingTimeout(int type, String operator) {
        int timeout = DEF_PING_TIMEOUT;
        Config ci = getConfig(type, operator);
        if (ci != null && ci.getPingTimeout() >= MIN_PING_TIMEOUT) {
            timeout = ci.getPingTimeout();
        }
        return timeout;
    }

    /**
     * times indexes the interval array cyclically. Example: reconn_time [1000, 2000, 5000] with
     * times 4 gives index 4 % 3 = 1, so 2000; a negative times, no matching entry, or an empty or
     * absent array gives 10000. The interval values themselves are not range-checked.
     */
    public int getReconnectInterval(int type, String operator, int times) {
        int interval = DEF_RECONNECT_INTERVAL;
        Config ci = getConfig(type, operator);
        if (times >= 0 && ci != null && ci.getReconnectTimes() > 0) {
            interval = ci.getReconnIntervals()[times % ci.getReconnectTimes()];
        }
        return interval;
    }

    /**
     * Example: server_timeout 20000 is under 30000, so 180000 is returned.
     */
    public int getServerTimeout() {
        int timeout = DEF_SERVER_TIMEOUT;
        if (server_timeout >= MIN_SERVER_TIMEOUT) {
            timeout = server_timeout;
        }
        return timeout;
    }

    @Override
    public String toString() {
        GsonConverter<ConfigModel> converter = new GsonConverter<ConfigModel>();
        return converter.to(this);
    }

    /**
     * One per-network settings entry; reconn_time lists the reconnect intervals that are used in
     * turn.
     */
    public static class Config {
        private int type;
        private String operator;
        private int heart_beat;
        private int conn_timeout;
        private int ping_timeout;
        private int[] reconn_time;

        public int getConnTimeout() {
            return conn_timeout;
        }

        public int getHeartBeat() {
            return heart_beat;
        }

        public String getOperator() {
            return operator;
        }

        public int getPingTimeout() {
            return ping_timeout;
        }

        public int[] getReconnIntervals() {
            return reconn_time;
        }

        /**
         * A null array counts as 0, which keeps getReconnectInterval from taking a modulo by zero.
         */
        public int getReconnectTimes() {
            return (reconn_time == null) ? 0 : reconn_time.length;
        }

        public int getType() {
            return type;
        }
    }
}
