package com.baidu.lbs.widget.pager;

/**
 * Forwards a tapped title index to PagerView.setCurPage.
 */
class TitleSelectListener implements PagerTitle.OnTitleSelectedListener {

    final PagerView pagerView;

    TitleSelectListener(PagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onTitleSelected(int page) {
        pagerView.setCurPage(page);
    }
}
