/*
 * Holds a fixed table of named int identifiers as public static final constants, so other code
 * reads them as R$anim.name without creating an instance. The values climb by one from 0x7f040000
 * to 0x7f040034 in the same alphabetical order as the names, so no two are equal and each name
 * maps to exactly one value. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value here reaches those classes only after they are
 * recompiled.
 */
package com.baidu.lbs.commercialism;

/**
 * Declared final, so no subclass can add or hide constants, and every member is static and read
 * without an instance.
 */
public final class R$anim
{

    /**
     * Each value is the previous one plus one: abc_fade_in is 0x7f040000, so abc_fade_out becomes
     * 0x7f040001 and abc_grow_fade_in_from_bottom 0x7f040002.
     */
    public static final int abc_fade_in = 0x7f040000;
    public static final int abc_fade_out = 0x7f040001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
    public static final int abc_popup_enter = 0x7f040003;
    public static final int abc_popup_exit = 0x7f040004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
    public static final int abc_slide_in_bottom = 0x7f040006;
    public static final int abc_slide_in_top = 0x7f040007;
    public static final int abc_slide_out_bottom = 0x7f040008;
    public static final int abc_slide_out_top = 0x7f040009;
    public static final int anim_bear_small_loading = 0x7f04000a;
    public static final int anim_marquee_in = 0x7f04000b;
    public static final int anim_marquee_out = 0x7f04000c;
    public static final int dialog_view_in_anim = 0x7f04000d;
    public static final int dialog_view_out_anim = 0x7f04000e;
    public static final int dismiss_float_anim = 0x7f04000f;
    public static final int ebpay_slide_from_left = 0x7f040010;
    public static final int ebpay_slide_from_right = 0x7f040011;
    public static final int ebpay_slide_to_left = 0x7f040012;
    public static final int ebpay_slide_to_right = 0x7f040013;
    public static final int fade_in = 0x7f040014;
    public static final int fade_out = 0x7f040015;
    public static final int gf_flip_horizontal_in = 0x7f040016;
    public static final int gf_flip_horizontal_out = 0x7f040017;
    public static final int pop_pull_up = 0x7f040018;
    public static final int pull_to_refresh_slide_in_from_bottom = 0x7f040019;
    public static final int pull_to_refresh_slide_in_from_top = 0x7f04001a;
    public static final int pull_to_refresh_slide_out_to_bottom = 0x7f04001b;
    public static final int pull_to_refresh_slide_out_to_top = 0x7f04001c;
    public static final int reverse_anim = 0x7f04001d;
    public static final int rotate = 0x7f04001e;
    public static final int rotate_180 = 0x7f04001f;
    public static final int rotate_360 = 0x7f040020;
    public static final int rotating = 0x7f040021;
    public static final int wallet_base_alpha_pwd_hide = 0x7f040022;
    public static final int wallet_base_alpha_pwd_show = 0x7f040023;
    public static final int wallet_base_dismiss_dialog_anim = 0x7f040024;
    public static final int wallet_base_rotate_down = 0x7f040025;
    public static final int wallet_base_rotate_up = 0x7f040026;
    public static final int wallet_base_safekeyboard_slide_from_down = 0x7f040027;
    public static final int wallet_base_safekeyboard_slide_to_down = 0x7f040028;
    public static final int wallet_base_show_dialog_anim = 0x7f040029;
    public static final int wallet_base_six_number_pwd_view_circle = 0x7f04002a;
    public static final int wallet_base_slide_from_left = 0x7f04002b;
    public static final int wallet_base_slide_from_right = 0x7f04002c;
    public static final int wallet_base_slide_to_left = 0x7f04002d;
    public static final int wallet_base_slide_to_right = 0x7f04002e;
    public static final int wallet_hce_guide_anim = 0x7f04002f;
    public static final int wallet_hce_pay_phone_anim = 0x7f040030;
    public static final int wallet_hce_pwd_error_anim = 0x7f040031;
    public static final int weixin_bottom_in = 0x7f040032;
    public static final int weixin_bottom_out = 0x7f040033;
    /**
     * Last entry, 0x7f040034; its low part 0x34 is 52, so the class defines 53 constants numbered
     * 0 through 52.
     */
    public static final int zoom = 0x7f040034;

    /**
     * Empty constructor: an instance carries no fields, since every constant is static.
     */
    public R$anim()
    {
    }
}
