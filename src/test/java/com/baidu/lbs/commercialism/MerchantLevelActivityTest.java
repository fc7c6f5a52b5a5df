package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Merchant level: the shop's grade from the back end is shown; without a rule link the rule row stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLevelActivityTest {

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/gradev1", f -> StoreTestServer.ok(
                "{\"grade_info\":{\"level\":\"3\",\"title\":\"金牌商户\",\"score\":\"4.8\",\"shop_name\":\"小馆\"},"
                        + "\"inc_scores\":{\"good_comment_count\":\"120\",\"score_to_grade\":\"0.1\",\"day_to_grade\":\"5\"},"
                        + "\"order\":{\"invalid_count\":\"2\",\"invalid_rate\":\"1%\"}}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gradeIsShown() {
        MerchantLevelActivity activity = Robolectric.buildActivity(MerchantLevelActivity.class).setup().get();
        TextView level = activity.findViewById(R.id.merchant_level_level);
        StoreTestServer.waitFor(() -> level.getText().length() > 0);
        assertEquals("等级：3", level.getText().toString());
        assertEquals("金牌商户", ((TextView) activity.findViewById(R.id.merchant_level_level_title)).getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.merchant_level_good_comment)).getText().toString());
        assertEquals("无效订单：2 单，占比 1%",
                ((TextView) activity.findViewById(R.id.merchant_level_invalid_order)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.merchant_level_rule).getVisibility());
    }
}
