/*
 * Resource ids for XML files under the xml resource folder, looked up by name.
 */
package com.baidu.waimai.cashier;

public final class R$xml
{

    public static final int hce_aid_list = 0x7f060000;
    public static final int nfc_tech_filter = 0x7f060001;
    public static final int wallet_home_actionbar_back_color_selector = 0x7f060002;
}
