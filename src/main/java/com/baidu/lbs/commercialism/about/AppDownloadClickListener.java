/*
 * Handles taps on the update dialog's ok and cancel buttons, reading and changing the shared state
 * of the AppDownloadDialog it holds. Cancel works only for optional updates: it closes the dialog
 * and pauses the running download. Ok does one of three things: installs a finished download,
 * retries a failed one, or closes the dialog.
 */
package com.baidu.lbs.commercialism.about;

import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.NetworkUtils;
import com.liulishuo.filedownloader.FileDownloader;

public class AppDownloadClickListener implements View.OnClickListener {
    final AppDownloadDialog dialog;

    AppDownloadClickListener(AppDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel is ignored on a forced update, so the dialog stays open and the download
                // keeps running.
                if (!dialog.isForce) {
                    dialog.dismiss();
                    FileDownloader.getImpl().pause(dialog.downLoadTaskId);
                }
                break;
            case R.id.ok:
                // A failed download is recognised by comparing the ok button's label with the
                // failure text that AppDownloadListener.error sets.
                if (dialog.isForce || dialog.isDownloaded
                        || dialog.mContext.getText(R.string.download_fail_notice).equals(dialog.mOkView.getText())) {
                    if (dialog.isDownloaded) {
                        dialog.installApk(dialog.mApkFilePath);
                    } else if (dialog.mContext.getText(R.string.download_fail_notice).equals(dialog.mOkView.getText())) {

                        if (!NetworkUtils.isNetworkAvailable(DuApp.getAppContext())) {
                            AlertMessage.show(R.string.dub_network_error);
                            // Leaving here keeps the failure label, so the user can tap ok again
                            // once the network is back.
                            break;
                        }
                        if (dialog.mUpdateInfo != null) {
                            // The button is disabled before the download restarts, so a second tap
                            // cannot start another task. AppDownloadListener re-enables it on
                            // completion or error.
                            dialog.mOkView.setEnabled(false);
                            dialog.mOkView.setText(dialog.mContext.getText(R.string.downloading));
                            dialog.startDownload(dialog.mUpdateInfo);
                        }
                    }
                } else {
                    // On an optional update that has not finished or failed, ok only closes the
                    // dialog. The download goes on in the background.
                    dialog.dismiss();
                }
                break;
        }
    }
}
