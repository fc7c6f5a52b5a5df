/*
 * Builds order-flow statistic records and queues them for upload. Each report method takes the
 * same snapshot of device and account state (network type, foreground flag, shop id, cuid, volume,
 * auto-confirm flag, Bluetooth printer state) and fills one ConfirmOrder protobuf with a type code
 * and a request URL. It then encodes the record and hands the bytes to ProtoCacheManager.putStat.
 * A request record and its callback record are tied together by a shared logid. Every unused field
 * is set to an empty string rather than left unset. The only shared state is the lazily cached
 * cuid.
 */
package com.baidu.lbs.services.offstat.protobuf;

import android.util.Log;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.lbs.services.alarm.VolumeManager;
import com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf.ConfirmOrderProto;
import com.baidu.android.common.util.CommonParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so the class is used without instances, and each report method builds
 * and queues its record independently of the others.
 */
public class ProtobufStatUtils {
    /**
     * Every method checks this field through PatchProxy.isSupport, and while it offers no
     * replacement each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the value cached by getCuid. Null means it has not been fetched yet, or the fetch
     * returned null, so the next getCuid call asks CommonParam again. The report methods declare a
     * local cuid that shadows this field and read it only through getCuid.
     */
    public static String cuid = null;

    public static String requestNotice() {
        // Every method opens with this guard: when PatchProxy.isSupport reports a replacement for
        // this method, accessDispatch runs it and its result is returned in place of the body
        // below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6546, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6546, new Class[0], String.class);
        }
        // One clock reading feeds both logid and timestamp, so in this record the two are equal:
        // loctime 42000 gives logid "42000" and timestamp "42000".
        long loctime = System.currentTimeMillis();
        String logid = String.valueOf(loctime);
        try {
            // Lowercasing here means the stored network value is lowercase whatever case
            // NetStatusUtil returns.
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            network = network.toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            // The foreground flag is inverted into a string: "1" when the app runs in the
            // foreground and "0" when it is in the background.
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            String curvolumn = getCurvolumnRate();
            // The confirm type is "1" only when auto-receive is on and the account is not a
            // supplier. With isAuto true and isSupplier false the result is "1"; with isSupplier
            // true it is "0" whatever isAuto says.
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";
            // Type "1" marks the notice request. It has no callback data yet, so every callback,
            // ring and order field is filled with an empty string. Null shop id or cuid also
            // become "" so the builder always gets a string.
            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("1")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/order/notice?")
                    .setIp("")
                    .setCallbackcode("")
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder("")
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            // This line is reached only if every lookup and the encoding above finished without an
            // exception. Otherwise the record is skipped and the catch prints the stack trace.
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The logid is returned even when building the record failed. Passing it to noticeCallback
        // makes the request and callback records carry the same logid.
        return logid;
    }

