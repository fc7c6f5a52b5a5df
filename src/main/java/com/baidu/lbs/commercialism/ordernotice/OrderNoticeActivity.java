/*
 * Shows three order lists as tabs (book, remind and cancel) inside one pull-to-refresh list,
 * swapping between a shared card adapter and a remind adapter. onCreate wires the views and
 * registers the request and order-change listeners, and parseIntent picks the starting tab from a
 * push message type. onResume then loads page 1 of whichever tab is current. Responses arrive
 * through the listener objects; refreshCurrentList redraws from the per-tab lists and flags, and
 * loadMore re-requests the current tab with its stored page. The static requestRefresh posts a
 * message to the handler of the most recently created instance.
 */
package com.baidu.lbs.commercialism.ordernotice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.adapter.NewRemindAdapter;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.OrderChangeCallback;
import com.baidu.lbs.manager.OrderManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.push.MsgTypeParser;
import com.baidu.lbs.request.OrderListRequest;
import com.baidu.lbs.request.OrderListener;
import com.baidu.lbs.request.RemindListener;
import com.baidu.lbs.request.RemindRequest;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.List;

public class OrderNoticeActivity extends BaseActivity {
	/**
	 * Static so requestRefresh can reach it without an activity reference; each onCreate replaces
	 * it with a handler for the newest instance.
	 */
	private static RefreshHandler refreshHandler;
	OrderManager orderManager;
	ComLoadingListViewPull loadingListView;
	private TextView titleView;
	View titleLeftView;
	private TitleTopItemWrapView titleItemWrapView;
	OrderSimpleCardAdapter cardAdapter;
	NewRemindAdapter remindAdapter;
	
	/**
	 * Latest results per tab; refreshCurrentList hands whichever one matches currentTab to the
	 * list adapter.
	 */
	List<OrderInfo> bookOrders;
	List<OrderInfo> remindOrders;
	List<OrderInfo> cancelOrders;

	private OrderListRequest bookRequest;
	private RemindRequest remindRequest;
	private OrderListRequest cancelRequest;
	
	/**
	 * Passed to loadingListView.refresh for the matching tab when its list is redrawn.
	 */
	boolean bookHasMore = false;
	boolean remindHasMore = false;
	boolean cancelHasMore = false;
	
	/**
	 * When true, the tab's list allows pulling from both ends (Mode.BOTH) and loadMore may request
	 * it; when false, only pull-from-start is allowed and loadMore sends nothing for that tab.
	 */
	boolean bookPullBoth = true;
	boolean remindPullBoth = true;
	boolean cancelPullBoth = true;
	
	/**
	 * Page number sent with each request; loadCurrentTab resets it to 1, and loadMore reuses
	 * whatever value it holds.
	 */
	int bookPage = 1;
	int remindPage = 1;
	int cancelPage = 1;
	
	//当前标签页
	int bookTab = 0;
	/**
	 * With bookTab at 0, these indexes must follow the order of the titles array built in
	 * updateTitles (book, remind, cancel) and the positions passed to setCurPage.
	 */
	int remindTab = 1;
	int cancelTab = 2;
	/**
	 * Index of the tab shown; parseIntent sets it from the incoming message, and loadCurrentTab,
	 * refreshCurrentList and loadMore branch on it.
	 */
	int currentTab = 0;
	
	private View.OnClickListener leftClickListener = new LeftClickListener(this); 
	private OnTitleSelectedListener tabSelectedListener = new TabSelectedListener(this);
	private View.OnClickListener cardClickListener = new CardClickListener(this);
	private View.OnClickListener retryClickListener = new RetryClickListener(this);
	private OnRefreshListener<ListView> pullRefreshListener = new PullRefreshListener(this);
	
	private OrderListener bookListener = new BookOrderListener(this);
	private RemindListener remindListener = new RemindNoticeListener(this);
	private OrderListener cancelListener = new CancelOrderListener(this);
	private OrderChangeCallback orderChangeListener = new OrderChangeListener(this);
	
