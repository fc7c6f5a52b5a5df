/*
 * Per-activity helper that holds a lazily created main-looper Handler and one reusable loading
 * dialog. It also passes cancelAll to the network interface singleton. Dialog show and dismiss
 * calls go through Util.runSafe.
 */
package com.baidu.waimai.cashier.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.waimai.cashier.util.DialogUtil;
import com.baidu.waimai.cashier.util.Util;

public class ActivityWrapper {
    private Activity mActivity;
    private Handler mHandler;
    Dialog mLoadingDialog;

    public ActivityWrapper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * This cancels requests through the shared network singleton, not through state held by this
     * wrapper.
     */
    public void cancelAll() {
        RiderCashierNetInterface.getInstance().cancelAllRequests();
    }

    /**
     * Unlike dismissLoadingDialog, this also clears the reference, so the next showLoadingDialog
     * builds a new dialog.
     */
    public void destoryLoadingDialog() {
        Util.runSafe(new Runnable() {
            @Override
            public void run() {
                if (ActivityWrapper.this.mLoadingDialog != null) {
                    if (ActivityWrapper.this.mLoadingDialog.isShowing()) {
                        ActivityWrapper.this.mLoadingDialog.dismiss();
                    }
                    ActivityWrapper.this.mLoadingDialog = null;
                }
            }
        });
    }

    public void dismissLoadingDialog() {
        Util.runSafe(new Runnable() {
            @Override
            public void run() {
                if (ActivityWrapper.this.mLoadingDialog != null && ActivityWrapper.this.mLoadingDialog.isShowing()) {
                    ActivityWrapper.this.mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread
     * whichever thread posted it.
     */
    public Handler getHandler() {
        if (this.mHandler == null) {
            this.mHandler = new Handler(Looper.getMainLooper());
        }
        return this.mHandler;
    }

    public boolean isLoading() {
        return this.mLoadingDialog != null && this.mLoadingDialog.isShowing();
    }

    public void removeHandler() {
        if (this.mHandler != null) {
            // The null token removes every pending callback and message, so none runs after the
            // owner is torn down.
            this.mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void showLoadingDialog() {
        // The dialog is built on the calling thread, outside runSafe, and is then reused on later
        // calls.
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = DialogUtil.createLoadingDialog(this.mActivity);
        }
        Util.runSafe(new Runnable() {
            @Override
            public void run() {
                // The isShowing check means repeated calls never show the same dialog twice.
                if (ActivityWrapper.this.mLoadingDialog != null && !ActivityWrapper.this.mLoadingDialog.isShowing()) {
                    ActivityWrapper.this.mLoadingDialog.show();
                }
            }
        });
    }
}
