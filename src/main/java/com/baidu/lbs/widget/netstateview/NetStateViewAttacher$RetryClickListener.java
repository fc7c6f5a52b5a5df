package com.baidu.lbs.widget.netstateview;

import android.view.View;

/**
 * Receives the error view once attachView runs, so the caller can wire up its retry action.
 */
public interface NetStateViewAttacher$RetryClickListener {
    void setRetryClick(View retryErrView);
}
