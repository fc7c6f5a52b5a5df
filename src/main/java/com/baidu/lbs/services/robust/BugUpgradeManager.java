/*
 * Checks the server for a hot-fix patch and, when one is offered that is not yet applied, gets it
 * onto disk and hands it to Tinker. checkNewVersionRequest sends the app version name; the
 * response callback stores the offered patch in mContent and calls startDownload. startDownload
 * either applies a matching local file at once or downloads to mFilePath, and the download
 * listener calls startPatch on completion. mContent and mIsDownloading are shared between the
 * network callback, the download listener and the two start methods.
 */
package com.baidu.lbs.services.robust;

import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CheckNewVersionBug;
import com.baidu.lbs.net.type.CheckNewVersionResponse;
import com.baidu.lbs.util.MD5;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.baidu.lbs.services.tinker.TinkerManager;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class BugUpgradeManager {
    private static BugUpgradeManager mInstance = null;
    /**
     * Fixed download target; TinkerManager.startPatch in this document builds the same bugfix-dir
     * path, so the two strings must stay equal.
     */
    private String mFilePath = AppEnv.getBugfixDir() + "/patch.zip";
    CheckNewVersionBug mContent;
    /**
     * Set when a download starts and cleared on completion or error, so repeated checks do not
     * start a second download of the same file.
     */
    boolean mIsDownloading;

    private BugUpgradeManager() {
    }

    public static BugUpgradeManager getInstance() {
        if (mInstance == null) {
            mInstance = new BugUpgradeManager();
        }
        return mInstance;
    }

    /**
     * 获取文件Md5
     */
    private String getLocalFileVersion() {
        String md5 = "";
        try {
            // Any failure, such as a missing file, leaves the empty string, which can never match
            // the non-empty filemd5 that startDownload requires.
            md5 = MD5.getFileMD5String(new File(mFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * 获取补丁md5
     */
    private String getLocalPatchVersion() {
        String md5 = "";
        // Yields the loaded patch's currentVersion, or empty when Tinker has nothing loaded;
        // startDownload compares it with the server's filemd5.
        Tinker manager = Tinker.with(DuApp.getAppContext());
        if (manager.isTinkerLoaded()) {
            TinkerLoadResult patchInfo = manager.getTinkerLoadResultIfPresent();
            if (patchInfo != null) {
                md5 = patchInfo.currentVersion;
            }
        }
        return md5;
    }

    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

        }

        @Override
        protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

        }

        @Override
        protected void completed(BaseDownloadTask baseDownloadTask) {
            // The flag is cleared first so a later check is not blocked even if startPatch returns
            // early.
            mIsDownloading = false;
            startPatch();
        }

        @Override
        protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

        }

        @Override
        protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
            // Only the flag is reset; the next server response retries the download.
            mIsDownloading = false;
        }

        @Override
        protected void warn(BaseDownloadTask baseDownloadTask) {

        }
    };

    /**
     * 开始下载
     */
    final void startDownload() {
        if (mIsDownloading) {
            return;
        }
        // A patch offer without both a url and an md5 is ignored.
        if (mContent == null || TextUtils.isEmpty(mContent.url) || TextUtils.isEmpty(mContent.filemd5)) {
            return;
        }
        // 如果已经安装了补丁的话，就不需要在下载了
        if (mContent.filemd5.equalsIgnoreCase(getLocalPatchVersion())) {
            return;
        }
        // 补丁情况都需要满足
        if (mContent.filemd5.equalsIgnoreCase(getLocalFileVersion())) {
            // The file on disk already has the expected md5, so it is applied without downloading
            // again.
            startPatch();
        } else {
            FileDownloader.getImpl().create(mContent.url)
                    .setPath(mFilePath).setListener(mFileDownloadListener).start();
            mIsDownloading = true;
        }

    }

    /**
     * 启动补丁
     */
    final void startPatch() {
        // Recomputed here because this also runs after a download, so only a file whose bytes
        // match filemd5 is passed to Tinker.
        String md5 = getLocalFileVersion();
        if (md5 == null) {
            return;
        }
        if (mContent == null) {
            return;
        }
        // 补丁内容需要满足
        if (md5.equalsIgnoreCase(mContent.filemd5)) {
            TinkerManager.startPatch();
        }
    }


    private JsonFullCallback<CheckNewVersionResponse> mNetCallback =
            new JsonFullCallback<CheckNewVersionResponse>() {
                @Override
                public void onCallFailure(Call call, IOException e) {
                }

                @Override
                public void onRequestComplete(CheckNewVersionResponse result) {
                    if (result != null && result.data != null) {
                        // Replaced on every response, possibly with null, which startDownload then
                        // ignores.
                        mContent = result.data.bug_upgrade;
                        startDownload();
                    }
                }

                @Override
                public void onCallCancel(Call call) {
                }
            };

    public void checkNewVersionRequest() {
        NetInterface.checkNewVersionBug(DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName(), mNetCallback);
    }
}
