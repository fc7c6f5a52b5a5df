package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import static com.baidu.lbs.commercialism.AppFlow.clickText;
import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.shown;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.text;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.touch;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static com.baidu.lbs.commercialism.AppFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** The guest seeker from the store tab's link: the plan, the recall coupon it offers, the plan after it, the report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class GuestSeekerTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void planSendsTheRecallCouponAndTheReportListsIt() throws Exception {
        // The satellites wobble without end (a decorative loop); frames then come by the clock
        // instead of each one at once, so that time-driven settling ends.
        ShadowChoreographer.setPaused(true);
        Activity home = home();
        Activity plan = route(home, "guestSeekPlan");
        View root = plan.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.show_guest_layout).isShown());
        String seek = ((TextView) root.findViewById(R.id.guestseeker_text)).getText().toString();
        assertTrue(seek, seek.matches("可召回[1-9]\\d*位老顾客"));
        // the orbit: a picture, square, round the centre panel, turning
        ImageView orbit = (ImageView) root.findViewById(R.id.dottedCircle);
        View centre = root.findViewById(R.id.guestseeker_center);
        assertTrue(seen(orbit) && orbit.getDrawable() != null && orbit.getWidth() == orbit.getHeight() && orbit.getAnimation() != null
                && Math.abs(orbit.getLeft() + orbit.getRight() - centre.getLeft() - centre.getRight()) <= 1
                && Math.abs(orbit.getTop() + orbit.getBottom() - centre.getTop() - centre.getBottom()) <= 1);
        // a satellite, once flown out, opens its figures in the centre and stops the wobble; a touch
        // on them brings the satellites back
        View back = root.findViewById(R.id.guestseeker_center_back);
        touch(plan, root.findViewById(R.id.customer_range_button));
        assertTrue(back.isShown());
        assertEquals("召回范围", ((TextView) root.findViewById(R.id.button_small)).getText().toString());
        touch(plan, back);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !back.isShown() && seen(root.findViewById(R.id.customer_range_button));
            }
        });

        Activity create = touch(plan, root.findViewById(R.id.create_coupon_btn));
        View form = create.getWindow().getDecorView();
        // the amount's picker shows its wheel between its words; 确定 takes the value shown
        tap(create, form.findViewById(R.id.price_layout));
        View picker = shown();
        assertTrue(seen(picker.findViewById(R.id.wheel_date)));
        clickText(picker, "确定");
        assertEquals("5元", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
        ((CheckBox) form.findViewById(R.id.protocal_agreement_btn)).setChecked(true);
        tap(create, form.findViewById(R.id.tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return create.isFinishing();
            }
        });

        // the plan now shows the coupon that went out, its notice read in order around its mark
        Activity sentPlan = route(home, "guestSeekPlan");
        String sent = texts(sentPlan).toString();
        assertTrue(sent, sent.contains("名贵客将陆续收到代金券"));
        View notice = view(sentPlan, "coupon_desc_2");
        assertTrue(text(notice), seen(notice) && seen(notice.findViewById(R.id.coupon_type)) && text(notice).contains("订单会带有|标识，"));

        Activity report = route(home, "guestSeekReport");
        String shown = texts(report).toString();
        assertTrue(shown, shown.contains("召回老顾客") && shown.contains("减5元") && !shown.contains("1970"));
        // the form's five days run from today through the fourth day after it; the report comes then
        LocalDate today = LocalDate.now();
        DateTimeFormatter point = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertTrue(shown, shown.contains("有效期：" + today.format(point) + "~" + today.plusDays(4).format(point)));
        assertTrue(shown, shown.contains("报告时间：" + today.plusDays(4)));
        // shown again after the other tab, the report holds one pager, with its card in it
        tap(report, "招揽顾客");
        tap(report, "揽客报告");
        assertEquals(1, views(report, "viewPager").size());
        assertEquals(1, ((ViewPager) views(report, "viewPager").get(0)).getAdapter().getCount());
    }

    /** The report is refused, then on 重新加载 the plan is refused and the report comes: the owner is offered the reload again, not the plan of the load before. */
    @Test
    public void aReloadWhosePlanIsRefusedOffersTheReloadAgain() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity home = home();
        Backends.set("server.refused", "marketing?qt=guestseekreport");
        okhttp3.Dispatcher calls = null;
        try {
            Activity plan = route(home, "guestSeekPlan");
            View retry = plan.findViewById(R.id.retry_button);
            assertTrue(retry.isShown());
            Backends.set("server.refused", "marketing?qt=guestseekplan");
            // the answers come one at a time, in the order asked: the plan's refusal first
            java.lang.reflect.Field client = com.baidu.lbs.comwmlib.net.WMOkHttpClient.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(com.baidu.lbs.net.http.NetInterface.mOkHttpClient)).dispatcher();
            calls.setMaxRequests(1);
            touch(plan, retry);
            assertTrue(retry.isShown());
            assertFalse(plan.findViewById(R.id.show_guest_layout) != null && plan.findViewById(R.id.show_guest_layout).isShown());
        } finally {
            if (calls != null) {
                calls.setMaxRequests(64);
            }
            Backends.reset();
        }
    }

    /** The owner goes back a moment after the plan opens for the first time: its guide shows on no closed screen. */
    @Test
    public void aPlanLeftAtOnceShowsNoGuideAfterIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity home = home();
        // back 0.2 s after the plan shows, before its guide's 0.5 s
        home.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(final Activity activity) {
                if (activity instanceof GuestSeekerActivity) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.onBackPressed();
                        }
                    }, 200);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Activity plan = route(home, "guestSeekPlan");
        assertTrue(plan instanceof GuestSeekerActivity && plan.isDestroyed());
        assertNull(withText("揽客宝是个啥？"));
    }

    /** A shop without the guest seeker votes on its page: a tap on 无聊 is sent, a later like is not. */
    @Test
    public void theFeedbackPageTakesOneVote() throws Exception {
        Activity page = route(home(), "guestSeekNoQualification");
        touch(page, view(page, "boring_iv"));
        touch(page, view(page, "zan_iv"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return Backends.dump().contains("\"guest_seek_feedback\"");
            }
        });
        String votes = new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject().get("guest_seek_feedback").toString();
        assertTrue(votes, votes.matches("\\[\\{\"type\":\"2\",[^\\]]*\\]"));
    }

    /** A supplier's recall form says what its count of guests (名) is. */
    @Test
    public void aSuppliersFormExplainsItsGuestCount() throws Exception {
        ShadowChoreographer.setPaused(true);
        Backends.set("shop.info.is_supplier", "true");
        try {
            Activity plan = route(home(), "guestSeekPlan");
            Activity create = touch(plan, plan.findViewById(R.id.create_coupon_btn));
            TextView explain = (TextView) create.findViewById(R.id.explain);
            assertTrue(explain.isShown() && explain.getText().toString().contains("所选门店可召回老顾客"));
        } finally {
            // the plan's test signs in as the seed's plain shop
            Backends.reset();
        }
    }
}
