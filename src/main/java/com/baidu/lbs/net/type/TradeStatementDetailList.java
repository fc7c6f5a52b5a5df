/*
 * Serializable list of TradeStatementDetail orders, with total kept as a separate count.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeStatementDetailList implements Serializable {

    private static final long serialVersionUID = 1L;
    public int total;
    public TradeStatementDetail[] list;
}
