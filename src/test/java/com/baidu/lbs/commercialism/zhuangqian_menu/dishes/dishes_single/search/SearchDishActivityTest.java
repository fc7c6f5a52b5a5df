/*
 * Drives dish search from the dish home's toolbar. Typing 肉丝 brings up a suggestion, touching the
 * suggestion row runs the search, and the hit is checked for its content and layout. at turns a
 * view's screen position into an array of x and y, so views under different parents can be
 * compared.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.touch;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Dish search from the dish home's search bar: a suggestion touched lists the seed dishes matching it, each beside its picture. */
@RunWith(RobolectricTestRunner.class)
public class SearchDishActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; suggestions and hits come from these back ends.
        Backends.start();
    }

    @Test
    public void matchesAreListed() throws Exception {
        Activity home = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        // Tapping the toolbar opens the search screen, and tap returns it.
        Activity search = tap(home, view(home, "dish_home_toolbar"));
        assertEquals(SearchDishActivity.class, search.getClass());
        EditText key = (EditText) view(search, "et_search");
        // Typing alone only brings up suggestions; the search runs once the row is touched.
        key.setText("肉丝");
        // the suggestion first, a row of a finger's height; touched, it searches
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("鱼香肉丝");
            }
        });
        View row = (View) view(search, "hightlight_textview_id").getParent();
        // The row must be at least 48 dp high in pixels. At density 2.0 that is 48 × 2 − 1 = 95
        // pixels, where the − 1 absorbs rounding.
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density - 1);
        touch(search, row);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // 月售210 appears only in the hit row, so it marks the search result rather than the
                // suggestion.
                return texts(search).contains("月售210");
            }
        });
        // Only dishes that match are listed.
        assertFalse(texts(search).contains("宫保鸡丁"));
        // The hit row carries its category and its 停售 and 删除 actions.
        assertTrue(texts(search).containsAll(java.util.Arrays.asList("热销", "停售", "删除")));
        // the hit's name beside its picture, its price under its name
        View icon = view(search, "search_dish_icon");
        View name = view(search, "coupon_title_2");
        View price = view(search, "coupon_price_2");
        // The name must be visible and start at or to the right of the icon's right edge.
        assertTrue(seen(name) && at(name)[0] >= at(icon)[0] + icon.getWidth());
        // The price must be visible and start at or below the name's bottom edge.
        assertTrue(seen(price) && at(price)[1] >= at(name)[1] + name.getHeight());
    }

    private static int[] at(View v) {
        int[] at = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        v.getLocationOnScreen(at);
        return at;
    }
}
