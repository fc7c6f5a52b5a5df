/*
 * Opens the merchant-level screen when its view is clicked, naming the target activity by a
 * class-name string instead of a class reference, unless a PatchProxy patch for onClick runs
 * instead.
 */
package com.baidu.lbs.widget.manage;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivityMerchantLevelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ToolsActivity activity;
    
    ToolsActivityMerchantLevelListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7571, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7571, new Class[]{View.class}, Void.TYPE);
        } else {
            Intent intent = new Intent();
            // Because the target is a string, the compiler does not check it; if no activity with
            // that name is declared in the app, startActivity throws ActivityNotFoundException.
            intent.setClassName(activity, "com.baidu.lbs.commercialism.MerchantLevelActivity");
            intent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(intent);
        }
    }
}
