/*
 * Serializable banner set: an interval string and a list of BannerInfo image and activity links.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class SpecialBannerList implements Serializable {
	public String interval_time;
	public List<SpecialBannerList.BannerInfo> activitybannerlist;

    /**
     * Inner class, so each BannerInfo needs an enclosing SpecialBannerList.
     */
    public class BannerInfo {
        public String imag_url;
        public String activity_url;
    }
}
