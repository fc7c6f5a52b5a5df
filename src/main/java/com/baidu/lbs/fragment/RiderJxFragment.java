/*
 * Shows a paged list of RiderJx records for one chosen day and opens a detail screen when a record
 * is tapped. onCreateView builds the list, adapter and RiderJxLoader, and sets the date to today.
 * setDate, showing the fragment again and the retry button all call refresh, which resets
 * pageIndex to 1; loadData then sends the date, the id from AccountManager.getWaimaiId() and the
 * page to the loader. loadCallback replaces or extends riderJxList, advances pageIndex and stores
 * the more flag, then refreshList redraws the list. A pull from the end asks for the next page
 * only while hasMore is true.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.lbs.account.AccountManager;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.evaluate.RiderJxAdapter;
import com.baidu.lbs.commercialism.evaluate.RiderJxDetailActivity;
import com.baidu.lbs.data.RiderJxLoader;
import com.baidu.lbs.net.type.RiderJx;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.List;

public class RiderJxFragment extends BaseFragment {

    Context context;
    ComLoadingListViewPull loadingListView;
    RiderJxAdapter riderJxAdapter;

    List<RiderJx> riderJxList;

    /**
     * Set on each successful response; refresh leaves it unchanged, and only loadMore reads it.
     */
    boolean hasMore = true;
    /**
     * Next page to request, starting at 1; onSuccess increments it after each successful load and
     * failures leave it as is.
     */
    int pageIndex = 1;
    /**
     * Selected date; month runs 1 to 12 and day is the day of the month.
     */
    int year;
    int month;
    int day;

    private RiderJxLoader loader;

    final void refresh() {
        pageIndex = 1;
        loadData();
    }

    final void loadData() {

        String waimaiId = AccountManager.getInstance().getWaimaiId();
        // Builds the date as year-MM-dd with month and day zero-padded to two digits, e.g. month 3
        // and day 7 give "-03-07" after the year, while month 11 and day 25 give "-11-25".
        StringBuffer date = new StringBuffer();
        date.append(year + "-");
        if (month < 10) {
            date.append("0" + month + "-");
        } else {
            date.append(month + "-");
        }
        if (day < 10) {
            date.append("0" + day);
        } else {
            date.append(day);
        }
        loadingListView.showLoading();
        loader.load(date.toString(), waimaiId, pageIndex);
    }

    private void loadMore() {
        if (hasMore) {
            loadData();
        }
    }

    private void startDetailActivity(RiderJx riderJx) {
        StatService.onEvent(context, "rider_yeji", "rider_yeji_detail");
        Intent intent = new Intent();
        intent.setClass(context, RiderJxDetailActivity.class);
        intent.putExtra("key_rider_jx", riderJx);
        intent.putExtra("key_year", year);
        intent.putExtra("key_month", month);
        intent.putExtra("key_day", day);
        // context comes from DuApp.getAppContext() rather than from an Activity, and starting an
        // activity outside an Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used for both outcomes: hands riderJxList to the adapter, passes isFailed to
     * loadingListView.refresh, hides the loading view and calls onRefreshComplete to end the pull
     * gesture.
     */
    private void refreshList(boolean isFailed) {
        riderJxAdapter.setGroup(riderJxList);
        loadingListView.refresh(isFailed);
        loadingListView.hideLoading();
        loadingListView.getListView().onRefreshComplete();
        // Loading more is only offered while the server reports further pages
        if (hasMore) {
            loadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            loadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    // 刷新的监听事件
    private PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Fires on a pull from the list's end, the only pull mode refreshList enables.
            loadMore();
        }

    };

    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Retry starts again from page 1 rather than repeating the failed page.
            refresh();
        }
    };

    // 每个rect的点击事件
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items that are not a RiderJx are ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof RiderJx) {
                startDetailActivity((RiderJx) item);
            }
        }
    };

    public final void setDate(int year, int month, int day) {
        // loader and loadingListView exist only after onCreateView, so an earlier call returns at
        // once and the given date is not stored.
        if (!isViewCreated()) {
            return;
        }
        this.year = year;
        this.month = month;
        this.day = day;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = DuApp.getAppContext();
        mRootView = inflater.inflate(R.layout.fragment_rider_jx, null);
        loadingListView = (ComLoadingListViewPull) mRootView.findViewById(R.id.loading_list_view);
        loadingListView.getListView().setOnRefreshListener(onRefreshListener);// 刷新的监听事件
        loadingListView.getListView().setOnItemClickListener(onItemClickListener);

        // 重试监听事件
        loadingListView.setOnRetryClickListener(onRetryClickListener);
        // Top padding with clipToPadding turned off lets rows scroll up into the padded area
        // instead of being cut off at it.
        final int padding = (int) context.getResources().getDimension(R.dimen.common_interval_32);
        loadingListView.getListView().getRefreshableView().setPadding(0, padding, 0, 0);
        loadingListView.getListView().getRefreshableView().setClipToPadding(false);

        riderJxAdapter = new RiderJxAdapter(context);
        loadingListView.getListView().setAdapter(riderJxAdapter);
        loadingListView.setEmptyDrawable(R.drawable.icon_empty_jx);
        loadingListView.setEmptyText(R.string.empty_rider_jx);
        loader = new RiderJxLoader();
        loader.setLoadCallback(loadCallback);

        Calendar mCalendar = Calendar.getInstance();
        year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that loadData pads.
        month = mCalendar.get(Calendar.MONTH) + 1;
        day = mCalendar.get(Calendar.DAY_OF_MONTH);

        return mRootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment is shown again, but only once its views exist.
        if (!hidden && isViewCreated()) {
            refresh();
        }
    }

    private RiderJxLoader.LoadCallback loadCallback = new RiderJxLoader.LoadCallback() {

        @Override
        public void onSuccess(List<RiderJx> jx, boolean more) {
            // pageIndex still holds the page just requested, so page 1 replaces the list and later
            // pages are appended; a null later page leaves the list as it was.
            if (pageIndex == 1 || riderJxList == null) {
                riderJxList = jx;
            } else if (jx != null) {
                riderJxList.addAll(jx);
            }
            // hasMore and pageIndex change only on success, so after a failure a pull from the end
            // requests the same page again.
            hasMore = more;
            pageIndex++;
            refreshList(false);
        }

        @Override
        public void onFailure(String error) {
            refreshList(true);
        }
    };
}
