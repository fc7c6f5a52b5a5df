/*
 * Holds one IP address together with the millisecond time it was recorded, which BaiduDnsManager
 * compares against its timeout.
 */
package com.baidu.lbs.comwmlib.dns;

public class IpModel {
    private String ip = null;
    private long setTime = 0;

    public IpModel(String ip, long setTime) {
        super();
        this.ip = ip;
        this.setTime = setTime;
    }

    public String getIp() {
        return ip;
    }

    public long getSetTime() {
        return setTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }
}
