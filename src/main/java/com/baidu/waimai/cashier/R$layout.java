/*
 * Maps layout names for the cashier, wallet and payment screens to integer ids, laid out like
 * Android's generated R.layout class. Most fields are compile-time constants copied into callers
 * when those callers are compiled. Six are blank finals set by the static block at the end, which
 * runs once, when the class is first initialised. Reading one of those six triggers that
 * initialisation. Reading a literal-initialised field does not, because the compiler has already
 * put the number in the caller.
 */
package com.baidu.waimai.cashier;

/** 资源常量类 */
public final class R$layout {
	/**
	 * The bd_wallet_* layouts fill 2130903176 to 2130903186, including the empty and logo layouts
	 * declared at the end. bd_wallet_activtiy_pwdfree (2130903178) comes after both
	 * bd_wallet_activity_* ids because 't' sorts after 'i' at the sixth letter of that word.
	 */
	public static final int bd_wallet_activity_pp = 2130903176;
	public static final int bd_wallet_activity_securitycenter = 2130903177;
	public static final int bd_wallet_activtiy_pwdfree = 2130903178;
	public static final int bd_wallet_bank_menu_item_view = 2130903179;
	public static final int bd_wallet_pwd_manager = 2130903182;
	public static final int bd_wallet_sign_bank_info = 2130903183;
	public static final int bd_wallet_sign_channel_list = 2130903184;
	public static final int bd_wallet_sign_channel_page = 2130903185;
	public static final int bd_wallet_sign_channel_space = 2130903186;
	// 钱包首页
	public static final int wallet_home_main = 2130903648;
	/**
	 * The 28 wallet_home_* layouts take every id from 2130903632 to 2130903659. Because of name
	 * order, _vip_title (2130903650) is declared before _vip (2130903649) but holds the larger id.
	 * Likewise asset_item_view (2130903633) sits before asset_item_vip (2130903634), since "view"
	 * sorts ahead of "vip".
	 */
	public static final int wallet_home_main_vip_title = 2130903650;
	public static final int wallet_home_main_vip = 2130903649;
	public static final int wallet_home_banner = 2130903636;
	public static final int wallet_home_banner_vip = 2130903637;
	public static final int wallet_home_menu_view = 2130903652;
	public static final int wallet_home_menu_item_view = 2130903651;
	public static final int wallet_home_life_layout = 2130903647;
	public static final int wallet_home_life_item_view = 2130903645;
	public static final int wallet_home_life_item_view_for_shoubai = 2130903646;
	public static final int wallet_home_basic_item = 2130903638;
	public static final int wallet_home_asset_item = 2130903632;
	public static final int wallet_home_asset_item_vip = 2130903634;
	public static final int wallet_home_asset_item_view = 2130903633;
	public static final int wallet_home_asset_layout2 = 2130903635;
	public static final int wallet_home_feedback_layout = 2130903639;
	public static final int wallet_home_focus_image_celllayout = 2130903640;
	public static final int wallet_home_grid_layout = 2130903641;
	public static final int wallet_home_layout1_item_layout = 2130903642;
	public static final int wallet_home_layout1_layout = 2130903643;
	public static final int wallet_home_layout1_tip_view = 2130903644;
	public static final int wallet_home_o2o_item = 2130903653;
	public static final int wallet_home_o2o_item_vip = 2130903654;
	public static final int wallet_home_outer_horizontal_gap = 2130903655;
	public static final int wallet_home_outer_horizontal_seperator = 2130903656;
	public static final int wallet_home_service_item = 2130903657;
	public static final int wallet_home_service_item_new = 2130903658;
	public static final int wallet_home_service_item_vip = 2130903659;
	//钱包余额流水界面
	public static final int wallet_balance_main = 2130903581;
	/**
	 * It is declared before wallet_balance_trans but holds 2130903583, one above it. The balance
	 * layouts fill 2130903575 to 2130903584.
	 */
	public static final int wallet_balance_trans_item = 2130903583;
	public static final int wallet_balance_trans = 2130903582;
	public static final int wallet_balance_baizhuanfen_records_content = 2130903575;
	public static final int wallet_balance_bank_card_dialog_add_card_item = 2130903576;
	public static final int wallet_balance_cashback_item = 2130903577;
	public static final int wallet_balance_cashbackaccumulate = 2130903578;
	public static final int wallet_balance_charge = 2130903579;
	public static final int wallet_balance_withdraw = 2130903584;
	
	
	public static final int wallet_balance_empty_view_logo = 2130903580;
	
