/*
 * Diagnoses the network path to one host in the background and hands the gathered NetDiagnoseInfo
 * to a listener. startDiagnose cancels any earlier task, then queues a new NetDiagnoseTask on the
 * client's single-thread executor, so runs of one client never overlap. The task records local
 * addresses, network type and carrier, then runs DNS, socket, ping and traceroute probes in that
 * order. Whether the task finishes or is cancelled, the listener receives the same info object.
 */
package com.baidu.lbs.netdiagnose;

import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import com.baidu.lbs.netdiagnose.executor.NetDnsExecutor;
import com.baidu.lbs.netdiagnose.executor.NetPingExecutor;
import com.baidu.lbs.netdiagnose.executor.NetSocketExecutor;
import com.baidu.lbs.netdiagnose.executor.NetTraceRouteExecutor;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;

public class NetDiagnoseClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    static String TAG = NetDiagnoseClient.class.getSimpleName();

    private NetDiagnoseTask mNetDiagnoseTask;
    /**
     * One thread per client, so a queued task starts only after the previous task returns from
     * doInBackground, even if that task was cancelled.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();


    public NetDiagnoseClient() {

    }

    /**
     * Only the latest task is tracked, so only it can be cancelled from here; a replaced task
     * still calls its own listener through onCancelled.
     */
    public void startDiagnose(Context context, String host, NetDiagnoseClient.NetDiagnoseListener listener) {
        // hot-fix redirect
        if (PatchProxy.isSupport(new Object[]{context, host, listener}, this, changeQuickRedirect, false, 934,
                new Class[]{Context.class, String.class, NetDiagnoseClient.NetDiagnoseListener.class}, void.class)) {
            // When a patch is registered for this method, the call is handed to it, and the return
            // skips the body below.
            PatchProxy.accessDispatch(new Object[]{context, host, listener}, this, changeQuickRedirect, false, 934,
                    new Class[]{Context.class, String.class, NetDiagnoseClient.NetDiagnoseListener.class}, void.class);
            return;
        }

        if(mNetDiagnoseTask != null) {
            mNetDiagnoseTask.cancel(true);
        }

        mNetDiagnoseTask = new NetDiagnoseTask(this, context, host, listener);
        mNetDiagnoseTask.executeOnExecutor(mExecutor);
    }

    public interface NetDiagnoseListener {
        void onNetDiagnoseDone(NetDiagnoseInfo netDiagnoseinfo);
    }

    public static class NetDiagnoseTask extends AsyncTask<Void, Void, Void> {

    	public static ChangeQuickRedirect changeQuickRedirect;
    	final NetDiagnoseClient outer;
    	private Context mContext;
    	private String mHost;
    	private NetDiagnoseClient.NetDiagnoseListener mListener;
    	/**
    	 * Created along with the task and filled in place by doInBackground, then passed to the
    	 * listener by reference.
    	 */
    	private NetDiagnoseInfo mNetDiagnoseInfo;

    	NetDiagnoseTask(final NetDiagnoseClient outer, final Context context, final String host, final NetDiagnoseClient.NetDiagnoseListener listener) {
    		super();
    		this.outer = outer;
    		this.mContext = context;
    		this.mHost = host;
    		this.mListener = listener;

    		mNetDiagnoseInfo = new NetDiagnoseInfo();
    	}

    	@Override
    	public Void doInBackground(Void ... params) {
    		// hot-fix redirect
    		if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 931, new Class[]{Void[].class},
    				Void.class)) {
    			return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 931,
    					new Class[]{Void[].class}, Void.class);
    		}

    		// With a null context or an empty host, nothing is measured, yet onPostExecute still
    		// hands the listener the unfilled info.
    		if (mContext != null && !TextUtils.isEmpty(mHost)) {
    			Log.d(NetDiagnoseClient.TAG, "net diagnose start");
    			// Milliseconds since the epoch are stored as a decimal string; for example, 1500
    			// becomes "1500".
    			mNetDiagnoseInfo.start_time = "" + System.currentTimeMillis();

    			mNetDiagnoseInfo.domain = mHost;
    			mNetDiagnoseInfo.user_ip = NetStatusUtil.getLocalIpByCurrent(mContext);
    			mNetDiagnoseInfo.user_ip_wifi = NetStatusUtil.getLocalIpByWifi(mContext);
    			mNetDiagnoseInfo.user_ip_mobile = NetStatusUtil.getLocalIpByMobile();
    			mNetDiagnoseInfo.net_type = NetStatusUtil.getNetWorkType(mContext);
    			mNetDiagnoseInfo.isp = NetStatusUtil.getMobileIsp(mContext);
    			mNetDiagnoseInfo.isp_desc = NetStatusUtil.getMobileIspDesc(mContext);

    			Log.d(NetDiagnoseClient.TAG, "basic info done");

    			// Each probe blocks and runs after the one before it, and nothing here checks
    			// isCancelled, so the later probes are still called after a cancel.
    			mNetDiagnoseInfo.dns = NetDnsExecutor.exec(mHost);
    			Log.d(NetDiagnoseClient.TAG, "dns info done");

    			mNetDiagnoseInfo.socket = NetSocketExecutor.exec(mHost);
    			Log.d(NetDiagnoseClient.TAG, "socket info done");

    			mNetDiagnoseInfo.ping = NetPingExecutor.exec(mHost);
    			Log.d(NetDiagnoseClient.TAG, "ping info done");

    			mNetDiagnoseInfo.traceroute = NetTraceRouteExecutor.exec(mHost);
    			Log.d(NetDiagnoseClient.TAG, "traceroute info done");

    			mNetDiagnoseInfo.end_time = "" + System.currentTimeMillis();
    			Log.d(NetDiagnoseClient.TAG, "net diagnose end");
    		}

    		return null;
    	}

    	@Override
    	public void onCancelled() {
    		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 932, new Class[0], void.class)) {
    			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 932, new Class[0], void.class);
    			return;
    		}

    		super.onCancelled();

    		if (mListener != null) {
    			mListener.onNetDiagnoseDone(mNetDiagnoseInfo);
    		}
    	}

    	@Override
    	public void onPostExecute(Void aVoid) {
    		if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, 933, new Class[]{Void.class},
    				void.class)) {
    			PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, 933, new Class[]{Void.class},
    					void.class);
    			return;
    		}

    		super.onPostExecute(aVoid);
    		// Runs on the main thread after doInBackground returns, so the listener can update the
    		// UI directly.
    		if (mListener != null) {
    			mListener.onNetDiagnoseDone(mNetDiagnoseInfo);
    		}
    	}
    }
}
