/*
 * Lists past orders for one chosen day in two tabs, valid and invalid, and each tab has its own
 * request, page number, load-more flag, order list and totals. A load sets the shared loading
 * flag, pushes state to the list view through showValidOrders or showInvalidOrders, which act only
 * for the selected tab, and then fires the request. Listener objects defined elsewhere receive the
 * results and call back into these fields and methods. onActivityCreated reads views from
 * rootView, so it needs onCreateView to have run, and it registers the listeners that onDestroy
 * removes. The static handler lets other code trigger a refresh.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.adapter.NewOrderAdapter;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.ordermanage_menu.SearchActivity;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.order.InvalidOrderListener;
import com.baidu.lbs.order.InvalidOrderRequest;
import com.baidu.lbs.order.ValidOrderListener;
import com.baidu.lbs.order.ValidOrderRequest;
import com.baidu.lbs.popup.OrderPopup;
import com.baidu.lbs.print.OrderListener;
import com.baidu.lbs.print.PrinterManager;
import com.baidu.lbs.widget.ListViewExPull;
import com.baidu.lbs.widget.LoadingListViewPull;
import com.baidu.lbs.widget.TitleTopComView;
import com.baidu.lbs.widget.TitleTopItemWrapView;

import java.util.List;

public class HisOrderFragment extends BaseFragment {
	Context context;
	View rootView;
	private TitleTopComView titleView;
	private LoadingListViewPull loadingListView;
	ListViewExPull listView;
	private TextView emptyText;
	View retryView;
	private TextView hintText;
	private TextView hintDay;
	private View hintView;
	private View headerView;
	private TextView headerHintText;
	private TextView headerHintDay;
	private NewOrderAdapter adapter;
	CalendarInfo calendarInfo;
	private PrinterManager orderManager;
	/**
	 * Selected tab: 0 shows valid orders and 1 shows invalid ones; any other value makes both show
	 * methods and the header's choice of totals do nothing.
	 */
	int tabIndex;
	/**
	 * Static so sendRefreshMessage works without an instance; it is replaced on each
	 * onActivityCreated.
	 */
	private static OrderHandler orderHandler = null;
	OrderPopup orderPopup;
	private ValidOrderRequest validOrderRequest;
	private InvalidOrderRequest invalidOrderRequest;
	/**
	 * Pages start at 1 and go back to 1 in reloadOrders and resetOrderState.
	 */
	int validPage = 1;
	int invalidPage = 1;
	/**
	 * Read by loadMoreOrders to skip a tab, and pushed to the list view while that tab shows.
	 */
	boolean validCanLoadMore = true;
	boolean invalidCanLoadMore = true;
	/**
	 * Passed as the isError argument when a load starts, so these decide whether the error view
	 * shows.
	 */
	boolean validLoading = false;
	boolean invalidLoading = false;
	/**
	 * Shared by both tabs: either load sets it and clearLoading clears it.
	 */
	boolean loading = false;
	boolean refreshing = false;
	List<OrderInfo> validOrders;
	List<OrderInfo> invalidOrders;
	/**
	 * Totals shown in the header text for the matching tab.
	 */
	int validCount;
	float validAmount;
	int invalidCount;
	float invalidAmount;

	/**
	 * Sends message 1; does nothing until a fragment has run onActivityCreated.
	 */
	public static void sendRefreshMessage() {
		if (orderHandler != null) {
			orderHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public final void onShow() {
		super.onShow();
		// Judges by the valid list alone, so an empty invalid list does not trigger a reload once
		// valid orders are loaded.
		if (validOrders == null || validOrders.size() == 0) {
			reloadOrders();
		}
	}

	private View.OnClickListener retryListener = new HisOrderRetryListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = DuApp.getAppContext();

		titleView = (TitleTopComView) rootView
				.findViewById(R.id.title_top_com);
		titleView.setOnTitleSelectedListener(titleSelectedListener);
		// Title order matches tabIndex: index 0 is valid, index 1 is invalid.
		String[] titles = new String[2];
		titles[0] = context.getResources().getString(R.string.valid_order);
		titles[1] = context.getResources().getString(R.string.invalid_order);
		titleView.setTitle(titles);
		titleView.setLeftImageRes(R.drawable.com_btn_calendar);
		titleView.setRightImageRes(R.drawable.com_btn_search);
		titleView.setOnLeftClickListener(leftClickListener);
		titleView.setOnRightClickListener(rightClickListener);

		loadingListView = (LoadingListViewPull) rootView
				.findViewById(R.id.loading_list_view);
		listView = loadingListView.getListView();
		listView.setOnRefreshListener(refreshListener);

		// The hint exists twice, as a fixed view in the layout and as a copy added as the list
		// header; updateHeaderText fills both.
		hintView = rootView.findViewById(R.id.his_header_hint);
		hintText = (TextView) hintView.findViewById(R.id.header_hint_tv);
		hintDay = (TextView) hintView.findViewById(R.id.header_hint_day);
		headerView = View.inflate(context, R.layout.header_hint_his, null);
		headerHintText = (TextView) headerView
				.findViewById(R.id.header_hint_tv);
		headerHintDay = (TextView) headerView.findViewById(R.id.header_hint_day);
		listView.getRefreshableView().addHeaderView(headerView);

		adapter = new NewOrderAdapter(context);
		listView.setAdapter(adapter);
		// Top padding with clipping turned off leaves a gap above the first row while rows still
		// scroll through that area.
		int paddingTop = (int) getResources().getDimension(
				R.dimen.common_interval_32);
		listView.getRefreshableView().setPadding(0, paddingTop, 0, 0);
		listView.getRefreshableView().setClipToPadding(false);
		View footerView = View.inflate(context, R.layout.list_load_more, null);
		listView.setLoadMoreView(footerView);
		// Enabled here; each show method then sets it from its own tab's flag.
		listView.setCanLoadMore(true);
		listView.setOnLoadMoreListener(loadMoreListener);

		View loadingView = View.inflate(context, R.layout.list_loading, null);
		loadingListView.setLoadingView(loadingView);

		View emptyView = View.inflate(context, R.layout.list_empty, null);
		emptyText = (TextView) emptyView.findViewById(R.id.empty_tv);
		Drawable toDrawable = context.getResources().getDrawable(
				R.drawable.icon_empty_new_order);
		// setCompoundDrawables draws nothing without bounds, so the drawable is first given its
		// minimum size.
		toDrawable.setBounds(0, 0, toDrawable.getMinimumWidth(),
				toDrawable.getMinimumHeight());
		emptyText
				.setCompoundDrawables(null, toDrawable, null,
						null);
		emptyText.setText(R.string.empty_his_order);
		loadingListView.setEmptyView(emptyView);

		View errorView = View.inflate(context, R.layout.list_error, null);
		retryView = errorView.findViewById(R.id.retry);
		retryView.setOnClickListener(retryListener);
		loadingListView.setErrorView(errorView);

		orderHandler = new OrderHandler(this);
		orderManager = PrinterManager.getInstance();

		validOrderRequest = new ValidOrderRequest();
		invalidOrderRequest = new InvalidOrderRequest();

		// The calendar starts on the current day; updateDateText needs titleView, which is bound
		// above.
		long cur = System.currentTimeMillis();

		calendarInfo = new CalendarInfo(cur);
		updateDateText();

		// Each listener registered here is removed in onDestroy.
		validOrderRequest.addListener(validOrderListener);
		invalidOrderRequest.addListener(invalidOrderListener);
		orderManager.addListener(orderListener);
	}

	private TitleTopItemWrapView.OnTitleSelectedListener titleSelectedListener = new HisOrderTitleListener(this);

	private ListViewExPull.OnLoadMoreListener loadMoreListener = new HisOrderLoadMoreListener(this);

	private View.OnClickListener leftClickListener = new HisOrderCalendarClickListener(this);

	private View.OnClickListener rightClickListener = new HisOrderSearchClickListener(this);

	AdapterView.OnItemClickListener itemClickListener = new HisOrderItemClickListener(this);

	private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new HisOrderRefreshListener(this);

	/**
	 * Resets only the page numbers; lists, totals and load-more flags stay as they are until
	 * resetOrderState.
	 */
	final void reloadOrders() {
		validPage = 1;
		invalidPage = 1;
		loadValidOrders();
		loadInvalidOrders();
	}

	final void updateDateText() {
		if (calendarInfo != null) {
			titleView.setLeftText(calendarInfo.dayStr);
		}
	}

	final void dismissPopup() {
		if (orderPopup != null) {
			orderPopup.dismiss();
		}
	}

	/**
	 * Builds HTML in the order pre1, count, suf1, an optional line break, pre2, amount, suf2, with
	 * both numbers colored. For example, tabIndex 0 with validCount 3 and validAmount 150000.0
	 * gives the count 3, then a break because 150000.0 exceeds 100000, then the amount 150000.0.
	 */
	private void updateHeaderText() {
		if (calendarInfo != null) {
			headerHintDay.setText(calendarInfo.headerStr);
			hintDay.setText(calendarInfo.headerStr);
		}

		int count = 0;
		float amount = 0;
		if (tabIndex == 0) {
			count = validCount;
			amount = validAmount;
		} else if (tabIndex == 1) {
			count = invalidCount;
			amount = invalidAmount;
		}
		StringBuffer sb = new StringBuffer();
		String pre1 = getResources().getString(R.string.his_head_pre1);
		String suf1 = getResources().getString(R.string.his_head_suf1);
		String pre2 = getResources().getString(R.string.his_head_pre2);
		String suf2 = getResources().getString(R.string.his_head_suf2);
		sb.append(pre1).append("<font color=\"#228fea\">").append(count)
				.append("</font>").append(suf1);
		// large amounts go on a line of their own
		if (amount > 100000) {
			sb.append("<br>");
		}
		sb.append(pre2).append("<font color=\"#228fea\">").append(amount)
				.append("</font>").append(suf2);
		headerHintText.setText(Html.fromHtml(sb.toString()));
		hintText.setText(Html.fromHtml(sb.toString()));
		// The fixed hint shows only when the current tab has no orders; otherwise the list header
		// copy carries the text.
		if (tabIndex == 0) {
			if (validOrders != null && validOrders.size() != 0) {
				hintView.setVisibility(View.INVISIBLE);
			} else {
				hintView.setVisibility(View.VISIBLE);
			}
		} else if (tabIndex == 1) {
			if (invalidOrders != null && invalidOrders.size() != 0) {
				hintView.setVisibility(View.INVISIBLE);
			} else {
				hintView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sets loading and refreshes the view before the request so the loading state shows at once;
	 * start and end are the same day string, or empty when no day is set.
	 */
	final void loadValidOrders() {
		loading = true;
		showValidOrders(validLoading);
		String startTime = "";
		String endTime = "";
		if (calendarInfo != null) {
			startTime = calendarInfo.requestStr;
			endTime = calendarInfo.requestStr;
		}
		validOrderRequest.request(startTime, endTime, validPage);
	}

	/**
	 * Pushes this tab's list and load-more flag, plus the shared loading, refreshing and error
	 * state, to the view and then updates the header; skipped while the invalid tab shows.
	 */
	final void showValidOrders(boolean isError) {
		if (tabIndex == 0) {
			adapter.setGroup(validOrders);
			listView.setCanLoadMore(validCanLoadMore);
			loadingListView.setIsLoading(loading);
			loadingListView.setIsRefreshing(refreshing);
			loadingListView.setIsError(isError);
			loadingListView.refresh();
			updateHeaderText();
		}
	}

	private ValidOrderListener validOrderListener = new HisOrderValidListener(this);

	/**
	 * Same steps as loadValidOrders, but for the invalid tab and its own page number.
	 */
	final void loadInvalidOrders() {
		loading = true;
		showInvalidOrders(invalidLoading);
		String startTime = "";
		String endTime = "";
		if (calendarInfo != null) {
			startTime = calendarInfo.requestStr;
			endTime = calendarInfo.requestStr;
		}
		invalidOrderRequest.request(startTime, endTime, invalidPage);
	}

	final void showInvalidOrders(boolean isError) {
		if (tabIndex == 1) {
			adapter.setGroup(invalidOrders);
			listView.setCanLoadMore(invalidCanLoadMore);
			loadingListView.setIsLoading(loading);
			loadingListView.setIsRefreshing(refreshing);
			loadingListView.setIsError(isError);
			loadingListView.refresh();
			updateHeaderText();
		}
	}

	private InvalidOrderListener invalidOrderListener = new HisOrderInvalidListener(this);

	private OrderListener orderListener = new HisOrderPrintListener(this);

	/**
	 * Requests both tabs at their current page numbers, whichever tab is visible, and skips a tab
	 * whose load-more flag is false.
	 */
	static void loadMoreOrders(HisOrderFragment fragment) {
		if (fragment.validCanLoadMore) {
			fragment.loadValidOrders();
		}
		if (fragment.invalidCanLoadMore) {
			fragment.loadInvalidOrders();
		}
	}

	/**
	 * Dismisses any earlier popup first so only one is open, then opens the new one on the
	 * window's root view with the selected day.
	 */
	static void showOrderPopup(HisOrderFragment fragment) {
		fragment.dismissPopup();
		fragment.orderPopup = new OrderPopup(fragment.context, fragment.rootView.getRootView());
		fragment.orderPopup.setCalendarInfo(fragment.calendarInfo);
		fragment.orderPopup.setOnItemClickListener(fragment.itemClickListener);
		fragment.orderPopup.show();
	}

	/**
	 * Carries the selected day to the search screen as an extra.
	 */
	static void startSearchActivity(HisOrderFragment fragment) {
		Intent intent = new Intent();
		intent.putExtra(SearchActivity.KEY_CALENDAR_INFO, fragment.calendarInfo);
		intent.setClass(fragment.context, SearchActivity.class);
		fragment.startActivity(intent);
	}

	/**
	 * Returns both tabs to an empty first page; tabIndex, the chosen day and the loading and
	 * refreshing flags keep their values.
	 */
	static void resetOrderState(HisOrderFragment fragment) {
		fragment.validPage = 1;
		fragment.invalidPage = 1;
		fragment.validCanLoadMore = true;
		fragment.invalidCanLoadMore = true;
		fragment.validLoading = false;
		fragment.invalidLoading = false;
		fragment.validOrders = null;
		fragment.invalidOrders = null;
		fragment.validCount = 0;
		fragment.validAmount = 0.0F;
		fragment.invalidCount = 0;
		fragment.invalidAmount = 0.0F;
	}

	// clears the loading flag and always returns false
	static boolean clearLoading(HisOrderFragment fragment) {
		fragment.loading = false;
		return false;
	}

	/**
	 * Ends the pull-to-refresh only when this tab is visible, so a reply for the hidden tab does
	 * not stop the visible tab's refresh.
	 */
	static void completeValidRefresh(HisOrderFragment fragment) {
		if (fragment.tabIndex == 0) {
			fragment.listView.onRefreshComplete();
		}
	}

	static void completeInvalidRefresh(HisOrderFragment fragment) {
		if (fragment.tabIndex == 1) {
			fragment.listView.onRefreshComplete();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_his_order, null);
		return rootView;
	}

	/**
	 * Unregisters the three listeners added in onActivityCreated.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		validOrderRequest.removeListener(validOrderListener);
		invalidOrderRequest.removeListener(invalidOrderListener);
		orderManager.removeListener(orderListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume of an enabled fragment reloads both tabs from page 1.
		if (isEnabled()) {
			reloadOrders();
		}
	}
}
