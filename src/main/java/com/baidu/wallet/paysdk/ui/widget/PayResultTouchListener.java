/*
 * Drives the PayResultDialog's slide-to-dismiss gesture: other events feed the gesture detector,
 * and lifting the finger snaps the view back or slides it out.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallet.core.utils.DisplayUtils;

public class PayResultTouchListener implements View.OnTouchListener {
    final PayResultDialog dialog;

    PayResultTouchListener(PayResultDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            // 1 is ACTION_UP. Travel is 189 dp minus the view width. Example: 278 px travel gives
            // half 139; at left 100 the view slides back by -100 and stays, and at left 150 it
            // slides 128 further and hides.
            if (this.dialog.slideView.getLeft() < (DisplayUtils.dip2px(this.dialog.context, 189.0f) - this.dialog.slideView.getWidth()) / 2) {
                this.dialog.slideview(this.dialog.slideView.getLeft(), -this.dialog.slideView.getLeft(), false);
            } else {
                this.dialog.slideview(this.dialog.slideView.getLeft(), (DisplayUtils.dip2px(this.dialog.context, 189.0f) - this.dialog.slideView.getWidth()) - this.dialog.slideView.getLeft(), true);
            }
        } else {
            this.dialog.gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
