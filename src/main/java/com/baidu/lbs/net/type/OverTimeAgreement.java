/*
 * An int display flag together with ready_time and url strings.
 */
package com.baidu.lbs.net.type;

public class OverTimeAgreement {
    public int display;
    public String ready_time;
    public String url;
}
