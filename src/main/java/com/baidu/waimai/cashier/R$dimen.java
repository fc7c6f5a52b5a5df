/*
 * Holds integer ids for the dimension names used by the cashier and wallet screens, laid out like
 * Android's generated R.dimen class. Each field is set from a literal, so each one is a
 * compile-time constant that javac copies into any class that reads it. The class has no methods,
 * no static block and no mutable state, so there is no call order to respect. A changed value
 * reaches callers only once they are recompiled.
 */
package com.baidu.waimai.cashier;

/** 资源常量类 */
public final class R$dimen {
	/**
	 * Within this text-size group the ids rise in the alphabetical order of the names, not with
	 * the size a name suggests: large is 2131296419, largest 2131296420, medium 2131296421, normal
	 * 2131296422, small 2131296423, xsmall 2131296424 and xxxlarge 2131296425.
	 */
	public static final int bd_wallet_text_size_xxxlarge = 2131296425;
	/**
	 * The bd_wallet_home_text_size_N ids step by one per name, from 2131296378 for 12 up to
	 * 2131296387 for 45, so the suffix and the id difference are unrelated: both 16 to 18 and 20
	 * to 25 are single steps.
	 */
	public static final int bd_wallet_home_text_size_45 = 2131296387;
	public static final int bd_wallet_text_size_largest = 2131296420;
	public static final int bd_wallet_text_size_large = 2131296419;
	public static final int bd_wallet_text_size_medium = 2131296421;
	public static final int wallet_base_text_size_27sp = 2131296696;
	public static final int bd_wallet_home_text_size_25 = 2131296386;
	public static final int bd_wallet_home_text_size_20 = 2131296385;
	/**
	 * ebpay_text_size_N follows the same one-step pattern, from 2131296525 for 12 to 2131296539
	 * for 50. Here it is declared interleaved with the home sizes, which changes nothing, since
	 * field order never affects these values.
	 */
	public static final int ebpay_text_size_20 = 2131296532;
	public static final int bd_wallet_home_text_size_19 = 2131296384;
	public static final int bd_wallet_home_text_size_18 = 2131296383;
	public static final int ebpay_text_size_18 = 2131296531;
	public static final int ebpay_text_size_17 = 2131296530;
	public static final int bd_wallet_home_text_size_16 = 2131296382;
	public static final int ebpay_text_size_16 = 2131296529;
	public static final int bd_wallet_home_text_size_15 = 2131296381;
	public static final int ebpay_text_size_15 = 2131296528;
	public static final int bd_wallet_home_text_size_14 = 2131296380;
	public static final int ebpay_text_size_14 = 2131296527;
	public static final int ebpay_text_size_13 = 2131296526;
	public static final int bd_wallet_home_text_size_13 = 2131296379;
	public static final int bd_wallet_text_size_normal = 2131296422;
	public static final int ebpay_text_size_12 = 2131296525;
	public static final int bd_wallet_home_text_size_12 = 2131296378;
	/**
	 * The eight bd_wallet_fp_text_size_* names take every id from 2131296362 (fix_tip) to
	 * 2131296369 (small), in name order.
	 */
	public static final int bd_wallet_fp_text_size_fix_tip = 2131296362;
	public static final int bd_wallet_text_size_xsmall = 2131296424;
	public static final int bd_wallet_fp_text_size_msg = 2131296368;
	public static final int bd_wallet_fp_text_size_small = 2131296369;
	public static final int bd_wallet_text_size_small = 2131296423;
	public static final int bd_wallet_fp_text_size_history_name = 2131296364;
	public static final int bd_wallet_fp_text_size_history_mobile = 2131296363;
	public static final int bd_wallet_fp_text_size_largest = 2131296365;
	public static final int bd_wallet_fp_text_size_mobile = 2131296366;
	public static final int bd_wallet_fp_text_size_mobile_hint = 2131296367;
	/**
	 * The three six_number sizes are adjacent ids even though they are declared far apart:
	 * cell_width is 2131296522, layout_height 2131296523 and pwd_height 2131296524.
	 */
	public static final int ebpay_six_number_cell_width = 2131296522;
	public static final int ebpay_order_text_pitch = 2131296274;
	/**
	 * This id, 2131296404, follows bd_wallet_pwdpay_item_height (2131296402) and
	 * bd_wallet_pwdpay_item_padding_right (2131296403), which are declared further down.
	 */
	public static final int bd_wallet_pwdpay_select_payment_title_height = 2131296404;
	/** 支付密码栏高度 */
	public static final int ebpay_six_number_layout_height = 2131296523;
	/** 扫码使用帮助图标高度 */
	public static final int bd_wallet_scancode_usehelp_iconlayout_height = 2131296413;
	/**
	 * The usehelp sizes continue from the icon layout height at 2131296413 as 2131296414,
	 * 2131296415 and 2131296416.
	 */
	public static final int bd_wallet_scancode_usehelp_paragraph_margintop = 2131296414;
	public static final int bd_wallet_scancode_usehelp_textview_linespace = 2131296415;
	public static final int bd_wallet_scancode_usehelp_textview_tip_textsize = 2131296416;
	/**
	 * The scan-code sizes fill 2131296405 to 2131296412 in name order, from br_one_show_heigh to
	 * round_radius. bd_wallet_scancode_menu_item_margin (2131296408) is declared lower down but
	 * takes the slot between br_width and qr_height.
	 */
	public static final int bd_wallet_scancode_br_width = 2131296407;
	public static final int bd_wallet_scancode_qr_height = 2131296409;
	public static final int bd_wallet_scancode_br_one_show_width = 2131296406;
	public static final int bd_wallet_scancode_qr_one_show_width = 2131296410;
	public static final int bd_wallet_scancode_qr_width = 2131296411;
	public static final int bd_wallet_scancode_br_one_show_heigh = 2131296405;
	public static final int bd_wallet_scancode_round_radius = 2131296412;
	/** 标题高度 */
	public static final int bd_wallet_safekeyboard_title_height = 2131296266;
	/**
	 * 2131296509 comes right after the last bind-card id (2131296508) and just before
	 * ebpay_dimen_0dp (2131296510).
	 */
	public static final int ebpay_bt_height = 2131296509;
	/** 安全键盘按键高度 */
	public static final int bd_wallet_safekeyboard_button_height = 2131296260;
	/**
	 * padding_top (2131296273) and padding_bottom (2131296272) sit just below
	 * ebpay_order_text_pitch (2131296274), with bottom first by name.
	 */
	public static final int ebpay_order_padding_top = 2131296273;
	public static final int ebpay_order_padding_bottom = 2131296272;
	/** 安全栏上边距 */
	public static final int security_text_margin_top = 2131296277;
	/**
	 * Takes 2131296278, one above security_text_margin_top.
	 */
	public static final int security_text_padding_btm = 2131296278;
	/** 安全键盘收起按钮边距 */
	public static final int bd_wallet_safekeyboard_closebtn_marginright = 2131296261;
	/** 安全键盘按钮字体大小 */
	public static final int bd_wallet_safekeyboard_keynum_textsize = 2131296264;
	/** 安全键盘logo图片边距 */
	public static final int bd_wallet_safekeyboard_logo_marginright = 2131296265;
	/**
	 * These three names take 2131296257 to 2131296259, ahead of the safekeyboard block at
	 * 2131296260 to 2131296267. Every other bd_wallet_* field in the class takes an id from
	 * 2131296352 to 2131296427, and that range has no gap; bd_wallet_identity_height, at the end
	 * of the class, is 2131296388.
	 */
	public static final int bd_wallet_contact_name_width = 2131296257;
	public static final int bd_wallet_identity_margin_top = 2131296259;
	public static final int bd_wallet_identity_h5_margin_left = 2131296258;
	/** 安全键盘字体大小 */
	public static final int bd_wallet_safekeyboard_title_textsize = 2131296267;
	
