package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.manager.ShopInfoDetailManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The single shop's dish entry: a dish with picture, name and price reaches the back end; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class DishEnterActivityTest {

    private StoreTestServer server;
    private String savedDish;
    private String updatedDish;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/getshopinfov1", f -> StoreTestServer.ok(
                "{\"shopMd5\":\"dish1\",\"shopTrade\":{\"takeoutBoxPrice\":{\"isglobal\":\"0\",\"value\":\"1\"},"
                        + "\"dishPrivileges\":{\"is_forbidden_set_dish_price\":0}}}"));
        server.on("/crm/mobile/dish/getalldishcategorywithnumv1", f -> StoreTestServer.ok(
                "{\"category_list\":[{\"dish_category_id\":\"10\",\"name\":\"热菜\",\"menu_count\":\"0\"}]}"));
        server.on("/crm", f -> "{\"errno\":0,\"errmsg\":\"上传成功\",\"url\":\"http://127.0.0.1/d.jpg\",\"newurl\":\"http://127.0.0.1/d_new.jpg\"}");
        server.on("/crm/mobile/dish/addsingledishpostv1", f -> {
            savedDish = f.get("post_data");
            return StoreTestServer.ok("null");
        });
        server.on("/crm/mobile/dish/getsingledishv1", f -> StoreTestServer.ok("{\"dish_id\":\"" + f.get("dish_id")
                + "\",\"name\":\"鱼香肉丝\",\"price\":\"22\",\"left_num\":\"50\",\"min_order_number\":\"1\","
                + "\"newurl\":\"http://127.0.0.1/y.jpg\",\"url\":\"http://127.0.0.1/y0.jpg\",\"same_open_time\":\"1\","
                + "\"dish_category_ids\":[{\"dish_category_id\":\"10\",\"name\":\"热菜\"}]}"));
        server.on("/crm/mobile/dish/updatesingledishpostv1", f -> {
            updatedDish = f.get("post_data");
            return StoreTestServer.ok("null");
        });
        ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
        // the manager is a singleton: wait for this test's answer, not one an earlier test left
        StoreTestServer.waitFor(() -> ShopInfoDetailManager.getInstance().getShopInfoDetail() != null
                && "dish1".equals(ShopInfoDetailManager.getInstance().getShopInfoDetail().shopMd5));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the dish home opens it for a new dish in category 10, with a picture taken. */
    private DishEnterActivity open() throws Exception {
        DishEnterActivity.startDishEnterActivityWithOutDishId(RuntimeEnvironment.getApplication(), "10");
        DishEnterActivity activity = Robolectric.buildActivity(DishEnterActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get();
        TextView category = activity.findViewById(R.id.tv_dish_category);
        StoreTestServer.waitFor(() -> "热菜".equals(category.getText().toString()));
        File picture = File.createTempFile("dish", ".jpg");
        activity.mImagePickCallback.onImageCaptured(picture.getPath());
        StoreTestServer.waitFor(() -> activity.mPresenter.getImage().size() == 1);
        return activity;
    }

    @Test
    public void dishWithNameAndPriceIsSaved() throws Exception {
        DishEnterActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dish_name)).setText("宫保鸡丁");
        ((EditText) activity.findViewById(R.id.et_dish_price)).setText("28");
        activity.findViewById(R.id.btn_save_back).performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        JSONObject dish = new JSONObject(savedDish);
        assertEquals("宫保鸡丁", dish.getString("name"));
        assertEquals("28", dish.getString("price"));
        assertEquals("http://127.0.0.1/d_new.jpg", dish.getString("newurl"));
        assertEquals("10", dish.getJSONArray("dish_category_ids").getJSONObject(0).getString("dish_category_id"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        DishEnterActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dish_price)).setText("28");
        activity.findViewById(R.id.btn_save_back).performClick();
        assertEquals("请输入菜品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("addsingledish")));
    }

    @Test
    public void slotThatEndsBeforeItStartsIsRefused() throws Exception {
        DishEnterActivity activity = open();
        assertFalse(activity.mPresenter.setSpecifiedWeekTime(-1, "20:00", "08:00"));
        assertEquals("开始时间需早于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mPresenter.setSpecifiedWeekTime(-1, "08:00", "20:00"));
        assertEquals("08:00", activity.mEnterTimeView.get(0).start_time);
    }

    @Test
    public void loadedDishIsUpdatedNotAdded() throws Exception {
        DishEnterActivity.startDishEnterActivityWithDishId(RuntimeEnvironment.getApplication(), "10", "77");
        DishEnterActivity activity = Robolectric.buildActivity(DishEnterActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get();
        EditText name = activity.findViewById(R.id.et_dish_name);
        StoreTestServer.waitFor(() -> "鱼香肉丝".equals(name.getText().toString()));
        name.setText("鱼香茄子");
        activity.findViewById(R.id.btn_save_back1).performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        JSONObject dish = new JSONObject(updatedDish);
        assertEquals("77", dish.getString("dish_id"));
        assertEquals("鱼香茄子", dish.getString("name"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("addsingledish")));
    }

    @Test
    public void specificationFromTheEditorIsListedAndHidesThePrice() throws Exception {
        DishEnterActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dish_price)).setText("28");
        // the add button at the right of the specification title
        ((android.view.ViewGroup) activity.mDishSpecView.getChildAt(0)).getChildAt(1).performClick();
        android.content.Intent editor = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditSpecificationActivity.class.getName(),
                editor.getComponent().getClassName());
        // the editor starts on the template made from the dish's price
        com.baidu.lbs.net.type.Specification template =
                (com.baidu.lbs.net.type.Specification) editor.getSerializableExtra("key_spec");
        assertEquals("28", template.current_price);

        com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditSpecificationActivity screen =
                Robolectric.buildActivity(com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditSpecificationActivity.class, editor)
                        .setup().get();
        ((EditText) screen.findViewById(R.id.specification_et)).setText("大份");
        screen.findViewById(R.id.common_top_right).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(editor, shadow.getResultCode(), shadow.getResultIntent());

        assertEquals("大份", activity.mPresenter.getSpecifications().get(0).name_value);
        assertEquals("28.00", activity.mPresenter.getSpecifications().get(0).current_price);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.rl_dish_price).getVisibility());
    }
}
