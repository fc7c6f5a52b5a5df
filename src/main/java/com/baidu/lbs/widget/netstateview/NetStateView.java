/*
 * Adds its own loading, empty and error views as children in that order, all hidden. The content
 * view is only referenced through setInnerView and need not be a child. setNetState hides all four
 * and then shows the one for the state, using whatever views the fields hold at that moment. The
 * customize methods swap a state view in place in both the children and its field.
 */
package com.baidu.lbs.widget.netstateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.Util;

/**
 * Shows one of four states over the same place: loading (-1), empty (0), the content (1) or an
 * error with a retry button (2). Any other state shows the content.
 */
public class NetStateView extends FrameLayout {
    public static final int STATE_LOADING = -1;
    public static final int STATE_EMPTY = 0;
    public static final int STATE_CONTENT = 1;
    public static final int STATE_ERROR = 2;

    protected View mInnerView;
    protected View mEmptyView;
    protected View mErrorView;
    protected View mLoadingView;
    private int mNetState = STATE_CONTENT;

    public NetStateView(Context context) {
        this(context, null);
    }

    public NetStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        // The spinner keeps its own size, centred, while the empty and error views fill the
        // layout.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The empty view has no button; only the error view offers a retry.
        mEmptyView = new BasicNetView(context);
        ((BasicNetView) mEmptyView).setTip(context.getString(R.string.list_empty));
        ((BasicNetView) mEmptyView).getButton().setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mErrorView = new BasicNetView(context);
        ((BasicNetView) mErrorView).setTip(context.getString(R.string.com_list_error_tip));
        ((BasicNetView) mErrorView).setButtonText(context.getString(R.string.netstate_view_retry));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // All state views start hidden, and the content view is not touched until setNetState.
        Util.hideView(mLoadingView);
        Util.hideView(mEmptyView);
        Util.hideView(mErrorView);
    }

    /**
     * Only stores the reference; the view is not added here, so it can sit anywhere in the
     * hierarchy.
     */
    public void setInnerView(View innerView) {
        mInnerView = innerView;
    }

    public View getmInnerView() {
        return mInnerView;
    }

    public View getmEmptyView() {
        return mEmptyView;
    }

    public View getmErrorView() {
        return mErrorView;
    }

    public View getmLoadingView() {
        return mLoadingView;
    }

    /**
     * Puts the caller's view in place of the default empty view.
     */
    public void customizeEmptyView(View emptyView) {
        mEmptyView = replace(mEmptyView, emptyView);
    }

    public void customizeErrorView(View errorView) {
        mErrorView = replace(mErrorView, errorView);
    }

    public void customizeLoadingView(View loadingView) {
        mLoadingView = replace(mLoadingView, loadingView);
    }

    private View replace(View old, View view) {
        // Null, or the same view, changes nothing and keeps the current one.
        if (view == null || view == old) {
            return old;
        }
        // Keeping the old index keeps the drawing order, since later children draw over earlier
        // ones in a FrameLayout.
        int index = indexOfChild(old);
        // The new view takes over the old one's visibility, so a swap made during the empty state
        // stays visible.
        boolean shown = old != null && old.getVisibility() == VISIBLE;
        if (index >= 0) {
            removeView(old);
        }
        // A view can have only one parent, so it is detached from any other before being added.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        // When the old view was not a child, the new one goes last, above the rest.
        addView(view, index >= 0 ? index : getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setVisibility(shown ? VISIBLE : GONE);
        return view;
    }

    public void setDefaultRetryClickListener(OnClickListener listener) {
        // The default error view passes the listener to BasicNetView's setRetryOnclickListener; a
        // custom error view gets it on the whole view.
        if (mErrorView instanceof BasicNetView) {
            ((BasicNetView) mErrorView).setRetryOnclickListener(listener);
        } else if (mErrorView != null) {
            mErrorView.setOnClickListener(listener);
        }
    }

    /**
     * Transparent: the state views let the page show through; otherwise they cover it in white.
     */
    public void setTransparentMode(boolean transparent) {
        // Fully transparent or opaque white. Only the three views current now are changed, so a
        // view swapped in afterwards keeps its own background.
        int color = transparent ? 0x00000000 : 0xFFFFFFFF;
        for (View view : new View[]{mEmptyView, mErrorView, mLoadingView}) {
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
    }

    public void setNetState(int state) {
        mNetState = state;
        // Everything is hidden first, so only the view for the new state is left shown.
        Util.hideView(mLoadingView);
        Util.hideView(mEmptyView);
        Util.hideView(mErrorView);
        Util.hideView(mInnerView);
        switch (state) {
            case STATE_LOADING:
                Util.showView(mLoadingView);
                break;
            case STATE_EMPTY:
                Util.showView(mEmptyView);
                break;
            case STATE_ERROR:
                Util.showView(mErrorView);
                break;
            default:
                Util.showView(mInnerView);
                break;
        }
    }
}
