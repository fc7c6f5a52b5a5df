/*
 * Binds each name to a fixed int identifier through public static final fields. All but
 * anim_bear_small_loading have constant initializers, so the compiler copies their numbers into
 * any class that reads them.
 */
package com.baidu.waimai.cashier;

public final class R$anim {
    public static final int anim_bear_small_loading;
    /**
     * The wallet_ fields hold 16 consecutive values, 2130968610 through 2130968625, rising in the
     * same order as their names sort.
     */
    public static final int wallet_base_alpha_pwd_hide = 2130968610;
    public static final int wallet_base_alpha_pwd_show = 2130968611;
    public static final int wallet_base_dismiss_dialog_anim = 2130968612;
    public static final int wallet_base_rotate_down = 2130968613;
    public static final int wallet_base_rotate_up = 2130968614;
    public static final int wallet_base_safekeyboard_slide_from_down = 2130968615;
    public static final int wallet_base_safekeyboard_slide_to_down = 2130968616;
    public static final int wallet_base_show_dialog_anim = 2130968617;
    public static final int wallet_base_six_number_pwd_view_circle = 2130968618;
    public static final int wallet_base_slide_from_left = 2130968619;
    public static final int wallet_base_slide_from_right = 2130968620;
    public static final int wallet_base_slide_to_left = 2130968621;
    public static final int wallet_base_slide_to_right = 2130968622;
    public static final int wallet_hce_guide_anim = 2130968623;
    public static final int wallet_hce_pay_phone_anim = 2130968624;
    public static final int wallet_hce_pwd_error_anim = 2130968625;
    /**
     * The ebpay_ values also follow name order, from 2130968592 for slide_from_left to 2130968595
     * for slide_to_right, even though slide_from_left is declared last.
     */
    public static final int ebpay_slide_from_right = 2130968593;
    public static final int ebpay_slide_to_left = 2130968594;
    public static final int ebpay_slide_to_right = 2130968595;
    public static final int ebpay_slide_from_left = 2130968592;

    // Assigned at class init so the value is not inlined as a compile-time constant
    static {
        // As a blank final, this field must be assigned exactly once here, and it cannot be used
        // as a switch case label.
        anim_bear_small_loading = 2130968586;
    }
}
