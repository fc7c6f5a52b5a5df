package com.baidu.lbs.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * Static facade that the ticket classes call for each slip section; every method except
 * writeDataToPrinter hands its arguments to the matching PrinterUtilsPhone method. Ticket code
 * therefore never touches PrinterUtilsPhone directly, and a different printer back end could be
 * swapped in by changing only these bodies. Set-up and tear-down (initPrinter, destroyPrinter) and
 * the two Bluetooth checks go through the same class.
 */
public class PrinterUtils {

	public static void writeDataToPrinter()
    {

	}

	public static void destroyPrinter() {
        PrinterUtilsPhone.destroyPrinter();
	}
	
	/**
	 * Pairs with destroyPrinter: both go to the same PrinterUtilsPhone back end.
	 */
	public static void initPrinter() {
        PrinterUtilsPhone.initPrinter();
	}

    /**
     * Uses a separate PrinterUtilsPhone method from isBlueToothConnected, so the two checks may
     * return different answers.
     */
    public static boolean isBlueToothHaveConnected() {
        return PrinterUtilsPhone.isBlueToothHaveConnected();
    }

	public static boolean isBlueToothConnected() {
        return PrinterUtilsPhone.isBlueToothConnected();
	}

	/**
	 * Hands on the order returned by data.getNewOrderInfo() rather than data itself, so the back
	 * end prints that converted order.
	 */
	public static void print(OrderInfo data, ShopInfo shopInfo) {
        PrinterUtilsPhone.print(data.getNewOrderInfo(), shopInfo);
	}

	public static void printBottom(int index, OrderInfo data) {
        PrinterUtilsPhone.printBottom(index, data);
	}

	public static void printBottomMargin() {
        PrinterUtilsPhone.printBottomMargin();
	}

	public static void printBottomTime(int index, OrderInfo data) {
        PrinterUtilsPhone.printBottomTime(index, data);
	}

	public static void printHeader(int index, OrderInfo data) {
        PrinterUtilsPhone.printHeader(index, data);
	}

	/**
	 * The name differs from the delegate: the call goes to PrinterUtilsPhone.printBarCode.
	 */
	public static void printOrderBarCode(int index, OrderInfo data) {
        PrinterUtilsPhone.printBarCode(index, data);
	}

	public static void printOrderDiscount(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderDiscount(index, data);
	}

	public static void printOrderExtract(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderExtract(index, data);
	}

	public static void printOrderInfo(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderInfo(index, data);
	}

	public static void printOrderInfoForCook(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderInfoForCook(index, data);
	}

	public static void printOrderMealFee(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderMealFee(index, data);
	}

	public static void printOrderProduct(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderProduct(index, data);
	}

	public static void printOrderProductForCook(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderProductForCook(index, data);
	}

	/**
	 * The call goes to PrinterUtilsPhone.printQRCode, a name without "Order".
	 */
	public static void printOrderQRCode(int index, OrderInfo data) {
        PrinterUtilsPhone.printQRCode(index, data);
	}

	public static void printOrderReturnGifts(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderReturnGifts(index, data);
	}

	public static void printOrderTakeoutCost(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderTakeoutCost(index, data);
	}

	public static void printOrderTotal(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderTotal(index, data);
	}

	public static void printOrderTotalForCook(int index, OrderInfo data) {
        PrinterUtilsPhone.printOrderTotalForCook(index, data);
	}

	public static void printTitle(int index, String desc) {
        PrinterUtilsPhone.printTitle(index, desc);
	}

	public static void printUserInfo(int index, OrderInfo data) {
        PrinterUtilsPhone.printUserInfo(index, data);
	}
}
