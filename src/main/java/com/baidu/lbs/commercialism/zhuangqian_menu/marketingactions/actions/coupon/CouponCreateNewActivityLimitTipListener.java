/*
 * Click listener that shows the suggested limit price from a CouponSuggest.LimitTipList in a
 * message.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityLimitTipListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;
    /**
     * Suggestion source given at construction; its use_rule is read again on every click.
     */
    final CouponSuggest.LimitTipList limitTipList;

    CouponCreateNewActivityLimitTipListener(CouponCreateNewActivity activity, CouponSuggest.LimitTipList limitTipList) {
        this.activity = activity;
        this.limitTipList = limitTipList;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3749, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3749, new Class[]{View.class}, Void.TYPE);
        } else {
            // Builds "Suggested value N yuan (suggested value = average order price × 1.2)". For
            // example, a suggest_price of 30 gives "建议值30元（建议值=客单价X1.2）".
            AlertMessage.show("建议值" + this.limitTipList.use_rule.suggest_price + "元（建议值=客单价X1.2）");
        }
    }
}
