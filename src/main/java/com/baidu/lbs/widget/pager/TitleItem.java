package com.baidu.lbs.widget.pager;

/**
 * Data for one tab. count goes to DotTextView.setCount, and iconResid is drawn above the text.
 */
public class TitleItem {
    public String title;
    public int iconResid;
    public int count;
}
