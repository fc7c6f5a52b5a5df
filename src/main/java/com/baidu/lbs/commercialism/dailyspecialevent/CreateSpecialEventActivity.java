/*
 * Runs a form that builds one daily special event and submits it to the server. onCreate calls
 * refreshData, and a successful fetch stores the suggestion data and city list, seeds defaults
 * through initCreateInfo and renders the form with refreshUI(false). Nearly every edit writes into
 * the shared mSpecialEventCreate model or the commodity and shop-id collections and then calls
 * refreshUI(false), which redraws the fields from that state. Commodity and shop choices come back
 * from child activities through onActivityResult. Saving runs checkEnter, then a confirmation
 * dialog, then transform to build the request parameters for createSpecialEvent.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.commercialism.coupon.SelectJoinShopActivity;
import com.baidu.lbs.commercialism.enter.SelectActionSheet;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.net.type.SpecialEventCreate;
import com.baidu.lbs.net.type.SpecialEventCreateParams;
import com.baidu.lbs.net.type.SpecialEventCreateSuggest;
import com.baidu.lbs.pop.SpecialEventReadMePopWindow;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.uilib.calendar.Day;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.ComTimeWheelPopWindow;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateSpecialEventActivity extends BaseTitleActivity {

    public CreateSpecialEventActivity() {

    }

    /**
     * Server suggestion data. It is null until the first fetch succeeds with errno 0;
     * initCreateInfo reads its limits and startSelectJoinShopActivityForResult refuses to open the
     * shop picker without it.
     */
    SpecialEventCreateSuggest mSpecialEventCreateSuggest;
    /**
     * Shop ids of the committed shop selection, used as a set: the values put into it are always
     * "" and only keys are read. startAddingCommodityActivityForResult sends these keys to the
     * commodity picker.
     */
    HashMap<String, String> mPreSelectedId = new HashMap<String, String>();
    /**
     * Shop ids from the latest shop-picker result that are not yet committed. checkSelectedShop
     * compares them with mPreSelectedId, and both the commit and the cancel paths replace this map
     * with a new empty one.
     */
    HashMap<String, String> mNewlySelectedId = new HashMap<String, String>();
    /**
     * City and shop tree whose Shop.isSelected flags are the source for the city and shop counts
     * in refreshUI and for joinShops in updateModelCity. It is replaced by the server list on a
     * successful fetch and by the list returned from the shop picker.
     */
    CityList mSelectedCityList = new CityList();
    /**
     * Commodities in the same order as the card views in mAddedCommodity, so an index into one
     * matches the other. Adds and deletes point mSpecialEventCreate.mAddedCommodity at this same
     * list object.
     */
    List<CommodityInfo> mAddedCommodityList = new ArrayList<CommodityInfo>();

    String CALENDAR_START = "calendar_start";
    String CALENDAR_END = "calendar_end";
    /**
     * Tells the shared calendar listener whether a picked day sets the start or the end date; it
     * is set before showCalendarWindow because both the listener and that method read it.
     */
    String mCurCalendar = "";
    private CalendarPopWindow mCalendarWindow;

    String TIME_START = "time_start";
    String TIME_END = "time_end";
    /**
     * Same role as mCurCalendar for the shared time wheel: selects whether OnConfirmClickListener
     * writes rubberStartTime or rubberEndTime.
     */
    String mCurTimeWheel = "";
    ComTimeWheelPopWindow mTimeWheelWindow;

    /**
     * Model that the form edits write into; showCreateDialog summarises it and transform converts
     * it into request parameters.
     */
    SpecialEventCreate mSpecialEventCreate = new SpecialEventCreate();
    /**
     * 51 is the top entry of the limit wheels and stands for "any": refreshUI shows 任意单 or 任意件
     * when a limit equals maxShoppingCount, and transform sends it as 0. initCreateInfo replaces
     * it with order_num_limit + 1, so every server value stays selectable and the one extra entry
     * means "any".
     */
    private int maxShoppingCount = 51;
    /**
     * Cap on added commodities, replaced by dish_num_limit from the server; refreshUI disables the
     * add button when the list size equals it.
     */
    private int maxAddingCommodity = 10;
    /**
     * Longest event span in days, counting both ends; the calendar listener keeps end minus start
     * at most 89 days, which refreshUI shows as 90 days.
     */
    int maxPeriodStart2End = 90;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * the shop picker, a new commodity and an edited commodity apart.
     */
    private final int REQUEST_CODE_JOIN_SHOP = 0;
    private final int REQUEST_CODE_ADDING_COMMODITY = 1;
    private final int REQUEST_CODE_MODIFY_COMMODITY = 2;

    private ComDialog mExitDialog;
    private ComDialog mCreateDialog;
    private SingleSelectPopWindow mActivityDescWindow;
    private SingleSelectPopWindow mStartingPriceWindow;
    private SingleSelectPopWindow mOtherShoppingLimitWindow;
    /**
     * One window field serves all three purchase-limit wheels. Each show method dismisses and
     * replaces it, so only one limit wheel exists at a time and the three dismiss methods all
     * close the same window.
     */
    DailyShoppingTopCountWheelWindow mDailyShoppingTopCountWindow;
    private SpecialEventReadMePopWindow mReadMeWindow;

    private SelectActionSheet mDeleteCommodityCardActionSheet;

    /**
     * System preferences holding the flag that records whether the read-me window has been shown
     * once.
     */
    private SharedPreferences mSharedPref;

    // ----------------------------- view begin --------------------------------
    /**
     * 下拉滚动
     */
    private ComLoadingScrollViewPull mScrollView;
    /**
     * 活动主题
     */
    EditText mTopic;
    /**
     * 活动主题 - 删除按钮
     */
    ImageView mInputDelete;
    /**
     * 参与门店（仅供应商账号显示）
     */
    private LinearLayout mJoinShopWrapper;
    /**
     * 参与门店 - UI
     */
    TextView mJoinShop;
    /**
     * 活动时间 - 起始
     */
    TextView mSpecialEventStartTime;
    /**
     * 活动时间 - 截止
     */
    TextView mSpecialEventEndTime;
    /**
     * 合计天数
     */
    TextView mHintSpecialEventDateCount;
    /**
     * 每日抢购时间规则的选择，默认按营业时间
     */
    private RadioGroup mDailyRubberSelect;
    /**
     * 开放时间
     */
    RadioButton mDailyRubberOpentime;
    /**
     * 自定义时间
     */
    RadioButton mDailyRubberCustomDefined;
    /**
     * 自定义抢购时间的外框
     */
    LinearLayout mRubberTimeWrapper;
    /**
     * 抢购起始的开始时间
     */
    TextView mRubberStartTime;
    /**
     * 抢购起始的结束时间
     */
    TextView mRubberEndTime;
    /**
     * 特价商品及数量 - UI
     */
    private TextView mAddedCommodityCount;
    /**
     * 加入到活动中的商品的列表
     */
    LinearLayout mAddedCommodity;
    /**
     * 添加商品按钮
     */
    Button mAddCommodityButton;
    /**
     * 活动描述 - UI
     */
    TextView mActivityDesc;
    /**
     * 起送价计算方式
     */
    TextView mStartingPrice;
    /**
     * 与其他优惠是否同享
     */
    TextView mOtherShoppingLimit;
    /**
     * 高级设置展开/收起按钮
     */
    RelativeLayout mAdvanceOptionBtn;
    /**
     * 上下 - 箭头
     */
    private ImageView mAdvanceOptionArrow;
    /**
     * 高级设置收起时的提示 - UI
     */
    private TextView mAdvanceOptionBtnBackup;
    /**
     * 高级设置区域
     */
    private LinearLayout mAdvanceOptionWrapper;
    /**
     * 高级设置 - 用户每天可订 - UI
     */
    TextView mShoppingMaxPerDay;
    /**
     * 高级设置 - 最多可购买特价商品 - UI
     */
    TextView mShoppingMaxPerOrder;
    /**
     * 高级设置 - 单件特价商品每天可购买 - UI
     */
    TextView mShoppingMaxPerTypePerDay;
    /**
     * 协议内容
     */
    TextView mSpecialEventProtocalContent;
    /**
     * 同意协议
     */
    private CheckBox mSpecialEventProtocalRuleSwitch;
    /**
     * 保存按钮
     */
    TextView mSave;
    // ----------------------------- view end ----------------------------------

    boolean advancedOption = false;
    // ----------------------------- call back begin ---------------------------

    private NetCallback<SpecialEventCreateSuggest> mSpecialEventCityCallback = new NetCallback<SpecialEventCreateSuggest>() {

        // Passing true makes refreshUI only hide the loading indicators and call
        // mScrollView.refresh(true); none of the form fields are rendered.
        @Override
        public void onFailure(int errorNo, String message) {
            refreshUI(true);
            Toast.makeText(CreateSpecialEventActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(SpecialEventCreateSuggest t) {
            // This first call clears the loading state even when the server reports an error in
            // errno; the form is only rendered in the success branch below.
            refreshUI(true);
            if (0 == t.errno) {
                // The city list is replaced wholesale with the server's, so any selection flags it
                // carries become the starting shop selection shown by refreshUI.
                mSpecialEventCreateSuggest = t;
                mSelectedCityList = t.city_list;
                // initCreateInfo must run before refreshUI(false) so the dates, time window and
                // limits are set before they are drawn.
                initCreateInfo();
                refreshUI(false);
            } else {
                Toast.makeText(CreateSpecialEventActivity.this, t.msg, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    private TextWatcher onTextChangeListener = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable edit) {

        }

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            // The clear icon is visible only while the field has text, and the topic is copied
            // into the model on every change so checkTopic and transform always see the current
            // text.
            if (cs.length() == 0) {
                Util.hideView(mInputDelete);
            } else {
                Util.showView(mInputDelete);
            }
            mSpecialEventCreate.topic = cs.toString();
        }

    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Routes clicks by view id. Every click, including those that only open a window,
            // falls through to refreshUI(false) after the switch.
            switch (v.getId()) {
                case R.id.activity_desc:
                    showActivityDescWindow();
                    break;
                case R.id.add_commodity_btn:
                    startAddingCommodityActivityForResult();
                    break;
                case R.id.calendar_start_time:
                    // The calendar mode must be set before showCalendarWindow, which reads it to
                    // choose the allowed date range and the highlighted day.
                    mCurCalendar = CALENDAR_START;
                    showCalendarWindow();
                    break;
                case R.id.calendar_end_time:
                    mCurCalendar = CALENDAR_END;
                    showCalendarWindow();
                    break;
                case R.id.clear_topic:
                    mTopic.setText("");
                    break;
                case R.id.join_shop_participation:
                    startSelectJoinShopActivityForResult();
                    break;
                case R.id.save_btn:
                    // checkEnter shows its own toast for the first rule that fails, so a failed
                    // check needs no message here.
                    if (checkEnter()) {
                        showCreateDialog();
                    }
                    break;
                case R.id.rubber_start_time:
                    mCurTimeWheel = TIME_START;
                    showTimeWheelWindow();
                    break;
                case R.id.rubber_end_time:
                    mCurTimeWheel = TIME_END;
                    showTimeWheelWindow();
                    break;
                case R.id.special_event_protocal_content:
                    startSpecialEventProtocalContentActivity();
                    break;
                case R.id.starting_price:
                    showStartingPriceWindow();
                    break;
                case R.id.single_shop_max_count_per_day:
                    showShoppingMaxPerDayWindow();
                    break;
                case R.id.single_commodity_per_double_max_count_per_day:
                    showShoppingMaxPerTypePerDay();
                    break;
                case R.id.single_commodity_per_order_max_count_per_order:
                    showShoppingMaxPerOrderWindow();
                    break;
                case R.id.shopping_limit_in_other:
                    showOtherShoppingLimitWindow();
                    break;
                case R.id.shopping_advance_option:
                    // Flips the advanced section; refreshUI at the end of this method applies the
                    // same visibility and arrow again from advancedOption.
                    if (advancedOption) {
                        Util.hideView(mAdvanceOptionWrapper);
                        mAdvanceOptionArrow.setImageResource(R.drawable.arrow_down);
                    } else {
                        Util.showView(mAdvanceOptionWrapper);
                        mAdvanceOptionArrow.setImageResource(R.drawable.arrow_up);
                    }
                    advancedOption = !advancedOption;
                    break;
            }
            // Runs after every click, so handlers that only change the model need no refresh of
            // their own.
            refreshUI(false);
        }

    };

    /**
     * Retry handler attached to the scroll view; it repeats the initial fetch through refreshData.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            refreshData();
        }

    };

    /**
     * Writes the picked day into the model according to mCurCalendar, then moves the other date so
     * start never lies after end and the span never passes 89 days.
     */
    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener() {

        @Override
        public void onCalendarSelected(Day day) {
            if (mCurCalendar.equals(CALENDAR_START)) {
                mSpecialEventCreate.startTime = day.getTime().getTime();
                // Picking a start after the current end drags the end to the same day, giving a
                // one-day event.
                if (mSpecialEventCreate.startTime > mSpecialEventCreate.endTime) {
                    mSpecialEventCreate.endTime = mSpecialEventCreate.startTime;
                }

                // Example: start day 10 and end day 95 give a span of 85; picking start day 2
                // gives a span of 93, which is over 89, so the end becomes day 2 plus 89 = day 91,
                // exactly 90 days inclusive.
                if (Util.msTime2Day(mSpecialEventCreate.endTime
                        - mSpecialEventCreate.startTime) > maxPeriodStart2End - 1) {
                    mSpecialEventCreate.endTime = mSpecialEventCreate.startTime
                            + Util.day2msTime(maxPeriodStart2End - 1);
                }

            } else if (mCurCalendar.equals(CALENDAR_END)) {
                // The end side mirrors the start side: an end before the start pulls the start to
                // it, and a span over 89 days moves the start to the end minus 89 days.
                mSpecialEventCreate.endTime = day.getTime().getTime();
                if (mSpecialEventCreate.endTime < mSpecialEventCreate.startTime) {
                    mSpecialEventCreate.startTime = mSpecialEventCreate.endTime;
                }

                if (Util.msTime2Day(mSpecialEventCreate.endTime
                        - mSpecialEventCreate.startTime) > maxPeriodStart2End - 1) {
                    mSpecialEventCreate.startTime = mSpecialEventCreate.endTime
                            - Util.day2msTime(maxPeriodStart2End - 1);
                }
            }
            refreshUI(false);
        }

    };

    private RadioGroup.OnCheckedChangeListener mRadioGroupOnCieckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the business-hours button means open time; any other checked id, including the
            // custom button, switches to the custom time window.
            if (R.id.rubber_opentime == checkedId) {
                mSpecialEventCreate.isOpenTime = true;
            } else {
                mSpecialEventCreate.isOpenTime = false;
            }
            refreshUI(false);
        }

    };

    /**
     * Confirming the exit dialog closes the screen without saving anything.
     */
    private DialogInterface.OnClickListener mExitOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }

    };

    private DialogInterface.OnClickListener mCreateOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The event is logged when the user confirms, before the server answers.
            StatService.onEvent(CreateSpecialEventActivity.this, "create_special_event", "发布天天特价成功");
            dismissCreateDialog();
            showLoading();
            // The parameters are built from the model at the moment of confirmation, so edits made
            // while the dialog was open are included.
            NetInterface.createSpecialEvent(mCreateSpecialEventCallback,
                    transform(mSpecialEventCreate));
        }

    };

    private DialogInterface.OnClickListener mCreateCancelClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissCreateDialog();
        }

    };

    NetCallback<Void> mCreateSpecialEventCallback = new NetCallback<Void>() {

        @Override
        public void onFailure(int errorNo, final String message) {
            // Both outcomes hide the loading shown before the request; only success closes the
            // screen, while a failure keeps the form so the user can retry.
            hideLoading();
            Toast.makeText(CreateSpecialEventActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(Void data) {
            hideLoading();
            finish();
        }
    };

    private DialogInterface.OnClickListener mOnShopChangeClickOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            // Confirms a shop change: the commodities are cleared because they were chosen for the
            // old shops, the pending ids become the committed ids, and joinShops is rebuilt from
            // the new selection flags.
            dismissShopChangeDialog();

            // The model and the local list each get their own empty list; refreshUI then sees more
            // cards than entries and removes every card.
            mSpecialEventCreate.mAddedCommodity = new ArrayList<>();
            mAddedCommodityList = new ArrayList<>();

            mPreSelectedId = mNewlySelectedId;
            mNewlySelectedId = new HashMap<>();
            updateModelCity();
            refreshUI(false);
        }
    };

    private DialogInterface.OnClickListener mOnShopChangeClickCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            // Discards the pending selection and restores the isSelected flags from the committed
            // ids, so the counts in refreshUI and the flags match the earlier choice; joinShops is
            // left as it was because updateModelCity is not called.
            mNewlySelectedId = new HashMap<>();
            // 恢复为变更前选中的门店
            for (City city : mSelectedCityList.city_list) {
                for (Shop shop : city.shop_list) {
                    // mSelectedCityList is already the list returned by the picker, so its flags
                    // must be reset here or the next picker launch would show the rejected
                    // selection.
                    shop.isSelected = mPreSelectedId.containsKey(shop.shop_id);
                }
            }
            dismissShopChangeDialog();
            refreshUI(false);
        }
    };

    // ----------------------------- call back end -----------------------------

    // ----------------------------- after the call back begin -----------------

    /**
     * 检查基本项的填写是否合格，主要用户提交的时候
     */
    final boolean checkEnter() {
        // Rules are checked in a fixed order and only the first failure is reported: topic, then
        // shops for supplier accounts, then at least one commodity, then the agreement checkbox,
        // then the custom time window. Returns true only when all pass.
        boolean ret = false;
        // 主题不能为空
        if (!checkTopic()) {
            Toast.makeText(CreateSpecialEventActivity.this, "活动主题不能为空", Toast.LENGTH_SHORT)
                    .show();
            // 供应商参加门店不能为空
        } else if (LoginManager.getInstance().isSupplier()
                && (mSpecialEventCreate.joinShops == null || mSpecialEventCreate.joinShops.size() == 0)) {
            Toast.makeText(CreateSpecialEventActivity.this, "请选择参与门店", Toast.LENGTH_SHORT)
                    .show();
            // 特价商品不能为空
        } else if (mSpecialEventCreate.mAddedCommodity == null
                || mSpecialEventCreate.mAddedCommodity.size() == 0) {
            Toast.makeText(CreateSpecialEventActivity.this, "至少添加一种商品", Toast.LENGTH_SHORT)
                    .show();
            // 协议要开启
        } else if (!mSpecialEventProtocalRuleSwitch.isChecked()) {
            Toast.makeText(CreateSpecialEventActivity.this,
                    R.string.special_event_need_protocal_checked,
                    Toast.LENGTH_SHORT).show();
            // 自定义抢购时间时，开抢时间要早于结束时间
        } else if (!mSpecialEventCreate.isOpenTime && !checkRubberTime()) {
            Toast.makeText(CreateSpecialEventActivity.this,
                    "开抢时间应早于结束时间", Toast.LENGTH_SHORT).show();
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * 检查抢购的时间设置的是否合理
     */
    private boolean checkRubberTime() {
        // Compares the custom window as "HH:mm" strings split on the colon; a value without
        // exactly two parts fails.
        boolean ret = true;
        String[] array1 = mSpecialEventCreate.rubberStartTime.split(":");
        String[] array2 = mSpecialEventCreate.rubberEndTime.split(":");
        if (array1.length != 2 || array2.length != 2) {
            ret = false;
            // 先判断小时
        } else if (Integer.parseInt(array1[0]) < Integer.parseInt(array2[0])) {
            ret = true;
        } else if (Integer.parseInt(array1[0]) == Integer
                .parseInt(array2[0])) {
            // 再判断分钟
            if (Integer.parseInt(array1[1]) < Integer.parseInt(array2[1])) {
                ret = true;
            } else {
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * 检查选中的门店是否有更改
     */
    private boolean checkSelectedShop() {
        boolean isSame = true;
        // Treats both maps as sets of shop ids: same size and every committed id present in the
        // pending map means unchanged; values are ignored. Returns true when the selection is the
        // same.
        if (mPreSelectedId.size() != mNewlySelectedId.size()) {
            isSame = false;
        } else {
            for (Map.Entry<String, String> entry : mPreSelectedId.entrySet()) {
                if (!mNewlySelectedId.containsKey(entry.getKey())) {
                    isSame = false;
                    break;
                }
            }
        }
        return isSame;
    }

    /**
     * check活动主题是否为空或全是空格
     */
    private boolean checkTopic() {
        // The topic counts as filled if any character is not the ASCII space, so a topic of only
        // spaces fails while one containing a tab passes.
        boolean ret = false;
        String topic = mSpecialEventCreate.topic;
        if (!TextUtils.isEmpty(topic)) {
            for (int i = 0; i < topic.length(); i++) {
                if (Character.valueOf(topic.charAt(i)) != ' ') {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Each dismiss helper guards against null because its window is created lazily by the matching
     * show method.
     */
    final void dismissActivityDescWindow() {
        if (mActivityDescWindow != null) {
            mActivityDescWindow.dismiss();
        }
    }

    final void dismissCalendarWindow() {
        if (mCalendarWindow != null) {
            mCalendarWindow.dismiss();
        }
    }

    final void dismissCardDeleteSheet() {
        if (mDeleteCommodityCardActionSheet != null) {
            mDeleteCommodityCardActionSheet.dismiss();
        }
    }

    final void dismissCreateDialog() {
        if (mCreateDialog != null) {
            mCreateDialog.dismiss();
        }
    }

    final void dismissExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
    }

    final void dismissOtherShoppingLimitWindow() {
        if (mOtherShoppingLimitWindow != null) {
            mOtherShoppingLimitWindow.dismiss();
        }
    }

    /**
     * 门店修改弹框
     */
    private ComDialog mShopChangeDialog;
    /**
     * The shop-change dialog is created once in showShopChangeDialog and reused.
     */
    final void dismissShopChangeDialog() {
        if (mShopChangeDialog != null) {
            mShopChangeDialog.dismiss();
        }
    }

    /**
     * This and the two dismiss methods below close the same shared limit wheel, whichever limit it
     * was opened for.
     */
    final void dismissShoppingMaxPerDayWindow() {
        if (mDailyShoppingTopCountWindow != null) {
            mDailyShoppingTopCountWindow.dismiss();
        }
    }

    final void dismissShoppingMaxPerOrderWindow() {
        if (mDailyShoppingTopCountWindow != null) {
            mDailyShoppingTopCountWindow.dismiss();
        }
    }

    final void dismissShoppingMaxPerTypePerDayWindow() {
        if (mDailyShoppingTopCountWindow != null) {
            mDailyShoppingTopCountWindow.dismiss();
        }
    }

    final void dismissStartingPriceWindow() {
        if (mStartingPriceWindow != null) {
            mStartingPriceWindow.dismiss();
        }
    }

    private void dismissTimeWheelWindow() {
        if (mTimeWheelWindow != null) {
            mTimeWheelWindow.dismiss();
        }
    }

    /**
     * 文案模板产生
     */
    private List<String> generateDesc() {
        // Builds the four description options from a template split on ";". N becomes the discount
        // text, M the price text, and X the commodity name. Lines containing M get the price and
        // the name followed by "只要"; the others get the discount and the name. The result always
        // has four entries, one per template segment.
        String sentence = "N特价抢购X;X惊喜N抢购;XM，快来抢购吧;惊喜特价，M吃大餐";
        List<String> ret = new ArrayList<>();
        if (mAddedCommodityList.size() == 1) {
            CommodityInfo commodityInfo = mAddedCommodityList.get(0);
            // Single commodity: discount is the ratio of offer price to original price times ten.
            // Example: rule_price "8" and orig_price "20" give 0.4, so the text is "4.0折" and the
            // price text "8元".
            float priceRate = Float.parseFloat(commodityInfo.rule_price)
                    / Float.parseFloat(commodityInfo.orig_price);
            float priceFlag = Float.parseFloat(commodityInfo.rule_price);
            float rateFlag = priceRate * 10;
            // Very deep discounts are raised to 0.1 so the text never reads "0.0折".
            if (rateFlag < 0.1f) {
                rateFlag = 0.1f;
            }
            String rate = new DecimalFormat("##0.0").format(rateFlag) + "折";
            String price = new DecimalFormat("##0.##").format(priceFlag) + "元";
            String[] data = sentence.split(";");
            for (String temp : data) {
                if (temp.contains("M")) {
                    ret.add(temp.replace("M", price).replace("X",
                            commodityInfo.dish_name + "只要"));
                } else {
                    ret.add(temp.replace("N", rate).replace("X",
                            commodityInfo.dish_name));
                }
            }
        } else {
            // Several commodities: the line with the discount names the dish with the lowest ratio
            // and the price line names the dish with the lowest offer price, each followed by
            // "等商品" and with "起" appended to the number.
            float priceRate = 1;
            // Starting values for the minimum search: the ratio starts at 1, so a dish only
            // becomes name1 if it is priced below its original price; if none is, name1 stays
            // empty and the discount reads "10.0折起".
            float priceFlag = (float) Integer.MAX_VALUE;
            String name1 = "";
            String name2 = "";
            for (CommodityInfo commodityInfo : mAddedCommodityList) {
                float rate = Float.parseFloat(commodityInfo.rule_price)
                        / Float.parseFloat(commodityInfo.orig_price);
                float flag = Float.parseFloat(commodityInfo.rule_price);
                if (priceRate > rate) {
                    priceRate = rate;
                    name1 = commodityInfo.dish_name;
                }
                // The price minimum starts at Integer.MAX_VALUE so the first dish always sets it
                // and name2 is never left empty while the list has entries.
                if (priceFlag > flag) {
                    priceFlag = flag;
                    name2 = commodityInfo.dish_name;
                }
            }
            float rateFlag = priceRate * 10;
            if (rateFlag < 0.1f) {
                rateFlag = 0.1f;
            }
            String rate = new DecimalFormat("##0.0").format(rateFlag) + "折起";
            String price = new DecimalFormat("##0.##").format(priceFlag) + "元起";
            String[] data = sentence.split(";");
            for (String temp : data) {
                if (temp.contains("M")) {
                    ret.add(temp.replace("M", price).replace("X", name2 + "等商品"));
                } else {
                    ret.add(temp.replace("N", rate).replace("X", name1 + "等商品"));
                }
            }
        }
        return ret;
    }

    /**
     * Resets the form defaults after each successful fetch: the event runs from the start of today
     * through today plus 29 days (30 days), with business-hours timing and a custom window preset
     * to 00:00–23:59 in case the user switches to custom.
     */
    final void initCreateInfo() {
        long startTime = Util.getCurDayStartTime();
        mSpecialEventCreate.startTime = startTime;
        mSpecialEventCreate.endTime = Util.day2msTime(29) + mSpecialEventCreate.startTime;
        // 默认的时间间隔
        mSpecialEventCreate.rubberStartTime = "00:00";
        mSpecialEventCreate.rubberEndTime = "23:59";
        // 开放式时间
        mSpecialEventCreate.isOpenTime = true;
        mSpecialEventCreate.addedCommodityCount = 0;

        // 处理后台数据
        if (mSpecialEventCreateSuggest != null) {
            // Limits come from the server only when suggestion data exists; otherwise the field
            // defaults stay. The three purchase-limit values in the model are not reset here.
            maxAddingCommodity = mSpecialEventCreateSuggest.dish_num_limit;
            maxShoppingCount = mSpecialEventCreateSuggest.order_num_limit + 1;
        }
    }

    /**
     * 重新请求数据
     */
    final void refreshData() {
        // Shows the scroll view's loading state and requests the suggestion data;
        // mSpecialEventCityCallback finishes the job by calling refreshUI.
        mScrollView.showLoading();
        NetInterface.getSpecialEventJoinShop(mSpecialEventCityCallback);
    }

    /**
     * Central redraw. It always clears both loading indicators; with true it stops there after
     * mScrollView.refresh(true), and with false it renders every section from the model, the
     * commodity list and the shop flags.
     */
    final void refreshUI(boolean isRetryRequest) {
        mScrollView.hideLoading();
        hideLoading();
        mScrollView.refresh(isRetryRequest);
        if (!isRetryRequest) {
            // 已经成功的请求数据，刷新UI
            boolean isReadMeWindowHasBeenShow = SharedPrefManager.getBoolean(
                    mSharedPref, "special_event_first", false);
            // The flag is saved before showing, so the read-me window appears automatically only
            // on the first rendered form; later viewings go through the title button.
            if (!isReadMeWindowHasBeenShow) {
                SharedPrefManager.saveBooleanInSharePref(mSharedPref,
                        "special_event_first", true);
                mReadMeWindow.show();
            }

            /** 参与的门店，仅供应商账号显示 */
            if (LoginManager.getInstance().isSupplier()) {
                // Counts cities with at least one selected shop and all selected shops. Example:
                // three selected shops in one city and none in another show "1城市 3门店"; no
                // selection shows "请选择".
                Util.showView(mJoinShopWrapper);
                int selectedCity = 0;
                int selectedShop = 0;
                for (City city : mSelectedCityList.city_list) {
                    boolean isSelectedCity = false;
                    for (Shop shop : city.shop_list) {
                        selectedShop = selectedShop + (shop.isSelected ? 1 : 0);
                        isSelectedCity = isSelectedCity || shop.isSelected;
                    }
                    if (isSelectedCity) {
                        selectedCity++;
                    }
                }
                if (selectedCity != 0) {
                    mJoinShop.setText("" + selectedCity + "城市 " + selectedShop + "门店");
                } else {
                    mJoinShop.setText("请选择");
                }
            } else {
                Util.hideView(mJoinShopWrapper);
            }

            // 刷新活动时间
            mSpecialEventStartTime.setText(Util
                    .msTime2YMDCn(mSpecialEventCreate.startTime));
            mSpecialEventEndTime.setText(Util
                    .msTime2YMDCn(mSpecialEventCreate.endTime));

            long startTime = mSpecialEventCreate.startTime;
            long endTime = mSpecialEventCreate.endTime;
            long lastDay = endTime - startTime;
            // Days are counted inclusively: the default range, 29 days apart, shows 30.
            long totalDays = Util.msTime2Day(lastDay) + 1;

            mHintSpecialEventDateCount.setText("合计" + totalDays
                    + "天，最多可选" + maxPeriodStart2End + "天");

            // The start and end pickers for the custom window are shown only when business-hours
            // timing is off.
            if (!mSpecialEventCreate.isOpenTime) {
                mRubberTimeWrapper.setVisibility(View.VISIBLE);
                mRubberStartTime.setText(mSpecialEventCreate.rubberStartTime);
                mRubberEndTime.setText(mSpecialEventCreate.rubberEndTime);
            } else {
                mRubberTimeWrapper.setVisibility(View.GONE);
            }

            mAddedCommodityCount.setText("特价商品" + "（可添加" + maxAddingCommodity
                    + " 已添加" + mAddedCommodityList.size() + "）");

            // The card container is hidden while empty; the sync below still runs on it.
            if (mAddedCommodityList.size() == 0) {
                Util.hideView(mAddedCommodity);
            } else {
                Util.showView(mAddedCommodity);
            }
            // Cards are synced on each call. A shorter child list means one add, and only the last
            // list entry gets a card, so adds are expected one at a time at the end of the list;
            // a longer one loses every card whose dish left the list.
            if (mAddedCommodity.getChildCount() < mAddedCommodityList.size()) {
                // 添加新的卡片

                CommodityInfo dataInfo = mAddedCommodityList
                        .get(mAddedCommodityList.size() - 1);
                View cardView = View.inflate(this,
                        R.layout.normal_special_commodity, null);
                cardView.setOnClickListener(mOnCardClickListener);

                ImageView delete = (ImageView) cardView
                        .findViewById(R.id.event_commodity_card_delete);
                TextView name = (TextView) cardView
                        .findViewById(R.id.event_commodity_card_name);
                TextView activtyPrice = (TextView) cardView
                        .findViewById(R.id.event_commodity_card_activity_price_count);
                TextView orgPrice = (TextView) cardView
                        .findViewById(R.id.event_commodity_card_org_price_count);
                TextView stuff = (TextView) cardView
                        .findViewById(R.id.event_commodity_card_stuff);

                name.setText(dataInfo.dish_name);

                activtyPrice.setText("￥" + dataInfo.rule_price);
                orgPrice.setText("￥" + dataInfo.orig_price);
                orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String stuffCount = "件";
                if (LoginManager.getInstance().isDishManage()) {
                    stuffCount = stuffCount + "/天";
                }
                stuff.setText("活动库存：" + dataInfo.day_stock + stuffCount);

                delete.setTag(dataInfo);
                delete.setOnClickListener(mOnCardDeletListener);

                mAddedCommodity.addView(cardView);
            } else if (mAddedCommodity.getChildCount() > mAddedCommodityList
                    .size()) {
                // 删除卡片
                for (int i = 0; i < mAddedCommodity.getChildCount(); i++) {
                    // The delete icon's tag holds the CommodityInfo the card shows; the card is
                    // removed when no list entry has the same dish_id.
                    View view = mAddedCommodity.getChildAt(i);
                    ImageView delete = (ImageView) view
                            .findViewById(R.id.event_commodity_card_delete);
                    CommodityInfo dataInfo = (CommodityInfo) delete.getTag();
                    boolean found = false;
                    for (CommodityInfo info : mAddedCommodityList) {
                        if (dataInfo.dish_id.equals(info.dish_id)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        mAddedCommodity.removeView(view);
                        // removeView shifts later children down one place, so the index is stepped
                        // back to examine the child that moved into this slot.
                        i--;
                    }
                }
            } else {
                // 更新卡片
                for (int i = 0; i < mAddedCommodity.getChildCount(); i++) {
                    // Equal counts mean a replacement, so each card is rebound from the list entry
                    // at its index; this relies on card order matching list order.
                    View view = mAddedCommodity.getChildAt(i);
                    CommodityInfo dataInfo = mAddedCommodityList.get(i);

                    ImageView delete = (ImageView) view
                            .findViewById(R.id.event_commodity_card_delete);
                    TextView name = (TextView) view
                            .findViewById(R.id.event_commodity_card_name);
                    TextView activtyPrice = (TextView) view
                            .findViewById(R.id.event_commodity_card_activity_price_count);
                    TextView orgPrice = (TextView) view
                            .findViewById(R.id.event_commodity_card_org_price_count);
                    TextView stuff = (TextView) view
                            .findViewById(R.id.event_commodity_card_stuff);

                    delete.setTag(dataInfo);
                    name.setText(dataInfo.dish_name);
                    activtyPrice.setText("￥" + dataInfo.rule_price);
                    orgPrice.setText("￥" + dataInfo.orig_price);
                    orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // In this branch the stock suffix is always "件/天", while the add branch adds
                    // "/天" only for dish-managing accounts.
                    stuff.setText("活动库存：" + dataInfo.day_stock + "件/天");
                }
            }

            // The button turns off only when the count equals the limit exactly.
            if (mAddedCommodityList.size() == maxAddingCommodity) {
                mAddCommodityButton.setEnabled(false);
                mAddCommodityButton.setTextColor(getResources().getColor(
                        R.color.light_green));
            } else {
                mAddCommodityButton.setEnabled(true);
                mAddCommodityButton.setTextColor(getResources().getColor(
                        R.color.goldrod));

            }
            mAddedCommodityCount.setText("特价商品" + "（可添加" + maxAddingCommodity
                    + " 已添加" + mAddedCommodityList.size() + "）");

            // startPriceRule and conflictActivity hold the index picked in their two-item windows,
            // so 0 maps to the first label and any other value to the second.
            mStartingPrice.setText(mSpecialEventCreate.startPriceRule == 0 ? "按原价计起送费"
                    : "按优惠价计起送费");

            mOtherShoppingLimit
                    .setText(mSpecialEventCreate.conflictActivity == 0 ? "同享"
                            : "互斥");

            // Without commodities there is nothing to build a description from, so the row stops
            // responding to clicks and the index is reset to -1; once a commodity exists, -1
            // becomes 0, the first option.
            if (mAddedCommodityList.isEmpty()) {
                mActivityDesc.setOnClickListener(null);
                mActivityDesc.setText(null);
                mActivityDesc.setHint("请先选择商品");
                mSpecialEventCreate.activityDescIdx = -1;
            } else {
                mActivityDesc.setOnClickListener(mOnClickListener);
                // The index stays within generateDesc's four entries because it is only set to -1,
                // 0 or a position from the window built from that same list.
                if (mSpecialEventCreate.activityDescIdx == -1) {
                    mSpecialEventCreate.activityDescIdx = 0;
                }
                mActivityDesc.setText(generateDesc().get(
                        mSpecialEventCreate.activityDescIdx));
            }

            // Collapsed, the three limits are summarised in one line; a limit equal to
            // maxShoppingCount reads as "任意单" or "任意件".
            if (!advancedOption) {
                Util.hideView(mAdvanceOptionWrapper);

                // 折叠提示信息
                mAdvanceOptionBtnBackup.setText(String.format("用户每天可订%s，每单最多可购买特价商品%s，单件特价商品每天可购买%s",
                        mSpecialEventCreate.shoppingMaxPerDay == maxShoppingCount ? "任意单"
                                : mSpecialEventCreate.shoppingMaxPerDay
                                + "单",
                        mSpecialEventCreate.shoppingMaxPerOrder == maxShoppingCount ? "任意件"
                                : mSpecialEventCreate.shoppingMaxPerOrder
                                + "件",
                        mSpecialEventCreate.shoppingMaxPerTypePerDay == maxShoppingCount ? "任意件"
                                : mSpecialEventCreate.shoppingMaxPerTypePerDay
                                + "件"));

                Util.showView(mAdvanceOptionBtnBackup);
                mAdvanceOptionArrow.setImageResource(R.drawable.arrow_down);
            } else {
                // Expanded, each limit gets its own row and the summary line is hidden.
                Util.showView(mAdvanceOptionWrapper);
                mAdvanceOptionArrow.setImageResource(R.drawable.arrow_up);

                Util.hideView(mAdvanceOptionBtnBackup);

                // 高级选项
                if (mSpecialEventCreate.shoppingMaxPerDay == maxShoppingCount) {
                    mShoppingMaxPerDay.setText("任意单");
                } else {
                    mShoppingMaxPerDay.setText(mSpecialEventCreate.shoppingMaxPerDay
                            + "单");
                }
                if (mSpecialEventCreate.shoppingMaxPerOrder == maxShoppingCount) {
                    mShoppingMaxPerOrder.setText("任意件");
                } else {
                    mShoppingMaxPerOrder.setText(mSpecialEventCreate.shoppingMaxPerOrder
                            + "件");
                }
                if (mSpecialEventCreate.shoppingMaxPerTypePerDay == maxShoppingCount) {
                    mShoppingMaxPerTypePerDay.setText("任意件");
                } else {
                    mShoppingMaxPerTypePerDay
                            .setText(mSpecialEventCreate.shoppingMaxPerTypePerDay
                                    + "件");
                }
            }
        }
    }

    /**
     * Rebuilds the window on every open so its options reflect the commodities currently added;
     * the chosen position becomes activityDescIdx.
     */
    final void showActivityDescWindow() {
        dismissActivityDescWindow();
        mActivityDescWindow = new SingleSelectPopWindow(this,
                mTitle.getRootView());
        List<String> data = generateDesc();
        mActivityDescWindow.setStrArray(data);
        mActivityDescWindow
                .setOnItemClickListener(new SingleSelectPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClicked(SingleSelectPopWindow parent,
                                              View view, int position) {
                        mSpecialEventCreate.activityDescIdx = position;
                        refreshUI(false);
                    }
                });
        mActivityDescWindow.show();
    }

    final void showCalendarWindow() {
        dismissCalendarWindow();
        // The calendar is built and given its listener once and reused; later opens only change
        // the allowed range and the highlighted day.
        if (mCalendarWindow == null) {
            mCalendarWindow = new CalendarPopWindow(this, mTitle);
            mCalendarWindow
                    .setOnCalendarSelectedListener(mOnCalendarSelectedListener);
        }
        // The start may be chosen from today through today plus 29 days; the highlighted day is
        // the current start.
        if (mCurCalendar.equals(CALENDAR_START)) {

            long startTime = Util.getCurDayStartTime();
            long endTime = Util.day2msTime(29) + startTime;
            mCalendarWindow.setEnableDateBucket(startTime, endTime);

            mCalendarWindow
                    .setSelectedDate(Util
                                    .getMsTimeYear(mSpecialEventCreate.startTime),
                            Util.getMsTimeMonth(mSpecialEventCreate.startTime),
                            Util.getMsTimeDay(mSpecialEventCreate.startTime));
        } else if (mCurCalendar.equals(CALENDAR_END)) {

            long startTime = mSpecialEventCreate.startTime;
            // The end may be chosen from the current start through 89 days later, which matches
            // the 90-day cap the listener enforces.
            long endTime = startTime + Util.day2msTime(89);
            mCalendarWindow.setEnableDateBucket(startTime, endTime);

            mCalendarWindow.setSelectedDate(
                    Util.getMsTimeYear(mSpecialEventCreate.endTime),
                    Util.getMsTimeMonth(mSpecialEventCreate.endTime),
                    Util.getMsTimeDay(mSpecialEventCreate.endTime));
        }
        mCalendarWindow.show();
    }

    /**
     * Builds a fresh action sheet for the tapped card. Position 0 removes the commodity; any other
     * position changes nothing, though the sheet still closes and the form is redrawn.
     */
    final void showCardDeleteSheet(final CommodityInfo commodityInfo) {
        String[] names = getResources()
                .getStringArray(R.array.event_card_action);
        mDeleteCommodityCardActionSheet = new SelectActionSheet(this,
                mTitle.getRootView(), names);
        mDeleteCommodityCardActionSheet
                .setOnItemClickListener(new SelectActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClicked(SelectActionSheet parent,
                                              View view, int position) {
                        switch (position) {
                            case 0:
                                mAddedCommodityList.remove(commodityInfo);
                                break;

                            case 1:
                                break;

                        }
                        // The model is pointed back at the local list here, so after a delete both
                        // refer to the same object.
                        mSpecialEventCreate.mAddedCommodity = mAddedCommodityList;
                        dismissCardDeleteSheet();
                        refreshUI(false);
                    }
                });
        mDeleteCommodityCardActionSheet.show();
    }

    /**
     * Summarises the model in three lines: commodity count, date range, and either business-hours
     * timing or the custom window.
     */
    final void showCreateDialog() {
        String commodityName = mSpecialEventCreate.mAddedCommodity.size() + "种特价商品";

        String timeInfo = Util.msTime2YMDPoint(mSpecialEventCreate.startTime) +
                " ~ " + Util.msTime2YMDPoint(mSpecialEventCreate.endTime);

        String otherInfo;
        if (mSpecialEventCreate.isOpenTime) {
            otherInfo = "每日营业时间抢购";
        } else {
            otherInfo = "每日" + mSpecialEventCreate.rubberStartTime + " ~ "
                    + mSpecialEventCreate.rubberEndTime + "抢购";
        }

        dismissCreateDialog();
        mCreateDialog = new ComDialog(this);
        mCreateDialog.setTitleText("发布天天特价");
        mCreateDialog.getContentView().setText(
                commodityName + "\n" + timeInfo + "\n" + otherInfo);
        mCreateDialog.setOkClickListener(mCreateOkClickListener);
        mCreateDialog.setCancelClickListener(mCreateCancelClickListener);
        mCreateDialog.show();
    }

    /**
     * Only an OK handler is attached; confirming closes the screen through mExitOkClickListener.
     */
    private void showExitDialog() {
        dismissExitDialog();
        mExitDialog = new ComDialog(this);
        mExitDialog.getContentView().setText(R.string.text_special_event_exit);
        mExitDialog.setOkClickListener(mExitOkClickListener);
        mExitDialog.show();
    }

    /**
     * Position 0 is "同享" and position 1 is "互斥"; the position is stored directly in
     * conflictActivity, which transform sends as is_conflict_activity.
     */
    final void showOtherShoppingLimitWindow() {
        dismissOtherShoppingLimitWindow();
        mOtherShoppingLimitWindow = new SingleSelectPopWindow(this,
                mTitle.getRootView());
        List<String> list = new ArrayList<>();
        list.add("与其他优惠同享");
        list.add("与其他优惠互斥");
        mOtherShoppingLimitWindow.setStrArray(list);
        mOtherShoppingLimitWindow
                .setOnItemClickListener(new SingleSelectPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClicked(SingleSelectPopWindow parent,
                                              View view, int position) {
                        mSpecialEventCreate.conflictActivity = position;
                        refreshUI(false);
                    }
                });

        mOtherShoppingLimitWindow.show();
    }

    /**
     * The dialog is created once, and its listeners and text are set again on every show.
     */
    private void showShopChangeDialog() {
        if (mShopChangeDialog == null) {
            mShopChangeDialog = new ComDialog(this);
        }
        mShopChangeDialog.setOkClickListener(mOnShopChangeClickOkListener);
        mShopChangeDialog
                .setCancelClickListener(mOnShopChangeClickCancelListener);
        mShopChangeDialog.getContentView().setText(
                        "保存门店变更需要重新添加全部商品，\n保存变更?");
        mShopChangeDialog.show();
    }

    /**
     * The wheel offers maxShoppingCount entries, with item index one less than the count: a stored
     * limit of 3 selects item 2. The count returned on OK is stored as it is.
     */
    final void showShoppingMaxPerDayWindow() {
        dismissShoppingMaxPerDayWindow();
        mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(
                this, mTitle, maxShoppingCount, "单", "用户每天可订");
        mDailyShoppingTopCountWindow
                .setCurrentItem(mSpecialEventCreate.shoppingMaxPerDay - 1);
        mDailyShoppingTopCountWindow
                .setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
                    @Override
                    public void onOkClick(DailyShoppingTopCountWheelWindow window,
                                          int count) {
                        mSpecialEventCreate.shoppingMaxPerDay = count;
                        dismissShoppingMaxPerDayWindow();
                        refreshUI(false);
                    }
                });
        mDailyShoppingTopCountWindow.show();
    }

    /**
     * Same pattern as the per-day limit, for the per-order limit in pieces.
     */
    final void showShoppingMaxPerOrderWindow() {
        dismissShoppingMaxPerOrderWindow();
        mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(
                this, mTitle, maxShoppingCount, "件", "每单购买特价商品");
        mDailyShoppingTopCountWindow
                .setCurrentItem(mSpecialEventCreate.shoppingMaxPerOrder - 1);
        mDailyShoppingTopCountWindow
                .setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
                    @Override
                    public void onOkClick(DailyShoppingTopCountWheelWindow window,
                                          int count) {
                        mSpecialEventCreate.shoppingMaxPerOrder = count;
                        dismissShoppingMaxPerOrderWindow();
                        refreshUI(false);
                    }
                });
        mDailyShoppingTopCountWindow.show();
    }

    /**
     * Same pattern again, for the per-dish daily limit in pieces.
     */
    final void showShoppingMaxPerTypePerDay() {
        dismissShoppingMaxPerTypePerDayWindow();

        mDailyShoppingTopCountWindow = new DailyShoppingTopCountWheelWindow(
                this, mTitle, maxShoppingCount, "件", "每单特价商品每天可购买");
        mDailyShoppingTopCountWindow
                .setCurrentItem(mSpecialEventCreate.shoppingMaxPerTypePerDay - 1);
        mDailyShoppingTopCountWindow
                .setOnOkClickListener(new DailyShoppingTopCountWheelWindow.OnOkClickListener() {
                    @Override
                    public void onOkClick(DailyShoppingTopCountWheelWindow window,
                                          int count) {
                        mSpecialEventCreate.shoppingMaxPerTypePerDay = count;
                        dismissShoppingMaxPerTypePerDayWindow();
                        refreshUI(false);
                    }
                });
        mDailyShoppingTopCountWindow.show();
    }

    /**
     * Position 0 computes the minimum order from the original price and position 1 from the offer
     * price; the position is sent as takeout_price_type.
     */
    final void showStartingPriceWindow() {
        dismissStartingPriceWindow();
        mStartingPriceWindow = new SingleSelectPopWindow(this,
                mTitle.getRootView());
        List<String> list = new ArrayList<>();
        list.add("按原价计起送费");
        list.add("按优惠价计起送费");
        mStartingPriceWindow.setStrArray(list);
        mStartingPriceWindow
                .setOnItemClickListener(new SingleSelectPopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClicked(SingleSelectPopWindow parent,
                                              View view, int position) {
                        mSpecialEventCreate.startPriceRule = position;
                        refreshUI(false);
                    }
                });
        mStartingPriceWindow.show();
    }

    /**
     * The time wheel is built once with its seconds column and colon hidden, then preset to the
     * stored time of whichever end mCurTimeWheel names.
     */
    final void showTimeWheelWindow() {
        dismissTimeWheelWindow();
        if (mTimeWheelWindow == null) {
            mTimeWheelWindow = new ComTimeWheelPopWindow(this, mTitle);
            mTimeWheelWindow.disableSecound();
            mTimeWheelWindow.mMinuteSecoundColon.setVisibility(View.GONE);
        }
        if (mCurTimeWheel.equals(TIME_START)) {
            int[] hourMinutes = Util.parseTime(mSpecialEventCreate.rubberStartTime);
            // The wheel is only preset when the stored text parses to an hour and a minute;
            // otherwise it keeps its previous position.
            if (hourMinutes != null && hourMinutes.length == 2) {
                mTimeWheelWindow.setHour(hourMinutes[0]);
                mTimeWheelWindow.setMinute(hourMinutes[1]);
            }
        }
        if (mCurTimeWheel.equals(TIME_END)) {
            int[] hourMinutes = Util.parseTime(mSpecialEventCreate.rubberEndTime);
            if (hourMinutes != null && hourMinutes.length == 2) {
                mTimeWheelWindow.setHour(hourMinutes[0]);
                mTimeWheelWindow.setMinute(hourMinutes[1]);
            }
        }
        // A new confirm listener is attached on every open, bound to the current model.
        mTimeWheelWindow
                .setOnOkClickListener(new OnConfirmClickListener(mSpecialEventCreate));
        mTimeWheelWindow.show();

    }

    /**
     * Opens the commodity picker for a new card. Supplier accounts send the committed shop ids
     * joined by commas, for example ids a and b give "a,b"; other accounts send "".
     */
    final void startAddingCommodityActivityForResult() {
        Intent intent = new Intent(this, AddingCommodityActivity.class);
        String shopIdFlags = "";
        if (LoginManager.getInstance().isSupplier()) {
            for (Map.Entry<String, String> entry : mPreSelectedId.entrySet()) {
                shopIdFlags += entry.getKey() + ",";
            }
            if (shopIdFlags.length() > 0) {
                shopIdFlags = shopIdFlags.substring(0, shopIdFlags.length() - 1);
            }
        }
        // The chosen list is passed so the picker knows which commodities are already in the
        // event.
        intent.putExtra("shopids", shopIdFlags);
        intent.putExtra("chosen_commodities",
                (Serializable) mAddedCommodityList);
        startActivityForResult(intent, REQUEST_CODE_ADDING_COMMODITY);
    }

    /**
     * Opens the picker to edit an existing card; the card and its index go along so
     * onActivityResult can replace the entry at that position.
     */
    final void startAddingCommodityActivityForResult(
            CommodityInfo commodityInfo, int index) {
        Intent intent = new Intent(this, AddingCommodityActivity.class);
        String shopIdFlags = "";
        if (LoginManager.getInstance().isSupplier()) {
            for (Map.Entry<String, String> entry : mPreSelectedId.entrySet()) {
                shopIdFlags += entry.getKey() + ",";
            }
            if (shopIdFlags.length() > 0) {
                shopIdFlags = shopIdFlags.substring(0, shopIdFlags.length() - 1);
            }
        }
        intent.putExtra("shopids", shopIdFlags);
        intent.putExtra("commodity_info_card", commodityInfo);
        intent.putExtra("index", index);
        intent.putExtra("chosen_commodities",
                (Serializable) mAddedCommodityList);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_COMMODITY);

    }

    /**
     * The shop picker needs the loaded city list, so it does nothing until a fetch has succeeded.
     */
    final void startSelectJoinShopActivityForResult() {
        if (mSpecialEventCreateSuggest == null
                || mSelectedCityList.city_list == null) {
            return;
        }
        Intent intent = new Intent(this, SelectJoinShopActivity.class);
        intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mSelectedCityList);
        startActivityForResult(intent, REQUEST_CODE_JOIN_SHOP);
    }

    /**
     * Opens the agreement page in the shared web activity with a fixed title.
     */
    final void startSpecialEventProtocalContentActivity() {
        Intent intent = new Intent(this, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", "商家自主营销协议");
        intent.putExtra("key_url",
                NetInterface.getWEB_URL_DISH_ACT_AGREEMENT());
        startActivity(intent);
    }

    /**
     * Copies the model into request parameters; times are sent as millisecond strings.
     */
    final SpecialEventCreateParams transform(
            SpecialEventCreate specialEventCreate) {
        SpecialEventCreateParams ret = new SpecialEventCreateParams();
        ret.dish_act_name = specialEventCreate.topic;
        ret.start_time = specialEventCreate.startTime + "";
        ret.end_time = specialEventCreate.endTime + "";
        // joinShops is only filled by updateModelCity after a shop-picker result, so accounts that
        // never pick shops take the fallback below.
        if (specialEventCreate.joinShops != null) {
            ret.shop_list = new Shop[specialEventCreate.joinShops.size()];
            for (int i = 0; i < specialEventCreate.joinShops.size(); i++) {
                ret.shop_list[i] = specialEventCreate.joinShops.get(i);
            }
        } else {
            // 未选择参与门店时，取第一个城市的第一个门店
            ret.shop_list = new Shop[1];
            ret.shop_list[0] = mSelectedCityList.city_list[0].shop_list[0];
        }
        // Commodities are copied into an array in list order.
        ret.dish_list = new CommodityInfo[specialEventCreate.mAddedCommodity
                .size()];
        for (int i = 0; i < specialEventCreate.mAddedCommodity.size(); i++) {
            ret.dish_list[i] = specialEventCreate.mAddedCommodity.get(i);
        }
        // A limit of maxShoppingCount ("any") is sent as 0 and any other value is sent unchanged.
        // Example: with maxShoppingCount 51, shoppingMaxPerDay 3 sends order_num 3, and 51 sends 0.
        ret.order_num = specialEventCreate.shoppingMaxPerDay == maxShoppingCount ? 0 : specialEventCreate.shoppingMaxPerDay;
        ret.order_limit = specialEventCreate.shoppingMaxPerOrder == maxShoppingCount ? 0 : specialEventCreate.shoppingMaxPerOrder;
        ret.dish_limit = specialEventCreate.shoppingMaxPerTypePerDay == maxShoppingCount ? 0 : specialEventCreate.shoppingMaxPerTypePerDay;
        // The custom window is sent even in business-hours mode, where it still holds the defaults
        // or the last custom choice.
        ret.is_all_open_time = specialEventCreate.isOpenTime ? 1 : 0;
        ret.open_time = specialEventCreate.rubberStartTime;
        ret.close_time = specialEventCreate.rubberEndTime;
        ret.takeout_price_type = specialEventCreate.startPriceRule;
        ret.is_conflict_activity = specialEventCreate.conflictActivity;

        return ret;
    }

    /**
     * Rebuilds joinShops from the isSelected flags across every city, replacing the previous list.
     */
    final void updateModelCity() {
        mSpecialEventCreate.joinShops = new ArrayList<Shop>();
        for (City city : mSelectedCityList.city_list) {
            for (Shop shop : city.shop_list) {
                if (shop.isSelected) {
                    mSpecialEventCreate.joinShops.add(shop);
                }
            }
        }
    }

    // ----------------------------- after the call back end -------------------

    @Override
    public void completeTitleView() {
        // Adds the read-me label to the title; onRightClick shows the read-me window.
        super.completeTitleView();
        mTitle.setRightText(R.string.btn_right_read_me);
    }

    /**
     * Inflates the scroll container and form, binds every view and attaches the listeners. The
     * read-me window is also built here, and refreshUI needs it for the first-run display.
     */
    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.commercail_create_scrollview, null);
        view.setBackgroundColor(getResources()
                .getColor(R.color.dailyspecial_bg));
        mScrollView = (ComLoadingScrollViewPull) view
                .findViewById(R.id.commercial_scrollview);
        // Pull-to-refresh is switched off; reloading only happens through the retry listener.
        mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);

        View contentView = View.inflate(this,
                R.layout.commercial_create_special_deal, null);

        // A tap on blank form space hides the soft keyboard through mOnDismissInputClickListener.
        contentView.setOnClickListener(mOnDismissInputClickListener);
        mScrollView.setContentView(contentView);
        mScrollView.setOnRetryClickListener(mOnRetryClickListener);

        mTopic = (EditText) contentView.findViewById(R.id.activity_name);
        mInputDelete = (ImageView) contentView.findViewById(R.id.clear_topic);
        mJoinShopWrapper = (LinearLayout) contentView.findViewById(R.id.join_shop_wrapper);
        mJoinShop = (TextView) contentView
                .findViewById(R.id.join_shop_participation);
        mSpecialEventStartTime = (TextView) contentView
                .findViewById(R.id.calendar_start_time);
        mSpecialEventEndTime = (TextView) contentView
                .findViewById(R.id.calendar_end_time);
        mHintSpecialEventDateCount = (TextView) contentView
                .findViewById(R.id.hint_special_event_date_count);
        mDailyRubberSelect = (RadioGroup) contentView
                .findViewById(R.id.dailyselect_rubber_rule);
        mDailyRubberOpentime = (RadioButton) contentView
                .findViewById(R.id.rubber_opentime);
        mDailyRubberCustomDefined = (RadioButton) contentView
                .findViewById(R.id.rubber_customdefined);
        mRubberTimeWrapper = (LinearLayout) contentView
                .findViewById(R.id.rubber_time_wrapper);
        mRubberStartTime = (TextView) contentView
                .findViewById(R.id.rubber_start_time);
        mRubberEndTime = (TextView) contentView
                .findViewById(R.id.rubber_end_time);
        mAddedCommodityCount = (TextView) contentView
                .findViewById(R.id.tv_commodity_count);
        mAddedCommodity = (LinearLayout) contentView
                .findViewById(R.id.added_commodity_cards);
        mAddCommodityButton = (Button) contentView
                .findViewById(R.id.add_commodity_btn);
        mActivityDesc = (TextView) contentView.findViewById(R.id.activity_desc);
        mStartingPrice = (TextView) contentView
                .findViewById(R.id.starting_price);
        mOtherShoppingLimit = (TextView) contentView
                .findViewById(R.id.shopping_limit_in_other);
        mAdvanceOptionBtn = (RelativeLayout) contentView
                .findViewById(R.id.shopping_advance_option);
        mAdvanceOptionArrow = (ImageView) contentView
                .findViewById(R.id.advanced_option_arrow);
        mAdvanceOptionBtnBackup = (TextView) contentView
                .findViewById(R.id.advanced_option_hint);
        mAdvanceOptionWrapper = (LinearLayout) contentView
                .findViewById(R.id.advanced_option);
        mShoppingMaxPerDay = (TextView) contentView
                .findViewById(R.id.single_shop_max_count_per_day);
        mShoppingMaxPerOrder = (TextView) contentView
                .findViewById(R.id.single_commodity_per_order_max_count_per_order);
        mShoppingMaxPerTypePerDay = (TextView) contentView
                .findViewById(R.id.single_commodity_per_double_max_count_per_day);
        mSpecialEventProtocalContent = (TextView) contentView
                .findViewById(R.id.special_event_protocal_content);
        mSpecialEventProtocalRuleSwitch = (CheckBox) contentView.findViewById(R.id.agree_protocal);
        mSave = (TextView) contentView.findViewById(R.id.save_btn);
        mTopic.addTextChangedListener(onTextChangeListener);
        mInputDelete.setOnClickListener(mOnClickListener);
        mJoinShop.setOnClickListener(mOnClickListener);
        mSpecialEventStartTime.setOnClickListener(mOnClickListener);
        mSpecialEventEndTime.setOnClickListener(mOnClickListener);
        mDailyRubberSelect
                .setOnCheckedChangeListener(mRadioGroupOnCieckedChangeListener);
        mRubberStartTime.setOnClickListener(mOnClickListener);
        mRubberEndTime.setOnClickListener(mOnClickListener);
        mAddCommodityButton.setOnClickListener(mOnClickListener);
        mStartingPrice.setOnClickListener(mOnClickListener);
        mOtherShoppingLimit.setOnClickListener(mOnClickListener);
        mAdvanceOptionBtn.setOnClickListener(mOnClickListener);
        mShoppingMaxPerDay.setOnClickListener(mOnClickListener);
        mShoppingMaxPerOrder.setOnClickListener(mOnClickListener);
        mShoppingMaxPerTypePerDay.setOnClickListener(mOnClickListener);
        mSpecialEventProtocalContent.setOnClickListener(mOnClickListener);
        mSave.setOnClickListener(mOnClickListener);

        mReadMeWindow = new SpecialEventReadMePopWindow(this,
                mTitle.getRootView(),
                getResources().getStringArray(R.array.read_me_special_event));

        return view;
    }

    @Override
    public String getMidText() {
        return "新建特价活动";
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling any picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADDING_COMMODITY:
                CommodityInfo commodityInfo = (CommodityInfo) data
                        .getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD);
                if (commodityInfo != null) {
                    // A new commodity is rejected with a toast when its dish_id is already in the
                    // list; otherwise it is appended and refreshUI adds one card for the last
                    // entry.
                    boolean isAdd = true;
                    for (CommodityInfo info : mAddedCommodityList) {
                        if (info.dish_id.equals(commodityInfo.dish_id)) {
                            Toast.makeText(CreateSpecialEventActivity.this,
                                    "与所选商品重复,不能重复添加", Toast.LENGTH_SHORT).show();
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        mAddedCommodityList.add(commodityInfo);
                        mSpecialEventCreate.mAddedCommodity = mAddedCommodityList;
                        refreshUI(false);
                    }
                }
                break;
            case REQUEST_CODE_MODIFY_COMMODITY:
                CommodityInfo commodityInfo1 = (CommodityInfo) data
                        .getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD);
                int index = data.getIntExtra("index", 0);
                if (commodityInfo1 != null) {
                    boolean isAdd = true;
                    // The duplicate check skips the edited slot, so keeping the same dish at its
                    // own index is allowed. A missing index defaults to 0.
                    for (int i = 0; i < mAddedCommodityList.size(); i++) {
                        if (i != index) {
                            if (commodityInfo1.dish_id
                                    .equals(mAddedCommodityList.get(i).dish_id)) {
                                Toast.makeText(CreateSpecialEventActivity.this,
                                        "与所选商品重复,不能重复添加", Toast.LENGTH_SHORT)
                                        .show();
                                isAdd = false;
                                break;
                            }
                        }
                    }
                    if (isAdd) {
                        mAddedCommodityList.set(index, commodityInfo1);
                        refreshUI(false);
                    }
                }
                break;
            case REQUEST_CODE_JOIN_SHOP:
                Serializable serializable = data
                        .getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
                // Anything that is not a CityList, including null, is ignored without a redraw.
                if (serializable instanceof CityList) {
                    mSelectedCityList = (CityList) serializable;
                    // Collects the selected shop ids into the pending map, which is empty at this
                    // point because every commit or cancel replaces it with a new one.
                    for (City city : mSelectedCityList.city_list) {
                        for (Shop shop : city.shop_list) {
                            if (shop.isSelected) {
                                mNewlySelectedId.put(shop.shop_id, "");
                            }
                        }
                    }
                    // The first selection is committed directly; later ones that differ need
                    // confirmation because commodities are cleared, and an unchanged selection is
                    // committed without asking.
                    if (mPreSelectedId.size() == 0) {
                        mPreSelectedId = mNewlySelectedId;
                        mNewlySelectedId = new HashMap<>();
                        updateModelCity();
                    } else {
                        if (!checkSelectedShop()) {
                            showShopChangeDialog();
                        } else {
                            mPreSelectedId = mNewlySelectedId;
                            mNewlySelectedId = new HashMap<>();
                            updateModelCity();
                        }
                    }
                    refreshUI(false);
                }
        }
    }

    /**
     * The system back key is logged and then handled the same way as the title's back button.
     */
    @Override
    public void onBackPressed() {
        StatService.onEvent(this, "create_special_event", "天天特价页面退出");
        onLeftClick();
    }

    /**
     * Loads the preferences used for the first-run flag, then starts the fetch that fills the
     * form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPref = SharedPrefManager.getSystemSharedPref(this);
        refreshData();
    }

    /**
     * Back first closes an open calendar or time wheel; only when neither is showing does it ask
     * whether to leave.
     */
    @Override
    public void onLeftClick() {
        if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
            mCalendarWindow.dismiss();
        } else if (mTimeWheelWindow != null && mTimeWheelWindow.isShowing()) {
            mTimeWheelWindow.dismiss();
        } else {
            showExitDialog();
        }
    }

    /**
     * Shows the read-me window on demand, whatever the first-run flag says.
     */
    @Override
    public void onRightClick() {
        StatService.onEvent(this, "create_special_event", "天天特价必读");
        mReadMeWindow.show();
    }

    /**
     * Hides the soft keyboard using the topic field's window token.
     */
    private View.OnClickListener mOnDismissInputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mTopic.getWindowToken(), 0);
            }
        }
    };

    /**
     * The delete icon's tag is the CommodityInfo set when the card was bound.
     */
    private View.OnClickListener mOnCardDeletListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            CommodityInfo commodityInfo = (CommodityInfo) view.getTag();
            showCardDeleteSheet(commodityInfo);
        }

    };


    /**
     * Finds the tapped card's position by comparing delete-icon tags with equals and opens the
     * picker in edit mode for that index; because cards follow list order, the index also
     * addresses mAddedCommodityList.
     */
    private View.OnClickListener mOnCardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ImageView delete = (ImageView) view.findViewById(R.id.event_commodity_card_delete);
            CommodityInfo commodityInfo = (CommodityInfo) delete.getTag();
            int i = 0;
            while (i < mAddedCommodity.getChildCount()) {
                View cardView = mAddedCommodity.getChildAt(i);
                ImageView cardDelete = (ImageView) cardView.findViewById(R.id.event_commodity_card_delete);
                if (cardDelete.getTag().equals(commodityInfo)) {
                    break;
                }
                i++;
            }
            // If no tag matches, i ends equal to the child count.
            startAddingCommodityActivityForResult(commodityInfo, i);
        }

    };

    /**
     * 抢购时间选择确认，写回开抢或结束时间
     */
    private class OnConfirmClickListener implements ComTimeWheelPopWindow.OnOkClickListener {

        /**
         * Model the confirmed time is written into.
         */
        private final SpecialEventCreate mCreate;

        OnConfirmClickListener(SpecialEventCreate create) {
            mCreate = create;
        }

        /**
         * Seconds are ignored; hours and minutes are formatted as two-digit "HH:mm", for example 9
         * and 5 give "09:05", the format checkRubberTime splits.
         */
        @Override
        public void onOkClick(int hour, int minute, int second) {
            String time = String.format("%02d:%02d", hour, minute);
            if (mCurTimeWheel.equals(TIME_START)) {
                mCreate.rubberStartTime = time;
            } else if (mCurTimeWheel.equals(TIME_END)) {
                mCreate.rubberEndTime = time;
            }
            dismissTimeWheelWindow();
            refreshUI(false);
        }
    }

}
