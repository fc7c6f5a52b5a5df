/*
 * Base fragment that records page statistics on resume and pause and gives subclasses a loading
 * popup. showLoading builds the popup once from the host activity's decor view and reuses it after
 * that, and hideLoading dismisses it if it exists. Subclasses or callers set the foreground flag
 * and the content view, and onSelect is an empty hook for them to override.
 */
package com.baidu.lbs.commercialism.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.lbs.pop.LoadingPopWindow;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * fragment基类，放公共逻辑
 */
public class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected View mContentView;
    /**
     * Starts true and changes only through setIsForeground; nothing in this class updates it.
     */
    private boolean mIsForeground = true;
    protected LoadingPopWindow mLoadingWindow;

    public boolean getIsForeground() {
        return mIsForeground;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1186, new Class[0], Void.TYPE);
        } else if (mLoadingWindow != null) {
            mLoadingWindow.dismiss();
        }
    }

    /**
     * True once a subclass has assigned mContentView; this class never sets it.
     */
    public boolean isInited() {
        return mContentView != null;
    }



    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1184, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1184, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1183, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1183, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        StatService.onResume(this);
    }

    public void onSelect() {
    }

    public void setIsForeground(boolean mIsForeground) {
        this.mIsForeground = mIsForeground;
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1185, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1185, new Class[0], Void.TYPE);
            return;
        }
        // Needs the fragment to be attached, because getActivity() supplies both the context and
        // the decor view the popup attaches to.
        if (mLoadingWindow == null) {
            mLoadingWindow = new LoadingPopWindow(getActivity(), getActivity().getWindow().getDecorView());
        }
        mLoadingWindow.setTransparentBackground();
        mLoadingWindow.show();
    }
}
