/*
 * Routes clicks from a MarketingCreatedView card. It compares the clicked view by identity with
 * the card's mQrcode and mTejiaDetail, and on a match either opens the QR popup or starts the
 * detail screen. The card creates one instance and attaches it to both views.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingCreatedView marketingCreatedView;

    MarketingCreatedClickListener(MarketingCreatedView marketingCreatedView) {
        this.marketingCreatedView = marketingCreatedView;
    }

    @Override
    public void onClick(View v) {
        // When changeQuickRedirect supports this method, accessDispatch runs instead of the checks
        // below. A click on any other view does nothing.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4464, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4464, new Class[]{View.class}, Void.TYPE);
        } else if (v == this.marketingCreatedView.mQrcode) {
            this.marketingCreatedView.showQrcodePopWindow();
        } else if (v == this.marketingCreatedView.mTejiaDetail) {
            this.marketingCreatedView.startTejiaDetailActivity();
        }
    }
}
