package com.baidu.lbs.widget.netstateview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Collects values and applies them through the view's setters when build is called.
 */
public class BasicNetView$Builder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String btnText;
    private Drawable drawable;
    private String tip;
    private String subTip;
    private BasicNetView$MODE mode;

    /**
     * Same as passing FIXED.
     */
    public BasicNetView$Builder() {
        this(BasicNetView$MODE.FIXED);
    }

    public BasicNetView$Builder(BasicNetView$MODE mode) {
        this.mode = mode;
    }

    /**
     * Each call creates a new view. The view is built without attributes, so only the values set
     * on this builder reach it.
     */
    public BasicNetView build(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7594,
                new Class[]{Context.class}, BasicNetView.class)) {
            return (BasicNetView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    7594, new Class[]{Context.class}, BasicNetView.class);
        }
        BasicNetView netView = new BasicNetView(context);
        netView.mode = mode;
        // Values still null are passed on too; the view's setters ignore them, so their child
        // views keep their initial state.
        netView.setDrawable(drawable);
        netView.setTip(tip);
        netView.setSubTip(subTip);
        netView.setButtonText(btnText);
        return netView;
    }

    public BasicNetView$Builder setButtonText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public BasicNetView$Builder setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public BasicNetView$Builder setSubTip(String subTip) {
        this.subTip = subTip;
        return this;
    }

    public BasicNetView$Builder setTipText(String tip) {
        this.tip = tip;
        return this;
    }
}
