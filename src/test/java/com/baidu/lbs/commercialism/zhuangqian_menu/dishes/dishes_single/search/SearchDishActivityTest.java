package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view.SearchDishItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Dish search: the search key's matches from the back end are listed, one row view per dish. */
@RunWith(RobolectricTestRunner.class)
public class SearchDishActivityTest {

    private StoreTestServer server;
    private String searchKey;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/dish/searchdishv1", f -> {
            searchKey = f.get("search_key");
            return StoreTestServer.ok("{\"menu_list\":["
                    + "{\"dish_id\":\"1\",\"name\":\"宫保鸡丁\",\"price\":\"28\",\"left_num\":\"10\"},"
                    + "{\"dish_id\":\"2\",\"name\":\"鸡米花\",\"price\":\"12\",\"left_num\":\"5\"}]}");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void texts(View v, List<String> into) {
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void matchesAreListed() {
        SearchDishActivity activity = Robolectric.buildActivity(SearchDishActivity.class).setup().get();
        EditText et = activity.searchTitleBar.findViewById(R.id.et_search);
        et.setText("鸡");
        et.onEditorAction(3);
        RecyclerView list = activity.resultRecyclerView.getPullableRecyclerView().getRecyclerView();
        StoreTestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("鸡", searchKey);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof SearchDishItemView);
        assertNotSame(list.getChildAt(0), list.getChildAt(1));
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.contains("宫保鸡丁") && shown.contains("鸡米花"));
    }
}
