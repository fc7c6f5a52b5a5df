/*
 * Drives the home screen through two order-notice actions, agreeing a part refund and confirming a
 * self-delivery, then checks that the acted-on order appears on the matching handled-orders
 * screen. Each test gets a fresh HomeActivity from AppFlow.home(), opens the notice view with
 * notices(), and acts on one row picked by the customer's phone number. It waits until the app
 * shows the result of the action, then ends in handledShow(). Both tests depend on the back ends
 * started once in servers() holding one pending order of each kind for these phone numbers.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund.DealedPartRefundActivity;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong.DealtZiPeiSongActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Acting on an order notice: the customer's part refund agreed, the self-delivery confirmed; each
 * then shows among the handled ones, by day, as the stand-in lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class DealtNoticeScreensTest {

    /**
     * Runs once before any test in the class, so the back ends are running before any screen asks
     * them for data.
     */
    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Clicks the second child of the home title tab, so the index 1 ties this to the tab order in
     * the layout. It then polls until the order notice view is seen and returns it for the later
     * clicks.
     */
    private static View notices(HomeActivity home) {
        ((ViewGroup) home.findViewById(R.id.title_tab)).getChildAt(1).performClick();
        View notice = home.findViewById(R.id.order_notice_view);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(notice);
            }
        });
        return notice;
    }

    /**
     * Clicks the handled-orders entry named entry on the notice view and checks that the next
     * activity has the expected class. It then polls that window's text for the customer's phone,
     * which shows that the acted-on order now lists among the handled ones.
     */
    private static void handledShow(HomeActivity home, View notice, String entry, Class<? extends Activity> screen, String customer) {
        AppFlow.clickText(notice, entry);
        Activity dealt = AppFlow.next(home);
        assertTrue(screen.isInstance(dealt));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(dealt.getWindow().getDecorView()).contains(customer);
            }
        });
    }

    @Test
    public void anAgreedPartRefundIsHandled() {
        HomeActivity home = AppFlow.home();
        View notice = notices(home);
        // The 1 in the label is the single pending part-refund order; once it is agreed, the wait
        // below expects the label to read 部分退款(0).
        AppFlow.clickText(notice, "部分退款(1)");
        AppFlow.clickRow(home, "13844445555");
        Activity refund = AppFlow.next(home);
        AppFlow.clickText(refund.getWindow().getDecorView(), "同意退款");
        // The agree click opens a confirmation dialog, and its ok button must be clicked before
        // the agreement is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(notice).contains("部分退款(0)");
            }
        });
        handledShow(home, notice, "已处理的部分退款", DealedPartRefundActivity.class, "13844445555");
    }

    @Test
    public void aConfirmedSelfDeliveryIsHandled() {
        HomeActivity home = AppFlow.home();
        View notice = notices(home);
        AppFlow.clickText(notice, "自配送(1)");
        AppFlow.clickRow(home, "13288889999");
        Activity detail = AppFlow.next(home);
        // Confirming changes the order in place on the detail screen, so the wait polls for the
        // confirmation text there rather than for a count on the notice view.
        AppFlow.clickText(detail.getWindow().getDecorView(), "确认自配送");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(detail.getWindow().getDecorView()).contains("订单已改为自配送");
            }
        });
        handledShow(home, notice, "已处理的自配送订单", DealtZiPeiSongActivity.class, "13288889999");
    }
}
