package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.text.TextUtils;
import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedInfoItemView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingCreatedInfoItemView this$0;

    MarketingCreatedInfoItemView$1(MarketingCreatedInfoItemView marketingCreatedInfoItemView) {
        this.this$0 = marketingCreatedInfoItemView;
    }

    @Override
    public void onClick(View v) {
        // The toast shows only for taps on mDesc whose item has non-empty toast text, which is the
        // same condition that adds the icon in refresh.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4422, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4422, new Class[]{View.class}, Void.TYPE);
        } else if (v == this.this$0.mDesc && this.this$0.mMarketingCreatedInfoItem != null && !TextUtils.isEmpty(this.this$0.mMarketingCreatedInfoItem.toast)) {
            AlertMessage.show(this.this$0.mMarketingCreatedInfoItem.toast);
        }
    }
}
