/*
 * Loads the front category list for a wid and hands it to registered listeners. getCategoryInfo
 * starts the request. On success, the callback replaces categoryInfos, marks the first category
 * selected, puts a "全部" entry with the parent's id at the head of each detail list, and then
 * notifies. Failures notify too, with an error code and whatever categoryInfos still holds. Each
 * listener gets a new list, so adding or removing items in it leaves categoryInfos unchanged, but
 * the category objects themselves are shared.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.net.type.CommodityFrontCatList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class CategoryByWidSuply {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by a successful response, and cleared first each time, so results never pile up
     * across requests.
     */
    List<CommodityFrontCat> categoryInfos = new ArrayList<CommodityFrontCat>();

    private List<CategoryInfoListener> listeners = new ArrayList<CategoryInfoListener>();


    private NetCallback<CommodityFrontCatList> categoryInfoCallback = new NetCallback<CommodityFrontCatList>() {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2615, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2615, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                // HttpHostConnectException, thrown when the host cannot be reached, shows no
                // alert; every other IOException shows the text from Util.netExceptionReason.
                if (!(e instanceof HttpHostConnectException)) {
                    AlertMessage.show(Util.netExceptionReason(e));
                }
                // Listeners receive -1 and an empty message, together with whatever the last
                // success left in categoryInfos, or an empty list if there was none.
                onCategoryInfoListDone(-1, "");
            }
        }

        @Override
        public void onRequestSuccess(int statusCode, String msg, CommodityFrontCatList data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 2616, new Class[]{Integer.TYPE, String.class, CommodityFrontCatList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 2616, new Class[]{Integer.TYPE, String.class, CommodityFrontCatList.class}, Void.TYPE);
                return;
            }
            // The old list is cleared even when data is null, but listeners are called only inside
            // the check below, so with null data or a null category list they are not called.
            categoryInfos.clear();
            if (data != null && data.category != null) {
                categoryInfos.addAll(data.category);
                if (categoryInfos.size() > 0) {
                    // Only the first category is marked; an empty result marks nothing, and
                    // insertCategoryAll then has nothing to do.
                    categoryInfos.get(0).isSelected = true;
                }

                insertCategoryAll();
                onCategoryInfoListDone(statusCode, msg);
            }

        }

        @Override
        public void onRequestFailure(int httpCode, String statusCode, CommodityFrontCatList message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), statusCode, message}, this, changeQuickRedirect, false, 2617, new Class[]{Integer.TYPE, String.class, CommodityFrontCatList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), statusCode, message}, this, changeQuickRedirect, false, 2617, new Class[]{Integer.TYPE, String.class, CommodityFrontCatList.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(httpCode, statusCode, message);
            // The HTTP code and the status string become the listener's statusCode and msg.
            onCategoryInfoListDone(httpCode, statusCode);
        }
    };

    /**
     * 在每个分类的子分类列表头部插入“全部”项
     */
    final void insertCategoryAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2621, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2621, new Class[0], Void.TYPE);
            return;
        }
        // Each call prepends another entry, so this runs once for each freshly filled list; for
        // example, a category with id 12 and detail [a, b] ends up with [全部 (id 12), a, b], and a
        // null detail becomes a one-item list.
        for (CommodityFrontCat item : categoryInfos) {
            if (item != null) {
                if (item.detail == null) {
                    item.detail = new ArrayList<CommodityFrontCat>();
                }
                CommodityFrontCat all = new CommodityFrontCat();
                all.category_name = "全部";
                all.category_id = item.category_id;
                item.detail.add(0, all);
            }
        }
    }

    final void onCategoryInfoListDone(int statusCode, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg}, this, changeQuickRedirect, false, 2622, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg}, this, changeQuickRedirect, false, 2622, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Copying first gives every listener the same snapshot, so a listener that changes its
        // list affects neither categoryInfos nor the other listeners.
        List<CommodityFrontCat> array = new ArrayList<CommodityFrontCat>();
        array.addAll(categoryInfos);
        for (CategoryInfoListener listener : listeners) {
            listener.onCategoryInfoListDone(statusCode, msg, array);
        }
    }

    public void addListener(CategoryInfoListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2618, new Class[]{CategoryInfoListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2618, new Class[]{CategoryInfoListener.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        // contains uses equals, so a listener that is already registered is not added a second
        // time and is still called once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CategoryInfoListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2619, new Class[]{CategoryInfoListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2619, new Class[]{CategoryInfoListener.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void getCategoryInfo(String wid) {
        if (PatchProxy.isSupport(new Object[]{wid}, this, changeQuickRedirect, false, 2620, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid}, this, changeQuickRedirect, false, 2620, new Class[]{String.class}, Void.TYPE);
        } else {
            // Returns at once; the result arrives later through categoryInfoCallback, and each
            // completed request overwrites categoryInfos.
            NetInterface.getCommodityFrontCatListByWid(wid, categoryInfoCallback);
        }
    }

    /**
     * statusCode is -1 for a transport failure, the HTTP code for a failed request, and the server
     * status on success.
     */
    public interface CategoryInfoListener {
        void onCategoryInfoListDone(int statusCode, String msg, List<CommodityFrontCat> array);
    }
}
