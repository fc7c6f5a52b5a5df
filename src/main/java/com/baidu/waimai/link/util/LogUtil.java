/*
 * Provides debug-only logging for the link package. The public info overloads write to the
 * imported Log class only when Config.DEBUG is true, and the wider overloads reduce their
 * arguments to a short hyphen-joined message. Two private builders format ERROR and TRACE records
 * as bracketed key[value] fields. Each record is stamped with the shared date format, the current
 * epoch milliseconds, and the app id and cuid held in HostService.
 */
package com.baidu.waimai.link.util;

import com.baidu.android.common.logging.Log;
import com.baidu.waimai.link.Config;
import com.baidu.waimai.link.HostService;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil {

    /**
     * The pattern gives a two-digit year and a 24-hour clock; this one instance is shared by both
     * record builders.
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");

    private static String createErrorLog(String uri, String operatorId, String opName, int userId, int errorNo,
                                         String errorMsg, String sourceType, String fas_uid) {
        StringBuffer sb = new StringBuffer();
        // System.currentTimeMillis() is read twice, so the formatted time and the optime[]
        // millisecond value can differ slightly.
        sb.append("ERROR: ").append(simpleDateFormat.format(new Date(System.currentTimeMillis()))).append(" optime[")
                .append(System.currentTimeMillis()).append("] ");
        sb.append("uri[").append(uri).append("] ");
        sb.append("product[blcs] subsys[blcs] module[" + sourceType + "] ").append("appid[").append(HostService.mAppId).append("] cuid[")
                .append(HostService.mCuid).append("] ");
        // The userId argument is written into the cost[] field and fas_uid into request[]; opName
        // is joined to operatorId with a hyphen.
        sb.append("operator[").append(operatorId).append("-").append(opName).append("] cost[").append(userId)
                .append("] errno[").append(errorNo).append("] errmsg[").append(errorMsg).append("] request[")
                .append(fas_uid).append("] ");
        return sb.toString();
    }

    private static String createTraceLog(String uri, String operatorId, String method, int userId, int errorNo,
                                         String errorMsg, String sourceType, String fas_uid) {
        StringBuffer sb = new StringBuffer();
        sb.append("TRACE: ").append(simpleDateFormat.format(new Date(System.currentTimeMillis()))).append(" optime[")
                .append(System.currentTimeMillis()).append("] ");
        sb.append("uri[").append(uri).append("] ");
        sb.append("product[blcs] subsys[blcs] module[" + sourceType + "] ").append("appid[").append(HostService.mAppId).append("] cuid[")
                .append(HostService.mCuid).append("] ");
        sb.append("operator[").append(operatorId).append("-").append(method).append("] cost[").append(userId)
                .append("] errno[").append(errorNo).append("] errmsg[").append(errorMsg).append("] request[")
                .append(fas_uid).append("] ");
        return sb.toString();
    }

    public static void info(String tag, String msg) {
        if (Config.DEBUG) {
            Log.v(tag, msg);
        }
    }

    /**
     * status and theme are accepted but not used; only method and msg reach the log, joined by a
     * hyphen.
     */
    public static void info(String tag, String method, int status, String msg, String theme) {
        if (Config.DEBUG) {
            Log.v(tag, method + "-" + msg);
        }
    }

    public static void info(String tag, String operatorId, String opName, int userId, int errorNo, String errorMsg,
                            String sourceType, String fas_uid) {
        if (Config.DEBUG) {
            // Delegates to the two-argument overload, which repeats the DEBUG check; userId,
            // errorNo, sourceType and fas_uid are dropped.
            LogUtil.info(tag, operatorId + "-" + opName + "-" + errorMsg);
        }
    }
}
