package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarketingFilter$MarketingFilterCity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String city_id;
        public String city_name;
        public int shop_total;
        public List<MarketingFilter$MarketingFilterShop> shop_list;

        /**
         * Written by initIsSelected in MarketingFilter, which overwrites any earlier value.
         */
        public boolean isSelected;
        final MarketingFilter filter;

        public MarketingFilter$MarketingFilterCity(MarketingFilter filter) {
            this.filter = filter;
        }

        /**
         * True only when city_id is exactly "-1"; a null city_id gives false because equals is
         * called on the literal.
         */
        public boolean isCityAll () {
            // hotfix patch dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], boolean.class);
            }
            return "-1".equals(city_id);
        }

}
