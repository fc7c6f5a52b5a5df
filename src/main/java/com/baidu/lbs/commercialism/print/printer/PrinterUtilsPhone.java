/*
 * Formats a delivery order into ESC/POS receipt sections and sends each section to a Bluetooth
 * printer as soon as it is built. print starts a background thread that runs printInfo. Under a
 * class-wide lock, printInfo prints the configured number of customer, shop and kitchen copies
 * through ticket objects, passing type 1, 0 or 2. Each public printX method first checks for
 * missing order data. It then builds a fresh EscCommand that begins with a printer reset, applies
 * font and alignment helpers, appends text, and hands the bytes to writeDataToPrinter. Column
 * placement uses an estimated text width, 22 units per wide character and 11 otherwise, measured
 * against fixed positions on a 370-unit line.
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
import com.gprinter.command.EscCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class PrinterUtilsPhone {

    /**
     * Length a user phone number must have before printUserInfo masks its middle digits on the
     * customer copy of a logistics order.
     */
    private static final int PHONE_LENGTH = 11;

    /**
     * Robust patch hook. Each method below first asks PatchProxy.isSupport whether a patch is
     * installed for it, identified by a per-method number. If so, accessDispatch runs the patch,
     * its result is returned where there is one, and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Absolute print position where the quantity column starts on product and total rows. A name
     * whose estimated width reaches this value pushes the quantity onto the next line.
     */
    private static final int POSITION_NUM = 231;

    /**
     * Right edge of the line, in the same units as getStringWidth. printAlignRight subtracts a
     * text's width from it so that the text ends at the edge.
     */
    private static final int MAX_PAPER_WIDTH = 370;

    /**
     * Estimated width of one character outside the range getStringWidth treats as wide.
     */
    private static final int EN_CHAR_SIZE = 11;

    /**
     * Estimated width of one character inside the wide range, twice the narrow width.
     */
    private static final int CN_CHAR_SIZE = 22;

    /**
     * Bluetooth link that writeDataToPrinter sends every section through and isBlueToothConnected
     * polls. It is fetched once in the static block.
     */
    private static BluetoothService blueService;

    /**
     * Supplies the per-copy switches for the barcode, QR code, UPC, shelf number and category
     * lines. Each switch is looked up with the copy type passed to the print method.
     */
    private static PrinterSettingManager mPrinterSettingManager;

    /**
     * Holds the copy switches and counts that printInfo reads, and the flag that
     * isBlueToothHaveConnected reads.
     */
    private static SettingsManager mSettingsManager;

    private static final String PRICE_TYPE_SHOP = "shop";

    static {
        // Runs once at class load. These fields are not reassigned anywhere in this class, so
        // every method works with the instances obtained here.
        blueService = BlueToothManager.getInstance().getBlueToothService();
        mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
        mPrinterSettingManager = PrinterSettingManager.getInstance();
    }

    /**
     * Separator patterns that printStarCutLine can print: asterisks, dashes or hash signs. Every
     * call in this class uses LINE.
     */
    public enum CuttingLineType {
        STAR, LINE, POUND;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static void initPrinter() {

    }

    public static void destroyPrinter() {

    }

    /**
     * Appends the bitmap as a raster image at its own pixel width. A null bitmap, which the
     * barcode and QR converters return on failure, adds nothing.
     */
    private static void addBitmap(EscCommand esc, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[] { esc, bitmap }, null, changeQuickRedirect, true, 2515,
            new Class[] {EscCommand.class, Bitmap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { esc, bitmap }, null, changeQuickRedirect, true, 2515,
                new Class[] {EscCommand.class, Bitmap.class}, void.class);
            return;
        }
        if (bitmap != null) {
            esc.addRastBitImage(bitmap, bitmap.getWidth());
        }
    }

    /**
     * Skips null or empty text so that callers can pass optional fields directly. Callers that
     * append "\n" always pass a non-empty string, so those lines always print.
     */
    private static void addString(EscCommand esc, String msg) {
        if (PatchProxy.isSupport(new Object[] { esc, msg }, null, changeQuickRedirect, true, 2514, new Class[] {
                EscCommand.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { esc, msg }, null, changeQuickRedirect, true, 2514, new Class[] {
                    EscCommand.class, String.class}, void.class);
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            esc.addText(msg);
        }
    }

    /**
     * Encodes the text as a CODE_128 barcode, requested at 300 by 100 pixels, and rasterizes the
     * resulting matrix. Any exception the encoder throws is printed, and null is returned.
     * printBarCode relies on that null to switch to a placeholder.
     */
    private static Bitmap convertToBarCode(String msg) {
        if (PatchProxy.isSupport(new Object[] { msg }, null, changeQuickRedirect, true, 2518,
                new Class[] {String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[] { msg }, null, changeQuickRedirect, true, 2518,
                    new Class[] {String.class}, Bitmap.class);
        }
        Bitmap bit = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            BitMatrix m = multiFormatWriter.encode(msg, BarcodeFormat.CODE_128, 300, 100);
            bit = matrixToBitmap(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bit;
    }

    /**
     * Works like convertToBarCode but produces a 300 by 300 QR code. Failure likewise yields null,
     * which printQRCode checks before choosing a placeholder.
     */
    private static Bitmap convertToQRCode(String msg) {
        if (PatchProxy.isSupport(new Object[] { msg }, null, changeQuickRedirect, true, 2517,
                new Class[] {String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[] { msg }, null, changeQuickRedirect, true, 2517,
                    new Class[] {String.class}, Bitmap.class);
        }
        Bitmap bit = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            BitMatrix m = multiFormatWriter.encode(msg, BarcodeFormat.QR_CODE, 300, 300);
            bit = matrixToBitmap(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bit;
    }

    /**
     * Switches emphasized mode and double-strike mode together, so bold text always uses both.
     * Every font helper calls this with false, so bold is turned off after any font change.
     */
    private static EscCommand enableEmphasized(EscCommand esc, boolean enable) {
        if (PatchProxy.isSupport(new Object[] { esc, new Byte(enable ? (byte) 1 : (byte) 0) }, null,
                changeQuickRedirect, true, 2509, new Class[] {EscCommand.class, boolean.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc, new Byte(enable ? (byte) 1 : (byte) 0) },
                null, changeQuickRedirect, true, 2509, new Class[] {EscCommand.class, boolean.class}, EscCommand.class);
        }
        if (enable) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
        } else {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.OFF);
        }
        return esc;
    }

    /**
     * Estimates printed width by summing a value per character: 22 for characters from U+0391 to
     * U+FFE5, a range that includes Greek, CJK and full-width forms, and 11 for everything else.
     * Example: "可乐x2" gives 22 + 22 + 11 + 11 = 66. Null or empty text measures 0.
     */
    private static int getStringWidth(String msg) {
        if (PatchProxy.isSupport(new Object[] { msg }, null, changeQuickRedirect, true, 2504,
            new Class[] {String.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[] { msg }, null, changeQuickRedirect, true, 2504,
                new Class[] {String.class}, int.class);
        }
        int length = 0;
        if (!TextUtils.isEmpty(msg)) {
            for (int i = 0; i < msg.length(); i++) {
                String tmp = msg.substring(i, i + 1);
                if (tmp.matches("[\u0391-\uFFE5]")) {
                    length += CN_CHAR_SIZE;
                } else {
                    length += EN_CHAR_SIZE;
                }
            }
        }
        return length;
    }

    /**
     * Queries the service state on every call, so the answer reflects the link at that moment
     * rather than any saved setting.
     */
    public static boolean isBlueToothConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2475, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2475, new Class[0], boolean.class);
        }
        // 状态 3 表示已连接
        return blueService.getState() == 3;
    }

    /**
     * Reads the saved have_connected flag instead of the live link state. Returns false when the
     * settings manager is missing.
     */
    public static boolean isBlueToothHaveConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2476, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2476, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mSettingsManager != null ? mSettingsManager.getBoolean("have_connected") : false;
    }

    /**
     * Paints each set module black and each clear module white into an opaque ARGB_8888 bitmap,
     * one pixel per module. Pixels are stored row-major at index y * width + x, so a 300 by 100
     * matrix fills 30,000 ints. A null matrix returns null. Exceptions during creation are
     * printed, and null is returned.
     */
    private static Bitmap matrixToBitmap(BitMatrix matrix) {
        if (PatchProxy.isSupport(new Object[]{matrix}, null, changeQuickRedirect, true, 2519, new Class[]{BitMatrix.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{matrix}, null, changeQuickRedirect, true, 2519, new Class[]{BitMatrix.class}, Bitmap.class);
        }
        Bitmap bitmap = null;
        if (matrix == null) {
            return bitmap;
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
            Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            created.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmap = created;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Records the print statistic on the caller's thread, then runs the whole job on a new thread.
     * Bluetooth writes and the pauses between copies therefore never block the caller. The
     * statistic counts each call, even one where every copy is switched off. Concurrent calls each
     * start their own thread, and printInfo's lock keeps their output from interleaving.
     */
    public static void print(final OrderInfo orderInfo, final ShopInfo info) {
        if (PatchProxy.isSupport(new Object[] { orderInfo, info }, null, changeQuickRedirect, true, 2477,
            new Class[] {OrderInfo.class, ShopInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { orderInfo, info }, null, changeQuickRedirect, true, 2477,
                new Class[] {OrderInfo.class, ShopInfo.class}, void.class);
            return;
        }

        // 打印统计
        StatisticManager.getInstance().onPrint();
        new Thread(new Runnable() {

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 2472, new Class[] {},
                    void.class)) {
                    PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 2472,
                        new Class[] {}, void.class);
                    return;
                }
                printInfo(orderInfo, info);
            }
        }).start();
    }

    /**
     * Moves the print head to an absolute position. If the text already printed on the line
     * measures at least that position, a newline is emitted first, and the next field lands at the
     * position on the following line instead of overlapping. Example at 231: ten wide characters
     * measure 220 and stay on the line, while eleven measure 242 and wrap. A position of 0 never
     * wraps.
     */
    private static EscCommand printAbsolutePosition(EscCommand esc, String text, int position) {
        if (PatchProxy.isSupport(new Object[] { esc, text, position }, null, changeQuickRedirect, true, 2513,
            new Class[] {EscCommand.class, String.class, int.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc, text, position }, null, changeQuickRedirect, true,
                2513, new Class[] {EscCommand.class, String.class, int.class}, EscCommand.class);
        }
        if (position > 0 && getStringWidth(text) >= position) {
            addString(esc, "\n");
        }

        esc.addSetAbsolutePrintPosition((short) position);
        return esc;
    }

    /**
     * Sets centered justification. Every font helper resets justification to left, so call this
     * after the font helper, never before it.
     */
    private static EscCommand printAlignCenter(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2511, new Class[] {
                EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2511,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        return esc;
    }

    /**
     * Sets left justification. The font helpers and the total's description line call this.
     */
    private static EscCommand printAlignLeft(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2510, new Class[] {
                EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2510,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        return esc;
    }

    /**
     * Right-aligns the text the caller prints next by moving to 370 minus its estimated width.
     * Example: "12.50" measures 55, so printing starts at 315. The empty text passed on measures
     * 0, so no newline is ever inserted here. Callers must pass exactly the string they print
     * next, or the column drifts.
     */
    private static EscCommand printAlignRight(EscCommand esc, String rightText) {
        if (PatchProxy.isSupport(new Object[] { esc, rightText }, null, changeQuickRedirect, true, 2512, new Class[] {
                EscCommand.class, String.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc, rightText }, null, changeQuickRedirect,
                true, 2512, new Class[] {EscCommand.class, String.class}, EscCommand.class);
        }
        int realEscapePosition = MAX_PAPER_WIDTH - getStringWidth(rightText);
        printAbsolutePosition(esc, "", realEscapePosition);
        return esc;
    }

    /**
     * Prints the order id as a centered barcode with the id as text below it, then a dashed line.
     * This happens only when the barcode setting is on for the given copy type.
     */
    public static void printBarCode(int type, OrderInfo orderInfo) {
        // 条形码
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2498, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2498,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null || !mPrinterSettingManager.getPrintBarCode(type)) {
            return;
        }
        // Each section starts with a printer reset, so size, alignment or bold state left by
        // earlier sections does not carry over into this one.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printAlignCenter(esc);
        Bitmap bitmap = convertToBarCode(orderInfo.order_basic.order_id);
        if (bitmap != null) {
            addBitmap(esc, bitmap);
        } else {
            // If the id cannot be encoded, a placeholder barcode is printed instead. If that also
            // fails, addBitmap receives null and adds nothing, but the id text below still prints.
            addBitmap(esc, convertToBarCode("ORDER ID NOT FOUND"));
        }
        // printFontNormal switches justification back to left, so centering is set again on the
        // next line for the id text.
        printFontNormal(esc);
        printAlignCenter(esc);
        // 换行
        addString(esc, orderInfo.order_basic.order_id + "\n");

        // The separator also leaves the printer in normal font at the end of the section.
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    /**
     * 结尾信息打印
     */
    public static void printBottom(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2496, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2496,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints the shop name and takeout phone at normal size, then a dashed line. The output is
        // the same for every copy type.
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        addString(esc, orderInfo.order_basic.shop_name + "\n");
        // 电话
        addString(esc, orderInfo.order_basic.takeout_phone + "\n");
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    /**
     * Feeds four lines, each holding only a space, at normal size. The section is built and sent
     * like every other section, with its own reset first.
     */
    public static void printBottomMargin() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 2481, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 2481, new Class[]{}, void.class);
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        addString(esc, " \n \n \n \n");
        writeDataToPrinter(esc);
    }

    /**
     * Stamps the order index, a banner and the current time; the order's own time is not used
     * here. The notice line is added only to the customer copy (type 1), and only when
     * zone_tips_required is "1".
     */
    public static void printBottomTime(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2480, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2480,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        String timeStr = Util.msTime2MDSCnHmColon(System.currentTimeMillis());
        // Util formats the current time in milliseconds; the "#" prefix matches the index style
        // used in printHeader.
        addString(esc, "#" + orderInfo.order_basic.order_index + " 星选外卖  " + timeStr + "\n");
        if (type == 1) {
            if ("1".equals(orderInfo.order_basic.zone_tips_required)) {
                addString(esc, "请您收到即时餐品后尽快食用，祝您用餐愉快！\n");
            }
        }

        writeDataToPrinter(esc);
    }

    /**
     * Each font helper sets font A, left justification and a zoom factor, then turns bold off.
     * This helper doubles height only. Because justification ends up left, callers that want
     * centered text call printAlignCenter afterwards, as printHeader does.
     */
    private static EscCommand printFontDoubleHeight(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2506,
            new Class[] {EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2506,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_2);
        enableEmphasized(esc, false);
        printAlignLeft(esc);
        return esc;
    }

    /**
     * Doubles both width and height; the rest of the setup matches printFontDoubleHeight.
     */
    private static EscCommand printFontDoubleWH(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2508, new Class[] {
                EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2508,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        enableEmphasized(esc, false);
        printAlignLeft(esc);
        return esc;
    }

    /**
     * Doubles width only; the rest of the setup matches printFontDoubleHeight.
     */
    private static EscCommand printFontDoubleWidth(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2507, new Class[] {
                EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2507,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);
        enableEmphasized(esc, false);
        printAlignLeft(esc);
        return esc;
    }

    /**
     * Normal size, left aligned and not bold. This is the state each section returns to before
     * small text and before separators.
     */
    private static EscCommand printFontNormal(EscCommand esc) {
        if (PatchProxy.isSupport(new Object[] { esc }, null, changeQuickRedirect, true, 2505,
            new Class[] {EscCommand.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc }, null, changeQuickRedirect, true, 2505,
                new Class[] {EscCommand.class}, EscCommand.class);
        }
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        enableEmphasized(esc, false);
        printAlignLeft(esc);
        return esc;
    }

    public static void printHeader(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2483, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2483,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints a centered, double-height header with the order index between dashes. Then come
        // the mobile order labels whose is_print is "1", the expected delivery time and, on the
        // customer copy, a production-time line. A dashed separator closes the section.
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // The font helper must come before centering, because it resets justification to left.
        printFontDoubleHeight(esc);
        printAlignCenter(esc);
        addString(esc, "----------#" + orderInfo.order_basic.order_index + " 星选外卖----------");
        addString(esc, "\n");
        // Labels with a null is_print or any value other than "1" are left off the ticket.
        if (orderInfo.order_basic.mobile_order_label != null) {
            for (int i = 0; i < orderInfo.order_basic.mobile_order_label.length; i++) {
                if (orderInfo.order_basic.mobile_order_label[i].is_print != null && orderInfo.order_basic.mobile_order_label[i].is_print.equals("1")) {
                    addString(esc, orderInfo.order_basic.mobile_order_label[i].name + "\n");
                }
            }
        }

        if (!TextUtils.isEmpty(orderInfo.order_basic.send_time_print)) {
            // 期望送达的时间
            printFontNormal(esc);
            printAlignCenter(esc);
            addString(esc, "期望 ");
            printFontDoubleHeight(esc);
            printAlignCenter(esc);
            addString(esc, orderInfo.order_basic.send_time_print + "\n");
        }

        if (type == 1) {
            // 制作时间
            if ("1".equals(orderInfo.order_basic.zone_tips_required)) {
                printFontNormal(esc);
                addString(esc, "制作时间\n");
            }
        }
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    /**
     * Prints every configured copy while holding the class lock, so overlapping jobs run one after
     * another instead of mixing sections on the printer. Copies run in a fixed order: customer
     * (type 1), then shop (type 0), then kitchen (type 2).
     */
    static synchronized void printInfo(OrderInfo orderInfo, ShopInfo shopInfo) {
        if (PatchProxy.isSupport(new Object[] { orderInfo, shopInfo }, null, changeQuickRedirect, true, 2479,
            new Class[] {OrderInfo.class, ShopInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { orderInfo, shopInfo }, null, changeQuickRedirect, true, 2479,
                new Class[] {OrderInfo.class, ShopInfo.class}, void.class);
            return;
        }

        // Until the ticket settings are saved, the customer copy is on with one copy, as
        // PrinterSettingTicketActivity shows it (the customer copy is always on there).
        if (mSettingsManager.getBoolean("tick_customer_boolean_new", true)) {
            // 用户联打印次数
            int printCount = Math.max(1, mSettingsManager.getInt("tick_customer_count_new"));
            // The count above is floored at 1, so a stored count of 0 or less still prints one
            // customer copy.
            PrinterTicket printerTicket = new PrinterTicketCustomer();
            for (int i = 0; i < printCount; i++) {
                printerTicket.print(1, orderInfo, shopInfo);
                try {
                    // Spaces copies 1.5 seconds apart. The pause also follows the last copy, so
                    // the lock stays held that long after the final write.
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Shop copies have no floor. If the switch is on but the stored count is 0 or less, the
        // loop runs zero times and nothing prints.
        if (mSettingsManager.getBoolean("tick_shop_boolean_new")) {
            // 商户联打印次数
            int printCount = mSettingsManager.getInt("tick_shop_count_new");
            PrinterTicket printerTicket = new PrinterTicketShopSelf();
            for (int i = 0; i < printCount; i++) {
                printerTicket.print(0, orderInfo, shopInfo);
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 后厨联打印次数
        if (mSettingsManager.getBoolean("tick_cook_new")) {
            // Same rule as the shop copy: a count of 0 or less prints no kitchen copy.
            int printCount = mSettingsManager.getInt("tick_cook_count_new");
            PrinterTicket printerTicket = new PrinterTicketCook();
            for (int i = 0; i < printCount; i++) {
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
     * Prints a single shop copy (type 0) with no pause. Being static synchronized, it shares
     * printInfo's lock.
     */
    private static synchronized void printInfoTest(OrderInfo orderInfo, ShopInfo shopInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2478, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo, shopInfo}, null, changeQuickRedirect, true, 2478, new Class[]{OrderInfo.class, ShopInfo.class}, Void.TYPE);
            return;
        }

        PrinterTicket printerTicket = new PrinterTicketShopSelf();
        printerTicket.print(0, orderInfo, shopInfo);
    }

    /**
     * 一元活动
     */
    public static void printOneYuanActivity(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2493, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2493,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }
        if (orderInfo.one_yuan_activity == null) {
            return;
        }
        // Only the customer copy shows the one-yuan activity row; every other type returns here.
        if (type != 1) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        // 标题
        addString(esc, orderInfo.one_yuan_activity.title);
        // The price is turned into a string with + "", which makes the measured text identical to
        // the text printed on the next line.
        printAlignRight(esc, "" + orderInfo.one_yuan_activity.price);

        // 价格
        addString(esc, orderInfo.one_yuan_activity.price + "\n");
        writeDataToPrinter(esc);
    }

    /**
     * 打印整单打折
     */
    public static void printOrderDiscount(int type, OrderInfo orderInfo) {
        if (PatchProxy
            .isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2490, new Class[] {
                    int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2490,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // For type 0, prints one summary row from shop_other_discount. Any other type prints one
        // row per entry of customer_discount_list, skipping null entries. When that list is null
        // or empty, nothing is written at all.
        if (orderInfo == null || orderInfo.shop_other_discount == null) {
            return;
        }
        List<OrderInfo.ShopOtherDiscount.ShopDiscount> data;
        if (type == 0) {
            // 商户联
            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            printFontNormal(esc);
            // 标题
            addString(esc, orderInfo.shop_other_discount.title);
            printAlignRight(esc, orderInfo.shop_other_discount.price);
            // 价格
            addString(esc, orderInfo.shop_other_discount.price + "\n");
            writeDataToPrinter(esc);
        } else {
            data = orderInfo.shop_other_discount.customer_discount_list;
            EscCommand tmpEsc = new EscCommand();
            tmpEsc.addInitializePrinter();
            printFontNormal(tmpEsc);
            // The command is written only inside this check, so an empty discount list sends not
            // even the reset bytes.
            if (data != null && data.size() > 0) {
                OrderInfo.ShopOtherDiscount.ShopDiscount product;
                for (int i = 0; i < data.size(); i++) {
                    product = data.get(i);
                    if (product != null) {
                        addString(tmpEsc, product.name);
                        printAlignRight(tmpEsc, product.price);
                        addString(tmpEsc, product.price + "\n");
                    }
                }
                writeDataToPrinter(tmpEsc);
            }
        }
    }

    /**
     * 打印平台提成
     */
    public static void printOrderExtract(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2491, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2491,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints the commission title with its total right-aligned on the same line, for every
        // copy type.
        if (orderInfo == null || orderInfo.extract_commission == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        // 标题
        addString(esc, orderInfo.extract_commission.title);
        printAlignRight(esc, orderInfo.extract_commission.commission_total);
        // 价格
        addString(esc, orderInfo.extract_commission.commission_total + "\n");
        writeDataToPrinter(esc);
    }

    /**
     * 打印订单备注及其他信息 包括提供餐具、餐具数等
     */
    public static void printOrderInfo(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2485, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2485,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints, at double height, the note, tableware, greeting card and invoice lines, each
        // only when present. Then it prints the order id and creation time at normal size,
        // followed by a dashed line.
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontDoubleHeight(esc);

        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            // 换行
            addString(esc, "订单备注：" + orderInfo.order_basic.user_note + "\n");
        }

        // A meal_num of "0" prints that no tableware is needed. Any other non-empty value prints
        // as a set count; for example, "2" gives "2套".
        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString(esc, "提供餐具：不需要提供餐具\n");
            } else {
                addString(esc, "提供餐具：" + orderInfo.order_basic.meal_num + "套\n");
            }
        }

        if (!TextUtils.isEmpty(orderInfo.order_basic.greetingcard_content)) {
            // 换行
            addString(esc, "贺卡：" + orderInfo.order_basic.greetingcard_content + "\n");
        }

        // Invoice lines print only when need_invoice is "1". The taxpayer id prints only under a
        // non-empty invoice title, while the invoice amount prints on its own condition.
        if ("1".equals(orderInfo.order_basic.need_invoice)) {
            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_title)) {
                // 换行
                addString(esc, "发票抬头：" + orderInfo.order_basic.invoice_title + "\n");
                if (!TextUtils.isEmpty(orderInfo.order_basic.taxer_id)) {
                    // 换行
                    addString(esc, "纳税人识别号：" + orderInfo.order_basic.taxer_id + "\n");
                }
            }

            if (!TextUtils.isEmpty(orderInfo.order_basic.invoice_price)) {
                // 换行
                addString(esc, "发票金额：" + orderInfo.order_basic.invoice_price + "元\n");
            }
        }
        printFontNormal(esc);
        // 订单号
        addString(esc, "订单编号：" + orderInfo.order_basic.order_id + "\n");
        // 下单时间
        long createTime = 0;
        // create_time holds seconds, so it is multiplied by 1000 below; for example, 60 becomes
        // 60000 ms. A null or non-numeric value makes parseLong throw NumberFormatException, which
        // leaves createTime at 0 and prints time zero as formatted by Util.
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String orderCreateTime = Util.msTime2YMDCrossHMColon(createTime * 1000L);
        // 换行
        addString(esc, "下单时间：" + orderCreateTime + "\n");
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    public static void printOrderInfoForCook(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2499, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2499,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Kitchen variant of printOrderInfo. It prints the same note, tableware, id and time lines
        // but leaves out the greeting card and invoice details.
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontDoubleHeight(esc);

        if (!TextUtils.isEmpty(orderInfo.order_basic.user_note)) {
            // 换行
            addString(esc, "订单备注：" + orderInfo.order_basic.user_note + "\n");
        }

        if (!TextUtils.isEmpty(orderInfo.order_basic.meal_num)) {
            if (orderInfo.order_basic.meal_num.equals("0")) {
                addString(esc, "提供餐具：不需要提供餐具\n");
            } else {
                addString(esc, "提供餐具：" + orderInfo.order_basic.meal_num + "套\n");
            }
        }

        printFontNormal(esc);
        // 订单号
        addString(esc, "订单编号：" + orderInfo.order_basic.order_id + "\n");
        // 下单时间
        long createTime = 0;
        try {
            createTime = Long.parseLong(orderInfo.order_basic.create_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String orderCreateTime = Util.msTime2YMDCrossHMColon(createTime * 1000L);
        // 换行
        addString(esc, "下单时间：" + orderCreateTime + "\n");
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

   
    /**
     * 餐盒费
     */
    public static void printOrderMealFee(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2489, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2489,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints the meal box fee title with its price right-aligned, for every copy type.
        if (orderInfo == null || orderInfo.order_meal_fee == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        // 标题
        addString(esc, orderInfo.order_meal_fee.title);
        printAlignRight(esc, orderInfo.order_meal_fee.price);
        // 价格
        addString(esc, orderInfo.order_meal_fee.price + "\n");
        writeDataToPrinter(esc);
    }

   
    /**
     * 订单商品列表
     */
    public static void printOrderProduct(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2486, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2486,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints the product list for priced copies. The heading and each product are written as
        // separate commands.
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        List<Product> data;
        // With at most one bag (cart_num of 1 or less), products print in list order. Otherwise
        // they are grouped by ext.cart_id. Products with a null ext are skipped only on the
        // grouped path; the single-list path prints them.
        if (orderInfo.order_goods.cart_num <= 1) {
            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            printFontNormal(esc);
            // The column heading differs only in its last word: paid on the customer copy,
            // received on all others.
            if (type == 1) {
                addString(esc, "菜品名称         数量     实付\n");
            } else {
                addString(esc, "菜品名称         数量     实收\n");
            }

            writeDataToPrinter(esc);

            data = orderInfo.order_goods.goods_list;
            // Each product is built and written as its own command, each starting with a reset.
            // Null products are skipped inside the helper.
            for (int i = 0; i < data.size(); i++) {
                EscCommand tmpTypeCmd = new EscCommand();
                tmpTypeCmd.addInitializePrinter();
                printOrderProduct(type, tmpTypeCmd, data.get(i));
                writeDataToPrinter(tmpTypeCmd);
            }

        } else {
            data = orderInfo.order_goods.goods_list;
            // LinkedHashMap keeps bags in the order of their first product. For example, cart ids
            // 2, 1, 2 print bag 2 with its two items first, then bag 1.
            Map<String, List<Product>> productMap = new LinkedHashMap<String, List<Product>>();
            Product product;
            List<Product> productList;
            for (int i = 0; i < data.size(); i++) {
                product = data.get(i);
                if (product == null) {
                    continue;
                }
                if (product.ext == null) {
                    continue;
                }
                // The cart id is turned into a string key, and that same string appears in the bag
                // heading below.
                String cart_id = product.ext.cart_id + "";
                productList = productMap.get(cart_id);
                if (productList == null) {
                    productList = new ArrayList<Product>();
                    productMap.put(cart_id, productList);
                }
                productList.add(product);
            }

            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            printFontNormal(esc);
            if (type == 1) {
                addString(esc, "菜品名称         数量     实付\n");
            } else {
                addString(esc, "菜品名称         数量     实收\n");
            }
            writeDataToPrinter(esc);

            Set<String> keySet = productMap.keySet();
            List<Product> tmpProductList;
            for (String key : keySet) {
                EscCommand tmpCartCmd = new EscCommand();
                tmpCartCmd.addInitializePrinter();
                printFontNormal(tmpCartCmd);
                // Each bag gets a normal-size dashed heading carrying its number, written before
                // that bag's products.
                addString(tmpCartCmd, "-------------" + key + "号口袋------------\n");
                writeDataToPrinter(tmpCartCmd);
                tmpProductList = productMap.get(key);
                for (int i = 0; i < tmpProductList.size(); i++) {
                    EscCommand tmpTypeCmd = new EscCommand();
                    tmpTypeCmd.addInitializePrinter();
                    printOrderProduct(type, tmpTypeCmd, tmpProductList.get(i));
                    writeDataToPrinter(tmpTypeCmd);
                }
            }

        }
    }

    /**
     * Builds one priced product block. The name prints at double height, the quantity at column
     * 231 (wrapping when the name reaches it), and the price right-aligned: customer_price on the
     * customer copy, shop_price otherwise. After that come discount, attribute, UPC, shelf number
     * and category lines at normal size, each only when present, and finally the combo sub-dishes.
     */
    private static void printOrderProduct(int type, EscCommand esc, Product product) {
        if (PatchProxy.isSupport(new Object[] { type, esc, product }, null, changeQuickRedirect, true, 2487,
            new Class[] {int.class, EscCommand.class, Product.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, esc, product }, null, changeQuickRedirect, true, 2487,
                new Class[] {int.class, EscCommand.class, Product.class}, void.class);
            return;
        }
        if (product == null) {
            return;
        }
        printFontDoubleHeight(esc);
        String name = product.name;
        addString(esc, name);
        printAbsolutePosition(esc, name, POSITION_NUM);
        addString(esc, product.number + "");

        String price;
        if (type == 1) {
            price = product.customer_price;
        } else {
            price = product.shop_price;
        }
        printAlignRight(esc, price);
        addString(esc, price + "\n");
        // 商品各种优惠
        if (product != null && product.ext != null && !TextUtils.isEmpty(product.ext.discount_desc)) {
            // The discount text gets the customer total appended on type 1 and the shop total on
            // type 0. Any other type prints the description alone.
            String discount = product.ext.discount_desc;
            if (type == 1) {
                if (!TextUtils.isEmpty(product.ext.customer_total_discount)) {
                    discount += product.ext.customer_total_discount;
                }
            } else if (type == 0) {
                if (!TextUtils.isEmpty(product.ext.shop_total_discount)) {
                    discount += product.ext.shop_total_discount;
                }
            }
            printFontNormal(esc);
            addString(esc, discount + "\n");
        }

        if (product != null && product.ext != null && !TextUtils.isEmpty(product.ext.attr)) {
            printFontNormal(esc);
            addString(esc, product.ext.attr + "\n");
        }

        // upc、货架号和商品分类信息
        if (product != null && product.ext != null && product.ext.store_attr != null) {
            // UPC, shelf number and category each need both a non-empty value and the setting that
            // is switched on for this copy type.
            printFontNormal(esc);

            boolean printUpc = mPrinterSettingManager.getPrintUpc(type);
            String upc = product.ext.store_attr.bar_code;
            if (!TextUtils.isEmpty(upc) && printUpc) {
                addString(esc, "UPC:" + upc + "\n");
            }

            boolean printShelfNum = mPrinterSettingManager.getPrintShelfNum(type);
            String shelfNum = product.ext.store_attr.shelf_position;
            if (!TextUtils.isEmpty(shelfNum) && printShelfNum) {
                addString(esc, "货架号:" + shelfNum + "\n");
            }

            boolean printCatName = mPrinterSettingManager.getPrintCatName(type);
            String catName = product.ext.store_attr.category_name;
            if (!TextUtils.isEmpty(catName) && printCatName) {
                addString(esc, "商品分类:" + catName + "\n");
            }
        }
        printOrderProductSub(esc, product);
    }

    public static void printOrderProductForCook(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2500, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2500,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Kitchen product list. It follows the same single-list or per-bag flow as
        // printOrderProduct, but uses a name and quantity heading, shows no prices, and ends with
        // a dashed line.
        if (orderInfo == null || orderInfo.order_goods == null || orderInfo.order_goods.goods_list == null) {
            return;
        }
        List<Product> data;
        if (orderInfo.order_goods.cart_num <= 1) {
            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            printFontNormal(esc);

            // The heading "数量" is measured and then printed, which places the quantity heading
            // flush right.
            addString(esc, "菜品名称");
            printAlignRight(esc, "数量");
            addString(esc, "数量\n");

            writeDataToPrinter(esc);

            data = orderInfo.order_goods.goods_list;
            for (int i = 0; i < data.size(); i++) {
                EscCommand tmpTypeCmd = new EscCommand();
                tmpTypeCmd.addInitializePrinter();
                printOrderProductForCook(type, tmpTypeCmd, data.get(i));
                writeDataToPrinter(tmpTypeCmd);
            }

        } else {
            data = orderInfo.order_goods.goods_list;
            Map<String, List<Product>> productMap = new LinkedHashMap<String, List<Product>>();
            Product product;
            List<Product> productList;
            for (int i = 0; i < data.size(); i++) {
                product = data.get(i);
                if (product == null) {
                    continue;
                }
                if (product.ext == null) {
                    continue;
                }
                String cart_id = product.ext.cart_id + "";
                productList = productMap.get(cart_id);
                if (productList == null) {
                    productList = new ArrayList<Product>();
                    productMap.put(cart_id, productList);
                }
                productList.add(product);
            }

            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            printFontNormal(esc);
            addString(esc, "菜品名称");
            printAlignRight(esc, "数量");
            addString(esc, "数量\n");
            writeDataToPrinter(esc);

            Set<String> keySet = productMap.keySet();
            List<Product> tmpProductList;
            for (String key : keySet) {
                EscCommand tmpCartCmd = new EscCommand();
                tmpCartCmd.addInitializePrinter();
                printFontNormal(tmpCartCmd);
                addString(tmpCartCmd, "-------------" + key + "号口袋------------\n");
                writeDataToPrinter(tmpCartCmd);
                tmpProductList = productMap.get(key);
                for (int i = 0; i < tmpProductList.size(); i++) {
                    EscCommand tmpTypeCmd = new EscCommand();
                    tmpTypeCmd.addInitializePrinter();
                    printOrderProductForCook(type, tmpTypeCmd, tmpProductList.get(i));
                    writeDataToPrinter(tmpTypeCmd);
                }
            }
        }
        // This last command has no reset. printStarCutLine sets the font, size, left alignment and
        // bold state itself before drawing the line.
        EscCommand esc = new EscCommand();
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    private static void printOrderProductForCook(int type, EscCommand esc, Product product) {
        if (PatchProxy.isSupport(new Object[] { type, esc, product }, null, changeQuickRedirect, true, 2501,
            new Class[] {int.class, EscCommand.class, Product.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, esc, product }, null, changeQuickRedirect, true, 2501,
                new Class[] {int.class, EscCommand.class, Product.class}, void.class);
            return;
        }
        // Kitchen product block: a double-height name with the quantity right-aligned on the same
        // line. Then the discount description without any totals, the attributes at normal size,
        // and the combo sub-dishes.
        if (product == null) {
            return;
        }
        printFontDoubleHeight(esc);
        String name = product.name;
        addString(esc, name);
        // Right alignment here is measured from the quantity alone. The name's width is not
        // compared, so unlike the priced block no newline is inserted.
        printAlignRight(esc, product.number + "");
        addString(esc, product.number + "\n");
        // 商品各种优惠
        if (product != null && product.ext != null && !TextUtils.isEmpty(product.ext.discount_desc)) {
            String discount = product.ext.discount_desc;
            printFontNormal(esc);
            addString(esc, discount + "\n");
        }

        if (product != null && product.ext != null && !TextUtils.isEmpty(product.ext.attr)) {
            printFontNormal(esc);
            addString(esc, product.ext.attr + "\n");
        }

        if (product != null && product.ext != null && product.ext.store_attr != null) {
            printFontNormal(esc);
        }
        printOrderProductSub(esc, product);
    }

    private static void printOrderProductSub(EscCommand esc, Product product) {
        if (PatchProxy.isSupport(new Object[] { esc, product }, null, changeQuickRedirect, true, 2488, new Class[] {
                EscCommand.class, Product.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { esc, product }, null, changeQuickRedirect, true, 2488,
                new Class[] {EscCommand.class, Product.class}, void.class);
            return;
        }
        // 打印子菜品的信息
        if (product == null) {
            return;
        }
        if (product.ext == null || product.ext.combo_attr == null || product.ext.combo_attr.size() == 0) {
            return;
        }

        printFontNormal(esc);

        List<Product.Ext.SubDish> combo_attr = product.ext.combo_attr;
        Product.Ext.SubDish combo;
        for (int i = 0; i < combo_attr.size(); i++) {
            combo = combo_attr.get(i);
            if (combo == null) {
                continue;
            }
            addString(esc, combo.name + combo.attr + "\n");
        }
    }

    /**
     * 订单购赠信息打印
     */
    public static void printOrderReturnGifts(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2494, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2494,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints each gift string on its own line at normal size. A missing or empty list returns
        // before any command is built.
        if (orderInfo == null || orderInfo.return_gifts == null || orderInfo.return_gifts.list == null
                || orderInfo.return_gifts.list.size() == 0) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        List<String> returnGiftsList = orderInfo.return_gifts.list;
        for (int i = 0; i < returnGiftsList.size(); i++) {
            addString(esc, returnGiftsList.get(i) + "\n");
        }
        writeDataToPrinter(esc);
    }

    /**
     * 打印外卖配送费
     */
    public static void printOrderTakeoutCost(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2492, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2492,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null || orderInfo.takeout_cost == null) {
            return;
        }
        if (type != 1 && (orderInfo.order_basic.logistics_id > 0)) { // 非用户联仅在非物流配送时打印配送费
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        // 标题
        addString(esc, orderInfo.takeout_cost.title);
        // The price is turned into a string with + "", so the measured text matches the text
        // printed on the next line.
        printAlignRight(esc, orderInfo.takeout_cost.price + "");
        // 价格
        addString(esc, orderInfo.takeout_cost.price + "\n");
        writeDataToPrinter(esc);
    }

    public static void printOrderTotal(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2495, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2495,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints a total row framed by dashed lines: the double-height title, with title_after on
        // non-customer copies, then the item count at column 231 and the right-aligned price. The
        // price is customer_price on the customer copy and shop_price otherwise. On non-customer
        // copies, total_desc follows at normal size.
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // The leading separator sets normal font, which printFontDoubleHeight then replaces for
        // the title row.
        printStarCutLine(esc, CuttingLineType.LINE);

        printFontDoubleHeight(esc);
        addString(esc, orderInfo.order_total.title);
        if (type != 1) {
            if (!TextUtils.isEmpty(orderInfo.order_total.title_after)) {
                addString(esc, orderInfo.order_total.title_after);
            }
        }
        // The width checked here is that of the title and title_after printed before the number.
        String printedTitle = TextUtils.isEmpty(orderInfo.order_total.title) ? "" : orderInfo.order_total.title;
        if (type != 1 && !TextUtils.isEmpty(orderInfo.order_total.title_after)) {
            printedTitle += orderInfo.order_total.title_after;
        }
        // Example: six wide characters plus ten narrow ones measure 132 + 110 = 242. That reaches
        // 231, so the count moves to the next line.
        printAbsolutePosition(esc, printedTitle, 231);
        addString(esc, orderInfo.order_total.number + "");
        String price = orderInfo.order_total.shop_price;
        if (type == 1) {
            price = orderInfo.order_total.customer_price;
        }

        // Right alignment is measured from the chosen price only, and that same string is printed
        // next.
        printAlignRight(esc, price);

        addString(esc, price + "\n");

        // The description, like title_after, appears only on copies other than the customer copy.
        if (type != 1) {
            if (!TextUtils.isEmpty(orderInfo.order_total.total_desc)) {
                printAlignLeft(esc);
                printFontNormal(esc);
                addString(esc, orderInfo.order_total.total_desc + "\n");
            }
        }
        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    public static void printOrderTotalForCook(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2502, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2502,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Kitchen total: the title followed by order_total.number right-aligned, with no price,
        // then a dashed line.
        if (orderInfo == null || orderInfo.order_total == null) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontDoubleHeight(esc);
        addString(esc, orderInfo.order_total.title);
        String price = orderInfo.order_total.number;
        printAlignRight(esc, price);
        addString(esc, price + "\n");

        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    public static void printQRCode(int type, OrderInfo orderInfo) {
        // 二维码
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2497, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2497,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        // Prints the order id as a centered QR code, gated by the QR setting for this copy type.
        // Unlike the barcode, no id text follows it.
        if (orderInfo == null || orderInfo.order_basic == null || !mPrinterSettingManager.getPrintQrCode(type)) {
            return;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printAlignCenter(esc);

        Bitmap bitmap = convertToQRCode(orderInfo.order_basic.order_id);
        if (bitmap != null) {
            addBitmap(esc, bitmap);
        } else {
            // A placeholder QR code replaces the id when encoding fails. If that also fails,
            // nothing is drawn and only the separator prints.
            addBitmap(esc, convertToQRCode("没有查询到订单号"));
        }

        printStarCutLine(esc, CuttingLineType.LINE);
        writeDataToPrinter(esc);
    }

    /**
     * 打印分隔线
     */
    public static EscCommand printStarCutLine(EscCommand esc, CuttingLineType type) {
        if (PatchProxy.isSupport(new Object[] { esc, type }, null, changeQuickRedirect, true, 2503, new Class[] {
                EscCommand.class, CuttingLineType.class}, EscCommand.class)) {
            return (EscCommand) PatchProxy.accessDispatch(new Object[] { esc, type }, null, changeQuickRedirect, true,
                2503, new Class[] {EscCommand.class, CuttingLineType.class}, EscCommand.class);
        }
        // Resets to normal font and left alignment first, replacing whatever style the caller had
        // set. The 32-character line then measures 32 × 11 = 352, within the 370-unit width.
        printFontNormal(esc);
        switch (type) {
            case STAR:
                addString(esc, "********************************\n");
                break;
            case LINE:
                addString(esc, "--------------------------------\n");
                break;

            case POUND:
                addString(esc, "################################\n");
                break;

            default:
                break;
        }
        return esc;
    }

    public static void printTitle(int type, String title) {
        if (PatchProxy.isSupport(new Object[] { type, title }, null, changeQuickRedirect, true, 2482, new Class[] {
                int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, title }, null, changeQuickRedirect, true, 2482,
                new Class[] {int.class, String.class}, void.class);
            return;
        }
        // Prints the given title on its own line at normal size. The type argument does not change
        // the output.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        printFontNormal(esc);
        addString(esc, title + "\n");
        writeDataToPrinter(esc);
    }

    /**
     * 用户信息打印：姓名、地址、电话
     */
    public static void printUserInfo(int type, OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2484, new Class[] {
                int.class, OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { type, orderInfo }, null, changeQuickRedirect, true, 2484,
                new Class[] {int.class, OrderInfo.class}, void.class);
            return;
        }
        if (orderInfo == null || orderInfo.order_basic == null) {
            return;
        }

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // Prints name, address and phone at double height, then a dashed line. Only the customer
        // copy of a logistics order may mask the phone.
        printFontDoubleHeight(esc);

        // 姓名
        addString(esc, "姓名：" + orderInfo.order_basic.user_real_name + "\n");

        // 地址
        addString(esc, "地址：" + orderInfo.order_basic.user_address + "\n");
        // 电话
        StringBuffer sb = new StringBuffer();
        // On the customer copy of a logistics order with an 11-character phone, the output keeps
        // the first three and last four characters around four asterisks; for example,
        // "12345678901" gives "123****8901". Every other case prints user_phone unchanged.
        if (type == 1) {
            if (orderInfo.order_basic.logistics_id > 0 && orderInfo.order_basic.user_phone != null
            		&& orderInfo.order_basic.user_phone.length() == PHONE_LENGTH) { // 物流用户联手机号中间四位打码
                sb.append(orderInfo.order_basic.user_phone);

                String phone = sb.toString();
                if (!TextUtils.isEmpty(phone)) {
                    sb = new StringBuffer();
                    if (phone.length() > 10) {
                        sb.append(phone.substring(0, phone.length() - 8));
                        sb.append("****");
                        sb.append(phone.substring(phone.length() - 4, phone.length()));
                    } else {
                        sb.append(phone);
                    }
                }

            } else {
                sb.append(orderInfo.order_basic.user_phone);
            }

        } else {
            sb.append(orderInfo.order_basic.user_phone);
        }
        addString(esc, "电话：" + sb.toString() + "\n");
        // When user_phone_star is non-empty, it prints on its own line, indented six spaces to sit
        // under the phone value.
        if (!Utils.isEmpty(orderInfo.order_basic.user_phone_star)) {
            addString(esc, "      " + orderInfo.order_basic.user_phone_star + "\n");
        }

        printStarCutLine(esc, CuttingLineType.LINE);

        writeDataToPrinter(esc);
    }

    private static void writeDataToPrinter(EscCommand escCommand) {
        if (PatchProxy.isSupport(new Object[] { escCommand }, null, changeQuickRedirect, true, 2516, new Class[] {
                EscCommand.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] { escCommand }, null, changeQuickRedirect, true, 2516, new Class[] {
                    EscCommand.class}, void.class);
            return;
        }
        // Copies the command's byte Vector into an array and sends it to the shared Bluetooth
        // service in a single write. An empty or null command sends nothing.
        Vector<Byte> datas = escCommand.getCommand();
        if (datas == null || datas.size() <= 0) {
            return;
        }
        byte[] bytes = new byte[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            bytes[i] = datas.get(i);
        }
        blueService.write(bytes, 0, bytes.length);
    }

}
