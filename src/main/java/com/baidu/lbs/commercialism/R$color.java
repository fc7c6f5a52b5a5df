/*
 * Holds a fixed table of int constants, one per color name, that other code reads by field name;
 * the fields never depend on one another, so there is no call order and no shared mutable state.
 * Every value shares the upper half 0x7f0f and differs only in the low half, which runs through
 * two gap-free sequences: 0x0000 to 0x017c, then 0x017d to 0x019c. Because each field is static
 * final with a constant initializer, Java copies the number into every class that reads it when
 * that class is compiled, so a changed value reaches callers only after they are recompiled too.
 */
package com.baidu.lbs.commercialism;

/**
 * Declared final, so no subclass can add to or shadow this table; with no constructor written,
 * Java supplies a public no-argument one, though an instance would carry nothing because every
 * member is static. The dollar sign is an ordinary identifier character here, so callers name the
 * type as R$color. Being compile-time constants, the fields can serve as switch case labels and
 * annotation values, where two equal values in one switch would fail to compile.
 */
public final class R$color {
  /**
   * First field of the second sequence: its low half 0x017d follows directly from 0x017c, held by
   * yellow on the last line, and this run climbs by one per member up to 0x019c, giving 32 values.
   * Its members are scattered through the alphabetical listing rather than grouped, so finding the
   * largest value means scanning the whole file, not just its end.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0f017d;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0f017e;
  /**
   * Smallest value in the file, low half 0x0000, and start of the first sequence of 381 values;
   * from here each member of that run takes the next number in the order the fields appear,
   * skipping any field of the second run, so 0x0001 to 0x0003 land on the three
   * abc_search_url_text_ fields below.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0f0000;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0f017f;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0f0180;
  public static final int abc_primary_text_material_dark = 0x7f0f0181;
  public static final int abc_primary_text_material_light = 0x7f0f0182;
  /**
   * This name holds 0x0183 from the second run while its three suffixed neighbours hold 0x0001 to
   * 0x0003 from the first, so a shared name prefix says nothing about how close two values are;
   * compare the ints themselves wherever ordering matters.
   */
  public static final int abc_search_url_text = 0x7f0f0183;
  public static final int abc_search_url_text_normal = 0x7f0f0001;
  public static final int abc_search_url_text_pressed = 0x7f0f0002;
  public static final int abc_search_url_text_selected = 0x7f0f0003;
  public static final int abc_secondary_text_material_dark = 0x7f0f0184;
  public static final int abc_secondary_text_material_light = 0x7f0f0185;
  /**
   * From here many _dark and _light pairs in the first run get adjacent numbers with the dark one
   * first, for example 0x0004 and 0x0005 here and 0x0008 and 0x0009 two lines below, because the
   * dark name sorts first and each field takes the next value.
   */
  public static final int accent_material_dark = 0x7f0f0004;
  public static final int accent_material_light = 0x7f0f0005;
  public static final int background_floating_material_dark = 0x7f0f0006;
  public static final int background_floating_material_light = 0x7f0f0007;
  public static final int background_material_dark = 0x7f0f0008;
  public static final int background_material_light = 0x7f0f0009;
  /**
   * At 0x000a the run moves past the paired names; numbers keep rising by one with no reserved
   * gaps, so 0x000b follows on the next line and the bcd_gray fields take 0x000c to 0x000f.
   */
  public static final int bar_yellow = 0x7f0f000a;
  public static final int bcd_disable_text = 0x7f0f000b;
  public static final int bcd_gray1 = 0x7f0f000c;
  public static final int bcd_gray2 = 0x7f0f000d;
  public static final int bcd_gray3 = 0x7f0f000e;
  public static final int bcd_gray4 = 0x7f0f000f;
  /**
   * The bd_wallet_ group starts here at 0x0010 and fills 0x0010 through 0x0079 without
   * interruption, 106 fields in a row; any reliance on that numeric range would break if a field
   * were added to or removed from the first run anywhere before or inside it.
   */
  public static final int bd_wallet_alpha50_white = 0x7f0f0010;
  /**
   * The trailing characters in this and similar names are part of the identifier only: the value
   * is 0x7f0f0011, fixed by the field's place in the sequence, not by anything spelled in the
   * name.
   */
  public static final int bd_wallet_balance_trans_queqiao_111111 = 0x7f0f0011;
  public static final int bd_wallet_balance_trans_queqiao_aaaaaa = 0x7f0f0012;
  public static final int bd_wallet_balance_trans_queqiao_d9d9d9 = 0x7f0f0013;
  public static final int bd_wallet_balance_trans_queqiao_fafafa = 0x7f0f0014;
  public static final int bd_wallet_bank_card_999999 = 0x7f0f0015;
  public static final int bd_wallet_bank_card_bg = 0x7f0f0016;
  public static final int bd_wallet_bank_card_cbcbcb = 0x7f0f0017;
  public static final int bd_wallet_bank_card_e6e6e6 = 0x7f0f0018;
  public static final int bd_wallet_bank_card_f8f8f8 = 0x7f0f0019;
  public static final int bd_wallet_base_color_0a555bc = 0x7f0f001a;
  public static final int bd_wallet_base_f4b2b1 = 0x7f0f001b;
  public static final int bd_wallet_bg_color_gray = 0x7f0f001c;
  public static final int bd_wallet_bg_color_gray2 = 0x7f0f001d;
  public static final int bd_wallet_black = 0x7f0f001e;
  public static final int bd_wallet_black3 = 0x7f0f001f;
  public static final int bd_wallet_blue = 0x7f0f0020;
  public static final int bd_wallet_circle_blue = 0x7f0f0021;
  public static final int bd_wallet_circle_gray = 0x7f0f0022;
  public static final int bd_wallet_dialog_bg = 0x7f0f0023;
  public static final int bd_wallet_dialog_btndisable = 0x7f0f0024;
  public static final int bd_wallet_dialog_btnpress_bg = 0x7f0f0025;
  public static final int bd_wallet_dialog_contenttext = 0x7f0f0026;
  public static final int bd_wallet_dialog_lineblue = 0x7f0f0027;
  public static final int bd_wallet_dialog_linegray = 0x7f0f0028;
  public static final int bd_wallet_dialog_linegray_d9d9d9 = 0x7f0f0029;
  public static final int bd_wallet_dialog_text_999999 = 0x7f0f002a;
  public static final int bd_wallet_dialog_text_e94643 = 0x7f0f002b;
  public static final int bd_wallet_dialog_titletext = 0x7f0f002c;
  public static final int bd_wallet_dialog_titletext_111111 = 0x7f0f002d;
  public static final int bd_wallet_discount_normal = 0x7f0f002e;
  public static final int bd_wallet_discount_selected = 0x7f0f002f;
  public static final int bd_wallet_divide_line_gray = 0x7f0f0030;
  public static final int bd_wallet_edittextdialog_textcolor_gray = 0x7f0f0031;
  public static final int bd_wallet_edittextdialog_textcolor_normal = 0x7f0f0032;
  public static final int bd_wallet_fp_boader = 0x7f0f0033;
  public static final int bd_wallet_fp_disable = 0x7f0f0034;
  public static final int bd_wallet_fp_fix_character = 0x7f0f0035;
  public static final int bd_wallet_fp_fix_tip = 0x7f0f0036;
  public static final int bd_wallet_fp_history = 0x7f0f0037;
  public static final int bd_wallet_fp_history_pressed = 0x7f0f0038;
  public static final int bd_wallet_fp_select = 0x7f0f0039;
  public static final int bd_wallet_fp_text_error = 0x7f0f003a;
  public static final int bd_wallet_fp_text_white = 0x7f0f003b;
  public static final int bd_wallet_fp_txt_default = 0x7f0f003c;
  public static final int bd_wallet_fp_txt_disable = 0x7f0f003d;
  public static final int bd_wallet_fp_txt_select = 0x7f0f003e;
  public static final int bd_wallet_gray = 0x7f0f003f;
  public static final int bd_wallet_home_bg = 0x7f0f0040;
  public static final int bd_wallet_home_cashback_text_color = 0x7f0f0041;
  public static final int bd_wallet_home_inner_separator = 0x7f0f0042;
  public static final int bd_wallet_home_item_normal_bg = 0x7f0f0043;
  public static final int bd_wallet_home_item_pressed_bg = 0x7f0f0044;
  public static final int bd_wallet_home_o2o_text_0 = 0x7f0f0045;
  public static final int bd_wallet_home_o2o_text_1 = 0x7f0f0046;
  public static final int bd_wallet_home_outer_separator = 0x7f0f0047;
  public static final int bd_wallet_home_text_black = 0x7f0f0048;
  public static final int bd_wallet_home_text_black_2 = 0x7f0f0049;
  public static final int bd_wallet_home_text_gray = 0x7f0f004a;
  public static final int bd_wallet_home_text_highlight_dark = 0x7f0f004b;
  public static final int bd_wallet_home_user_level_text_yellow = 0x7f0f004c;
  public static final int bd_wallet_home_user_name_text_yellow = 0x7f0f004d;
  public static final int bd_wallet_home_user_title_text_yellow = 0x7f0f004e;
  public static final int bd_wallet_item_bg_blue = 0x7f0f004f;
  public static final int bd_wallet_item_bg_blue_hover = 0x7f0f0050;
  public static final int bd_wallet_lightapp_title_background_color = 0x7f0f0051;
  public static final int bd_wallet_lightapp_title_btntext_sel = 0x7f0f0052;
  public static final int bd_wallet_listitem_bg_grey2 = 0x7f0f0053;
  public static final int bd_wallet_mytransrecords_queqiao_111111 = 0x7f0f0054;
  public static final int bd_wallet_mytransrecords_queqiao_aaaaaa = 0x7f0f0055;
  public static final int bd_wallet_mytransrecords_queqiao_d9d9d9 = 0x7f0f0056;
  public static final int bd_wallet_mytransrecords_queqiao_fafafa = 0x7f0f0057;
  public static final int bd_wallet_pwdfree_faces_default_color = 0x7f0f0058;
  public static final int bd_wallet_pwdfree_faces_selected_color = 0x7f0f0059;
  public static final int bd_wallet_pwdfree_gray = 0x7f0f005a;
  public static final int bd_wallet_pwdfree_gray2 = 0x7f0f005b;
  public static final int bd_wallet_pwdfree_protocol_text = 0x7f0f005c;
  public static final int bd_wallet_pwdpay_light_gray = 0x7f0f005d;
  public static final int bd_wallet_pwdpay_nopwd_protocol_text = 0x7f0f005e;
  public static final int bd_wallet_pwdpay_text_before_channel = 0x7f0f005f;
  public static final int bd_wallet_pwdpay_text_blue = 0x7f0f0060;
  public static final int bd_wallet_pwdpay_title_bg = 0x7f0f0061;
  public static final int bd_wallet_red = 0x7f0f0062;
  public static final int bd_wallet_safekeyboard_keynum_textcolor = 0x7f0f0063;
  public static final int bd_wallet_safekeyboard_linegray = 0x7f0f0064;
  public static final int bd_wallet_safekeyboard_title_bg = 0x7f0f0065;
  public static final int bd_wallet_safekeyboard_title_textcolor = 0x7f0f0066;
  public static final int bd_wallet_security_center_queqiao_111111 = 0x7f0f0067;
  public static final int bd_wallet_security_center_queqiao_cccccc = 0x7f0f0068;
  public static final int bd_wallet_security_center_queqiao_d9d9d9 = 0x7f0f0069;
  public static final int bd_wallet_selectbindcard_queqiao_aaaaaa = 0x7f0f006a;
  public static final int bd_wallet_selectbindcard_queqiao_ededed = 0x7f0f006b;
  public static final int bd_wallet_selectbindcard_queqiao_fafafa = 0x7f0f006c;
  public static final int bd_wallet_text_999999 = 0x7f0f006d;
  public static final int bd_wallet_text_banner_bg_color = 0x7f0f006e;
  public static final int bd_wallet_text_banner_color = 0x7f0f006f;
  public static final int bd_wallet_text_banner_divider_color = 0x7f0f0070;
  public static final int bd_wallet_text_e4e4e4 = 0x7f0f0071;
  public static final int bd_wallet_text_gray = 0x7f0f0072;
  public static final int bd_wallet_text_gray2 = 0x7f0f0073;
  public static final int bd_wallet_text_gray3 = 0x7f0f0074;
  public static final int bd_wallet_text_gray4 = 0x7f0f0075;
  public static final int bd_wallet_text_gray_color = 0x7f0f0076;
  public static final int bd_wallet_text_press_bg_color = 0x7f0f0077;
  public static final int bd_wallet_traffic_txt_default = 0x7f0f0078;
  public static final int bd_wallet_white = 0x7f0f0079;
  /**
   * Value 0x007a follows bd_wallet_white at 0x0079, so the first run stays continuous across the
   * end of the bd_wallet_ group.
   */
  public static final int black = 0x7f0f007a;
  public static final int blue = 0x7f0f007b;
  public static final int blue_light = 0x7f0f007c;
  public static final int blue_light_transparent = 0x7f0f007d;
  public static final int bright_foreground_disabled_material_dark = 0x7f0f007e;
  public static final int bright_foreground_disabled_material_light = 0x7f0f007f;
  public static final int bright_foreground_inverse_material_dark = 0x7f0f0080;
  public static final int bright_foreground_inverse_material_light = 0x7f0f0081;
  public static final int bright_foreground_material_dark = 0x7f0f0082;
  public static final int bright_foreground_material_light = 0x7f0f0083;
  public static final int btn_enable_text = 0x7f0f0084;
  public static final int btn_off_line = 0x7f0f0085;
  public static final int btn_unable_text = 0x7f0f0086;
  public static final int button_material_dark = 0x7f0f0087;
  public static final int button_material_light = 0x7f0f0088;
  public static final int camera_bottom_black = 0x7f0f0089;
  public static final int camera_mask = 0x7f0f008a;
  public static final int card_num_color = 0x7f0f008b;
  public static final int card_num_light_color = 0x7f0f008c;
  public static final int cardview_dark_background = 0x7f0f008d;
  public static final int cardview_light_background = 0x7f0f008e;
  public static final int cardview_shadow_end_color = 0x7f0f008f;
  public static final int cardview_shadow_start_color = 0x7f0f0090;
  public static final int chinese_red = 0x7f0f0091;
  public static final int com_bg_bar = 0x7f0f0092;
  public static final int com_bg_gray = 0x7f0f0093;
  public static final int com_bg_gray_refactor = 0x7f0f0094;
  /**
   * This field holds 0x0186 from the second run, while its neighbours com_bg_gray_refactor and
   * com_dialog_btn_p hold 0x0094 and 0x0095; the first run therefore steps straight from 0x0094 to
   * 0x0095 across this line.
   */
  public static final int com_btn_black_textcolor = 0x7f0f0186;
  public static final int com_dialog_btn_p = 0x7f0f0095;
  public static final int com_list_selector_blue = 0x7f0f0096;
  public static final int com_list_selector_d = 0x7f0f0097;
  public static final int com_list_selector_p = 0x7f0f0098;
  /**
   * com_text_black and com_text_blue take 0x0187 and 0x0188, and com_text_read takes 0x0189, all
   * from the second run, while com_text_color_g through com_text_color_z use 0x0099 to 0x009e from
   * the first, so one prefix spans both runs.
   */
  public static final int com_text_black = 0x7f0f0187;
  public static final int com_text_blue = 0x7f0f0188;
  public static final int com_text_color_g = 0x7f0f0099;
  public static final int com_text_color_n = 0x7f0f009a;
  public static final int com_text_color_r = 0x7f0f009b;
  public static final int com_text_color_s = 0x7f0f009c;
  public static final int com_text_color_y = 0x7f0f009d;
  public static final int com_text_color_z = 0x7f0f009e;
  public static final int com_text_read = 0x7f0f0189;
  public static final int com_tips_1 = 0x7f0f009f;
  public static final int com_tips_2 = 0x7f0f00a0;
  public static final int common_edit_hit_color = 0x7f0f00a1;
  public static final int common_item_bg_enalbed_light_color = 0x7f0f00a2;
  public static final int common_item_divider = 0x7f0f00a3;
  public static final int common_item_text_status_light = 0x7f0f00a4;
  public static final int common_item_text_subtitle = 0x7f0f00a5;
  public static final int common_item_text_title = 0x7f0f00a6;
  public static final int coupon_city_background = 0x7f0f00a7;
  public static final int coupon_text_blue = 0x7f0f00a8;
  public static final int coupon_text_green = 0x7f0f00a9;
  public static final int coupon_text_red = 0x7f0f00aa;
  public static final int coupon_text_yellow = 0x7f0f00ab;
  public static final int custom_dialog_infocolor = 0x7f0f00ac;
  public static final int custom_line = 0x7f0f00ad;
  public static final int custom_white = 0x7f0f00ae;
  public static final int darker_gray = 0x7f0f00af;
  public static final int default_circle_indicator_fill_color = 0x7f0f00b0;
  public static final int default_circle_indicator_page_color = 0x7f0f00b1;
  public static final int default_circle_indicator_stroke_color = 0x7f0f00b2;
  public static final int dialog_btn_d = 0x7f0f00b3;
  public static final int dialog_btn_p = 0x7f0f00b4;
  public static final int dim_foreground_disabled_material_dark = 0x7f0f00b5;
  public static final int dim_foreground_disabled_material_light = 0x7f0f00b6;
  public static final int dim_foreground_material_dark = 0x7f0f00b7;
  public static final int dim_foreground_material_light = 0x7f0f00b8;
  public static final int divider_bar = 0x7f0f00b9;
  public static final int divider_n = 0x7f0f00ba;
  /**
   * Takes 0x018a from the second run; the first run passes from divider_n at 0x00ba to the next
   * line at 0x00bb without a gap.
   */
  public static final int dot_text_color = 0x7f0f018a;
  /**
   * The ebpay_ group starts here and holds 0x00bb through 0x00f3 without a break, 57 consecutive
   * fields.
   */
  public static final int ebpay_action_bar_line_ccccccc = 0x7f0f00bb;
  public static final int ebpay_bg_fafafafa = 0x7f0f00bc;
  public static final int ebpay_black = 0x7f0f00bd;
  public static final int ebpay_black_transparent = 0x7f0f00be;
  public static final int ebpay_blue = 0x7f0f00bf;
  public static final int ebpay_button_disable_ec6d6b = 0x7f0f00c0;
  public static final int ebpay_button_red = 0x7f0f00c1;
  public static final int ebpay_dash_rect_line_normal = 0x7f0f00c2;
  public static final int ebpay_dash_rect_line_press = 0x7f0f00c3;
  public static final int ebpay_gray = 0x7f0f00c4;
  public static final int ebpay_gray2 = 0x7f0f00c5;
  public static final int ebpay_gray3 = 0x7f0f00c6;
  public static final int ebpay_gray4 = 0x7f0f00c7;
  public static final int ebpay_gray_999999 = 0x7f0f00c8;
  public static final int ebpay_gray_disable = 0x7f0f00c9;
  public static final int ebpay_gray_pressed = 0x7f0f00ca;
  public static final int ebpay_item_divider_d9d9d9 = 0x7f0f00cb;
  public static final int ebpay_item_divider_e5e5e5 = 0x7f0f00cc;
  public static final int ebpay_list_ffe09f = 0x7f0f00cd;
  public static final int ebpay_red = 0x7f0f00ce;
  public static final int ebpay_red_dark = 0x7f0f00cf;
  public static final int ebpay_scroll_bar = 0x7f0f00d0;
  public static final int ebpay_six_number_pwd_9f9f9f = 0x7f0f00d1;
  public static final int ebpay_six_number_pwd_cccccc = 0x7f0f00d2;
  public static final int ebpay_sub_text_color = 0x7f0f00d3;
  public static final int ebpay_text_111111 = 0x7f0f00d4;
  public static final int ebpay_text_222222 = 0x7f0f00d5;
  /**
   * ebpay_text_333 and ebpay_text_333333 are separate fields with values 0x00d6 and 0x00d7; the
   * shorter name is not an alias of the longer one, so swapping them changes which int a caller
   * receives.
   */
  public static final int ebpay_text_333 = 0x7f0f00d6;
  public static final int ebpay_text_333333 = 0x7f0f00d7;
  public static final int ebpay_text_666666 = 0x7f0f00d8;
  public static final int ebpay_text_999999 = 0x7f0f00d9;
  public static final int ebpay_text_blue = 0x7f0f00da;
  public static final int ebpay_text_blue2 = 0x7f0f00db;
  public static final int ebpay_text_blue3 = 0x7f0f00dc;
  public static final int ebpay_text_btn_disable = 0x7f0f00dd;
  public static final int ebpay_text_btn_enable = 0x7f0f00de;
  public static final int ebpay_text_cashback_red = 0x7f0f00df;
  public static final int ebpay_text_copyright = 0x7f0f00e0;
  public static final int ebpay_text_gray = 0x7f0f00e1;
  public static final int ebpay_text_hint = 0x7f0f00e2;
  public static final int ebpay_text_link_hover = 0x7f0f00e3;
  public static final int ebpay_text_link_nomal = 0x7f0f00e4;
  public static final int ebpay_text_negative = 0x7f0f00e5;
  public static final int ebpay_text_normal = 0x7f0f00e6;
  public static final int ebpay_text_orange = 0x7f0f00e7;
  public static final int ebpay_text_orange1 = 0x7f0f00e8;
  public static final int ebpay_text_re3 = 0x7f0f00e9;
  public static final int ebpay_text_red = 0x7f0f00ea;
  public static final int ebpay_text_red2 = 0x7f0f00eb;
  public static final int ebpay_text_red_queqiao = 0x7f0f00ec;
  public static final int ebpay_textcolor_scancode_logo_text = 0x7f0f00ed;
  public static final int ebpay_title_bg = 0x7f0f00ee;
  public static final int ebpay_toast_bg = 0x7f0f00ef;
  public static final int ebpay_translucence_color = 0x7f0f00f0;
  public static final int ebpay_transparent = 0x7f0f00f1;
  public static final int ebpay_white = 0x7f0f00f2;
  public static final int ebpay_white_7f = 0x7f0f00f3;
  public static final int error_msg = 0x7f0f00f4;
  /**
   * Takes 0x018b from the second run; evaluate_time_gray on the next line continues the first run
   * at 0x00f5, straight after error_msg at 0x00f4.
   */
  public static final int evaluate_tag_textcolor = 0x7f0f018b;
  public static final int evaluate_time_gray = 0x7f0f00f5;
  public static final int filter_item_text_title = 0x7f0f00f6;
  public static final int font_color_bar_n = 0x7f0f00f7;
  public static final int font_color_main_d = 0x7f0f00f8;
  public static final int font_color_main_l = 0x7f0f00f9;
  public static final int font_color_main_m = 0x7f0f00fa;
  public static final int font_color_main_n = 0x7f0f00fb;
  public static final int green = 0x7f0f00fc;
  public static final int green_dark = 0x7f0f00fd;
  public static final int green_light = 0x7f0f00fe;
  public static final int grey = 0x7f0f00ff;
  public static final int grey_dark = 0x7f0f0100;
  public static final int highlighted_text_material_dark = 0x7f0f0101;
  public static final int highlighted_text_material_light = 0x7f0f0102;
  public static final int hint_foreground_material_dark = 0x7f0f0103;
  public static final int hint_foreground_material_light = 0x7f0f0104;
  public static final int hot_search_text = 0x7f0f0105;
  /**
   * The hwpush_ group is eight fields holding 0x0106 through 0x010d consecutively.
   */
  public static final int hwpush_bgcolor = 0x7f0f0106;
  public static final int hwpush_black = 0x7f0f0107;
  public static final int hwpush_black_color = 0x7f0f0108;
  public static final int hwpush_bt_txt_nor = 0x7f0f0109;
  public static final int hwpush_select_color = 0x7f0f010a;
  public static final int hwpush_text_color_history_url = 0x7f0f010b;
  public static final int hwpush_text_color_snapshot_title = 0x7f0f010c;
  public static final int hwpush_white = 0x7f0f010d;
  public static final int lighter_gray = 0x7f0f010e;
  public static final int link_text_material_dark = 0x7f0f010f;
  public static final int link_text_material_light = 0x7f0f0110;
  public static final int login_text_black = 0x7f0f0111;
  public static final int login_text_blue = 0x7f0f0112;
  public static final int main_blue = 0x7f0f0113;
  public static final int main_dark_blue = 0x7f0f0114;
  public static final int main_dark_red = 0x7f0f0115;
  public static final int main_green = 0x7f0f0116;
  public static final int main_grey = 0x7f0f0117;
  public static final int main_orange = 0x7f0f0118;
  public static final int main_red = 0x7f0f0119;
  public static final int main_yellow = 0x7f0f011a;
  public static final int manager_text_shop_addtimes = 0x7f0f011b;
  /**
   * The numeric suffixes in these five names do not set their values: they take 0x011c through
   * 0x0120 purely in the order listed, so 800 gets the lowest and deep_teal_500 the highest.
   */
  public static final int material_blue_grey_800 = 0x7f0f011c;
  public static final int material_blue_grey_900 = 0x7f0f011d;
  public static final int material_blue_grey_950 = 0x7f0f011e;
  public static final int material_deep_teal_200 = 0x7f0f011f;
  public static final int material_deep_teal_500 = 0x7f0f0120;
  public static final int more_lighter_gray = 0x7f0f0121;
  public static final int new_blue = 0x7f0f0122;
  public static final int orange = 0x7f0f0123;
  public static final int orange_dark = 0x7f0f0124;
  public static final int orange_light = 0x7f0f0125;
  public static final int order_info_view_text_blue = 0x7f0f0126;
  public static final int p_black_50 = 0x7f0f0127;
  public static final int p_black_80 = 0x7f0f0128;
  public static final int pager_title_n = 0x7f0f0129;
  public static final int pager_title_s = 0x7f0f012a;
  public static final int pay_plat_desc = 0x7f0f012b;
  public static final int pop_shop_status_item_n = 0x7f0f012c;
  public static final int pop_shop_status_item_s = 0x7f0f012d;
  public static final int primary_dark_material_dark = 0x7f0f012e;
  public static final int primary_dark_material_light = 0x7f0f012f;
  public static final int primary_material_dark = 0x7f0f0130;
  public static final int primary_material_light = 0x7f0f0131;
  public static final int primary_text_default_material_dark = 0x7f0f0132;
  public static final int primary_text_default_material_light = 0x7f0f0133;
  public static final int primary_text_disabled_material_dark = 0x7f0f0134;
  public static final int primary_text_disabled_material_light = 0x7f0f0135;
  public static final int progressbar_bg = 0x7f0f0136;
  public static final int progressbar_progress = 0x7f0f0137;
  public static final int red = 0x7f0f0138;
  public static final int red_light = 0x7f0f0139;
  public static final int ripple_material_dark = 0x7f0f013a;
  public static final int ripple_material_light = 0x7f0f013b;
  public static final int score_alert = 0x7f0f013c;
  public static final int score_normal = 0x7f0f013d;
  public static final int secondary_text_default_material_dark = 0x7f0f013e;
  public static final int secondary_text_default_material_light = 0x7f0f013f;
  public static final int secondary_text_disabled_material_dark = 0x7f0f0140;
  public static final int secondary_text_disabled_material_light = 0x7f0f0141;
  /**
   * Takes 0x018c from the second run; the first run steps from
   * secondary_text_disabled_material_light at 0x0141 to shop_status_reset at 0x0142 across it.
   */
  public static final int shop_select_textcolor = 0x7f0f018c;
  public static final int shop_status_reset = 0x7f0f0142;
  public static final int shop_status_servering = 0x7f0f0143;
  public static final int shop_status_stop = 0x7f0f0144;
  public static final int switch_thumb_disabled_material_dark = 0x7f0f0145;
  public static final int switch_thumb_disabled_material_light = 0x7f0f0146;
  /**
   * This pair holds 0x018d and 0x018e in the second run, while the disabled and normal variants
   * around it hold 0x0145 to 0x0148 in the first, so related names can sit far apart numerically.
   */
  public static final int switch_thumb_material_dark = 0x7f0f018d;
  public static final int switch_thumb_material_light = 0x7f0f018e;
  public static final int switch_thumb_normal_material_dark = 0x7f0f0147;
  public static final int switch_thumb_normal_material_light = 0x7f0f0148;
  /**
   * Four second-run fields in a row, 0x018f through 0x0192; the first run resumes on title_top at
   * 0x0149, one past switch_thumb_normal_material_light at 0x0148.
   */
  public static final int text_black = 0x7f0f018f;
  public static final int text_blue_white = 0x7f0f0190;
  public static final int text_dish_action = 0x7f0f0191;
  public static final int text_rider_status = 0x7f0f0192;
  public static final int title_top = 0x7f0f0149;
  public static final int title_top_n = 0x7f0f014a;
  public static final int title_top_right_text = 0x7f0f0193;
  public static final int title_top_s = 0x7f0f014b;
  public static final int translucent = 0x7f0f014c;
  public static final int transparent = 0x7f0f014d;
  public static final int tv_experience = 0x7f0f0194;
  public static final int user_eval_header_alert = 0x7f0f014e;
  public static final int waimai_red = 0x7f0f014f;
  public static final int waimai_shop_list_divider = 0x7f0f0150;
  public static final int waimai_text_black = 0x7f0f0151;
  /**
   * The five wallet_balance_baizhuanfen_ fields take 0x0152 through 0x0156 in order.
   */
  public static final int wallet_balance_baizhuanfen_orange = 0x7f0f0152;
  public static final int wallet_balance_baizhuanfen_red = 0x7f0f0153;
  public static final int wallet_balance_baizhuanfen_text_blue = 0x7f0f0154;
  public static final int wallet_balance_baizhuanfen_text_normal = 0x7f0f0155;
  public static final int wallet_balance_baizhuanfen_text_transparent = 0x7f0f0156;
  /**
   * wallet_ names ending in selector or click_text_color take second-run values, 0x0195 here and
   * 0x0196 to 0x0199 below, while their plain neighbours such as wallet_base_6c and
   * wallet_base_blue continue the first run at 0x0157 and 0x0158.
   */
  public static final int wallet_bank_card_add_btntext_color_selector = 0x7f0f0195;
  public static final int wallet_base_6c = 0x7f0f0157;
  public static final int wallet_base_blue = 0x7f0f0158;
  public static final int wallet_base_btn_sendsms_color_selector = 0x7f0f0196;
  public static final int wallet_base_btntext_color_selector = 0x7f0f0197;
  public static final int wallet_base_click_text_color = 0x7f0f0198;
  public static final int wallet_base_dialog_btntext_color_selector = 0x7f0f0199;
  public static final int wallet_base_text_blue = 0x7f0f0159;
  public static final int wallet_base_text_red = 0x7f0f015a;
  public static final int wallet_base_window_bg = 0x7f0f015b;
  public static final int wallet_base_window_bg2 = 0x7f0f015c;
  public static final int wallet_fp_main_color = 0x7f0f015d;
  public static final int wallet_fp_promotion_bg = 0x7f0f015e;
  public static final int wallet_fp_translucent = 0x7f0f015f;
  public static final int wallet_hce_pay_text_color = 0x7f0f0160;
  /**
   * The seven wallet_home_4_0_ fields take 0x0161 through 0x0167; as elsewhere, the characters
   * after the prefix are identifier text and play no part in the stored value.
   */
  public static final int wallet_home_4_0_80ffffff = 0x7f0f0161;
  public static final int wallet_home_4_0_a55553 = 0x7f0f0162;
  public static final int wallet_home_4_0_e85352 = 0x7f0f0163;
  public static final int wallet_home_4_0_e94643 = 0x7f0f0164;
  public static final int wallet_home_4_0_eaeaea = 0x7f0f0165;
  public static final int wallet_home_4_0_ebebeb = 0x7f0f0166;
  public static final int wallet_home_4_0_efeff4 = 0x7f0f0167;
  public static final int wallet_home_asset_click_text_color = 0x7f0f019a;
  public static final int wallet_lightapp_title_btntext_color_selector = 0x7f0f019b;
  /**
   * Holds 0x019c, the largest value in the file and the end of the second run.
   */
  public static final int wallet_pwdfree_faces_text_color = 0x7f0f019c;
  public static final int wallet_scancode_actionbar_background_color = 0x7f0f0168;
  public static final int wallet_scancode_actionbar_text_color = 0x7f0f0169;
  public static final int wallet_scancode_menu_item_text_color = 0x7f0f016a;
  public static final int wallet_scancode_text_normal = 0x7f0f016b;
  public static final int wallet_scancode_text_press = 0x7f0f016c;
  public static final int wallet_scancode_widget_shapeprogressbar_roudcolor = 0x7f0f016d;
  public static final int wallet_scancode_widget_shapeprogressbar_roudprogresscolor = 0x7f0f016e;
  /**
   * Value 0x016f, followed by the twelve wmpass_ fields at 0x0170 through 0x017b.
   */
  public static final int white = 0x7f0f016f;
  public static final int wmpass_333333 = 0x7f0f0170;
  public static final int wmpass_666666 = 0x7f0f0171;
  public static final int wmpass_999999 = 0x7f0f0172;
  public static final int wmpass_background = 0x7f0f0173;
  public static final int wmpass_black = 0x7f0f0174;
  public static final int wmpass_blue = 0x7f0f0175;
  public static final int wmpass_e6e6e6 = 0x7f0f0176;
  public static final int wmpass_gray = 0x7f0f0177;
  public static final int wmpass_hint = 0x7f0f0178;
  public static final int wmpass_red = 0x7f0f0179;
  public static final int wmpass_stroke = 0x7f0f017a;
  public static final int wmpass_white = 0x7f0f017b;
  /**
   * Value 0x017c ends the first run, and the next number, 0x017d, is already held by the field on
   * the first line of the table, so the two runs meet without overlap. Giving a new field any
   * value from 0x0000 to 0x019c would duplicate an existing one, leaving two names that callers
   * comparing ints could not tell apart.
   */
  public static final int yellow = 0x7f0f017c;
}
