package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.net.type.MarketingFilter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The created-list filter: after loading, "全部" type, "进行中" status and all cities are the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class MarketingFilterTest {

    private static final String JSON = "{\"type\":[{\"menu_id\":\"0\",\"name\":\"全部\"},{\"menu_id\":\"3\",\"name\":\"满减\"}],"
            + "\"activity_state\":[{\"state_id\":\"0\",\"name\":\"待生效\"},{\"state_id\":\"1\",\"name\":\"进行中\"},"
            + "{\"state_id\":\"2\",\"name\":\"已结束\"}],"
            + "\"city_shop_list\":[{\"city_id\":\"-1\",\"city_name\":\"全部城市\"},{\"city_id\":\"131\",\"city_name\":\"北京\","
            + "\"shop_list\":[{\"shop_id\":\"-1\"},{\"shop_id\":\"100\"}]}]}";

    @Test
    public void parsedFilterSelectsTheDefaults() {
        MarketingFilter filter = new Gson().fromJson(JSON, MarketingFilter.class);
        filter.type.get(1).isSelected = true;
        filter.initIsSelected();
        assertTrue(filter.type.get(0).isSelected);
        assertFalse(filter.type.get(1).isSelected);
        assertFalse(filter.activity_state.get(0).isSelected);
        assertTrue(filter.activity_state.get(1).isSelected);
        assertFalse(filter.activity_state.get(2).isSelected);
        assertTrue(filter.city_shop_list.get(0).isSelected);
        assertFalse(filter.city_shop_list.get(1).isSelected);
        assertTrue(filter.city_shop_list.get(1).shop_list.get(0).isShopAll());
    }

    @Test
    public void nullListsAndEntriesAreSkipped() {
        MarketingFilter filter = new Gson().fromJson("{\"type\":[null,{\"menu_id\":\"00\"}]}", MarketingFilter.class);
        filter.initIsSelected();
        assertFalse(filter.type.get(1).isSelected);
    }
}
