/*
 * Closes the upload activity when the title bar's back button is clicked.
 */
package com.baidu.lbs.commercialism.about;

import android.view.View;

/**
 * 头部返回按钮监听
 */
class UploadWoodyBackListener implements View.OnClickListener {
    final UploadWoodyActivity activity;

    UploadWoodyBackListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
