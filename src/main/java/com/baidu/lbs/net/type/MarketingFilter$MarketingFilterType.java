package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilter$MarketingFilterType {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String menu_id;
        public String name;

        public boolean isSelected;
        final MarketingFilter filter;

        public MarketingFilter$MarketingFilterType(MarketingFilter filter) {
            this.filter = filter;
        }

        /**
         * True only when menu_id is exactly "0"; the comparison is textual, so "00" or null give
         * false.
         */
        public boolean isTypeAll () {
            // hotfix patch dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5825, new Class[0], boolean.class)) {
                // The patched result is unboxed on return, so a null result throws
                // NullPointerException.
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5825, new Class[0], boolean.class);
            }
            return "0".equals(menu_id);
        }

}
