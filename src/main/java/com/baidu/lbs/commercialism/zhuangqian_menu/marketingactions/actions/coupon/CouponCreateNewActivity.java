/*
 * Drives a merchant form that builds a smart coupon (智能券) and submits it. createContentView
 * inflates the form and reads the activity type from the launching intent. It then requests
 * suggested limits for that type through NetInterface.getCouponSuggest. The init* methods, run
 * from initContent, wire each section's clicks and seed mCouponCreate with defaults taken from
 * mCouponSuggest. Small listener classes in this package call back into the package-private
 * refresh* methods to write picker and text input into mCouponCreate and redraw the matching row.
 * Each change CouponCreate reports through onDataChange re-requests the promotion effect, and
 * checkEnter validates the form before a confirm dialog hands off to the submit listener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.CouponEffect;
import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.pop.CouponReadMeNewPopWindow;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.TitleTabView;
import com.baidu.lbs.widget.autoedit.AutoEditText;
import com.baidu.lbs.widget.dotloadview.DotLoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

/**
 * Hosts the whole create form; mCouponCreate is the single model that every picker and input
 * writes into, and mCouponSuggest supplies the bounds and defaults, so most init and show methods
 * quietly fall back or skip when it has not arrived yet.
 */
public class CouponCreateNewActivity extends BaseTitleActivity 
  implements View.OnClickListener, CouponCreate.OnCouponDataChangeListener {
	private ComLoadingScrollViewPull scrollViewPull;
	private CheckBox limitCheckBox;
	private CheckBox couponCheck;

	View noLimitView;
	View limitView;

	// ui detail
	// 加入的门店
	private CouponCreateLineView joinShopLineView;
	// 顾客
	private CouponCreateLineView guestLineView;
	// 领取之日起
	private CouponCreateLineView validDateLineView;
	// 领取规则
	private CouponCreateLineView ruleLineView;
	// 开始发券日期
	private View startTimeLy;
	private TextView startTimeTv;
	// 结束发券日期
	private View endTimeLy;
	private TextView endTimeTv;
	// 结束发券日期标题
	private TextView endTiemTitleTv;
	// 合计，每天限发
	private TitleTabView numberTabView;
	private View numberLy;
	private AutoEditText numberEt;
	// 其他活动
	private CouponCreateLineView otherActLineView;
	// 使用条件提示
	private ImageView limitTips;
	// 优惠券金额
	private View priceHotLy;
	private AutoEditText priceEt;
	// 使用条件
	private View limitHotLy;
	private AutoEditText limitEt;

	// 创建优惠券
	private Button send;
	private TextView couponProctral;

	/**
	 * Spinner for the promotion-effect area: refreshEffect starts it before each effect request,
	 * and initEffect stops it once the content is first laid out.
	 */
	DotLoadingLayout loadingLayout;

	// 创建优惠券数据
	CouponCreate mCouponCreate = new CouponCreate();
	// 接口返回值
	CouponSuggest mCouponSuggest;
	// 加入门店数据
	private CityList mCityList;

	// 加入门店, 能够多门店
	private int REQUEST_CODE_JOIN_SHOP = 0;
	// 选择是否与其他活动同享
	private SingleSelectPopWindow mSharedOrNotPopWindow;
	// 选择顾客
	private SingleSelectPopWindow guestPopWindow;
	// 开始结束日期
	String CALENDAR_START = "calendar_start";
	/**
	 * Tags for which date row opened the shared calendar popup; onClick stores one of them in
	 * mCurCalendar before showCalendarWindow reads it.
	 */
	String CALENDAR_END = "calendar_end";
	/**
	 * Starts empty, so showCalendarWindow matches neither tag until a date row has been tapped.
	 */
	String mCurCalendar = "";
	/**
	 * Created once on first use and reused; only its enabled range and selected date change
	 * between the start and end rows.
	 */
	private CalendarPopWindow mCalendarWindow;
	// 选择有效期
	EffectiveDateWheelWindow mEffectiveDateWindow;
	// 领取规则
	private SingleSelectPopWindow mGetCouponRuleWindow;
	// 创建必读窗口
	private CouponReadMeNewPopWindow popWindow;

	/*
	 * @see com.baidu.lbs.commercialism.base.BaseTitleActivity#createContentView
	 * ()
	 */
	@Override
	public View createContentView() {
		// The outer layout is a pull-to-refresh scroll container; the real form is a second
		// inflated layout placed inside it at the end of this method.
		View view = View.inflate(this, R.layout.activity_coupon_create_with_scroll, null);
		// 滚动容器，禁用下拉刷新
		scrollViewPull = (ComLoadingScrollViewPull) view
				.findViewById(R.id.coupon_create_new_scroll);
		// Pull-down refresh is disabled because reloading happens only through the retry listener
		// after a failed load.
		scrollViewPull.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
		// 加载失败后点击重试
		scrollViewPull.setOnRetryClickListener(new CouponCreateNewActivityRetryListener(this));

		// All form fields are looked up from this inner view, not from the outer scroll layout.
		View contentView = View.inflate(this, R.layout.activity_coupon_create, null);
		// 加入门店
		joinShopLineView = (CouponCreateLineView) contentView.findViewById(R.id.coupon_join_line_view);
		// 顾客
		guestLineView = (CouponCreateLineView) contentView.findViewById(R.id.coupon_guest_line_view);
		// 领取之日开始
		validDateLineView = (CouponCreateLineView) contentView.findViewById(R.id.coupon_valid_date_line_view);
		// 领取规则
		ruleLineView = (CouponCreateLineView) contentView.findViewById(R.id.coupon_get_rule_line_view);

		// 开始发券日期
		startTimeLy = contentView.findViewById(R.id.coupon_start_time_ly);
		// 结束发券日期
		endTimeLy = contentView.findViewById(R.id.coupon_end_time_ly);
		// 开始发券日期文字
		startTimeTv = (TextView) contentView.findViewById(R.id.coupon_start_time_tv);
		// 结束发券日期文字
		endTimeTv = (TextView) contentView.findViewById(R.id.coupon_end_time_tv);
		// 结束发券日期标题
		endTiemTitleTv = (TextView) contentView.findViewById(R.id.coupon_end_time_title_tv);

		// 发券数量
		numberTabView = (TitleTabView) contentView.findViewById(R.id.coupon_number_tab_view);
		// 发券数量输入区域
		numberLy = contentView.findViewById(R.id.coupon_number_ly);
		// 发券数量编辑框
		numberEt = (AutoEditText) contentView.findViewById(R.id.coupon_number_et);

		loadingLayout = (DotLoadingLayout) contentView.findViewById(R.id.coupon_effect_loading_view);

		// 其他商家同时参加的活动
		otherActLineView = (CouponCreateLineView) contentView.findViewById(R.id.coupon_other_activity_line_view);

		// 单张优惠金额
		priceHotLy = contentView.findViewById(R.id.coupon_price_hot_ly);
		priceEt = (AutoEditText) contentView.findViewById(R.id.coupon_price_et);
		// 使用条件
		limitHotLy = contentView.findViewById(R.id.coupon_limit_hot_ly);
		limitEt = (AutoEditText) contentView.findViewById(R.id.coupon_limit_et);
		limitTips = (ImageView) contentView.findViewById(R.id.coupon_limit_tips_iv);
		limitCheckBox = (CheckBox) contentView.findViewById(R.id.coupon_limit_money_check);
		limitView = contentView.findViewById(R.id.use_limit_ly);
		noLimitView = contentView.findViewById(R.id.no_use_limit_tv);

		// 创建优惠券
		send = (Button) contentView.findViewById(R.id.coupon_create_send_btn);
		couponProctral = (TextView) contentView.findViewById(R.id.coupon_create_proctral_tv);
		send.setOnClickListener(this);
		couponProctral.setOnClickListener(this);
		couponCheck = (CheckBox)contentView.findViewById(R.id.coupon_create_check_cb);
		// The form must be placed into the scroll container before the container can show or hide
		// its loading and error states around it.
		scrollViewPull.setContentView(contentView);

		// Registering here means every change CouponCreate reports calls onDataChange, which
		// re-queries the promotion effect.
		mCouponCreate.setOnCouponDataChangeListener(this);
		// The read-me popup is created eagerly because initReadMe may show it on the first content
		// load and the title's right button shows it on demand.
		popWindow = new CouponReadMeNewPopWindow(this, mTitle.getRootView());
		mTitle.setRightText("创建必读");
		// 初始化启动数据
		initIntentData();
		return view;
	}

	/*
	 * @see com.baidu.lbs.commercialism.base.BaseTitleActivity#getMidText()
	 */
	@Override
	public String getMidText() {
		return "智能券";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return is handled; a cancelled shop picker leaves mCityList and the
		// shop row as they were.
		if (resultCode == RESULT_OK) {
			// 加入门店界面返回
			if (requestCode == REQUEST_CODE_JOIN_SHOP) {
				if (data != null) {
					// 获取本地门店选择数据
					Serializable sData = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
					if (sData != null) {
						// 刷新门店显示信息
						mCityList = (CityList) sData;
						refreshJoinShopInfo();
					}
				}
			}
		}
	}

	/*
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// 隐藏键盘
		Util.dismissInputMethod(view);
		// Each tappable row shares this listener and is told apart by view id; the keyboard is
		// hidden first so a popup never opens over it.
		switch (view.getId()) {
		// 创建优惠券
		case R.id.coupon_create_send_btn:
			checkEnter();
			break;
		// 创建优惠券协议
		case R.id.coupon_create_proctral_tv:
			startCouponProtocalActivity();
			break;
		// 加入门店
		case R.id.coupon_join_line_view:
			startSelectJoinShopActivityForResult();
			break;
		// 开始发券日期
		case R.id.coupon_start_time_ly:
			mCurCalendar = CALENDAR_START;
			showCalendarWindow();
			break;
		// 结束发券日期
		case R.id.coupon_end_time_ly:
			mCurCalendar = CALENDAR_END;
			showCalendarWindow();
			break;
		// 领取之日起
		case R.id.coupon_valid_date_line_view:
			// Only the 'from the day of receipt' mode is offered from this row;
			// showEffectiveDateWindow also has a mode 1 that no click here reaches.
			showEffectiveDateWindow(0);
			break;
		// 领取规则
		case R.id.coupon_get_rule_line_view:
			showGetCouponRuleWindow();
			break;
		// 发券数量编辑框
		case R.id.coupon_number_ly:
			openInput(numberEt);
			break;
		// 其他商家同时参与的活动
		case R.id.coupon_other_activity_line_view:
			// For activity type 4 the share setting stays fixed, initOtherAct removes the row's
			// arrow for that type, and a tap only shows a notice that smart coupons support shared
			// use only.
			if (mCouponCreate.activity_type == 4) {
				AlertMessage.show("智能券只支持同享券");
			} else {
				// Any other activity type opens the shared/exclusive picker.
				showShareOrNotPopWindow();
			}
			break;
		// 单张优惠券金额
		case R.id.coupon_price_hot_ly:
			openInput(priceEt);
			break;
		// 使用条件
		case R.id.coupon_limit_hot_ly:
			openInput(limitEt);
			break;
		case R.id.coupon_guest_line_view:
			showGuestPopWindow();
			break;
		default:
			break;
		}
	}

	/*
	 * @see
	 * com.baidu.lbs.net.type.CouponCreate.OnCouponDataChangeListener
	 * #onDataChange()
	 */
	@Override
	public void onDataChange() {
		refreshEffect();
	}

	@Override
	public void onRightClick() {
		super.onRightClick();
		Util.dismissInputMethod(mTitle);
		popWindow.show();
	}

	/**
	 * 检测参数是否完整
	 */
	private void checkEnter() {
		// 供应商检测加入门店选择
		if (LoginManager.getInstance().isSupplier()) {
			// Suppliers must have at least one shop chosen in the shop picker; for other accounts
			// the shop row is hidden and this check is skipped.
			if (mCouponCreate.shop_list == null || mCouponCreate.shop_list.size() == 0) {
				AlertMessage.show(R.string.create_coupon_notify_joininfomart);
				return;
			}
		}
		// 优惠券金额检测
		if (TextUtils.isEmpty(priceEt.getText().toString())) {
			// Checks run in screen order and stop at the first failure, so the user sees one
			// message at a time.
			AlertMessage.show(R.string.create_coupon_notify_money);
			return;
		}
		// 优惠券数量检测
		if (TextUtils.isEmpty(numberEt.getText().toString())) {
			AlertMessage.show(R.string.create_coupon_notify_num);
			return;
		}
		// 领取规则
		if (1 != mCouponCreate.get_rule
				&& 2 != mCouponCreate.get_rule
				&& 3 != mCouponCreate.get_rule) {
			// get_rule must be 1, 2 or 3, the three values refreshRuleUi can name; any other
			// value, such as an unset one, blocks submission.
			AlertMessage.show(R.string.create_coupon_notify_get_rule);
			return;
		}
		// 适用顾客
		if (mCouponCreate.customer_type == -1) {
			// A customer_type of -1 means no customer group has been picked yet.
			AlertMessage.show("请选择适用顾客");
			return;
		}
		// 检测有没有选择限制或者无限制金额
		if (limitCheckBox.isChecked()) {
			// A minimum-spend amount is required only while the limit check box is on; with it off
			// the field may stay empty.
			if (TextUtils.isEmpty(limitEt.getText().toString())) {
				AlertMessage.show(R.string.create_coupon_notify_limit_money_no_empty);
				return;
			}
		}
		// 检测是否同意协议
		if (!couponCheck.isChecked()) {
			// The agreement box must be ticked last; the protocol text beside it opens the
			// agreement page instead of ticking it.
			AlertMessage.show(R.string.create_coupon_notify_proctral);
			return;
		}
		// The confirm dialog is built once and reused; the actual submission happens in its OK
		// listener, not here.
		if (comdialog == null) {
			comdialog = new ComDialog(this);
			comdialog.getContentView().setText("是否发布智能券");
			comdialog.getOkView().setText("确认发布");
			comdialog.getCancelView().setText("返回修改");
			comdialog.setOkClickListener(new CouponCreateNewActivitySubmitListener(this));
		}
		comdialog.show();
	}

	/**
	 * 关闭日历窗口
	 */
	final void dismissCalendarWindow() {
		// The dismiss* helpers are null-safe so they can be called before any popup exists, both
		// before reopening and from the listeners after a choice.
		if (mCalendarWindow != null) {
			mCalendarWindow.dismiss();
		}
	}

	/**
	 * 关闭有效期窗口
	 */
	final void dismissEffectiveDateWindow() {
		if (mEffectiveDateWindow != null) {
			mEffectiveDateWindow.dismiss();
		}
	}

	/**
	 * 关闭领取规则窗口
	 */
	final void dismissGetCouponRuleWindow() {
		if (mGetCouponRuleWindow != null) {
			mGetCouponRuleWindow.dismiss();
		}
	}

	/**
	 * 关闭用户选择窗口
	 */
	final void dismissGuestPopWindow() {
		if (guestPopWindow != null) {
			guestPopWindow.dismiss();
		}
	}

	/**
	 * 关闭与其他商家同时参与活动窗口
	 */
	final void dismissShareOrNotPopWindow() {
		if (mSharedOrNotPopWindow != null) {
			mSharedOrNotPopWindow.dismiss();
		}
	}

	private void hideInput(View v) {
		// Hides the soft keyboard for the window that holds v.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * 初始化顾客选择
	 */
	private void initGuest() {
		// The row opens the customer picker, while its icon gets a separate listener that shows a
		// hint.
		guestLineView.setOnClickListener(this);
		guestLineView.getIconIv().setOnClickListener(new CouponCreateNewActivityGuestHintListener(this));
	}

	/**
	 * 初始化数据展示
	 * 
	 * @param isError
	 *            数据是否发生错误
	 */
	final void initContent(boolean isError) {
		// 取消等待框
		scrollViewPull.hideLoading();
		// 通知组件刷新
		scrollViewPull.refresh(isError);
		// Refreshes the container first so its error or content state is settled, then may show
		// the read-me once.
		initReadMe();
		// 初始化加入门店
		initShop();
		// 初始化开始发券结束发券日期
		initDate();
		// 初始化领取之日起可用
		initValidDate();
		// 初始化领取规则
		initRule();
		// 初始化合计每天限发
		initNumber();
		// 初始化其他商家同时参与的活动
		initOtherAct();
		// 初始化顾客选择
		initGuest();
		// 初始化优惠券金额
		initPrice();
		// 初始化使用条件和无使用条件
		initLimit();
		// 初始化推广效果
		initEffect();
	}

	/**
	 * 初始化智能券开始发券和结束发券日期
	 */
	private void initDate() {
		// Date rows stay tappable even with no suggestion, but defaults are only filled in when
		// suggested limits exist.
		startTimeLy.setOnClickListener(this);
		endTimeLy.setOnClickListener(this);
		// 获取默认数据
		if (mCouponSuggest != null
				&& mCouponSuggest.limit_tip_list != null) {
			CouponSuggest.LimitTipList limit_tip_list = mCouponSuggest.limit_tip_list;
			if (limit_tip_list.coupon_end_time != null) {
				long endTime = Util
						.day2msTime(limit_tip_list.coupon_end_time.suggest_price - 1);
				// The range opens at the start of today, or of tomorrow for activity type 3, the
				// same earliest day showCalendarWindow enables.
				mCouponCreate.start_time = Util.getCurDayStartTime();
				if (3 == mCouponCreate.activity_type) {
					mCouponCreate.start_time += Util.day2msTime(1);
				}
				// The end is placed suggest_price - 1 days after the start, so the range counts
				// suggest_price days including both ends; for example a suggestion of 7 ends six
				// days after the start.
				mCouponCreate.end_time = mCouponCreate.start_time + endTime;
			}
			// Called even when coupon_end_time is missing, in which case the text shows whatever
			// start and end mCouponCreate already held.
			refreshDateUi();
		}

	}

	private void initEffect() {
		// The effect view is only stopped here; it starts loading again on the first data change
		// reported by CouponCreate.
		loadingLayout.stopLoad();
	}

	private void initIntentData() {
		Intent intent = getIntent();
		// A missing extra gives -1, which matches none of the types 1 to 4 that the other methods
		// branch on.
		mCouponCreate.activity_type = intent.getIntExtra(
				Constant.KEY_COUPON_TYPE, -1);
		// 拉取数据
		refreshData();
	}

	/**
	 * 初始化使用条件，无使用条件
	 */
	private void initLimit() {
		// Without a use rule from the server the limit section keeps no listeners, and the check
		// box is left unset.
		if (mCouponSuggest == null 
				|| mCouponSuggest.limit_tip_list == null
				|| mCouponSuggest.limit_tip_list.use_rule == null) {
			return;
		}
		final CouponSuggest.LimitTipList limit_tip_list = mCouponSuggest.limit_tip_list;
		limitHotLy.setOnClickListener(this);

		// The server's lower, upper and suggested values bound and prefill the minimum-spend
		// field; the listener receives the server tip, presumably to show when input leaves the
		// range.
		limitEt.setMin(limit_tip_list.use_rule.lower_limit);

		limitEt.setMax(limit_tip_list.use_rule.upper_limit);

		limitEt.setSuggest(limit_tip_list.use_rule.suggest_price);

		final String tip = limit_tip_list.use_rule.tip;

		limitEt.setiAutoEditTextChange(new CouponCreateNewActivityLimitListener(this, tip));

		// The suggested minimum spend is stored as the default even before the user edits. The
		// switch listener is attached before the box is checked on, so that change also goes
		// through the listener.
		mCouponCreate.coupon_limit_amount = limit_tip_list.use_rule.suggest_price;
		// 初始化checkbox监听
		limitCheckBox
				.setOnCheckedChangeListener(new CouponCreateNewActivityLimitSwitchListener(this));
		// 设置默认选中限制使用条件
		limitCheckBox.setChecked(true);
		// The tip icon gets the whole limit list, not only the use rule, so its listener can show
		// any of the tips.
		limitTips.setOnClickListener(new CouponCreateNewActivityLimitTipListener(this, limit_tip_list));

	}

	/**
	 * 合计每天限发组件
	 */
	private void initNumber() {
		if (mCouponSuggest == null
				|| mCouponSuggest.limit_tip_list == null) {
			return;
		}
		CouponSuggest.LimitTipList limit_tip_list = mCouponSuggest.limit_tip_list;
		// day_give 2 selects the total mode; refreshNumberUi shows the daily stock only when
		// day_give is 1.
		mCouponCreate.day_give = 2;
		// The total mode is active at first, so the stock field starts with the total bounds;
		// setDayEdit swaps in daily bounds when that tab is chosen.
		setTotalEdit();
		numberEt.setiAutoEditTextChange(numberChangeListener);
		numberLy.setOnClickListener(this);
		// Tab index 0 is the total and index 1 the daily limit; refreshTotalOrDay and
		// alterTotalOrDay rely on this order.
		List<PagerItemModel> tabItems = new ArrayList<PagerItemModel>();
		PagerItemModel total = new PagerItemModel(null);
		total.setTitle("合计");
		total.setCount(0);
		PagerItemModel day = new PagerItemModel(null);
		day.setTitle("每天限发");
		day.setCount(0);
		tabItems.add(total);
		tabItems.add(day);
		numberTabView.setTabItems(tabItems);
		numberTabView.setOnTabCheckListener(new CouponCreateNewActivityStockTabListener(this));

		if (limit_tip_list.sum_stock_limit != null) {
			// Each suggested stock value is stored only when its limit item exists, otherwise the
			// model keeps its prior value.
			mCouponCreate.coupon_stock_total = limit_tip_list.sum_stock_limit.suggest_price;
		}

		if (limit_tip_list.day_stock_limit != null) {
			mCouponCreate.coupon_stock_day = limit_tip_list.day_stock_limit.suggest_price;
		}
		// Runs after both stock defaults are set, so the field shows the suggested total.
		refreshNumberUi();
	}

	/**
	 * 其他商家同时参与的活动
	 */
	private void initOtherAct() {
		otherActLineView.setOnClickListener(this);
		// 默认 use_direct 为 0
		mCouponCreate.use_direct = 0;
		// Shows 同享 unless is_conflict_activity is non-zero; this method does not set that field.
		refreshOtherUi();
		if (mCouponCreate.activity_type == 4) {
			// Removing the row's drawables removes its arrow for type 4, matching onClick, which
			// opens no picker for that type.
			otherActLineView.getValueTv().setCompoundDrawables(null, null, null, null);
		}

	}

	/**
	 * 初始化优惠券金额
	 */
	private void initPrice() {
		if (mCouponSuggest == null
				|| mCouponSuggest.limit_tip_list == null
				|| mCouponSuggest.limit_tip_list.amount_limit == null) {
			return;
		}

		// Same pattern as the limit field: bounds and suggestion come from the server and the
		// suggestion becomes the default coupon amount.
		final CouponSuggest.LimitTipItem amount_limit = mCouponSuggest.limit_tip_list.amount_limit;

		priceHotLy.setOnClickListener(this);

		priceEt.setMax(amount_limit.upper_limit);
		priceEt.setMin(amount_limit.lower_limit);
		priceEt.setSuggest(amount_limit.suggest_price);

		mCouponCreate.coupon_amount = amount_limit.suggest_price;

		final String tip = mCouponSuggest.limit_tip_list.amount_limit.tip;

		priceEt.setiAutoEditTextChange(new CouponCreateNewActivityPriceListener(this, tip));
	}

	private void initReadMe() {
		SharedPreferences shareSp = SharedPrefManager
				.getSystemSharedPref(this);
		// The stored flag defaults to false, so the read-me pops up on the first successful load
		// and is written true right after, never showing automatically again.
		boolean isFirst = SharedPrefManager.getBoolean(shareSp,
				"coupon_read_first_intelligent", false);
		if (!isFirst) {
			popWindow.show();
			SharedPrefManager.saveBooleanInSharePref(shareSp,
					"coupon_read_first_intelligent", true);
		}
	}

	/**
	 * 初始化使用规则
	 */
	private void initRule() {
		// Types 3 and 2 get rules 1 and 3 by default; other types keep whatever get_rule already
		// holds, which checkEnter rejects unless it is 1 to 3.
		ruleLineView.setOnClickListener(this);
		// 按活动类型设置默认领取规则
		if (3 == mCouponCreate.activity_type) {
			mCouponCreate.get_rule = 1;
		} else if (2 == mCouponCreate.activity_type) {
			mCouponCreate.get_rule = 3;
		}
		refreshRuleUi();
	}

	/**
	 * 初始化加入门店
	 */
	private void initShop() {
		joinShopLineView.setOnClickListener(this);
		// Only supplier accounts pick shops, which is why checkEnter checks shop_list only for
		// them.
		if (LoginManager.getInstance().isSupplier()) {
			Util.showView(joinShopLineView);
		} else {
			Util.hideView(joinShopLineView);
		}
	}

	/**
	 * 初始化领取之日起可用
	 */
	private void initValidDate() {
		validDateLineView.setOnClickListener(this);
		// 获取默认数据
		if (mCouponSuggest == null
				|| mCouponSuggest.limit_tip_list == null) {
			return;
		}
		CouponSuggest.LimitTipList limit_tip_list = mCouponSuggest.limit_tip_list;
		// Validity is fixed at 3 days for every type, while the day-of-receipt value comes from
		// the server unless the type is 4, where it copies that 3.
		mCouponCreate.coupon_invalid_days = 3;
		mCouponCreate.is_receive_invalid = 1;
		// A zero limit from the server leaves the matching field unchanged rather than writing 0.
		if (limit_tip_list.receive_day_limit != 0) {
			if (mCouponCreate.activity_type == 4) {
				mCouponCreate.coupon_invalid_days_since_getting_day = mCouponCreate.coupon_invalid_days;
			} else {
				mCouponCreate.coupon_invalid_days_since_getting_day = limit_tip_list.receive_day_limit;
			}
		}
		if (limit_tip_list.day_limit != 0) {
			mCouponCreate.coupon_invalid_days_after_activity_day = limit_tip_list.day_limit;
		}
		refreshValidDateUi();
	}

	private void openInput(EditText v) {
		// Focuses the field, moves the caret to the end and asks for the keyboard, so tapping
		// anywhere in a hot area edits its field.
		v.requestFocus();
		v.setSelection(v.getText().length());
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);
	}

	final void refereshGuestData(int data) {
		// Setting the type and redrawing the row go together; values outside 0 to 2 leave the row
		// text unchanged.
		mCouponCreate.setCustomer_type(data);
		refreshGuestUi();
	}

	final void refershPriceData(int data) {
		// Updates only the model, because the value comes from the field itself and redrawing it
		// would move the caret.
		mCouponCreate.setCoupon_amount(data);
	}

	private void refershPriceUi() {
		// Rewrites the field from the model and puts the caret at the end.
		priceEt.setText("" + mCouponCreate.coupon_amount);
		priceEt.setSelection(priceEt.getText().length());
	}

	/**
	 * 刷新接口获取数据
	 */
	final void refreshData() {
		// Shows the container's loading state, then requests suggestions for the current activity
		// type; mCouponSuggestCallback handles the result.
		scrollViewPull.showLoading();
		NetInterface.getCouponSuggest(mCouponSuggestCallback,
				mCouponCreate.activity_type);
	}

	private void refreshDateUi() {
		// The end row title counts both ends: an end six days after the start gives 7 days.
		startTimeTv.setText(Util.msTime2YMDCn(mCouponCreate.start_time));
		endTimeTv.setText(Util.msTime2YMDCn(mCouponCreate.end_time));
		final int days = Util.msTime2Day(mCouponCreate.end_time
				- mCouponCreate.start_time) + 1;
		// This string reads mCouponSuggest.limit_tip_list directly, so the method expects the
		// suggestion already loaded.
		String tips = String.format("合计%s天, 最多可选%s天", days,
				mCouponSuggest.limit_tip_list.coupon_end_time == null ? ""
						: mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit);
		endTiemTitleTv.setText("结束发券" + "(共" + days + "天)");
	}

	private void refreshDayData(int data) {
		mCouponCreate.setCoupon_stock_day(data);
	}

	/**
	 * 刷新推广效果
	 */
	private void refreshEffect() {
		// Each call starts the spinner and sends the whole mCouponCreate to be evaluated;
		// mEffectCallBack handles the reply.
		loadingLayout.showLoad();
		Log.i("lkk", "show-load");
		NetInterface.getCouponEffect(mCouponCreate, mEffectCallBack);
		Log.i("lkk", "get-net");
	}

	final void refreshEndDate(long data) {
		// Set by the calendar listener; the calendar only enables end dates from start_time
		// onward.
		mCouponCreate.setEnd_time(data);
		refreshDateUi();
	}

	private void refreshGuestUi() {
		// customer_type 0, 1 and 2 map to all, new and returning customers; -1 or any other value
		// keeps the previous text.
		if (mCouponCreate.customer_type == 0) {
			guestLineView.setValueText("全部");
		} else if (mCouponCreate.customer_type == 1) {
			guestLineView.setValueText("新顾客");
		} else if (mCouponCreate.customer_type == 2) {
			guestLineView.setValueText("老顾客");
		}
	}

	/**
	 * 刷新城市门店信息
	 */
	private void refreshJoinShopInfo() {
		int cityNum = 0;
		int shopNum = 0;
		List<Shop> list = new ArrayList<Shop>();
		// A city counts once if at least one of its shops is selected; for example two selected
		// shops in one city and none in another show 1 city and 2 shops.
		if (mCityList != null && mCityList.city_list != null) {
			for (int i = 0; i < mCityList.city_list.length; i++) {
				City c = mCityList.city_list[i];
				boolean isSelected = false;
				if (c != null && c.shop_list != null) {
					for (int j = 0; j < c.shop_list.length; j++) {
						if (c.shop_list[j] != null && c.shop_list[j].isSelected) {
							shopNum++;
							list.add(c.shop_list[j]);
							isSelected = true;
						}
					}

				}
				if (isSelected) {
					cityNum++;
				}
			}
		}
		// With nothing selected the row text is cleared; an empty list is still passed to the
		// model, which checkEnter then rejects for suppliers.
		if (cityNum == 0 && shopNum == 0) {
			joinShopLineView.setValueText("");
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append(cityNum)
					.append(getResources().getString(R.string.city) + " ")
					.append(shopNum)
					.append(getResources().getString(R.string.dishes_menu_food_detail_activity_shop_num_unit));
			joinShopLineView.setValueText(sb.toString());
		}
		refreshShopData(list);
	}

	final void refreshLimitData(int data) {
		// Only the model changes; the limit field already holds the typed value.
		mCouponCreate.setCoupon_limit_amount(data);
	}

	private void refreshNumberUi() {
		// Shows the daily or total stock depending on day_give, with the caret placed at the end.
		if (mCouponCreate.day_give == 1) {
			numberEt.setText("" + mCouponCreate.coupon_stock_day);
			numberEt.setSelection(numberEt.getText().length());
		} else {
			numberEt.setText("" + mCouponCreate.coupon_stock_total);
			numberEt.setSelection(numberEt.getText().length());
		}
	}

	final void refreshOtherData(int data) {
		// Writes the shared/exclusive choice and redraws the row; 0 shows 同享 and any other value
		// shows 互斥.
		mCouponCreate.setIs_conflict_activity(data);
		refreshOtherUi();
	}

	private void refreshOtherUi() {
		if (mCouponCreate.is_conflict_activity == 0) {
			otherActLineView.setValueText("同享");
		} else {
			otherActLineView.setValueText("互斥");
		}
	}

	final void refreshRuleData(int data) {
		// Writes the chosen rule and redraws the row; refreshRuleUi shows 请选择 for any value other
		// than 1 to 3.
		mCouponCreate.setGet_rule(data);
		refreshRuleUi();
	}

	private void refreshRuleUi() {
		if (1 == mCouponCreate.get_rule) {
			ruleLineView.setValueText(getString(R.string.coupon_get_rule_user_share));
		} else if (2 == mCouponCreate.get_rule) {
			ruleLineView.setValueText(getString(R.string.coupon_get_rule_user_ad_hoc));
		} else if (3 == mCouponCreate.get_rule) {
			ruleLineView.setValueText(getString(R.string.coupon_get_rule_user_luck_draw));
		} else {
			ruleLineView.setValueText("请选择");
		}
	}

	private void refreshShopData(List<Shop> data) {
		mCouponCreate.setShop_list(data);
	}

	final void refreshStartDate(long data) {
		// The start is stored before the end is compared to it, so the range never ends before it
		// begins.
		mCouponCreate.setStart_time(data);
		// An end that now falls before the start moves to the start date.
		if (mCouponCreate.end_time < data) {
			mCouponCreate.setEnd_time(data);
		}
		refreshDateUi();
	}

	final void refreshStockData(int data) {
		// Switching tabs changes day_give and reloads the field with the stock for that mode.
		mCouponCreate.setDay_give(data);
		refreshNumberUi();
	}

	private void refreshTotalData(int data) {
		mCouponCreate.setCoupon_stock_total(data);
	}

	final void refreshTotalOrDay(int param) {
		// The value typed in the shared stock field goes to whichever mode the tab view has
		// selected: index 0 is the total, otherwise the daily limit.
		if (numberTabView.getSelectPosition() == 0) {
			refreshTotalData(param);
		} else {
			refreshDayData(param);
		}
	}

	final void alterTotalOrDay() {
		if (numberTabView.getSelectPosition() == 0) {
			// Shows the server tip for the active mode. It reads the limit items directly, so they
			// must be present.
			AlertMessage.show(mCouponSuggest.limit_tip_list.sum_stock_limit.tip);
		} else {
			AlertMessage.show(mCouponSuggest.limit_tip_list.day_stock_limit.tip);
		}
	}

	final void refreshValidDateData(int data) {
		// Stores the picked number of valid days and redraws the row text.
		mCouponCreate.setCoupon_invalid_days(data);
		refreshValidDateUi();
	}

	private void refreshValidDateUi() {
		// Shows the value as 领取之日起N天内有效.
		validDateLineView.setValueText("领取之日起"
				+ mCouponCreate.coupon_invalid_days + "天内有效");
	}

	/**
	 * 设置每天限发输入框
	 */
	final void setDayEdit() {
		// Applies the daily-limit bounds to the shared stock field; without that item the previous
		// bounds stay in place.
		if (mCouponSuggest == null
				|| mCouponSuggest.limit_tip_list == null
				|| mCouponSuggest.limit_tip_list.day_stock_limit == null) {
			return;
		}
		final CouponSuggest.LimitTipItem data = mCouponSuggest.limit_tip_list.day_stock_limit;
		numberEt.setMin(data.lower_limit);
		numberEt.setMax(data.upper_limit);
	}

	/**
	 * 设置合计输入框
	 */
	final void setTotalEdit() {
		// Applies the total-stock bounds to the shared stock field; initNumber calls this first
		// because the total tab is active at first.
		if (mCouponSuggest == null
				|| mCouponSuggest.limit_tip_list == null
				|| mCouponSuggest.limit_tip_list.sum_stock_limit == null) {
			return;
		}
		final CouponSuggest.LimitTipItem data = mCouponSuggest.limit_tip_list.sum_stock_limit;
		Log.i("att", "set min max");
		numberEt.setMin(data.lower_limit);
		numberEt.setMax(data.upper_limit);
	}

	/**
	 * 显示日历窗口
	 */
	private void showCalendarWindow() {
		// Closes any open instance first so the popup reopens with the range that fits the tapped
		// row.
		dismissCalendarWindow();
		if (mCalendarWindow == null) {
			mCalendarWindow = new CalendarPopWindow(this, mTitle);
			mCalendarWindow
					.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
		}
		if (mCurCalendar.equals(CALENDAR_START)) {
			// The start range opens today, or tomorrow for type 3, and spans upper_limit days
			// including both ends; for example upper_limit 30 enables that day through 29 days
			// later.
			long curStartTime = Util.getCurDayStartTime();
			if (3 == mCouponCreate.activity_type) {
				curStartTime += Util.day2msTime(1);
			}
			long limitMs = 0;
			if (mCouponSuggest != null
					&& mCouponSuggest.limit_tip_list != null
					&& mCouponSuggest.limit_tip_list.coupon_start_time != null) {
				limitMs = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_start_time.upper_limit - 1);
			}
			// With no server limit limitMs stays 0, so only the first allowed day can be picked.
			mCalendarWindow.setEnableDateBucket(curStartTime, curStartTime + limitMs);

			mCalendarWindow.setSelectedDate(
					Util.getMsTimeYear(mCouponCreate.start_time),
					Util.getMsTimeMonth(mCouponCreate.start_time),
					Util.getMsTimeDay(mCouponCreate.start_time));
		} else if (mCurCalendar.equals(CALENDAR_END)) {
			// End dates begin at the chosen start and span coupon_end_time.upper_limit days,
			// matching the day count shown by refreshDateUi.
			long curEndTime = mCouponCreate.start_time;
			long limitMs = 0;
			if (mCouponSuggest != null
					&& mCouponSuggest.limit_tip_list != null
					&& mCouponSuggest.limit_tip_list.coupon_end_time != null) {
				limitMs = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit - 1);
			}
			mCalendarWindow.setEnableDateBucket(curEndTime, curEndTime + limitMs);
			mCalendarWindow.setSelectedDate(
					Util.getMsTimeYear(mCouponCreate.end_time),
					Util.getMsTimeMonth(mCouponCreate.end_time),
					Util.getMsTimeDay(mCouponCreate.end_time));
		}
		// Runs for both rows; if neither tag is set the popup shows with its previous range and
		// selection.
		mCalendarWindow.show();
	}

	/**
	 * 展现有效期窗口
	 * 
	 * @param type
	 *            0，领取之日起，1，活动结束后
	 */
	private void showEffectiveDateWindow(int type) {
		if (type == 0) {
			// Falls back to 60 days when the server gives no receive_day_limit or no suggestion
			// has arrived.
			int upperLimit = 60;
			if (mCouponSuggest != null
					&& mCouponSuggest.limit_tip_list != null
					&& mCouponSuggest.limit_tip_list.receive_day_limit != 0) {
				upperLimit = mCouponSuggest.limit_tip_list.receive_day_limit;
			}
			dismissEffectiveDateWindow();
			// The wheel window is rebuilt on each open with the current limit, starts at the
			// stored day-of-receipt value, and its OK listener writes the choice back.
			mEffectiveDateWindow = new EffectiveDateWheelWindow(this,
					mTitle.getRootView(), upperLimit, 1, "领取之日起", "天内有效");
			mEffectiveDateWindow
					.setEffectiveDate(mCouponCreate.coupon_invalid_days_since_getting_day);
			mEffectiveDateWindow.setOnOkClickListener(new CouponCreateNewActivityReceiveDaysListener(this));
			mEffectiveDateWindow.show();
		} else if (type == 1) {
			// Mode 1 mirrors mode 0 for the days after the activity ends, with its own limit and
			// OK listener.
			int upperLimit = 60;
			if (mCouponSuggest != null
					&& mCouponSuggest.limit_tip_list != null
					&& mCouponSuggest.limit_tip_list.day_limit != 0) {
				upperLimit = mCouponSuggest.limit_tip_list.day_limit;
			}
			dismissEffectiveDateWindow();
			mEffectiveDateWindow = new EffectiveDateWheelWindow(this,
					mTitle.getRootView(), upperLimit, 1, "活动结束后", "天内有效");
			mEffectiveDateWindow
					.setEffectiveDate(mCouponCreate.coupon_invalid_days_after_activity_day);
			mEffectiveDateWindow.setOnOkClickListener(new CouponCreateNewActivityActivityDaysListener(this));
			mEffectiveDateWindow.show();
		}
	}

	private void showGetCouponRuleWindow() {
		// The rule picker opens only for types 1 and 4; for types 2 and 3 a tap does nothing and
		// the default from initRule stands.
		if (1 == mCouponCreate.activity_type
				|| 4 == mCouponCreate.activity_type) {
			List<String> list = new ArrayList<String>();
			list.add(getResources().getString(R.string.coupon_get_rule_user_share));
			if (3 != mCouponCreate.activity_type) {
				list.add(getResources().getString(R.string.coupon_get_rule_user_ad_hoc));
			}
			dismissGetCouponRuleWindow();
			mGetCouponRuleWindow = new SingleSelectPopWindow(this,
					mTitle.getRootView());
			mGetCouponRuleWindow
					.setOnItemClickListener(mGetCouponRuleItemClickListener);
			// The list holds the share and ad-hoc options, in that order, so the rule listener
			// must map item positions to them.
			mGetCouponRuleWindow.setStrArray(list);
			mGetCouponRuleWindow.show();
		}
	}

	private void showGuestPopWindow() {
		dismissGuestPopWindow();
		// The customer picker is built once, with options from the coupon_guest array resource;
		// its listener hands the chosen position to refereshGuestData.
		if (guestPopWindow == null) {
			guestPopWindow = new SingleSelectPopWindow(this,
					mTitle.getRootView());
			guestPopWindow.setStrArray(getResources().getStringArray(
					R.array.coupon_guest));
			guestPopWindow
					.setOnItemClickListener(new CouponCreateNewActivityGuestItemListener(this));
		}
		guestPopWindow.show();
	}

	/**
	 * 显示与其他商家同时参与活动
	 */
	private void showShareOrNotPopWindow() {
		dismissShareOrNotPopWindow();
		if (mSharedOrNotPopWindow == null) {
			// Built once with its two options from a shared array resource; the listener turns the
			// chosen position into is_conflict_activity.
			mSharedOrNotPopWindow = new SingleSelectPopWindow(this,
					mTitle.getRootView());
			mSharedOrNotPopWindow.setStrArray(getResources().getStringArray(
					R.array.always_sex));
			mSharedOrNotPopWindow
					.setOnItemClickListener(new CouponCreateNewActivityShareItemListener(this));
		}
		mSharedOrNotPopWindow.show();
	}

	private void startCouponProtocalActivity() {
		// Opens the bridge web page with the coupon agreement URL and a fixed title, passed as
		// key_title and key_url.
		final Intent intent = new Intent(this, BaseBridgeWebActivity.class);
		intent.putExtra("key_title", "商家自主营销协议");
		intent.putExtra("key_url",
				NetInterface.getWEB_URL_COUPON_AGREEMENT());
		startActivity(intent);
	}

	/**
	 * 启动选择加入门店
	 */
	private void startSelectJoinShopActivityForResult() {
		// On first use the city list for the current activity type is taken from the suggestion;
		// later openings reuse mCityList, which keeps the last selection returned by the picker.
		if (mCityList == null && mCouponSuggest != null) {
			if (1 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.zhiling;
			} else if (2 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.manfan;
			} else if (3 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.newuser;
			} else if (4 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.intelligent;
			}
		}
		// With no suggestion and no earlier list, nothing opens.
		if (mCityList != null) {
			final Intent intent = new Intent(this, SelectJoinShopActivity.class);
			intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mCityList);
			startActivityForResult(intent, REQUEST_CODE_JOIN_SHOP);
		}
	}

	// 日历选中
	private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CouponCreateNewActivityCalendarListener(this);

	// 选择领取规则选中
	private AdapterView.OnItemClickListener mGetCouponRuleItemClickListener = new CouponCreateNewActivityRuleItemListener(this);

	// 合计和每天限发监听
	private AutoEditText.IAutoEditTextChange numberChangeListener = new CouponCreateNewActivityStockNumberListener(this);

	/**
	 * The suggestion callback and the effect callback pair with refreshData and refreshEffect.
	 */
	private NetCallback<CouponSuggest> mCouponSuggestCallback = new CouponCreateNewActivitySuggestCallback(this);

	private NetCallback<CouponEffect> mEffectCallBack = new CouponCreateNewActivityEffectCallback(this);
	/**
	 * Built lazily by checkEnter and kept for reuse.
	 */
	private ComDialog comdialog;
	/**
	 * Package-private rather than private, so classes in this package can reach it.
	 */
	NetCallback<CouponActivityInfo> mCreateCouponCallback = new CouponCreateNewActivityCreateCallback(this);
}
