/*
 * Builds a three-slot title bar by inflating R.layout.title_view into this FrameLayout and keeping
 * references to its left and right DotTextView slots, its middle TextView and a divider view.
 * Every setter and every enable or disable method forwards one call to one of those children and
 * keeps no state of its own, so the inflation in init must succeed before any of them is used. The
 * side slots accept text, colour, background, count, click listener and enable or disable calls
 * for text and background. The middle slot accepts only text, and the divider is reachable only
 * through its getter.
 */
package com.baidu.lbs.uilib.widget;


import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleView extends FrameLayout {

    /**
     * Each guarded method below hands the call to PatchProxy.accessDispatch when
     * PatchProxy.isSupport accepts this field and the method's index. In this class the local body
     * sits in the else branch instead of following an early return.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both constructors assign this field before calling init, which needs it for the inflate.
     */
    private Context mContext;
    private View mDividerView;
    private DotTextView mLeftView;
    private TextView mMidView;
    private DotTextView mRightView;

    public TitleView(final Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 728, new Class[0], Void.TYPE);
        } else {
            // With this as the root, View.inflate attaches the layout's views to this FrameLayout
            // and returns this, so the lookups below search this view's own children.
            View view = View.inflate(mContext, R.layout.title_view, this);
            // The casts require the views with ids left and right to be DotTextView and mid to be
            // a TextView; any other type throws ClassCastException here, during construction. A
            // missing id yields null, which fails only later, inside the forwarding methods.
            mLeftView = (DotTextView) view.findViewById(R.id.left);
            mMidView = (TextView) view.findViewById(R.id.mid);
            mRightView = (DotTextView) view.findViewById(R.id.right);
            mDividerView = view.findViewById(R.id.divider);
        }
    }

    /**
     * The enable and disable methods come in left and right, text and background pairs. Each goes
     * straight to the matching DotTextView method, so whether a slot is enabled is known only to
     * that child.
     */
    public void disableTitleLeftBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 719, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 719, new Class[0], Void.TYPE);
        } else {
            mLeftView.disableTextBg();
        }
    }

    public void disableTitleLeftText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 721, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 721, new Class[0], Void.TYPE);
        } else {
            mLeftView.disableText();
        }
    }

    /**
     * These mirror the left-side pair but act on mRightView.
     */
    public void disableTitleRightBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 723, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 723, new Class[0], Void.TYPE);
        } else {
            mRightView.disableTextBg();
        }
    }

    public void disableTitleRightText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 725, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 725, new Class[0], Void.TYPE);
        } else {
            mRightView.disableText();
        }
    }

    public void enableTitleLeftBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 718, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 718, new Class[0], Void.TYPE);
        } else {
            mLeftView.enableTextBg();
        }
    }

    public void enableTitleLeftText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 720, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 720, new Class[0], Void.TYPE);
        } else {
            mLeftView.enableText();
        }
    }

    public void enableTitleRightBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 722, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 722, new Class[0], Void.TYPE);
        } else {
            mRightView.enableTextBg();
        }
    }

    public void enableTitleRightText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 724, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 724, new Class[0], Void.TYPE);
        } else {
            mRightView.enableText();
        }
    }

    /**
     * The getters return the live child views, so callers can change what the wrappers don't
     * cover, such as the divider, which has no setter of its own.
     */
    public View getmDividerView() {
        return mDividerView;
    }

    public DotTextView getmLeftView() {
        return mLeftView;
    }

    public TextView getmMidView() {
        return mMidView;
    }

    public DotTextView getmRightView() {
        return mRightView;
    }

    /**
     * The listener is set only on the left slot; this class sets no listener on the middle text or
     * on the bar itself.
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 726, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 726, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mLeftView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The count goes to DotTextView.setCount unchanged; this class neither checks nor clamps it,
     * so zero and negative values reach the child as given.
     */
    public void setLeftCount(int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 708, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 708, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mLeftView.setCount(count);
        }
    }

    public void setLeftText(int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 710, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 710, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mLeftView.setText(resid);
        }
    }

    /**
     * Each overload calls the child's matching setText, so the String form passes its text through
     * as given, null included.
     */
    public void setLeftText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 709, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 709, new Class[]{String.class}, Void.TYPE);
        } else {
            mLeftView.setText(text);
        }
    }

    /**
     * The colour and background setters only forward their value; they do not call
     * enableTitleLeftBg or enableTitleLeftText, so any earlier disable call is left for
     * DotTextView to handle.
     */
    public void setLeftTextBg(int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 712, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 712, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mLeftView.setTextBg(resid);
        }
    }

    public void setLeftTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 711, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 711, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mLeftView.setTextColor(color);
        }
    }

    /**
     * mMidView is a plain TextView, so this int goes to TextView.setText(int) and is loaded as a
     * string resource. An id that does not resolve throws Resources.NotFoundException, so a number
     * to display must go through the String overload.
     */
    public void setMidText(int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 707, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 707, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mMidView.setText(resid);
        }
    }

    /**
     * TextView treats null as empty text, so setMidText(null) clears the title.
     */
    public void setMidText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 706, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 706, new Class[]{String.class}, Void.TYPE);
        } else {
            mMidView.setText(text);
        }
    }

    /**
     * Mirrors setLeftClickListener for the right slot only.
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 727, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 727, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mRightView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Like setLeftCount, this forwards the value unchecked, here to the right DotTextView.
     */
    public void setRightCount(int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 713, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 713, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mRightView.setCount(count);
        }
    }

    /**
     * This passes resid to the right DotTextView's int setText; literal text goes through the
     * String overload below.
     */
    public void setRightText(int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 715, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 715, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mRightView.setText(resid);
        }
    }

    public void setRightText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 714, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 714, new Class[]{String.class}, Void.TYPE);
        } else {
            mRightView.setText(text);
        }
    }

    /**
     * Like the left-side background and colour setters, these forward their value to mRightView
     * without touching its enabled state.
     */
    public void setRightTextBg(int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 717, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, 717, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mRightView.setTextBg(resid);
        }
    }

    public void setRightTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 716, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 716, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mRightView.setTextColor(color);
        }
    }
}
