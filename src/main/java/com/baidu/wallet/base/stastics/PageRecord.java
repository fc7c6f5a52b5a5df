/*
 * Per-page state kept by PageSessionTracker: start and end times, the started flag that pairs each
 * start with its end, and the values captured at start.
 */
package com.baidu.wallet.base.stastics;

public class PageRecord {

    final PageSessionTracker owner;
    long endTime;
    boolean pageStarted;
    long startTime;
    String pageName;

    String experimentId;

    String orderId;

    String internalId;

    String payType;

    long lastPageStart;

    public PageRecord(PageSessionTracker pagesessiontracker, String s)
    {
        owner = pagesessiontracker;
        pageName = s;
    }
}
