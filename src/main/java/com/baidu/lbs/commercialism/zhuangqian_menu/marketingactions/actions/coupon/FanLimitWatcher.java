/*
 * Checks each edit of the return-rule amount box against the suggested return_rule range and
 * writes the result into the draft's fan_limit_amount. Out-of-range input is replaced by the
 * nearest bound and the form is redrawn. In-range input is stored with no redraw at all.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FanLimitWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    FanLimitWatcher(CreateCouponActivity activity) {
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
        // With a Robust patch loaded for this method, PatchProxy runs it in place of the body.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3898, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3898, new Class[]{Editable.class}, Void.TYPE);
        } else if (activity.mCouponSuggest != null && activity.mCouponSuggest.limit_tip_list != null
                && activity.mCouponSuggest.limit_tip_list.return_rule != null) {
            // Reached only when mCouponSuggest, its limit_tip_list and return_rule are all
            // non-null; otherwise the edit is ignored.
            String value = s.toString();
            // Empty text stores nothing, so the previous fan_limit_amount stays.
            if (!TextUtils.isEmpty(value)) {
                CouponSuggest.LimitTipItem limitItem = activity.mCouponSuggest.limit_tip_list.return_rule;
                int amountValue = TypeUtil.parseInt(value);
                // Bounds are inclusive. With return_rule 10..100, typing 150 stores 100 and typing
                // 3 stores 10, each followed by refreshCreateInfo.
                if (amountValue > limitItem.upper_limit) {
                    activity.mCouponCreate.fan_limit_amount = limitItem.upper_limit;
                    activity.refreshCreateInfo();
                } else if (amountValue < limitItem.lower_limit) {
                    activity.mCouponCreate.fan_limit_amount = limitItem.lower_limit;
                    activity.refreshCreateInfo();
                } else {
                    // In range, the value is stored without any call: neither refreshCreateInfo
                    // nor refreshHeader runs.
                    activity.mCouponCreate.fan_limit_amount = amountValue;
                }
            }
        }
    }

}
