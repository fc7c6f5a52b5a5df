/*
 * Base activity for the cashier screens. It owns an ActivityWrapper for the handler and the
 * loading dialog. mIsFront is true between onResume and onPause. Pausing cancels the network
 * singleton's requests, and destroying clears pending handler work and the dialog.
 */
package com.baidu.waimai.cashier.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseFragmentActivity extends FragmentActivity {
    private boolean mIsFront;
    /**
     * doFinish calls the FragmentActivity back handling directly. A subclass override of
     * onBackPressed, such as a confirm dialog, is therefore skipped by this listener.
     */
    protected View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseFragmentActivity.this.doFinish();
        }
    };
    private ActivityWrapper mWrapper;

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
     */
    protected <T extends View> T $(int viewId) {
        return (T) super.findViewById(viewId);
    }

    public void dismissLoadingDialog() {
        getWrapper().dismissLoadingDialog();
    }

    public void doFinish() {
        try {
            super.onBackPressed();
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    public Handler getHandler() {
        return getWrapper().getHandler();
    }

    protected abstract String getLogTag();

    /**
     * The wrapper is created lazily so calls made before onCreate still get one. onCreate then
     * replaces it with a fresh instance.
     */
    public ActivityWrapper getWrapper() {
        if (this.mWrapper == null) {
            this.mWrapper = new ActivityWrapper(this);
        }
        return this.mWrapper;
    }

    public void intentTo(Intent intent) {
        startActivity(intent);
    }

    public void intentTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public boolean isFront() {
        return this.mIsFront;
    }

    public boolean isLoading() {
        return getWrapper().isLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mWrapper = new ActivityWrapper(this);
    }

    @Override
    protected void onDestroy() {
        // Dialog dismissal and removal of pending handler callbacks happen before super.onDestroy,
        // so no queued work touches a destroyed activity.
        dismissLoadingDialog();
        getWrapper().removeHandler();
        getWrapper().destoryLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mIsFront = false;
        // Requests are cancelled on every pause, so a screen returning to the front must issue its
        // requests again.
        getWrapper().cancelAll();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mIsFront = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void showLoadingDialog() {
        getWrapper().showLoadingDialog();
    }
}
