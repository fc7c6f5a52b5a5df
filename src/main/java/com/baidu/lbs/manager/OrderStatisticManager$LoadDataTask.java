package com.baidu.lbs.manager;

import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.lbs.model.OrderStatisticList;
import com.baidu.lbs.waimai.woodylibrary.net.AsyncTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Reads the cache file in the background, then merges it into the manager.
 */
public class OrderStatisticManager$LoadDataTask
        extends AsyncTask<Void, Void, Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderStatisticManager manager;
    OrderStatisticList orderStatisticList;

    OrderStatisticManager$LoadDataTask(OrderStatisticManager orderStatisticManager) {
        super();
        this.manager = orderStatisticManager;
    }

    public Void doInBackground(Void... params) {
        // When a patch redirect is installed, the call goes to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 5348, new Class[]{Void[].class}, Void.class)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 5348, new Class[]{Void[].class}, Void.class);
        }
        Object stored = ObjectStore.readObject(this.manager.mFilePath, this.manager.mFileName);
        // Anything other than an OrderStatisticList, such as a missing or unreadable file, leaves
        // the list null. The merge then does nothing.
        if ((stored instanceof OrderStatisticList)) {
            this.orderStatisticList = (OrderStatisticList) stored;
        }
        return null;
    }

    // Merges the stored items into the manager without overwriting existing entries.
    public void onPostExecute(Void result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5349, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 5349, new Class[]{Void.class}, Void.TYPE);
            return;
        }
        super.onPostExecute(result);
        if (this.orderStatisticList != null) {
            List items = this.orderStatisticList.items;
            if (items != null) {
                int i = 0;
                while (i < items.size()) {
                    OrderStatisticItem item = (OrderStatisticItem) items.get(i);
                    // Null items and null ids are skipped. An id already in the map was recorded
                    // after startup, so it wins.
                    if ((item != null) &&
                            (item.orderId != null) && (this.manager.mOrderStatisticItems.get(item.orderId) == null)) {
                        this.manager.mOrderStatisticItems.put(item.orderId, item);
                    }
                    i += 1;
                }
            }
            // Clearing runs only when a list was read. It drops earlier days' items and writes the
            // file back.
            this.manager.checkClearData();
        }
    }
}
