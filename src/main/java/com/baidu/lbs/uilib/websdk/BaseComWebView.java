/*
 * Embeds a WebView, inflated from a layout, inside this LinearLayout, together with a container
 * used as a loading overlay, and binds the WebView to a WMBridgeManager. The constructor inflates
 * the views and registers a BridgeEventListener, which forwards bridge-ready, message and console
 * events to abstract methods that subclasses implement. Callers configure bridge settings and page
 * data, can supply their own clients, then call setLoadUrl, which installs the clients before
 * loading. After destroy nulls the WebView, setLoadUrl, onResume, onPause, goBack and canGoBack do
 * nothing, while the bridge-facing methods keep working.
 */
package com.baidu.lbs.uilib.websdk;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.waimai.websdk.WMBridgeManager;
import com.baidu.waimai.websdk.WMWebChromeClient;
import com.baidu.waimai.websdk.WMWebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;
import com.baidu.waimai.websdk.WMBridgeManager.OnBridgeEventListener;

public abstract class BaseComWebView extends LinearLayout {
    /**
     * Shared by every instance and passed to each PatchProxy.isSupport check, so an installed
     * redirect can take over a method with the same arguments and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily by createLoadingView on the first showLoadingView and reused by every later
     * show.
     */
    protected View mLoadingView;
    protected Context mContext;
    /**
     * Assigned in initWebView and set to null by destroy, which is why the WebView-facing methods
     * check it first.
     */
    protected WebView mWebView;
    protected WMBridgeManager mBridgeManager;
    protected LinearLayout mViewContainerLl;
    /**
     * Optional overrides that take effect only when setLoadUrl next runs; null means a default
     * client built around mBridgeManager.
     */
    private WMWebViewClient mWMWebViewClient;
    private WMWebChromeClient mWMWebChromeClient;


    /**
     * Chains through the two-argument constructor with null attributes and style 0, so every
     * constructor ends in initWebView.
     */
    public BaseComWebView(Context context) {
        this(context, null);
    }

