/*
 * Drives the dish entry screen for a new dish, starting from the dish home's menu, and checks
 * results both through toasts and through the JSON dump of the back ends. The helpers chain
 * dishHome into newDish, and each one waits for loaded data before handing the screen on. The test
 * fills the form and gets a specification and an attribute from their editors. Robolectric does
 * not carry those editors' results back, so the test hands them to the entry with receiveResult.
 * It then reads the saved dish back with savedDish to check its norms, attributes, picture and
 * category.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import static com.baidu.lbs.commercialism.AppFlow.follow;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditSpecificationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The single shop's dish entry, opened for a new dish from the dish home (管理菜品 - 新建菜品), on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DishEnterActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the first test of the class. Every screen opened below loads from and
        // saves to these back ends, and savedDish reads their state.
        Backends.start();
    }

    /** The stand-in's dish of that name, or null. */
    private static JsonObject savedDish(String name) {
        // Parses the whole dump on every call and walks the "dishes" array in order, so if two
        // dishes share a name the earlier one wins. Each entry needs a string "name", or
        // getAsString fails.
        for (JsonElement d : new JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonArray("dishes")) {
            if (name.equals(d.getAsJsonObject().get("name").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        // Callers below dereference the result directly, so a missing dish shows up as a
        // NullPointerException rather than as an assertion message.
        return null;
    }

    private static Activity dishHome() throws Exception {
        Activity home = route(home(), "dishManagement");
        // The list loads asynchronously. Waiting for the seed dish 宫保鸡丁 makes sure the home has
        // its data before anything is tapped on it.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(home).contains("宫保鸡丁");
            }
        });
        return home;
    }

    private static DishEnterActivity newDish() throws Exception {
        Activity home = dishHome();
        // The menu must be opened first, because 新建菜品 is found by its text. tap returns the
        // activity the touch started.
        tap(home, view(home, "dish_menu_toggle"));
        DishEnterActivity enter = (DishEnterActivity) tap(home, "新建菜品");
        // The category label is filled in after the screen opens. Waiting until it reads 热销 makes
        // sure the entry holds its category before any edits, and the final check expects that
        // category's id on the saved dish.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "热销".equals(((TextView) enter.findViewById(com.baidu.lbs.commercialism.R.id.tv_dish_category)).getText().toString());
            }
        });
        return enter;
    }

    /**
     * A new dish: the picture is picked from the standard dish pictures, a specification and an
     * attribute of two values come from their editors; a slot ending before it starts and a dish
     * without a name are refused; a named dish is saved in the category it was opened in.
     */
    @Test
    public void newDishWithAStandardPictureIsSaved() throws Exception {
        DishEnterActivity enter = newDish();
        // the 分组 picker ticks the dish's category
        tap(enter, view(enter, "tv_dish_category"));
        assertTrue(seen(view(enter, "icon")));
        // 取消 closes the picker without changing the category.
        tap(enter, "取消");
        tap(enter, view(enter, "btn_add_pic"));
        Activity gallery = tap(enter, "从菜品图库选择");
        // The chooser's option must lead to the gallery search rather than the camera.
        assertEquals(SearchDishPhotoActivity.class, gallery.getClass());
        EditText key = (EditText) view(gallery, "et_search");
        key.setText("宫保");
        // Setting the text alone does not search; the IME_ACTION_SEARCH editor action starts the
        // query.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !views(gallery, "image_view").isEmpty();
            }
        });
        View photo = views(gallery, "image_view").get(0);
        // The image view's grandparent is tapped rather than the image itself. The wait below
        // passes only once the entry's presenter holds exactly one image.
        follow(tap(gallery, (View) photo.getParent().getParent()));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.mPresenter.getImage().size() == 1;
            }
        });

        // a sale slot must start before it ends
        assertFalse(enter.mPresenter.setSpecifiedWeekTime(-1, "20:00", "08:00"));
        // Here the start 20:00 comes after the end 08:00. The call returns false and shows the
        // time-slot toast instead of adding the slot.
        assertEquals("请添加可售时间段", ShadowToast.getTextOfLatestToast());

        // a price of only a decimal point is refused with the price range, the form stays
        ((EditText) view(enter, "et_dish_name")).setText("宫保虾球");
        ((EditText) view(enter, "et_dish_price")).setText(".");
        tap(enter, view(enter, "btn_save_back"));
        // A lone "." has no numeric value, so the save is refused with the range message and the
        // screen keeps running.
        assertEquals("商品价格在0.01~100000之间", ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());
        ((EditText) view(enter, "et_dish_name")).setText("");

        ((EditText) view(enter, "et_dish_price")).setText("18");
        // a specification from its editor (the add button at the right of the title) hides the price
        Activity editor = tap(enter, ((android.view.ViewGroup) enter.mDishSpecView.getChildAt(0)).getChildAt(1));
        // The add button is child 1 of the specification view's first child; tap returns the
        // editor it started.
        assertEquals(EditSpecificationActivity.class, editor.getClass());
        ((EditText) view(editor, "specification_et")).setText("大份");
        tap(editor, view(editor, "common_top_right"));
        ShadowActivity shadow = Shadows.shadowOf(editor);
        // The editor's result code and intent are delivered to the entry by hand, and that
        // delivery is what adds the specification to the presenter.
        Shadows.shadowOf(enter).receiveResult(editor.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // The 18 typed earlier becomes the specification's price with two decimals, so "18" turns
        // into "18.00".
        assertEquals("18.00", enter.mPresenter.getSpecifications().get(0).current_price);
        // Once a specification exists, the plain price row is hidden.
        assertEquals(View.GONE, view(enter, "rl_dish_price").getVisibility());
        // an attribute with a second value added in its editor
        Activity attr = tap(enter, ((android.view.ViewGroup) enter.mDishAttrView.getChildAt(0)).getChildAt(1));
        ((EditText) view(attr, "name_text_view")).setText("辣度");
        ((EditText) view(attr, "first_item_value")).setText("微辣");
        // Adds a second value row. Its first child's first child is the new edit text, and filling
        // it with 特辣 gives the attribute two values.
        tap(attr, "添加属性值");
        ((EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) view(attr, "item_wrapper")).getChildAt(0)).getChildAt(0)).setText("特辣");
        tap(attr, view(attr, "common_top_right"));
        // This is the same manual hand-back as for the specification editor.
        Shadows.shadowOf(enter).receiveResult(attr.getIntent(), Shadows.shadowOf(attr).getResultCode(), Shadows.shadowOf(attr).getResultIntent());

        tap(enter, view(enter, "btn_save_back"));
        // The name was cleared after the price check, so this save is refused for the missing name
        // while the specification and attribute stay on the form.
        assertEquals("请输入菜品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());

        ((EditText) view(enter, "et_dish_name")).setText("宫保虾球");
        tap(enter, view(enter, "btn_save_back"));
        // Saving is asynchronous, and the entry finishes only after the save succeeds.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return enter.isFinishing();
            }
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = savedDish("宫保虾球");
        // The specification typed in the editor is stored under "norms".
        assertEquals("大份", saved.getAsJsonArray("norms").get(0).getAsJsonObject().get("name_value").getAsString());
        // Two values are expected here: 微辣 and 特辣.
        assertEquals(2, saved.getAsJsonArray("attr").get(0).getAsJsonObject().getAsJsonArray("value").size());
        // The picture chosen from the gallery is stored under a url served by the locally started
        // back end.
        assertTrue(saved.get("newurl").getAsString().startsWith("http://127.0.0.1:"));
        // The dish lands in the category the entry was opened with.
        assertEquals("c01", saved.getAsJsonArray("dish_category_ids").get(0).getAsJsonObject().get("dish_category_id").getAsString());
    }
}
