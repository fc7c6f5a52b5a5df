/*
 * Opens a hosts-switching web page inside the app on click, by passing a native webview route to
 * JumpByUrlManager, unless a loaded PatchProxy patch for onClick runs in its place.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;

import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivityChangeHostsListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ToolsActivity activity;
    
    /**
     * Package-private, so only classes in this package can create the listener.
     */
    ToolsActivityChangeHostsListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7565, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7565, new Class[]{View.class}, Void.TYPE);
        } else {
            // The page address goes in unencoded; it holds no ampersand or question mark, so it
            // does not break the outer query string.
            JumpByUrlManager.jumpByUrl(
                "shopkeeper://native?pageName=webview" +
                "&url=http://10.19.128.100:8090/wmjsbridge/MerchantChangeHosts-Android.html"
            );
        }
    }
}
