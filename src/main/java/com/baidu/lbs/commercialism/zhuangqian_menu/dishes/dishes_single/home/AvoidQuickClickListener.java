/*
 * Debounces view clicks: subclasses put their handling in avoidQuickClick, and onClick forwards a
 * click only when more than delayTime milliseconds have passed since the last forwarded one.
 * lastTime is per instance, so each listener throttles on its own, and the very first click always
 * passes because lastTime starts at 0.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * this class avoid quick click events
 * <p>
 * delayTime is the minimum interval in milliseconds between two handled clicks
 */
public abstract class AvoidQuickClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long lastTime;
    protected int delayTime = 500;

    public AvoidQuickClickListener() {
    }

    public AvoidQuickClickListener(int delayTime) {
        this.delayTime = delayTime;
    }

    public abstract void avoidQuickClick(View v);

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3145, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3145,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        long current = System.currentTimeMillis();
        // Strictly greater: with delayTime 500 and the last handled click at t=1000, a click at
        // 1500 is dropped and one at 1501 runs. Dropped clicks leave lastTime alone, so the window
        // counts from the last handled click, not the last tap.
        if (current - lastTime > delayTime) {
            lastTime = current;
            avoidQuickClick(v);
        }
    }
}
