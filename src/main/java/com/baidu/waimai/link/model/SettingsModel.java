/*
 * Combines the two parts of a settings JSON document: channel_apps becomes the RecordModel and
 * conn_conf the ConfigModel, the types that RecordCache and ConfigCache persist. Either getter may
 * return null.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

public class SettingsModel {
    private RecordModel channel_apps;
    private ConfigModel conn_conf;

    public static SettingsModel fromJson(String json) {
        GsonConverter<SettingsModel> converter = new GsonConverter<SettingsModel>();
        return converter.from(json, SettingsModel.class);
    }

    public ConfigModel getConfigModel() {
        return conn_conf;
    }
    
    public RecordModel getRecordModel() {
        return channel_apps;
    }

    @Override
    public String toString() {
        GsonConverter<SettingsModel> converter = new GsonConverter<SettingsModel>();
        return converter.to(this);
    }
}
