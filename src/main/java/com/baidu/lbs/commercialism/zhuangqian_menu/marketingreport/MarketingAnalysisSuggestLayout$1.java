package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.view.View;

import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the suggestion's link when the button is tapped.
 */
public class MarketingAnalysisSuggestLayout$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisSuggestLayout this$0;

    MarketingAnalysisSuggestLayout$1(MarketingAnalysisSuggestLayout this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4611, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4611, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // jumpUrl is read at click time rather than captured at construction, so the URL from the
        // latest refresh is used.
        JumpByUrlManager.jumpByUrl(this.this$0.jumpUrl);
    }
}
