/*
 * Serializable container that pairs a count with an array of TradeStatement entries.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeStatementList implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total; // 出账单总数
    public TradeStatement[] list; // 出账时间列表
}
