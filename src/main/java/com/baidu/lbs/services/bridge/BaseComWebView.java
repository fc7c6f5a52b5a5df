/*
 * Abstract LinearLayout that hosts a WMWebView inside a pull-to-refresh layout and ties it to a
 * WMBridgeManager for messages between page script and native code. The constructor inflates the
 * layout and registers a bridge listener. That listener forwards bridge-ready, console and message
 * events to abstract dispatch methods; subclasses implement those and also supply the loading
 * view. Callers configure the bridge with setWebSDKSetting and setWebSDKPageData, can set custom
 * clients, and then call setLoadUrl, which installs the clients before loading. After destroy()
 * the web view field is null, and the methods that null-check it then do nothing.
 */
package com.baidu.lbs.services.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.ConsoleMessage;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.baidu.waimai.websdk.WMWebChromeClient;
import com.baidu.waimai.websdk.WMWebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public abstract class BaseComWebView extends LinearLayout {
  /**
   * Status values for the status argument of sendMessage; forbidPullToRefresh and
   * hidePullToRefresh reply with the literal 1, the same value as JS_MESSAGE_SUCESS.
   */
  public static final int JS_MESSAGE_FAIL = 0;
  public static final int JS_MESSAGE_SUCESS = 1;
  public static final int JS_NO_NETWORK = 2;
  /**
   * Robust hotfix hook read by the PatchProxy.isSupport guards below; when a patch is installed
   * for a method, accessDispatch runs the patch and the original body returns early.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  protected WMBridgeManager mBridgeManager;
  protected Context mContext;
  /**
   * Built by createLoadingView() on the first showLoadingView() that finds it null, then reused on
   * later calls.
   */
  protected View mLoadingView;
  protected PullToRefreshLayout mPullToRefreshLayout;
  /**
   * Custom clients set by the setters below; they take effect only at the next setLoadUrl, and
   * when null, setLoadUrl creates default clients bound to mBridgeManager.
   */
  private WMWebChromeClient mWMWebChromeClient;
  private WMWebViewClient mWMWebViewClient;
  protected WMWebView mWebView;
  protected LinearLayout mViewContainerLl;

  public BaseComWebView(Context context) {
    this(context, null);
  }

  public BaseComWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors chain here, so initWebView runs once per instance, before any
   * subclass constructor body.
   */
  public BaseComWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.mContext = context;
    initWebView();
  }

  private void initWebView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6037, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6037, new Class[0], Void.TYPE);
      return;
    }
    // Inflating with this view as root attaches the layout's children directly; the lookups and
    // casts below rely on these ids existing in view_common_webview.
    LayoutInflater.from(this.mContext).inflate(R.layout.view_common_webview, this);
    this.mPullToRefreshLayout = ((PullToRefreshLayout)findViewById(R.id.common_webview_pullrefresh_layout));
    View headerView = this.mPullToRefreshLayout.findViewById(R.id.ptr_header);
    View footerView = this.mPullToRefreshLayout.findViewById(R.id.ptr_footer);
    View headerIconView = headerView.findViewById(R.id.pull_to_refresh_load_img);
    View footerIconView = footerView.findViewById(R.id.pull_to_load_more_img);
    // One RotateAnimation instance is shared by the header and footer spinner icons.
    RotateAnimation rotateAnimation = (RotateAnimation)AnimationUtils.loadAnimation(this.mContext, R.anim.rotating);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    this.mPullToRefreshLayout.setHeaderAnimation(rotateAnimation, headerIconView);
    this.mPullToRefreshLayout.setFooterAnimation(rotateAnimation, footerIconView);
    this.mWebView = ((WMWebView)findViewById(R.id.common_webview));
    this.mViewContainerLl = ((LinearLayout)findViewById(R.id.common_container_webview));
    this.mBridgeManager = WMBridgeManager.getBridge(this.mContext, this.mWebView);
    // Each callback only forwards to an abstract dispatch method, so the subclass decides what
    // these events mean; a raw page message is passed to dispatchWebViewUrl as its url argument.
    this.mBridgeManager.registerOnBridgeEventListener(new WMBridgeManager.OnBridgeEventListener() {
      @Override
      public void onBridgeReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6035, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6035, new Class[0], Void.TYPE);
          return;
        }
        BaseComWebView.this.dispatchBridgeReadyEvent();
      }

      @Override
      public void onReceiveConsole(ConsoleMessage consoleMessage) {
        if (PatchProxy.isSupport(new Object[] { consoleMessage }, this, changeQuickRedirect, false, 6034, new Class[] { ConsoleMessage.class }, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[] { consoleMessage }, this, changeQuickRedirect, false, 6034, new Class[] { ConsoleMessage.class }, Void.TYPE);
          return;
        }
        BaseComWebView.this.dispatchConsoleMessage(consoleMessage);
      }

      @Override
      public void onReceiveMessage(String message) {
        if (PatchProxy.isSupport(new Object[] { message }, this, changeQuickRedirect, false, 6033, new Class[] { String.class }, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[] { message }, this, changeQuickRedirect, false, 6033, new Class[] { String.class }, Void.TYPE);
          return;
        }
        BaseComWebView.this.dispatchWebViewUrl(message);
      }
    });
  }

  /**
   * Enables pull-down on the web view; a completed pull sends the "onPageRefresh" event with null
   * data to the page. Load-more does nothing. The spinner is stopped by hidePullToRefresh or
   * forbidPullToRefresh, which call refreshFinish.
   */
  public void allowPullToRefresh() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6048, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6048, new Class[0], Void.TYPE);
      return;
    }
    this.mWebView.setCanPullDown(true);
    this.mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onLoadMore(PullToRefreshLayout layout) {
      }

      @Override
      public void onRefresh(PullToRefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[] { layout }, this, changeQuickRedirect, false, 6036, new Class[] { PullToRefreshLayout.class }, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[] { layout }, this, changeQuickRedirect, false, 6036, new Class[] { PullToRefreshLayout.class }, Void.TYPE);
          return;
        }
        BaseComWebView.this.notifyListener("onPageRefresh", null);
      }
    });
  }

  /**
   * Returns false once destroy() has cleared the web view.
   */
  public boolean canGoBack() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Boolean.TYPE)).booleanValue();
    }
    boolean bool = false;
    if (this.mWebView != null) {
      bool = this.mWebView.canGoBack();
    }
    return bool;
  }

  public abstract View createLoadingView();

  /**
   * Removes this layout's children first, then clears and destroys the web view. Exceptions are
   * printed and swallowed, and the field is nulled so later null-checked calls become no-ops;
   * mBridgeManager is left as it is.
   */
  public void destroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6041, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6041, new Class[0], Void.TYPE);
      return;
    }
    removeAllViews();
    if (this.mWebView != null) {
      try {
        this.mWebView.removeAllViews();
        this.mWebView.destroy();
      } catch (Exception e) {
        e.printStackTrace();
      }
      this.mWebView = null;
    }
  }

  public abstract void dispatchBridgeReadyEvent();

  public abstract void dispatchConsoleMessage(ConsoleMessage consoleMessage);

  public abstract void dispatchWebViewUrl(String url);

  /**
   * Stops any running refresh, disables pulling, and replies success with an empty JSON object to
   * callbackId. It uses mWebView without a null check, so it must run before destroy().
   */
  public void forbidPullToRefresh(String callbackId) {
    if (PatchProxy.isSupport(new Object[] { callbackId }, this, changeQuickRedirect, false, 6049, new Class[] { String.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { callbackId }, this, changeQuickRedirect, false, 6049, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mPullToRefreshLayout.refreshFinish(0);
    this.mWebView.setCanPullDown(false);
    sendMessage(callbackId, 1, new JSONObject());
  }

  public LinearLayout getViewContainerLl() {
    return this.mViewContainerLl;
  }

  public void goBack() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6044, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6044, new Class[0], Void.TYPE);
      return;
    }
    if (this.mWebView != null) {
      this.mWebView.goBack();
    }
  }

  /**
   * 8 is View.GONE, so the change only happens while the container is shown; the loading view
   * stays inside until the next showLoadingView clears it.
   */
  public void hideLoadingView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6047, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6047, new Class[0], Void.TYPE);
      return;
    }
    if ((this.mViewContainerLl != null) && (this.mViewContainerLl.getVisibility() != 8)) {
      this.mViewContainerLl.setVisibility(View.GONE);
    }
  }

  /**
   * Ends the refresh animation but, unlike forbidPullToRefresh, leaves pulling enabled, then
   * replies success to callbackId.
   */
  public void hidePullToRefresh(String callbackId) {
    if (PatchProxy.isSupport(new Object[] { callbackId }, this, changeQuickRedirect, false, 6050, new Class[] { String.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { callbackId }, this, changeQuickRedirect, false, 6050, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mPullToRefreshLayout.refreshFinish(0);
    sendMessage(callbackId, 1, new JSONObject());
  }

  /**
   * Sends a named event to the page through the bridge; it does nothing when no bridge manager
   * exists.
   */
  public void notifyListener(String eventName, JSONObject data) {
    if (PatchProxy.isSupport(new Object[] { eventName, data }, this, changeQuickRedirect, false, 6053, new Class[] { String.class, JSONObject.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { eventName, data }, this, changeQuickRedirect, false, 6053, new Class[] { String.class, JSONObject.class }, Void.TYPE);
      return;
    }
    if (this.mBridgeManager != null) {
      this.mBridgeManager.notifyListener(eventName, data);
    }
  }

  /**
   * Forwards the host's pause to the web view; any exception is printed and ignored, and nothing
   * happens after destroy().
   */
  public void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6043, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6043, new Class[0], Void.TYPE);
      return;
    }
    if (this.mWebView != null) {
      try {
        this.mWebView.onPause();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6042, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6042, new Class[0], Void.TYPE);
      return;
    }
    if (this.mWebView != null) {
      try {
        this.mWebView.onResume();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Answers the page request identified by callbackId with a status code and JSON payload, through
   * the bridge.
   */
  public void sendMessage(String callbackId, int status, JSONObject data) {
    if (PatchProxy.isSupport(new Object[] { callbackId, Integer.valueOf(status), data }, this, changeQuickRedirect, false, 6051, new Class[] { String.class, Integer.TYPE, JSONObject.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { callbackId, Integer.valueOf(status), data }, this, changeQuickRedirect, false, 6051, new Class[] { String.class, Integer.TYPE, JSONObject.class }, Void.TYPE);
      return;
    }
    if (this.mBridgeManager != null) {
      this.mBridgeManager.sendMessage(callbackId, status, data);
    }
  }

  /**
   * String-payload variant of the reply above, likewise skipped when there is no bridge manager.
   */
  public void sendMessage(String callbackId, String data) {
    if (PatchProxy.isSupport(new Object[] { callbackId, data }, this, changeQuickRedirect, false, 6052, new Class[] { String.class, String.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { callbackId, data }, this, changeQuickRedirect, false, 6052, new Class[] { String.class, String.class }, Void.TYPE);
      return;
    }
    if (this.mBridgeManager != null) {
      this.mBridgeManager.sendMessage(callbackId, data);
    }
  }

  public void setLoadUrl(String url) {
    if (PatchProxy.isSupport(new Object[] { url }, this, changeQuickRedirect, false, 6039, new Class[] { String.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { url }, this, changeQuickRedirect, false, 6039, new Class[] { String.class }, Void.TYPE);
      return;
    }
    // After destroy() nothing is installed or loaded.
    if (this.mWebView == null) {
      return;
    }
    // Clients are installed on every call, and a fresh default client is created each time no
    // custom one is set.
    if (this.mWMWebViewClient != null) {
      this.mWebView.setWebViewClient(this.mWMWebViewClient);
    } else {
      this.mWebView.setWebViewClient(new WMWebViewClient(this.mBridgeManager));
    }
    if (this.mWMWebChromeClient != null) {
      this.mWebView.setWebChromeClient(this.mWMWebChromeClient);
    } else {
      this.mWebView.setWebChromeClient(new WMWebChromeClient(this.mBridgeManager));
    }
    // A null or empty url still installs the clients but loads no page.
    if (!TextUtils.isEmpty(url)) {
      this.mWebView.loadUrl(url);
    }
  }

  public void setWebChromeClient(WMWebChromeClient webChromeClient) {
    this.mWMWebChromeClient = webChromeClient;
  }

  public void setWebSDKPageData(String pageData) {
    if (PatchProxy.isSupport(new Object[] { pageData }, this, changeQuickRedirect, false, 6040, new Class[] { String.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { pageData }, this, changeQuickRedirect, false, 6040, new Class[] { String.class }, Void.TYPE);
      return;
    }
    // Unlike sendMessage, no null check on mBridgeManager is made here or in setWebSDKSetting.
    this.mBridgeManager.getBridgeBaseData().pageData(pageData);
  }

  public void setWebSDKSetting(String scheme, String jsFileName, JSONObject baseData) {
    if (PatchProxy.isSupport(new Object[] { scheme, jsFileName, baseData }, this, changeQuickRedirect, false, 6038, new Class[] { String.class, String.class, JSONObject.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { scheme, jsFileName, baseData }, this, changeQuickRedirect, false, 6038, new Class[] { String.class, String.class, JSONObject.class }, Void.TYPE);
      return;
    }
    // Stores the scheme and JS file name in the bridge settings, then hands baseData to the
    // bridge's base data.
    this.mBridgeManager.getBridgeSettings().scheme(scheme).JSFileName(jsFileName);
    this.mBridgeManager.getBridgeBaseData().initData(baseData);
  }

  public void setWebViewClient(WMWebViewClient webViewClient) {
    this.mWMWebViewClient = webViewClient;
  }

  public void showLoadingView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6046, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6046, new Class[0], Void.TYPE);
      return;
    }
    // 0 is View.VISIBLE. While the container is already shown nothing happens, so repeated calls
    // never add the loading view twice.
    if ((this.mViewContainerLl != null) && (this.mViewContainerLl.getVisibility() != 0)) {
      // After an earlier hide, the reused loading view is still a child here; clearing the
      // container detaches it before it is added back, since a view cannot be added while it still
      // has a parent.
      this.mViewContainerLl.removeAllViews();
      this.mViewContainerLl.setVisibility(View.VISIBLE);
      if (this.mLoadingView == null) {
        this.mLoadingView = createLoadingView();
      }
      this.mViewContainerLl.addView(this.mLoadingView);
    }
  }
}
