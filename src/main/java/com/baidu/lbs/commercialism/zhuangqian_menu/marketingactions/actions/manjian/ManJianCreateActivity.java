/*
 * Builds and submits a new manjian activity from a screen that loads suggestion data first and
 * then fills in a ManJianCreateInfo request as the user edits it. createContentView inflates the
 * layout and calls refreshData, whose ManJianSuggestCallback stores the reply in mCouponSuggest
 * and only then runs init to set up shops, dates, time slots and price tiers. Pickers and child
 * screens write their results straight into mCouponCreate: calendar choices set start_time and
 * end_time, time-wheel edits change rows of mOrderTimeList in place, and the join-shop screen
 * replaces mCityList. checkEnter validates the form, copies the time rows and price tiers into
 * plat_rule, and asks for confirmation before NetInterface.createManJian sends mCouponCreate.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CouponCreateLineView;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopActivity;
import com.baidu.lbs.model.ShopBusinessTime;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.net.type.ManJianSuggestInfo;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.wheel.TimeBucketWheelPopWindow;
import com.baidu.lbs.uilib.widget.AutoFeedListView;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.TitleTabView;
import com.baidu.lbs.widget.list.AutoFeedListViewAdapter;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;
import android.util.Log;

/**
 * Also serves as the click listener for the date rows, the protocol link, the shop line and the
 * send button, all routed through onClick by view id.
 */
