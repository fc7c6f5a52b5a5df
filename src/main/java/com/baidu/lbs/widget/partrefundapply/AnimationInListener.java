package com.baidu.lbs.widget.partrefundapply;

import android.animation.Animator;

/**
 * Holds mIsAnimation true while the panel slides in, so show and dismiss are ignored until it ends
 * or is cancelled.
 */
class AnimationInListener implements Animator.AnimatorListener {

    final PartRefundDetailPop pop;

    AnimationInListener(PartRefundDetailPop pop) {
        this.pop = pop;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        pop.mIsAnimation = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pop.mIsAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        pop.mIsAnimation = true;
    }
}
