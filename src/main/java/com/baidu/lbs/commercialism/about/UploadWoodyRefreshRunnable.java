/*
 * Runs on the UI thread after a successful upload, reloading the local log dates into the view and
 * then refreshing the selection and the empty state.
 */
package com.baidu.lbs.commercialism.about;

import com.baidu.lbs.services.woody.WoodyHelper;

class UploadWoodyRefreshRunnable implements Runnable {
    final UploadWoodyCallback callback;

    UploadWoodyRefreshRunnable(UploadWoodyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 上传成功后刷新列表
        callback.activity.mUploadWoodyView.setFileDateList(WoodyHelper.getLocalLogDate());
        callback.activity.refresh();
    }
}
