/*
 * Opens a timed event on the statistics handler thread. After stored data has loaded, it stores a
 * DurationRecord holding the start time under the dispatcher's key for this event and label, where
 * DurationEndTask later finds it.
 */
package com.baidu.wallet.base.stastics;

import com.baidu.wallet.core.utils.LogUtil;

public class DurationStartTask implements Runnable
{
    final StatEventDispatcher owner;
    final long startTime;
    final String eventId;
    final String label;

    DurationStartTask(StatEventDispatcher statEventDispatcher, long l, String eventId1, String label1)
    {
        owner = statEventDispatcher;
        startTime = l;
        eventId = eventId1;
        label = label1;
    }

    public void run()
    {
        // The unlocked check avoids taking the monitor once loading is done; the loop under the
        // lock checks again, so a notify between the two is not missed.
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

        DurationRecord durationrecord = new DurationRecord(owner);
        durationrecord.startTime = startTime;
        durationrecord.eventId = eventId;
        durationrecord.label = label;
        String s = owner.buildKey(eventId, label);
        // A second start under the same key replaces the earlier record, so only the latest start
        // time counts.
        owner.durationMap.put(s, durationrecord);
        LogUtil.d("wallet_stastics", (new StringBuilder()).append("put a keyword[").append(s).append("] into durationlist").toString());
    }

}
