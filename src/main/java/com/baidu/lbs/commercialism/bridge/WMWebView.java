/*
 * A WebView that tells a pull-to-refresh container when it may be pulled. Pulling down is allowed
 * only after setCanPullDown(true) and while the page sits at the top; pulling up is never allowed.
 * onScrollChanged keeps canPull in step with the vertical scroll offset.
 */
package com.baidu.lbs.commercialism.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.baidu.lbs.widget.Pullable;

public class WMWebView extends WebView implements Pullable {

    // 判断是否还能下拉刷新
    private boolean canPull = true;
    private boolean canLoad = true;
    private boolean isSetCanPullDown = false;

    public WMWebView(Context context) {
        super(context);
    }

    public WMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WMWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	public boolean canPullDown() {
        // Pull-down stays off until setCanPullDown(true), whatever the scroll position.
        if (isSetCanPullDown) {
            return canPull;
        }
        return false;
    }

	@Override
	public boolean canPullUp() {
        return false;
    }

    /**
     * 检测WebView滑动位置
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Any vertical offset other than 0 disables pull-down; even t = 1 after the slightest
        // scroll turns it off.
        if (t == 0) {
            canPull = true;
        } else {
            canPull = false;
        }

        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setCanPullDown(boolean canPullDown) {
        this.isSetCanPullDown = canPullDown;
    }
}
