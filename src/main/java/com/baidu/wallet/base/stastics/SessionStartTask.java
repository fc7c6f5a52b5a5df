/*
 * Decides on the statistics handler thread whether a page start opens a new session. When the gap
 * since the previous page end reaches the tracker's timeout, or a new session is forced, it
 * flushes the session data through DataCore and resets the store. For an expired session that is
 * not forced, it also asks LogSender to send the normal log.
 */
package com.baidu.wallet.base.stastics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.LogUtil;

import java.lang.ref.WeakReference;

public class SessionStartTask implements Runnable
{

    private final long previousPageEnd;
    final PageSessionTracker owner;

    private final WeakReference contextRef;
    private final long currentPageStart;

    public SessionStartTask(PageSessionTracker pageSessionTracker, long l, long l1, Context context)
    {
        owner = pageSessionTracker;
        previousPageEnd = l;
        currentPageStart = l1;
        contextRef = new WeakReference(context);
    }

    @SuppressLint({
            "NewApi"
    })
    public void run()
    {
        boolean isExpired = false;
        // A session never expires during a payment, or before any page has ended, when
        // previousPageEnd is 0. With a 30000 ms timeout and an end at 10000, a start at 45000
        // expires the session, but a start at 35000 does not.
        if(!BeanRequestCache.getInstance().isPaying()
                && currentPageStart - previousPageEnd >= (long)owner.getSessionTimeout()
                && previousPageEnd > 0L)
        {
            isExpired = true;
        }
        if(PageSessionTracker.forceNewSession || isExpired)
        {
            if(contextRef.get() != null)
            {
                String s = owner.session.getSessionData().toString();
                LogUtil.d("SessionAnalysis", (new StringBuilder()).append("new session:").append(s).toString());
                Context context = (Context)contextRef.get();
                DataCore.getInstance().putSessionWithFlush(context, s);
                owner.session.reset();
                if(context != null)
                {
                    if(!PageSessionTracker.forceNewSession)
                    {
                        LogSender.getInstance().onSend(context, "normal_log");
                    }
                }
            }
            // Cleared even when the context was collected, so a forced session is not retried.
            PageSessionTracker.forceNewSession = false;
        }
    }
}
