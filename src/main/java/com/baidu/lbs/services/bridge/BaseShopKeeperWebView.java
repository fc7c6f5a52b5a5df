/*
 * Turns a WebView into the native side of an H5 bridge: the page sends an action name, a JSON
 * argument and a callback id, receiveWebviewAction switches on the name, and handlers close the
 * activity, show toasts, loading or dialogs, start the cashier, build title-bar buttons, save or
 * share images and, in debuggable builds, repoint backend hosts. The dialog and cashier handlers
 * answer through sendMessage with the callback id, sending 1 for confirm or success and 0 for
 * cancel or failure. Title-bar taps go back to the page as a named event instead. Title and button
 * changes reach the hosting screen only through the UpdatableListener. Most methods first ask
 * PatchProxy whether changeQuickRedirect holds a patch for their number and, if so, run that
 * instead of their own body.
 */
package com.baidu.lbs.services.bridge;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.pop.LoadingPopWindow;
import com.baidu.lbs.services.wxapi.ShareModel;
import com.baidu.lbs.services.wxapi.WXEntryActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.MD5Utils;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5基类
 */
public class BaseShopKeeperWebView extends BaseProWebView {
    /**
     * Action names the page may send to receiveWebviewAction; each must match a case label there
     * exactly, and a name with no case is silently ignored.
     */
    private static final String ACTION_CALL_CASHIER = "doPay";
    /**
     * Only honoured when the app is debuggable; it makes analyzeHost parse custom addresses from
     * the page's JSON.
     */
    private static final String CHANGE_HOST = "changehosts";
    private static final String ACTION_HIDE_PAGEREFRESH = "hidePageRefresh";
    /**
     * Resets every backend host to the fixed defaults by calling analyzeHost with null.
     */
    private static final String ONLINE_HOST = "onlinehosts";

    /**
     * Keys of the device object that getWebSdkBaseParamsJsonOj nests under SHOPKEEPER_DEVICE for
     * the web SDK.
     */
    private static final String PARAM_FROM = "from";
    private static final String PARAM_OS = "os";
    private static final String PARAM_SV = "version";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_MODEL = "model";
    private static final String PARAM_SCREEN = "screen";
    private static final String PARAM_BRAND = "brand";
    /**
     * Patch slot checked by PatchProxy.isSupport at the top of most methods; while it holds
     * nothing for a method number, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by the first showLoadingView and then reused, so hideLoadingView must
     * tolerate it still being null.
     */
    protected LoadingPopWindow mLoadingPopWindow;

    /**
     * Top-level key under which the device parameters are handed to the web SDK.
     */
    private static final String SHOPKEEPER_DEVICE = "WMAppDevice";
    private static final String ACTION_BACK = "back";
    private static final String ACTION_CLOSE = "close";
    private static final String ACTION_CHANGE_PAGE_FOR_RESULT = "changePageForResult";
    private static final String ACTION_PAGEFOR_RESULT = "setPageForResult";
    private static final String ACTION_SHOW_LOADING = "loading";
    private static final String ACTION_SHOW_TOAST = "toast";
    private static final String ACTION_OPEN_PAGEREFRESH = "openPageRefresh";
    private static final String ACTION_CLOSE_PAGEREFRESH = "closePageRefresh";
    private static final String ACTION_TITLE_BAR = "title";
    private static final String ACTION_SHOW_DIALOG = "dialog";
    private static final String ACTION_SEND_REQUEST = "sendRequest";
    private static final String ACTION_PHOTO = "takePhoto";
    private static final String ACTION_LOGIN = "login";
    private static final String ACTION_SHARE = "share";
    private static final String ACTION_SHARE_FORCELY = "share_forcely";
    private static final String ACTION_GET_NETWORK = "getNetwork";
    /**
     * Scheme and bridge script passed to setWebSDKSetting in the constructor, so page messages
     * using this scheme are routed to this view.
     */
    private static final String JS_SCHEME = "shopkeeper";
    private static final String JS_FILE_NAME = "basebridge.min.js";
    private static final String ACTION_SEND_OFFLINE_STAT = "sendOfflineStat";
    private static final String PARAM_RESID = "resid";
    private static final String ACTION_GETURLTOSAVEPHOTO = "getUrlToSavePhoto";
    private static final String ACTION_SHARE_IMAGE_WITH_URL = "shareImageWithUrl";
    /**
     * Set by setActivityContext; saveBitmap uses it only to insert the saved PNG into the system
     * gallery, and skips that step while it is null.
     */
    private Context activityContext;

