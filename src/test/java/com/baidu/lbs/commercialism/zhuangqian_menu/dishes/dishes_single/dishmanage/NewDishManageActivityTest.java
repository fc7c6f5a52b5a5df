package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backends;

/** 编辑与排序 from the dish home (store tab, 菜品管理): a ticked dish gets the stock typed in 批量修改库存. */
@RunWith(RobolectricTestRunner.class)
public class NewDishManageActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void tickedDishGetsTheNewStock() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 2);
        AppFlow.clickText(home.getWindow().getDecorView(), "菜品管理");
        Activity dishes = AppFlow.next(home);
        AppFlow.waitFor(() -> AppFlow.text(dishes.getWindow().getDecorView()).contains("宫保鸡丁"));
        AppFlow.click(dishes, "dish_menu_toggle");
        AppFlow.idle();
        AppFlow.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑与排序");
        Activity manage = AppFlow.next(dishes);
        assertEquals(NewDishManageActivity.class, manage.getClass());
        AppFlow.waitFor(() -> AppFlow.text(manage.getWindow().getDecorView()).contains("库存100"));
        for (String bar : new String[]{"tv_choosed_category", "cb_select_all", "btn_delete", "btn_change_inventory", "btn_off_sale"}) {
            assertTrue(bar, AppFlow.seen(AppFlow.find(manage, bar)));
        }

        AppFlow.click(manage, "cb_select");
        assertEquals("已勾选菜品1个", AppFlow.text(AppFlow.find(manage, "tv_select_num")).replace("|", ""));
        AppFlow.click(manage, "btn_change_inventory");
        Activity stock = AppFlow.next(manage);
        AppFlow.type(stock, "et_inventory", "25");
        AppFlow.click(stock, "btn_save");
        AppFlow.waitFor(stock::isFinishing);
        shadowOf(manage).receiveResult(stock.getIntent(), shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());
        AppFlow.waitFor(() -> AppFlow.text(manage.getWindow().getDecorView()).contains("库存25"));
        assertTrue(Backends.dump().contains("\"left_num\":\"25\""));
    }
}