	/**
	 * Distinct from wallet_base_bank_card_dialog_content_layout (2130903592), despite the similar
	 * name, so each name has its own id.
	 */
	public static final int wallet_bank_card_dialog_content_layout = 2130903585;
	public static final int wallet_bank_card_dialog_item = 2130903586;
	public static final int wallet_bankcard_detection_activity = 2130903587;
	public static final int wallet_bankcard_detection_result = 2130903588;

	// 通用标题栏
	public static final int wallet_base_action_bar = 2130903589;

	// 通用提示弹窗
	public static final int wallet_base_layout_dialog_base = 2130903604;

	// 通用提示弹窗，无标题
	public static final int wallet_base_dialog_notitle = 2130903597;

	/**
	 * It is adjacent to the no-title dialog (2130903597). The wallet_base_* layouts together fill
	 * 2130903589 to 2130903625 without a gap.
	 */
	public static final int wallet_base_dialog_tip = 2130903598;

	// 通用Toast弹窗
	public static final int wallet_base_toast = 2130903622;

	public static final int wallet_base_history_item = 2130903602;
	public static final int wallet_base_menu_item_view=2130903611;

	/**
	 * Holds 2130903607, one above the plain loading dialog (2130903606).
	 */
	public static final int wallet_base_layout_loading_dialog_for_light_app=2130903607;

	public static final int wallet_base_authorize_layout = 2130903590;
	public static final int wallet_base_authorize_top_layout = 2130903591;
	public static final int wallet_base_bank_card_dialog_content_layout = 2130903592;
	public static final int wallet_base_bank_card_dialog_item = 2130903593;
	public static final int wallet_base_banner_notice_layout = 2130903595;
	public static final int wallet_base_coupon_content = 2130903596;
	public static final int wallet_base_fix_item = 2130903599;
	public static final int wallet_base_fp_result_layout = 2130903600;
	public static final int wallet_base_hcepay_layout = 2130903601;
	public static final int wallet_base_id_detect = 2130903603;
	public static final int wallet_base_layout_edit_dialog = 2130903605;
	public static final int wallet_base_layout_loading_dialog = 2130903606;
	public static final int wallet_base_layout_payresult_dialog = 2130903608;
	public static final int wallet_base_load_more = 2130903609;
	public static final int wallet_base_menu_cert_item_view = 2130903610;
	public static final int wallet_base_no_net_error_layout = 2130903612;
	public static final int wallet_base_o2o_bankinfo_item = 2130903613;
	public static final int wallet_base_plugin = 2130903614;
	public static final int wallet_base_pluginl_detail = 2130903615;
	public static final int wallet_base_pwdfree_face_item = 2130903616;
	public static final int wallet_base_pwdpay_activity = 2130903617;
	public static final int wallet_base_records_content = 2130903618;
	public static final int wallet_base_refresh_bar = 2130903619;
	public static final int wallet_base_safekeyboard_popupwindow = 2130903620;
	public static final int wallet_base_sms = 2130903621;
	public static final int wallet_base_update_layout_dialog_base = 2130903623;
	public static final int wallet_base_verify_card_list_layout = 2130903624;
	public static final int wallet_base_view_six_pwd = 2130903625;

	/**
	 * All the wallet_* layouts in this class together fill 2130903575 to 2130903680 with no gap,
	 * running from balance through camera, hce, home, light app, login, qrscanner and rn to
	 * scancode.
	 */
	public static final int wallet_camera_detection = 2130903626;
	public static final int wallet_hce_entry = 2130903627;
	public static final int wallet_hce_main_activity_layout = 2130903628;
	public static final int wallet_hce_main_layout = 2130903629;
	public static final int wallet_hce_safekeyboard_popupwindow = 2130903630;
	public static final int wallet_hce_view_six_pwd = 2130903631;
	/**
	 * wallet_light_app_menu_item_view (2130903660) and wallet_lightapp_menu_item_view (2130903663)
	 * differ only by an underscore but are separate ids.
	 */
	public static final int wallet_light_app_menu_item_view = 2130903660;
	public static final int wallet_light_app_menu_view = 2130903661;
	public static final int wallet_lightapp_action_bar = 2130903662;
	public static final int wallet_lightapp_menu_item_view = 2130903663;
	public static final int wallet_login_sapi_exception = 2130903664;
	public static final int wallet_login_sapi_exception_layout = 2130903665;
	public static final int wallet_login_sapi_webview = 2130903666;
	public static final int wallet_qrscanner_confirm_pay = 2130903667;
	public static final int wallet_qrscanner_main_view = 2130903668;
	public static final int wallet_scancode_bankinfo_item = 2130903678;
	public static final int wallet_scancode_menu_item_view = 2130903679;
	public static final int wallet_scancode_show_code = 2130903680;

