package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Retry listener: a tap reissues the dealt-list request and shows the loading state again.
 */
public class DealtZiPeiSongActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DealtZiPeiSongActivity activity;

    DealtZiPeiSongActivity$1(DealtZiPeiSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE);
        } else {
            activity.refreshData();
        }
    }
}
