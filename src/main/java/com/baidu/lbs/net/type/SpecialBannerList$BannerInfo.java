package com.baidu.lbs.net.type;

public class SpecialBannerList$BannerInfo {
	public String imag_url;
	public String activity_url;

	/**
	 * Owning banner list, set once by the constructor and never changed.
	 */
	final SpecialBannerList list;

	public SpecialBannerList$BannerInfo(SpecialBannerList list) {
		this.list = list;
	}
}
