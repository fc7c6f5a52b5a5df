/*
 * Opens the seed dish 宫保鸡丁 from its row on the dish home and edits it. The description is changed
 * through its own editor and the price is typed in, then the dish is saved with btn_save_back1.
 * The back end's dump is checked afterwards: the edited fields must change, and the sale-time
 * fields the test never touches must come back as they were.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** A seed dish opened in the dish entry from its row on the dish home, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DishEnterEditTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test; every screen and savedDish work against these back
        // ends.
        Backends.start();
    }

    /** The stand-in's dish of that name, or null. */
    private static JsonObject savedDish(String name) {
        // Parses the whole dump on each call and returns the first dish in "dishes" whose string
        // "name" matches.
        for (JsonElement d : new JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("dishes")) {
            if (name.equals(d.getAsJsonObject().get("name").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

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

    /** A seed dish opened from its row: the description row's editor and a new price are saved, its sale time kept. */
    @Test
    public void seedDishIsEditedAndSaved() throws Exception {
        Activity home = dishHome();
        // Tapping a dish's row opens the entry with that dish's data, and tap returns the entry.
        DishEnterActivity enter = (DishEnterActivity) tap(home, "宫保鸡丁");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The name field is filled once the dish detail has loaded, so waiting for it
                // makes sure the form holds the dish before any edit.
                return "宫保鸡丁".equals(((EditText) view(enter, "et_dish_name")).getText().toString());
            }
        });
        // the 属性 row holds its title
        android.view.ViewGroup attrRow = (android.view.ViewGroup) ((android.view.ViewGroup) view(enter, "dish_attr_view")).getChildAt(0);
        // The attribute row must be at least as tall as its first child, the title, so the title
        // is not cut off.
        assertTrue(attrRow.getHeight() >= attrRow.getChildAt(0).getHeight());

        // Tapping the current description text opens its editor.
        tap(enter, "鸡丁鲜嫩，花生香脆");
        ((EditText) view(enter, "et_desc")).setText("现炒，微辣");
        tap(enter, view(enter, "btn_save"));
        // btn_save copies the edited text back into tv_dish_desc on the form.
        assertEquals("现炒，微辣", ((TextView) view(enter, "tv_dish_desc")).getText().toString());

        ((EditText) view(enter, "et_dish_price")).setText("30");
        // This test saves an existing dish through btn_save_back1, while the new-dish test uses
        // btn_save_back.
        tap(enter, view(enter, "btn_save_back1"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = savedDish("宫保鸡丁");
        // The back end keeps the price as a string, so "30" is compared rather than a number.
        assertEquals("30", saved.get("price").getAsString());
        assertEquals("现炒，微辣", saved.get("dish_desc").getAsString());
        // sold in the shop's hours on every day, as it was
        assertEquals("1", saved.get("same_open_time").getAsString());
        // The week array must hold seven entries, one per day.
        assertEquals(7, saved.getAsJsonArray("week").size());
    }
}
