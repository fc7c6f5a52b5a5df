/*
 * Builds and submits a daily special-price event: a topic, the joining shops, a date range, a
 * daily sale window, a capped list of discounted dishes, a starting-price rule, a conflict rule
 * and three per-user purchase limits. onCreate calls refreshData, which fetches a
 * SpecialEventCreateSuggest. Its success callback seeds the city and shop list, then runs
 * initCreateInfo for defaults and server limits, then refreshUI for the first render. Every
 * picker, dialog and activity result writes into the shared model mSpecialEventCreate or into
 * mAddedCommodityList, then calls refreshUI, which redraws the whole form from that state. Save
 * runs checkEnter and a confirmation dialog, maps the model through transform and posts it with
 * NetInterface.createSpecialEventPublish; the screen finishes on success.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectActionSheet;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopActivity;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.net.type.SpecialEventCreate;
import com.baidu.lbs.net.type.SpecialEventCreateParams;
import com.baidu.lbs.net.type.SpecialEventCreateSuggest;
import com.baidu.lbs.pop.SpecialEventReadMePopWindow;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.ComTimeWheelPopWindow;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import okhttp3.Call;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.GregorianCalendar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.graphics.Paint;

/**
 * The fields below are the form's only state: the popups and the two child activities write into
 * them, and refreshUI reads them back on every change. Views are assigned in createContentView, so
 * nothing that touches a view may run before it.
 */
public class CreateSpecialEventActivity extends BaseTitleActivity {
    /**
     * When this static field holds a patch for a guarded method, PatchProxy.isSupport returns true
     * and that method hands its arguments to PatchProxy.accessDispatch and returns at once.
     * Otherwise its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView mActivityDesc;
    private SingleSelectPopWindow mActivityDescWindow;
    Button mAddCommodityButton;
    LinearLayout mAddedCommodity;
    private TextView mAddedCommodityCount;
    private ImageView mAdvanceOptionArrow;
    RelativeLayout mAdvanceOptionBtn;
    private TextView mAdvanceOptionBtnBackup;
    private LinearLayout mAdvanceOptionWrapper;
    private CalendarPopWindow mCalendarWindow;
    private ComDialog mCreateDialog;
    private SelectActionSheet mDeleteCommodityCardActionSheet;
    private ComDialog mExitDialog;
    ImageView mInputDelete;
    private LinearLayout mJoinShopWrapper;
    TextView mOtherShoppingLimit;
    private SingleSelectPopWindow mOtherShoppingLimitWindow;
    private SpecialEventReadMePopWindow mReadMeWindow;
    LinearLayout mRubberTimeWrapper;
    ComTimeWheelPopWindow mTimeWheelWindow;
    EditText mTopic;
    TextView mJoinShop;
    TextView mSpecialEventStartTime;
    TextView mSpecialEventEndTime;
    TextView mHintSpecialEventDateCount;
    RadioButton mDailyRubberCustomDefined;
    RadioButton mDailyRubberOpentime;
    private RadioGroup mDailyRubberSelect;
    TextView mRubberStartTime;
    TextView mRubberEndTime;

    /**
     * Committed shop ids, used as a set; the "" values are never read. It is the baseline that
     * checkSelectedShop compares against. For suppliers it is also the source of the "shopids"
     * extra sent to the commodity picker.
     */
    HashMap<String, String> mPreSelectedId = new HashMap<>();
    /**
     * Shop ids from the latest join-shop result that are still waiting to be accepted. After every
     * commit or decline it is replaced by a fresh empty map, so the next result starts from
     * nothing.
     */
    HashMap<String, String> mNewlySelectedId = new HashMap<>();
    /**
     * Cities with their shops and per-shop isSelected flags. It is first filled from the suggest
     * response, then replaced by whatever SelectJoinShopActivity returns. updateModelCity and the
     * join-shop summary in refreshUI both read the flags from here.
     */
    CityList mSelectedCityList = new CityList();

    /**
     * Backing list for the commodity cards. After the first add, delete or shop change,
     * mSpecialEventCreate.mAddedCommodity points at this same list object, so later in-place
     * changes show through the model without a new assignment.
     */
    List<CommodityInfo> mAddedCommodityList = new ArrayList<>();
    /**
     * Tags for the shared calendar popup. A click stores one of them in mCurCalendar before
     * showCalendarWindow runs. Both the popup setup and mOnCalendarSelectedListener read it to
     * decide whether startTime or endTime is being edited.
     */
    String CALENDAR_START = "calendar_start";
    String CALENDAR_END = "calendar_end";
    String mCurCalendar = "";
    /**
     * Same scheme for the time wheel. mCurTimeWheel decides whether showTimeWheelWindow preloads,
     * and OnConfirmClickListener writes, rubberStartTime or rubberEndTime.
     */
    String TIME_START = "time_start";
    String TIME_END = "time_end";
    String mCurTimeWheel = "";
    /**
     * The single model the form edits. transform reads every field of it when building the publish
     * request.
     */
    SpecialEventCreate mSpecialEventCreate = new SpecialEventCreate();
    private SingleSelectPopWindow mStartingPriceWindow;
    TextView mStartingPrice;
    private ComLoadingScrollViewPull mScrollView;
    private SharedPreferences mSharedPref;

    TextView mShoppingMaxPerDay;
    TextView mShoppingMaxPerOrder;
    TextView mShoppingMaxPerTypePerDay;
    DailyShoppingTopCountWheelWindow mDailyShoppingTopCountWindow;

    TextView mSpecialEventProtocalContent;
    private CheckBox mSpecialEventProtocalRuleSwitch;
    TextView mSave;

    private ComDialog mShopChangeDialog;

