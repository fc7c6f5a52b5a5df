/*
 * Holds filter options for marketing lists by type, activity state and city, where each city
 * carries its shops, and sets default selections over them. initIsSelected walks the three
 * top-level lists, marking as selected each entry whose id equals that group's default value and
 * clearing every other entry. Each method first asks the Robust PatchProxy whether it should
 * dispatch the call and, if so, returns that result instead of running its own body.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarketingFilter {
    /**
     * Static hook passed to each PatchProxy call in this class; each nested class keeps its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MarketingFilter.MarketingFilterType> type;
    public List<MarketingFilter.MarketingFilterStatus> activity_state;
    public List<MarketingFilter.MarketingFilterCity> city_shop_list;

    public void initIsSelected() {
        // hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], void.class);
            // Returning here skips the defaults entirely, so the dispatched code is responsible
            // for all selection state.
            return;
        }
        // Null lists are skipped and null elements are neither selected nor cleared; calling this
        // again resets any changed selection back to the defaults.
        if (type != null) {
            for (MarketingFilter.MarketingFilterType filterType : type) {
                // Type default is menu_id "0": with ids "0", "3", "5" the flags become true,
                // false, false.
                if (filterType != null && filterType.isTypeAll()) {
                    filterType.isSelected = true;
                } else if (filterType != null) {
                    filterType.isSelected = false;
                }
            }
        }
        if (activity_state != null) {
            for (MarketingFilter.MarketingFilterStatus state : activity_state) {
                // If no entry has state_id "1", every state ends up unselected.
                if (state != null && state.isStatusDoing()) {
                    state.isSelected = true;
                } else if (state != null) {
                    state.isSelected = false;
                }
            }
        }
        if (city_shop_list != null) {
            for (MarketingFilter.MarketingFilterCity filterCity : city_shop_list) {
                // Only cities are reset; the shops in each city's shop_list keep whatever
                // isSelected value they had.
                if (filterCity != null && filterCity.isCityAll()) {
                    filterCity.isSelected = true;
                } else if (filterCity != null) {
                    filterCity.isSelected = false;
                }
            }
        }
    }

    public static class MarketingFilterCity {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String city_id;
            public String city_name;
            public int shop_total;
            public List<MarketingFilter.MarketingFilterShop> shop_list;

            /**
             * Selection state written by initIsSelected and free to change afterwards; it is not
             * derived from city_id.
             */
            public boolean isSelected;
            final MarketingFilter filter;

            public MarketingFilterCity(MarketingFilter filter) {
                this.filter = filter;
            }

            public boolean isCityAll () {
                // hotfix patch dispatch
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], boolean.class);
                }
                // Exact string match, so a null city_id or " -1" with spaces gives false.
                return "-1".equals(city_id);
            }

    }

    public static class MarketingFilterShop {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String city_id;
            public String city_name;
            public String shop_id;
            public String shop_name;

            public boolean isSelected;
            final MarketingFilter filter;

            public MarketingFilterShop(MarketingFilter filter) {
                this.filter = filter;
            }

            public boolean isShopAll () {
                // hotfix patch dispatch
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], boolean.class);
                }
                // Same exact-match test as isCityAll, applied to shop_id.
                return "-1".equals(shop_id);
            }

    }

    public static class MarketingFilterStatus {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String state_id;
            public String name;

            public boolean isSelected;
            final MarketingFilter filter;

            public MarketingFilterStatus(MarketingFilter filter) {
                this.filter = filter;
            }

            public boolean isStatusDoing () {
                // hotfix patch dispatch
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5824, new Class[0], boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5824, new Class[0], boolean.class);
                }
                // A null state_id gives false, since the literal is the receiver of equals.
                return "1".equals(state_id);
            }

    }

    public static class MarketingFilterType {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String menu_id;
            public String name;

            public boolean isSelected;
            final MarketingFilter filter;

            public MarketingFilterType(MarketingFilter filter) {
                this.filter = filter;
            }

            public boolean isTypeAll () {
                // hotfix patch dispatch
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5825, new Class[0], boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5825, new Class[0], boolean.class);
                }
                // The default for types is "0", unlike "-1" for cities and shops, so the values
                // are not interchangeable.
                return "0".equals(menu_id);
            }

    }
}
