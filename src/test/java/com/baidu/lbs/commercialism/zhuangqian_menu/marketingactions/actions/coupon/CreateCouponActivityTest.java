/*
 * Drives the coupon form under Robolectric against backends started once for the class, and opens
 * it by route from a new home screen before each test. Two tests fill the amount, the 满40
 * threshold and the first get rule through fill, pick an effective-date option, then hand off to
 * save. save ticks the agreement, confirms the save, waits for the success toast and finds the
 * coupon by amount in the created list. One test stops at the empty-amount toast. Two others reach
 * the form's private calendar listener by reflection and feed it a day relative to the form's
 * start time, to check how the end date is taken.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.shown;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.type;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingScreensOpenTest;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.util.Util;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** The coupon form (进店领券): a coupon made on it is listed, an empty amount is refused, and the dates the calendar gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class CreateCouponActivityTest {

    @BeforeClass
    public static void servers() {
        // Backends are not reset between tests here, so coupons saved by one test can still be
        // listed when another reads the list; the two saving tests use different amounts, 8 and 9,
        // so save can tell their coupons apart.
        Backends.start();
    }

    private android.app.Activity home;

    @Before
    public void signIn() {
        // Each test gets its own home activity, so every route starts from a fresh screen.
        home = home();
    }

    /** The form as the marketing home's 进店领券 link opens it, with the stand-in's limits. */
    private CreateCouponActivity open() {
        // route returns a plain Activity, and the cast throws ClassCastException if the link opens
        // some other screen.
        return (CreateCouponActivity) route(home, "createZhiLingCoupon");
    }

    @Test
    public void couponIsCreatedAndListed() throws Exception {
        CreateCouponActivity form = open();
        fill(form, "8");
        // 领取之日起 4 天内有效, set on the period's wheel
        tap(form, form.findViewById(R.id.period_1_choice));
        // The wheel's value is set on the window's field rather than scrolled to; the OK tap that
        // follows carries the 4 into the form, and the tip check at the end depends on it.
        form.mEffectiveDateWindow.setEffectiveDate(4);
        tap(form, shown().findViewById(R.id.dialog_btn_ok));
        MarketingCreatedList.MarketingCreated made = save(form, "8");
        // The tip joins the 40 threshold typed by fill with the amount 8.
        assertEquals("满40元减8元", made.coupon_tip);
        assertEquals("1", made.activity_state);
        assertEquals("领券后4天内有效", made.coupon_effective_tip);
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        CreateCouponActivity form = open();
        type(form, "coupon_amount_et", "");
        tap(form, form.findViewById(R.id.save));
        // The refusal is seen only through the latest toast's text, matched against the app's own
        // string resource.
        assertEquals(form.getString(R.string.coupon_amount_empty), ShadowToast.getTextOfLatestToast());
    }

    /** What the calendar window calls when a day is picked. */
    private static CalendarAdapter.OnCalendarSelectedListener calendar(CreateCouponActivity activity) throws Exception {
        // The listener field is private, so it is read by name; renaming it makes this throw
        // NoSuchFieldException.
        Field f = CreateCouponActivity.class.getDeclaredField("mOnCalendarSelectedListener");
        f.setAccessible(true);
        return (CalendarAdapter.OnCalendarSelectedListener) f.get(activity);
    }

    private static int[] ymd(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Calendar months count from 0, so 1 is added: a time in January gives {year, 1, day}, the
        // form this test passes to the listener.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void endBeforeStartFallsBackToTheSuggestedLength() throws Exception {
        CreateCouponActivity activity = open();
        long start = activity.mCouponCreate.start_time;
        // The form opens with its start at today's midnight, and the two date tests build their
        // picks from that value.
        assertEquals(Util.getCurDayStartTime(), start);
        int[] yesterday = ymd(start - Util.day2msTime(1));
        // With the end calendar marked as current, the picked day is applied to end_time and not
        // to start_time.
        activity.mCurCalendar = activity.CALENDAR_END;
        // The pick is one day before the start, for example the 4th when the start is the 5th.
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
        // Only the day of month is compared, so the test does not fix the time of day end_time is
        // stored at; a start on the 5th must give an end on the 15th.
        assertEquals(ymd(start + Util.day2msTime(10))[2], ymd(activity.mCouponCreate.end_time)[2]);
    }

    @Test
    public void afterActivityEndIsSent() throws Exception {
        CreateCouponActivity form = open();
        fill(form, "9");
        // 活动结束后 on the effective-date radio group
        tap(form, form.findViewById(R.id.get_coupon_2));
        MarketingCreatedList.MarketingCreated made = save(form, "9");
        // The tip itself is the failure message, so a wrong tip shows in the report.
        assertTrue(made.coupon_effective_tip, made.coupon_effective_tip.startsWith("活动结束后"));
    }

    /** The amount, 满40 and the first get rule. */
    private static void fill(CreateCouponActivity form, String amount) {
        type(form, "coupon_amount_et", amount);
        type(form, "use_condition_et", "40");
        tap(form, form.findViewById(R.id.coupon_get_rule));
        ListView rules = (ListView) shown().findViewById(R.id.listview);
        // A new row view for position 0 is built and clicked with id 0, so the picker's listener
        // sees the first rule as tapped.
        rules.performItemClick(rules.getAdapter().getView(0, null, rules), 0, 0);
    }

    /** Agrees, saves, confirms and finds the coupon of that amount in 我的活动. */
    private MarketingCreatedList.MarketingCreated save(CreateCouponActivity form, String amount) throws Exception {
        ((CheckBox) form.findViewById(R.id.coupon_protocal_switch)).setChecked(true);
        // The tap opens a confirm dialog, and its OK sends the coupon.
        tap(form, form.findViewById(R.id.save));
        shown().findViewById(R.id.ok).performClick();
        // The save is asynchronous, so the test polls until the latest toast is the success text.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "创建代金券成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        MarketingCreatedList.MarketingCreated made = null;
        // The list is routed again each time; the loop keeps the last coupon whose amount matches,
        // so with duplicates the one listed last wins.
        for (MarketingCreatedList.MarketingCreated m : MarketingScreensOpenTest.created(route(home, "marketingCreateList"))) {
            made = amount.equals(m.coupon_amount) ? m : made;
        }
        // Null here means no listed coupon has that amount.
        assertNotNull(made);
        return made;
    }
}
