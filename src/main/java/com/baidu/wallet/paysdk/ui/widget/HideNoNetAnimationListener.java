/*
 * Hides a NoNetView once its hide animation finishes; setting GONE (8) only at the end keeps the
 * view drawn while it animates out.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.animation.Animation;

public class HideNoNetAnimationListener implements Animation.AnimationListener {
    final NoNetView noNetView;

    HideNoNetAnimationListener(NoNetView noNetView) {
        this.noNetView = noNetView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.noNetView.setVisibility(8);
    }
}
