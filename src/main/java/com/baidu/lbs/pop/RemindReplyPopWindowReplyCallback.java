/*
 * Handles a successful reminder reply by showing a success toast, then sending the
 * order-detail-finish and order-notice-refresh global events; only the success path is overridden.
 */
package com.baidu.lbs.pop;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;

class RemindReplyPopWindowReplyCallback extends NetCallback<Void> {
    final RemindReplyPopWindow owner;

    RemindReplyPopWindowReplyCallback(RemindReplyPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestSuccess(int statusCode, String errorMsg, Void t) {

        AlertMessage.show(R.string.order_operation_sign_succ_toast);
        //通知订单刷新数据
        GlobalEvent.sendMsgOrderDetailFinish();
        GlobalEvent.sendMsgOrderNoticeRefreshData();
    }
}