public class ManJianCreateActivity extends BaseTitleActivity implements
		View.OnClickListener {

	/**
	 * Every method first asks PatchProxy about this redirect; when it reports support, the call
	 * goes through accessDispatch and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// 标识时间部分
	private final String TIME_PART = "08:00-20:00";

	private ComLoadingScrollViewPull scrollViewPull;
	/**
	 * The request being built; fields are filled in across many handlers and it is sent as-is when
	 * the user confirms.
	 */
	ManJianCreateInfo mCouponCreate = new ManJianCreateInfo();
	/**
	 * Built lazily on the first successful validation and reused on later attempts, so its OK
	 * listener is registered only once.
	 */
	ComDialog comdialog;
	private View startTimeLy, endTimeLy;
	private CheckBox couponCheck;
	private TextView startTimeTv, endTimeTv, endTiemTitleTv;
	private Button send;
	private ManJianAddPriceLayout manJianPriceLayout;

	private CouponCreateLineView cityListline;
	private TextView couponProctral;
	private CityList mCityList;

	/**
	 * Request code for the join-shop screen; onActivityResult acts only on results carrying this
	 * code.
	 */
	private final int REQUEST_CODE_JOIN_SHOP = 0;

	/**
	 * Cap on custom time rows; updateOrderAddState hides the add footer once mOrderTimeList
	 * reaches this size.
	 */
	private static final int MAX_TIME_ITEMS = 3;

	private TitleTabView mTitleTabView;

	AutoFeedListView timeListView;

	private CalendarPopWindow mCalendarWindow;

	TimeBucketWheelPopWindow mTimePopWindow;

	String CALENDAR_START = "calendar_start";

	String CALENDAR_END = "calendar_end";

	/**
	 * Holds CALENDAR_START or CALENDAR_END to tell the shared calendar popup which date it is
	 * editing; it must be set before showCalendarWindow runs.
	 */
	String mCurCalendar = "";

	/**
	 * Backing list for the custom time rows; time-wheel edits change its entries in place, and the
	 * add and delete handlers change its size.
	 */
	List<ShopBusinessTime> mOrderTimeList = new ArrayList<ShopBusinessTime>();

	View addTimeFooter;

	/**
	 * Stays null until the suggestion request succeeds; initCity reads it without a null check, so
	 * init must not run before it is assigned.
	 */
	ManJianSuggestInfo mCouponSuggest;

	ManJianTimeListViewAdapter timeAdapter;

	@Override
	public String getMidText() {
		return "创建店铺满减";
	}

	@Override
	public View createContentView() {
		View view = View.inflate(this, R.layout.activity_man_jian_create, null);
		scrollViewPull = (ComLoadingScrollViewPull) view
				.findViewById(R.id.loading_scrollview);
		// Pull-to-refresh is turned off; this wrapper is used only for its loading and retry
		// states.
		scrollViewPull.getScrollView().setMode(
				PullToRefreshBase.Mode.DISABLED);
		ScrollView scrollview = (ScrollView) scrollViewPull.getScrollView()
				.getRefreshableView();
		// Lets the content fill the scroll view's height when it is shorter than the screen.
		scrollview.setFillViewport(true);
		scrollViewPull.setOnRetryClickListener(new View.OnClickListener() {
			public void onClick(android.view.View view) {
				// The same guard appears at the top of each method and listener: a supported
				// redirect replaces the body; otherwise the local code runs.
				if (PatchProxy.isSupport(new Object[] { view }, this,
						changeQuickRedirect, false, 4264,
						new Class[] { View.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { view }, this,
							changeQuickRedirect, false, 4264,
							new Class[] { View.class }, Void.TYPE);
				} else {
					// Retry simply repeats the suggestion request, which runs init again on
					// success.
					refreshData();
				}
			};
		});

		View footer = View.inflate(this, R.layout.caidan_manjian_create, null);
		cityListline = (CouponCreateLineView) footer
				.findViewById(R.id.city_list_ly);
		mTitleTabView = (TitleTabView) footer.findViewById(R.id.time_tabs);
		timeListView = (AutoFeedListView) footer.findViewById(R.id.orders_time);
		startTimeLy = footer.findViewById(R.id.start_time_ly);
		endTimeLy = footer.findViewById(R.id.end_time_ly);
		startTimeTv = (TextView) footer.findViewById(R.id.start_time_title);
		endTimeTv = (TextView) footer.findViewById(R.id.end_time_title);
		endTiemTitleTv = (TextView) footer.findViewById(R.id.time_part_tips);
		manJianPriceLayout = (ManJianAddPriceLayout) footer
				.findViewById(R.id.create_add_price_ly);

		send = (Button) footer.findViewById(R.id.create_send);
		couponProctral = (TextView) footer.findViewById(R.id.coupon_proctral);

		send.setOnClickListener(this);
		couponProctral.setOnClickListener(this);

		couponCheck = (CheckBox) footer.findViewById(R.id.coupon_check);
		addTimeFooter = footer.findViewById(R.id.add_time_ly);

		scrollViewPull.setContentView(footer);
		// Starts the suggestion load; the form is wired up later in ManJianSuggestCallback, not
		// here.
		refreshData();
		return view;
	}

	/**
	 * Appends a default slot built from TIME_PART to the list and pushes the list back into the
	 * adapter, but only while the list has fewer than three rows.
	 */
	final void addTimePart(AutoFeedListViewAdapter adapter,
			List<ShopBusinessTime> list) {
		if (PatchProxy.isSupport(new Object[] { adapter, list }, this,
				changeQuickRedirect, false, 4302, new Class[] {
						AutoFeedListViewAdapter.class, List.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { adapter, list }, this,
					changeQuickRedirect, false, 4302, new Class[] {
							AutoFeedListViewAdapter.class, List.class },
					Void.TYPE);
			return;
		}
		// TIME_PART splits into a start part and an end part on the hyphen, which become the new
		// row's start and end.
		String[] timeArray = TIME_PART.split("-");
		if (timeArray.length > 0) {
			ShopBusinessTime temp = new ShopBusinessTime();
			temp.start = timeArray[0];
			temp.end = timeArray[1];

			if (list == null) {
				return;
			} else if (list.size() < 0 || list.size() >= 3) {
				return;
			}
			list.add(temp);
			if (adapter != null) {
				// Hands the grown list back to the adapter so the new row appears.
				adapter.setGroup(list);
			}
		}
	}

	/**
	 * Validates the form, then shows the confirm dialog; the create request is sent only from the
	 * dialog's OK button.
	 */
	private void checkEnter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4284, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4284, new Class[0], Void.TYPE);
			return;
		}
		// Only suppliers must pick at least one shop; for other accounts the shop check is skipped
		// entirely.
		if (!LoginManager.getInstance().isSupplier()) {
		} else if (mCouponCreate.shop_list == null
				|| mCouponCreate.shop_list.size() == 0) {
			AlertMessage.show(R.string.manjian_notify_select_shop);
			return;
		}

		List<ManJianCreateInfo.ManJianPrice> priceList = manJianPriceLayout
				.getData();
		// Each price tier needs both man and shop_rate, both must parse as floats, and shop_rate
		// must not be larger than man.
		for (ManJianCreateInfo.ManJianPrice manJianPrice : priceList) {
			if (manJianPrice.man == null || manJianPrice.shop_rate == null) {
				AlertMessage.show("请填写满减金额");
				return;
			}
			try {
				// For example, man "100" with shop_rate "120" is rejected as too high, while "100"
				// and "100" passes; non-numeric text lands in the catch below.
				if (Float.parseFloat(manJianPrice.man) < Float
						.parseFloat(manJianPrice.shop_rate)) {
					AlertMessage.show("减免金额过高");
					return;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				AlertMessage.show("请填写满减金额");
				return;
			}
		}

		// The marketing protocol checkbox must be ticked before the dialog is offered.
		if (!couponCheck.isChecked()) {
			AlertMessage.show(R.string.waring_protrol_marketing);
			return;
		} else {
			// The OK listener reads mCouponCreate when it fires, so the dialog can be reused after
			// the form changes.
			if (comdialog == null) {
				comdialog = new ComDialog(this);
				comdialog.getContentView().setText("是否发布满减");
				comdialog.getOkView().setText("确认发布");
				comdialog.getCancelView().setText("返回修改");
				comdialog.setOkClickListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (PatchProxy
								.isSupport(new Object[] { dialog, new Integer(
										which) }, this, changeQuickRedirect,
										false, 4269, new Class[] {
												DialogInterface.class,
												Integer.TYPE }, Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[] { dialog,
									new Integer(which) }, this,
									changeQuickRedirect, false, 4269,
									new Class[] { DialogInterface.class,
											Integer.TYPE }, Void.TYPE);
							return;
						}
						// The dialog is closed and a loading state shown before the request
						// starts; each callback below hides the loading again.
						comdialog.dismiss();
						showLoading();
						// Sends mCouponCreate as refilled by getCustomTime and getPriceData just
						// before the dialog was shown.
						NetInterface.createManJian(mCouponCreate,
								new NetCallback<CouponActivityInfo>() {
							@Override
							public void onRequestSuccess(int statusCode,
									String msg, CouponActivityInfo data) {
										if (PatchProxy.isSupport(
												new Object[] {
														new Integer(statusCode),
														msg, data }, this,
												changeQuickRedirect, false,
												4266, new Class[] {
														Integer.TYPE,
														String.class,
														CouponActivityInfo.class },
												Void.TYPE)) {
											PatchProxy.accessDispatch(
													new Object[] {
															new Integer(
																	statusCode),
															msg, data }, this,
													changeQuickRedirect,
													false,
													4266,
													new Class[] {
															Integer.TYPE,
															String.class,
															CouponActivityInfo.class },
													Void.TYPE);
											return;
										}
										AlertMessage.show("创建成功");
										hideLoading();
										// On success the screen closes after 300 ms rather than at
										// once, so the success message is shown first.
										new Handler().postDelayed(
												new Runnable() {
											public void run() {
												if (PatchProxy
														.isSupport(
																new Object[0],
																this,
																changeQuickRedirect,
																false,
																4265,
																new Class[0],
																Void.TYPE)) {
													PatchProxy
															.accessDispatch(
																	new Object[0],
																	this,
																	changeQuickRedirect,
																	false,
																	4265,
																	new Class[0],
																	Void.TYPE);
													return;
												}
												ManJianCreateActivity.this
														.finish();
												// Broadcasts the created activity's state from the
												// reply after finishing, so other marketing screens
												// can react to it.
												GlobalEvent
														.sendMsgMarketingOnStatusSelected(data.activity_state);
											}
										}, 300);
									}

									@Override
									public void onRequestFailure(
											int statusCode, String msg,
											CouponActivityInfo data) {
										if (PatchProxy
												.isSupport(
														new Object[] {
																new Integer(
																		statusCode),
																msg, data },
														this,
														changeQuickRedirect,
														false,
														4267,
														new Class[] {
																Integer.TYPE,
																String.class,
																CouponActivityInfo.class },
														Void.TYPE)) {
											PatchProxy.accessDispatch(
													new Object[] {
															new Integer(
																	statusCode),
															msg, data }, this,
													changeQuickRedirect,
													false,
													4267,
													new Class[] {
															Integer.TYPE,
															String.class,
															CouponActivityInfo.class },
													Void.TYPE);
											return;
										}
										// Failure handling is left to the base callback; this
										// override only adds hiding the loading state.
										super.onRequestFailure(statusCode, msg,
												data);
										hideLoading();
									}

									@Override
									public void onCallFailure(Call call,
											IOException e) {
										if (PatchProxy
												.isSupport(
														new Object[] {
																call, e },
														this,
														changeQuickRedirect,
														false,
														4268,
														new Class[] {
																Call.class,
																IOException.class },
														Void.TYPE)) {
											PatchProxy.accessDispatch(
													new Object[] { call, e },
													this, changeQuickRedirect,
													false,
													4268,
													new Class[] { Call.class,
															IOException.class },
													Void.TYPE);
											return;
										}
										super.onCallFailure(call, e);
										hideLoading();
									}
								});
					}
				});
			}
			// Runs on every confirmed validation, so the request always carries the current time
			// rows and price tiers.
			getCustomTime();
			getPriceData();
			comdialog.show();
		}
	}

	/**
	 * Safe to call before any calendar exists; it does nothing while mCalendarWindow is null.
	 */
	final void dismissCalendarWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4298, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4298, new Class[0], Void.TYPE);
		} else if (mCalendarWindow != null) {
			mCalendarWindow.dismiss();
		}
	}

	private void dismissTimePopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4306, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4306, new Class[0], Void.TYPE);
		} else if (mTimePopWindow != null) {
			mTimePopWindow.dismiss();
		}
	}

	/**
	 * Converts every row the adapter currently holds into a ManJianTime, copying each row's end
	 * and start strings across.
	 */
	private void getCustomTime() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4300, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4300, new Class[0], Void.TYPE);
			return;
		}

		List<ShopBusinessTime> list = timeAdapter.getGroup();
		List<ManJianCreateInfo.ManJianTime> timeList = new ArrayList<>();
		for (ShopBusinessTime time : list) {
			// ManJianTime is an inner class, so a fresh ManJianCreateInfo is created only to serve
			// as the outer instance for each entry.
			ManJianCreateInfo.ManJianTime mTime = new ManJianCreateInfo().new ManJianTime();
			mTime.e = time.end;
			mTime.s = time.start;
			timeList.add(mTime);
		}
		// Replaces open_time on every call whichever tab is selected; is_open_hour is the separate
		// flag that tells the two modes apart.
		mCouponCreate.plat_rule.open_time = timeList;
	}

	private void getPriceData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4286, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4286, new Class[0], Void.TYPE);
			return;
		}
		// Replaces rule_list with whatever tiers the price layout holds at this moment.
		mCouponCreate.plat_rule.rule_list = manJianPriceLayout.getData();
	}

	/**
	 * Called only after the suggestion reply is stored; it sets up shops, dates, time slots and
	 * prices in that order.
	 */
	final void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4281, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4281, new Class[0], Void.TYPE);
			return;
		}
		initCity();
		initDate();
		initTime();
		initPrice();
	}

	private void initCity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4287, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4287, new Class[0], Void.TYPE);
			return;
		}
		// 门店选择
		mCityList = mCouponSuggest.manjian;
		// mCityList starts out as the suggested city and shop tree; the join-shop screen later
		// replaces it.
		cityListline.setOnClickListener(this);
		// The shop picker row appears only for suppliers, matching the shop check in checkEnter.
		if (!LoginManager.getInstance().isSupplier()) {
			Util.hideView(cityListline);
		} else {
			Util.showView(cityListline);
		}
	}

	private void initDate() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4293, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4293, new Class[0], Void.TYPE);
			return;
		}
		// 日期相关
		startTimeLy.setOnClickListener(this);
		// The click listeners are set before the null check, so the date rows respond even when no
		// limit tips arrived.
		endTimeLy.setOnClickListener(this);

		// Without limit tips the default dates are not computed and refreshDateUi is not called
		// here.
		if (mCouponSuggest == null || mCouponSuggest.limit_tip_list == null) {
			return;
		}
		CouponSuggest.LimitTipList limitTipList = mCouponSuggest.limit_tip_list;
		if (limitTipList.coupon_end_time != null) {
			// The default range spans suggest_price days counted from today's start. With
			// suggest_price 7, end_time is start_time plus 6 days, and refreshDateUi shows 6 + 1 =
			// 7 days.
			long day2msTime = Util
					.day2msTime(limitTipList.coupon_end_time.suggest_price - 1);
			mCouponCreate.start_time = Util.getCurDayStartTime();
			mCouponCreate.end_time = day2msTime + mCouponCreate.start_time;
		}
		refreshDateUi();
	}

	private void initPrice() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4285, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4285, new Class[0], Void.TYPE);
		} else {
			// The price tiers' initial state is set up by the layout itself.
			manJianPriceLayout.initPriceView();
		}
	}

	private void initTime() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4299, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4299, new Class[0], Void.TYPE);
			return;
		}
		// Two tabs: index 0 follows the shop's order-taking hours, and index 1 shows the editable
		// custom time list.
		List<PagerItemModel> tabItems = new ArrayList<PagerItemModel>();
		PagerItemModel item1 = new PagerItemModel(null);
		item1.setTitle("同接单时间段");
		item1.setCount(0);
		PagerItemModel item2 = new PagerItemModel(null);
		item2.setTitle("自定义");
		item2.setCount(0);

		tabItems.add(item1);
		tabItems.add(item2);

		mTitleTabView.setTabItems(tabItems);
		mTitleTabView.setOnTabCheckListener(mOnTabCheckListener);
		mTitleTabView.setCurrentItem(0);
		// Sets is_open_hour to "1" directly, so the default mode is recorded whether or not
		// setCurrentItem fires the tab listener.
		setIsShopTime();
		initTimeListView();
	}

	private void initTimeListView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4301, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4301, new Class[0], Void.TYPE);
			return;
		}
		// Creates timeAdapter, which getCustomTime and the edit and confirm handlers rely on; it
		// exists only after init has run.
		timeAdapter = new ManJianTimeListViewAdapter(this);
		timeAdapter.setmEditListener(orderEditListener);
		timeListView.setAdapter(timeAdapter);
		// A transparent selector removes the default highlight when a row is tapped.
		timeListView.setSelector(new ColorDrawable(0));
		timeListView.setOnItemClickListener(mTimeItemClickListener);
		addTimeFooter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (PatchProxy.isSupport(new Object[] { view }, this,
						changeQuickRedirect, false, 4272,
						new Class[] { View.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { view }, this,
							changeQuickRedirect, false, 4272,
							new Class[] { View.class }, Void.TYPE);
					return;
				}
				// Tries to add a row, then updates the footer so it hides once the cap is reached.
				addTimePart(timeAdapter, mOrderTimeList);
				updateOrderAddState();
			}
		});

		// Seeds one 08:00–20:00 row so the custom list is never empty at first.
		ShopBusinessTime temp = new ShopBusinessTime();
		temp.start = "08:00";
		temp.end = "20:00";
		mOrderTimeList.add(temp);
		timeAdapter.setGroup(mOrderTimeList);
	}

	final void refreshData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4282, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4282, new Class[0], Void.TYPE);
		} else {
			// Shows the loading view until one of ManJianSuggestCallback's handlers calls
			// refreshScrollview.
			scrollViewPull.showLoading();
			NetInterface
					.getManJianSuggest(new ManJianCreateActivity.ManJianSuggestCallback(this));
		}
	}

	private void refreshDateUi() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4294, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4294, new Class[0], Void.TYPE);
			return;
		}
		// Redraws both dates and the day count from mCouponCreate; every date change goes through
		// this method.
		startTimeTv.setText(Util.msTime2YMDCn(mCouponCreate.start_time));
		endTimeTv.setText(Util.msTime2YMDCn(mCouponCreate.end_time));

		// The count includes both ends: a range whose end is 6 days after its start is shown as 7
		// days.
		int day = Util.msTime2Day(mCouponCreate.end_time
				- mCouponCreate.start_time);
		endTiemTitleTv.setText("活动结束" + "(共" + (day + 1) + "天)");
	}

	final void refreshEndDate(long date) {
		if (PatchProxy.isSupport(new Object[] { new Long(date) }, this,
				changeQuickRedirect, false, 4296, new Class[] { Long.TYPE },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Long(date) }, this,
					changeQuickRedirect, false, 4296, new Class[] { Long.TYPE },
					Void.TYPE);
			return;
		}
		mCouponCreate.end_time = date;
		refreshDateUi();
	}

	private void refreshJoinShopInfo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4288, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4288, new Class[0], Void.TYPE);
			return;
		}
		// Rebuilds shop_list from the shops marked selected in mCityList and updates the summary
		// text on the shop line.
		mCouponCreate.shop_list = cityListToShop(mCityList);
		cityListline.setValueText(cityListToStr(mCityList));
		// is_all is 1 only when every shop in the tree is selected, for example 5 selected out of
		// getTotalShop() 5; 4 out of 5 gives 0.
		if (mCouponCreate.shop_list.size() == mCityList.getTotalShop()) {
			mCouponCreate.is_all = 1;
		} else {
			mCouponCreate.is_all = 0;
		}
	}

	/**
	 * Ends the loading state; the callback passes false after a success and true after any
	 * failure.
	 */
	final void refreshScrollview(boolean enable) {
		if (PatchProxy.isSupport(new Object[] { new Byte(enable ? (byte) 1
				: (byte) 0) }, this, changeQuickRedirect, false, 4283,
				new Class[] { Boolean.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Byte(
					enable ? (byte) 1 : (byte) 0) }, this,
					changeQuickRedirect, false, 4283, new Class[] { Boolean.TYPE },
					Void.TYPE);
		} else {
			scrollViewPull.hideLoading();
			scrollViewPull.refresh(enable);
		}
	}

	final void refreshStartDate(long date) {
		if (PatchProxy.isSupport(new Object[] { new Long(date) }, this,
				changeQuickRedirect, false, 4295, new Class[] { Long.TYPE },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Long(date) }, this,
					changeQuickRedirect, false, 4295, new Class[] { Long.TYPE },
					Void.TYPE);
			return;
		}
		mCouponCreate.start_time = date;
		refreshDateUi();
	}

	/**
	 * "0" marks the custom time list as the activity's hours; it is set when the user switches to
	 * the custom tab.
	 */
	final void setCustomTime() {
		mCouponCreate.plat_rule.is_open_hour = "0";
	}

	/**
	 * "1" marks the shop's order-taking hours as the activity's hours; this is the default and the
	 * first tab.
	 */
	final void setIsShopTime() {
		mCouponCreate.plat_rule.is_open_hour = "1";
	}

	private void setScrollviewToTop() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4305, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4305, new Class[0], Void.TYPE);
		} else {
			ScrollView scrollview = (ScrollView) scrollViewPull.getScrollView()
					.getRefreshableView();
			// Scrolls the content to a vertical offset of 100 px before the time wheel opens.
			scrollview.scrollTo(0, 100);
		}
	}

	/**
	 * Shares one calendar popup between the start and end dates; mCurCalendar decides which range
	 * and date it is set up with.
	 */
	private void showCalendarWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4297, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4297, new Class[0], Void.TYPE);
			return;
		}
		// Closes any open calendar first, so repeated taps do not stack popups.
		dismissCalendarWindow();
		if (mCalendarWindow == null) {
			mCalendarWindow = new CalendarPopWindow(this, mTitle);
			mCalendarWindow
					.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
		}

		// Start dates may fall from today up to coupon_start_time.upper_limit - 1 days later.
		if (mCurCalendar.equals(CALENDAR_START)) {

			long startTime = Util.getCurDayStartTime();
			long end = 0L;
			// Without suggestion limits end stays 0, so the enabled range shrinks to a single day.
			if (mCouponSuggest == null || mCouponSuggest.limit_tip_list == null
					|| mCouponSuggest.limit_tip_list.coupon_start_time == null) {
			} else {
				// With upper_limit 30, end becomes today's start plus 29 days, which enables 30
				// selectable days.
				int endDay = mCouponSuggest.limit_tip_list.coupon_start_time.upper_limit - 1;
				end = Util.day2msTime(endDay);
			}
			end = end + startTime;

			mCalendarWindow.setEnableDateBucket(startTime, end);

			int year = Util.getMsTimeYear(mCouponCreate.start_time);
			int month = Util.getMsTimeMonth(mCouponCreate.start_time);
			int day = Util.getMsTimeDay(mCouponCreate.start_time);
			mCalendarWindow.setSelectedDate(year, month, day);
		} else if (mCurCalendar.equals(CALENDAR_END)) {

			// The end range is measured from the chosen start date rather than today, so changing
			// the start moves the window of valid end dates.
			long startTime = mCouponCreate.start_time;
			long end = 0L;
			if (mCouponSuggest == null || mCouponSuggest.limit_tip_list == null
					|| mCouponSuggest.limit_tip_list.coupon_end_time == null) {
			} else {
				int endDay = mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit - 1;
				end = Util.day2msTime(endDay);
			}
			end = end + startTime;

			mCalendarWindow.setEnableDateBucket(startTime, end);

			int year = Util.getMsTimeYear(mCouponCreate.end_time);
			int month = Util.getMsTimeMonth(mCouponCreate.end_time);
			int day = Util.getMsTimeDay(mCouponCreate.end_time);
			mCalendarWindow.setSelectedDate(year, month, day);
		}

		mCalendarWindow.show();
	}

	/**
	 * Opens the time wheel preset from the given row, or at 08:00–20:00 when the row is null, and
	 * writes the result back on OK.
	 */
	final void showTimePopWindow(ShopBusinessTime time) {
		if (PatchProxy.isSupport(new Object[] { time }, this,
				changeQuickRedirect, false, 4304,
				new Class[] { ShopBusinessTime.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { time }, this,
					changeQuickRedirect, false, 4304,
					new Class[] { ShopBusinessTime.class }, Void.TYPE);
			return;
		}
		// Closes any wheel already open and scrolls the content before showing the wheel again.
		dismissTimePopWindow();
		setScrollviewToTop();
		if (mTimePopWindow == null) {
			mTimePopWindow = new TimeBucketWheelPopWindow(this,
					mTitle.getRootView());
		}

		if (time == null) {
			mTimePopWindow.setFromHour(8);
			mTimePopWindow.setFromMinute(0);
			mTimePopWindow.setToHour(20);
			mTimePopWindow.setToMinute(0);
		} else {
			int from[] = Util.parseTime(time.start);

			// Each side is applied only when parsing gives exactly an hour and a minute; otherwise
			// the wheel keeps its previous values for that side.
			if (from != null && from.length == 2) {
				mTimePopWindow.setFromHour(from[0]);
				mTimePopWindow.setFromMinute(from[1]);
			}

			int to[] = Util.parseTime(time.end);
			if (to != null && to.length == 2) {
				mTimePopWindow.setToHour(to[0]);
				mTimePopWindow.setToMinute(to[1]);
			}
		}

		// A new listener is attached on every open, so OK always writes to the row that opened the
		// wheel.
		mTimePopWindow.setOnOkClickListener(new ManJianCreateActivity.OnConfirmClickListener(this,
				time));
		mTimePopWindow.show();
	}

	/**
	 * Opens the agreement page in the bridge web screen, using a fixed title and the URL that
	 * NetInterface supplies.
	 */
	private void startCouponProtocalActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4307, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4307, new Class[0], Void.TYPE);
			return;
		}

		Intent intent = new Intent(this, BaseBridgeWebActivity.class);

		intent.putExtra("key_title", "商家自主营销协议");
		intent.putExtra("key_url",
				NetInterface.getWEB_URL_COUPON_AGREEMENT());
		startActivity(intent);
	}

	/**
	 * Passes the current city and shop tree to the selector; onActivityResult receives the edited
	 * tree back.
	 */
	private void startJoinShopActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4291, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4291, new Class[0], Void.TYPE);
			return;
		}
		// Does nothing until suggestion data has supplied a city list.
		if (mCityList == null) {
			return;
		}
		Intent intent = new Intent(this, SelectJoinShopActivity.class);
		intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mCityList);
		startActivityForResult(intent, REQUEST_CODE_JOIN_SHOP);
	}

	/**
	 * Hides the add footer once the list reaches MAX_TIME_ITEMS. With 3 rows it hides; after a
	 * delete leaves 2, it shows again.
	 */
	final void updateOrderAddState() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4303, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4303, new Class[0], Void.TYPE);
		} else if (mOrderTimeList != null
				&& mOrderTimeList.size() >= MAX_TIME_ITEMS) {
			Util.hideView(addTimeFooter);
		} else {
			Util.showView(addTimeFooter);
		}
	}

	/**
	 * Flattens the city and shop tree into a list of the selected shops; null cities, shop arrays
	 * and shops are skipped, and a null tree gives an empty list.
	 */
	public List<Shop> cityListToShop(CityList cityList) {
		if (PatchProxy.isSupport(new Object[] { cityList }, this,
				changeQuickRedirect, false, 4290, new Class[] { CityList.class },
				List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[] { cityList },
					this, changeQuickRedirect, false, 4290, new Class[] { CityList.class },
					List.class);
		}
		List<Shop> shopList = new ArrayList<Shop>();
		if (cityList == null) {
			return shopList;
		}
		if (cityList.city_list != null) {
			for (int i = 0; i < cityList.city_list.length; i++) {
				City city = cityList.city_list[i];
				if (city == null || city.shop_list == null) {
					continue;
				}
				for (int j = 0; j < city.shop_list.length; j++) {
					if (city.shop_list[j] == null
							|| !city.shop_list[j].isSelected) {
						continue;
					}
					shopList.add(city.shop_list[j]);
				}
			}
		}
		return shopList;
	}

	/**
	 * Builds a summary of selected shops and of the cities containing at least one of them. City A
	 * with 2 selected and city B with none gives "1城市 2门店".
	 */
	public String cityListToStr(CityList cityList) {
		if (PatchProxy.isSupport(new Object[] { cityList }, this,
				changeQuickRedirect, false, 4289, new Class[] { CityList.class },
				String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { cityList },
					this, changeQuickRedirect, false, 4289, new Class[] { CityList.class },
					String.class);
		}
		int shops = 0;
		int citys = 0;
		if (cityList != null && cityList.city_list != null) {
			for (int i = 0; i < cityList.city_list.length; i++) {
				City city = cityList.city_list[i];
				boolean selected = false;
				if (city == null || city.shop_list == null) {
				} else {
					for (int j = 0; j < city.shop_list.length; j++) {
						if (city.shop_list[j] == null
								|| !city.shop_list[j].isSelected) {
						} else {
							shops++;
							selected = true;
						}
					}
				}
				if (selected) {
					citys++;
				}
			}
		}
		return citys + "城市 " + shops + "门店";
	}

	/**
	 * Results from the join-shop screen replace mCityList and refresh the derived shop fields.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.isSupport(new Object[] { new Integer(requestCode),
				new Integer(resultCode), data }, this, changeQuickRedirect,
				false, 4292, new Class[] { Integer.TYPE, Integer.TYPE,
						Intent.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(requestCode),
					new Integer(resultCode), data }, this, changeQuickRedirect,
					false, 4292, new Class[] { Integer.TYPE, Integer.TYPE,
							Intent.class }, Void.TYPE);
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; a cancelled or failed selection leaves the current shop choice
		// untouched.
		if (resultCode != -1) {
		} else if (requestCode == REQUEST_CODE_JOIN_SHOP && data != null) {
			Serializable extra = data
					.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
			if (extra != null) {
				mCityList = (CityList) extra;
				refreshJoinShopInfo();
				return;
			}
		}
	}

	/**
	 * Each tracked tap also logs a StatService event under "marketing_manjian_create".
	 */
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect,
				false, 4280, new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { v }, this,
					changeQuickRedirect, false, 4280, new Class[] { View.class },
					Void.TYPE);
			return;
		}
		int id = v.getId();

		switch (id) {
		case (R.id.start_time_ly): { // 开始时间
			// mCurCalendar is set before the popup opens because showCalendarWindow reads it to
			// choose the range.
			mCurCalendar = CALENDAR_START;
			showCalendarWindow();
			StatService.onEvent(this, "marketing_manjian_create", "开始时间");
		}
			break;
		case (R.id.end_time_ly): { // 结束时间
			mCurCalendar = CALENDAR_END;
			StatService.onEvent(this, "marketing_manjian_create", "结束时间");
			showCalendarWindow();
		}
			break;
		case (R.id.coupon_proctral): { // 优惠券协议
			startCouponProtocalActivity();
		}
			break;
		case (R.id.city_list_ly): {
			startJoinShopActivity();
			StatService.onEvent(this, "marketing_manjian_create", "参与门店");
		}
			break;
		case (R.id.create_send): {
			StatService.onEvent(this, "marketing_manjian_create", "创建活动");
			checkEnter();
		}
			break;
		}
	}

	/**
	 * Converts the picked date into epoch milliseconds at local midnight and stores it as either
	 * the start or the end date.
	 */
	private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener() {
		@Override
		public void onCalendarSelected(int year, int month, int day) {
			if (PatchProxy.isSupport(new Object[] { new Integer(year),
					new Integer(month), new Integer(day) }, this,
					changeQuickRedirect, false, 4270, new Class[] {
							Integer.TYPE, Integer.TYPE, Integer.TYPE },
					Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { new Integer(year),
						new Integer(month), new Integer(day) }, this,
						changeQuickRedirect, false, 4270, new Class[] {
								Integer.TYPE, Integer.TYPE, Integer.TYPE },
						Void.TYPE);
				return;
			}
			dismissCalendarWindow();
			if (CALENDAR_START.equals(mCurCalendar)) {
				// The listener's month is 1-based but GregorianCalendar months start at 0, so
				// month 3 becomes index 2.
				GregorianCalendar calendar = new GregorianCalendar(year,
						month - 1, day);
				refreshStartDate(calendar.getTimeInMillis());
			} else if (CALENDAR_END.equals(mCurCalendar)) {
				GregorianCalendar calendar = new GregorianCalendar(year,
						month - 1, day);
				refreshEndDate(calendar.getTimeInMillis());
			}
		}
	};

	/**
	 * Switches between the shop-hours mode and the custom time list, updating is_open_hour to
	 * match.
	 */
	private TitleTabView.OnTabCheckListener mOnTabCheckListener = new TitleTabView.OnTabCheckListener() {

		@Override
		public void onCheck(int index) {
			if (PatchProxy.isSupport(new Object[] { new Integer(index) }, this,
					changeQuickRedirect, false, 4271, new Class[] { Integer.TYPE },
					Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { new Integer(index) },
						this, changeQuickRedirect, false, 4271, new Class[] { Integer.TYPE },
						Void.TYPE);
				return;
			}
			if (index == 0) {
				// Shop-hours mode hides both the list and the add footer; the rows stay in memory
				// and reappear when the tab is switched back.
				Util.hideView(timeListView);
				Util.hideView(addTimeFooter);
				setIsShopTime();
				StatService.onEvent(ManJianCreateActivity.this,
						"marketing_manjian_create", "同接单时间段");
			} else {
				Util.showView(timeListView);
				// The custom tab rechecks the footer so it stays hidden if the list is already
				// full.
				updateOrderAddState();
				setCustomTime();
				StatService.onEvent(ManJianCreateActivity.this,
						"marketing_manjian_create", "自定义时间");
			}
		}
	};
	/**
	 * Tapping a time row opens the wheel editor for that row's object.
	 */
	private AdapterView.OnItemClickListener mTimeItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
			if (PatchProxy.isSupport(new Object[] { parent, view,
					new Integer(position), new Long(id) }, this,
					changeQuickRedirect, false, 4273, new Class[] {
							AdapterView.class, View.class, Integer.TYPE,
							Long.TYPE }, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { parent, view,
						new Integer(position), new Long(id) }, this,
						changeQuickRedirect, false, 4273, new Class[] {
								AdapterView.class, View.class, Integer.TYPE,
								Long.TYPE }, Void.TYPE);
				return;
			}
			Object item = parent.getItemAtPosition(position);
			// The adapter item is expected to be a ShopBusinessTime; the wheel edits this same
			// object in place.
			showTimePopWindow((ShopBusinessTime) item);
		}
	};

	/**
	 * Handles taps on controls inside a row; only the delete button is acted on.
	 */
	private AutoFeedListViewAdapter.EditBusinessTimeListener orderEditListener = new AutoFeedListViewAdapter.EditBusinessTimeListener() {

		@Override
		public void editTimeCallBack(int position, View view,
				ShopBusinessTime time) {
			if (PatchProxy.isSupport(new Object[] { new Integer(position),
					view, time }, this, changeQuickRedirect, false, 4274,
					new Class[] { Integer.TYPE, View.class,
							ShopBusinessTime.class }, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { new Integer(position),
						view, time }, this, changeQuickRedirect, false, 4274,
						new Class[] { Integer.TYPE, View.class,
								ShopBusinessTime.class }, Void.TYPE);
				return;
			}
			switch (view.getId()) {
			case R.id.time_delete:
				if (timeAdapter != null) {
					// Removes the row from the adapter and from mOrderTimeList at the same
					// position, then updates the footer so a row can be added again.
					timeAdapter.removeItem(position);
					mOrderTimeList.remove(position);
					updateOrderAddState();
				}
				break;
			}
		}
	};

    /**
     * OK handler for the time wheel: closes the wheel, writes the chosen times into the row it was
     * created for, and refreshes the list.
     */
    public static class OnConfirmClickListener implements View.OnClickListener {

    	public static ChangeQuickRedirect changeQuickRedirect;

    	/**
    	 * The row being edited; null when the wheel was opened without a row, in which case OK
    	 * only closes the wheel.
    	 */
    	private ShopBusinessTime mTime;

    	final ManJianCreateActivity activity;

    	public OnConfirmClickListener(
    			ManJianCreateActivity manjiancreateactivity, ShopBusinessTime time) {
    		this.activity = manjiancreateactivity;
    		mTime = time;
    	}

    	public void onClick(View v) {
    		if (PatchProxy.isSupport(new Object[] { v }, this,
    				changeQuickRedirect, false, 4278, new Class[] { View.class },
    				Void.TYPE)) {
    			PatchProxy.accessDispatch(new Object[] { v }, this,
    					changeQuickRedirect, false, 4278, new Class[] { View.class },
    					Void.TYPE);
    		} else if (activity.mTimePopWindow != null) {
    			activity.mTimePopWindow.dismiss();
    			// Changes the row object itself, so the list, mOrderTimeList and the next
    			// getCustomTime all see the new times without any copying.
    			if (mTime != null) {
    				// Joins hour and minute with a colon after passing each through
    				// Util.formatTime; the same is done for the end time.
    				String from = Util.formatTime(activity.mTimePopWindow
    						.getFromHour())
    						+ ":"
    						+ Util.formatTime(activity.mTimePopWindow
    						.getFromMinute());
    				mTime.start = from;
    				String to = Util.formatTime(activity.mTimePopWindow.getToHour())
    						+ ":"
    						+ Util.formatTime(activity.mTimePopWindow
    						.getToMinute());
    				mTime.end = to;
    			}
    			if (activity.timeAdapter != null) {
    				// The row changed in place, so the adapter must be told to redraw it.
    				activity.timeAdapter.notifyDataSetChanged();
    			}
    		}
    	}
    }

    /**
     * Receives the suggestion reply and either starts building the form or leaves the screen in
     * its retry state.
     */
    public static class ManJianSuggestCallback extends
    		NetCallback<ManJianSuggestInfo> {

    	public static ChangeQuickRedirect changeQuickRedirect;

    	final ManJianCreateActivity activity;

    	/* package */ManJianSuggestCallback(
    			ManJianCreateActivity manjiancreateactivity) {
    		this.activity = manjiancreateactivity;
    	}

    	public void onRequestSuccess(int statusCode, String msg,
    			ManJianSuggestInfo data) {
    		if (PatchProxy.isSupport(new Object[] { new Integer(statusCode), msg,
    				data }, this, changeQuickRedirect, false, 4275, new Class[] {
    				Integer.TYPE, String.class, ManJianSuggestInfo.class },
    				Void.TYPE)) {
    			PatchProxy.accessDispatch(new Object[] { new Integer(statusCode),
    					msg, data }, this, changeQuickRedirect, false, 4275,
    					new Class[] { Integer.TYPE, String.class,
    							ManJianSuggestInfo.class }, Void.TYPE);
    			return;
    		}
    		// The reply must be stored before init, because initCity and initDate read
    		// mCouponSuggest.
    		activity.mCouponSuggest = data;
    		activity.refreshScrollview(false);
    		activity.init();
    	}

    	public void onRequestFailure(int statusCode, String msg,
    			ManJianSuggestInfo data) {
    		if (PatchProxy.isSupport(new Object[] { new Integer(statusCode), msg,
    				data }, this, changeQuickRedirect, false, 4276, new Class[] {
    				Integer.TYPE, String.class, ManJianSuggestInfo.class },
    				Void.TYPE)) {
    			PatchProxy.accessDispatch(new Object[] { new Integer(statusCode),
    					msg, data }, this, changeQuickRedirect, false, 4276,
    					new Class[] { Integer.TYPE, String.class,
    							ManJianSuggestInfo.class }, Void.TYPE);
    			return;
    		}
    		super.onRequestFailure(statusCode, msg, data);
    		// Status -409 triggers cookieExpiredRelogin on top of the base failure handling.
    		if (statusCode == -409) {
    			LoginManager.getInstance().cookieExpiredRelogin(activity);
    			Log.e("cookieExpiredRelogin", "ManJianSuggestCallback");
    		}
    		// Failure paths pass true to refreshScrollview, leaving the retry view available so
    		// refreshData can be called again.
    		activity.refreshScrollview(true);
    	}

    	public void onCallFailure(Call call, IOException e) {
    		if (PatchProxy.isSupport(new Object[] { call, e }, this,
    				changeQuickRedirect, false, 4277, new Class[] { Call.class,
    						IOException.class }, Void.TYPE)) {
    			PatchProxy.accessDispatch(new Object[] { call, e }, this,
    					changeQuickRedirect, false, 4277, new Class[] { Call.class,
    							IOException.class }, Void.TYPE);
    			return;
    		}
    		super.onCallFailure(call, e);
    		// A transport failure is handled like a request failure, except that no relogin check
    		// is made.
    		activity.refreshScrollview(true);
    	}
    }
}
