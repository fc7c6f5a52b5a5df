package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingAnalysisActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisActivity this$0;

    MarketingAnalysisActivity$1(MarketingAnalysisActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4588, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4588, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Shows the loading state and sends the report request again. The state view stays up
        // until an answer arrives.
        this.this$0.showLoading();
        this.this$0.refreshData();
    }
}
