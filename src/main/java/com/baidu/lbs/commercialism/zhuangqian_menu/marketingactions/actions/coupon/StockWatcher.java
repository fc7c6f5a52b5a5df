/*
 * Checks each edit of the stock box against suggested limits and writes it into the draft. Which
 * field is written depends on the option checked in mCouponCountRg. The total option clamps to
 * sum_stock_limit and writes coupon_stock_total. The daily option writes coupon_stock_day, with an
 * upper bound equal to sum of the day limit's upper_limit spread evenly over the activity's days.
 * Clamped input redraws the form, and in-range input is stored without a redraw.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StockWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CreateCouponActivity activity;

    StockWatcher(CreateCouponActivity activity) {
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
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3897, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3897, new Class[]{Editable.class}, Void.TYPE);
        } else if (activity.mCouponSuggest != null && activity.mCouponSuggest.limit_tip_list != null
                && activity.mCouponSuggest.limit_tip_list.sum_stock_limit != null
                && activity.mCouponSuggest.limit_tip_list.day_stock_limit != null) {
            // Both sum_stock_limit and day_stock_limit must be present, even though each branch
            // reads only one of them.
            String value = s.toString();
            if (!TextUtils.isEmpty(value)) {
                // One text box serves both modes, and the checked radio decides the target field.
                // If neither coupon_sum_rb nor coupon_day_rb is checked, nothing is stored.
                int checkedId = activity.mCouponCountRg.getCheckedRadioButtonId();
                if (checkedId == R.id.coupon_sum_rb) {
                    CouponSuggest.LimitTipItem limitItem = activity.mCouponSuggest.limit_tip_list.sum_stock_limit;
                    int stockValue = TypeUtil.parseInt(value);
                    // Bounds are inclusive. With a total range of 1..5000, typing 9000 stores 5000
                    // and typing 0 stores 1, each followed by refreshCreateInfo.
                    if (stockValue > limitItem.upper_limit) {
                        activity.mCouponCreate.coupon_stock_total = limitItem.upper_limit;
                        activity.refreshCreateInfo();
                    } else if (stockValue < limitItem.lower_limit) {
                        activity.mCouponCreate.coupon_stock_total = limitItem.lower_limit;
                        activity.refreshCreateInfo();
                    } else {
                        activity.mCouponCreate.coupon_stock_total = stockValue;
                    }
                } else if (checkedId == R.id.coupon_day_rb) {
                    CouponSuggest.LimitTipItem limitItem = activity.mCouponSuggest.limit_tip_list.day_stock_limit;
                    // number of days in the activity period, both ends included
                    int maxCount = Util.msTime2Day(activity.mCouponCreate.end_time - activity.mCouponCreate.start_time) + 1;
                    // Uses integer division. With upper_limit 1000 and maxCount 7, maxValue is
                    // 142, so typing 200 stores 142. The result depends on start_time and
                    // end_time, so it moves when the period changes.
                    int maxValue = limitItem.upper_limit / maxCount;
                    int stockValue = TypeUtil.parseInt(value);
                    if (stockValue > maxValue) {
                        activity.mCouponCreate.coupon_stock_day = maxValue;
                        activity.refreshCreateInfo();
                    } else if (stockValue < limitItem.lower_limit) {
                        activity.mCouponCreate.coupon_stock_day = limitItem.lower_limit;
                        activity.refreshCreateInfo();
                    } else {
                        // In range, the daily value is stored without any refresh call.
                        activity.mCouponCreate.coupon_stock_day = stockValue;
                    }
                }
            }
        }
    }

}
