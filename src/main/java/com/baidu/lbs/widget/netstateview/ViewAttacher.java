/*
 * Swaps a view into the place a page's content holds inside its parent. The constructor resolves
 * that parent, the context and the content view from an Activity, Fragment or View. attachView
 * then removes the content, inserts the attached view at the same index with the content's layout
 * params, and calls onAttachView so a subclass can place the content inside. attachView relies on
 * the fields that init fills, so construction must come first.
 */
package com.baidu.lbs.widget.netstateview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ViewAttacher<T extends View> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view placed into contentParent; a subclass may fill it after the constructor, as long as
     * it is set before attachView.
     */
    protected T attachedView;
    protected ViewGroup contentParent;
    protected Context context;
    /**
     * Position of replacedContent in contentParent; stays 0 for an Activity or a Fragment, and for
     * a View not found among its parent's children.
     */
    protected int indexInGroup;
    protected Object parentObj;
    protected View replacedContent;

    /**
     * parentObj is assigned before init because init reads the field as well as the argument.
     */
    public ViewAttacher(Object parentObj, T attacherView) {
        this.attachedView = attacherView;
        this.parentObj = parentObj;
        init(parentObj);
    }

    private void init(Object parentObj1) {
        if (PatchProxy.isSupport(new Object[]{parentObj1}, this, changeQuickRedirect, false, 7617,
                new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parentObj1}, this, changeQuickRedirect, false, 7617,
                    new Class[]{Object.class}, void.class);
            return;
        }
        // For an Activity the group is android.R.id.content; for a Fragment it is the parent of
        // its root view, and for a View its own parent.
        if (parentObj1 instanceof Activity) {
            contentParent = (ViewGroup) ((Activity) parentObj1)
                    .findViewById(android.R.id.content);
            context = (Activity) parentObj1;
        } else {
            if (parentObj1 instanceof Fragment) {
                contentParent = (ViewGroup) ((Fragment) parentObj1).getView().getParent();
                context = ((Fragment) parentObj1).getActivity();
            } else {
                if (parentObj1 instanceof View) {
                    contentParent = (ViewGroup) ((View) parentObj1).getParent();
                    context = ((View) parentObj1).getContext();
                }
            }
        }
        // Any other type of parentObj, or a View with no parent, ends here.
        if (contentParent == null) {
            throw new IllegalArgumentException("the argument must hava a parent");
        }
        int childCount = contentParent.getChildCount();
        if (parentObj instanceof View) {
            replacedContent = (View) parentObj;
            // Matching by identity records where the view sits, so the replacement lands in the
            // same slot.
            for (int i = 0; i < childCount; ++i) {
                if (contentParent.getChildAt(i) == replacedContent) {
                    indexInGroup = i;
                    break;
                }
            }
        } else {
            // For an Activity or a Fragment, the first child of the group is the content that gets
            // replaced.
            replacedContent = contentParent.getChildAt(0);
        }
    }

    public void attachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7618, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7618, new Class[0], void.class);
            return;
        }
        contentParent.removeView(replacedContent);
        // Read after the removal; the removed view keeps its params, and the attached view takes
        // them so it fills the same area.
        ViewGroup.LayoutParams layoutParams = replacedContent.getLayoutParams();
        contentParent.addView(attachedView, indexInGroup, layoutParams);
        // Called after the insert so the subclass can move replacedContent, which now has no
        // parent, into attachedView.
        onAttachView();
        replacedContent.requestLayout();
    }

    public T getAttachView() {
        return attachedView;
    }

    public abstract void onAttachView();
}
