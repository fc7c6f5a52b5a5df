package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The supplier form's dish list of a category: 下架 takes a dish on the shelf off it. */
@RunWith(RobolectricTestRunner.class)
public class DishMenuActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void dishOnSaleIsTakenOffTheShelf() throws Exception {
        Backends.set("shop.info.is_supplier", "true");
        Activity home = home();
        Activity categories = route(home, "dishManagement");
        assertEquals(DishManageActivity.class, categories.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(categories).contains("热销");
            }
        });
        Activity menu = tap(categories, views(categories, "dish_category_text_wrapper").get(0));
        assertEquals(DishMenuActivity.class, menu.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(menu).contains("宫保鸡丁");
            }
        });
        assertEquals("已上架", ((TextView) views(menu, "menu_shelf_status").get(0)).getText().toString());

        tap(menu, views(menu, "menu_arrow").get(0));
        // a dish with stock is on sale: its sale button stops the sale
        assertEquals("停售", ((TextView) views(menu, "menu_action_status").get(0)).getText().toString());
        TextView shelf = (TextView) views(menu, "menu_action_off_shelf").get(0);
        assertEquals("下架", shelf.getText().toString());
        tap(menu, shelf);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "已下架".equals(((TextView) views(menu, "menu_shelf_status").get(0)).getText().toString());
            }
        });
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上架", ((TextView) views(menu, "menu_action_off_shelf").get(0)).getText().toString());
    }
}
