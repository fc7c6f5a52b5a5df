package com.baidu.lbs.widget.dotloadview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画停止监听回调
 */
public class DotLoadingView$5 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DotLoadingView dotLoadingView;
    
    DotLoadingView$5(final DotLoadingView view) {
        this.dotLoadingView = view;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        if (PatchProxy.isSupport(new Object[] { animator }, this, DotLoadingView$5.changeQuickRedirect, false, 7206, new Class[] { Animator.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { animator }, this, DotLoadingView$5.changeQuickRedirect, false, 7206, new Class[] { Animator.class }, Void.TYPE);
            return;
        }
        // Each time the animation ends it is restarted, so the dots loop. Once shouldAnimate()
        // returns false, the loop stops after the current run.
        if (this.dotLoadingView.shouldAnimate()) {
            this.dotLoadingView.startAnimations();
        }
    }
}
