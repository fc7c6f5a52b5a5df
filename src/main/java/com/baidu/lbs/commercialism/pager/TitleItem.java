/*
 * Plain data for one pager title: text, icon resource, count.
 */
package com.baidu.lbs.commercialism.pager;

public class TitleItem {
    public int count;
    public int iconResid;
    public String title;
}
