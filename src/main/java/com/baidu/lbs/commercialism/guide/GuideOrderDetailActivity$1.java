package com.baidu.lbs.commercialism.guide;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideOrderDetailActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuideOrderDetailActivity activity;

    GuideOrderDetailActivity$1(GuideOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1213, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1213,
                    new Class[]{View.class}, void.class);
            return;
        }

        // Only clicks on mBtn close the guide; clicks from any other view this listener is
        // attached to are ignored.
        if (v == this.activity.mBtn) {
            this.activity.finish();
        }
    }
}
