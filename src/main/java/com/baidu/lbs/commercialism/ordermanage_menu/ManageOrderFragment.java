/*
 * Shows one day's order history in three tabs (confirmed, finished and invalid), each with its own
 * supply, listener, order list, count, total, page number, load-more flag and error flag.
 * onCreateView runs init, which builds the supplies and views, selects today and queues a cache
 * load, and then registers every listener. Requests go out through getData or refreshData for the
 * current tab. Replies arrive in the per-tab listener classes, which write the package-private
 * fields directly and call refresh to redraw. Successful results for today are snapshotted to a
 * cache file on a single-thread executor, and a tab whose request failed shows that snapshot when
 * its date matches.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.ordermanage_menu.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.manager.BannerManager;
import com.baidu.lbs.manager.BannerManager.BannerInfoListner;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.model.HisOrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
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

public class ManageOrderFragment extends BaseFragment {

    /**
     * Set in onCreateView from DuApp.getAppContext() and used for resources, the receiver,
     * statistics and starting activities.
     */
    Context mContext;

    /**
     * The date whose orders are shown; its request string is sent as both start and end date, and
     * it decides whether the cache snapshot applies.
     */
    CalendarInfo mSelectedCalendar;

    CalendarPopWindow mSelectCalendarPopWindow;

    private TitleTopView mTitleTopView;
    
    private TitleTopItemWrapView mTitleTopItemWrapView;
    
    private TextView mHeaderTv;
    
    private TextView mHeaderDay;
    
    private ComLoadingListViewPull mLoadingListView;
    
    private View mNetStatus;
    
    private OrderSimpleCardAdapter mSimpleCardAdapter;

    private BannerManager mbannerManager;

    BannerView bannerView;
    
    private OrderNoticeManager mOrderNoticeManager;

    /**
     * Per-tab state is split into parallel fields; the listener classes write them and refresh
     * reads the set that mCurPage chooses.
     */
    ArrayList<OrderInfo> mConfirmedOrderInfos = new ArrayList<OrderInfo>();
    ArrayList<OrderInfo> mFinishedOrderInfos = new ArrayList<OrderInfo>();
    ArrayList<OrderInfo> mInvalidOrderInfos = new ArrayList<OrderInfo>();

    /**
     * Index of the visible tab, matching PAGE_CONFIRMED, PAGE_DONE or PAGE_INVALID; it starts at
     * 0, the confirmed tab, and TitleSelectedListener changes it.
     */
    int mCurPage;
    int mOrderCountConfirmed;
    int mOrderCountFinished;
    int mOrderCountInvalid;
    /**
     * Totals are kept as the strings handed to the listeners and are shown as they are in the
     * header.
     */
    String mTotalPriceConfirmed = "0.00";
    String mTotalPriceFinished = "0.00";
    String mTotalPriceInvalid = "0.00";

    /**
     * Next page to request for each tab; refreshData and resetList set it back to 1, and the
     * listeners advance it.
     */
    int mConfirmedPageNo = 1;
    int mFinishedPageNo = 1;
    int mInvalidPageNo = 1;

    /**
     * Becomes false once a tab's reply reports no more data or the cache is used; getData then
     * sends nothing and pull-up is disabled.
     */
    boolean mConfirmedCanLoadMore = true;
    boolean mFinishedCanLoadMore = true;
    boolean mInvalidCanLoadMore = true;

    /**
     * Set from the latest reply's errNo; while it is true, refresh leaves the adapter alone unless
     * forced, and refreshHisData may swap in the cache.
     */
    boolean mConfirmedError = false;
    boolean mFinishedError = false;
    boolean mInvalidError = false;
    
    private HisOrderSupply mHisOrderConfirmedSupply;
    private HisOrderSupply mHisOrderFinishedSupply;
    private HisOrderSupply mHisOrderInvalidSupply;

    private SettingsManager mSettingsManager;
    
    /**
     * A single thread runs the cache load and every save in the order they were queued, so a save
     * never overlaps the load or another save.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    
    /**
     * Snapshot of one day's three tabs, filled from the cache file or by saveHisOrderInfoToday.
     */
    HisOrderInfo mHisOrderInfo;
    
    /**
     * Tab indexes, in the same order as the titles set in initUI.
     */
    int PAGE_CONFIRMED = 0;
    int PAGE_DONE = 1;
    int PAGE_INVALID = 2;
    
    /**
     * Each listener object holds this fragment and calls its package-private members.
     */
    private OnClickListener mOnRetryClickListener = new RetryClickListener(this);
    
    private OnClickListener mOnCardClickListener = new CardClickListener(this);
    
    private OnTitleSelectedListener mOnSelectedListener = new TitleSelectedListener(this);
    
    private OnClickListener mOnLeftClickListener = new LeftClickListener(this);

    private OnClickListener mOnSearchClickListener = new SearchClickListener(this);

    private OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarSelectedListener(this);
    
    private OnRefreshListener2<ListView> mOnRefreshListener = new PullRefreshListener(this);
    
    private HisOrderListener mHisOrderConfirmedListener = new ConfirmedOrderListener(this);
    private HisOrderListener mHisOrderFinishedListener = new FinishedOrderListener(this);
    private HisOrderListener mHisOrderInvalidListener = new InvalidOrderListener(this);
    
    private OrderNoticeListener mOrderNoticeListener = new OrderNoticeChangedListener(this);

    private BannerInfoListner bannerInfoListner = new BannerInfoUpdateListener(this);

    private BroadcastReceiver mReceiver = new ConnectivityReceiver(this);

    /**
     * init DataSupply
     */
    private void initDataSupply() {
        // Must run before initListeners, which registers the tab listeners on these supplies.
        mHisOrderConfirmedSupply = new HisOrderSupply();
        mHisOrderFinishedSupply = new HisOrderSupply();
        mHisOrderInvalidSupply = new HisOrderSupply();
        mOrderNoticeManager = OrderNoticeManager.getInstance();
        mbannerManager = BannerManager.getInstance();

        mSettingsManager = new SettingsManager(mContext);

    }
    
    /**
     * add Listeners
     */
    private void initListeners() {
        // Registers this fragment for GlobalEvent delivery to onEventMainThread; destroyListeners
        // undoes each registration made here.
        EventBus.getDefault().register(this);
        mHisOrderConfirmedSupply.addListener(mHisOrderConfirmedListener);
        mHisOrderFinishedSupply.addListener(mHisOrderFinishedListener);
        mHisOrderInvalidSupply.addListener(mHisOrderInvalidListener);
        mOrderNoticeManager.addListener(mOrderNoticeListener);
        mbannerManager.addListener(bannerInfoListner);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes reach ConnectivityReceiver, which toggles the no-network hint.
        mContext.registerReceiver(mReceiver, filter);
    }
    
    /**
     * remove Listeners
     */
    private void destroyListeners() {
        // Called from onDestroy; unregisterReceiver throws for a receiver that was never
        // registered, so this depends on initListeners having run in onCreateView.
        EventBus.getDefault().unregister(this);
        mHisOrderConfirmedSupply.removeListener(mHisOrderConfirmedListener);
        mHisOrderFinishedSupply.removeListener(mHisOrderFinishedListener);
        mHisOrderInvalidSupply.removeListener(mHisOrderInvalidListener);
        mOrderNoticeManager.removeListener(mOrderNoticeListener);
        mbannerManager.removeListener(bannerInfoListner);

        mContext.unregisterReceiver(mReceiver);
    }

    private void loadHisOrder() {
        // Queued on mExecutor so that the read finishes before any later save starts.
        new LoadHisOrderTask(this).executeOnExecutor(mExecutor);
    }
    
    /**
     * Stores a snapshot only for successful replies while the selected date is today; other dates
     * and errors leave the cache untouched.
     */
    final void saveHisOrderInfoToday(boolean error) {
        if (error)
            return;

        if (mSelectedCalendar != null && mSelectedCalendar.isToday()) {
            // All three tabs are copied, including tabs not loaded yet, whose counts may still be
            // zero.
            mHisOrderInfo = new HisOrderInfo();
            mHisOrderInfo.orderCountConfirmed = mOrderCountConfirmed;
            mHisOrderInfo.orderCountFinished = mOrderCountFinished;
            mHisOrderInfo.orderCountInvalid = mOrderCountInvalid;
            mHisOrderInfo.totalPriceConfirmed = mTotalPriceConfirmed;
            mHisOrderInfo.totalPriceFinished = mTotalPriceFinished;
            mHisOrderInfo.totalPriceInvalid = mTotalPriceInvalid;
            mHisOrderInfo.calendarInfo = mSelectedCalendar;
            
            // New lists keep the snapshot's lists unchanged when the fragment later clears its
            // own, but the OrderInfo objects are shared.
            ArrayList<OrderInfo> confirmedList = new ArrayList<OrderInfo>();
            confirmedList.addAll(mConfirmedOrderInfos);
            mHisOrderInfo.confirmedOrderInfos = confirmedList;
            
            ArrayList<OrderInfo> finishedList = new ArrayList<OrderInfo>();
            finishedList.addAll(mFinishedOrderInfos);
            mHisOrderInfo.finishedOrderInfos = finishedList;
            
            ArrayList<OrderInfo> invalidList = new ArrayList<OrderInfo>();
            invalidList.addAll(mInvalidOrderInfos);
            mHisOrderInfo.invalidOrderInfos = invalidList;
            
            // The task writes whatever mHisOrderInfo holds at the moment it runs on the executor.
            new SaveHisOrderTask(this).executeOnExecutor(mExecutor);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registration made in initListeners, so the managers, EventBus and the
        // system stop calling back into a destroyed fragment.
        destroyListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner rotation stopped in onPause and reloads page 1 of the current tab.
        bannerView.startBanner();
        refreshData();
    }
    
    @Override
    public void onSelect() {
        super.onSelect();
        // Skipped until the fragment reports itself initialized.
        if (isInited()) {
            // A past date, or one that is no longer today because the day changed, is replaced by
            // today after all tabs are cleared; e.g. viewing yesterday and switching back here
            // shows today again.
            if (mSelectedCalendar == null || !mSelectedCalendar.isToday()) {
                resetList();
                initCalendarInfo();
            }
            refreshData();
        }
    }

    public void onEventMainThread(GlobalEvent event) {
        if (event == null) {
            return;
        }
        // The first message refetches page 1 of the current tab; the second only redraws from the
        // stored fields.
        if (event.msg == GlobalEvent.MSG_MANAGE_ORDER_REFRESH_DATA) {
            refreshData();
        } else if (event.msg == GlobalEvent.MSG_MANAGE_ORDER_REFRESH_VIEW) {
            refresh(false);
        }
    }
    
    //
    // Data
    //
    

	final void resetList() {
        // Returns all three tabs to the empty first-page state, so the next getData requests page
        // 1; the totals are set to empty strings.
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
     * Loads the next page of the current tab, or does nothing at all, without a loading indicator,
     * when that tab has no more data.
     */
    final void getData() {
        if (mCurPage == PAGE_CONFIRMED) {
            if (mConfirmedCanLoadMore)
                getDataConfirmed();
        } else if (mCurPage == PAGE_DONE) {
            if (mFinishedCanLoadMore)
                getDataFinished();
        } else if (mCurPage == PAGE_INVALID) {
            if (mInvalidCanLoadMore)
                getDataInvalid();
        }
    }

    /**
     * Restarts the current tab at page 1 and always sends a request, even when its load-more flag
     * is false; a successful reply then updates the flag.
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
    
    private void getDataConfirmed() {
        // refresh hides the loading view again when the reply arrives.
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
        // Without a selected date, both dates are sent empty.
        String startDate = "";
        String endDate = "";
        if (mSelectedCalendar != null) {
            startDate = mSelectedCalendar.buildRequestStr();
            endDate = mSelectedCalendar.buildRequestStr();
        }
        // Start and end are the same day, so one day's orders are requested; the fourth argument
        // is the only one that differs between the three tabs.
        mHisOrderConfirmedSupply.getHisOrder(startDate, endDate, mConfirmedPageNo, "5", "", "", "", "");
    }

    private void getHisOrderFinished() {
        String startDate = "";
        String endDate = "";
        if (mSelectedCalendar != null) {
            startDate = mSelectedCalendar.buildRequestStr();
            endDate = mSelectedCalendar.buildRequestStr();
        }
        mHisOrderFinishedSupply.getHisOrder(startDate, endDate, mFinishedPageNo, "9", "", "", "", "");
    }

    private void getHisOrderInvalid() {
        String startDate = "";
        String endDate = "";
        if (mSelectedCalendar != null) {
            startDate = mSelectedCalendar.buildRequestStr();
            endDate = mSelectedCalendar.buildRequestStr();
        }
        mHisOrderInvalidSupply.getHisOrder(startDate, endDate, mInvalidPageNo, "10", "", "", "", "");
    }
    
    private void init() {
        // The order matters: initCalendarInfo calls refreshTitleView, which needs the title view
        // from initUI, and the cache load ends in refresh, which needs the list view.
        initDataSupply();
        initUI();
        initCalendarInfo();
        loadHisOrder();
    }

    private void initCalendarInfo() {
        // Splits the current time into year, month and day with Util and selects that date.
        long curTime = System.currentTimeMillis();
        int todayYear = Util.getMsTimeYear(curTime);
        int todayMonth = Util.getMsTimeMonth(curTime);
        int todayDay = Util.getMsTimeDay(curTime);
        mSelectedCalendar = new CalendarInfo();
        mSelectedCalendar.year = todayYear;
        mSelectedCalendar.month = todayMonth;
        mSelectedCalendar.day = todayDay;

        refreshTitleView();
    }
    
    private void initUI() {
        mTitleTopView = (TitleTopView) mContentView.findViewById(R.id.title_view);
        mTitleTopView.setTitle(R.string.order_title_name);
        mTitleTopView.setLeftImageRes(R.drawable.title_calender_btn);
        mTitleTopView.hideDividerView();
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setRightImageRes(R.drawable.title_search_btn);
        mTitleTopView.setOnRightClickListener(mOnSearchClickListener);

        mTitleTopItemWrapView = (TitleTopItemWrapView) mContentView.findViewById(R.id.title_item_view);
        // The title order must match the PAGE_ indexes, because TitleSelectedListener stores the
        // selected index as mCurPage.
        String[] titles = {getString(R.string.common_confirmed), getString(R.string.common_finished), getString(R.string.common_invalid)};
        mTitleTopItemWrapView.setTitle(titles);
        mTitleTopItemWrapView.setOnTitleSelectedListener(mOnSelectedListener);
        
        mNetStatus = mContentView.findViewById(R.id.order_net_status);
        
        initListView();

        initBanner();
    }
    
    private void initListView() {
        mLoadingListView = (ComLoadingListViewPull) mContentView.findViewById(R.id.order_loadinglistview);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);
        
        View headerView = View.inflate(mContext, R.layout.header_order, null);
        mHeaderTv = (TextView) headerView.findViewById(R.id.header_text);
        mHeaderDay = (TextView) headerView.findViewById(R.id.header_day);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).addHeaderView(headerView, null, false);
        
        mSimpleCardAdapter = new OrderSimpleCardAdapter(getActivity());
        mSimpleCardAdapter.setOnCardClickListener(mOnCardClickListener);
        mLoadingListView.getListView().setAdapter(mSimpleCardAdapter);
        
        // Top padding with clipping turned off lets rows scroll through the padded area instead of
        // being cut at its edge.
        int padding = (int) mContext.getResources().getDimension(R.dimen.distance_xxxxxxlarge);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setPadding(0, padding, 0, 0);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setClipToPadding(false);
        
        mLoadingListView.setEmptyDrawable(R.drawable.order_no);
        mLoadingListView.setEmptyText(R.string.order_loading_empty_text);
    }

    private void initBanner() {
        bannerView = (BannerView) mContentView.findViewById(R.id.banner_view);
        BannerManager bannerManager = BannerManager.getInstance();
        // Fills the banner with the current list; later updates arrive through
        // BannerInfoUpdateListener.
        bannerView.refreshBanner(bannerManager.getSpecialBannerList());
    }

    //
    // Refresh UI
    //
    
    final void refresh(boolean fromButton) {
        // Redraws the current tab from the stored fields. With fromButton true, that tab's list
        // goes into the adapter even after an error; with false, an error leaves the adapter as it
        // was.
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();
        
        // Runs before the header is built, so the count and total from a cache fallback are shown.
        refreshHisData();
        refreshHeader();
        
        if (mCurPage == PAGE_CONFIRMED) {
            if (fromButton || !mConfirmedError) {
                mSimpleCardAdapter.setGroup(mConfirmedOrderInfos);
            }
            mLoadingListView.refresh(mConfirmedError);
            
            // BOTH allows a pull-up to load the next page, while PULL_FROM_START allows only a
            // pull-down refresh.
            if (mConfirmedCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }
        } else if (mCurPage == PAGE_DONE) {
            if (fromButton || !mFinishedError) {
                mSimpleCardAdapter.setGroup(mFinishedOrderInfos);
            }
            mLoadingListView.refresh(mFinishedError);
            
            if (mFinishedCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }
        } else if (mCurPage == PAGE_INVALID) {
            if (fromButton || !mInvalidError) {
                mSimpleCardAdapter.setGroup(mInvalidOrderInfos);
            }
            mLoadingListView.refresh(mInvalidError);
            
            if (mInvalidCanLoadMore) {
                mLoadingListView.getListView().setMode(Mode.BOTH);
            } else {
                mLoadingListView.getListView().setMode(Mode.PULL_FROM_START);
            }
        }
    }
    
    private void refreshHisData() {
        // Uses the cached snapshot only when the tab's request failed and the snapshot is for the
        // selected date; load-more is then turned off, so a pull-up cannot page past the cached
        // data.
        if (mCurPage == PAGE_CONFIRMED) {
            // 请求出错且本地缓存的是所选日期时，使用本地缓存的数据
            if (mConfirmedError && mHisOrderInfo != null && mHisOrderInfo.calendarInfo != null && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {
                mConfirmedOrderInfos.clear();
                mConfirmedOrderInfos.addAll(mHisOrderInfo.confirmedOrderInfos);
                mOrderCountConfirmed = mHisOrderInfo.orderCountConfirmed;
                mTotalPriceConfirmed = mHisOrderInfo.totalPriceConfirmed;
                mConfirmedCanLoadMore = false;
            }
        } else if (mCurPage == PAGE_DONE) {
            if (mFinishedError && mHisOrderInfo != null && mHisOrderInfo.calendarInfo != null && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {
                mFinishedOrderInfos.clear();
                mFinishedOrderInfos.addAll(mHisOrderInfo.finishedOrderInfos);
                mOrderCountFinished = mHisOrderInfo.orderCountFinished;
                mTotalPriceFinished = mHisOrderInfo.totalPriceFinished;
                mFinishedCanLoadMore = false;
            }
        } else if (mCurPage == PAGE_INVALID) {
            if (mInvalidError && mHisOrderInfo != null && mHisOrderInfo.calendarInfo != null && mHisOrderInfo.calendarInfo.equals(mSelectedCalendar)) {
                mInvalidOrderInfos.clear();
                mInvalidOrderInfos.addAll(mHisOrderInfo.invalidOrderInfos);
                mOrderCountInvalid = mHisOrderInfo.orderCountInvalid;
                mTotalPriceInvalid = mHisOrderInfo.totalPriceInvalid;
                mInvalidCanLoadMore = false;
            }
        }
    }
    
    private void refreshHeader() {
        if (mSelectedCalendar != null) {
            mHeaderDay.setText(mSelectedCalendar.buildHeaderStr());
        }
        // Picks the current tab's count and total; a tab index outside 0 to 2 leaves a count of 0
        // and an empty total.
        int orderCount = 0;
        String totalPrice = "";
        if (mCurPage == PAGE_CONFIRMED) {
            orderCount = mOrderCountConfirmed;
            totalPrice = mTotalPriceConfirmed;
        } else if (mCurPage == PAGE_DONE) {
            orderCount = mOrderCountFinished;
            totalPrice = mTotalPriceFinished;
        } else if (mCurPage == PAGE_INVALID) {
            orderCount = mOrderCountInvalid;
            totalPrice = mTotalPriceInvalid;
        }
        
        StringBuffer sb = new StringBuffer();

        String str1 = mContext.getResources().getString(R.string.order_dialog_str1);
        String str2 = mContext.getResources().getString(R.string.order_dialog_str2);
        String str3 = mContext.getResources().getString(R.string.order_dialog_str3);
        String str4 = mContext.getResources().getString(R.string.order_dialog_str4);
        sb.append(str1);
        sb.append("<font color=\"#333333\">").append(orderCount).append("</font>");
        sb.append(str2);
        //判断总金额是否大于100000
        try{
            // A total above 100000 gets a line break before the amount, e.g. "123456.78" moves to
            // a new line while "99.50" stays inline; an unparsable total throws, the exception is
            // swallowed, and no break is added.
            float floatPrice = Float.parseFloat(totalPrice);
            if (floatPrice > 100000) {
                sb.append("<br>");
            }
        } catch (Exception e){
        }
        sb.append(str3).append("<font color=\"#333333\">").append(totalPrice).append("</font>").append(str4);
        // Html.fromHtml renders the font tags, which colour the count and the total.
        mHeaderTv.setText(Html.fromHtml(sb.toString()));
    }
    
    final void refreshTitleView() {
        if (mSelectedCalendar != null) {
            // The left title text shows the selected day next to the calendar button.
            mTitleTopView.setLeftText(mSelectedCalendar.buildDayStr());
        }
    }
    
    final void refreshNetHint(boolean isAlreadyConnected) {
        if (isAlreadyConnected) {
            // INVISIBLE keeps the hint's layout space, so the list does not shift when the hint
            // toggles.
            mNetStatus.setVisibility(View.INVISIBLE);
        } else {
            mNetStatus.setVisibility(View.VISIBLE);
        }
    }
    
    //
    // Calendar Window Implementation
    //
    
    final void showSelectCalendarPopWindow() {
        // Closing any earlier popup first keeps at most one open; mSelectedCalendar must be
        // non-null here.
        dismissSelectCalendarPopWindow();
        
        mSelectCalendarPopWindow = new CalendarPopWindow(mContext, mTitleTopView);
        // The enabled range ends at the start of the current day, as given by
        // Util.getCurDayStartTime().
        mSelectCalendarPopWindow.setEnableDateBucket(-1L, Util.getCurDayStartTime());
        mSelectCalendarPopWindow.setSelectedDate(mSelectedCalendar.year, mSelectedCalendar.month, mSelectedCalendar.day);
        mSelectCalendarPopWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
        mSelectCalendarPopWindow.show();
        StatService.onEvent(mContext, "order_manage", "日历");
    }

    /**
     * Does nothing when no popup has been created.
     */
    public void dismissSelectCalendarPopWindow() {
        if (mSelectCalendarPopWindow != null) {
            mSelectCalendarPopWindow.dismiss();
        }
    }

    public boolean isCalendarWindowShowing() {
        if (mSelectCalendarPopWindow != null) {
            return mSelectCalendarPopWindow.isShowing();
        }

        return false;
    }

    public TitleTopItemWrapView getTitleItemWrapper() {
        return mTitleTopItemWrapView;
    }

    /**
     *  
     * @param i 0已确认，1已完成，2已无效
     */
    public void setCurPage(int i) {
        // Ignored before init and for indexes outside 0 to 2.
        if (!isInited()) {
            return ;
        }
        
        if (i < 0 || i > 2) {
            return ;
        }

        this.mTitleTopItemWrapView.setCurPage(i);
    }

    final void startSearchActivity() {
        Intent intent = new Intent();
        // The selected date goes to the search screen under key_calendar_info.
        intent.putExtra("key_calendar_info", mSelectedCalendar);
        intent.setClass(mContext, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and listeners are set up each time the view is created, and onDestroy removes the
        // listeners.
        mContext = DuApp.getAppContext();
        mContentView = inflater.inflate(R.layout.fragment_manageorder, container, false);
        init();
        initListeners();
        return mContentView;
    }
}
