/*
 * Serializable title and content pair, held in arrays by the trade history and statement types.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class TradeDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String content;
}
