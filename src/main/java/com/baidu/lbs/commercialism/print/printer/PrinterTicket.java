/*
 * Base for ticket layouts: print writes an order to a printer id, and printerTicketType returns a
 * per-layout code.
 */
package com.baidu.lbs.commercialism.print.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

public abstract class PrinterTicket
{
    
    public abstract void print(int printerId, OrderInfo orderInfo, ShopInfo shopInfo);

    public abstract int printerTicketType();
    
}
