/*
 * Holds a partial-refund request: order prices, refund amounts, the refunded and remaining product
 * lists, and the user phone. Each of the two count methods sums the string number field of one
 * product list, so its result depends only on that list.
 */
package com.baidu.lbs.net.type;

import com.baidu.lbs.util.TypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PartRefundApply {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PartRefundOrder order_info;
    public PartRefundInfo refund_info;
    public List<PartRefundProduct> refund_products;
    public List<PartRefundProduct> remain_products;
    public String user_phone;

    /**
     * Adds TypeUtil.parseInt(number) over remain_products, skipping null entries; a null list
     * gives 0. Example: numbers "2" and "3" plus a null product give 5.
     */
    public int getTotalRemainCount() {
        int total = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5831, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5831, new Class[0], Integer.TYPE)).intValue();
        }
        if (this.remain_products != null) {
            for (PartRefundProduct product : this.remain_products) {
                if (product != null) {
                    total += TypeUtil.parseInt(product.number);
                }
            }
        }
        return total;
    }

    /**
     * Same summation over refund_products; it also uses each product's number field, not
     * refund_number.
     */
    public int getTotalRefundCount() {
        int total = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5832, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5832, new Class[0], Integer.TYPE)).intValue();
        }
        if (this.refund_products != null) {
            for (PartRefundProduct product : this.refund_products) {
                if (product != null) {
                    total += TypeUtil.parseInt(product.number);
                }
            }
        }
        return total;
    }
}
