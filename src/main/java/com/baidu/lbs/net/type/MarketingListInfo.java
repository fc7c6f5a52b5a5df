/*
 * Holds a shop's marketing data and flattens it into one display list. getMarketingWrapper puts an
 * optional count sentence first, then the WaimaiMarketing block, then every ShopMarketing entry,
 * so callers must check each element's type before using it. The nested types hold data only. The
 * static changeQuickRedirect lets PatchProxy take over getMarketingWrapper.
 */
package com.baidu.lbs.net.type;

import com.baidu.lbs.waimai.antispam.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketingListInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String marketing_num;
    public WaimaiMarketing waimai_marketing;
    public List<ShopMarketing> shop_marketing;

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * MarketingListInfo, and Java serialization writes that outer object along with it.
     */
    public class ShopMarketing implements Serializable {
        public String name;
        public String content;
        public String icon;
        public String icon_remind;
        public String button_name;
        public String skip_url;
        public String menu_id;
        public String created_num;
        public String button_is_show;
    }

    public class WaimaiMarketing implements Serializable {
        public String name;
        public String button_name;
        public String icon;
        public String icon_remind;
        public String menu_id;
        public String skip_url;
        public List<MarketingDetail> list;

        public class MarketingDetail implements Serializable {
            public String name;
            public List<ActionDetail> sublist;

            public class ActionDetail implements Serializable {
                public String butie;
                public String content;
            }
        }
    }

    /**
     * Returns a mixed list. For example, marketing_num "3", a waimai_marketing with a non-empty
     * list and two shop entries yield four items: the sentence, the WaimaiMarketing, then both
     * ShopMarketing objects.
     */
    public List<Object> getMarketingWrapper() {
        // When PatchProxy reports support for this call, its dispatched result is returned in
        // place of the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5827, new Class[0], List.class)) {
            List<Object> list = (List<Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5827, new Class[0], List.class);
            return list;
        } else {
            ArrayList arrayList = new ArrayList();

            // The sentence says the shop has N activities running. It is left out when
            // Utils.isEmpty reports the count empty or the count is exactly "0".
            if (!Utils.isEmpty(marketing_num) && !"0".equals(marketing_num)) {
                arrayList.add("店铺有" + marketing_num + "个活动火热进行中");
            }

            // The block is added whole, and only when it is non-null and Utils.isListEmpty is
            // false for its list.
            if (waimai_marketing != null && !Utils.isListEmpty(waimai_marketing.list)) {
                arrayList.add(waimai_marketing);
            }

            if (!Utils.isListEmpty(shop_marketing)) {
                arrayList.addAll(shop_marketing);
            }

            return arrayList;
        }
    }
}
