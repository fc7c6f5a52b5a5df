package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilter$MarketingFilterShop {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String city_id;
        public String city_name;
        public String shop_id;
        public String shop_name;

        public boolean isSelected;
        final MarketingFilter filter;

        public MarketingFilter$MarketingFilterShop(MarketingFilter filter) {
            this.filter = filter;
        }

        /**
         * True only when shop_id is exactly "-1"; null gives false. initIsSelected never visits
         * shops, so it does not reset this isSelected.
         */
        public boolean isShopAll () {
            // hotfix patch dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], boolean.class);
            }
            return "-1".equals(shop_id);
        }

}
