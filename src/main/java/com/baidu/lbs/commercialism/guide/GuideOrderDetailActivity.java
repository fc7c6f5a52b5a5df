/*
 * Shows a guide screen that closes when its button is tapped, or when the area around it is tapped
 * if touching outside is allowed. onCreate inflates the layout, wires the button to
 * CloseButtonClickListener and then calls setCanTouchOutSide(true), which hooks
 * OutsideClickListener onto the layout's root view. Both listeners hold the activity and call
 * finish(). The outside listener reads the shared canTouchOutside flag on each tap.
 */
package com.baidu.lbs.commercialism.guide;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideOrderDetailActivity extends BaseActivity {
    // EFFECTS: Guide activity
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by OutsideClickListener on every tap on the content root; onCreate sets it to true.
     */
    boolean canTouchOutside;
    /**
     * The close button, which CloseButtonClickListener matches against by reference.
     */
    View mBtn;
    /**
     * Built at field initialisation, so it already exists when onCreate attaches it to mBtn.
     */
    private View.OnClickListener mOnClickListener = new CloseButtonClickListener(this);

    private void setCanTouchOutSide(boolean canTouchOutside) {
        // EFFECTS: Set can touch outside
        // Hot-patch hook: a patched implementation takes over when present
        if (PatchProxy.isSupport(new Object[]{new Byte(canTouchOutside ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1216, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canTouchOutside ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 1216, new Class[]{boolean.class}, void.class);
            return;
        }
        this.canTouchOutside = canTouchOutside;

        // Child 0 of the content frame is the root of the inflated guide_win layout. This must run
        // after setContentView, or getChildAt(0) returns null and the listener call throws.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View child = viewGroup.getChildAt(0);
        child.setOnClickListener(new OutsideClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EFFECTS: Init activity
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1215,
                new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1215,
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_win);
        mBtn = findViewById(R.id.btn);
        mBtn.setOnClickListener(mOnClickListener);
        // Must follow setContentView, because setCanTouchOutSide reads the content view's first
        // child.
        setCanTouchOutSide(true);
    }

    /**
     * Static nested class, so it reaches the activity only through the reference passed to its
     * constructor.
     */
    public static class CloseButtonClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GuideOrderDetailActivity activity;

        CloseButtonClickListener(GuideOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1213, new Class[]{View.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1213,
                        new Class[]{View.class}, void.class);
                return;
            }

            // Identity check, so a click only finishes the activity when it comes from mBtn
            // itself.
            if (v == this.activity.mBtn) {
                this.activity.finish();
            }
        }
    }

    public static class OutsideClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GuideOrderDetailActivity activity;

        OutsideClickListener(GuideOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1214, new Class[]{View.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1214,
                        new Class[]{View.class}, void.class);
                return;
            }

            // The flag is checked at click time, so changing canTouchOutside later takes effect
            // without registering the listener again.
            if (this.activity.canTouchOutside) {
                this.activity.finish();
            }
        }
    }
}
