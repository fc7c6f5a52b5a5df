/*
 * Runs supplier-account flows against the local back ends, which start once for the class: each
 * test sets the supplier flag, opens the home screen and routes to dish management. Screen changes
 * are awaited by polling with waitFor on shown texts or on back-end state, because list loads and
 * saves finish asynchronously. One test takes a dish off the shelf from a category's dish list.
 * Another drags category rows in sort mode and reads each saved rank from the back end's JSON
 * dump. A third refuses the category-list request and checks that the owner stays signed in.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import static com.baidu.lbs.commercialism.AppFlow.drag;
import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The supplier form's dish list of a category: 下架 takes a dish on the shelf off it. Its categories'
 * 排序: a row dragged by a long press down past the next one, then back up, keeps each new order at
 * the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class DishMenuActivityTest {

    @BeforeClass
    public static void servers() {
        // Started once for all tests in the class; the tests change it only through Backends.set
        // and Backends.reset.
        Backends.start();
    }

    @Test
    public void dishOnSaleIsTakenOffTheShelf() throws Exception {
        // Set before home() so the shop signs in as a supplier.
        Backends.set("shop.info.is_supplier", "true");
        Activity home = home();
        Activity categories = route(home, "dishManagement");
        assertEquals(DishManageActivity.class, categories.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The category list loads asynchronously, so the first row is tapped only after a
                // known category name is on screen.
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
        // The first dish starts on the shelf; the same view is polled below for the changed
        // status.
        assertEquals("已上架", ((TextView) views(menu, "menu_shelf_status").get(0)).getText().toString());

        tap(menu, views(menu, "menu_arrow").get(0));
        // a dish with stock is on sale: its sale button stops the sale
        assertEquals("停售", ((TextView) views(menu, "menu_action_status").get(0)).getText().toString());
        TextView shelf = (TextView) views(menu, "menu_action_off_shelf").get(0);
        assertEquals("下架", shelf.getText().toString());
        // Taking a dish off the shelf is a request to the back end, so the new status is awaited
        // rather than read at once.
        tap(menu, shelf);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "已下架".equals(((TextView) views(menu, "menu_shelf_status").get(0)).getText().toString());
            }
        });
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Once the dish is off the shelf, the same button offers to put it back.
        assertEquals("上架", ((TextView) views(menu, "menu_action_off_shelf").get(0)).getText().toString());
    }

    @Test
    public void categoryDraggedDownAndBackUpKeepsEachOrder() {
        Backends.set("shop.info.is_supplier", "true");
        Activity categories = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(categories).contains("主食");
            }
        });
        // 排序 switches the list into sort mode, where rows can be dragged.
        tap(categories, "排序");
        // The name's TextView is nested inside the row, so row() climbs up to the ListView's
        // child, the view the drag must move.
        View first = row(views(categories, "dish_category_name").get(0));
        // The drag moves the row down by 1.6 of its own heights; with 100 px rows that is 160 px.
        drag(first, first.getHeight() * 1.6f);
        // 完成 sends the new order, so the ranks are polled from the back end's dump rather than
        // read from the screen.
        tap(categories, "完成");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return rank("主食") > rank("热销");
            }
        });
        tap(categories, "排序");
        View moved = row(views(categories, "dish_category_name").get(2));
        // Guards the second drag by checking that the row at index 2 is the category moved before.
        assertEquals("热销", ((TextView) views(categories, "dish_category_name").get(2)).getText().toString());
        // A negative offset drags the row up by the same 1.6 heights.
        drag(moved, -moved.getHeight() * 1.6f);
        tap(categories, "完成");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return rank("热销") > rank("主食");
            }
        });
    }

    /** A category list the back end refuses (busy, not a lapsed login) leaves the owner on 商品分类, signed in. */
    @Test
    public void refusedCategoryListKeepsTheOwnerSignedIn() {
        Backends.set("shop.info.is_supplier", "true");
        // The home screen is opened before the refusal so that sign-in and the home requests
        // succeed.
        Activity home = home();
        // Only this request path is refused, so the failure is the category list's alone.
        Backends.set("server.refused", "crm/mobile/dish/getalldishcategorywithnumv1");
        try {
            Activity categories = route(home, "dishManagement");
            assertEquals(DishManageActivity.class, categories.getClass());
            assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
            assertTrue(LoginManager.getInstance().isLogin());
        } finally {
            // Reset in finally so a failed assertion leaves no refused path or supplier flag for
            // later tests.
            Backends.reset();
        }
    }

    /**
     * Walks up the parents until the parent is a ListView and returns that list's child, the whole
     * row.
     */
    private static View row(View name) {
        while (!(name.getParent() instanceof android.widget.ListView)) {
            name = (View) name.getParent();
        }
        return name;
    }

    /** The category's rank at the back end. */
    private static int rank(String name) {
        // Parses the full back-end dump as JSON and scans its "categories" array for the first
        // entry with this name; rank is stored as a string, so it is parsed to an int.
        for (com.google.gson.JsonElement c : new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("categories")) {
            if (name.equals(c.getAsJsonObject().get("name").getAsString())) {
                return Integer.parseInt(c.getAsJsonObject().get("rank").getAsString());
            }
        }
        // An unknown name fails the test at once, even inside a waitFor poll, instead of returning
        // a rank.
        throw new AssertionError(name);
    }
}
