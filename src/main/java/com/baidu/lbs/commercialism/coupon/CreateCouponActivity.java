/*
 * Drives a form for creating a coupon campaign of the type passed in the launching intent. On
 * start it requests server suggestions, seeds the draft mCouponCreate from them, and then keeps
 * the draft and the widgets in step. Text watchers write parsed input into the draft and redraw
 * only the preview header. Radio groups, the calendar and the pop windows write draft fields and
 * then call refreshCreateInfo, which rewrites every form widget and the header from the draft, and
 * usually refreshSuggestInfo for the hints. Saving runs checkEnter, then a confirmation dialog,
 * then a network create call whose success finishes the activity.
 */
package com.baidu.lbs.commercialism.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.BaseRequest;
import com.baidu.lbs.net.http.CoreParams;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.CouponSuggest;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.pop.CouponReadMePopWindow;
import com.baidu.lbs.pop.DimensionCodePopWindow;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.BasePopWindow;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The draft mCouponCreate is the single source of truth: refreshCreateInfo copies it into the
 * widgets, and each setText on an EditText there fires that field's watcher, which parses the same
 * value back into the draft.
 */
public class CreateCouponActivity extends BaseTitleActivity {

    /**
     * Passed to startActivityForResult in startSelectJoinShopActivityForResult and matched again
     * in onActivityResult; both sides read this one field.
     */
    private int REQUEST_CODE_JOIN_SHOP = 0;

    /**
     * Preview header views; only refreshHeader writes them, from draft values and never from
     * widget text.
     */
    private TextView mHeaderAmount, mHeaderUseCondition, mHeaderTitle;
    private TextView mHeaderEffectiveDay, mHeaderShareOrNot;
    /**
     * Hosts the form content together with loading and retry states; refreshData shows loading and
     * refresh hides it once the suggest request ends.
     */
    private ComLoadingScrollViewPull mScrollView;

    EditText mNameEt;
    private View mJoinShopWrapper;
    TextView mJoinShop;
    TextView mCouponStartTime;
    TextView mCouponEndTime;
    private TextView mCouponTimeHint;
    private EditText mCouponAmount;
    private TextView mCouponAmountHint;
    RadioGroup mCouponCountRg;
    private RadioButton mCouponCountTotal, mCouponCountDay;
    private EditText mCouponCount;
    private TextView mCouponCountHint;
    private View mCouponGiftWrapper;
    private RadioGroup mCouponGiftRg;
    EditText mCouponGiftEt;
    private TextView mCouponGiftHint;
    /** 获取优惠券规则 */
    TextView mGetCouponRule;
    private RadioGroup mUseConditionRg;
    EditText mUseConditionEt;
    private TextView mUseConditionHint;
    private RelativeLayout mEffectiveDate;
    private RadioGroup mEffectiveDateRadioGroup;
    TextView mPeriod1Choice, mPeriod2Choice, mShareOrNotWithOtherAct;
    TextView mCouponProtocal;
    private CheckBox mCouponProtocalSwitch;
    View mSave;

    private View mHeaderWrapper;
    private ImageView mIconShare;

    /**
     * Every listener, watcher and picker writes into this object, and it is sent unchanged to
     * NetInterface.createActivity once the user confirms the create dialog.
     */
    CouponCreate mCouponCreate = new CouponCreate();

    /**
     * Null until the first successful suggest response; refreshCreateInfo and the calendar
     * listener read limit_tip_list.coupon_end_time without a null check, so they may only run
     * after that response has arrived.
     */
    CouponSuggest mCouponSuggest;

    /**
     * These tags tell the shared calendar window which date it edits; the click listener stores
     * one in mCurCalendar before showCalendarWindow, and both sides compare with equals.
     */
    String CALENDAR_START = "calendar_start";
    String CALENDAR_END = "calendar_end";
    String mCurCalendar = "";

    /**
     * Created on first use in showCalendarWindow and then reused; only its enabled range and
     * selected date change between openings.
     */
    private CalendarPopWindow mCalendarWindow;

    /**
     * Replaced by a new window on every showEffectiveDateWindow call, after the previous one is
     * dismissed.
     */
    EffectiveDateWheelWindow mEffectiveDateWindow;

    private SingleSelectPopWindow mGetCouponRuleWindow;

    /**
     * Null until the shop picker is first opened (seeded from the suggest lists) or returns a
     * result; afterwards it holds the selection flags the picker sent back.
     */
    private CityList mCityList;

    private DimensionCodePopWindow mDimensionCodePopWindow;

    private CouponReadMePopWindow mReadmePopWindow;

    /**
     * Created on the main thread with the activity, so runnables posted to it run on the UI
     * thread.
     */
    Handler mHandler = new Handler();

    private ComDialog mExitDialog;
    private ComDialog mCreateDialog;
    private ShareOrNotPopWindow mSharedOrNotPopWindow;
    /**
     * Holds the per-type flags that make refresh show the readme window only on the first
     * successful load.
     */
    private SharedPreferences mSharedPref;

