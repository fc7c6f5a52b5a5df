/*
 * Holds int identifiers for the color resources with hwpush names, which code passes to Android
 * resource lookups instead of literal colors; each value must match the packaged resource table.
 */
package com.baidu.waimai.polymerpush;

public final class R$color {
    public static final int hwpush_bgcolor = 2131689734;
    public static final int hwpush_black = 2131689735;
    public static final int hwpush_black_color = 2131689736;
    public static final int hwpush_bt_txt_nor = 2131689737;
    public static final int hwpush_select_color = 2131689738;
    public static final int hwpush_text_color_history_url = 2131689739;
    public static final int hwpush_text_color_snapshot_title = 2131689740;
    public static final int hwpush_white = 2131689741;
}
