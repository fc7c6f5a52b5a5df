package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Closes the popup when the dimmed background view is tapped.
 */
public class MarketingFilterShopPopWindow$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterShopPopWindow popWindow;

    MarketingFilterShopPopWindow$3(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
        this.popWindow = marketingFilterShopPopWindow;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4486, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4486, new Class[]{View.class}, Void.TYPE);
        } else if (view == this.popWindow.mClickBg) {
            this.popWindow.dismiss();
        }
    }
}
