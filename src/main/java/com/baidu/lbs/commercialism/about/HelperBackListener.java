/*
 * Click listener holding a HelperActvity; any click on its view finishes that activity.
 */
package com.baidu.lbs.commercialism.about;

import android.view.View;

/**
 * 返回按钮：关闭帮助页面
 */
class HelperBackListener implements View.OnClickListener {
    private final HelperActvity activity;

    HelperBackListener(HelperActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
