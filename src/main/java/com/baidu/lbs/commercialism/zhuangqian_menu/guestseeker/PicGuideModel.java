/*
 * Data for one guide page: image resource id, title and subtitle, read by PicGuideAdapter.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

public class PicGuideModel {
    public int picSrc;
    public String title;
    public String subtitle;
}
