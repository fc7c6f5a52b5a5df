/*
 * Gives fragments the loading dialog of an ActivityWrapper. When the host is a
 * BaseFragmentActivity, its wrapper is shared, so the fragment and the activity drive the same
 * dialog.
 */
package com.baidu.waimai.cashier.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 收银台 Fragment 的基类: 加载框交给所在 Activity 的 ActivityWrapper
 */
public abstract class BaseFragment extends Fragment {
    private ActivityWrapper mWrapper;

    protected abstract String getLogTag();

    public ActivityWrapper getWrapper() {
        // The wrapper is created once and kept. A host that is not a BaseFragmentActivity gets a
        // wrapper of its own.
        if (mWrapper == null) {
            Activity activity = getActivity();
            if (activity instanceof BaseFragmentActivity) {
                mWrapper = ((BaseFragmentActivity) activity).getWrapper();
            } else {
                mWrapper = new ActivityWrapper(activity);
            }
        }
        return mWrapper;
    }

    public void showLoadingDialog() {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            getWrapper().showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() != null) {
            getWrapper().dismissLoadingDialog();
        }
    }

    public boolean isLoading() {
        // False when no wrapper was ever obtained. Asking does not create one.
        return mWrapper != null && mWrapper.isLoading();
    }
}
