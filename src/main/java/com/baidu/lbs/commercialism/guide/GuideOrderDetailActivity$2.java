package com.baidu.lbs.commercialism.guide;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideOrderDetailActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuideOrderDetailActivity activity;

    GuideOrderDetailActivity$2(GuideOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1214, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1214,
                    new Class[]{View.class}, void.class);
            return;
        }

        // The flag is read on each click, not when the listener is set, so clearing
        // canTouchOutside later stops background taps from closing the guide.
        if (this.activity.canTouchOutside) {
            this.activity.finish();
        }
    }
}