    /**
     * Converts the picked day with Util.getMsTime and stores it in start_time or end_time
     * according to mCurCalendar; if mCurCalendar holds neither tag, only the refresh runs.
     */
    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter
            .OnCalendarSelectedListener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            long msTime = Util.getMsTime(year, month, day);
            String date = Util.msTime2YMDCn(msTime);
            if (mCurCalendar.equals(CALENDAR_START)) {
                mCouponCreate.start_time = msTime;
                mCouponStartTime.setText(date);
                // Keeps the inclusive span within coupon_end_time.upper_limit after the start date
                // moves. With upper_limit 30, end_time is pulled to start plus 29 days, which
                // refreshCreateInfo shows as "合计30天". Only a span that grew too long is changed,
                // or an end that now falls before the start, which moves to the start date.
                // The end date text is rewritten by refreshCreateInfo below, not here.
                if (Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1
                        > mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit) {
                    mCouponCreate.end_time = Util.day2msTime(
                            mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit - 1)
                            + mCouponCreate.start_time;
                } else if (mCouponCreate.end_time < mCouponCreate.start_time) {
                    // Equal start and end times give a one-day span, because refreshCreateInfo
                    // counts msTime2Day of the difference plus one.
                    mCouponCreate.end_time = mCouponCreate.start_time;
                }
            } else if (mCurCalendar.equals(CALENDAR_END)) {
                mCouponCreate.end_time = msTime;
                mCouponEndTime.setText(date);
            }
            // Rewrites both date texts and the span hint, and fires the other form watchers
            // through their setText calls.
            refreshCreateInfo();
        }

    };

    /**
     * The list built in showGetCouponRuleWindow puts the "every" option at position 0 and the
     * "interval" option at position 1, so position 0 maps to get_rule 1 and position 1 to get_rule
     * 2; any other position leaves get_rule as it was.
     */
    private AdapterView.OnItemClickListener mGetCouponRuleItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            switch (position) {
                case 0:
                    mCouponCreate.get_rule = 1;
                    break;
                case 1:
                    mCouponCreate.get_rule = 2;
                    break;
            }
            refreshCreateInfo();
            refreshSuggestInfo();
            dismissGetCouponRuleWindow();
        }
    };

    /**
     * The total option sets day_give to 2 and the daily option sets it to 1. day_give decides
     * which stock field mCouponCountWatcher writes and which one refreshCreateInfo shows, so
     * switching puts the other stored value into the count box instead of carrying the typed
     * number over.
     */
    private RadioGroup.OnCheckedChangeListener mCouponCountCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.coupon_count_total) {
                mCouponCreate.day_give = 2;
            } else if (checkedId == R.id.coupon_count_day) {
                mCouponCreate.day_give = 1;
            }
            refreshCreateInfo();
            refreshSuggestInfo();
        }
    };

    /**
     * fan_direct 1 means the coupon is returned at once and 2 means it is returned after a
     * threshold; mCouponGiftWatcher only stores fan_limit_amount while fan_direct is 2.
     */
    private RadioGroup.OnCheckedChangeListener mCouponGiftCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.coupon_gift_immediately) {
                mCouponCreate.fan_direct = 1;
            } else if (checkedId == R.id.coupon_gift_enter) {
                mCouponCreate.fan_direct = 2;
            }
            refreshCreateInfo();
            refreshSuggestInfo();
        }
    };

    /**
     * use_direct 1 means the coupon is usable directly and 2 means it needs a minimum amount;
     * refreshHeader and showCreateDialog both choose their wording from it.
     */
    private RadioGroup.OnCheckedChangeListener mUseConditionCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.use_condition_no) {
                mCouponCreate.use_direct = 1;
            } else if (checkedId == R.id.use_condition_enter) {
                mCouponCreate.use_direct = 2;
            }
            refreshCreateInfo();
            refreshSuggestInfo();
        }
    };

    /**
     * Sets is_receive_invalid to 1 for validity counted from the day the coupon is received and to
     * 0 for validity counted after the activity ends, then opens the day picker for the option
     * just checked. A RadioGroup only reports changes, so tapping the already checked option does
     * not reopen the picker.
     */
    private RadioGroup.OnCheckedChangeListener mOnEffectiveDateCheckedChangeListener = new RadioGroup
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.effective_date_get_coupon) {
                mCouponCreate.is_receive_invalid = 1;
            } else if (checkedId == R.id.effective_date_activity_end) {
                mCouponCreate.is_receive_invalid = 0;
            }
            // Uses mCouponAmount only as the view through which the soft keyboard is closed, so it
            // does not cover the wheel window.
            Util.dismissInputMethod(mCouponAmount);
            showEffectiveDateWindow(group.getCheckedRadioButtonId());
            refreshCreateInfo();
        }
    };

    /**
     * Watchers redraw only the header; calling refreshCreateInfo here would setText on this same
     * EditText and fire this watcher again from inside itself.
     */
    private TextWatcher mCouponTitleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                // An empty name is kept as an empty string; refreshHeader then shows a placeholder
                // and checkEnter blocks saving.
                mCouponCreate.activity_name = editable.toString();
                refreshHeader();
            }
        }
    };

    /**
     * The parsed number alone cannot tell empty input from a typed value, so checkEnter checks the
     * raw mCouponAmount text instead.
     */
    private TextWatcher mCouponAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                String amountStr = editable.toString();
                mCouponCreate.coupon_amount = Util.parseInt(amountStr);
                refreshHeader();
            }
        }
    };

    private TextWatcher mCouponCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                String str = editable.toString();
                // Routes the number by the day_give value at the moment of typing, so the stock
                // type must be chosen before the count is typed.
                if (mCouponCreate.day_give == 1) {
                    mCouponCreate.coupon_stock_day = Util.parseInt(str);
                } else {
                    mCouponCreate.coupon_stock_total = Util.parseInt(str);
                }
                refreshHeader();
            }
        }
    };

    /**
     * Text typed while the immediate-return option is chosen is not stored; the header is still
     * redrawn.
     */
    private TextWatcher mCouponGiftWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                String str = editable.toString();
                if (mCouponCreate.fan_direct == 2) {
                    mCouponCreate.fan_limit_amount = Util.parseInt(str);
                }
                refreshHeader();
            }
        }
    };

    /**
     * Mirrors the gift watcher: coupon_limit_amount is stored only while use_direct is 2.
     */
    private TextWatcher mUseConditionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                String str = editable.toString();
                if (mCouponCreate.use_direct == 2) {
                    mCouponCreate.coupon_limit_amount = Util.parseInt(str);
                }
                refreshHeader();
            }
        }
    };

    /**
     * Closes the confirmation and finishes the activity, dropping the unsaved draft.
     */
    private DialogInterface.OnClickListener mExitOkClickListener = new DialogInterface
            .OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissExitDialog();
            finish();
        }
    };

    /**
     * The dialog is closed before the request starts; the outcome comes back through
     * mCreateCouponCallback.
     */
    private DialogInterface.OnClickListener mCreateOkClickListener = new DialogInterface
            .OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissCreateDialog();
            NetInterface.createActivity(mCreateCouponCallback, mCouponCreate);
        }
    };

    //--------------get info---------------
    private NetCallback<CouponSuggest> mCouponSuggestCallback = new NetCallback<CouponSuggest>() {
        // Stores the response before initCreateInfo, which reads it to seed the draft, and
        // refresh(false) then draws the form; the isFinishing check avoids touching views of an
        // activity that is closing.
        @Override
        public void onSuccess(CouponSuggest result) {
            if (!CreateCouponActivity.this.isFinishing()) {
                mCouponSuggest = result;
                initCreateInfo();
                refresh(false);
            }
        }

        @Override
        public void onError(BaseRequest request, final Error error) {
            // Passing true makes refresh stop right after the scroll view call, so the header
            // stays hidden and the retry click listener can run refreshData again.
            if (!CreateCouponActivity.this.isFinishing()) {
                refresh(true);
            }
        }

        // Decoding is done by the NetInterface.getCouponSuggest overload that takes the raw
        // response bytes; the callback overload of the same name sends the request.
        @Override
        public CouponSuggest onParseResponse(BaseRequest request, CoreParams params, byte[]
                data, StringBuilder errMessage) {
            CouponSuggest result = NetInterface.getCouponSuggest(request, params, data);
            return result;
        }
    };

    //------------create------------
    NetCallback<CouponActivityInfo> mCreateCouponCallback = new NetCallback<CouponActivityInfo>() {
        @Override
        public void onSuccess(CouponActivityInfo result) {
            // Closing runs later from mHandler's queue through mFinishRunnable; the returned
            // CouponActivityInfo is not read.
            if (!CreateCouponActivity.this.isFinishing()) {
                mHandler.post(mFinishRunnable);
            }
        }

        @Override
        public void onError(BaseRequest request, final Error error) {
            // Only the error text is shown; the draft and form stay as they were, so the user can
            // press save again.
            if (!CreateCouponActivity.this.isFinishing()) {
                AlertMessage.show(error.getMessage());
            }
        }

        @Override
        public CouponActivityInfo onParseResponse(BaseRequest request, CoreParams params,
                                                  byte[] data, StringBuilder errMessage) {
            CouponActivityInfo result = NetInterface.createActivity(request, params, data);
            return result;
        }
    };

    Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Reruns the whole suggest request, which on success also reseeds the draft through
     * initCreateInfo.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    /**
     * Dispatches by view id; the two date views set mCurCalendar first, because showCalendarWindow
     * and the calendar listener both branch on it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.save) {
                checkEnter();
            } else if (v.getId() == R.id.coupon_protocal) {
                startCouponProtocalActivity();
            } else if (v.getId() == R.id.join_shop) {
                startSelectJoinShopActivityForResult();
            } else if (v.getId() == R.id.coupon_start_time) {
                mCurCalendar = CALENDAR_START;
                showCalendarWindow();
            } else if (v.getId() == R.id.coupon_end_time) {
                mCurCalendar = CALENDAR_END;
                showCalendarWindow();
            } else if (v.getId() == R.id.get_coupon_rule) {
                showGetCouponRuleWindow();
            } else if (v.getId() == R.id.share_or_not_with_other_act) {
                showShareOrNotPopWindow();
            }
        }
    };

    /**
     * Seeds the draft from the server suggestions. With coupon_end_time.suggest_price 7, end_time
     * is start_time plus 6 days, which refreshCreateInfo shows as a 7-day span. It only sets draft
     * fields: refreshSuggestInfo chooses its hints from the radio groups' checked ids, not from
     * day_give, fan_direct or use_direct.
     */
    void initCreateInfo() {
        if (mCouponSuggest == null || mCouponSuggest.limit_tip_list == null) {
            return;
        }
        CouponSuggest.LimitTipList tipList = mCouponSuggest.limit_tip_list;
        if (tipList.coupon_end_time != null) {
            // Minus one because the span is counted inclusively: msTime2Day of the difference plus
            // one.
            long effectiveDaysMs = Util.day2msTime(tipList.coupon_end_time.suggest_price - 1);
            mCouponCreate.start_time = Util.getCurDayStartTime();
            // Type 3 campaigns start tomorrow, matching the earliest date showCalendarWindow
            // enables for that type.
            if (3 == mCouponCreate.activity_type) {
                mCouponCreate.start_time = mCouponCreate.start_time + Util.day2msTime(1);
            }
            mCouponCreate.end_time = effectiveDaysMs + mCouponCreate.start_time;
        }
        if (tipList.amount_limit != null) {
            mCouponCreate.coupon_amount = tipList.amount_limit.suggest_price;
        }
        // Defaults to total stock, so the count box first shows coupon_stock_total; the daily
        // value is seeded too, in case the user switches.
        mCouponCreate.day_give = 2;
        if (tipList.sum_stock_limit != null) {
            mCouponCreate.coupon_stock_total = tipList.sum_stock_limit.suggest_price;
        }
        if (tipList.day_stock_limit != null) {
            mCouponCreate.coupon_stock_day = tipList.day_stock_limit.suggest_price;
        }
        mCouponCreate.fan_direct = 2;
        if (tipList.return_rule != null) {
            mCouponCreate.fan_limit_amount = tipList.return_rule.suggest_price;
        }

        // 获取优惠券规则参数
        if (3 == mCouponCreate.activity_type) {
            // Types 3 and 2 get a fixed rule (1 and 3) and lose the arrow drawable. Other types
            // keep get_rule as it was and show the arrow; checkEnter rejects any get_rule outside
            // 1 to 3, so those types must pick a rule.
            mCouponCreate.get_rule = 1;
            mGetCouponRule.setCompoundDrawables(null, null, null, null);
        } else if (2 == mCouponCreate.activity_type) {
            mCouponCreate.get_rule = 3;
            mGetCouponRule.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable colorDrawable = getResources().getDrawable(R.drawable.list_arror);
            // setCompoundDrawables draws a drawable at its own bounds, so without setBounds the
            // arrow would have zero size.
            colorDrawable.setBounds(0, 0, colorDrawable.getMinimumWidth(), colorDrawable
                    .getMinimumHeight());
            mGetCouponRule.setCompoundDrawables(null, null, colorDrawable, null);
        }

        mCouponCreate.use_direct = 2;
        if (tipList.use_rule != null) {
            mCouponCreate.coupon_limit_amount = tipList.use_rule.suggest_price;
        }
        // This 60 does not last: refreshCreateInfo replaces coupon_invalid_days with the days of
        // the selected validity mode, and is_receive_invalid is set to 1 on the next line.
        mCouponCreate.coupon_invalid_days = 60;
        mCouponCreate.is_receive_invalid = 1;
        // A zero limit is treated as absent and leaves the draft field unchanged.
        if (tipList.receive_day_limit != 0) {
            mCouponCreate.coupon_invalid_days_since_getting_day = tipList.receive_day_limit;
        }
        if (tipList.day_limit != 0) {
            mCouponCreate.coupon_invalid_days_after_activity_day = tipList.day_limit;
        }

        // 0 means the coupon can be combined with other offers, which refreshHeader shows with the
        // share icon.
        mCouponCreate.is_conflict_activity = 0;
    }

    //------------end create------------

    @Override
    public View createContentView() {
        // The outer layout holds the preview header and the loading scroll view; the form itself
        // is inflated separately below.
        View titleView = View.inflate(this, R.layout.create_coupon, null);

        mHeaderWrapper = titleView.findViewById(R.id.header_wrapper);
        mHeaderAmount = (TextView) titleView.findViewById(R.id.header_amount);
        mHeaderUseCondition = (TextView) titleView.findViewById(R.id.header_use_condition);
        mHeaderTitle = (TextView) titleView.findViewById(R.id.header_title);
        mHeaderEffectiveDay = (TextView) titleView.findViewById(R.id.header_effective_day);
        mHeaderShareOrNot = (TextView) titleView.findViewById(R.id.header_share_or_not);

        mScrollView = (ComLoadingScrollViewPull) titleView.findViewById(R.id.scroll_view);
        // Pull-to-refresh is turned off, so only the retry click can reload the suggestions.
        mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        mScrollView.setOnRetryClickListener(mOnRetryClickListener);
        mIconShare = (ImageView) titleView.findViewById(R.id.share_icon);

        // Handed to mScrollView, which shows it together with its loading and retry states.
        View contentView = View.inflate(this, R.layout.create_coupon_content, null);
        mScrollView.setContentView(contentView);

        mNameEt = (EditText) contentView.findViewById(R.id.name);
        mJoinShopWrapper = contentView.findViewById(R.id.join_shop_wrapper);
        mJoinShop = (TextView) contentView.findViewById(R.id.join_shop);
        mCouponStartTime = (TextView) contentView.findViewById(R.id.coupon_start_time);
        mCouponEndTime = (TextView) contentView.findViewById(R.id.coupon_end_time);
        mCouponTimeHint = (TextView) contentView.findViewById(R.id.coupon_time_hint);
        mCouponAmount = (EditText) contentView.findViewById(R.id.coupon_amount);
        mCouponAmountHint = (TextView) contentView.findViewById(R.id.coupon_amount_hint);
        mCouponCountRg = (RadioGroup) contentView.findViewById(R.id.coupon_count_rg);
        mCouponCountTotal = (RadioButton) contentView.findViewById(R.id.coupon_count_total);
        mCouponCountDay = (RadioButton) contentView.findViewById(R.id.coupon_count_day);
        mCouponCount = (EditText) contentView.findViewById(R.id.coupon_count);
        mCouponCountHint = (TextView) contentView.findViewById(R.id.coupon_count_hint);
        mCouponGiftWrapper = contentView.findViewById(R.id.coupon_gift_wrapper);
        mCouponGiftRg = (RadioGroup) contentView.findViewById(R.id.coupon_gift_rg);
        mCouponGiftEt = (EditText) contentView.findViewById(R.id.coupon_gift);
        mCouponGiftHint = (TextView) contentView.findViewById(R.id.coupon_gift_hint);
        mGetCouponRule = (TextView) contentView.findViewById(R.id.get_coupon_rule);
        mUseConditionRg = (RadioGroup) contentView.findViewById(R.id.use_condition_rg);
        mUseConditionEt = (EditText) contentView.findViewById(R.id.use_condition);
        mUseConditionHint = (TextView) contentView.findViewById(R.id.use_condition_hint);
        mEffectiveDate = (RelativeLayout) contentView.findViewById(R.id.effective_date_view);
        mEffectiveDateRadioGroup = (RadioGroup) contentView.findViewById(R.id.effective_date_rg);
        mPeriod1Choice = (TextView) contentView.findViewById(R.id.period_1_choice);
        mPeriod2Choice = (TextView) contentView.findViewById(R.id.period_2_choice);
        mShareOrNotWithOtherAct = (TextView) contentView.findViewById(R.id.share_or_not_with_other_act);

        mCouponProtocal = (TextView) contentView.findViewById(R.id.coupon_protocal);
        mCouponProtocalSwitch = (CheckBox) contentView.findViewById(R.id.coupon_protocal_switch);
        mSave = contentView.findViewById(R.id.save);

        // Listeners are attached before any data arrives, so the first refreshCreateInfo already
        // fires the watchers and they write the seeded values back into the draft.
        mSave.setOnClickListener(mOnClickListener);
        mCouponProtocal.setOnClickListener(mOnClickListener);
        mJoinShop.setOnClickListener(mOnClickListener);
        mCouponStartTime.setOnClickListener(mOnClickListener);
        mCouponEndTime.setOnClickListener(mOnClickListener);
        mGetCouponRule.setOnClickListener(mOnClickListener);
        mShareOrNotWithOtherAct.setOnClickListener(mOnClickListener);
        mNameEt.addTextChangedListener(mCouponTitleWatcher);
        mCouponAmount.addTextChangedListener(mCouponAmountWatcher);
        mCouponCount.addTextChangedListener(mCouponCountWatcher);
        mCouponGiftEt.addTextChangedListener(mCouponGiftWatcher);
        mUseConditionEt.addTextChangedListener(mUseConditionWatcher);
        mCouponCountRg.setOnCheckedChangeListener(mCouponCountCheckedChangeListener);
        mCouponGiftRg.setOnCheckedChangeListener(mCouponGiftCheckedChangeListener);
        mUseConditionRg.setOnCheckedChangeListener(mUseConditionCheckedChangeListener);
        mEffectiveDateRadioGroup.setOnCheckedChangeListener(mOnEffectiveDateCheckedChangeListener);

        mPeriod1Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return titleView;
    }

    @Override
    public void completeTitleView() {
        // The right title text opens the readme window through onRightClick.
        super.completeTitleView();
        mTitle.setRightText(R.string.coupon_actv_readme);
    }

    @Override
    public String getMidText() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init uses mTitle and views found in createContentView, so it runs after super.onCreate;
        // refreshData then starts the suggest request.
        super.onCreate(savedInstanceState);

        init();
        refreshData();
    }

    /**
     * Joins the two resource strings around the day count; with day 30 the result is the left
     * text, then 30, then the right text.
     */
    private String getHintStrEffectiveDay(int day) {
        Resources res = CreateCouponActivity.this.getResources();
        return new StringBuffer().append(res.getString(R.string.effective_date_hint_left)).append
                (day).append(res.getString(R.string.effective_date_hint_right)).toString();
    }

    private void init() {
        Intent intent = getIntent();
        // Missing extra gives -1; the title then has no type suffix and mReadmePopWindow is not
        // created.
        mCouponCreate.activity_type = intent.getIntExtra(Constant.KEY_COUPON_TYPE, -1);
        mSharedPref = SharedPrefManager.getSystemSharedPref(this);

        // 标题+看说明
        StringBuffer title = new StringBuffer();
        title.append(getResources().getString(R.string.coupon_actv_create));
        if (1 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_zhiling));
            mReadmePopWindow = new CouponReadMePopWindow(CreateCouponActivity.this, mTitle
                    .getRootView(), getResources().getStringArray(R.array
                    .coupon_auditing_readme_zhiling), mCouponCreate.activity_type);
        } else if (2 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_fan));
            mReadmePopWindow = new CouponReadMePopWindow(CreateCouponActivity.this, mTitle
                    .getRootView(), getResources().getStringArray(R.array
                    .coupon_auditing_readme_man), mCouponCreate.activity_type);
        } else if (3 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_yuci));
            mReadmePopWindow = new CouponReadMePopWindow(CreateCouponActivity.this, mTitle
                    .getRootView(), getResources().getStringArray(R.array
                    .coupon_auditing_readme_yuci), mCouponCreate.activity_type);
        }
        mTitle.setMidText(title.toString());

        // Only suppliers choose participating shops, and checkEnter requires a non-empty shop_list
        // only for them.
        if (LoginManager.getInstance().isSupplier()) {
            Util.showView(mJoinShopWrapper);
        } else {
            Util.hideView(mJoinShopWrapper);
        }

        // The return-coupon section appears only for type 2, and checkEnter checks the gift input
        // only for that type.
        if (2 == mCouponCreate.activity_type) {
            Util.showView(mCouponGiftWrapper);
        } else {
            Util.hideView(mCouponGiftWrapper);
        }
    }

    /**
     * Hides the preview and shows loading until mCouponSuggestCallback calls refresh; the request
     * is keyed by activity_type.
     */
    void refreshData() {
        Util.hideView(mHeaderWrapper);
        mScrollView.showLoading();
        NetInterface.getCouponSuggest(mCouponSuggestCallback, mCouponCreate.activity_type);
    }

    /**
     * isInit is true only on the error path, where the form is left undrawn.
     */
    void refresh(boolean isInit) {
        mScrollView.hideLoading();
        mScrollView.refresh(isInit);

        if (isInit) {
            return;
        }

        // 创建券的初始显示信息
        Util.showView(mHeaderWrapper);
        // The hints are set before the fields; refreshCreateInfo then fires the watchers, which
        // redraw the header.
        refreshSuggestInfo();
        refreshCreateInfo();

        // Each type has its own first-read key; the flag is saved before show, so the readme opens
        // automatically at most once per type on this device.
        if (1 == mCouponCreate.activity_type) {
            if (!SharedPrefManager.getBoolean(mSharedPref,
                    "coupon_read_first_zhiling", false)) {
                SharedPrefManager.saveBooleanInSharePref(mSharedPref,
                        "coupon_read_first_zhiling", true);
                mReadmePopWindow.show();
            }
        } else if (2 == mCouponCreate.activity_type) {
            if (!SharedPrefManager.getBoolean(mSharedPref,
                    "coupon_read_first_manfan", false)) {
                SharedPrefManager.saveBooleanInSharePref(mSharedPref,
                        "coupon_read_first_manfan", true);
                mReadmePopWindow.show();
            }
        } else if (3 == mCouponCreate.activity_type) {
            if (!SharedPrefManager.getBoolean(mSharedPref,
                    "coupon_read_first_newuser", false)) {
                SharedPrefManager.saveBooleanInSharePref(mSharedPref,
                        "coupon_read_first_newuser", true);
                mReadmePopWindow.show();
            }
        }
    }

    /**
     * Reads only the draft and writes only header views, which lets the text watchers call it
     * without firing themselves again.
     */
    void refreshHeader() {
        mHeaderAmount.setText(mCouponCreate.coupon_amount + "");
        if (mCouponCreate.use_direct == 1) {
            mHeaderUseCondition.setText(R.string.voucher_use_directly);
        } else {
            // With coupon_limit_amount 20 this shows "满 20 元可用".
            mHeaderUseCondition.setText("满 " + mCouponCreate.coupon_limit_amount + " 元可用");
        }
        StringBuffer title = new StringBuffer();
        // The name goes inside a grey font span and the coupon kind inside a bold tag;
        // Html.fromHtml turns both tags into styled text.
        title.append("<font color=\"#999999\">");
        if (TextUtils.isEmpty(mCouponCreate.activity_name)) {
            title.append("未命名");
        } else {
            title.append(mCouponCreate.activity_name);
        }
        title.append("</font>");
        title.append("<b>");
        if (3 == mCouponCreate.activity_type) {
            title.append("商家新用户券");
        } else {
            title.append("商家券");
        }
        title.append("</b>");
        mHeaderTitle.setText(Html.fromHtml(title.toString()));// 需要解析html格式
        String effectiveDate = "";
        // Any value other than 1 or 0 leaves the validity line empty.
        if (mCouponCreate.is_receive_invalid == 1) {
            effectiveDate = "领取之日起 " + mCouponCreate.coupon_invalid_days_since_getting_day + " 天内有效";
        } else if (mCouponCreate.is_receive_invalid == 0) {
            effectiveDate = "活动结束后 " + mCouponCreate.coupon_invalid_days_after_activity_day + " 天内有效";
        }
        mHeaderEffectiveDay.setText(effectiveDate);

        String shareOrNot = "";
        if (mCouponCreate.is_conflict_activity == 0) {
            shareOrNot = "可与其他优惠同享";
        } else if (mCouponCreate.is_conflict_activity == 1) {
            shareOrNot = "不与其他优惠同享";
        }
        mHeaderShareOrNot.setText(shareOrNot);

        // The share icon appears only for combinable coupons, matching the text chosen above.
        if (mCouponCreate.is_conflict_activity == 0) {
            mIconShare.setVisibility(View.VISIBLE);
        } else {
            mIconShare.setVisibility(View.GONE);
        }
    }

    /**
     * Counts selected shops and the cities that have at least one selected shop. For example, city
     * A with 2 selected shops, city B with none and city C with 1 gives 2 cities and 3 shops.
     * shop_list is replaced by a new list on every call, so removed selections do not linger.
     */
    private void refreshJoinShopInfo() {
        int shopSize = 0;
        int citySize = 0;
        List<Shop> selectedShopList = new ArrayList<Shop>();
        if (mCityList != null && mCityList.city_list != null) {
            // 保存所有的shops
            for (int i = 0; i < mCityList.city_list.length; i++) {
                // 每一个city，把选中的shop都放入selectedShopList中
                City tmpCity = mCityList.city_list[i];
                boolean isCitySelected = false;
                if (tmpCity != null && tmpCity.shop_list != null) {
                    for (int j = 0; j < tmpCity.shop_list.length; j++) {
                        if (tmpCity.shop_list[j] != null) {
                            if (tmpCity.shop_list[j].isSelected) {
                                isCitySelected = true;
                                shopSize += 1;
                                selectedShopList.add(tmpCity.shop_list[j]);
                            }
                        }
                    }
                }
                if (isCitySelected) {
                    citySize += 1;
                }
            }
        }
        // citySize is zero exactly when shopSize is zero, so an empty selection clears the text.
        if (citySize == 0 && shopSize == 0) {
            mJoinShop.setText("");
        } else {
            StringBuffer shopsNum = new StringBuffer();
            shopsNum.append(citySize).append(getResources().getString(R.string.shop_check_city)
                    + " ").append(shopSize).append(getResources().getString(R.string
                    .shop_check_shop));
            mJoinShop.setText(shopsNum.toString());
        }
        mCouponCreate.shop_list = selectedShopList;
    }

    /**
     * Does nothing until suggestions have loaded, so early radio changes only update the draft.
     */
    void refreshSuggestInfo() {
        if (mCouponSuggest == null || mCouponSuggest.limit_tip_list == null) {
            return;
        }

        CouponSuggest.LimitTipList tipList = mCouponSuggest.limit_tip_list;
        if (tipList.amount_limit != null) {
            mCouponAmountHint.setText(tipList.amount_limit.tip);
        }

        // The count hint follows the checked radio button rather than day_give.
        int checkedId = mCouponCountRg.getCheckedRadioButtonId();
        if (checkedId == R.id.coupon_count_total) {
            if (tipList.sum_stock_limit != null) {
                mCouponCountHint.setText(tipList.sum_stock_limit.tip);
            }
        } else if (checkedId == R.id.coupon_count_day) {
            if (tipList.day_stock_limit != null) {
                try {
                    // The daily upper bound is the total stock limit shared over the inclusive day
                    // span: an upper_limit of 3000 over 30 days allows up to 100 per day. The
                    // catch covers the integer division when msTimeDay is zero.
                    int msTimeDay = Util.msTime2Day(mCouponCreate.end_time - mCouponCreate
                            .start_time) + 1;
                    StringBuffer tip = new StringBuffer()
                            .append("建议值" + tipList.day_stock_limit.suggest_price + "，")
                            .append("可输入" + tipList.day_stock_limit.lower_limit + "~")
                            .append(tipList.day_stock_limit.upper_limit / msTimeDay)
                            .append("的整数");
                    mCouponCountHint.setText(tip.toString());
                } catch (ArithmeticException e) {
                    e.printStackTrace();
                }
            }
        }

        // INVISIBLE keeps the hint's space in the layout, so the rows below do not shift when the
        // option changes.
        int giftCheckId = mCouponGiftRg.getCheckedRadioButtonId();
        if (giftCheckId == R.id.coupon_gift_immediately) {
            mCouponGiftHint.setVisibility(View.INVISIBLE);
        } else if (giftCheckId == R.id.coupon_gift_enter) {
            mCouponGiftHint.setVisibility(View.VISIBLE);
            if (tipList.return_rule != null) {
                mCouponGiftHint.setText(tipList.return_rule.tip);
            }
        }

        int useCheckId = mUseConditionRg.getCheckedRadioButtonId();
        if (useCheckId == R.id.use_condition_no) {
            mUseConditionHint.setVisibility(View.INVISIBLE);
        } else if (useCheckId == R.id.use_condition_enter) {
            mUseConditionHint.setVisibility(View.VISIBLE);
            if (tipList.use_rule != null) {
                mUseConditionHint.setText(tipList.use_rule.tip);
            }
        }
    }

    /**
     * Redraws every form widget from the draft. Each EditText setText fires its watcher, which
     * parses the value back and redraws the header. It reads mCouponSuggest without checks, so it
     * must only run after the suggest response has been stored.
     */
    void refreshCreateInfo() {
        mCouponStartTime.setText(Util.msTime2YMDCn(
                mCouponCreate.start_time));
        mCouponEndTime.setText(Util.msTime2YMDCn(mCouponCreate.end_time));

        // A start on the 1st and an end on the 30th give a difference of 29 days, so the hint
        // reports 30 days next to the coupon_end_time upper_limit.
        int totalDay = Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1;
        String couponTimeHint = String.format("合计%s天, 最多可选%s天", totalDay,
                mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit);
        mCouponTimeHint.setText(couponTimeHint);
        mCouponAmount.setText(mCouponCreate.coupon_amount + "");

        if (mCouponCreate.day_give == 1) {
            mCouponCount.setText(mCouponCreate.coupon_stock_day + "");
        } else {
            mCouponCount.setText(mCouponCreate.coupon_stock_total + "");
        }
        // Type 2 hides both stock choices, so its day_give stays at the default 2 from
        // initCreateInfo and the count box always edits total stock.
        if (mCouponCreate.activity_type == 2) {
            Util.hideView(mCouponCountDay);
            Util.hideView(mCouponCountTotal);
        } else {
            Util.showView(mCouponCountDay);
            Util.showView(mCouponCountTotal);
        }
        mCouponGiftEt.setText(mCouponCreate.fan_limit_amount + "");
        if (1 == mCouponCreate.get_rule) {
            mGetCouponRule.setText(R.string.voucher_receive_rule_every);
        } else if (2 == mCouponCreate.get_rule) {
            mGetCouponRule.setText(R.string.voucher_receive_rule_interval);
        } else if (3 == mCouponCreate.get_rule) {
            mGetCouponRule.setText(R.string.voucher_receive_rule_share_with_friend);
        } else {
            mGetCouponRule.setText("");
        }

        // The selected mode is highlighted and its day count becomes coupon_invalid_days, the
        // single validity value sent with the draft; with is_receive_invalid 1 and 30 days since
        // receiving, coupon_invalid_days becomes 30.
        if (mCouponCreate.is_receive_invalid == 1) {
            mPeriod1Choice.setTextColor(getResources().getColor(R.color
                    .effective_date_text_left_selected));
            mPeriod2Choice.setTextColor(getResources().getColor(R.color
                    .effective_date_text_right));
            mCouponCreate.coupon_invalid_days = mCouponCreate.coupon_invalid_days_since_getting_day;
        } else if (mCouponCreate.is_receive_invalid == 0) {
            mPeriod2Choice.setTextColor(getResources().getColor(R.color
                    .effective_date_text_left_selected));
            mPeriod1Choice.setTextColor(getResources().getColor(R.color
                    .effective_date_text_right));
            mCouponCreate.coupon_invalid_days = mCouponCreate
                    .coupon_invalid_days_after_activity_day;
        }
        // Both options always show their own stored day counts, whichever one is selected.
        mPeriod1Choice.setText(mCouponCreate.coupon_invalid_days_since_getting_day + "天内有效");
        mPeriod2Choice.setText(mCouponCreate.coupon_invalid_days_after_activity_day + "天内有效");

        mUseConditionEt.setText(mCouponCreate.coupon_limit_amount + "");

        if (mCouponCreate.is_conflict_activity == 0) {
            mShareOrNotWithOtherAct.setText("同享");
        } else {
            mShareOrNotWithOtherAct.setText("互斥");
        }

        // Runs last so the header reflects every value just written, including those parsed back
        // by the watchers.
        refreshHeader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the shop picker that carries the city list is used;
        // cancelling keeps the earlier selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_JOIN_SHOP && data != null) {
            Serializable s = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
            if (s != null) {
                // Replacing mCityList with the returned list keeps the isSelected flags, so
                // reopening the picker shows the current selection.
                mCityList = (CityList) s;
                refreshJoinShopInfo();
            }
        }
    }

    @Override
    public void onLeftClick() {
        // Same choice as the back key: an open calendar is closed first, otherwise leaving needs
        // confirmation.
        Util.dismissInputMethod(mTitle);
        if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
            dismissCalendarWindow();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onRightClick() {
        // Records a statistics event before showing the readme window.
        StatService.onEvent(this, "create_coupon", "创建必读按钮");
        Util.dismissInputMethod(mTitle);
        mReadmePopWindow.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                dismissCalendarWindow();
            } else {
                showExitDialog();
            }
            // Returning true consumes every back press, so the activity only closes through the
            // exit dialog or after a successful create.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 对所有需要输入的项进行待输入提示,全部通过后弹出创建确认框
     */
    void checkEnter() {
        // Checks run in form order and stop at the first failure, so only one alert shows at a
        // time. Amount and count are checked on the raw text because their parsed values cannot
        // show that a box is empty.
        if (TextUtils.isEmpty(mCouponCreate.activity_name)) {
            AlertMessage.show(R.string.create_coupon_input_name_alert);
            return;
        }
        if (LoginManager.getInstance().isSupplier() && (mCouponCreate.shop_list == null || mCouponCreate.shop_list.size() == 0)) {
            AlertMessage.show(R.string.create_coupon_join_shop_alert);
            return;
        }
        if (TextUtils.isEmpty(mCouponAmount.getText().toString())) {
            AlertMessage.show(R.string.create_coupon_input_amount_alert);
            return;
        }
        if (TextUtils.isEmpty(mCouponCount.getText().toString())) {
            AlertMessage.show(R.string.create_coupon_input_count_alert);
            return;
        }
        if (2 == mCouponCreate.activity_type) {
            if (mCouponGiftRg.getCheckedRadioButtonId() == R.id.coupon_gift_enter && TextUtils.isEmpty(mCouponGiftEt.getText().toString())) {
                AlertMessage.show(R.string.create_coupon_input_gift_alert);
                return;
            }
        }
        // get_rule is fixed by initCreateInfo for types 2 and 3 and otherwise set by the rule
        // picker.
        if (1 != mCouponCreate.get_rule &&
                2 != mCouponCreate.get_rule &&
                3 != mCouponCreate.get_rule) {
            AlertMessage.show(R.string.create_coupon_input_get_coupon_rule_alert);
            return;
        }

        if (mUseConditionRg.getCheckedRadioButtonId() == R.id.use_condition_enter) {
            if (TextUtils.isEmpty(mUseConditionEt.getText().toString())) {
                AlertMessage.show(R.string.create_coupon_input_use_condition_alert);
                return;
            }
        }
        // The agreement checkbox is checked last, just before the confirmation dialog opens.
        if (!mCouponProtocalSwitch.isChecked()) {
            AlertMessage.show(R.string.create_coupon_disagree_coupon_protocal_alert);
            return;
        }

        showCreateDialog();
    }

    /**
     * Builds the confirmation summary from the draft. With total stock 100 and amount 5 it lists
     * 100 coupons and an expected cost of 500.
     */
    private void showCreateDialog() {
        StringBuffer title = new StringBuffer();
        title.append(getResources().getString(R.string.create_coupon_confirm));
        if (1 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_zhiling));
        } else if (2 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_fan));
        } else if (3 == mCouponCreate.activity_type) {
            title.append(getResources().getString(R.string.manage_coupon_yuci));
        }

        StringBuffer content = new StringBuffer();
        content.append(mCouponCreate.activity_name);
        if (3 == mCouponCreate.activity_type) {
            content.append("商家新用户券\n");
        } else {
            content.append("商家券\n");
        }
        if (2 == mCouponCreate.activity_type) {
            if (mCouponCreate.fan_direct == 1) {
                content.append("下单即返券");
            } else {
                content.append("满" + mCouponCreate.fan_limit_amount
                        + "返" + mCouponCreate.coupon_amount + "元 ");
            }
        }
        if (mCouponCreate.use_direct == 1) {
            content.append("下单后直接使用\n");
        } else {
            content.append("满" + mCouponCreate.coupon_limit_amount + "可用\n");
        }
        int totalCount = 0;
        // 预计发券数量
        if (mCouponCreate.day_give == 2) {
            totalCount = mCouponCreate.coupon_stock_total;
        } else {
            // Daily stock is multiplied by the inclusive day count: 10 per day from the 1st to the
            // 7th gives 70 coupons.
            totalCount = (Util.msTime2Day(mCouponCreate.end_time - mCouponCreate.start_time) + 1)
                    * mCouponCreate.coupon_stock_day;
        }
        content.append(totalCount + "张\n");
        // 预计花费
        int totalCost = totalCount * mCouponCreate.coupon_amount;
        content.append("预计花费：" + totalCost + "元\n");
        content.append("发券日期：" + Util.msTime2YMDPoint(mCouponCreate.start_time)
                + "~" + Util.msTime2YMDPoint(mCouponCreate.end_time));

        // Any earlier dialog is closed and a new one built, so repeated saves never stack dialogs.
        dismissCreateDialog();
        mCreateDialog = new ComDialog(this);
        mCreateDialog.setTitleText(title.toString());
        mCreateDialog.getContentView().setText(content.toString());
        mCreateDialog.setOkClickListener(mCreateOkClickListener);
        mCreateDialog.show();
    }

    private void showExitDialog() {
        // Any earlier exit dialog is closed before a new one is built.
        dismissExitDialog();
        mExitDialog = new ComDialog(this);
        mExitDialog.getContentView().setText(R.string.create_coupon_exit_tip);
        mExitDialog.setOkClickListener(mExitOkClickListener);
        mExitDialog.show();
    }

    /**
     * Opens the shared calendar for the date named by mCurCalendar. Start dates run from today
     * (tomorrow for type 3) over coupon_start_time.upper_limit days, so upper_limit 30 allows
     * today plus 29 more days. End dates run from start_time over coupon_end_time.upper_limit
     * days. Without suggestions the span is 0 and only the first day is enabled.
     */
    void showCalendarWindow() {
        dismissCalendarWindow();
        if (mCalendarWindow == null) {
            mCalendarWindow = new CalendarPopWindow(CreateCouponActivity.this, mTitle);
            mCalendarWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
        }

        if (mCurCalendar.equals(CALENDAR_START)) {
            long msTimeMin = Util.getCurDayStartTime();
            if (3 == mCouponCreate.activity_type) {
                msTimeMin += Util.day2msTime(1);
            }

            long msSpan = 0;
            if (mCouponSuggest != null && mCouponSuggest.limit_tip_list != null &&
                    mCouponSuggest.limit_tip_list.coupon_start_time != null) {
                msSpan = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_start_time.upper_limit - 1);
            }
            long msTimeMax = msTimeMin + msSpan;
            mCalendarWindow.setEnableDateBucket(msTimeMin, msTimeMax);
            // Preselects the draft's current date so the window opens on it.
            mCalendarWindow.setSelectedDate(
                    Util.getMsTimeYear(mCouponCreate.start_time),
                    Util.getMsTimeMonth(mCouponCreate.start_time),
                    Util.getMsTimeDay(mCouponCreate.start_time));
        } else if (mCurCalendar.equals(CALENDAR_END)) {
            long msTimeMin = mCouponCreate.start_time;

            long msSpan = 0;
            if (mCouponSuggest != null && mCouponSuggest.limit_tip_list != null &&
                    mCouponSuggest.limit_tip_list.coupon_end_time != null) {
                msSpan = Util.day2msTime(mCouponSuggest.limit_tip_list.coupon_end_time.upper_limit - 1);
            }
            long msTimeMax = msTimeMin + msSpan;
            mCalendarWindow.setEnableDateBucket(msTimeMin, msTimeMax);
            mCalendarWindow.setSelectedDate(Util.getMsTimeYear(mCouponCreate.end_time),
                    Util.getMsTimeMonth(mCouponCreate.end_time),
                    Util.getMsTimeDay(mCouponCreate.end_time));
        }


        mCalendarWindow.show();
    }

    /**
     * Windows and dialogs are created only when first needed, so each dismiss helper accepts one
     * that was never shown.
     */
    void dismissCalendarWindow() {
        if (mCalendarWindow != null) {
            mCalendarWindow.dismiss();
        }
    }

    void dismissExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
    }

    void dismissCreateDialog() {
        if (mCreateDialog != null) {
            mCreateDialog.dismiss();
        }
    }

    void dismissEffectiveDateWindow() {
        if (mEffectiveDateWindow != null) {
            mEffectiveDateWindow.dismiss();
        }
    }

    /**
     * Type 3 offers only the "every" option, so position 1, which mGetCouponRuleItemClickListener
     * maps to get_rule 2, cannot be chosen there. A new window is built each time.
     */
    void showGetCouponRuleWindow() {
        List<String> strList = new ArrayList<String>();
        strList.add(getResources().getString(R.string.voucher_receive_rule_every));
        if (3 != mCouponCreate.activity_type) {
            strList.add(getResources().getString(R.string.voucher_receive_rule_interval));
        }

        dismissGetCouponRuleWindow();
        mGetCouponRuleWindow = new SingleSelectPopWindow(this, mTitle.getRootView());
        mGetCouponRuleWindow.setOnItemClickListener(mGetCouponRuleItemClickListener);
        mGetCouponRuleWindow.setStrArray(strList);
        mGetCouponRuleWindow.show();
    }

    void dismissGetCouponRuleWindow() {
        if (mGetCouponRuleWindow != null) {
            mGetCouponRuleWindow.dismiss();
        }
    }

    void dismissShareOrNotPopWindow() {
        if (mSharedOrNotPopWindow != null) {
            mSharedOrNotPopWindow.dismiss();
        }
    }

    /**
     * A single-choice pop window for whether the coupon can be combined with other offers.
     * createPopWindow reads mOnItemClickListener when it runs, so the listener must be set before
     * then.
     */
    static class ShareOrNotPopWindow extends BasePopWindow {

        private Context mContext;

        private AdapterView.OnItemClickListener mOnItemClickListener;

        public ShareOrNotPopWindow(Context context, Activity activity, View parent) {
            super(context, activity, parent);
            mContext = context;
        }

        @Override
        protected View createPopWindow() {
            View contentView = View.inflate(this.mContext, R.layout.share_or_not_pop_window, null);
            ListView listView = (ListView) contentView.findViewById(R.id.share_or_not_list);
            ListViewAdapter adapter = new ListViewAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(mOnItemClickListener);
            return contentView;
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        /**
         * Items come from the coupon_actv_share_or_not array; their order must match the click
         * listener in showShareOrNotPopWindow, where position 0 means combinable and position 1
         * means exclusive.
         */
        class ListViewAdapter extends BaseAdapter {

            String[] mShareOrNotArr;

            public ListViewAdapter() {
                mShareOrNotArr = mContext.getResources().getStringArray(R.array.coupon_actv_share_or_not);
            }

            @Override
            public int getCount() {
                return mShareOrNotArr.length;
            }

            @Override
            public Object getItem(int position) {
                return mShareOrNotArr[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Reuses convertView with its ViewHolder tag. The first row gets the top background,
             * the last row the bottom one and the rest the middle one; with a single item,
             * position 0 takes the top background.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                View view = convertView;

                if (null == view) {
                    view = View.inflate(parent.getContext(), R.layout.pop_window_item, null);
                    holder = new ViewHolder();
                    assert view != null;
                    holder.itemStr = (TextView) view.findViewById(R.id.item_name);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.itemStr.setText(mShareOrNotArr[position]);
                if (position == 0) {
                    view.setBackgroundResource(R.drawable.cubcow_pop_content_bg_first);
                } else if (position == mShareOrNotArr.length - 1) {
                    view.setBackgroundResource(R.drawable.cubcow_pop_content_bg_last);
                } else {
                    view.setBackgroundResource(R.drawable.cubcow_pop_content_bg_middle);
                }
                if (holder != null) {
                    view.setTag(holder);
                }
                return view;
            }

            class ViewHolder {
                TextView itemStr;
            }
        }
    }

    /**
     * A new window is built on each call. Position 0 sets is_conflict_activity to 0 and position 1
     * sets it to 1, and the form and header are redrawn before the window closes.
     */
    void showShareOrNotPopWindow() {
        dismissShareOrNotPopWindow();
        mSharedOrNotPopWindow = new ShareOrNotPopWindow(this, CreateCouponActivity.this, mTitle
                .getRootView());
        mSharedOrNotPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case  0:
                        mCouponCreate.is_conflict_activity = 0;
                        break;
                    case 1:
                        mCouponCreate.is_conflict_activity = 1;
                        break;
                }
                refreshCreateInfo();
                refreshHeader();
                dismissShareOrNotPopWindow();
            }
        });
        mSharedOrNotPopWindow.show();
    }

    /**
     * The day default of 60 is replaced by the suggest limit for the chosen mode when that limit
     * is nonzero, and the wheel opens on the draft's current value. Confirming writes only that
     * mode's day field; refreshCreateInfo then copies it into coupon_invalid_days if the mode is
     * selected.
     */
    void showEffectiveDateWindow(int checkedId) {
        int suggestDays = 60;
        if (checkedId == R.id.effective_date_get_coupon) {
            if (mCouponSuggest != null && mCouponSuggest.limit_tip_list != null && mCouponSuggest
                    .limit_tip_list.receive_day_limit != 0) {
                suggestDays = mCouponSuggest.limit_tip_list.receive_day_limit;
            }
            dismissEffectiveDateWindow();
            mEffectiveDateWindow = new EffectiveDateWheelWindow(CreateCouponActivity.this, mTitle
                    .getRootView(), suggestDays, 1, "领取之日起", "天内有效");
            mEffectiveDateWindow.setEffectiveDate(mCouponCreate
                    .coupon_invalid_days_since_getting_day);
            mEffectiveDateWindow.setOnOkClickListener(new EffectiveDateWheelWindow
                    .OnOkClickListener() {
                @Override
                public void onOkClick(EffectiveDateWheelWindow window, int effectiveDays) {
                    mCouponCreate.coupon_invalid_days_since_getting_day = effectiveDays;
                    refreshCreateInfo();
                    window.dismiss();
                }
            });
            mEffectiveDateWindow.show();
        } else if (checkedId == R.id.effective_date_activity_end) {
            if (mCouponSuggest != null && mCouponSuggest.limit_tip_list != null && mCouponSuggest
                    .limit_tip_list.day_limit != 0) {
                suggestDays = mCouponSuggest.limit_tip_list.day_limit;
            }
            dismissEffectiveDateWindow();
            mEffectiveDateWindow = new EffectiveDateWheelWindow(CreateCouponActivity.this, mTitle
                    .getRootView(), suggestDays, 1, "活动结束后", "天内有效");
            mEffectiveDateWindow.setEffectiveDate(mCouponCreate
                    .coupon_invalid_days_after_activity_day);
            mEffectiveDateWindow.setOnOkClickListener(new EffectiveDateWheelWindow
                    .OnOkClickListener() {
                @Override
                public void onOkClick(EffectiveDateWheelWindow window, int effectiveDays) {
                    mCouponCreate.coupon_invalid_days_after_activity_day = effectiveDays;
                    refreshCreateInfo();
                    window.dismiss();
                }
            });
            mEffectiveDateWindow.show();
        }
    }

    /**
     * Opens the agreement page in the bridge web activity, with its title and URL passed as
     * extras.
     */
    void startCouponProtocalActivity() {
        Intent intent = new Intent(CreateCouponActivity.this, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", "商家自主营销协议");
        intent.putExtra("key_url", NetInterface.getWEB_URL_COUPON_AGREEMENT());
        startActivity(intent);
    }

    /**
     * The first opening seeds mCityList from the suggest list for this type; later openings pass
     * back the list returned by the picker, so selections carry over. Nothing opens while no list
     * is available.
     */
    void startSelectJoinShopActivityForResult() {
        if (mCityList == null && mCouponSuggest != null) {
            if (1 == mCouponCreate.activity_type) {
                mCityList = mCouponSuggest.zhiling;
            } else if (2 == mCouponCreate.activity_type) {
                mCityList = mCouponSuggest.manfan;
            } else if (3 == mCouponCreate.activity_type) {
                mCityList = mCouponSuggest.newuser;
            }
        }

        if (mCityList != null) {
            Intent intent = new Intent(CreateCouponActivity.this, SelectJoinShopActivity.class);
            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mCityList);
            startActivityForResult(intent, REQUEST_CODE_JOIN_SHOP);
        }
    }
}
