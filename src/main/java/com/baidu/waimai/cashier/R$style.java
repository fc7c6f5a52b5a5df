/*
 * Holds style and theme ids as int constants, laid out like Android's generated R.style class. All
 * but one are compile-time constants inlined into callers. graborder_waiting_dialog is a blank
 * final set in the static block at the end, so it is read at run time through class
 * initialisation.
 */
package com.baidu.waimai.cashier;

/** 资源常量类 */
public final class R$style {
	/**
	 * 2131362160 sits between title_center_safe_icon (2131362159) and the wallet_titlebar_* styles
	 * at 2131362161 to 2131362167.
	 */
	public static final int wallet_title = 2131362160;
	public static final int LoadingDialog = 2131361987;// 等待框
	public static final int EbpayPromptDialog = 2131361973;
	// 更新进度条
	public static final int bd_wallet_plugin_update_progressbar = 2131362140;
	
	public static final int bd_wallet_next_btn = 2131362139;
	
	/**
	 * The divider styles hold 2131362136 to 2131362138, just after bd_wallet_custom_dialog_theme
	 * (2131362135) and before next_btn (2131362139).
	 */
	public static final int bd_wallet_divier_left_margin = 2131362136;
	public static final int bd_wallet_divier_long = 2131362137;
	public static final int bd_wallet_divier_short = 2131362138;
	// 动画
	public static final int bd_wallet_safekeyboard_popwindown_anim = 2131362141;
	
	public static final int EbpayThemeActivitTranslucent = 2131361975;
	
	public static final int CameraMist = 2131361961;
	
	public static final int EbpayThemeActivit = 2131361974;
	
	public static final int IdcardDetectStyle = 2131361985;
	
	public static final int Voiceprint = 2131362063;
	
	public static final int EbpayThemeActivityBase = 2131361976;
	
	public static final int EbpayThemeActivityWelcome = 2131361977;
	
	public static final int EditCommonStyle = 2131361978;
	
	public static final int EbpayActivityAnim = 2131361971;
	
	public static final int EbpayActivityAnim2 = 2131361972;
	
	public static final int CustomHorizonSplitLineNoLeftRight = 2131361970;
	// 在静态块中赋值，不作为编译期常量
	public static final int graborder_waiting_dialog;
	
	public static final int bd_wallet_custom_dialog_theme = 2131362135;
	
	//钱包标题栏居中安全图标
	public static final int title_center_safe_icon = 2131362159;
	
	
	//钱包标题栏底部分割线
	public static final int wallet_titlebar_bottom_seperator = 2131362161;
	//钱包标题栏居中安全提示
	public static final int wallet_titlebar_center_safe_tip = 2131362162;
	//钱包标题栏中间内容
	public static final int wallet_titlebar_center_text = 2131362163;
	//钱包标题栏左边容器2
	public static final int wallet_titlebar_left_imgzone2 = 2131362164;
	//钱包标题栏左边容器2图标
	public static final int wallet_titlebar_left_imgzone2_img = 2131362165;
	//钱包标题栏左边容器2提示
	public static final int wallet_titlebar_left_imgzone2_notify = 2131362166;
	//钱包标题栏右边容器2提示
	public static final int wallet_titlebar_right_imgzone2_notify = 2131362167;

	static {
		// The only assignment of this blank final. 2131362152 lies between the bd_wallet block,
		// which ends at 2131362141, and title_center_safe_icon at 2131362159.
		graborder_waiting_dialog = 2131362152;
	}
}
