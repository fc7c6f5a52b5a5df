/*
 * Holds boolean resource IDs, read with Resources.getBoolean. All share 0x7f0b, so
 * default_circle_indicator_snap, 0x7f0b0009, is entry 9, and the fields are not in ID order.
 */
package com.baidu.lbs.commercialism;

public final class R$bool {
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0b0003;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0b0005;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0004;
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0b0000;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0006;
    public static final int bd_wallet_switch_global_debug = 0x7f0b0007;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0b0001;
    public static final int default_circle_indicator_centered = 0x7f0b0008;
    public static final int abc_action_bar_embed_tabs = 0x7f0b0002;
    public static final int default_circle_indicator_snap = 0x7f0b0009;
}
