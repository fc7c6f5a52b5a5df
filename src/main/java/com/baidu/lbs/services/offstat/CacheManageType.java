/*
 * Chooses how SaveToFileTask writes: CacheStrings appends lines, CacheBytes overwrites bytes.
 */
package com.baidu.lbs.services.offstat;

import com.meituan.robust.ChangeQuickRedirect;

public enum CacheManageType {
    CacheStrings,
    CacheBytes;

    public static ChangeQuickRedirect changeQuickRedirect;

    private CacheManageType() {
    }
}
