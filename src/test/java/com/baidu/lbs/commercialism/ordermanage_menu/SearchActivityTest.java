package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Searching the day's orders from the order-management tab: a hit is listed, a miss says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private static Activity search(HomeActivity home, String words) {
        AppFlow.tab(home, 1);
        ((View) home.findViewById(R.id.title_item_view).getParent()).findViewById(R.id.common_top_right).performClick();
        Activity search = AppFlow.next(home);
        assertTrue(search instanceof SearchActivity);
        EditText et = search.findViewById(R.id.search_edit_text);
        et.setText(words);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void aHitIsListedAndAMissSaysSo() {
        HomeActivity home = AppFlow.home();
        Activity search = search(home, "13000000000");
        View empty = search.findViewById(R.id.search_edit_text).getRootView();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(empty).contains("没有找到相关订单");
            }
        });

        // the four show once: the list's own header (共0单, the day, the four) does not show under them
        assertTrue(AppFlow.seen(search.findViewById(R.id.search_empty_header)));
        assertFalse(AppFlow.seen(search.findViewById(R.id.search_header_sug)));

        // the suggestions over the empty list: a touch on 在线支付 lists the orders paid online
        AppFlow.touch(search, search.findViewById(R.id.search_empty_header).findViewById(R.id.search_sug_online_payment));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(empty).matches("(?s).*共[1-9]\\d*单.*");
            }
        });
        EditText et = search.findViewById(R.id.search_edit_text);
        et.setText("13733334444");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = AppFlow.clickRow(search, "13733334444");
        // the hit's card shows 王's two order labels, 准时达 then 老顾客, with room
        android.widget.TextView vip = row.findViewById(R.id.tv_vip_service);
        android.widget.TextView label = row.findViewById(R.id.tv_order_pay_status);
        assertTrue(AppFlow.text(row), AppFlow.seen(vip) && "准时达".equals(vip.getText().toString())
                && AppFlow.seen(label) && "老顾客".equals(label.getText().toString()));
    }

    @Test
    public void aKeywordAfterAChipIsNotFilteredByIt() {
        HomeActivity home = AppFlow.home();
        Activity search = search(home, "13000000000");
        View root = search.findViewById(R.id.search_edit_text).getRootView();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(root).contains("没有找到相关订单");
            }
        });
        // 预订单 lists the one order booked ahead; a search for another customer's phone then finds his
        AppFlow.touch(search, search.findViewById(R.id.search_empty_header).findViewById(R.id.search_sug_reserve));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(root).matches("(?s).*共[1-9]\\d*单.*");
            }
        });
        EditText et = search.findViewById(R.id.search_edit_text);
        et.setText("13733334444");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.clickRow(search, "13733334444");
    }
}
