/*
 * Opens a product-promotion web page inside the app on click. It passes JumpByUrlManager a native
 * webview route that carries a fixed title and a percent-encoded page address, unless a PatchProxy
 * patch for onClick runs in its place.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;

import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivityShopPromotionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ToolsActivity activity;
    
    ToolsActivityShopPromotionListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7567, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7567, new Class[]{View.class}, Void.TYPE);
        } else {
            // The title parameter is sent as raw Chinese text, while the url value is
            // percent-encoded so its reserved characters stay inside that one parameter.
            JumpByUrlManager.jumpByUrl(
                "shopkeeper://native?pageName=webview.com&title=商品推广" +
                "&url=http%3a%2f%2ftools-host-b.example%3a8110%2fstatic%2fxd_manager%2findex.html"
            );
        }
    }
}
