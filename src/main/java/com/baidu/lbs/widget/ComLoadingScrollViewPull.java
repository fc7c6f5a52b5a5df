/*
 * Builds on LoadingScrollViewPull to give a pull-to-refresh scroll container with the app's
 * standard loading and error screens. It does not override createEmptyView, so the empty screen
 * comes from the base class. The retry button of the error screen is kept in a field so
 * setOnRetryClickListener can attach a handler. Before each method body runs, PatchProxy may
 * substitute a patched version.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;
import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComLoadingScrollViewPull extends LoadingScrollViewPull {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createErrorView assigns it.
     */
    private Button mRetryBtn;

    public ComLoadingScrollViewPull(Context context) {
        super(context);
    }

    public ComLoadingScrollViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7063, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7063, new Class[0], View.class);
        }
        // The error view takes its drawable, tip and retry label from resources, the same as the
        // list variants.
        BasicNetView errorNetView = new BasicNetView.Builder().setButtonText(getResources().getString(R.string.com_list_retry)).setTipText(getResources().getString(R.string.com_list_error_tip)).setDrawable(ContextCompat.getDrawable(mContext, R.drawable.com_list_error)).build(mContext);
        this.mRetryBtn = errorNetView.getButton();
        return errorNetView;
    }

    @Override
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7062, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7062, new Class[0], View.class);
        }
        // The loading layout is inflated without a parent, the same as the list variants.
        return View.inflate(mContext, R.layout.loading_normal_view, null);
    }

    /**
     * Throws a NullPointerException if it is called before createErrorView has set mRetryBtn.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7061, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7061, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            this.mRetryBtn.setOnClickListener(listener);
        }
    }
}