	/**
	 * The 26 ebpay_* layouts take every id from 2130903236 to 2130903261, in name order.
	 */
	public static final int ebpay_activity_confirm_pay = 2130903236;
	public static final int ebpay_activity_pay_result = 2130903237;
	public static final int ebpay_activity_pay_result_extra = 2130903238;
	public static final int ebpay_activity_welcome = 2130903239;
	public static final int ebpay_layout_add_card_layout = 2130903240;
	public static final int ebpay_layout_add_card_layout_for_selelctbindcard = 2130903241;
	public static final int ebpay_layout_bank_card_item = 2130903242;
	public static final int ebpay_layout_base_bind = 2130903243;
	public static final int ebpay_layout_bind_card_amountinfo_view = 2130903244;
	public static final int ebpay_layout_bind_card_bankinfo_view = 2130903245;
	public static final int ebpay_layout_bind_card_cardinfo_view = 2130903246;
	public static final int ebpay_layout_bind_card_creditinfo_view = 2130903247;
	public static final int ebpay_layout_bind_card_head_view = 2130903248;
	public static final int ebpay_layout_bind_card_userinfo_view = 2130903249;
	public static final int ebpay_layout_bind_card_view = 2130903250;
	public static final int ebpay_layout_bond_card_view = 2130903251;
	public static final int ebpay_layout_coupon_item = 2130903252;
	public static final int ebpay_layout_dialog_image = 2130903253;
	public static final int ebpay_layout_discount_item = 2130903254;
	public static final int ebpay_layout_lightapp_webview = 2130903255;
	public static final int ebpay_layout_pay_result_benefit = 2130903256;
	public static final int ebpay_layout_set_pwd = 2130903257;
	public static final int ebpay_layout_setandconfirm_pwd = 2130903258;
	public static final int ebpay_layout_webview = 2130903259;
	public static final int ebpay_list_item_bond_card_select = 2130903260;
	public static final int ebpay_select_pay_way_activity = 2130903261;

	// 以下取值在静态块中赋值，不作为编译期常量
	public static final int cashier_activity;
	/**
	 * It gets 2130903192 only in the static block, so a caller's read compiles to a field access
	 * and not to the number. That also rules it out as a switch case label.
	 */
	public static final int cashier_fragment;

	public static final int dialog_loading_small;

	public static final int pay_plat_item_view;

	public static final int red_title_bar;

	public static final int waimai_cashier_header;



	/**
	 * The wallet_rn_* ids run from 2130903669 (auth_add_card...) to 2130903677 (identity_h5...).
	 */
	public static final int wallet_rn_cert_layout = 2130903675;
	public static final int wallet_rn_auth_common_layout = 2130903670;
	public static final int wallet_rn_card_list_layout = 2130903674;
	public static final int wallet_rn_auth_add_card_layout_for_selelctbindcard = 2130903669;
	public static final int wallet_rn_auth_headview = 2130903671;
	public static final int wallet_rn_auth_userview = 2130903672;
	public static final int wallet_rn_authing_layout = 2130903673;
	public static final int wallet_rn_identity_card_detection_activity = 2130903676;
	public static final int wallet_rn_identity_h5_detection_activity = 2130903677;
	public static final int wallet_base_bankinfo_item = 2130903594;

	public static final int bd_wallet_empty_layout = 2130903180;
	public static final int bd_wallet_logo_layout = 2130903181;

	static {
		// Each blank final must be assigned exactly once in this block; leaving one out or
		// assigning it twice is a compile error. A value changed here reaches existing callers
		// without recompiling them.
		cashier_activity = 2130903191;
		cashier_fragment = 2130903192;
		dialog_loading_small = 2130903223;
		pay_plat_item_view = 2130903475;
		red_title_bar = 2130903508;
		// 2130903574 is one below the first wallet_* layout id, 2130903575.
		waimai_cashier_header = 2130903574;
	}
}
