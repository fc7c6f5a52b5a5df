/*
 * Builds on LoadingListViewPull to give a pull-to-refresh list with the app's standard loading,
 * empty and error screens. On construction it limits pulling to the start of the list and restyles
 * the inner ListView. The empty and error screens are BasicNetView instances whose parts are
 * stored in fields, so the setters can later change their text, pictures and click handlers. Those
 * setters need the matching create method to have run first. The empty view is built without tip
 * text, and an extra overload can place a drawable above the tip text instead of using the image
 * view.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.LoadingListViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComLoadingListViewPull extends LoadingListViewPull {
    /**
     * Robust hot-fix hook shared by all instances. PatchProxy checks it before each method body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createEmptyView runs, and rebound to the new view's parts each time it runs.
     */
    private Button mEmptyBtn;
    private TextView mEmptyTv;
    private ImageView mImageView;
    /**
     * Set only by createErrorView.
     */
    private Button mRetryBtn;

    public ComLoadingListViewPull(Context context) {
        super(context);
        init();
    }

    public ComLoadingListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called after super() in both constructors, so each instance is configured the same way.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7049, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7049, new Class[0], Void.TYPE);
            return;
        }
        // PULL_FROM_START allows refresh only by pulling down at the top. The next two lines cast
        // getRefreshableView to ListView to reach its selector and divider, and they would throw
        // ClassCastException if it were anything else.
        getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ((ListView) getListView().getRefreshableView()).setSelector(R.drawable.trade_statement_calendar_open_bg);
        ((ListView) getListView().getRefreshableView()).setDivider(null);
    }

    @Override
    public View createEmptyView() {
        // A patched version, if present, returns its own view, and the fields below then stay
        // unassigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], View.class);
        }
        // Only the empty-list drawable is given to the builder, with no tip text. setEmptyText
        // supplies the text when needed.
        BasicNetView emptyNetView = new BasicNetView.Builder().setDrawable(ContextCompat.getDrawable(mContext, R.drawable.order_notice_list_empty)).build(mContext);
        // These references let the setters below change this view after it is returned.
        this.mEmptyTv = emptyNetView.getTextView();
        this.mImageView = emptyNetView.getImageView();
        this.mEmptyBtn = emptyNetView.getButton();
        return emptyNetView;
    }

    @Override
    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0], View.class);
        }
        // The error view takes its drawable, tip and retry label from resources, and only its
        // button is kept.
        BasicNetView errorNetView = new BasicNetView.Builder().setButtonText(getResources().getString(R.string.com_list_retry)).setTipText(getResources().getString(R.string.com_list_error_tip)).setDrawable(ContextCompat.getDrawable(mContext, R.drawable.com_list_error)).build(mContext);
        this.mRetryBtn = errorNetView.getButton();
        return errorNetView;
    }

    @Override
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7058, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7058, new Class[0], View.class);
        }
        // The loading layout is inflated with no parent view.
        return View.inflate(mContext, R.layout.loading_normal_view, null);
    }

    /**
     * Both overloads relabel the empty button without changing whether it is shown.
     */
    public void setEmptyBtnText(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7054, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 7054, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mEmptyBtn.setText(id);
        }
    }

    public void setEmptyBtnText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7055, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7055, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mEmptyBtn.setText(text);
        }
    }

    /**
     * Resource-id overload: loads the drawable into the image view and makes that view visible.
     */
    public void setEmptyDrawable(int resourcesId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7050, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7050, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Drawable mDrawable = ContextCompat.getDrawable(mContext, resourcesId);
        this.mImageView.setVisibility(View.VISIBLE);
        this.mImageView.setImageDrawable(mDrawable);
    }

    /**
     * Drawable overload: places the drawable above the tip text as a compound drawable and leaves
     * the image view alone. A null drawable throws at setBounds.
     */
    public void setEmptyDrawable(Drawable resourcesDrawable) {
        if (PatchProxy.isSupport(new Object[]{resourcesDrawable}, this, changeQuickRedirect, false, 7051, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resourcesDrawable}, this, changeQuickRedirect, false, 7051, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        // setCompoundDrawables draws with the drawable's current bounds, and a drawable with empty
        // bounds draws nothing, so the bounds are set to its minimum size first. For example, a
        // 48x48 minimum gives bounds (0, 0, 48, 48).
        resourcesDrawable.setBounds(0, 0, resourcesDrawable.getMinimumWidth(), resourcesDrawable.getMinimumHeight());
        this.mEmptyTv.setCompoundDrawables(null, resourcesDrawable, null, null);
    }

    /**
     * Overloads take a string resource id or a literal string, and both write into the empty
     * view's text.
     */
    public void setEmptyText(int resourcesId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7052, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resourcesId)}, this, changeQuickRedirect, false, 7052, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(resourcesId);
        }
    }

    public void setEmptyText(String resourcesString) {
        if (PatchProxy.isSupport(new Object[]{resourcesString}, this, changeQuickRedirect, false, 7053, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resourcesString}, this, changeQuickRedirect, false, 7053, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(resourcesString);
        }
    }

    /**
     * A non-null listener makes the empty button visible, while null clears the listener and
     * leaves visibility unchanged.
     */
    public void setOnEmptyBtnClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7057, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7057, new Class[]{OnClickListener.class}, Void.TYPE);
            return;
        }
        if (listener != null) {
            this.mEmptyBtn.setVisibility(View.VISIBLE);
        }
        this.mEmptyBtn.setOnClickListener(listener);
    }

    /**
     * mRetryBtn must already be set by createErrorView, or this throws a NullPointerException.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7056, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7056, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            this.mRetryBtn.setOnClickListener(listener);
        }
    }
}
