package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.lbs.commercialism.login.LoginManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The supplier form's dish entry (添加商品 on a category's dish list), on the stand-ins: the
 * picture from the camera, a sale time ending before it starts and an empty name refused, a named
 * dish saved and listed, the form emptied for the next dish.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterProductActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void dishWithAPictureIsSavedAndListed() throws Exception {
        Activity home = home();
        LoginManager.getInstance().getShopInfo().is_supplier = true;
        Activity categories = route(home, "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(categories).contains("热销");
            }
        });
        Activity menu = tap(categories, "热销");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(menu).contains("宫保鸡丁");
            }
        });
        EnterProductActivity enter = (EnterProductActivity) tap(menu, "添加商品");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !enter.mSelectedCategorys.isEmpty();
            }
        });

        // the picture: 拍照, answered by the camera with a picture
        tap(enter, view(enter, "enter_product_img_view"));
        Activity pick = tap(enter, "拍照");
        Intent capture = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.mUrl != null && enter.mUrl.startsWith("http://127.0.0.1:");
            }
        });
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());

        // a sale time from 22:00 to 02:00 ends before it starts
        tap(enter, view(enter, "enter_product_sd_time_radio"));
        int times = enter.mEnterTimeView.getTimes().size();
        tap(enter, ((ViewGroup) enter.mEnterTimeView.getChildAt(0)).getChildAt(1));
        enter.mTimePopWindow.setFromHour(22);
        enter.mTimePopWindow.setToHour(2);
        tap(enter, view(enter, "ok"));
        assertEquals("请添加可售时间段", ShadowToast.getTextOfLatestToast());
        assertEquals(times, enter.mEnterTimeView.getTimes().size());

        ((EditText) view(enter, "enter_product_jiage_et")).setText("16");
        ((EditText) view(enter, "enter_product_min_buy_count_et")).setText("1");
        ((EditText) view(enter, "enter_product_box_num_et")).setText("1");
        ((EditText) view(enter, "enter_product_product_num_et")).setText("1");
        ((EditText) view(enter, "enter_product_product_name_et")).setText("  ");
        enter.onRightClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());

        ((EditText) view(enter, "enter_product_product_name_et")).setText("干煸豆角");
        enter.onRightClick();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "提交成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("", ((EditText) view(enter, "enter_product_product_name_et")).getText().toString());
        assertFalse(enter.isFinishing());
        assertTrue(Backends.dump().contains("干煸豆角"));
        // the category's list, opened again, holds it
        Activity again = tap(categories, views(categories, "dish_category_text_wrapper").get(0));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(again).contains("干煸豆角");
            }
        });
    }
}