    public BaseComWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initWebView();
    }

    private void initWebView() {
        // When a patch supports this method, the call goes to PatchProxy and the body below is
        // skipped; each patched method repeats this pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 573, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 573, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the layout's children directly to this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_com_webview, this);
        mWebView = (WebView) findViewById(R.id.common_webview);
        mViewContainerLl = (LinearLayout) findViewById(R.id.container_ll);
        // The bridge is created here, once, and is never cleared, so setWebSDKSetting and
        // setWebSDKPageData use it without a null check.
        mBridgeManager = WMBridgeManager.getBridge(mContext, mWebView);
        // The listener keeps a reference to this view so bridge callbacks can reach the abstract
        // dispatch methods.
        mBridgeManager.registerOnBridgeEventListener(new BridgeEventListener(this));
    }

    public abstract void dispatchConsoleMessage(ConsoleMessage message);

    public abstract void dispatchWebViewUrl(String url);

    public abstract void dispatchBridgeReadyEvent();

    public abstract View createLoadingView();

    public void setWebSDKSetting(String scheme, String JSFileName, JSONObject jsInitData) {
        if (PatchProxy.isSupport(new Object[]{scheme, JSFileName, jsInitData}, this, changeQuickRedirect, false, 574, new Class[]{String.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scheme, JSFileName, jsInitData}, this, changeQuickRedirect, false, 574, new Class[]{String.class, String.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // Scheme and JS file name go into the bridge settings; the JSON object becomes the
        // bridge's initial base data.
        mBridgeManager.getBridgeSettings().scheme(scheme).JSFileName(JSFileName);
        mBridgeManager.getBridgeBaseData().initData(jsInitData);
    }

    public void setWebSDKPageData(String pageData) {
        if (PatchProxy.isSupport(new Object[]{pageData}, this, changeQuickRedirect, false, 576, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageData}, this, changeQuickRedirect, false, 576, new Class[]{String.class}, Void.TYPE);
        } else {
            mBridgeManager.getBridgeBaseData().pageData(pageData);
        }
    }

    public LinearLayout getViewContainerLl() {
        return mViewContainerLl;
    }

    /**
     * Stored only; the WebView is not touched until setLoadUrl runs.
     */
    public void setWebChromeClient(WMWebChromeClient wmWebChromeClient) {
        mWMWebChromeClient = wmWebChromeClient;
    }

    public void setWebViewClient(WMWebViewClient wmWebViewClient) {
        mWMWebViewClient = wmWebViewClient;
    }

    /**
     * Clients are installed on every call, even when url is null or empty; in that case nothing is
     * loaded. Calls made after destroy do nothing at all.
     */
    public void setLoadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 575, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 575, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mWebView != null) {
            if (mWMWebViewClient != null) {
                mWebView.setWebViewClient(mWMWebViewClient);
            } else {
                // The default clients are given the bridge manager, which links page events to the
                // bridge.
                mWebView.setWebViewClient(new WMWebViewClient(mBridgeManager));
            }
            if (mWMWebChromeClient != null) {
                mWebView.setWebChromeClient(mWMWebChromeClient);
            } else {
                mWebView.setWebChromeClient(new WMWebChromeClient(mBridgeManager));
            }
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }

        }
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 578, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 578, new Class[0], Void.TYPE);
            return;
        }
        if (mWebView != null) {
            // Errors thrown by the WebView during resume are printed and swallowed, so the
            // lifecycle call cannot crash the host.
            try {
                mWebView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 579, new Class[0], Void.TYPE);
            return;
        }
        if (mWebView != null) {
            try {
                mWebView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 577, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 577, new Class[0], Void.TYPE);
            return;
        }
        // Removes the inflated children, including the WebView and the loading container, before
        // the WebView itself is destroyed.
        removeAllViews();
        if (mWebView != null) {
            try {
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes a second destroy skip this block; mBridgeManager stays set,
            // so the sendMessage and notifyListener calls still reach it.
            mWebView = null;
        }
    }

    public void goBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 580, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 580, new Class[0], Void.TYPE);
        } else if (mWebView != null) {
            mWebView.goBack();
        }
    }

    public boolean canGoBack() {
        // The patched result comes back as an Object and is cast to Boolean, then unboxed for the
        // primitive return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 581, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 581, new Class[0], Boolean.TYPE);

        } else if (mWebView != null) {
            return mWebView.canGoBack();
        }
        // Reached when the WebView was destroyed, so a destroyed view reports no history.
        return false;
    }

    public void showLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 582, new Class[0], Void.TYPE);
            return;
        }
        // The visibility check keeps repeated calls from adding the view twice: a first call
        // clears, shows and adds it; a second sees VISIBLE and returns.
        if (mViewContainerLl == null || mViewContainerLl.getVisibility() == View.VISIBLE) {
            return;
        }
        // hideLoadingView only hides the container and leaves mLoadingView attached, so clearing
        // it here lets the same view be added again without it still having a parent.
        mViewContainerLl.removeAllViews();
        mViewContainerLl.setVisibility(View.VISIBLE);

        if (mLoadingView == null) {
            // Subclasses supply the view; it is created only once per instance.
            mLoadingView = createLoadingView();
        }
        mViewContainerLl.addView(mLoadingView);
    }

    public void hideLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 583, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 583, new Class[0], Void.TYPE);
            return;
        }
        if (mViewContainerLl == null || mViewContainerLl.getVisibility() == View.GONE) {
            return;
        }
        // The loading view stays a child of the container; only visibility changes, so a later
        // show can reuse it.
        mViewContainerLl.setVisibility(View.GONE);
    }

    public void sendMessage(String type, int index, JSONObject data) {
        // The int index is boxed for the argument array, while Integer.TYPE records that the
        // parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{type, new Integer(index), data}, this, changeQuickRedirect, false, 584, new Class[]{String.class, Integer.TYPE, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(index), data}, this, changeQuickRedirect, false, 584, new Class[]{String.class, Integer.TYPE, JSONObject.class}, Void.TYPE);
        } else if (mBridgeManager != null) {
            mBridgeManager.sendMessage(type, index, data);
        }
    }

    public void sendMessage(String type, String jsonData) {
        if (PatchProxy.isSupport(new Object[]{type, jsonData}, this, changeQuickRedirect, false, 585, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, jsonData}, this, changeQuickRedirect, false, 585, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (mBridgeManager != null) {
            // Same forwarding as the indexed overload, but with already-serialised JSON text.
            mBridgeManager.sendMessage(type, jsonData);
        }
    }

    public void notifyListener(String type, JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, 586, new Class[]{String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, 586, new Class[]{String.class, JSONObject.class}, Void.TYPE);
        } else if (mBridgeManager != null) {
            // Hands the type and data to the bridge's notifyListener unchanged.
            mBridgeManager.notifyListener(type, data);
        }
    }

    /**
     * A static nested class holding an explicit reference to the view; each callback forwards one
     * bridge event to the matching abstract method.
     */
    public static class BridgeEventListener implements WMBridgeManager.OnBridgeEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseComWebView baseComWebView;

        BridgeEventListener(BaseComWebView view) {
            this.baseComWebView = view;
        }

        @Override
        public void onBridgeReady() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE);
            } else {
                // Subclasses receive this through dispatchBridgeReadyEvent.
                baseComWebView.dispatchBridgeReadyEvent();
            }
        }

        @Override
        public void onReceiveMessage(String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 570, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 570, new Class[]{String.class}, Void.TYPE);
            } else {
                // The raw message string is passed unchanged to dispatchWebViewUrl.
                baseComWebView.dispatchWebViewUrl(message);
            }
        }

        @Override
        public void onReceiveConsole(ConsoleMessage message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 571, new Class[]{ConsoleMessage.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 571, new Class[]{ConsoleMessage.class}, Void.TYPE);
            } else {
                // Console output from the page is passed through as the same ConsoleMessage
                // object.
                baseComWebView.dispatchConsoleMessage(message);
            }
        }
    }
}
