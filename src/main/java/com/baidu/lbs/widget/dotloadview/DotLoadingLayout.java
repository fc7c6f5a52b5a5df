/*
 * Base for views that switch between a dot loading indicator and content built from a model of
 * type T. init inflates layout_dot_loading into this layout and keeps references to the loading
 * view, the dot container and the content container. showLoad clears the content and shows the
 * dots. showContent clears the content, hides the dots, and then passes the model to the
 * subclass's addContent, which appends its views to contentView.
 */
package com.baidu.lbs.widget.dotloadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DotLoadingLayout<T> extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected LinearLayout contentView;
    protected Context context;
    protected RelativeLayout dotLy;
    protected DotLoadingView loadingView;

    /**
     * showContent calls this only after emptying contentView and stopping the loader.
     * Implementations add children to contentView and should not clear it themselves.
     */
    public abstract void addContent(T t);

    public DotLoadingLayout(Context context) {
        super(context);
        // Assigned before init, because init inflates the layout with this context.
        this.context = context;
        init();
    }

    public DotLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7196, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        // When a root is given, inflate attaches the layout's children to this view and returns
        // the root. So container is this view, and the lookups below find the inflated children.
        View container = inflate(this.context, R.layout.layout_dot_loading, this);
        this.loadingView = (DotLoadingView) container.findViewById(R.id.loading_view);
        this.contentView = (LinearLayout) container.findViewById(R.id.content_view_2);
        this.dotLy = (RelativeLayout) container.findViewById(R.id.dot_ly);
    }

    private void removeContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7201, new Class[0], Void.TYPE);
        } else {
            this.contentView.removeAllViews();
        }
    }

    private void startLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7200, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7200, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this.dotLy);
        this.loadingView.show(0);
    }

    public void stopLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7199, new Class[0], Void.TYPE);
            return;
        }
        // Leaves contentView untouched, so callers can stop the indicator without losing content
        // that is already shown.
        Util.hideView(this.dotLy);
        this.loadingView.hide(0);
    }

    public void showContent(T model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7198, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 7198, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Removing the old children before addContent matters: without it, repeated calls would
        // stack the previous model's views next to the new ones.
        removeContent();
        stopLoad();
        addContent(model);
    }

    public void showLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7197, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7197, new Class[0], Void.TYPE);
            return;
        }
        // Clearing first means the dots appear without leftover views from an earlier showContent.
        removeContent();
        startLoad();
    }
}
