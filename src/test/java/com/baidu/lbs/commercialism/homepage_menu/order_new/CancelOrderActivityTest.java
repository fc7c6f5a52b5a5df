package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import backend.Backends;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cancelling an order from its detail: a reason must be picked, "other" (99) also needs words; the
 * stand-in cancels the order with them.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    /**
     * Started once for the whole class, before the first test opens a screen; nothing here resets
     * its state between tests.
     */
    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Waits until the detail's cancel button is seen, then clicks it and takes the activity
     * started from the detail; the assertion fails the test if that is anything but a
     * CancelOrderActivity.
     */
    private CancelOrderActivity open(String customer) {
        HomeActivity home = AppFlow.home();
        Activity detail = AppFlow.openDetail(home, customer);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(detail.findViewById(R.id.cancel));
            }
        });
        detail.findViewById(R.id.cancel).performClick();
        Activity next = AppFlow.next(detail);
        assertTrue(next instanceof CancelOrderActivity);
        return (CancelOrderActivity) next;
    }

    private void pickReason(CancelOrderActivity activity, String reason) {
        activity.findViewById(R.id.reason).performClick();
        // The reasons open in a PopupWindow, taken as the latest one the application has shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(pop.getContentView());
        // Runs the main looper so the list lays out its rows; before that getChildCount can be
        // zero and no reason would match.
        AppFlow.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on a substring of the row's text and clicks the first match, with position
            // and id both i; only rows already laid out are searched, so a reason outside them
            // ends in the AssertionError below.
            if (AppFlow.text(list.getChildAt(i)).contains(reason)) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no reason " + reason);
    }

    /**
     * Depth-first, parent before children: returns the first ListView at or under v, or null when
     * there is none.
     */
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

    private static String status(String orderId) {
        com.google.gson.JsonObject root = new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject();
        for (com.google.gson.JsonElement e : root.getAsJsonArray("orders")) {
            com.google.gson.JsonObject b = e.getAsJsonObject().getAsJsonObject("order_basic");
            if (orderId.equals(b.get("order_id").getAsString())) {
                return b.get("status").getAsString() + "/" + (b.has("cancel_reason_status") ? b.get("cancel_reason_status").getAsString() : "")
                        + "/" + (b.has("cancel_reason_explain") ? b.get("cancel_reason_explain").getAsString() : "");
            }
        }
        return null;
    }

    @Test
    public void cancelWithAReason() {
        CancelOrderActivity activity = open("13733334444");
        View confirm = activity.findViewById(R.id.confirm);
        // getCurrent gives the drawable the button's state selects now, so the colour check
        // follows the enabled state.
        assertFalse(confirm.isEnabled());
        // grey while no reason is chosen, blue once one is
        assertEquals(activity.getColor(R.color.gray_cc), ((ColorDrawable) confirm.getBackground().getCurrent()).getColor());

        pickReason(activity, "店铺太忙");
        assertEquals("店铺太忙", ((TextView) activity.findViewById(R.id.reason)).getText().toString());
        assertTrue(confirm.isEnabled());
        assertEquals(activity.getColor(R.color.blue), ((ColorDrawable) confirm.getBackground().getCurrent()).getColor());

        confirm.performClick();
        // Once the activity finishes, the toast and the stored order are checked; the assertion
        // message shows the whole status string if the prefix does not match.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(status("15011003"), status("15011003").startsWith("10/2/"));
    }

    @Test
    public void otherReasonNeedsWords() {
        CancelOrderActivity activity = open("13288889999");
        View confirm = activity.findViewById(R.id.confirm);
        pickReason(activity, "其他原因");
        // Picking the "other" reason alone leaves confirm disabled and shows the must-fill mark.
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.force_fill_mark).getVisibility());

        ((EditText) activity.findViewById(R.id.reason_edit)).setText(" 餐品已售罄 ");
        assertTrue(confirm.isEnabled());
        assertEquals("25字", ((TextView) activity.findViewById(R.id.reason_count)).getText().toString());

        confirm.performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });
        assertEquals("10/99/餐品已售罄", status("15011008"));
        // the cancelled order (switched to self-delivery before) no longer offers 确认自配送
        HomeActivity home = AppFlow.home();
        // Tab 1, then its 无效订单 filter, which lists the cancelled order; its detail, opened again,
        // must no longer offer 确认自配送.
        AppFlow.tab(home, 1);
        AppFlow.clickText(home.getWindow().getDecorView(), "无效订单");
        Activity detail = AppFlow.openDetail(home, "13288889999");
        assertFalse(AppFlow.text(detail.getWindow().getDecorView()).contains("确认自配送"));
    }

    /** 拒单 on a new order's detail: 确定 grey until a reason is picked, then blue; it refuses the order. */
    @Test
    public void refuseWithAReason() {
        // This test moves by touches (AppFlow.touch, AppFlow.tap) rather than performClick,
        // reaching the order's detail by tapping the home entry with the text "#13".
        Activity detail = AppFlow.tap(AppFlow.home(), "#13");
        Activity refuse = AppFlow.touch(detail, AppFlow.find(detail, "refuse"));
        View confirm = refuse.findViewById(R.id.confirm);
        assertEquals(refuse.getColor(R.color.gray_cc), ((ColorDrawable) confirm.getBackground().getCurrent()).getColor());
        AppFlow.touch(refuse, refuse.findViewById(R.id.reason));
        AppFlow.tap(refuse, "店铺已打烊");
        assertEquals(refuse.getColor(R.color.blue), ((ColorDrawable) confirm.getBackground().getCurrent()).getColor());
        AppFlow.touch(refuse, confirm);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return Backends.dump().contains("\"cancel_reason\":\"店铺已打烊\"");
            }
        });
    }
}
