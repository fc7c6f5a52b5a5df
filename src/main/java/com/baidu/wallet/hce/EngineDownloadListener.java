/*
 * Watches one download of the engine library and reports its result to EngineLoader. On success,
 * the file is moved into the engine directory and the engine phase is marked done. On failure, the
 * phase goes back to LOAD_START so the next loadEngines downloads it again. Either way the
 * listener unregisters itself, while any other status is only logged and it keeps listening.
 */
package com.baidu.wallet.hce;

import android.app.DownloadManager;

import com.baidu.wallet.core.download.DownloadHelper;
import com.baidu.wallet.core.download.DownloadInfo;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.hce.HceManager.LoadCallback;

class EngineDownloadListener implements DownloadHelper.DownloadListener {
    final HceManager.EngineLoader manager;
    final LoadCallback callback;
    /**
     * Kept so that exactly this listener can be unregistered from the same download.
     */
    final long downloadId;
    
    EngineDownloadListener(HceManager.EngineLoader manager,
            LoadCallback callback, long downloadId) {
        this.manager = manager;
        this.callback = callback;
        this.downloadId = downloadId;
    }
    
    @Override
    public void onChanged(
            DownloadInfo downloadInfo) {
        LogUtil.i("HceManager", "onChanged = " + downloadInfo.getStatus());
        if (downloadInfo.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
            manager.moveToHceDir("libhce-engine.so");
            manager.updateLoadState(HceManager.LOAD_DONE, callback);
            DownloadHelper.getInstance(manager.context).unregisterListener(manager.context, downloadId, this);
        } else if (downloadInfo.getStatus() == DownloadManager.STATUS_FAILED) {
            manager.onDownloadFailed("libhce-engine.so");
            DownloadHelper.getInstance(manager.context).unregisterListener(manager.context, downloadId, this);
        }
    }
}
