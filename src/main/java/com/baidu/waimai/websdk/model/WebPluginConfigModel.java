/*
 * Read-only holder for a plugin's id, version and page entries, each page pairing a name with a
 * file.
 */
package com.baidu.waimai.websdk.model;

import java.util.List;

/**
 * 插件目录下 config.json 的内容: 插件中的页面列表(页面名称 -> 文件)
 */
public class WebPluginConfigModel {
    private String plugin_id;
    private String version;
    /**
     * No default is assigned, so this is null rather than an empty list until it is set from
     * outside.
     */
    private List<Pages> pages;

    public String getPluginId() {
        return plugin_id;
    }

    public String getVersion() {
        return version;
    }

    public List<Pages> getPages() {
        return pages;
    }

    public static class Pages {
        private String name;
        private String file;

        public String getName() {
            return name;
        }

        public String getFile() {
            return file;
        }
    }
}
