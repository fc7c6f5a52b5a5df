/*
 * Opens web plugin pages in BaseBridgeWebActivity from a plugin URL. webPluginCall first asks
 * WebPluginOpen to open the plugin with a forced update. If that returns false, or after an update
 * succeeds or fails, openPlugin resolves the plugin's page URL and starts the activity, either
 * directly or for a result when the URL's setResult parameter is "1". The title and pageData query
 * values reach the activity as the key_title and pagedata extras, and the page URL as key_url.
 * When no page URL exists, H5 callers get an empty-plugin page and other callers a failure toast.
 */
package com.baidu.lbs.services.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.websdk.plugin.WebPluginOpen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebPluginCallUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY_PLUGIN_SCHEME = "emptyplugin://";
    public static final String WEB_PLUGIN_CALL_SCHEME = "shopkeeper://plugin";

    private static void openEmptyPlugin(String str) {
        String pageData;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 6177, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 6177, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            Uri uri = Uri.parse(str);
            pageData = uri.getQueryParameter("pageData");
            String title = uri.getQueryParameter("title");
            toWebPluginByHttp("emptyplugin://" + str, pageData, title);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns false only when WebPluginOpen has no page URL for the plugin. Once a page URL exists
     * it returns true, even if reading the parameters or starting the activity throws.
     */
    static boolean openPlugin(String url, Context context) {
        if (PatchProxy.isSupport(new Object[]{url, context}, null, changeQuickRedirect, true, 6176, new Class[]{String.class, Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url, context}, null, changeQuickRedirect, true, 6176, new Class[]{String.class, Context.class}, Boolean.TYPE)).booleanValue();
        }
        Uri mUri = Uri.parse(url);
        String mPluginOpenUrl = WebPluginOpen.getPluginOpenUrl(url);
        if (TextUtils.isEmpty(mPluginOpenUrl)) {
            return false;
        }
        try {
            String pageData = mUri.getQueryParameter("pageData");
            String title = mUri.getQueryParameter("title");
            String mCallback = mUri.getQueryParameter(WebViewUtils.CHANGE_PAGE_FOR_RESULT);
            // A missing setResult defaults to "0", which opens the page normally.
            if (TextUtils.isEmpty(mCallback)) {
                mCallback = "0";
            }
            // setResult为1时以startActivityForResult方式打开
            if (mCallback.equals(WebViewUtils.START_ACTIVITY_FOR_RESULT_CODE)) {
                toWebPluginByHttpForResult(context, mPluginOpenUrl, pageData, title);
            } else {
                toWebPluginByHttp(mPluginOpenUrl, pageData, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Starts the activity from the application context, so it needs no Activity and sends no
     * result back. An empty URL does nothing, and any exception is swallowed.
     */
    public static void toWebPluginByHttp(String url, String pagedata, String title) {
        if (PatchProxy.isSupport(new Object[]{url, pagedata, title}, null, changeQuickRedirect, true, 6178, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, pagedata, title}, null, changeQuickRedirect, true, 6178, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            if (!url.isEmpty()) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("key_title", title);
                intent.putExtra("key_url", url);
                intent.putExtra("pagedata", pagedata);
                intent.setClass(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs an Activity context to get the result back under request code 522
     * (TO_WEBVIEW_REQUEST); with any other context, or an empty URL, nothing is opened.
     */
    public static void toWebPluginByHttpForResult(Context context, String url, String pagedata, String title) {
        if (PatchProxy.isSupport(new Object[]{context, url, pagedata, title}, null, changeQuickRedirect, true, 6179, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, pagedata, title}, null, changeQuickRedirect, true, 6179, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            if (!TextUtils.isEmpty(url) && (context instanceof Activity)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("key_title", title);
                intent.putExtra("key_url", url);
                intent.putExtra("pagedata", pagedata);
                intent.setClass(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                ((Activity) context).startActivityForResult(intent, WebViewUtils.TO_WEBVIEW_REQUEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void webPluginCall(final String url, final Context context) {
        if (PatchProxy.isSupport(new Object[]{url, context}, null, changeQuickRedirect, true, 6174, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, context}, null, changeQuickRedirect, true, 6174, new Class[]{String.class, Context.class}, Void.TYPE);
        } else if (!WebPluginOpen.openPluginWithForceUpdate(context, url, new WebPluginOpen.OnPluginForceUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onUpdateFailure() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6173, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6173, new Class[0], Void.TYPE);
                    return;
                }
                Toast.makeText(context, "更新失败,打开旧版插件", Toast.LENGTH_SHORT).show();
                WebPluginCallUtil.openPlugin(url, context);
            }

            @Override
            public final void onUpdateSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6172, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6172, new Class[0], Void.TYPE);
                    return;
                }
                Toast.makeText(context, "更新完成,打开新版插件", Toast.LENGTH_SHORT).show();
                WebPluginCallUtil.openPlugin(url, context);
            }
        })) {
            webPluginCall(url, context, false);
        }
    }

    /**
     * isFromH5Call picks the fallback when openPlugin finds no plugin page: H5 callers get the
     * empty-plugin page, and other callers get a toast saying the launch failed and to try again
     * later.
     */
    public static void webPluginCall(String url, Context context, boolean isFromH5Call) {
        if (PatchProxy.isSupport(new Object[]{url, context, new Byte(isFromH5Call ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6175, new Class[]{String.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, context, new Byte(isFromH5Call ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6175, new Class[]{String.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (!openPlugin(url, context)) {
            if (isFromH5Call) {
                openEmptyPlugin(url);
            } else {
                Toast.makeText(DuApp.getAppContext(), "抱歉，启动失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
