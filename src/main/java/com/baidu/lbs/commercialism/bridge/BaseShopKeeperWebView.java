/*
 * Hosts web pages in an embedded WebView and carries out actions that page JavaScript sends
 * through the web SDK bridge, such as closing the screen, opening pages for a result, toasts,
 * dialogs, loading, pull-to-refresh, title bar buttons, network requests, login, photos, sharing,
 * host switching and cashier payment. The constructor sets the bridge scheme, script file and
 * device parameters, turns on remote debugging for debuggable builds and adds the app version to
 * the user agent. receiveWebviewAction turns each action string into an index and then calls the
 * matching handler. Handlers that answer the page call sendMessage with its callback id, using 1
 * for success or confirm and 0 otherwise. Title bar changes reach the host screen only through the
 * UpdatableListener given to setUpdatableListener, and setTitleBarParam does nothing until
 * setTitleView has supplied a view.
 */
package com.baidu.lbs.commercialism.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.wxapi.ShareModel;
import com.baidu.lbs.commercialism.wxapi.WXEntryActivity;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.pop.LoadingPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.websdk.WMBridgeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseShopKeeperWebView extends BaseProWebView {
    /**
     * Action names the page can send; receiveWebviewAction compares them exactly, so an unknown or
     * misspelled name is ignored.
     */
    private static final String ACTION_CALL_CASHIER = "doPay";
    private static final String CHANGE_HOST = "changehosts";
    /**
     * Together with CHANGE_HOST, selects which hosts analyzeHost writes into
     * PlatformEnvironmentManager; onlinehosts restores the fixed defaults.
     */
    private static final String ONLINE_HOST = "onlinehosts";

    /**
     * 标题栏相关的回调
     */
    public interface UpdatableListener {
        /**
         * Receives the titleText value from a title action, as returned by WebViewUtils.getValue.
         */
        public void updateTitleText(String titleText);

        /**
         * Called once per title action with a newly built list, which is empty when actionList is
         * missing or blank.
         */
        public void updateRightBtn(List<BarData> lists);

        /**
         * Called from a button's click listener after the tap event has already been sent to the
         * page.
         */
        public void notifyBtnClicked(BarData barData);

        /**
         * Arguments come in the order title, icon, description, link; setShareBtnOnTitleBar passes
         * img_url as the icon.
         */
        public void updateShareBtn(String title, String iconUrl, String desc, String linkUrl);
    }

    private static final String ACTION_CHANGE_PAGE_FOR_RESULT = "changePageForResult";
    private static final String ACTION_BACK = "back";
    private static final String ACTION_CLOSE = "close";
    private static final String ACTION_SHARE = "share";
    private static final String ACTION_SHARE_FORCELY = "share_forcely";
    private static final String ACTION_PAGEFOR_RESULT = "setPageForResult";
    private static final String ACTION_TITLE_BAR = "title";
    private static final String ACTION_SHOW_LOADING = "loading";
    private static final String ACTION_SEND_OFFLINE_STAT = "sendOfflineStat";
    private static final String ACTION_PHOTO = "takePhoto";
    private static final String ACTION_SHOW_TOAST = "toast";
    private static final String ACTION_GET_NETWORK = "getNetwork";
    private static final String ACTION_SHOW_DIALOG = "dialog";
    private static final String ACTION_LOGIN = "login";
    private static final String ACTION_HIDE_PAGEREFRESH = "hidePageRefresh";
    private static final String ACTION_OPEN_PAGEREFRESH = "openPageRefresh";
    private static final String ACTION_CLOSE_PAGEREFRESH = "closePageRefresh";
    private static final String ACTION_SEND_REQUEST = "sendRequest";

    /**
     * Script file and URL scheme passed to setWebSDKSetting in the constructor.
     */
    private static final String JS_FILE_NAME = "basebridge.min.js";
    private static final String JS_SCHEME = "shopkeeper";
    /**
     * Key under which getWebSdkBaseParamsJsonOj nests the device parameters.
     */
    private static final String SHOPKEEPER_DEVICE = "WMAppDevice";
    private static final String PARAM_FROM = "from";
    private static final String PARAM_OS = "os";
    private static final String PARAM_SV = "version";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_RESID = "resid";
    private static final String PARAM_MODEL = "model";
    private static final String PARAM_SCREEN = "screen";
    private static final String PARAM_BRAND = "brand";

    /**
     * Must be set through setTitleView before title actions take effect; setTitleText assumes it
     * is set.
     */
    protected TextView mTitleView;

    /**
     * Null when no screen listens; every use checks for null first.
     */
    UpdatableListener mUpdatableListener;

    /**
     * Created on the first showLoadingView call and reused afterwards.
     */
    protected LoadingPopWindow mLoadingPopWindow;

    /**
     * Both shorter constructors forward to the three-argument one, so all setup is in one place.
     */
    public BaseShopKeeperWebView(Context context) {
        this(context, null);
    }

    public BaseShopKeeperWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShopKeeperWebView(Context context, AttributeSet attrs, int defStyle) {
        // The steps below use the inherited mContext and WebView, so they must run after the
        // superclass constructor.
        super(context, attrs, defStyle);
        // 设置WebSDK
        setWebSDKSetting(JS_SCHEME, JS_FILE_NAME, getWebSdkBaseParamsJsonOj(mContext));
        // WebView.setWebContentsDebuggingEnabled needs API 19 or later; it applies to every
        // WebView in the process, not only this one.
        if (Build.VERSION.SDK_INT >= 19 && isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The stock agent is kept and a suffix is added, giving "<stock agent>
        // merchant/<versionName>".
        String ua = getWebView().getSettings().getUserAgentString();
        getWebView().getSettings().setUserAgentString(ua + " merchant/" + Utils.getVersionName());
    }

    /**
     * True when the manifest marks the app debuggable, tested as the FLAG_DEBUGGABLE bit in the
     * application flags.
     */
    private boolean isDebuggable() {
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 切换host
     * @param jsonObject
     */
    private static void analyzeHost ( JSONObject jsonObject ) {
        try {
            if ( jsonObject != null ) {
                String crm = jsonObject.getString("crm");
                String commit = jsonObject.getString("commit");
                String wmpass = jsonObject.getString("passHost");
                String ps[] = wmpass.split(":");
                String crmp[] = crm.split(":");
                String commitp[] = commit.split(":");
                String passSdk = ps[1].replace("//", "");
                int passPort = Integer.parseInt(ps[2]);
                String crmDomain = crmp[1].replace("//", "") + ":" + crmp[2];
                String commitDomain = commitp[1].replace("//", "") + ":" + commitp[2];
                // The pass protocol is stored bare, while the crm and commit protocols below are
                // stored with "://" added.
                PlatformEnvironmentManager.URL_PASS_PROTOCOL = ps[0];
                PlatformEnvironmentManager.URL_PASS_SDK = passSdk;
                PlatformEnvironmentManager.URL_PASS_SDK_PORT = passPort;

                PlatformEnvironmentManager.getInstance().setCrmProtocol(crmp[0] + "://");
                PlatformEnvironmentManager.getInstance().setCrmDomain(crmDomain);

                PlatformEnvironmentManager.getInstance().setCommitProtocal(commitp[0] + "://");
                PlatformEnvironmentManager.getInstance().setCommitDomain(commitDomain);
            }
            else {
                PlatformEnvironmentManager.URL_PASS_PROTOCOL = "https";
                PlatformEnvironmentManager.URL_PASS_SDK = "pass.example";
                PlatformEnvironmentManager.URL_PASS_SDK_PORT = 443;

                PlatformEnvironmentManager.getInstance().setCrmProtocol("https://");
                PlatformEnvironmentManager.getInstance().setCrmDomain("crm.example");

                PlatformEnvironmentManager.getInstance().setCommitProtocal("https://");
                PlatformEnvironmentManager.getInstance().setCommitDomain("commit.crm.example");
            }
        } catch ( Exception e ) {
            // Failures are only printed; the page is not told.
            e.printStackTrace();
        }
    }



    /**
     * 获取WebSDK中要求的baseParams基本参数
     */
    public static JSONObject getWebSdkBaseParamsJsonOj(Context context) {
        // Builds {"WMAppDevice": {from, os, version, cuid, model, screen, brand}}; this is the
        // object the constructor hands to the bridge.
        JSONObject rtObj = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            obj.put(PARAM_FROM, "shopkeeper-android");
            obj.put(PARAM_OS, Util.getSystemVersion());
            obj.put(PARAM_SV, Util.getAppVersionName(context));
            obj.put(PARAM_CUID, Util.getCuid(context));
            obj.put(PARAM_MODEL, Util.getDeviceModel());
            obj.put(PARAM_SCREEN, Util.getScreen(context));
            obj.put(PARAM_BRAND, Build.BRAND);

            // The nested object is added last, so if any put above throws, the returned object is
            // empty.
            rtObj.put(SHOPKEEPER_DEVICE, obj);
        } catch (Exception e) {
            // 异常处理
            e.printStackTrace();
        }
        return rtObj;
    }

    /**
     * Sends the page a "right_navbtn_tapevent" event, built from the standard success result plus
     * result {"id": id}, so the page knows which title bar button was tapped.
     */
    final void sendActionBarClickJS(String id) {
        try {
            JSONObject resultObj = WebViewUtils.getSuccessResult();
            JSONObject msgObj = new JSONObject();
            msgObj.put("id", id);
            resultObj.put("result", msgObj);
            notifyListener("right_navbtn_tapevent", resultObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four keys are read with getString, so if any is missing a JSONException skips the
     * listener update.
     */
    private void setShareBtnOnTitleBar(JSONObject bussParam) {
        try {
            String imgUrl = bussParam.getString("img_url");
            String title = bussParam.getString("title");
            String desc = bussParam.getString("desc");
            String linkUrl = bussParam.getString("link_url");
            if (mUpdatableListener != null) {
                mUpdatableListener.updateShareBtn(title, imgUrl, desc, linkUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same four keys as the share button, builds a ShareModel with a fixed drawable, and
     * opens WXEntryActivity with it, the image URL and the link.
     */
    private void shareToWechat(JSONObject bussParam)  {
        try {
            String imgUrl = bussParam.getString("img_url");
            String title = bussParam.getString("title");
            String desc = bussParam.getString("desc");
            String linkUrl = bussParam.getString("link_url");
            ShareModel shareModel = new ShareModel(R.drawable.wdlogo_share, title, desc, linkUrl);
            WXEntryActivity.show(mContext, shareModel, 1, imgUrl, linkUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the cashier with payParams from the page and the token from PassManager.getWMUss. The
     * callback gets 1 on success and 0 on cancel or failure; it also gets 0 when payParams is
     * missing or the start throws.
     */
    public void callCashier (JSONObject json, final String callback) {
        try {
            String payParams = json.getString("payParams");
            RiderCashierManager.getInstance().startRiderCashier(mContext, new RiderPayCallBack() {
                @Override
                public void payCancel(HashMap<String, String> arg0) {
                    sendMessage(callback, 0, null);
                }

                @Override
                public void payFailed(HashMap<String, String> arg0) {
                    sendMessage(callback, 0, null);
                }

                @Override
                public void paySuccess(HashMap<String, String> arg0) {
                    sendMessage(callback, 1, null);
                }
            }, payParams, null, PassManager.getInstance().getWMUss());
        } catch (Exception e ) {
            e.printStackTrace();
            sendMessage(callback, 0, null);
        }
    }


    public void close(Context context) {
        // Does nothing when the context is not an Activity, for example an application context.
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected View createLoadingView() {
        // Inflated with no parent; the base class decides where it is attached.
        return View.inflate(mContext, R.layout.circle_loading_view, null);
    }

    /**
     * Gives callers outside the class access to the inherited bridge manager.
     */
    public WMBridgeManager getBridgeManager() {
        return mBridgeManager;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void hideLoadingView() {
        mLoadingPopWindow.dismiss();
    }

    @Override
    public void onPause() {
        // Pause and resume are passed straight to the WebView so page timers and media follow the
        // host screen's lifecycle.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
    }

    /**
     * Native-page URLs and plugin URLs both go to JumpByUrlManager with this view, so jump logic
     * lives in one place.
     */
    @Override
    public void receiveNativeEvent(String openURL) {
        // 外部jsScheme,跳转至其他native界面
        JumpByUrlManager.jumpByUrl(openURL, this);
    }

    @Override
    public void receivePluginEvent(String openUrl) {
        JumpByUrlManager.jumpByUrl(openUrl, this);
    }

    /**
     * 处理来自webview的js请求
     *
     * @param action
     * @param param
     * @param callback
     */
    @Override
    protected void receiveWebviewAction(String action, JSONObject param,
                                        String callback) {
        // A null or empty action is ignored without answering the callback.
        if (!TextUtils.isEmpty(action)) {
            try {
                // Stays -1 for any unlisted action, and no case in the second switch matches -1.
                int i = -1;
                switch (action) {
                    case ACTION_CLOSE:
                        i = 0;
                        break;
                    case ACTION_BACK:
                        i = 1;
                        break;
                    case ACTION_CHANGE_PAGE_FOR_RESULT:
                        i = 2;
                        break;
                    case ACTION_PAGEFOR_RESULT:
                        i = 3;
                        break;
                    case ACTION_SHOW_LOADING:
                        i = 4;
                        break;
                    case ACTION_SHOW_TOAST:
                        i = 5;
                        break;
                    case ACTION_OPEN_PAGEREFRESH:
                        i = 6;
                        break;
                    case ACTION_CLOSE_PAGEREFRESH:
                        i = 7;
                        break;
                    case ACTION_HIDE_PAGEREFRESH:
                        i = 8;
                        break;
                    case ACTION_TITLE_BAR:
                        i = 9;
                        break;
                    case ACTION_SHOW_DIALOG:
                        i = 10;
                        break;
                    case ACTION_SEND_REQUEST:
                        i = 11;
                        break;
                    case ACTION_LOGIN:
                        i = 12;
                        break;
                    case ACTION_PHOTO:
                        i = 13;
                        break;
                    case ACTION_SHARE:
                        i = 14;
                        break;
                    case ACTION_SHARE_FORCELY:
                        i = 15;
                        break;
                    case ONLINE_HOST:
                        i = 16;
                        break;
                    case CHANGE_HOST:
                        i = 17;
                        break;
                    case ACTION_CALL_CASHIER:
                        i = 18;
                        break;
                }
                switch (i) {
                    case 0:
                        close(mContext);
                        break;
                    // Back is handled the same as close: the whole Activity finishes rather than
                    // stepping back in the page history.
                    case 1:
                        close(mContext);
                        break;
                    case 2:
                        changePageForResult(mContext, param, callback);
                        break;
                    case 3:
                        setPageResult(mContext, param);
                        break;
                    case 4:
                        showLoading(param);
                        break;
                    case 5:
                        showToastView(mContext, param);
                        break;
                    case 6:
                        allowPullToRefresh();
                        break;
                    case 7:
                        forbidPullToRefresh(callback);
                        break;
                    case 8:
                        hidePullToRefresh(callback);
                        break;
                    case 9:
                        setTitleBarParam(param);
                        break;
                    case 10:
                        showDialogView(param, callback);
                        break;
                    case 11:
                        netRequest(param, callback);
                        break;
                    case 12:
                        // Login opens the native login page through the shopkeeper scheme as a
                        // page-for-result. It first stores this view in the static
                        // H5ReloginUtil.mBaseShopKeeperWebView, where other code can reach it.
                        JSONObject obj = new JSONObject();
                        obj.put("openUrl", "shopkeeper://native?pageName=login");
                        H5ReloginUtil.mBaseShopKeeperWebView = this;
                        changePageForResult(mContext, obj, callback);
                        break;
                    case 13:
                        takePhoto(param, callback);
                        break;
                    case 14:
                        shareToWechat(param);
                        break;
                    case 15:
                        setShareBtnOnTitleBar(param);
                        break;
                    case 16:
                        // Restoring the default hosts is allowed on any build.
                        analyzeHost(null);
                        break;
                    case 17:
                        // Custom hosts from the page are applied only on debuggable builds; on
                        // others the action does nothing.
                        if (isDebuggable()) {
                            analyzeHost(param);
                        }
                        break;
                    case 18:
                        callCashier(param, callback);
                        break;
                }
            } catch (Exception e) {
                // A failure in any handler is only printed, and the page callback is not answered.
                e.printStackTrace();
            }
        }
    }

    public void removeUpdatableListener() {
        // After this, title, button and share updates are dropped until a new listener is set.
        mUpdatableListener = null;
    }

    @Override
    public void setLoadUrl(String url) {
        // Cookies for the URL are synced before the base class starts loading, so the first
        // request carries them.
        NetInterface.syncCookie(url);
        super.setLoadUrl(url);
    }

    /**
     * actionList is a JSON array in string form. For example, [{"id":"a","title":"Save"}] gives
     * one BarData with id "a", title "Save", and titleColor and icon set to "" because optString
     * defaults to empty. Tapping the button sends "a" back to the page and then notifies the
     * listener.
     */
    public void setTitleBarParam(JSONObject jsonObjParam) {
        if (mTitleView != null) {
            try {
                String titleText = WebViewUtils.getValue(jsonObjParam, "titleText");
                if (mUpdatableListener != null) {
                    mUpdatableListener.updateTitleText(titleText);
                }
                String actionList = WebViewUtils.getValue(jsonObjParam, "actionList");
                List<BarData> mList = new ArrayList<BarData>();
                if (!TextUtils.isEmpty(actionList)) {
                    JSONArray jsonArray = new JSONArray(actionList);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobj = jsonArray.optJSONObject(i);
                        // Declared final so the click listener created below can capture it.
                        final BarData data = new BarData();
                        data.title = jsonobj.optString("title");
                        data.titleColor = jsonobj.optString("titleColor");
                        data.icon = jsonobj.optString("icon");
                        data.id = jsonobj.optString("id");
                        data.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendActionBarClickJS(data.id);
                                if (mUpdatableListener != null) {
                                    mUpdatableListener.notifyBtnClicked(data);
                                }
                            }
                        };
                        mList.add(data);
                    }
                }
                // The list is passed even when empty.
                if (mUpdatableListener != null) {
                    mUpdatableListener.updateRightBtn(mList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes directly to the view, bypassing the listener.
     */
    public void setTitleText(String title) {
        mTitleView.setText(title);
    }

    public void setTitleView(TextView titleView) {
        mTitleView = titleView;
    }

    public void setUpdatableListener(UpdatableListener mUpdatableListenerParam) {
        mUpdatableListener = mUpdatableListenerParam;
    }

    /**
     * The dialog is shown first and its texts are set afterwards. With both button texts, both are
     * relabelled; with only confirm, cancel is hidden; with only cancel, OK is hidden; with
     * neither, the dialog's default buttons stay. OK answers 1 and cancel answers 0, each after
     * dismissing.
     */
    public void showDialogView(JSONObject jsonObjParam, final String callBack) {
        try {

            final ComDialog dialog;
            String title = WebViewUtils.getValue(jsonObjParam, "title");
            String content = WebViewUtils.getValue(jsonObjParam, "content");
            String cancelBtnText = WebViewUtils.getValue(jsonObjParam, "cancelBtnText");
            String confirmBtnText = WebViewUtils.getValue(jsonObjParam, "confirmBtnText");
            dialog = new ComDialog(mContext);
            dialog.show();
            dialog.setTitleText(title);
            dialog.getContentView().setText(content);
            if (!TextUtils.isEmpty(cancelBtnText) && !TextUtils.isEmpty(confirmBtnText)) {
                dialog.getCancelView().setText(cancelBtnText);
                dialog.getOkView().setText(confirmBtnText);
            }
            else if (TextUtils.isEmpty(cancelBtnText) && !TextUtils.isEmpty(confirmBtnText)) {
                dialog.getCancelView().setVisibility(View.INVISIBLE);
                dialog.getOkView().setVisibility(View.VISIBLE);
                dialog.getOkView().setText(confirmBtnText);
            }
            else if (TextUtils.isEmpty(confirmBtnText) && !TextUtils.isEmpty(cancelBtnText)){
                dialog.getCancelView().setVisibility(View.VISIBLE);
                dialog.getOkView().setVisibility(View.INVISIBLE);
                dialog.getCancelView().setText(cancelBtnText);
            }
            dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                    try {
                        sendMessage(callBack, 0, null);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                    try {
                        sendMessage(callBack, 1, null);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(JSONObject json) {
        try {
            String show = WebViewUtils.getValue(json, "show");
            // Only the exact string "1" shows the spinner; any other value, including a missing
            // one, hides it.
            if (TextUtils.equals(show, "1")) {
                showLoadingView();
            } else {
                hideLoadingView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLoadingView() {
        // Lazy creation means the window is built only when a page first asks for loading.
        if (mLoadingPopWindow == null) {
            mLoadingPopWindow = new LoadingPopWindow(mContext, this);
        }
        mLoadingPopWindow.show();
    }

    public void showToastView(Context context, JSONObject jsonObjParam) {
        try {
            String text = WebViewUtils.getValue(jsonObjParam, "text");
            String showstyle = WebViewUtils.getValue(jsonObjParam, "duration");
            // Missing text or whitespace-only text shows no toast.
            if (text != null && text.trim().length() > 0) {
                // "short" selects LENGTH_SHORT; any other duration value, including none, selects
                // LENGTH_LONG.
                if (TextUtils.equals(showstyle, "short")) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void takePhoto(JSONObject param, String callback) {
        // param is not read; UploadImageUtil gets this view and the callback and shows its
        // image-choice dialog.
        UploadImageUtil upload = new UploadImageUtil(this, callback);
        upload.showImgDialog();
    }

    /**
     * 标题栏右侧按钮数据
     */
    public class BarData {
        /**
         * Fields are copied from one actionList entry; missing entries become empty strings.
         */
        public String title;
        public String titleColor;
        public String icon;
        /**
         * Set by setTitleBarParam to send the tap to the page and then notify the listener.
         */
        public View.OnClickListener onClickListener;
        public String id;


        /**
         * Instances are created empty and filled field by field; as an inner class, each one also
         * holds this web view.
         */
        public BarData() {
        }
    }
    
}
