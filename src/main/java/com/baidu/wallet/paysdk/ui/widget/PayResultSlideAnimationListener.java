/*
 * Fixes the dialog's sliding view where its slide animation ended, then dismisses the dialog when
 * the slide was a hide.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.animation.Animation;

import com.baidu.wallet.core.utils.DisplayUtils;

public class PayResultSlideAnimationListener implements Animation.AnimationListener {
    final PayResultDialog dialog;
    final boolean hideOnEnd;

    PayResultSlideAnimationListener(PayResultDialog dialog, boolean hideOnEnd) {
        this.dialog = dialog;
        this.hideOnEnd = hideOnEnd;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        int l;
        if (this.hideOnEnd) {
            // Hide ends at the far edge of a 189 dp track: 378 px at density 2, minus a 100 px
            // view, gives left 278; otherwise the view rests at 2 dp.
            l = (DisplayUtils.dip2px(this.dialog.context, 189.0f) - this.dialog.slideView.getWidth());
        } else {
            l = DisplayUtils.dip2px(this.dialog.context, 2.0f);
        }
        int t = this.dialog.slideView.getTop();
        int w = this.dialog.slideView.getWidth();
        int h = this.dialog.slideView.getHeight();
        // The animation only moved the drawing, so layout() commits the position, keeping top and
        // size.
        this.dialog.slideView.clearAnimation();
        this.dialog.slideView.layout(l, t, l + w, t + h);
        if (this.hideOnEnd) {
            this.dialog.dismiss();
        }
    }
}
