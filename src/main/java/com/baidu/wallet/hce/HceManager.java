/*
 * Singleton that gets the payment engine ready and keeps its client going. EngineLoader fetches
 * two native libraries, checks their MD5 digests and calls a LoadCallback once both are in place.
 * The callbacks then set up or initialize the client on background threads. ClientReadyWaiter
 * hands over to RetryPoller, which asks for the token list on the main thread whenever the client
 * reports READY. State changes and card numbers go out through HceCallManager, and the last amount
 * is kept for getAmount.
 */
package com.baidu.wallet.hce;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.apollon.file.FileUtils;
import com.baidu.wallet.core.download.DownloadHelper;
import com.baidu.wallet.core.utils.LogUtil;
import com.gieseckedevrient.android.a;
import com.gieseckedevrient.android.hceclient.CPSClient;
import com.gieseckedevrient.android.hceclient.CPSClient.ClientState;

import java.io.File;
import java.io.IOException;

/**
 * HCE支付的管理类，单例，负责加载引擎so并维护CPS客户端。
 */
public class HceManager {

    /**
     * Sent once the client is ready and each time a new amount is recorded.
     */
    public static final int NOTIFY_STATE_PAY_CHANGED = 2;

    public static final int STATE_EMPTY = -1;

    public static final int STATE_NOT_PREPARED = 0;

    /**
     * Built by the first getInstance call and kept with that call's context. Later contexts are
     * ignored.
     */
    private static HceManager instance;

    // EngineLoader.updateLoadState 使用的阶段码
    static final int LOAD_DONE = 2;
    static final int LOAD_ERROR = 3;
    static final int LOAD_ING = 1;
    static final int LOAD_START = 0;
    
    /**
     * A number of seconds. Divided by the 3-second interval, it caps RetryPoller at 40 reposts.
     */
    private static final int POLLER_TIMEOUT = 120;

    class RetryPoller implements Runnable {
        int retryCount;

        RetryPoller() {
            retryCount = 0;
        }

        @Override
        public void run() {
            // Trace: counts 1 to 40 each repost, and count 41 polls once more and stops. So
            // pollClient runs 41 times, starting 3 seconds after startRetryPoller.
            retryCount++;
            pollClient();
            //每隔3 秒，轮询 40 次对应 2 分钟时间
            if (retryCount <= POLLER_TIMEOUT/3) {
                // Reposts go through the manager's handler, while the first post uses the one
                // startRetryPoller creates. Both run on the main looper.
                handler.postDelayed(this, 3000);
            }
        }

    }

    static class ClientInitThread extends Thread {
        final HceManager manager;

