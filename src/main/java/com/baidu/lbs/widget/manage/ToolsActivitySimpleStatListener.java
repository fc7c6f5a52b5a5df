/*
 * Calls flushToFile(false) on the shared SimpleCacheManager instance when its view is clicked,
 * unless a loaded PatchProxy patch for onClick runs in its place.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;

import com.baidu.lbs.services.offstat.simplestat.SimpleCacheManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivitySimpleStatListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Set by the package-private constructor, so only classes in this package can build the
     * listener.
     */
    final ToolsActivity activity;
    
    ToolsActivitySimpleStatListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7570, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7570, new Class[]{View.class}, Void.TYPE);
        } else {
            SimpleCacheManager.getInstance().flushToFile(false);
        }
    }
}
