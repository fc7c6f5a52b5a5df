/*
 * Integer constants identifying views in the kit's layout, although YeYingActivity looks these
 * views up by name through getIdentifier rather than through these fields.
 */
package com.baidu.yeying.kit;

public final class R$id {
	public static final int album_button = 2131755732;
	public static final int bar_back = 2131755727;
	public static final int cammera_button = 2131755731;
	public static final int cancel_button = 2131755733;
	public static final int selectView = 2131755730;
	public static final int title_bar = 2131755726;
	public static final int toolbar_title = 2131755728;
	public static final int yy_webview = 2131755729;
}
