/*
 * Wraps a WMWebView in a pull-to-refresh layout with an overlay container for a loading view, and
 * binds it to a WMBridgeManager. Construction inflates the layout, sets spinning animations on the
 * refresh header and footer, and registers a bridge listener. That listener forwards bridge-ready,
 * console and URL events to three abstract dispatch methods that subclasses implement.
 * setWebViewClient and setWebChromeClient only store their clients; setLoadUrl installs them, or
 * bridge defaults, just before loading. Messages to the page go through notifyListener and
 * sendMessage.
 */
package com.baidu.lbs.commercialism.bridge;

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

import org.json.JSONObject;

public abstract class BaseComWebView extends LinearLayout {
    protected View mLoadingView;
    protected LinearLayout mViewContainerLl;
    protected Context mContext;

    protected PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Values passed as the type argument of sendMessage; the refresh methods here always report
     * JS_MESSAGE_SUCESS.
     */
    public static final int JS_MESSAGE_FAIL = 0;
    public static final int JS_MESSAGE_SUCESS = 1;
    public static final int JS_NO_NETWORK = 2;

    /**
     * Null after destroy; the navigation and lifecycle methods check for this first.
     */
    protected WMWebView mWebView;
    protected WMBridgeManager mBridgeManager;
    private WMWebViewClient mWMWebViewClient;
    private WMWebChromeClient mWMWebChromeClient;

    public BaseComWebView(Context context) {
        this(context, null);
    }

