/*
 * Drives the running app through AppFlow against back ends started once for the class, and checks
 * automatic confirmation from two sides. One test registers a failure listener on
 * AutoConfirmTaskManager, starts a confirm, waits for the first failure message, then checks the
 * fail statistic and waits for the order to show up in the manual-confirm list. The other confirms
 * an order through NetInterface, turns auto receive on, refreshes the manual list, and then reads
 * the home screen's counter text and the dialog its close button opens.
 */
package com.baidu.lbs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backends;

/**
 * Automatic confirm: with no printer connected it confirms none of the new orders; with it on,
 * the home tab counts today's automatically confirmed orders and what they bring, and its 关闭 asks
 * before turning it off.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoConfirmManagerTest {

    /**
     * Thread-safe list, so the polling in waitFor can read whatever the listener callback adds,
     * whichever thread delivers it.
     */
    private final List<String> failures = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void servers() {
        // Started once before both tests, so both run against the same servers.
        Backends.start();
    }

    @Test
    public void withoutAPrinterTheOrderIsLeftForTheShop() {
        AppFlow.home();
        AutoConfirmTaskManager.getInstance().addListener(new AutoConfirmTaskManager.AutoConfirmTaskListener() {
            @Override
            public void onExecFail(String msg) {
                failures.add(msg);
            }
        });
        AutoConfirmManager.getInstance().startConfirm("test");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !failures.isEmpty();
            }
        });
        // The fail count is checked as at least 1 rather than exactly 1, so failures counted
        // earlier in the same process do not break the test.
        assertEquals("2", failures.get(0));
        assertTrue(OrderStatisticManager.getInstance().getAutoConfirmFailCount() >= 1);
        ManualConfirmManager.getInstance().refreshData("");
        // The wait ends only when order 15011001 is among the refreshed manual orderInfos, which
        // shows the order was left for the shop to confirm by hand.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ManualConfirmManager.getInstance().getOrderInfo().orderInfos.stream()
                        .anyMatch(new Predicate<OrderInfo>() {
                            @Override
                            public boolean test(OrderInfo o) {
                                return "15011001".equals(o.order_basic.order_id);
                            }
                        });
            }
        });
    }

    @Test
    public void theCounterShowsTodaysAutomaticConfirms() {
        HomeActivity home = AppFlow.home();
        // A one-element array lets the anonymous callback set a flag that the outer method reads,
        // because a local boolean cannot be assigned from inside the inner class.
        boolean[] done = new boolean[1];
        // the call an automatic confirm makes (AutoConfirmTask, with a printer)
        NetInterface.confirmOrder("15011002", true, new NetCallback<Void>() {
            @Override
            public void onRequestSuccess(int status, String msg, Void data) {
                done[0] = true;
            }
        });
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return done[0];
            }
        });
        AutoReceiveStatusManager.getInstance().setAutoReceive(true, false);
        ManualConfirmManager.getInstance().refreshData("");
        TextView bills = home.findViewById(R.id.order_auto_confirm_bills);
        // The wait keys on the order count alone, and the whole sentence with the 30 amount is
        // compared afterwards, so a wrong amount fails the assertion instead of timing out the
        // wait.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return bills.getText().toString().contains("1 单");
            }
        });
        assertEquals("今日已自动接单 1 单，共 30 元", bills.getText().toString());
        // 关闭, tapped where it shows, asks before turning automatic confirms off
        AppFlow.touch(home, home.findViewById(R.id.tv_close_auto_confirm));
        // AppFlow.shown gives the dialog opened by the tap; its content repeats the same figures,
        // 1 order and 30.
        TextView asked = AppFlow.shown(home).findViewById(R.id.content);
        assertEquals("将关闭自动接单，回到手动接单模式\n今日共接1单，流水30元", asked.getText().toString());
    }
}
