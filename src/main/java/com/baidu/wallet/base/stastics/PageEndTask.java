/*
 * Closes one page visit on the statistics handler thread. PageSessionTracker.onPageEnd builds it
 * with the ended page's context, the context saved by the last onPageStart, and the page's times
 * copied from its PageRecord. run then checks that both contexts are the same live object, adds
 * the visit to the session store, flushes the session through DataCore and drops the page's
 * record.
 */
package com.baidu.wallet.base.stastics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.wallet.core.utils.LogUtil;

import java.lang.ref.WeakReference;

public class PageEndTask implements Runnable
{
    final PageSessionTracker owner;
    /**
     * Weak references keep a queued task from holding a context alive; a collected context makes
     * run skip the page.
     */
    private WeakReference startContext;

    private WeakReference endContext;
    private String pageName = null;

    private String experimentId;

    private String orderId;

    private String internalId;

    private String payType;

    private long lastPageStart;

    private long startTime;

    private long endTime;
    public PageEndTask(PageSessionTracker pagesessiontracker, Context context, Context context1, String s)
    {
        owner = pagesessiontracker;
        if(context != null)
        {
            startContext = new WeakReference(context);
        }
        if(context1 != null)
        {
            endContext = new WeakReference(context1);
        }
        pageName = s;
        // Takes the ended page's times now, on the caller's thread, so a restart of the page before
        // this task runs cannot change them.
        PageRecord pagerecord = owner.getPageRecord(s);
        if(pagerecord != null)
        {
            lastPageStart = pagerecord.lastPageStart;
            startTime = pagerecord.startTime;
            endTime = pagerecord.endTime;
            experimentId =pagerecord.experimentId;
            orderId = pagerecord.orderId;
            internalId = pagerecord.internalId;
            payType = pagerecord.payType;
        }
    }

    @SuppressLint({ "NewApi" })
    public void run()
    {
        // A null context passed to the constructor leaves its reference null, and then nothing is
        // recorded.
        if(startContext != null && endContext != null)
        {
            // The context that ended the page must be the one that last started a page; otherwise
            // the visit is dropped as a misplaced call.
            if(startContext.get() != endContext.get())
            {
                LogUtil.d("SessionAnalysis", "onPageStart() 或 onPageEnd()安放错误  || onPageStart() or onPageEnd() install error.");
            } else
            {
                Context context1 = (Context)startContext.get();
                if(context1 == null)
                {
                    LogUtil.d("SessionAnalysis", "onPause,WeakReference is already been released");
                } else if(pageName != null)
                {
                    // getPageRecord registers a record when none exists, so for a non-null name
                    // this is not null.
                    PageRecord pagerecord = owner.getPageRecord(pageName);

                    // Example: a start of 1000 and an end of 1015 give 15 ms, which is under 20,
                    // so the visit is dropped and the record stays in the map.
                    long l = endTime - startTime;
                    LogUtil.d("wallet_stastics", "pageStayTime is " + l);
                    if(l < 20L)
                    {
                        LogUtil.d("SessionAnalysis", "==============page time little than 20 milli");
                    } else
                    {
                        owner.session.addPage(lastPageStart,pageName,l,startTime,endTime,experimentId,orderId,internalId,payType);
                        if(pagerecord != null)
                        {
                            owner.flushSession(context1, endTime);
                            // Removing the record makes the next onPageStart for this page create
                            // a fresh one. A record started again meanwhile is kept.
                            owner.removePageRecord(pageName);
                        }
                    }
                }
            }
        }
    }

}
