/*
 * Adds the app's standard loading, empty and error screens to LoadingFloatingExpandableListView.
 * It overrides the base class's createLoadingView, createEmptyView and createErrorView. The empty
 * and error screens are BasicNetView instances, and their button, text and image parts are kept in
 * fields so that the public setters can change them later. Only createEmptyView and
 * createErrorView fill those fields, so each empty-view setter needs createEmptyView to have run
 * first, and the retry setter needs createErrorView. Every method except the constructors first
 * lets PatchProxy run a patched replacement.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComLoadingFloatingExpandableListView extends LoadingFloatingExpandableListView {
    /**
     * Robust hot-fix hook shared by all instances. PatchProxy checks it at the top of each method
     * below to decide whether a patched body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty view's button, text and image. All three are null until createEmptyView assigns
     * them, and each later call to it rebinds them to the new view.
     */
    private Button mEmptyBtn;
    private TextView mEmptyTv;
    private ImageView mImageView;
    /**
     * The error view's retry button, set only by createErrorView.
     */
    private Button mRetryBtn;

    public ComLoadingFloatingExpandableListView(Context context) {
        super(context);
        init();
    }

    public ComLoadingFloatingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs right after super() in both constructors, so every instance gets the same list styling.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7037, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7037, new Class[0], Void.TYPE);
            return;
        }
        // This uses the same selector drawable as ComListView, with no dividers and no group
        // indicator, so groups draw no expand/collapse arrow.
        getListView().setSelector(R.drawable.trade_statement_calendar_open_bg);
        getListView().setDivider(null);
        getListView().setGroupIndicator(null);
    }

    @Override
    public View createEmptyView() {
        // When a patch handles this method, its view is returned as is and none of the fields
        // below are assigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7047, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7047, new Class[0], View.class);
        }
        // The empty view gets the empty-list drawable and a built-in tip meaning "no new orders",
        // which setEmptyText can replace.
        BasicNetView emptyNetView = new BasicNetView.Builder().setDrawable(ContextCompat.getDrawable(mContext, R.drawable.order_notice_list_empty)).setTipText("没有新单").build(mContext);
        // These references let the setters restyle this exact view instance later.
        this.mEmptyTv = emptyNetView.getTextView();
        this.mImageView = emptyNetView.getImageView();
        this.mEmptyBtn = emptyNetView.getButton();
        return emptyNetView;
    }

    @Override
    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7048, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7048, new Class[0], View.class);
        }
        // The error view takes its drawable, error tip and retry label from resources. Only its
        // button is kept, for setOnRetryClickListener.
        BasicNetView errorNetView = new BasicNetView.Builder().setButtonText(getResources().getString(R.string.com_list_retry)).setTipText(getResources().getString(R.string.com_list_error_tip)).setDrawable(ContextCompat.getDrawable(mContext, R.drawable.com_list_error)).build(mContext);
        this.mRetryBtn = errorNetView.getButton();
        return errorNetView;
    }

    @Override
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7046, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7046, new Class[0], View.class);
        }
        // The loading layout is inflated with no parent, so the returned view is not attached
        // anywhere yet.
        return View.inflate(mContext, R.layout.loading_normal_view, null);
    }

    /**
     * Changes the empty button's background, then sets its padding again. Vertical padding comes
     * from com_loading_empty_btn_padding_vertical and horizontal padding from
     * guide_indicate_margin_bottom.
     */
    public void setEmptyBtnBg(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7041, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7041, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mEmptyBtn.setBackgroundResource(id);
        // Padding is applied after the background because setting a background resource can
        // replace the view's padding with the drawable's own.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.com_loading_empty_btn_padding_vertical);
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.guide_indicate_margin_bottom);
        this.mEmptyBtn.setPadding(width, height, width, height);
    }

    /**
     * Both overloads, by string resource id or literal text, only relabel the empty button and
     * leave its visibility unchanged.
     */
    public void setEmptyBtnText(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7042, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7042, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mEmptyBtn.setText(id);
        }
    }

    public void setEmptyBtnText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7043, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7043, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mEmptyBtn.setText(text);
        }
    }

    /**
     * Loads the drawable by resource id and forces the image view visible, so the picture shows
     * even if it was hidden before.
     */
    public void setEmptyDrawable(int resourcesId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7038, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7038, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Drawable mDrawable = ContextCompat.getDrawable(mContext, resourcesId);
        this.mImageView.setVisibility(View.VISIBLE);
        this.mImageView.setImageDrawable(mDrawable);
    }

    /**
     * Overloads take a string resource id or a literal string, and either one replaces the
     * built-in tip text.
     */
    public void setEmptyText(int resourcesId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7039, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7039, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(resourcesId);
        }
    }

    public void setEmptyText(String resourcesString) {
        if (PatchProxy.isSupport(new Object[]{resourcesString}, this, changeQuickRedirect, false, 7040, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resourcesString}, this, changeQuickRedirect, false, 7040, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(resourcesString);
        }
    }

    /**
     * A non-null listener makes the empty button visible. Passing null only clears the listener
     * and does not hide the button again.
     */
    public void setOnEmptyBtnClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7045, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7045, new Class[]{OnClickListener.class}, Void.TYPE);
            return;
        }
        if (listener != null) {
            this.mEmptyBtn.setVisibility(View.VISIBLE);
        }
        this.mEmptyBtn.setOnClickListener(listener);
    }

    /**
     * Needs createErrorView to have run first. Otherwise mRetryBtn is null and this throws a
     * NullPointerException.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7044, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7044, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            this.mRetryBtn.setOnClickListener(listener);
        }
    }
}
