/*
 * A frame container that can be checked: it keeps a checked flag and, while the flag is set, adds
 * CHECK_STATE to its drawable state so state-dependent drawables can change. setChecked and toggle
 * change the flag and call refreshDrawableState, which leads back into onCreateDrawableState.
 * getTagView exposes the first child. Most methods first offer the call to the patch proxy and run
 * their own body only when the proxy declines it.
 */
package com.baidu.lbs.widget.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TagView extends FrameLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single-entry state set merged into the drawable state whenever the view is checked.
     */
    private static final int[] CHECK_STATE = {16842912};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    /**
     * Returns the child at index 0, or null when the container has no children.
     */
    public View getTagView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7324, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7324, new Class[0], View.class) : getChildAt(0);
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, 7325, new Class[]{Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, 7325, new Class[]{Integer.TYPE}, int[].class);
        }
        // Asks for one slot more than the caller requested, so mergeDrawableStates has room for
        // the single CHECK_STATE entry.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            FrameLayout.mergeDrawableStates(drawableState, CHECK_STATE);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7326, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7326, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
        }
    }

    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7327, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7327, new Class[0], Void.TYPE);
        } else {
            setChecked(!this.isChecked);
        }
    }
}
