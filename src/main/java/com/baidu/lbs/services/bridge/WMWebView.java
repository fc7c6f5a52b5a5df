/*
 * A WebView that tells a pull-to-refresh container whether a pull-down may start. A pull-down is
 * allowed only when the container has enabled it through setCanPullDown and the page is scrolled
 * to the top. onScrollChanged keeps canPull in step with the vertical offset, and pull-up is never
 * allowed.
 */
package com.baidu.lbs.services.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.baidu.lbs.widget.Pullable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可判断是否允许下拉的WebView
 */
public class WMWebView extends WebView implements Pullable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean canLoad;
    private boolean canPull;
    /**
     * Starts false, so pull-down stays off until setCanPullDown(true) is called.
     */
    private boolean isSetCanPullDown;

    public WMWebView(Context context) {
        super(context);
        canPull = true;
        canLoad = true;
        isSetCanPullDown = false;
    }

    public WMWebView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        canPull = true;
        canLoad = true;
        isSetCanPullDown = false;
    }

    public WMWebView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        canPull = true;
        canLoad = true;
        isSetCanPullDown = false;
    }

    public boolean canPullDown() {
        return isSetCanPullDown && canPull;
    }

    public boolean canPullUp() {
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{l, t, oldl, oldt}, this, changeQuickRedirect, false, 6185, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, t, oldl, oldt}, this, changeQuickRedirect, false, 6185, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // t is the new vertical offset. Only offset 0, the top of the page, allows a pull-down, so
        // t=120 blocks it.
        if (t == 0) {
            canPull = true;
        } else {
            canPull = false;
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setCanPullDown(boolean canPullDown) {
        isSetCanPullDown = canPullDown;
    }
}
