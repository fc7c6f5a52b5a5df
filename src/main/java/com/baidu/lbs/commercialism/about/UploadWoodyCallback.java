/*
 * Reports Woody log upload results to the user: a failure shows an error message, and a success
 * shows a success message and then reloads the activity's list.
 */
package com.baidu.lbs.commercialism.about;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;

class UploadWoodyCallback implements UploadCallback {
    final UploadWoodyActivity activity;

    UploadWoodyCallback(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public void onFailure(String s) {
        AlertMessage.show(R.string.text_upload_woody_fail);
    }

    @Override
    public void onSuccess(String s) {
        AlertMessage.show(R.string.text_upload_woody_success);
        // The list reload is posted to the activity's UI thread because it updates views.
        activity.runOnUiThread(new UploadWoodyRefreshRunnable(this));
    }
}
