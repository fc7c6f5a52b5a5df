package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.touch;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static com.baidu.lbs.commercialism.AppFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The supplier form's dish entry (添加商品 on a category's dish list), on the stand-ins: the
 * picture from the camera, served back, the sale days ticked (周日 taken off), a sale time ending before it starts
 * and an empty name refused, a sale time added, a named dish saved and listed, the form emptied for
 * the next dish; the dish opened again from its list shows its count per box, its sale days and time, and
 * saves. The shop signs in as a supplier.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterProductActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void dishWithAPictureIsSavedAndListed() throws Exception {
        Backends.set("shop.info.is_supplier", "true");
        Activity home = home();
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
        // 添加商品, the list's header, a row of a finger's height
        View add = (View) withText("添加商品").getParent();
        assertTrue(add.getHeight() >= 50 * add.getResources().getDisplayMetrics().density - 1);
        EnterProductActivity enter = (EnterProductActivity) touch(menu, add);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !enter.mSelectedCategorys.isEmpty();
            }
        });
        // the form opens as a save resets it: 同营业时间, the days and times hidden
        assertEquals(R.id.enter_product_same_office_time_radio,
                ((RadioGroup) view(enter, "enter_product_sell_available_time_rg")).getCheckedRadioButtonId());
        assertFalse(view(enter, "enter_product_sd_time_wrapper").isShown());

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
        // its address serves the picture taken (blank, so black), not a square of the stand-in's own
        assertEquals(0xff000000, javax.imageio.ImageIO.read(new java.net.URL(enter.mUrl)).getRGB(100, 100));

        // 自定义时间: the sale days, one line a day with its tick, 周日 on the screen
        tap(enter, view(enter, "enter_product_sd_time_radio"));
        tap(enter, view(enter, "enter_product_available_week_wrapper"));
        ListView days = (ListView) view(enter, "listview");
        View sunday = days.getChildAt(6);
        int[] at = new int[2];
        sunday.getLocationOnScreen(at);
        assertTrue(seen(sunday.findViewById(R.id.pop_str_select_icon)));
        assertTrue(at[1] + sunday.getHeight() <= sunday.getRootView().getHeight());
        // 周日 taken off: the dish sells six days, and keeps them when opened again
        touch(enter, sunday);
        touch(enter, view(enter, "ok"));
        assertFalse(((TextView) view(enter, "enter_product_available_week_view")).getText().toString().contains("周日"));

        // a sale time from 22:00 to 02:00 ends before it starts
        int times = enter.mEnterTimeView.getTimes().size();
        tap(enter, ((ViewGroup) enter.mEnterTimeView.getChildAt(0)).getChildAt(1));
        enter.mTimePopWindow.setFromHour(22);
        enter.mTimePopWindow.setToHour(2);
        tap(enter, view(enter, "ok"));
        assertEquals("请添加可售时间段", ShadowToast.getTextOfLatestToast());
        assertEquals(times, enter.mEnterTimeView.getTimes().size());
        // a supplier has no opening hours of a shop: the sale time is added, the wheel's 08:00 to 20:00
        View plus = ((ViewGroup) enter.mEnterTimeView.getChildAt(0)).getChildAt(1);
        plus.requestRectangleOnScreen(new android.graphics.Rect(0, 0, plus.getWidth(), plus.getHeight()), true);
        touch(enter, plus);
        touch(enter, view(enter, "ok"));
        assertEquals(times + 1, enter.mEnterTimeView.getTimes().size());
        // a second sale time, then the first one's delete: only that one goes, under 自定义时间
        touch(enter, plus);
        touch(enter, view(enter, "ok"));
        ViewGroup first = (ViewGroup) ((ViewGroup) enter.mEnterTimeView.getChildAt(1)).getChildAt(0);
        View del = first.getChildAt(first.getChildCount() - 1);
        del.requestRectangleOnScreen(new android.graphics.Rect(0, 0, del.getWidth(), del.getHeight()), true);
        touch(enter, del);
        assertEquals(times + 1, enter.mEnterTimeView.getTimes().size());
        assertEquals(R.id.enter_product_sd_time_radio,
                ((RadioGroup) view(enter, "enter_product_sell_available_time_rg")).getCheckedRadioButtonId());

        ((EditText) view(enter, "enter_product_jiage_et")).setText("16");
        ((EditText) view(enter, "enter_product_min_buy_count_et")).setText("1");
        ((EditText) view(enter, "enter_product_box_num_et")).setText("1");
        ((EditText) view(enter, "enter_product_product_num_et")).setText("30");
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
        // opened again, it holds its 30 a box and saves
        View row = null;
        for (View v : views(again, "menu_text_wrapper")) {
            row = "干煸豆角".equals(((TextView) v.findViewById(R.id.menu_name)).getText().toString()) ? v : row;
        }
        EnterProductActivity edit = (EnterProductActivity) touch(again, row);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "干煸豆角".equals(((EditText) view(edit, "enter_product_product_name_et")).getText().toString());
            }
        });
        assertEquals("30", ((EditText) view(edit, "enter_product_product_num_et")).getText().toString());
        // its own sale time, under 自定义时间
        assertTrue(seen(withText("08:00 - 20:00")));
        assertEquals("周一 周二 周三 周四 周五 周六", ((TextView) view(edit, "enter_product_available_week_view")).getText().toString());
        touch(edit, view(edit, "right"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return edit.isFinishing();
            }
        });
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }
}