	public static final int bd_wallet_scancode_menu_item_margin = 2131296408;
	public static final int wallet_fp_button_padding_top = 2131296282;
	public static final int wallet_fp_face_padding_top = 2131296283;
	public static final int wallet_fp_operator_small_size= 2131296697;
	public static final int wallet_base_cashdesk_progressview_height= 2131296694;
	public static final int bd_wallet_item_padding_left= 2131296389;
	public static final int ebpay_six_number_pwd_height= 2131296524;
	public static final int ebpay_white_line_height= 2131296541;
	/**
	 * wallet_base_42dp (2131296692) sorts before wallet_base_8dp (2131296693) because names
	 * compare character by character and '4' precedes '8'. The run continues through 2131296697
	 * (wallet_fp_operator_small_size). The sendsms names at 2131296280 and 2131296281 lie outside
	 * this run.
	 */
	public static final int wallet_base_8dp= 2131296693;
	public static final int wallet_base_sendsms_button_width= 2131296280;
	/**
	 * These two take 2131296262 and 2131296263, between the close-button margin (2131296261) and
	 * the key text size (2131296264) declared above.
	 */
	public static final int bd_wallet_safekeyboard_grayline_width_0_5= 2131296262;
	public static final int bd_wallet_safekeyboard_grayline_width_1= 2131296263;
	public static final int wallet_base_sendsms_edittext_marginleft= 2131296281;
	/**
	 * The fix-line height (2131296359) and width (2131296360) are separate ids from the
	 * normal-line heights at 2131296399 and 2131296400, so each name has its own id.
	 */
	public static final int bd_wallet_fix_line_height_1px= 2131296359;
	public static final int bd_wallet_pwdpay_item_height= 2131296402;
	public static final int bd_wallet_pwdpay_item_padding_right= 2131296403;
	public static final int bd_wallet_header_max_padding= 2131296370;
	/** 左边文字宽度 */
	public static final int ebpay_bind_card_left_title_width= 2131296502;
	/**
	 * 2131296353 lies between the logo width (2131296352) and the dialog sizes at 2131296354 to
	 * 2131296356.
	 */
	public static final int bd_wallet_base_menu_margin= 2131296353;
	/** 菜单项高度 */
	public static final int bd_wallet_menu_item_height= 2131296392;
	/** 菜单项间隔 */
	public static final int bd_wallet_menu_item_margin= 2131296393;
	/** 菜单项图标间隔 */
	public static final int bd_wallet_menu_item_margin_drawable= 2131296394;
	/** 菜单项宽度 */
	public static final int bd_wallet_menu_item_width= 2131296395;
	/**
	 * The empty-view logo height and width are 2131296357 and 2131296358, directly before the
	 * fix-line pair.
	 */
	public static final int bd_wallet_empty_view_logo_height= 2131296357;
	public static final int bd_wallet_empty_view_logo_width= 2131296358;
	
