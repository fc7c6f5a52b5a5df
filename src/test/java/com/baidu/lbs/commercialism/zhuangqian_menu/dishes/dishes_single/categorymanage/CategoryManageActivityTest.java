/*
 * Reorders categories from the dish home's category menu and checks that the new order reaches the
 * dish home. The test waits for the seed list, opens 编辑与排序 from the category toggle and waits for
 * four place-on-top buttons. It puts the fourth on top, waits for 小吃 to head the manage list, then
 * routes to the dish home again and waits for 小吃 to be its first category title.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The single shop's category management, reached from the dish home's 管理分类. */
@RunWith(RobolectricTestRunner.class)
public class CategoryManageActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; the category order is read from and saved to these back
        // ends.
        Backends.start();
    }

    /** A category put on top in 编辑与排序 is listed first on the dish home. */
    @Test
    public void categoryPutOnTopIsListedFirst() throws Exception {
        Activity home = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        // The toggle's tap returns the category menu's screen, and 编辑与排序 is then tapped there.
        Activity manage = tap(home, view(home, "dish_category_toggle"));
        manage = tap(manage, "编辑与排序");
        assertEquals(CategoryManageActivity.class, manage.getClass());
        // The wait conditions need a variable that is never reassigned, and manage is reassigned
        // above; screen holds the same activity.
        Activity screen = manage;
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Waits for four buttons so that index 3 exists before it is tapped.
                return views(screen, "placetop_button").size() == 4;
            }
        });
        // Index 3 is the last of the four rows; the wait below expects its 小吃 to move into the
        // first name.
        tap(manage, views(manage, "placetop_button").get(3));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "小吃".equals(((TextView) views(screen, "name").get(0)).getText().toString());
            }
        });

        Activity again = route(manage, "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The list must be non-empty before get(0) is called, or the check would throw
                // instead of waiting.
                return !views(again, "rv_single_selection_title").isEmpty()
                        && "小吃".equals(((TextView) views(again, "rv_single_selection_title").get(0)).getText().toString());
            }
        });
    }
}
