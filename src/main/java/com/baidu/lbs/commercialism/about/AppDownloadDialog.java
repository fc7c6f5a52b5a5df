/*
 * Builds a dialog that downloads an update APK to a fixed path with FileDownloader, shows its
 * progress, and installs it only after its MD5 matches the expected value. create() finds the
 * views, reads the update info and starts the download at once, before show() is called. The
 * click, key and download listener classes share this object's package-private fields (isForce,
 * isDownloaded, mOkView, downLoadTaskId, mUpdateInfo) to move it between downloading, failed and
 * downloaded states. A forced update hides cancel and cannot be cancelled, and the back key exits
 * the process.
 */
package com.baidu.lbs.commercialism.about;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.manager.CheckNewVersionManager;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.MD5Utils;
import com.baidu.lbs.util.Util;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.text.DecimalFormat;

public class AppDownloadDialog {

    private View mBtnLine;
    private TextView mCallUpTitle;
    private ProgressBar mProgressBar;
    private View mClickBgView;
    TextView mOkView;
    private TextView mCancelView;
    private final String TAG = AppDownloadDialog.class.getName();
    private Dialog dialog = null;
    Context mContext;
    CheckNewVersionContent mUpdateInfo;
    /**
     * Holds the task id returned by the latest startDownload call. The cancel button uses it to
     * pause that task.
     */
    int downLoadTaskId;
    /**
     * True only when app_upgrade.force_update equals "1". It is set once, in initData.
     */
    boolean isForce = false;
    /**
     * Set by AppDownloadListener.completed. Once true, ok installs the file instead of closing the
     * dialog.
     */
    boolean isDownloaded = false;

    /**
     * Declared size in bytes, used only for the MB text. It stays 0 if filesize is missing or not
     * numeric, so the text then reads 0.00MB.
     */
    long mUpdateFileSize = 0;
    /**
     * Every attempt writes to this one path, so a retry replaces the earlier file.
     */
    String mApkFilePath = AppEnv.getUpdateFileDir() + "/xdzg.apk";
    private String mDownloadFile = "";

    public AppDownloadDialog(Context ctx, CheckNewVersionContent updateInfo) {
        this.mContext = ctx;
        this.mUpdateInfo = updateInfo;
    }

    private View.OnClickListener mOnClickListener = new AppDownloadClickListener(this);
    private DialogInterface.OnKeyListener mKeyListener = new AppDownloadKeyListener(this);


    private void initUI(Dialog loadDialog) {
        mBtnLine = loadDialog.findViewById(R.id.btnLine);
        mCallUpTitle = (TextView) loadDialog.findViewById(R.id.callUpTitle);
        mProgressBar = (ProgressBar) loadDialog.findViewById(R.id.progressBar);
        // The maximum is 100 because the bar is fed a percentage, not a byte count.
        mProgressBar.setMax(100);
        mClickBgView = loadDialog.findViewById(R.id.clickBg);
        // The background view shares the click listener, but its id matches neither case, so
        // tapping it does nothing.
        mClickBgView.setOnClickListener(mOnClickListener);
        mOkView = (TextView) loadDialog.findViewById(R.id.ok);
        mCancelView = (TextView) loadDialog.findViewById(R.id.cancel);
        mOkView.setOnClickListener(mOnClickListener);
        mCancelView.setOnClickListener(mOnClickListener);
    }

