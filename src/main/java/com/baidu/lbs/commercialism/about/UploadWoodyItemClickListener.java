/*
 * Runs the activity's refresh again on each item click, so the upload button's enabled state and
 * the cached selected day follow the new selection.
 */
package com.baidu.lbs.commercialism.about;

import com.baidu.lbs.widget.manage.AcrossDayBookItemView;
import com.baidu.lbs.widget.manage.UploadWoodyView;

class UploadWoodyItemClickListener implements UploadWoodyView.OnItemViewClickListener {
    final UploadWoodyActivity activity;

    UploadWoodyItemClickListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemViewClick(AcrossDayBookItemView view) {
        // 上传按钮可用检查
        activity.refresh();
    }
}
