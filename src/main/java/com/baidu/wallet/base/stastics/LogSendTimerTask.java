/*
 * A timer callback that sends the logs of one type to the sender's sendTarget on each tick. It
 * skips any tick that falls while BeanRequestCache reports a payment in progress.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.LogUtil;

import java.util.TimerTask;

public class LogSendTimerTask extends TimerTask {
    final LogSender sender;
    final Context context;
    final String logType;
    LogSendTimerTask(LogSender logsender, Context context1, String logType1)
    {
        sender = logsender;
        context = context1;
        logType = logType1;
    }

    public void run()
    {
        if(!BeanRequestCache.getInstance().isPaying())
        {
            LogUtil.d("samelog", "timer");
            sender.sendLogData(context, sender.sendTarget, logType);
        }
    }

}
