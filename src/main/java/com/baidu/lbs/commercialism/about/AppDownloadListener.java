/*
 * Passes FileDownloader callbacks for the update download to AppDownloadDialog. Progress updates
 * the text and bar. Completion marks the file downloaded, relabels ok and starts the install. An
 * error re-enables ok with the failure label that AppDownloadClickListener checks before retrying.
 * The pending, paused and warn callbacks do nothing.
 */
package com.baidu.lbs.commercialism.about;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.AlertMessage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class AppDownloadListener extends FileDownloadListener {
    final AppDownloadDialog dialog;

    AppDownloadListener(AppDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        long num1 = soFarBytes;
        long num2 = totalBytes;
        // Rounds to a whole percentage. For example, 3 of 8 bytes gives 37.5, which rounds to 38.
        long num3 = Math.round(((float)num1 / (float)num2) * 100);
        System.out.println("num1和num2的百分比为:" + num3 + "%");
        // Passes the server's declared size, not totalBytes, so the MB text is based on
        // mUpdateFileSize.
        dialog.updateDownloaded(num3, dialog.mUpdateFileSize);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        dialog.isDownloaded = true;
        dialog.updateDownloaded(100, dialog.mUpdateFileSize);
        dialog.mOkView.setEnabled(true);
        dialog.mOkView.setText(R.string.install_now);
        // The install starts automatically; ok, now enabled, lets the user start it again.
        dialog.installApk(dialog.mApkFilePath);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        dialog.mOkView.setEnabled(true);
        // AppDownloadClickListener compares against this exact label to decide whether a tap on ok
        // means retry.
        dialog.mOkView.setText(dialog.mContext.getText(R.string.download_fail_notice));
        AlertMessage.show(R.string.download_fail);
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }
}
