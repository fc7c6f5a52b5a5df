/*
 * Plain data holder pairing a click flag with an identifier string.
 */
package com.baidu.lbs.widget.store;

public class StoreModelBadge {
    public boolean isClick;
    public String remind_new_id;
}
