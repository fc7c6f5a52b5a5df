/*
 * Builds ESC/POS receipts for an order and sends them over Bluetooth, one section at a time. print
 * hands the order to a background thread, and printInfo prints copies of each enabled ticket kind
 * through PrinterTicket subclasses. The public print* section methods each create a fresh
 * EscCommand, start it with an initialize command, append font, alignment and text commands, and
 * send it at once through writeDataToPrinter. Column layout comes from an estimated text width:
 * CJK-range characters count 22 units and others 11, against a right edge of 370. Every section
 * shares the static setting managers and Bluetooth service captured when the class loads.
 */
package com.baidu.lbs.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.lbs.bluetooth.BluetoothService;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.PrinterSettingManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.StatisticManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo.ShopOtherDiscount.ShopDiscount;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.util.Util;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.gprinter.command.EscCommand;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrinterUtilsPhone {

	private static final String PRICE_TYPE_SHOP = "shop";
    /**
     * Right edge, in the same units as getStringWidth, that printAlignRight subtracts a text's
     * width from to right-align it.
     */
    private static final int MAX_PAPER_WIDTH = 370;
    /**
     * Width assumed for each character in the range tested by getStringWidth, twice EN_CHAR_SIZE,
     * so one such character takes the room of two others.
     */
    private static final int CN_CHAR_SIZE = 22;
    private static final int EN_CHAR_SIZE = 11;
    /**
     * Column where product and total rows start the quantity; printAbsolutePosition breaks the
     * line first when the preceding text is already this wide.
     */
    private static final int POSITION_NUM = 231;
	/**
	 * These three references are read once at class load and shared by every print call and
	 * thread, so they reflect whatever instances the managers held at that moment.
	 */
	private static PrinterSettingManager mPrinterSettingManager = PrinterSettingManager.getInstance();
	private static SettingsManager mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
	private static BluetoothService blueService = BlueToothManager.getInstance().getBlueToothService();

	/**
	 * Encodes the bitmap as a raster image at its own pixel width; a null bitmap adds nothing, so
	 * a failed barcode or QR encode leaves that part of the section blank.
	 */
	private static void addBitmap(EscCommand command, Bitmap bitmap) {
		if (bitmap != null) {
			command.addRastBitImage(bitmap, bitmap.getWidth());
		}
	}
	/**
	 * Empty or null text is skipped, so optional order fields that are missing add no command
	 * bytes.
	 */
	private static void addString(EscCommand command, String str) {
		if (!TextUtils.isEmpty(str)) {
			command.addText(str);
		}
	}
	/**
	 * 获得条形码
	 */
	private static Bitmap convertToBarCode(String str) {
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		Bitmap mBitmap = null;
		// Encoding at the final 300x100 size avoids scaling afterwards; any encoder failure, such
		// as characters CODE_128 cannot hold, is caught and the method returns null.
		try {
			MultiFormatWriter writer = new MultiFormatWriter();
			BitMatrix matrix = writer.encode(str, BarcodeFormat.CODE_128, 300, 100);
			mBitmap = matrixToBitmap(matrix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBitmap;
	}
	/**
	 * Same as convertToBarCode but a 300x300 QR code; it returns null when encoding fails.
	 */
	private static Bitmap convertToQRCode(String str) {
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		Bitmap mBitmap = null;
		try {
			MultiFormatWriter writer = new MultiFormatWriter();
			BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, 300, 300);
			mBitmap = matrixToBitmap(matrix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBitmap;
	}

	public static void destroyPrinter() {

	}

	/**
	 * Emphasized mode and double strike are always switched together, so one flag controls both
	 * bold effects.
	 */
	private static EscCommand enableEmphasized(EscCommand mActivePrinter, boolean isEmphasized) {
		if (isEmphasized) {
			mActivePrinter.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
			mActivePrinter.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
		} else {
			mActivePrinter.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
			mActivePrinter.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.OFF);
		}
		return mActivePrinter;
	}

	/**
	 * 计算中英文混合长度
	 */
    private static int getStringWidth(String inputString) {  
    	// Estimates printed width by testing each char against the range from Greek capital Alpha
    	// up to the fullwidth yen sign, which covers CJK text; for example "宫保鸡丁x2" gives 4*22 +
    	// 2*11 = 110. Null or empty input gives 0.
    	int chineseWidth = 0;
    	int result = 0;
    	if(!TextUtils.isEmpty(inputString)){
    		for (int i = 0; i < inputString.length(); i++) {  
    			String sss = inputString.substring(i, i + 1);
                if (sss.matches("[Α-￥]")) {  
                	chineseWidth += CN_CHAR_SIZE;  
                } else {  
                	result += EN_CHAR_SIZE;  
                }  
            } 
    		result = chineseWidth + result;
    	}

        return result;  
    }  

	public static void initPrinter() {

	}
	public static boolean isBlueToothConnected() {
		// 3: 已连接
		return blueService.getState() == 3;
	}

	/**
	 * Reads the stored "have_connected" flag, which reports an earlier connection rather than the
	 * current state; it gives false when the settings manager is null.
	 */
	public static boolean isBlueToothHaveConnected() {
		boolean isBlueToothHaveConnected = false;
		if(mSettingsManager != null){
			isBlueToothHaveConnected = mSettingsManager.getBoolean("have_connected");
		}
		return isBlueToothHaveConnected;
	}

	/**
	 * Maps each set module to opaque black and each clear module to opaque white, row by row into
	 * a flat array at index y*width+x, then fills an ARGB_8888 bitmap; it gives null for a null
	 * matrix or a failure.
	 */
	private static Bitmap matrixToBitmap(BitMatrix matrix){
		Bitmap bitmap = null;
		if (matrix == null) {
			return null;
		}
		try {
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					} else {
						pixels[y * width + x] = 0xffffffff;
					}
				}
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return bitmap;
	}

	/**
	 * Counts the print in statistics on the caller's thread, then does all Bluetooth writing on a
	 * new thread so the caller is not blocked by the 1.5 s gaps between copies.
	 */
	public static void print(final OrderInfo orderInfo, final ShopInfo shopInfo){
		StatisticManager.getInstance().onPrint();
		Thread printThread = new Thread(new Runnable() {

			@Override
			public void run() {
				printInfo(orderInfo, shopInfo);
			}
		});
		printThread.start();

	}

    /**
     * With a positive position, a newline is sent first when the text already on the line is at
     * least that wide; for example, 11 CJK characters measure 242 >= 231, so the quantity moves to
     * the next line, while 10 (220) stay on one line.
     */
    private static EscCommand printAbsolutePosition(EscCommand mActivePrinter, String str, int position) {
    	if(position > 0){
    		int width = getStringWidth(str);
    		if(width >= position){
    			addString(mActivePrinter, "\n");
    		}
    	}
        // The position is sent even when it is zero or negative, cast to short.
        mActivePrinter.addSetAbsolutePrintPosition((short)position);
		return mActivePrinter;
	}

    private static EscCommand printAlignCenter(EscCommand mActivePrinter) {
		mActivePrinter.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
		return mActivePrinter;
	}
    private static EscCommand printAlignLeft(EscCommand mActivePrinter) {
		mActivePrinter.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
		return mActivePrinter;
	}

    /**
     * Moves to MAX_PAPER_WIDTH minus the text's width so the text that follows ends at the right
     * edge; for "12.50", 5*11 = 55 gives position 315. Passing "" to printAbsolutePosition means
     * it never inserts a line break here.
     */
    private static EscCommand printAlignRight(EscCommand mActivePrinter, String str) {
        int charNum = getStringWidth(str);
        int position = MAX_PAPER_WIDTH - charNum;
		return printAbsolutePosition(mActivePrinter, "", position);
	}

	/**
	 * Runs only when the barcode setting for this ticket type is on; if the order id cannot be
	 * encoded, a barcode of a fixed fallback message is tried instead, and if that also fails no
	 * image is added.
	 */
	public static void printBarCode(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null && mPrinterSettingManager.getPrintBarCode(type)){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
	    	printAlignCenter(printerCommand);
	        // 打印条形码
			Bitmap bmpBarCode = convertToBarCode(orderInfo.order_basic.order_id);
	        if(bmpBarCode != null){
	            addBitmap(printerCommand, bmpBarCode);
			}else{
				addBitmap(printerCommand, convertToBarCode("没有查询到订单号"));
			}
	        // The font reset also forces left alignment, so centering is selected again before the
	        // order id text.
	        printFontNormal(printerCommand);
	        printAlignCenter(printerCommand);
	        // 打印订单号
	        addString(printerCommand, (orderInfo.order_basic.order_id)+"\n");
	        // 打印切纸样式
	        printStarCutLine(printerCommand, CuttingLineType.LINE);
	        writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Prints the shop name and takeout phone, each on its own line, followed by a separator.
	 */
	public static void printBottom(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontNormal(printerCommand);
			// 打印商家名称
			addString(printerCommand, (orderInfo.order_basic.shop_name)+"\n");
			// 打印外卖电话
			addString(printerCommand, (orderInfo.order_basic.takeout_phone)+"\n");
			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Four lines that hold a single space each, used as blank feed after the receipt; empty lines
	 * would be skipped by addString.
	 */
	public static void printBottomMargin() {
		EscCommand printerCommand = new EscCommand();
		printerCommand.addInitializePrinter();
		printFontNormal(printerCommand);
		// 打印间距
		addString(printerCommand, " \n"
							+" \n"
							+" \n"
							+" \n");
		writeDataToPrinter(printerCommand);
	}

	/**
	 * The footer prints the order index and the current time of printing, not the order time.
	 */
	public static void printBottomTime(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontNormal(printerCommand);
			// 当前时间
			final String msTime2MDSCnHmColon = Util.msTime2MDSCnHmColon(System.currentTimeMillis());
			addString(printerCommand, "#" + orderInfo.order_basic.order_index +" 百度外卖  " + msTime2MDSCnHmColon + "\n");
			writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Every printFont* helper selects font A, sets the size multiplier, turns bold off and leaves
	 * alignment at left, so callers must select centering after the font call, as printHeader
	 * does.
	 */
	private static EscCommand printFontDoubleHeight(EscCommand mActivePrinter) {
		mActivePrinter.addSelectCharacterFont(EscCommand.FONT.FONTA);
		printAlignLeft(mActivePrinter);
		mActivePrinter.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1,EscCommand.HEIGHT_ZOOM.MUL_2);
		enableEmphasized(mActivePrinter, false);
		printAlignLeft(mActivePrinter);
		return mActivePrinter;
	}

    private static EscCommand printFontDoubleWH(EscCommand mActivePrinter) {
		mActivePrinter.addSelectCharacterFont(EscCommand.FONT.FONTA);
		printAlignLeft(mActivePrinter);
		mActivePrinter.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
		enableEmphasized(mActivePrinter, false);
		printAlignLeft(mActivePrinter);
		return mActivePrinter;
	}

    private static EscCommand printFontDoubleWidth(EscCommand mActivePrinter) {
		mActivePrinter.addSelectCharacterFont(EscCommand.FONT.FONTA);
		printAlignLeft(mActivePrinter);
		mActivePrinter.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);
		enableEmphasized(mActivePrinter, false);
		printAlignLeft(mActivePrinter);
		return mActivePrinter;
	}

    private static EscCommand printFontNormal(EscCommand mActivePrinter) {
		mActivePrinter.addSelectCharacterFont(EscCommand.FONT.FONTA);
		printAlignLeft(mActivePrinter);
		mActivePrinter.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
		enableEmphasized(mActivePrinter, false);
		printAlignLeft(mActivePrinter);
		return mActivePrinter;
	}

	/**
	 * Prints the order index double height and centered, then a normal-size centered payment line:
	 * any pay_display above 0 counts as paid online, and 0 or less as cash on delivery.
	 */
	public static void printHeader(int type, OrderInfo orderInfo) {

		if(orderInfo != null && orderInfo.order_basic != null){

			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontDoubleHeight(printerCommand);
			printAlignCenter(printerCommand);
			addString(printerCommand, "#" + orderInfo.order_basic.order_index +" 百度外卖\n");
			printFontNormal(printerCommand);
			printAlignCenter(printerCommand);
			if(orderInfo.order_basic.pay_display > 0){
				addString(printerCommand, "[已在线支付]\n");
			}else{
				addString(printerCommand, "[货到付款]\n");
			}
			// 预计送达时间
			addString(printerCommand, (orderInfo.order_basic.send_time_print)+"\n");

			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);

        	writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Synchronized on the class, so concurrent print threads run their ticket loops one after
	 * another and their bytes do not interleave on the Bluetooth link. Each enabled ticket kind
	 * prints as many copies as its stored count, and a count of 0 or less prints none.
	 */
	static synchronized void printInfo(OrderInfo orderInfo, ShopInfo shopInfo){

		// 顾客联（类型 1）
		if(mSettingsManager.getBoolean("tick_customer_boolean_new")){
			int customerInt = mSettingsManager.getInt("tick_customer_count_new");
			PrinterTicket printerTicket = new PrinterTicketCustomer();
			for (int i = 0; i < customerInt; i++) {

				printerTicket.print(1, orderInfo, shopInfo);

				try {
					// The 1.5 s pause after each copy, including the last, spaces out the writes
					// of consecutive copies.
					Thread.sleep(1500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 商户联（类型 0）
		if(mSettingsManager.getBoolean("tick_shop_boolean_new")){
			int shopInt = mSettingsManager.getInt("tick_shop_count_new");
			PrinterTicket printerTicket = new PrinterTicketShopSelf();
			for (int i = 0; i < shopInt; i++) {

				printerTicket.print(0, orderInfo, shopInfo);

				try {
					Thread.sleep(1500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 厨房联（类型 2）
		if(mSettingsManager.getBoolean("tick_cook_new")){
			int cookInt = mSettingsManager.getInt("tick_cook_count_new");
			PrinterTicket printerTicket = new PrinterTicketCook();
			for (int i = 0; i < cookInt; i++) {

				printerTicket.print(2, orderInfo, shopInfo);

				try {
					Thread.sleep(1500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Prints a single shop ticket with type 0, without checking the ticket settings or pausing.
	 */
	private static synchronized void printInfoTest(OrderInfo orderInfo, ShopInfo shopInfo){

		PrinterTicket printerTicket = new PrinterTicketShopSelf();
		printerTicket.print(0, orderInfo, shopInfo);

	}

	/**
	 * Type 0 prints one summary line from the discount title and price; any other type prints one
	 * line per customer discount with the name left and the price right-aligned, and sends nothing
	 * when that list is null or empty.
	 */
	public static void printOrderDiscount(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.shop_other_discount != null){
			if(type != 0){
				List<ShopDiscount> customer_discount_list = orderInfo.shop_other_discount.customer_discount_list;
				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);
				if(customer_discount_list != null && customer_discount_list.size() > 0){
					for (int i = 0; i < customer_discount_list.size(); i++) {
						ShopDiscount shopDiscount = customer_discount_list.get(i);
						if(shopDiscount != null){
							addString(printerCommand, shopDiscount.name);
							printAlignRight(printerCommand, shopDiscount.price);
							addString(printerCommand, shopDiscount.price + "\n");
						}
					}
					writeDataToPrinter(printerCommand);
				}
			}else{
				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);
				addString(printerCommand, orderInfo.shop_other_discount.title);
				printAlignRight(printerCommand, orderInfo.shop_other_discount.price);
				addString(printerCommand, orderInfo.shop_other_discount.price + "\n");
				writeDataToPrinter(printerCommand);
			}
		}
	}

	/**
	 * Prints the commission title with the commission total right-aligned on the same line.
	 */
	public static void printOrderExtract(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.extract_commission != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontNormal(printerCommand);
			addString(printerCommand, orderInfo.extract_commission.title);
			printAlignRight(printerCommand, orderInfo.extract_commission.commission_total);
			addString(printerCommand, orderInfo.extract_commission.commission_total + "\n");
			writeDataToPrinter(printerCommand);
		}

	}

	/**
	 * Prints note, utensils and invoice lines double height, then the order id and creation time
	 * at normal size; invoice lines appear only when need_invoice is exactly "1".
	 */
	public static void printOrderInfo(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontDoubleHeight(printerCommand);
			if(!TextUtils.isEmpty(orderInfo.order_basic.user_note)){
				addString(printerCommand, "订单备注：" + orderInfo.order_basic.user_note + "\n");
			}

			//提供餐具
			if(!TextUtils.isEmpty(orderInfo.order_basic.meal_num)){
				// A meal_num of "0" prints the no-utensils text; any other non-empty value is
				// printed as a count followed by "套".
				if(orderInfo.order_basic.meal_num.equals("0")){
					addString(printerCommand, "提供餐具：不需要提供餐具" + "\n");
				}else{
					addString(printerCommand, "提供餐具：" + orderInfo.order_basic.meal_num + "套" + "\n");
				}
			}
			if("1".equals(orderInfo.order_basic.need_invoice)){
				if(!TextUtils.isEmpty(orderInfo.order_basic.invoice_title)){
					addString(printerCommand, "发票抬头：" + orderInfo.order_basic.invoice_title + "\n");
				}
				if(!TextUtils.isEmpty(orderInfo.order_basic.invoice_price)){
					addString(printerCommand, "发票金额：" + orderInfo.order_basic.invoice_price+"元" + "\n");
				}
			}

			printFontNormal(printerCommand);
			addString(printerCommand, "订单编号：" + orderInfo.order_basic.order_id + "\n");

			long createTime = 0;
			try {
				// create_time is treated as seconds and multiplied by 1000 for the formatter; a
				// null or non-numeric value leaves 0, so the printed time is the epoch start.
				createTime = Long.parseLong(orderInfo.order_basic.create_time);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			addString(printerCommand, "下单时间：" + Util.msTime2YMDCrossHMColon(createTime*1000) + "\n");

			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			writeDataToPrinter(printerCommand);
		}
	}
	/**
	 * Same as printOrderInfo but without the invoice lines.
	 */
	public static void printOrderInfoForCook(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontDoubleHeight(printerCommand);
			if(!TextUtils.isEmpty(orderInfo.order_basic.user_note)){
				addString(printerCommand, "订单备注：" + orderInfo.order_basic.user_note + "\n");
			}

			//提供餐具
			if(!TextUtils.isEmpty(orderInfo.order_basic.meal_num)){
				if(orderInfo.order_basic.meal_num.equals("0")){
					addString(printerCommand, "提供餐具：不需要提供餐具" + "\n");
				}else{
					addString(printerCommand, "提供餐具：" + orderInfo.order_basic.meal_num + "套" + "\n");
				}
			}

			printFontNormal(printerCommand);
			addString(printerCommand, "订单编号：" + orderInfo.order_basic.order_id + "\n");
			long createTime = 0;
			try {
				createTime = Long.parseLong(orderInfo.order_basic.create_time);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			addString(printerCommand, "下单时间：" + Util.msTime2YMDCrossHMColon(createTime*1000) + "\n");

			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Prints the meal fee title with its price right-aligned on one line.
	 */
	public static void printOrderMealFee(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_meal_fee != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontNormal(printerCommand);
			addString(printerCommand, orderInfo.order_meal_fee.title);
			printAlignRight(printerCommand, orderInfo.order_meal_fee.price);
			addString(printerCommand, orderInfo.order_meal_fee.price + "\n");
			writeDataToPrinter(printerCommand);
		}

	}

	/**
	 * Type 1 labels the last column 实付 and prints customer prices; other types label it 实收 and
	 * print shop prices. The header and each product are sent as separate writes.
	 */
	public static void printOrderProduct(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_goods != null && orderInfo.order_goods.goods_list != null){

			// A cart_num of 1 or less prints all goods in one list; higher values group goods by
			// their cart_id.
			if(orderInfo.order_goods.cart_num <= 1){

				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);

	            if(type == 1){
					addString(printerCommand, "菜品名称         数量     实付\n");
				}else{
					addString(printerCommand, "菜品名称         数量     实收\n");
				}

				writeDataToPrinter(printerCommand);

				List<Product> goods_list = orderInfo.order_goods.goods_list;
				for (int i = 0; i < goods_list.size(); i++) {
					EscCommand productCommand = new EscCommand();
					productCommand.addInitializePrinter();
					Product product = goods_list.get(i);
					printOrderProduct(type, productCommand, product);
					writeDataToPrinter(productCommand);
				}

			}else{
				List<Product> productList = orderInfo.order_goods.goods_list;
				Map<String, List<Product>> pKMap = new LinkedHashMap<String, List<Product>>();

					// The LinkedHashMap keeps bags in first-seen order; for cart ids 1, 2, 1 the
					// groups are "1" with two products and "2" with one. In this branch, products
					// with a null ext are left out entirely.
					for (int i = 0; i < productList.size(); i++) {
						Product product = productList.get(i);
						if(product != null && product.ext != null){
							final String cart_id = product.ext.cart_id+"";
							//按cart_id分组
							List<Product> pdList = pKMap.get(cart_id);
							if(pdList == null){
								pdList = new ArrayList<Product>();
								pKMap.put(cart_id, pdList);
							}
							pdList.add(product);
						}
					}

					EscCommand printerCommand = new EscCommand();
					printerCommand.addInitializePrinter();
					printFontNormal(printerCommand);
					if(type == 1){
						addString(printerCommand, "菜品名称         数量     实付\n");
					}else{
						addString(printerCommand, "菜品名称         数量     实收\n");
					}

					writeDataToPrinter(printerCommand);

					for (String key : pKMap.keySet()) {

						//每打印一个列表前,先打印分割线,而且分割线是打印到一个单独的k的列表之前的
						EscCommand splitCommandCommand = new EscCommand();
						splitCommandCommand.addInitializePrinter();
						printFontNormal(splitCommandCommand);
						// Each group is preceded by a dashed divider naming its cart_id as the bag
						// number, such as "-------------1号口袋------------".
						addString(splitCommandCommand, "-------------" + key +"号口袋------------" + "\n");
						writeDataToPrinter(splitCommandCommand);

						List<Product> list = pKMap.get(key);
						for (int i = 0; i < list.size(); i++) {

							EscCommand productCommand = new EscCommand();
							productCommand.addInitializePrinter();
							Product product = list.get(i);
							printOrderProduct(type, productCommand, product);
							writeDataToPrinter(productCommand);

						}
					}
			}
        }
	}

	/**
	 * Prints one product row: name, then the quantity at POSITION_NUM, then the price
	 * right-aligned, followed by discount, attribute, store fields and combo sub-items at normal
	 * size; a null product adds nothing.
	 */
	private static void printOrderProduct(int type, EscCommand printerCommand, Product product) {
		if(product != null){
			printFontDoubleHeight(printerCommand);
			final String product_name = product.name;
			addString(printerCommand, product_name);

			printAbsolutePosition(printerCommand, product_name, POSITION_NUM);

			addString(printerCommand, ""+(product.number+""));

			String price = "";
			if(type == 1){
				price = product.customer_price;
			}else{
				price = product.shop_price;
			}
			printAlignRight(printerCommand, price);
			addString(printerCommand, price + "\n");

			//商品优惠信息
			if(product.ext != null && !TextUtils.isEmpty(product.ext.discount_desc)){

				StringBuilder sb = new StringBuilder(product.ext.discount_desc);
				// Type 1 appends the customer total discount and type 0 the shop total discount;
				// any other type prints the discount text alone.
				if(type == 1){
					if(!TextUtils.isEmpty(product.ext.customer_total_discount)){
						sb.append(product.ext.customer_total_discount);
					}
				}else if(type == 0){
					if(!TextUtils.isEmpty(product.ext.shop_total_discount)){
						sb.append(product.ext.shop_total_discount);
					}
				}

				printFontNormal(printerCommand);
				addString(printerCommand, sb.toString() + "\n");
			}

			//商品规格
			if(product.ext != null && !TextUtils.isEmpty(product.ext.attr)){
				printFontNormal(printerCommand);
				addString(printerCommand, product.ext.attr + "\n");
			}

			if(product.ext != null && product.ext.store_attr != null){

				printFontNormal(printerCommand);

				// UPC, shelf number and category lines each print only when both the field is
				// non-empty and the setting for this ticket type is on.
				final boolean upc = mPrinterSettingManager.getPrintUpc(type);
				String bar_code = product.ext.store_attr.bar_code;
				if(!TextUtils.isEmpty(bar_code) && upc){
					addString(printerCommand, "UPC:" + bar_code + "\n");
				}
				final boolean shelfNum = mPrinterSettingManager.getPrintShelfNum(type);
				String shelf_position = product.ext.store_attr.shelf_position;
				if(!TextUtils.isEmpty(shelf_position) && shelfNum){
					addString(printerCommand, "货架号:" + shelf_position + "\n");
				}
				final boolean catName = mPrinterSettingManager.getPrintCatName(type);
				String category_name = product.ext.store_attr.category_name;
				if(!TextUtils.isEmpty(category_name) && catName){
					addString(printerCommand, "商品分类:" + category_name + "\n");
				}
			}

			//套餐商品列表
			printOrderProductSub(printerCommand, product);

		}
	}

	/**
	 * Kitchen version of the product list: each row shows the quantity right-aligned instead of
	 * prices, and grouping by cart_id follows the same rules as printOrderProduct.
	 */
	public static void printOrderProductForCook(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_goods != null && orderInfo.order_goods.goods_list != null){

			if(orderInfo.order_goods.cart_num <= 1){

				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);

				// The header puts 数量 against the right edge with the same right-alignment used for
				// quantities on each row.
				addString(printerCommand, "菜品名称");
				printAlignRight(printerCommand, "数量");
				addString(printerCommand, "数量\n");

				writeDataToPrinter(printerCommand);

				List<Product> goods_list = orderInfo.order_goods.goods_list;
				for (int i = 0; i < goods_list.size(); i++) {
					EscCommand productCommand = new EscCommand();
					productCommand.addInitializePrinter();
					Product product = goods_list.get(i);
					printOrderProductForCook(type, productCommand, product);
					writeDataToPrinter(productCommand);
				}

			}else{
				List<Product> productList = orderInfo.order_goods.goods_list;
				Map<String, List<Product>> pKMap = new LinkedHashMap<String, List<Product>>();

				for (int i = 0; i < productList.size(); i++) {
					Product product = productList.get(i);
					if(product != null && product.ext != null){
						final String cart_id = product.ext.cart_id+"";
						//按cart_id分组
						List<Product> pdList = pKMap.get(cart_id);
						if(pdList == null){
							pdList = new ArrayList<Product>();
							pKMap.put(cart_id, pdList);
						}
						pdList.add(product);
					}
				}

				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);
				addString(printerCommand, "菜品名称");
				printAlignRight(printerCommand, "数量");
				addString(printerCommand, "数量\n");
				writeDataToPrinter(printerCommand);
				for (String key : pKMap.keySet()) {

					//每打印一个列表前,先打印分割线,而且分割线是打印到一个单独的k的列表之前的
					EscCommand splitCommandCommand = new EscCommand();
					splitCommandCommand.addInitializePrinter();
					printFontNormal(splitCommandCommand);
					addString(splitCommandCommand, "-------------" + key +"号口袋------------" + "\n");
					writeDataToPrinter(splitCommandCommand);

					List<Product> list = pKMap.get(key);

					for (int i = 0; i < list.size(); i++) {
						EscCommand productCommand = new EscCommand();
						productCommand.addInitializePrinter();
						Product product = list.get(i);
						printOrderProductForCook(type, productCommand, product);
						writeDataToPrinter(productCommand);
					}
				}
			}

			// This closing separator runs in both branches; its command has no initialize prefix,
			// and printStarCutLine sets the normal font before the dashes.
			EscCommand printerCommand = new EscCommand();
			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			writeDataToPrinter(printerCommand);
        }
	}

	/**
	 * Prints the name and right-aligned quantity double height, then the discount text without
	 * amounts, the attribute and combo items at normal size.
	 */
	private static void printOrderProductForCook(int type, EscCommand printerCommand, Product product) {

		if(product != null){

			printFontDoubleHeight(printerCommand);

			final String product_name = product.name;
			addString(printerCommand, product_name);

			printAlignRight(printerCommand, "" + product.number);
			addString(printerCommand, product.number + "\n");

			//商品优惠信息
			if(product.ext != null && !TextUtils.isEmpty(product.ext.discount_desc)){

				StringBuilder sb = new StringBuilder(product.ext.discount_desc);

				printFontNormal(printerCommand);
				addString(printerCommand, sb.toString() + "\n");
			}

			//商品规格
			if(product.ext != null && !TextUtils.isEmpty(product.ext.attr)){
				printFontNormal(printerCommand);
				addString(printerCommand, product.ext.attr + "\n");
			}
			//商品码
			if(product.ext != null && product.ext.store_attr != null){
				printFontNormal(printerCommand);
			}

			//套餐商品列表
			printOrderProductSub(printerCommand, product);

		}
	}

	/**
	 * Prints each non-null combo sub-item as its name directly followed by its attribute, with no
	 * separator between them.
	 */
	private static void printOrderProductSub(EscCommand printerCommand, Product product) {
		if(product != null && product.ext != null && product.ext.combo_attr != null && product.ext.combo_attr.size() != 0){
			printFontNormal(printerCommand);
			List<Product.Ext.SubDish> list = product.ext.combo_attr;
			for (int i = 0; i < list.size(); i++) {
				Product.Ext.SubDish subProduct = list.get(i);
				if(subProduct != null){
					addString(printerCommand, subProduct.name+subProduct.attr + "\n");
				}
			}
		}
	}

	/**
	 * Prints each gift string on its own line; nothing is sent when the list is null or empty.
	 */
	public static void printOrderReturnGifts(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.return_gifts != null && orderInfo.return_gifts.list != null && orderInfo.return_gifts.list.size() != 0){

			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontNormal(printerCommand);
			List<String> list = orderInfo.return_gifts.list;
			for (int i = 0; i < list.size(); i++) {
				String info = list.get(i);
				addString(printerCommand, info+"\n");
			}
			writeDataToPrinter(printerCommand);
		}
	}

	public static void printOrderTakeoutCost(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null && orderInfo.takeout_cost != null){
			// Delivery cost always prints on the customer ticket, but on other tickets only when
			// logistics_id is 0 or less.
			if(type == 1 || orderInfo.order_basic.logistics_id <= 0){
				EscCommand printerCommand = new EscCommand();
				printerCommand.addInitializePrinter();
				printFontNormal(printerCommand);
				addString(printerCommand, orderInfo.takeout_cost.title);
				printAlignRight(printerCommand, orderInfo.takeout_cost.price + "");
				addString(printerCommand, orderInfo.takeout_cost.price + "\n");
				writeDataToPrinter(printerCommand);
			}
		}
	}

	/**
	 * Prints separator, double-height total row and separator; the shop and kitchen tickets also
	 * get title_after and total_desc, which the customer ticket omits.
	 */
	public static void printOrderTotal(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_total != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			printFontDoubleHeight(printerCommand);
			addString(printerCommand, orderInfo.order_total.title);
			// The measured title must match exactly what was printed, including title_after, so
			// the break check before the quantity column uses the real line width; a null title
			// counts as "".
			String printedTitle = TextUtils.isEmpty(orderInfo.order_total.title) ? "" : orderInfo.order_total.title;
			if(type != 1){
				if(!TextUtils.isEmpty(orderInfo.order_total.title_after)){
					addString(printerCommand, orderInfo.order_total.title_after);
					printedTitle += orderInfo.order_total.title_after;
				}
			}
			printAbsolutePosition(printerCommand, printedTitle, POSITION_NUM);
			addString(printerCommand, "" + orderInfo.order_total.number);
			String price = orderInfo.order_total.shop_price;
			// Customer tickets show the customer price; every other type shows the shop price.
			if(type == 1){
				price = orderInfo.order_total.customer_price;
			}
			printAlignRight(printerCommand, price);
			addString(printerCommand, price + "\n");
			if(type != 1 && !TextUtils.isEmpty(orderInfo.order_total.total_desc)){
				printAlignLeft(printerCommand);
				printFontNormal(printerCommand);
				addString(printerCommand, orderInfo.order_total.total_desc + "\n");
			}
			printStarCutLine(printerCommand, CuttingLineType.LINE);

			writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * Prints the total title with the total number right-aligned, then a separator.
	 */
	public static void printOrderTotalForCook(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_total != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontDoubleHeight(printerCommand);
			addString(printerCommand, orderInfo.order_total.title);
			String number = orderInfo.order_total.number;
			printAlignRight(printerCommand, number);
			addString(printerCommand, number + "\n");
			printStarCutLine(printerCommand, CuttingLineType.LINE);
			writeDataToPrinter(printerCommand);
		}
	}
	/**
	 * Runs only when the QR setting for this ticket type is on, with the same fallback message as
	 * printBarCode when the order id cannot be encoded.
	 */
	public static void printQRCode(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null && mPrinterSettingManager.getPrintQrCode(type)){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
	        printAlignCenter(printerCommand);
	        // 打印二维码
	        Bitmap dataBarCode = convertToQRCode(orderInfo.order_basic.order_id);
	        if(dataBarCode != null){
	            addBitmap(printerCommand, dataBarCode);
			}else{
				addBitmap(printerCommand, convertToQRCode("没有查询到订单号"));
			}
	        // 打印切纸样式
	        printStarCutLine(printerCommand, CuttingLineType.LINE);
	        writeDataToPrinter(printerCommand);
		}
	}

	/**
	 * 打印连续分割线
	 */
	public static EscCommand printStarCutLine(EscCommand mActivePrinter, CuttingLineType cuttingLineType) {
		// Resets to normal left-aligned text first, so the 32-character rule prints the same
		// whatever style the caller left active.
		printFontNormal(mActivePrinter);
		switch (cuttingLineType) {

		case STAR:
			addString(mActivePrinter, "********************************\n");
			break;
		case LINE:
			addString(mActivePrinter, "--------------------------------\n");
			break;
		case POUND:
			addString(mActivePrinter, "################################\n");
			break;
		default:
			break;
		}
		return mActivePrinter;
	}

	/**
	 * Prints a caller-supplied title line at normal size followed by a separator.
	 */
	public static void printTitle(int type, String title) {
		EscCommand printerCommand = new EscCommand();
		printerCommand.addInitializePrinter();
		printFontNormal(printerCommand);
		addString(printerCommand, title + "\n");
		// 打印切纸样式
		printStarCutLine(printerCommand, CuttingLineType.LINE);
		writeDataToPrinter(printerCommand);
	}

	/**
	 * Prints name, address and phone double height; the phone is masked only on the customer
	 * ticket when logistics_id is above 0.
	 */
	public static void printUserInfo(int type, OrderInfo orderInfo) {
		if(orderInfo != null && orderInfo.order_basic != null){
			EscCommand printerCommand = new EscCommand();
			printerCommand.addInitializePrinter();
			printFontDoubleHeight(printerCommand);
			// 打印用户姓名和地址
			addString(printerCommand, "姓名：" + (orderInfo.order_basic.user_real_name) + "\n");
			addString(printerCommand, "地址：" + (orderInfo.order_basic.user_address) + "\n");

			final StringBuffer telStr = new StringBuffer();
			if(type != 1 || orderInfo.order_basic.logistics_id <= 0){
				telStr.append(orderInfo.order_basic.user_phone);
			}else{
				String user_phone = orderInfo.order_basic.user_phone;
				if(!TextUtils.isEmpty(user_phone)){
					// A number longer than 10 characters keeps all but its last 7 characters, then
					// "****", then its last 3 characters; "12345678901" becomes "1234****901".
					// Shorter numbers print unchanged, and an empty one prints just the label.
					if(user_phone.length() > 10){
						telStr.append(user_phone.substring(0, user_phone.length()-7));
						telStr.append("****");
						telStr.append(user_phone.substring(user_phone.length()-3, user_phone.length()));
					}else{
						telStr.append(user_phone);
					}
				}
			}

			addString(printerCommand, "电话："+telStr.toString() + "\n");

			// 打印切纸样式
			printStarCutLine(printerCommand, CuttingLineType.LINE);

        	writeDataToPrinter(printerCommand);

		}

	}

	/**
	 * Copies the command's byte list into an array and sends it in one write; a null or empty
	 * command list sends nothing.
	 */
	private static void writeDataToPrinter(EscCommand printerCommand) {
		List<Byte> buff = printerCommand.getCommand();
		if(buff != null && buff.size() > 0){
			final byte[] current = new byte[buff.size()];
			for (int i = 0; i < buff.size(); i++) {
				current[i] = (buff.get(i));
			}
			blueService.write(current, 0, current.length);
		}
	}

	/**
	 * 分割线
	 */
	public enum CuttingLineType {
	    /**
	     * Each type selects the character repeated across the 32-character separator line.
	     */
	    STAR,//星格式
	    LINE,//线格式
	    POUND //井格式
	}
}
