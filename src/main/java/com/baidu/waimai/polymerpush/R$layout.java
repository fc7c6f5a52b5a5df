/*
 * Gives the int identifiers that code passes to layout inflation to build hwpush views; each
 * constant selects one layout, and suffixed names such as hwpush_layout2 and hwpush_layout4 select
 * different ones.
 */
package com.baidu.waimai.polymerpush;

public final class R$layout {
    public static final int custom_notification = 2130903216;
    public static final int hwpush_buttons_layout = 2130903309;
    public static final int hwpush_collect_tip_dialog = 2130903310;
    public static final int hwpush_collection_item = 2130903311;
    public static final int hwpush_collection_listview = 2130903312;
    public static final int hwpush_icons_layout = 2130903313;
    public static final int hwpush_layout2 = 2130903314;
    public static final int hwpush_layout4 = 2130903315;
    public static final int hwpush_layout7 = 2130903316;
    public static final int hwpush_layout8 = 2130903317;
    public static final int hwpush_msg_show = 2130903318;
}
