/*
 * Buffers stat strings in a singleton and hands them to StatFileManager in batches. putStat
 * flushes with the size check once 20 are held, while forceFlushToFile flushes regardless. Both
 * lock the singleton. A flush gives the writer thread the old list and starts a new one, so later
 * adds never touch the list being written.
 */
package com.baidu.lbs.stat;

import java.util.ArrayList;
import java.util.List;

public class StatCacheManager {

    private static StatCacheManager cacheManager = new StatCacheManager();

    private static final int STATS_MAX_NUM = 20;

    private List<String> mStatsList;

    private StatCacheManager() {
        resetCache();
    }

    private void flushToFile(boolean isCheckSize) {
        if ((mStatsList == null) || (mStatsList.size() == 0)) {
            return;
        }
        List<String> statsList = mStatsList;
        StatFileManager.getInstance().writeStatListInThread(statsList,
                isCheckSize);

        resetCache();
    }

    public static StatCacheManager getInstance() {
        return cacheManager;
    }

    private boolean isFull() {
        int count = 0;
        if (mStatsList != null) {
            count = mStatsList.size();
        }
        return count >= STATS_MAX_NUM;
    }

    private void resetCache() {
        mStatsList = new ArrayList<String>();
    }

    public void forceFlushToFile() {
        synchronized (cacheManager) {
            flushToFile(false);
        }
    }

    public void putStat(String stat) {
        synchronized (cacheManager) {
            mStatsList.add(stat);
            if (isFull()) {
                flushToFile(true);
            }
        }
    }
}
