/*
 * Holds the plugin configuration: one md5 for the whole list plus, per plugin, its id, download
 * url and md5. WebPluginManager compares the top-level md5 with the one stored in preferences to
 * decide whether a new round of downloads is needed. It then hands each WebPluginUpdateBean to its
 * own WebPluginUpdateTask.
 */
package com.baidu.waimai.websdk.model;

import java.util.List;

/**
 * 所有plugin的配置类
 */
public class WebPluginModel {
    private String md5;
    private List<WebPluginModel.WebPluginUpdateBean> plugin_list;
    
    public String getMd5() {
        return md5;
    }

    public List<WebPluginModel.WebPluginUpdateBean> getPluginList() {
        return plugin_list;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPluginList(List<WebPluginModel.WebPluginUpdateBean> plugin_list) {
        this.plugin_list = plugin_list;
    }

    /**
     * One entry per plugin. plugin_id is the key the manager uses to drop duplicates and the key
     * prefix for the per-plugin md5 preference.
     */
    public static class WebPluginUpdateBean {
        private String md5;
        private String url;
        private String plugin_id;

        public String getMd5() {
            return md5;
        }

        public String getPluginId() {
            return plugin_id;
        }

        public String getUrl() {
            return url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPluginId(String plugin_id) {
            this.plugin_id = plugin_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
