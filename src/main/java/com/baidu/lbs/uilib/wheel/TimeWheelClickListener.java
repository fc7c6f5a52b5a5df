/*
 * Closes a TimeWheelPopWindow when its cancel view or its background view is clicked. The window
 * builds one instance and attaches it to both views, so clicks are told apart by identity against
 * the window's fields.
 */
package com.baidu.lbs.uilib.wheel;

import android.view.View;
import android.view.View.OnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取消按钮或背景被点击时关闭时间弹窗
 */
public class TimeWheelClickListener implements OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final TimeWheelPopWindow popWindow;

    TimeWheelClickListener(TimeWheelPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 627, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 627, new Class[]{View.class}, Void.TYPE);
        } else if (v == popWindow.mCancelView) {
            popWindow.dismiss();
        } else {
            if (v == popWindow.mClickBg) {
                popWindow.dismiss();
            }
        }
    }
}
