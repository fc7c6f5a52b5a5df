/*
 * Activity that lets a user view and edit two lists of time ranges, one for orders and one for
 * delivery, loaded from the shop detail held by ShopInfoDetailManager. Each list is shown in an
 * AutoFeedListView with an add-button footer, and its rows are edited through a shared
 * TimeBucketWheelPopWindow that writes the chosen hours back into the selected ShopBusinessTime.
 * The working lists are serialized with getTimeString and compared against the strings loaded at
 * start, both to warn before leaving with edits and to skip saving when nothing changed. Saving
 * sends both strings through NetInterface and, on success, copies them into the manager's cache
 * before finishing. onCreate must build views in initView before initData, because initData fills
 * the adapters and the tips view that initView creates.
 */
package com.baidu.lbs.commercialism.manager;

import com.baidu.lbs.commercialism.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.wheel.TimeBucketWheelPopWindow;
import com.baidu.lbs.uilib.widget.AutoFeedListView;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two parallel sets of state, one per section (order and delivery), and each set is kept in
 * step by its own listener and its own update method.
 */
public class ShopOpenTimeActivity extends BaseActivity {

    private Context mContext;

    private TitleTopView mTitleBar;

    private TextView mOpenTimeTips;

    private AutoFeedListView mOrderListView;

    private AutoFeedListView mDeliveryListView;

    private Button mBtnSave;

    /**
     * Raw isglobal value of takeoutOpenTime; the order section is editable only when it equals
     * "0", and it stays null (not editable) when the shop detail lacks it.
     */
    private String mOrderTimeEnable;

    private String mDeliveryTimeEnable;

    /**
     * Order ranges exactly as loaded, such as "08:00-12:00,17:00-21:00", or "00:00-00:00" when the
     * server value is empty; it is never rewritten, so isTimeUnChanged can compare the current
     * list against it.
     */
    private String mShopOrderTimes;

    private String mShopDispatchTimes;

    ComDialog mCommonDialog;

    ShopBusinessTimesListAdapter mOrderAdaptper;

    ShopBusinessTimesListAdapter mDeliveryAdaptper;

    /**
     * Replaced in initData by the result of parseTimes; rows are removed from this list and from
     * the adapter at the same position so that what is saved matches what is shown.
     */
    List<ShopBusinessTime> mOrderTimeList = new ArrayList<ShopBusinessTime>();

    List<ShopBusinessTime> mDeliveryTimeList = new ArrayList<ShopBusinessTime>();

    private View mOrderAddTime;

    private ImageView mOrderImagePlus;

    private TextView mOrderBtnAddText;
    private View mOrderAddTimeContainer;

    private View mDeliveryAddTimeContainer;

    private View mDeliveryAddTime;

    private ImageView mDeliveryImagePlus;

    private TextView mDeliveryBtnAddText;

    TimeBucketWheelPopWindow mTimePopWindow;

    ShopInfoDetailManager mShopInfoDetailManager;

    /**
     * Cap on rows per section; the add button is disabled once a list reaches 3 entries, and
     * getTimeString returns an empty string for more than 3.
     */
    private static final int MAX_TIME_ITEMS = 3;

    /**
     * Range used for each row added with the add button.
     */
    private final String TIME_PART = "08:00-20:00";

    private ComDialog mConfirmDialog;

