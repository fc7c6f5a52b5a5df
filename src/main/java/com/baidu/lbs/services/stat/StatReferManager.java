/*
 * Singleton holding a class-name-to-stat-name map and two page references: the current one and the
 * previous one. StatUtils attaches the previous one as da_refer by default.
 */
package com.baidu.lbs.services.stat;

import android.text.TextUtils;

import java.util.Map;
import java.util.HashMap;

public class StatReferManager {

    public Map<String, String> mStatistics = new StatisticsMap(this);

    private String mReference = "";
    private String mLastReference = "";
    private static StatReferManager ourInstance = new StatReferManager();

    private StatReferManager() {
    }

    public static String findStatisticsName(Class cls) {
        String statName = "";
        try {
            // HashMap.get returns null for a class with no entry; only an exception, such as one
            // from a null cls, yields "".
            statName = getInstance().mStatistics.get(cls.getName());
        } catch (Exception e) {
            statName = "";
        }
        return statName;
    }

    public static StatReferManager getInstance() {
        return ourInstance;
    }

    public void cleanParameter() {
        mReference = "";
        mLastReference = "";
    }

    public String getLastReference() {
        return mLastReference;
    }

    public void setCurrentReference(String reference) {
        if (!TextUtils.isEmpty(reference)) {
            mReference = reference;
        }
    }

    public void setLastReference(final String refer) {
        // 避免refer连续相同导致的错误数据
        if (!TextUtils.isEmpty(refer)) {
            if (!refer.equals(mReference)) {
                mLastReference = mReference;
            }
        }
    }

    /**
     * Order matters: setLastReference must read the old current reference before
     * setCurrentReference overwrites it. For example, with current "a", setNestedRefer("b") makes
     * last "a" and current "b"; repeating "b" leaves last at "a".
     */
    public void setNestedRefer(String refer) {
        StatReferManager.getInstance().setLastReference(refer);
        StatReferManager.getInstance().setCurrentReference(refer);
    }

    static class StatisticsMap extends HashMap<String, String> {
        final StatReferManager manager;

        StatisticsMap(StatReferManager manager) {
            this.manager = manager;
        }
    }
}
