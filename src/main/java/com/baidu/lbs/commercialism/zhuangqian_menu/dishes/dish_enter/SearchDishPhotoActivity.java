/*
 * Runs a keyword search over dish photos and pages through the results with pull-up load-more.
 * doSearch stores the key, resets currentPage to 1 and sends the first request; onLoadMore raises
 * currentPage and asks for the next page with the same key. Each request gets its own callback
 * from getSearchCallBack that remembers the page it asked for, so replies can be matched against
 * the shared currentPage. A current page-1 reply replaces the list, later pages are appended, and
 * failures roll back a failed load-more page before showing the error state.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.BasicSearchActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.photo.CropPhotoMatrixView;
import com.baidu.lbs.widget.photo.DishPhotoItem;
import com.baidu.lbs.widget.photo.DishPhotoListData;
import com.baidu.lbs.widget.recyclerview.HeaderFooterRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Search screen that supplies the base search activity with the photo request, its result handling
 * and load-more paging; most methods first offer the call to the Robust patch dispatcher and run
 * their own body only when no patch takes it.
 */
public class SearchDishPhotoActivity extends BasicSearchActivity<DishPhotoListData, DishPhotoItem, CropPhotoMatrixView> {
    /**
     * Key of the latest doSearch, reused by every load-more request so later pages match the first
     * one.
     */
    String searchKey;
    /**
     * Last page requested; starts at 1, is reset to 1 by each new search and is stepped back by
     * one when a load-more request fails.
     */
    protected int currentPage = 1;
    /**
     * Robust patch holder checked at the top of each guarded method; while it redirects a call,
     * the body in the else branch does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 菜品图片搜索结果加载更多事件
     */
    private PullToRefreshLayout.OnRefreshListener resultRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshRecyclerView) {

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshRecyclerView) {
            if (PatchProxy.isSupport(new Object[]{pullToRefreshRecyclerView}, this, changeQuickRedirect, false, 3026, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pullToRefreshRecyclerView}, this, changeQuickRedirect, false, 3026, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
            } else {
                // Java evaluates arguments left to right, so the page is raised before
                // getSearchCallBack captures it: from page 1 this sends page 2 and the callback
                // remembers 2.
                NetInterface.getDishPhotoGalleryList(searchKey, ++currentPage, getSearchCallBack());
            }
        }
    };

    /**
     * Turns on load-more for the inherited result list and routes its load-more events to
     * resultRefreshListener.
     */
    private void customResultRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3030, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3030, new Class[0], Void.TYPE);
        } else {
            resultRecyclerView.setAllowLoad(true);
            resultRecyclerView.setOnRefreshListener(resultRefreshListener);
        }
    }

    private void showFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3031, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3031, new Class[0], Void.TYPE);
        } else {
            HeaderFooterRecyclerViewAdapter adapter = new HeaderFooterRecyclerViewAdapter(SearchDishPhotoActivity.this, resultAdatper);
            View footerView = View.inflate(SearchDishPhotoActivity.this, R.layout.dish_footer_layout, null);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adapter.addFooterView(footerView);
            resultRecyclerView.setAdapter(adapter);
            resultRecyclerView.setAllowLoad(false);
        }
    }

    @Override
    public void doSug(String key) {

    }

    @Override
    public void doSearch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3028, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3028, new Class[]{String.class}, Void.TYPE);
        } else {
            // Resetting the page here also makes any load-more reply still in flight stale, since
            // its remembered page no longer equals currentPage.
            this.searchKey = key;
            this.currentPage = 1;
            NetInterface.getDishPhotoGalleryList(key, currentPage, getSearchCallBack());
        }
    }

    @Override
    public NetCallback getSearchCallBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3029, new Class[0], NetCallback.class)) {
            return (NetCallback) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3029, new Class[0], NetCallback.class);
        } else {
            // A fresh callback is built per request. It keeps the page that was current when
            // the request was sent.
            final int requestPage = currentPage;
            // Success, request failure and network failure are all ignored or handled relative to
            // requestPage rather than the live currentPage.
            return new NetCallback<DishPhotoListData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestSuccess(int statusCode, String message, DishPhotoListData dishPhotoListData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, dishPhotoListData}, this, changeQuickRedirect, false, 3023, new Class[]{Integer.TYPE, String.class, DishPhotoListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, dishPhotoListData}, this, changeQuickRedirect, false, 3023, new Class[]{Integer.TYPE, String.class, DishPhotoListData.class}, Void.TYPE);
                    } else {
                        // A response for a page that is no longer current is dropped. The loading
                        // indicator is hidden on every other success. Null data leaves the
                        // list untouched.
                        if (requestPage != currentPage) {
                            return;
                        }
                        hideLoading();
                        if (dishPhotoListData != null) {
                            // A non-empty reply with fewer than 10 items clears the last item's
                            // last flag and stops further loading; 7 items disables load-more,
                            // while exactly 10 items, or an empty list, leaves it enabled.
                            if (dishPhotoListData.getViewData().size() < 10 && dishPhotoListData.getViewData().size() > 0) {
                                dishPhotoListData.getViewData().get(dishPhotoListData.getViewData().size() - 1).last = false;
                                resultRecyclerView.setAllowLoad(false);
                            } else {
                                resultRecyclerView.setAllowLoad(true);
                            }
                            // Page 1 replaces whatever list was shown; any later page is added
                            // after the existing items.
                            if (requestPage == 1) {
                                showResult(dishPhotoListData.getViewData());
                            } else {
                                appendResult(dishPhotoListData.getViewData());
                                // load data completed
                                resultRecyclerView.refreshFinish(0);
                            }
                        }
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String message, DishPhotoListData dishPhotoListData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, dishPhotoListData}, this, changeQuickRedirect, false, 3024, new Class[]{Integer.TYPE, String.class, DishPhotoListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, dishPhotoListData}, this, changeQuickRedirect, false, 3024, new Class[]{Integer.TYPE, String.class, DishPhotoListData.class}, Void.TYPE);
                    } else {
                        // The base callback handles the failure first, then the page rollback and
                        // error view follow.
                        super.onRequestFailure(statusCode, message, dishPhotoListData);
                        restoreFailedPage(requestPage);
                        showError();
                    }
                }

                @Override
                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3025, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3025, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    } else {
                        // Network failure restores a failed load-more page and shows the error state.
                        restoreFailedPage(requestPage);
                        showError();
                    }
                }
            };
        }
    }

    /**
     * Rolls back only a load-more page that is still current: if page 3 fails while currentPage is
     * 3, it becomes 2 and the next pull asks for 3 again. A failed page 1, or a reply outdated by
     * a newer request, leaves currentPage alone.
     */
    private void restoreFailedPage(int requestPage) {
        if (requestPage > 1 && requestPage == currentPage) {
            currentPage--;
            // Ends the load-more animation that onLoadMore started, which the success path would
            // otherwise have done.
            resultRecyclerView.refreshFinish(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3027, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3027, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The base activity's creation runs first, and only then is the inherited result list
            // given its load-more setup.
            super.onCreate(savedInstanceState);
            customResultRecyclerView();
        }
    }
}
