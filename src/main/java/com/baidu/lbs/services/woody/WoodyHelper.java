/*
 * Wraps the Woody logging library for the app. Three module loggers (notice, net, auto-confirm)
 * are created once, when the class loads, and handed out through getters. The remaining methods
 * forward setup, a custom value, the listing of local log dates, a size query and uploads to
 * WoodyConfig and LogUtil. initWoody, setCustomValue and uploadLog catch and print any exception,
 * while the getters, getFileSize and getLocalLogDate let exceptions pass to the caller.
 */
package com.baidu.lbs.services.woody;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.waimai.woodylibrary.LogUtil;
import com.baidu.lbs.waimai.woodylibrary.WoodyConfig;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;

import java.util.List;

public class WoodyHelper {
    private static String MODULE_NOTICE = "module_notice";
    /**
     * Made during static initialization, so it exists before initWoody has run.
     */
    private static LogUtil mNoticeLog = LogUtil.getLogUtil(MODULE_NOTICE);

    private static String MODULE_NET = "module_net";
    private static LogUtil mNetLog = LogUtil.getLogUtil(MODULE_NET);

    private static String MODULE_AUTO_CONFIRM = "module_auto_confirm";
    private static LogUtil mAutoConfirmLog = LogUtil.getLogUtil(MODULE_AUTO_CONFIRM);

    public static LogUtil getAutoConfirmLog() {
        return mAutoConfirmLog;
    }

    public static long getFileSize(List<String> fileDateList) {
        return WoodyConfig.getLogFileSize(fileDateList);
    }

    public static List<String> getLocalLogDate() {
        return WoodyConfig.getLocalLogDate();
    }

    public static LogUtil getNetLog() {
        return mNetLog;
    }

    public static LogUtil getNoticeLog() {
        return mNoticeLog;
    }

    /**
     * 初始化Woody并开启写日志
     */
    public static void initWoody() {
        try {
            WoodyConfig.init(DuApp.getAppContext(), false, true);
            WoodyConfig.setAllowWriteLog(true);
            // The size limit is 7 * 1024 * 1024 = 7,340,032 bytes, and the file count limit is 5.
            WoodyConfig.setLogFileMaxSize(7 * 1024 * 1024);
            WoodyConfig.setLogMaxnums(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCustomValue(String custom_for) {
        try {
            WoodyConfig.setCustomValue(custom_for);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void uploadLog(List<String> fileDateList, UploadCallback callback) {
        try {
            // If upLoadLog throws, the exception is printed and this method does not call the
            // callback itself.
            LogUtil.upLoadLog(DuApp.getAppContext(), fileDateList, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
