/*
 * Walks the add-commodity flow through the app's own screens, using AppFlow helpers that tap
 * views, follow started activities and wait on conditions. From the commodity manager it enters a
 * barcode, takes a camera picture and makes it the main one. It then fills in the fields, picks a
 * brand and a three-level category and saves. Results that child activities set are handed back by
 * hand with receiveResult, taken from each child's recorded result code and intent. The test ends
 * by checking the toast, that the screen finished, and the saved record in the back-end dump.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import static com.baidu.lbs.commercialism.AppFlow.follow;
import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.touch;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static com.baidu.lbs.commercialism.AppFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * A commodity added by its barcode (手动录入 on the commodity screen), on the stand-ins: picture
 * from the camera made the main one, brand and category (three levels) picked, saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommodityActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void commodityIsAddedByItsBarcode() throws Exception {
        // The route opens the commodity screen, and a category name appearing shows that its data
        // has loaded.
        Activity manage = route(home(), "commodityManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(manage).contains("酒水饮料");
            }
        });
        Activity add = tap(manage, view(manage, "common_top_right"));
        assertEquals(AddCommodityActivity.class, add.getClass());
        ((EditText) view(add, "sc_upc")).setText("6900000000001");
        // After the barcode is typed, the top-right button opens the entry screen. The wait ends
        // when its barcode field holds the same number, which shows the code was passed on.
        EnterCommodityActivity enter = (EnterCommodityActivity) tap(add, view(add, "common_top_right"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "6900000000001".equals(((EditText) view(enter, "et_upc")).getText().toString());
            }
        });

        // the picture: the grid's add cell, 拍照, answered by the camera
        GridView pictures = (GridView) view(enter, "grid_img_hall");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Before any picture is added, the grid holds one cell, the add cell.
                return pictures.getChildCount() == 1;
            }
        });
        // Touching the add cell opens a chooser, which follow reaches; its 拍照 entry starts the
        // camera for a result.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        follow(enter);
        Activity pick = tap(enter, "拍照");
        // The camera request is answered with RESULT_OK and a 200 by 200 bitmap in the "data"
        // extra, the form a camera thumbnail result takes.
        Intent capture = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Two cells means the picture was added next to the add cell, and the picture
                // takes index 0.
                return pictures.getChildCount() == 2;
            }
        });
        // the picture, opened, is made the main one
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Activity preview = follow(enter);
        assertEquals(ImgPreviewActivity.class, preview.getClass());
        tap(preview, view(preview, "master_address"));
        // The preview's result is delivered to the entry screen by hand. The preview's own
        // starting intent identifies the request.
        shadowOf(enter).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // the grid shows it square, marked 主图
        View cell = pictures.getChildAt(0);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return seen(cell.findViewById(com.baidu.lbs.commercialism.R.id.master));
            }
        });
        assertEquals("主图", ((TextView) cell.findViewById(com.baidu.lbs.commercialism.R.id.master)).getText().toString());
        View img = cell.findViewById(com.baidu.lbs.commercialism.R.id.img);
        // The thumbnail must be square, as wide as it is tall.
        assertEquals(img.getWidth(), img.getHeight());

        ((EditText) view(enter, "et_name")).setText("农夫山泉 550ml");
        ((EditText) view(enter, "et_commodity_inventory")).setText("30");
        ((EditText) view(enter, "et_commodity_sell_price")).setText("2");
        ((EditText) view(enter, "et_commodity_market_price")).setText("2");

        // The brand screen searches as the user types, so one character is enough to list the
        // match waited for below.
        Activity brand = tap(enter, view(enter, "rl_brand"));
        ((EditText) view(brand, "et_brand")).setText("可");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(brand).contains("可口可乐");
            }
        });
        // the brand's row, of a finger's height, touched
        View row = (View) withText("可口可乐").getParent();
        // The row must be at least 48 dp high in pixels, less one pixel for rounding: at density
        // 1.0 it needs 47 px, at 2.0 it needs 95 px.
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density - 1);
        touch(brand, row);
        shadowOf(enter).receiveResult(brand.getIntent(), shadowOf(brand).getResultCode(), shadowOf(brand).getResultIntent());

        // the three wheels: a top category, one under it, one under that
        tap(enter, view(enter, "rl_category"));
        // Confirms the wheels without turning them, so the path asserted is the one they show
        // first.
        tap(enter, "确定");
        assertTrue(texts(enter).contains("饮料-碳酸饮料-可乐"));

        // Resetting the toast record means the toast read below comes from this save.
        ShadowToast.reset();
        tap(enter, view(enter, "right"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("商品保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(enter.isFinishing());
        String saved = null;
        // Looks through the dump's commodities for the saved name and keeps its cat object as
        // JSON. If nothing matches, saved stays null and the check below fails on it.
        for (com.google.gson.JsonElement c : new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("commodities")) {
            if ("农夫山泉 550ml".equals(c.getAsJsonObject().get("upc_name").getAsString())) {
                saved = c.getAsJsonObject().getAsJsonObject("cat").toString();
            }
        }
        // The saved category's third level must carry the id, as serialised, that the path picked
        // above has in the back-end data.
        assertTrue(saved, saved.contains("\"cat3\":{\"cat_id\":\"102\""));
    }
}
