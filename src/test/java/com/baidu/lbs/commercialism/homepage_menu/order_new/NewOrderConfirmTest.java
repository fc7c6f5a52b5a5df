package com.baidu.lbs.commercialism.homepage_menu.order_new;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backends;

/** New orders on the home tab: confirming one by hand on its card takes it out of the list. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderConfirmTest {

    /**
     * Started once for the class, before the home screen is opened.
     */
    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void confirmingAnOrderTakesItOutOfTheNewList() {
        HomeActivity home = AppFlow.home();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        // Waits for a laid-out card and for both new orders in the manager; the first card is
        // taken to show orderInfos' first order, whose id is kept for the last check.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() > 0
                        && ManualConfirmManager.getInstance().getOrderInfo().orderInfos.size() == 2;
            }
        });
        String first = ManualConfirmManager.getInstance().getOrderInfo().orderInfos.get(0).order_basic.order_id;
        View card = list.getChildAt(0);
        // Clicking the card's button_do confirms the order; the wait ends when the manager holds
        // one order.
        card.findViewById(R.id.button_do).performClick();

        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ManualConfirmManager.getInstance().getOrderInfo().orderInfos.size() == 1;
            }
        });
        assertEquals("接单成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After refreshData the count must still be one, so the confirmed order has to stay gone
        // from the list as the manager holds it after that call, not only from the list right
        // after the click.
        ManualConfirmManager.getInstance().refreshData("");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ManualConfirmManager.getInstance().getOrderInfo().orderInfos.size() == 1;
            }
        });
        AppFlow.idle();
        // Counts the remaining orders whose id differs from the confirmed one; with one order
        // left, a count of 1 means that order is the other one.
        assertEquals(1, ManualConfirmManager.getInstance().getOrderInfo().orderInfos.stream()
                .filter(new Predicate<OrderInfo>() {
                    @Override
                    public boolean test(OrderInfo o) {
                        return !first.equals(o.order_basic.order_id);
                    }
                }).count());
    }
}