    // The highest selectable count stands for "no limit"
    private int maxShoppingCount = 51;
    /**
     * Default cap on dishes until the suggest response replaces it with dish_num_limit. refreshUI
     * disables the add button only when the list size equals this value exactly.
     */
    private int maxAddingCommodity = 10;
    /**
     * Stays null until the first successful suggest request. While it is null, the join-shop
     * picker refuses to open and initCreateInfo keeps the default limits.
     */
    SpecialEventCreateSuggest mSpecialEventCreateSuggest;
    /**
     * Used only in the date hint text. The end-date calendar enforces the range on its own by
     * allowing Util.day2msTime(89) past startTime, which together with the start day matches this
     * 90.
     */
    int maxPeriodStart2End = 90;
    /**
     * These three codes are the values that onActivityResult matches as literal cases 0, 1 and 2.
     */
    private final int REQUEST_CODE_JOIN_SHOP = 0;
    private final int REQUEST_CODE_ADDING_COMMODITY = 1;
    private final int REQUEST_CODE_MODIFY_COMMODITY = 2;
    /**
     * Toggled by the advanced_option row. When false, refreshUI collapses the three limit rows
     * into a single summary sentence; when true, it shows the rows themselves.
     */
    boolean advancedOption = false;
    /**
     * Callback for the initial data load. Success builds the form; any failure renders the scroll
     * view's failed state, whose retry button calls refreshData again.
     */
    private NetCallback<SpecialEventCreateSuggest> mSpecialEventCityCallback = new NetCallback<SpecialEventCreateSuggest>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int code, String message, SpecialEventCreateSuggest specialEventCreateSuggest) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, specialEventCreateSuggest}, this, changeQuickRedirect, false, 4275, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, specialEventCreateSuggest}, this, changeQuickRedirect, false, 4275, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE);
                return;
            }
            // city_shop_list seeds the join-shop selection. Defaults and server limits are applied
            // before the first render, which reads them.
            mSpecialEventCreateSuggest = specialEventCreateSuggest;
            mSelectedCityList.city_list = mSpecialEventCreateSuggest.city_shop_list;
            initCreateInfo();
            refreshUI(false);
        }

        // The PatchProxy guard runs first; otherwise the base NetCallback handling runs before the
        // page switches to its failed state.
        public void onRequestFailure(int code, String message, SpecialEventCreateSuggest result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, result}, this, changeQuickRedirect, false, 4276, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, result}, this, changeQuickRedirect, false, 4276, new Class[]{Integer.TYPE, String.class, SpecialEventCreateSuggest.class}, Void.TYPE);
            } else {
                super.onRequestFailure(code, message, result);
                refreshUI(true);
            }
        }

        // Transport failures, where no response arrives, get the same failed-state rendering as
        // request failures.
        public void onCallFailure(Call call, IOException exception) {
            super.onCallFailure(call, exception);
            refreshUI(true);
        }
    };
    /**
     * Mirrors the topic field into mSpecialEventCreate.topic on every edit, so checkTopic and
     * transform never read the EditText directly.
     */
    private TextWatcher onTextChangeListener = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The clear icon is hidden when the trimmed text is empty. topic still stores the raw text,
        // spaces included.
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString().trim())) {
                mInputDelete.setVisibility(View.GONE);
            } else {
                mInputDelete.setVisibility(View.VISIBLE);
            }
            mSpecialEventCreate.topic = s.toString();
        }
    };

    /**
     * One listener serves every clickable row; it sets any mode tag first and then opens the
     * matching popup or activity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_input:
                    mTopic.setText("");
                    return;
                case R.id.join_shop:
                    // Accounts for which isDishManage() is true cannot open the shop picker, so
                    // their selection stays as the suggest response delivered it.
                    if (LoginManager.getInstance().isDishManage()) {
                        return;
                    }
                    startSelectJoinShopActivityForResult();
                    return;
                case R.id.special_event_start_time:
                    mCurCalendar = CALENDAR_START;
                    showCalendarWindow();
                    return;
                case R.id.special_event_end_time:
                    mCurCalendar = CALENDAR_END;
                    showCalendarWindow();
                    return;
                case R.id.special_event_rubber_start_time:
                    mCurTimeWheel = TIME_START;
                    showTimeWheelWindow();
                    return;
                case R.id.special_event_rubber_end_time:
                    mCurTimeWheel = TIME_END;
                    showTimeWheelWindow();
                    return;
                case R.id.adding_commodity:
                    startAddingCommodityActivityForResult();
                    return;
                case R.id.activity_desc:
                    showActivityDescWindow();
                    return;
                case R.id.starting_price:
                    showStartingPriceWindow();
                    return;
                case R.id.other_shopping_limit:
                    showOtherShoppingLimitWindow();
                    return;
                case R.id.advanced_option:
                    // The flip only affects layout; the three limit values stay in the model
                    // whichever way the section is shown.
                    advancedOption = !advancedOption;
                    refreshUI(false);
                    return;
                case R.id.shopping_max_per_day:
                    showShoppingMaxPerDayWindow();
                    return;
                case R.id.shopping_max_per_order:
                    showShoppingMaxPerOrderWindow();
                    return;
                case R.id.shopping_max_per_type_per_day:
                    showShoppingMaxPerTypePerDay();
                    return;
                case R.id.special_event_protocal_content:
                    startSpecialEventProtocalContentActivity();
                    return;
                case R.id.save:
                    // The statistics event is logged only after validation passes. checkEnter
                    // shows its own toast on failure, so nothing else is needed in that case.
                    if (checkEnter()) {
                        StatService.onEvent(CreateSpecialEventActivity.this, "create_special_event", "天天特价发布");
                        showCreateDialog();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Shown by ComLoadingScrollViewPull after refreshUI(true); it simply reruns the whole initial
     * load.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4277, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4277, new Class[]{View.class}, Void.TYPE);
            } else {
                refreshData();
            }
        }
    };
    /**
     * Receives a picked day from the shared calendar and applies it to whichever bound
     * mCurCalendar names.
     */
    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onCalendarSelected(int year, int month, int day) {
            if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 4286, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 4286, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The calendar reports months from 1; the time is 00:00 of the chosen day.
            long time = new GregorianCalendar(year, month - 1, day).getTimeInMillis();
            // Each bound is checked against the other bound as it stands. Example: with start on
            // the 1st and end on the 30th, picking the 31st as a start shows the toast and returns
            // before dismissCalendarWindow. The popup stays open and the model is unchanged.
            if (mCurCalendar.equals(CALENDAR_START) && time > mSpecialEventCreate.endTime) {
                Toast.makeText(CreateSpecialEventActivity.this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mCurCalendar.equals(CALENDAR_END) && time < mSpecialEventCreate.startTime) {
                Toast.makeText(CreateSpecialEventActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // The model changes only after both checks pass. An equal start and end day is
            // accepted, because both comparisons are strict.
            if (mCurCalendar.equals(CALENDAR_START)) {
                mSpecialEventCreate.startTime = time;
            }
            if (mCurCalendar.equals(CALENDAR_END)) {
                mSpecialEventCreate.endTime = time;
            }
            refreshUI(false);
            dismissCalendarWindow();
        }
    };
    /**
     * Sets the open-time flag from the checked button. refreshUI then shows the custom time rows
     * only when isOpenTime is false.
     */
    private RadioGroup.OnCheckedChangeListener mRadioGroupOnCieckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 4287, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 4287, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            switch (checkedId) {
                case R.id.daily_rubber_opentime:
                    mSpecialEventCreate.isOpenTime = true;
                    break;
                case R.id.daily_rubber_customer_defined:
                    mSpecialEventCreate.isOpenTime = false;
                    break;
            }
            refreshUI(false);
        }
    };
    /**
     * Confirming the exit dialog finishes the activity and discards every unsaved choice.
     */
    private DialogInterface.OnClickListener mExitOkClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
            CreateSpecialEventActivity.this.finish();
        }
    };
    private DialogInterface.OnClickListener mCreateOkClickListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Runs when the confirmation dialog is accepted. It freezes the model into request params,
        // shows the loading state and sends the publish request.
        public void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4279, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4279, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The count is refreshed from the live list right before sending, because adds and
            // deletes never update this field themselves.
            mSpecialEventCreate.addedCommodityCount = mSpecialEventCreate.mAddedCommodity.size();
            SpecialEventCreateParams createParams = transform(mSpecialEventCreate);
            // The loading state stays up until mCreateSpecialEventCallback hides it on success or
            // on either kind of failure.
            showLoading();
            NetInterface.createSpecialEventPublish(createParams, mCreateSpecialEventCallback);
            dismissCreateDialog();
        }
    };
    private DialogInterface.OnClickListener mCreateCancelClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4280, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4280, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                dismissCreateDialog();
            }
        }
    };
    /**
     * Result of the publish request. Only success closes the screen; on failure the form stays
     * filled in, so the user can press save again.
     */
    NetCallback<CouponActivityInfo> mCreateSpecialEventCallback = new NetCallback<CouponActivityInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int code, String message, CouponActivityInfo couponActivityInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, couponActivityInfo}, this, changeQuickRedirect, false, 4281, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, couponActivityInfo}, this, changeQuickRedirect, false, 4281, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
                return;
            }
            hideLoading();
            finish();
        }

        public void onRequestFailure(int code, String message, CouponActivityInfo couponActivityInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, couponActivityInfo}, this, changeQuickRedirect, false, 4282, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, couponActivityInfo}, this, changeQuickRedirect, false, 4282, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
            } else {
                // After the base failure handling, the loading state is cleared so the form
                // becomes usable again.
                super.onRequestFailure(code, message, couponActivityInfo);
                hideLoading();
            }
        }

        public void onCallFailure(Call call, IOException exception) {
            super.onCallFailure(call, exception);
            hideLoading();
        }
    };
    /**
     * Accepts a changed shop selection. Commodities chosen for the old shops are dropped, the
     * pending ids become the committed ids and joinShops is rebuilt.
     */
    private DialogInterface.OnClickListener mOnShopChangeClickOkListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4288, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4288, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The list is cleared in place rather than replaced, so every holder of this reference
            // sees it empty. The next refreshUI then takes its removal branch and drops every
            // card, since no card's dish is left in the list.
            mAddedCommodityList.clear();
            mSpecialEventCreate.mAddedCommodity = mAddedCommodityList;
            mPreSelectedId = mNewlySelectedId;
            // A fresh map is needed here, because mPreSelectedId now holds the old
            // mNewlySelectedId object.
            mNewlySelectedId = new HashMap<>();
            updateModelCity();
            refreshUI(false);
            dismissShopChangeDialog();
        }
    };
    private DialogInterface.OnClickListener mOnShopChangeClickCancelListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4289, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 4289, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Declining discards the pending ids and restores the selection flags to the
            // committed ids; mPreSelectedId and joinShops keep their committed values.
            for (City city : mSelectedCityList.city_list) {
                for (Shop shop : city.shop_list) {
                    shop.isSelected = mPreSelectedId.containsKey(shop.shop_id);
                }
            }
            mNewlySelectedId = new HashMap<>();
            refreshUI(false);
            dismissShopChangeDialog();
        }
    };
    /**
     * Attached to the whole inner content view, so a tap on any empty area of the form hides the
     * keyboard opened for the topic field.
     */
    private View.OnClickListener mOnDismissInputClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4290, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4290, new Class[]{View.class}, Void.TYPE);
            } else {
                Util.hideKeyboard(CreateSpecialEventActivity.this, CreateSpecialEventActivity.this.mTopic);
            }
        }
    };
    /**
     * Each card's delete icon carries its CommodityInfo as the view tag. The sheet opened here
     * removes exactly that object from the list.
     */
    private View.OnClickListener mOnCardDeletListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4291, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4291, new Class[]{View.class}, Void.TYPE);
            } else {
                showCardDeleteSheet((CommodityInfo) v.getTag());
            }
        }
    };
    /**
     * Opens the commodity editor for the tapped card. The card is located by matching dish_id
     * against the list.
     */
    private View.OnClickListener mOnCardClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4292, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4292, new Class[]{View.class}, Void.TYPE);
            } else {
                // The CommodityInfo is read from the delete icon's tag, because the card view
                // itself carries no tag.
                CommodityInfo info = (CommodityInfo) view.findViewById(R.id.commodity_delete).getTag();
                // The index stays -1 when no entry in the list has the same dish_id. That index is
                // passed on unchanged and comes back in the result as "index".
                int i = -1;
                int size = mAddedCommodityList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (info.dish_id.equals(mAddedCommodityList.get(i2).dish_id)) {
                        i = i2;
                        break;
                    }
                }
                startAddingCommodityActivityForResult(info, i);
            }
        }
    };

    /**
     * Opens AddingCommodityActivity in edit mode with request code 2. The card and its list
     * position go along, so onActivityResult can replace that slot.
     */
    final void startAddingCommodityActivityForResult(CommodityInfo commodityInfo, int index) {
        if (PatchProxy.isSupport(new Object[]{commodityInfo, new Integer(index)}, this, changeQuickRedirect, false, 4094, new Class[]{CommodityInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodityInfo, new Integer(index)}, this, changeQuickRedirect, false, 4094, new Class[]{CommodityInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent startIntent = new Intent(this, AddingCommodityActivity.class);
        // Non-suppliers always send an empty "shopids". Suppliers send the committed ids joined by
        // commas: keys "11" and "12" build "11,12," and the substring drops the trailing comma,
        // giving "11,12". With no committed ids the result is "". The order follows HashMap
        // iteration, so it is not fixed.
        String shopIds = "";
        if (LoginManager.getInstance().isSupplier()) {
            String shopListStr = "";
            Iterator it = mPreSelectedId.entrySet().iterator();
            while (it.hasNext()) {
                shopListStr = shopListStr + ((String)((Map.Entry)it.next()).getKey()) + ",";
            }
            shopIds = shopListStr.isEmpty() ? "" : shopListStr.substring(0, shopListStr.length() - 1);
        }
        startIntent.putExtra("shopids", shopIds);
        startIntent.putExtra("commodity_info_card", commodityInfo);
        startIntent.putExtra("index", index);
        // The current list goes along as a Serializable extra; the cast relies on ArrayList being
        // Serializable.
        startIntent.putExtra("chosen_commodities", (Serializable) mAddedCommodityList);
        startActivityForResult(startIntent, REQUEST_CODE_MODIFY_COMMODITY);
    }

    /**
     * Opens AddingCommodityActivity to add a new dish with request code 1. The shopids are built
     * exactly as in the edit variant, but no card or index is passed.
     */
    final void startAddingCommodityActivityForResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4095, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4095, new Class[0], Void.TYPE);
            return;
        }
        Intent startIntent = new Intent(this, AddingCommodityActivity.class);
        String shopIds = "";
        if (LoginManager.getInstance().isSupplier()) {
            String shopListStr = "";
            Iterator it = mPreSelectedId.entrySet().iterator();
            while (it.hasNext()) {
                shopListStr = shopListStr + ((String)((Map.Entry)it.next()).getKey()) + ",";
            }
            shopIds = shopListStr.isEmpty() ? "" : shopListStr.substring(0, shopListStr.length() - 1);
        }
        startIntent.putExtra("shopids", shopIds);
        startIntent.putExtra("chosen_commodities", (Serializable) mAddedCommodityList);
        startActivityForResult(startIntent, REQUEST_CODE_ADDING_COMMODITY);
    }

    /**
     * Opens the shop picker with the current city list, including its isSelected flags. It does
     * nothing until the suggest response has arrived and supplied a city list.
     */
    final void startSelectJoinShopActivityForResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4099, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4099, new Class[0], Void.TYPE);
        } else if (mSpecialEventCreateSuggest != null && mSelectedCityList.city_list != null) {
            Intent startIntent = new Intent(this, SelectJoinShopActivity.class);
            startIntent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mSelectedCityList);
            startActivityForResult(startIntent, REQUEST_CODE_JOIN_SHOP);
        }
    }

    /**
     * Opens the agreement page in the bridge web activity. The title and the URL from NetInterface
     * are passed as extras.
     */
    final void startSpecialEventProtocalContentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4096, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4096, new Class[0], Void.TYPE);
            return;
        }
        Intent startIntent = new Intent(this, BaseBridgeWebActivity.class);
        startIntent.putExtra("key_title", "商家自主营销协议");
        startIntent.putExtra("key_url", NetInterface.getWEB_URL_DISH_ACT_AGREEMENT());
        startActivity(startIntent);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure, showing one toast:
     * topic, joined shops for suppliers, at least one dish, the agreement checkbox, and finally
     * the custom time window.
     */
    final boolean checkEnter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!checkTopic()) {
            Toast.makeText(this, "活动主题不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!LoginManager.getInstance().isSupplier() || (mSpecialEventCreate.joinShops != null && mSpecialEventCreate.joinShops.size() != 0)) {
            if (mSpecialEventCreate.mAddedCommodity == null || mSpecialEventCreate.mAddedCommodity.size() == 0) {
                Toast.makeText(this, "至少添加一种商品", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!mSpecialEventProtocalRuleSwitch.isChecked()) {
                Toast.makeText(this, (int) R.string.start_specialevent_protocal_text, Toast.LENGTH_SHORT).show();
                return false;
            } else if (!mSpecialEventCreate.isOpenTime && !checkRubberTime()) {
                Toast.makeText(this, "开抢时间应早于结束时间", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(this, "请选择参与门店", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Each dismiss helper tolerates a popup that was never created, because the matching field
     * stays null until its show method first runs.
     */
    final void dismissCreateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4109, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4109, new Class[0], Void.TYPE);
        } else if (this.mCreateDialog != null) {
            this.mCreateDialog.dismiss();
        }
    }

    final void dismissExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4107, new Class[0], Void.TYPE);
        } else if (this.mExitDialog != null) {
            this.mExitDialog.dismiss();
        }
    }

    private void dismissTimeWheelWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0], Void.TYPE);
        } else if (this.mTimeWheelWindow != null) {
            this.mTimeWheelWindow.dismiss();
        }
    }

    final void dismissCalendarWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4103, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4103, new Class[0], Void.TYPE);
        } else if (this.mCalendarWindow != null) {
            this.mCalendarWindow.dismiss();
        }
    }

    /**
     * Returns true only when the start time is strictly earlier than the end time. Both are
     * "HH:mm" strings. Examples: 10:30 to 10:45 passes on minutes, 10:45 to 10:45 fails, 11:00 to
     * 10:59 fails on hours. Any value that does not split into exactly two parts fails. A
     * non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    private boolean checkRubberTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean isOk = false;
        String[] startTime = mSpecialEventCreate.rubberStartTime.split(":");
        String[] endTime = mSpecialEventCreate.rubberEndTime.split(":");
        if (startTime.length != 2 || endTime.length != 2) {
            return false;
        }
        if (Integer.parseInt(startTime[0]) < Integer.parseInt(endTime[0])) {
            isOk = true;
        }
        // When the hours differ, their comparison alone decides the result; minutes are compared
        // only when the hours are equal.
        if (Integer.parseInt(startTime[0]) != Integer.parseInt(endTime[0])) {
            return isOk;
        }
        if (Integer.parseInt(startTime[1]) < Integer.parseInt(endTime[1])) {
            isOk = true;
        }
        return isOk;
    }

    /**
     * Returns false for a null or empty topic. It also returns false when every character is the
     * space character; a tab or any other character counts as content.
     */
    private boolean checkTopic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4132, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4132, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (TextUtils.isEmpty(mSpecialEventCreate.topic)) {
            return false;
        }
        // A topic made only of spaces counts as empty
        for (int i = 0; i < mSpecialEventCreate.topic.length(); i++) {
            if (mSpecialEventCreate.topic.charAt(i) != ' ') {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4088, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4088, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // mSharedPref must be set before the first refreshUI, which reads it for the first-visit
        // read-me flag.
        super.onCreate(savedInstanceState);
        this.mSharedPref = SharedPrefManager.getSystemSharedPref(this);
        // refreshData calls mScrollView.showLoading, so it depends on createContentView having
        // assigned mScrollView by this point.
        refreshData();
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.layout_special_event, null);
        view.setBackgroundColor(getResources().getColor(R.color.com_bg_b));
        ComLoadingScrollViewPull mScrollViewPull = view.findViewById(R.id.scroll_view_pull);
        this.mScrollView = mScrollViewPull;
        // Pull gestures are turned off; the container is used only for its loading, failed and
        // retry states.
        mScrollViewPull.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        View contetView = View.inflate(this, R.layout.layout_special_event_internal, null);
        contetView.setOnClickListener(this.mOnDismissInputClickListener);
        mScrollViewPull.setContentView(contetView);
        mScrollViewPull.setOnRetryClickListener(this.mOnRetryClickListener);
        this.mTopic = contetView.findViewById(R.id.topic);
        this.mInputDelete = contetView.findViewById(R.id.cancel_input);
        this.mJoinShopWrapper = contetView.findViewById(R.id.join_shop_wrapper);
        this.mJoinShop = contetView.findViewById(R.id.join_shop);
        this.mSpecialEventStartTime = contetView.findViewById(R.id.special_event_start_time);
        this.mSpecialEventEndTime = contetView.findViewById(R.id.special_event_end_time);
        this.mHintSpecialEventDateCount = contetView.findViewById(R.id.hint_special_event_rubber_count);
        this.mDailyRubberSelect = contetView.findViewById(R.id.daily_rubber_select);
        this.mDailyRubberOpentime = contetView.findViewById(R.id.daily_rubber_opentime);
        this.mDailyRubberCustomDefined = contetView.findViewById(R.id.daily_rubber_customer_defined);
        this.mRubberTimeWrapper = contetView.findViewById(R.id.rubber_time_wrapper);
        this.mRubberStartTime = contetView.findViewById(R.id.special_event_rubber_start_time);
        this.mRubberEndTime = contetView.findViewById(R.id.special_event_rubber_end_time);
        this.mAddedCommodityCount = contetView.findViewById(R.id.adding_commodity_title);
        this.mAddedCommodity = contetView.findViewById(R.id.added_commodity);
        this.mAddCommodityButton = contetView.findViewById(R.id.adding_commodity);
        this.mActivityDesc = contetView.findViewById(R.id.activity_desc);
        this.mStartingPrice = contetView.findViewById(R.id.starting_price);
        this.mOtherShoppingLimit = contetView.findViewById(R.id.other_shopping_limit);
        this.mAdvanceOptionBtn = contetView.findViewById(R.id.advanced_option);
        this.mAdvanceOptionArrow = contetView.findViewById(R.id.advanced_option_arrow);
        this.mAdvanceOptionBtnBackup = contetView.findViewById(R.id.advanced_option_backup);
        this.mAdvanceOptionWrapper = contetView.findViewById(R.id.advanced_option_wrapper);
        this.mShoppingMaxPerDay = contetView.findViewById(R.id.shopping_max_per_day);
        this.mShoppingMaxPerOrder = contetView.findViewById(R.id.shopping_max_per_order);
        this.mShoppingMaxPerTypePerDay = contetView.findViewById(R.id.shopping_max_per_type_per_day);
        this.mSpecialEventProtocalContent = contetView.findViewById(R.id.special_event_protocal_content);
        this.mSpecialEventProtocalRuleSwitch = contetView.findViewById(R.id.special_event_protocal_rule_confirm);
        this.mSave = contetView.findViewById(R.id.save);
        // The watcher is attached here, so any later setText on the topic, including the clear
        // button's empty string, updates the model and the clear-icon visibility.
        this.mTopic.addTextChangedListener(this.onTextChangeListener);
        this.mInputDelete.setOnClickListener(this.mOnClickListener);
        this.mJoinShop.setOnClickListener(this.mOnClickListener);
        this.mSpecialEventStartTime.setOnClickListener(this.mOnClickListener);
        this.mSpecialEventEndTime.setOnClickListener(this.mOnClickListener);
        this.mDailyRubberSelect.setOnCheckedChangeListener(this.mRadioGroupOnCieckedChangeListener);
        this.mRubberStartTime.setOnClickListener(this.mOnClickListener);
        this.mRubberEndTime.setOnClickListener(this.mOnClickListener);
        this.mAddCommodityButton.setOnClickListener(this.mOnClickListener);
        this.mStartingPrice.setOnClickListener(this.mOnClickListener);
        this.mOtherShoppingLimit.setOnClickListener(this.mOnClickListener);
        this.mAdvanceOptionBtn.setOnClickListener(this.mOnClickListener);
        this.mShoppingMaxPerDay.setOnClickListener(this.mOnClickListener);
        this.mShoppingMaxPerOrder.setOnClickListener(this.mOnClickListener);
        this.mShoppingMaxPerTypePerDay.setOnClickListener(this.mOnClickListener);
        this.mSpecialEventProtocalContent.setOnClickListener(this.mOnClickListener);
        this.mSave.setOnClickListener(this.mOnClickListener);
        // The read-me popup is built once and reused, both by the first-visit check in refreshUI
        // and by the title bar's right button.
        this.mReadMeWindow = new SpecialEventReadMePopWindow(this, this.mTitle.getRootView(), getResources().getStringArray(R.array.special_event_readme));
        return view;
    }

    /**
     * Opens the hour and minute wheel for the bound named in mCurTimeWheel, preloaded with that
     * bound's stored time.
     */
    final void showTimeWheelWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4100, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4100, new Class[0], Void.TYPE);
            return;
        }
        dismissTimeWheelWindow();
        // The wheel is created once and reused. The seconds wheel and its colon are hidden at
        // creation, so the picker shows only hours and minutes.
        if (this.mTimeWheelWindow == null) {
            this.mTimeWheelWindow = new ComTimeWheelPopWindow(this, this.mTitle);
            this.mTimeWheelWindow.disableSecound();
            this.mTimeWheelWindow.mMinuteSecoundColon.setVisibility(View.GONE);
        }
        if (this.mCurTimeWheel.equals(this.TIME_START)) {
            // Util.parseTime's result is used only when it is non-null with exactly two entries.
            // Otherwise the wheel keeps whatever it last showed.
            int[] startTime = Util.parseTime(this.mSpecialEventCreate.rubberStartTime);
            if (startTime != null && startTime.length == 2) {
                this.mTimeWheelWindow.setHour(startTime[0]);
                this.mTimeWheelWindow.setMinute(startTime[1]);
            }
        }
        if (this.mCurTimeWheel.equals(this.TIME_END)) {
            int[] endTime = Util.parseTime(this.mSpecialEventCreate.rubberEndTime);
            if (endTime != null && endTime.length == 2) {
                this.mTimeWheelWindow.setHour(endTime[0]);
                this.mTimeWheelWindow.setMinute(endTime[1]);
            }
        }
        // A new confirm listener is attached on every show, bound to the model object. It reads
        // mCurTimeWheel only when OK is clicked.
        this.mTimeWheelWindow.setOnOkClickListener(new OnConfirmClickListener(this.mSpecialEventCreate));
        this.mTimeWheelWindow.show();
    }

    /**
     * Opens the shared calendar limited to the dates allowed for the bound in mCurCalendar, with
     * that bound's current date preselected.
     */
    final void showCalendarWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4102, new Class[0], Void.TYPE);
            return;
        }
        dismissCalendarWindow();
        if (this.mCalendarWindow == null) {
            this.mCalendarWindow = new CalendarPopWindow(this, this.mTitle);
            this.mCalendarWindow.setOnCalendarSelectedListener(this.mOnCalendarSelectedListener);
        }
        if (this.mCurCalendar.equals(this.CALENDAR_START)) {
            // A start date may fall on today or up to Util.day2msTime(29) after it.
            long bucketStart = Util.getCurDayStartTime();
            long bucketEnd = Util.day2msTime(29) + bucketStart;
            this.mCalendarWindow.setEnableDateBucket(bucketStart, bucketEnd);
            this.mCalendarWindow.setSelectedDate(Util.getMsTimeYear(this.mSpecialEventCreate.startTime), Util.getMsTimeMonth(this.mSpecialEventCreate.startTime), Util.getMsTimeDay(this.mSpecialEventCreate.startTime));
        } else if (this.mCurCalendar.equals(this.CALENDAR_END)) {
            // The end date is limited from the current startTime to Util.day2msTime(89) after it.
            // Moving the start date later therefore moves the allowed end range with it.
            long bucketStart2 = this.mSpecialEventCreate.startTime;
            long bucketEnd2 = Util.day2msTime(89) + bucketStart2;
            this.mCalendarWindow.setEnableDateBucket(bucketStart2, bucketEnd2);
            this.mCalendarWindow.setSelectedDate(Util.getMsTimeYear(this.mSpecialEventCreate.endTime), Util.getMsTimeMonth(this.mSpecialEventCreate.endTime), Util.getMsTimeDay(this.mSpecialEventCreate.endTime));
        }
        this.mCalendarWindow.show();
    }

    /**
     * The dialog is rebuilt on every call after dismissing any previous one, so only one exit
     * prompt is ever on screen.
     */
    private void showExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4106, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4106, new Class[0], Void.TYPE);
            return;
        }
        dismissExitDialog();
        this.mExitDialog = new ComDialog(this);
        this.mExitDialog.getContentView().setText((int) R.string.back_prompt_special_event);
        this.mExitDialog.setOkClickListener(this.mExitOkClickListener);
        this.mExitDialog.show();
    }

    /**
     * Builds a three-line summary for confirmation: the dish count, the start and end dates, and
     * either open-time mode or the custom "start ~ end" window. Example in custom mode with 3
     * dishes: "3种特价商品", then the date range, then the rubber times. Accepting it triggers
     * mCreateOkClickListener.
     */
    final void showCreateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4108, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4108, new Class[0], Void.TYPE);
            return;
        }
        String commodityCountStr = mSpecialEventCreate.mAddedCommodity.size() + "种特价商品";
        String startEndStr = Util.msTime2YMDPoint(mSpecialEventCreate.startTime) + " ~ " + Util.msTime2YMDPoint(mSpecialEventCreate.endTime);
        String opentimeStr = mSpecialEventCreate.isOpenTime ? "每日营业时间抢购" : "每日" + mSpecialEventCreate.rubberStartTime + " ~ " + mSpecialEventCreate.rubberEndTime + "抢购";
        dismissCreateDialog();
        this.mCreateDialog = new ComDialog(this);
        this.mCreateDialog.setTitleText("发布天天特价");
        this.mCreateDialog.getContentView().setText(commodityCountStr + "\n" + startEndStr + "\n" + opentimeStr);
        this.mCreateDialog.setOkClickListener(this.mCreateOkClickListener);
        this.mCreateDialog.setCancelClickListener(this.mCreateCancelClickListener);
        this.mCreateDialog.show();
    }

    /**
     * Shows the container's loading state and requests the suggest data. The rest of the startup
     * happens in mSpecialEventCityCallback.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4090, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4090, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.showLoading();
        NetInterface.getSpecialEventJoinShop(this.mSpecialEventCityCallback);
    }

    /**
     * Resets the model to its defaults. The period starts at the start of today and ends
     * Util.day2msTime(29) later, the daily window is 00:00 to 23:59, open-time mode is on, and the
     * count is zero. The server limits then replace the local caps when the suggest response is
     * present.
     */
    final void initCreateInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4092, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4092, new Class[0], Void.TYPE);
            return;
        }
        this.mSpecialEventCreate.startTime = Util.getCurDayStartTime();
        this.mSpecialEventCreate.endTime = Util.day2msTime(29) + this.mSpecialEventCreate.startTime;
        this.mSpecialEventCreate.rubberStartTime = "00:00";
        this.mSpecialEventCreate.rubberEndTime = "23:59";
        this.mSpecialEventCreate.isOpenTime = true;
        this.mSpecialEventCreate.addedCommodityCount = 0;
        if (this.mSpecialEventCreateSuggest != null) {
            this.maxAddingCommodity = this.mSpecialEventCreateSuggest.dish_num_limit;
            // One is added so the top wheel value means "no limit". Example: order_num_limit 50
            // gives 51 values, where 1 to 50 are real limits and 51 is shown as "任意" and sent as 0
            // by transform.
            this.maxShoppingCount = this.mSpecialEventCreateSuggest.order_num_limit + 1;
        }
    }

    /**
     * Redraws the whole form from the model, the lists and the flags. Every change handler calls
     * it after writing its state. With requestFailed true, only the loading and failed state of
     * the container is updated and the form is left as it was.
     */
    final void refreshUI(boolean requestFailed) {
        String str;
        if (PatchProxy.isSupport(new Object[]{new Byte(requestFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4093, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(requestFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4093, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mScrollView.hideLoading();
        hideLoading();
        // The container is told whether to show the failed and retry state or the content, before
        // any form field is touched.
        this.mScrollView.refresh(requestFailed);
        if (!requestFailed) {
            // The read-me popup opens automatically once per install. The flag is saved before
            // showing, so later renders skip it.
            if (!SharedPrefManager.getBoolean(this.mSharedPref, "special_event_first", false)) {
                SharedPrefManager.saveBooleanInSharePref(this.mSharedPref, "special_event_first", true);
                this.mReadMeWindow.show();
            }
            // Only suppliers see the join-shop row. Cities are counted when at least one of their
            // shops is selected. Example: cities A (2 of 3 shops selected) and B (none) give "1城市
            // 2门店". With no selection the row shows "请选择".
            if (LoginManager.getInstance().isSupplier()) {
                Util.showView(this.mJoinShopWrapper);
                int jionedCityCount = 0;
                int jionedShopCount = 0;
                City[] mCityList = this.mSelectedCityList.city_list;
                int length = mCityList.length;
                for (int i = 0; i < length; i++) {
                    City city = mCityList[i];
                    boolean joinedCity = false;
                    for (Shop shop : city.shop_list) {
                        jionedShopCount += shop.isSelected ? 1 : 0;
                        if (!joinedCity) {
                            joinedCity = shop.isSelected;
                        }
                    }
                    jionedCityCount = joinedCity ? jionedCityCount + 1 : jionedCityCount;
                }
                if (jionedCityCount != 0) {
                    this.mJoinShop.setText(jionedCityCount + "城市 " + jionedShopCount + "门店");
                } else {
                    this.mJoinShop.setText("请选择");
                }
            } else {
                Util.hideView(this.mJoinShopWrapper);
            }
            this.mSpecialEventStartTime.setText(Util.msTime2YMDCn(this.mSpecialEventCreate.startTime));
            this.mSpecialEventEndTime.setText(Util.msTime2YMDCn(this.mSpecialEventCreate.endTime));
            // The day count is the span plus one, so the start day counts too. Example: equal
            // start and end days show "合计1天".
            this.mHintSpecialEventDateCount.setText("合计" + (Util.msTime2Day(this.mSpecialEventCreate.endTime - this.mSpecialEventCreate.startTime) + 1) + "天" + "，最多可选" + this.maxPeriodStart2End + "天");
            // In open-time mode the custom rows are hidden but their stored values stay in the
            // model, and transform still sends them as open_time and close_time.
            if (!this.mSpecialEventCreate.isOpenTime) {
                this.mRubberTimeWrapper.setVisibility(View.VISIBLE);
                this.mRubberStartTime.setText(this.mSpecialEventCreate.rubberStartTime);
                this.mRubberEndTime.setText(this.mSpecialEventCreate.rubberEndTime);
            } else {
                this.mRubberTimeWrapper.setVisibility(View.GONE);
            }
            this.mAddedCommodityCount.setText("特价商品（可添加" + this.maxAddingCommodity + " " + "已添加" + this.mAddedCommodityList.size() + "）");
            if (this.mAddedCommodityList.size() == 0) {
                Util.hideView(this.mAddedCommodity);
            } else {
                Util.showView(this.mAddedCommodity);
            }
            // Cards are reconciled against mAddedCommodityList by count alone. Each call adds at
            // most one card, or removes every card whose dish left the list; when the counts
            // match, every card is rebound in list order. A new card is always built from the
            // last list entry, so additions have to append to the list.
            if (this.mAddedCommodity.getChildCount() < this.mAddedCommodityList.size()) {
                CommodityInfo cardInfo = this.mAddedCommodityList.get(this.mAddedCommodityList.size() - 1);
                View cardView = View.inflate(this, R.layout.layout_commodity_card, null);
                cardView.setOnClickListener(this.mOnCardClickListener);
                ImageView delete = cardView.findViewById(R.id.commodity_delete);
                TextView mTvCommodityName = cardView.findViewById(R.id.commodity_name);
                TextView mTvCurrentPrice = cardView.findViewById(R.id.etv_current_price);
                TextView mTvOriginalPrice = cardView.findViewById(R.id.etv_original_price);
                TextView mTvOriginalLeft = cardView.findViewById(R.id.original_left);
                mTvCommodityName.setText(cardInfo.dish_name);
                mTvCurrentPrice.setText("￥" + cardInfo.rule_price);
                mTvOriginalPrice.setText("￥" + cardInfo.orig_price);
                // STRIKE_THRU_TEXT_FLAG strikes through the original price.
                mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (LoginManager.getInstance().isDishManage()) {
                    str = "件/天";
                } else {
                    str = "件";
                }
                mTvOriginalLeft.setText("活动库存：" + cardInfo.day_stock + str);
                delete.setTag(cardInfo);
                delete.setOnClickListener(this.mOnCardDeletListener);
                this.mAddedCommodity.addView(cardView);
            } else if (this.mAddedCommodity.getChildCount() > this.mAddedCommodityList.size()) {
                // The index advances only when a card is kept. removeView shifts the following
                // children down one place, so advancing after a removal would skip the next card.
                int j = 0;
                while (true) {
                    if (j >= this.mAddedCommodity.getChildCount()) {
                        break;
                    }
                    View cardView2 = this.mAddedCommodity.getChildAt(j);
                    CommodityInfo tagInfo = (CommodityInfo) cardView2.findViewById(R.id.commodity_delete).getTag();
                    boolean stillHave = false;
                    Iterator it = this.mAddedCommodityList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        CommodityInfo element = (CommodityInfo) it.next();
                        if (tagInfo.dish_id.equals(element.dish_id)) {
                            stillHave = true;
                            break;
                        }
                    }
                    if (!stillHave) {
                        this.mAddedCommodity.removeView(cardView2);
                        continue;
                    }
                    j++;
                }
            } else {
                // In the equal-count case every card is rebound to the list entry at the same
                // position. This is how an edit from request code 2, which replaces one slot in
                // place, reaches the screen.
                for (int j2 = 0; j2 < this.mAddedCommodity.getChildCount(); j2++) {
                    View cardView3 = this.mAddedCommodity.getChildAt(j2);
                    CommodityInfo cardInfo2 = this.mAddedCommodityList.get(j2);
                    ImageView delete2 = cardView3.findViewById(R.id.commodity_delete);
                    TextView mTvCommodityName2 = cardView3.findViewById(R.id.commodity_name);
                    TextView mTvCurrentPrice2 = cardView3.findViewById(R.id.etv_current_price);
                    TextView mTvOriginalPrice2 = cardView3.findViewById(R.id.etv_original_price);
                    TextView mTvOriginalLeft2 = cardView3.findViewById(R.id.original_left);
                    // The tag is rebound too, so the delete sheet and the edit screen both receive
                    // the current object for this slot.
                    delete2.setTag(cardInfo2);
                    mTvCommodityName2.setText(cardInfo2.dish_name);
                    mTvCurrentPrice2.setText("￥" + cardInfo2.rule_price);
                    mTvOriginalPrice2.setText("￥" + cardInfo2.orig_price);
                    mTvOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvOriginalLeft2.setText("活动库存：" + cardInfo2.day_stock + (LoginManager.getInstance().isDishManage() ? "件/天" : "件"));
                }
            }
            // The add button is disabled only at exact equality with the cap; a list that already
            // exceeds the cap leaves it enabled.
            if (this.mAddedCommodityList.size() == this.maxAddingCommodity) {
                this.mAddCommodityButton.setEnabled(false);
                this.mAddCommodityButton.setTextColor(getResources().getColor(R.color.com_font_light));
            } else {
                this.mAddCommodityButton.setEnabled(true);
                this.mAddCommodityButton.setTextColor(getResources().getColor(R.color.com_font_h1));
            }
            this.mAddedCommodityCount.setText("特价商品（可添加" + this.maxAddingCommodity + " " + "已添加" + this.mAddedCommodityList.size() + "）");
            // Value 0 selects the original-price label; any other value selects the
            // discounted-price label, matching the item order in showStartingPriceWindow.
            if (this.mSpecialEventCreate.startPriceRule == 0) {
                this.mStartingPrice.setText("按原价计起送费");
            } else {
                this.mStartingPrice.setText("按优惠价计起送费");
            }
            if (this.mSpecialEventCreate.conflictActivity == 0) {
                this.mOtherShoppingLimit.setText("同享");
            } else {
                this.mOtherShoppingLimit.setText("互斥");
            }
            // With no dishes there is nothing to describe, so the row loses its click handler and
            // its index resets to -1. The first render after a dish appears selects description 0.
            if (this.mAddedCommodityList.isEmpty()) {
                this.mActivityDesc.setOnClickListener(null);
                this.mActivityDesc.setText(null);
                this.mActivityDesc.setHint("请先选择商品");
                this.mSpecialEventCreate.activityDescIdx = -1;
            } else {
                this.mActivityDesc.setOnClickListener(this.mOnClickListener);
                if (this.mSpecialEventCreate.activityDescIdx == -1) {
                    this.mSpecialEventCreate.activityDescIdx = 0;
                }
                // generateDesc is rebuilt from the current dishes on every render. The stored
                // index then always points into a fresh list of four texts.
                this.mActivityDesc.setText(generateDesc().get(this.mSpecialEventCreate.activityDescIdx));
            }
            if (!this.advancedOption) {
                Util.hideView(this.mAdvanceOptionWrapper);
                // The collapsed summary uses the same rule as the expanded rows: a limit equal to
                // maxShoppingCount shows as "任意单" or "任意件", and any other value shows as the
                // number with its unit.
                this.mAdvanceOptionBtnBackup.setText(String.format("用户每天可订%s，每单最多可购买特价商品%s，单件特价商品每天可购买%s", new Object[]{this.mSpecialEventCreate.shoppingMaxPerDay == this.maxShoppingCount ? "任意单" : this.mSpecialEventCreate.shoppingMaxPerDay + "单", this.mSpecialEventCreate.shoppingMaxPerOrder == this.maxShoppingCount ? "任意件" : this.mSpecialEventCreate.shoppingMaxPerOrder + "件", this.mSpecialEventCreate.shoppingMaxPerTypePerDay == this.maxShoppingCount ? "任意件" : this.mSpecialEventCreate.shoppingMaxPerTypePerDay + "件"}));
                Util.showView(this.mAdvanceOptionBtnBackup);
                this.mAdvanceOptionArrow.setImageResource(R.drawable.special_event_arrow_down);
            } else {
                Util.showView(this.mAdvanceOptionWrapper);
                this.mAdvanceOptionArrow.setImageResource(R.drawable.marketing_arrow_up);
                Util.hideView(this.mAdvanceOptionBtnBackup);
                if (this.mSpecialEventCreate.shoppingMaxPerDay == this.maxShoppingCount) {
                    this.mShoppingMaxPerDay.setText("任意单");
                } else {
                    this.mShoppingMaxPerDay.setText(this.mSpecialEventCreate.shoppingMaxPerDay + "单");
                }
                if (this.mSpecialEventCreate.shoppingMaxPerOrder == this.maxShoppingCount) {
                    this.mShoppingMaxPerOrder.setText("任意件");
                } else {
                    this.mShoppingMaxPerOrder.setText(this.mSpecialEventCreate.shoppingMaxPerOrder + "件");
                }
                if (this.mSpecialEventCreate.shoppingMaxPerTypePerDay == this.maxShoppingCount) {
                    this.mShoppingMaxPerTypePerDay.setText("任意件");
                } else {
                    this.mShoppingMaxPerTypePerDay.setText(this.mSpecialEventCreate.shoppingMaxPerTypePerDay + "件");
                }
            }
        }
    }

    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4111, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4111, new Class[0], Void.TYPE);
            return;
        }
        super.completeTitleView();
        this.mTitle.setRightText(R.string.readme);
    }

    /**
     * Builds the four suggested event descriptions from four templates. N becomes a discount in
     * tenths ("折"), M a price in yuan, and X a dish name. Templates containing M get the price;
     * the rest get the discount. Each price string goes through Float.parseFloat, which throws
     * NumberFormatException on text that is not a number.
     */
    private List<String> generateDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4113, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4113, new Class[0], List.class);
        }
        List<String> desc = new ArrayList<>();
        float lowestPrice = Integer.MAX_VALUE;
        float c = 1.0f;
        String mostOffCommodityName = "";
        String cheapestName = "";
        if (this.mAddedCommodityList.size() == 1) {
            CommodityInfo info = this.mAddedCommodityList.get(0);
            // With one dish, the discount is rule_price / orig_price times ten, with a floor of
            // 0.1. Example: rule 8 and orig 10 give 0.8, then "8.0折". The price prints with up to
            // two decimals, so 8 shows as "8" and 8.5 as "8.5".
            float off = Float.parseFloat(info.rule_price) / Float.parseFloat(info.orig_price);
            float low = Float.parseFloat(info.rule_price);
            float mostOff = off * 10.0f;
            if (mostOff < 0.1f) {
                mostOff = 0.1f;
            }
            DecimalFormat df = new DecimalFormat("##0.0");
            DecimalFormat dff = new DecimalFormat("##0.##");
            for (String str : "N特价抢购X;X惊喜N抢购;XM，快来抢购吧;惊喜特价，M吃大餐".split(";")) {
                if (str.contains("M")) {
                    // In price templates the dish name gets "只要" appended before it replaces X,
                    // and M becomes the price followed by "元".
                    desc.add(str.replace("M", dff.format(low) + "元").replace("X", info.dish_name + "只要"));
                } else {
                    desc.add(str.replace("N", df.format(mostOff) + "折").replace("X", info.dish_name));
                }
            }
        } else {
            Iterator it = this.mAddedCommodityList.iterator();
            while (it.hasNext()) {
                CommodityInfo info2 = (CommodityInfo) it.next();
                float off2 = Float.parseFloat(info2.rule_price) / Float.parseFloat(info2.orig_price);
                float low2 = Float.parseFloat(info2.rule_price);
                // c keeps the lowest ratio seen so far, starting at 1.0, and the name follows the
                // item that last lowered it. Example: ratios 0.8 and 0.5 leave c at 0.5 and the
                // second item's name. If no ratio falls below 1.0, the name stays empty.
                if (c > off2) {
                    mostOffCommodityName = info2.dish_name;
                } else {
                    off2 = c;
                }
                // The cheapest dish is tracked separately, by rule_price alone and not by ratio,
                // starting from Integer.MAX_VALUE.
                if (lowestPrice > low2) {
                    cheapestName = info2.dish_name;
                    lowestPrice = low2;
                }
                c = off2;
            }
            // The lowest ratio becomes tenths with the same 0.1 floor. Example: 0.5 gives "5.0折起".
            // Both the name and the price texts carry "起" and "等商品", because they describe the
            // cheapest or steepest of several items.
            float c2 = 10.0f * c;
            if (c2 < 0.1f) {
                c2 = 0.1f;
            }
            DecimalFormat df2 = new DecimalFormat("##0.0");
            DecimalFormat dff2 = new DecimalFormat("##0.##");
            for (String str2 : "N特价抢购X;X惊喜N抢购;XM，快来抢购吧;惊喜特价，M吃大餐".split(";")) {
                if (str2.contains("M")) {
                    desc.add(str2.replace("M", dff2.format(lowestPrice) + "元起").replace("X", cheapestName + "等商品"));
                } else {
                    desc.add(str2.replace("N", df2.format(c2) + "折起").replace("X", mostOffCommodityName + "等商品"));
                }
            }
        }
        return desc;
    }

    @Override
    public String getMidText() {
        return "新建特价活动";
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Void.TYPE);
        } else if (this.mCalendarWindow != null && this.mCalendarWindow.isShowing()) {
            this.mCalendarWindow.dismiss();
        } else if (this.mTimeWheelWindow == null || !this.mTimeWheelWindow.isShowing()) {
            showExitDialog();
        } else {
            this.mTimeWheelWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE);
            return;
        }
        StatService.onEvent(this, "create_special_event", "天天特价页面退出");
        onLeftClick();
    }

    @Override
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4105, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4105, new Class[0], Void.TYPE);
            return;
        }
        StatService.onEvent(this, "create_special_event", "天天特价必读");
        this.mReadMeWindow.show();
    }

    final void dismissActivityDescWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4114, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4114, new Class[0], Void.TYPE);
        } else if (this.mActivityDescWindow != null) {
            this.mActivityDescWindow.dismiss();
        }
    }

    /**
     * Lists the four descriptions from generateDesc. The tapped position is stored as
     * activityDescIdx, which refreshUI uses to index a freshly generated list of the same four
     * texts.
     */
    final void showActivityDescWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4112, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4112, new Class[0], Void.TYPE);
            return;
        }
        dismissActivityDescWindow();
        this.mActivityDescWindow = new SingleSelectPopWindow(this, this.mTitle.getRootView());
        List<String> activityDescList = generateDesc();
        this.mActivityDescWindow.setStrArray(activityDescList);
        this.mActivityDescWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View view, int cur, long id) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4283, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4283, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.activityDescIdx = cur;
                refreshUI(false);
                dismissActivityDescWindow();
            }
        });
        this.mActivityDescWindow.show();
    }

    final void dismissStartingPriceWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE);
        } else if (this.mStartingPriceWindow != null) {
            this.mStartingPriceWindow.dismiss();
        }
    }

    /**
     * Offers two starting-price rules. The tapped position, 0 or 1, goes straight into
     * startPriceRule, and transform sends it as takeout_price_type.
     */
    final void showStartingPriceWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4115, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4115, new Class[0], Void.TYPE);
            return;
        }
        dismissStartingPriceWindow();
        this.mStartingPriceWindow = new SingleSelectPopWindow(this, this.mTitle.getRootView());
        List<String> sartingPriceList = new ArrayList<>();
        sartingPriceList.add("按原价计起送费");
        sartingPriceList.add("按优惠价计起送费");
        this.mStartingPriceWindow.setStrArray(sartingPriceList);
        this.mStartingPriceWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int cur, long id) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4284, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4284, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.startPriceRule = cur;
                refreshUI(false);
                dismissStartingPriceWindow();
            }
        });
        this.mStartingPriceWindow.show();
    }

    final void dismissOtherShoppingLimitWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4118, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4118, new Class[0], Void.TYPE);
        } else if (this.mOtherShoppingLimitWindow != null) {
            this.mOtherShoppingLimitWindow.dismiss();
        }
    }

    /**
     * Offers sharing with or exclusion from other discounts. Position 0 or 1 is stored as
     * conflictActivity and sent as is_conflict_activity.
     */
    final void showOtherShoppingLimitWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE);
            return;
        }
        dismissOtherShoppingLimitWindow();
        this.mOtherShoppingLimitWindow = new SingleSelectPopWindow(this, this.mTitle.getRootView());
        List<String> otherShoppingLimitList = new ArrayList<>();
        otherShoppingLimitList.add("与其他优惠同享");
        otherShoppingLimitList.add("与其他优惠互斥");
        this.mOtherShoppingLimitWindow.setStrArray(otherShoppingLimitList);
        this.mOtherShoppingLimitWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int cur, long id) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4285, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4285, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.conflictActivity = cur;
                refreshUI(false);
                dismissOtherShoppingLimitWindow();
            }
        });
        this.mOtherShoppingLimitWindow.show();
    }

    final void dismissShoppingMaxPerDayWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4120, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4120, new Class[0], Void.TYPE);
        } else if (this.mDailyShoppingTopCountWindow != null) {
            this.mDailyShoppingTopCountWindow.dismiss();
        }
    }

    /**
     * Opens a count wheel for orders per user per day. The wheel runs up to maxShoppingCount, and
     * its top value means no limit.
     */
    final void showShoppingMaxPerDayWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4119, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4119, new Class[0], Void.TYPE);
            return;
        }
        dismissShoppingMaxPerDayWindow();
        // All three limit pickers share one mDailyShoppingTopCountWindow field; each show first
        // dismisses whatever that field holds.
        this.mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(this, this.mTitle, this.maxShoppingCount, "单", "用户每天可订");
        // The wheel opens at item value − 1. The value the OK callback reports is stored as it
        // stands.
        this.mDailyShoppingTopCountWindow.setCurrentItem(this.mSpecialEventCreate.shoppingMaxPerDay - 1);
        this.mDailyShoppingTopCountWindow.setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
            public void onClick(int cur) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4293, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4293, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.shoppingMaxPerDay = cur;
                refreshUI(false);
                dismissShoppingMaxPerDayWindow();
            }
        });
        this.mDailyShoppingTopCountWindow.show();
    }

    final void dismissShoppingMaxPerOrderWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4122, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4122, new Class[0], Void.TYPE);
        } else if (this.mDailyShoppingTopCountWindow != null) {
            this.mDailyShoppingTopCountWindow.dismiss();
        }
    }

    /**
     * Same pattern for items per order, stored in shoppingMaxPerOrder and sent as order_limit.
     */
    final void showShoppingMaxPerOrderWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4121, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4121, new Class[0], Void.TYPE);
            return;
        }
        dismissShoppingMaxPerOrderWindow();
        this.mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(this, this.mTitle, this.maxShoppingCount, "件", "每单购买特价商品");
        this.mDailyShoppingTopCountWindow.setCurrentItem(this.mSpecialEventCreate.shoppingMaxPerOrder - 1);
        this.mDailyShoppingTopCountWindow.setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
            public void onClick(int cur) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4294, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4294, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.shoppingMaxPerOrder = cur;
                refreshUI(false);
                dismissShoppingMaxPerOrderWindow();
            }
        });
        this.mDailyShoppingTopCountWindow.show();
    }

    final void dismissShoppingMaxPerTypePerDayWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4124, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4124, new Class[0], Void.TYPE);
        } else if (this.mDailyShoppingTopCountWindow != null) {
            this.mDailyShoppingTopCountWindow.dismiss();
        }
    }

    /**
     * Same pattern for each dish per day, stored in shoppingMaxPerTypePerDay and sent as
     * dish_limit.
     */
    final void showShoppingMaxPerTypePerDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4123, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4123, new Class[0], Void.TYPE);
            return;
        }
        dismissShoppingMaxPerTypePerDayWindow();
        this.mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(this, this.mTitle, this.maxShoppingCount, "件", "每单特价商品每天可购买");
        this.mDailyShoppingTopCountWindow.setCurrentItem(this.mSpecialEventCreate.shoppingMaxPerTypePerDay - 1);
        this.mDailyShoppingTopCountWindow.setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
            public void onClick(int cur) {
                if (PatchProxy.isSupport(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4295, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(cur)}, this, changeQuickRedirect, false, 4295, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mSpecialEventCreate.shoppingMaxPerTypePerDay = cur;
                refreshUI(false);
                dismissShoppingMaxPerTypePerDayWindow();
            }
        });
        this.mDailyShoppingTopCountWindow.show();
    }

    /**
     * The dialog is created once and reused. Its two listeners decide whether the pending shop ids
     * are committed or dropped.
     */
    private void showShopChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4125, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4125, new Class[0], Void.TYPE);
            return;
        }
        if (this.mShopChangeDialog == null) {
            this.mShopChangeDialog = new ComDialog(this);
        }
        this.mShopChangeDialog.setOkClickListener(this.mOnShopChangeClickOkListener);
        this.mShopChangeDialog.setCancelClickListener(this.mOnShopChangeClickCancelListener);
        this.mShopChangeDialog.getContentView().setText("保存门店变更需要重新添加全部商品，\n保存变更?");
        this.mShopChangeDialog.show();
    }

    final void dismissShopChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4126, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4126, new Class[0], Void.TYPE);
        } else if (this.mShopChangeDialog != null) {
            this.mShopChangeDialog.dismiss();
        }
    }

    /**
     * Returns true when the committed and pending id sets are equal: the sizes match and every
     * committed id is also pending. Example: {A,B} against {B,A} is true, and {A,B} against {A,C}
     * is false.
     */
    private boolean checkSelectedShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4127, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4127, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.mPreSelectedId.size() != this.mNewlySelectedId.size()) {
            return false;
        }
        Iterator it = this.mPreSelectedId.entrySet().iterator();
        while (it.hasNext()) {
            if (!this.mNewlySelectedId.containsKey(((Map.Entry) it.next()).getKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds joinShops from scratch out of the isSelected flags in mSelectedCityList. Callers
     * must have the flags in their final state before calling.
     */
    final void updateModelCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4091, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4091, new Class[0], Void.TYPE);
            return;
        }
        this.mSpecialEventCreate.joinShops = new ArrayList<>();
        City[] mCityList = this.mSelectedCityList.city_list;
        int length = mCityList.length;
        for (int i = 0; i < length; i++) {
            for (Shop shop : mCityList[i].shop_list) {
                if (shop.isSelected) {
                    this.mSpecialEventCreate.joinShops.add(shop);
                }
            }
        }
    }

    final void dismissCardDeleteSheet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4131, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4131, new Class[0], Void.TYPE);
        } else if (this.mDeleteCommodityCardActionSheet != null) {
            this.mDeleteCommodityCardActionSheet.dismiss();
        }
    }

    /**
     * A new sheet is built for each tap. Picking any of its items removes the tagged dish,
     * whatever the position picked.
     */
    final void showCardDeleteSheet(final CommodityInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4130, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 4130, new Class[]{CommodityInfo.class}, Void.TYPE);
            return;
        }
        this.mDeleteCommodityCardActionSheet = new SelectActionSheet(this, this.mTitle.getRootView(), getResources().getStringArray(R.array.commodity_card_delete));
        this.mDeleteCommodityCardActionSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The object removed is the one the card's tag holds, and refreshUI always takes
                // that tag from mAddedCommodityList itself. The next render then sees fewer
                // entries than cards and drops this card.
                mAddedCommodityList.remove(info);
                mSpecialEventCreate.mAddedCommodity = mAddedCommodityList;
                refreshUI(false);
                dismissCardDeleteSheet();
            }
        });
        this.mDeleteCommodityCardActionSheet.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CommodityInfo addCommodityCard;
        boolean canAddingCommodity;
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4129, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4129, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case 0:
                    Serializable mSerializable = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
                    if (mSerializable instanceof CityList) {
                        // The returned city list replaces the local one, flags and all. Declining
                        // the change dialog later restores the flags from mPreSelectedId.
                        this.mSelectedCityList = (CityList) mSerializable;
                        City[] mCityList = this.mSelectedCityList.city_list;
                        int length = mCityList.length;
                        for (int i = 0; i < length; i++) {
                            for (Shop shop : mCityList[i].shop_list) {
                                if (shop.isSelected) {
                                    // The pending map was emptied at the last commit or decline,
                                    // so it ends up holding exactly the ids selected in this
                                    // result.
                                    this.mNewlySelectedId.put(shop.shop_id, "");
                                }
                            }
                        }
                        // With no committed ids yet, the selection is committed without asking. An
                        // identical selection is also committed silently. Only a real change goes
                        // through the dialog, because accepting it clears the chosen dishes.
                        if (this.mPreSelectedId.size() == 0) {
                            this.mPreSelectedId = this.mNewlySelectedId;
                            this.mNewlySelectedId = new HashMap<>();
                            updateModelCity();
                        } else if (!checkSelectedShop()) {
                            showShopChangeDialog();
                        } else {
                            this.mPreSelectedId = this.mNewlySelectedId;
                            this.mNewlySelectedId = new HashMap<>();
                            updateModelCity();
                        }
                        refreshUI(false);
                        return;
                    }
                    return;
                case 1:
                    // A new dish is appended only if no entry in the list already has its dish_id.
                    // Appending to the end matters, because refreshUI builds the new card from the
                    // last entry.
                    if ((addCommodityCard = (CommodityInfo) data.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD)) != null) {
                        Iterator it = this.mAddedCommodityList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                canAddingCommodity = true;
                                break;
                            }
                            CommodityInfo commodityCardInfo = (CommodityInfo) it.next();
                            if (commodityCardInfo.dish_id.equals(addCommodityCard.dish_id)) {
                                Toast.makeText(this, "与所选商品重复,不能重复添加", Toast.LENGTH_SHORT).show();
                                canAddingCommodity = false;
                                break;
                            }
                        }
                        if (canAddingCommodity) {
                            this.mAddedCommodityList.add(addCommodityCard);
                            this.mSpecialEventCreate.mAddedCommodity = this.mAddedCommodityList;
                            refreshUI(false);
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    CommodityInfo modifyCommodity = (CommodityInfo) data.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD);
                    // The index defaults to 0 when the result carries none.
                    int index = data.getIntExtra("index", 0);
                    if (modifyCommodity != null) {
                        boolean canModify = true;
                        int j = 0;
                        while (true) {
                            if (j >= this.mAddedCommodityList.size()) {
                                break;
                            } else if (j == index || !modifyCommodity.dish_id.equals(this.mAddedCommodityList.get(j).dish_id)) {
                                j++;
                            } else {
                                Toast.makeText(this, "与所选商品重复,不能重复添加", Toast.LENGTH_SHORT).show();
                                canModify = false;
                                break;
                            }
                        }
                        if (canModify) {
                            // set() needs index to be inside the list. The model already refers to
                            // this same list object, so no reassignment is needed.
                            this.mAddedCommodityList.set(index, modifyCommodity);
                            refreshUI(false);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Confirm handler for the time wheel. It writes the picked time into the model it was built
     * with, which is mSpecialEventCreate.
     */
    public class OnConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SpecialEventCreate dailySpecialEventBean;

        public OnConfirmClickListener(SpecialEventCreate bean) {
            this.dailySpecialEventBean = bean;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4296, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4296, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The wheel's OK button reports only the click; the picked time is read from the wheel.
            int hour = mTimeWheelWindow.getHour();
            int minute = mTimeWheelWindow.getMinute();
            if (mCurTimeWheel.equals(CreateSpecialEventActivity.this.TIME_START)) {
                // Times are stored zero-padded as "HH:mm". Example: hour 9 and minute 5 give
                // "09:05", which is the format checkRubberTime and Util.parseTime read back.
                this.dailySpecialEventBean.rubberStartTime = String.format("%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
                // Setting either bound also clears isOpenTime, so the model switches to custom
                // mode.
                this.dailySpecialEventBean.isOpenTime = false;
            } else if (mCurTimeWheel.equals(CreateSpecialEventActivity.this.TIME_END)) {
                this.dailySpecialEventBean.rubberEndTime = String.format("%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
                this.dailySpecialEventBean.isOpenTime = false;
            }
            refreshUI(false);
            dismissTimeWheelWindow();
        }
    }

    /**
     * Maps the form model to the publish request. Dates go as millisecond strings, shops and
     * dishes as arrays, limits with no-limit turned into 0, and the mode as 1 or 0.
     */
    final SpecialEventCreateParams transform(SpecialEventCreate bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 4110, new Class[]{SpecialEventCreate.class}, SpecialEventCreateParams.class)) {
            return (SpecialEventCreateParams) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 4110, new Class[]{SpecialEventCreate.class}, SpecialEventCreateParams.class);
        }
        SpecialEventCreateParams params = new SpecialEventCreateParams();
        params.dish_act_name = bean.topic;
        // The epoch milliseconds are sent as decimal text. Example: a startTime of 1000 becomes
        // "1000".
        params.start_time = "" + bean.startTime;
        params.end_time = "" + bean.endTime;
        // When joinShops is null, as it is until updateModelCity has run, the request falls back
        // to the first shop of the first city from the suggest response.
        if (bean.joinShops != null) {
            params.shop_list = new Shop[bean.joinShops.size()];
            for (int i = 0; i < bean.joinShops.size(); i++) {
                params.shop_list[i] = bean.joinShops.get(i);
            }
        } else {
            params.shop_list = new Shop[1];
            params.shop_list[0] = this.mSelectedCityList.city_list[0].shop_list[0];
        }
        params.dish_list = new CommodityInfo[bean.mAddedCommodity.size()];
        for (int i2 = 0; i2 < bean.mAddedCommodity.size(); i2++) {
            params.dish_list[i2] = bean.mAddedCommodity.get(i2);
        }
        // Only the value maxShoppingCount is mapped to 0 for the request; any other value is sent
        // as it stands. Example: with the default of 51, shoppingMaxPerDay 3 sends 3, and 51 sends 0.
        params.order_num = bean.shoppingMaxPerDay == this.maxShoppingCount ? 0 : bean.shoppingMaxPerDay;
        params.order_limit = bean.shoppingMaxPerOrder == this.maxShoppingCount ? 0 : bean.shoppingMaxPerOrder;
        params.dish_limit = bean.shoppingMaxPerTypePerDay == this.maxShoppingCount ? 0 : bean.shoppingMaxPerTypePerDay;
        // Open-time mode sends 1; custom mode sends 0 together with the stored open and close
        // times.
        params.is_all_open_time = bean.isOpenTime ? 1 : 0;
        params.open_time = bean.rubberStartTime;
        params.close_time = bean.rubberEndTime;
        params.takeout_price_type = bean.startPriceRule;
        params.is_conflict_activity = bean.conflictActivity;
        return params;
    }
}
