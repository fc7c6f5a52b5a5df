package com.baidu.lbs.widget.pager;

import android.support.v4.view.ViewPager;

/**
 * Keeps PagerView's page and title highlight in step with the pager, then tells the outside
 * listener.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerView pagerView;

    PageChangeListener(PagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        pagerView.mCurPage = pos;
        pagerView.mPagerTitle.setCurPage(pagerView.mCurPage);
        if (pagerView.mOnPageSelectListener != null) {
            pagerView.mOnPageSelectListener.onPageSelected(pos);
        }
    }
}
