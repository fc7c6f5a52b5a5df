/*
 * A background thread that posts its log string to the wallet HTTPS host's /mobile_stat path with
 * the realtime_log tag. Any exception ends the thread silently, so a failed upload is not retried
 * here.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.DebugConfig;

public final class RealtimeLogUploader extends Thread {

    final Context context;
    final String logData;

    RealtimeLogUploader(Context context1, String realtimelogtype)
    {
        context = context1;
        logData = realtimelogtype;
    }

    public final void run()
    {
        try
        {
            AdUtil.postToRcv(context, (new StringBuilder()).append(DebugConfig.getInstance(context).getWalletHttpsHost()).append("/mobile_stat").toString(), logData, "realtime_log");
        }
        catch(Exception exception)
        {
            return;
        }
    }

}
