/*
 * Builds the cook ticket for an order by calling PrinterUtils section printers in a fixed order on
 * one printer. Unlike the customer and shop tickets, it uses the ForCook variants for order info,
 * products and total, and leaves out user info, fees, discounts, gifts and the bottom block.
 */
package com.baidu.lbs.commercialism.print.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

public class PrinterTicketCook extends PrinterTicket
{

    /**
     * writeDataToPrinter is called after the total, after the bar code, after the QR code and
     * after the bottom margin.
     */
    @Override
    public void print(int printerId, OrderInfo orderInfo, ShopInfo shopInfo)
    {
        //打印标题
        PrinterUtils.printTitle(printerId, "\u540e\u53a8\u8054");
        
        //商家Title
        PrinterUtils.printHeader(printerId, orderInfo);
        
        //订单信息
        PrinterUtils.printOrderInfoForCook(printerId, orderInfo);
        
        //订单商品
        PrinterUtils.printOrderProductForCook(printerId, orderInfo);
        
        //订单总费用
        PrinterUtils.printOrderTotalForCook(printerId, orderInfo);
        
        //write data
        PrinterUtils.writeDataToPrinter();
        
        //订单号条形码
        PrinterUtils.printOrderBarCode(printerId, orderInfo);
        
        //write data
        PrinterUtils.writeDataToPrinter();
        
        //订单号二维码
        PrinterUtils.printOrderQRCode(printerId, orderInfo);
        
        //write data
        PrinterUtils.writeDataToPrinter();
        
        //底部时间
        PrinterUtils.printBottomTime(printerId, orderInfo);
        
        //底部边距
        PrinterUtils.printBottomMargin();
        
        //write data
        PrinterUtils.writeDataToPrinter();
    }

    @Override
    public int printerTicketType()
    {
        // Type code 2; PrinterTicketCustomer returns 1 and PrinterTicketShopSelf returns 0.
        return 2;
    }
    
}
