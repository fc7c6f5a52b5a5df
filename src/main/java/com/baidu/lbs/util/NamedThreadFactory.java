/*
 * Creates threads named from a fixed prefix plus a running counter and can drop each one to the
 * lowest Android priority before it runs its task. DownloadManager passes one of these to its
 * cached thread pool.
 */
package com.baidu.lbs.util;

import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, each created thread lowers its own priority as the first step of run.
     */
    boolean lowestThreadProperty;
    /**
     * Shared by all threads of this factory; being atomic, concurrent newThread calls never get
     * the same number.
     */
    private final AtomicInteger id = new AtomicInteger(0);
    private String name;
    
    public NamedThreadFactory(String name) {
        this(name, false);
    }
    
    public NamedThreadFactory(String name, boolean lowestThreadProperty) {
        this.name = name;
        this.lowestThreadProperty = lowestThreadProperty;
    }
    
    @Override
    public Thread newThread(final Runnable runnable) {
        if (PatchProxy.isSupport(new Object[] {runnable}, this, changeQuickRedirect, false, 6874, new Class[] {Runnable.class}, Thread.class)) {
            return (Thread) PatchProxy.accessDispatch(new Object[] {runnable}, this, changeQuickRedirect, false, 6874, new Class[] {Runnable.class}, Thread.class);
        }
        // addAndGet returns the new value, so numbering starts at 1: a factory named "pool" yields
        // "pool#1", then "pool#2".
        return new Thread(name + "#" + id.addAndGet(1)) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6873, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6873, new Class[0], Void.TYPE);
                } else {
                    // Set inside run because setThreadPriority without a thread id changes the
                    // calling thread, which here is the new thread itself.
                    if (lowestThreadProperty) {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                    }
                    runnable.run();
                }
            }
        };
    }
}
