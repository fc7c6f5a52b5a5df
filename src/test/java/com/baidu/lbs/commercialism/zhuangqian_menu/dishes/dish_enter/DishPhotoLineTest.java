/*
 * Works the photo line on the dish entry. The test starts from the dish home, whose texts carry
 * the 图片不清晰 warning, and opens 鱼香肉丝. It deletes that dish's picture with the line's own
 * delete_img, takes a new picture through the 拍照 option and saves. The camera's result is answered
 * by hand with a 200×200 bitmap in the "data" extra. A fresh dish home opened afterwards must no
 * longer show the warning.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The dish entry's photo line, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DishPhotoLineTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; the warning and the dish come from these back ends.
        Backends.start();
    }

    /** The stand-in's dish of that name, or null. */

    private static Activity dishHome() throws Exception {
        Activity home = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        return home;
    }

    /** The photo line's own delete takes the low-quality picture off the dish; another, saved, ends the warnings. */
    @Test
    public void pictureIsDeletedFromTheLine() throws Exception {
        Activity home = dishHome();
        // The string form of texts is searched, so the warning counts even when it is part of a
        // longer text.
        assertTrue(texts(home).toString().contains("图片不清晰"));
        DishEnterActivity enter = (DishEnterActivity) tap(home, "鱼香肉丝");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !views(enter, "delete_img").isEmpty();
            }
        });
        tap(enter, views(enter, "delete_img").get(0));
        // The line's delete takes effect at once: with no wait, the presenter's list is empty
        // right after the tap.
        assertTrue(enter.mPresenter.getImage().isEmpty());
        assertTrue(views(enter, "image_view").isEmpty());

        tap(enter, view(enter, "btn_add_pic"));
        // tap returns the activity that 拍照 starts, and that activity starts its own activity for a
        // result.
        Activity pick = tap(enter, "拍照");
        // The next activity it started for a result is answered with RESULT_OK and a bitmap under
        // "data". The wait below sees the entry holding one image once that result has passed
        // through.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.mPresenter.getImage().size() == 1;
            }
        });
        tap(enter, view(enter, "btn_save_back1"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.isFinishing();
            }
        });
        // dishHome routes to a new dish home, so its texts reflect the saved dish and not the list
        // that was first loaded.
        assertFalse(texts(dishHome()).toString().contains("图片不清晰"));
    }
}
