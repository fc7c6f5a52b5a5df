/*
 * Lazily created singleton that registers one receiver on the application context for the system's
 * once-a-minute ACTION_TIME_TICK broadcast. On each tick it runs three periodic checks:
 * AutoReceiveStatusManager's auto status, OrderStatisticManager's data clearing and
 * SysStatusManager's error clearing. start registers the receiver and stop unregisters it. A
 * boolean flag shared between them makes stop do nothing unless start has run.
 */
package com.baidu.lbs.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 时间戳广播的管理类
 */
public class ActionTimeTickManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first getInstance call with a plain null check and no locking.
     */
    private static ActionTimeTickManager mInstance;

    // 时间戳广播是否注册
    private boolean mIsReceiverRegisted = false;

    /**
     * 时间戳广播接收器, 响应时间戳广播
     */
    private BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 5162, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 5162, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // The action is checked even though the filter adds only ACTION_TIME_TICK, so any
            // other intent reaching this receiver is ignored.
            String action = intent.getAction();
            // On each tick the three checks run in this fixed order.
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                // 自动接单自动状态定时任务
                AutoReceiveStatusManager.getInstance().checkAutoStatus();
                // 查询清除数据定时任务
                OrderStatisticManager.getInstance().checkClearData();
                // 清除系统异常定时器
                SysStatusManager.getInstance().checkClearError();
            }
        }
    };

    private ActionTimeTickManager() {
    }

    public static ActionTimeTickManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5163, new Class[0], ActionTimeTickManager.class)) {
            return (ActionTimeTickManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5163, new Class[0], ActionTimeTickManager.class);
        }
        if (mInstance == null) {
            mInstance = new ActionTimeTickManager();
        }
        return mInstance;
    }

    /**
     * 注册广播
     */
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5164, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5164, new Class[0], Void.TYPE);
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        try {
            DuApp.getAppContext().registerReceiver(mTimeTickReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set even when registration threw, so stop will still attempt an unregister
        // and swallow any exception it raises.
        mIsReceiverRegisted = true;
    }

    /**
     * 注销广播, 未注册时不做处理
     */
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5165, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5165, new Class[0], Void.TYPE);
        } else if (mIsReceiverRegisted) {
            try {
                DuApp.getAppContext().unregisterReceiver(mTimeTickReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the flag makes repeated stop calls no-ops until the next start. It is
            // cleared even if unregistering threw.
            mIsReceiverRegisted = false;
        }
    }
}
