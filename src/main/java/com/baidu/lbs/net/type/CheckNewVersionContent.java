/*
 * Serializable bundle of three upgrade parts: the app upgrade, the patch package and the web
 * plugin info. Each part is a reference that stays null if not filled.
 */
package com.baidu.lbs.net.type;

import com.baidu.waimai.websdk.model.WebPluginModel;

import java.io.Serializable;

/**
 * 更新版本和热更包信息,plugins表示所有的web插件信息（包括追加的新的）
 * 
 */
public class CheckNewVersionContent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * App更新信息
     */
    public CheckNewVersionApp app_upgrade;

    /**
     * Bug更新信息
     */
    public CheckNewVersionBug bug_upgrade;
    /**
     * 扩展更新信息
     */
    public WebPluginModel plugins;
}
