/*
 * Buffers network-traffic stat records as byte arrays in memory, writes them to files in the
 * net-traffic stat directory, and later uploads or deletes those files. putStat queues a record
 * and, once maxLine records are held, calls flushToFile, which passes the whole queue to a
 * FileManager as CacheBytes data; forceUpload does the same with the force flag set. onFileSaved
 * takes a saved size and a force flag, and either starts an upload through UploadManager and
 * NetInterface, deletes the files when the stored switch forbids upload, or does nothing. The
 * single shared instance owns the queue that all these calls use.
 */
package com.baidu.lbs.services.offstat.networktrafficproto;

import android.util.Log;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.SwitchFromCloud;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.lbs.services.offstat.CacheManageType;
import com.baidu.lbs.services.offstat.FileManager;
import com.baidu.lbs.services.offstat.FileManager.FileSavedListener;
import com.baidu.lbs.services.offstat.LogSwitchControl;
import com.baidu.lbs.services.offstat.LogSwitchControl.LocalSwitch;
import com.baidu.lbs.services.offstat.UploadManager;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Call;

/**
 * Single instance that holds the record queue and is passed as the FileSavedListener to every
 * FileManager it creates.
 */
public class NetworkTrafficCacheManager implements FileSavedListener {
    /**
     * Every method checks this through PatchProxy.isSupport first; when that check succeeds, the
     * method returns what PatchProxy.accessDispatch yields and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds records from putStat until flushToFile hands them to a FileManager; it is bounded to
     * maxLine entries when created.
     */
    private LinkedBlockingQueue<byte[]> mCacheDatas;
    /**
     * Serves both as the queue capacity and as the flush threshold; the constructor reads it once,
     * so changing it later would not resize the queue.
     */
    private int maxLine = 40;
    private static NetworkTrafficCacheManager mInstance;

