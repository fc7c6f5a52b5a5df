/*
 * Starts DemoActivity from the ToolsActivity passed at construction when the bound view is
 * clicked, unless a loaded PatchProxy patch for onClick runs in its place.
 */
package com.baidu.lbs.widget.manage;

import android.content.Intent;
import android.view.View;

import com.baidu.lbs.widget.recyclerview.DemoActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToolsActivityDemoListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves as the Context for the explicit Intent and as the activity that launches it. Because
     * an Activity starts the Intent, no new-task flag is needed.
     */
    final ToolsActivity activity;
    ToolsActivityDemoListener(ToolsActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7568, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7568, new Class[]{View.class}, Void.TYPE);
        } else {
            Intent demoIntent = new Intent(activity, DemoActivity.class);
            activity.startActivity(demoIntent);
        }
    }
}
