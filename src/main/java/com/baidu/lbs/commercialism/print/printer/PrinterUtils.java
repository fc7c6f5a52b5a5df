/*
 * Static facade over PrinterUtilsPhone: each method passes its arguments unchanged to a matching
 * PrinterUtilsPhone method, so the ticket classes never call PrinterUtilsPhone directly. The
 * section printers take a printer number and the order, and each PrinterTicket subclass calls them
 * in its own order to build a ticket. Setup, teardown, Bluetooth state and whole-order printing
 * are routed through here too.
 */
package com.baidu.lbs.commercialism.print.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * 打印机相关
 * 
 */
public class PrinterUtils
{
    /**
     * Delegates printer setup to PrinterUtilsPhone.initPrinter; this class keeps no state of its
     * own.
     */
    public static void initPrinter()
    {
        PrinterUtilsPhone.initPrinter();
    }

    /**
     * Delegates teardown to PrinterUtilsPhone.destroyPrinter.
     */
    public static void destroyPrinter()
    {
        PrinterUtilsPhone.destroyPrinter();
    }

    /**
     * Returns PrinterUtilsPhone.isBlueToothConnected unchanged; this and isBlueToothHaveConnected
     * call two separate PrinterUtilsPhone checks.
     */
    public static boolean isBlueToothConnected()
    {
        return PrinterUtilsPhone.isBlueToothConnected();
    }

    public static boolean isBlueToothHaveConnected()
    {
        return PrinterUtilsPhone.isBlueToothHaveConnected();
    }

    /**
     * Passes orderInfo.getNewOrderInfo() rather than orderInfo itself, so a null orderInfo throws
     * NullPointerException before PrinterUtilsPhone is reached; shopInfo is forwarded as is.
     */
    public static void print(OrderInfo orderInfo, ShopInfo shopInfo)
    {
        PrinterUtilsPhone.print(orderInfo.getNewOrderInfo(), shopInfo);
    }

    public static void writeDataToPrinter()
    {
    }

    public static void printBottom(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printBottom(printerNum, orderInfo);
    }

    /**
     * Takes no printer number or order, unlike the other section printers; each ticket calls it
     * last, before its final writeDataToPrinter.
     */
    public static void printBottomMargin()
    {
        PrinterUtilsPhone.printBottomMargin();
    }

    public static void printBottomTime(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printBottomTime(printerNum, orderInfo);
    }

    public static void printHeader(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printHeader(printerNum, orderInfo);
    }

    /**
     * Among the tickets shown, only PrinterTicketCustomer calls this section.
     */
    public static void printOneYuanActivity(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOneYuanActivity(printerNum, orderInfo);
    }

    /**
     * Forwards to PrinterUtilsPhone.printBarCode, whose name differs from this method's.
     */
    public static void printOrderBarCode(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printBarCode(printerNum, orderInfo);
    }

    public static void printOrderDiscount(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderDiscount(printerNum, orderInfo);
    }

    /**
     * Among the tickets shown, only PrinterTicketShopSelf calls this section.
     */
    public static void printOrderExtract(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderExtract(printerNum, orderInfo);
    }

    public static void printOrderInfo(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderInfo(printerNum, orderInfo);
    }

    /**
     * Variant that PrinterTicketCook calls in place of printOrderInfo.
     */
    public static void printOrderInfoForCook(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderInfoForCook(printerNum, orderInfo);
    }

    public static void printOrderMealFee(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderMealFee(printerNum, orderInfo);
    }

    public static void printOrderProduct(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderProduct(printerNum, orderInfo);
    }

    /**
     * Variant that PrinterTicketCook calls in place of printOrderProduct.
     */
    public static void printOrderProductForCook(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderProductForCook(printerNum, orderInfo);
    }

    /**
     * Forwards to PrinterUtilsPhone.printQRCode under a different name.
     */
    public static void printOrderQRCode(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printQRCode(printerNum, orderInfo);
    }

    public static void printOrderReturnGifts(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderReturnGifts(printerNum, orderInfo);
    }

    public static void printOrderTakeoutCost(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderTakeoutCost(printerNum, orderInfo);
    }

    public static void printOrderTotal(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderTotal(printerNum, orderInfo);
    }

    /**
     * Variant that PrinterTicketCook calls in place of printOrderTotal.
     */
    public static void printOrderTotalForCook(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printOrderTotalForCook(printerNum, orderInfo);
    }

    /**
     * Takes the title text instead of the order; each ticket passes its own fixed string literal.
     */
    public static void printTitle(final int printerNum, final String title)
    {
        PrinterUtilsPhone.printTitle(printerNum, title);
    }

    public static void printUserInfo(final int printerNum, final OrderInfo orderInfo)
    {
        PrinterUtilsPhone.printUserInfo(printerNum, orderInfo);
    }
}
