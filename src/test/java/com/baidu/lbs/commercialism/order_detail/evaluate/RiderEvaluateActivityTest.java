package com.baidu.lbs.commercialism.order_detail.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Rating a rider: a low rating needs at least one impression; the review reaches the back end. */
@RunWith(RobolectricTestRunner.class)
public class RiderEvaluateActivityTest {

    private StoreTestServer server;
    private final Map<String, String> review = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/setdeliveryreviewv1", f -> {
            review.putAll(f);
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RiderEvaluateActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderEvaluateActivity.class);
        intent.putExtra("key_order_id", "6001");
        intent.putExtra("key_shop_id", "77");
        return Robolectric.buildActivity(RiderEvaluateActivity.class, intent).setup().get();
    }

    @Test
    public void lowRatingNeedsAnImpressionThenIsSent() {
        RiderEvaluateActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.ratingbar)).setRating(2f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tag_group).getVisibility());

        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals("请您至少选择一个印象", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isEmpty());

        activity.findViewById(R.id.tv_tag_4).performClick();
        activity.findViewById(R.id.tv_tag_1).performClick();
        ((EditText) activity.findViewById(R.id.edit_evaluate)).setText("送餐太慢");
        activity.findViewById(R.id.bt_submit).performClick();
        StoreTestServer.waitFor(() -> review.containsKey("orderid"));
        assertEquals("6001", review.get("orderid"));
        assertEquals("77", review.get("shop_id"));
        assertEquals("2.0", review.get("score"));
        assertEquals("4,1", review.get("choice"));
        assertEquals("送餐太慢", review.get("content"));
    }

    @Test
    public void goodRatingNeedsNoImpression() {
        RiderEvaluateActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.ratingbar)).setRating(5f);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tag_group).getVisibility());
        assertTrue(activity.findViewById(R.id.bt_submit).isEnabled());
        activity.findViewById(R.id.bt_submit).performClick();
        StoreTestServer.waitFor(() -> "5.0".equals(review.get("score")));
        assertFalse(review.containsKey("choice") && !review.get("choice").isEmpty());
    }
}
