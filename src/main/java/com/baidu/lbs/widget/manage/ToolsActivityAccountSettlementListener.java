/*
 * Opens a settlement-account web page inside the app when its view is clicked, by handing a native
 * webview route to JumpByUrlManager with the page address percent-encoded as the url parameter. If
 * a loaded PatchProxy patch supports onClick, the patch runs in place of the jump.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;

import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivityAccountSettlementListener implements View.OnClickListener {
    /**
     * Static hook that PatchProxy reads to decide whether a patch replaces onClick; the shown code
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ToolsActivity activity;
    
    ToolsActivityAccountSettlementListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7566, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7566, new Class[]{View.class}, Void.TYPE);
        } else {
            // The url value is percent-encoded, so its own colons, slashes, question mark and
            // equals signs stay inside this one parameter and do not split the outer query.
            JumpByUrlManager.jumpByUrl(
                "shopkeeper://native?pageName=webview" +
                "&url=http%3a%2f%2ftools-host-a.example%3a8360%2fcrm%2fsettlement%2fgetaccountbyaccountsource%3fid_attr%3dshop_cpc"
            );
        }
    }
}
