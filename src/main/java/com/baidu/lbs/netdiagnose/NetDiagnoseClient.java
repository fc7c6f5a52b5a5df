package com.baidu.lbs.netdiagnose;

import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Each instance owns one background thread and keeps only its latest task.
 */
public class NetDiagnoseClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    static String TAG = NetDiagnoseClient.class.getSimpleName();

    private NetDiagnoseClient$NetDiagnoseTask mNetDiagnoseTask;
    /**
     * Single thread: a new task waits until the previous doInBackground has returned.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();


    public NetDiagnoseClient() {

    }

    /**
     * When a patch is installed, the dispatch replaces this body and returns early. The argument
     * and Class arrays must match this signature.
     */
    public void startDiagnose(Context context, String host, NetDiagnoseClient.NetDiagnoseListener listener) {
        // hot-fix redirect
        if (PatchProxy.isSupport(new Object[]{context, host, listener}, this, changeQuickRedirect, false, 934,
                new Class[]{Context.class, String.class, NetDiagnoseClient.NetDiagnoseListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, host, listener}, this, changeQuickRedirect, false, 934,
                    new Class[]{Context.class, String.class, NetDiagnoseClient.NetDiagnoseListener.class}, void.class);
            return;
        }

        // cancel(true) interrupts the old task. Its listener still fires once, through
        // onCancelled.
        if(mNetDiagnoseTask != null) {
            mNetDiagnoseTask.cancel(true);
        }

        mNetDiagnoseTask = new NetDiagnoseClient$NetDiagnoseTask(this, context, host, listener);
        mNetDiagnoseTask.executeOnExecutor(mExecutor);
    }

    public interface NetDiagnoseListener {
        /**
         * Called once per task on the main thread, whether the task finished or was cancelled.
         */
        void onNetDiagnoseDone(NetDiagnoseInfo netDiagnoseinfo);
    }
}
