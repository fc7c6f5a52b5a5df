/*
 * Serializable page of TradeHisDetail entries; total is its own field and is not derived from the
 * array length.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeHisDetailList implements Serializable {

    private static final long serialVersionUID = 1L;
    public int total;
    public TradeHisDetail[] list;
}
