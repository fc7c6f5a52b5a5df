/*
 * Lays out food-delivery order tickets on a thermal printer through the static ThermalPrinter API,
 * and prints the copies that are switched on in settings. print hands the order to a new thread,
 * where printInfo, synchronized on the class, prints the configured number of customer, shop and
 * kitchen copies through PrinterTicket subclasses, passing printType 1, 0 and 2 respectively. The
 * public section methods each write one block of a ticket and branch on that printType to choose
 * which prices, discounts and masked fields appear. Columns are simulated with spaces:
 * getStringWidth estimates a string's width from fixed per-character sizes, and
 * printAbsolutePosition and printAlignRight pad up to the quantity column or the right edge. Font
 * and alignment are printer state shared across calls, and each font helper also resets alignment
 * to left, so centering must be set after the font.
 */
package com.baidu.lbs.commercialism.print.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.PrinterSettingManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.StatisticManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo.ShopOtherDiscount.ShopDiscount;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.Product.Ext.SubDish;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.services.bluetooth.BluetoothService;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.printer.ThermalPrinter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PrinterUtilsCustom {

	/**
	 * 数量列起始位置
	 */
	private static final int POSITION_NUM = 220;

	private static final String PRICE_TYPE_SHOP = "shop";

	/**
	 * Handed to every PatchProxy.isSupport and PatchProxy.accessDispatch call in this class,
	 * together with each method's own integer id; the guard at the top of each method reads it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private static BluetoothService blueService = BlueToothManager.getInstance().getBlueToothService();
	/**
	 * Source of the per-copy switches and counts (the tick_*_new keys) that printInfo reads.
	 */
	private static SettingsManager mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
	/**
	 * Answers, per printType, whether the QR code, barcode, UPC, shelf number and category name
	 * lines are printed.
	 */
	private static PrinterSettingManager mPrinterSettingManager = PrinterSettingManager.getInstance();
	/**
	 * Right edge of the printable line, in the same units as EN_CHAR_SIZE and CN_CHAR_SIZE;
	 * printAlignRight subtracts a string's width from it to find where that string must start. It
	 * equals exactly 31 narrow characters (31 * 11).
	 */
	private static final int MAX_PAPER_WIDTH = 341; // 最大打印宽度
	/**
	 * Width that getStringWidth charges for any character outside U+0391..U+FFE5, and also the
	 * width assumed for one padding space in printAbsolutePosition.
	 */
	private static final int EN_CHAR_SIZE = 11;    //英文字符宽度
    /**
     * Width charged for each character in U+0391..U+FFE5, twice a narrow one, so one such
     * character shifts later columns by two padding spaces.
     */
    private static final int CN_CHAR_SIZE = 22;   //中文字符宽度
    private static final int PHONE_LENGTH = 11;   //手机号码长度

	/**
	 *  蓝牙连接
	 */
	public static boolean isBlueToothConnected() {
	     return true;
	}

	public static boolean isBlueToothHaveConnected() {
	    return true;
	}

	  /**
	   * Starts the printer session through ThermalPrinter.start; failures are only logged, so
	   * callers get no signal that the printer did not start.
	   */
	  public static void initPrinter() {
          // When PatchProxy.isSupport reports a redirect for this method's id (2428),
          // accessDispatch runs with the same arguments and the body is skipped. Every method
          // after this one opens with the same guard under its own id, and the non-void ones
          // return the dispatched result.
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2428, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2428, new Class[0], Void.TYPE);
              return;
          }
          // Catching Throwable as well as Exception keeps Errors from escaping to the caller too;
          // both are only logged.
          try {
              ThermalPrinter.start();
          } catch (Exception e) {
              e.printStackTrace();
          } catch (Throwable e) {
              e.printStackTrace();
          }
	  }

    /**
     * Counterpart of initPrinter: calls ThermalPrinter.stop and logs any failure instead of
     * throwing.
     */
    public static void destroyPrinter() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2429, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2429, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

	/**
	 * 在新线程中打印订单小票
	 */
    public static void print(OrderInfo orderInfo, ShopInfo shopInfo) {
          if (PatchProxy.isSupport(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2430, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2430, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE);
		return;
	    }
	    // The statistic is counted on the calling thread before any printing, so it is recorded
	    // even if every copy later fails or is switched off.
	    StatisticManager.getInstance().onPrint();
	    // Printing sleeps between copies, so it runs on a new thread and print returns at once;
	    // the caller gets no completion or error signal.
	    new Thread(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public final void run() {
                  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2425, new Class[0], Void.TYPE)) {
                      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2425, new Class[0], Void.TYPE);
                      return;
                  }
                  // Calls into the synchronized printInfo, so if print is called again before this
                  // run finishes, the second thread waits for the class lock and the tickets come
                  // out one after another rather than interleaved.
                  PrinterUtilsCustom.printInfo(orderInfo, shopInfo);
              }
          }).start();
	}

  /**
   * Prints up to three kinds of copy in a fixed order: customer, shop, kitchen. Each kind is gated
   * by its own boolean setting and repeated by its own count setting. Being static synchronized,
   * it holds the class lock for the whole run, sleeps included. Example: customer on with count 2,
   * shop off, kitchen on with count 1 gives three copies and three 1.5 s pauses.
   */
  static synchronized void printInfo(OrderInfo orderInfo, ShopInfo shopInfo) {
          if (PatchProxy.isSupport(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2432, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2432, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE);
              return;
          }
	    if (mSettingsManager.getBoolean("tick_customer_boolean_new")) {
		    // A count of zero or less makes the loop run no times, so the copy is skipped even
		    // with the switch on.
		    int count = mSettingsManager.getInt("tick_customer_count_new");
		    // Customer copies are printed with printType 1, which the section methods treat as the
		    // customer view (customer_price, the one-yuan line, phone masking).
		    PrinterTicket user = new PrinterTicketCustomer();
		    for (int i = 0; i < count; i++) {
			    user.print(1, orderInfo, shopInfo);
			    try {
				    // A 1500 ms pause follows every copy, the last one included, before the loop
				    // moves on.
				    Thread.sleep(1500);
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
	    }

	    if (mSettingsManager.getBoolean("tick_shop_boolean_new")) {
		    int count = mSettingsManager.getInt("tick_shop_count_new");
		    // Shop copies use printType 0, the only type for which printOrderDiscount prints the
		    // aggregate shop discount and printOrderProduct appends shop_total_discount.
		    PrinterTicket shop = new PrinterTicketShopSelf();
		    for (int i = 0; i < count; i++) {
			    shop.print(0, orderInfo, shopInfo);
			    try {
				    Thread.sleep(1500);
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
	    }

	    if (mSettingsManager.getBoolean("tick_cook_new")) {
		    int count = mSettingsManager.getInt("tick_cook_count_new");
		    // Kitchen copies use printType 2, which matches neither the customer value (1) nor the
		    // shop value (0) in the section methods, so it follows their non-customer branches.
		    PrinterTicket cook = new PrinterTicketCook();
		    for (int i = 0; i < count; i++) {
			    cook.print(2, orderInfo, shopInfo);
			    try {
				    Thread.sleep(1500);
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
	    }
	}


    private static synchronized void printInfoTest(OrderInfo orderInfo, ShopInfo shopInfo) {
          if (PatchProxy.isSupport(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2431, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2431, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE);
              return;
          }
                PrinterTicket shop = new PrinterTicketShopSelf();
                shop.print(0, orderInfo, shopInfo);
	}

	/**
	 * 打印二维码
	 * @param orderInfo
	 */
    public static void printQRCode(int printType, OrderInfo orderInfo) {
          if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2450, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2450, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
              return;
          }
	    // Returns before touching the printer when there is no order or no order_basic, so nothing
	    // is printed, not even the trailing cut line.
	    if (orderInfo == null || orderInfo.order_basic == null) {
		    return;
	    }
	    // The QR block is optional per copy type; the setting is looked up with the same printType
	    // the ticket is built with.
	    if (!mPrinterSettingManager.getPrintQrCode(printType)) {
		    return;
	    }
	    // Center alignment is set before the bitmap so the 320 x 320 code is centered; the font is
	    // not reset first.
	    printAlignCenter();
	    Bitmap temp = convertToQRCode(orderInfo.order_basic.order_id);
	    if (temp != null) {
		    addBitmap(temp);
	    } else {
		    temp = convertToQRCode("没有查询到订单号");
		    addBitmap(temp);
	    }

	    // printStarCutLine calls printFontNormal, which also switches alignment back to left for
	    // whatever section follows.
	    printStarCutLine(CuttingLineType.LINE);
    }

	/**
	 * 打印条形码 国际标准条形码
	 */
    public static void printBarCode(int printType, OrderInfo orderInfo) {
          if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2451, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2451, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
              return;
          }
	    if (orderInfo == null || orderInfo.order_basic == null) {
		    return;
	    }
	    // Barcode printing is toggled per printType, separately from the QR code.
	    if (!mPrinterSettingManager.getPrintBarCode(printType)) {
		    return;
	    }

	    printAlignCenter();
	    // Encoded as Code 128 at 320 x 176 pixels; see convertToBarCode.
	    Bitmap temp = convertToBarCode(orderInfo.order_basic.order_id);
	    if (temp != null) {
		    addBitmap(temp);
	    } else {
		    // The fallback text is plain ASCII, which Code 128 can carry, so it can encode even
		    // when the order id could not.
		    temp = convertToBarCode("ORDER ID NOT FOUND");
		    addBitmap(temp);
	    }
	    // The font reset also forces left alignment, so centering has to be set again afterwards
	    // for the id text printed under the barcode.
	    printFontNormal();
	    printAlignCenter();
	    // 打印order_id
        addString(orderInfo.order_basic.order_id + "\n");
	    printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * Encodes str as a Code 128 barcode through ZXing's MultiFormatWriter and converts it with
     * matrixToBitmap. It returns null when encoding or conversion fails, and the callers use that
     * null to switch to fallback text.
     */
    private static Bitmap convertToBarCode(String str) {
          if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 2470, new Class[]{String.class}, Bitmap.class)) {
              return (Bitmap) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 2470, new Class[]{String.class}, Bitmap.class);
          }
	    MultiFormatWriter writer = new MultiFormatWriter();
	    Bitmap bitmap = null;
	    try {
		    // The requested size is 240*4/3 = 320 wide by 132*4/3 = 176 high; both products divide
		    // exactly by 3, so the integer arithmetic loses nothing.
		    BitMatrix matrix = writer.encode(str, BarcodeFormat.CODE_128,
				    240 * 4 / 3, 132 * 4 / 3); //国际标准码128
		    bitmap = matrixToBitmap(matrix);
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
	    return bitmap;
    }

    /**
     * Follows the same path as convertToBarCode but produces a square 320 x 320 QR code; null
     * means encoding or conversion failed.
     */
    private static Bitmap convertToQRCode(String str) {
          if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 2469, new Class[]{String.class}, Bitmap.class)) {
              return (Bitmap) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 2469, new Class[]{String.class}, Bitmap.class);
          }
	    MultiFormatWriter writer = new MultiFormatWriter();
	    Bitmap bitmap = null;
	    try {
		    BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE,
				    240 * 4 / 3, 240 * 4 / 3);
		    bitmap = matrixToBitmap(matrix);
	    } catch (Exception e) {
		    e.printStackTrace();
	    }

	    return bitmap;
    }

    /**
     * Turns a ZXing BitMatrix into an opaque ARGB_8888 bitmap with one pixel per module: set
     * modules become black (0xff000000) and clear ones white (0xffffffff). Returns null for a null
     * matrix or when allocation or setPixels throws an Exception.
     */
    private static Bitmap matrixToBitmap(BitMatrix matrix) {
          if (PatchProxy.isSupport(new Object[]{matrix}, null, changeQuickRedirect, true, 2471, new Class[]{BitMatrix.class}, Bitmap.class)) {
              return (Bitmap) PatchProxy.accessDispatch(new Object[]{matrix}, null, changeQuickRedirect, true, 2471, new Class[]{BitMatrix.class}, Bitmap.class);
          } else if (matrix == null) {
              return null;
          }
	    try {
		    int width = matrix.getWidth();
		    int height = matrix.getHeight();
		    // Pixels are stored row by row, so module (x, y) lands at index y * width + x; for the
		    // 320 x 320 QR image that is 102400 ints.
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

		    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		    // Offset 0 and stride width match the row-major layout filled above.
		    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		    return bitmap;
	    } catch (Exception e) {
		    e.printStackTrace();
		    return null;
	    }
    }

    /**
     * 打印底栏
     */
    public static void printBottom(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2449, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2449, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        // Needs order_basic for the shop name and phone; without it nothing is printed.
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // Normal font also resets alignment to left, so the shop lines are left-aligned regardless
        // of what the previous section set.
        printFontNormal();
        // 门店名称--最底部
        addString(orderInfo.order_basic.shop_name + "\n");
        // 门店电话
        addString(orderInfo.order_basic.takeout_phone + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 打印订单商品信息
     */
    public static void printOrderProduct(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2439, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2439, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        // Without a goods list nothing is printed, not even the column heading.
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        // A cart_num of 0 or 1 prints one flat list; larger values group the goods by ext.cart_id
        // into numbered pockets.
        if (orderInfo.order_goods.cart_num <= 1) {
            // 打印标题栏
            printFontNormal();
            // The customer copy (printType 1) gets the heading ending in 实付 (amount paid); shop
            // and kitchen types get 实收 (amount received). This matches the price that
            // printOrderProduct(int, Product) picks for each type.
            if (printType == 1) {
                addString("菜品名称         数量     实付\n");
            } else {
                addString("菜品名称         数量     实收\n");
            }
            // 打印列表
            List<Product> listProducts = orderInfo.order_goods.goods_list;
            for (int i = 0; i < listProducts.size(); i++) {
                Product oneProduct = listProducts.get(i);
                printOrderProduct(printType, oneProduct);
            }
        } else {
            List<Product> listProducts = orderInfo.order_goods.goods_list;
            // 按照口袋实现
            LinkedHashMap<String, List<Product>> pockets = new LinkedHashMap<>();
            // Groups goods by cart_id in a LinkedHashMap, so pockets appear in the order their
            // first product appears, and products keep list order within a pocket. Example:
            // cart_ids 1, 2, 1 for goods a, b, c print pocket 1 with a and c, then pocket 2 with
            // b.
            for (int i = 0; i < listProducts.size(); i++) {
                Product oneProduct = listProducts.get(i);
                // The flat list still prints a product with a null ext, but here such products are
                // dropped because they have no cart_id to group by.
                if (oneProduct == null || oneProduct.ext == null) {
                    continue;
                }
                // The map key is the string form of cart_id, which is also the number shown in the
                // pocket divider line.
                String pocket = oneProduct.ext.cart_id + "";
                List<Product> pocketList = pockets.get(pocket);
                if (pocketList == null) {
                    pocketList = new ArrayList<>();
                    pockets.put(pocket, pocketList);
                }
                pocketList.add(oneProduct);
            }
            // 打印标题栏
            printFontNormal();
            if (printType == 1) {
                addString("菜品名称         数量     实付\n");
            } else {
                addString("菜品名称         数量     实收\n");
            }
            Set<String> pocketSet = pockets.keySet();
            for (String pocket : pocketSet) {
                // Each pocket divider resets to normal font, because the product lines before it
                // may leave the printer in the double-height font.
                printFontNormal();
                addString("-------------" + pocket + "号口袋------------\n");
                List<Product> pocketList = pockets.get(pocket);
                for (int i = 0; i < pocketList.size(); i++) {
                    Product oneProduct = pocketList.get(i);
                    printOrderProduct(printType, oneProduct);
                }
            }
        }
    }

    /**
     * 打印菜品列表
     */
    private static void printOrderProduct(int printType, Product oneProduct) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), oneProduct}, null, changeQuickRedirect, true, 2440, new Class[]{Integer.TYPE, Product.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), oneProduct}, null, changeQuickRedirect, true, 2440, new Class[]{Integer.TYPE, Product.class}, Void.TYPE);
            return;
        }
        if (oneProduct == null) {
            return;
        }
        // The product line uses the double-height font, yet positions are still computed from
        // getStringWidth's fixed sizes, which take no account of the current font.
        printFontDoubleHeight();
        // 打印菜品名称
        String price = "";
        String productName = oneProduct.name;
        addString(productName);
        // 打印数量和价格
        int NameWidth = getStringWidth(productName);
        // Pads with spaces from the end of the name to column POSITION_NUM (220) for the quantity.
        // Example: a name of three wide and two narrow characters measures 3*22 + 2*11 = 88, which
        // gives (220 - 88) / 11 = 12 spaces. A name 220 or wider starts a new line and pads 20
        // spaces from the left margin.
        printAbsolutePosition(NameWidth, POSITION_NUM);
        addString("" + oneProduct.number);
        // Customer copies show customer_price; all other types show shop_price.
        if (printType == 1) {
            price = oneProduct.customer_price;
        } else {
            price = oneProduct.shop_price;
        }
        // The current position is the quantity column plus the quantity's width. Example: quantity
        // "2" gives 220 + 11 = 231, and price "12.5" measures 44, so it starts at 341 - 44 = 297;
        // (297 - 231) / 11 = 6 spaces are written.
        printAlignRight(POSITION_NUM + getStringWidth("" + oneProduct.number), price);
        addString(price + "\n");
        // 菜品优惠
        if (oneProduct.ext != null && !TextUtils.isEmpty(oneProduct.ext.discount_desc)) {
            String discount_desc = oneProduct.ext.discount_desc;
            // 打印用户看到的实付值
            if (printType == 1) {
                if (!TextUtils.isEmpty(oneProduct.ext.customer_total_discount)) {
                    discount_desc += oneProduct.ext.customer_total_discount;
                }
            } else if (printType == 0) {
                if (!TextUtils.isEmpty(oneProduct.ext.shop_total_discount)) {
                    discount_desc += oneProduct.ext.shop_total_discount;
                }
            }
            printFontNormal();
            addString(discount_desc + "\n");
        }
        // 属性
        if (oneProduct.ext != null && !TextUtils.isEmpty(oneProduct.ext.attr)) {
            printFontNormal();
            addString(oneProduct.ext.attr + "\n");
        }
        // 商店信息
        if (oneProduct.ext != null && oneProduct.ext.store_attr != null) {
            printFontNormal();
            boolean printUpc = mPrinterSettingManager.getPrintUpc(printType);
            String bar_code = oneProduct.ext.store_attr.bar_code;
            if (!TextUtils.isEmpty(bar_code) && printUpc) {
                addString("UPC:" + bar_code + "\n");
            }
            boolean printShelfNum = mPrinterSettingManager.getPrintShelfNum(printType);
            String shelf_position = oneProduct.ext.store_attr.shelf_position;
            if (!TextUtils.isEmpty(shelf_position) && printShelfNum) {
                addString("货架号:" + shelf_position + "\n");
            }
            boolean printCatName = mPrinterSettingManager.getPrintCatName(printType);
            String category_name = oneProduct.ext.store_attr.category_name;
            if (!TextUtils.isEmpty(category_name) && printCatName) {
                addString("商品分类:" + category_name + "\n");
            }
        }
        // 子菜品信息
        printOrderProductSub(oneProduct);
    }

    /**
     * 打印子菜品列表
     */
    private static void printOrderProductSub(Product oneProduct) {
        if (PatchProxy.isSupport(new Object[]{oneProduct}, null, changeQuickRedirect, true, 2441, new Class[]{Product.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oneProduct}, null, changeQuickRedirect, true, 2441, new Class[]{Product.class}, Void.TYPE);
            return;
        }
        // Prints nothing unless the product has at least one combo_attr entry.
        if (oneProduct == null || oneProduct.ext == null || oneProduct.ext.combo_attr == null || oneProduct.ext.combo_attr.size() == 0) {
            return;
        }
        printFontNormal();
        List<SubDish> list = oneProduct.ext.combo_attr;
        for (int i = 0; i < list.size(); i++) {
            SubDish oneSub = list.get(i);
            if (oneSub == null) {
                continue;
            }
            // Each sub-dish is one normal-font line: its name directly followed by its attr, with
            // no separator; null entries are skipped.
            addString(oneSub.name + oneSub.attr + "\n");
        }
    }

    /**
     * 打印订单总价信息
     */
    public static void printOrderTotal(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2448, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2448, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        // Needs order_total; without it the whole block is skipped, including both cut lines.
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        printStarCutLine(CuttingLineType.LINE);
        printFontDoubleHeight();
        StringBuffer sb = new StringBuffer();

        sb.append(orderInfo.order_total.title);
        // title_after is appended to the title on every copy except the customer one, so the
        // shop-facing label can differ from the one the customer sees.
        if (printType != 1) {
            if (!TextUtils.isEmpty(orderInfo.order_total.title_after)) { // 商户看到的实收准备标记
                sb.append(orderInfo.order_total.title_after);
            }
        }
        addString(sb.toString());
        // 打印数量和价格
        int NameWidth = getStringWidth(sb.toString());
        // Uses the same column layout as a product line, measured on the combined title: quantity
        // at POSITION_NUM, price right-aligned at MAX_PAPER_WIDTH.
        printAbsolutePosition(NameWidth, POSITION_NUM);
        addString("" + orderInfo.order_total.number);
        // shop_price is the default, and only the customer copy switches to customer_price.
        String price = orderInfo.order_total.shop_price;
        if (printType == 1) {
            price = orderInfo.order_total.customer_price;
        }
        printAlignRight(getStringWidth("" + orderInfo.order_total.number) + POSITION_NUM, price);
        addString(price + "\n");

        // total_desc is printed only on non-customer copies, as a normal-font note beneath the
        // total line.
        if (printType != 1) {
            if (!TextUtils.isEmpty(orderInfo.order_total.total_desc)) {
                printAlignLeft();
                printFontNormal();
                addString(orderInfo.order_total.total_desc + "\n");
            }
        }
        printStarCutLine(CuttingLineType.LINE);
    }

  /**
     * 打印订单费用信息
     */
    public static void printOrderMealFee(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2442, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2442, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_meal_fee == null) {
            return;
        }

        // Prints the title on the left and the price flush right on the same line; printType is
        // not consulted, so every copy shows the same fee.
        printFontNormal();
        addString(orderInfo.order_meal_fee.title);
        int nameWidth = getStringWidth(orderInfo.order_meal_fee.title);
        printAlignRight(nameWidth, orderInfo.order_meal_fee.price);
        addString(orderInfo.order_meal_fee.price + "\n");
    }

    /**
     * 打印外卖费用
     */
    public static void printOrderTakeoutCost(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2445, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2445, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null || orderInfo.takeout_cost == null) {
            return;
        }
        // 非用户联且 logistics_id 大于 0 时，不打印外卖费用
        if (printType != 1) {
            // Non-customer copies drop the delivery fee when logistics_id is positive; the
            // customer copy always shows it.
            if (orderInfo.order_basic.logistics_id > 0) {
                return;
            }
        }
        printFontNormal();
        addString(orderInfo.takeout_cost.title);
        int nameWidth = getStringWidth(orderInfo.takeout_cost.title);
        // price is concatenated with an empty string to give printAlignRight a String. The same
        // text is measured and then printed, so the right edge lines up.
        printAlignRight(nameWidth, orderInfo.takeout_cost.price + "");
        addString(orderInfo.takeout_cost.price + "\n");
    }

  /**
     * 打印满返礼品
     */
    public static void printOrderReturnGifts(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2447, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2447, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        // Nothing is printed for a missing or empty gift list; otherwise each entry gets one
        // normal-font line with no alignment.
        if (orderInfo == null || orderInfo.return_gifts == null || orderInfo.return_gifts.list == null || orderInfo.return_gifts.list.size() == 0) {
            return;
        }

        printFontNormal();
        List<String> giftsList = orderInfo.return_gifts.list;
        for (int i = 0; i < giftsList.size(); i++) {
            addString(giftsList.get(i) + "\n");
        }
    }

    /**
     * 打印提成
     */
    public static void printOrderExtract(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2444, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2444, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.extract_commission == null) {
            return;
        }
        // 提成
        printFontNormal();
        // Uses the same title-left, amount-right layout as the meal fee, with commission_total as
        // the amount; it is printed on every copy type.
        addString(orderInfo.extract_commission.title);
        int nameWidth = getStringWidth(orderInfo.extract_commission.title);
        printAlignRight(nameWidth, orderInfo.extract_commission.commission_total);
        addString(orderInfo.extract_commission.commission_total + "\n");
    }

    /**
     * 打印满减信息
     */
    public static void printOrderDiscount(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2443, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2443, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.shop_other_discount == null) {
            return;
        }
        // 满减
        if (printType == 0) {
            // The shop copy shows a single aggregate title and price for the shop's discounts.
            printFontNormal();
            addString(orderInfo.shop_other_discount.title);
            int nameWidth = getStringWidth(orderInfo.shop_other_discount.title);
            printAlignRight(nameWidth, orderInfo.shop_other_discount.price);
            addString(orderInfo.shop_other_discount.price + "\n");
        } else {
            // 用户满减活动
            List<ShopDiscount> discountList = orderInfo.shop_other_discount.customer_discount_list;
            // Every other type, kitchen included, lists each customer_discount_list entry as its
            // own line, name on the left and price on the right. The font is reset before the
            // empty check, so an empty list still changes font and alignment but prints no text.
            printFontNormal();
            if (discountList == null || discountList.size() <= 0) {
                return;
            }
            for (int i = 0; i < discountList.size(); i++) {
                ShopDiscount discountItem = discountList.get(i);
                if (discountItem != null) {
                    addString(discountItem.name);
                    printAlignRight(getStringWidth(discountItem.name), discountItem.price);
                    addString(discountItem.price + "\n");
                }
            }
        }
    }

    /**
     * 打印订单一元购信息
     */
    public static void printOneYuanActivity(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2446, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2446, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null || orderInfo.one_yuan_activity == null) {
            return;
        }
        // 一元购，只在用户联上打印
        if (printType == 1) {
            // Only the customer copy shows this line; order_basic is checked above even though the
            // line itself reads only one_yuan_activity.
            printFontNormal();
            addString(orderInfo.one_yuan_activity.title);
            int nameWidth = getStringWidth(orderInfo.one_yuan_activity.title);
            printAlignRight(nameWidth, orderInfo.one_yuan_activity.price + "");
            addString(orderInfo.one_yuan_activity.price + "\n");
        }
    }

    /**
     * 用户信息
     */
    public static void printUserInfo(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2437, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2437, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // 打印姓名地址电话
        printFontDoubleHeight();
        addString("姓名：" + orderInfo.order_basic.user_real_name + "\n");
        addString("地址：" + orderInfo.order_basic.user_address + "\n");

        StringBuffer sb = new StringBuffer();
        //电话，用户联隐藏中间四位
        if (printType == 1 && orderInfo.order_basic.logistics_id > 0 && orderInfo.order_basic.user_phone != null
                && orderInfo.order_basic.user_phone.length() == 11) {
            // Masking applies only on the customer copy, with a positive logistics_id and an
            // 11-character phone. It keeps the first length-8 characters, then four stars, then
            // the last four characters. Example: 12345678901 becomes 123****8901.
            String phoneNumber = orderInfo.order_basic.user_phone;
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.length() > 10) {
                    sb.append(phoneNumber.substring(0, phoneNumber.length() - 8));
                    sb.append("****");
                    sb.append(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
                } else {
                    sb.append(phoneNumber);
                }
            }
        } else {
            // Every other case prints user_phone unchanged, shop and kitchen copies included.
            sb.append(orderInfo.order_basic.user_phone);
        }
        addString("电话：" + sb.toString() + "\n");
        // user_phone_star, when present, goes on its own line indented by six spaces; 6 * 11 = 66
        // equals the width of the three wide characters of the phone label, so it starts under the
        // phone text.
        if (!Utils.isEmpty(orderInfo.order_basic.user_phone_star)) {
            addString("      " + orderInfo.order_basic.user_phone_star + "\n");
        }
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 打印标题
     */
    public static void printTitle(int printType, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), title}, null, changeQuickRedirect, true, 2435, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), title}, null, changeQuickRedirect, true, 2435, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Prints the title as one left-aligned normal-font line.
        printFontNormal();
        addString(title + "\n");
    }

  /**
     * 打印订单信息
     */
    public static void printOrderInfo(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2438, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2438, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // Notes, utensils, greeting card and invoice lines print in double height; the order id
        // and time print in normal font.
        printFontDoubleHeight();
        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            addString("订单备注：" + orderInfo.order_basic.user_note + "\n");
        }
        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            // meal_num "0" prints a no-utensils message; any other non-empty value is printed as a
            // count followed by 套 (sets).
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString("提供餐具：" + "不需要提供餐具" + "\n");
            } else {
                addString("提供餐具：" + orderInfo.order_basic.meal_num + "套" + "\n");
            }
        }
        if (!TextUtils.isEmpty(orderInfo.order_basic.greetingcard_content)) {
            addString("贺卡：" + orderInfo.order_basic.greetingcard_content + "\n");
        }
        // Invoice lines appear only when need_invoice is exactly "1". The taxpayer id is printed
        // only beneath a non-empty invoice title, while the amount prints whether or not there is
        // a title.
        if ("1".equals(orderInfo.order_basic.need_invoice)) {
            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_title)) {
                addString("发票抬头：" + orderInfo.order_basic.invoice_title + "\n");
                if (!TextUtils.isEmpty(orderInfo.order_basic.taxer_id)) {
                    addString("纳税人识别号：" + orderInfo.order_basic.taxer_id + "\n");
                }
            }
            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_price)) {
                addString("发票金额：" + orderInfo.order_basic.invoice_price + "元" + "\n");
            }
        }
        printFontNormal();
        addString("订单编号：" + orderInfo.order_basic.order_id + "\n");
        // create_time is parsed as whole seconds and multiplied by 1000 for the formatter. A null
        // or non-numeric value throws NumberFormatException, which leaves createTime at 0, so the
        // time for 0 ms is printed. Example: "1500000000" becomes 1500000000000 ms.
        long createTime = 0;
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        addString("下单时间：" + Util.msTime2YMDCrossHMColon(createTime * 1000L) + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

  /**
     * 打印标题信息
     */
    public static void printHeader(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2436, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2436, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        printFontDoubleHeight();
        printAlignCenter();
        // The heading shows order_index after #, centered in double height; the newline is written
        // separately.
        addString("----------#" + orderInfo.order_basic.order_index + " 星选外卖----------");
        addString("\n");
        // 需要打印的订单标签
        if (orderInfo.order_basic.mobile_order_label != null) {
            // Only labels whose is_print equals "1" are printed, one name per line, in array
            // order.
            for (int i = 0; i < orderInfo.order_basic.mobile_order_label.length; i++) {
                if (orderInfo.order_basic.mobile_order_label[i].is_print != null && orderInfo.order_basic.mobile_order_label[i].is_print.equals("1")) {
                    addString(orderInfo.order_basic.mobile_order_label[i].name + "\n");
                }
            }
        }
        // The expected send time is split across two font settings on one line: the prefix in
        // normal font and the time in double height. Each font helper resets alignment to left, so
        // printAlignCenter is repeated after each one.
        if (!TextUtils.isEmpty(orderInfo.order_basic.send_time_print)) {
            printFontNormal();
            printAlignCenter();
            addString("期望 ");
            printFontDoubleHeight();
            printAlignCenter();
            addString(orderInfo.order_basic.send_time_print + "\n");
        }
        // The customer copy adds one extra line when zone_tips_required is "1"; printBottomTime
        // checks the same flag.
        if (printType == 1) {
            if ("1".equals(orderInfo.order_basic.zone_tips_required)) {
                printFontNormal();
                addString("制作时间\n");
            }
        }
        printStarCutLine(CuttingLineType.LINE);
    }


    /**
     * 菜品信息
     */
    public static void printOrderProductForCook(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2453, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2453, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        // Uses the same flat-or-pocket grouping as printOrderProduct(int, OrderInfo), but with a
        // 菜品名称/数量 (dish/quantity) heading and no price column.
        if (orderInfo.order_goods.cart_num <= 1) {
            // 打印标题栏
            printFontNormal();
            addString("菜品名称");
            // The quantity heading is right-aligned: 菜品名称 measures 4*22 = 88, and 数量 measures 44,
            // so it starts at 341 - 44 = 297; that gives (297 - 88) / 11 = 19 spaces.
            int NameWidth = getStringWidth("菜品名称");
            printAlignRight(NameWidth, "数量");
            addString("数量" + "\n");

            List<Product> listProducts = orderInfo.order_goods.goods_list;
            for (int i = 0; i < listProducts.size(); i++) {
                Product oneProduct = listProducts.get(i);
                printOrderProductForCook(printType, oneProduct);
            }
        } else {
            List<Product> listProducts = orderInfo.order_goods.goods_list;
            // 按照口袋实现
            LinkedHashMap<String, List<Product>> pockets = new LinkedHashMap<>();
            for (int i = 0; i < listProducts.size(); i++) {
                Product oneProduct = listProducts.get(i);
                if (oneProduct == null || oneProduct.ext == null) {
                    continue;
                }
                String pocket = oneProduct.ext.cart_id + "";
                List<Product> pocketList = pockets.get(pocket);
                if (pocketList == null) {
                    pocketList = new ArrayList<>();
                    pockets.put(pocket, pocketList);
                }
                pocketList.add(oneProduct);
            }

            // 打印标题栏
            printFontNormal();
            addString("菜品名称");
            int NameWidth = getStringWidth("菜品名称");
            printAlignRight(NameWidth, "数量");
            addString("数量" + "\n");

            Set<String> pocketSet = pockets.keySet();
            for (String pocket : pocketSet) {
                printFontNormal();
                addString("-------------" + pocket + "号口袋------------\n");
                List<Product> pocketList = pockets.get(pocket);
                for (int i = 0; i < pocketList.size(); i++) {
                    Product oneProduct = pocketList.get(i);
                    printOrderProductForCook(printType, oneProduct);
                }
            }
        }
        // This kitchen list closes with its own cut line, unlike printOrderProduct(int,
        // OrderInfo).
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 厨房端产品列表打印
     */
    private static void printOrderProductForCook(int printType, Product oneProduct) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), oneProduct}, null, changeQuickRedirect, true, 2454, new Class[]{Integer.TYPE, Product.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), oneProduct}, null, changeQuickRedirect, true, 2454, new Class[]{Integer.TYPE, Product.class}, Void.TYPE);
            return;
        }
        if (oneProduct == null) {
            return;
        }
        // Prints the name on the left and the quantity right-aligned to the paper edge, in double
        // height; no price is printed on a kitchen line.
        printFontDoubleHeight();
        addString(oneProduct.name);
        int NameWidth = getStringWidth(oneProduct.name);
        printAlignRight(NameWidth, oneProduct.number);
        addString(oneProduct.number + "\n");

        // The discount description is printed alone, without any discount amount.
        if (oneProduct.ext != null && !TextUtils.isEmpty(oneProduct.ext.discount_desc)) {
            String discount_desc = oneProduct.ext.discount_desc;
            printFontNormal();
            addString(discount_desc + "\n");
        }

        if (oneProduct.ext != null && !TextUtils.isEmpty(oneProduct.ext.attr)) {
            printFontNormal();
            addString(oneProduct.ext.attr + "\n");
        }
        // Store attributes only reset the font here; no UPC, shelf or category lines are printed
        // on this list.
        if (oneProduct.ext != null && oneProduct.ext.store_attr != null) {
            printFontNormal();
        }
        // 打印子菜品信息
        printOrderProductSub(oneProduct);
    }

    /**
     * 厨房端总价打印
     */
    public static void printOrderTotalForCook(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2455, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2455, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        // Kitchen total: the order_total title with order_total.number right-aligned, and no price
        // on this copy.
        printFontDoubleHeight();
        addString(orderInfo.order_total.title);
        int NameWidth = getStringWidth(orderInfo.order_total.title);
        String total = orderInfo.order_total.number;
        printAlignRight(NameWidth, total);
        addString(total + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 厨房端订单信息打印
     */
    public static void printOrderInfoForCook(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2452, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2452, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // A shorter order-info block than printOrderInfo: notes and utensils in double height,
        // then the order time, with no greeting card, invoice or order id lines.
        printFontDoubleHeight();
        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            addString("订单备注：" + orderInfo.order_basic.user_note + "\n");
        }
        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString("提供餐具：" + "不需要提供餐具" + "\n");
            } else {
                addString("提供餐具：" + orderInfo.order_basic.meal_num + "套" + "\n");
            }
        }
        printFontNormal();
        long createTime = 0;
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Uses the same seconds-to-milliseconds conversion as printOrderInfo; an unparsable
        // create_time prints the time for 0.
        addString("下单时间：" + Util.msTime2YMDCrossHMColon(createTime * 1000L) + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * Writes the footer line with order_index and the time of printing (System.currentTimeMillis,
     * not the order's create_time). On the customer copy it adds a closing message when
     * zone_tips_required is "1".
     */
    public static void printBottomTime(int printType, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2433, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printType), orderInfo}, null, changeQuickRedirect, true, 2433, new Class[]{Integer.TYPE, OrderInfo.class}, Void.TYPE);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }

        printFontNormal();
        String time = Util.msTime2MDSCnHmColon(System.currentTimeMillis());
        addString("#" + orderInfo.order_basic.order_index + " 星选外卖" + "  " + time + "\n");
        if (printType == 1) {
            if ("1".equals(orderInfo.order_basic.zone_tips_required)) {
                addString("请您收到即时餐品后尽快食用，祝您用餐愉快！\n");
            }
        }
    }

  /**
     * 打印底部空白
     */
    public static void printBottomMargin() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2434, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2434, new Class[0], Void.TYPE);
            return;
        }
        printFontNormal();
        // Writes four lines holding a single space each, feeding blank paper after the ticket's
        // last content.
        addString(" \n \n \n \n");
    }

    /**
     * Estimates the printed width of str: each character in U+0391..U+FFE5 adds CN_CHAR_SIZE (22),
     * and any other adds EN_CHAR_SIZE (11); null or empty gives 0. Example: "Cola可乐" = 4*11 + 2*22
     * = 88.
     */
    private static int getStringWidth(String str) {
          if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 2457, new Class[]{String.class}, Integer.TYPE)) {
              return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 2457, new Class[]{String.class}, Integer.TYPE)).intValue();
          }
        int strWidth = 0;
        if (!TextUtils.isEmpty(str)) {    //判断是否有全角字符
            String str1 = null;
            for (int i = 0; i < str.length(); i++) {
                str1 = str.substring(i, i + 1);
                // Full-width punctuation and CJK ideographs fall inside the range and count as
                // wide; ASCII letters, digits and spaces fall outside it and count as narrow.
                if (str1.matches("[\u0391-\uffe5]")) {
                    strWidth += CN_CHAR_SIZE;
                } else {
                    strWidth += EN_CHAR_SIZE;
                }
            }
        }
        return strWidth;
    }

    /**
     * Writes enough spaces to move from curPos to absolutePos, assuming each space is EN_CHAR_SIZE
     * wide. Integer division rounds down, so the text can start up to 10 units short of the
     * target. When curPos is already at or past the target, a newline is written first and padding
     * counts from 0. Example: curPos 99 and target 220 give 121 / 11 = 11 spaces.
     */
    private static void printAbsolutePosition(int curPos, int absolutePos) {
          if (PatchProxy.isSupport(new Object[]{new Integer(curPos), new Integer(absolutePos)}, null, changeQuickRedirect, true, 2465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{new Integer(curPos), new Integer(absolutePos)}, null, changeQuickRedirect, true, 2465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
              return;
          }
        if (curPos >= absolutePos) {
            curPos = 0;
            addString("\n");
        }
        int currentPosition = (absolutePos - curPos) / EN_CHAR_SIZE;
        for (int i = 0; i < currentPosition; i++) {
            addString(" ");
        }
    }

    /**
     * Pads so that str, printed next, ends at MAX_PAPER_WIDTH (341); the target start is 341 minus
     * the width of str. Example: from 66 with "8.00" (44 wide), the target is 297, so (297 - 66) /
     * 11 = 21 spaces. If the line is already past the target, the amount moves to a new line.
     */
    private static void printAlignRight(int curPos, String str) {
          if (PatchProxy.isSupport(new Object[]{new Integer(curPos), str}, null, changeQuickRedirect, true, 2464, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{new Integer(curPos), str}, null, changeQuickRedirect, true, 2464, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
              return;
          }
        printAbsolutePosition(curPos, MAX_PAPER_WIDTH - getStringWidth(str));
    }


    /**
     * Selects the 1 x 1 enlargement through ThermalPrinter.enlargeFontSize, then forces left
     * alignment; the sections rely on this call as their reset.
     */
    private static void printFontNormal() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2458, new Class[0], Void.TYPE);
            return;
        }
        try {
            ThermalPrinter.enlargeFontSize(1, 1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }


    private static void printFontDoubleWH() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2461, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2461, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.enlargeFontSize(2, 2);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    private static void printFontDoubleWidth() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2460, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2460, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.enlargeFontSize(2, 1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    /**
     * Passes (1, 2) to enlargeFontSize for product, total, name and header lines, and resets
     * alignment to left afterwards like printFontNormal.
     */
    private static void printFontDoubleHeight() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2459, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2459, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.enlargeFontSize(1, 2);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    /**
     * Sets alignment code 1, which stays in force only until the next font helper switches back to
     * left.
     */
    private static void printAlignCenter() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2463, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2463, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.setAlgin(1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets alignment code 0; the font helpers call this after changing the size.
     */
    private static void printAlignLeft() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2462, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2462, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.setAlgin(0);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a bitmap through ThermalPrinter.printLogo. A null bitmap is silently skipped, which is
     * why a failed fallback encoding ends up printing nothing.
     */
    private static void addBitmap(Bitmap bitmap) {
          if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, 2467, new Class[]{Bitmap.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, 2467, new Class[]{Bitmap.class}, Void.TYPE);
              return;
          } else if (bitmap != null) {
              try {
                  ThermalPrinter.printLogo(bitmap);
              } catch (ZenridexException e) {
                  e.printStackTrace();
              } catch (Throwable e) {
                  e.printStackTrace();
              }
          }
    }

    /**
     * Every text write in the class goes through here; a failing ThermalPrinter.addString is
     * logged, and the ticket continues with the next piece.
     */
    private static void addString(String string) {
          if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 2466, new Class[]{String.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 2466, new Class[]{String.class}, Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.addString(string);
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls ThermalPrinter.printString; the section methods here only call addString and
     * printLogo, so this is the one place in the class that invokes printString.
     */
    public static void writeDataToPrinter() {
          if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2468, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2468, new Class[0], Void.TYPE);
              return;
          }
        try {
            ThermalPrinter.printString();
        } catch (ZenridexException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印星线、虚线或井号线
     *
     * @param type 线的类型：STAR 为*线，LINE 为虚线，POUND 为#线
     */
    public static void printStarCutLine(CuttingLineType type) {
          if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 2456, new Class[]{CuttingLineType.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 2456, new Class[]{CuttingLineType.class}, Void.TYPE);
              return;
          }
        // Resets the font and left alignment first, then writes a 32-character line of *, - or #
        // depending on type.
        printFontNormal();
        switch (type) {
            case STAR:
                addString("********************************\n");
                break;
            case LINE:
                addString("--------------------------------\n");
                break;
            case POUND:
                addString("################################\n");
                break;
        }
   }

    /**
     * Line styles for printStarCutLine; every call inside this class passes LINE.
     */
    public static enum CuttingLineType {
        STAR,
        LINE,
        POUND;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
