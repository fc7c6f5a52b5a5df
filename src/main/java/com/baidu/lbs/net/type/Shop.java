/*
 * Serializable shop entry with city and shop identifiers, an activity-support flag and a selection
 * flag.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class Shop implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public String city_id;
	public String city_name;
	public String shop_id;
	public String shop_name;
    // 0为尚未注册活动的店铺，界面置灰（因各种条件无法创建活动），1正常
    public int is_support_activity;
    public boolean isSelected;

    /**
     * True only when is_support_activity is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isEnable() {
        return 1 == is_support_activity;
    }
}
