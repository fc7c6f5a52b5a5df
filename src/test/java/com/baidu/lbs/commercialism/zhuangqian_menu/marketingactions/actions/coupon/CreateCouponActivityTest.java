package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.util.Util;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;

import backend.Backends;

/** The coupon form (进店领券, 下单满返, 新用户券): the dates the calendar gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class CreateCouponActivityTest {

    private static final String SUGGEST = "{\"activity_name\":\"进店领券\",\"coupon_type_name\":\"\","
            + "\"limit_tip_list\":{\"day_limit\":7,\"receive_day_limit\":7,"
            + "\"amount_limit\":{\"suggest_price\":5,\"upper_limit\":50,\"lower_limit\":1},"
            + "\"sum_stock_limit\":{\"suggest_price\":100,\"upper_limit\":1000,\"lower_limit\":1},"
            + "\"day_stock_limit\":{\"suggest_price\":10,\"upper_limit\":100,\"lower_limit\":1},"
            + "\"coupon_start_time\":{\"suggest_price\":1,\"upper_limit\":30,\"lower_limit\":1},"
            + "\"coupon_end_time\":{\"suggest_price\":7,\"upper_limit\":30,\"lower_limit\":1}}}";

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private static CreateCouponActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCouponActivity.class);
        intent.putExtra(Constant.KEY_COUPON_TYPE, 1);
        CreateCouponActivity activity = Robolectric.buildActivity(CreateCouponActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        activity.mCouponSuggest = new Gson().fromJson(SUGGEST, CouponSuggest.class);
        activity.initCreateInfo();
        activity.refresh(false);
        return activity;
    }

    /** What the calendar window calls when a day is picked. */
    private static CalendarAdapter.OnCalendarSelectedListener calendar(CreateCouponActivity activity) throws Exception {
        Field f = CreateCouponActivity.class.getDeclaredField("mOnCalendarSelectedListener");
        f.setAccessible(true);
        return (CalendarAdapter.OnCalendarSelectedListener) f.get(activity);
    }

    private static int[] ymd(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void endBeforeStartFallsBackToTheSuggestedLength() throws Exception {
        CreateCouponActivity activity = open();
        long start = activity.mCouponCreate.start_time;
        assertEquals(Util.getCurDayStartTime(), start);
        int[] yesterday = ymd(start - Util.day2msTime(1));
        activity.mCurCalendar = activity.CALENDAR_END;
        calendar(activity).onCalendarSelected(yesterday[0], yesterday[1], yesterday[2]);
        // seven suggested days, counting both ends
        assertEquals(start + Util.day2msTime(6), activity.mCouponCreate.end_time);
    }

    @Test
    public void laterEndIsTaken() throws Exception {
        CreateCouponActivity activity = open();
        long start = activity.mCouponCreate.start_time;
        int[] inTenDays = ymd(start + Util.day2msTime(10));
        activity.mCurCalendar = activity.CALENDAR_END;
        calendar(activity).onCalendarSelected(inTenDays[0], inTenDays[1], inTenDays[2]);
        assertEquals(ymd(start + Util.day2msTime(10))[2], ymd(activity.mCouponCreate.end_time)[2]);
    }
}
