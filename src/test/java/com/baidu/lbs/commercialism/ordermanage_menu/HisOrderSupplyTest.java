/*
 * Checks HisOrderSupply paging. A listener stores each answer in fields, and the test requests
 * page 1 and then page 2, waiting after each call for the answer counter to advance. After page 2,
 * the list handed back must hold page 1's orders plus the new ones, with no duplicates, and report
 * that no more pages remain.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** Order history page by page from the stand-in: page 2 is merged after page 1 until the total. */
@RunWith(RobolectricTestRunner.class)
public class HisOrderSupplyTest {

    /**
     * The listener writes these fields and the test reads them between waits; answers counts
     * callbacks so each wait knows which request was answered.
     */
    private List<OrderInfo> orders;
    private int count;
    private boolean more;
    private int answers;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void pagesAreMergedUntilTheTotal() {
        AppFlow.home();
        HisOrderSupply supply = new HisOrderSupply();
        supply.addListener(new HisOrderSupply.HisOrderListener() {
            @Override
            public void onHisOrderDone(List<OrderInfo> list, int orderCount, String totalPrice, int errorId, String errorMsg, boolean canLoadMore) {
                orders = list;
                count = orderCount;
                more = canLoadMore;
                answers++;
            }
        });
        // every order of every day: more than one page of 10
        supply.getHisOrder("", "", 1, "", "", "", "", "");
        // Waiting on the counter, not on the list, separates the first answer from the second.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return answers == 1;
            }
        });
        // A full first page of 10 with a larger total means canLoadMore must be true.
        assertEquals(10, orders.size());
        assertTrue(count > 10);
        assertTrue(more);

        supply.getHisOrder("", "", 2, "", "", "", "", "");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return answers == 2;
            }
        });
        // The merged list must reach the total after page 2. For example, a total of 14 means page
        // 2 added 4 orders to page 1's 10.
        assertEquals(count, orders.size());
        Set<String> ids = new HashSet<>();
        for (OrderInfo o : orders) {
            ids.add(o.order_basic.order_id);
        }
        // Unique ids equal to the total show page 2 was appended, not page 1 repeated.
        assertEquals(count, ids.size());
        assertFalse(more);
    }
}
