/*
 * Static wrapper around WoodyConfig and LogUtil. A static initializer fetches two LogUtil
 * instances by module name when the class loads, and the getters hand out those same instances.
 * initWoody turns on log writing and sets the file size and count limits; the remaining methods
 * forward the size query, the local date query, the custom value and the upload request.
 * initWoody, setCustomValue and uploadLog print any Exception and return normally, so callers get
 * no failure signal from them.
 */
package com.baidu.lbs.woody;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.waimai.woodylibrary.LogUtil;
import com.baidu.lbs.waimai.woodylibrary.WoodyConfig;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;

import java.util.List;

public class WoodyHelper {
    private static String MODULE_NOTICE = "module_notice";
    private static LogUtil mNoticeLog = null;
    private static String MODULE_NET = "module_net";
    private static LogUtil mNetLog = null;

    static {
        // Runs once at class load, so getNoticeLog and getNetLog return the same objects on every
        // call.
        mNoticeLog = LogUtil.getLogUtil(MODULE_NOTICE);
        mNetLog = LogUtil.getLogUtil(MODULE_NET);
    }

    public static long getFileSize(List<String> logDirs) {
        return WoodyConfig.getLogFileSize(logDirs);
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

    public static void initWoody() {
        // The size limit passed is 7 * 1024 * 1024 = 7,340,032, and at most 5 log files are kept;
        // an exception at any step skips the steps after it.
        try {
            // 初始化WoodyConfig
            WoodyConfig.init(DuApp.getAppContext(), false, true);
            // 设置是否允许写log
            WoodyConfig.setAllowWriteLog(true);

            // 设置log文件最大
            WoodyConfig.setLogFileMaxSize(7 * 1024 * 1024);
            // 设置log文件最大保存数量
            WoodyConfig.setLogMaxnums(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception thrown while setting the value is printed and swallowed.
     */
    public static void setCustomValue(String customValue) {
        try {
            // 设置自定义参数
            WoodyConfig.setCustomValue(customValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadLog(List<String> uploadDateList,
                                 UploadCallback uploadCallback) {
        try {
            // Results are expected through uploadCallback; an exception thrown synchronously by
            // this call is only printed.
            LogUtil.upLoadLog(DuApp.getAppContext(), uploadDateList,
                    uploadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
