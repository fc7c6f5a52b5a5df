/*
 * Base for one printed copy of an order: subclasses lay out its sections and report a fixed type
 * code.
 */
package com.baidu.lbs.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

public abstract class PrinterTicket {
	/** index为第几联的标志 */
	protected abstract void print(int index, OrderInfo data, ShopInfo shopInfo);

	protected abstract int printerTicketType();
}
