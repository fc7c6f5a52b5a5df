/*
 * Lists the recorded apps, each with package name, app id and version, alongside an md5, parsed
 * from and serialized to JSON. Index-based getters go through getApp, which bounds-checks against
 * getAppCount, so an out-of-range index or a null list yields an empty string rather than an
 * exception.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

import java.util.List;

public class RecordModel {
    private String md5;
    private List<Apps> apps;

    public static RecordModel fromJson(String json) {
        GsonConverter<RecordModel> converter = new GsonConverter<RecordModel>();
        return converter.from(json, RecordModel.class);
    }

    /**
     * Returns null for a negative index or one at or past the count; since getAppCount treats a
     * null list as empty, apps.get is reached only when the list exists.
     */
    private Apps getApp(int index) {
        if (index >= 0 && index < getAppCount()) {
            return apps.get(index);
        }
        return null;
    }

    public int getAppCount() {
        return (apps == null) ? 0 : apps.size();
    }

    public String getAppId(int index) {
        String appid = "";
        Apps ra = getApp(index);
        if (ra != null && ra.getAppid() != null) {
            appid = ra.getAppid();
        }
        return appid;
    }

    /**
     * Returns the list itself, possibly null, unlike the guarded indexed getters.
     */
    public List<Apps> getAppss() {
        return apps;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackageName(int index) {
        String pkgName = "";
        Apps ra = getApp(index);
        if (ra != null && ra.getPackageName() != null) {
            pkgName = ra.getPackageName();
        }
        return pkgName;
    }

    @Override
    public String toString() {
        GsonConverter<RecordModel> converter = new GsonConverter<RecordModel>();
        return converter.to(this);
    }

    public static class Apps {
        private String pkgname;
        private String appid;
        private String version;

        public String getAppid() {
            return appid;
        }

        public String getPackageName() {
            return pkgname;
        }

        public String getVersion() {
            return version;
        }
    }
}
