/*
 * Static logging entry points with no subsystem. Each level method writes through a Logger of this
 * class's own, separate from LogUtil's, and puts the CONSOLE code "999" in every record. A
 * one-argument call takes the caller's position from SystemUtil.getStackTrace() and leaves the
 * subsystem slot empty. A two-argument call puts the tag in the first slot, followed by two empty
 * strings. Any Exception from the logger is printed and not rethrown, and each method first hands
 * over to a Robust hot patch when one is present.
 */
package com.baidu.lbs.waimai.woodylibrary;

import com.baidu.lbs.waimai.woodylibrary.utils.SystemUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志工具类
 */
public final class WMLog {
    /**
     * Robust hot-patch hook checked at the start of every method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A different instance from LogUtil.logger, so records from the two classes go through
     * separate Logger objects.
     */
    public static Logger logger = new Logger();

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public WMLog() {
        throw new AssertionError("can not instantiate WMLog");
    }

    /**
     * Info record: logger.i receives (stack, "", "999", message, "", "").
     */
    public static void i(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 103, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 103, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(SystemUtil.getStackTrace(), "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag replaces the stack lookup: logger.i receives (tag, "", "", "999", message, "", "").
     */
    public static void i(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 104, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, 104, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.i(tag, "", "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Debug counterpart of i(Object), through logger.d with the same slots.
     */
    public static void d(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 105, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 105, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.d(SystemUtil.getStackTrace(), "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Debug counterpart of i(tag, message): (tag, "", "", "999", message, "", "") through
     * logger.d.
     */
    public static void d(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 106, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, 106, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.d(tag, "", "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Error counterpart of i(Object), through logger.e; the catch variable e here is unrelated to
     * this method's name.
     */
    public static void e(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 107, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 107, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.e(SystemUtil.getStackTrace(), "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Error counterpart of i(tag, message), through logger.e with the same seven slots.
     */
    public static void e(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 108, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, 108, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.e(tag, "", "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Warn counterpart of i(Object), through logger.w.
     */
    public static void w(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 109, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 109, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.w(SystemUtil.getStackTrace(), "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Warn counterpart of i(tag, message), through logger.w.
     */
    public static void w(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 110, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, 110, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.w(tag, "", "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Verbose counterpart of i(Object), through logger.v.
     */
    public static void v(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 111, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 111, new Class[]{Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(SystemUtil.getStackTrace(), "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Verbose counterpart of i(tag, message), through logger.v.
     */
    public static void v(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 112, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, 112, new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            try {
                logger.v(tag, "", "", LogErrorNo.CONSOLE.value, message, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
