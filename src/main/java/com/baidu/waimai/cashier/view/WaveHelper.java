/*
 * Runs a looping wave animation on a ShiftWaveView, bobs a second view up and down, and winds both
 * down smoothly. The constructor builds the wave set and the bob animator once, and records the
 * view's Y at that moment as its rest position. startAnimSmoothly and stopAnimSmoothly flip
 * isAniming, so a repeated call of the same kind does nothing. Stopping runs a one-second set that
 * brings the view back to its rest Y and shrinks the amplitude. The looping wave set is cancelled
 * only when that stop set ends or is cancelled.
 */
package com.baidu.waimai.cashier.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

//开始和结束支付波浪动画类

public class WaveHelper {

    private ShiftWaveView mWaveView;
    AnimatorSet mAnimatorSet;
    AnimatorSet stopAnimatorSet;
    private View mAnimView;

    private ObjectAnimator translationUp;
    /**
     * Rest Y read when the helper is built; the bob swings from here, and the stop animation
     * returns here. Because the bob target is this value times 1.1, a value of 0 gives no
     * movement.
     */
    private float animViewOriginalY;

    /**
     * Gates start and stop so that only alternating calls take effect.
     */
    boolean isAniming = false;

    public WaveHelper(ShiftWaveView waveView, View animView) {
        this.mWaveView = waveView;
        this.mAnimView = animView;
        initAnimation();
    }

    private void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        if (translationUp != null) {
            translationUp.cancel();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        // Shift ratio runs 0 to 1 every 3 s, repeats forever and is linear, so the wave scrolls at
        // a constant speed with no pause at the wrap.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView,
                "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(3000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // Amplitude ramps once, in 1 s, from near zero to 0.06, and is not repeated. The wave then
        // holds 0.06 until the stop set brings it back down to 0.00001.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(mWaveView,
                "amplitudeRatio", 0.00001f, 0.06f);
        amplitudeAnim.setDuration(1000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);

        animViewOriginalY = mAnimView.getY();

        //波浪上下浮动动画
        translationUp = ObjectAnimator.ofFloat(mAnimView, "Y", animViewOriginalY, animViewOriginalY * 1.1f);
        // Bobs between the rest Y and 1.1 times it, reversing on each 1.5 s pass; for example,
        // Y=200 moves between 200 and 220.
        translationUp.setRepeatCount(ValueAnimator.INFINITE);
        translationUp.setRepeatMode(ValueAnimator.REVERSE);
        translationUp.setInterpolator(new LinearInterpolator());
        translationUp.setDuration(1500);
    }

    private void start() {
        // Makes the wave visible before its animators start.
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
        if (translationUp != null) {
            translationUp.start();
        }
    }

    private void startStopAnim() {
        // A new stop set is built on each stop, so the field always holds the most recent one for
        // startAnimSmoothly to cancel.
        stopAnimatorSet = new AnimatorSet();
        stopAnimatorSet.setDuration(1000);
        stopAnimatorSet.setInterpolator(new LinearInterpolator());

        // The bob is cancelled first so it can't fight translationDown over the same Y property.
        translationUp.cancel();

        // Starts from the current Y, not the rest Y, so the view glides back from wherever the bob
        // left it, without a jump.
        ObjectAnimator translationDown = ObjectAnimator.ofFloat(mAnimView, "Y", mAnimView.getY(), animViewOriginalY);
        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.06f, 0.00001f);
        stopAnimatorSet.playTogether(translationDown, alphaAnim2);
        stopAnimatorSet.start();

        // The endless wave set is cancelled when the stop set ends or is cancelled.
        // startAnimSmoothly cancels the stop set before calling start(), so this cancel lands
        // before the restart and doesn't kill the fresh wave.
        stopAnimatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mAnimatorSet.cancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimatorSet.cancel();
            }
        });
    }

    /**
     * True only while both the bob and the wave set run; it reads false during the stop animation,
     * because the bob has already been cancelled.
     */
    public boolean isAnimRunning() {
        return (translationUp != null && mAnimatorSet != null && translationUp.isRunning()
                && mAnimatorSet.isRunning());
    }

    public void startAnimSmoothly() {
        if (!isAniming) {
            if (stopAnimatorSet != null) {
                stopAnimatorSet.cancel();
            }
            isAniming = true;
            start();
        }
    }

    public void stopAnimSmoothly() {
        if (isAniming) {
            startStopAnim();
            isAniming = false;
        }
    }
}
