/*
 * Holds one coupon filter choice, either a city entry or a specific entry, with its shop list,
 * total and selection flag; equals decides matching by city when id is "-1" and by id otherwise.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class CouponFilterParam implements Serializable {

    /**
     * Static hook checked at the start of equals; while it is unset, PatchProxy.isSupport is
     * expected to decline and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String city_id;
    public String city_name;
    public String id;
    public String name;
    public boolean isSelected;
    public Shop[] shop_list;
    public int total;

    @Override
    public boolean equals(Object obj) {
        // When a redirect is registered for this method, the result comes from
        // PatchProxy.accessDispatch and the comparison below is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 5814, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 5814, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (obj instanceof CouponFilterParam) {
            CouponFilterParam tmp = (CouponFilterParam) obj;
            // Only this object's id picks the rule: with id "-1" and city_id "5", any
            // CouponFilterParam whose city_id is "5" matches, whatever its id; with id "7", only
            // an object whose id is "7" matches, and a null id never matches.
            if ("-1".equals(id) && null != city_id && city_id.equals(tmp.city_id)) {
                return true;
            } else if (!"-1".equals(id) && null != id && id.equals(tmp.id)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
