/*
 * Shows an icon, a label and a count dot, and animates them between an "in" state and an "out"
 * state. init inflates view_starbucks_dot_text, centres it in this frame and looks up the icon,
 * text and count views. setCount writes the count text and then picks a direction: a positive
 * count runs the in animations, and zero or less runs the out animations. Each direction runs one
 * helper per part: icon, text, dot and the whole view. Every animator starts from the property's
 * current value and lasts mDuration, so the parts move together, and reversing midway continues
 * from where they are.
 */
package com.baidu.lbs.widget.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StarbucksDotTextView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView mContentIconView;
    private TextView mContentTextView;
    private Context mContext;
    private TextView mDotCountView;
    /**
     * Length in milliseconds of every animator; 1000 ms means a full in or out transition takes
     * one second.
     */
    private int mDuration = 1000;
    /**
     * Downward icon shift used in the out state, in pixels; it stays 0 until init converts 8 dp
     * with Util.dip2px.
     */
    private int mIconTranslateOffset = 0;

    public StarbucksDotTextView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public StarbucksDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Runs from both constructors before setCount can be used, because every animation helper
     * relies on the three child views found here.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7483, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7483, new Class[0], Void.TYPE);
            return;
        }
        this.mIconTranslateOffset = Util.dip2px(this.mContext, 8.0f);
        View contentToDotCountlayout = View.inflate(this.mContext, R.layout.view_starbucks_dot_text, null);
        // The inflated content keeps its own size and sits centred in this frame.
        LayoutParams contentToDotCountParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentToDotCountParams.gravity = Gravity.CENTER;
        addView(contentToDotCountlayout, contentToDotCountParams);
        this.mContentIconView = contentToDotCountlayout.findViewById(R.id.content_icon);
        this.mContentTextView = contentToDotCountlayout.findViewById(R.id.content_text);
        this.mDotCountView = contentToDotCountlayout.findViewById(R.id.dot_count);
    }

    /**
     * Counts from 1 to 99 are shown as they are, and 100 or more becomes "99+": 5 shows "5", 150
     * shows "99+". Zero or a negative count leaves the old text untouched and only plays the out
     * animations, so the stale number shrinks away with the dot.
     */
    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 7482, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 7482, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (count > 0) {
            if (count < 100) {
                this.mDotCountView.setText(String.valueOf(count));
            } else {
                this.mDotCountView.setText("99+");
            }
        }
        // The same positive check as above decides the direction, so text updates and the in
        // animation always go together.
        if (count > 0) {
            animationIn();
        } else {
            animationOut();
        }
    }

    /**
     * Plays the in state: icon tilted and back at its resting height, text, dot and whole view at
     * full size. All four helpers start their animators in this one call, so they run at the same
     * time.
     */
    private void animationIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7485, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7485, new Class[0], Void.TYPE);
            return;
        }
        animationInContentIcon();
        animationInContentText();
        animationInDotCount();
        animationInAll();
    }

    /**
     * Plays the out state: icon upright, lowered and enlarged, text and dot shrunk to nothing, and
     * the whole view at 60% size.
     */
    private void animationOut() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7484, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7484, new Class[0], Void.TYPE);
            return;
        }
        animationOutContentIcon();
        animationOutContentText();
        animationOutDotCount();
        animationOutAll();
    }

    /**
     * Icon in state: tilts to 30 degrees, returns to translationY 0 and scale 1 over mDuration.
     */
    private void animationInContentIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7487, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7487, new Class[0], Void.TYPE);
            return;
        }
        // Starting from getRotation rather than a fixed angle lets an interrupted out animation
        // turn around without a jump.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(this.mContentIconView, "rotation", new float[]{this.mContentIconView.getRotation(), 30.0f});
        rotation.setDuration(this.mDuration);
        rotation.start();
        ObjectAnimator translateY = ObjectAnimator.ofFloat(this.mContentIconView, "translationY", new float[]{this.mContentIconView.getTranslationY(), 0.0f});
        translateY.setDuration(this.mDuration);
        translateY.start();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mContentIconView, "scaleX", new float[]{this.mContentIconView.getScaleX(), 1.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mContentIconView, "scaleY", new float[]{this.mContentIconView.getScaleX(), 1.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Icon out state: rotation goes back to 0, the icon moves down by mIconTranslateOffset and
     * grows to 1.3 times its size.
     */
    private void animationOutContentIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7486, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7486, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(this.mContentIconView, "rotation", new float[]{this.mContentIconView.getRotation(), 0.0f});
        rotation.setDuration(this.mDuration);
        rotation.start();
        // Positive translationY moves the view down, so the icon drops by the offset computed in
        // init.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(this.mContentIconView, "translationY", new float[]{this.mContentIconView.getTranslationY(), this.mIconTranslateOffset});
        translateY.setDuration(this.mDuration);
        translateY.start();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mContentIconView, "scaleX", new float[]{this.mContentIconView.getScaleX(), 1.3f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mContentIconView, "scaleY", new float[]{this.mContentIconView.getScaleX(), 1.3f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Restores the label to full size from whatever scale it has now, such as 0 after an out
     * animation.
     */
    private void animationInContentText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7489, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7489, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mContentTextView, "scaleX", new float[]{this.mContentTextView.getScaleX(), 1.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mContentTextView, "scaleY", new float[]{this.mContentTextView.getScaleY(), 1.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Shrinks the label to scale 0; scaling does not change layout, so its space in the layout
     * stays reserved while it is invisible.
     */
    private void animationOutContentText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7488, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mContentTextView, "scaleX", new float[]{this.mContentTextView.getScaleX(), 0.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mContentTextView, "scaleY", new float[]{this.mContentTextView.getScaleY(), 0.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Grows the count dot back to scale 1, making the text set by setCount visible.
     */
    private void animationInDotCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7491, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7491, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mDotCountView, "scaleX", new float[]{this.mDotCountView.getScaleX(), 1.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mDotCountView, "scaleY", new float[]{this.mDotCountView.getScaleY(), 1.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Shrinks the count dot to scale 0, hiding it without changing its text or layout space.
     */
    private void animationOutDotCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7490, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7490, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mDotCountView, "scaleX", new float[]{this.mDotCountView.getScaleX(), 0.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mDotCountView, "scaleY", new float[]{this.mDotCountView.getScaleY(), 0.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Scales this whole view back to full size, undoing the 0.6 scale of animationOutAll.
     */
    private void animationInAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{getScaleX(), 1.0f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{getScaleY(), 1.0f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }

    /**
     * Scales this whole view, children included, to 0.6 about its pivot. This stacks with the
     * children's own scales: the icon ends at 0.6 × 1.3 = 0.78 of its natural size.
     */
    private void animationOutAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7492, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7492, new Class[0], Void.TYPE);
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{getScaleX(), 0.6f});
        scaleX.setDuration(this.mDuration);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{getScaleY(), 0.6f});
        scaleY.setDuration(this.mDuration);
        scaleY.start();
    }
}