    /**
     * Handles getUrlToSavePhoto by downloading "imageUrl" as a bitmap and writing it under a cache
     * folder, on external storage when writable and internal storage otherwise. A missing
     * "imageUrl" throws JSONException, which is printed and nothing is downloaded. The download is
     * asynchronous, so this returns before the file exists. The callback argument is not used, so
     * the page hears nothing back.
     */
    public void savePhotoByUrl(final JSONObject jsonObject, final String callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6092,
                new Class[]{JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6092,
                    new Class[]{JSONObject.class, String.class}, void.class);
            return;
        }
        try {
            // Both branches append the same sub-path, so only the root changes; the folder is
            // created later by saveBitmap if it is absent.
            final String storage;
            if (AppEnv.isSdcardWriteable()) {
                storage =
                        DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + "/Baidu/waimai/Cache";
            } else {
                storage =
                        DeviceInfo.getInstance(DuApp.getAppContext()).getInternalFilesDir() + "/Baidu/waimai/Cache";
            }
            final String imageUrl = jsonObject.getString("imageUrl");
            Glide.with(BaseShopKeeperWebView.this.getContext())
                    .load(imageUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false,
                                    6072, new Class[]{Bitmap.class, GlideAnimation.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{resource, transition}, this, changeQuickRedirect,
                                        false, 6072, new Class[]{Bitmap.class, GlideAnimation.class}, void.class);
                                return;
                            }
                            // The file name is the MD5 of URL plus folder, so saving the same URL
                            // again into the same folder writes to the same file name.
                            String fileName = MD5Utils.getMD5String(imageUrl + storage);
                            saveBitmap(resource, fileName, storage);

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 保存文件到指定路径
    final void saveBitmap(Bitmap bitmap, String bitName, String storage) {
        if (PatchProxy.isSupport(new Object[]{bitmap, bitName, storage}, this, changeQuickRedirect, false, 6093, new Class[]{Bitmap.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, bitName, storage}, this, changeQuickRedirect, false, 6093, new Class[]{Bitmap.class, String.class, String.class}, void.class);
            return;
        }
        File path = new File(storage);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, bitName + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            } else {
                AlertMessage.show("保存失败，请重试");
                return;
            }
            // The gallery insert needs a content resolver from an activity context, so it happens
            // only after setActivityContext was called.
            if (activityContext != null) {
                MediaStore.Images.Media.insertImage(activityContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                activityContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
            // This scan broadcast uses the view's own context and runs whether or not
            // activityContext is set.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            AlertMessage.show("已保存到系统相册");
        } catch (Exception e) {
            AlertMessage.show("保存失败，请重试");
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void analyzeHost(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, null, changeQuickRedirect, true, 6083,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, null, changeQuickRedirect, true, 6083,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            if (jsonObject != null) {
                String crmAddress = jsonObject.getString("crm");
                String commitAddress = jsonObject.getString("commit");
                String passHost = jsonObject.getString("passHost");
                String[] passHostInfo = passHost.split(":");
                String[] crmHostInfo = crmAddress.split(":");
                String[] commitHostInfo = commitAddress.split(":");
                // The pass settings keep the scheme without "://" and the port as an int, unlike
                // the CRM and commit settings, which get "://" appended and keep the port inside
                // the domain string.
                String passSdk = passHostInfo[1].replace("//", "");
                int passPort = Integer.parseInt(passHostInfo[2]);
                String crmDomain = crmHostInfo[1].replace("//", "") + ":" + crmHostInfo[2];
                String commitDomain = commitHostInfo[1].replace("//", "") + ":" + commitHostInfo[2];

                PlatformEnvironmentManager.URL_PASS_PROTOCOL = passHostInfo[0];
                PlatformEnvironmentManager.URL_PASS_SDK = passSdk;
                PlatformEnvironmentManager.URL_PASS_SDK_PORT = passPort;

                PlatformEnvironmentManager.getInstance().setCrmProtocol(crmHostInfo[0] + "://");
                PlatformEnvironmentManager.getInstance().setCrmDomain(crmDomain);
                PlatformEnvironmentManager.getInstance().setCommitProtocal(commitHostInfo[0] + "://");
                PlatformEnvironmentManager.getInstance().setCommitDomain(commitDomain);

            } else {
                PlatformEnvironmentManager.URL_PASS_PROTOCOL = "https";
                PlatformEnvironmentManager.URL_PASS_SDK = "auth.example";
                PlatformEnvironmentManager.URL_PASS_SDK_PORT = 443;

                PlatformEnvironmentManager.getInstance().setCrmProtocol("https://");
                PlatformEnvironmentManager.getInstance().setCrmDomain("console.example");
                PlatformEnvironmentManager.getInstance().setCommitProtocal("https://");
                PlatformEnvironmentManager.getInstance().setCommitDomain("submit-console.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the object handed to the web SDK, shaped as WMAppDevice mapped to from, os, version,
     * cuid, model, screen and brand. The outer put comes last, so if any inner put throws, the
     * returned object is empty rather than partly filled.
     */
    public static JSONObject getWebSdkBaseParamsJsonOj(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6098,
                new Class[]{Context.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    6098, new Class[]{Context.class}, JSONObject.class);
        }
        JSONObject result = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put(PARAM_FROM, "shopkeeper-android");
            params.put(PARAM_OS, Util.getSystemVersion());
            params.put(PARAM_SV, Util.getAppVersionName(context));
            params.put(PARAM_CUID, Util.getCuid(context));
            params.put(PARAM_MODEL, Util.getDeviceModel());
            params.put(PARAM_SCREEN, Util.getScreen(context));
            params.put(PARAM_BRAND, Build.BRAND);
            result.put(SHOPKEEPER_DEVICE, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies cookies for this URL into the WebView before the parent starts loading, so the first
     * request already carries them.
     */
    @Override
    public void setLoadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6079, new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 6079,
                    new Class[]{String.class}, void.class);
            return;
        }

        NetInterface.syncCookie(url);
        super.setLoadUrl(url);
    }

    /**
     * Finishes the activity only when the given context is an Activity; any other context, or
     * null, makes this a no-op. Both the back and close actions come here.
     */
    public void close(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6084,
                new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 6084,
                    new Class[]{Context.class}, void.class);
            return;
        }
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows the "text" field as a toast; missing or blank text shows nothing. Only a "duration" of
     * exactly "short" gives a short toast, and any other value, including none, gives a long one.
     */
    public void showToastView(Context context, JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{context, jsonObject}, this, changeQuickRedirect, false, 6085,
                new Class[]{Context.class, JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonObject}, this, changeQuickRedirect, false, 6085,
                    new Class[]{Context.class, JSONObject.class}, void.class);
            return;
        }
        try {
            String text = WebViewUtils.getValue(jsonObject, "text");
            String mDuration = WebViewUtils.getValue(jsonObject, "duration");
            if (text == null || text.trim().length() <= 0) {
                return;
            }
            if (TextUtils.equals(mDuration, "short")) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "show" value of exactly "1" shows the loading popup; any other value, or a missing one,
     * hides it.
     */
    public void showLoading(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6086,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6086,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            String showType = WebViewUtils.getValue(jsonObject, "show");
            if (TextUtils.equals(showType, "1")) {
                //显示
                showLoadingView();
            } else {
                //隐藏
                hideLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires "img_url", "title", "desc" and "link_url"; if any is missing, a JSONException is
     * printed and nothing is shared. The share uses this class's share icon and hands the link URL
     * both to the model and to WXEntryActivity.show.
     */
    private void shareToWechat(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6087,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6087,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            String imgUrl = jsonObject.getString("img_url");
            String title = jsonObject.getString("title");
            String desc = jsonObject.getString("desc");
            String linkUrl = jsonObject.getString("link_url");
            ShareModel shareModel = new ShareModel(R.drawable.share_icon, title, desc, linkUrl);
            WXEntryActivity.show(mContext, shareModel, 1, imgUrl, linkUrl, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a ComDialog with "title" and "content", then answers the page once per tap, with 0 for
     * the cancel button and 1 for the ok button, dismissing the dialog first. Button texts: both
     * given sets both; only confirm hides cancel; only cancel hides ok; neither keeps ComDialog's
     * own buttons and texts.
     */
    public void showDialogView(JSONObject jsonObject, final String callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6097,
                new Class[]{JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6097,
                    new Class[]{JSONObject.class, String.class}, void.class);
            return;
        }
        try {
            String title = WebViewUtils.getValue(jsonObject, "title");
            String message = WebViewUtils.getValue(jsonObject, "content");
            String cacel = WebViewUtils.getValue(jsonObject, "cancelBtnText");
            String ok = WebViewUtils.getValue(jsonObject, "confirmBtnText");
            // The dialog is shown before its texts are set, so the setters below act on a dialog
            // that is already visible.
            final ComDialog dialog = new ComDialog(mContext);
            dialog.show();
            dialog.setTitleText(title);
            dialog.getContentView().setText(message);
            if (!TextUtils.isEmpty(cacel) && !TextUtils.isEmpty(ok)) {
                dialog.getCancelView().setText(cacel);
                dialog.getOkView().setText(ok);
            } else if (TextUtils.isEmpty(cacel) && !TextUtils.isEmpty(ok)) {
                dialog.getCancelView().setVisibility(View.INVISIBLE);
                dialog.getOkView().setVisibility(View.VISIBLE);
                dialog.getOkView().setText(ok);
            } else if (TextUtils.isEmpty(ok) && !TextUtils.isEmpty(cacel)) {
                dialog.getCancelView().setVisibility(View.VISIBLE);
                dialog.getOkView().setVisibility(View.INVISIBLE);
                dialog.getCancelView().setText(cacel);
            }
            dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect,
                            false, 6074, new Class[]{DialogInterface.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                changeQuickRedirect, false, 6074, new Class[]{DialogInterface.class, int.class},
                                void.class);
                        return;
                    }
                    dialog.dismiss();
                    try {
                        // Exceptions from answering the page are caught here so the dialog still
                        // closes.
                        sendMessage(callback, 0, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect,
                            false, 6075, new Class[]{DialogInterface.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                changeQuickRedirect, false, 6075, new Class[]{DialogInterface.class, int.class},
                                void.class);
                        return;
                    }
                    dialog.dismiss();
                    try {
                        sendMessage(callback, 1, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the bridge scheme, script and device parameters are registered first, then
     * the user agent is extended, all before any URL is loaded. The device parameters are read
     * from mContext.
     */
    public BaseShopKeeperWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebSDKSetting(JS_SCHEME, JS_FILE_NAME, getWebSdkBaseParamsJsonOj(mContext));
        // setWebContentsDebuggingEnabled exists only from KitKat, and the debuggable check keeps
        // it off in release builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isDebuggable()) {
            WMWebView.setWebContentsDebuggingEnabled(true);
        }
        String ua = getWebView().getSettings().getUserAgentString();
        // Appends " merchant/" plus the app version to the existing user agent; for version x.y
        // the string ends in " merchant/x.y".
        ua = ua + " merchant/" + Utils.getVersionName();
        getWebView().getSettings().setUserAgentString(ua);
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit from the application flags; it decides both WebView debugging
     * and whether changehosts is honoured.
     */
    private boolean isDebuggable() {
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public BaseShopKeeperWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShopKeeperWebView(Context context) {
        this(context, null);
    }

    public void setTitleView(TextView titleView) {
        mTitleView = titleView;
    }

    protected TextView mTitleView;

    /**
     * mTitleView must have been set through setTitleView first; this method does not check it for
     * null.
     */
    public void setTitleText(String titleText) {
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect, false, 6076,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect, false, 6076,
                    new Class[]{String.class}, void.class);
            return;
        }
        mTitleView.setText(titleText);
    }

    /**
     * Creates the popup on first use, anchored to this view, and reuses it afterwards.
     */
    @Override
    public void showLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6099, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6099, new Class[0], void.class);
            return;
        }
        if (mLoadingPopWindow == null) {
            mLoadingPopWindow = new LoadingPopWindow(mContext, BaseShopKeeperWebView.this);
        }
        mLoadingPopWindow.show();
    }

    /**
     * Inflates the loading layout with no parent, leaving attachment to the caller.
     */
    @Override
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6090, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6090,
                    new Class[0], View.class);
        }
        return View.inflate(mContext, R.layout.loading_for_webview, null);
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6100, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6100, new Class[0], void.class);
            return;
        }
        // the window is only created once loading has been shown
        if (mLoadingPopWindow != null) {
            mLoadingPopWindow.dismiss();
        }
    }

