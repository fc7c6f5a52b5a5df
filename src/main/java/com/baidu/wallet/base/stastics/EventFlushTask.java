/*
 * Stores a one-off event. Posted by StatEventDispatcher.onEvent, it waits on the statistics
 * handler thread until StatLoaderThread has loaded stored data, then passes the event to
 * DataCore.putEventWithFlush.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.utils.LogUtil;

public class EventFlushTask implements Runnable {
    final StatEventDispatcher owner;
    final Context context;
    final String eventId;
    final String label;
    final String value;
    final long duration;

    /**
     * Arguments are mapped by position, not by parameter name: the second string becomes eventId,
     * the third becomes label and the fourth becomes value.
     */
    EventFlushTask(StatEventDispatcher statEventDispatcher, Context context1,
                   String label1, String eventId1, String label2, long duration1)
    {
        owner = statEventDispatcher;
        context = context1;
        eventId = label1;
        label = eventId1;
        value = label2;
        duration = duration1;
    }

    public void run()
    {
        if(!StatLoaderThread.getInstance().isFinished())
        {
            // 同步块，StatLoaderThread.getInstance()作为锁。
            synchronized (StatLoaderThread.getInstance()) {
                try
                {
                    while(!StatLoaderThread.getInstance().isFinished())
                        StatLoaderThread.getInstance().wait();
                }
                catch(InterruptedException interruptedexception)
                {

                    LogUtil.d("wallet_stastics", interruptedexception.toString());
                }
            }
        }
        // The long from onEvent goes where DurationEndTask passes the start time, and 0 goes in
        // the position where DurationEndTask passes the duration.
        DataCore.getInstance().putEventWithFlush(context, eventId, label, value, duration, 0L);
        return;
    }
}
