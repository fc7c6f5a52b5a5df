/*
 * Downloads one plugin on a pool thread through WebPluginUtils.updatePlugin and reports the
 * outcome to WebPluginManager.notifyResult.
 */
package com.baidu.waimai.websdk.plugin;

import com.baidu.waimai.websdk.model.WebPluginModel;
import com.baidu.waimai.websdk.utils.WebPluginUtils;

public class WebPluginUpdateTask implements Runnable {

    private WebPluginModel.WebPluginUpdateBean mUpdateBean;

    public WebPluginUpdateTask(WebPluginModel.WebPluginUpdateBean updateBean) {
        mUpdateBean = updateBean;
    }

    @Override
    public void run() {
        boolean result = WebPluginUtils.updatePlugin(mUpdateBean);
        // The per-plugin md5 is saved before notifying. A failure is reported as DOWNLOADING so
        // the manager sees an unfinished round and keeps the old list md5.
        if (result) {
            // 更新成功，存储plugin md5
            WebPluginSharedPreferences.setPlugMd5(mUpdateBean.getPluginId(),mUpdateBean.getMd5());
            // 回调
            WebPluginManager.getInstance().notifyResult(mUpdateBean.getPluginId(), WebPluginUpdateState.DOWNLOADED);
        } else {
            // 下载失败，忽略，不影响下一轮更新
            WebPluginManager.getInstance().notifyResult(mUpdateBean.getPluginId(), WebPluginUpdateState.DOWNLOADING);
        }
    }
}
