/*
 * Opens the upload confirmation dialog when the title bar's upload button is clicked; without a
 * selected day that call returns early.
 */
package com.baidu.lbs.commercialism.about;

import android.view.View;

/**
 * 头部上传按钮监听，弹出上传对话框
 */
class UploadWoodyShowDialogListener implements View.OnClickListener {
    final UploadWoodyActivity activity;

    UploadWoodyShowDialogListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showUploadWoodyDialog();
    }
}
