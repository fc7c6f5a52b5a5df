package com.baidu.lbs.commercialism.zhuangqian_menu;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Store-operations tab: today's figures and the module grid come from the back end; a remind text marks a module as new. */
@RunWith(RobolectricTestRunner.class)
public class StoreOperateFragmentTest {

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/getmenulistv1", f -> StoreTestServer.ok("{\"menuMd5\":\"m1\","
                + "\"orderTransaction\":{\"today\":{\"orderNum\":\"12\",\"income\":\"1234.56\",\"cost\":\"20\"}},"
                + "\"myMenuList\":[{\"category\":\"店铺管理\",\"menu_list\":["
                + "{\"menu_id\":\"1\",\"name\":\"门店信息\",\"skip_url\":\"shopkeeper://native?pageName=shopInfo\"},"
                + "{\"menu_id\":\"2\",\"name\":\"商品管理\",\"icon_remind\":\"新\",\"skip_url\":\"shopkeeper://native?pageName=dishManagement\"}]}]}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void texts(View v, List<String> into) {
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void figuresAndModulesAreShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreOperateFragment fragment = new StoreOperateFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView orders = activity.findViewById(R.id.tv_order_num_today);
        StoreTestServer.waitFor(() -> "12".equals(orders.getText().toString()));
        assertEquals("1234", ((TextView) activity.findViewById(R.id.tv_income_today_pre)).getText().toString());
        assertEquals(".56", ((TextView) activity.findViewById(R.id.tv_income_today_suf)).getText().toString());

        List<String> shown = new ArrayList<>();
        texts((LinearLayout) activity.findViewById(R.id.ll_store_model_container), shown);
        assertEquals(true, shown.contains("店铺管理"));
        assertEquals(true, shown.contains("门店信息"));
        assertEquals(true, shown.contains("新"));
    }
}
