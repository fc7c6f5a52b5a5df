package com.baidu.lbs.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * Prints the customer copy of an order by calling PrinterUtils in a fixed order with the same copy
 * index: title, header, user info, order info, dishes, meal fee, discount, takeout cost, gifts,
 * total, bar code, QR code, bottom, bottom time and margin. The sections come out in call order,
 * so moving a call moves that block on the slip, and shopInfo is never read.
 */
public class PrinterTicketCustomer extends PrinterTicket {

	@Override
	protected void print(int index, OrderInfo data, ShopInfo shopInfo) {
		// 标题
		PrinterUtils.printTitle(index, "顾客联");

		// 头部
		PrinterUtils.printHeader(index, data);

		// 用户信息
		PrinterUtils.printUserInfo(index, data);

		// 订单号/下单时间/就餐时间
		PrinterUtils.printOrderInfo(index, data);

		// 菜品
		PrinterUtils.printOrderProduct(index, data);

		// 就餐费
		PrinterUtils.printOrderMealFee(index, data);

		// 优惠
		PrinterUtils.printOrderDiscount(index, data);

		// 外卖费
		PrinterUtils.printOrderTakeoutCost(index, data);


		// 满赠
		PrinterUtils.printOrderReturnGifts(index, data);

		// 合计
		PrinterUtils.printOrderTotal(index, data);

		PrinterUtils.writeDataToPrinter();
		// 条形码
		PrinterUtils.printOrderBarCode(index, data);

		PrinterUtils.writeDataToPrinter();
		// 二维码
		PrinterUtils.printOrderQRCode(index, data);

		PrinterUtils.writeDataToPrinter();

		// 底部
		PrinterUtils.printBottom(index, data);

		// 底部时间
		PrinterUtils.printBottomTime(index, data);

		PrinterUtils.printBottomMargin();
		PrinterUtils.writeDataToPrinter();
	}

	@Override
	protected int printerTicketType() {
		// Code 1 sets this copy apart from the merchant copy (0) and the kitchen copy (2).
		return 1;
	}
}
