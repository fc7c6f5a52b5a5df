/*
 * Handles a tap in the bank card dialog using two flags fixed at construction. When a card may be
 * added, it starts either authorized binding or plain card binding through the BaiduPay singleton.
 * Otherwise it shows one of two over-limit toasts. The dialog supplies the context for every call.
 */
package com.baidu.wallet.paysdk.ui;

import android.os.Handler;
import android.view.View;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.api.BaiduPay;

public class BankCardDialogClickListener implements View.OnClickListener {
    final BankCardDialog dialog;
    final boolean showAddCard;
    final boolean authorize;

    BankCardDialogClickListener(BankCardDialog dialog, boolean showAddCard, boolean authorize) {
        this.dialog = dialog;
        this.showAddCard = showAddCard;
        this.authorize = authorize;
    }

    @Override
    public void onClick(final View v) {
        if (showAddCard) {
            if (authorize) {
                // 授权绑卡
                BaiduPay.getInstance().bindCardAuth(dialog.context);
                // The dialog is dismissed 300 ms later by a task posted on a Handler for the
                // current thread's looper. This lets the bind-card flow start before the dialog
                // closes. DelayedDismissTask receives this listener as its owner.
                new Handler().postDelayed(new DelayedDismissTask(this), 300);

                PayStatisticsUtil.onEvent(dialog.context,
                        StatServiceEvent.EVENT_AuthorizePay_AddCard, "", "");
            } else {
                // 添加卡
                BaiduPay.getInstance().doBindCard(dialog.context, new BindCardCallback(this));
            }
        } else {
            // The two toasts differ only in their resource key, which is chosen by the authorize
            // flag.
            if (authorize) {
                GlobalUtils.toast(dialog.context, ResUtils.getString(dialog.context,
                    "ebpay_bankcard_overflow_tips2"));
            } else {
                GlobalUtils.toast(dialog.context, ResUtils.getString(dialog.context,
                    "ebpay_bankcard_overflow_tips"));
            }
        }
    }

}
