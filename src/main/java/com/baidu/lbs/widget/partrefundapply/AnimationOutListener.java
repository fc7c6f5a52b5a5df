package com.baidu.lbs.widget.partrefundapply;

import android.animation.Animator;
import android.view.View;

/**
 * Holds mIsAnimation true during the slide-down. It hides the pop only when the slide completes.
 */
class AnimationOutListener implements Animator.AnimatorListener {

    final PartRefundDetailPop pop;

    AnimationOutListener(PartRefundDetailPop pop) {
        this.pop = pop;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled slide-down clears the flag but leaves the pop visible.
        pop.mIsAnimation = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pop.mIsAnimation = false;
        pop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        pop.mIsAnimation = true;
    }
}
