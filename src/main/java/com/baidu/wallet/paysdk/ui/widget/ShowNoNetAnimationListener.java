/*
 * Sets a NoNetView to VISIBLE (0) when its show animation ends; the start and repeat callbacks do
 * nothing.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.animation.Animation;

public class ShowNoNetAnimationListener implements Animation.AnimationListener {
    final NoNetView noNetView;

    ShowNoNetAnimationListener(NoNetView noNetView) {
        this.noNetView = noNetView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.noNetView.setVisibility(0);
    }
}