	/**
	 * 通过handler刷新当前界面数据
	 */
	public static void requestRefresh(){
		// Until an activity has run onCreate the handler is null, and the call does nothing.
		if(refreshHandler != null){
			refreshHandler.sendEmptyMessage(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_notice);
		
		refreshHandler = new RefreshHandler(this);
		
		bookRequest = new OrderListRequest();
		remindRequest = new RemindRequest();
		cancelRequest = new OrderListRequest();
		
		orderManager = OrderManager.getInstance();
		orderManager.init();
		
		titleView = (TextView)findViewById(R.id.title_top_tv);
		titleView.setText(R.string.order_notice);
		
		titleLeftView = findViewById(R.id.title_top_left);
		titleLeftView.setOnClickListener(leftClickListener);
		
		titleItemWrapView = (TitleTopItemWrapView) findViewById(R.id.title_top_item_wrap);
		
		int textSize = getResources().getDimensionPixelSize(R.dimen.font_size_40);
		titleItemWrapView.setTextSize(textSize);
		titleItemWrapView.setOnTitleSelectedListener(tabSelectedListener);
		
		//设置标题
		updateTitles();

		loadingListView = (ComLoadingListViewPull) findViewById(R.id.loading_list_view);
		loadingListView.getListView().setOnRefreshListener(pullRefreshListener);
		
		//错误提示点击事件
		loadingListView.setOnRetryClickListener(retryClickListener);
		
		cardAdapter = new OrderSimpleCardAdapter(this);
		cardAdapter.setOnCardClickListener(cardClickListener);
		//挂载订单卡片
		loadingListView.getListView().setAdapter(cardAdapter);
		
		remindAdapter = new NewRemindAdapter(this);
		
		int padding = (int) getResources().getDimension(R.dimen.common_interval_32);
		ListView listView = (ListView) loadingListView.getListView().getRefreshableView();
		listView.setPadding(0, padding, 0, 0);
		listView.setClipToPadding(false);
		
		loadingListView.setEmptyDrawable(R.drawable.icon_empty_new_order);
		loadingListView.setEmptyText(R.string.empty_order_notice);
		
		// Runs after titleItemWrapView is looked up, because parseIntent calls setCurPage on it.
		parseIntent(getIntent());
		
		// Listeners are added last and removed in onDestroy; the first request is sent later, from
		// onResume.
		bookRequest.addListener(bookListener);
		remindRequest.addListener(remindListener);
		cancelRequest.addListener(cancelListener);
		orderManager.addListener(orderChangeListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		bookRequest.removeListener(bookListener);
		remindRequest.removeListener(remindListener);
		cancelRequest.removeListener(cancelListener);
		orderManager.removeListener(orderChangeListener);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// A new message while the activity is open only switches the tab here; the data for that
		// tab is reloaded in onResume.
		parseIntent(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Every return to the foreground reloads page 1 of the current tab.
		loadCurrentTab();
	}
	
	/**
	 * 解析intent
	 */
	private void parseIntent(Intent intent){
		if(intent == null){
			return;
		}
		// The URI string takes priority; the "key_msg_type" extra is read only when there is no
		// URI or its string is empty.
		String msgType = null;
		Uri uri = intent.getData();
		if(uri != null){
			msgType = uri.toString();
		}
		if(TextUtils.isEmpty(msgType)){
			msgType = intent.getStringExtra("key_msg_type");
		}
		
		String type = MsgTypeParser.parseType(msgType);
		String subType = MsgTypeParser.parseSubType(msgType);
		
		// Example: type "3" with subtype "2" selects cancelTab (2); type "3" with any other
		// subtype, or any other type, leaves currentTab unchanged.
		if("2".equals(type)){
			currentTab = remindTab;
		}else if("3".equals(type)){
			if("1".equals(subType)){
				currentTab = bookTab;
			}else if("2".equals(subType)){
				currentTab = cancelTab;
			}
		}
		
		titleItemWrapView.setCurPage(currentTab);
	}
	
	/**
	 * 加载当前标签的数据
	 */
	final void loadCurrentTab(){
		// Each branch resets its tab's page to 1 before requesting, so this always fetches the
		// first page.
		if(currentTab == bookTab){
			bookPage = 1;
			loadBookOrders();
		}else if(currentTab == remindTab){
			remindPage = 1;
			
			loadRemindOrders();
		}else if(currentTab == cancelTab){
			cancelPage = 1;
			
			loadCancelOrders();
		}
	}
	
	/**
	 * 数据返回后刷新当前标签的列表
	 */
	static void refreshCurrentList(OrderNoticeActivity activity){
		// Ends both the loading state and any pull gesture in progress, then recounts the tab
		// titles before the list is rebuilt.
		activity.loadingListView.hideLoading();
		activity.loadingListView.getListView().onRefreshComplete();
		activity.updateTitles();
		if(activity.currentTab == activity.bookTab){
			// The book and cancel tabs share cardAdapter, so its group is replaced and the adapter
			// is reattached on each redraw.
			activity.cardAdapter.setGroup(activity.bookOrders);
			activity.loadingListView.getListView().setAdapter(activity.cardAdapter);
			activity.loadingListView.refresh(activity.bookHasMore);
			if(activity.bookPullBoth){
				activity.loadingListView.getListView().setMode(Mode.BOTH);
			}else{
				activity.loadingListView.getListView().setMode(Mode.PULL_FROM_START);
			}
		}else if(activity.currentTab == activity.remindTab){
			activity.remindAdapter.setGroup(activity.remindOrders);
			activity.loadingListView.getListView().setAdapter(activity.remindAdapter);
			activity.loadingListView.refresh(activity.remindHasMore);
			if(activity.remindPullBoth){
				activity.loadingListView.getListView().setMode(Mode.BOTH);
			}else{
				activity.loadingListView.getListView().setMode(Mode.PULL_FROM_START);
			}
		}else if(activity.currentTab == activity.cancelTab){
			activity.cardAdapter.setGroup(activity.cancelOrders);
			activity.loadingListView.getListView().setAdapter(activity.cardAdapter);
			activity.loadingListView.refresh(activity.cancelHasMore);
			if(activity.cancelPullBoth){
				activity.loadingListView.getListView().setMode(Mode.BOTH);
			}else{
				activity.loadingListView.getListView().setMode(Mode.PULL_FROM_START);
			}
		}
	}
	
	/**
	 * 请求预下单数据
	 */
	final void loadBookOrders(){
		loadingListView.showLoading();
		
		bookRequest.request("", "", bookPage, "5", "", "1", "" ,"");
	}
	
	/**
	 * 请求催单列表
	 */
	final void loadRemindOrders(){
		loadingListView.showLoading();
		
		remindRequest.request(remindPage);
	}
	
	/**
	 * 请求退单信息
	 */
	final void loadCancelOrders(){
		loadingListView.showLoading();
		
		cancelRequest.request("", "", cancelPage, "", "", "", "24", "");
	}
	
	/**
	 * 更新标签title
	 */
	final void updateTitles(){
		// Each string resource is used as a format pattern that receives that tab's count from
		// OrderManager.
		String[] titles = new String[3];
		titles[0] = getResources().getString(R.string.book_order_s);
		titles[1] = getResources().getString(R.string.remind_order_s);
		titles[2] = getResources().getString(R.string.cancel_order_s);
		
		// A formatting exception skips the remaining formats, so later titles stay as raw patterns
		// while earlier ones keep their counts.
		try{
			titles[0] = String.format(titles[0], orderManager.getBookCount());
			titles[1] = String.format(titles[1], orderManager.getRemindCount());
			titles[2] = String.format(titles[2], orderManager.getCancelCount());
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		titleItemWrapView.setTitle(titles);
	}
	
	/**
	 * 加载当前标签的下一页数据
	 */
	static void loadMore(OrderNoticeActivity activity){
		// The order manager is refreshed on every call, even when the current tab has pull-both
		// off and no request follows.
		activity.orderManager.refresh();
		// No page is advanced here; the request uses the page value the tab already holds.
		if(activity.currentTab == activity.bookTab){
			if(activity.bookPullBoth){
				activity.loadBookOrders();
			}
		}else if(activity.currentTab == activity.remindTab){
			if(activity.remindPullBoth){
				activity.loadRemindOrders();
			}
		}else if(activity.currentTab == activity.cancelTab && activity.cancelPullBoth){
			activity.loadCancelOrders();
		}
	}
}
