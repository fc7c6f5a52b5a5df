/*
 * Tracks page visits and groups them into sessions. onPageStart and onPageEnd run on the caller's
 * thread under the instance lock and update the per-page records in the static pageRecords map.
 * They post SessionStartTask, FirstResumeTask and PageEndTask to a handler on StatHandlerThread's
 * looper, so session work happens there in call order, on the SessionStore shared with those
 * tasks. A page must be started before it is ended, and onPageEnd relies on contextRef having been
 * set by an earlier start.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class PageSessionTracker
{

    /**
     * Read and cleared by SessionStartTask; when true, the next page start closes the current
     * session without waiting for the timeout.
     */
    public static boolean forceNewSession = false;
    private static PageSessionTracker instance = new PageSessionTracker();
    /**
     * Static, but assigned in the private constructor, which runs when the class is initialised.
     */
    private static Handler handler;
    private WeakReference contextRef;
    private boolean firstResume;
    private long lastPageEndTime;
    private long lastPageStartTime;
    static HashMap pageRecords = new HashMap();
    final SessionStore session;
    /**
     * Held in milliseconds; -1 means unset and becomes the 30000 default on first read.
     */
    private int sessionTimeout;

    private PageSessionTracker()
    {
        super();
        lastPageEndTime = 0L;
        lastPageStartTime = 0L;
        session = new SessionStore();
        sessionTimeout = -1;
        firstResume = true;
        handler = new Handler(StatHandlerThread.getInstance().getHandlerThread().getLooper());
    }

    private void setFirstResume(boolean isRsume)
    {
        firstResume = isRsume;
    }

    public static PageSessionTracker getInstance()
    {
        return instance;
    }

    private boolean isFirstResume()
    {
        return firstResume;
    }

    public int getSessionTimeout()
    {
        if(sessionTimeout == -1)
        {
            sessionTimeout = 30000;
        }
        return sessionTimeout;
    }

    /**
     * Takes seconds, so 45 becomes 45000 ms. Passing 0 gives a zero timeout rather than the
     * default, and values above 2147483 overflow the int.
     */
    public void setSessionTimeout(int i)
    {
        sessionTimeout = i * 1000;
    }

    /**
     * An end without a started record only logs. Otherwise the record is closed here, and
     * PageEndTask takes its times here too.
     */
    public synchronized void onPageEnd(Context context, long l, String s)
    {
        // getPageRecord registers a missing page, so this branch is reached only for a null name;
        // an unknown page falls into the not-started branch below.
        if(getPageRecord(s) == null)
        {
            LogUtil.d("SessionAnalysis", (new StringBuilder()).append("Please note : ").append(s).append(" 没有优先调用或者遗漏，请检查确保在onPageEnd函数之前调用onPageStart函数").toString());
        } else
        if(!getPageRecord(s).pageStarted)
        {
            LogUtil.d("SessionAnalysis", "Please check (1)遗漏StatService.onPageStart() || missing StatService.onPageStart()");
        }
        else
        {
            getPageRecord(s).pageStarted = false;
            getPageRecord(s).endTime = l;
            PageEndTask pageendtask = new PageEndTask(this, context, (Context)contextRef.get(), s);
            handler.post(pageendtask);
            // Kept for the next onPageStart, whose SessionStartTask measures the gap from this
            // end.
            lastPageEndTime = l;
        }
    }

    public synchronized void onPageStart(Context context, long l, String s)
    {

        registerPage(s);
        LogUtil.d("SessionAnalysis", "AnalysisPageStart");
        // A repeated start without an end only logs a warning, and the record is then overwritten
        // with the new start.
        if(getPageRecord(s).pageStarted)
        {
            LogUtil.d("SessionAnalysis", "遗漏StatService.onPageEnd() || missing StatService.onPageEnd()");
        }
        getPageRecord(s).pageStarted = true;
        getPageRecord(s).startTime = l;
        getPageRecord(s).experimentId = BasicStoreTools.getInstance().getExperimentID(context);
        getPageRecord(s).orderId = BasicStoreTools.getInstance().getOrderID(context);
        getPageRecord(s).internalId = BasicStoreTools.getInstance().getInternalID(context);
        // The previous page's start is stored before lastPageStartTime moves to this one, so each
        // record links to the page opened before it.
        getPageRecord(s).lastPageStart = lastPageStartTime;
        getPageRecord(s).payType = BeanRequestCache.getInstance().getPayType(s);
        lastPageStartTime = getPageRecord(s).startTime;
        // Only the first start in the process posts FirstResumeTask, and it is queued ahead of
        // this start's SessionStartTask.
        if(isFirstResume())
        {
            Log.w("SessionAnalysis", "is_first_resume=true");
            setFirstResume(false);
            Handler handler1 = handler;
            FirstResumeTask firstResumeTask = new FirstResumeTask(this);
            handler1.post(firstResumeTask);
        } else
        {
            LogUtil.d("SessionAnalysis", " is_first_resume=false");
        }
        // Example: if the last page ended at 10000 and this one starts at 45000, the task sees a
        // gap of 35000 ms.
        SessionStartTask sessionstarttask = new SessionStartTask(this, lastPageEndTime, l, context);
        handler.post(sessionstarttask);
        contextRef = new WeakReference(context);
    }

    final void flushSession(Context context, long l)
    {
        LogUtil.d("SessionAnalysis", "flush current session to stat_cache.json");
        JSONObject obj = new JSONObject();
        String cacheString = session.getSessionData().toString();
        DataCore.getInstance().putSessionWithFlush(context, cacheString);
        LogUtil.d("SessionAnalysis", (new StringBuilder()).append("flushSession cacheString=").append(cacheString).toString());
    }

    public void startSession(String s)
    {
        session.startSession(s);
    }

    /**
     * Existing records are kept, so registering a page that is already started does not reset its
     * flag or times.
     */
    synchronized void registerPage(String s)
    {
        if(s == null)
        {
            LogUtil.d("SessionAnalysis", "page Object is null");
        } else
        {
            PageRecord pagerecord = new PageRecord(this, s);
            if(!pageRecords.containsKey(s))
            {
                pageRecords.put(s, pagerecord);
            }
        }
    }

    public long getLastPageStartTime() {
        return lastPageStartTime;
    }

    synchronized PageRecord getPageRecord(String s)
    {
        PageRecord pagerecord;
        if(s == null)
        {
            LogUtil.d("SessionAnalysis", "pageName is null");
            pagerecord = null;
        } else
        {
            if(!pageRecords.containsKey(s))
            {
                registerPage(s);
            }
            pagerecord = (PageRecord)pageRecords.get(s);
        }
        return pagerecord;
    }

    synchronized void removePageRecord(String s)
    {
        if(s == null)
        {
            LogUtil.d("SessionAnalysis", "pageName is null");
        } else
        if(pageRecords.containsKey(s) && !((PageRecord)pageRecords.get(s)).pageStarted)
        {
            pageRecords.remove(s);
        }
    }

}
