/*
 * Shows the scroll view's predicted cost and income in the activity's two text views, styling the
 * cost figure.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.baidu.lbs.commercialism.R;

public class PredictDataUpdateListener implements CouponCreateScrollview.DataUpdateListener {

    final GuestSeekerCouponCreateActivity activity;

    PredictDataUpdateListener(GuestSeekerCouponCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateData(int predictCost, int predictIncome) {
        SpannableString msp = new SpannableString("预计花费￥" + predictCost);
        // The prefix before ￥ is four characters, so red starts at index 4 on the ￥ and the 1.5x
        // size at index 5 on the digits; for 120 the text has length 8, red covers "￥120" and the
        // enlargement covers "120".
        msp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.font_red)), 4, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new RelativeSizeSpan(1.5f), 5, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.mPredictCost.setText(msp);

        activity.mPredictIncome.setText("带来收入￥" + predictIncome);
    }
}
