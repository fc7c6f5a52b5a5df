/*
 * Covers the photo browser that opens on the dish entry when the seed dish's picture is tapped.
 * browser() routes to the dish home, opens 宫保鸡丁, taps the first picture's container and waits for
 * btn_delete, which these tests treat as the sign that the browser is showing. Both tests start
 * from that state. One deletes the picture and then finds saving refused; the other leaves with
 * back and finds the picture kept.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.seen;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.views;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The dish entry's picture in the photo browser, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DishPhotoBrowserTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; both tests load the same seed dish from these back
        // ends.
        Backends.start();
    }

    /** The seed's dish 宫保鸡丁 opened from the dish list, its picture tapped into the browser. */
    private static DishEnterActivity browser() throws Exception {
        Activity home = route(home(), "dishManagement");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Waits until the seed list has loaded before tapping the dish by its name.
                return texts(home).contains("宫保鸡丁");
            }
        });
        DishEnterActivity enter = (DishEnterActivity) tap(home, "宫保鸡丁");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The picture appears only after the dish detail loads, so there is no image_view
                // to tap until then.
                return !views(enter, "image_view").isEmpty();
            }
        });
        // The image view's grandparent is tapped, the same target the gallery pick in the new-dish
        // test uses.
        tap(enter, (View) views(enter, "image_view").get(0).getParent().getParent());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !views(enter, "btn_delete").isEmpty();
            }
        });
        return enter;
    }

    /** The dish's picture opens in the browser; deleted there, it leaves the dish, which is then refused. */
    @Test
    public void pictureIsPreviewedAndDeleted() throws Exception {
        DishEnterActivity enter = browser();
        tap(enter, view(enter, "btn_delete"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The presenter's list empties after the delete, and the photo line must then show
                // no image_view at all.
                return enter.mPresenter.getImage().isEmpty();
            }
        });
        assertTrue(views(enter, "image_view").isEmpty());

        tap(enter, view(enter, "btn_save_back1"));
        // A dish without a picture is refused on save with the upload message, and the entry stays
        // open.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());
    }

    /** Back from the browser keeps the picture and shows the form again. */
    @Test
    public void backFromTheBrowserShowsTheForm() throws Exception {
        DishEnterActivity enter = browser();
        // Back closes the browser without finishing the entry.
        enter.onBackPressed();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return views(enter, "btn_delete").isEmpty();
            }
        });
        // The wait above ends when btn_delete is gone; after that the name field of the form must
        // be visible again.
        assertTrue(seen(view(enter, "et_dish_name")));
        // Exactly one picture remains, the one the dish had before.
        assertEquals(1, enter.mPresenter.getImage().size());
    }
}
