/*
 * Drives a screen that lists the shop's online-shop feed and lets the user open a shop, log out or
 * follow a feed entry's link. onResume loads the feed through onlineShopFeedNetCallback, which
 * fills OnlineShopScrollview and the open-shop button. Following a link needs two pieces of data,
 * the LoginManager shop info and the ShopInfoDetailManager detail, so jumpUrl is stored first and
 * jumpByUrl is retried from each data callback until both are present. Login and shop-detail
 * listeners are registered in createContentView and removed in onDestroy.
 */
package com.baidu.lbs.commercialism.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OnlineShopFeed;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.pop.LoadingPopWindow;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.AlertMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Most methods below first ask PatchProxy whether changeQuickRedirect holds a replacement for the
 * method's index; if so the call is dispatched there and the rest of the body is skipped.
 */
public class OnlineShopActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Static and shared by every instance and by the anonymous listeners, whose PatchProxy checks
     * also read this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView logoutTv;

    private TextView openShopTv;

    /**
     * Holds the feed list and its pull-to-refresh scroll view; every feed outcome updates it and
     * ends the refresh.
     */
    OnlineShopScrollview shopScrollview;

    /**
     * Link of the feed entry the user last clicked; null means no jump is pending, and jumpByUrl
     * does nothing while it is null.
     */
    String jumpUrl;

    /**
     * Each of the three outcomes hides the loading window and calls onRefreshComplete, so neither
     * the loading window nor the pull spinner is left showing, whichever way the request ends.
     */
    private NetCallback<OnlineShopFeed> onlineShopFeedNetCallback = new NetCallback<OnlineShopFeed>() {
        // A transport failure also runs the base NetCallback handling, then shows the list in the
        // same state as a server-side failure.
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1715, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1715, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            OnlineShopActivity.this.hideLoading();
            // Failures pass true and no list, where success passes false and the received
            // feed_list.
            OnlineShopActivity.this.shopScrollview.refreshData(true, null);
            OnlineShopActivity.this.shopScrollview.getScrollView().onRefreshComplete();
        }

        // Unlike onCallFailure, the base handler is not called here, and the message is not shown.
        public void onRequestFailure(int statusCode, String msg, OnlineShopFeed response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1714, new Class[]{Integer.TYPE, String.class, OnlineShopFeed.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1714, new Class[]{Integer.TYPE, String.class, OnlineShopFeed.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            OnlineShopActivity.this.shopScrollview.refreshData(true, null);
            OnlineShopActivity.this.shopScrollview.getScrollView().onRefreshComplete();
        }

        public void onRequestSuccess(int statusCode, String msg, OnlineShopFeed response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1713, new Class[]{Integer.TYPE, String.class, OnlineShopFeed.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1713, new Class[]{Integer.TYPE, String.class, OnlineShopFeed.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            // The list is refreshed before refreshOpenBtn and getDataInBackGround, which both read
            // the same response.
            OnlineShopActivity.this.shopScrollview.refreshData(false, response.feed_list);
            OnlineShopActivity.this.shopScrollview.getScrollView().onRefreshComplete();
            OnlineShopActivity.this.refreshOpenBtn(response);
            OnlineShopActivity.this.getDataInBackGround(response);
        }
    };

    /**
     * Called from onResume, the retry button and pull-down; results go to
     * onlineShopFeedNetCallback.
     */
    final void getFeedListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1736, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1736, new Class[0], Void.TYPE);
        } else {
            NetInterface.getSelfCheckinFeed(this.onlineShopFeedNetCallback);
        }
    }

    /**
     * Handles the open-shop request started from the open-shop button.
     */
    private NetCallback<String> openShopCallBack = new NetCallback<String>() {
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1718, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1718, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            // Only the transport failure hides the loading window here without any message.
            super.onCallFailure(call, e);
            OnlineShopActivity.this.hideLoading();
        }

        public void onRequestFailure(int statusCode, String msg, String response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1717, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1717, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            // The server message is shown to the user as is.
            AlertMessage.show(msg);
        }

        public void onRequestSuccess(int statusCode, String msg, String response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1716, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, response}, this, changeQuickRedirect, false, 1716, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            // The loading window is left up on success; loginListener hides it once checkLogin
            // reports back.
            LoginManager.getInstance().checkLogin();
        }
    };

    private void sendOpenShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1737, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1737, new Class[0], Void.TYPE);
        } else {
            NetInterface.sendOpenShop(this.openShopCallBack);
        }
    }

    /**
     * Receives the result of login checks, including the one that follows a successful open-shop
     * request.
     */
    private LoginManager.LoginListener loginListener = new LoginManager.LoginListener() {
        public void onLoginSuccess(int loginType, String token) {
            if (PatchProxy.isSupport(new Object[]{new Integer(loginType), token}, this, changeQuickRedirect, false, 1719, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(loginType), token}, this, changeQuickRedirect, false, 1719, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            // On success the screen is replaced by HomeActivity, since startHomeActivity also
            // finishes this activity.
            OnlineShopActivity.this.startHomeActivity();
        }

        public void onLoginFailed(int loginType, String token) {
            if (PatchProxy.isSupport(new Object[]{new Integer(loginType), token}, this, changeQuickRedirect, false, 1720, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(loginType), token}, this, changeQuickRedirect, false, 1720, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            // no alert for code 1111
            if (loginType != 1111) {
                // The second argument is what is shown as the alert text on failure.
                AlertMessage.show(token);
            }
        }
    };

    /**
     * Type 0 jumps straight to the link; any other type goes through onFeedClick, which first
     * makes sure the shop data is loaded.
     */
    private OnlineShopScrollview.OnFeedClickListener onFeedClickListener = new OnlineShopScrollview.OnFeedClickListener() {
        public void onFeedClickListenr(int type, String url) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), url}, this, changeQuickRedirect, false, 1725, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), url}, this, changeQuickRedirect, false, 1725, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            // Stored even for type 0, so a later data callback can still call jumpByUrl with this
            // link while it remains set.
            OnlineShopActivity.this.setJumpUrl(url);
            if (type == 0) {
                JumpByUrlManager.jumpByUrl(OnlineShopActivity.this.jumpUrl);
            } else {
                OnlineShopActivity.this.onFeedClick();
            }
        }
    };

    /**
     * finish() removes this screen, so Back from HomeActivity does not return here.
     */
    final void startHomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1735, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1735, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Prefetches shop data when the first feed entry has status 2, so a later feed click can jump
     * without waiting. For a list whose first entry has status 2, getNetData runs; a null or empty
     * list, or a first status of 1, does nothing.
     */
    final void getDataInBackGround(OnlineShopFeed onlineShopFeed) {
        if (PatchProxy.isSupport(new Object[]{onlineShopFeed}, this, changeQuickRedirect, false, 1734, new Class[]{OnlineShopFeed.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onlineShopFeed}, this, changeQuickRedirect, false, 1734, new Class[]{OnlineShopFeed.class}, Void.TYPE);
        } else if (onlineShopFeed.feed_list != null && onlineShopFeed.feed_list.size() > 0 && 2 == onlineShopFeed.feed_list.get(0).status) {
            getNetData();
        }
    }

    /**
     * Shop info from the login check is fetched only when LoginManager has none, but the
     * shop-detail request is sent on every call.
     */
    private void getNetData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], Void.TYPE);
            return;
        }
        if (isCheckLoginDataEmpty()) {
            getCheckLoginData();
        }
        getShopInfoDetailData();
    }

    /**
     * The reply goes to checkloginDataCallBack, which stores the shop info and retries the pending
     * jump.
     */
    private void getCheckLoginData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1738, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1738, new Class[0], Void.TYPE);
        } else {
            NetInterface.sendCheckShopInfo(this.checkloginDataCallBack);
        }
    }

    /**
     * The result arrives through shopInfoListener, not a return value.
     */
    private void getShopInfoDetailData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1739, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1739, new Class[0], Void.TYPE);
        } else {
            ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
        }
    }

    /**
     * True while ShopInfoDetailManager holds no detail; one of the two conditions jumpByUrl waits
     * on.
     */
    private boolean isShopInfoDetailDataEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1741, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1741, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (ShopInfoDetailManager.getInstance().getShopInfoDetail() == null) {
            return true;
        }
        return false;
    }

    /**
     * True while LoginManager holds no shop info; the other condition jumpByUrl waits on.
     */
    private boolean isCheckLoginDataEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (LoginManager.getInstance().getShopInfo() == null) {
            return true;
        }
        return false;
    }

    /**
     * A transport failure also goes to the base NetCallback, and this class hides the loading
     * window on that path too.
     */
    private NetCallback<ShopInfo> checkloginDataCallBack = new NetCallback<ShopInfo>() {
        // This handler has no PatchProxy check, so it always runs its own body.
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            OnlineShopActivity.this.hideLoading();
        }

        public void onRequestFailure(int statusCode, String msg, ShopInfo data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 1722, new Class[]{Integer.TYPE, String.class, ShopInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 1722, new Class[]{Integer.TYPE, String.class, ShopInfo.class}, Void.TYPE);
                return;
            }
            // A server-side failure only hides the loading window; no message is shown and the
            // pending jump is not attempted.
            OnlineShopActivity.this.hideLoading();
        }

        public void onRequestSuccess(int success, String msg, ShopInfo data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(success), msg, data}, this, changeQuickRedirect, false, 1721, new Class[]{Integer.TYPE, String.class, ShopInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(success), msg, data}, this, changeQuickRedirect, false, 1721, new Class[]{Integer.TYPE, String.class, ShopInfo.class}, Void.TYPE);
                return;
            }
            OnlineShopActivity.this.hideLoading();
            // The shop info is stored before jumpByUrl runs, because jumpByUrl checks for it in
            // LoginManager.
            LoginManager.getInstance().setShopInfo(data);
            OnlineShopActivity.this.jumpByUrl();
        }
    };

    /**
     * Written by feed clicks and cleared to null by onResume and onPause.
     */
    final void setJumpUrl(String url) {
        this.jumpUrl = url;
    }

    /**
     * Jumps only when a link is pending and both shop info and shop detail are loaded, so
     * whichever data arrives last triggers the jump. For example, with shop info cached but detail
     * still loading, the call from onFeedClick does nothing and the later onShopInfoDetailUpdate
     * call performs the jump.
     */
    final void jumpByUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1744, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1744, new Class[0], Void.TYPE);
        } else if (this.jumpUrl != null && !isCheckLoginDataEmpty() && !isShopInfoDetailDataEmpty()) {
            hideLoading();
            // jumpUrl is not cleared after the jump, so a later data update can jump to the same
            // link again while it is set.
            JumpByUrlManager.jumpByUrl(this.jumpUrl);
        }
    }

    /**
     * Order matters: loading is shown before the requests go out, and jumpByUrl is tried at once
     * so that cached data jumps without waiting; otherwise the data callbacks retry it and hide
     * the loading window.
     */
    final void onFeedClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1742, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1742, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
        getNetData();
        jumpByUrl();
    }

    /**
     * Listens for shop-detail loads that getShopInfoDetailData starts.
     */
    private ShopInfoDetailManager.ShopInfoDetailUpdateListener shopInfoListener = new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
        public void onShopInfoDetailUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1723, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1723, new Class[0], Void.TYPE);
            } else {
                // The detail is now present, so a pending jump may be able to proceed.
                OnlineShopActivity.this.jumpByUrl();
            }
        }

        public void onShopInfoFail(int errCode) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false, 1724, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false, 1724, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Any detail failure hides the loading window; only -409 goes further.
            OnlineShopActivity.this.hideLoading();
            // -409: cookie expired, log in again
            if (errCode == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(OnlineShopActivity.this);
                Log.e("cookieExpiredRelogin", "ShopInfoDetailUpdateListener");
            }
        }
    };

    /**
     * Both listeners are added here and removed in onDestroy, so they stay registered for the
     * activity's whole life.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1727, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1727, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_online_shop, null);
        init(view);
        // Must stay paired with removeListener in onDestroy, since the managers are shared
        // instances that would otherwise keep calling into a destroyed activity.
        LoginManager.getInstance().addListener(this.loginListener);
        ShopInfoDetailManager.getInstance().addListener(this.shopInfoListener);
        return view;
    }

    /**
     * Returns null, so no middle title text is set.
     */
    public String getMidText() {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1726, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1726, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Every return to the screen drops any pending link, shows loading and reloads the feed.
     */
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1728, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Clearing the link first stops a data callback arriving after the return from running a
        // jump chosen earlier.
        setJumpUrl(null);
        showLoading();
        getFeedListData();
    }

    /**
     * Clearing the link while the screen is in the background stops late callbacks from jumping
     * from a paused screen.
     */
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1729, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1729, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        setJumpUrl(null);
    }

    /**
     * Removes the listeners added in createContentView.
     */
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1730, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1730, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        LoginManager.getInstance().removeListener(this.loginListener);
        ShopInfoDetailManager.getInstance().removeListener(this.shopInfoListener);
    }

    /**
     * Finds the views, wires the retry, pull-to-refresh, feed, logout and open-shop handlers, and
     * builds the loading window; createContentView calls it before registering the listeners.
     */
    private void init(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1731, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1731, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.logoutTv = (TextView) view.findViewById(R.id.tv_logout);
        this.openShopTv = (TextView) view.findViewById(R.id.tv_open_shop);
        this.shopScrollview = (OnlineShopScrollview) view.findViewById(R.id.shopScrollview);
        // The retry button reloads the feed without showing the loading window.
        this.shopScrollview.setOnRetryClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1711, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1711, new Class[]{View.class}, Void.TYPE);
                } else {
                    OnlineShopActivity.this.getFeedListData();
                }
            }
        });
        // Only pull-down is handled; pull-up does nothing.
        this.shopScrollview.getScrollView().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 1712, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 1712, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                    return;
                }
                // Puts the view into the refreshing state, which every feed outcome ends with
                // onRefreshComplete.
                refreshView.setRefreshing();
                OnlineShopActivity.this.getFeedListData();
            }

            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        this.shopScrollview.setOnFeedClickListener(this.onFeedClickListener);
        this.logoutTv.setOnClickListener(this);
        this.openShopTv.setOnClickListener(this);
        // The loading window is anchored to the title's root view before the title is set to GONE;
        // the root view remains usable as the anchor.
        this.mLoadingWindow = new LoadingPopWindow(this, this.mTitle.getRootView());
        // mLoadingWindow and mTitle are both used here, so this must run after the base class has
        // set up mTitle.
        this.mLoadingWindow.setTransparentBackground();
        this.mTitle.setVisibility(View.GONE);
    }

    /**
     * Only the string "1" shows the button, with onlineshop_tips as its text. Any other value hides
     * it. A null feed leaves the button unchanged.
     */
    final void refreshOpenBtn(OnlineShopFeed onlineShopFeed) {
        if (PatchProxy.isSupport(new Object[]{onlineShopFeed}, this, changeQuickRedirect, false, 1732, new Class[]{OnlineShopFeed.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onlineShopFeed}, this, changeQuickRedirect, false, 1732, new Class[]{OnlineShopFeed.class}, Void.TYPE);
        } else if (onlineShopFeed != null) {
            if ("1".equals(onlineShopFeed.is_can_onlineshop)) {
                this.openShopTv.setText(onlineShopFeed.onlineshop_tips);
                this.openShopTv.setVisibility(View.VISIBLE);
                return;
            }
            this.openShopTv.setVisibility(View.GONE);
        }
    }

    /**
     * Handles clicks on the logout and open-shop buttons; init registers this activity as their
     * listener.
     */
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1733, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1733, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_logout:
                // Logout is handed to LoginManager.reLogin; this screen does nothing further.
                LoginManager.getInstance().reLogin();
                return;
            case R.id.tv_open_shop:
                // The loading window stays up until openShopCallBack fails or the login check that
                // follows success reports back.
                showLoading();
                sendOpenShop();
                return;
            default:
                return;
        }
    }
}
