package com.baidu.waimai.websdk.model;

public class WebPluginModel$WebPluginUpdateBean {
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