    /**
     * Records the outcome of a notice request as type "2" and reuses the notice URL. Null optional
     * arguments are stored as "". logid and callbackcode are passed to the builder as given, so
     * they must be non-null for the record to be built.
     */
    public static void noticeCallback(String logid, String callbackcode, String callbacktime, String callbackordernum, String callbackring, String lastordernum, String lastring, String excring) {
        if (PatchProxy.isSupport(new Object[]{logid, callbackcode, callbacktime, callbackordernum, callbackring, lastordernum, lastring, excring}, null, changeQuickRedirect, true, 6547, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid, callbackcode, callbacktime, callbackordernum, callbackring, lastordernum, lastring, excring}, null, changeQuickRedirect, true, 6547, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            // The callback gets its own clock reading, so its timestamp differs from the logid it
            // shares with the notice request.
            long loctime = System.currentTimeMillis();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";
            String curvolumn = getCurvolumnRate();

            // Unlike requestNotice, this record fills callback time, order numbers, ring values
            // and excring from the arguments. Only neworder and ip stay empty.
            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("2")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/order/notice?")
                    .setIp("")
                    .setCallbackcode(callbackcode)
                    .setCallbacktime(null == callbacktime ? "" : callbacktime)
                    .setCallbackordernum(null == callbackordernum ? "" : callbackordernum)
                    .setCallbackring(null == callbackring ? "" : callbackring)
                    .setLastordernum(null == lastordernum ? "" : lastordernum)
                    .setLastring(null == lastring ? "" : lastring)
                    .setCurvolumn(curvolumn)
                    .setExcring(null == excring ? "" : excring)
                    .setConfirmtype(autoConfirm)
                    .setNeworder("")
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the reply to a new-order-list request as type "4" under the neworderlistv1 URL. The
     * received order ids go into the repeated neworderlist field, not the single neworder field.
     */
    public static void newOrderlistCallback(String logid, List<String> neworderlist, String callbackcode) {
        if (PatchProxy.isSupport(new Object[]{logid, neworderlist, callbackcode}, null, changeQuickRedirect, true, 6549, new Class[]{String.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid, neworderlist, callbackcode}, null, changeQuickRedirect, true, 6549, new Class[]{String.class, List.class, String.class}, Void.TYPE);
            return;
        }
        try {
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();

            long loctime = System.currentTimeMillis();
            String curvolumn = getCurvolumnRate();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";
            // The builder is kept in a variable rather than built inline because list entries must
            // be added after the scalar fields and before build().
            ConfirmOrderProto.ConfirmOrder.Builder builder = ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("4")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?")
                    .setIp("")
                    .setCallbackcode(callbackcode)
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder("")
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0");

            // A null list adds no entries. Otherwise each string is appended in list order and
            // duplicates are kept, so ["a","b","a"] yields three entries.
            if (null != neworderlist) {
                for (String str : neworderlist) {
                    builder.addNeworderlist(str);
                }
            }
            byte[] bytes = encode(builder.build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records a new-order-list request as type "3" under the same neworderlistv1 URL as its
     * callback. The caller supplies the logid, and it must be non-null because it is not replaced
     * with "".
     */
    public static void requestNewOrderlist(String logid) {
        if (PatchProxy.isSupport(new Object[]{logid}, null, changeQuickRedirect, true, 6548, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid}, null, changeQuickRedirect, true, 6548, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            long loctime = System.currentTimeMillis();
            String curvolumn = getCurvolumnRate();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";
            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("3")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?")
                    .setIp("")
                    .setCallbackcode("")
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder("")
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records an automatic confirm request as type "7". This and the other confirm records (types
     * 5 to 8) build the URL from getCOMMITEnv instead of getCRMEnv. A null logid or order is
     * stored as "".
     */
    public static void requestAutoConfirmOrder(String logid, String order) {
        if (PatchProxy.isSupport(new Object[]{logid, order}, null, changeQuickRedirect, true, 6552, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid, order}, null, changeQuickRedirect, true, 6552, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";
            String curvolumn = getCurvolumnRate();

            long loctime = System.currentTimeMillis();
            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(null == logid ? "" : logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("7")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/order/confirmorderv1?")
                    .setIp("")
                    .setCallbackcode("")
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder(null == order ? "" : order)
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a manual confirm request as type "5". There is no incoming logid, so the record uses
     * its own timestamp as logid, the same way requestNotice does.
     */
    public static void requestManualConfirmOrder(String order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, 6550, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, 6550, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            long loctime = System.currentTimeMillis();
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            String curvolumn = getCurvolumnRate();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";

            // The order argument goes into the single neworder field. A null order becomes "".
            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(String.valueOf(loctime))
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("5")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/order/confirmorderv1?")
                    .setIp("")
                    .setCallbackcode("")
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder(null == order ? "" : order)
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the result of an automatic confirm as type "8" and links it to the type "7" request
     * through logid. excring and callbackcode are passed through without a null check, so both
     * must be non-null.
     */
    public static void autoConfirmOrderCallback(String logid, String order, String excring, String callbackcode) {
        if (PatchProxy.isSupport(new Object[]{logid, order, excring, callbackcode}, null, changeQuickRedirect, true, 6553, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid, order, excring, callbackcode}, null, changeQuickRedirect, true, 6553, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {

            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();
            String curvolumn = getCurvolumnRate();

            long loctime = System.currentTimeMillis();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";

            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(null == logid ? "" : logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("8")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/order/confirmorderv1?")
                    .setIp("")
                    .setCallbackcode(callbackcode)
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring(excring)
                    .setConfirmtype(autoConfirm)
                    .setNeworder(null == order ? "" : order)
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the result of a manual confirm as type "6". Every argument is null-guarded here, so
     * a call with all nulls still yields a record with empty logid, callback code and order.
     */
    public static void manulaConfirmOrderCallback(String logid, String callbackcode, String order) {
        if (PatchProxy.isSupport(new Object[]{logid, callbackcode, order}, null, changeQuickRedirect, true, 6551, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logid, callbackcode, order}, null, changeQuickRedirect, true, 6551, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {

            String network = NetStatusUtil.getNetWorkType(DuApp.getAppContext()).toLowerCase();
            boolean isBackground = !DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground();
            String frontback = isBackground ? "0" : "1";
            String shopid = LoginManager.getInstance().getShopId();
            String cuid = getCuid();


            long loctime = System.currentTimeMillis();
            String curvolumn = getCurvolumnRate();
            String autoConfirm = (AutoReceiveStatusManager.getInstance().isAuto() && !LoginManager.getInstance().isSupplier()) ? "1" : "0";

            byte[] bytes = encode(ConfirmOrderProto.ConfirmOrder.newBuilder()
                    .setLogid(null == logid ? "" : logid)
                    .setShopid(null == shopid ? "" : shopid)
                    .setCuid(null == cuid ? "" : cuid)
                    .setType("6")
                    .setTimestamp(String.valueOf(loctime))
                    .setFrontback(frontback)
                    .setNetwork(network)
                    .setUrl(PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/order/confirmorderv1?")
                    .setIp("")
                    .setCallbackcode(null == callbackcode ? "" : callbackcode)
                    .setCallbacktime("")
                    .setCallbackordernum("")
                    .setCallbackring("")
                    .setLastordernum("")
                    .setLastring("")
                    .setCurvolumn(curvolumn)
                    .setExcring("")
                    .setConfirmtype(autoConfirm)
                    .setNeworder(null == order ? "" : order)
                    .setBluetooth(PrinterUtils.isBlueToothConnected() ? "1" : "0")
                    .build());
            ProtoCacheManager.getInstance().putStat(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取cuid
     */
    public static String getCuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6544, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6544, new Class[0], String.class);
        }
        // CommonParam is queried only while the cache is empty. Once it returns a non-null value,
        // that string is reused for the rest of the process by every report method.
        if (cuid == null) {
            cuid = CommonParam.getCUID(DuApp.getAppContext());
        }
        return cuid;
    }

    /**
     * 获取当前音量
     */
    public static String getCurvolumnRate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6545, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6545, new Class[0], String.class);
        }
        // Delegates to VolumeManager and returns its string unchanged. Every record stores this
        // value as curvolumn.
        return VolumeManager.getCurrentRate();
    }


    /**
     * Serialises one record in protobuf's length-delimited form. Records joined end to end this
     * way can be split again by parseDelimitedFrom.
     */
    public static byte[] encode(ConfirmOrderProto.ConfirmOrder confirmOrder) {
        if (PatchProxy.isSupport(new Object[]{confirmOrder}, null, changeQuickRedirect, true, 6554, new Class[]{ConfirmOrderProto.ConfirmOrder.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{confirmOrder}, null, changeQuickRedirect, true, 6554, new Class[]{ConfirmOrderProto.ConfirmOrder.class}, byte[].class);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // ret stays null when writing throws, and that null is what encode returns.
        byte[] ret = null;
        try {
            // writeDelimitedTo writes a varint length prefix before the message bytes. A 30-byte
            // message produces 31 bytes, with the first byte holding the value 30.
            confirmOrder.writeDelimitedTo(stream);
            ret = stream.toByteArray();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so the extra close in finally
                // cannot undo the bytes already copied into ret.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }


    /**
     * Reads the first two length-delimited records from a file, in order, and logs their logids
     * joined by ";;;". The IOException from opening or reading is thrown to the caller rather than
     * caught.
     */
    public static void testDecode(String filePath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, 6555, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, 6555, new Class[]{String.class}, Void.TYPE);
        } else {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);

            ConfirmOrderProto.ConfirmOrder test1;
            ConfirmOrderProto.ConfirmOrder test2;
            try {
                // The second parse starts where the first record's length prefix said it ended.
                // This is why the file must contain delimited records like those encode and
                // testEncode write.
                test1 = ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(fis);
                test2 = ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(fis);
            } finally {
                fis.close();
            }
            Log.e("hahaha", (test1.getLogid() + ";;;" + test2.getLogid()));
        }
    }

    /**
     * Encodes each order separately, then appends all of them to a test file under the device's
     * external file directory. Nothing is returned, and any failure is printed and dropped.
     */
    public static void testEncode(List<ConfirmOrderProto.ConfirmOrder> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, null, changeQuickRedirect, true, 6556, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orders}, null, changeQuickRedirect, true, 6556, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        List<byte[]> result = new ArrayList<>();
        try {
            for (ConfirmOrderProto.ConfirmOrder order : orders) {
                // Each order is written into the same stream. Copying it out and then calling
                // reset leaves each array holding only that one order's delimited bytes, not the
                // running total.
                order.writeDelimitedTo(stream);
                result.add(stream.toByteArray());
                stream.reset();
                // close has no effect on a ByteArrayOutputStream, so the stream stays usable for
                // the next order in the loop.
                stream.close();
            }
            // The file path is built on DeviceInfo's external file directory, plus a fixed
            // relative path.
            String file_url = DeviceInfo.getInstance(DuApp.getAppContext()).getExternalFileDir() + "/Baidu/waimai/test/testFile.dat";
            File file = new File(file_url);
            // createNewFile only creates the file if it is missing and leaves an existing one
            // untouched.
            file.createNewFile();
            // The true flag opens the file in append mode. Each call therefore adds its records
            // after any written by earlier calls, producing the concatenated delimited format that
            // testDecode reads.
            FileOutputStream out = new FileOutputStream(file, true);

            for (byte[] str : result) {
                out.write(str);
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
