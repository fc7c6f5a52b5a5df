/*
 * The entry point for custom statistics events. Each on method wraps its arguments in a task and
 * posts it to one handler on StatHandlerThread's looper, so the tasks run one at a time in call
 * order. The start and end tasks meet through durationMap.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public class StatEventDispatcher
{

    private static StatEventDispatcher instance;
    private static Handler handler;
    public final String keySeparator = "$|$";
    HashMap durationMap;


    private StatEventDispatcher()
    {
        durationMap = new HashMap();
        handler = new Handler(StatHandlerThread.getInstance().getHandlerThread().getLooper());
    }

    public static StatEventDispatcher getInstance()
    {
        return instance;
    }

    /**
     * Example: buildKey("pay", "x") returns "wallet_stastics_pay$|$".
     */
    public String buildKey(String s, String s1)
    {
        return (new StringBuilder()).append("wallet_stastics_").append(s).append(keySeparator).toString();
    }

    public void onEvent(Context context, String s, String s1, String s2, long l)
    {
        handler.post(new EventFlushTask(this, context, s, s1, s2, l));
    }

    public void onEventEnd(Context context, String s, String s1, String s2, long l)
    {
        handler.post(new DurationEndTask(this,s,s1,l,s2,context));
    }

    public void onEventStart(Context context, String s, String s1, long l)
    {
        handler.post(new DurationStartTask(this, l, s, s1));
    }

    static
    {
        instance = new StatEventDispatcher();
    }
}
