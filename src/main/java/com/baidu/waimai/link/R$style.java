/*
 * Integer resource ids of four styles: two app themes and two notification text styles.
 */
package com.baidu.waimai.link;

public final class R$style {
    public static final int AppBaseTheme = 2131361913;
    public static final int AppTheme = 2131361914;
    public static final int NotificationText = 2131361993;
    public static final int NotificationTitle = 2131361994;
}