    /**
     * Every page action enters here. An empty action returns at once, an action with no matching
     * case does nothing, and any exception thrown by a handler is caught and printed, so a bad
     * argument from the page never reaches the caller.
     */
    @Override
    public void receiveWebviewAction(String action, JSONObject jsonObject, final String callback) {
        if (PatchProxy.isSupport(new Object[]{action, jsonObject, callback}, this, changeQuickRedirect, false, 6082,
                new Class[]{String.class, JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action, jsonObject, callback}, this, changeQuickRedirect, false, 6082,
                    new Class[]{String.class, JSONObject.class, String.class}, void.class);
            return;
        }
        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            switch (action) {
                case ACTION_BACK:
                    close(mContext);
                    break;
                case ACTION_CLOSE:
                    close(mContext);
                    break;
                // onlinehosts needs no argument and always restores the defaults, while
                // changehosts takes the page's addresses only in debuggable builds.
                case ONLINE_HOST:
                    analyzeHost(null);
                    break;
                case CHANGE_HOST:
                    if (isDebuggable()) {
                        analyzeHost(jsonObject);
                    }
                    break;
                case ACTION_CALL_CASHIER:
                    callCashier(jsonObject, callback);
                    break;
                case ACTION_CHANGE_PAGE_FOR_RESULT:
                    changePageForResult(mContext, jsonObject, callback);
                    break;
                case ACTION_PAGEFOR_RESULT:
                    setPageResult(mContext, jsonObject);
                    break;
                case ACTION_SHOW_LOADING:
                    showLoading(jsonObject);
                    break;
                case ACTION_SHOW_TOAST:
                    showToastView(mContext, jsonObject);
                    break;
                case ACTION_OPEN_PAGEREFRESH:
                    allowPullToRefresh();
                    break;
                case ACTION_CLOSE_PAGEREFRESH:
                    forbidPullToRefresh(callback);
                    break;
                case ACTION_HIDE_PAGEREFRESH:
                    hidePullToRefresh(callback);
                    break;
                case ACTION_TITLE_BAR:
                    setTitleBarParam(jsonObject);
                    break;
                case ACTION_SHOW_DIALOG:
                    showDialogView(jsonObject, callback);
                    break;
                case ACTION_SEND_REQUEST:
                    netRequest(jsonObject, callback);
                    break;
                case ACTION_PHOTO:
                    takePhoto(jsonObject, callback);
                    break;

                case ACTION_LOGIN:
                    // Builds the same argument a page would send to changePageForResult, pointing
                    // at the native login page, and stores this view in H5ReloginUtil's static
                    // field before navigating; the caller's callback is passed through.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("openUrl", "shopkeeper://native?pageName=login");
                    H5ReloginUtil.mBaseShopKeeperWebView = this;
                    changePageForResult(mContext, jsonObject1, callback);
                    break;
                case ACTION_SHARE:
                    shareToWechat(jsonObject);
                    break;
                case ACTION_SHARE_FORCELY:
                    setShareBtnOnTitleBar(jsonObject);
                    break;
                case ACTION_GETURLTOSAVEPHOTO:
                    savePhotoByUrl(jsonObject, callback);
                    break;
                case ACTION_SHARE_IMAGE_WITH_URL:
                    shareNetMediaToWechat(jsonObject);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires "imageUrl" and "thumbImageUrl"; a missing one is printed and nothing is shared.
     * Unlike shareToWechat, the model has no title, description or link, the thumbnail URL goes in
     * the image argument, and the full image URL goes in the link argument.
     */
    public void shareNetMediaToWechat(JSONObject param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, 6094,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, 6094,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            String shareImageUrl = param.getString("imageUrl");
            String thumbImageUrl = param.getString("thumbImageUrl");

            ShareModel shareModel = new ShareModel(R.drawable.share_icon, null, null, null);
            WXEntryActivity.show(mContext, shareModel, 2, thumbImageUrl, shareImageUrl, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One title-bar button from the page's actionList; setTitleBarParam fills the strings with
     * optString, so missing fields are empty strings, never null, and it also attaches the click
     * listener.
     */
    public class BarData {
        public BarData() {
        }

        public String title;
        public String titleColor;
        public String id;
        public String icon;
        public View.OnClickListener onClickListener;
    }

    /**
     * Implemented by the hosting screen to draw what the page asks for; this view never draws the
     * buttons itself.
     */
    public interface UpdatableListener {
        void updateTitleText(String text);

        void updateRightBtn(List<BarData> barDatas);

        void notifyBtnClicked(BarData barDatas);

        void updateShareBtn(String title, String imgUrl, String desc, String linkUrl);
    }

    /**
     * After this, title, button and share updates are dropped, since every call on the listener is
     * null-checked.
     */
    public void removeUpdatableListener() {
        mUpdatableListener = null;
    }

    /**
     * Handles share_forcely by handing the four share fields to the listener, for the host to show
     * a share button. If any of "img_url", "title", "desc" or "link_url" is missing, nothing is
     * sent.
     */
    private void setShareBtnOnTitleBar(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6088,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6088,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            String logoUrl = jsonObject.getString("img_url");
            String title = jsonObject.getString("title");
            String desc = jsonObject.getString("desc");
            String linkUrl = jsonObject.getString("link_url");
            if (mUpdatableListener != null) {
                mUpdatableListener.updateShareBtn(title, logoUrl, desc, linkUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call makes a new UploadImageUtil bound to this view and the callback, then opens its
     * image picker dialog. The JSON argument is not read.
     */
    public void takePhoto(JSONObject jsonObject, String callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6089,
                new Class[]{JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6089,
                    new Class[]{JSONObject.class, String.class}, void.class);
            return;
        }
        UploadImageUtil uploadImageUtil = new UploadImageUtil(this, callback);
        uploadImageUtil.showImgDialog();
    }

    UpdatableListener mUpdatableListener;

    public void setUpdatableListener(UpdatableListener listener) {
        mUpdatableListener = listener;
    }

    /**
     * Starts the cashier with the page's "payParams" string and the current user token from
     * PassManager. Cancel and failure both answer 0, and success answers 1. If reading the
     * parameters or starting the cashier throws, the catch answers 0 at once, so the page still
     * gets a reply.
     */
    public void callCashier(JSONObject jsonObject, final String callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6091,
                new Class[]{JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 6091,
                    new Class[]{JSONObject.class, String.class}, void.class);
            return;
        }
        try {
            String PAY_PARAMS = jsonObject.getString("payParams");
            RiderPayCallBack riderPayCallBack = new RiderPayCallBack() {
                @Override
                public void payCancel(HashMap<String, String> map) {
                    if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, 6070,
                            new Class[]{HashMap.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, 6070,
                                new Class[]{HashMap.class}, void.class);
                        return;
                    }
                    sendMessage(callback, 0, null);
                }

                @Override
                public void payFailed(HashMap<String, String> map) {
                    if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, 6071,
                            new Class[]{HashMap.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, 6071,
                                new Class[]{HashMap.class}, void.class);
                        return;
                    }
                    sendMessage(callback, 0, null);
                }

                @Override
                public void paySuccess(HashMap<String, String> map) {
                    if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, 6069,
                            new Class[]{HashMap.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, 6069,
                                new Class[]{HashMap.class}, void.class);
                        return;
                    }
                    sendMessage(callback, 1, null);
                }
            };
            String uss = PassManager.getInstance().getWMUss();
            RiderCashierManager.getInstance().startRiderCashier(mContext, riderPayCallBack, PAY_PARAMS, null, uss);
        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(callback, 0, null);
        }
    }

    /**
     * Nothing happens, not even a title update, unless setTitleView was called first. Otherwise
     * "titleText" goes to the listener, and "actionList", a JSON array string, becomes one BarData
     * per entry. The list is always passed to updateRightBtn, so it is empty when actionList is
     * missing. Example: [{"id":"save","title":"Save"}] gives one button with id "save" and empty
     * icon and color.
     */
    public void setTitleBarParam(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6095,
                new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6095,
                    new Class[]{JSONObject.class}, void.class);
            return;
        }
        if (mTitleView == null) {
            return;
        }
        try {
            String titleText = WebViewUtils.getValue(jsonObject, "titleText");
            if (mUpdatableListener != null) {
                mUpdatableListener.updateTitleText(titleText);
            }

            String btnJsonArray = WebViewUtils.getValue(jsonObject, "actionList");
            List<BarData> rightBtns = new ArrayList<>();
            if (!TextUtils.isEmpty(btnJsonArray)) {
                JSONArray jsonArray = new JSONArray(btnJsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    // Declared final so the click listener below can read this entry's id when
                    // tapped.
                    final BarData barData = new BarData();
                    barData.title = jsonObject1.optString("title");
                    barData.titleColor = jsonObject1.optString("titleColor");
                    barData.icon = jsonObject1.optString("icon");
                    barData.id = jsonObject1.optString("id");
                    barData.onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6073,
                                    new Class[]{View.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 6073,
                                        new Class[]{View.class}, void.class);
                                return;
                            }
                            // The page is told first, then the host screen is notified with the
                            // same BarData.
                            sendActionBarClickJS(barData.id);
                            if (mUpdatableListener != null) {
                                mUpdatableListener.notifyBtnClicked(barData);
                            }
                        }
                    };
                    rightBtns.add(barData);
                }
            }

            if (mUpdatableListener != null) {
                mUpdatableListener.updateRightBtn(rightBtns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event "right_navbtn_tapevent" to the page, with the standard success object plus
     * "result" holding the tapped button's id, such as {"id":"save"}.
     */
    final void sendActionBarClickJS(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 6096, new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 6096,
                    new Class[]{String.class}, void.class);
            return;
        }
        try {
            JSONObject jsonObject = WebViewUtils.getSuccessResult();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", id);
            jsonObject.put("result", jsonObject1);
            notifyListener("right_navbtn_tapevent", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public WMBridgeManager getBridgeManager() {
        return mBridgeManager;
    }

    /**
     * Forwards to the inner WebView, so the hosting screen must call this from its own onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6077, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6077, new Class[0], void.class);
            return;
        }
        mWebView.onResume();
    }

    /**
     * Forwards to the inner WebView, so the hosting screen must call this from its own onPause.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6078, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6078, new Class[0], void.class);
            return;
        }
        mWebView.onPause();
    }

    /**
     * Native events and plugin events both go to JumpByUrlManager with this view, so they share
     * one routing path.
     */
    @Override
    public void receiveNativeEvent(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6081, new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 6081,
                    new Class[]{String.class}, void.class);
            return;
        }
        JumpByUrlManager.jumpByUrl(url, this);
    }

    @Override
    public void receivePluginEvent(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, 6080,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, 6080,
                    new Class[]{String.class}, void.class);
            return;
        }
        JumpByUrlManager.jumpByUrl(eventName, this);
    }

    /**
     * Must be called with an activity context for saveBitmap to add saved photos to the system
     * gallery.
     */
    public void setActivityContext(Context activityContext) {
        this.activityContext = activityContext;
    }

}
