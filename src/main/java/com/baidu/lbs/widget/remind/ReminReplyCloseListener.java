/*
 * Closes ReminReplyCustomActivity when the left title button is clicked, without sending anything,
 * unless a PatchProxy patch for onClick runs instead.
 */
package com.baidu.lbs.widget.remind;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReminReplyCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReminReplyCustomActivity activity;
    ReminReplyCloseListener(ReminReplyCustomActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7862, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7862, new Class[]{View.class}, Void.TYPE);
        } else {
            // Any typed text is dropped; nothing is saved before the activity finishes.
            activity.finish();
        }
    }
}
