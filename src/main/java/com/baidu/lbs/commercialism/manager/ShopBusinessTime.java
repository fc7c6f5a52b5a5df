/*
 * Holds one business time range as start and end text with a delete-visibility flag.
 */
package com.baidu.lbs.commercialism.manager;

public class ShopBusinessTime {
    public String start;
    public String end;
    public boolean isShowDelete;
}
