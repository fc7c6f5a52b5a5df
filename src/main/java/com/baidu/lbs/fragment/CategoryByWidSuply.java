/*
 * Fetches the category tree for a shop and passes the outcome to registered listeners.
 * getCategoryInfo hands the shared callback to the network layer. Each of the three callback paths
 * ends in onCategoryInfoListDone, which sends every listener a copy of categoryInfos with the
 * request code and message. On success the held list is replaced, its first top-level category is
 * marked selected, and an "All" entry is put at the front of each category's sub-list.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.net.type.CommodityFrontCatList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class CategoryByWidSuply {

    /**
     * Holds the last successful response and only onRequestSuccess changes it, so a failure
     * reports whatever list an earlier success left here.
     */
    List<CommodityFrontCat> categoryInfos = new ArrayList<CommodityFrontCat>();
    private List<CategoryInfoListener> listeners = new ArrayList<CategoryInfoListener>();


    private NetCallback<CommodityFrontCatList> categoryInfoCallback = new NetCallback<CommodityFrontCatList>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            // Connection-refused failures skip the alert, but listeners are still told, with code
            // -1.
            if (!(e instanceof HttpHostConnectException)) {
                String msg = Util.netExceptionReason(e);
                AlertMessage.show(msg);
            }
            onCategoryInfoListDone(-1, "");
        }

        @Override
        public void onRequestFailure(int requestCode, String errorMsg, CommodityFrontCatList result) {
            super.onRequestFailure(requestCode, errorMsg, result);
            onCategoryInfoListDone(requestCode, errorMsg);
        }

        @Override
        public void onRequestSuccess(int requestCode, String resultMsg, CommodityFrontCatList result) {
            // Cleared first so that a null result or a null category list reports an empty list
            // rather than stale data.
            categoryInfos.clear();
            if (result == null || result.category == null) {
                onCategoryInfoListDone(requestCode, resultMsg);
                return;
            }
            categoryInfos.addAll(result.category);
            if (categoryInfos.size() > 0) {
                CommodityFrontCat category = categoryInfos.get(0);
                category.isSelected = true;
            }

            insertCategoryAll();
            onCategoryInfoListDone(requestCode, resultMsg);
        }
    };

    /**
     * Gives every non-null top-level category a leading sub-entry named "全部" that carries the
     * parent's own id, so picking it addresses the whole parent; a null detail list is created
     * first. Example: category id "12" with two children ends with three, the first being the
     * all-entry with id "12".
     */
    final void insertCategoryAll() {
        for (CommodityFrontCat categoryInfo : categoryInfos) {
            if (categoryInfo != null) {
                if (categoryInfo.detail == null) {
                    categoryInfo.detail = new ArrayList<CommodityFrontCat>();
                }
                CommodityFrontCat all = new CommodityFrontCat();
                all.category_name = "全部";
                all.category_id = categoryInfo.category_id;
                categoryInfo.detail.add(0, all);
            }
        }
    }

    final void onCategoryInfoListDone(int requestCode, String resultMsg) {
        // Each call builds a fresh list, so listeners can clear or refill theirs without touching
        // categoryInfos; the category objects themselves are shared.
        List<CommodityFrontCat> infoList = new ArrayList<CommodityFrontCat>();
        infoList.addAll(categoryInfos);
        for (CategoryInfoListener result : listeners) {
            result.onCategoryInfoListDone(requestCode, resultMsg, infoList);
        }
    }

    public void addListener(CategoryInfoListener resultListener) {
        if (resultListener == null) {
            return;
        }
        // Duplicates are ignored, so a listener registered twice is notified once.
        if (listeners.contains(resultListener)) {
            return;
        }
        listeners.add(resultListener);
    }

    public void getCategoryInfo(String shopId) {
        NetInterface.getCommodityFrontCatListByWid(shopId, categoryInfoCallback);
    }

    public void removeListener(CategoryInfoListener resultListener) {
        if (resultListener == null) {
            return;
        }
        if (listeners.contains(resultListener)) {
            listeners.remove(resultListener);
        }
    }

    public interface CategoryInfoListener {
        public void onCategoryInfoListDone(int requestCode, String resultMsg, List<CommodityFrontCat> response);
    }
}
