/*
 * Serializable list of TradeHis records, plus a total count kept in its own field.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeHisList implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total;
    public TradeHis[] list;
}
