/*
 * Holds one guide page's image resource id and button-visibility flag.
 */
package com.baidu.lbs.widget.guide;

/**
 * 新手引导页
 */
public class GuideItem {
    public int drawableId;
    public boolean isBtnVisible;
}
