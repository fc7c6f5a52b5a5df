package com.baidu.lbs.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Closes the popup when either the cancel view or the background is tapped.
 */
public class ComTimeWheelPopWindow$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ComTimeWheelPopWindow this$0;

    ComTimeWheelPopWindow$1(ComTimeWheelPopWindow this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE);
        } else if (v == this.this$0.mCancelView) {
            this.this$0.dismiss();
        } else if (v == this.this$0.mClickBg) {
            this.this$0.dismiss();
        }
    }
}
