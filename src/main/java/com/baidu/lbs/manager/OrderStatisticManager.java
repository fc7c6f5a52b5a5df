/*
 * Keeps a per-order record of automatic order confirmation outcomes, keyed by order id, and
 * mirrors it to a cache file. The setters stamp an item with a status and the current time and
 * queue a save, while the queries read the in-memory map to report fail counts, fail reasons and
 * items whose confirm succeeded but printing failed. Loading and saving run as tasks on one
 * single-thread executor, so file reads and writes happen one at a time in the order they were
 * queued. Stored items are merged in after construction, then items from earlier days are pruned
 * and the file is rewritten.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.model.OrderStatisticList;
import com.baidu.lbs.waimai.woodylibrary.net.AsyncTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.Iterator;

public class OrderStatisticManager {

    /**
     * Created lazily by getInstance; building it starts the asynchronous file load.
     */
    private static OrderStatisticManager mInstance;
    /**
     * Maps an order id to its item; it is a synchronized map because SaveDataTask copies it on the
     * executor thread while the main thread changes it.
     */
    Map<String, OrderStatisticItem> mOrderStatisticItems;
    /**
     * Together with mFileName, locates the cache file for both the ObjectStore read and the write.
     */
    String mFilePath;
    String mFileName;
    /**
     * One worker thread, so a save never overlaps the load or another save, and they run in
     * submission order.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Values stored in OrderStatisticItem.confirmStatus: 1 to 3 mean auto-confirm failed, and 4
     * means the confirm succeeded but printing failed.
     */
    public static final String CONFIRM_STATUS_CONFIRM_FAIL_SCREEN_OFF = "1";
    public static final String CONFIRM_STATUS_CONFIRM_FAIL_PRINT_FAIL = "2";
    public static final String CONFIRM_STATUS_CONFIRM_FAIL_REQUEST_FAIL = "3";
    public static final String CONFIRM_STATUS_CONFIRM_SUCCESS_PRINT_FAIL = "4";

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static OrderStatisticManager getInstance() {
        if (mInstance == null) {
            mInstance = new OrderStatisticManager();
        }

        return mInstance;
    }

    /**
     * The map starts empty and stays so until LoadDataTask finishes, so queries made before then
     * see only items recorded since start-up.
     */
    private OrderStatisticManager() {
        mOrderStatisticItems = Collections.synchronizedMap(new HashMap<String, OrderStatisticItem>());
        mFilePath = AppEnv.getCacheFileDir();
        mFileName = "/order_statistic.cache";

        loadData();
    }

    // Drops every item that was not recorded today.
    public void checkClearData() {
        // Ids are gathered first and removed in a second pass, because removing entries while
        // iterating the entry set would break the iteration.
        List<String> orderIds = new ArrayList<String>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, OrderStatisticItem> item : mOrderStatisticItems.entrySet()) {
            Object object = item.getValue();
            if (object instanceof OrderStatisticItem) {
                OrderStatisticItem orderStatisticItem = (OrderStatisticItem) object;
                boolean sameDay = Util.isSameDay(now, orderStatisticItem.time);
                if (!sameDay) {
                    orderIds.add(orderStatisticItem.orderId);
                }
            }
        }

        for (int index = 0; index < orderIds.size(); index++) {
            String orderId = orderIds.get(index);
            // An item whose own orderId is null or empty stays in the map, because it cannot be
            // named for removal here.
            if (!TextUtils.isEmpty(orderId)) {
                mOrderStatisticItems.remove(orderId);
            }
        }
        // Queues a save even when nothing was removed.
        saveData();
    }

    /**
     * Removes the item only while its status is 4; items with a failure status are kept.
     */
    public void delConfirmSuccessPrintFailItem(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            Object object = mOrderStatisticItems.get(orderId);
            if (object instanceof OrderStatisticItem) {
                OrderStatisticItem orderStatisticItem = (OrderStatisticItem) object;
                if (CONFIRM_STATUS_CONFIRM_SUCCESS_PRINT_FAIL.equals(orderStatisticItem.confirmStatus)) {
                    mOrderStatisticItems.remove(orderId);
                }
            }
        }
    }

    /**
     * Removes the order's item whatever its status, since isAutoConfirmAlreadyError only tells
     * whether any item exists for the id.
     */
    public void deleteSuccessData(OrderInfo orderInfo) {
        if (orderInfo != null && orderInfo.order_basic != null && orderInfo.order_basic.order_id != null) {
            boolean autoConfirmAlreadyError = isAutoConfirmAlreadyError(orderInfo);
            if (autoConfirmAlreadyError) {
                mOrderStatisticItems.remove(orderInfo.order_basic.order_id);
            }
        }
    }

    /**
     * Counts every item whose status is not 4; for example, 5 items with 2 of them at status 4
     * gives 3.
     */
    public int getAutoConfirmFailCount() {
        return mOrderStatisticItems.size() - getConfirmSuccessPrintFailItems().size();
    }

    /**
     * Returns the message for the order's stored failure status, or an empty string when the
     * order, its id or its item is absent.
     */
    public String getAutoConfirmFailReason(OrderInfo orderInfo) {
        String retStr = "";
        if (orderInfo != null && orderInfo.order_basic != null && orderInfo.order_basic.order_id != null) {

            Object object = mOrderStatisticItems.get(orderInfo.order_basic.order_id);

            if (object instanceof OrderStatisticItem) {
                OrderStatisticItem orderStatisticItem = (OrderStatisticItem) object;
                retStr = getAutoConfirmFailReason(orderStatisticItem);
            }
        }
        return retStr;
    }

    /**
     * Maps statuses 2, 3 and 1 to fixed user messages; status 4 or any other value yields an empty
     * string.
     */
    private String getAutoConfirmFailReason(OrderStatisticItem orderStatisticItem) {
        String retStr = "";
        if (orderStatisticItem != null) {
            if (CONFIRM_STATUS_CONFIRM_FAIL_PRINT_FAIL.equals(orderStatisticItem.confirmStatus)) {
                retStr = "打印机断开，自动接单失败，请手动接单";
            } else if (CONFIRM_STATUS_CONFIRM_FAIL_REQUEST_FAIL.equals(orderStatisticItem.confirmStatus)) {
                retStr = "请求错误，自动接单失败，请手动接单";
            } else if (CONFIRM_STATUS_CONFIRM_FAIL_SCREEN_OFF.equals(orderStatisticItem.confirmStatus)) {
                retStr = "手机锁屏，自动接单失败，请手动接单";
            }
        }
        return retStr;
    }

    /**
     * A new list is built on each call, but it holds the same item objects that are in the map.
     */
    public List<OrderStatisticItem> getConfirmSuccessPrintFailItems() {

        List<OrderStatisticItem> retStr = new ArrayList<OrderStatisticItem>();
        for (Map.Entry<String, OrderStatisticItem> item : mOrderStatisticItems.entrySet()) {
            Object object = item.getValue();
            if (object instanceof OrderStatisticItem) {
                OrderStatisticItem orderStatisticItem = (OrderStatisticItem) object;
                if (CONFIRM_STATUS_CONFIRM_SUCCESS_PRINT_FAIL.equals(orderStatisticItem.confirmStatus)) {
                    retStr.add(orderStatisticItem);
                }
            }
        }

        return retStr;
    }

    /**
     * True when any item exists for the order id, whatever its status, including 4.
     */
    public boolean isAutoConfirmAlreadyError(OrderInfo orderInfo) {
        boolean retBoolean = false;
        if (orderInfo != null && orderInfo.order_basic != null && orderInfo.order_basic.order_id != null) {

            OrderStatisticItem item = mOrderStatisticItems.get(orderInfo.order_basic.order_id);
            if (item != null) {
                retBoolean = true;
            }
        }
        return retBoolean;
    }

    /**
     * Returns at once; the read runs on the executor and the merge happens later in onPostExecute.
     */
    private void loadData() {
        LoadDataTask loadDataTask = new LoadDataTask(this);
        loadDataTask.executeOnExecutor(mExecutor);
    }

    /**
     * Each call queues a full rewrite from a snapshot taken when the task runs, not when it is
     * queued.
     */
    private void saveData() {
        SaveDataTask saveDataTask = new SaveDataTask(this);
        saveDataTask.executeOnExecutor(mExecutor);
    }

    public void setConfirmFailPrintFail(OrderInfo orderInfo) {
        setConfirmStatus(orderInfo, CONFIRM_STATUS_CONFIRM_FAIL_PRINT_FAIL);
    }

    public void setConfirmFailRequestFail(OrderInfo orderInfo) {
        setConfirmStatus(orderInfo, CONFIRM_STATUS_CONFIRM_FAIL_REQUEST_FAIL);
    }

    public void setConfirmStatusConfirmFailScreenOff(OrderInfo orderInfo) {
        setConfirmStatus(orderInfo, CONFIRM_STATUS_CONFIRM_FAIL_SCREEN_OFF);
    }

    public void setConfirmSuccessPrintFail(OrderInfo orderInfo) {
        setConfirmStatus(orderInfo, CONFIRM_STATUS_CONFIRM_SUCCESS_PRINT_FAIL);
    }

    /**
     * A missing order_basic makes this a no-op; otherwise the item is created on first use with
     * the order's id and index.
     */
    private void setConfirmStatus(OrderInfo orderInfo, String status) {
        if (orderInfo != null && orderInfo.order_basic != null) {

            OrderStatisticItem item = mOrderStatisticItems.get(orderInfo.order_basic.order_id);
            if (item == null) {
                item = new OrderStatisticItem();
                item.orderId = orderInfo.order_basic.order_id;
                item.orderIndex = orderInfo.order_basic.order_index;
                mOrderStatisticItems.put(orderInfo.order_basic.order_id, item);
            }

            // Refreshing the time on every status change keeps the item through the same day's
            // checkClearData, and a later status replaces the earlier one.
            item.time = System.currentTimeMillis();
            item.confirmStatus = status;
            saveData();
        }
    }

    /**
     * Reads the cache file on the executor thread and merges its contents into the manager's map
     * afterwards.
     */
    public static class LoadDataTask
            extends AsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OrderStatisticManager manager;
        OrderStatisticList orderStatisticList;

        LoadDataTask(OrderStatisticManager orderStatisticManager) {
            super();
            this.manager = orderStatisticManager;
        }

        public Void doInBackground(Void... params) {
            // When a Robust patch is installed for this method, the patched version runs and its
            // result is returned instead of the body below.
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 5348, new Class[]{Void[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 5348, new Class[]{Void[].class}, Void.class);
            }
            // Any result other than an OrderStatisticList leaves orderStatisticList null.
            Object stored = ObjectStore.readObject(this.manager.mFilePath, this.manager.mFileName);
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
            // With nothing loaded, both the merge and the pruning pass are skipped.
            if (this.orderStatisticList != null) {
                List items = this.orderStatisticList.items;
                if (items != null) {
                    int i = 0;
                    while (i < items.size()) {
                        OrderStatisticItem item = (OrderStatisticItem) items.get(i);
                        // Any entry already in the map was recorded after start-up, so it is kept
                        // over the stored copy; among duplicate stored ids the first one wins, and
                        // null items or ids are dropped.
                        if ((item != null) &&
                                (item.orderId != null) && (this.manager.mOrderStatisticItems.get(item.orderId) == null)) {
                            this.manager.mOrderStatisticItems.put(item.orderId, item);
                        }
                        i += 1;
                    }
                }
                // Prunes items from earlier days and queues a save, which also writes back the
                // merged result.
                this.manager.checkClearData();
            }
        }
    }

    /**
     * Writes the manager's current items to the cache file from the executor thread.
     */
    public static class SaveDataTask
            extends AsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OrderStatisticManager manager;

        SaveDataTask(OrderStatisticManager orderStatisticManager) {
            super();
            this.manager = orderStatisticManager;
        }

        public Void doInBackground(Void... params) {
            // Same patch redirect as in LoadDataTask; without a patch, the body below runs.
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 5350, new Class[]{Void[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 5350, new Class[]{Void[].class}, Void.class);
            }
            ArrayList<OrderStatisticItem> items = new ArrayList<OrderStatisticItem>();
            Iterator iterator;
            // The main thread records and removes items meanwhile, so a copy is taken under the map's lock.
            synchronized (this.manager.mOrderStatisticItems) {
                iterator = new HashMap<String, OrderStatisticItem>(this.manager.mOrderStatisticItems).entrySet().iterator();
            }
            // The copy is iterated outside the lock, so the main thread is not held up while the
            // items are collected.
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object value = entry.getValue();
                if ((value instanceof OrderStatisticItem)) {
                    items.add((OrderStatisticItem) value);
                }
            }
            OrderStatisticList statisticList = new OrderStatisticList();
            statisticList.items = items;
            // Stores the complete item list; an empty map still produces a list with no items.
            ObjectStore.writeObject(this.manager.mFilePath, this.manager.mFileName, statisticList);
            return null;
        }

        public void onPostExecute(Void result) {
            // Same patch redirect; without a patch, only the base onPostExecute runs.
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5351, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 5351, new Class[]{Void.class}, Void.TYPE);
                return;
            }
            super.onPostExecute(result);
        }
    }
}
