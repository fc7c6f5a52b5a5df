/*
 * Exercises the home screen's store tab, with the back ends reset before each test. setUp opens
 * the tab and waits until the grid container holds at least one named cell. cells collects those
 * named views recursively, and open clicks one and reports the activity it started. The tests
 * check that every expected screen can be reached from the grid, that the lost-customer figure and
 * the help dialog show the right text, and that a failed first load shows the reload button.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.MerchantLevelActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.CommodityManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home.DishHomeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ShopBusinessActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopshare.ShopQRCodeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.AccountStatementActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view.RefactorUserEvaluateActivity;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.manager.StoreOperateDataManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** Store tab (home's third): today's figures and lost customers, the help dialog and the grid, whose cells open the
 * store, dish, commodity, marketing, finance and review screens. */
@RunWith(RobolectricTestRunner.class)
public class StoreOperateFragmentTest {

    private HomeActivity activity;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        // The reset runs before each test, so every test starts from the seed data; start runs
        // only once for the class.
        Backends.reset();
        activity = AppFlow.home();
        AppFlow.tab(activity, 2);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The grid fills asynchronously. A cell counts only once its name text is
                // non-empty.
                return cells(activity.findViewById(R.id.ll_store_model_container), new ArrayList<>()).size() > 0;
            }
        });
    }

    /**
     * Depth-first walk: a view with the operate_item_name id and non-empty text is collected and
     * its children are not searched. Other view groups are searched child by child, in order, and
     * the list passed in is returned.
     */
    private static List<View> cells(View v, List<View> into) {
        if (v.getId() == R.id.operate_item_name && ((TextView) v).getText().length() > 0) {
            into.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cells(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Clicks the cell the way a finger does: on the nearest clickable view around its name. */
    private static String open(View cell) {
        View v = cell;
        // Climbs from the name label to its first clickable ancestor, which receives the click.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // getNextStartedActivity takes the next intent recorded on the app context. It is null
        // when the click started nothing, which the test below reports.
        Intent next = shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void gridCellsOpenTheirScreens() {
        // Today's order count must be made of digits only.
        assertTrue(((TextView) activity.findViewById(R.id.tv_order_num_today)).getText().toString().matches("\\d+"));
        List<String> opened = new ArrayList<>();
        for (View cell : cells(activity.findViewById(R.id.ll_store_model_container), new ArrayList<>())) {
            opened.add(open(cell));
        }
        for (Class<?> screen : new Class<?>[]{ShopBusinessActivity.class, DishHomeActivity.class, CommodityManageActivity.class,
                MarketingActivity.class, ShopQRCodeActivity.class, MerchantLevelActivity.class, AccountStatementActivity.class,
                RefactorUserEvaluateActivity.class}) {
            // Each expected screen must have been opened by at least one cell; the message lists
            // everything that was opened.
            assertTrue(screen.getSimpleName() + " not in " + opened, opened.contains(screen.getName()));
        }
        assertTrue("a cell opened nothing: " + opened, !opened.contains(null));
    }

    @Test
    public void helpIconExplainsTheFigures() {
        // the seed's three customers of three days ago have not ordered again
        TextView lost = activity.findViewById(R.id.tv_last_week_lost_customer);
        assertEquals("昨日流失顾客 3 人", lost.getText().toString());
        assertTrue(AppFlow.seen(lost));
        activity.findViewById(R.id.iv_help_order_transaction).performClick();
        // Reads the dialog the help icon just showed, through Robolectric's record of the latest
        // dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String text = ((TextView) dialog.findViewById(R.id.content_text)).getText().toString();
        assertTrue(text, text.startsWith("收入"));
        assertTrue(((TextView) dialog.findViewById(R.id.title_text)).getText().toString().startsWith("流失顾客"));
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.ok)).getText().toString());
    }

    @Test
    public void aFailedFirstLoadOffersTheRetry() {
        // the store data a fresh sign-in starts from, and the network gone
        StoreOperateDataManager.getInstance().clearAll();
        // Requests now go to this local address; the existing comment above calls this the network
        // being gone.
        PlatformEnvironmentManager.getInstance().setCrmDomain("127.0.0.1:9");
        try {
            // Leaving for tab 0 and coming back makes the store tab load again, now with no data
            // to fall back on.
            AppFlow.tab(activity, 0);
            AppFlow.tab(activity, 2);
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return activity.findViewById(R.id.reload_btn) != null;
                }
            });
        } finally {
            // Backends.start runs even when the wait fails, so later tests do not inherit the
            // changed domain.
            Backends.start();
        }
    }
}
