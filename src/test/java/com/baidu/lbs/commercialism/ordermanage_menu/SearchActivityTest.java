package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Searching orders: typed words go as the keyword; a chip label turns into its filter instead. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StoreTestServer server;
    private final List<Map<String, String>> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/orderlistv1", f -> {
            asked.add(f);
            return StoreTestServer.ok("{\"order_count\":1,\"total_price\":\"25.00\",\"order_md5\":\"m" + asked.size()
                    + "\",\"order_list\":[{\"order_basic\":{\"order_id\":\"7001\",\"status\":\"9\"},"
                    + "\"order_total\":{\"shop_price\":\"25.00\"}}]}");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchByKeyword() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = activity.findViewById(R.id.search_edit_text);
        et.setText("13800000000");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StoreTestServer.waitFor(() -> asked.stream().anyMatch(f -> "13800000000".equals(f.get("keyword"))));
        assertTrue(asked.stream().anyMatch(f -> "13800000000".equals(f.get("keyword")) && "1".equals(f.get("page"))));
        StoreTestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.search_header_summary)).getText().toString()
                .contains("25.00"));
    }

    @Test
    public void chipBecomesAFilter() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.search_empty_header).findViewById(R.id.search_sug_reserve).performClick();
        StoreTestServer.waitFor(() -> asked.stream().anyMatch(f -> "1".equals(f.get("is_asap"))));
        Map<String, String> f = asked.stream().filter(x -> "1".equals(x.get("is_asap"))).findFirst().get();
        assertTrue(f.get("keyword") == null || f.get("keyword").isEmpty());
    }
}
