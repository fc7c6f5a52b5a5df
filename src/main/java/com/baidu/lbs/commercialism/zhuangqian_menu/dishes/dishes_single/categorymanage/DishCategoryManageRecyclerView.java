/*
 * Pull-to-refresh list with its own loading, network-error and empty-state views, set up by init
 * from every constructor. init keeps references to the error view's retry button and the empty
 * view's text and image. The public setters change those views afterwards, so they rely on init
 * having run first.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishCategoryManageRecyclerView extends PullToRefreshRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button mRetryBtn;
    private TextView mEmptyTv;
    private ImageView mImageView;

    public DishCategoryManageRecyclerView(Context context) {
        super(context);
        init();
    }

    public DishCategoryManageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DishCategoryManageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Installs the three state views; mRetryBtn, mEmptyTv and mImageView are assigned only here,
     * so each setter below depends on it.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], Void.TYPE);
            return;
        }
        customizeLoadingView(View.inflate(mContext, R.layout.recycler_view_loading, null));
        // The error view pairs a retry button with the unknown-network-error tip and its icon.
        BasicNetView errorView = new BasicNetView.Builder()
                .setButtonText(getResources().getString(R.string.netstate_view_retry))
                .setTipText(getResources().getString(R.string.net_error_unkown))
                .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_network_err_secret))
                .build(mContext);
        // Kept so setRetryClickListener can attach a handler later, after the view has been built.
        mRetryBtn = errorView.getButton();
        customizeErrorView(errorView);

        // The empty view is built with an icon but no text; setEmptyText supplies the message per
        // screen.
        BasicNetView emptyView = new BasicNetView.Builder()
                .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_empty_secret))
                .build(mContext);
        mEmptyTv = emptyView.getTextView();
        mImageView = emptyView.getImageView();
        customizeEmptyView(emptyView);
        getPullableRecyclerView().notifyNetState(1);
    }

    public void setEmptyDrawableResid(int resid) {
        if (PatchProxy.isSupport(new Object[]{resid}, this, changeQuickRedirect, false, 3076, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resid}, this, changeQuickRedirect, false, 3076, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, resid);
        // The image is made visible before the new drawable is set, so a custom icon is shown even
        // if the image had been hidden.
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageDrawable(drawable);
    }

    /**
     * Takes a string resource id; the String overload below sets literal text on the same view.
     */
    public void setEmptyText(int resid) {
        if (PatchProxy.isSupport(new Object[]{resid}, this, changeQuickRedirect, false, 3077, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resid}, this, changeQuickRedirect, false, 3077, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mEmptyTv.setText(resid);
        }
    }

    public void setEmptyText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3078, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3078, new Class[]{String.class}, Void.TYPE);
        } else {
            mEmptyTv.setText(text);
        }
    }

    /**
     * The listener is attached to the error view's button, so it fires only when the user taps
     * retry after a load error.
     */
    public void setRetryClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 3075, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 3075, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mRetryBtn.setOnClickListener(listener);
        }
    }
}
