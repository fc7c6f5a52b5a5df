/*
 * Closes the filter-type popup when its background view is tapped;
 * MarketingFilterTypePopWindow.init registers this listener on that view.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickBgListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterTypePopWindow popWindow;

    ClickBgListener(MarketingFilterTypePopWindow window) {
        popWindow = window;
    }

    @Override
    public void onClick(View v) {
        // When a Robust patch is registered in changeQuickRedirect, PatchProxy runs it instead of
        // this body and the method returns at once.
        if (PatchProxy
                .isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4507, new Class[]{View.class},
                        void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4507, new Class[]{View.class},
                            void.class);
            return;
        }
        // Only the popup's own background view dismisses it; any other view passed in is ignored.
        if (v == (this.popWindow.mClickBg)) {
            this.popWindow.dismiss();
        }
    }
}
