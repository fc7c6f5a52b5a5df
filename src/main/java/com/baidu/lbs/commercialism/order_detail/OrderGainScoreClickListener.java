/*
 * Routes clicks from the score card's three tappable views. The check-my-score button and the
 * right panel each log a statistics event and open the score page. The left panel logs an event
 * and opens the explanatory dialog. OrderGainScoreView.setOrderInfo attaches one shared instance
 * of this listener to all three views.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.view.View;

import com.baidu.lbs.R;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class OrderGainScoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderGainScoreView owner;

    OrderGainScoreClickListener(OrderGainScoreView orderGainScoreView) {
        owner = orderGainScoreView;
    }
    public void onClick(View view) {
        // If PatchProxy reports a replacement for this method, the view is passed to
        // accessDispatch and the switch is skipped.
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1889, new Class[]{View.class}, Void.TYPE)) {
            // Ids that match no case fall to default and are ignored. Each case ends in break, so
            // the order of the cases does not change the result.
            switch (view.getId()) {
                default: {
                    break;
                }
                case R.id.btn_check_my_score: {
                    // The button and the right panel open the same page but log different event
                    // labels: one for the layout where the threshold is reached, one for the
                    // layout where it is not. This lets the two entry points be counted
                    // separately.
                    StatService.onEvent(owner.mContext, "order", "订单详情-跳转查看积分-可兑换");
                    owner.jumpToMyScore();
                    break;
                }
                case R.id.ll_right: {
                    StatService.onEvent(owner.mContext, "order", "订单详情-跳转查看积分-未达门槛");
                    owner.jumpToMyScore();
                    break;
                }
                case R.id.ll_left: {
                    StatService.onEvent(owner.mContext, "order", "订单详情-积分功能介绍文案");
                    owner.showDialog();
                    break;
                }
            }
        } else {
            Object[] objectArray = new Object[] {view};
            PatchProxy.accessDispatch(objectArray, this, changeQuickRedirect, false, 1889, new Class[]{View.class}, Void.TYPE);
        }
    }
}