    private void initData(Context ctx) {
        // Without update info nothing downloads, and isForce stays false, so the dialog shows as
        // an optional update.
        if (null != mUpdateInfo && null != mUpdateInfo.app_upgrade) {
            isForce = "1".equals(mUpdateInfo.app_upgrade.force_update);
            try {
                // parseLong throws on a null or non-numeric value; the exception is caught and the
                // size stays 0.
                mUpdateFileSize = Long.parseLong(mUpdateInfo.app_upgrade.filesize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The download starts here, while create() runs, not when the dialog is shown.
            startDownload(mUpdateInfo);
        }
        if (isForce) {
            mCancelView.setVisibility(View.GONE);
            mBtnLine.setVisibility(View.GONE);
            // Ok stays disabled until the download completes or fails.
            mOkView.setEnabled(false);
            mOkView.setText(ctx.getText(R.string.downloading));
        } else {
            mCancelView.setVisibility(View.VISIBLE);
            mBtnLine.setVisibility(View.VISIBLE);
            mOkView.setEnabled(true);
        }
    }

    public Dialog create() {
        dialog = new Dialog(mContext, R.style.xdzg_dialog);
        dialog.setContentView(R.layout.app_download_dailog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initUI must run before initData, because initData changes the visibility of the views
        // found here.
        initUI(dialog);
        initData(mContext);
        // A forced update cannot be dismissed by the back key or an outside tap. The key listener
        // handles back on its own.
        dialog.setCancelable(isForce ? false : true);
        dialog.setOnKeyListener(mKeyListener);
        return dialog;
    }


    /**
     * If create() has not run, dialog is null, isShowing() is false and nothing happens.
     */
    public void dismiss() {
        if (isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (!isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void startDownload(CheckNewVersionContent checkInfo) {
        if (checkInfo != null && checkInfo.app_upgrade != null) {
            // With an empty URL no task is created, and downLoadTaskId keeps its previous value.
            if (!TextUtils.isEmpty(checkInfo.app_upgrade.url)) {
                mDownloadFile = checkInfo.app_upgrade.url;
                downLoadTaskId = FileDownloader.getImpl().create(mDownloadFile)
                        .setPath(mApkFilePath)
                        .setListener(new AppDownloadListener(this)).start();
            }
        }
    }

    /**
     * Closes the dialog, then ends the process with status 0. The back key calls this on a forced
     * update.
     */
    final void exitApp() {

        dismiss();
        try {
            System.exit(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    final void installApk(String path) {
        File sdcardFile = new File(path);
        if (!sdcardFile.exists()) {
            AlertMessage.show(R.string.download_apk_not_exists);
        } else {
            // The expected MD5 comes from CheckNewVersionManager's current content, not from
            // mUpdateInfo.
            CheckNewVersionContent content = CheckNewVersionManager.getInstance().getCheckNewVersionContent();

            // If the expected hash is missing, the user sees a warning and the file is kept but
            // not installed.
            if (content == null || content.app_upgrade == null
                    || content.app_upgrade.md5 == null) {
                AlertMessage.show("升级安装包存在风险，请稍后重试");
                return;
            }
            String targetMd5String = (CheckNewVersionManager.getInstance()
                    .getCheckNewVersionContent().app_upgrade.md5);
            String localMd5String = getLocalFileMd5(sdcardFile);
            // The comparison ignores case, so upper- and lowercase hex digests both match.
            if (!targetMd5String.equalsIgnoreCase(localMd5String)) {
                AlertMessage.show("升级安装包存在风险，请稍后重试");
                // A file that fails the check is deleted, so a later tap on ok cannot install it.
                Util.delDir(sdcardFile);
                AppDownloadDialog.this.dismiss();
            } else {
                SdLog.d(TAG, "installApk" + path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets startActivity work even when mContext is not an Activity. The read
                // grant lets the installer open the FileProvider content URI, whose authority is
                // the package name plus ".fileprovider".
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(mContext,
                        mContext.getPackageName() + ".fileprovider", sdcardFile),
                        "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * progress is a percentage from 0 to 100, and total is the declared size in bytes. For
     * example, total 10485760 and progress 50 give totalf 10.00 and progressf 5.00, so the text
     * shows "5.00MB/10.00MB". The downloaded MB figure is therefore estimated from the percentage,
     * not measured from bytes received.
     */
    final void updateDownloaded(long progress, long total) {
        DecimalFormat format = new DecimalFormat("0.00");
        float totalf = total / (float) 1024 / 1024;
        float progressf = (float) total * progress / (float) 100 / 1024 / 1024;
        String progressStr = format.format(progressf) + "MB";
        String totalStr = format.format(totalf) + "MB";
        String msgStr = String.format(mContext.getString(R.string.download_progress), progressStr + "/" + totalStr);
        mCallUpTitle.setText(msgStr);
        mProgressBar.setProgress((int) progress);
    }

    /**
     * Returns an empty string if hashing throws.
     */
    private String getLocalFileMd5(File file) {
        String md5 = "";
        try {
            md5 = MD5Utils.getFileMD5String(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }
}
