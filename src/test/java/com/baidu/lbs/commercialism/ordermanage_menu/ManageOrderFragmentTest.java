package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Order management, from the home screen's tab: today's confirmed orders are listed with room to
 * be seen, those being delivered among them; no banner takes the screen when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageOrderFragmentTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void todaysConfirmedOrdersAreListed() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 1);
        AppFlow.clickRow(home, "13955556666");
        // 郑's card shows the order's label, with room
        android.view.View row = AppFlow.clickRow(home, "13288889999");
        android.widget.TextView label = row.findViewById(R.id.tv_order_pay_status);
        assertTrue(AppFlow.text(row), AppFlow.seen(label) && "新客".equals(label.getText().toString()));
        ListView list = AppFlow.list(home.getWindow().getDecorView());
        assertTrue(AppFlow.seen(list));
        assertEquals(0, home.findViewById(R.id.banner_view).getHeight());
        // the 已确认 tab holds the orders confirmed (5) and on their way (7, 8): 4 of the seed's today
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 4;
            }
        });
        // the header counts them and adds what they bring (27 + 25 + 50 + 23); the net is up
        android.widget.TextView header = home.findViewById(R.id.header_text);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "共4单，总金额125元".equals(header.getText().toString());
            }
        });
        assertFalse(AppFlow.seen(home.findViewById(R.id.order_net_status)));
    }
}
