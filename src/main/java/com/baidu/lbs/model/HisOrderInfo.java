/*
 * Serializable order summary for the day in calendarInfo, split into confirmed, finished, valid
 * and invalid groups. Each group has its order list, a count kept separately from the list size,
 * and a total price held as a string.
 */
package com.baidu.lbs.model;

import com.baidu.lbs.net.type.OrderInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HisOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<OrderInfo> confirmedOrderInfos;
    public ArrayList<OrderInfo> finishedOrderInfos;
    public ArrayList<OrderInfo> validOrderInfos;
    public ArrayList<OrderInfo> invalidOrderInfos;

    public int orderCountConfirmed;
    public int orderCountFinished;
    public int orderCountValid;
    public int orderCountInvalid;

    public String totalPriceConfirmed;
    public String totalPriceFinished;
    public String totalPriceValid;
    public String totalPriceInvalid;

    public CalendarInfo calendarInfo;

}
