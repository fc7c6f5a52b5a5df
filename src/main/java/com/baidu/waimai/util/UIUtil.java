/*
 * Shows or hides the soft keyboard for whichever view holds focus in an Activity, doing nothing
 * when there is no focused view or no InputMethodManager.
 */
package com.baidu.waimai.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * UI工具类
 *
 */
public final class UIUtil {
    private UIUtil() {
    }

    public static void showSoftInput(final Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The focused view is fetched again for the call, and flag 0 requests no extra show
            // options.
            inputManager.showSoftInput(activity.getCurrentFocus(), 0);
        }
    }

    public static void hideSoftInput(final Activity activity) {
        // Hiding needs the focused view's window token; a view that is not attached has none, so
        // the call is skipped.
        if (activity == null || activity.getCurrentFocus() == null
                || activity.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

}
