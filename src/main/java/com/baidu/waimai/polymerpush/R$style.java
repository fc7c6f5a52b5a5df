/*
 * Holds int identifiers of themes and text styles applied to activities and notification text
 * views.
 */
package com.baidu.waimai.polymerpush;

public final class R$style {
    public static final int AppBaseTheme = 2131361913;
    public static final int AppTheme = 2131361914;
    public static final int NotificationText = 2131361993;
    public static final int NotificationTitle = 2131361994;
    public static final int hwpush_NoActionBar = 2131362154;
}
