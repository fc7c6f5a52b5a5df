/*
 * Plain holder of three public int polling settings with no behavior.
 */
package com.baidu.lbs.net.type;

public class NoticePollway {

    /**
     * 轮询时间设置
     */
    public int notice_interval_time;
    
    /**
     * 是否需要服务器轮询
     */
    public int poll;
    /**
     * 轮询间隔时间设置
     */
    public int interval_time;
}
