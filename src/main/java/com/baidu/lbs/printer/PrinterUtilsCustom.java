/*
 * Builds order tickets on a thermal printer through static calls: font and alignment helpers set
 * the print mode, addString sends text, and each section method prints one block of an OrderInfo,
 * such as the header, customer details, goods, fees, totals, codes or footer. printInfo passes
 * printType 1, 0 and 2 to the customer, shop and kitchen ticket objects, and the section methods
 * branch on that value to pick prices, labels, masking and optional lines. Columns are laid out by
 * measuring text in width units and padding with spaces toward fixed positions. Every printer call
 * catches Throwable, so failures are only logged and the rest of the ticket still runs.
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
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.util.Util;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.printer.ThermalPrinter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and there is no per-ticket field, so the only state carried from one call
 * to the next is the printer's current font and alignment; each section therefore sets the mode it
 * needs before writing.
 */
public class PrinterUtilsCustom {

    private static BluetoothService blueService = BlueToothManager.getInstance().getBlueToothService();
    /**
     * printInfo reads this to learn which ticket kinds are enabled and how many copies of each to
     * print.
     */
    private static SettingsManager mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
    /**
     * Checked per printType for optional output: UPC, shelf number, category name, barcode and QR
     * code.
     */
    private static PrinterSettingManager mPrinterSettingManager = PrinterSettingManager.getInstance();

    private static final String PRICE_TYPE_SHOP = "shop";
    /**
     * These are the width units that getStringWidth charges per character. EN_CHAR_SIZE is also
     * the width of one padding space, so padding counts are found by dividing by it.
     */
    private static final int CN_CHAR_SIZE = 22;
    private static final int EN_CHAR_SIZE = 11;
    /**
     * This is the right edge of a line in the same units; printAlignRight pads so that
     * right-aligned text ends at or just before it.
     */
    private static final int MAX_PAPER_WIDTH = 341;
    /**
     * Column where the quantity starts in product rows and total rows, so those values line up.
     */
    private static final int POSITION_NUM = 220;

    public static enum CuttingLineType {
        STAR, LINE, POUND
    }

