package com.baidu.lbs.printer;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * Prints the merchant's own copy of an order by calling PrinterUtils in a fixed order with the
 * same copy index. Its section order matches the customer copy except for two things: it has its
 * own title, and it prints the extract section between the discount and the takeout cost. It never
 * reads shopInfo.
 */
public class PrinterTicketShopSelf extends PrinterTicket {

	@Override
	protected void print(int index, OrderInfo data, ShopInfo shopInfo) {
		// 标题
		PrinterUtils.printTitle(index, "商户联，不可对外提供");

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

		// Only this copy prints this section, so the customer copy never shows it.
		PrinterUtils.printOrderExtract(index, data);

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
		// Code 0 sets this copy apart from the customer copy (1) and the kitchen copy (2).
		return 0;
	}
}
