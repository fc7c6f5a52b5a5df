package com.baidu.lbs.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * Prints the kitchen copy of an order by calling PrinterUtils section by section with the same
 * copy index: title, header, kitchen variants of order info, dishes and total, then bar code, QR
 * code, bottom time and margin. Unlike the other two copies, it skips user info, fees, discounts,
 * gifts and printBottom, and it never reads shopInfo.
 */
public class PrinterTicketCook extends PrinterTicket {

	@Override
	protected void print(int index, OrderInfo data, ShopInfo shopInfo) {
		// 标题
		PrinterUtils.printTitle(index, "后厨联");

		// 头部
		PrinterUtils.printHeader(index, data);

		// 订单号/下单时间/就餐时间
		PrinterUtils.printOrderInfoForCook(index, data);

		// 菜品
		PrinterUtils.printOrderProductForCook(index, data);

		// 合计
		PrinterUtils.printOrderTotalForCook(index, data);

		PrinterUtils.writeDataToPrinter();

		// 条形码
		PrinterUtils.printOrderBarCode(index, data);

		PrinterUtils.writeDataToPrinter();
		// 二维码
		PrinterUtils.printOrderQRCode(index, data);

		PrinterUtils.writeDataToPrinter();

		// 底部
		PrinterUtils.printBottomTime(index, data);

		PrinterUtils.printBottomMargin();
		PrinterUtils.writeDataToPrinter();
	}

	@Override
	protected int printerTicketType() {
		// Code 2 sets this copy apart from the customer copy (1) and the merchant copy (0).
		return 2;
	}
}
