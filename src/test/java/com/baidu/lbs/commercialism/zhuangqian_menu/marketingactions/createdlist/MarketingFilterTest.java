/*
 * Tests the created-list filter two ways. Two tests parse JSON into MarketingFilter with Gson,
 * call initIsSelected and check which entries end up selected, including when a list holds null.
 * Two tests route to the created list inside the app. One opens it for status 0 and waits for the
 * empty text. The other marks the shop as a supplier, opens each filter bar's popup in turn to
 * check its position, row sizes and colours, then picks 进店领券 and waits for a single matching card
 * with no popup left.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.lbs.net.type.MarketingFilter;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The created-list filter: after loading, "全部" type, "进行中" status and all cities are the selected ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class MarketingFilterTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Three type and status choices and two cities; 北京's first shop has id -1.
     */
    private static final String JSON = "{\"type\":[{\"menu_id\":\"0\",\"name\":\"全部\"},{\"menu_id\":\"3\",\"name\":\"满减\"}],"
            + "\"activity_state\":[{\"state_id\":\"0\",\"name\":\"待生效\"},{\"state_id\":\"1\",\"name\":\"进行中\"},"
            + "{\"state_id\":\"2\",\"name\":\"已结束\"}],"
            + "\"city_shop_list\":[{\"city_id\":\"-1\",\"city_name\":\"全部城市\"},{\"city_id\":\"131\",\"city_name\":\"北京\","
            + "\"shop_list\":[{\"shop_id\":\"-1\"},{\"shop_id\":\"100\"}]}]}";

    @Test
    public void parsedFilterSelectsTheDefaults() {
        MarketingFilter filter = new Gson().fromJson(JSON, MarketingFilter.class);
        // 满减 is selected first, so the test shows initIsSelected clears an earlier choice and does
        // not only set the defaults.
        filter.type.get(1).isSelected = true;
        filter.initIsSelected();
        assertTrue(filter.type.get(0).isSelected);
        assertFalse(filter.type.get(1).isSelected);
        assertFalse(filter.activity_state.get(0).isSelected);
        assertTrue(filter.activity_state.get(1).isSelected);
        assertFalse(filter.activity_state.get(2).isSelected);
        assertTrue(filter.city_shop_list.get(0).isSelected);
        assertFalse(filter.city_shop_list.get(1).isSelected);
        // The shop with id -1 counts as all shops.
        assertTrue(filter.city_shop_list.get(1).shop_list.get(0).isShopAll());
    }

    @Test
    public void nullListsAndEntriesAreSkipped() {
        // The first type entry is JSON null and must not make initIsSelected throw; menu_id "00"
        // must not be taken as the "0" default.
        MarketingFilter filter = new Gson().fromJson("{\"type\":[null,{\"menu_id\":\"00\"}]}", MarketingFilter.class);
        filter.initIsSelected();
        assertFalse(filter.type.get(1).isSelected);
    }

    /** A link to the created list's 待生效 actions lists none of the running ones (the seed has none waiting). */
    @Test
    public void aLinkToTheWaitingActionsListsNoRunningOne() {
        // key_marketing_status=0 is added to the route so the list opens on the 待生效 status.
        Activity marketing = AppFlow.route(AppFlow.home(), "marketingCreatedList&key_marketing_status=0");
        final View created = AppFlow.view(marketing, "marketing_created_list_view");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(created).contains("暂无活动");
            }
        });
        // every answer the link's loads get has come by now
        for (int i = 0; i < 10; i++) {
            // Ten idle rounds let any later answer replace the empty list before the final read.
            AppFlow.idle();
        }
        String shown = AppFlow.text(created);
        // The shown text is the failure message.
        assertTrue(shown, shown.contains("暂无活动") && !shown.contains("进店领券"));
    }

    /** A supplier's created list: each filter drops its choices under the bar; 进店领券 lists its running coupon only. */
    @Test
    public void aSuppliersFiltersDropUnderTheBarAndPickTheirCards() {
        // The supplier flag is set before routing, so the list screen is built for a supplier.
        Backends.set("shop.info.is_supplier", "true");
        Activity marketing = AppFlow.route(AppFlow.home(), "marketingCreatedList");
        for (String bar : new String[] {"filter_shop_container", "filter_status_container", "filter_type_container_2"}) {
            View anchor = AppFlow.view(marketing, bar);
            AppFlow.touch(marketing, anchor);
            View pop = AppFlow.shown();
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            // The popup's window y must be greater than the anchor's top, so the popup opens below
            // the bar and not over it.
            assertTrue(bar, ((WindowManager.LayoutParams) pop.getLayoutParams()).y > at[1]);
            // Each bar has its own text to look for: 全部城市 for shops, 已结束 for status, 满减活动 for
            // type.
            assertTrue(bar, AppFlow.seen(AppFlow.withText(bar.startsWith("filter_shop") ? "全部城市" : bar.startsWith("filter_status") ? "已结束" : "满减活动")));
            if (!bar.startsWith("filter_shop")) {
                // a status or type choice is a row of a finger's height
                assertTrue(bar, pop.findViewById(com.baidu.lbs.commercialism.R.id.name_2).getHeight() >= 44 * pop.getResources().getDisplayMetrics().density);
            }
            if (bar.startsWith("filter_shop")) {
                // an unchosen city's row is light (its grey-blue text reads on it) and not the chosen row's white
                ViewGroup cities = (ViewGroup) pop.findViewById(com.baidu.lbs.commercialism.R.id.city_list);
                // Row 0 is the chosen city, row 1 an unchosen one; both backgrounds must be
                // ColorDrawables, or the cast throws.
                int chosen = ((ColorDrawable) cities.getChildAt(0).getBackground()).getColor();
                int other = ((ColorDrawable) cities.getChildAt(1).getBackground()).getColor();
                // Color.luminance is on a 0 to 1 scale, so above 0.7 means a light shade.
                assertTrue(other != chosen && Color.luminance(other) > 0.7f);
                // 北京's shops are rows of a finger's height, parted by a divider
                AppFlow.touch(marketing, AppFlow.withText("北京"));
                View all = AppFlow.withText("全部门店");
                assertTrue(AppFlow.seen(all) && all.getHeight() >= 44 * pop.getResources().getDisplayMetrics().density);
                assertTrue(((View) all.getParent()).findViewById(com.baidu.lbs.commercialism.R.id.marketing_filter_divider).getHeight() > 0);
            }
            if (!bar.startsWith("filter_type")) {
                // The shop and status popups are closed by touching their background; the type
                // popup stays open, and the 进店领券 touch below is made on it.
                AppFlow.touch(marketing, pop.findViewById(com.baidu.lbs.commercialism.R.id.click_bg_2));
            }
        }
        AppFlow.touch(marketing, AppFlow.withText("进店领券"));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                android.widget.ListView list = AppFlow.list(AppFlow.view(marketing, "marketing_created_list_view"));
                int cards = 0;
                for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    if (item instanceof MarketingCreatedList.MarketingCreated) {
                        // Any other card adds 100, so the count is 1 only when exactly one card is
                        // listed and it has menu_id "1"; one match plus one other gives 101.
                        cards += "1".equals(((MarketingCreatedList.MarketingCreated) item).menu_id) ? 1 : 100;
                    }
                }
                // The popup must also be gone, so the choice closed it.
                return cards == 1 && AppFlow.shown(marketing) == null;
            }
        });
    }
}
