/*
 * Gives each subsystem a LogUtil whose instance methods pass records to one static Logger shared
 * by all instances, adding the subsystem name given at creation. The n methods go through logger.v
 * and the t methods through logger.i. The overloads differ in two ways: the caller's position
 * comes either from SystemUtil.getStackTrace() or from a passed name, and different slots get the
 * DEFAULT code or empty strings. Static members write crash records and hand log-file upload to a
 * background thread that runs UploadLogRunner. Every method first asks the Robust PatchProxy
 * whether a hot patch replaces it, and if so runs only the patch.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Toast;

import com.baidu.lbs.waimai.woodylibrary.net.NetworkUtil;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;
import com.baidu.lbs.waimai.woodylibrary.utils.SystemUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 线上日志系统
 */
public final class LogUtil {
    /**
     * Robust hot-patch hook: when PatchProxy.isSupport reports a patch for a method, that method
     * calls accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One Logger used by every LogUtil instance and by the static crash method; it is a different
     * instance from WMLog.logger.
     */
    public static Logger logger = new Logger();

    /**
     * Set once by the constructor and written into every record this instance makes; a null
     * argument is stored as null.
     */
    private String mSubSysModel = "";

    /**
     * Always throws, so an instance can only be built with a subsystem name, through the other
     * constructor or getLogUtil.
     */
    public LogUtil() {
        throw new AssertionError("can not instantiate LogUtil");
    }

    public LogUtil(String subSysModel) {
        mSubSysModel = subSysModel;

    }

    /**
     * Returns a new instance on every call, with no caching, so two calls with the same name give
     * distinct but equivalent objects.
     */
    public static LogUtil getLogUtil(String subSysModule) {
        if (PatchProxy.isSupport(new Object[]{subSysModule}, null, changeQuickRedirect, true, 86, new Class[]{String.class}, LogUtil.class)) {
            return (LogUtil) PatchProxy.accessDispatch(new Object[]{subSysModule}, null, changeQuickRedirect, true, 86, new Class[]{String.class}, LogUtil.class);
        } else {
            return new LogUtil(subSysModule);
        }
    }

