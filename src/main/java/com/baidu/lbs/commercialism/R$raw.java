/*
 * Holds IDs of raw resources, which Resources.openRawResource opens as an InputStream. All share
 * 0x7f07, and the eight entries cover indices 0 to 7 in shuffled field order.
 */
package com.baidu.lbs.commercialism;

public final class R$raw {
    public static final int autoconfirm_fail = 0x7f070000;
    public static final int autoconfirm_success_print_success = 0x7f070002;
    public static final int ordercancel = 0x7f070005;
    public static final int beep = 0x7f070003;
    public static final int new_order = 0x7f070004;
    public static final int ordernotice = 0x7f070007;
    public static final int autoconfirm_success_print_fail = 0x7f070001;
    public static final int orderchange = 0x7f070006;
}
