package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Avoid repeat Click
 */
public class ToggleArrowView$1 extends AvoidQuickClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ToggleArrowView toggleArrowView;

    ToggleArrowView$1(ToggleArrowView toggleArrowView) {
        this.toggleArrowView = toggleArrowView;
    }

    @Override
    public void avoidQuickClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3231, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3231, new Class[]{View.class}, Void.TYPE);
        } else if (this.toggleArrowView.clickable) {
            if (this.toggleArrowView.isOn) {
                this.toggleArrowView.setOff();
            } else {
                this.toggleArrowView.setOn();
            }
            // State flips first, so the optional listener receives the new value.
            if (this.toggleArrowView.listener != null) {
                this.toggleArrowView.listener.onStateChange(this.toggleArrowView.isOn);
            }
        } else {
            AlertMessage.show(this.toggleArrowView.unClickableAlert);
        }
    }
}
