package com.baidu.waimai.websdk.plugin;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.waimai.websdk.model.WebPluginConfigModel;
import com.baidu.waimai.websdk.model.WebPluginConfigModel.Pages;
import com.baidu.waimai.websdk.utils.WebPluginUtils;

/**
 * 解析打开插件的url，获取正确的可加载的url
 * 通过pluginId找到文件目录，根据pageName找到对应的文件名，
 * 拼接为 file://插件目录+文件名?原url的参数
 */
public class WebPluginOpen {
    public static String getPluginOpenUrl(String openUrl) {
        String resultUrl = "";
        try {
            Uri uri = Uri.parse(openUrl);
            String pluginId = uri.getQueryParameter("pluginId");// pluginId
            String pageName = uri.getQueryParameter("pageName");// 获取页面名称
            // The whole query, including pluginId and pageName themselves, is forwarded to the
            // page: for ?pluginId=a&pageName=home&x=1 the result ends in
            // ?pluginId=a&pageName=home&x=1.
            String params = uri.getQuery();// 获取传递的参数

            if (TextUtils.isEmpty(pluginId) || TextUtils.isEmpty(pageName)) {
                return "";
            }

            // 根据pluginId判断plugin文件目录
            String pluginDir = WebPluginUtils.getPluginDir(pluginId);

            WebPluginConfigModel model = WebPluginUtils.getConfigModel(pluginDir);
            if (null == model || null == model.getPages()) {
                // 文件不存在
                return "";
            }

            // 获取页面文件
            WebPluginConfigModel.Pages page = WebPluginUtils.getPageFile(pageName, model);
            if (null == page) {
                // 没有对应的文件
                return "";
            }
            String pageFile = page.getFile();

            if (TextUtils.isEmpty(pageFile)) {
                return "";
            }

            // pluginDir and pageFile are joined with no separator added, so the separator has to
            // come from the directory value or the file name.
            resultUrl = "file://" + pluginDir + pageFile + "?" + params;

        } catch (Exception e) {

        }
        return resultUrl;
    }

    /**
     * 打开强制更新plugin，通过openUrl中获取的downLoadUrl下载<br/>
     *
     * @param  context           appContext
     * @param  openUrl           打开的路径
     * @param  updateListener    下载成功的回调
     * @return 是否开始下载
     */
    public static boolean openPluginWithForceUpdate(Context context, String openUrl, WebPluginOpen.OnPluginForceUpdateListener updateListener) {
        boolean result = false;
        Uri uri = Uri.parse(openUrl);
        String pluginId = uri.getQueryParameter("pluginId");
        String downloadUrl = uri.getQueryParameter("downloadUrl");
        // true only means downloadUrl was non-empty and the download call was made; the outcome is
        // left to the listener, and pluginId is passed on without a check.
        if (!TextUtils.isEmpty(downloadUrl)) {    
            WebPluginUtils.downloadPKG(context, downloadUrl, pluginId, updateListener);
            result = true;
        }
        return result;
    }

    public interface OnPluginForceUpdateListener {
        // 更新成功
        void onUpdateSuccess();

        // 更新失败
        void onUpdateFailure();
    }
}
