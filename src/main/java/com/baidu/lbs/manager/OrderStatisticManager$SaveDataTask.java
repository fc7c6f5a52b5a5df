package com.baidu.lbs.manager;

import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.lbs.model.OrderStatisticList;
import com.baidu.lbs.waimai.woodylibrary.net.AsyncTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes every item as one OrderStatisticList, replacing the whole cache file.
 */
public class OrderStatisticManager$SaveDataTask
        extends AsyncTask<Void, Void, Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderStatisticManager manager;

    OrderStatisticManager$SaveDataTask(OrderStatisticManager orderStatisticManager) {
        super();
        this.manager = orderStatisticManager;
    }

    public Void doInBackground(Void... params) {
        // When a patch redirect is installed, the call goes to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 5350, new Class[]{Void[].class}, Void.class)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 5350, new Class[]{Void[].class}, Void.class);
        }
        ArrayList<OrderStatisticItem> items = new ArrayList<OrderStatisticItem>();
        Iterator iterator = this.manager.mOrderStatisticItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            if ((value instanceof OrderStatisticItem)) {
                items.add((OrderStatisticItem) value);
            }
        }
        OrderStatisticList statisticList = new OrderStatisticList();
        statisticList.items = items;
        // An empty map writes an empty list, which a later load merges as nothing.
        ObjectStore.writeObject(this.manager.mFilePath, this.manager.mFileName, statisticList);
        return null;
    }

    public void onPostExecute(Void result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5351, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 5351, new Class[]{Void.class}, Void.TYPE);
            return;
        }
        // Does nothing beyond the superclass.
        super.onPostExecute(result);
    }
}