	/** 普通项高度 */
	public static final int bd_wallet_normal_item_height= 2131296396;
	/** 普通项左侧间隔 */
	public static final int bd_wallet_normal_item_left_margin= 2131296397;
	/** 普通项顶部间隔 */
	public static final int bd_wallet_normal_item_top_margin= 2131296398;
	/**
	 * The normal_* names fill 2131296396 to 2131296401, from item_height to margin_9dp;
	 * line_height_1dp (2131296399) sorts before line_height_1px (2131296400).
	 */
	public static final int bd_wallet_normal_line_height_1dp= 2131296399;
	public static final int bd_wallet_normal_line_height_1px= 2131296400;
	public static final int bd_wallet_normal_margin_9dp= 2131296401;
	public static final int bd_wallet_fix_line_width_1px= 2131296360;
	/**
	 * The twenty ebpay_bind_card_* fields fill every id from 2131296489 (bank_info_height) to
	 * 2131296508 (user_ccv2_height), though they are declared across the whole class.
	 */
	public static final int ebpay_bind_card_bank_info_height= 2131296489;
	public static final int ebpay_bind_card_bank_info_height2= 2131296490;
	public static final int bd_wallet_home_icon_flag_text_right_margin= 2131296373;
	/** 转账列表高度 */
	public static final int bd_wallet_transfer_item_height= 2131296426;
	/** 转账列表水平边距 */
	public static final int bd_wallet_transfer_item_margin_horizontal= 2131296427;
	public static final int ebpay_fast_max_width= 2131296271;
	public static final int ebpay_bind_card_input_height= 2131296500;
	/**footer内容高度*/
	public static final int bd_wallet_footer_height= 2131296361;
	/**
	 * 2131296628 is well away from every other id in this class.
	 */
	public static final int notification_bar_height= 2131296628;
	/**
	 * 2131296540 sits between ebpay_text_size_50 (2131296539) and ebpay_white_line_height
	 * (2131296541).
	 */
	public static final int ebpay_title_heigth = 2131296540;
	public static final int ebpay_line_height_0_5= 2131296515;
	public static final int bd_wallet_dialog_title_height_90= 2131296356;
	public static final int ebpay_dialog_img_width= 2131296269;
	public static final int ebpay_bind_card_button_left_margin= 2131296491;
	public static final int ebpay_bind_card_cashback_msg_height= 2131296492;
	public static final int ebpay_bind_card_head_cashback_height= 2131296493;
	public static final int ebpay_bind_card_head_discount_height= 2131296494;
	public static final int ebpay_bind_card_head_msg_height= 2131296495;
	
