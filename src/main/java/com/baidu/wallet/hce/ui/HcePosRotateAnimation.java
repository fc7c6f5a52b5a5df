/*
 * A view animation that tilts its target around the horizontal axis with a Camera, pivoting at a
 * point 150 px down from the view's top. HcePayScreen runs it on the phone image while prompting
 * for a POS tap.
 */
package com.baidu.wallet.hce.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HcePosRotateAnimation extends Animation {

    final HcePayScreen screen;

    HcePosRotateAnimation(HcePayScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        Camera camera = new Camera();
        camera.save();
        // The angle grows linearly with interpolated time: at 0.5 the tilt is 20 degrees, at 1.0
        // it is 40.
        camera.rotateX(40 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting by -150 before the rotation and +150 after it moves the rotation pivot from y=0
        // to y=150.
        matrix.preTranslate(0.0f, -150.0f);
        matrix.postTranslate(0.0f, 150.0f);
        camera.save();
    }
}
