/*
 * Routes clicks from the fragment's shop-status area and feedback banner. Each branch logs a
 * statistics event, then either opens the status popup, opens the help-and-feedback page, or
 * disables the banner and refreshes it.
 */
package com.baidu.lbs.fragment;

import android.view.View;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.mobstat.StatService;

class NewOrderFragment$1 implements View.OnClickListener {

    NewOrderFragment$1(NewOrderFragment newOrderFragment) {
        fragment = newOrderFragment;
    }

    @Override
    public void onClick(View v) {
        // Branches compare view identity, so a click on any view other than these three does
        // nothing.
        if (v == fragment.mShopStatusWrapper) {
            StatService.onEvent(fragment.mContext, "order_to_handle", "营业状态");
            fragment.showShopStatusPopWindow();
        } else if (v == fragment.mSmallFlowWrapper) {
            StatService.onEvent(fragment.mContext, "small_flow", "反馈通栏");
            JumpByUrlManager.jumpByUrl(NetInterface.getWEB_URL_HELPANDFEEDBACK(false, 2));
        } else if (v == fragment.mSmallFlowDel) {
            StatService.onEvent(fragment.mContext, "small_flow", "反馈栏关闭按钮");
            SmallFlowManager.getInstance().setDisableByUser(true);
            fragment.refreshSmallFlow();
        }
    }

    final NewOrderFragment fragment;
}
