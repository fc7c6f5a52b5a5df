/*
 * Shows full-screen video for the activity's web view by swapping the web view out of its parent
 * and the player's view in, then swapping them back. It also passes page console text to the
 * activity and drives the activity's progress bar. onShowCustomView stores the view and callback
 * that onHideCustomView later uses to restore the web view. Both methods set the activity's
 * fullscreen flag, which the activity's back handling reads.
 */
package com.baidu.lbs.commercialism.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.lbs.util.Util;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.baidu.waimai.websdk.WMWebChromeClient;

class BaseBridgeWebActivity$ShopKeeperWebChromeClient extends WMWebChromeClient {

    /**
     * The full-screen view now standing in the web view's slot; null when none is shown.
     */
    private View mCustomView;
    /**
     * Non-null only between an accepted onShowCustomView and the next onHideCustomView, so it
     * marks that a full-screen view is already up.
     */
    private CustomViewCallback mCustomViewCallback;

    final BaseBridgeWebActivity activity;

    public BaseBridgeWebActivity$ShopKeeperWebChromeClient(BaseBridgeWebActivity baseBridgeWebActivity, WMBridgeManager wMBridgeManager) {
        super(wMBridgeManager);
        activity = baseBridgeWebActivity;
    }
    // 全屏播放

    public View getVideoLoadingProgressView() {
        FrameLayout progressView = new FrameLayout(activity);
        // -1 is MATCH_PARENT for both sizes, so the empty frame fills the player area while the
        // video loads.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return progressView;
    }

    /**
     * Returns true after handing any non-null message text to the activity, which tries to parse
     * it as a JSON bridge reply such as the answer to onBack.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        if (consoleMessage != null && consoleMessage.message() != null)
            activity.dispatchOnConsoleMessage(consoleMessage.message());
        return true;
    }

    public void onHideCustomView() {
        activity.mIsFullscreen = false;
        if (mCustomViewCallback != null) {
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Cleared so a second hide call does not notify the platform again.
            mCustomViewCallback = null;
        }
        if (mCustomView != null) {
            try {
                ViewGroup viewgroup = (ViewGroup) mCustomView.getParent();
                viewgroup.removeView(mCustomView);
                // Puts the activity's web view back into the slot the custom view held.
                viewgroup.addView(activity.mWebView);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
        mCustomView = null;
    }

    public void onProgressChanged(WebView webview, int i) {
        super.onProgressChanged(webview, i);
        activity.mProgressBar.setProgress(i);
        // At 100 the load is complete and the bar is hidden; nothing here shows it again.
        if (i == 100)
            Util.hideView(activity.mProgressBar);
    }

    public void onShowCustomView(View view, CustomViewCallback customviewcallback) {
        activity.mIsFullscreen = true;
        // A full-screen view is already showing, so the new one is refused by reporting it hidden
        // at once, and the stored view and callback stay unchanged.
        if (mCustomViewCallback != null) {
            try {
                customviewcallback.onCustomViewHidden();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                ViewGroup viewgroup = (ViewGroup) activity.mWebView.getParent();
                viewgroup.removeView(activity.mWebView);
                viewgroup.addView(view);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
            mCustomView = view;
            mCustomViewCallback = customviewcallback;
        }
    }
}
