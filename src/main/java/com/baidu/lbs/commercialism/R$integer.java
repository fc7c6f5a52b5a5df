/*
 * Holds integer resource IDs read with Resources.getInteger. Each starts with 0x7f0c, and the nine
 * entries cover indices 0 to 8, with abc_max_action_buttons at entry 0.
 */
package com.baidu.lbs.commercialism;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0c0001;
    public static final int abc_max_action_buttons = 0x7f0c0000;
    public static final int default_circle_indicator_orientation = 0x7f0c0006;
    public static final int abc_config_activityShortDur = 0x7f0c0002;
    public static final int bd_wallet_titlebar_centertext_maxems = 0x7f0c0003;
    public static final int bd_wallet_titlebar_centertext_maxems_1 = 0x7f0c0004;
    public static final int shop_manager_headquarters_txtsize = 0x7f0c0007;
    public static final int status_bar_notification_info_maxnum = 0x7f0c0008;
    public static final int cancel_button_image_alpha = 0x7f0c0005;
}
