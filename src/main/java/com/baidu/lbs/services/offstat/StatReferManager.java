/*
 * Keeps a process-wide pair of page references, the current one and the one before it, plus a map
 * from class names to statistics names. The single instance is created eagerly when the class
 * loads and is reached through getInstance. setNestedRefer shifts the current reference into the
 * last slot before replacing it, so repeated calls with new values walk the pair forward, while
 * cleanParameter resets both to empty strings.
 */
package com.baidu.lbs.services.offstat;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 用于存放页面跳转信息
 *
 */
public class StatReferManager {

    /**
     * When the Robust library installs a patch, PatchProxy.isSupport returns true and each guarded
     * method hands its arguments to the patch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static StatReferManager ourInstance = new StatReferManager();

    public static StatReferManager getInstance() {
        return ourInstance;
    }

    private StatReferManager() {
    }

    /**
     * Both fields start as empty strings and are only ever assigned non-empty strings or each
     * other, so getLastReference never returns null.
     */
    private String mReference = "";
    private String mLastReference = "";

    public void cleanParameter() {
        mReference = "";
        mLastReference = "";
    }

    public String getLastReference() {
        return mLastReference;
    }

    public void setCurrentReference(String currentReference) {
        if (PatchProxy.isSupport(new Object[]{currentReference}, this, changeQuickRedirect, false, 6599, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentReference}, this, changeQuickRedirect, false, 6599, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty input is ignored, so this method never clears the current reference; only
        // cleanParameter does.
        if (!TextUtils.isEmpty(currentReference)) {
            mReference = currentReference;
        }
    }

    public void setLastReference(String reference) {
        if (PatchProxy.isSupport(new Object[]{reference}, this, changeQuickRedirect, false, 6600, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reference}, this, changeQuickRedirect, false, 6600, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // It copies the current value, not the argument: with current "A", passing "B" makes last
        // "A", while passing "A" again changes nothing.
        if (!TextUtils.isEmpty(reference) && !reference.equals(mReference))
            mLastReference = mReference;
    }

    /**
     * The map starts empty, so lookups return null until entries are added; the trailing braces
     * make it an anonymous HashMap subclass.
     */
    public Map<String, String> mStatistics = new HashMap<String, String>() {
    };

    public static String findStatisticsName(Class cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, 6601, new Class[]{Class.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cls}, null, changeQuickRedirect, true, 6601, new Class[]{Class.class}, String.class);
        }
        String name = "";
        try {
            // An unknown class makes get return null rather than the empty default, whereas a null
            // cls throws inside getName, is caught, and yields "".
            name = StatReferManager.getInstance().mStatistics.get(cls.getName());
        } catch (Exception e) {

        }
        return name;
    }

    public void setNestedRefer(String reference) {
        if (PatchProxy.isSupport(new Object[]{reference}, this, changeQuickRedirect, false, 6602, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reference}, this, changeQuickRedirect, false, 6602, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The order matters because last must be taken from the old current value before it is
        // overwritten: with current "home", setNestedRefer("detail") leaves last "home" and
        // current "detail".
        StatReferManager.getInstance().setLastReference(reference);
        StatReferManager.getInstance().setCurrentReference(reference);
    }
}
