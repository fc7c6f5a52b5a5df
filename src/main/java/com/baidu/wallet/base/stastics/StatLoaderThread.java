/*
 * A one-shot background loader for stored statistics and exception data. launch starts it once,
 * given a non-null context. run loads the data through DataCore, marks itself finished, wakes
 * every task waiting on this instance's monitor, and then triggers the normal and crash log sends.
 * The event and duration tasks block their handler thread until this has happened, so launch must
 * run for them to go ahead.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

public class StatLoaderThread extends Thread
{
    private static StatLoaderThread instance = new StatLoaderThread();
    private Context context;
    private volatile boolean started;
    private volatile boolean finished;

    private StatLoaderThread()
    {
        started = false;
        finished = false;
    }

    private void markStarted()
    {
        started = true;
    }

    private synchronized void markFinished()
    {
        finished = true;
    }

    public static StatLoaderThread getInstance()
    {
        return instance;
    }

    public void launch(Context context1)
    {
        if(context1 != null && !isStarted())
        {
            context = context1;
            markStarted();
            start();
        }
    }

    public boolean isStarted()
    {
        return started;
    }

    public synchronized boolean isFinished()
    {
        return finished;
    }

    public void run()
    {
        // 19 is Android's lowest thread priority, so loading competes least with other threads.
        android.os.Process.setThreadPriority(19);
        if(!finished)
        {
            DataCore.getInstance().loadStatData(context);
            DataCore.getInstance().loadExceptionData(context);
            // finished is set under the same lock before notifyAll, so a waiter that checks
            // isFinished under that lock cannot miss the wake-up.
            markFinished();
            synchronized(instance)
            {
                try
                {
                    instance.notifyAll();
                }
                catch(IllegalMonitorStateException illegalmonitorstateexception)
                {
                }
            }
            LogSender.getInstance().onSend(context, "normal_log");
            LogSender.getInstance().onSend(context, "crash_log");
        }
    }
}
