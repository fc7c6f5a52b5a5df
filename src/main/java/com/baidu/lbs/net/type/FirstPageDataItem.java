/*
 * Describes one home feed item, with text, links, an image, stat ids, an optional sales brief and
 * shop score, and integer flags exposed as boolean checks.
 */
package com.baidu.lbs.net.type;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class FirstPageDataItem implements Serializable {

    /**
     * Static hook consulted by hasImg, hasContent and isCanJump; the four flag checks and
     * getContent never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String index_id;
    public String title;
    public String url;
    public String img_url;
    public String content;
    public int feed_type;
    public String feed_stat_type;
    public BriefAndCoinDetail detail;
    public int is_can_top;
    public int is_top;
    public int is_promotion;
    public int is_can_dislike;
    public String icon_url;
    public String feed_stat_id;

    public class BriefAndCoinDetail {

        public Brief brief;

        public class Brief {

            public String sub_title;
            public String order_num;
            public String income;
            public String desc;
            public String diff_the_day_before; //前一天售卖比较
            /**
             * Brief and Coin each carry their own data_valid, so each block's validity is checked
             * on its own.
             */
            public int data_valid; //前一天售卖比较，1表示有效，其他则表示为无效，ui不显示前一天售卖比较信息

        }

        public Coin shop_score;

        public class Coin {

            public int is_reached; //店铺金币是否达标;1:达标,其他不达标
            public String score; //店铺金币分值
            public String desc; //desc 服务达标线描述
            public String url;
            public String feed_stat_id;
            public int data_valid;
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false, while a value of " " counts
     * as an image.
     */
    public boolean hasImg() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5820, new Class[]{}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5820, new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(img_url);
    }

    /**
     * The same null-or-empty rule applies to content: null and "" both give false.
     */
    public boolean hasContent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5821, new Class[]{}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5821, new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(content);
    }

    /**
     * Jumping depends only on url having text; img_url and feed_type play no part.
     */
    public boolean isCanJump() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5819, new Class[]{}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5819, new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(url);
    }

    /**
     * Only the exact value 1 means true: 0, 2 and -1 all give false, as in the three checks below.
     */
    public boolean isCanTop() {
        return is_can_top == 1;
    }

    public boolean isOnTop() {
        return is_top == 1;
    }

    public boolean isPromotion() {
        return is_promotion == 1;
    }

    public boolean isCanDislike() {
        return is_can_dislike == 1;
    }

    /**
     * Returns content as stored, with no check, so it may be null; hasContent tells callers in
     * advance.
     */
    public String getContent() {
        return content;
    }
}
