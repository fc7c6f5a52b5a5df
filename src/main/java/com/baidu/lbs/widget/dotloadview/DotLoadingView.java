/*
 * Builds three gray round dots and animates them in rounds, one AnimatorSet per round. show and
 * hide only set isShowing and post a delayed check to the main-looper handler, so the later call
 * wins: show(500) followed by hide(0) leaves the view hidden. A round ends in
 * RepeatAnimatorListener, which calls startAnimations, and that schedules the next round 300ms
 * later. Both the listener and the scheduled run check shouldAnimate, so no new round starts after
 * hide.
 */
package com.baidu.lbs.widget.dotloadview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载中的跳动圆点。show 后圆点依次跳动，直到 hide；每轮动画结束时由 RepeatAnimatorListener 决定是否再来一轮。
 */
public class DotLoadingView extends LinearLayout {
    private static final int NUM_DOTS = 3;
    private static final int DOT_SIZE_DP = 6;
    private static final int JUMP_DURATION = 300;

    private final List<View> dots = new ArrayList<View>();
    private AnimatorSet animatorSet;
    private boolean isShowing;
    // 不依赖 attach 到窗口，未显示时也能按时切换
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DotLoadingView(Context context) {
        super(context);
        init(context);
    }

    public DotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = Util.dip2px(context, DOT_SIZE_DP);
        for (int i = 0; i < NUM_DOTS; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xff999999);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            // Half the dot size on each side leaves one dot size between neighbouring dots.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
            dots.add(dot);
        }
        // Stays hidden until a show's delayed run finds isShowing still true.
        setVisibility(GONE);
    }

    /**
     * 延时 delay 毫秒后显示并开始跳动
     */
    public void show(int delay) {
        isShowing = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked at run time because hide may have been called during the delay.
                if (isShowing) {
                    setVisibility(VISIBLE);
                    startAnimations();
                }
            }
        }, delay);
    }

    /**
     * 延时 delay 毫秒后停止跳动并隐藏
     */
    public void hide(int delay) {
        isShowing = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowing) {
                    if (animatorSet != null) {
                        // Cancelling the set also ends it, and the end listener then finds
                        // shouldAnimate false and starts no new round.
                        animatorSet.cancel();
                    }
                    setVisibility(GONE);
                }
            }
        }, delay);
    }

    /**
     * 只在显示中才继续下一轮动画
     */
    boolean shouldAnimate() {
        return isShowing;
    }

    /**
     * 开始一轮跳动：第一次立即开始，之后每轮之间停顿 JUMP_DURATION 毫秒，由 RepeatAnimatorListener 在每轮结束时调用
     */
    void startAnimations() {
        // A round that is already running is left alone, so repeated show calls do not stack
        // rounds.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        // A null set means no round has run yet, so the first round starts without the pause.
        if (animatorSet == null) {
            runRound();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shouldAnimate()) {
                        runRound();
                    }
                }
            }, JUMP_DURATION);
        }
    }

    /**
     * 每个圆点依次上跳再落下，整轮结束后回调 RepeatAnimatorListener
     */
    private void runRound() {
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        // Negative translationY moves up, so each dot rises by one dot size and returns.
        float jump = -Util.dip2px(getContext(), DOT_SIZE_DP);
        List<Animator> list = new ArrayList<Animator>();
        for (int i = 0; i < dots.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(dots.get(i), "translationY", 0f, jump, 0f);
            animator.setDuration(JUMP_DURATION);
            // Start delays of 0, 150 and 300ms make the dots jump one after another, and a round
            // lasts 600ms before the set ends.
            animator.setStartDelay(i * JUMP_DURATION / 2);
            list.add(animator);
        }
        // A new set is built for each round, and its listener fires once when that set ends.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        animatorSet.addListener(new RepeatAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * 动画停止监听回调
     */
    public static class RepeatAnimatorListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DotLoadingView dotLoadingView;

        RepeatAnimatorListener(final DotLoadingView view) {
            this.dotLoadingView = view;
        }

        @Override
        public void onAnimationEnd(final Animator animator) {
            // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch
            // and the body below is skipped.
            if (PatchProxy.isSupport(new Object[] { animator }, this, RepeatAnimatorListener.changeQuickRedirect, false, 7206, new Class[] { Animator.class }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { animator }, this, RepeatAnimatorListener.changeQuickRedirect, false, 7206, new Class[] { Animator.class }, Void.TYPE);
                return;
            }
            // Each time the animation ends it is restarted, so the dots loop. Once shouldAnimate()
            // returns false, the loop stops after the current run.
            if (this.dotLoadingView.shouldAnimate()) {
                this.dotLoadingView.startAnimations();
            }
        }
    }
}
