/*
 * Shows a merchant's historical orders for one selected day in three tabs: confirmed, finished and
 * invalid. Each tab has its own HisOrderSupply, page counter, load-more flag, error flag, order
 * list, count and income string. Separate listener classes read and write the package-visible
 * fields and route tab switches, calendar picks, pulls, retries and server results into
 * refreshData, getData and refresh. After each result, refresh() fills a failed tab from a
 * disk-cached snapshot of today when the dates match, then draws the header and the list. The
 * snapshot is read once at creation and rewritten after each successful load for today, on one
 * background thread.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.adapter.OrderFullCardAdapter;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.ordermanage_menu.SearchActivity;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.datasupply.HisOrderSupply;
import com.baidu.lbs.datasupply.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.BannerManager;
import com.baidu.lbs.manager.BannerManager.BannerInfoListner;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.model.HisOrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.uilib.calendar.CalendarAdapter.OnCalendarSelectedListener;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.main.BannerView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 接单管理-订单管理Fragment
 */
public class ManageOrderFragment extends BaseFragment {

    /**
     * List wrapper with pull-to-refresh, used for its loading indicator, empty text and
     * error-aware refresh.
     */
    private ComLoadingListViewPull mLoadingListView;

    private TitleTopView mTitleTopView;
    private TitleTopItemWrapView mTitleTopItemWrapView;

    /**
     * There is one supply per tab, so each tab's results reach its own listener and cannot
     * overwrite another tab's data.
     */
    private HisOrderSupply mHisOrderConfirmedSupply;
    private HisOrderSupply mHisOrderFinishedSupply;
    private HisOrderSupply mHisOrderInvalidSupply;
    private OrderNoticeManager mOrderNoticeManager;
    private BannerManager mbannerManager;
    private SettingsManager mSettingsManager;
    /**
     * Package-visible so BannerListener can refresh and restart it.
     */
    BannerView bannerView;

    private OrderSimpleCardAdapter mSimpleCardAdapter;
    private OrderFullCardAdapter mFullCardAdapter;

    private TextView mHeaderTv;
    private TextView mHeaderDay;

    /**
     * Taken from DuApp.getAppContext() in onCreateView. It is used for resources, the connectivity
     * receiver, statistics and starting the detail activity.
     */
    Context mContext;

    /**
     * Replaced with a new instance on each show; it stays null until the calendar is first opened.
     */
    CalendarPopWindow mSelectCalendarPopWindow;
    /**
     * The day whose orders are shown. It is set to today during init, and refreshHisData compares
     * it with the cached snapshot's day.
     */
    CalendarInfo mSelectedCalendar;

    /**
     * Live data for each tab, replaced wholesale by the order listeners on success and read by
     * refresh() for the adapters.
     */
    ArrayList<OrderInfo> mConfirmedOrderInfos = new ArrayList<OrderInfo>();
    ArrayList<OrderInfo> mFinishedOrderInfos = new ArrayList<OrderInfo>();
    ArrayList<OrderInfo> mInvalidOrderInfos = new ArrayList<OrderInfo>();
    int mOrderCountConfirmed;
    int mOrderCountFinished;
    int mOrderCountInvalid;
    /**
     * Income strings are shown in the header as stored. They start as "0.00", and resetList sets
     * them to empty strings.
     */
    String mTotalPriceConfirmed = "0.00";
    String mTotalPriceFinished = "0.00";
    String mTotalPriceInvalid = "0.00";

    private View mNetStatus;

    /**
     * The last successful snapshot of today's three tabs, read from and written to
     * his_order.cache; it is null until one exists.
     */
    HisOrderInfo mHisOrderInfo;

    /**
     * Index of the visible tab, compared with PAGE_CONFIRMED, PAGE_DONE and PAGE_INVALID. It
     * starts at 0 and is set by TitleSelectedListener.
     */
    int mCurPage;
    /**
     * 1-based page to request next for each tab. It is reset to 1 for a fresh load and incremented
     * by the listeners after a successful page that reports more.
     */
    int mConfirmedPageNo = 1;
    int mFinishedPageNo = 1;
    int mInvalidPageNo = 1;
    /**
     * Whether the server reported more pages. While false, getData sends no request and refresh
     * allows pull-down only.
     */
    boolean mConfirmedCanLoadMore = true;
    boolean mFinishedCanLoadMore = true;
    boolean mInvalidCanLoadMore = true;
    /**
     * Whether the tab's last request failed. While true, refresh(false) leaves the adapters' data
     * untouched.
     */
    boolean mConfirmedError = false;
    boolean mFinishedError = false;
    boolean mInvalidError = false;