    /**
     * Starts the printer. Any Throwable is logged and swallowed, so the caller is not told when
     * the start fails.
     */
    public static void initPrinter() {
        try {
            ThermalPrinter.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isBlueToothConnected() {
        return true;
    }

    public static boolean isBlueToothHaveConnected() {
        return true;
    }

    /**
     * Stops the printer. As with startup, a failure is only logged.
     */
    public static void destroyPrinter() {
        try {
            ThermalPrinter.stop();
        } catch (Exception e1) {
            e1.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the one path for sending text. Exceptions are logged and dropped, so a failed line
     * does not stop the rest of the ticket.
     */
    private static void addString(String value) {
        try {
            ThermalPrinter.addString(value);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap is skipped without output, so printBarCode and printQRCode can pass a failed
     * conversion straight through.
     */
    private static void addBitmap(Bitmap logo) {
        if (null != logo) {
            try {
                ThermalPrinter.printLogo(logo);
            } catch (ZenridexException e) {
                e.printStackTrace();
            }catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算字串输出长度
     *
     * @param content
     *            输出内容
     */
    private static int getStringWidth(String content) {
        // Width is summed one char at a time: a char matching the regex range costs CN_CHAR_SIZE
        // and anything else costs EN_CHAR_SIZE. For example, two matching chars plus "12" give
        // 22+22+11+11 = 66. Null or empty input gives 0.
        int width = 0;
        if (!TextUtils.isEmpty(content)) {
            for (int i = 0; i < content.length(); i++) {
                String tempStr = content.substring(i, i + 1);
                if (tempStr.matches("[Α-￥]")) {
                    width += CN_CHAR_SIZE;
                } else {
                    width += EN_CHAR_SIZE;
                }
            }
        }
        return width;
    }

    /**
     * 分割线
     *
     * @param type
     */
    public static void printStarCutLine(final CuttingLineType type) {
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
     * 标题
     *
     * @param title
     */
    public static void printTitle(final int printType, String title) {
        printFontNormal();
        addString(title + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    public static void printHeader(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // The font helpers reset alignment to left, so centering has to come after the font is
        // set, as it does here.
        printFontDoubleHeight();
        printAlignCenter();
        addString("#" + orderInfo.order_basic.order_index + " 百度外卖\n");

        printFontNormal();
        printAlignCenter();
        // A positive pay_display selects the paid-online label; zero or a negative value selects
        // cash on delivery.
        if (orderInfo.order_basic.pay_display > 0) {
            addString("[已在线支付]\n");
        } else {
            addString("[货到付款]\n");
        }
        addString(orderInfo.order_basic.send_time_print + "\n");

        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 打印用户信息
     *
     * @param orderInfo
     */
    public static void printUserInfo(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        printFontDoubleHeight();
        addString("姓名：" + orderInfo.order_basic.user_real_name + "\n");
        addString("地址：" + orderInfo.order_basic.user_address + "\n");
        StringBuffer phoneTemp = new StringBuffer();
        // 顾客联在 logistics_id > 0 时隐去部分电话号码
        if (printType == 1 && orderInfo.order_basic.logistics_id > 0) {
            String phone = orderInfo.order_basic.user_phone;
            // A null or empty phone leaves phoneTemp empty, so the phone label prints with nothing
            // after it.
            if (!TextUtils.isEmpty(phone)) {
                // Only numbers longer than 10 chars are masked. The chars before the last 7 are
                // kept, then four stars, then the final 3: 12345678901 becomes 1234****901.
                // Shorter numbers print unchanged.
                if (phone.length() > 10) {
                    phoneTemp.append(phone.substring(0, phone.length() - 7));
                    phoneTemp.append("****");
                    phoneTemp.append(phone.substring(phone.length() - 3, phone.length()));
                } else {
                    phoneTemp.append(phone);
                }
            }
        } else {
            phoneTemp.append(orderInfo.order_basic.user_phone);
        }
        addString("电话：" + phoneTemp.toString() + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 打印餐费信息
     */
    public static void printOrderMealFee(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_meal_fee == null) {
            return;
        }
        printFontNormal();
        // Title and price share one line: the title goes out, then printAlignRight's spaces, then
        // the price with the newline.
        addString(orderInfo.order_meal_fee.title);
        printAlignRight(getStringWidth(orderInfo.order_meal_fee.title), orderInfo.order_meal_fee.price);
        addString(orderInfo.order_meal_fee.price + "\n");
    }


    /**
     * 打印商品
     *
     * @param orderInfo
     */
    public static void printOrderProduct(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        // With one cart or none, the goods print as a flat list in goods_list order; otherwise
        // they are grouped by cart below.
        if (orderInfo.order_goods.cart_num <= 1) {
            printFontNormal();
            if (printType == 1) {
                addString("菜品名称         数量     实付\n");
            } else {
                addString("菜品名称         数量     实收\n");
            }
            List<Product> foodList = orderInfo.order_goods.goods_list;
            for (int i = 0; i < foodList.size(); i++) {
                Product mFood = foodList.get(i);
                printOrderProduct(printType, mFood);
            }
        } else {
            List<Product> foodList = orderInfo.order_goods.goods_list;
            // A LinkedHashMap keeps carts in the order their first product appears, so the
            // sections follow the goods list rather than sorted cart ids.
            Map<String, List<Product>> distributeFoodMap = new LinkedHashMap<String, List<Product>>();
            for (int i = 0; i < foodList.size(); i++) {
                Product mFood = foodList.get(i);
                if (mFood != null) {
                    // A product without ext has no cart id and is left out of the grouped output,
                    // although the flat branch prints it.
                    if (mFood.ext == null) {
                        continue;
                    }
                    // The id is turned into a String key, and products with the same cart_id are
                    // collected into one list.
                    String cartId = mFood.ext.cart_id + "";
                    List<Product> distributeFoods = distributeFoodMap.get(cartId);
                    if (distributeFoods == null) {
                        distributeFoods = new ArrayList<Product>();
                        distributeFoodMap.put(cartId, distributeFoods);
                    }
                    distributeFoods.add(mFood);
                }
            }
            printFontNormal();
            if (printType == 1) {
                addString("菜品名称         数量     实付\n");
            } else {
                addString("菜品名称         数量     实收\n");
            }
            Set<String> keySet = distributeFoodMap.keySet();
            for (String cartIndex : keySet) {
                printFontNormal();
                // Each cart gets a dashed heading that carries its id, followed by that cart's
                // products.
                addString("-------------" + cartIndex + "号口袋------------\n");
                List<Product> foods = distributeFoodMap.get(cartIndex);
                for (int i = 0; i < foods.size(); i++) {
                    Product mFood = foods.get(i);
                    printOrderProduct(printType, mFood);
                }
            }
        }
    }

    /**
     * Prints one product row in three parts: the name, the quantity at POSITION_NUM and the price
     * flush right. Example: a name of two wide chars (width 44) gets (220-44)/11 = 16 spaces.
     * Quantity "2" moves the offset to 231, and price "12.5" (width 44) targets 341-44 = 297, so
     * (297-231)/11 = 6 spaces come before it.
     */
    private static void printOrderProduct(final int printType, Product mFood) {
        if (mFood != null) {
            printFontDoubleHeight();
            String foodName = mFood.name;
            addString(foodName);
            printAbsolutePosition(getStringWidth(foodName), POSITION_NUM);
            addString(mFood.number + "");
            String price = mFood.shop_price;
            // Customer copies show customer_price; every other type shows shop_price.
            if (printType == 1) {
                price = mFood.customer_price;
            }
            printAlignRight(POSITION_NUM + getStringWidth(mFood.number + ""), price);
            addString(price + "\n");
            if (mFood.ext != null && !TextUtils.isEmpty(mFood.ext.discount_desc)) {
                String discountDesc = mFood.ext.discount_desc;
                // Which discount total is added to the description depends on the copy: the
                // customer total for type 1, the shop total for type 0, and nothing for any other
                // type.
                if (printType == 1) {
                    if (!TextUtils.isEmpty(mFood.ext.customer_total_discount)) {
                        discountDesc = discountDesc + mFood.ext.customer_total_discount;
                    }
                } else if (printType == 0) {
                    if (!TextUtils.isEmpty(mFood.ext.shop_total_discount)) {
                        discountDesc = discountDesc + mFood.ext.shop_total_discount;
                    }
                }
                printFontNormal();
                addString(discountDesc + "\n");
            }
            if (mFood.ext != null && !TextUtils.isEmpty(mFood.ext.attr)) {
                printFontNormal();
                addString(mFood.ext.attr + "\n");
            }
            if (mFood.ext != null && mFood.ext.store_attr != null) {
                printFontNormal();
                // Each store field prints only when it is non-empty and the setting for this
                // printType allows it.
                boolean isPrintUpc = mPrinterSettingManager.getPrintUpc(printType);
                String barCode = mFood.ext.store_attr.bar_code;
                if (!TextUtils.isEmpty(barCode) && isPrintUpc) {
                    addString("UPC:" + barCode + "\n");
                }
                boolean isPrintShelfNum = mPrinterSettingManager.getPrintShelfNum(printType);
                String shelfPosition = mFood.ext.store_attr.shelf_position;
                if (!TextUtils.isEmpty(shelfPosition) && isPrintShelfNum) {
                    addString("货架号:" + shelfPosition + "\n");
                }
                boolean isPrintCatName = mPrinterSettingManager.getPrintCatName(printType);
                String categoryName = mFood.ext.store_attr.category_name;
                if (!TextUtils.isEmpty(categoryName) && isPrintCatName) {
                    addString("商品分类:" + categoryName + "\n");
                }
            }
            // Combo sub-items come last, after the product's own detail lines.
            printOrderProductSub(mFood);
        }
    }

    /**
     * Uses the same cart grouping as printOrderProduct, but with a two-column name-and-quantity
     * layout and no prices, and ends with a dashed line.
     */
    public static void printOrderProductForCook(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        if (orderInfo.order_goods.cart_num <= 1) {
            printFontNormal();
            addString("菜品名称");
            // The header pads from the label's width so that the quantity label ends at the right
            // edge.
            printAlignRight(getStringWidth("菜品名称"), "数量");
            addString("数量" + "\n");
            List<Product> foodList = orderInfo.order_goods.goods_list;
            for (int i = 0; i < foodList.size(); i++) {
                Product mFood = foodList.get(i);
                printOrderProductForCook(printType, mFood);
            }
        } else {
            List<Product> foodList = orderInfo.order_goods.goods_list;
            Map<String, List<Product>> distributeFoodMap = new LinkedHashMap<String, List<Product>>();
            for (int i = 0; i < foodList.size(); i++) {
                Product mFood = foodList.get(i);
                if (mFood != null) {
                    if (mFood.ext == null) {
                        continue;
                    }
                    String cartId = mFood.ext.cart_id + "";
                    List<Product> distributeFoods = distributeFoodMap.get(cartId);
                    if (distributeFoods == null) {
                        distributeFoods = new ArrayList<Product>();
                        distributeFoodMap.put(cartId, distributeFoods);
                    }
                    distributeFoods.add(mFood);
                }
            }
            printFontNormal();
            addString("菜品名称");
            printAlignRight(getStringWidth("菜品名称"), "数量");
            addString("数量" + "\n");
            Set<String> keySet = distributeFoodMap.keySet();
            for (String cartIndex : keySet) {
                printFontNormal();
                addString("-------------" + cartIndex + "号口袋------------\n");
                List<Product> foods = distributeFoodMap.get(cartIndex);
                for (int i = 0; i < foods.size(); i++) {
                    Product mFood = foods.get(i);
                    printOrderProductForCook(printType, mFood);
                }
            }
        }
        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * Kitchen row: the name with the quantity flush right, then the discount description with no
     * amount, then attributes and combo sub-items.
     */
    private static void printOrderProductForCook(final int printType, Product mFood) {
        if (mFood != null) {
            printFontDoubleHeight();
            String foodName = mFood.name;
            addString(foodName);
            printAlignRight(getStringWidth(foodName), mFood.number);
            addString(mFood.number + "\n");
            if (mFood.ext != null && !TextUtils.isEmpty(mFood.ext.discount_desc)) {
                String discountDesc = mFood.ext.discount_desc;
                printFontNormal();
                addString(discountDesc + "\n");
            }
            if (mFood.ext != null && !TextUtils.isEmpty(mFood.ext.attr)) {
                printFontNormal();
                addString(mFood.ext.attr + "\n");
            }
            if (mFood.ext != null && mFood.ext.store_attr != null) {
                printFontNormal();
            }
            printOrderProductSub(mFood);
        }
    }

    /**
     * Each non-null combo sub-item prints as its name followed directly by its attr on one line. A
     * null or empty combo list prints nothing.
     */
    private static void printOrderProductSub(Product mFood) {
        if (mFood != null && mFood.ext != null && mFood.ext.combo_attr != null && mFood.ext.combo_attr.size() != 0) {
            printFontNormal();
            List<Product.Ext.SubDish> subDishes = mFood.ext.combo_attr;
            for (int i = 0; i < subDishes.size(); i++) {
                Product.Ext.SubDish mSubDish = subDishes.get(i);
                if (mSubDish != null) {
                    addString(mSubDish.name + mSubDish.attr + "\n");
                }
            }
        }
    }

    /**
     * 打印配送费
     *
     * @param orderInfo
     */
    public static void printOrderTakeoutCost(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null || orderInfo.takeout_cost == null) {
            return;
        }
        // The delivery fee always shows on customer copies; on other copies it shows only when
        // logistics_id is zero or negative.
        if (printType == 1 || orderInfo.order_basic.logistics_id <= 0) {
            printFontNormal();
            addString(orderInfo.takeout_cost.title);
            printAlignRight(getStringWidth(orderInfo.takeout_cost.title), orderInfo.takeout_cost.price + "");
            addString(orderInfo.takeout_cost.price + "\n");
        }
    }

    /**
     * 打印佣金信息
     *
     * @param orderInfo
     */
    public static void printOrderExtract(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.extract_commission == null) {
            return;
        }
        printFontNormal();
        addString(orderInfo.extract_commission.title);
        printAlignRight(getStringWidth(orderInfo.extract_commission.title), orderInfo.extract_commission.commission_total);
        addString(orderInfo.extract_commission.commission_total + "\n");
    }

    public static void printOrderDiscount(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.shop_other_discount == null) {
            return;
        }
        // Shop copies (type 0) show one aggregated discount line. Every other type prints each
        // entry of customer_discount_list, skips null entries, and prints nothing when the list is
        // null or empty.
        if (printType == 0) {
            printFontNormal();
            addString(orderInfo.shop_other_discount.title);
            printAlignRight(getStringWidth(orderInfo.shop_other_discount.title), orderInfo.shop_other_discount.price);
            // Adding the char '\n' to a String concatenates it, so the price ends its line just as
            // with "\n".
            addString(orderInfo.shop_other_discount.price + '\n');
        } else {
            List<OrderInfo.ShopOtherDiscount.ShopDiscount> customerDiscountList = orderInfo.shop_other_discount.customer_discount_list;
            printFontNormal();
            if (customerDiscountList != null && customerDiscountList.size() > 0) {
                for (int i = 0; i < customerDiscountList.size(); i++) {
                    OrderInfo.ShopOtherDiscount.ShopDiscount mDiscount = customerDiscountList.get(i);
                    if (mDiscount != null) {
                        addString(mDiscount.name);
                        printAlignRight(getStringWidth(mDiscount.name), mDiscount.price);
                        addString(mDiscount.price + '\n');
                    }
                }
            }
        }
    }

    /**
     * 打印合计
     *
     * @param orderInfo
     */
    public static void printOrderTotal(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        // Dashed lines before and after frame the total row.
        printStarCutLine(CuttingLineType.LINE);
        printFontDoubleHeight();

        StringBuffer totalTitle = new StringBuffer();
        totalTitle.append(orderInfo.order_total.title);
        // title_after is added on every copy except the customer one.
        if (printType != 1 && !TextUtils.isEmpty(orderInfo.order_total.title_after)) {
            totalTitle.append(orderInfo.order_total.title_after);
        }

        addString(totalTitle.toString());
        // Uses the same column layout as a product row, with the quantity at POSITION_NUM and the
        // price flush right, so the totals line up under the goods.
        printAbsolutePosition(getStringWidth(totalTitle.toString()), POSITION_NUM);
        addString(orderInfo.order_total.number + "");
        String price = orderInfo.order_total.shop_price;
        if (printType == 1) {
            price = orderInfo.order_total.customer_price;
        }
        printAlignRight(POSITION_NUM + getStringWidth(orderInfo.order_total.number + ""), price);
        addString(price + "\n");
        // total_desc appears only on non-customer copies, printed left-aligned at normal size when
        // it is present.
        if (printType != 1) {
            if (!TextUtils.isEmpty(orderInfo.order_total.total_desc)) {
                printAlignLeft();
                printFontNormal();
                addString(orderInfo.order_total.total_desc + "\n");
            }
        }

        printStarCutLine(CuttingLineType.LINE);
    }

    public static void printOrderTotalForCook(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        printFontDoubleHeight();
        addString(orderInfo.order_total.title);
        // Kitchen totals right-align the item count instead of a price.
        String price = orderInfo.order_total.number;
        printAlignRight(getStringWidth(orderInfo.order_total.title), price);
        addString(price + "\n");

        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * 返还赠品
     *
     * @param orderInfo
     */
    public static void printOrderReturnGifts(final int printType, final OrderInfo orderInfo) {
        // Returns early for a null or empty gift list; otherwise each gift string prints on its
        // own normal-size line.
        if (orderInfo == null || orderInfo.return_gifts == null || orderInfo.return_gifts.list == null || orderInfo.return_gifts.list.size() == 0) {
            return;
        }
        printFontNormal();
        List<String> gifts = orderInfo.return_gifts.list;
        for (int i = 0; i < gifts.size(); i++) {
            String item = gifts.get(i);
            addString(item + "\n");
        }
    }

    /**
     * 订单备注、餐具、发票、订单编号和下单时间
     *
     * @param orderInfo
     */
    public static void printOrderInfo(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // Notes, tableware and invoice lines print at double height; the order id and time go back
        // to normal size.
        printFontDoubleHeight();
        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            addString("订单备注：" + orderInfo.order_basic.user_note + "\n");
        }

        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            // A meal_num of "0" prints the no-tableware text; any other non-empty value is printed
            // as a number of sets.
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString("提供餐具：不需要提供餐具\n");
            } else {
                addString("提供餐具：" + orderInfo.order_basic.meal_num + "套\n");
            }
        }

        // Invoice lines appear only when need_invoice is exactly "1", and each one is skipped when
        // its own field is empty.
        if ("1".equals(orderInfo.order_basic.need_invoice)) {
            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_title)) {
                addString("发票抬头：" + orderInfo.order_basic.invoice_title + "\n");
            }
            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_price)) {
                addString("发票金额：" + orderInfo.order_basic.invoice_price + "元\n");
            }
        }

        printFontNormal();
        addString("订单编号：" + orderInfo.order_basic.order_id + "\n");

        // create_time is parsed as seconds and multiplied by 1000 for the millisecond formatter. A
        // null or non-numeric value leaves 0, so the formatter receives 0 and the ticket does not
        // fail.
        long createTime = 0l;
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        addString("下单时间：" + Util.msTime2YMDCrossHMColon(createTime * 1000) + "\n");

        printStarCutLine(CuttingLineType.LINE);
    }

    /**
     * Kitchen variant of printOrderInfo, with the same notes, tableware, id and time lines but no
     * invoice lines.
     */
    public static void printOrderInfoForCook(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        printFontDoubleHeight();
        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            addString("订单备注：" + orderInfo.order_basic.user_note + "\n");
        }
        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString("提供餐具：不需要提供餐具\n");
            } else {
                addString("提供餐具：" + orderInfo.order_basic.meal_num + "套\n");
            }
        }

        printFontNormal();
        addString("订单编号：" + orderInfo.order_basic.order_id + "\n");
        long createTime = 0l;
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        addString("下单时间：" + Util.msTime2YMDCrossHMColon(createTime * 1000) + "\n");

        printStarCutLine(CuttingLineType.LINE);
    }

    public static void printBarCode(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // Prints only when the barcode setting for this printType is on.
        if (mPrinterSettingManager.getPrintBarCode(printType)) {
            printAlignCenter();
            // If the order id cannot be encoded, a barcode of a fixed fallback text is tried
            // instead. If that also fails, addBitmap gets null and prints nothing, but the id text
            // line still follows.
            Bitmap bitmap = convertToBarCode(orderInfo.order_basic.order_id);
            if (bitmap != null) {
                addBitmap(bitmap);
            } else {
                addBitmap(convertToBarCode("没有查询到订单号"));
            }

            printFontNormal();
            printAlignCenter();
            addString(orderInfo.order_basic.order_id + "\n");

            printStarCutLine(CuttingLineType.LINE);
        }
    }

    public static void printQRCode(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        // Uses the same gating and fallback as printBarCode, but prints no id text under the code.
        if (mPrinterSettingManager.getPrintQrCode(printType)) {
            printAlignCenter();
            Bitmap bitmap = convertToQRCode(orderInfo.order_basic.order_id);
            if (bitmap != null) {
                addBitmap(bitmap);
            } else {
                addBitmap(convertToQRCode("没有查询到订单号"));
            }

            printStarCutLine(CuttingLineType.LINE);
        }
    }

    /**
     * Each font helper ends by setting left alignment, so a caller that wants another alignment
     * must set it after the font.
     */
    private static void printFontDoubleWidth() {
        try {
            ThermalPrinter.enlargeFontSize(2, 1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    private static void printFontDoubleHeight() {
        try {
            ThermalPrinter.enlargeFontSize(1, 2);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    private static void printFontDoubleWH() {
        try {
            ThermalPrinter.enlargeFontSize(2, 2);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    private static void printFontNormal() {
        try {
            ThermalPrinter.enlargeFontSize(1, 1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
        printAlignLeft();
    }

    private static void printAlignLeft() {
        try {
            ThermalPrinter.setAlgin(0);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void printAlignCenter() {
        try {
            ThermalPrinter.setAlgin(1);
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 靠右打印
     *
     * @param offset      当前字串之前已占宽度
     * @param rightString 靠右打印的字串
     */
    private static void printAlignRight(int offset, final String rightString) {
        // Pads from offset to the point where rightString would end exactly at MAX_PAPER_WIDTH;
        // the caller then sends rightString itself. A null string measures as 0 width.
        int rightWidth = getStringWidth(rightString);
        printAbsolutePosition(offset, MAX_PAPER_WIDTH - rightWidth);
    }

    private static void printAbsolutePosition(int offset, final int maxSize) {
        // When the text already reaches the target column, a newline is sent and padding restarts
        // from the start of the line, so the value lands on the next line at the same column.
        // Example: offset 250 with target 220 gives a newline, then 220/11 = 20 spaces.
        if (offset >= maxSize) {
            addString("\n");
            offset = 0;
        }
        // Integer division drops any remainder below EN_CHAR_SIZE, so the value can start up to 10
        // units left of the target.
        int temp = (maxSize - offset) / EN_CHAR_SIZE;
        for (int i = 0; i < temp; i++) {
            addString(" ");
        }
    }

    /**
     * 底部时间打印
     *
     * @param orderInfo
     */
    public static void printBottomTime(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        printFontNormal();
        // Stamps the time of printing, not any time from the order.
        String currentTimeStr = Util.msTime2MDSCnHmColon(System.currentTimeMillis());
        addString("#" + orderInfo.order_basic.order_index + " 百度外卖  " + currentTimeStr + "\n");
    }

    public static void printBottom(final int printType, final OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        printFontNormal();
        addString(orderInfo.order_basic.shop_name + "\n");
        addString(orderInfo.order_basic.takeout_phone + "\n");
        printStarCutLine(CuttingLineType.LINE);
    }

    public static void printBottomMargin() {
        printFontNormal();
        // Four space-plus-newline pairs feed blank paper after the ticket.
        addString(" \n \n \n \n");
    }

    /**
     * Issues printString. Any Throwable is logged, so the caller is not told of a failure.
     */
    public static void writeDataToPrinter() {
        try {
            ThermalPrinter.printString();
        } catch (ZenridexException e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the text as a 320 by 320 QR matrix. Any encoding exception yields null instead of a
     * bitmap.
     */
    private static Bitmap convertToQRCode(String orderId) {
        Bitmap bitmap = null;
        try {
            BitMatrix result = new MultiFormatWriter().encode(orderId, BarcodeFormat.QR_CODE, 320, 320);
            bitmap = matrixToBitmap(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap convertToBarCode(String orderId) {
        Bitmap bitmap = null;
        try {
            // Same as the QR path, but uses CODE_128 at 320 by 176.
            BitMatrix result = new MultiFormatWriter().encode(orderId, BarcodeFormat.CODE_128, 320, 176);
            bitmap = matrixToBitmap(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Set modules become opaque black and clear ones opaque white, stored in a row-major array at
     * index y*width+x; for example, 320 by 176 needs 56,320 ints. The array is copied into a new
     * ARGB_8888 bitmap. A null matrix or any exception gives null.
     */
    private static Bitmap matrixToBitmap(final BitMatrix result) {
        Bitmap bitmap = null;
        try {
            if (result == null) return null;

            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (result.get(x, y)) {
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
     * Counts the print for statistics on the calling thread, then runs printInfo on a new thread
     * so the caller is not blocked by printing or by the 1.5 s pauses.
     */
    public static void print(final OrderInfo orderInfo, final ShopInfo shopInfo) {
        StatisticManager.getInstance().onPrint();
        new Thread(new Runnable() {
            @Override
            public void run() {
                printInfo(orderInfo, shopInfo);
            }
        }).start();
    }

    /**
     * Being static synchronized, this makes threads started by overlapping print calls take turns,
     * so one order's copies finish before the next order's start. Each enabled ticket kind prints
     * its configured number of copies, customer first, then shop, then kitchen; a count of zero or
     * less prints none.
     */
    synchronized static void printInfo(OrderInfo orderInfo, ShopInfo shopInfo) {
        // 打印顾客小票
        if (mSettingsManager.getBoolean("tick_customer_boolean_new")) {
            int count = mSettingsManager.getInt("tick_customer_count_new");
            PrinterTicket userTicket = new PrinterTicketCustomer();
            for (int i = 0; i < count; i++) {
                userTicket.print(1, orderInfo, shopInfo);
                try {
                    // A 1500 ms pause follows every copy, including the last, to space out
                    // consecutive tickets.
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 打印商家小票
        if (mSettingsManager.getBoolean("tick_shop_boolean_new")) {
            int count = mSettingsManager.getInt("tick_shop_count_new");
            PrinterTicket shopTicket = new PrinterTicketShopSelf();
            for (int i = 0; i < count; i++) {
                shopTicket.print(0, orderInfo, shopInfo);
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 打印厨房小票
        if (mSettingsManager.getBoolean("tick_cook_new")) {
            int count = mSettingsManager.getInt("tick_cook_count_new");
            PrinterTicket cookTicket = new PrinterTicketCook();
            for (int i = 0; i < count; i++) {
                cookTicket.print(2, orderInfo, shopInfo);
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static synchronized void printInfoTest(final OrderInfo orderInfo, final ShopInfo shopInfo) {
        PrinterTicket shopTicket = new PrinterTicketShopSelf();
        shopTicket.print(0, orderInfo, shopInfo);
    }
}
