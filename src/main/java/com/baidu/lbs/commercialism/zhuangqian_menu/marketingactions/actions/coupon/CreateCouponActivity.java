/*
 * Runs the screen where the user sets up one coupon activity, of a type taken from the launching
 * intent, and submits it. On create, init reads the type and builds the title and read-me window,
 * then refreshData requests suggested values. The success callback copies those values into the
 * shared CouponCreate model through initCreateInfo and paints the form through refresh and
 * refreshCreateInfo. From then on the text watchers, radio listeners, pop-up windows and the
 * shop-selection result each write one part of that model and repaint the affected form fields and
 * the preview header. Saving runs checkEnter, then a confirmation dialog with a cost estimate,
 * then the create request; on success that request closes the screen after a short delay.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.pop.CouponReadMePopWindow;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.calendar.CalendarAdapter.OnCalendarSelectedListener;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import android.content.Context;
import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;

public class CreateCouponActivity extends BaseTitleActivity {
	/**
	 * Static redirect handle passed to every PatchProxy guard in this outer class and its
	 * anonymous callbacks.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// 创建优惠券时传递的实体
	CouponCreate mCouponCreate = new CouponCreate();
	/** 获取创建的建议值 */
	CouponSuggest mCouponSuggest;

	EditText mNameEt;
	private View mJoinShopWrapper;
	TextView mJoinShop;

	// 通过tag判断日历是选择开始日期还是结束日期。
	String CALENDAR_START = "calendar_start";
	String CALENDAR_END = "calendar_end";
	/**
	 * Records which end of the date range the calendar is editing. The start and end clicks set it
	 * before showCalendarWindow, and both the window setup and mOnCalendarSelectedListener branch
	 * on it. It is empty until the first date click, and while empty neither branch matches.
	 */
	String mCurCalendar = "";

	TextView mCouponStartTime;
	TextView mCouponEndTime;

	private EditText mCouponAmount;
	private EditText mCouponCount;
	RadioGroup mCouponCountRg;
	EditText mCouponGiftEt;
	private RadioButton mCouponCountTotal;
	private RadioButton mCouponCountDay;

	TextView mGetCouponRule;

	EditText mUseConditionEt;
	private RelativeLayout mEffectiveDate;
	private RadioGroup mEffectiveDateRadioGroup;
	TextView mPeriod1Choice;
	TextView mPeriod2Choice;
	TextView mShareOrNotWithOtherAct;
	TextView mCouponProtocal;
	private CheckBox mCouponProtocalSwitch;
	View mSave;

	private TextView mCouponTimeHint;
	private TextView mCouponAmountHint;
	private TextView mCouponCountHint;
	private TextView mCouponGiftHint;
	private TextView mUseConditionHint;

	private CalendarPopWindow mCalendarWindow;
	private SharedPreferences mSharedPref;
	private CouponReadMePopWindow mReadmePopWindow;
	private View mCouponGiftWrapper;
	private RadioGroup mCouponGiftRg;
	private SingleSelectPopWindow mGetCouponRuleWindow;


	private ComDialog mCreateDialog;
	private ComDialog mExitDialog;
	/**
	 * Title shown in the preview header and the confirm dialog. initCreateInfo builds it from the
	 * suggested activity name followed by the coupon type name; it stays null until suggestions
	 * arrive.
	 */
	private String name;

	/**
	 * Cities and shops passed to SelectJoinShopActivity and read back from it. It is filled from
	 * the suggestion on the first shop click and replaced by each returned result, so a reopened
	 * picker starts from the last selection.
	 */
	private CityList mCityList;

	private RadioGroup mUseConditionRg;

	//*************************************************************
	//                   外观
	//*************************************************************
	// 根头
	private View mHeaderWrapper;
	// 优惠券金额
	private TextView mHeaderAmount;
	// 使用条件
	private TextView mHeaderUseCondition;
	// 优惠券标题
	private TextView mHeaderTitle;
	// 有效期
	private TextView mHeaderEffectiveDay;
	// 是否同享
	private TextView mHeaderShareOrNot;

	private ComLoadingScrollViewPull mScrollView;

	/** 同享 */
	private ImageView mIconShare;
	
	/**
	 * Rebuilt on every showEffectiveDateWindow call; the OK listeners read the chosen day count
	 * from whichever instance is current.
	 */
	EffectiveDateWheelWindow mEffectiveDateWindow;
	private ShareOrNotPopWindow mSharedOrNotPopWindow;
	
	//*************************************************************
	//                   请求
	//*************************************************************
	private NetCallback<CouponSuggest> mCouponSuggestCallback = new NetCallback<CouponSuggest>() {

		@Override
		public void onRequestSuccess(int code, String message, CouponSuggest data) {
			// PatchProxy.isSupport checks whether changeQuickRedirect supplies a replacement for
			// this method. If it does, accessDispatch runs that replacement and the body below is
			// skipped. The same guard opens many methods in this class.
			if (PatchProxy.isSupport(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3952, new Class[] {int.class, String.class, CouponSuggest.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3952, new Class[] {int.class, String.class, CouponSuggest.class}, Void.TYPE);
				return;
			}
			// The model is filled before refresh(false) reads it.
			mCouponSuggest = data;
			// initCreateInfo returns early when the suggestion or its limit list is missing,
			// leaving the model as it was; refresh(false) then skips refreshCreateInfo under the
			// same test.
			initCreateInfo();
			refresh(false);
		}

		@Override
		public void onRequestFailure(int code, String message, CouponSuggest data) {
			if (PatchProxy.isSupport(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3953, new Class[] {int.class, String.class, CouponSuggest.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3953, new Class[] {int.class, String.class, CouponSuggest.class}, Void.TYPE);
				return;
			}
			super.onRequestFailure(code, message, data);
			// On a server error the scroll view switches to its error state, and its retry click
			// calls refreshData again.
			refresh(true);
		}

		@Override
		public void onCallFailure(Call call, IOException exception) {
			super.onCallFailure(call, exception);
			// A network failure takes the same error path as a server error.
			refresh(true);
		}

	};


	/**
	 * Receives the result of NetInterface.createCoupon. Each branch hides the loading indicator
	 * that mCreateOkClickListener showed.
	 */
	NetCallback<CouponActivityInfo> mCreateCouponCallback = new NetCallback<CouponActivityInfo>() {

		@Override
		public void onRequestSuccess(int code, String message, final CouponActivityInfo data) {
			if (PatchProxy.isSupport(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3954, new Class[] {int.class, String.class, CouponActivityInfo.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3954, new Class[] {int.class, String.class, CouponActivityInfo.class}, Void.TYPE);
				return;
			}

			// The success message shows first; the screen closes 300 ms later and the created
			// list is told which status tab to show.
			hideLoading();
			AlertMessage.show("创建代金券成功");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					finish();
					GlobalEvent.sendMsgMarketingOnStatusSelected(data.activity_state);
				}
			}, 300L);
		}

		@Override
		public void onRequestFailure(int code, String message, CouponActivityInfo data) {
			if (PatchProxy.isSupport(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3955, new Class[] {int.class, String.class, CouponActivityInfo.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[] {new Integer(code), message, data}, this, changeQuickRedirect, false, 3955, new Class[] {int.class, String.class, CouponActivityInfo.class}, Void.TYPE);
				return;
			}

			super.onRequestFailure(code, message, data);
			// A failed create leaves the screen and the model untouched, so the user can edit and
			// save again.
			hideLoading();
		}

		@Override
		public void onCallFailure(Call call, IOException exception) {
			super.onCallFailure(call, exception);
			hideLoading();
		}
	};

	private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Retry requests the suggestions again; the header is hidden again until they arrive.
			refreshData();
		}
	};

	/**
	 * Request code given to startActivityForResult in startSelectJoinShopActivityForResult and
	 * matched in onActivityResult.
	 */
	private int REQUEST_CODE_JOIN_SHOP = 0;

	/**
	 * One listener serves the clickable rows registered in createContentView. Each date click
	 * stores which end it edits in mCurCalendar before opening the calendar, because the window
	 * setup and its selection listener both read that tag. The get_coupon cases open the validity
	 * wheel for the matching mode.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.coupon_protocal:// 协议
				startCouponProtocalActivity();

				break;
			case R.id.save:
				
				checkEnter();
				break;
			case R.id.coupon_join_shop:// 打开商家选择页面
				startSelectJoinShopActivityForResult();
				break;
			case R.id.coupon_start_time:// 选择优惠券开始时间
				mCurCalendar = CALENDAR_START;
				showCalendarWindow();

				break;
			case R.id.coupon_end_time:// 选择优惠券失效时间
				mCurCalendar = CALENDAR_END;
				showCalendarWindow();

				break;
			case R.id.coupon_get_rule:// 领取条件
				showGetCouponRuleWindow();

				break;
			case R.id.get_coupon_1:// 领取之日有效
				showEffectiveDateWindow(R.id.get_coupon_1);
				break;
			case R.id.get_coupon_2:// 活动结束之后
				showEffectiveDateWindow(R.id.get_coupon_2);

				break;
			case R.id.share_or_not_with_other_discount:// 与其他优惠是否同享
				showShareOrNotPopWindow();
				
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Applies a picked date to the model. Both ends are stored as the start of the chosen day, and
	 * the end is never left earlier than the start.
	 */
	private OnCalendarSelectedListener mOnCalendarSelectedListener = new OnCalendarSelectedListener() {

		@Override
		public void onCalendarSelected(int year, int month, int day) {

			// The picked date converted to milliseconds; its hour and minute parts are subtracted
			// below so the stored times compare as whole days.
			long time = Util.getTimeByDate(year, month, day);

			if (mCurCalendar.equals(CALENDAR_START)) {

				// 取消前一次的小时与分钟的影响
				time -= Util.hour2msTime(Util.getCurHour(time)) + Util.min2msTime(Util.getCurMin(time));

				mCouponCreate.start_time = time;
				// An end that now falls before the start moves to the start date.
				if (mCouponCreate.end_time < mCouponCreate.start_time) {
					mCouponCreate.end_time = mCouponCreate.start_time;
				}

			} else if (mCurCalendar.equals(CALENDAR_END)) {

				// 取消前一次的小时与分钟的影响
				time -= Util.hour2msTime(Util.getCurHour(time)) + Util.min2msTime(Util.getCurMin(time));

				// An end picked before the start is replaced by the suggested span. With a
				// suggested length of 7 the end becomes the start plus 6 days, which the time hint
				// then shows as 7 days.
				if (time < mCouponCreate.start_time) {
					mCouponCreate.end_time = mCouponCreate.start_time + Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_end_time.suggest_price - 1);
				} else {
					mCouponCreate.end_time = time;
				}

			}
			// Repaints the date fields, the day-count hint and the header from the model.
			refreshCreateInfo();

		}
	};

	private AdapterView.OnItemClickListener mGetCouponRuleItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 0 is the first entry of the list built in showGetCouponRuleWindow and maps
			// to get_rule 1; any other position maps to 2. For activity type 3 that list has a
			// single entry.
			if (position == 0) {
				mCouponCreate.get_rule = 1;

			} else {
				mCouponCreate.get_rule = 2;
			}

			refreshCreateInfo();
		}
	};

	/**
	 * Switches between total stock (day_give 2) and per-day stock (day_give 1). refreshCreateInfo
	 * then fills the count box with the stored value for the new mode, and refreshSuggestInfo
	 * swaps in the matching count hint.
	 */
	private RadioGroup.OnCheckedChangeListener mCouponCountCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			if (checkedId == R.id.coupon_count_total) {

				mCouponCreate.day_give = 2;
				mHeaderEffectiveDay.setText("优惠券总数");

			} else if (checkedId == R.id.coupon_count_day) {
				mCouponCreate.day_give = 1;
				mHeaderEffectiveDay.setText("优惠券日限额");

			}

			refreshCreateInfo();
			refreshSuggestInfo();

		}

	};
	private RadioGroup.OnCheckedChangeListener mCouponGiftCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// The no-threshold option sets fan_direct 1 and zeroes the threshold; the threshold
			// option sets 2 and keeps the last stored threshold. Only the hints are refreshed
			// here, so the gift box text is not rewritten.
			if (checkedId == R.id.coupon_gift_empty) {

				mCouponCreate.fan_direct = 1;
				mCouponCreate.fan_limit_amount = 0;

			} else if (checkedId == R.id.coupon_gift) {

				mCouponCreate.fan_direct = 2;
			}

			refreshSuggestInfo();

		}
	};

	private RadioGroup.OnCheckedChangeListener mUseConditionCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// use_direct 1 drops the spending condition and zeroes its amount. use_direct 2
			// restores conditional use with the last stored amount. The header and hints are
			// repainted after either choice.
			if (checkedId == R.id.use_condition_empty) {
				mCouponCreate.use_direct = 1;
				mCouponCreate.coupon_limit_amount = 0;

			} else if (checkedId == R.id.use_condition) {
				mCouponCreate.use_direct = 2;
			}
			refreshHeader();
			refreshSuggestInfo();

		}
	};

	private RadioGroup.OnCheckedChangeListener mOnEffectiveDateCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// is_receive_invalid 1 counts validity from the day a coupon is received, and 0 counts
			// it from the end of the activity. refreshCreateInfo copies the matching day count
			// into coupon_invalid_days.
			if (checkedId == R.id.get_coupon_1) {
				mCouponCreate.is_receive_invalid = 1;
			} else if (checkedId == R.id.get_coupon_2) {
				mCouponCreate.is_receive_invalid = 0;
			}
			refreshCreateInfo();

		}
	};

	private TextWatcher mCouponTitleWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};

	private TextWatcher mCouponAmountWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Non-empty text that is not a positive integer shows an error and returns before the
			// model is touched, so the model keeps the last accepted amount.
			String text = s.toString().trim();
			if (!TextUtils.isEmpty(text)) {
				if (!Util.isPositiveIntegerNumber(text)) {
					AlertMessage.show(R.string.coupon_amount_error);
					return;
				}
			}

			// The amount is taken from the raw text. When refreshCreateInfo writes the amount box
			// it also lands here, which keeps the model and the box in step.
			mCouponCreate.coupon_amount = Util.text2MoneyInt(s.toString());

			// While a spend threshold is set, an amount at or above it raises the threshold to the
			// amount. For example, threshold 20 and a typed amount of 30 leave fan_limit_amount at
			// 30. A zero threshold is left alone.
			if (mCouponCreate.fan_direct == 2 && mCouponCreate.coupon_amount >= mCouponCreate.fan_limit_amount && mCouponCreate.fan_limit_amount > 0) {
				mCouponCreate.fan_limit_amount = mCouponCreate.coupon_amount;
			}

			// refreshHeader shows the new amount in the preview, and refreshSuggestInfo updates
			// the hints.
			refreshHeader();
			refreshSuggestInfo();

		}
	};

	private TextWatcher mCouponCountWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Non-numeric and zero counts are rejected with a message that names the current count
			// mode. The method returns before the model changes.
			String text = s.toString().trim();
			if (!TextUtils.isEmpty(text)) {
				if (!Util.isPositiveIntegerNumber(text)) {
					AlertMessage.show(getTipStrCount(mCouponCreate.day_give));
					return;
				} else if (0 == Util.parseInt(text)) {
					AlertMessage.show(getTipStrCount(mCouponCreate.day_give));
					return;
				}
			}

			// The count is stored in the field that matches day_give and the other field is left
			// untouched, so switching modes keeps both values.
			if (mCouponCreate.day_give == 1) {
				mCouponCreate.coupon_stock_day = Util.parseInt(s.toString());
			} else if (mCouponCreate.day_give == 2) {
				mCouponCreate.coupon_stock_total = Util.parseInt(s.toString());
			}

		}

		// Joins three resource strings. The middle one depends on day_give: 1 picks the per-day
		// label, and any other value picks the total label.
		private String getTipStrCount(int day_give) {

			Resources res = getResources();

			StringBuffer sb = new StringBuffer();
			sb.append(res.getString(R.string.coupon_count_tip_str_0));
			if (day_give == 1) {
				sb.append(res.getString(R.string.coupon_count_day));
			} else {
				sb.append(res.getString(R.string.coupon_count_total));
			}
			sb.append(res.getString(R.string.coupon_count_tip_str_3));

			return sb.toString();
		}
	};

	private TextWatcher mCouponGiftWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			String text = s.toString().trim();
			if (!TextUtils.isEmpty(text)) {
				if (!Util.isPositiveIntegerNumber(text)) {
					AlertMessage.show(getTipStrGift());
					return;
				} else if (0 == Util.parseInt(text)) {
					AlertMessage.show(getTipStrGift());
					return;
				}
			}

			// Uses the same checks as the count watcher, and a valid value replaces the gift
			// threshold. When refreshCreateInfo rewrites the gift box it also lands here.
			mCouponCreate.fan_limit_amount = Util.text2MoneyInt(s.toString());
		}

		// Builds the gift error text from the shared prefix and suffix strings around the gift
		// label.
		private String getTipStrGift() {

			Resources res = getResources();

			StringBuffer sb = new StringBuffer();
			sb.append(res.getString(R.string.coupon_count_tip_str_0));
			sb.append(res.getString(R.string.coupon_gift_str));
			sb.append(res.getString(R.string.coupon_count_tip_str_3));

			return sb.toString();
		}
	};

	private TextWatcher mUseConditionWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			String text = s.toString().trim();
			if (!TextUtils.isEmpty(text)) {
				if (!Util.isPositiveIntegerNumber(text)) {
					AlertMessage.show(R.string.coupon_use_condition_error);
					return;
				} else if (0 == Util.parseInt(text)) {
					AlertMessage.show(R.string.coupon_use_condition_error);
					return;
				}
			}

			// Valid input becomes the use threshold. Only the header is repainted, because the use
			// hint does not depend on the amount.
			int limit = Util.text2MoneyInt(s.toString());
			mCouponCreate.coupon_limit_amount = limit;

			refreshHeader();
		}
	};

	/**
	 * Confirming the exit dialog closes the dialog and the screen, dropping the unsaved form.
	 */
	private DialogInterface.OnClickListener mExitOkClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {

			dialog.dismiss();
			CreateCouponActivity.this.finish();
		}
	};
	/**
	 * Confirming the create dialog sends the model as it stands. Loading stays visible until
	 * mCreateCouponCallback hides it.
	 */
	private DialogInterface.OnClickListener mCreateOkClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {

			dismissCreateDialog();
			showLoading();
			NetInterface.createCoupon(mCouponCreate, mCreateCouponCallback);
		}
	};


	// *************************************************************
	// 方法
	// *************************************************************

	@Override
	public void completeTitleView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3920, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3920, new Class[0], Void.TYPE);
			return;
		}

		super.completeTitleView();
		// The right title button opens the read-me window through onRightClick.
		mTitle.setRightText(R.string.read_first);

	}

	@Override
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3919, new Class[0], View.class)){
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3919, new Class[0], View.class);
		}

		// The outer layout holds the preview header. The form is a second inflated layout placed
		// inside the loading scroll view, so form lookups use contentView while header lookups use
		// view.
		View view = View.inflate(this, R.layout.activity_create_coupon, null);
		//*************************************************************
		//                     外观
		//*************************************************************
		// 头
		mHeaderWrapper = view.findViewById(R.id.coupon_header_wrapper);
		mHeaderAmount = (TextView) view.findViewById(R.id.coupon_amount);
		mHeaderUseCondition = (TextView) view.findViewById(R.id.coupon_use_condition);
		mHeaderTitle = (TextView) view.findViewById(R.id.coupon_title);
		mHeaderEffectiveDay = (TextView) view.findViewById(R.id.effective_day);
		mHeaderShareOrNot = (TextView) view.findViewById(R.id.share_or_not);
		mIconShare = (ImageView) view.findViewById(R.id.coupon_share);
		
		// 根体
		mScrollView = (ComLoadingScrollViewPull) view.findViewById(R.id.scrollview);
		// Pull-to-refresh is turned off; data reloads only through the retry click.
		mScrollView.getScrollView().setMode(Mode.DISABLED);
		mScrollView.setOnRetryClickListener(mOnRetryClickListener);

		View contentView = View.inflate(this, R.layout.item_coupon_create, null);
		mScrollView.setContentView(contentView);

		mNameEt = (EditText) contentView.findViewById(R.id.coupon_name_et);
		mJoinShopWrapper = contentView.findViewById(R.id.coupon_join_shop_wrapper);
		mJoinShop = (TextView) contentView.findViewById(R.id.coupon_join_shop);
		mCouponStartTime = (TextView) contentView.findViewById(R.id.coupon_start_time);
		mCouponEndTime = (TextView) contentView.findViewById(R.id.coupon_end_time);
		mCouponTimeHint = (TextView) contentView.findViewById(R.id.coupon_time_hint);
		mCouponAmount = (EditText) contentView.findViewById(R.id.coupon_amount_et);
		mCouponAmountHint = (TextView) contentView.findViewById(R.id.coupon_amount_hint);
		mCouponCountRg = (RadioGroup) contentView.findViewById(R.id.coupon_count_rg);
		mCouponCountTotal = (RadioButton) contentView.findViewById(R.id.coupon_count_total);
		mCouponCountDay = (RadioButton) contentView.findViewById(R.id.coupon_count_day);
		mCouponCount = (EditText) contentView.findViewById(R.id.coupon_count_et);
		mCouponCountHint = (TextView) contentView.findViewById(R.id.coupon_count_hint);
		mCouponGiftWrapper = contentView.findViewById(R.id.coupon_gift_wrapper);
		mCouponGiftRg = (RadioGroup) contentView.findViewById(R.id.coupon_gift_rg);
		mCouponGiftEt = (EditText) contentView.findViewById(R.id.coupon_gift_et);
		mCouponGiftHint = (TextView) contentView.findViewById(R.id.coupon_gift_hint);
		mGetCouponRule = (TextView) contentView.findViewById(R.id.coupon_get_rule);
		mUseConditionRg = (RadioGroup) contentView.findViewById(R.id.use_condition_rg);
		mUseConditionEt = (EditText) contentView.findViewById(R.id.use_condition_et);
		mUseConditionHint = (TextView) contentView.findViewById(R.id.use_condition_hint);
		mEffectiveDate = (RelativeLayout) contentView.findViewById(R.id.effective_date);
		mEffectiveDateRadioGroup = (RadioGroup) contentView.findViewById(R.id.effective_date_rg);
		mPeriod1Choice = (TextView) contentView.findViewById(R.id.period_1_choice);
		mPeriod2Choice = (TextView) contentView.findViewById(R.id.period_2_choice);
		mShareOrNotWithOtherAct = (TextView) contentView.findViewById(R.id.share_or_not_with_other_discount);
		mCouponProtocal = (TextView) contentView.findViewById(R.id.coupon_protocal);
		mCouponProtocalSwitch = (CheckBox) contentView.findViewById(R.id.coupon_protocal_switch);
		mSave = contentView.findViewById(R.id.save);
		
		//**********************************************************
		//                  点击事件
		//*********************************************************
		mSave.setOnClickListener(mOnClickListener);
		mCouponProtocal.setOnClickListener(mOnClickListener);
		mJoinShop.setOnClickListener(mOnClickListener);
		mCouponStartTime.setOnClickListener(mOnClickListener);
		mCouponEndTime.setOnClickListener(mOnClickListener);
		mGetCouponRule.setOnClickListener(mOnClickListener);
		mShareOrNotWithOtherAct.setOnClickListener(mOnClickListener);
		
		//**********************************************************
		//                  观察者
		//*********************************************************
		mNameEt.addTextChangedListener(mCouponTitleWatcher);
		// Watchers also fire on programmatic setText, so when refreshCreateInfo repaints these
		// boxes it re-runs the parsing and checks above.
		mCouponAmount.addTextChangedListener(mCouponAmountWatcher);
		mCouponCount.addTextChangedListener(mCouponCountWatcher);
		mCouponGiftEt.addTextChangedListener(mCouponGiftWatcher);
		mUseConditionEt.addTextChangedListener(mUseConditionWatcher);

		//**********************************************************
		//                  选择改变事件
		//*********************************************************
		mCouponCountRg.setOnCheckedChangeListener(mCouponCountCheckedChangeListener);
		// Each radio group writes its own model flag and then repaints only the parts that depend
		// on that flag.
		mCouponGiftRg.setOnCheckedChangeListener(mCouponGiftCheckedChangeListener);
		mUseConditionRg.setOnCheckedChangeListener(mUseConditionCheckedChangeListener);
		mEffectiveDateRadioGroup.setOnCheckedChangeListener(mOnEffectiveDateCheckedChangeListener);
		
		//**********************************************************
		//                  有效期选择
		//*********************************************************
		mPeriod1Choice.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Tapping the first validity option opens the wheel for days counted from receipt.
				showEffectiveDateWindow(R.id.get_coupon_1);

			}
		});
		
		return view;
	}

	/**
	 * Builds the text coupon_tip_str_1, then the day count, then coupon_tip_str_2, so the number
	 * sits between the two resource strings.
	 */
	private String getHintStrEffectiveDay(int date) {
		if (PatchProxy.isSupport(new Object[] {new Integer(date)}, this, changeQuickRedirect, false, 3930, new Class[] {int.class}, String.class)){
			return (String) PatchProxy.accessDispatch(new Object[] {new Integer(date)}, this, changeQuickRedirect, false, 3930, new Class[] {int.class}, String.class);
		}

		Resources res = getResources();

		StringBuffer sb = new StringBuffer();
		sb.append(res.getString(R.string.coupon_tip_str_1));
		sb.append(date);
		sb.append(res.getString(R.string.coupon_tip_str_2));

		return sb.toString();
	}

	/**
	 * Reads the coupon type and sets up the title, the read-me window and the sections that depend
	 * on the type. It must run before refreshData, which sends the type.
	 */
	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3922, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3922, new Class[0], Void.TYPE);
			return;
		}
		Intent intent = getIntent();
		// The type is -1 when the extra is missing; only 1, 2 and 3 get type-specific handling
		// anywhere in the class.
		mCouponCreate.activity_type = intent.getIntExtra(Constant.KEY_COUPON_TYPE, -1);

		mSharedPref = SharedPrefManager.getSystemSharedPref(this);

		StringBuffer midText = new StringBuffer();
		midText.append(getResources().getString(R.string.header_coupon_create));

		// Each of the three types appends its name to the title and gets a read-me window with its
		// own text array. Any other type gets neither.
		if (1 == mCouponCreate.activity_type) {
			midText.append(getResources().getString(R.string.coupon_type_name_zhiling));
			mReadmePopWindow = new CouponReadMePopWindow(this, mTitle.getRootView(), getResources().getStringArray(R.array.coupon_readme_zhiling), mCouponCreate.activity_type);

		} else if (2 == mCouponCreate.activity_type) {

			midText.append(getResources().getString(R.string.coupon_type_name_manfan));
			mReadmePopWindow = new CouponReadMePopWindow(this, mTitle.getRootView(), getResources().getStringArray(R.array.coupon_readme_manfan), mCouponCreate.activity_type);

		} else if (3 == mCouponCreate.activity_type) {

			midText.append(getResources().getString(R.string.coupon_type_name_xinrenyouhuiquan));
			mReadmePopWindow = new CouponReadMePopWindow(this, mTitle.getRootView(), getResources().getStringArray(R.array.coupon_readme_xinren), mCouponCreate.activity_type);

		}
		mTitle.setMidText(midText.toString());
		// Shop picking is shown only for supplier logins, matching the shop check in checkEnter.
		if (LoginManager.getInstance().isSupplier()) {
			Util.showView(mJoinShopWrapper);
		} else {
			Util.hideView(mJoinShopWrapper);
		}

		// The gift threshold section appears only for type 2. That is also the only type for which
		// checkEnter validates the threshold and showCreateDialog describes it.
		if (2 == mCouponCreate.activity_type) {
			Util.showView(mCouponGiftWrapper);

		} else {
			Util.hideView(mCouponGiftWrapper);

		}
	}

	/** 初始化建议信息 */
	final void initCreateInfo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3925, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3925, new Class[0], Void.TYPE);
			return;
		}
		// Without the limit list no defaults are applied, and the model keeps its initial values.
		if (null == mCouponSuggest || null == mCouponSuggest.limit_tip_list) {
			return;
		}

		// The name check in checkEnter reads activity_name, so it passes only when the suggestion
		// supplied a name.
		mCouponCreate.activity_name = mCouponSuggest.activity_name;
		name = mCouponSuggest.activity_name + mCouponSuggest.coupon_type_name;

		CouponSuggest.LimitTipList listTip = mCouponSuggest.limit_tip_list;

		// 优惠券开始、结束时间
		if (null != mCouponSuggest.limit_tip_list.coupon_end_time) {
			// The span is the suggested day count minus one. A suggestion of 7 gives an end 6 days
			// after the start, which is an inclusive 7-day range.
			long time = Util.day2msTime(listTip.coupon_end_time.suggest_price - 1);

			// Starts at the beginning of today; type 3 moves the start one day later.
			mCouponCreate.start_time = Util.getCurDayStartTime();
			// 新人券从次日开始
			if(3 == mCouponCreate.activity_type){
				mCouponCreate.start_time += Util.day2msTime(1);
			}
			mCouponCreate.end_time = time + mCouponCreate.start_time;
		}

		if (null != mCouponSuggest.limit_tip_list.amount_limit) {
			mCouponCreate.coupon_amount = listTip.amount_limit.suggest_price;
		}

		// 按天、按总封装数据
		mCouponCreate.day_give = 2;
		// Both stock fields take their suggested values, and day_give 2 makes total stock the
		// active mode at first.
		if (null != mCouponSuggest.limit_tip_list.sum_stock_limit) {
			mCouponCreate.coupon_stock_total = listTip.sum_stock_limit.suggest_price;
		}

		if (null != mCouponSuggest.limit_tip_list.day_stock_limit) {
			mCouponCreate.coupon_stock_day = listTip.day_stock_limit.suggest_price;
		}

		// 满返封装数据
		mCouponCreate.fan_direct = 2;
		if (null != mCouponSuggest.limit_tip_list.return_rule) {
			// fan_direct 2, the spend-threshold gift, is the default mode, and its threshold comes
			// from the return rule.
			mCouponCreate.fan_limit_amount = listTip.return_rule.suggest_price;
		}

		// 领取条件
		if (3 == mCouponCreate.activity_type) {
			// Type 3 fixes get_rule 1 and type 2 fixes get_rule 3, both with the arrow removed.
			// Other types show the arrow and keep the model's rule until the user picks one, which
			// checkEnter requires.
			mCouponCreate.get_rule = 1;

			mGetCouponRule.setCompoundDrawables(null, null, null, null);

		} else if (2 == mCouponCreate.activity_type) {
			mCouponCreate.get_rule = 3;

			mGetCouponRule.setCompoundDrawables(null, null, null, null);
		} else {

			Drawable drawableRight = getResources().getDrawable(R.drawable.icon_arrow_right);

			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

			mGetCouponRule.setCompoundDrawables(null, null, drawableRight, null);

		}
		// 使用条件封装数据
		mCouponCreate.use_direct = 2;
		// use_direct 2, a spend threshold, is the default, with the suggested use amount.
		if (null != mCouponSuggest.limit_tip_list.use_rule) {
			mCouponCreate.coupon_limit_amount = listTip.use_rule.suggest_price;
		}

		// 有效期
		mCouponCreate.coupon_invalid_days = 60;
		// Validity counts from receipt by default. refreshCreateInfo then replaces
		// coupon_invalid_days with the day count of the active mode, so the 60 lasts only until
		// the first repaint.
		mCouponCreate.is_receive_invalid = 1;
		// A zero limit leaves the corresponding day count in the model unchanged.
		if (listTip.receive_day_limit != 0) {
			mCouponCreate.coupon_invalid_days_since_getting_day = listTip.receive_day_limit;
		}
		if (listTip.day_limit != 0) {
			mCouponCreate.coupon_invalid_days_after_activity_day = listTip.day_limit;
		}

		// 是否与其他优惠同享
		mCouponCreate.is_conflict_activity = 0;
		// is_conflict_activity 0 means the coupon is shared with other offers. The support flag
		// decides whether the share row shows the edit icon.
		mCouponCreate.is_support_conflict_coupoon = mCouponSuggest.is_support_conflict_coupon;

	}

	/**
	 * Ends the loading state and either shows the error view or paints the form. isError is false
	 * only when it is called from a successful suggestion request.
	 */
	final void refresh(boolean isError) {
		if (PatchProxy.isSupport(new Object[] {new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3924, new Class[] {boolean.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[] {new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3924, new Class[] {boolean.class}, Void.TYPE);
			return;
		}

		mScrollView.hideLoading();
		mScrollView.refresh(isError);

		if (!isError) {

			Util.showView(mHeaderWrapper);
			// refreshSuggestInfo checks for the limit list itself; refreshCreateInfo is checked
			// here because it reads that list directly.
			refreshSuggestInfo();
			if (null != mCouponSuggest && null != mCouponSuggest.limit_tip_list) {
				refreshCreateInfo();
			}

			if (1 == mCouponCreate.activity_type) {
				// Each type has its own first-view flag in system preferences. The flag is saved
				// before the read-me window opens, so the window appears once per type, on the
				// first successful load.
				boolean isFirst = SharedPrefManager.getBoolean(mSharedPref, "coupon_read_first_zhiling", false);
				if (!isFirst) {
					SharedPrefManager.saveBooleanInSharePref(mSharedPref, "coupon_read_first_zhiling", true);
					mReadmePopWindow.show();
				}

			} else if (2 == mCouponCreate.activity_type) {
				boolean isFirst = SharedPrefManager.getBoolean(mSharedPref, "coupon_read_first_manfan", false);

				if (!isFirst) {
					SharedPrefManager.saveBooleanInSharePref(mSharedPref, "coupon_read_first_manfan", true);
					mReadmePopWindow.show();
				}
			} else if (3 == mCouponCreate.activity_type) {
				boolean isFirst = SharedPrefManager.getBoolean(mSharedPref, "coupon_read_first_newuser", false);

				if (!isFirst) {
					SharedPrefManager.saveBooleanInSharePref(mSharedPref, "coupon_read_first_newuser", true);
					mReadmePopWindow.show();
				}
			}
		}
	}

	/** 刷新 */
	final void refreshCreateInfo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3927, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3927, new Class[0], Void.TYPE);
			return;
		}

		// 优惠券时间上下限
		mCouponStartTime.setText(Util.msTime2YMDCn(mCouponCreate.start_time));
		mCouponEndTime.setText(Util.msTime2YMDCn(mCouponCreate.end_time));

		// The day count is inclusive, so a 6-day difference shows as 7. It appears beside the
		// suggested upper limit for the end date.
		String tip = String.format("合计%s天, 最多可选%s天",
				Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1,
				mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit);
		mCouponTimeHint.setText(tip);

		// 优惠券
		mCouponAmount.setText(mCouponCreate.coupon_amount + "");

		// The count box shows the field of the active mode: per-day stock for day_give 1 and total
		// stock otherwise.
		if (mCouponCreate.day_give == 1) {
			mCouponCount.setText(mCouponCreate.coupon_stock_day + "");

		} else {
			mCouponCount.setText(mCouponCreate.coupon_stock_total + "");
		}
		// Type 2 hides both count-mode buttons, so the user cannot switch count modes for that
		// type.
		if (mCouponCreate.activity_type == 2) {
			Util.hideView(mCouponCountDay);
			Util.hideView(mCouponCountTotal);
		} else {
			Util.showView(mCouponCountDay);
			Util.showView(mCouponCountTotal);
		}
		// 满返参数
		mCouponGiftEt.setText(mCouponCreate.fan_limit_amount + "");

		// 领取条件
		if (1 == mCouponCreate.get_rule) {
			// get_rule values 1, 2 and 3 each map to a label string. Any other value shows an
			// empty label, which checkEnter rejects.
			mGetCouponRule.setText(R.string.coupon_new_user);

		} else if (2 == mCouponCreate.get_rule) {
			mGetCouponRule.setText(R.string.coupon_confer);
		} else if (3 == mCouponCreate.get_rule) {
			mGetCouponRule.setText(R.string.coupon_order);

		} else {
			mGetCouponRule.setText("");
		}

		// 生效日期
		if (mCouponCreate.is_receive_invalid == 1) {
			// The active mode's label is drawn in the normal text colour and the other in the hint
			// colour. coupon_invalid_days takes the active mode's day count.
			mPeriod1Choice.setTextColor(getResources().getColor(R.color.text_1));
			mPeriod2Choice.setTextColor(getResources().getColor(R.color.hint));
			mCouponCreate.coupon_invalid_days = mCouponCreate.coupon_invalid_days_since_getting_day;
		} else if (mCouponCreate.is_receive_invalid == 0) {
			mPeriod2Choice.setTextColor(getResources().getColor(R.color.text_1));
			mPeriod1Choice.setTextColor(getResources().getColor(R.color.hint));
			mCouponCreate.coupon_invalid_days = mCouponCreate.coupon_invalid_days_after_activity_day;
		}

		// Both labels show their own day counts, whichever mode is active.
		mPeriod1Choice.setText(mCouponCreate.coupon_invalid_days_since_getting_day + "天内有效");
		mPeriod2Choice.setText(mCouponCreate.coupon_invalid_days_after_activity_day + "天内有效");

		// 使用条件
		mUseConditionEt.setText(mCouponCreate.coupon_limit_amount + "");

		// 与其他优惠是否同享
		if (mCouponCreate.is_conflict_activity == 0) {
			// 0 shows the shared label, and any other value shows the exclusive label.
			mShareOrNotWithOtherAct.setText("同享");
		} else {
			mShareOrNotWithOtherAct.setText("互斥");
		}

		// Support flag 1 adds the edit icon to the share row and 0 removes it; other values leave
		// the row as it was.
		if (mCouponCreate.is_support_conflict_coupoon == 0) {
			mShareOrNotWithOtherAct.setTextColor(getResources().getColor(R.color.text_1));
			mShareOrNotWithOtherAct.setCompoundDrawables(null, null, null, null);
		} else if(mCouponCreate.is_support_conflict_coupoon == 1){
			mShareOrNotWithOtherAct.setTextColor(getResources().getColor(R.color.text_1));
			Drawable drawableRight = getResources().getDrawable(R.drawable.icon_modif);

			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

			mShareOrNotWithOtherAct.setCompoundDrawables(null, null, drawableRight, null);
		}
		
		
		// Every model change routed through this method also updates the preview header.
		refreshHeader();
	}

	/** 刷新数据 */
	final void refreshData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3923, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3923, new Class[0], Void.TYPE);
			return;
		}

		// The header stays hidden while loading, so it does not show the model before suggestions
		// arrive.
		Util.hideView(mHeaderWrapper);
		mScrollView.showLoading();
		// The result arrives in mCouponSuggestCallback.
		NetInterface.getCouponSuggest(mCouponSuggestCallback, mCouponCreate.activity_type);
	}

	/**
	 * Repaints the preview from the model only; the form fields are not touched.
	 */
	final void refreshHeader() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3928, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3928, new Class[0], Void.TYPE);
			return;
		}

		// 优惠券
		mHeaderAmount.setText(mCouponCreate.coupon_amount + "");

		// 使用条件
		if (mCouponCreate.use_direct == 1) {
			// 下单后直接使用
			mHeaderUseCondition.setText(R.string.order_use);
		} else {
			// For example, a threshold of 50 displays as "满 50 元可用".
			mHeaderUseCondition.setText("满 " + mCouponCreate.coupon_limit_amount + " 元可用");
		}

		// 标题
		mHeaderTitle.setText(name);

		// 有效期
		String effectivedayPrefix = "";
		// Values other than 0 and 1 leave the validity line empty.
		if (mCouponCreate.is_receive_invalid == 1) {
			effectivedayPrefix = "领取之日起 " + mCouponCreate.coupon_invalid_days_since_getting_day + " 天内有效";
		} else if (mCouponCreate.is_receive_invalid == 0) {
			effectivedayPrefix = "活动结束后 " + mCouponCreate.coupon_invalid_days_after_activity_day + " 天内有效";
		}

		mHeaderEffectiveDay.setText(effectivedayPrefix);

		// 是否同享
		String shareOrNot = "";
		if (mCouponCreate.is_conflict_activity == 0) {
			shareOrNot = "可与其他优惠同享";
		} else if (mCouponCreate.is_conflict_activity == 1) {
			shareOrNot = "不与其他优惠同享";
		}
		mHeaderShareOrNot.setText(shareOrNot);
		
		// The share icon shows only for flag 0.
		if (mCouponCreate.is_conflict_activity == 0){
			mIconShare.setVisibility(View.VISIBLE);
		} else {
			
			mIconShare.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Counts the selected shops and the cities that contain at least one of them, writes the
	 * summary label, and replaces the model's shop list with the selected shops.
	 */
	private void refreshJoinShopInfo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3929, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3929, new Class[0], Void.TYPE);
			return;
		}

		boolean selected = false;
		int cityCount = 0;
		int shopCount = 0;
		List<Shop> shopList = new ArrayList<Shop>();
		if (mCityList != null && mCityList.city_list != null) {

			for (int cityIndex = 0; cityIndex < mCityList.city_list.length; cityIndex++) {

				City city = mCityList.city_list[cityIndex];
				// The flag is reset for each city, so a city counts once however many of its shops
				// are selected. City A with 2 selected shops and city B with none give 1 city and
				// 2 shops.
				selected = false;

				if (city != null && city.shop_list != null) {

					for (int shopIndex = 0; shopIndex < city.shop_list.length; shopIndex++) {

						if (city.shop_list[shopIndex] != null && city.shop_list[shopIndex].isSelected) {

							selected = true;
							shopCount++;
							shopList.add(city.shop_list[shopIndex]);
						}
					}
				}

				if (selected) {
					cityCount++;
				}
			}
		}

		// With nothing selected the label is cleared and shop_list becomes an empty list, which
		// checkEnter rejects for suppliers.
		if (cityCount == 0 && shopCount == 0) {
			mJoinShop.setText("");
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append(cityCount).append(getResources().getString(R.string.city_shop_selected_city) + " ").append(shopCount).append(getResources().getString(R.string.city_shop_selected_shop));

			mJoinShop.setText(sb.toString());
		}

		mCouponCreate.shop_list = shopList;
	}

	/** 刷新提示信息信息 */
	final void refreshSuggestInfo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3926, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3926, new Class[0], Void.TYPE);
			return;
		}
		// Nothing changes until suggestions with a limit list have arrived.
		if (null == mCouponSuggest || null == mCouponSuggest.limit_tip_list) {
			return;
		}

		CouponSuggest.LimitTipList couponTip = mCouponSuggest.limit_tip_list;

		if (null != couponTip.amount_limit) {
			mCouponAmountHint.setText(couponTip.amount_limit.tip);
		}

		// Hints follow the radio buttons that are actually checked, not the model flags.
		int checkId = mCouponCountRg.getCheckedRadioButtonId();
		if (checkId == R.id.coupon_count_total) {

			if (null != couponTip.sum_stock_limit) {
				mCouponCountHint.setText(couponTip.sum_stock_limit.tip);
			}
		} else if (checkId == R.id.coupon_count_day) {
			if (null != couponTip.day_stock_limit) {

				try {
					// The per-day upper bound is the upper limit divided by the inclusive day
					// count: an upper limit of 7000 over 7 days shows 1000. The catch covers
					// integer division by zero when days is 0.
					int days = Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1;

					StringBuffer sb = new StringBuffer();
					sb.append("建议值" + couponTip.day_stock_limit.suggest_price + "，");
					sb.append("可输入" + couponTip.day_stock_limit.lower_limit + "~");
					sb.append(couponTip.day_stock_limit.upper_limit / days).append("的整数");
					mCouponCountHint.setText(sb.toString());
				} catch (ArithmeticException e) {
					e.printStackTrace();
				}
			}
		}

		// The gift and use hints show only while their conditional option is checked. INVISIBLE
		// keeps their space in the layout.
		int checkedId = mCouponGiftRg.getCheckedRadioButtonId();
		if (checkedId == R.id.coupon_gift_empty) {

			mCouponGiftHint.setVisibility(View.INVISIBLE);
		} else if (checkedId == R.id.coupon_gift) {

			mCouponGiftHint.setVisibility(View.VISIBLE);
			if (null != couponTip.return_rule) {
				mCouponGiftHint.setText(couponTip.return_rule.tip);
			}

		}

		checkId = mUseConditionRg.getCheckedRadioButtonId();
		if (checkId == R.id.use_condition_empty) {

			mUseConditionHint.setVisibility(View.INVISIBLE);
		} else if (checkId == R.id.use_condition) {

			mUseConditionHint.setVisibility(View.VISIBLE);
			if (null != couponTip.use_rule) {
				mUseConditionHint.setText(couponTip.use_rule.tip);
			}

		}
	}

	/** 检查输入 */
	final void checkEnter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3931, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3931, new Class[0], Void.TYPE);
			return;
		}

		// Checks run in form order and stop at the first failure, which shows a single message.
		// Only when every check passes does the confirm dialog open.
		if (TextUtils.isEmpty(mCouponCreate.activity_name)) {
			AlertMessage.show(R.string.coupon_title_empty);
			return;

		}

		// ***********************************************************
		// 是否选择了店铺
		// ***********************************************************
		if (LoginManager.getInstance().isSupplier()) {

			// Suppliers must have at least one selected shop; other logins skip this check.
			if (mCouponCreate.shop_list == null || mCouponCreate.shop_list.size() == 0) {

				AlertMessage.show(R.string.join_shop_empty);
				return;

			} else {
				// 店铺列表有值
			}

		} else {
			// 品牌账号不用选择店铺
		}

		// ***********************************************************
		// 输入优惠券金额
		// ***********************************************************
		if (TextUtils.isEmpty(mCouponAmount.getText().toString())) {

			// Emptiness is read from the boxes because the model fields are numbers and cannot
			// show an empty entry.
			AlertMessage.show(R.string.coupon_amount_empty);
			return;
		}

		// ***********************************************************
		// 输入优惠券总数
		// **********************************************************
		if (TextUtils.isEmpty(mCouponCount.getText().toString())) {

			AlertMessage.show(R.string.coupon_count_empty);
			return;

		}

		// ***********************************************************
		// 满返礼体金额
		// **********************************************************
		int checked = mCouponGiftRg.getCheckedRadioButtonId();

		// The gift threshold box must be filled only for type 2 with the threshold option checked.
		if (2 == mCouponCreate.activity_type) {
			// 是满返活动
			if (R.id.coupon_gift_empty == checked) {
				// 下单即返券，可不判断满返礼金额
			} else if (R.id.coupon_gift == checked) {

				// 满返礼金额填完了没有
				if (TextUtils.isEmpty(mCouponGiftEt.getText().toString())) {

					AlertMessage.show(R.string.coupon_gift_empty);
					return;
				}
			} else {
				// 未选择满返或下单返
			}
		} else {
			// 不是满返活动
		}

		// ***********************************************************
		// 领取规则
		// **********************************************************

		int getCoupn = mCouponCreate.get_rule;
		// Only rules 1, 2 and 3 are accepted, the same values refreshCreateInfo can label.
		if (getCoupn != 1 && getCoupn != 2 && getCoupn != 3) {
			AlertMessage.show(R.string.coupon_no_get_rule);
			return;
		}

		// ***********************************************************
		// 使用条件
		// **********************************************************

		int checkedId = mUseConditionRg.getCheckedRadioButtonId();
		if (R.id.use_condition_empty == checkedId) {

			// 直接使用不用判断金额
		} else if (R.id.use_condition == checkedId) {

			// The use threshold box must be filled only when conditional use is checked.
			if (TextUtils.isEmpty(mUseConditionEt.getText().toString())) {
				AlertMessage.show(R.string.coupon_use_rule_empty);
				return;
			}
		} else {
			// 未选择使用条件
		}

		// ***********************************************************
		// 是否同意协议
		// **********************************************************
		if (!mCouponProtocalSwitch.isChecked()) {
			// The agreement checkbox is the last requirement before the summary dialog.
			AlertMessage.show(R.string.coupon_protocal_unchecked);
			return;
		}

		showCreateDialog();
	}

	/** 取消日历窗口 */
	final void dismissCalendarWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3935, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3935, new Class[0], Void.TYPE);
			return;
		}

		// The calendar window is kept and reused, so dismissing it only closes it.
		if (mCalendarWindow != null) {

			mCalendarWindow.dismiss();
		}
	}

	/** 取消对话窗口 */
	final void dismissCreateDialog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3941, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3941, new Class[0], Void.TYPE);
			return;
		}

		if (mCreateDialog != null) {

			mCreateDialog.dismiss();
		}
	}
	
	/** 取消有效期界面 */
	 final void dismissEffectiveDateWindow(){
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3948, new Class[0], Void.TYPE)){
			 PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3948, new Class[0], Void.TYPE);
			 return;
		 }
		
		if (mEffectiveDateWindow != null){
			
			mEffectiveDateWindow.dismiss();
		}
	}

	/** 取消退出对话窗口 */
	final void dismissExitDialog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3939, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3939, new Class[0], Void.TYPE);
			return;
		}

		if (mExitDialog != null) {

			mExitDialog.dismiss();
		}
	}

	/** 取消领取规则窗口 */
	final void dismissGetCouponRuleWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3937, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3937, new Class[0], Void.TYPE);
			return;
		}

		if (mGetCouponRuleWindow != null) {

			mGetCouponRuleWindow.dismiss();
		}
	}
	
	/** 取消是否同享优惠券窗口 */
	final void dismissShareOrNotPopWindow(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], Void.TYPE);
			return;
		}
		
		if (mSharedOrNotPopWindow != null){
			
			mSharedOrNotPopWindow.dismiss();
		}
	}

	/** 协议界面 */
	final void startCouponProtocalActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3933, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3933, new Class[0], Void.TYPE);
			return;
		}

		// Opens the agreement page in the in-app web screen, with a fixed title and the agreement
		// address from NetInterface.
		Intent i = new Intent(this, BaseBridgeWebActivity.class);
		i.putExtra("key_title", "商家自主营销协议");
		i.putExtra("key_url", NetInterface.getWEB_URL_COUPON_AGREEMENT());
		startActivity(i);

	}

	/** 选择参加店铺界面 */
	final void startSelectJoinShopActivityForResult() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3932, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3932, new Class[0], Void.TYPE);
			return;
		}

		// The picker's data is taken from the suggestion, by type, only the first time; later
		// calls reuse mCityList with the user's earlier selections.
		if (mCityList == null && null != mCouponSuggest) {
			if (1 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.zhiling;
			} else if (2 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.manfan;
			} else if (3 == mCouponCreate.activity_type) {
				mCityList = mCouponSuggest.newuser;
			}
		}

		// Without suggestions or a matching type, no picker opens.
		if (mCityList != null) {

			Intent i = new Intent(this, SelectJoinShopActivity.class);
			i.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mCityList);

			startActivityForResult(i, REQUEST_CODE_JOIN_SHOP);
		}
	}

	/** 领取条件列表窗 */
	final void showGetCouponRuleWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3936, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3936, new Class[0], Void.TYPE);
			return;
		}

		// The first entry maps to get_rule 1 in mGetCouponRuleItemClickListener. The second entry
		// is left out for type 3, so type 3 can only pick rule 1.
		List<String> strList = new ArrayList<String>();
		strList.add(getResources().getString(R.string.coupon_new_user));
		if (3 != mCouponCreate.activity_type) {
			strList.add(getResources().getString(R.string.coupon_confer));
		}


		// Any open window is dismissed and a new one is built on each call.
		dismissGetCouponRuleWindow();
		mGetCouponRuleWindow = new SingleSelectPopWindow(this, mTitle.getRootView());
		mGetCouponRuleWindow.setOnItemClickListener(mGetCouponRuleItemClickListener);
		mGetCouponRuleWindow.setStrArray(strList);
		mGetCouponRuleWindow.show();
	}
	
	/** 显示日历窗口 */
	final void showCalendarWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3934, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3934, new Class[0], Void.TYPE);
			return;
		}

		dismissCalendarWindow();
		// Unlike the other pop-ups, the calendar is created once and only its range and selection
		// are reset on each open.
		if (mCalendarWindow == null) {
			mCalendarWindow = new CalendarPopWindow(this, mTitle);
			mCalendarWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);


		}
		long curdayTime = Util.getCurDayStartTime();
		long minTime = 0 ;
		long selectedTime = 0;
		// The start range begins today, or tomorrow for type 3, and spans the suggested start
		// limit minus one day. A limit of 30 allows the first day through 29 days later; with no
		// limit only the first day is allowed.
		if (mCurCalendar.equals(CALENDAR_START)) {
			
			minTime = curdayTime;
			// 新人券最早从次日开始
			if (3 == mCouponCreate.activity_type) {
				minTime = curdayTime + Util.day2msTime(1);
			}
			long duration = 0;
			if (null != mCouponSuggest && null != mCouponSuggest.limit_tip_list && null != mCouponSuggest.limit_tip_list.coupon_start_time) {
				//设置限制时间段长度
				duration = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_start_time.upper_limit - 1);
			}
			mCalendarWindow.setEnableDateBucket(minTime, minTime + duration);
			
			// The calendar opens on the stored start date.
			selectedTime = mCouponCreate.start_time;
			mCalendarWindow.setSelectedDate(Util.getMsTimeYear(selectedTime), Util.getMsTimeMonth(selectedTime), Util.getMsTimeDay(selectedTime));
			
		} else if (mCurCalendar.equals(CALENDAR_END)) {
			// The end range begins at the chosen start and spans the end limit minus one day, so a
			// limit of 30 allows at most a 30-day inclusive range.
			minTime = mCouponCreate.start_time;
			long duration = 0;
			if (null != mCouponSuggest && null != mCouponSuggest.limit_tip_list && null != mCouponSuggest.limit_tip_list.coupon_end_time) {
				//设置限制时间段长度
				duration = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit - 1);
			}
			
			
			mCalendarWindow.setEnableDateBucket(minTime, minTime + duration);
			// The calendar opens on the stored end date.
			selectedTime = mCouponCreate.end_time;
			mCalendarWindow.setSelectedDate(Util.getMsTimeYear(selectedTime), Util.getMsTimeMonth(selectedTime), Util.getMsTimeDay(selectedTime));
		}

		mCalendarWindow.show();
	}
	
	/** 展现对话框 */
	private void showCreateDialog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3940, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3940, new Class[0], Void.TYPE);
			return;
		}

		Resources res = getResources();

		StringBuffer title = new StringBuffer();
		title.append(res.getString(R.string.create));

		// The title is the create label plus the type name; other types get the label alone.
		if (1 == mCouponCreate.activity_type) {
			title.append(getResources().getString(R.string.coupon_type_name_zhiling));

		} else if (2 == mCouponCreate.activity_type) {

			title.append(getResources().getString(R.string.coupon_type_name_manfan));

		} else if (3 == mCouponCreate.activity_type) {

			title.append(getResources().getString(R.string.coupon_type_name_xinrenyouhuiquan));

		}

		StringBuffer content = new StringBuffer();

		content.append(name + "\n");
		// Only type 2 adds the gift line: fan_direct 1 uses the order-triggered wording, and any
		// other value uses "spend threshold, get amount".
		if (2 == mCouponCreate.activity_type) {
			if (mCouponCreate.fan_direct == 1) {
				content.append("下单即返券");
			} else {
				content.append("满" + mCouponCreate.fan_limit_amount + "返" + mCouponCreate.coupon_amount + "元 ");
			}
		}

		// use_direct 1 shows direct use; otherwise the line shows the spend threshold.
		if (mCouponCreate.use_direct == 1) {
			content.append("下单后直接使用" + "\n");
		} else {
			content.append("满" + mCouponCreate.coupon_limit_amount + "可用" + "\n");
		}

		int count = 0;
		// Per-day mode multiplies by the inclusive day count, so 100 a day over 7 days gives 700
		// coupons.
		if (mCouponCreate.day_give == 2) {
			count = mCouponCreate.coupon_stock_total;
		} else {
			int day = Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1;
			count = day * mCouponCreate.coupon_stock_day;
		}
		content.append(count + "张" + "\n");

		// The estimated cost is coupons times amount: 700 coupons of 5 give 3500.
		content.append("预计花费：" + (count * mCouponCreate.coupon_amount) + "元" + "\n");

		content.append("发券日期：" + Util.msTime2YMDPoint(mCouponCreate.start_time) + "~" + Util.msTime2YMDPoint(mCouponCreate.end_time));


		// A fresh dialog is built on each save; its OK listener sends the request.
		dismissCreateDialog();
		mCreateDialog = new ComDialog(this);
		mCreateDialog.setTitleText(title.toString());
		mCreateDialog.getContentView().setText(content.toString());
		

		mCreateDialog.setOkClickListener(mCreateOkClickListener);

		mCreateDialog.show();
	}
	
	/** 生效日期选择窗口 */
	final void showEffectiveDateWindow(int type){
		if (PatchProxy.isSupport(new Object[] {new Integer(type)}, this, changeQuickRedirect, false, 3947, new Class[] {int.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[] {new Integer(type)}, this, changeQuickRedirect, false, 3947, new Class[] {int.class}, Void.TYPE);
			return;
		}
		
		if (type == R.id.get_coupon_1){
			// The wheel's top value defaults to 60 days unless the suggestion gives a nonzero
			// receipt limit.
			int maxDay = 60;
			//领取之日起
			if (null != mCouponSuggest && null != mCouponSuggest.limit_tip_list && mCouponSuggest.limit_tip_list.receive_day_limit != 0){
				maxDay = mCouponSuggest.limit_tip_list.receive_day_limit;
			}
			
			dismissEffectiveDateWindow();
			mEffectiveDateWindow = new EffectiveDateWheelWindow(CreateCouponActivity.this, mTitle.getRootView(), maxDay, 1, "领取之日起", "天内有效");
			
			
			// The wheel starts at the day count stored for this mode.
			mEffectiveDateWindow.setEffectiveDate(mCouponCreate.coupon_invalid_days_since_getting_day);
			
			mEffectiveDateWindow.setOnOkClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// The window does not close itself on OK; the chosen day is read from it.
					dismissEffectiveDateWindow();
					mCouponCreate.coupon_invalid_days_since_getting_day = mEffectiveDateWindow.getEffectiveDate();
					
					refreshCreateInfo();
				}
			});
			
			
			mEffectiveDateWindow.show();
		} else if (type == R.id.get_coupon_2){
			// Same flow for the after-activity mode, with the suggestion's day limit as the top
			// value.
			int maxDay = 60;
			//活动结束后
			if (null != mCouponSuggest && null != mCouponSuggest.limit_tip_list && mCouponSuggest.limit_tip_list.day_limit != 0){
				maxDay = mCouponSuggest.limit_tip_list.day_limit;
			}
			
			dismissEffectiveDateWindow();
			mEffectiveDateWindow = new EffectiveDateWheelWindow(CreateCouponActivity.this, mTitle.getRootView(), maxDay, 1, "活动结束后", "天内有效");
			
			
			mEffectiveDateWindow.setEffectiveDate(mCouponCreate.coupon_invalid_days_after_activity_day);
			
			mEffectiveDateWindow.setOnOkClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// The window does not close itself on OK; the chosen day is read from it.
					dismissEffectiveDateWindow();
					mCouponCreate.coupon_invalid_days_after_activity_day = mEffectiveDateWindow.getEffectiveDate();
					refreshCreateInfo();
				}
			});
			
			
			mEffectiveDateWindow.show();
		}
	}

	/** 退出窗口 */
	private void showExitDialog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3938, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3938, new Class[0], Void.TYPE);
			return;
		}

		// A fresh exit dialog is built each time, and its confirm button finishes the screen.
		dismissExitDialog();

		mExitDialog = new ComDialog(this);
		mExitDialog.getContentView().setText(R.string.text_coupon_exit_create);
		mExitDialog.setOkClickListener(mExitOkClickListener);
		mExitDialog.show();
	}
	
	final void showShareOrNotPopWindow(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3946, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3946, new Class[0], Void.TYPE);
			return;
		}
		
		dismissShareOrNotPopWindow();
		
		// A new window is built per open, and its item listener is attached just below.
		mSharedOrNotPopWindow = new ShareOrNotPopWindow(CreateCouponActivity.this, CreateCouponActivity.this, mTitle.getRootView());
		
		mSharedOrNotPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// The list position becomes the flag directly, so 0 for shared and 1 for exclusive
				// depends on the order of the share_or_not_with_other_act array.
				mCouponCreate.is_conflict_activity = position;
				
				refreshCreateInfo();
			}
		});
		mSharedOrNotPopWindow.show();
	}
	
	// 返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (PatchProxy.isSupport(new Object[] {new Integer(keyCode), event}, this, changeQuickRedirect, false, 3944, new Class[] {int.class, KeyEvent.class}, Boolean.TYPE)){
			return ((Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(keyCode), event}, this, changeQuickRedirect, false, 3944, new Class[] {int.class, KeyEvent.class}, Boolean.TYPE)).booleanValue();
		}
		// Back closes an open calendar first; otherwise it asks before leaving. Returning true
		// stops the system from finishing the screen directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
				dismissCalendarWindow();
			} else {
				showExitDialog();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.isSupport(new Object[] {new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3949, new Class[] {int.class, int.class, Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[] {new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3949, new Class[] {int.class, int.class, Intent.class}, Void.TYPE);
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for the shop request, carrying a non-null city list, changes
		// anything.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_JOIN_SHOP) {
				if (data == null) {
					return;
				} else {
					Serializable selectedShop = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);

					if (selectedShop != null) {

						// The returned list replaces the held one, so the next picker launch
						// carries these selections.
						mCityList = (CityList) selectedShop;
						refreshJoinShopInfo();
					}
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 3921, new Class[] {Bundle.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 3921, new Class[] {Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// init must come before refreshData because the request sends the activity type read from
		// the intent.
		init();
		refreshData();
	}
	
	@Override
	public String getMidText() {

		// The visible title is set in init through mTitle.setMidText.
		return "";
	}

	@Override
	public void onRightClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3943, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3943, new Class[0], Void.TYPE);
			return;
		}
		// Logs a statistics event, hides the keyboard, then shows the read-me window built in
		// init.
		StatService.onEvent(this, "create_coupon", "创建必读按钮");

		Util.dismissInputMethod(mTitle);
		mReadmePopWindow.show();
	}

	@Override
	public void onLeftClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3942, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3942, new Class[0], Void.TYPE);
			return;
		}
		// Hides the keyboard, then behaves like the back key: closes an open calendar or asks
		// before leaving.
		Util.dismissInputMethod(mTitle);
		if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
			dismissCalendarWindow();
		} else {
			showExitDialog();
		}
	}

    /**
     * Single-choice pop-up that lists the share options from share_or_not_with_other_act through a
     * centred adapter. Item clicks go to the listener set in showShareOrNotPopWindow, which stores
     * the clicked position as the share flag.
     */
    public static class ShareOrNotPopWindow
      extends SingleSelectPopWindow
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      private PopStrArrayCenterAdapter mAdapter;
      final CreateCouponActivity activity;

      public ShareOrNotPopWindow(CreateCouponActivity activity, Context context, View anchor)
      {
        super(context, anchor);
        this.activity = activity;
        init();
      }

      /**
       * Installs a centred string adapter on the list view and fills it with the share options
       * array, unless a redirect replaces this setup.
       */
      private void init()
      {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3918, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3918, new Class[0], Void.TYPE);
        } else {
          this.mAdapter = new PopStrArrayCenterAdapter(this.mContext);
          getListView().setAdapter(this.mAdapter);
          String[] options = this.mContext.getResources().getStringArray(R.array.share_or_not_with_other_act);
          this.mAdapter.setGroup(options);
        }
      }
    }
}
