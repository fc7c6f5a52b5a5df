package com.baidu.lbs.app;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * A handler that holds only a weak reference to its owner,
 * so pending messages do not keep the owner alive.
 */
public class SafeHandler<T> extends Handler {

    /**
     * The weak reference lets the owner be collected while messages are still pending.
     */
    private WeakReference<T> mRef = null;

    public SafeHandler(T t) {
        mRef = new WeakReference<T>(t);
    }

    public T getReference() {
        // Returns null once the owner has been collected, so callers must check the result.
        return mRef != null ? mRef.get() : null;
    }
}