        ClientInitThread(HceManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // 客户端未初始化时，先最多等待10秒再初始化
            if (!manager.cpsClient.a()) {
                // The wait ends after 10 seconds, on a notify on lock, or on an interrupt, which
                // is only printed. Initialization then starts in every case.
                synchronized (manager.lock) {
                    try {
                        manager.lock.wait(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.i("HceManager", "initialize");
                // Completion comes back through InitCompletionListener, which calls onClientReady
                // whatever error it gets.
                manager.cpsClient.a(new InitCompletionListener(this));
            }
            else {
                manager.onClientReady();
            }
        }
    }

    static class ClientReadyWaiter extends Thread {
        final HceManager manager;

        ClientReadyWaiter(HceManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            int i = 0;
            if (manager.cpsClient != null) {
                //每隔 1 秒检测一次客户端状态  15 次对应 15 秒
                while (manager.cpsClient.d() != ClientState.READY
                        && i < 15) {
                    try {
                        // i only goes up after a full sleep, so an interrupt adds an extra check
                        // without counting. The poller starts whether or not READY was reached.
                        Thread.sleep(1000);
                        i++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                manager.startRetryPoller();
            }

        }
    }

    public static class EngineLoader {

        private static EngineLoader instance;
        /**
         * Expected MD5 digests of the two libraries. A file whose digest differs is deleted.
         */
        private static final String ENGINE_SO_MD5 = "3C85092D81D43B448E9E677E36347C8A";
        private static final String PUSH_SO_MD5 = "8C612066E179D423371572F8BB29F963";
        /**
         * engineState and pushState each move from LOAD_START to LOAD_ING to LOAD_DONE, and back
         * to LOAD_START after a failed download.
         */
        private int engineState;

        Context context;

        private int pushState;

        private EngineLoader(Context context) {
            this.context = context;
            engineState = LOAD_START;
            pushState = LOAD_START;
        }

        public static EngineLoader getInstance(Context context) {
            if (instance == null) {
                instance = new EngineLoader(context);
            }
            return instance;
        }

        /**
         * Copies the file from the public Downloads folder into the directory given by a.b().a().
         * If the copy's MD5 differs from the expected digest, both files are deleted, and a name
         * with no expected digest is deleted whenever it is copied. A failed copy is only printed,
         * and with no new file nothing is deleted.
         */
        void moveToHceDir(String file) {
            String downloadPath = Environment
                    .getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();
            String oldPath = downloadPath + "/" + file;
            String newPath = a.b().a() + "/" + file;
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            try {
                FileUtils.copyFile(oldFile, newFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 复制后的so须与预期摘要一致，否则删除
            String md5 = expectedDigest(file);
            if (newFile.exists()
                    && (md5 == null || !md5.equals(ByteUtils.fileDigest(newPath, "MD5")))) {
                newFile.delete();
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
        }

        private static String expectedDigest(String file) {
            if ("libhce-engine.so".equals(file)) {
                return ENGINE_SO_MD5;
            } else if ("libhce-push.so".equals(file)) {
                return PUSH_SO_MD5;
            }
            return null;
        }

        /**
         * True only for an existing Downloads file whose MD5 matches. A file that does not match
         * is deleted, so the next load downloads it again.
         */
        private boolean isFileValid(String fileName, String md5) {
            String downloadPath = Environment
                    .getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();
            String filePath = downloadPath + "/" + fileName;
            boolean isValid = false;
            File file = new File(filePath);
            if (file.exists() && !TextUtils.isEmpty(md5)
                    && md5.equals(ByteUtils.fileDigest(filePath, "MD5"))) {
                isValid = true;
            } else if (file.exists()) {
                file.delete();
            }
            return isValid;
        }

        /**
         * Engine first. A library already in the engine directory is marked done, and a valid copy
         * in Downloads is moved in. Otherwise a download starts and the phase stays LOAD_ING until
         * its listener reports. A library already in LOAD_ING is left alone.
         */
        public synchronized void loadEngines(LoadCallback callback) {
            File engine = new File(a.b().a() + "/libhce-engine.so");
            if (engineState != LOAD_ING) {
                if (!engine.exists()) {
                    if (!isFileValid("libhce-engine.so", ENGINE_SO_MD5)) {
                        long downloadId = DownloadHelper
                                .getInstance(context)
                                .startDownload(Environment.DIRECTORY_DOWNLOADS,
                                        "libhce-engine", "https://cdn.example/bos/v1/wallet-app/libhce-engine.so", false,
                                        false, false, ".so");
                        LogUtil.i("HceManager", "start load engineso file");
                        // A download id of -1 leaves the phase unchanged, so the next call tries
                        // again.
                        if (downloadId != -1) {
                            updateLoadState(LOAD_START, callback);
                            DownloadHelper.getInstance(context).registerListener(context,
                                    downloadId, new EngineDownloadListener(this, callback, downloadId));
                        }
                    } else {
                        moveToHceDir("libhce-engine.so");
                        if (engine.exists()) {
                            updateLoadState(LOAD_DONE, callback);
                        }
                    }

                } else if (engineState != LOAD_DONE) {
                    updateLoadState(LOAD_DONE, callback);
                }
            }

            // Push second. It returns early while a download runs or when the move fails.
            // Otherwise it reaches updateLoadState(LOAD_ERROR), which marks the push library done
            // and may fire the callback.
            File push = new File(a.b().a() + "/libhce-push.so");
            if (pushState != LOAD_ING) {
                if (!push.exists()) {
                    if (!isFileValid("libhce-push.so", PUSH_SO_MD5)) {
                        long downloadId = DownloadHelper
                                .getInstance(context)
                                .startDownload(Environment.DIRECTORY_DOWNLOADS,
                                        "libhce-push", "https://cdn.example/bos/v1/wallet-app/libhce-push.so", false,
                                        false, false, ".so");
                        LogUtil.i("HceManager", "start load pushso file");
                        if (downloadId != -1) {
                            updateLoadState(LOAD_ING, callback);
                            DownloadHelper.getInstance(context).registerListener(context,
                                    downloadId, new PushDownloadListener(this, callback, downloadId));
                        }
                        return;
                    } else {
                        moveToHceDir("libhce-push.so");
                        if (!push.exists()) {
                            return;
                        }
                    }
                }
                updateLoadState(LOAD_ERROR, callback);
            }
        }

        // 下载失败后回到初始阶段，下次 loadEngines 重新下载
        synchronized void onDownloadFailed(String file) {
            // Any name other than the engine's resets the push phase.
            if ("libhce-engine.so".equals(file)) {
                engineState = LOAD_START;
            } else {
                pushState = LOAD_START;
            }
        }

        /**
         * The argument is a step code, not a target state. LOAD_START sets engineState to
         * LOAD_ING, LOAD_ING sets pushState to LOAD_ING, LOAD_DONE sets engineState to LOAD_DONE,
         * and LOAD_ERROR sets pushState to LOAD_DONE. For example, once the engine is done,
         * LOAD_ERROR completes the pair and calls onLoadDone, and each later call while both are
         * done calls it again.
         */
        synchronized void updateLoadState(int state, LoadCallback callback) {
            if (state == LOAD_START) {
                engineState = LOAD_ING;
            } else if (state == LOAD_ING) {
                pushState = LOAD_ING;
            } else if (state == LOAD_DONE) {
                engineState = LOAD_DONE;
            } else if (state == LOAD_ERROR) {
                pushState = LOAD_DONE;
            }
            //引擎so和push so都加载完成才触发
            if (pushState == LOAD_DONE && engineState == LOAD_DONE) {
                if (callback != null) {
                    callback.onLoadDone();
                }

            }
        }
    }

    public static interface LoadCallback {
        public void onLoadDone();
    }

    Handler handler;

    // ///state
    private int state;

    Context context;

    CPSClient cpsClient;

    /**
     * Set by TokenLoadCallback and starts empty.
     */
    String token;

    private String amount;

    // ClientInitThread 初始化客户端前在此锁上等待
    final Object lock = new Object();

    private HceManager(Context context) {
        super();
        state = STATE_EMPTY;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        this.token = "";
    }

    /**
     * Asks the library again with the stored context on every call instead of returning the
     * cpsClient field.
     */
    public CPSClient getCpsClient() {
        return com.gieseckedevrient.android.hceclient.d.a(context);
    }
    
    public static HceManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new HceManager(ctx);
        }

        return instance;
    }
    
    /**
     * 返回状态卡片操作状态
     */
    public int queryState(final int statecode) {
		// STATE_NOT_PREPARED returns 0 before any client is touched. Otherwise the client is
		// fetched lazily, -1 is returned when there is none, and else the value of its b().
		if (state == STATE_NOT_PREPARED) {
			return state;
		}

		if (cpsClient == null) {
			LogUtil.i("HceManager", "cpsClient is null");
			cpsClient = getCpsClient();
			if (cpsClient == null) {
				return STATE_EMPTY;
			}
		}

		return cpsClient.b();
	}

    public void setState(int state) {
        this.state = state;
    }

    void notifyState(int state) {
        LogUtil.i("HceManager", "notifyState = " + state);
        HceCallManager.getInstance().notify(state);
    }

    void notifyCardNumber(String cardNo) {
        LogUtil.i("HceManager", "notifyCardNumber");
        HceCallManager.getInstance().notifyCardNo(cardNo);
    }

    protected void onClientReady() {
        notifyState(NOTIFY_STATE_PAY_CHANGED);
    }

    /**
     * Only the READY check runs on the calling thread. The token pull is posted to the main
     * handler.
     */
    protected void pollClient() {
        LogUtil.i("HceManager", "pollclient");
        if (cpsClient.d() == ClientState.READY) {
            LogUtil.i("HceManager", "ready and pull");
            handler.post(new Runnable() {

                @Override
                public void run() {
                    HceCloudApiRequestor.getInstance(context).pullTokenList();
                }
            });
        }
    }

    protected void startRetryPoller() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new RetryPoller(), 3000);
    }
    
    /**
     * Each new amount sends NOTIFY_STATE_PAY_CHANGED, so listeners can read it back through
     * getAmount.
     */
    public void updateAmount(String amount) {
        this.amount = amount;
        notifyState(NOTIFY_STATE_PAY_CHANGED);
    }

    public String getAmount() {
        return amount;
    }
}
