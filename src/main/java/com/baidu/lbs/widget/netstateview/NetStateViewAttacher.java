/*
 * Wraps a page's content in a NetStateView and switches that view among loading, empty, content
 * and error states. The base class finds the content and its parent. attachView puts the
 * NetStateView in the content's place, then onAttachView moves the content inside it, wires the
 * retry listener to the error view and hides every state view. Each show method then passes a
 * state number to NetStateView.setNetState.
 */
package com.baidu.lbs.widget.netstateview;

import android.view.View;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetStateViewAttacher extends ViewAttacher<NetStateView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only once, in onAttachView, so a listener set after attachView never reaches the error
     * view.
     */
    RetryClickListener listener;

    public NetStateViewAttacher(Object parentObj, NetStateView attacherView) {
        super(parentObj, attacherView);
    }

    /**
     * The base constructor has already resolved context from parentObj, so the NetStateView can be
     * built here; if parentObj has no parent, that constructor throws first.
     */
    public NetStateViewAttacher(Object parentObj) {
        super(parentObj, null);
        attachedView = new NetStateView(context);
    }

    @Override
    public void onAttachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7610, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7610, new Class[0], void.class);
            return;
        }
        // Runs after attachView has taken replacedContent out of its old parent and put
        // attachedView in its slot.
        attachedView.setInnerView(replacedContent);
        // Removing first keeps addView from failing if replacedContent is already a child here,
        // since a view may have only one parent.
        attachedView.removeView(replacedContent);
        attachedView.addView(replacedContent);
        if (listener != null) {
            listener.setRetryClick(attachedView.getmErrorView());
        }
        // Starts with all four views hidden, so nothing shows until a show method picks a state.
        showNothing();
    }

    /**
     * Replaces any listener set earlier, including one made by the other overload.
     */
    public void setListener(RetryClickListener listener) {
        this.listener = listener;
    }

    /**
     * The error view's retry button calls onReload. Like the other form, it must be set before
     * attachView.
     */
    public void setListener(final NetStateViewAttacherListener reloadListener) {
        // Adapts the reload callback: a BasicNetView gets it on its retry button only, any other
        // non-null view gets it on the whole view, and a null error view is skipped.
        this.listener = new RetryClickListener() {
            @Override
            public void setRetryClick(View retryErrView) {
                View.OnClickListener onRetry = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadListener.onReload();
                    }
                };
                if (retryErrView instanceof BasicNetView) {
                    ((BasicNetView) retryErrView).setRetryOnclickListener(onRetry);
                } else if (retryErrView != null) {
                    retryErrView.setOnClickListener(onRetry);
                }
            }
        };
    }

    /**
     * Each show method below passes its own fixed state to setNetState: content 1, empty 0, error
     * 2, loading -1.
     */
    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], void.class);
            return;
        }
        attachedView.setNetState(1);
    }

    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7614, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7614, new Class[0], void.class);
            return;
        }
        attachedView.setNetState(0);
    }

    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7613, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7613, new Class[0], void.class);
            return;
        }
        attachedView.setNetState(2);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7612, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7612, new Class[0], void.class);
            return;
        }
        attachedView.setNetState(-1);
    }

    /**
     * Passes state through unchecked, for callers that already hold one of the numbers the other
     * show methods use.
     */
    public void showNetState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 7611,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 7611,
                    new Class[]{int.class}, void.class);
            return;
        }
        attachedView.setNetState(state);
    }

    /**
     * Hides the four views directly rather than through setNetState, so no state number is
     * involved.
     */
    public void showNothing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7616, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7616, new Class[0], void.class);
            return;
        }
        Util.hideView(attachedView.getmEmptyView());
        Util.hideView(attachedView.getmInnerView());
        Util.hideView(attachedView.getmErrorView());
        Util.hideView(attachedView.getmLoadingView());
    }

    /**
     * Receives the error view once, during onAttachView, and installs its own retry handling on
     * it.
     */
    public interface RetryClickListener {
        void setRetryClick(View retryErrView);
    }

    /**
     * Told when the user asks to load again from the error view.
     */
    public interface NetStateViewAttacherListener {
        void onReload();
    }
}
