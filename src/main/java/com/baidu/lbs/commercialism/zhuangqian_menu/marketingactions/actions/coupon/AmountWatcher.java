/*
 * Checks each edit of the coupon amount box against the server-suggested amount_limit range and
 * writes the result into the draft's coupon_amount. Out-of-range input is replaced by the nearest
 * bound and the whole form is redrawn. In-range input is stored as typed and only the header is
 * redrawn.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AmountWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    AmountWatcher(CreateCouponActivity activity) {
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
        // With a Robust patch loaded for this method, PatchProxy runs it and none of the checks
        // below happen.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3896, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3896, new Class[]{Editable.class}, Void.TYPE);
        } else if (activity.mCouponSuggest != null && activity.mCouponSuggest.limit_tip_list != null
                && activity.mCouponSuggest.limit_tip_list.amount_limit != null) {
            // Reached only once mCouponSuggest and its amount_limit have loaded; before that,
            // edits leave the draft's amount untouched.
            CouponSuggest.LimitTipItem amountLimit = activity.mCouponSuggest.limit_tip_list.amount_limit;
            String value = s.toString();
            // An empty box, for example after deleting every digit, stores nothing and keeps the
            // previous amount.
            if (!TextUtils.isEmpty(value)) {
                int amountValue = TypeUtil.parseInt(value);
                // Both bounds are inclusive. With limits 5..50, typing 80 stores 50 and typing 2
                // stores 5, each followed by refreshCreateInfo. Typing 20 stores 20 and refreshes
                // only the header.
                if (amountValue > amountLimit.upper_limit) {
                    activity.mCouponCreate.coupon_amount = amountLimit.upper_limit;
                    activity.refreshCreateInfo();
                } else if (amountValue < amountLimit.lower_limit) {
                    activity.mCouponCreate.coupon_amount = amountLimit.lower_limit;
                    activity.refreshCreateInfo();
                } else {
                    activity.mCouponCreate.coupon_amount = amountValue;
                    activity.refreshHeader();
                }
            }
        }
    }

}
