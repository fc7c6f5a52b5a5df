/*
 * Serializable set of up to three category levels for one product, with getDisplay joining their
 * names with dashes.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 某个商品的一级-三级类目
 *
 */
public class CommodityCats implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;

    /** 一级类目 */
    public CommodityCat cat1;

    /** 二级类目 */
    public CommodityCat cat2;

    /** 三级类目 */
    public CommodityCat cat3;

    /** 获取详情时，拼接cat1-cat2-cat3用 */
    public String getDisplay() {
        // Robust patch check: when a patch is loaded for this method, the patch's own string is
        // returned instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5793, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5793, new Class[0], String.class);
        }
        // Null levels are skipped: cat1 A, cat2 null and cat3 C give A-C, and all three null give
        // an empty string.
        StringBuffer result = new StringBuffer();
        if (cat1 != null) {
            result.append(cat1.cat_name);
        }
        if (cat2 != null) {
            result.append("-" + cat2.cat_name);
        }
        if (cat3 != null) {
            result.append("-" + cat3.cat_name);
        }
        return result.toString();
    }

}
