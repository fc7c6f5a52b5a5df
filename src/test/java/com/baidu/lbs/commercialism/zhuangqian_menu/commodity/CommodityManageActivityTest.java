package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Commodities from the app's commodity route, on the stand-ins: a category's list, an edit saved,
 * the search by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityManageActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void commodityIsListedEditedAndFound() throws Exception {
        Activity manage = route(home(), "commodityManagement");
        assertEquals(CommodityManageActivity.class, manage.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(manage).contains("酒水饮料") && texts(manage).contains("全部");
            }
        });

        Activity list = tap(manage, "全部");
        assertEquals(CommodityListActivity.class, list.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(list).contains("可口可乐 330ml");
            }
        });
        tap(list, view(list, "ll_shelf"));
        Activity edit = tap(list, view(list, "tv_edit"));
        assertEquals(EnterCommodityActivity.class, edit.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "可口可乐 330ml".equals(((EditText) view(edit, "et_name")).getText().toString());
            }
        });
        ((EditText) view(edit, "et_commodity_sell_price")).setText("4");
        tap(edit, view(edit, "right"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return edit.isFinishing();
            }
        });
        assertEquals("商品保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backends.dump().contains("\"sale_price\":\"4\""));

        Activity search = tap(manage, view(manage, "txt_search_edit"));
        assertEquals(CommoditySearchActivity.class, search.getClass());
        EditText key = (EditText) view(search, "et");
        key.setText("可乐");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("可口可乐 330ml");
            }
        });
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("商品条码: 6901234567892");
            }
        });
    }
}
