package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Entering a dish: a dish with a name and price reaches the back end; an empty name is refused by the form. */
@RunWith(RobolectricTestRunner.class)
public class EnterProductActivityTest {

    private StoreTestServer server;
    private String savedDish;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/dish/getalldishcategorywithnumv1", f -> StoreTestServer.ok(
                "{\"category_list\":[{\"dish_category_id\":\"10\",\"name\":\"热菜\",\"menu_count\":\"0\"}]}"));
        server.on("/crm/mobile/dish/addsingledishpostv1", f -> {
            savedDish = f.get("post_data");
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EnterProductActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterProductActivity.class);
        intent.putExtra("key_category_id", "10");
        EnterProductActivity activity = Robolectric.buildActivity(EnterProductActivity.class, intent).setup().get();
        StoreTestServer.waitFor(() -> !activity.mSelectedCategorys.isEmpty());
        return activity;
    }

    private void fill(EnterProductActivity activity, String name, String price) {
        ((EditText) activity.findViewById(R.id.enter_product_product_name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.enter_product_jiage_et)).setText(price);
        ((EditText) activity.findViewById(R.id.enter_product_min_buy_count_et)).setText("1");
        ((EditText) activity.findViewById(R.id.enter_product_box_num_et)).setText("1");
        ((EditText) activity.findViewById(R.id.enter_product_product_num_et)).setText("1");
        // the picture as the upload answers it
        activity.mImagePickCallback.onUploadSuccess("http://127.0.0.1/dish.jpg", "http://127.0.0.1/dish_new.jpg", "");
    }

    @Test
    public void dishWithNameAndPriceIsSaved() throws Exception {
        EnterProductActivity activity = open();
        fill(activity, "宫保鸡丁", "28");
        activity.onRightClick();
        StoreTestServer.waitFor(activity::isFinishing);
        JSONObject dish = new JSONObject(savedDish);
        assertEquals("宫保鸡丁", dish.getString("name"));
        assertEquals("28.00", dish.getString("price"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefused() {
        EnterProductActivity activity = open();
        fill(activity, "  ", "28");
        activity.onRightClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("addsingledish")));
    }
}
