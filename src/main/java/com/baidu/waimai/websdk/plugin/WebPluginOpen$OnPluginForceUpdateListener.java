package com.baidu.waimai.websdk.plugin;

public interface WebPluginOpen$OnPluginForceUpdateListener {
    // 更新成功
    void onUpdateSuccess();

    // 更新失败
    void onUpdateFailure();
}
