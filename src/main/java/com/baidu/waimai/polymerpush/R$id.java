/*
 * Gives the int view identifiers that code passes to findViewById to reach views inside the
 * inflated hwpush layouts: bottom-bar actions, title bar, collection list, message views and
 * notification parts. Android's lookup returns null when the searched hierarchy holds no view with
 * that identifier, so each id only works against a layout that declares it. Most bottom-bar
 * actions have a container id ending in _layout plus image and text ids ending in _img and _txt.
 */
package com.baidu.waimai.polymerpush;

public final class R$id {
    public static final int big_pic = 2131756456;
    public static final int hwpush_bottom_bar = 2131756435;
    public static final int hwpush_bottombar_backward_layout = 2131756457;
    public static final int hwpush_bottombar_collect_layout = 2131756466;
    public static final int hwpush_bottombar_delete_layout = 2131756436;
    public static final int hwpush_bottombar_forward_layout = 2131756460;
    public static final int hwpush_bottombar_refresh_layout = 2131756463;
    public static final int hwpush_bottombar_selectall_layout = 2131756439;
    public static final int hwpush_bt_back_img = 2131756458;
    public static final int hwpush_bt_back_txt = 2131756459;
    public static final int hwpush_bt_collect_img = 2131756467;
    public static final int hwpush_bt_collect_tip_img = 2131756427;
    public static final int hwpush_bt_collect_txt = 2131756468;
    /**
     * hwpush_bt_delete is a separate identifier from hwpush_bt_delete_img and
     * hwpush_bt_delete_txt, so swapping them finds a different view or null.
     */
    public static final int hwpush_bt_delete = 2131756442;
    public static final int hwpush_bt_delete_img = 2131756437;
    public static final int hwpush_bt_delete_txt = 2131756438;
    public static final int hwpush_bt_forward_img = 2131756461;
    public static final int hwpush_bt_forward_txt = 2131756462;
    public static final int hwpush_bt_refresh_img = 2131756464;
    public static final int hwpush_bt_refresh_txt = 2131756465;
    public static final int hwpush_bt_selectall_img = 2131756440;
    public static final int hwpush_bt_selectall_txt = 2131756428;
    public static final int hwpush_collect_tip_layout = 2131756426;
    public static final int hwpush_collection_list = 2131756446;
    public static final int hwpush_delCheck = 2131756430;
    public static final int hwpush_favicon = 2131756429;
    public static final int hwpush_msg_show_view = 2131756471;
    public static final int hwpush_msg_title = 2131756469;
    public static final int hwpush_no_collection_icon = 2131756448;
    public static final int hwpush_no_collection_text = 2131756449;
    public static final int hwpush_no_collection_view = 2131756447;
    public static final int hwpush_progressbar = 2131756470;
    public static final int hwpush_selfshowmsg_content = 2131756433;
    public static final int hwpush_selfshowmsg_layout = 2131756431;
    public static final int hwpush_selfshowmsg_title = 2131756432;
    public static final int hwpush_title_bar_bottom_line = 2131756445;
    public static final int hwpush_titlebar = 2131756441;
    public static final int hwpush_txt_delitem = 2131756443;
    public static final int hwpush_txt_delnum = 2131756444;
    /**
     * The unprefixed ids such as icon, image, title, text and line1 are generic names that any
     * layout in the app may declare, so a lookup with them returns whichever view in the searched
     * hierarchy carries that id, not necessarily one from an hwpush layout.
     */
    public static final int icon = 2131755179;
    public static final int image = 2131755176;
    public static final int line1 = 2131756017;
    public static final int line3 = 2131756453;
    public static final int linear_buttons = 2131756455;
    public static final int linear_icons = 2131756454;
    public static final int listview_layout = 2131756434;
    public static final int right_btn = 2131756452;
    public static final int small_btn = 2131756425;
    public static final int smallicon = 2131756450;
    public static final int status_bar_latest_event_content = 2131756451;
    public static final int text = 2131755912;
    public static final int title = 2131755180;
}
