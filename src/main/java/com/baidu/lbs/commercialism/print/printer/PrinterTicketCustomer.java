/*
 * Builds the customer ticket for an order as a fixed sequence of PrinterUtils section calls, each
 * given the same printer id and order. Its sections match PrinterTicketShopSelf's in the same
 * order, with two exceptions: this ticket prints the one-yuan activity section after the takeout
 * cost, where the shop ticket prints the extract section after the discount. Its title literal
 * also differs.
 */
package com.baidu.lbs.commercialism.print.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

public class PrinterTicketCustomer extends PrinterTicket
{

    /**
     * The body sections go out first, then the bar code and the QR code, each followed by
     * writeDataToPrinter, then the bottom block, time and margin.
     */
    @Override
    public void print(int printerId, OrderInfo orderInfo, ShopInfo shopInfo)
    {
        //打印标题
        PrinterUtils.printTitle(printerId, "\u987e\u5ba2\u8054");
        
        //商家Title
        PrinterUtils.printHeader(printerId, orderInfo);
        
        //用户信息
        PrinterUtils.printUserInfo(printerId, orderInfo);
        
        //订单信息
        PrinterUtils.printOrderInfo(printerId, orderInfo);
        
        //订单商品
        PrinterUtils.printOrderProduct(printerId, orderInfo);
        
        //餐盒费用
        PrinterUtils.printOrderMealFee(printerId, orderInfo);
        
        //优惠
        PrinterUtils.printOrderDiscount(printerId, orderInfo);
        
        //外卖费用
        PrinterUtils.printOrderTakeoutCost(printerId, orderInfo);
        
        //活动优惠
        PrinterUtils.printOneYuanActivity(printerId, orderInfo);
        
        //赠品明细
        PrinterUtils.printOrderReturnGifts(printerId, orderInfo);
        
        //订单总费用
        PrinterUtils.printOrderTotal(printerId, orderInfo);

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
        
        //底部信息
        PrinterUtils.printBottom(printerId, orderInfo);
        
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
        // Type code 1, distinct from the cook ticket's 2 and the shop ticket's 0.
        return 1;
    }
    
}
