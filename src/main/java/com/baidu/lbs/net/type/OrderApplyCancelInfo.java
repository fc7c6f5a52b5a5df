/*
 * Plain holder pairing a status and description text with OrderApplyCancelReason entries.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class OrderApplyCancelInfo {

    public String status;
    public String desc_text;
    public List<OrderApplyCancelReason> reason_list;
}
