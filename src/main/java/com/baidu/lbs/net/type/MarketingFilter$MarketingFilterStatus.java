package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilter$MarketingFilterStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String state_id;
        public String name;

        public boolean isSelected;
        final MarketingFilter filter;

        public MarketingFilter$MarketingFilterStatus(MarketingFilter filter) {
            this.filter = filter;
        }

        /**
         * True only when state_id is exactly "1"; " 1", "01" or null all give false, since the
         * comparison is textual.
         */
        public boolean isStatusDoing () {
            // hotfix patch dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5824, new Class[0], boolean.class)) {
                // The cast unboxes the patch result, so a null return throws.
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5824, new Class[0], boolean.class);
            }
            return "1".equals(state_id);
        }

}
