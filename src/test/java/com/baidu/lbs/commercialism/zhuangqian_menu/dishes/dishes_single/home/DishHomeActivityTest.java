/*
 * Checks the dish home's category column, listing by category, taking a dish off sale, and the
 * empty-category view. dishHome routes from the launcher, asserts that the screen is
 * DishHomeActivity and waits for the seed list. The test taps categories by their text, confirms
 * the off-sale dialog through its ok view, and measures the empty-state message against its icon.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static com.baidu.lbs.commercialism.AppFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The single shop's dish home, reached from the launcher by the app's dish route. */
@RunWith(RobolectricTestRunner.class)
public class DishHomeActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; categories and dishes load from these back ends.
        Backends.start();
    }

    private static Activity dishHome() throws Exception {
        Activity home = route(home(), "dishManagement");
        assertEquals(DishHomeActivity.class, home.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        return home;
    }

    /** Categories in the shop's order; a tap lists that category; 停售 takes a dish off sale; an empty category says so. */
    @Test
    public void dishesAreListedByCategoryAndTakenOffSale() throws Exception {
        Activity home = dishHome();
        // Category titles appear in the shop's order, with 热销 first and 主食 second.
        List<android.view.View> categories = views(home, "rv_single_selection_title");
        assertEquals("热销", ((TextView) categories.get(0)).getText().toString());
        assertEquals("主食", ((TextView) categories.get(1)).getText().toString());

        tap(home, "主食");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Both conditions must hold, so a list that still shows the hot dishes cannot
                // pass.
                return texts(home).contains("米饭") && !texts(home).contains("宫保鸡丁");
            }
        });

        tap(home, "热销");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        // On the first dish, the sale button reads 停售 while the dish is on sale.
        TextView onSale = (TextView) views(home, "single_menu_onSale").get(0);
        assertEquals("停售", onSale.getText().toString());
        // its orange word on a white box (it lay on the green of 开售's box, hard to read)
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.GradientDrawable) onSale.getBackground()).getColor().getDefaultColor());
        tap(home, onSale);
        // the confirmation's OK
        ShadowDialog.getLatestDialog().findViewById(com.baidu.lbs.commercialism.R.id.ok).performClick();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The same first button turns to 开售 once the dish is off sale.
                return "开售".equals(((TextView) views(home, "single_menu_onSale").get(0)).getText().toString());
            }
        });

        // an empty category: its icon, and the message centred below it
        tap(home, "小吃");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("此分类下暂无菜品，请新建");
            }
        });
        TextView message = withText("此分类下暂无菜品，请新建");
        // The icon is looked up inside the message's parent, so both belong to the same empty
        // view.
        android.view.View icon = ((android.view.View) message.getParent()).findViewById(com.baidu.lbs.commercialism.R.id.iv);
        // The message's top may not lie above the icon's bottom.
        assertTrue(message.getTop() >= icon.getBottom());
        // The centres must match within 1 pixel. For example, an icon at 100 with width 60 has its
        // centre at 130, and a message at 40 with width 180 also centres at 130; integer halving
        // explains the 1-pixel tolerance.
        assertEquals(icon.getLeft() + icon.getWidth() / 2, message.getLeft() + message.getWidth() / 2, 1);
    }
}
