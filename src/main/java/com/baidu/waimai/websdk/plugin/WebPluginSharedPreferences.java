/*
 * Stores plugin md5 values in the app's default shared preferences, under one key for the whole
 * plugin list and one key per plugin formed as pluginId plus _md5. Each call fetches its context
 * from WebPluginManager, so init must have been called first.
 */
package com.baidu.waimai.websdk.plugin;

import android.preference.PreferenceManager;

public class WebPluginSharedPreferences {
    private static final String WEB_PLUGIN_MD5 = "web_plugin_md5";

    public static String getAllPlugMd5(){
        return PreferenceManager.getDefaultSharedPreferences(WebPluginManager.getInstance().getPluginContext())
                .getString(WEB_PLUGIN_MD5, "");
    }
    
    public static String getPlugMd5(String pluginId){
        return PreferenceManager.getDefaultSharedPreferences(WebPluginManager.getInstance().getPluginContext())
                .getString((pluginId + "_md5"), "");
    }
    
    /**
     * commit writes synchronously, so the list md5 is saved before notifyResult goes on to clear
     * its task list.
     */
    public static void setAllPlugMd5(String md5){
        PreferenceManager.getDefaultSharedPreferences(WebPluginManager.getInstance().getPluginContext()).edit()
                .putString(WEB_PLUGIN_MD5, md5).commit();
    }
    
    public static void setPlugMd5(String pluginId,String md5){
        PreferenceManager.getDefaultSharedPreferences(WebPluginManager.getInstance().getPluginContext()).edit()
                .putString((pluginId + "_md5"), md5).commit();
    }
}
