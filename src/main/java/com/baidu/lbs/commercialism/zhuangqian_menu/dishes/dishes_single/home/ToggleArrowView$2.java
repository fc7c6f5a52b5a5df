package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class ToggleArrowView$2 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ToggleArrowView toggleArrowView;

    ToggleArrowView$2(ToggleArrowView toggleArrowView) {
        this.toggleArrowView = toggleArrowView;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no toggle follows it.
        return true;
    }
}
