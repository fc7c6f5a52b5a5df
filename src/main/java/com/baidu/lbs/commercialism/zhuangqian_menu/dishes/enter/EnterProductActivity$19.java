/*
 * Receives the dish detail request. On success it stores the dish on the activity, shows or hides
 * the low-definition notice, rebuilds the selected weekdays from the dish's week names, and fills
 * in default available times when the dish has none. Unless patched, every outcome ends in
 * refreshReceivedData so the form is redrawn; a failure with status -409 also triggers a relogin
 * through LoginManager.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.Time;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class EnterProductActivity$19 extends NetCallback<Dish> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$19(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.net.http.NetCallback
    public void onCallFailure(Call call, IOException ioe) {
        if (PatchProxy.isSupport(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3471, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, ioe}, this, changeQuickRedirect, false, 3471, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // A transport failure leaves mReceivedDish as it was and only redraws the form.
            this.activity.refreshReceivedData();
        }
    }

    @Override
    public void onRequestSuccess(int statusCode, String errMsg, Dish result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3472, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3472, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE);
            return;
        }
        this.activity.mReceivedDish = result;
        // textView is shown (0, View.VISIBLE) only when the dish has is_low_definition_img equal
        // to 1. A null dish or any other value hides it (8, View.GONE).
        if (this.activity.mReceivedDish != null && this.activity.mReceivedDish.is_low_definition_img == 1) {
            this.activity.textView.setVisibility(0);
        } else {
            this.activity.textView.setVisibility(8);
        }
        if (this.activity.mReceivedDish != null) {
            // The week selection is rebuilt from scratch. A missing or empty week list selects
            // every Week in mWeeks, and those are added without touching their isSelected flag.
            this.activity.mSelectedWeeks.clear();
            List<String> weeks = this.activity.mReceivedDish.week;
            if (weeks == null || weeks.size() <= 0) {
                this.activity.mSelectedWeeks.addAll(this.activity.mWeeks);
            } else {
                int len = weeks.size();
                for (int i = 0; i < len; i++) {
                    String day = weeks.get(i);
                    // Names that getWeekByName cannot match are skipped silently. For example, one
                    // unknown name plus one known day yields a single selected week. Each matched
                    // Week is marked isSelected before it is added.
                    Week week = this.activity.getWeekByName(day);
                    if (week != null) {
                        week.isSelected = true;
                        this.activity.mSelectedWeeks.add(week);
                    }
                }
            }
            List<Time> times = this.activity.mReceivedDish.available_times;
            // Null and empty time lists are both replaced with getAvailableTimes(). The defaults
            // are written into the received dish itself, so refreshReceivedData sees them.
            if (times == null || times.size() == 0) {
                this.activity.mReceivedDish.available_times = this.activity.getAvailableTimes();
            }
        }
        this.activity.refreshReceivedData();
    }

    @Override
    public void onRequestFailure(int statusCode, String errMsg, Dish result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3473, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), errMsg, result}, this, changeQuickRedirect, false, 3473, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE);
            return;
        }
        // The form is refreshed before the status check, so it redraws even when the -409 relogin
        // path follows.
        this.activity.refreshReceivedData();
        if (statusCode == -409) {
            LoginManager.getInstance().cookieExpiredRelogin(this.activity);
            Log.e("cookieExpiredRelogin", "mDishCallback");
        }
    }
}