    public BaseComWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Runs from the three-argument constructor, which the other two constructors chain to, so
        // every instance is wired during construction.
        initWebView();
    }

    private void initWebView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_common_webview, this);
        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.common_webview_pullrefresh_layout);
        View header = mPullToRefreshLayout.findViewById(R.id.ptr_header);
        View footer = mPullToRefreshLayout.findViewById(R.id.ptr_footer);

        View headerCircle = header.findViewById(R.id.pull_to_refresh_load_img);
        View footerCircle = footer.findViewById(R.id.pull_to_load_more_img);

        // One animation object is shared by both the header and the footer spinner.
        RotateAnimation ra = (RotateAnimation) AnimationUtils.loadAnimation(mContext,
                R.anim.pullto_refresh_btn_circle_crime);
        LinearInterpolator lir = new LinearInterpolator();
        ra.setInterpolator(lir);

        mPullToRefreshLayout.setHeaderAnimation(ra, headerCircle);
        mPullToRefreshLayout.setFooterAnimation(ra, footerCircle);


        mWebView = (WMWebView) findViewById(R.id.common_webview);
        mViewContainerLl = (LinearLayout) findViewById(R.id.common_container_webview);
        // The bridge is bound to this web view and is the path every later notifyListener and
        // sendMessage call takes.
        mBridgeManager = WMBridgeManager.getBridge(mContext, mWebView);

        mBridgeManager.registerOnBridgeEventListener(new WMBridgeManager.OnBridgeEventListener() {
            @Override
            public void onBridgeReady() {
                dispatchBridgeReadyEvent();
            }

            @Override
            public void onReceiveConsole(ConsoleMessage consoleMessage) {
                dispatchConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceiveMessage(String url) {
                dispatchWebViewUrl(url);
            }
        });
    }

    /**
     * Enables pulling down; each pull sends the page an onPageRefresh event. hidePullToRefresh and
     * forbidPullToRefresh are where this class finishes the refresh, and load-more is ignored.
     */
    public void allowPullToRefresh() {
        mWebView.setCanPullDown(true);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                notifyListener("onPageRefresh", null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
    }

    public boolean canGoBack() {
        if (mWebView != null) {
            return mWebView.canGoBack();
        }
        return false;
    }

    protected abstract View createLoadingView();

    /**
     * Removes child views, then destroys and nulls the web view; an exception from destroy is
     * logged, so teardown still completes.
     */
    public void destroy() {
        removeAllViews();
        if (mWebView != null) {
            try {
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
    }

    protected abstract void dispatchBridgeReadyEvent();

    protected abstract void dispatchConsoleMessage(ConsoleMessage consoleMessage);

    protected abstract void dispatchWebViewUrl(String url);

    /**
     * Ends the current refresh, blocks further pulls, and reports success with an empty JSON
     * object under the caller's callback event id.
     */
    public void forbidPullToRefresh(String callbackEventId) {
        mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        mWebView.setCanPullDown(false);
        sendMessage(callbackEventId, JS_MESSAGE_SUCESS, new JSONObject());
    }

    public LinearLayout getViewContainerLl() {
        return mViewContainerLl;
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    /*
    why: 隐藏loading页面
    */
    public void hideLoadingView() {
        // Hides the loading overlay only when it is not already gone.
        if ((mViewContainerLl != null) && (mViewContainerLl.getVisibility() != View.GONE)) {
            mViewContainerLl.setVisibility(View.GONE);
        }
    }

    public void hidePullToRefresh(String callbackEventId) {
        mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        sendMessage(callbackEventId, JS_MESSAGE_SUCESS, new JSONObject());
    }

    /*
    why: webView调用js端注册的事件
    */
    public void notifyListener(String eventName, JSONObject data) {
        if (mBridgeManager != null) {
            mBridgeManager.notifyListener(eventName, data);
        }
    }

    /*
    why: 暂停webview处于运行状态的相关逻辑
    */
    public void onPause() {
        if (mWebView != null) {
            try {
                mWebView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
    why:系统API,处理webview处于运行状态的相关逻辑
    */
    public void onResume() {
        if (mWebView != null) {
            try {
                mWebView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sendMessage(String eventName, int type, JSONObject data) {
        if (mBridgeManager != null) {
            mBridgeManager.sendMessage(eventName, type, data);
        }
    }

    public void sendMessage(String eventName, String data) {
        if (mBridgeManager != null) {
            mBridgeManager.sendMessage(eventName, data);
        }
    }

    /**
     * Clients are installed here at load time, so any client set earlier through the setters takes
     * effect; when none is set, a new bridge default is made on each call. An empty or null URL
     * still installs the clients but loads nothing.
     */
    public void setLoadUrl(String url) {
        if (mWebView != null) {
            if (mWMWebViewClient != null) {
                mWebView.setWebViewClient(mWMWebViewClient);
            } else {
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


    /**
     * 将ChromeClient设置给mWMWebView
     * <p/>
     * 为什么在BaseComWebView中要持有一个mWMWebChromeClient？
     * <p/>
     * 见{@link #setLoadUrl(String url)}
     *
     * @param mWMWebChromeClient
     */
    public void setWebChromeClient(WMWebChromeClient mWMWebChromeClient) {
        this.mWMWebChromeClient = mWMWebChromeClient;
    }

    /*
    why: 供页面设置并加载webview必不可少的不变数据
    */
    public void setWebSDKPageData(String pageData) {
        mBridgeManager.getBridgeBaseData().pageData(pageData);
    }

    /*
    why: 供页面设置webview必不可少的不变数据
    */
    public void setWebSDKSetting(String scheme, String jsName, JSONObject baseData) {
        mBridgeManager.getBridgeSettings().scheme(scheme).JSFileName(jsName);
        mBridgeManager.getBridgeBaseData().initData(baseData);
    }

    /**
     * 将WebViewClient设置给mWMWebView
     * <p/>
     * 为什么在BaseComWebView中要持有一个mWMWebViewClient？
     * <p/>
     * 见{@link #setLoadUrl(String url)}
     *
     * @param mWMWebViewClient
     */
    public void setWebViewClient(WMWebViewClient mWMWebViewClient) {
        this.mWMWebViewClient = mWMWebViewClient;
    }

    /*
    why: 显示loading页面
    */
    public void showLoadingView() {
        // Acts only while the overlay is not visible: it clears the container, shows it, and adds
        // the loading view, which is built once by createLoadingView and reused afterwards.
        if ((mViewContainerLl != null) && (mViewContainerLl.getVisibility() != View.VISIBLE)) {
            mViewContainerLl.removeAllViews();
            mViewContainerLl.setVisibility(View.VISIBLE);
            if (mLoadingView == null) {
                mLoadingView = createLoadingView();
            }
            mViewContainerLl.addView(mLoadingView);
        }
    }
}
