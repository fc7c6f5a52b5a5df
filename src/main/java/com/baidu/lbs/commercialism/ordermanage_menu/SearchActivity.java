/*
 * Searches historical orders for one day, either by free text or by one of four preset filter
 * chips, and shows them in a list that loads more when pulled from the bottom. Typing, the
 * keyboard's search action, a chip tap, the delete button and retry all end in actionSearch. It
 * turns the text into request fields, resets paging through resetList and asks HisOrderSupply for
 * page mPageNo through getSearchOrder. HisOrderLoadListener shows a reply for request type 7005
 * filling mSearchOrder, the count and the total, after which refresh redraws the adapter, the pull
 * mode and the summary header. The chips exist twice, once in the list header and once in a
 * separate empty-state header, and every handler sets the selection of both sets together.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.net.type.HisOrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity {
    /**
     * Read by the PatchProxy check at the top of every method except resetList. The integer passed
     * with it, from 2328 to 2353, identifies which method is asking. When isSupport says yes,
     * accessDispatch runs in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four chips inside the empty-state header. Each one mirrors the chip of the same kind in
     * the list header below, so both sets always show the same selection.
     */
    View mEmptyHeaderSugCashOnDelivery;
    View mEmptyHeaderSugImmediate;
    View mEmptyHeaderSugOnlinePayment;
    View mEmptyHeaderSugReserve;
    View mHeaderSugCashOnDelivery;
    View mHeaderSugImmediate;
    View mHeaderSugOnlinePayment;
    View mHeaderSugReserve;
    private TextView mHeaderTv;
    /**
     * Order count from the last successful reply. refreshHeader shows it in the summary line.
     */
    int mOrderCount;
    View mRightView;
    EditText mSearchEt;
    View mSearchEtDel;
    /**
     * Null after resetList. Page 1 replaces the list and later pages append to it. refreshHeader
     * treats null or empty as "no rows".
     */
    List<OrderInfo> mSearchOrder;
    /**
     * Kept as a string for display. refreshHeader also parses it as a float to decide on a line
     * break.
     */
    String mTotalPrice = "0.00";
    /**
     * Gates getSearchOrder, so no request goes out once false. It also picks the pull mode in
     * refresh. Only a reply's has_more or resetList changes it.
     */
    boolean mCanloadMore = true;
    boolean mIsError = false;
    /**
     * Page number starting at 1. At 1 a reply replaces mSearchOrder, and above 1 the reply is
     * appended.
     */
    int mPageNo = 1;
    /**
     * mOrderStatus, mKeyWord, mIsAsap and mPayType are passed as they are to getHisOrder.
     * actionSearch sets them from the search text.
     */
    String mOrderStatus = "";
    private String mKeyWord = "";
    String mIsAsap = "";
    String mPayType = "";
    private OrderSimpleCardAdapter mAdapter;
    /**
     * Day to search, taken from the launching intent. While null, getSearchOrder uses today's date
     * and refreshHeader leaves the day label alone.
     */
    private CalendarInfo mCalendarInfo;
    private View mEmptyHeader;
    private View mHeader;
    private TextView mHeaderDay;
    private HisOrderSupply mHisOrderSupply;
    private ComLoadingListViewPull mLoadingListView;
    /**
     * Handles the cancel view, the four chip pairs and the delete button. The chip from either
     * header takes the same branch.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2328, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2328, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == SearchActivity.this.mRightView) {
                SearchActivity.this.finish();
            } else if (v == SearchActivity.this.mHeaderSugImmediate || v == SearchActivity.this.mEmptyHeaderSugImmediate) {
                // setText runs first because it fires SearchTextWatcher.onTextChanged, which
                // deselects every chip. Selecting afterwards is what makes the chosen chip stay
                // highlighted.
                SearchActivity.this.mSearchEt.setText(R.string.search_sug_text_immediate);
                SearchActivity.this.mHeaderSugImmediate.setSelected(true);
                SearchActivity.this.mHeaderSugReserve.setSelected(false);
                SearchActivity.this.mHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(true);
                SearchActivity.this.mEmptyHeaderSugReserve.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(false);
                // Sends an analytics event in the order_manage category, labelled with the chip
                // kind.
                StatService.onEvent(SearchActivity.this, "order_manage", "即时单");
                // actionSearch reads back the label just written and matches it against the same
                // string resource, which turns this chip into its filter.
                SearchActivity.this.actionSearch();
            } else if (v == SearchActivity.this.mHeaderSugReserve || v == SearchActivity.this.mEmptyHeaderSugReserve) {
                SearchActivity.this.mSearchEt.setText(R.string.search_sug_text_reserve);
                SearchActivity.this.mHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mHeaderSugReserve.setSelected(true);
                SearchActivity.this.mHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugReserve.setSelected(true);
                SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(false);
                StatService.onEvent(SearchActivity.this, "order_manage", "预约单");
                SearchActivity.this.actionSearch();
            } else if (v == SearchActivity.this.mHeaderSugOnlinePayment || v == SearchActivity.this.mEmptyHeaderSugOnlinePayment) {
                SearchActivity.this.mSearchEt.setText(R.string.search_sug_text_online_payment);
                SearchActivity.this.mHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mHeaderSugReserve.setSelected(false);
                SearchActivity.this.mHeaderSugOnlinePayment.setSelected(true);
                SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugReserve.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(true);
                SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(false);
                StatService.onEvent(SearchActivity.this, "order_manage", "在线支付");
                SearchActivity.this.actionSearch();
            } else if (v == SearchActivity.this.mHeaderSugCashOnDelivery || v == SearchActivity.this.mEmptyHeaderSugCashOnDelivery) {
                SearchActivity.this.mSearchEt.setText(R.string.search_sug_text_cash_on_delivery);
                SearchActivity.this.mHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mHeaderSugReserve.setSelected(false);
                SearchActivity.this.mHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(true);
                SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugReserve.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(true);
                StatService.onEvent(SearchActivity.this, "order_manage", "货到付款");
                SearchActivity.this.actionSearch();
            } else if (v == SearchActivity.this.mSearchEtDel) {
                // With the text now empty, actionSearch takes its empty branch: it resets the list
                // and redraws without sending any request.
                SearchActivity.this.mSearchEt.setText("");
                SearchActivity.this.mHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mHeaderSugReserve.setSelected(false);
                SearchActivity.this.mHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugReserve.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(false);
                SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(false);
                SearchActivity.this.actionSearch();
            }
        }
    };
    /**
     * Reacts only to OrderViewSimpleCard views that carry order info. It opens the detail screen
     * with the order id and "search" as the page the user came from.
     */
    private View.OnClickListener mOnCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2329, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2329, new Class[]{View.class}, Void.TYPE);
            } else if (v instanceof OrderViewSimpleCard) {
                OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
                if (info != null) {
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, OrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("key_order_id", info.order_basic.order_id);
                    intent.putExtra("key_page_from", "search");
                    SearchActivity.this.startActivity(intent);
                }
            }
        }
    };
    /**
     * Retry repeats the search with whatever text is in the box now, restarting from page 1.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2330, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2330, new Class[]{View.class}, Void.TYPE);
            } else {
                SearchActivity.this.actionSearch();
            }
        }
    };
    /**
     * These listeners are built in field initialisers, before onCreate runs. They are attached to
     * views and to the supply only later, in initUI, initListView and initListeners.
     */
    private OnRefreshListener2<ListView> mOnRefreshListener = new SearchActivityPullListener(this);
    private TextWatcher mTextWatcher = new SearchTextWatcher();
    private TextView.OnEditorActionListener mOnEditorActionListener = new EditorActionListener();
    private HisOrderSupply.HisOrderListener mHisOrderListener = new SearchActivityHisOrderListener(this);

    /**
     * A refresh restarts from page 1 with loading allowed and an empty list, then asks again.
     */
    class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        RefreshListener() {
        }

        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 2331, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 2331, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                return;
            }
            SearchActivity.this.resetList();
            SearchActivity.this.getData();
        }
    }

    /**
     * Any edit, including setText from a chip, clears every chip selection and updates the delete
     * button. Typing alone never starts a search.
     */
    class SearchTextWatcher implements TextWatcher {
        SearchTextWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2332, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2332, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            SearchActivity.this.mHeaderSugImmediate.setSelected(false);
            SearchActivity.this.mHeaderSugReserve.setSelected(false);
            SearchActivity.this.mHeaderSugOnlinePayment.setSelected(false);
            SearchActivity.this.mHeaderSugCashOnDelivery.setSelected(false);
            SearchActivity.this.mEmptyHeaderSugImmediate.setSelected(false);
            SearchActivity.this.mEmptyHeaderSugReserve.setSelected(false);
            SearchActivity.this.mEmptyHeaderSugOnlinePayment.setSelected(false);
            SearchActivity.this.mEmptyHeaderSugCashOnDelivery.setSelected(false);
            SearchActivity.this.refreshBtnDel();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 2333, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 2333, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2334, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2334, new Class[]{Editable.class}, Void.TYPE);
            }
        }
    }

    /**
     * Only the IME search action is handled. It hides the keyboard and searches, then returns true
     * to consume the event. Any other action returns false, so the default handling goes on.
     */
    class EditorActionListener implements TextView.OnEditorActionListener {
        EditorActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2335, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2335, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
            }
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            SearchActivity.this.dismissInputMethod();
            SearchActivity.this.actionSearch();
            return true;
        }
    }

    /**
     * Applies a HisOrderSupply reply only when reqType is 7005. Status 0 with a reply stores the
     * data, and anything else marks an error.
     */
    class HisOrderLoadListener {
        HisOrderLoadListener() {
        }

        public void onHisOrderLoadFinish(int statusCode, HisOrderInfo hisOrder, int reqType) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), hisOrder, new Integer(reqType)}, this, changeQuickRedirect, false, 2353, new Class[]{Integer.TYPE, HisOrderInfo.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), hisOrder, new Integer(reqType)}, this, changeQuickRedirect, false, 2353, new Class[]{Integer.TYPE, HisOrderInfo.class, Integer.TYPE}, Void.TYPE);
            } else if (reqType == 7005) {
                if (statusCode == 0 && hisOrder != null) {
                    boolean hasMore;
                    // Comparing on the literal means a null has_more counts as false, the same as
                    // any value other than "1".
                    if ("1".equals(hisOrder.order_count_info.has_more)) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    SearchActivity.this.mCanloadMore = hasMore;
                    SearchActivity.this.mOrderCount = hisOrder.order_count_info.order_count;
                    SearchActivity.this.mTotalPrice = Util.getTotsPrice(String.valueOf(hisOrder.order_count_info.order_total_fee));
                    // Later pages add to the rows already shown. Page 1 replaces any earlier
                    // result.
                    if (SearchActivity.this.mPageNo > 1) {
                        SearchActivity.this.mSearchOrder.addAll(hisOrder.order_list);
                    } else {
                        SearchActivity.this.mSearchOrder = hisOrder.order_list;
                    }
                    SearchActivity.this.refresh(false);
                } else {
                    // On failure the rows already loaded stay in mSearchOrder. refresh(true) lets
                    // the loading list show its error state with a retry.
                    SearchActivity.this.mIsError = true;
                    SearchActivity.this.refresh(SearchActivity.this.mIsError);
                }
            }
        }
    }

    /**
     * Maps the search box text to request fields. A chip label clears the keyword and sets one
     * filter. For example, the immediate label gives keyword "", mIsAsap "3" and mPayType "". Free
     * text such as "abc" is sent as the keyword, with mIsAsap and mPayType cleared.
     */
    final void actionSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2347, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2347, new Class[0], Void.TYPE);
            return;
        }
        this.mKeyWord = this.mSearchEt.getText().toString();
        // An empty box sends no request. resetList has just cleared mIsError, so refresh shows the
        // plain empty state.
        if (TextUtils.isEmpty(this.mKeyWord)) {
            resetList();
            refresh(this.mIsError);
            return;
        }
        // The labels come from the same resources the chips write into the box. Typing a label's
        // exact text therefore acts like tapping that chip.
        String mClMeal = getResources().getString(R.string.search_sug_text_immediate);
        String mReserve = getResources().getString(R.string.search_sug_text_reserve);
        String mOnLinePay = getResources().getString(R.string.search_sug_text_online_payment);
        String mDeliverPay = getResources().getString(R.string.search_sug_text_cash_on_delivery);
        if (mClMeal.equals(this.mKeyWord)) {
            this.mOrderStatus = "";
            this.mKeyWord = "";
            this.mIsAsap = "3";
            this.mPayType = "";
        } else if (mReserve.equals(this.mKeyWord)) {
            this.mOrderStatus = "";
            this.mKeyWord = "";
            this.mIsAsap = "1";
            this.mPayType = "";
        } else if (mOnLinePay.equals(this.mKeyWord)) {
            this.mOrderStatus = "";
            this.mIsAsap = "";
            this.mKeyWord = "";
            this.mPayType = "1";
        } else if (mDeliverPay.equals(this.mKeyWord)) {
            this.mOrderStatus = "";
            this.mIsAsap = "";
            this.mKeyWord = "";
            this.mPayType = "0";
        } else {
            this.mIsAsap = "";
            this.mPayType = "";
        }
        // resetList must come before getData. Otherwise mCanloadMore may still be false from the
        // previous reply and getSearchOrder would skip the request.
        resetList();
        getData();
    }

    /**
     * Detaches this activity's listener from the supply it registered with in initListeners.
     */
    private void destoryListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2342, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2342, new Class[0], Void.TYPE);
        } else {
            this.mHisOrderSupply.removeListener(this.mHisOrderListener);
        }
    }

    /**
     * Hides the soft keyboard attached to the search box's window. If the system service is null,
     * nothing happens.
     */
    final void dismissInputMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2348, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2348, new Class[0], Void.TYPE);
            return;
        }
        InputMethodManager mImmManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mImmManager != null) {
            mImmManager.hideSoftInputFromWindow(this.mSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Sends the request through getSearchOrder, then shows the loading indicator. refresh hides it
     * again.
     */
    final void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2345, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2345, new Class[0], Void.TYPE);
            return;
        }
        getSearchOrder();
        this.mLoadingListView.showLoading();
    }

    /**
     * Requests page mPageNo only while mCanloadMore is true. The day is either today, formatted by
     * Util, or the string built from mCalendarInfo.
     */
    private void getSearchOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2346, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2346, new Class[0], Void.TYPE);
        } else if (this.mCanloadMore) {
            String day = Util.msTime2YMDCross(System.currentTimeMillis());
            if (this.mCalendarInfo != null) {
                day = this.mCalendarInfo.buildRequestStr();
            }
            // The same day is passed as both the start and the end of the range, so results cover
            // one day.
            this.mHisOrderSupply.getHisOrder(day, day, this.mPageNo, this.mOrderStatus, this.mPayType, this.mIsAsap, "", this.mKeyWord);
        }
    }

    /**
     * The received data is read before the UI is built because initUI calls refresh, and through
     * it refreshHeader, which reads mCalendarInfo. The supply comes last, and onCreate calls
     * initListeners only after it exists.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2338, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2338, new Class[0], Void.TYPE);
            return;
        }
        initReceivedData();
        initUI();
        initDataSupply();
    }

    private void initDataSupply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE);
        } else {
            this.mHisOrderSupply = new HisOrderSupply();
        }
    }

    /**
     * Sets up the pull-to-load list, its adapter, the list header holding the summary, the day
     * label and four chips, and the separate empty-state header with its own four chips.
     */
    private void initListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2344, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2344, new Class[0], Void.TYPE);
            return;
        }
        this.mLoadingListView = (ComLoadingListViewPull) findViewById(R.id.search_loading_list_view);
        this.mLoadingListView.getListView().setOnRefreshListener(this.mOnRefreshListener);
        this.mLoadingListView.setOnRetryClickListener(this.mOnRetryClickListener);
        // PULL_FROM_END means only a pull at the bottom fires the refresh listener. refresh
        // switches this to DISABLED once there are no more pages.
        this.mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.mAdapter = new OrderSimpleCardAdapter(this);
        this.mAdapter.setOnCardClickListener(this.mOnCardClickListener);
        this.mLoadingListView.getListView().setAdapter(this.mAdapter);
        ((ListView) this.mLoadingListView.getListView().getRefreshableView()).setPadding(0, (int) getResources().getDimension(R.dimen.search_list_padding_top), 0, 0);
        ((ListView) this.mLoadingListView.getListView().getRefreshableView()).setClipToPadding(false);
        this.mLoadingListView.setEmptyDrawable(R.drawable.search_order_empty);
        this.mLoadingListView.setEmptyText(R.string.search_order_empty);
        this.mHeader = View.inflate(this, R.layout.header_search_order, null);
        this.mHeaderTv = (TextView) this.mHeader.findViewById(R.id.search_header_summary);
        this.mHeaderDay = (TextView) this.mHeader.findViewById(R.id.search_header_day);
        View sug = this.mHeader.findViewById(R.id.search_header_sug);
        this.mHeaderSugImmediate = sug.findViewById(R.id.search_sug_immediate);
        this.mHeaderSugReserve = sug.findViewById(R.id.search_sug_reserve);
        this.mHeaderSugOnlinePayment = sug.findViewById(R.id.search_sug_online_payment);
        this.mHeaderSugCashOnDelivery = sug.findViewById(R.id.search_sug_cash_on_delivery);
        this.mHeaderSugImmediate.setOnClickListener(this.mOnClickListener);
        this.mHeaderSugReserve.setOnClickListener(this.mOnClickListener);
        this.mHeaderSugOnlinePayment.setOnClickListener(this.mOnClickListener);
        this.mHeaderSugCashOnDelivery.setOnClickListener(this.mOnClickListener);
        ((ListView) this.mLoadingListView.getListView().getRefreshableView()).addHeaderView(this.mHeader);
        this.mEmptyHeader = findViewById(R.id.search_empty_header);
        this.mEmptyHeaderSugImmediate = this.mEmptyHeader.findViewById(R.id.search_sug_immediate);
        this.mEmptyHeaderSugReserve = this.mEmptyHeader.findViewById(R.id.search_sug_reserve);
        this.mEmptyHeaderSugOnlinePayment = this.mEmptyHeader.findViewById(R.id.search_sug_online_payment);
        this.mEmptyHeaderSugCashOnDelivery = this.mEmptyHeader.findViewById(R.id.search_sug_cash_on_delivery);
        this.mEmptyHeaderSugImmediate.setOnClickListener(this.mOnClickListener);
        this.mEmptyHeaderSugReserve.setOnClickListener(this.mOnClickListener);
        this.mEmptyHeaderSugOnlinePayment.setOnClickListener(this.mOnClickListener);
        this.mEmptyHeaderSugCashOnDelivery.setOnClickListener(this.mOnClickListener);
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2341, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2341, new Class[0], Void.TYPE);
        } else {
            this.mHisOrderSupply.addListener(this.mHisOrderListener);
        }
    }

    /**
     * Takes an optional CalendarInfo from the intent extra "key_calendar_info". A missing extra or
     * a value of another type leaves mCalendarInfo null.
     */
    private void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE);
            return;
        }
        Serializable s = getIntent().getSerializableExtra("key_calendar_info");
        if (s instanceof CalendarInfo) {
            this.mCalendarInfo = (CalendarInfo) s;
        }
    }

    /**
     * Binds the search box, the delete and cancel views, then draws the empty list once. The hint
     * text depends on whether LoginManager reports a supplier account.
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2343, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2343, new Class[0], Void.TYPE);
            return;
        }
        this.mRightView = findViewById(R.id.search_right_cancel);
        this.mSearchEt = (EditText) findViewById(R.id.search_edit_text);
        this.mSearchEtDel = findViewById(R.id.search_edit_del);
        this.mRightView.setOnClickListener(this.mOnClickListener);
        this.mSearchEtDel.setOnClickListener(this.mOnClickListener);
        this.mSearchEt.addTextChangedListener(this.mTextWatcher);
        this.mSearchEt.setOnEditorActionListener(this.mOnEditorActionListener);
        initListView();
        // This needs mAdapter and mLoadingListView, so it must follow initListView. At this point
        // mSearchOrder is null, so the empty-state header shows.
        refresh(this.mIsError);
        refreshBtnDel();
        if (LoginManager.getInstance().isSupplier()) {
            this.mSearchEt.setHint(R.string.search_order_hint_supplier);
        } else {
            this.mSearchEt.setHint(R.string.search_order_hint);
        }
    }

    /**
     * True for exactly 14 digits where the first is 1 and the second is 4 or 5. For example,
     * "15123456789012" matches, while "16123456789012" and a 13-digit "1512345678901" do not.
     */
    private boolean isOrderNumber(String keyWord) {
        if (PatchProxy.isSupport(new Object[]{keyWord}, this, changeQuickRedirect, false, 2352, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{keyWord}, this, changeQuickRedirect, false, 2352, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (Pattern.compile("^1[45]\\d{12}$").matcher(keyWord).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the current list, which may be null, to the adapter, sets the error state and ends
     * any running pull. Then it picks the pull mode from mCanloadMore and rebuilds the header.
     */
    final void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2349, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2349, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mAdapter.setGroup(this.mSearchOrder);
        this.mLoadingListView.refresh(isError);
        this.mLoadingListView.hideLoading();
        this.mLoadingListView.getListView().onRefreshComplete();
        if (this.mCanloadMore) {
            this.mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            this.mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
        refreshHeader();
    }

    /**
     * INVISIBLE rather than GONE keeps the delete button's space in the layout, so the search box
     * does not shift as text comes and goes.
     */
    final void refreshBtnDel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2351, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2351, new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.mSearchEt.getEditableText().toString())) {
            this.mSearchEtDel.setVisibility(View.INVISIBLE);
        } else {
            this.mSearchEtDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the day label and the summary line, then decides which of the two chip headers is
     * visible.
     */
    private void refreshHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2350, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2350, new Class[0], Void.TYPE);
            return;
        }
        if (this.mCalendarInfo != null) {
            // An order-number keyword blanks the day label, while any other keyword shows the day
            // built from mCalendarInfo.
            if (isOrderNumber(this.mKeyWord)) {
                this.mHeaderDay.setText("");
            } else {
                this.mHeaderDay.setText(this.mCalendarInfo.buildHeaderStr());
            }
        }
        StringBuffer html = new StringBuffer();
        String sMonth = getResources().getString(R.string.search_header_count_prefix);
        String eMonth = getResources().getString(R.string.search_header_count_suffix);
        String sMoney = getResources().getString(R.string.search_header_money_prefix);
        String eMoney = getResources().getString(R.string.search_header_money_suffix);
        // The summary is built as HTML so the count and the amount can be coloured #228fea inside
        // the text around them.
        html.append(sMonth).append("<font color=\"#228fea\">").append(this.mOrderCount).append("</font>").append(eMonth);
        try {
            // Amounts above 100000 move the money part to a second line. For example, "123456.78"
            // parses to more than 100000 and gets a <br>. Text that fails to parse raises an
            // exception, which is caught, so no break is added.
            if (Float.parseFloat(this.mTotalPrice) > 100000.0f) {
                html.append("<br>");
            }
        } catch (Exception e) {
        }
        html.append(sMoney).append("<font color=\"#228fea\">").append(this.mTotalPrice).append("</font>").append(eMoney);
        this.mHeaderTv.setText(Html.fromHtml(html.toString()));
        // The empty-state header shows whenever there are no rows, including the null list left by
        // resetList, in place of the list's own header, which hides meanwhile (it would show through
        // the empty state's overlay). This keeps the chips reachable when the list has no rows to
        // carry its own header.
        if (this.mSearchOrder == null || this.mSearchOrder.size() <= 0) {
            this.mEmptyHeader.setVisibility(View.VISIBLE);
            this.mHeader.setVisibility(View.INVISIBLE);
        } else {
            this.mEmptyHeader.setVisibility(View.INVISIBLE);
            this.mHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to page 1, allows loading, drops the rows and clears the error flag. Callers then
     * either request data or redraw the empty state.
     */
    private void resetList() {
        this.mPageNo = 1;
        this.mCanloadMore = true;
        this.mSearchOrder = null;
        this.mIsError = false;
    }

    /**
     * The layout is set before init because initUI and initListView look up views with
     * findViewById.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2336, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2336, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        init();
        initListeners();
    }

    /**
     * The listener is removed here so the supply stops reporting to this activity once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2337, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2337, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        destoryListeners();
    }
}
