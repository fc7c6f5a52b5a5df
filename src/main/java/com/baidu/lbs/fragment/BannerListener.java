/*
 * Pushes the banner manager's current special banner list into the fragment's banner view and
 * restarts its rotation each time banner data changes.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.manager.BannerManager;
import com.baidu.lbs.manager.BannerManager.BannerInfoListner;

/**
 * banner内容回调
 */
class BannerListener implements BannerInfoListner {
    final ManageOrderFragment fragment;

    BannerListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update() {
        fragment.bannerView.refreshBanner(BannerManager.getInstance().getSpecialBannerList());
        fragment.bannerView.startBanner();
    }
}
