package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dismisses the window only when the click comes from the window's own mClickBg view. Clicks from
 * any other view are ignored.
 */
public class MarketingFilterStatusPopWindow$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterStatusPopWindow window;

    MarketingFilterStatusPopWindow$1(MarketingFilterStatusPopWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4497, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4497, new Class[]{View.class}, Void.TYPE);
        } else {
            if (view == this.window.mClickBg) {
                this.window.dismiss();
            }

        }
    }
}
