/*
 * Handles a successful reply request sent from ReminReplyCustomActivity: it shows a success
 * message, sends the order-detail finish event, hides the keyboard and closes the activity. Only
 * the success path is overridden here. A loaded PatchProxy patch for it runs instead of these
 * steps.
 */
package com.baidu.lbs.widget.remind;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReminReplyCallback extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ReminReplyCustomActivity activity;
    
    ReminReplyCallback(ReminReplyCustomActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onRequestSuccess(int statusCode, String showMessage, Void result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), showMessage, result}, this, changeQuickRedirect, false, 7865, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), showMessage, result}, this, changeQuickRedirect, false, 7865, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
        } else {
            AlertMessage.show(R.string.reply_success);
            GlobalEvent.sendMsgOrderDetailFinish();
            // The keyboard is hidden before finish, while the EditText still holds the window
            // token that hiding needs.
            activity.dismissInputMethod();
            activity.finish();
        }
    }
}
