package com.baidu.lbs.manager;

/**
 * Implemented by views that reread getSpecialBannerList() in update(), called after each
 * successful load.
 */
public interface BannerManager$BannerInfoListner {
    public abstract void update();
}
