/*
 * Two tests run against the back end, which is started once for the class. The first builds
 * PrepareOrderActivity straight from an intent, reads its list one row at a time, and checks which
 * seed phones show. The second goes from an order's detail to PartRefundApplyActivity, tries a
 * refund that is too large, then refunds the second dish and submits. It then reads the back end's
 * dumped JSON to check the order's prices.
 */
package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.commercialism.order_detail.PartRefundApplyActivity;
import com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The order screens reached from the detail and the new-order tab show the stand-in's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensLoadTest {

    /**
     * Nothing resets the back end between these tests, so the refund submitted by
     * partRefundGivesBackADish stays in its state for any test that runs after it.
     */
    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The seed's confirmed orders whose meal is not out are its rows, no other order. */
    @Test
    public void prepareOrdersListsTheConfirmedOnesNotYetOut() {
        AppFlow.home();
        // The screen is built from a bare intent with no extras, so the list comes from the
        // screen's own load and not from a tap on home.
        Activity prepare = Robolectric.buildActivity(PrepareOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrepareOrderActivity.class)).setup().get();
        View screen = prepare.getWindow().getDecorView();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The list may not exist yet, so it is checked for null first; every seed phone
                // checked below starts with 13, so a "13" in its text means at least one row is
                // bound.
                return AppFlow.list(screen) != null && AppFlow.text(AppFlow.list(screen)).contains("13");
            }
        });
        // row by row, as a finger scrolls it
        ListView list = AppFlow.list(screen);
        String rows = "";
        // A ListView binds only the rows on screen, so each position is selected and the main
        // thread run idle before that row's text is appended; rows is only searched with contains,
        // so text read twice does no harm.
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            AppFlow.idle();
            rows += AppFlow.text(list);
        }
        // 王, 吴 and 郑, by their phones; not 张 (new), 孙 (out) or 陈 (done)
        assertTrue(rows, rows.contains("13733334444") && rows.contains("13177778888") && rows.contains("13288889999"));
        // A single excluded phone anywhere in the collected text fails the test, and the message
        // shows all the rows read.
        assertFalse(rows, rows.contains("13511112222") || rows.contains("13955556666") || rows.contains("13844445555"));
    }

    /** Part refund: from a confirmed order's detail the shop gives back dishes; a refund above
     * what the order brings (宫保鸡丁 ￥28 of ￥27) is refused, 米饭 is given back and submitted. */
    @Test
    public void partRefundGivesBackADish() {
        HomeActivity home = AppFlow.home();
        Activity detail = AppFlow.openDetail(home, "13733334444");
        AppFlow.clickText(detail.getWindow().getDecorView(), "部分退款");
        Activity apply = AppFlow.next(detail);
        assertTrue(apply instanceof PartRefundApplyActivity);
        android.view.ViewGroup dishes = apply.findViewById(R.id.part_refund_apply_remain_product);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The order holds two dishes; child 0 is 宫保鸡丁 and child 1 is 米饭, in the order the
                // asserts below rely on.
                return dishes.getChildCount() == 2;
            }
        });
        // Taking one 宫保鸡丁 back asks for ￥28 against an income of ￥27, so the screen must refuse
        // with a toast; String.valueOf turns a missing toast into "null" rather than throwing.
        dishes.getChildAt(0).findViewById(R.id.btn_min).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不能超过本单收入￥27");
            }
        });
        // One 米饭 at ￥2 fits under ￥27, so the total becomes ￥2.
        dishes.getChildAt(1).findViewById(R.id.btn_min).performClick();
        android.widget.TextView money = apply.findViewById(R.id.part_refund_apply_total_money);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "￥2".equals(money.getText().toString()) && AppFlow.seen(money);
            }
        });
        // the refund's detail names 米饭 with its price
        android.view.ViewGroup refunded = apply.findViewById(R.id.part_refund_apply_detail_pop).findViewById(R.id.product_detail);
        assertEquals("￥2", ((android.widget.TextView) refunded.getChildAt(0).findViewById(R.id.price)).getText().toString());
        android.view.View commit = apply.findViewById(R.id.part_refund_apply_commit);
        // After one 米饭 is taken off, its add button must show so the count can be restored.
        assertTrue(AppFlow.seen(commit) && AppFlow.seen(dishes.getChildAt(1).findViewById(R.id.btn_add)));
        commit.performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The screen finishing is the sign that the submit went through.
                return apply.isFinishing();
            }
        });
        // The refunded order is found by its id in the dump; if it is absent, order stays null and
        // the asserts below throw NullPointerException instead of failing an assertion.
        com.google.gson.JsonObject order = null;
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("orders")) {
            if ("15011003".equals(e.getAsJsonObject().getAsJsonObject("order_basic").get("order_id").getAsString())) {
                order = e.getAsJsonObject();
            }
        }
        // Worked number: the shop price drops from ￥27 by the ￥2 refund to 25.
        assertEquals("25", order.getAsJsonObject("order_total").get("shop_price").getAsString());
        assertEquals("2", order.getAsJsonObject("part_refund_info").getAsJsonObject("refund_detail").get("refund_price").getAsString());
    }
}
