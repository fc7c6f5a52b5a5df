/*
 * Declares a public class in the trade package with no fields or methods.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

public class TradeStatementDetailAdapter$1 {
}
