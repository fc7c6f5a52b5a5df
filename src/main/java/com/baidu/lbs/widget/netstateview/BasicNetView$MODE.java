package com.baidu.lbs.widget.netstateview;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Chooses which of two layouts BasicNetView inflates. FIXED is the default for both the view and
 * the builder.
 */
public enum BasicNetView$MODE {

    FIXED, UNFIXED;

    public static ChangeQuickRedirect changeQuickRedirect;
}
