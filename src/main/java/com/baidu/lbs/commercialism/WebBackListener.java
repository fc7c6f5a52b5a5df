/*
 * Click listener that finishes the WebActivity it was given, closing that screen.
 */
package com.baidu.lbs.commercialism;

import android.view.View;

/**
 * 标题栏返回按钮：关闭网页页面
 */
class WebBackListener implements View.OnClickListener {
    private final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
