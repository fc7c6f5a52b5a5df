/*
 * Requests dish-name suggestions for a word and passes the results to registered DishSugListener
 * objects. getDishSugInfos sends the request through NetInterface with one shared DishSugCallback.
 * On a successful reply the callback refills mDishSugs and calls onDishSugDone, which gives every
 * listener a copy of the list with the status and message. Unlike the commodity suppliers, it
 * takes neither an activity nor a shop id.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishSugs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DishSugSupply {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Most recent suggestions; replaced only by a successful reply that carries names.
     */
    List<String> mDishSugs = new ArrayList<String>();

    private List<DishSugListener> mListeners = new ArrayList<DishSugListener>();

    private NetCallback<DishSugs> mDishSugCallback = new DishSugCallback(this);

    public DishSugSupply() {
        super();
    }

    public void addDishSugListener(final DishSugListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1090, new Class[]{DishSugListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1090, new Class[]{DishSugListener.class}, Void.TYPE);
    } else {
        // Null and duplicate listeners are ignored.
        if (listener != null && !this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }
}

    public void getDishSugInfos(String word) {
        if (PatchProxy.isSupport(new Object[]{word}, this, changeQuickRedirect, false, 1089, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{word}, this, changeQuickRedirect, false, 1089, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only the word is sent. Each reply, including one for an earlier word, overwrites the
        // shared list.
        NetInterface.getDishSugInfos(word, mDishSugCallback);
    }

    public void removeDishListener(final DishSugListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1091, new Class[]{DishSugListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1091, new Class[]{DishSugListener.class}, Void.TYPE);
    } else {
        // Removing a null or unregistered listener does nothing.
        if (listener != null && this.mListeners.contains(listener)) {
            this.mListeners.remove(listener);
        }
    }
}

    final void onDishSugDone(final int status, final String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1092, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1092, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // All listeners share one copy of the list. The index loop tolerates the listener list
        // changing during notification.
        List<String> sugs = new ArrayList<String>();
        sugs.addAll(mDishSugs);
        for (int i = 0; i < this.mListeners.size(); i++) {
            DishSugListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onDishSugDone(sugs, status, msg);
            }
        }
    }

    public interface DishSugListener {
        void onDishSugDone(List<String> sugs, int status, String msg);
    }
}
