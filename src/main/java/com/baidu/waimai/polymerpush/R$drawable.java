/*
 * Maps each hwpush drawable name to an int resource identifier that views use to load images such
 * as toolbar icons, list icons and check-box states. The values are plain ints, so nothing at
 * compile time ties an identifier to a drawable, and a wrong or stale value loads another image or
 * fails at lookup.
 */
package com.baidu.waimai.polymerpush;

public final class R$drawable {
    public static final int hwpush_ab_bottom_emui = 2130837941;
    public static final int hwpush_background_emui = 2130837942;
    /**
     * Check-box images come as four separate identifiers, one for each combination of off or on
     * and normal or pressed.
     */
    public static final int hwpush_btn_check_off_emui = 2130837943;
    public static final int hwpush_btn_check_off_pressed_emui = 2130837944;
    public static final int hwpush_btn_check_on_emui = 2130837945;
    public static final int hwpush_btn_check_on_pressed_emui = 2130837946;
    public static final int hwpush_ic_cancel = 2130837947;
    public static final int hwpush_ic_cancel_light = 2130837948;
    public static final int hwpush_ic_toolbar_advance = 2130837949;
    public static final int hwpush_ic_toolbar_back = 2130837950;
    public static final int hwpush_ic_toolbar_collect = 2130837951;
    public static final int hwpush_ic_toolbar_delete = 2130837952;
    public static final int hwpush_ic_toolbar_multiple = 2130837953;
    /**
     * hwpush_ic_toolbar_multiple and hwpush_ic_toolbar_multiple1 are distinct identifiers, so code
     * must use the exact name it means.
     */
    public static final int hwpush_ic_toolbar_multiple1 = 2130837954;
    public static final int hwpush_ic_toolbar_refresh = 2130837955;
    public static final int hwpush_list_activated_emui = 2130837956;
    public static final int hwpush_list_icon = 2130837957;
    public static final int hwpush_main_icon = 2130837958;
    public static final int hwpush_no_collection = 2130837959;
    public static final int hwpush_pic_ab_number = 2130837960;
    public static final int hwpush_pic_ab_number_light = 2130837961;
    public static final int hwpush_progress = 2130837962;
}
