/*
 * Keeps a stack of parameter maps that follows the open web activities. onActivityCreate pushes an
 * empty map, onActivityDestroy pops one, addParam writes into the top map and getParams returns
 * it. The activity argument is never used to pick a map, so the top map belongs to whichever
 * create call came last, and create and destroy calls must pair up in nested order. Keys in the
 * forbidden set are refused. Errors such as an empty stack or a forbidden key are thrown and
 * caught on the spot; only a stack trace is printed.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.base.BaseWebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按WebActivity的创建与销毁维护一个参数栈
 */
public class BaseWebActivityTrackManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaseWebActivityTrackManager mInstance;
    /**
     * Static, but created in the constructor, so it exists only after getInstance has run once.
     */
    private static Stack<ConcurrentHashMap<String, String>> mContainer;
    private static Set<String> forbiddenKey;

    private BaseWebActivityTrackManager() {
        mContainer = new Stack<ConcurrentHashMap<String, String> >();
        // Ten reserved keys that addParam refuses to store in a page's map.
        forbiddenKey = new HashSet<String>(16);
        forbiddenKey.add("display");
        forbiddenKey.add("channel");
        forbiddenKey.add("app_ver");
        forbiddenKey.add("serv_ver");
        forbiddenKey.add("os_ver");
        forbiddenKey.add("platform");
        forbiddenKey.add("brand");
        forbiddenKey.add("from");
        forbiddenKey.add("hardware");
        forbiddenKey.add("cuid");
    }

    public static BaseWebActivityTrackManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5225, new Class[0], BaseWebActivityTrackManager.class)) {
            return (BaseWebActivityTrackManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5225, new Class[0], BaseWebActivityTrackManager.class);
        }
        if (mInstance == null) {
            mInstance = new BaseWebActivityTrackManager();
        }

        return mInstance;
    }

    public void onActivityCreate(BaseWebActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 5226, new Class[]{BaseWebActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 5226, new Class[]{BaseWebActivity.class}, Void.TYPE);
        } else {
            // Each created activity gets its own small map; capacity 2 is only the initial size.
            mContainer.push(new ConcurrentHashMap<String, String>(2));
        }
    }

    public void addParam(BaseWebActivity activity, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{activity, key, value}, this, changeQuickRedirect, false, 5227, new Class[]{BaseWebActivity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, key, value}, this, changeQuickRedirect, false, 5227, new Class[]{BaseWebActivity.class, String.class, String.class}, Void.TYPE);
        } else if (mContainer.empty()) {
            try {
                throw new WebActivityTrackerExecption(this, "stack no element exception");
            } catch (WebActivityTrackerExecption e) {
                e.printStackTrace();
            }
        } else {
            ConcurrentHashMap<String, String> map = mContainer.peek();
            try {
                // If the new key is one from forbiddenKey, the pair is not
                // added.
                for (String temp : forbiddenKey) {
                    if (temp.equals(key)) {
                        throw new WebActivityTrackerExecption(this, "duplicate with forbidden key:" + temp);
                    }
                }
                // ConcurrentHashMap rejects null keys and values, so pairs with either are skipped
                // instead of throwing.
                if(map != null && key != null && value != null) {
                    map.put(key, value);
                }
            } catch (WebActivityTrackerExecption e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the live top map, not a copy, so callers' changes show up in later reads; returns
     * null when the stack is empty.
     */
    public ConcurrentHashMap<String, String> getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5228, new Class[0], ConcurrentHashMap.class)) {
            return (ConcurrentHashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5228, new Class[0], ConcurrentHashMap.class);
        } else {
            if (mContainer.empty()) {
                return null;
            } else {
                return mContainer.peek();
            }
        }

    }


    public void onActivityDestroy(BaseWebActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 5229, new Class[]{BaseWebActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 5229, new Class[]{BaseWebActivity.class}, Void.TYPE);
        } else if (mContainer.empty()) {
            try {
                throw new WebActivityTrackerExecption(this, "stack no element exception");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pops the top map whichever activity is passed, which assumes activities are
            // destroyed in reverse creation order.
            mContainer.pop();
        }
    }

    /**
     * Checked exception that carries the manager raising it; every throw site in this class
     * catches it at once.
     */
    public static class WebActivityTrackerExecption extends Exception {
        final BaseWebActivityTrackManager manager;

        WebActivityTrackerExecption(BaseWebActivityTrackManager manager, String message) {
            super(message);
            this.manager = manager;
        }
    }
}