	public static final int wallet_base_42dp= 2131296692;
	/**
	 * The ebpay_dimen_* ids are consecutive, 2131296510 to 2131296514, while their suffixes jump
	 * 0, 10, 20, 30, 50, so the id gives no sign of the size.
	 */
	public static final int ebpay_dimen_0dp= 2131296510;
	public static final int ebpay_dimen_10dp= 2131296511;
	public static final int ebpay_dimen_20dp= 2131296512;
	public static final int ebpay_dimen_30dp= 2131296513;
	public static final int ebpay_dimen_50dp= 2131296514;
	/**
	 * 2131296520 follows line_margin_17 (2131296519) and precedes ebpay_line_width_0_5
	 * (2131296521); the margins start after ebpay_line_height_0_5 (2131296515).
	 */
	public static final int ebpay_line_margin_20= 2131296520;
	public static final int ebpay_line_width_0_5= 2131296521;
	public static final int ebpay_bind_card_info_safepic_height= 2131296499;
	public static final int ebpay_bind_card_info_below_height= 2131296497;
	public static final int wallet_base_item_height_49dp= 2131296695;
	public static final int bd_wallet_dialog_bottombutton_height= 2131296354;
	public static final int bd_wallet_dialog_title_height= 2131296355;
	
	/**
	 * The dialog ids run img_height 2131296268, img_width 2131296269 and dialog_width 2131296270.
	 */
	public static final int ebpay_dialog_img_height = 2131296268;
	
	public static final int ebpay_dialog_width = 2131296270;
	
	public static final int ebpay_line_margin_10 = 2131296516;
	public static final int ebpay_line_margin_12 = 2131296517;
	public static final int ebpay_line_margin_15= 2131296518;
	public static final int ebpay_line_margin_17 = 2131296519;
	
	public static final int ebpay_bind_card_icon_width = 2131296496;
	
	public static final int ebpay_bind_card_user_ccv2_height = 2131296508;
	public static final int ebpay_bind_card_scroll_head_height= 2131296504;
	public static final int ebpay_bind_card_input_txt_size = 2131296501;
	
	public static final int ebpay_bind_card_user_below_height = 2131296507;
	
	public static final int ebpay_text_size_50 = 2131296539;
	public static final int ebpay_text_size_40 = 2131296538;
	
	public static final int ebpay_text_size_36 = 2131296537;
	
	public static final int ebpay_text_size_35 = 2131296536;
	
	public static final int ebpay_text_size_32 = 2131296535;
	
	public static final int ebpay_text_size_30 = 2131296534;
	
	public static final int ebpay_text_size_25 = 2131296533;
	
	public static final int ebpay_bind_card_txt_left_padding = 2131296506;
	
	/** 百度钱包logo宽度 */
	public static final int bd_wallet_baiduwallet_logo_width = 2131296352;
	
	/**
	 * The finance item heights put three_line at 2131296374 before two_line at 2131296375, because
	 * "three" sorts before "two"; this life margin follows at 2131296376.
	 */
	public static final int bd_wallet_home_item_life_margin = 2131296376;
	
	public static final int bd_wallet_lightapp_titlebar_height = 2131296391;
	
	/** 首页理财项高度 */
	public static final int bd_wallet_home_item_finace_two_line_height = 2131296375;

	/** 首页三行的理财项高度 */
	public static final int bd_wallet_home_item_finace_three_line_height = 2131296374;

	/**
	 * 2131296371 follows bd_wallet_header_max_padding (2131296370) and precedes the icon-flag ids
	 * 2131296372 and 2131296373.
	 */
	public static final int bd_wallet_home_group_gap_width = 2131296371;
	
	public static final int bd_wallet_home_separator_line_width = 2131296377;
	
	/** 首页标记大小 */
	public static final int bd_wallet_home_icon_flag_size = 2131296372;
	
	/**
	 * Its id, 2131296390, differs from bd_wallet_safekeyboard_button_height (2131296260), so the
	 * two names never share an id.
	 */
	public static final int bd_wallet_keyboard_button_height = 2131296390;
	
	/**
	 * The low (2131296417) and tall (2131296418) ids lie between the usehelp tip size (2131296416)
	 * and bd_wallet_text_size_large (2131296419).
	 */
	public static final int bd_wallet_tab_indicator_line_height_low = 2131296417;
	
	public static final int bd_wallet_tab_indicator_line_height_tall = 2131296418;
	
	public static final int ebpay_bind_card_info_discount_height = 2131296498;
	
	public static final int ebpay_bind_card_scroll_head_height_onecents = 2131296505;
	
	public static final int ebpay_bind_card_onecents_txt_size = 2131296503;

	/**
	 * 2131296388 follows the home text sizes ending at 2131296387 and precedes
	 * bd_wallet_item_padding_left (2131296389).
	 */
	public static final int bd_wallet_identity_height = 2131296388;
}
