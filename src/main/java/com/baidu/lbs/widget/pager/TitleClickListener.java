package com.baidu.lbs.widget.pager;

import android.view.View;

/**
 * Turns a tab click into a page change, using the index stored in the tab's tag.
 */
class TitleClickListener implements View.OnClickListener {

    final PagerTitle pagerTitle;

    TitleClickListener(PagerTitle pagerTitle) {
        this.pagerTitle = pagerTitle;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj instanceof Integer) {
            int tag = (Integer) obj;
            // Clicking the tab that is already selected does nothing and fires no callback.
            if (pagerTitle.mCurPage == tag) {
                return;
            }
            pagerTitle.setCurPage(tag);
            pagerTitle.notifyTitleSelected(tag);
        }
    }
}
