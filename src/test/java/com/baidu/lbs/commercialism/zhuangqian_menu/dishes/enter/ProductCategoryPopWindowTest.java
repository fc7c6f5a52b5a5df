/*
 * Fills a ProductCategoryPopWindow with six categories under a cap of five and clicks list items
 * directly on its ListView. The assertions then read the window's selected list and each
 * category's own isSelected flag.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.net.type.DishCategoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Choosing a dish's categories: taps toggle a category, and at the cap of five a further category is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProductCategoryPopWindowTest {

    @Test
    public void tapsToggleUpToTheCap() {
        List<DishCategoryInfo> categories = new ArrayList<>();
        // Six categories with ids "0" to "5", one more than the cap set below.
        for (int i = 0; i < 6; i++) {
            DishCategoryInfo info = new DishCategoryInfo();
            info.dish_category_id = String.valueOf(i);
            info.name = "分类" + i;
            categories.add(info);
        }
        ProductCategoryPopWindow window = new ProductCategoryPopWindow(RuntimeEnvironment.getApplication(),
                new View(RuntimeEnvironment.getApplication()));
        // The cap is set before the items, so it already applies to the clicks that follow.
        window.setMaxCount(5);
        window.setCategoryInfos(categories);
        ListView list = window.getListView();
        for (int i = 0; i < 6; i++) {
            // A click with a null view and the position as id; the window reacts to the position
            // alone.
            list.performItemClick(null, i, i);
        }
        assertEquals(5, window.getSelectedCategoryInfos().size());
        // The sixth click, on index 5, is refused because five are already selected.
        assertFalse(categories.get(5).isSelected);

        // Clicking a selected category deselects it and frees one place under the cap.
        list.performItemClick(null, 0, 0);
        assertFalse(categories.get(0).isSelected);
        list.performItemClick(null, 5, 5);
        // With a place free, index 5 is now accepted.
        assertTrue(categories.get(5).isSelected);
        // The selected list now starts at id "1", the category after the one removed.
        assertEquals("1", window.getSelectedCategoryInfos().get(0).dish_category_id);
    }
}
