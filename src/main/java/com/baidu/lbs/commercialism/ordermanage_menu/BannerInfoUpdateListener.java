/*
 * Pushes BannerManager's current special banner list into the fragment's banner view and restarts
 * its rotation whenever the manager reports new banner data.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.manager.BannerManager;

public class BannerInfoUpdateListener implements BannerManager.BannerInfoListner {
    
    final ManageOrderFragment fragment;

    BannerInfoUpdateListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update() {
        fragment.bannerView.refreshBanner(BannerManager.getInstance().getSpecialBannerList());
        fragment.bannerView.startBanner();
    }

}