    private boolean cacheIsFull() {
        if (PatchProxy.isSupport(new Object[0], this, NetworkTrafficCacheManager.changeQuickRedirect, false, 6261, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, NetworkTrafficCacheManager.changeQuickRedirect, false, 6261, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // With maxLine 40, the queue counts as full at 40 entries, which is also its hard
        // capacity.
        if (this.mCacheDatas.size() >= this.maxLine) {
            return true;
        }
        return false;
    }

    private NetworkTrafficCacheManager() {
        // With capacity 40, offer stops accepting records once 40 are queued.
        this.mCacheDatas = new LinkedBlockingQueue<>(this.maxLine);
    }

    public static NetworkTrafficCacheManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, NetworkTrafficCacheManager.changeQuickRedirect, true, 6256, new Class[0], NetworkTrafficCacheManager.class)) {
            return (NetworkTrafficCacheManager) PatchProxy.accessDispatch(new Object[0], null, NetworkTrafficCacheManager.changeQuickRedirect, true, 6256, new Class[0], NetworkTrafficCacheManager.class);
        }
        // Created on the first call and returned unchanged on every later call.
        if (mInstance == null) {
            mInstance = new NetworkTrafficCacheManager();
        }
        return mInstance;
    }

    @Override
    public void onFileSaved(long fileSize, boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Long(fileSize), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6257, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fileSize), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6257, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Log.e("NetworkTraffic", "onFileSaved:" + fileSize);
        // The switch is read here for the threshold branch; the force branch below never consults
        // it.
        final LocalSwitch localSwitch = LogSwitchControl.getSwitch("net_traffic");
        // A forced save uploads without checking size, period, the open flag or the network type.
        if (force) {
            // The strategy sends each file through NetInterface.uploadNetTraficProtoLog and
            // reports the outcome to the UploadFileCallback it was given.
            FileManager mgr = new FileManager(new UploadManager(new UploadStrategy() {
                public void onSendRequest(final File file, final UploadFileCallback callback) {
                    if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6251, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6251, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE);
                        return;
                    }
                    // Each request must end in exactly one of callback.onSuccess() or callback.onFail().
                    NetInterface.uploadNetTraficProtoLog(file, new NetCallback<SwitchFromCloud>() {
                        public void onRequestSuccess(int status, String msg, SwitchFromCloud data) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, data}, this, changeQuickRedirect, false, 6248, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, data}, this, changeQuickRedirect, false, 6248, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE);
                                return;
                            }
                            Log.e("NetworkTraffic", "onRequestSuccess");
                            // The upload is reported as a success before the reply is parsed, so a
                            // malformed switch payload cannot turn a delivered file into a
                            // failure.
                            callback.onSuccess();
                            long currentTime = System.currentTimeMillis();
                            try {
                                // Stores the switch sent back by the server: open equal to "1"
                                // becomes true, size and period are parsed as numbers, network
                                // equal to 1 becomes a boolean, and the server timestamp is saved
                                // next to the local time. A null field or a non-numeric string
                                // throws before saveToSp runs, so the stored switch stays as it
                                // was.
                                LogSwitchControl.saveToSp("net_traffic", "1".equals(data.switches.upload_nettraffic_switch.open), Integer.parseInt(data.switches.upload_nettraffic_switch.size), Long.parseLong(data.switches.upload_nettraffic_switch.period), 1 == Long.parseLong(data.switches.upload_nettraffic_switch.network), Long.parseLong(data.timestamp), currentTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        public void onRequestFailure(int statusCode, String msg, SwitchFromCloud data) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 6249, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 6249, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE);
                                return;
                            }
                            // Base handling runs first, then the file is reported as failed.
                            super.onRequestFailure(statusCode, msg, data);
                            callback.onFail();
                            Log.e("NetworkTraffic", "onRequestFailure");
                        }

                        public void onCallFailure(Call call, IOException ex) {
                            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 6250, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 6250, new Class[]{Call.class, IOException.class}, Void.TYPE);
                                return;
                            }
                            // A transport-level IOException is reported as a failure in the same
                            // way as a rejected request.
                            super.onCallFailure(call, ex);
                            callback.onFail();
                            Log.e("NetworkTraffic", "onRequestFailure");
                        }
                    });
                }
            }), AppEnv.getNetTrafficStatFileDir(), (FileSavedListener) this);
            // Hands control to the FileManager, which drives the strategy above.
            mgr.startUpload();
        } else if (fileSize >= ((long) (localSwitch.size * 1024)) || System.currentTimeMillis() - localSwitch.lastUploadTime >= localSwitch.period * 1000L) {
            // uploading disabled or not on the allowed network: drop the cached files
            if (!localSwitch.open || (localSwitch.iswifionly && !"WIFI".equalsIgnoreCase(NetStatusUtil.getNetWorkType(DuApp.getAppContext())))) {
                // This FileManager has no UploadManager, because it only deletes files; the return
                // keeps the upload below from starting.
                FileManager mgr2 = new FileManager(null, AppEnv.getNetTrafficStatFileDir(), (FileSavedListener) this);
                mgr2.deleteAll();
                return;
            }
            // Uses the same strategy as the forced branch; only the logging order in the failure
            // handlers differs.
            FileManager mgr3 = new FileManager(new UploadManager(new UploadStrategy() {
                public void onSendRequest(final File file, final UploadFileCallback callback) {
                    if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6255, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6255, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE);
                        return;
                    }
                    NetInterface.uploadNetTraficProtoLog(file, new NetCallback<SwitchFromCloud>() {
                        public void onRequestSuccess(int status, String msg, SwitchFromCloud data) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, data}, this, changeQuickRedirect, false, 6252, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, data}, this, changeQuickRedirect, false, 6252, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE);
                                return;
                            }
                            Log.e("NetworkTraffic", "onRequestSuccess");
                            callback.onSuccess();
                            long currentTime = System.currentTimeMillis();
                            try {
                                // Parsed the same way as in the forced branch: any exception
                                // leaves the previously saved switch unchanged.
                                LogSwitchControl.saveToSp("net_traffic", "1".equals(data.switches.upload_nettraffic_switch.open), Integer.parseInt(data.switches.upload_nettraffic_switch.size), Long.parseLong(data.switches.upload_nettraffic_switch.period), 1 == Long.parseLong(data.switches.upload_nettraffic_switch.network), Long.parseLong(data.timestamp), currentTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        public void onRequestFailure(int statusCode, String msg, SwitchFromCloud data) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 6253, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 6253, new Class[]{Integer.TYPE, String.class, SwitchFromCloud.class}, Void.TYPE);
                                return;
                            }
                            Log.e("NetworkTraffic", "onRequestFailure");
                            super.onRequestFailure(statusCode, msg, data);
                            // Reporting the failure only after the base handling keeps the order
                            // the same as in the forced branch.
                            callback.onFail();
                        }

                        public void onCallFailure(Call call, IOException ex) {
                            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 6254, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 6254, new Class[]{Call.class, IOException.class}, Void.TYPE);
                                return;
                            }
                            Log.e("NetworkTraffic", "onCallFailure");
                            super.onCallFailure(call, ex);
                            // Ends the request with a failure after the base call has handled the
                            // IOException.
                            callback.onFail();
                        }
                    });
                }
            }), AppEnv.getNetTrafficStatFileDir(), (FileSavedListener) this);
            // Starts the threshold-triggered upload of the directory contents.
            mgr3.startUpload();
        }
    }

    public void forceUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6259, new Class[0], Void.TYPE);
        } else {
            // Passing true makes flushToFile call writeData even when the queue is empty.
            flushToFile(true);
        }
    }

    public void flushToFile(boolean forceUpLoad) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceUpLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6260, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceUpLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6260, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (forceUpLoad || !(this.mCacheDatas == null || this.mCacheDatas.size() == 0)) {
            // The whole queue is handed over with a null UploadManager, so this FileManager only
            // writes; the force flag is passed through, and this instance is registered as the
            // listener.
            new FileManager(null, AppEnv.getNetTrafficStatFileDir(), (FileSavedListener) this).writeData(forceUpLoad, this.mCacheDatas, CacheManageType.CacheBytes);
        }
    }

    public void putStat(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, 6258, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, 6258, new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // offer does not block: if 40 records are already queued, it returns false and this record
        // is not added.
        this.mCacheDatas.offer(bytes);
        Log.e("NetworkTraffic", "putStat:" + this.mCacheDatas.size());
        // For example, with 39 records queued, this call makes 40 and triggers an unforced flush.
        if (cacheIsFull()) {
            flushToFile(false);
        }
    }
}
