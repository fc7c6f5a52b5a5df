/*
 * Gives fixed int identifiers to names through public static final fields, so other code can refer
 * to a value by name rather than writing its number. Most fields have a constant initializer. The
 * five declared without one get their values in the static block at the end. There is no method
 * and no mutable state, and the static block runs once, when the class is first initialized.
 */
package com.baidu.waimai.cashier;

public final class R$color {
    /**
     * Constant-initialized fields are declared in rising order of value through the whole class,
     * from 2131689483 here to 2131689884 on the last field. Within each unbroken run, the order of
     * the values matches the sort order of the names. Nothing enforces uniqueness: a repeated
     * value would still compile, and two names would then share one identifier.
     */
    public static final int bcd_disable_text = 2131689483;
    public static final int bcd_gray1 = 2131689484;
    public static final int bcd_gray2 = 2131689485;
    public static final int bcd_gray3 = 2131689486;
    public static final int bcd_gray4 = 2131689487;
    /**
     * This bd_wallet_ run has no gaps: 106 fields hold 2131689488 through 2131689593, each one
     * above the field before it, starting right after the last bcd_ value of 2131689487. A name
     * inserted inside such a run must either reuse a neighbour's number or push every later number
     * up by one.
     */
    public static final int bd_wallet_alpha50_white = 2131689488;
    /**
     * Because this field has a constant initializer, a reading class gets 2131689489 compiled into
     * its own bytecode instead of a reference to this field. A changed number here therefore
     * reaches that reader only after the reader is recompiled as well.
     */
    public static final int bd_wallet_balance_trans_queqiao_111111 = 2131689489;
    public static final int bd_wallet_balance_trans_queqiao_aaaaaa = 2131689490;
    public static final int bd_wallet_balance_trans_queqiao_d9d9d9 = 2131689491;
    public static final int bd_wallet_balance_trans_queqiao_fafafa = 2131689492;
    public static final int bd_wallet_bank_card_999999 = 2131689493;
    public static final int bd_wallet_bank_card_bg = 2131689494;
    public static final int bd_wallet_bank_card_cbcbcb = 2131689495;
    public static final int bd_wallet_bank_card_e6e6e6 = 2131689496;
    public static final int bd_wallet_bank_card_f8f8f8 = 2131689497;
    public static final int bd_wallet_base_color_0a555bc = 2131689498;
    public static final int bd_wallet_base_f4b2b1 = 2131689499;
    public static final int bd_wallet_bg_color_gray = 2131689500;
    public static final int bd_wallet_bg_color_gray2 = 2131689501;
    public static final int bd_wallet_black = 2131689502;
    public static final int bd_wallet_black3 = 2131689503;
    public static final int bd_wallet_blue = 2131689504;
    public static final int bd_wallet_circle_blue = 2131689505;
    public static final int bd_wallet_circle_gray = 2131689506;
    public static final int bd_wallet_dialog_bg = 2131689507;
    public static final int bd_wallet_dialog_btndisable = 2131689508;
    public static final int bd_wallet_dialog_btnpress_bg = 2131689509;
    public static final int bd_wallet_dialog_contenttext = 2131689510;
    public static final int bd_wallet_dialog_lineblue = 2131689511;
    public static final int bd_wallet_dialog_linegray = 2131689512;
    public static final int bd_wallet_dialog_linegray_d9d9d9 = 2131689513;
    public static final int bd_wallet_dialog_text_999999 = 2131689514;
    public static final int bd_wallet_dialog_text_e94643 = 2131689515;
    public static final int bd_wallet_dialog_titletext = 2131689516;
    public static final int bd_wallet_dialog_titletext_111111 = 2131689517;
    public static final int bd_wallet_discount_normal = 2131689518;
    public static final int bd_wallet_discount_selected = 2131689519;
    public static final int bd_wallet_divide_line_gray = 2131689520;
    public static final int bd_wallet_edittextdialog_textcolor_gray = 2131689521;
    public static final int bd_wallet_edittextdialog_textcolor_normal = 2131689522;
    public static final int bd_wallet_fp_boader = 2131689523;
    public static final int bd_wallet_fp_disable = 2131689524;
    public static final int bd_wallet_fp_fix_character = 2131689525;
    public static final int bd_wallet_fp_fix_tip = 2131689526;
    public static final int bd_wallet_fp_history = 2131689527;
    public static final int bd_wallet_fp_history_pressed = 2131689528;
    public static final int bd_wallet_fp_select = 2131689529;
    public static final int bd_wallet_fp_text_error = 2131689530;
    public static final int bd_wallet_fp_text_white = 2131689531;
    public static final int bd_wallet_fp_txt_default = 2131689532;
    public static final int bd_wallet_fp_txt_disable = 2131689533;
    public static final int bd_wallet_fp_txt_select = 2131689534;
    public static final int bd_wallet_gray = 2131689535;
    /**
     * Every value in this class lies between 2131689483 and 2131689884, well below
     * Integer.MAX_VALUE of 2147483647. Each therefore fits in a positive int, and the difference
     * of any two cannot overflow; for example, 2131689593 minus 2131689488 gives 105 steps across
     * the bd_wallet_ run.
     */
    public static final int bd_wallet_home_bg = 2131689536;
    public static final int bd_wallet_home_cashback_text_color = 2131689537;
    public static final int bd_wallet_home_inner_separator = 2131689538;
    public static final int bd_wallet_home_item_normal_bg = 2131689539;
    public static final int bd_wallet_home_item_pressed_bg = 2131689540;
    public static final int bd_wallet_home_o2o_text_0 = 2131689541;
    public static final int bd_wallet_home_o2o_text_1 = 2131689542;
    public static final int bd_wallet_home_outer_separator = 2131689543;
    public static final int bd_wallet_home_text_black = 2131689544;
    public static final int bd_wallet_home_text_black_2 = 2131689545;
    public static final int bd_wallet_home_text_gray = 2131689546;
    public static final int bd_wallet_home_text_highlight_dark = 2131689547;
    public static final int bd_wallet_home_user_level_text_yellow = 2131689548;
    public static final int bd_wallet_home_user_name_text_yellow = 2131689549;
    public static final int bd_wallet_home_user_title_text_yellow = 2131689550;
    public static final int bd_wallet_item_bg_blue = 2131689551;
    public static final int bd_wallet_item_bg_blue_hover = 2131689552;
    public static final int bd_wallet_lightapp_title_background_color = 2131689553;
    public static final int bd_wallet_lightapp_title_btntext_sel = 2131689554;
    public static final int bd_wallet_listitem_bg_grey2 = 2131689555;
    public static final int bd_wallet_mytransrecords_queqiao_111111 = 2131689556;
    public static final int bd_wallet_mytransrecords_queqiao_aaaaaa = 2131689557;
    public static final int bd_wallet_mytransrecords_queqiao_d9d9d9 = 2131689558;
    public static final int bd_wallet_mytransrecords_queqiao_fafafa = 2131689559;
    public static final int bd_wallet_pwdfree_faces_default_color = 2131689560;
    public static final int bd_wallet_pwdfree_faces_selected_color = 2131689561;
    public static final int bd_wallet_pwdfree_gray = 2131689562;
    public static final int bd_wallet_pwdfree_gray2 = 2131689563;
    public static final int bd_wallet_pwdfree_protocol_text = 2131689564;
    public static final int bd_wallet_pwdpay_light_gray = 2131689565;
    public static final int bd_wallet_pwdpay_nopwd_protocol_text = 2131689566;
    public static final int bd_wallet_pwdpay_text_before_channel = 2131689567;
    public static final int bd_wallet_pwdpay_text_blue = 2131689568;
    public static final int bd_wallet_pwdpay_title_bg = 2131689569;
    public static final int bd_wallet_red = 2131689570;
    public static final int bd_wallet_safekeyboard_keynum_textcolor = 2131689571;
    public static final int bd_wallet_safekeyboard_linegray = 2131689572;
    public static final int bd_wallet_safekeyboard_title_bg = 2131689573;
    public static final int bd_wallet_safekeyboard_title_textcolor = 2131689574;
    public static final int bd_wallet_security_center_queqiao_111111 = 2131689575;
    public static final int bd_wallet_security_center_queqiao_cccccc = 2131689576;
    public static final int bd_wallet_security_center_queqiao_d9d9d9 = 2131689577;
    public static final int bd_wallet_selectbindcard_queqiao_aaaaaa = 2131689578;
    public static final int bd_wallet_selectbindcard_queqiao_ededed = 2131689579;
    public static final int bd_wallet_selectbindcard_queqiao_fafafa = 2131689580;
    public static final int bd_wallet_text_999999 = 2131689581;
    public static final int bd_wallet_text_banner_bg_color = 2131689582;
    public static final int bd_wallet_text_banner_color = 2131689583;
    public static final int bd_wallet_text_banner_divider_color = 2131689584;
    public static final int bd_wallet_text_e4e4e4 = 2131689585;
    public static final int bd_wallet_text_gray = 2131689586;
    public static final int bd_wallet_text_gray2 = 2131689587;
    public static final int bd_wallet_text_gray3 = 2131689588;
    public static final int bd_wallet_text_gray4 = 2131689589;
    public static final int bd_wallet_text_gray_color = 2131689590;
    public static final int bd_wallet_text_press_bg_color = 2131689591;
    public static final int bd_wallet_traffic_txt_default = 2131689592;
    public static final int bd_wallet_white = 2131689593;
    /**
     * The camera_ pair, 2131689609 and 2131689610, starts 16 above the last bd_wallet_ value of
     * 2131689593, so the consecutive numbering breaks here; no field in this class holds any of
     * the numbers in between.
     */
    public static final int camera_bottom_black = 2131689609;
    public static final int camera_mask = 2131689610;
    /**
     * These two are two apart, 2131689644 and 2131689646, so no field in this class holds
     * 2131689645, yet they still keep the rising order.
     */
    public static final int custom_dialog_infocolor = 2131689644;
    public static final int custom_white = 2131689646;
    /**
     * The ebpay_ run is consecutive again, with 57 fields from 2131689659 to 2131689715 sorted by
     * name as the numbers rise. For example, ebpay_gray2 at 2131689669 comes before
     * ebpay_gray_999999 at 2131689672 because the character 2 sorts before the underscore.
     */
    public static final int ebpay_action_bar_line_ccccccc = 2131689659;
    public static final int ebpay_bg_fafafafa = 2131689660;
    public static final int ebpay_black = 2131689661;
    public static final int ebpay_black_transparent = 2131689662;
    public static final int ebpay_blue = 2131689663;
    public static final int ebpay_button_disable_ec6d6b = 2131689664;
    public static final int ebpay_button_red = 2131689665;
    public static final int ebpay_dash_rect_line_normal = 2131689666;
    public static final int ebpay_dash_rect_line_press = 2131689667;
    public static final int ebpay_gray = 2131689668;
    public static final int ebpay_gray2 = 2131689669;
    public static final int ebpay_gray3 = 2131689670;
    public static final int ebpay_gray4 = 2131689671;
    public static final int ebpay_gray_999999 = 2131689672;
    public static final int ebpay_gray_disable = 2131689673;
    public static final int ebpay_gray_pressed = 2131689674;
    public static final int ebpay_item_divider_d9d9d9 = 2131689675;
    public static final int ebpay_item_divider_e5e5e5 = 2131689676;
    public static final int ebpay_list_ffe09f = 2131689677;
    public static final int ebpay_red = 2131689678;
    public static final int ebpay_red_dark = 2131689679;
    public static final int ebpay_scroll_bar = 2131689680;
    public static final int ebpay_six_number_pwd_9f9f9f = 2131689681;
    public static final int ebpay_six_number_pwd_cccccc = 2131689682;
    public static final int ebpay_sub_text_color = 2131689683;
    public static final int ebpay_text_111111 = 2131689684;
    public static final int ebpay_text_222222 = 2131689685;
    public static final int ebpay_text_333 = 2131689686;
    public static final int ebpay_text_333333 = 2131689687;
    public static final int ebpay_text_666666 = 2131689688;
    public static final int ebpay_text_999999 = 2131689689;
    public static final int ebpay_text_blue = 2131689690;
    public static final int ebpay_text_blue2 = 2131689691;
    public static final int ebpay_text_blue3 = 2131689692;
    public static final int ebpay_text_btn_disable = 2131689693;
    public static final int ebpay_text_btn_enable = 2131689694;
    public static final int ebpay_text_cashback_red = 2131689695;
    public static final int ebpay_text_copyright = 2131689696;
    public static final int ebpay_text_gray = 2131689697;
    public static final int ebpay_text_hint = 2131689698;
    public static final int ebpay_text_link_hover = 2131689699;
    public static final int ebpay_text_link_nomal = 2131689700;
    public static final int ebpay_text_negative = 2131689701;
    public static final int ebpay_text_normal = 2131689702;
    public static final int ebpay_text_orange = 2131689703;
    public static final int ebpay_text_orange1 = 2131689704;
    /**
     * ebpay_text_re3 at 2131689705 sits before ebpay_text_red at 2131689706 because the digit 3
     * sorts before the letter d.
     */
    public static final int ebpay_text_re3 = 2131689705;
    public static final int ebpay_text_red = 2131689706;
    public static final int ebpay_text_red2 = 2131689707;
    public static final int ebpay_text_red_queqiao = 2131689708;
    public static final int ebpay_textcolor_scancode_logo_text = 2131689709;
    public static final int ebpay_title_bg = 2131689710;
    public static final int ebpay_toast_bg = 2131689711;
    public static final int ebpay_translucence_color = 2131689712;
    public static final int ebpay_transparent = 2131689713;
    public static final int ebpay_white = 2131689714;
    public static final int ebpay_white_7f = 2131689715;
    /**
     * This field follows the last ebpay_ value of 2131689715 after a gap of 93. Of the numbers in
     * that gap, this class uses only 2131689771, 2131689805 and 2131689807, all three assigned in
     * the static block.
     */
    public static final int waimai_shop_list_divider = 2131689808;
    public static final int waimai_text_black = 2131689809;
    /**
     * The wallet_ run of 29 fields, 2131689810 to 2131689838, continues straight on from
     * waimai_text_black at 2131689809, so the waimai_ and wallet_ fields together form one
     * unbroken run of 31 values.
     */
    public static final int wallet_balance_baizhuanfen_orange = 2131689810;
    public static final int wallet_balance_baizhuanfen_red = 2131689811;
    public static final int wallet_balance_baizhuanfen_text_blue = 2131689812;
    public static final int wallet_balance_baizhuanfen_text_normal = 2131689813;
    public static final int wallet_balance_baizhuanfen_text_transparent = 2131689814;
    public static final int wallet_base_6c = 2131689815;
    public static final int wallet_base_blue = 2131689816;
    public static final int wallet_base_text_blue = 2131689817;
    public static final int wallet_base_text_red = 2131689818;
    public static final int wallet_base_window_bg = 2131689819;
    public static final int wallet_base_window_bg2 = 2131689820;
    public static final int wallet_fp_main_color = 2131689821;
    public static final int wallet_fp_promotion_bg = 2131689822;
    public static final int wallet_fp_translucent = 2131689823;
    public static final int wallet_hce_pay_text_color = 2131689824;
    public static final int wallet_home_4_0_80ffffff = 2131689825;
    public static final int wallet_home_4_0_a55553 = 2131689826;
    public static final int wallet_home_4_0_e85352 = 2131689827;
    public static final int wallet_home_4_0_e94643 = 2131689828;
    public static final int wallet_home_4_0_eaeaea = 2131689829;
    public static final int wallet_home_4_0_ebebeb = 2131689830;
    public static final int wallet_home_4_0_efeff4 = 2131689831;
    public static final int wallet_scancode_actionbar_background_color = 2131689832;
    public static final int wallet_scancode_actionbar_text_color = 2131689833;
    public static final int wallet_scancode_menu_item_text_color = 2131689834;
    public static final int wallet_scancode_text_normal = 2131689835;
    public static final int wallet_scancode_text_press = 2131689836;
    public static final int wallet_scancode_widget_shapeprogressbar_roudcolor = 2131689837;
    public static final int wallet_scancode_widget_shapeprogressbar_roudprogresscolor = 2131689838;
    /**
     * These five have no initializer, so the static block must assign each of them exactly once
     * before the class finishes initializing. A read from another class goes to this field at run
     * time and triggers this class's initialization on first access.
     */
    public static final int white;
    public static final int transparent;
    public static final int waimai_red;
    public static final int pay_plat_desc;
    public static final int text_black;
    /**
     * The last eight fields form their own consecutive run, 2131689877 through 2131689884,
     * starting six above text_black's 2131689871. Within the run, names and numbers rise together:
     * wallet_base_btn_sendsms_color_selector at 2131689878 comes before
     * wallet_base_btntext_color_selector at 2131689879 because the underscore sorts before t.
     */
    public static final int wallet_bank_card_add_btntext_color_selector = 2131689877;
    public static final int wallet_base_btn_sendsms_color_selector = 2131689878;
    public static final int wallet_base_btntext_color_selector = 2131689879;
    public static final int wallet_base_click_text_color = 2131689880;
    public static final int wallet_base_dialog_btntext_color_selector = 2131689881;
    public static final int wallet_home_asset_click_text_color = 2131689882;
    public static final int wallet_lightapp_title_btntext_color_selector = 2131689883;
    /**
     * This is the highest value in the class, 2131689884, so the rising order holds only if any
     * field added after it takes a larger number.
     */
    public static final int wallet_pwdfree_faces_text_color = 2131689884;

    // Assigned at class init so these values are not inlined as compile-time constants
    static {
        // The assignments run in the order written, which differs from declaration order but
        // changes nothing, since none of them reads another field. None of the five is a constant
        // expression, so none can serve as a switch case label. pay_plat_desc's 2131689771 falls
        // in the gap between the ebpay_ and waimai_ runs.
        pay_plat_desc = 2131689771;
        // text_black sorts before transparent by name, yet its 2131689871 is above transparent's
        // 2131689805, so it does not follow the name order that the other values here keep.
        text_black = 2131689871;
        // transparent at 2131689805 and waimai_red at 2131689807 also fall in the gap before the
        // waimai_ run, and waimai_red sits directly below waimai_shop_list_divider's 2131689808.
        transparent = 2131689805;
        waimai_red = 2131689807;
        // white's 2131689839 is one past 2131689838, the last value of the wallet_ run.
        white = 2131689839;
    }
}
