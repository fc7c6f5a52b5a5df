package com.baidu.lbs.commercialism.homepage_menu.order_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.manager.OrderOptionReasonManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Cancelling an order: a reason must be picked, "other" (99) also needs words; the back end gets them. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    private StoreTestServer server;
    private final Map<String, String> cancelled = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/shopinitv1", f -> StoreTestServer.ok("{\"element\":{\"order_cancel_reason\":["
                + "{\"status\":\"1\",\"text\":\"顾客要求取消\"},{\"status\":\"99\",\"text\":\"其他原因\"}]}}"));
        server.on("/crm/mobile/order/cancelorderv1", f -> {
            cancelled.putAll(f);
            return StoreTestServer.ok("null");
        });
        OrderOptionReasonManager.getInstance().initData();
        StoreTestServer.waitFor(() -> OrderOptionReasonManager.getInstance().getCancelReasonArray() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CancelOrderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class);
        intent.putExtra("key_order_id", "1001");
        return Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
    }

    private void pickReason(CancelOrderActivity activity, int index) {
        activity.findViewById(R.id.reason).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(pop.getContentView());
        list.performItemClick(list.getChildCount() > index ? list.getChildAt(index) : null, index, index);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void cancelWithAReason() {
        CancelOrderActivity activity = open();
        View confirm = activity.findViewById(R.id.confirm);
        assertFalse(confirm.isEnabled());

        pickReason(activity, 0);
        assertEquals("顾客要求取消", ((TextView) activity.findViewById(R.id.reason)).getText().toString());
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        assertEquals("1001", cancelled.get("order_id"));
        assertEquals("顾客要求取消", cancelled.get("cancel_reason"));
        assertEquals("1", cancelled.get("cancel_reason_status"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherReasonNeedsWords() {
        CancelOrderActivity activity = open();
        View confirm = activity.findViewById(R.id.confirm);
        pickReason(activity, 1);
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.force_fill_mark).getVisibility());

        ((EditText) activity.findViewById(R.id.reason_edit)).setText(" 餐品已售罄 ");
        assertTrue(confirm.isEnabled());
        assertEquals("25字", ((TextView) activity.findViewById(R.id.reason_count)).getText().toString());

        confirm.performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        assertEquals("餐品已售罄", cancelled.get("cancel_reason_explain"));
        assertEquals("99", cancelled.get("cancel_reason_status"));
    }
}
