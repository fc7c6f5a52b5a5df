/*
 * Holds the title, subtitle and image resource ID for one guide page.
 */
package com.baidu.lbs.commercialism.guestseeker;

public class PicGuideModel {
    public String title;
    public String subtitle;
    public int picSrc;
}
