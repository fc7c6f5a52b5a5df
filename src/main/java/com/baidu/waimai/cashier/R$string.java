/*
 * Gives each name a fixed int so other code can refer to a string resource through a named Java
 * constant instead of a bare number. The class holds only public static final int fields and
 * declares no methods, so there is no run-time state and no call order to respect. Names run in
 * ascending character order down the list, and their values rise with them. Within long runs the
 * values step by exactly one, and between runs they jump by uneven amounts.
 */
package com.baidu.waimai.cashier;

/**
 * The class is final, so it cannot be subclassed. Since no constructor is written, Java supplies a
 * public no-argument one, but an instance would add nothing because every member is static. Code
 * reads a field through the class itself, as R$string.app_name. Each value here is Java's
 * compile-time constant, so a class that uses a field gets the number copied into it when that
 * class is compiled. After a value changes here, such a class keeps the old number until it is
 * rebuilt.
 */
public final class R$string
{
    /**
     * This is the smallest value in the list. The next entry, balance_withdraw, is 17 higher at
     * 2131230837. So no id can be worked out from another by adding a fixed offset across the
     * whole list.
     */
    public static final int app_name = 2131230820;
    /**
     * From here to bank_card_dialog_title the values step by one: 2131230837, 2131230838,
     * 2131230839. After that, the first bd_wallet_ entry jumps by four to 2131230843.
     */
    public static final int balance_withdraw = 2131230837;
    public static final int bank_card_dialog_no_support = 2131230838;
    public static final int bank_card_dialog_title = 2131230839;
    /**
     * The bd_wallet_ names start here and end at bd_wallet_yuan_eng. That is 169 names, and the
     * last value is 2131230843 + 168 = 2131231011. The whole run therefore has no gaps, and each
     * name in it is exactly one above the one before.
     */
    public static final int bd_wallet_account_balance = 2131230843;
    /**
     * A name that extends another sorts straight after it and is one higher. Here
     * bd_wallet_account_balance_nuomi is 2131230844, right after bd_wallet_account_balance at
     * 2131230843.
     */
    public static final int bd_wallet_account_balance_nuomi = 2131230844;
    public static final int bd_wallet_auth_add_bank_card_tip = 2131230845;
    public static final int bd_wallet_auth_add_bind_card = 2131230846;
    public static final int bd_wallet_auth_cancel_auth = 2131230847;
    public static final int bd_wallet_auth_check_xieyi = 2131230848;
    public static final int bd_wallet_auth_confirm_to_cancel = 2131230849;
    public static final int bd_wallet_auth_no_used_card = 2131230850;
    public static final int bd_wallet_auth_protocol_text1 = 2131230851;
    public static final int bd_wallet_auth_protocol_text2 = 2131230852;
    public static final int bd_wallet_auth_protocol_text_tile = 2131230853;
    public static final int bd_wallet_auth_sel_bank_card_tip = 2131230854;
    public static final int bd_wallet_auth_start_sign = 2131230855;
    public static final int bd_wallet_auth_submit_sign = 2131230856;
    /**
     * All the bd_wallet_auth_ names sort before bd_wallet_authorize_pay_text because the
     * underscore, character code 95, comes before the letter o, code 111. This entry is therefore
     * 2131230857, one past bd_wallet_auth_submit_sign at 2131230856.
     */
    public static final int bd_wallet_authorize_pay_text = 2131230857;
    public static final int bd_wallet_back = 2131230858;
    /**
     * The names beginning bd_wallet_balance fill one unbroken range, from 2131230859 here to
     * bd_wallet_balance_virtual_amount_dialog_title at 2131230876. That is eighteen values for
     * eighteen names.
     */
    public static final int bd_wallet_balance = 2131230859;
    public static final int bd_wallet_balance_beyond_amount = 2131230860;
    public static final int bd_wallet_balance_beyond_quota = 2131230861;
    public static final int bd_wallet_balance_charge = 2131230862;
    public static final int bd_wallet_balance_charge_account = 2131230863;
    public static final int bd_wallet_balance_charge_account_tips = 2131230864;
    public static final int bd_wallet_balance_charge_tips = 2131230865;
    public static final int bd_wallet_balance_check_quota_info_tips = 2131230866;
    public static final int bd_wallet_balance_default_quota_info = 2131230867;
    public static final int bd_wallet_balance_default_style = 2131230868;
    public static final int bd_wallet_balance_freeze_account_tips = 2131230869;
    public static final int bd_wallet_balance_goto_charge = 2131230870;
    public static final int bd_wallet_balance_pwd_setting_tip = 2131230871;
    public static final int bd_wallet_balance_setting_rightnow = 2131230872;
    public static final int bd_wallet_balance_tip = 2131230873;
    public static final int bd_wallet_balance_unit = 2131230874;
    public static final int bd_wallet_balance_virtual_amount_dialog_tips = 2131230875;
    public static final int bd_wallet_balance_virtual_amount_dialog_title = 2131230876;
    /**
     * Each of these fields holds only an int key, not the text it stands for. Two fields with
     * similar wording, such as bd_wallet_base_to_input_pay_pwd and bd_wallet_hce_to_input_pay_pwd,
     * still carry different numbers, 2131230877 and 2131230917. Swapping one name for the other
     * selects a different string.
     */
    public static final int bd_wallet_base_to_input_pay_pwd = 2131230877;
    public static final int bd_wallet_base_to_retry = 2131230878;
    public static final int bd_wallet_bind_card_first = 2131230879;
    public static final int bd_wallet_bind_card_first_pay = 2131230880;
    public static final int bd_wallet_bind_card_first_rn = 2131230881;
    public static final int bd_wallet_bind_card_second = 2131230882;
    public static final int bd_wallet_blank = 2131230883;
    public static final int bd_wallet_channelid = 2131230884;
    public static final int bd_wallet_chargeid = 2131230885;
    public static final int bd_wallet_check_balance = 2131230886;
    public static final int bd_wallet_coupon_money_unit = 2131230887;
    public static final int bd_wallet_credit = 2131230888;
    public static final int bd_wallet_day_quota = 2131230889;
    public static final int bd_wallet_debit = 2131230890;
    public static final int bd_wallet_disabled = 2131230891;
    public static final int bd_wallet_downloading = 2131230892;
    public static final int bd_wallet_enabled = 2131230893;
    public static final int bd_wallet_fail_tips = 2131230894;
    public static final int bd_wallet_fetch_cash_to_bankcard = 2131230895;
    /**
     * The bd_wallet_fingerprint_ entries run from 2131230896 here to bd_wallet_fingerprint_use_pwd
     * at 2131230911. That is sixteen names with no gap. The _ok and _failed pairs sit next to each
     * other by sorting, for example reg_failed 2131230906 and reg_ok 2131230907.
     */
    public static final int bd_wallet_fingerprint_agreement_name = 2131230896;
    public static final int bd_wallet_fingerprint_agreement_tip = 2131230897;
    public static final int bd_wallet_fingerprint_agreement_url = 2131230898;
    public static final int bd_wallet_fingerprint_auth_failed = 2131230899;
    public static final int bd_wallet_fingerprint_auth_ok = 2131230900;
    public static final int bd_wallet_fingerprint_close_tip = 2131230901;
    public static final int bd_wallet_fingerprint_no_pwd_tips = 2131230902;
    public static final int bd_wallet_fingerprint_open_tip = 2131230903;
    public static final int bd_wallet_fingerprint_pay = 2131230904;
    public static final int bd_wallet_fingerprint_pay_title = 2131230905;
    public static final int bd_wallet_fingerprint_reg_failed = 2131230906;
    public static final int bd_wallet_fingerprint_reg_ok = 2131230907;
    public static final int bd_wallet_fingerprint_set_pwd = 2131230908;
    public static final int bd_wallet_fingerprint_unreg_failed = 2131230909;
    public static final int bd_wallet_fingerprint_unreg_ok = 2131230910;
    public static final int bd_wallet_fingerprint_use_pwd = 2131230911;
    public static final int bd_wallet_forget_phone_pwd = 2131230912;
    public static final int bd_wallet_get_pwd_info_error = 2131230913;
    /**
     * The bd_wallet_hce_ group covers 2131230914 through 2131230919. bd_wallet_hce_version is an
     * id like its neighbours, not a version number; its value is simply one above
     * bd_wallet_hce_to_login.
     */
    public static final int bd_wallet_hce_change_tips = 2131230914;
    public static final int bd_wallet_hce_check_orders = 2131230915;
    public static final int bd_wallet_hce_pwd_pay = 2131230916;
    public static final int bd_wallet_hce_to_input_pay_pwd = 2131230917;
    public static final int bd_wallet_hce_to_login = 2131230918;
    public static final int bd_wallet_hce_version = 2131230919;
    public static final int bd_wallet_how_much_can_withdraw = 2131230920;
    public static final int bd_wallet_how_much_withdraw_tip = 2131230921;
    public static final int bd_wallet_install = 2131230922;
    public static final int bd_wallet_install_complete = 2131230923;
    public static final int bd_wallet_load_complete_tips = 2131230924;
    public static final int bd_wallet_load_error = 2131230925;
    public static final int bd_wallet_load_fail = 2131230926;
    public static final int bd_wallet_load_fail_tips = 2131230927;
    public static final int bd_wallet_login_now = 2131230928;
    public static final int bd_wallet_logo_text = 2131230929;
    public static final int bd_wallet_logout = 2131230930;
    public static final int bd_wallet_modify_card_no = 2131230931;
    public static final int bd_wallet_modify_phone_pwd = 2131230932;
    public static final int bd_wallet_money_transfer = 2131230933;
    /**
     * Every value in this class is different, and they rise strictly down the list. Because they
     * are constant expressions, the fields can serve as case labels in a switch on an int. Two
     * fields sharing a number would clash there as duplicate labels, so keeping the numbers unique
     * also keeps such a switch valid.
     */
    public static final int bd_wallet_next_update_tips = 2131230934;
    public static final int bd_wallet_no_more = 2131230935;
    public static final int bd_wallet_no_record = 2131230936;
    public static final int bd_wallet_non_update_home_index_btn = 2131230937;
    public static final int bd_wallet_non_wifi_info = 2131230938;
    public static final int bd_wallet_not_login = 2131230939;
    public static final int bd_wallet_own_parent_banks = 2131230940;
    public static final int bd_wallet_own_support_banks = 2131230941;
    public static final int bd_wallet_passfree_no_pwd_tips = 2131230942;
    public static final int bd_wallet_passfree_no_pwd_toset = 2131230943;
    public static final int bd_wallet_passfree_pwdcheck_tip = 2131230944;
    public static final int bd_wallet_passfree_pwdcheck_title = 2131230945;
    public static final int bd_wallet_passfree_save = 2131230946;
    public static final int bd_wallet_passfree_save_success_tips = 2131230947;
    public static final int bd_wallet_passfree_title = 2131230948;
    public static final int bd_wallet_pay_by_order_price = 2131230949;
    /**
     * The bd_wallet_pay_ entries from here through bd_wallet_pay_securtiy_faq run 2131230950 to
     * 2131230971 without a gap. bd_wallet_pay_securtiy_faq comes after every
     * bd_wallet_pay_security_ name because, where the two spellings first differ, i (105) sorts
     * before t (116).
     */
    public static final int bd_wallet_pay_pwd_free_pp = 2131230950;
    public static final int bd_wallet_pay_security = 2131230951;
    public static final int bd_wallet_pay_security_auth = 2131230952;
    public static final int bd_wallet_pay_security_contact = 2131230953;
    public static final int bd_wallet_pay_security_desp_1 = 2131230954;
    public static final int bd_wallet_pay_security_desp_2 = 2131230955;
    public static final int bd_wallet_pay_security_pp = 2131230956;
    public static final int bd_wallet_pay_security_pp_tip = 2131230957;
    public static final int bd_wallet_pay_security_pp_tip1 = 2131230958;
    public static final int bd_wallet_pay_security_prompt_set = 2131230959;
    public static final int bd_wallet_pay_security_protection = 2131230960;
    public static final int bd_wallet_pay_security_protection_install = 2131230961;
    public static final int bd_wallet_pay_security_protection_message_install = 2131230962;
    public static final int bd_wallet_pay_security_protection_message_update = 2131230963;
    public static final int bd_wallet_pay_security_protection_update = 2131230964;
    public static final int bd_wallet_pay_security_services_tip = 2131230965;
    public static final int bd_wallet_pay_security_set_fail = 2131230966;
    public static final int bd_wallet_pay_security_set_pay_pwd_tip = 2131230967;
    public static final int bd_wallet_pay_security_set_success = 2131230968;
    public static final int bd_wallet_pay_security_tip = 2131230969;
    public static final int bd_wallet_pay_security_title = 2131230970;
    public static final int bd_wallet_pay_securtiy_faq = 2131230971;
    public static final int bd_wallet_payresult_title = 2131230972;
    public static final int bd_wallet_phone_pwd = 2131230973;
    public static final int bd_wallet_please_input_correct_charge_amount = 2131230974;
    public static final int bd_wallet_plugin_title = 2131230975;
    /**
     * bd_wallet_pull_refresh_pull_tips (2131230976) sorts before bd_wallet_pull_refresh_tips
     * (2131230977) because p comes before t after the shared prefix. The bd_wallet_refresh_ names
     * follow at 2131230979 to 2131230982.
     */
    public static final int bd_wallet_pull_refresh_pull_tips = 2131230976;
    public static final int bd_wallet_pull_refresh_tips = 2131230977;
    public static final int bd_wallet_pwd_pay = 2131230978;
    public static final int bd_wallet_refresh_loading = 2131230979;
    public static final int bd_wallet_refresh_pull_down = 2131230980;
    public static final int bd_wallet_refresh_release = 2131230981;
    public static final int bd_wallet_refresh_time = 2131230982;
    public static final int bd_wallet_reload = 2131230983;
    public static final int bd_wallet_scheme = 2131230984;
    public static final int bd_wallet_set_phone_pwd = 2131230985;
    public static final int bd_wallet_sign_state_pp = 2131230986;
    public static final int bd_wallet_sp_name = 2131230987;
    public static final int bd_wallet_sp_no = 2131230988;
    public static final int bd_wallet_trans_no = 2131230989;
    public static final int bd_wallet_trans_time = 2131230990;
    public static final int bd_wallet_trans_type = 2131230991;
    public static final int bd_wallet_unbind_card_success = 2131230992;
    public static final int bd_wallet_unlogin_tip = 2131230993;
    public static final int bd_wallet_update_again_btn = 2131230994;
    public static final int bd_wallet_update_btn = 2131230995;
    public static final int bd_wallet_update_ret_home_index_btn = 2131230996;
    public static final int bd_wallet_verify_card = 2131230997;
    public static final int bd_wallet_verify_card_add = 2131230998;
    public static final int bd_wallet_verify_card_list = 2131230999;
    /**
     * The withdraw names start here at 2131231000 and continue through
     * bd_wallet_withdraw_verify_btn_txt at 2131231009. bd_wallet_withdraw itself comes first
     * because a shorter name that is a prefix of longer ones sorts ahead of them.
     */
    public static final int bd_wallet_withdraw = 2131231000;
    public static final int bd_wallet_withdraw_btn_txt = 2131231001;
    public static final int bd_wallet_withdraw_info_dialog_title = 2131231002;
    public static final int bd_wallet_withdraw_no_card = 2131231003;
    public static final int bd_wallet_withdraw_no_password = 2131231004;
    public static final int bd_wallet_withdraw_sel_bank_card_weihao = 2131231005;
    public static final int bd_wallet_withdraw_setpassword = 2131231006;
    public static final int bd_wallet_withdraw_to_bank_tip = 2131231007;
    public static final int bd_wallet_withdraw_top_tip = 2131231008;
    public static final int bd_wallet_withdraw_verify_btn_txt = 2131231009;
    public static final int bd_wallet_yuan = 2131231010;
    /**
     * This is the last bd_wallet_ value, 2131231011, one past bd_wallet_yuan. The next value,
     * 2131231013, skips a number, so the consecutive run ends here.
     */
    public static final int bd_wallet_yuan_eng = 2131231011;
    /**
     * From bd_wallet_yuan_eng at 2131231011 this value rises by two, and connect_error then jumps
     * by 56 to 2131231069. The numbering tracks the sorted names rather than being dense across
     * the whole class.
     */
    public static final int bind_error = 2131231013;
    public static final int connect_error = 2131231069;
    /**
     * ebapay_ sorts before ebpay_ because a (97) comes before p (112), so this single entry opens
     * the block at 2131231151. The ebpay_ names that follow run unbroken to ebpay_zhuanzhuang at
     * 2131231447, which is 2131231151 + 296.
     */
    public static final int ebapay_balance_trans_amount_is_zero = 2131231151;
    public static final int ebpay_abandon_balance_charge = 2131231152;
    public static final int ebpay_abandon_pay = 2131231153;
    public static final int ebpay_abandon_withdraw = 2131231154;
    public static final int ebpay_accept = 2131231155;
    public static final int ebpay_account_safe = 2131231156;
    public static final int ebpay_add_bankcard = 2131231157;
    public static final int ebpay_add_debit = 2131231158;
    public static final int ebpay_add_debit_tip = 2131231159;
    public static final int ebpay_add_new_card = 2131231160;
    public static final int ebpay_another_bank_to_pay = 2131231161;
    public static final int ebpay_auto_fill_sms_no_permission = 2131231162;
    public static final int ebpay_balance_enough_pay = 2131231163;
    public static final int ebpay_balance_pay = 2131231164;
    /**
     * Names sharing the ebpay_bank prefix stay together: bank_belong 2131231165 through bank_phone
     * 2131231169. The ebpay_bankcard_ names come right after, at 2131231170 and 2131231171,
     * because the underscore (95) sorts before c (99).
     */
    public static final int ebpay_bank_belong = 2131231165;
    public static final int ebpay_bank_bind_phone = 2131231166;
    public static final int ebpay_bank_count_beyond = 2131231167;
    public static final int ebpay_bank_cvv2 = 2131231168;
    public static final int ebpay_bank_phone = 2131231169;
    public static final int ebpay_bankcard_overflow_tips = 2131231170;
    public static final int ebpay_bankcard_overflow_tips2 = 2131231171;
    /**
     * The ebpay_bd_ names sit in one block from 2131231172 to 2131231177. The base_coupon_ names
     * sort before base_no_coupon because c comes before n.
     */
    public static final int ebpay_bd_my_coupon = 2131231172;
    public static final int ebpay_bd_wallet = 2131231173;
    public static final int ebpay_bd_wallet_base_coupon_no_more = 2131231174;
    public static final int ebpay_bd_wallet_base_coupon_tocheck = 2131231175;
    public static final int ebpay_bd_wallet_base_coupon_tosee = 2131231176;
    public static final int ebpay_bd_wallet_base_no_coupon = 2131231177;
    public static final int ebpay_bind_card_result = 2131231178;
    public static final int ebpay_bind_card_success = 2131231179;
    public static final int ebpay_calc_payment_loading = 2131231180;
    public static final int ebpay_call_kefu = 2131231181;
    public static final int ebpay_cancel = 2131231182;
    public static final int ebpay_cancel_fill_info = 2131231183;
    public static final int ebpay_cancel_pay = 2131231184;
    public static final int ebpay_card_end_dim = 2131231185;
    public static final int ebpay_card_no = 2131231186;
    public static final int ebpay_card_tip = 2131231187;
    public static final int ebpay_card_tip_for_nfc = 2131231188;
    public static final int ebpay_certificate = 2131231189;
    public static final int ebpay_check_pc_pass = 2131231190;
    public static final int ebpay_check_phone = 2131231191;
    public static final int ebpay_check_pwd = 2131231192;
    public static final int ebpay_check_pwd_close_hce = 2131231193;
    public static final int ebpay_check_pwd_close_showcode = 2131231194;
    public static final int ebpay_check_pwd_modify_pwd = 2131231195;
    public static final int ebpay_check_pwd_save = 2131231196;
    public static final int ebpay_choose_bind_continue = 2131231197;
    public static final int ebpay_choose_bind_sure = 2131231198;
    /**
     * The ebpay_choose_ names take 2131231199 through 2131231205. ebpay_choose_credit_tip is
     * followed by ebpay_choose_credit_tip2 at one higher, since a name sorts just before any
     * longer name it is a prefix of.
     */
    public static final int ebpay_choose_confirm = 2131231199;
    public static final int ebpay_choose_credit_tip = 2131231200;
    public static final int ebpay_choose_credit_tip2 = 2131231201;
    public static final int ebpay_choose_credit_type = 2131231202;
    public static final int ebpay_choose_debit_type = 2131231203;
    public static final int ebpay_choose_modify_card = 2131231204;
    public static final int ebpay_choose_score_balnace_dialog_btn = 2131231205;
    /**
     * The ebpay_complete_ names run from 2131231206 here to ebpay_complete_tip_queqiao_3 at
     * 2131231215. ebpay_complete_tip6 (2131231212) comes before the _queqiao_ names because the
     * digit 6 (54) sorts before the underscore (95).
     */
    public static final int ebpay_complete_pass = 2131231206;
    public static final int ebpay_complete_tip = 2131231207;
    public static final int ebpay_complete_tip2 = 2131231208;
    public static final int ebpay_complete_tip3 = 2131231209;
    public static final int ebpay_complete_tip4 = 2131231210;
    public static final int ebpay_complete_tip5 = 2131231211;
    public static final int ebpay_complete_tip6 = 2131231212;
    public static final int ebpay_complete_tip_queqiao_1 = 2131231213;
    public static final int ebpay_complete_tip_queqiao_2 = 2131231214;
    public static final int ebpay_complete_tip_queqiao_3 = 2131231215;
    /**
     * The ebpay_confirm_ names take 2131231216 through 2131231229. ebpay_confirm_pay_tips
     * (2131231226) and ebpay_confirm_pay_tisps (2131231227) are separate keys that differ by one.
     * Each keeps the value shown, whatever text either one names.
     */
    public static final int ebpay_confirm = 2131231216;
    public static final int ebpay_confirm_abandon_balance_charge = 2131231217;
    public static final int ebpay_confirm_abandon_pay = 2131231218;
    public static final int ebpay_confirm_abandon_withdraw = 2131231219;
    public static final int ebpay_confirm_add_card_pay_tips = 2131231220;
    public static final int ebpay_confirm_exit = 2131231221;
    public static final int ebpay_confirm_pay_account_tips = 2131231222;
    public static final int ebpay_confirm_pay_conmpany_name_tips = 2131231223;
    public static final int ebpay_confirm_pay_goods_name_tips = 2131231224;
    public static final int ebpay_confirm_pay_order_account_tips = 2131231225;
    public static final int ebpay_confirm_pay_tips = 2131231226;
    public static final int ebpay_confirm_pay_tisps = 2131231227;
    public static final int ebpay_confirm_price = 2131231228;
    public static final int ebpay_confirm_ret_msg = 2131231229;
    public static final int ebpay_contact_kefu = 2131231230;
    public static final int ebpay_copywrite = 2131231231;
    public static final int ebpay_coupon = 2131231232;
    public static final int ebpay_coupon_msg_format = 2131231233;
    public static final int ebpay_coupon_title = 2131231234;
    public static final int ebpay_credit_pay = 2131231235;
    public static final int ebpay_cvv2_tip = 2131231236;
    public static final int ebpay_cvv2_tip_title = 2131231237;
    public static final int ebpay_date_tip = 2131231238;
    public static final int ebpay_date_tip_title = 2131231239;
    public static final int ebpay_discount_item_tip = 2131231240;
    public static final int ebpay_discount_list_titlebar = 2131231241;
    public static final int ebpay_discount_yuan = 2131231242;
    /**
     * The ebpay_error_ names are consecutive from 2131231243 to ebpay_error_phone at 2131231249.
     * The 15 at the end of ebpay_error_bank_length_15 is part of the name and plays no part in its
     * value.
     */
    public static final int ebpay_error_bank_length_15 = 2131231243;
    public static final int ebpay_error_cer = 2131231244;
    public static final int ebpay_error_cvv = 2131231245;
    public static final int ebpay_error_date = 2131231246;
    public static final int ebpay_error_id = 2131231247;
    public static final int ebpay_error_name = 2131231248;
    public static final int ebpay_error_phone = 2131231249;
    public static final int ebpay_exit = 2131231250;
    public static final int ebpay_fill_info = 2131231251;
    public static final int ebpay_final_price = 2131231252;
    public static final int ebpay_find_password = 2131231253;
    public static final int ebpay_find_pwd_get_cardlist_failed = 2131231254;
    public static final int ebpay_format_date = 2131231255;
    public static final int ebpay_get_sms_code = 2131231256;
    public static final int ebpay_get_sms_error = 2131231257;
    public static final int ebpay_hint_last4num = 2131231258;
    public static final int ebpay_id_card = 2131231259;
    public static final int ebpay_id_cardholder_id_cardnum = 2131231260;
    public static final int ebpay_img = 2131231261;
    public static final int ebpay_input_mobile_pwd = 2131231262;
    public static final int ebpay_input_pc_pass = 2131231263;
    public static final int ebpay_input_sms_code = 2131231264;
    public static final int ebpay_input_sms_vcode = 2131231265;
    public static final int ebpay_intermediarypay_pwdcheck = 2131231266;
    public static final int ebpay_intermediarypay_pwdcheck_tip = 2131231267;
    public static final int ebpay_know = 2131231268;
    public static final int ebpay_last_nums = 2131231269;
    public static final int ebpay_learn_more = 2131231270;
    public static final int ebpay_loading = 2131231271;
    public static final int ebpay_mobile_tip = 2131231272;
    public static final int ebpay_modified_pwd = 2131231273;
    public static final int ebpay_modify_info = 2131231274;
    public static final int ebpay_modify_success = 2131231275;
    /**
     * The three ebpay_musteasypay_ entries sit at 2131231276, 2131231277 and 2131231278, ordered
     * activity, other, score by their first letters.
     */
    public static final int ebpay_musteasypay_activity = 2131231276;
    public static final int ebpay_musteasypay_other = 2131231277;
    public static final int ebpay_musteasypay_score = 2131231278;
    public static final int ebpay_name = 2131231279;
    public static final int ebpay_name_tip = 2131231280;
    public static final int ebpay_name_title = 2131231281;
    public static final int ebpay_need_pay = 2131231282;
    public static final int ebpay_need_to_pay_tip = 2131231283;
    public static final int ebpay_no_network = 2131231284;
    public static final int ebpay_no_pwd_complete_tip = 2131231285;
    public static final int ebpay_no_pwd_pay_protocol = 2131231286;
    /**
     * Names starting ebpay_no are ordered by the letter after no: noactivity (a), nobalance (b),
     * noeasypay (e), none (n), noscroe (s). They run 2131231287 to 2131231298 with no gap.
     */
    public static final int ebpay_noactivity_balance = 2131231287;
    public static final int ebpay_noactivity_self = 2131231288;
    public static final int ebpay_noactivity_zhuanzhang = 2131231289;
    public static final int ebpay_nobalance_activity = 2131231290;
    public static final int ebpay_nobalance_balance = 2131231291;
    public static final int ebpay_nobalance_order = 2131231292;
    public static final int ebpay_nobalance_pwd = 2131231293;
    public static final int ebpay_nobalance_score = 2131231294;
    public static final int ebpay_nobalance_sp = 2131231295;
    public static final int ebpay_noeasypay_balance = 2131231296;
    public static final int ebpay_none_passid_tips = 2131231297;
    public static final int ebpay_noscroe_order = 2131231298;
    public static final int ebpay_not_exit = 2131231299;
    public static final int ebpay_only_complete_top_left_tip = 2131231300;
    public static final int ebpay_operation_tip1 = 2131231301;
    public static final int ebpay_operation_tip2 = 2131231302;
    public static final int ebpay_operation_tip3 = 2131231303;
    public static final int ebpay_operation_tip4 = 2131231304;
    public static final int ebpay_operation_tip5 = 2131231305;
    public static final int ebpay_operation_tip6 = 2131231306;
    public static final int ebpay_operation_tip_info = 2131231307;
    public static final int ebpay_operation_tip_step = 2131231308;
    public static final int ebpay_order_confirm = 2131231309;
    public static final int ebpay_order_no = 2131231310;
    public static final int ebpay_overdue_tip = 2131231311;
    /**
     * From ebpay_pass_locked_tip at 2131231312 onward the ebpay_pass and ebpay_pay names continue
     * the unbroken run. ebpay_pass_tips sorts before ebpay_passport_getpass because the underscore
     * comes before p.
     */
    public static final int ebpay_pass_locked_tip = 2131231312;
    public static final int ebpay_pass_tips = 2131231313;
    public static final int ebpay_passport_getpass = 2131231314;
    public static final int ebpay_pay_by_sms_code_tip = 2131231315;
    public static final int ebpay_pay_checkcard = 2131231316;
    public static final int ebpay_pay_error_huafei = 2131231317;
    public static final int ebpay_pay_error_zhuanzhuang = 2131231318;
    public static final int ebpay_pay_fail = 2131231319;
    public static final int ebpay_pay_next = 2131231320;
    public static final int ebpay_pay_paying = 2131231321;
    public static final int ebpay_pay_success = 2131231322;
    public static final int ebpay_pay_wallet_copyright = 2131231323;
    public static final int ebpay_pay_with_another_card = 2131231324;
    /**
     * ebpay_paying_2 (2131231326) follows ebpay_paying (2131231325) at one higher. The digit is
     * only part of the name.
     */
    public static final int ebpay_paying = 2131231325;
    public static final int ebpay_paying_2 = 2131231326;
    /**
     * The ebpay_payresult_ names fill 2131231327 through 2131231339. Each is an independent key,
     * so adding one between two others would shift the numbers of those that sort after it.
     */
    public static final int ebpay_payresult_charge_success = 2131231327;
    public static final int ebpay_payresult_dialog_button = 2131231328;
    public static final int ebpay_payresult_dialog_result = 2131231329;
    public static final int ebpay_payresult_huifei = 2131231330;
    public static final int ebpay_payresult_jiaoyi = 2131231331;
    public static final int ebpay_payresult_order_amount = 2131231332;
    public static final int ebpay_payresult_order_discount = 2131231333;
    public static final int ebpay_payresult_sign_contract_error = 2131231334;
    public static final int ebpay_payresult_sign_contract_pay_tip = 2131231335;
    public static final int ebpay_payresult_sign_contract_success = 2131231336;
    public static final int ebpay_payresult_transfer = 2131231337;
    public static final int ebpay_payresult_transfer_amount = 2131231338;
    public static final int ebpay_payresult_transfer_success = 2131231339;
    public static final int ebpay_pc_pass = 2131231340;
    public static final int ebpay_permission_tips_read_contact = 2131231341;
    public static final int ebpay_pwd_changed = 2131231342;
    /**
     * The ebpay_pwd_check_tip names run from 2131231343 here to ebpay_pwd_check_tip_unbind_card at
     * 2131231352. That is ten consecutive values.
     */
    public static final int ebpay_pwd_check_tip = 2131231343;
    public static final int ebpay_pwd_check_tip_bind_or_complete_card = 2131231344;
    public static final int ebpay_pwd_check_tip_bind_pay = 2131231345;
    public static final int ebpay_pwd_check_tip_close_hce = 2131231346;
    public static final int ebpay_pwd_check_tip_close_showcode = 2131231347;
    public static final int ebpay_pwd_check_tip_complete_pay = 2131231348;
    public static final int ebpay_pwd_check_tip_modify_pwd = 2131231349;
    public static final int ebpay_pwd_check_tip_open_hce = 2131231350;
    public static final int ebpay_pwd_check_tip_save = 2131231351;
    public static final int ebpay_pwd_check_tip_unbind_card = 2131231352;
    public static final int ebpay_pwd_confim_tip = 2131231353;
    public static final int ebpay_pwd_confim_tip_pay = 2131231354;
    public static final int ebpay_pwd_discount_tip = 2131231355;
    public static final int ebpay_pwd_done = 2131231356;
    public static final int ebpay_pwd_forget = 2131231357;
    public static final int ebpay_pwd_forget_success = 2131231358;
    public static final int ebpay_pwd_set_confirm = 2131231359;
    public static final int ebpay_pwd_set_tip = 2131231360;
    public static final int ebpay_pwdfree_agree = 2131231361;
    /**
     * The ebpay_pwdpay_ names occupy 2131231362 through 2131231375, fourteen values for fourteen
     * names. They come after ebpay_pwdfree_agree because d (100) sorts before p (112).
     */
    public static final int ebpay_pwdpay_abandon_pay = 2131231362;
    public static final int ebpay_pwdpay_balance_pay = 2131231363;
    public static final int ebpay_pwdpay_balance_pre = 2131231364;
    public static final int ebpay_pwdpay_balance_tips = 2131231365;
    public static final int ebpay_pwdpay_balance_txt = 2131231366;
    public static final int ebpay_pwdpay_bankcard = 2131231367;
    public static final int ebpay_pwdpay_continue_pay = 2131231368;
    public static final int ebpay_pwdpay_credit_pay = 2131231369;
    public static final int ebpay_pwdpay_credit_tips = 2131231370;
    public static final int ebpay_pwdpay_first_launch_tip = 2131231371;
    public static final int ebpay_pwdpay_payment_select = 2131231372;
    public static final int ebpay_pwdpay_score_pre = 2131231373;
    public static final int ebpay_pwdpay_score_tips = 2131231374;
    public static final int ebpay_pwdpay_score_txt = 2131231375;
    public static final int ebpay_resend = 2131231376;
    public static final int ebpay_resolve_error = 2131231377;
    public static final int ebpay_result_btn_success = 2131231378;
    public static final int ebpay_rnauth_goon = 2131231379;
    public static final int ebpay_rnauth_skip_confirm = 2131231380;
    public static final int ebpay_safe_encrypt = 2131231381;
    public static final int ebpay_safe_handle = 2131231382;
    public static final int ebpay_save_tip = 2131231383;
    public static final int ebpay_select_credit_unsupport_others = 2131231384;
    public static final int ebpay_select_other = 2131231385;
    public static final int ebpay_selectpayway_submit = 2131231386;
    public static final int ebpay_send_fail = 2131231387;
    public static final int ebpay_set_pc_pass = 2131231388;
    public static final int ebpay_set_pc_pass_tip = 2131231389;
    public static final int ebpay_set_phone_paycode = 2131231390;
    public static final int ebpay_set_pwd_success = 2131231391;
    public static final int ebpay_setting = 2131231392;
    public static final int ebpay_sign_contract_result = 2131231393;
    public static final int ebpay_sign_contract_tips = 2131231394;
    public static final int ebpay_sign_fail = 2131231395;
    public static final int ebpay_sign_paying = 2131231396;
    public static final int ebpay_sms_pwd_error_tip = 2131231397;
    public static final int ebpay_sms_sent = 2131231398;
    public static final int ebpay_sms_title_tip_security_check = 2131231399;
    public static final int ebpay_sms_top_tip = 2131231400;
    public static final int ebpay_sms_verify = 2131231401;
    public static final int ebpay_sp_name = 2131231402;
    public static final int ebpay_ssl = 2131231403;
    public static final int ebpay_sub_title_find_pwd = 2131231404;
    public static final int ebpay_submit_pay = 2131231405;
    public static final int ebpay_supported_cards = 2131231406;
    public static final int ebpay_tip = 2131231407;
    public static final int ebpay_tip_balance_charge = 2131231408;
    public static final int ebpay_tip_compl = 2131231409;
    public static final int ebpay_tip_complete = 2131231410;
    public static final int ebpay_tip_find_pwd = 2131231411;
    public static final int ebpay_title_complete_fixmsg = 2131231412;
    public static final int ebpay_title_complete_info = 2131231413;
    public static final int ebpay_title_find_pwd = 2131231414;
    public static final int ebpay_title_verify_bank_info = 2131231415;
    public static final int ebpay_title_verify_info = 2131231416;
    public static final int ebpay_to_pay = 2131231417;
    public static final int ebpay_tobe_active_set_pwd_tips = 2131231418;
    public static final int ebpay_true_name = 2131231419;
    /**
     * The ebpay_unsupport_ names run 2131231420 to 2131231423. grouppay sorts before paywith_, and
     * the paywith_ variants follow in the order balance, coupon, umoney.
     */
    public static final int ebpay_unsupport_grouppay = 2131231420;
    public static final int ebpay_unsupport_paywith_balance = 2131231421;
    public static final int ebpay_unsupport_paywith_coupon = 2131231422;
    public static final int ebpay_unsupport_paywith_umoney = 2131231423;
    public static final int ebpay_update_card = 2131231424;
    public static final int ebpay_update_credit_tip = 2131231425;
    public static final int ebpay_update_info_tips = 2131231426;
    public static final int ebpay_update_version_tips = 2131231427;
    public static final int ebpay_use_balance_pay = 2131231428;
    public static final int ebpay_use_balance_pay_debits_only_ext = 2131231429;
    public static final int ebpay_use_new_bankcard = 2131231430;
    public static final int ebpay_use_new_card = 2131231431;
    public static final int ebpay_use_other_paytype = 2131231432;
    /**
     * ebpay_valid_code_sent is 2131231433 and ebpay_valid_code_sent_default is one higher at
     * 2131231434. The longer name follows the shorter one it extends.
     */
    public static final int ebpay_valid_code_sent = 2131231433;
    public static final int ebpay_valid_code_sent_default = 2131231434;
    public static final int ebpay_valid_date = 2131231435;
    public static final int ebpay_verify_pass = 2131231436;
    public static final int ebpay_wallet_banlance = 2131231437;
    public static final int ebpay_wallet_banlance_tip = 2131231438;
    public static final int ebpay_wallet_continue_pay = 2131231439;
    public static final int ebpay_wallet_discount_tip = 2131231440;
    public static final int ebpay_withdraw_beyond_amount = 2131231441;
    public static final int ebpay_withdraw_failed = 2131231442;
    public static final int ebpay_withdraw_success = 2131231443;
    public static final int ebpay_withdraw_success_tips = 2131231444;
    public static final int ebpay_year_month = 2131231445;
    /**
     * ebpay_yuan is 2131231446, while bd_wallet_yuan is 2131231010, a difference of 436. Names
     * that look alike still point to different entries.
     */
    public static final int ebpay_yuan = 2131231446;
    public static final int ebpay_zhuanzhuang = 2131231447;
    /**
     * The spacing widens from here to utf_exception. eof_error is 2131231467, 20 above
     * ebpay_zhuanzhuang, and fp_get_data_fail is a further 32 higher at 2131231499.
     */
    public static final int eof_error = 2131231467;
    /**
     * The four fp_ names are consecutive, 2131231499 through 2131231502. fresh_code_tips follows
     * at 2131231503.
     */
    public static final int fp_get_data_fail = 2131231499;
    public static final int fp_img = 2131231500;
    public static final int fp_not_login = 2131231501;
    public static final int fp_pay_cancel = 2131231502;
    public static final int fresh_code_tips = 2131231503;
    /**
     * httpRetry, with its capital R, sits among lowercase names. Its place is settled at the first
     * letter, h, after f, so the capital never affects its position. Its value, 2131231635, is 132
     * above fresh_code_tips.
     */
    public static final int httpRetry = 2131231635;
    public static final int malformedurl_error = 2131231671;
    /**
     * The seven net_ and network_ names are consecutive, 2131231735 to 2131231741. network_error
     * comes after net_time_out because, after net, the underscore (95) sorts before w (119).
     */
    public static final int net_disconnect = 2131231735;
    public static final int net_error = 2131231736;
    public static final int net_exception = 2131231737;
    public static final int net_redirector_error = 2131231738;
    public static final int net_ssl_error = 2131231739;
    public static final int net_time_out = 2131231740;
    public static final int network_error = 2131231741;
    /**
     * no_network is 2131231747 and norouttoHost is 2131231749. no_ sorts before nor because the
     * underscore (95) comes before r (114).
     */
    public static final int no_network = 2131231747;
    public static final int norouttoHost = 2131231749;
    public static final int objectstream_exception = 2131231753;
    public static final int open_scancode_btn_tips = 2131231762;
    public static final int optionaldata_exception = 2131231766;
    public static final int pay_code_tips = 2131231791;
    public static final int portunreachable = 2131231814;
    public static final int protocol = 2131231834;
    /**
     * The sixteen scan_code_ names run unbroken from 2131231902 here to scan_code_user_rule at
     * 2131231917. The scan_code_user_ names take the last eight of those values.
     */
    public static final int scan_code_add_bank_card = 2131231902;
    public static final int scan_code_back = 2131231903;
    public static final int scan_code_btn_scan = 2131231904;
    public static final int scan_code_btn_show = 2131231905;
    public static final int scan_code_change_bank_card = 2131231906;
    public static final int scan_code_close_too_much = 2131231907;
    public static final int scan_code_fresh_tips = 2131231908;
    public static final int scan_code_pay_price = 2131231909;
    public static final int scan_code_pay_type = 2131231910;
    public static final int scan_code_protocol = 2131231911;
    public static final int scan_code_user_close_scancode = 2131231912;
    public static final int scan_code_user_close_success_tip = 2131231913;
    public static final int scan_code_user_help = 2131231914;
    public static final int scan_code_user_more = 2131231915;
    public static final int scan_code_user_reopen_tip = 2131231916;
    public static final int scan_code_user_rule = 2131231917;
    /**
     * show_code_help_tips is 2131231992, and socket_error jumps by ten to 2131232002. These
     * scattered values follow the sorted names without forming a fixed step.
     */
    public static final int show_code_help_tips = 2131231992;
    public static final int socket_error = 2131232002;
    /**
     * unknown_error (2131232074) and unknown_host (2131232075) sort before unknownservice
     * (2131232076) because the underscore (95) comes before s (115). utf_exception then jumps to
     * 2131232095.
     */
    public static final int unknown_error = 2131232074;
    public static final int unknown_host = 2131232075;
    public static final int unknownservice = 2131232076;
    public static final int utf_exception = 2131232095;
    /**
     * walet_ sorts before wallet_ because, after wal, e (101) comes before l (108). The two walet_
     * names therefore take 2131232102 and 2131232103, just ahead of the wallet_ run.
     */
    public static final int walet_base_card_num_prefix = 2131232102;
    public static final int walet_base_sms_input_tip = 2131232103;
    /**
     * The wallet_ names start here and run unbroken to wallet_score_dian at 2131232267. That is
     * 2131232104 + 163, or 164 names without a gap. wallet_baizhuanfen comes before wallet_balance
     * because i sorts before l.
     */
    public static final int wallet_baizhuanfen = 2131232104;
    /**
     * Each wallet_baizhuanfen_help_tiN name is followed directly by its _content name, one higher.
     * For example, help_ti1 is 2131232105 and help_ti1_content is 2131232106.
     */
    public static final int wallet_baizhuanfen_help_ti1 = 2131232105;
    public static final int wallet_baizhuanfen_help_ti1_content = 2131232106;
    public static final int wallet_baizhuanfen_help_ti2 = 2131232107;
    public static final int wallet_baizhuanfen_help_ti2_content = 2131232108;
    public static final int wallet_baizhuanfen_help_ti3 = 2131232109;
    public static final int wallet_baizhuanfen_help_ti3_content = 2131232110;
    public static final int wallet_baizhuanfen_in_format = 2131232111;
    public static final int wallet_baizhuanfen_new_look_tip = 2131232112;
    public static final int wallet_baizhuanfen_new_no_tip = 2131232113;
    public static final int wallet_baizhuanfen_out_format = 2131232114;
    public static final int wallet_baizhuanfen_tip = 2131232115;
    public static final int wallet_balance_history = 2131232116;
    public static final int wallet_balance_titile = 2131232117;
    /**
     * The wallet_bankcard_ names cover 2131232118 to 2131232125. wallet_bankcard_detect_tips comes
     * before wallet_bankcard_detect_to_detect because i sorts before o.
     */
    public static final int wallet_bankcard_detect_tips = 2131232118;
    public static final int wallet_bankcard_detect_to_detect = 2131232119;
    public static final int wallet_bankcard_manue_input = 2131232120;
    public static final int wallet_bankcard_ok = 2131232121;
    public static final int wallet_bankcard_promo = 2131232122;
    public static final int wallet_bankcard_result_check = 2131232123;
    public static final int wallet_bankcard_scan_bankcard = 2131232124;
    public static final int wallet_bankcard_scan_hint = 2131232125;
    /**
     * The wallet_base_ names fill 2131232126 through 2131232168, 43 consecutive values. Inside
     * that range, wallet_base_loading, wallet_base_loading_new and wallet_base_loading_new_for_la
     * step 2131232132, 2131232133, 2131232134 as each name extends the one before.
     */
    public static final int wallet_base_bind_success = 2131232126;
    public static final int wallet_base_charge = 2131232127;
    public static final int wallet_base_confirm_pay = 2131232128;
    public static final int wallet_base_discountamount = 2131232129;
    public static final int wallet_base_help_phone_no = 2131232130;
    public static final int wallet_base_help_phone_no_dial = 2131232131;
    public static final int wallet_base_loading = 2131232132;
    public static final int wallet_base_loading_new = 2131232133;
    public static final int wallet_base_loading_new_for_la = 2131232134;
    public static final int wallet_base_login_fail = 2131232135;
    public static final int wallet_base_low_sdkversion_tip = 2131232136;
    public static final int wallet_base_mode_credit = 2131232137;
    public static final int wallet_base_mode_debit = 2131232138;
    public static final int wallet_base_more_discount = 2131232139;
    public static final int wallet_base_next_step = 2131232140;
    public static final int wallet_base_no_network = 2131232141;
    public static final int wallet_base_no_network_reason = 2131232142;
    public static final int wallet_base_originalprie = 2131232143;
    public static final int wallet_base_payresult_goto_next = 2131232144;
    public static final int wallet_base_phone_charge = 2131232145;
    public static final int wallet_base_please_login = 2131232146;
    /**
     * The eleven safekeyboard key names run from key_0 at 2131232147 to key_X at 2131232157.
     * Digits sort before capitals, so key_X comes last. Inside this run key_5 is 2131232147 + 5 =
     * 2131232152. That sum holds only while no name sorts in between.
     */
    public static final int wallet_base_safekeyboard_key_0 = 2131232147;
    public static final int wallet_base_safekeyboard_key_1 = 2131232148;
    public static final int wallet_base_safekeyboard_key_2 = 2131232149;
    public static final int wallet_base_safekeyboard_key_3 = 2131232150;
    public static final int wallet_base_safekeyboard_key_4 = 2131232151;
    public static final int wallet_base_safekeyboard_key_5 = 2131232152;
    public static final int wallet_base_safekeyboard_key_6 = 2131232153;
    public static final int wallet_base_safekeyboard_key_7 = 2131232154;
    public static final int wallet_base_safekeyboard_key_8 = 2131232155;
    public static final int wallet_base_safekeyboard_key_9 = 2131232156;
    public static final int wallet_base_safekeyboard_key_X = 2131232157;
    /**
     * wallet_base_safekeyboard_title comes right after key_X because k sorts before t. Its value
     * is 2131232158, one past key_X.
     */
    public static final int wallet_base_safekeyboard_title = 2131232158;
    public static final int wallet_base_security_pp_top_banner = 2131232159;
    public static final int wallet_base_select_phone_cancel = 2131232160;
    public static final int wallet_base_select_phone_fail = 2131232161;
    public static final int wallet_base_set_pwd_tips = 2131232162;
    public static final int wallet_base_skip = 2131232163;
    public static final int wallet_base_title_cashback_money = 2131232164;
    public static final int wallet_base_traffic = 2131232165;
    public static final int wallet_base_traffic_intro = 2131232166;
    public static final int wallet_base_unbind_tip = 2131232167;
    public static final int wallet_base_wrong_number = 2131232168;
    /**
     * The wallet_camera_ names take 2131232169 to 2131232172, followed by wallet_card_num at
     * 2131232173, since e sorts before r after wallet_ca.
     */
    public static final int wallet_camera_blank = 2131232169;
    public static final int wallet_camera_error = 2131232170;
    public static final int wallet_camera_placeholder = 2131232171;
    public static final int wallet_camera_promo = 2131232172;
    public static final int wallet_card_num = 2131232173;
    public static final int wallet_cashback = 2131232174;
    public static final int wallet_cashback_desc = 2131232175;
    public static final int wallet_cashback_no_tip = 2131232176;
    /**
     * The wallet_confirm_ names run 2131232177 to 2131232181. The bare order title comes before
     * the pay_order_ names because o sorts before p.
     */
    public static final int wallet_confirm_order_title = 2131232177;
    public static final int wallet_confirm_pay_order_button = 2131232178;
    public static final int wallet_confirm_pay_order_pay_tips = 2131232179;
    public static final int wallet_confirm_pay_order_price_tips = 2131232180;
    public static final int wallet_confirm_pay_order_sp_tips = 2131232181;
    public static final int wallet_conversion = 2131232182;
    public static final int wallet_curr_baizhuanfen = 2131232183;
    public static final int wallet_dian = 2131232184;
    public static final int wallet_get_score_fail = 2131232185;
    /**
     * The twenty wallet_hce_ names run from 2131232186 here to wallet_hce_waiting at 2131232205.
     * wallet_hce_user_help and wallet_hce_users_help are two keys one apart, 2131232203 and
     * 2131232204.
     */
    public static final int wallet_hce_amount_lack = 2131232186;
    public static final int wallet_hce_close_service = 2131232187;
    public static final int wallet_hce_conn_pos_succ = 2131232188;
    public static final int wallet_hce_i_got_it = 2131232189;
    public static final int wallet_hce_login_tips = 2131232190;
    public static final int wallet_hce_near_pos_tips = 2131232191;
    public static final int wallet_hce_open = 2131232192;
    public static final int wallet_hce_open_alert_win_tips = 2131232193;
    public static final int wallet_hce_open_hce_tips = 2131232194;
    public static final int wallet_hce_open_service_tips = 2131232195;
    public static final int wallet_hce_pay_succ = 2131232196;
    public static final int wallet_hce_pop_window = 2131232197;
    public static final int wallet_hce_remind_me = 2131232198;
    public static final int wallet_hce_tips = 2131232199;
    public static final int wallet_hce_title = 2131232200;
    public static final int wallet_hce_turnon = 2131232201;
    public static final int wallet_hce_turnon_bindcard = 2131232202;
    public static final int wallet_hce_user_help = 2131232203;
    public static final int wallet_hce_users_help = 2131232204;
    public static final int wallet_hce_waiting = 2131232205;
    /**
     * The wallet_home_ names fill 2131232206 through 2131232220. The three wallet_home_user_ names
     * close the group in the order level, name, title.
     */
    public static final int wallet_home_bi = 2131232206;
    public static final int wallet_home_bindcard = 2131232207;
    public static final int wallet_home_coupon_canuse = 2131232208;
    public static final int wallet_home_feedback = 2131232209;
    public static final int wallet_home_login_cashback_default = 2131232210;
    public static final int wallet_home_login_text = 2131232211;
    public static final int wallet_home_none = 2131232212;
    public static final int wallet_home_receiveble = 2131232213;
    public static final int wallet_home_safe_pay = 2131232214;
    public static final int wallet_home_shading_tip_days = 2131232215;
    public static final int wallet_home_shading_tip_default = 2131232216;
    public static final int wallet_home_title_safe_tip = 2131232217;
    public static final int wallet_home_user_level = 2131232218;
    public static final int wallet_home_user_name = 2131232219;
    public static final int wallet_home_user_title = 2131232220;
    /**
     * The three wallet_lightapp_ entries are 2131232221, 2131232222 and 2131232223, ordered close,
     * refresh, share.
     */
    public static final int wallet_lightapp_close = 2131232221;
    public static final int wallet_lightapp_refresh = 2131232222;
    public static final int wallet_lightapp_share = 2131232223;
    public static final int wallet_phone_charge_payresult_paydesc = 2131232224;
    public static final int wallet_phone_charge_result_desc = 2131232225;
    public static final int wallet_phone_charge_result_title = 2131232226;
    public static final int wallet_phone_traffic_payresult_paydesc = 2131232227;
    /**
     * The wallet_plugin_ names run 2131232228 to 2131232232. update_content_tips, update_tips and
     * updateing_tips sort in that order because c comes before t, and the underscore comes before
     * i.
     */
    public static final int wallet_plugin_downloading = 2131232228;
    public static final int wallet_plugin_network_style_tips = 2131232229;
    public static final int wallet_plugin_update_content_tips = 2131232230;
    public static final int wallet_plugin_update_tips = 2131232231;
    public static final int wallet_plugin_updateing_tips = 2131232232;
    public static final int wallet_qrscancode_safe_tips = 2131232233;
    public static final int wallet_recommend_services = 2131232234;
    /**
     * The 23 wallet_rn_ names run from 2131232235 here to wallet_rn_valid_date at 2131232257. The
     * wallet_rn_idcard_ names take the middle of that span, from 2131232242 to 2131232252.
     */
    public static final int wallet_rn_auth_start_auth = 2131232235;
    public static final int wallet_rn_auth_step1_subtitle = 2131232236;
    public static final int wallet_rn_auth_step1_title = 2131232237;
    public static final int wallet_rn_cardlist_title = 2131232238;
    public static final int wallet_rn_h5_idcard_title = 2131232239;
    public static final int wallet_rn_h5_idcard_title2 = 2131232240;
    public static final int wallet_rn_h5_idcard_title_take_pic = 2131232241;
    public static final int wallet_rn_idcard_audit_title = 2131232242;
    public static final int wallet_rn_idcard_auth_title = 2131232243;
    public static final int wallet_rn_idcard_commit_tips = 2131232244;
    public static final int wallet_rn_idcard_photo_tips = 2131232245;
    public static final int wallet_rn_idcard_promo_b = 2131232246;
    public static final int wallet_rn_idcard_promo_f = 2131232247;
    public static final int wallet_rn_idcard_promo_hand = 2131232248;
    public static final int wallet_rn_idcard_set_date_tips = 2131232249;
    public static final int wallet_rn_idcard_take_pic = 2131232250;
    public static final int wallet_rn_idcard_title = 2131232251;
    public static final int wallet_rn_idcard_upload_title = 2131232252;
    public static final int wallet_rn_mycert = 2131232253;
    public static final int wallet_rn_myname = 2131232254;
    public static final int wallet_rn_pre_pass_succ = 2131232255;
    public static final int wallet_rn_r_u_sure_auth = 2131232256;
    public static final int wallet_rn_valid_date = 2131232257;
    /**
     * The wallet_scancode_ names occupy 2131232258 to 2131232266. wallet_scancode_copy is followed
     * by wallet_scancode_copy_success at one higher.
     */
    public static final int wallet_scancode_album_error = 2131232258;
    public static final int wallet_scancode_cancel = 2131232259;
    public static final int wallet_scancode_continue_open = 2131232260;
    public static final int wallet_scancode_copy = 2131232261;
    public static final int wallet_scancode_copy_success = 2131232262;
    public static final int wallet_scancode_desc = 2131232263;
    public static final int wallet_scancode_error = 2131232264;
    public static final int wallet_scancode_gotoqr = 2131232265;
    public static final int wallet_scancode_title = 2131232266;
    /**
     * This is the largest value, 2131232267, so every value in the class lies between 2131230820
     * and 2131232267. All are positive, far below Integer.MAX_VALUE (2147483647), and none is 0,
     * the value Android treats as no resource.
     */
    public static final int wallet_score_dian = 2131232267;
}
