/*
 * Closes a timed event on the statistics handler thread. Once stored data has loaded, it takes the
 * start record that DurationStartTask placed in the dispatcher's durationMap, computes the elapsed
 * time and hands the event to DataCore for storage and flushing.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.utils.LogUtil;

public class DurationEndTask implements Runnable
{
    final StatEventDispatcher owner;
    final String eventId;
    final String label;

    final long endTime;
    final String value;
    final Context context;
    DurationEndTask(StatEventDispatcher statEventDispatcher, String event, String label1, long endTimel, String value1, Context context1)
    {
        owner = statEventDispatcher;
        eventId = event;
        label = label1;
        endTime = endTimel;
        value = value1;
        context = context1;
    }

    /**
     * First blocks on the StatLoaderThread monitor until stored data has loaded; an interrupt only
     * logs, and the task carries on.
     */
    public void run()
    {
        LogUtil.d("wallet_stastics", "onEventEnd is runned ");
        {
            // 同步块，StatLoaderThread.getInstance()作为锁。
            synchronized (StatLoaderThread.getInstance()) {
                try
                {
                    while(!StatLoaderThread.getInstance().isFinished())
                    {
                        StatLoaderThread.getInstance().wait();
                    }
                }
                catch(InterruptedException interruptedexception)
                {

                    LogUtil.d("wallet_stastics", interruptedexception.toString());
                }
            }
        }

        String s1 = owner.buildKey(eventId, label);
        // Both duration tasks run on the dispatcher's one handler thread in post order, so a start
        // posted earlier is already in the map; with no record, the end is dropped silently.
        DurationRecord durationrecord = (DurationRecord)owner.durationMap.get(s1);
        String s;
        if(durationrecord != null)
        {
            if(!eventId.equals(durationrecord.eventId))
            {

                LogUtil.d("wallet_stastics", "EventStat: Wrong Case, eventId/label pair not match");
            } else
            {
                // The record is removed before the duration checks, so a rejected end still uses
                // up its start.
                owner.durationMap.remove(s1);
                // Example: a start of 1000 and an end of 1600 give 600 ms; an end at or before the
                // start gives 0 or less and is only logged.
                long l = endTime - durationrecord.startTime;
                LogUtil.d("wallet_stastics", (new StringBuilder()).append("onEventEnd, duration is ").append(l).toString());
                if(l <= 0L)
                {
                    LogUtil.d("wallet_stastics", "EventStat: Wrong Case, Duration must be positive");
                } else
                {


                    String s2 = value;
                    s = PayStatisticsUtil.transToJsonArrayString("\\|", s2);
                    DataCore.getInstance().putEventWithFlush(context, eventId, label, s, durationrecord.startTime, l);
                }
            }
        }
    }
}
