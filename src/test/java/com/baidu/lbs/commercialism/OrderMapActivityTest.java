package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The order map, from the order's detail: the customer panel with the riding time between the
 * shop and the customer; the rider panel with his position and a call.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMapActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The order's detail, then a touch on the view that opens its map (the customer's or, once a rider carries it, his). */
    private static Activity map(String customer, String clickId) {
        HomeActivity home = AppFlow.home();
        Activity detail = AppFlow.openDetail(home, customer);
        View open = detail.findViewById(detail.getResources().getIdentifier(clickId, "id", detail.getPackageName()));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return open.getWidth() > 0 && AppFlow.seen(open);
            }
        });
        Activity map = AppFlow.touch(detail, open);
        assertTrue(map instanceof OrderMapActivity);
        return map;
    }

    @Test
    public void customerPanelShowsTheRidingTime() {
        Activity activity = map("13733334444", "address_locate_distance");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_map_info_panel).getVisibility());
        assertEquals("#9", ((TextView) activity.findViewById(R.id.order_map_order_num)).getText().toString());
        TextView spend = activity.findViewById(R.id.order_map_time_spend);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return spend.getText().toString().startsWith("预计花费");
            }
        });
        assertFalse(spend.getText().toString(), spend.getText().toString().contains("0分钟0秒"));
    }

    @Test
    public void riderPanelShowsHisPositionAndCalls() {
        Activity activity = map("13955556666", "order_rider_linear_layout");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baidu_delivery_rider_panel).getVisibility());
        assertEquals("15100001111", ((TextView) activity.findViewById(R.id.rider_tel_num)).getText().toString());

        // the rider's panel holds its refresh icon and call button, each with room for a finger
        assertTrue(AppFlow.seen(activity.findViewById(R.id.title_rider_refresh)) && AppFlow.seen(activity.findViewById(R.id.call_rider_btn)));
        activity.findViewById(R.id.call_rider_btn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel://15100001111", call.getDataString());
    }
}