    /**
     * Shared by both list views; the item is read back from the adapter, so a tap opens the wheel
     * on that row's own ShopBusinessTime.
     */
    private AdapterView.OnItemClickListener mTimeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            ShopBusinessTime time = (ShopBusinessTime) parent.getItemAtPosition(position);
            showTimePopWindow(time);

        }
    };

    // 订餐营业编辑事件
    private ShopBusinessTimesListAdapter.EditBusinessTimeListener orderEditListener = new ShopBusinessTimesListAdapter.EditBusinessTimeListener() {

        @Override
        public void editTimeCallBack(int position, View view,
                ShopBusinessTime time) {
            // Branches on the id of the child view tapped inside the row, not on the row itself.
            int typeId = view.getId();

            switch (typeId) {
                case R.id.shop_operation_time_remove:
                    if (mOrderAdaptper != null) {
                        // Removing from both the adapter and mOrderTimeList at one position keeps
                        // the two aligned; updateOrderAddState then re-enables the add button once
                        // the count drops below 3.
                        mOrderAdaptper.removeItem(position);
                        mOrderTimeList.remove(position);
                        updateOrderAddState();
                    }
                    break;
                case R.id.shop_operation_time_start:
                case R.id.shop_operation_time_end:
                    // Start and end taps open the same popup, which edits both ends of the range
                    // together.
                    showTimePopWindow(time);
                    break;
            }

        }
    };

    // 外卖配送 编辑事件
    private ShopBusinessTimesListAdapter.EditBusinessTimeListener deliveryEditListener = new ShopBusinessTimesListAdapter.EditBusinessTimeListener() {

        @Override
        public void editTimeCallBack(int position, View view,
                ShopBusinessTime time) {
            int typeId = view.getId();
            switch (typeId) {
                case R.id.shop_operation_time_remove:
                    if (mDeliveryAdaptper != null) {
                        // Same removal as the order section, applied to the delivery adapter and
                        // list.
                        mDeliveryAdaptper.removeItem(position);
                        mDeliveryTimeList.remove(position);
                        updateDeliveryAddState();
                    }
                    break;
                case R.id.shop_operation_time_start:
                case R.id.shop_operation_time_end:
                    showTimePopWindow(time);
                    break;
            }

        }
    };

    /**
     * On success the new strings go into the shared ShopInfoDetailManager cache and the screen
     * closes; on failure the server message is shown in a dialog and the screen stays open, so the
     * user can retry.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int statues, String message, Void response) {
            StatService.onEvent(ShopOpenTimeActivity.this,"receive_order_time","保存成功");
            AlertMessage.show(getString(R.string.shop_time_update_success));
            // Uses the same serialization that updateTimeRequest sent, so the cache matches what
            // was saved.
            mShopInfoDetailManager.setShopInfoOpenTimes(getTimeString(mOrderTimeList));
            mShopInfoDetailManager.setShopInfoDispatchTimes(getTimeString(mDeliveryTimeList));
            finish();
        }

        @Override
        public void onRequestFailure(int statusCode, String message,
                Void response) {
            showDialog(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_operation_time);
        mContext = this;
        // The title bar is set up first because showTimePopWindow anchors to mTitleBar's root
        // view, and initView before initData because initData fills the adapters it creates.
        initTitleBar();
        initView();
        initData();
    }

    /**
     * Splits TIME_PART into "08:00" and "20:00" and appends one row unless the list already holds
     * MAX_TIME_ITEMS; for example a list of 2 grows to 3 and the caller's update call then
     * disables the button. A null list adds nothing.
     */
    void addTimePart(ShopBusinessTimesListAdapter adapter, List<ShopBusinessTime> data) {
        String timePart = TIME_PART;

        String[] groups = timePart.split("-");
        if (groups.length > 0) {
            ShopBusinessTime item = new ShopBusinessTime();
            item.start = groups[0];
            item.end = groups[1];
            if (data != null) {
                if (data.size() < 0 || data.size() >= MAX_TIME_ITEMS) {
                    return;
                }
                data.add(item);
                if (adapter != null) {
                    adapter.setGroup(data);
                }
            }
        }
    }

    /**
     * With unsaved edits it shows one reused confirmation dialog whose OK leaves the screen.
     * Calling onBackPressed directly does not pass through the onKeyDown override below, so the
     * prompt is not raised a second time.
     */
    void alterDailog() {
        if (!isTimeUnChanged()) {
            if (mConfirmDialog == null) {
                mConfirmDialog = new ComDialog(mContext);
                mConfirmDialog.getContentView().setText(R.string.shop_operation_time_unchanged_alter);
            }
            // The listener is set again on every call, even though the dialog itself is created
            // only once.
            mConfirmDialog.setOkClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            mConfirmDialog.show();
        } else {
            onBackPressed();
        }
    }


    /**
     * Greys out and disables the delivery footer; used both when the cap is reached and when the
     * delivery section is not editable.
     */
    private void disableDeliveryAddBtn() {
        mDeliveryAddTime.setClickable(false);
        mDeliveryAddTime.setEnabled(false);
        mDeliveryImagePlus.setEnabled(false);
        mDeliveryAddTimeContainer.setEnabled(false);
        mDeliveryBtnAddText.setTextColor(getResources().getColor(R.color.shop_time_add_disable_text));
    }

    /**
     * Order-section twin of disableDeliveryAddBtn.
     */
    private void disableOrderAddBtn() {
        mOrderAddTime.setClickable(false);
        mOrderAddTime.setEnabled(false);
        mOrderImagePlus.setEnabled(false);
        mOrderAddTimeContainer.setEnabled(false);
        mOrderBtnAddText.setTextColor(getResources().getColor(R.color.shop_time_add_disable_text));
    }

    private void dismissTimePopWindow() {
        if (mTimePopWindow != null) {
            mTimePopWindow.dismiss();
        }
    }

    /**
     * Joins rows as "start-end" separated by commas; for example rows 08:00/12:00 and 17:00/21:00
     * give "08:00-12:00,17:00-21:00". It is the inverse of parseTimes, and the format is both
     * compared with the loaded strings and sent to the server.
     */
    String getTimeString(List<ShopBusinessTime> list) {
        StringBuffer orderTimes = new StringBuffer("");
        String result = "";
        if (list != null) {
            // More than 3 rows yields "", which never equals a loaded string, so the data counts
            // as changed.
            if (list.size() > 3) {
                return result;
            }
            for (int i = 0; i < list.size(); i++) {
                try {
                    ShopBusinessTime cacheOrderTime = list.get(i);
                    orderTimes.append(cacheOrderTime.start + "-" + cacheOrderTime.end);
                    if (i != list.size() - 1) {
                        orderTimes.append(",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = orderTimes.toString();
        }
        return result;
    }

    private void initData() {

        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        // 获取店铺详情
        ShopInfoDetail detail = mShopInfoDetailManager.getShopInfoDetail();
        // If the detail or shopTrade is missing, the flags and original strings stay null: both
        // lists parse empty, both sections are disabled and save is hidden.
        if (null != detail && null != detail.shopTrade) {
            ShopInfoTrade mShopTrade = detail.shopTrade;

            if (TextUtils.isEmpty(mShopTrade.open_time_tips)) {
                mOpenTimeTips.setVisibility(View.GONE);
            } else {
                mOpenTimeTips.setVisibility(View.VISIBLE);
                mOpenTimeTips.setText(mShopTrade.open_time_tips);
            }

            // 解析营业时间
            if (mShopTrade.takeoutOpenTime != null) {
                mOrderTimeEnable = mShopTrade.takeoutOpenTime.isglobal;
                mShopOrderTimes = mShopTrade.takeoutOpenTime.value;
                // An empty server value becomes "00:00-00:00", which parses into one row, so the
                // section shows a single editable range, and the change check compares against
                // this substituted string.
                if (TextUtils.isEmpty(mShopOrderTimes)) {
                    mShopOrderTimes = "00:00-00:00";
                }
            }
            if (mShopTrade.takeoutDispatchTime != null) {
                mDeliveryTimeEnable = mShopTrade.takeoutDispatchTime.isglobal;
                mShopDispatchTimes = mShopTrade.takeoutDispatchTime.value;
                if (TextUtils.isEmpty(mShopDispatchTimes)) {
                    mShopDispatchTimes = "00:00-00:00";
                }
            }
        }

        // parseTimes returns an empty list for null, and these assignments replace the field
        // lists, so the adapters must be handed the new lists here.
        mOrderTimeList = parseTimes(mShopOrderTimes);
        mDeliveryTimeList = parseTimes(mShopDispatchTimes);
        mOrderAdaptper.setGroup(mOrderTimeList);
        mDeliveryAdaptper.setGroup(mDeliveryTimeList);

        // A section that is not editable has its list, its adapter rows and its add button all
        // turned off.
        if (!isOrderTimeEnable()) {
            mOrderListView.setEnabled(false);
            mOrderAdaptper.setEnabled(false);
            disableOrderAddBtn();
        } else {
            updateOrderAddState();
        }
        if (!isDeliveryTimeEnable()) {
            mDeliveryListView.setEnabled(false);
            mDeliveryAdaptper.setEnabled(false);
            disableDeliveryAddBtn();
        } else {
            updateDeliveryAddState();
        }

        // With neither section editable there is nothing to save, so the button is hidden.
        if (!isOrderTimeEnable() && !isDeliveryTimeEnable()) {
            mBtnSave.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        mTitleBar = (TitleTopView) findViewById(R.id.title_layout);
        mTitleBar.setTitle(R.string.shop_time_update_title);
        mTitleBar.setLeftImageRes(R.drawable.title_bar_back_arrow);
        // The click listener covers the whole title bar and takes the same unsaved-change path as
        // the back key.
        mTitleBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alterDailog();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // 初始化订餐营业时间列表
        mOrderAddTimeContainer = (View) LayoutInflater.from(this)
                .inflate(R.layout.shop_operation_add_time, null);
        mOrderAddTime = (View) mOrderAddTimeContainer
                .findViewById(R.id.shop_operation_time_add);
        mOrderImagePlus = (ImageView) mOrderAddTime.findViewById(R.id.image_plus);
        mOrderBtnAddText = (TextView) mOrderAddTime.findViewById(R.id.btn_add_text);

        mOrderListView = (AutoFeedListView) findViewById(R.id.shop_order_time_list);
        mOrderAdaptper = new ShopBusinessTimesListAdapter(mContext);
        // isSelectable false keeps footer taps away from mTimeItemClickListener; the footer is
        // added before setAdapter, which older ListView versions require.
        mOrderListView.addFooterView(mOrderAddTimeContainer, null, false);
        mOrderListView.setAdapter(mOrderAdaptper);
        // A transparent selector removes the pressed highlight on rows.
        mOrderListView.setSelector(new ColorDrawable(0));
        mOrderListView.setOnItemClickListener(mTimeItemClickListener);

        mOrderAdaptper.setmEditListener(orderEditListener);
        // 订餐营业时间添加事件
        mOrderAddTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adds a row, then refreshes the button so it disables as soon as the third row
                // exists.
                addTimePart(mOrderAdaptper, mOrderTimeList);
                updateOrderAddState();
            }
        });

        // 外卖配送营业时间列表初始化
        mDeliveryAddTimeContainer = (View) LayoutInflater.from(this)
                .inflate(R.layout.shop_operation_add_time, null);
        mDeliveryAddTime = (View) mDeliveryAddTimeContainer
                .findViewById(R.id.shop_operation_time_add);
        mDeliveryImagePlus = (ImageView) mDeliveryAddTime.findViewById(R.id.image_plus);
        mDeliveryBtnAddText = (TextView) mDeliveryAddTime.findViewById(R.id.btn_add_text);
        mDeliveryListView = (AutoFeedListView) findViewById(R.id.shop_delivery_time_list);
        mDeliveryAdaptper = new ShopBusinessTimesListAdapter(mContext);
        mDeliveryListView.addFooterView(mDeliveryAddTimeContainer, null, false);
        mDeliveryListView.setAdapter(mDeliveryAdaptper);
        mDeliveryListView.setSelector(new ColorDrawable(0));
        mDeliveryListView.setOnItemClickListener(mTimeItemClickListener);
        mDeliveryAdaptper.setmEditListener(deliveryEditListener);

        // 外卖配送时间添加事件
        mDeliveryAddTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addTimePart(mDeliveryAdaptper, mDeliveryTimeList);
                updateDeliveryAddState();
            }
        });
        // 保存按钮
        mBtnSave = (Button) findViewById(R.id.shop_time_save_btn);
        mBtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An unchanged schedule shows a tip and sends no request; the statistics event is
                // logged in both cases.
                if (isTimeUnChanged()) {
                    AlertMessage.show(R.string.shop_operation_time_unchanged_tip);
                } else {
                    updateTimeRequest();
                }
                StatService.onEvent(ShopOpenTimeActivity.this,"shop_business","营业时间保存");
            }
        });
        // 显示时间提示语
        mOpenTimeTips = (TextView) findViewById(R.id.shop_opration_time_tips);

    }

    /**
     * Only the exact string "0" enables the section; null or any other value disables it.
     */
    private boolean isDeliveryTimeEnable() {
        return TextUtils.equals(mDeliveryTimeEnable, "0");
    }

    private boolean isOrderTimeEnable() {

        return TextUtils.equals(mOrderTimeEnable, "0");
    }

    /**
     * Both lists must serialize back to exactly the loaded strings for the data to count as
     * unchanged, and a null original always counts as changed. For example, loaded "08:00-20:00"
     * edited to end at 21:00 gives "08:00-21:00", which differs.
     */
    boolean isTimeUnChanged() {
        boolean orderTimeUnChanged = (mShopOrderTimes == null) ? false : mShopOrderTimes
                .equals(getTimeString(mOrderTimeList));
        boolean deliveryTimeUnChanged = (mShopDispatchTimes == null) ? false : mShopDispatchTimes
                .equals(getTimeString(mDeliveryTimeList));
        return (orderTimeUnChanged && deliveryTimeUnChanged);
    }

    /**
     * Splits on commas, then each group on "-"; groups with no "-" are dropped and parts after the
     * second are ignored, so "08:00-12:00,bad" yields one row.
     */
    private List<ShopBusinessTime> parseTimes(String times) {
        List<ShopBusinessTime> cacheOrderTimes = new ArrayList<ShopBusinessTime>();
        if (!TextUtils.isEmpty(times)) {
        	String[] groups = times.split(",");
        	for (int i = 0; i < groups.length; i++) {
        		String[] dates = groups[i].split("-");
        		if (dates.length > 1) {
        			ShopBusinessTime item = new ShopBusinessTime();
        			item.start = dates[0];
        			item.end = dates[1];

        			cacheOrderTimes.add(item);
        		}
        	}
        }
        return cacheOrderTimes;
    }


    /**
     * Reuses one dialog with its cancel button hidden; OK only dismisses it.
     */
    private void showDialog(String mess) {
        if (mCommonDialog == null) {
            mCommonDialog = new ComDialog(this);
        }
        mCommonDialog.getContentView().setText(mess);
        mCommonDialog.getCancelView().setVisibility(View.GONE);
        mCommonDialog.getOkView().setText("我知道了");

        mCommonDialog.setOkClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
            }
        });
        mCommonDialog.show();
    }

    void showTimePopWindow(ShopBusinessTime time) {
        // Any open wheel is closed first, then the single popup is reused for the new row.
        dismissTimePopWindow();
        if (mTimePopWindow == null) {
            mTimePopWindow = new TimeBucketWheelPopWindow(ShopOpenTimeActivity.this,
                    mTitleBar.getRootView());
        }
        // A null row preloads 8:00 to 20:00, the same range as TIME_PART.
        if (time == null) {
            // 时间数据异常的时候需要设置默认值
            mTimePopWindow.setFromHour(8);
            mTimePopWindow.setFromMinute(0);
            mTimePopWindow.setToHour(20);
            mTimePopWindow.setToMinute(0);
        } else {
            int[] timeFromData = Util.parseTime(time.start);
            // If an end does not parse into exactly two numbers, the wheel keeps whatever values
            // it last showed for that end.
            if (null != timeFromData && timeFromData.length == 2) {
                mTimePopWindow.setFromHour(timeFromData[0]);
                mTimePopWindow.setFromMinute(timeFromData[1]);
            }

            int[] timeToData = Util.parseTime(time.end);
            if (null != timeToData && timeToData.length == 2) {
                mTimePopWindow.setToHour(timeToData[0]);
                mTimePopWindow.setToMinute(timeToData[1]);
            }
        }

        // A new listener is made for each show so that confirming writes into the row that was
        // tapped.
        mTimePopWindow.setOnOkClickListener(new OnConfirmClickListener(time));
        mTimePopWindow.show();
    }

    /**
     * Disables the delivery add button at the cap or when the section is not editable, and
     * otherwise re-enables it with a white label; called after each add or remove and at load.
     */
    void updateDeliveryAddState() {
        if ((mDeliveryTimeList != null && mDeliveryTimeList.size() >= MAX_TIME_ITEMS) || !isDeliveryTimeEnable()) {
            disableDeliveryAddBtn();
        } else {
            mDeliveryAddTime.setClickable(true);
            mDeliveryAddTime.setEnabled(true);
            mDeliveryImagePlus.setEnabled(true);
            mDeliveryAddTimeContainer.setEnabled(true);
            mDeliveryBtnAddText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Order-section twin of updateDeliveryAddState.
     */
    void updateOrderAddState() {
        if ((mOrderTimeList != null && mOrderTimeList.size() >= MAX_TIME_ITEMS) || !isOrderTimeEnable()) {
            disableOrderAddBtn();
        } else {
            mOrderAddTime.setClickable(true);
            mOrderAddTime.setEnabled(true);
            mOrderImagePlus.setEnabled(true);
            mOrderAddTimeContainer.setEnabled(true);
            mOrderBtnAddText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    void updateTimeRequest() {

        String orderTimes = getTimeString(mOrderTimeList);
        String pushTimes = getTimeString(mDeliveryTimeList);
        // The delivery string is passed before the order string in this call.
        NetInterface.updateShopBusinessTime(pushTimes, orderTimes, mNetCallback);

    }

    // 营业时间确认按钮事件
    class OnConfirmClickListener implements View.OnClickListener {

        /**
         * The row being edited; it is changed in place rather than replaced, so the list that
         * holds it serializes the new values.
         */
        private ShopBusinessTime mTime;

        public OnConfirmClickListener(ShopBusinessTime time) {
            mTime = time;
        }

        @Override
        public void onClick(View v) {
            // With a null row nothing is written, but the popup still closes and the lists still
            // refresh.
            if (mTimePopWindow != null) {
                mTimePopWindow.dismiss();

                if (mTime != null) {
                    String startHour = Util.formatTime(mTimePopWindow.getFromHour());
                    String startMinute = Util.formatTime(mTimePopWindow
                            .getFromMinute());
                    // Each end is rebuilt as hour ":" minute from the wheel values, each passed
                    // through Util.formatTime.
                    mTime.start = startHour + ":" + startMinute;
                    String endHour = Util.formatTime(mTimePopWindow.getToHour());
                    String endMinute = Util.formatTime(mTimePopWindow
                            .getToMinute());
                    mTime.end = endHour + ":" + endMinute;
                }
                
                // Both adapters are refreshed because the listener does not record which section
                // the row came from.
                if (mOrderAdaptper != null) {
                    mOrderAdaptper.notifyDataSetChanged();
                }

                if (mDeliveryAdaptper != null) {
                    mDeliveryAdaptper.notifyDataSetChanged();
                }

            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it does not close the screen by default; alterDailog
        // decides whether to leave or ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alterDailog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
