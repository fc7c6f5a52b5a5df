/*
 * Exercises the dish edit-and-sort screen reached from the dish home's menu. openManage routes to
 * the dish home, waits for its seed list and taps 编辑与排序, and both tests start from there. The
 * stock test ticks one dish, saves a new stock in the stock screen and hands that screen's result
 * back to the list by hand. The drag test moves the first row down and back up with drag, and
 * after each move it reads the dishes' ranks from the back-end dump through rank.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import static com.baidu.lbs.commercialism.AppFlow.drag;
import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * 编辑与排序 from the dish home (管理菜品): a ticked dish gets the stock typed in 批量修改库存; a row
 * dragged by a long press down past the next one, then back up, keeps each new order at the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDishManageActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; stock and ranks are saved to these back ends and read
        // from their dump.
        Backends.start();
    }

    @Test
    public void tickedDishGetsTheNewStock() {
        Activity manage = openManage();
        assertEquals(NewDishManageActivity.class, manage.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The row text 库存100 shows that the seed stock has loaded.
                return texts(manage).contains("库存100");
            }
        });
        // Each bottom-bar control must be visible. The id is passed as the assertion message, so a
        // failure names the missing control.
        for (String bar : new String[]{"tv_choosed_category", "cb_select_all", "btn_delete", "btn_change_inventory", "btn_off_sale"}) {
            assertTrue(bar, seen(view(manage, bar)));
        }

        // view returns the first cb_select, so exactly one dish is ticked and the counter must
        // read 1.
        tap(manage, view(manage, "cb_select"));
        assertEquals("已勾选菜品1个", ((TextView) view(manage, "tv_select_num")).getText().toString());
        Activity stock = tap(manage, view(manage, "btn_change_inventory"));
        ((TextView) view(stock, "et_inventory")).setText("25");
        tap(stock, view(stock, "btn_save"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return stock.isFinishing();
            }
        });
        // The stock screen's result is passed to the list by hand; the wait below then expects the
        // row to show 库存25.
        shadowOf(manage).receiveResult(stock.getIntent(), shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(manage).contains("库存25");
            }
        });
        // The raw dump must hold left_num as the string "25" for at least one dish.
        assertTrue(Backends.dump().contains("\"left_num\":\"25\""));
    }

    @Test
    public void rowDraggedDownAndBackUpKeepsEachOrder() {
        Activity manage = openManage();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(manage).contains("鱼香肉丝");
            }
        });
        View first = views(manage, "tv_name").get(0);
        // Climbs from the name text up to the view that is a direct child of the RecyclerView, so
        // the whole row is dragged.
        while (!(first.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            first = (View) first.getParent();
        }
        // The drag covers 1.6 row heights, which crosses the next row; a row 100 pixels high moves
        // 160 pixels down. By the wait below, the dish moved down is 鱼香肉丝.
        drag(first, first.getHeight() * 1.6f);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return rank("鱼香肉丝") > rank("宫保鸡丁");
            }
        });
        // The same row view is dragged back by the same distance, and the two ranks at the back
        // end must flip back.
        drag(first, -first.getHeight() * 1.6f);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return rank("宫保鸡丁") > rank("鱼香肉丝");
            }
        });
    }

    /** 商品 → the menu → 编辑与排序, from the launcher. */
    private static Activity openManage() {
        Activity dishes = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(dishes).contains("宫保鸡丁");
            }
        });
        tap(dishes, view(dishes, "dish_menu_toggle"));
        // tap returns the activity the menu item started.
        return tap(dishes, "编辑与排序");
    }

    /** The dish's rank at the back end. */
    private static int rank(String name) {
        // The rank is kept as a string and parsed; the first dish with a matching name is used.
        for (com.google.gson.JsonElement d : new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("dishes")) {
            if (name.equals(d.getAsJsonObject().get("name").getAsString())) {
                return Integer.parseInt(d.getAsJsonObject().get("rank").getAsString());
            }
        }
        // An unknown name fails the wait with that name as the message, instead of giving a
        // default rank.
        throw new AssertionError(name);
    }
}