    /**
     * A single thread runs cache reads and writes in submission order, so a save queued after the
     * initial load cannot overtake it.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Reads the cached snapshot off the main thread, then redraws on the main thread so a tab that
     * already failed can show the cache.
     */
    private class LoadHisOrderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            Object object = ObjectStore.readObject(AppEnv.getCacheFileDir(), "/his_order.cache");
            // A null result leaves mHisOrderInfo as it was, and the cast assumes the file holds a
            // HisOrderInfo.
            if (object != null) {
                mHisOrderInfo = (HisOrderInfo) object;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            refresh(false);
        }
    }

    private void loadHisOrder() {
        // Runs on mExecutor rather than the default AsyncTask executor, sharing its order with
        // SaveHisOrderTask.
        new LoadHisOrderTask().executeOnExecutor(mExecutor);
    }

    /**
     * Reads mHisOrderInfo when it runs, so it writes whichever snapshot was assigned most recently
     * before execution.
     */
    private class SaveHisOrderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            ObjectStore.writeObject(AppEnv.getCacheFileDir(), "/his_order.cache", mHisOrderInfo);
            return null;
        }
    }

    /**
     * Saves only when the result succeeded and the selected day is today. It takes all three tabs
     * as they are now, so tabs not yet loaded are stored with their current values, possibly empty
     * lists and zero counts.
     */
    final void saveHisOrderInfoToday(boolean error) {
        if ((!error) && (mSelectedCalendar != null) && (mSelectedCalendar.isToday())) {
            mHisOrderInfo = new HisOrderInfo();

            mHisOrderInfo.orderCountConfirmed = mOrderCountConfirmed;
            mHisOrderInfo.orderCountFinished = mOrderCountFinished;
            mHisOrderInfo.orderCountInvalid = mOrderCountInvalid;
            mHisOrderInfo.totalPriceConfirmed = mTotalPriceConfirmed;
            mHisOrderInfo.totalPriceFinished = mTotalPriceFinished;
            mHisOrderInfo.totalPriceInvalid = mTotalPriceInvalid;
            mHisOrderInfo.calendarInfo = mSelectedCalendar;

            // The lists are copied because the live lists are cleared and refilled later, and the
            // snapshot must not change with them.
            ArrayList<OrderInfo> confirmedOrderInfos = new ArrayList<OrderInfo>();
            confirmedOrderInfos.addAll(mConfirmedOrderInfos);
            mHisOrderInfo.confirmedOrderInfos = confirmedOrderInfos;

            ArrayList<OrderInfo> finishedOrderInfos = new ArrayList<OrderInfo>();
            finishedOrderInfos.addAll(mFinishedOrderInfos);
            mHisOrderInfo.finishedOrderInfos = finishedOrderInfos;

            ArrayList<OrderInfo> invalidOrderInfos = new ArrayList<OrderInfo>();
            invalidOrderInfos.addAll(mInvalidOrderInfos);
            mHisOrderInfo.invalidOrderInfos = invalidOrderInfos;

            new SaveHisOrderTask().executeOnExecutor(mExecutor);
        }
    }

    /**
     * init must run before initListeners, because the supplies and managers registered there are
     * created in initDataSupply.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mContext = DuApp.getAppContext();
        mContentView = inflater.inflate(R.layout.fragment_manageorder, container, false);

        init();
        initListeners();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every registration made in initListeners, including the broadcast receiver, is undone
        // here.
        destroyListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the banner and reloads page 1 of the current tab.
        bannerView.startBanner();
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.stopBanner();
    }

    @Override
    public void onSelect() {
        super.onSelect();
        // Skipped until views exist. Once they do, the adapter choice is re-applied for the
        // current settings and the current tab is reloaded.
        if (isInited()) {
            refreshAdapter();
            // A past day picked earlier is replaced by today when the fragment is selected again.
            // The lists are not cleared here.
            if (mSelectedCalendar == null || !mSelectedCalendar.isToday()) {
                initCalendarInfo();
            }
            refreshData();
        }
    }

    public void setCurPage(int curPage) {
        // Does nothing before the fragment reports it is initialised.
        if (!isInited()) {
            return;
        }

        // Indices outside 0 to 2 are ignored. For example, 3 leaves the tab unchanged.
        if ((curPage >= 0) && (curPage <= 2)) {
            mTitleTopItemWrapView.setCurPage(curPage);
        }
    }

    /**
     * 接收EventBus事件
     */
    public void onEventMainThread(GlobalEvent event) {
        // EventBus calls methods named onEventMainThread on the main thread. A data-refresh
        // message reloads page 1, while a view-refresh message only redraws from the data already
        // held.
        if (event == null) {
            return;
        }
        if (event.msg == GlobalEvent.MSG_MANAGE_ORDER_REFRESH_DATA) {
            refreshData();
        } else if (event.msg == GlobalEvent.MSG_MANAGE_ORDER_REFRESH_VIEW) {
            refresh(false);
        }
    }

    /**
     * The order matters. Supplies and settings come first, because refreshAdapter in initUI reads
     * mSettingsManager. Views come next, because initCalendarInfo writes the title. The cache read
     * is last, and it redraws when it completes.
     */
    private void init() {
        initDataSupply();
        initUI();
        initCalendarInfo();
        loadHisOrder();
    }

    private void initListeners() {
        // Registers this fragment so onEventMainThread receives GlobalEvent posts.
        EventBus.getDefault().register(this);
        mHisOrderConfirmedSupply.addListener(mHisOrderConfirmedListener);
        mHisOrderFinishedSupply.addListener(mHisOrderFinishedListener);
        mHisOrderInvalidSupply.addListener(mHisOrderInvalidListener);
        mOrderNoticeManager.addListener(mOrderNoticeListener);
        mbannerManager.addListener(bannerInfoListner);

        // Connectivity changes toggle the offline bar through mReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before views exist are dropped, because refreshNetHint
            // touches mNetStatus.
            if (!isInited()) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // The offline bar is shown when there is no active network or the active network
                // is unavailable.
                if (netInfo != null && netInfo.isAvailable()) {
                    refreshNetHint(true);
                } else {
                    refreshNetHint(false);
                }
            }
        }
    };

    private void destroyListeners() {
        EventBus.getDefault().unregister(this);
        mHisOrderConfirmedSupply.removeListener(mHisOrderConfirmedListener);
        mHisOrderFinishedSupply.removeListener(mHisOrderFinishedListener);
        mHisOrderInvalidSupply.removeListener(mHisOrderInvalidListener);
        mOrderNoticeManager.removeListener(mOrderNoticeListener);
        mbannerManager.removeListener(bannerInfoListner);

        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Chooses between expanded and simple order cards for the list. The flag comes from supplier
     * info for supplier logins and from the shop's trade info otherwise; missing info leaves it
     * empty.
     */
    private void refreshAdapter() {
        String isBanOrderCardDetail = "";
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            if (supplierInfo != null) {
                isBanOrderCardDetail = supplierInfo.isBanOrderCardDetail;
            }
        } else {
            ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            if ((shopInfoDetail != null) && (shopInfoDetail.shopTrade != null)) {
                isBanOrderCardDetail = shopInfoDetail.shopTrade.isBanOrderCardDetail;
            }
        }
        // Full cards need a flag other than "1" and the "expand_order" setting on. For example,
        // flag "0" with the setting true gives full cards, while flag "1" gives simple cards
        // whatever the setting.
        if (!"1".equals(isBanOrderCardDetail) && (mSettingsManager != null) && mSettingsManager.getBoolean("expand_order")) {
            mLoadingListView.getListView().setAdapter(mFullCardAdapter);
        } else {
            mLoadingListView.getListView().setAdapter(mSimpleCardAdapter);
        }
    }

    private void initUI() {
        mTitleTopView = (TitleTopView) mContentView.findViewById(R.id.titletopview);
        mTitleTopView.setTitle(R.string.title_manageorder);
        mTitleTopView.setLeftImageRes(R.drawable.selector_title_arrow_down);
        mTitleTopView.hideDividerView();
        // The left button toggles the calendar and the right button opens search.
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setRightImageRes(R.drawable.selector_icon_search);
        mTitleTopView.setOnRightClickListener(mOnSearchClickListener);

        mTitleTopItemWrapView = (TitleTopItemWrapView) mContentView.findViewById(R.id.titletopitemwrapview);
        // The order of this array defines the tab indices 0, 1 and 2 matched by PAGE_CONFIRMED,
        // PAGE_DONE and PAGE_INVALID.
        String[] titles = {getString(R.string.tab_title_manageorder_confirmed), getString(R.string.tab_title_manageorder_done), getString(R.string.tab_title_manageorder_invalid)};
        mTitleTopItemWrapView.setTitle(titles);
        mTitleTopItemWrapView.setOnTitleSelectedListener(mOnSelectedListener);

        mNetStatus = mContentView
                .findViewById(R.id.layout_net_status);

        initListView();
        initBanner();
    }

    private void initBanner() {
        bannerView=((BannerView) mContentView.findViewById(R.id.child_view_banner_view));
        // Shows whatever BannerManager holds now; later changes arrive through BannerListener.
        bannerView.refreshBanner(BannerManager.getInstance().getSpecialBannerList());
    }

    private void initDataSupply() {
        mHisOrderConfirmedSupply = new HisOrderSupply();
        mHisOrderFinishedSupply = new HisOrderSupply();
        mHisOrderInvalidSupply = new HisOrderSupply();
        mOrderNoticeManager = OrderNoticeManager.getInstance();
        mbannerManager = BannerManager.getInstance();
        // SettingsManager is created per fragment from mContext, so mContext must already be set.
        mSettingsManager = new SettingsManager(mContext);
    }

    private void getDataConfirmed() {
        // Shows the loading state before the request; the listener's refresh(false) hides it
        // again.
        mLoadingListView.showLoading();
        getHisOrderConfirmed();
    }

    private void getDataFinished() {
        mLoadingListView.showLoading();
        getHisOrderFinished();
    }

    private void getDataInvalid() {
        mLoadingListView.showLoading();
        getHisOrderInvalid();
    }

    private void getHisOrderConfirmed() {
        // The same day string goes into since and until, so exactly one day is requested. A null
        // date sends empty strings.
        String since = "";
        String until = "";
        if (mSelectedCalendar != null) {
            since = mSelectedCalendar.buildRequestStr();
            until = mSelectedCalendar.buildRequestStr();
        }
        // Each tab sends its own fixed type code with its current page number.
        mHisOrderConfirmedSupply.getHisOrder(since, until, mConfirmedPageNo, "5", "", "", "", "");
    }

    private void getHisOrderFinished() {
        String since = "";
        String until = "";
        if (mSelectedCalendar != null) {
            since = mSelectedCalendar.buildRequestStr();
            until = mSelectedCalendar.buildRequestStr();
        }
        mHisOrderFinishedSupply.getHisOrder(since, until, mFinishedPageNo, "9", "", "", "", "");
    }

    private void getHisOrderInvalid() {
        String since = "";
        String until = "";
        if (mSelectedCalendar != null) {
            since = mSelectedCalendar.buildRequestStr();
            until = mSelectedCalendar.buildRequestStr();
        }
        mHisOrderInvalidSupply.getHisOrder(since, until, mInvalidPageNo, "10", "", "", "", "");
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        mLoadingListView = (ComLoadingListViewPull) mContentView.findViewById(R.id.comloadinglistview);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);

        // The header shows the selected day and the tab's count and income. Adding it as not
        // selectable keeps taps on it from acting as item clicks.
        View header = View.inflate(mContext, R.layout.view_order_header, null);
        mHeaderTv = (TextView) header.findViewById(R.id.tv_manage_order_header_text);
        mHeaderDay = (TextView) header.findViewById(R.id.tv_manage_order_header_day);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).addHeaderView(header, null, false);

        // Only the simple adapter gets the card click listener. refresh gives both adapters the
        // same list, so switching adapters needs no reload.
        mSimpleCardAdapter = new OrderSimpleCardAdapter(getActivity());
        mSimpleCardAdapter.setOnCardClickListener(mOnCardClickListener);
        mFullCardAdapter = new OrderFullCardAdapter(getActivity());
        refreshAdapter();

        // Top padding with clipping turned off lets list content scroll through the padded strip
        // above the first row.
        int paddingTop = (int) mContext.getResources().getDimension(R.dimen.updown_tab);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setPadding(0, paddingTop, 0, 0);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setClipToPadding(false);
        mLoadingListView.setEmptyDrawable(R.drawable.icon_nodata);
        mLoadingListView.setEmptyText(R.string.empty_new_order);
    }

    /**
     * 初始化当期日期，同时刷新标题栏中的日期显示
     */
    private void initCalendarInfo() {
        // Replaces the selected date with today from the device clock and updates the title. The
        // tab data is left untouched.
        long currentTimeInMillis = System.currentTimeMillis();
        int year = Util.getMsTimeYear(currentTimeInMillis);
        int month = Util.getMsTimeMonth(currentTimeInMillis);
        int day = Util.getMsTimeDay(currentTimeInMillis);
        mSelectedCalendar = new CalendarInfo();
        mSelectedCalendar
            .year = year;
        mSelectedCalendar
            .month = month;
        mSelectedCalendar
            .day = day;
        refreshTitleView();
    }

    /**
     * Returns every tab to page 1, with no data, no error and load-more on, before a newly picked
     * day is loaded. Incomes become empty strings, so the header shows no amount until results
     * arrive.
     */
    final void resetList() {
        mConfirmedPageNo = 1;
        mFinishedPageNo = 1;
        mInvalidPageNo = 1;

        mConfirmedCanLoadMore = true;
        mFinishedCanLoadMore = true;
        mInvalidCanLoadMore = true;

        mConfirmedError = false;
        mFinishedError = false;
        mInvalidError = false;

        mConfirmedOrderInfos.clear();
        mFinishedOrderInfos.clear();
        mInvalidOrderInfos.clear();

        mOrderCountConfirmed = 0;
        mOrderCountFinished = 0;
        mOrderCountInvalid = 0;

        mTotalPriceConfirmed = "";
        mTotalPriceFinished = "";
        mTotalPriceInvalid = "";
    }

    /**
     * Reloads only the visible tab from page 1, and the success callback replaces its list. Other
     * tabs keep their data until they are selected.
     */
    final void refreshData() {
        if (mCurPage == PAGE_CONFIRMED) {
            mConfirmedPageNo = 1;
            getDataConfirmed();
        } else if (mCurPage == PAGE_DONE) {
            mFinishedPageNo = 1;
            getDataFinished();
        } else if (mCurPage == PAGE_INVALID) {
            mInvalidPageNo = 1;
            getDataInvalid();
        }
    }

    /**
     * getData 根据当前页获取下一页数据
     */
    final void getData() {
        // Requests the visible tab's stored page number, which the listener advanced after the
        // last success. It sends nothing once the server has said no more pages exist.
        if (mCurPage == PAGE_CONFIRMED) {
            if (mConfirmedCanLoadMore) {
                getDataConfirmed();
            }
        } else if (mCurPage == PAGE_DONE) {
            if (mFinishedCanLoadMore) {
                getDataFinished();
            }
        } else if (mCurPage == PAGE_INVALID) {
            if (mInvalidCanLoadMore) {
                getDataInvalid();
            }
        }
    }

    /**
     * refresh 根据当前页加载数据并刷新View
     * @param resetAdapter 出错时是否仍重置列表数据
     */
    final void refresh(boolean resetAdapter) {
        // The loading and pull animations are ended first on every call. refreshHisData may then
        // swap cached data into a failed tab before anything is drawn.
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();

        refreshHisData();
        refreshHeader();

        if (mCurPage == PAGE_CONFIRMED) {
            // With resetAdapter false and an error, the adapters keep their current rows. With
            // true, as on a tab switch or a new day, the tab's own list is shown even after a
            // failure.
            if (resetAdapter || !mConfirmedError) {
                mSimpleCardAdapter.setGroup(mConfirmedOrderInfos);
                mFullCardAdapter.setGroup(mConfirmedOrderInfos);
            }
            mLoadingListView.refresh(mConfirmedError);

            // Pull-up load-more is enabled only while more pages exist; pull-down reload stays
            // available in both modes.
            if (mConfirmedCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }

        } else if (mCurPage == PAGE_DONE) {
            if (resetAdapter || !mFinishedError) {
                mSimpleCardAdapter.setGroup(mFinishedOrderInfos);
                mFullCardAdapter.setGroup(mFinishedOrderInfos);
            }
            mLoadingListView.refresh(mFinishedError);

            if (mFinishedCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }
        } else if (mCurPage == PAGE_INVALID) {
            if (resetAdapter || !mInvalidError) {
                mSimpleCardAdapter.setGroup(mInvalidOrderInfos);
                mFullCardAdapter.setGroup(mInvalidOrderInfos);
            }
            mLoadingListView.refresh(mInvalidError);

            if (mInvalidCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }
        }
    }

    /**
     * For the visible tab, if its last request failed and the cached snapshot's date equals the
     * selected date, copies in the cached list, count and income and turns off load-more. For
     * example, when today's confirmed request fails after an earlier save for today, the saved
     * confirmed orders appear. A failure on another day changes nothing.
     */
    private void refreshHisData() {
        if (mCurPage == PAGE_CONFIRMED) {
            if (mConfirmedError
                && (mHisOrderInfo != null)
                && (mHisOrderInfo.calendarInfo != null)
                && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {

                mConfirmedOrderInfos.clear();
                mConfirmedOrderInfos.addAll(mHisOrderInfo.confirmedOrderInfos);
                mOrderCountConfirmed = mHisOrderInfo.orderCountConfirmed;
                mTotalPriceConfirmed = mHisOrderInfo.totalPriceConfirmed;

                mConfirmedCanLoadMore = false;
            }
        } else if (mCurPage == PAGE_DONE) {
            if (mFinishedError
                && (mHisOrderInfo != null)
                && (mHisOrderInfo.calendarInfo != null)
                && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {

                mFinishedOrderInfos.clear();
                mFinishedOrderInfos.addAll(mHisOrderInfo.finishedOrderInfos);
                mOrderCountFinished = mHisOrderInfo.orderCountFinished;
                mTotalPriceFinished = mHisOrderInfo.totalPriceFinished;
                mFinishedCanLoadMore = false;
            }
        } else if (mCurPage == PAGE_INVALID) {
            if (mInvalidError
                && (mHisOrderInfo != null)
                && (mHisOrderInfo.calendarInfo != null)
                && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {

                mInvalidOrderInfos.clear();
                mInvalidOrderInfos.addAll(mHisOrderInfo.invalidOrderInfos);
                mOrderCountInvalid = mHisOrderInfo.orderCountInvalid;
                mTotalPriceInvalid = mHisOrderInfo.totalPriceInvalid;
                mInvalidCanLoadMore = false;
            }
        }
    }

    /**
     * 每页header刷新
     */
    private void refreshHeader() {
        // The day label is skipped when no date is selected.
        if (mSelectedCalendar != null) {
            mHeaderDay.setText(mSelectedCalendar.buildHeaderStr());
        }

        int count = 0;
        String price = "";
        if (mCurPage == PAGE_CONFIRMED) {
            count = mOrderCountConfirmed;
            price = mTotalPriceConfirmed;
        } else if (mCurPage == PAGE_DONE) {
            count = mOrderCountFinished;
            price = mTotalPriceFinished;
        } else if (mCurPage == PAGE_INVALID) {
            count = mOrderCountInvalid;
            price = mTotalPriceInvalid;
        }
        // The header text is HTML. It has four string resources with the count and income set in
        // #333333 between them, and Html.fromHtml renders the tags.
        StringBuffer sb = new StringBuffer();
        String strHeader1 = mContext.getResources().getString(R.string.manageorder_header_1);
        String strHeader2 = mContext.getResources().getString(R.string.manageorder_header_2);
        String strHeader3 = mContext.getResources().getString(R.string.manageorder_header_3);
        String strHeader4 = mContext.getResources().getString(R.string.manageorder_header_4);
        sb.append(strHeader1);
        sb.append("<font color=\"#333333\">");
        sb.append(count);
        sb.append("</font>");
        sb.append(strHeader2);
        // Incomes above 100000 move the income part onto a new line. For example, "123456.78"
        // inserts a break and "99.50" does not. An empty or non-numeric string throws, the
        // exception is swallowed, and no break is added.
        try {
            float parseFloat = Float.parseFloat(price);
            if (parseFloat > 100000) {
                sb.append("<br>");
            }
        } catch (Exception e) {
        }
        sb.append(strHeader3).append("<font color=\"#333333\">").append(price).append("</font>").append(strHeader4);

        mHeaderTv.setText(Html.fromHtml(sb.toString()));
    }

    final void refreshTitleView() {
        if (mSelectedCalendar != null) {
            // Puts the selected day on the title's left button; nothing changes while the date is
            // null.
            mTitleTopView.setLeftText(mSelectedCalendar.buildDayStr());
        }
    }

    final void showSelectCalendarPopWindow() {
        // Any earlier popup is dismissed and replaced. The popup needs mSelectedCalendar set,
        // because its fields are read directly.
        dismissSelectCalendarPopWindow();
        mSelectCalendarPopWindow = new CalendarPopWindow(mContext, mTitleTopView);
        mSelectCalendarPopWindow.setEnableDateBucket(-1L, Util.getCurDayStartTime());
        mSelectCalendarPopWindow.setSelectedDate(mSelectedCalendar.year, mSelectedCalendar.month, mSelectedCalendar.day);
        mSelectCalendarPopWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
        mSelectCalendarPopWindow.show();

        // Each opening records a calendar statistics event.
        StatService.onEvent(mContext, "order_manage", "日历");
    }

    public void dismissSelectCalendarPopWindow() {
        if (mSelectCalendarPopWindow != null) {
            mSelectCalendarPopWindow.dismiss();
        }
    }

    public boolean isCalendarWindowShowing() {

        // Returns false when no popup has been created.
        if (mSelectCalendarPopWindow != null) {
            return mSelectCalendarPopWindow.isShowing();
        } else {
            return false;
        }
    }

    final void startSearchActivity() {
        Intent intent = new Intent();
        intent.putExtra("key_calendar_info", mSelectedCalendar);
        intent.setClass(mContext, SearchActivity.class);
        // Uses the fragment's own startActivity, so unlike CardClickListener no NEW_TASK flag is
        // added.
        startActivity(intent);
    }

    /**
     * refreshNetHint 刷新网络不可用提示
     *
     * @param available 是否可用
     */
    final void refreshNetHint(boolean available) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout when the network is
        // available.
        if (available) {
            mNetStatus.setVisibility(View.INVISIBLE);
        } else {
            mNetStatus.setVisibility(View.VISIBLE);
        }
    }

    public TitleTopItemWrapView getTitleItemWrapper() {
        return mTitleTopItemWrapView;
    }

    /**
     * Tab indices matching the title order in initUI, package-visible so TitleSelectedListener can
     * compare with them.
     */
    int PAGE_CONFIRMED = 0;
    int PAGE_DONE = 1;
    int PAGE_INVALID = 2;

    /**
     * 重试监听
     */
    private OnClickListener mOnRetryClickListener = new RetryClickListener(this);
    /**
     * The listener objects are created in field initialisers during construction, so they exist
     * before onCreateView attaches them to views and supplies.
     */
    private OnClickListener mOnCardClickListener = new CardClickListener(this);

    /**
     * 标题选择监听
     */
    private OnTitleSelectedListener mOnSelectedListener = new TitleSelectedListener(this);

    /**
     * 日历监听
     */
    private OnClickListener mOnLeftClickListener = new LeftClickListener(this);

    /**
     * 搜索监听
     */
    private OnClickListener mOnSearchClickListener = new SearchClickListener(this);

    /**
     * 选择日历项
     */
    private OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarSelectedListener(this);

    private OnRefreshListener2<ListView> mOnRefreshListener = new PullRefreshListener(this);

    /**
     * 已确认订单回调
     */
    private HisOrderListener mHisOrderConfirmedListener = new ConfirmedOrderListener(this);

    /**
     * 已完成订单回调
     */
    private HisOrderListener mHisOrderFinishedListener = new FinishedOrderListener(this);

    /**
     * 已无效订单回调
     */
    private HisOrderListener mHisOrderInvalidListener = new InvalidOrderListener(this);

    /**
     * 订单通知回调
     */
    private OrderNoticeListener mOrderNoticeListener = new NoticeListener(this);

    /**
     * banner内容回调
     */
    private BannerInfoListner bannerInfoListner = new BannerListener(this);
}
