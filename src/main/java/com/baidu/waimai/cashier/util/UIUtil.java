/*
 * Small view helpers: converting dp to pixels with the application's display density, enlarging a
 * view's height, showing and hiding the soft keyboard for the focused view, and sliding header
 * views vertically. showHeader is guarded by the static sIsTopAnimating flag. The listener on its
 * first animation sets the flag on start and clears it on end, so a call made while that animation
 * runs is ignored.
 */
package com.baidu.waimai.cashier.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Written only by the listener attached to the first header animation in showHeader.
     */
    static boolean sIsTopAnimating = false;

    /**
     * 根据手机的分辨率从dp 的单位转化为px
     */
    public static int dp2px(float dp) {
        final float scale = RiderCashierManager.getApplication()
                .getResources()
                .getDisplayMetrics().density;
        // Rounds to the nearest pixel: with density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5 px, and
        // 1 dp gives 1.5 + 0.5 = 2 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 扩展布局尺寸
     *
     * @param context
     * @param view
     */
    public static void extendParentLayout(Context context, View view, int increaseHeight) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // increaseHeight is in dp and is added to the measured height, so the view must
            // already have been measured; before that, getMeasuredHeight returns 0.
            layoutParams.height = view.getMeasuredHeight() +
                    UIUtil.dp2px(increaseHeight);
            view.requestLayout();
        }
    }

    /**
     * 隐藏输入法
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        // hideSoftInputFromWindow needs the focused view's window token, so nothing happens
        // without a focused view that is attached to a window.
        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        0);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void showHeader(boolean isShowTop, int distance, final Runnable listener, View... header) {
        if (header != null && header.length > 0 && !sIsTopAnimating) {
            ObjectAnimator headerAnim;
            boolean isFirstAnim = true;
            for (View v : header) {
                if (v != null) {
                    // Showing slides a view from -distance to 0, into place, and hiding slides it
                    // from 0 up to -distance, each over 500 ms.
                    headerAnim = ObjectAnimator.ofFloat(v, "translationY", isShowTop ? -distance : 0,
                            isShowTop ? 0 : -distance);
                    headerAnim.setDuration(500);
                    // Only the first non-null view gets the listener, so listener runs once per
                    // call even with several headers, and the flag follows that single animation.
                    if (isFirstAnim) {
                        headerAnim.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                sIsTopAnimating = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                sIsTopAnimating = false;
                                if (listener != null) {
                                    listener.run();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                        });
                        isFirstAnim = false;
                    }
                    headerAnim.start();
                }
            }
        }
    }

    public static void showSoftInput(Activity activity) {
        if(activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The keyboard targets whichever view holds focus, and nothing happens if no view
                // does.
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        }
    }
}
