/*
 * Closes a TimeBucketWheelPopWindow when its cancel view or its background view is clicked. The
 * window creates one instance and puts it on both views, and a click on any other view does
 * nothing.
 */
package com.baidu.lbs.uilib.wheel;

import android.view.View;
import android.view.View.OnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取消按钮或背景被点击时关闭时间段弹窗
 */
public class TimeBucketClickListener implements OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final TimeBucketWheelPopWindow popWindow;

    TimeBucketClickListener(TimeBucketWheelPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports a Robust redirect for this method, the redirect runs and the
        // identity checks below are skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 609, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 609, new Class[]{View.class}, Void.TYPE);
        } else if (v == popWindow.mCancelView) {
            popWindow.dismiss();
        } else {
            if (v == popWindow.mClickBg) {
                popWindow.dismiss();
            }
        }
    }
}
