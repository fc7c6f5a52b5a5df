/*
 * Rates a rider end to end. An order's detail is opened by intent, and its evaluate entry leads to
 * RiderEvaluateActivity the first time and to RiderEvaluateResultsActivity once a review exists.
 * That makes the order of the two visits within the test matter. detail() serves both visits and
 * returns only after the detail has loaded. Toast text and the results screen's rendered text
 * carry the assertions.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Rating a rider from a finished order's detail: a low rating needs at least one impression; the
 * review is kept by the stand-in and the results screen shows it with its impressions.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderEvaluateActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The detail of the seed's finished order 15011009, as its row in the order list opens it. */
    private static Activity detail() {
        // Home is opened first; the detail is then built directly with the extras the order list
        // passes.
        AppFlow.home();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("key_order_id", "15011009");
        intent.putExtra("key_page_from", "manageorder");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // A title starting with "#7" shows the order's data has arrived; the next wait
                // then needs the evaluate entry visible.
                return ((TextView) detail.findViewById(R.id.common_top_title)).getText().toString().startsWith("#7");
            }
        });
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(detail.findViewById(R.id.order_rider_evaluate));
            }
        });
        return detail;
    }

    @Test
    public void lowRatingNeedsAnImpressionThenIsShownInTheResults() {
        Activity detail = detail();
        detail.findViewById(R.id.order_rider_evaluate).performClick();
        Activity activity = AppFlow.next(detail);
        assertTrue(activity instanceof RiderEvaluateActivity);
        RatingBar bar = activity.findViewById(R.id.ratingbar);
        assertEquals(5, bar.getNumStars());
        // Two of five stars counts as low, so the impression tag group appears.
        bar.setRating(2f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tag_group).getVisibility());
        assertEquals("不积极", ((TextView) activity.findViewById(R.id.tv_tag_4)).getText().toString());

        // With no tag picked, submitting is refused with a toast and the screen stays open.
        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals("请您至少选择一个印象", ShadowToast.getTextOfLatestToast());

        // Two tags and a text are given. The results later must show the tag texts and the typed
        // text.
        activity.findViewById(R.id.tv_tag_4).performClick();
        activity.findViewById(R.id.tv_tag_1).performClick();
        ((EditText) activity.findViewById(R.id.edit_evaluate)).setText("送餐太慢");
        activity.findViewById(R.id.bt_submit).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // isFinishing turns true once the submission is accepted and the activity closes
                // itself.
                return activity.isFinishing();
            }
        });

        // A second visit to the same order now opens the results screen, because the review was
        // stored.
        Activity again = detail();
        again.findViewById(R.id.order_rider_evaluate).performClick();
        Activity results = AppFlow.next(again);
        assertTrue(results instanceof RiderEvaluateResultsActivity);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(results.getWindow().getDecorView()).contains("送餐太慢");
            }
        });
        String shown = AppFlow.text(results.getWindow().getDecorView());
        // The shown text is the failure message. Excluding "1970" rules out a date formatted from
        // a zero or missing time value.
        assertTrue(shown, shown.contains("不积极") && shown.contains("太忙碌") && !shown.contains("1970"));
        // only the rated order is listed, under the title bar at the top
        android.widget.ListView list = AppFlow.list(results.getWindow().getDecorView());
        // ListView.getCount includes header and footer views, so they are subtracted to count only
        // order rows.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        int[] title = new int[2];
        int[] rows = new int[2];
        results.findViewById(R.id.view_title).getLocationInWindow(title);
        list.getLocationInWindow(rows);
        // A smaller window y for the title than for the list means the title sits above the rows.
        assertTrue(AppFlow.seen(results.findViewById(R.id.view_title)) && title[1] < rows[1]);
    }
}
