/*
 * Checks each edit of the use-rule amount box against the suggested use_rule range and writes the
 * result into the draft's coupon_limit_amount. Out-of-range input is replaced by the nearest bound
 * and the form is redrawn. The header is redrawn for every non-empty value.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UseRuleWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    UseRuleWatcher(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a Robust patch loaded for this method, PatchProxy runs it and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3899, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3899, new Class[]{Editable.class}, Void.TYPE);
        } else if (activity.mCouponSuggest != null && activity.mCouponSuggest.limit_tip_list != null
                && activity.mCouponSuggest.limit_tip_list.use_rule != null) {
            // Reached only when mCouponSuggest, its limit_tip_list and use_rule are all non-null;
            // otherwise the edit is ignored.
            String value = s.toString();
            // Empty text skips everything, including the header refresh, and keeps the old
            // coupon_limit_amount.
            if (!TextUtils.isEmpty(value)) {
                CouponSuggest.LimitTipItem limitItem = activity.mCouponSuggest.limit_tip_list.use_rule;
                int amountValue = TypeUtil.parseInt(value);
                // Bounds are inclusive. With use_rule 20..200, typing 500 stores 200 and typing 5
                // stores 20, each followed by refreshCreateInfo. Typing 50 stores 50.
                if (amountValue > limitItem.upper_limit) {
                    activity.mCouponCreate.coupon_limit_amount = limitItem.upper_limit;
                    activity.refreshCreateInfo();
                } else if (amountValue < limitItem.lower_limit) {
                    activity.mCouponCreate.coupon_limit_amount = limitItem.lower_limit;
                    activity.refreshCreateInfo();
                } else {
                    activity.mCouponCreate.coupon_limit_amount = amountValue;
                }
                // Sits outside the clamp branches, so clamped values get both refreshes and
                // in-range values get only this one.
                activity.refreshHeader();
            }
        }
    }

}