    /**
     * Writes a verbose record with the caller's errno and message text after the subsystem name
     * and tag. The position comes from SystemUtil.getStackTrace(). Any Exception thrown while
     * logging is printed and not rethrown, so logging never fails the caller with an Exception.
     */
    public final void n(String tag, Object msg, String errno, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, errno, message}, this, changeQuickRedirect, false, 87, new Class[]{String.class, Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, errno, message}, this, changeQuickRedirect, false, 87, new Class[]{String.class, Object.class, String.class, String.class}, Void.TYPE);
        } else {
            try {
                logger.v(SystemUtil.getStackTrace(), mSubSysModel, tag, msg, errno, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the four-argument n, but the error code and text are empty strings.
     */
    public final void n(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, this, changeQuickRedirect, false, 88, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, this, changeQuickRedirect, false, 88, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(SystemUtil.getStackTrace(), mSubSysModel, tag, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The given method name replaces the stack lookup, and the seven-argument form is used: method
     * name, tag, subsystem name, DEFAULT code "0", message, then two empty strings.
     */
    public final void n(String methodName, String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{methodName, tag, msg}, this, changeQuickRedirect, false, 89, new Class[]{String.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{methodName, tag, msg}, this, changeQuickRedirect, false, 89, new Class[]{String.class, String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(methodName, tag, mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the three-argument n with an empty tag; method fills the first slot instead of a stack
     * position.
     */
    public final void printN(String method, Object msg) {
        if (PatchProxy.isSupport(new Object[]{method, msg}, this, changeQuickRedirect, false, 90, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{method, msg}, this, changeQuickRedirect, false, 90, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(method, "", mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no tag, DEFAULT's "0" takes the slot that holds the tag in n(tag, msg). So n(x) reaches
     * logger.v as (stack, subsystem, "0", x, "", "").
     */
    public final void n(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 91, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 91, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(SystemUtil.getStackTrace(), mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Info-level counterpart of the four-argument n: the same argument order, through logger.i.
     */
    public final void t(String tag, Object msg, String errno, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, errno, message}, this, changeQuickRedirect, false, 92, new Class[]{String.class, Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, errno, message}, this, changeQuickRedirect, false, 92, new Class[]{String.class, Object.class, String.class, String.class}, Void.TYPE);
        } else {
            try {
                logger.i(SystemUtil.getStackTrace(), mSubSysModel, tag, msg, errno, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Info-level counterpart of n(tag, msg), with an empty error code and text.
     */
    public final void t(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, this, changeQuickRedirect, false, 93, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, this, changeQuickRedirect, false, 93, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(SystemUtil.getStackTrace(), mSubSysModel, tag, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Info-level counterpart of n(methodName, tag, msg), with "0" placed after the subsystem name.
     */
    public final void t(String methodName, String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{methodName, tag, msg}, this, changeQuickRedirect, false, 94, new Class[]{String.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{methodName, tag, msg}, this, changeQuickRedirect, false, 94, new Class[]{String.class, String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(methodName, tag, mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag, not a method name, fills the first slot here, followed by an empty string; the rest
     * of the layout matches printN.
     */
    public final void printT(String tag, Object msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, this, changeQuickRedirect, false, 95, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, this, changeQuickRedirect, false, 95, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(tag, "", mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As in n(Object), DEFAULT's "0" sits where a tag would go: (stack, subsystem, "0", msg, "",
     * "").
     */
    public final void t(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 96, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 96, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(SystemUtil.getStackTrace(), mSubSysModel, LogErrorNo.DEFAULT.value, msg, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so it needs no instance and uses the shared logger. The fixed "Crash" label takes
     * the slot where instance methods put the subsystem name, and errMsg takes the tag's slot. The
     * caller supplies the stack element.
     */
    public static void crash(StackTraceElement stackTraceElement, String errMsg, Object message) {
        if (PatchProxy.isSupport(new Object[]{stackTraceElement, errMsg, message}, null, changeQuickRedirect, true, 97, new Class[]{StackTraceElement.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stackTraceElement, errMsg, message}, null, changeQuickRedirect, true, 97, new Class[]{StackTraceElement.class, String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(stackTraceElement, "Crash", errMsg, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once. The upload runs on a new background thread, and results reach
     * uploadCallback from UploadLogRunner, not from this method.
     */
    public static void upLoadLog(Context context, List<String> fileDates, UploadCallback uploadCallback) {
        if (PatchProxy.isSupport(new Object[]{context, fileDates, uploadCallback}, null, changeQuickRedirect, true, 98, new Class[]{Context.class, List.class, UploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fileDates, uploadCallback}, null, changeQuickRedirect, true, 98, new Class[]{Context.class, List.class, UploadCallback.class}, Void.TYPE);
        } else {
            try {
                // Unless WoodyConfig.isNotAllowWifiUplaod is set, having no Wi-Fi connection stops
                // the upload here. The toast shows only when WoodyConfig.mConfigAllowLog is true,
                // and uploadCallback is not called on this path.
                if (!WoodyConfig.isNotAllowWifiUplaod && !NetworkUtil.isWifiConnected(context)) {
                    if (WoodyConfig.mConfigAllowLog) {
                        Toast.makeText(context, "非wifi环境下不可上传", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A null or empty list does nothing, and uploadCallback is not called, so the
                // caller gets neither start nor a result.
                if (fileDates != null && fileDates.size() > 0) {
                    // Each call creates and starts its own HandlerThread named woody_upload. The
                    // Handler built on that thread's Looper runs the runner there, which keeps
                    // file and network work off the caller's thread.
                    HandlerThread thread = new HandlerThread("woody_upload");
                    thread.start();
                    Handler handler = new Handler(thread.getLooper());
                    handler.post(new UploadLogRunner(context, fileDates, uploadCallback));
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Wraps today's date in a one-item list and passes it to upLoadLog, so the same Wi-Fi check
     * and background thread apply.
     */
    public static void upLoadTodayLog(Context context, UploadCallback uploadCallback) {
        if (PatchProxy.isSupport(new Object[]{context, uploadCallback}, null, changeQuickRedirect, true, 99, new Class[]{Context.class, UploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uploadCallback}, null, changeQuickRedirect, true, 99, new Class[]{Context.class, UploadCallback.class}, Void.TYPE);
        } else {
            try {
                // Today's date is formatted with WoodyLogFileHelper's own formatter, so the string
                // given to getProcessLogFile has that formatter's pattern. The formatter is shared
                // with the logger thread, so it is used under the helper's lock.
                String date;
                synchronized (WoodyLogFileHelper.getInstance()) {
                    date = WoodyLogFileHelper.mSimpleDateFormat.format(new Date());
                }
                List<String> fileDates = new ArrayList<>();
                fileDates.add(date);
                upLoadLog(context, fileDates, uploadCallback);
            } catch (Exception e) {
            }

        }
    }
}
