/*
 * Bundles a manjian city list with a limit_tip_list from CouponSuggest.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class ManJianSuggestInfo implements Serializable {
    public CityList manjian;
    public CouponSuggest.LimitTipList limit_tip_list;
}
