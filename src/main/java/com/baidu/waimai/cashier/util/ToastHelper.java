/*
 * Shows toasts so that a new message replaces the one on screen instead of queuing behind it. Each
 * request is posted to a Handler, which cancels the current Toast and shows a freshly made one.
 * The single instance is created on the first getInstance call through the holder class, and its
 * Handler binds to that thread's Looper, so the first call must come from a thread that has one.
 */
package com.baidu.waimai.cashier.util;

import android.os.Handler;
import android.widget.Toast;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

/**
 * 为了保证每次显示当前的Toast，而不是在Toast队列一直以来显示
 */
public class ToastHelper {
    Toast mToast;
    private Handler mHandler;

    public ToastHelper() {
        mToast = Toast.makeText(RiderCashierManager.getApplication(), "", Toast.LENGTH_SHORT);
        mHandler = new Handler();
    }

    public static ToastHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The runnable runs on the Handler's thread after delayInMills milliseconds.
     */
    public void showDelayToast(final Runnable runnable, int delayInMills) {
        mHandler.postDelayed(runnable, delayInMills);
    }

    public void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(final String text, final int duration) {
        showDelayToast(new Runnable() {
            public void run() {
                // 先cancel
                mToast.cancel();
                mToast = Toast.makeText(RiderCashierManager.getApplication(), text, duration);
                mToast.show();
            }
        }, 0);
    }

    /**
     * Holder for Toast Singleton
     * 静态初始化
     */
    public static class SingletonHolder {

        static final ToastHelper INSTANCE = new ToastHelper();

        private SingletonHolder() {
        }
    }
}
