/*
 * Runs dish search on top of BasicSearchActivity. doSug sends the typed text to the suggestion
 * endpoint with the inherited sugCallBack, and doSearch sends a full search through a new
 * SearchResultCallback. Every onResume calls the inherited reSearch, so a search is issued again
 * each time the screen returns to the foreground. The callback routes request and transport
 * failures to showError, and routes success to showResult with the response's item list. An empty
 * query skips the network and only hides the loading indicator.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view.SearchDishItemView;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.data.DishResultInfo;
import java.io.IOException;
import okhttp3.Call;

public class SearchDishActivity extends BasicSearchActivity<DishMenuListInfo, DishMenuInfo, SearchDishItemView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isFirstInit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With a patch registered, the patch replaces the whole method, including the super call.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3269, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3269, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3270, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3270, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs after super.onResume on every resume, not just the first one.
        reSearch();
    }

    @Override
    public void doSug(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, 3271, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, 3271, new Class[]{String.class}, Void.TYPE);
        } else {
            // The shared inherited callback handles suggestion responses, separately from the
            // search callback.
            NetInterface.getDishSugInfos(query, sugCallBack);
        }
    }

    @Override
    public void doSearch(final String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, 3272, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, 3272, new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(query)) {
            hideLoading();
        } else {
            // Each search gets a fresh callback from getSearchCallBack, tied to this activity.
            NetInterface.getDishMenuInfos(query, 0, getSearchCallBack());
        }
    }

    @Override
    public NetCallback getSearchCallBack() {
        // Returns the patched callback when a patch exists, and otherwise a new
        // SearchResultCallback bound to this activity.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3273, new Class[0], NetCallback.class) ? (NetCallback) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3273, new Class[0], NetCallback.class) : new SearchResultCallback(this);
    }

    /**
     * Static nested class that reaches the screen through an explicit activity reference instead
     * of an implicit outer instance.
     */
    public static class SearchResultCallback extends NetCallback<DishResultInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SearchDishActivity activity;

        SearchResultCallback(SearchDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRequestFailure(int status, String msg, DishResultInfo response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3267, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3267, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE);
                return;
            }
            // The base failure handling runs first, then the screen switches to its error view.
            super.onRequestFailure(status, msg, response);
            this.activity.showError();
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3268, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3268, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                this.activity.showError();
            }
        }

        @Override
        public void onRequestSuccess(int status, String msg, DishResultInfo response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3266, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, response}, this, changeQuickRedirect, false, 3266, new Class[]{Integer.TYPE, String.class, DishResultInfo.class}, Void.TYPE);
            } else {
                // The response's item list from getViewData becomes the displayed result set.
                this.activity.showResult(response.getViewData());
            }
        }
    }
}
