package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarketingFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MarketingFilter$MarketingFilterType> type;
    public List<MarketingFilter$MarketingFilterStatus> activity_state;
    public List<MarketingFilter$MarketingFilterCity> city_shop_list;

    /**
     * Overwrites isSelected on every non-null entry of the three lists, so any earlier choice is
     * lost. Only entries whose own check passes end up selected. Null lists and null entries are
     * skipped.
     */
    public void initIsSelected() {
        // hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], void.class);
            // Returning here skips the whole reset when a patch handles the call.
            return;
        }
        if (type != null) {
            for (MarketingFilter$MarketingFilterType filterType : type) {
                // Several entries can match; all of them are then selected.
                if (filterType != null && filterType.isTypeAll()) {
                    filterType.isSelected = true;
                } else if (filterType != null) {
                    filterType.isSelected = false;
                }
            }
        }
        if (activity_state != null) {
            for (MarketingFilter$MarketingFilterStatus state : activity_state) {
                if (state != null && state.isStatusDoing()) {
                    state.isSelected = true;
                } else if (state != null) {
                    state.isSelected = false;
                }
            }
        }
        if (city_shop_list != null) {
            for (MarketingFilter$MarketingFilterCity filterCity : city_shop_list) {
                if (filterCity != null && filterCity.isCityAll()) {
                    filterCity.isSelected = true;
                } else if (filterCity != null) {
                    filterCity.isSelected = false;
                }
            }
        }
    }
}
