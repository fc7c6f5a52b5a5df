/*
 * Holds a list of non-static inner items, each with an icon, tips, content and a highlighted part.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class CouponEffect {

    public List<CouponEffectItem> list;

    public class CouponEffectItem {
        public String icon;
        public String tips;
        public String content;
        public String content_hl; // 标红部分
    }
}
