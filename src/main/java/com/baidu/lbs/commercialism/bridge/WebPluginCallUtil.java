/*
 * Launches web plugins named by a scheme URL. WebPluginOpen resolves the scheme to a plugin URL,
 * and the pageData and title query parameters travel with it as Intent extras into
 * BaseBridgeWebActivity. openPlugin either starts the page for a result from the caller's Activity
 * or starts it in a new task from the application context, and returns false only when no plugin
 * URL resolves. The three-argument webPluginCall turns that false into an empty-plugin page or a
 * toast. The two-argument one first asks WebPluginOpen to force an update, reopens the plugin from
 * either update callback, and falls back to the three-argument call with alwaysShown false when
 * that request returns false.
 */
package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.websdk.plugin.WebPluginOpen;

public class WebPluginCallUtil {

    public static final String WEB_PLUGIN_CALL_SCHEME = "shopkeeper://plugin";
    /**
     * Prefix that openEmptyPlugin puts in front of the whole scheme URL to form the page URL.
     */
    public static final String EMPTY_PLUGIN_SCHEME = "emptyplugin://";

    /**
     * 动态注册scheme过的web插件
     *
     * @param schemeUrl schemeUrl
     * @param context   Context
     * @return 是否成功
     */
    static boolean openPlugin(String schemeUrl, Context context) {
        // Stays true even if parsing or launching throws below; only an unresolved plugin URL
        // makes this method report failure.
        boolean result = true;
        Uri uri = Uri.parse(schemeUrl);
        String pluginUrl = WebPluginOpen.getPluginOpenUrl(schemeUrl);
        String pageDataStr = null;
        String title = null;
        if (TextUtils.isEmpty(pluginUrl)) {
            result = false;
        } else {
            try {
                pageDataStr = uri.getQueryParameter("pageData");
                title = uri.getQueryParameter("title");
                //先看下是否需要返回结果
                String str = uri.getQueryParameter(WebViewUtils.CHANGE_PAGE_FOR_RESULT);
                // A missing setResult parameter becomes "0", which cannot equal
                // START_ACTIVITY_FOR_RESULT_CODE ("1"), so the plain start is the default and the
                // equals call below never sees null; for example "...?setResult=1&title=T" takes
                // the for-result branch.
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }

                if (str.equals(WebViewUtils.START_ACTIVITY_FOR_RESULT_CODE)) {
                    //需要返回结果
                    toWebPluginByHttpForResult(context, pluginUrl, pageDataStr, title);
                } else {
                    // The plain start ignores context and launches from the application context.
                    toWebPluginByHttp(pluginUrl, pageDataStr, title);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 打开插件
     *
     * @param schemeUrl   schemeUrl
     * @param context     Context
     * @param alwaysShown boolean
     */
    public static void webPluginCall(final String schemeUrl, final Context context, boolean alwaysShown) {
        boolean result = openPlugin(schemeUrl, context);
        if (!result) {
            if (alwaysShown) {
                // Opens the empty-plugin page even though no plugin URL was found, carrying the
                // original pageData and title.
                openEmptyPlugin(schemeUrl);
            } else {
                Toast.makeText(DuApp.getAppContext(), "\u62b1\u6b49\uff0c\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 动态升级插件
     *
     * @param schemeUrl
     * @param context
     */
    public static void webPluginCall(final String schemeUrl, final Context context) {
        // Both callbacks show a toast and then open the plugin through openPlugin, whose boolean
        // result is not used there.
        boolean result = WebPluginOpen.openPluginWithForceUpdate(context, schemeUrl, new WebPluginOpen.OnPluginForceUpdateListener() {
            @Override
            public void onUpdateSuccess() {
                Toast.makeText(context, "更新完成,打开新版插件", Toast.LENGTH_SHORT).show();
                openPlugin(schemeUrl, context);
            }

            @Override
            public void onUpdateFailure() {
                Toast.makeText(context, "更新失败,打开旧版插件", Toast.LENGTH_SHORT).show();
                openPlugin(schemeUrl, context);
            }
        });
        // A false return from the force-update request falls back to a plain open that, if it also
        // fails, shows a toast rather than the empty page.
        if (!result) {
            webPluginCall(schemeUrl, context, false);
        }
    }

    private static void openEmptyPlugin(String schemeUrl) {

        try {
            Uri uri = Uri.parse(schemeUrl);
            String pageData = null;
            String title = null;
            pageData = uri.getQueryParameter("pageData");
            title = uri.getQueryParameter("title");
            toWebPluginByHttp(EMPTY_PLUGIN_SCHEME + schemeUrl, pageData, title);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void toWebPluginByHttpForResult(Context context, String url, String pageData, String title) {
        try {
            // startActivityForResult exists only on Activity, so any other Context, or an empty
            // URL, launches nothing; the result returns to that Activity's onActivityResult with
            // request code WebViewUtils.TO_WEBVIEW_REQUEST.
            if (!TextUtils.isEmpty(url) && context instanceof Activity) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("key_title", title);
                intent.putExtra("key_url", url);
                intent.putExtra("pagedata", pageData);
                intent.setClass(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                ((Activity) context).startActivityForResult(intent, WebViewUtils.TO_WEBVIEW_REQUEST);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void toWebPluginByHttp(String url, String pageData, String title) {
        try {
            if (!url.isEmpty()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("key_title", title);
                intent.putExtra("key_url", url);
                intent.putExtra("pagedata", pageData);
                intent.setClass(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                // Needed because the start below uses the application context rather than an
                // Activity, and Android requires a new task in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            }
        } catch (Exception e) {
        }

    }

}
