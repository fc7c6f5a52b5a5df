/*
 * Buffers protobuf stat records in memory, writes them to files in the protobuf stat directory,
 * and decides after each save whether those files are uploaded or deleted. Records arrive through
 * putStat. Once 40 are queued, or when forceUpload is called, flushToFile hands the queue to
 * FileManager, which calls back onFileSaved. A forced save uploads through LoggingUploadStrategy.
 * An ordinary save checks the "order" switch that the upload callbacks store.
 */
package com.baidu.lbs.services.offstat.protobuf;

import android.util.Log;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.lbs.services.offstat.CacheManageType;
import com.baidu.lbs.services.offstat.FileManager;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.services.offstat.UploadManager;

import java.util.concurrent.LinkedBlockingQueue;

public class ProtoCacheManager implements FileManager.FileSavedListener {
    private static ProtoCacheManager mInstance;
    private LinkedBlockingQueue<byte[]> mCacheDatas; // 因为offer(E e)方法在queue已满时返回false，因此保证队列长度永远不会超过maxLine
    /**
     * Serves both as the queue capacity and as the flush threshold in cacheIsFull.
     */
    private int maxLine = 40; //切成文件的行数

    private ProtoCacheManager() {
        mCacheDatas = new LinkedBlockingQueue<>(maxLine);
    }

    /**
     * The single instance is created on the first call.
     */
    public static ProtoCacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProtoCacheManager();
        }
        return mInstance;
    }

    /**
     * 文件保存回调
     *
     * @param writeStat true时立即上传
     **/
    @Override
    public void onFileSaved(long fileSize, boolean writeStat) {
        Log.e("protoOrder", "onFileSaved:" + fileSize);
        LogSwitchControl.LocalSwitch ls = LogSwitchControl.getSwitch("order");
        // A forced save uploads at once, whatever the stored switch says.
        if (writeStat) {
            FileManager fileManager = new FileManager(
                    new UploadManager(new LoggingUploadStrategy(this)), AppEnv.getProtobufStatFileDir(), this);
            fileManager.startUpload();
        } else { // 文件达到大小上限或距上次开关更新超过周期时才处理
            // Size is in KB and period in seconds. With size 50, a file of 51200 bytes or more
            // qualifies; with period 3600, so does any save made 3,600,000 ms after the last
            // switch update.
            if (fileSize >= ls.size * 1024 || (System.currentTimeMillis() - ls.lastUpdateSwitchTime >= ls.period * 1000L)) {
                // Uploading also needs the switch open and, when wifi-only is set, a network type
                // of WIFI in any letter case.
                boolean canUpload = ls.open && (!ls.iswifionly || "WIFI".equalsIgnoreCase(NetStatusUtil.getNetWorkType(DuApp.getAppContext())));
                if (canUpload) {
                    new FileManager(
                            new UploadManager(new ProtoUploadStrategy(this)), AppEnv.getProtobufStatFileDir(), this)
                            .startUpload();
                } else {
                    // When uploading is not allowed, the stored files are deleted instead, so no
                    // upload manager is passed.
                    FileManager fileManager = new FileManager(null, AppEnv.getProtobufStatFileDir(), this);
                    fileManager.deleteAll();
                }
            }
        }
    }

    public void putStat(byte[] stat) {
        mCacheDatas.offer(stat);
        Log.e("protoOrder", "putStat:" + mCacheDatas.size());
        // Because the check follows offer, the 40th queued record triggers a non-forced flush.
        if (cacheIsFull()) {
            flushToFile(false);
        }
    }

    public void flushToFile(boolean isDemalid) {
        // Only a non-forced call on a null or empty queue is skipped; a forced call writes even
        // when nothing is queued.
        if (!(!isDemalid && (mCacheDatas == null || mCacheDatas.size() == 0))) {//强制刷入或缓存非空时写入文件
            FileManager instance = new FileManager(null, AppEnv.getProtobufStatFileDir(), this);
            instance.writeData(isDemalid, mCacheDatas, CacheManageType.CacheBytes);
        }
    }

    private boolean cacheIsFull() {
        return mCacheDatas.size() >= maxLine;
    }

    public void forceUpload() {
        flushToFile(true);
    }
}
