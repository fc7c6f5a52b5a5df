/*
 * Handles the server reply to the review that RiderEvaluateActivity.submitEvaluation sends, where
 * the activity's single instance is passed as the callback.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitCallback extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RiderEvaluateActivity owner;

    SubmitCallback(final RiderEvaluateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestSuccess(final int respCode, final String respMessage, final Void respData) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(respCode), respMessage, respData}, this, changeQuickRedirect, false, 1770, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(respCode), respMessage, respData}, this, changeQuickRedirect, false, 1770, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        // For a nonzero code the server's message is shown and the screen stays open and can be
        // submitted again.
        if (0 == respCode) {
            // A response code of 0 counts as success: a confirmation message is shown, one
            // analytics event is logged against the activity, and the screen closes.
            AlertMessage.show("提交成功");
            StatService.onEvent(owner, "rider_evaluate", "骑士评价成功次数");
            owner.finish();
        } else {
            AlertMessage.show(respMessage);
        }
    }
}
