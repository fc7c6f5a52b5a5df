/*
 * Buffers stat strings in a list and passes them to a FileManager in batches. putStat appends a
 * string and, once the list reaches mMaxCacheCount entries, writes asynchronously, while
 * forceFlushToFile writes synchronously. An empty buffer or a missing FileManager skips the write.
 */
package com.baidu.lbs.services.offstat;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    private FileManager mFileManager;
    private List<String> mStatsList;
    private int mMaxCacheCount = 20;

    public CacheManager(FileManager fileManager) {
        mFileManager = fileManager;
        resetCache();
    }

    private void flushToFile(boolean isAsync) {
        if (null == mFileManager || null == mStatsList || 0 == mStatsList.size()) {
            return;
        }

        List<String> statsList = mStatsList;
        mFileManager.writeStatList(statsList, isAsync);
        // The fresh list keeps later putStat calls from appending to the list just handed to
        // writeStatList.
        resetCache();
    }

    private boolean isFull() {
        int currentCount = (null == mStatsList) ? 0 : mStatsList.size();
        return (currentCount >= mMaxCacheCount);
    }

    private void resetCache() {
        mStatsList = new ArrayList<String>();
    }

    public void config(int maxCount) {
        mMaxCacheCount = maxCount;
    }

    // 将Cache中的数据刷入FileManager
    protected void forceFlushToFile() {
        flushToFile(false);
    }

    protected void putStat(String stat) {
        mStatsList.add(stat);

        if (isFull()) {
            flushToFile(true);
        }
    }
}
