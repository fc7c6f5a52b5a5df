/*
 * Publishes named int identifiers as compile-time constants, read statically as R$array.name. The
 * values climb by one from 0x7f0e0000 to 0x7f0e001a in alphabetical name order, so none repeat.
 * Since javac inlines such constants into the classes that read them, a changed value reaches
 * those classes only after they are recompiled.
 */
package com.baidu.lbs.commercialism;

public final class R$array
{

    /**
     * Every entry shares the upper half 0x7f0e and differs only in the low 16 bits, which start at
     * zero here and end at 0x1a, that is 26, giving 27 constants.
     */
    public static final int apply_cancel_refuse_reason_array = 0x7f0e0000;
    public static final int apply_cancel_refuse_reason_status_array = 0x7f0e0001;
    public static final int coupon_activity_new_type = 0x7f0e0002;
    public static final int coupon_activity_stop = 0x7f0e0003;
    public static final int coupon_activity_type = 0x7f0e0004;
    public static final int coupon_create_new_type = 0x7f0e0005;
    public static final int coupon_create_type = 0x7f0e0006;
    public static final int coupon_guest = 0x7f0e0007;
    public static final int guest_seeker_share_or_not_with_other_act = 0x7f0e0008;
    public static final int readme_manfan = 0x7f0e0009;
    public static final int readme_newuser = 0x7f0e000a;
    public static final int readme_zhiling = 0x7f0e000b;
    public static final int refuse_reason_array = 0x7f0e000c;
    public static final int refuse_reason_starbucks_array = 0x7f0e000d;
    public static final int refuse_reason_status_array = 0x7f0e000e;
    public static final int refuse_reason_status_starbucks_array = 0x7f0e000f;
    public static final int reply_msg_array = 0x7f0e0010;
    public static final int reply_type_array = 0x7f0e0011;
    public static final int select_edit_coupon_action = 0x7f0e0012;
    public static final int select_img_array = 0x7f0e0013;
    public static final int select_img_array_commodity = 0x7f0e0014;
    public static final int select_img_array_supplier = 0x7f0e0015;
    public static final int select_store_qr_code_array = 0x7f0e0016;
    public static final int send_msg_array = 0x7f0e0017;
    public static final int share_or_not_with_other_act = 0x7f0e0018;
    public static final int special_event_commodity_delete = 0x7f0e0019;
    public static final int special_event_readme = 0x7f0e001a;

    /**
     * The empty public constructor allows instances, but every member is static, so an instance
     * carries no state.
     */
    public R$array()
    {
    }
}
