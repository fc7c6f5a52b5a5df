/*
 * Lets a shop edit its order-taking time ranges and its delivery time ranges, each shown as an
 * editable list of start-end pairs capped at MAX_TIME_ITEMS. onCreate runs initTitleBar, initView,
 * then initData: views and adapters must exist before initData parses the stored comma-separated
 * "HH:mm-HH:mm" strings from ShopInfoDetailManager into mOrderTimeList and mDeliveryTimeList. The
 * stored strings stay as a baseline, and isTimeUnChanged compares them with getTimeString of the
 * current lists to decide whether saving or leaving needs action. Row taps open a shared
 * TimeBucketWheelPopWindow that writes the picked times into the tapped ShopBusinessTime. Saving
 * sends both strings through NetInterface and, on success, writes them back to the manager.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.model.ShopBusinessTime;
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
import com.baidu.lbs.widget.list.AutoFeedListViewAdapter;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业时间
 *
 */
public class ShopOpenTimeActivity extends BaseActivity {
    /**
     * Static field read by the PatchProxy guard at the top of most methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cap on ranges per list; it disables the add button and blocks addTimePart, and getTimeString
     * returns an empty string for a longer list.
     */
    private static final int MAX_TIME_ITEMS = 3;

    private TitleTopView mTitleBar;

    private AutoFeedListView mOrderListView;
    private AutoFeedListView mDeliveryListView;
    private Button mBtnSave;
    ComDialog mCommonDialog;

    private TextView mReceiveTimeTips;

    TimeBucketWheelPopWindow mTimePopWindow;

    private View mOrderAddTimeContainer;
    private View mOrderAddTime;
    private ImageView mOrderImagePlus;
    private TextView mOrderBtnAddText;

    private View mDeliveryAddTimeContainer;
    private View mDeliveryAddTime;
    private ImageView mDeliveryImagePlus;
    private TextView mDeliveryBtnAddText;

    private Context mContext;

    // 营业时间
    List<ShopBusinessTime> mOrderTimeList = new ArrayList<>();
    // 配送时间
    List<ShopBusinessTime> mDeliveryTimeList = new ArrayList<>();
    /**
     * Ranges parsed from takeoutOpenRealtime; they are listed only by showTimeOpenDialog and are
     * never edited or saved.
     */
    private List<ShopBusinessTime> mRealDeliveryTimeList = new ArrayList<>();

    AutoFeedListViewAdapter mOrderAdaptper;
    AutoFeedListViewAdapter mDeliveryAdaptper;

    /**
     * Raw isglobal flags from the shop's trade data; isOrderTimeEnable and isDeliveryTimeEnable
     * treat only the string "0" as editable, so null also locks the section.
     */
    private String mOrderTimeEnable;
    private String mDeliveryTimeEnable;

    private TextView dispatchTv;

    /**
     * Baseline strings as loaded, with empty values replaced by "00:00-00:00"; they stay null when
     * the trade data lacks that entry, which makes isTimeUnChanged always false.
     */
    private String mShopOrderTimes;
    private String mShopDispatchTimes;
    ShopInfoDetailManager mShopInfoDetailManager;

    private ComDialog mConfirmDialog;
    /**
     * Default range for a newly added row; addTimePart splits it on "-" into start "08:00" and end
     * "20:00".
     */
    final private String TIME_PART = "08:00-20:00";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect for this method, PatchProxy.accessDispatch
        // runs in place of the body; most methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4917, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4917, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_shop_open_time);
            mContext = this;
            // The order matters: initData uses the adapters, list views and text views that
            // initView creates, so it must run last.
            initTitleBar();
            initView();
            initData();
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4918, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4918, new Class[0], Void.TYPE);
            return;
        }
        // The back arrow goes through alterDailog, the same as the hardware back key, so unsaved
        // edits prompt in both cases.
        mTitleBar = (TitleTopView) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.commercial_shop_status_shop_info_update_business_time);
        mTitleBar.setLeftImageRes(R.drawable.enter_common_title_btn_back_image_style);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterDailog();
            }
        });
        // The tip icon and its click handler appear only when shop details are loaded and
        // open_time_tips is non-empty; otherwise the right button has no listener.
        if (ShopInfoDetailManager.getInstance().getShopInfoDetail() == null) {
            mTitleBar.setRightImageRes(-1);
            mTitleBar.setOnRightClickListener(null);
        } else {
            // The tips are captured once here, so the dialog keeps this text even if the manager's
            // data changes later.
            final String tips = ShopInfoDetailManager.getInstance()
                    .getShopInfoDetail().shopTrade.open_time_tips;

            if (TextUtils.isEmpty(tips)) {
                mTitleBar.setRightImageRes(-1);
                mTitleBar.setOnRightClickListener(null);
            } else {
                mTitleBar.setRightImageRes(R.drawable.common_tip_icon);
                mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(tips);
                    }
                });
            }
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4919, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4919, new Class[0], Void.TYPE);
            return;
        }
        // Each list gets its own inflated add-row footer, because a single view cannot be the
        // footer of two lists.
        mOrderAddTimeContainer = LayoutInflater.from(this).inflate(
                R.layout.widget_business_time_add, null);
        mOrderAddTime = mOrderAddTimeContainer.findViewById(R.id.business_time_add);
        mOrderImagePlus = (ImageView) mOrderAddTime
                .findViewById(R.id.business_image_plus_sign);
        mOrderBtnAddText = (TextView) mOrderAddTime
                .findViewById(R.id.business_btn_add_txt);

        mReceiveTimeTips = (TextView) findViewById(R.id.receive_time_tips);

        mOrderListView = (AutoFeedListView) findViewById(R.id.business_time_listview);
        mOrderAdaptper = new AutoFeedListViewAdapter(mContext);
        // The footer is added before setAdapter, which older ListView versions require, and is
        // marked not selectable, so item clicks only come from time rows.
        mOrderListView.addFooterView(mOrderAddTimeContainer, null, false);
        mOrderListView.setAdapter(mOrderAdaptper);
        // A colour of 0 is fully transparent, so pressed rows show no selector highlight.
        mOrderListView.setSelector(new ColorDrawable(0));
        mOrderListView.setOnItemClickListener(mTimeItemClickListener);
        // The adapter reports taps on a row's start, end and delete views through this listener,
        // separately from whole-row clicks.
        mOrderAdaptper.setmEditListener(orderEditListener);
        // After adding, updateOrderAddState runs so that the button greys out as soon as the third
        // range exists.
        mOrderAddTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTimePart(mOrderAdaptper, mOrderTimeList);
                updateOrderAddState();
            }
        });

        mDeliveryAddTimeContainer = LayoutInflater.from(this).inflate(
                R.layout.widget_business_time_add, null);
        mDeliveryAddTime = mDeliveryAddTimeContainer
                .findViewById(R.id.business_time_add);
        mDeliveryImagePlus = (ImageView) mDeliveryAddTime
                .findViewById(R.id.business_image_plus_sign);
        mDeliveryBtnAddText = (TextView) mDeliveryAddTime
                .findViewById(R.id.business_btn_add_txt);

        mDeliveryListView = (AutoFeedListView) findViewById(R.id.delivery_time_listview);
        mDeliveryAdaptper = new AutoFeedListViewAdapter(mContext);
        mDeliveryListView.addFooterView(mDeliveryAddTimeContainer, null,
                false);
        mDeliveryListView.setAdapter(mDeliveryAdaptper);
        mDeliveryListView.setSelector(new ColorDrawable(0));
        mDeliveryListView.setOnItemClickListener(mTimeItemClickListener);
        mDeliveryAdaptper.setmEditListener(deliveryEditListener);
        mDeliveryAddTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTimePart(mDeliveryAdaptper, mDeliveryTimeList);
                updateDeliveryAddState();
            }
        });
        mBtnSave = (Button) findViewById(R.id.btn_save);
        dispatchTv = (TextView) findViewById(R.id.delivery_time_tv);
        // An unchanged pair of strings only shows a notice and sends no request; the statistics
        // event below is logged in both cases.
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTimeUnChanged()) {
                    AlertMessage.show(R.string.commercial_shop_info_update_time_unchanged);
                } else {
                    updateTimeRequest();
                }
                StatService.onEvent(ShopOpenTimeActivity.this, "shop_business", "营业时间保存");
            }
        });
    }

    /**
     * Shared by both lists; getItemAtPosition already accounts for the footer, so the cast
     * receives the tapped row's ShopBusinessTime.
     */
    private AdapterView.OnItemClickListener mTimeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            showTimePopWindow((ShopBusinessTime) parent
                    .getItemAtPosition(position));
        }
    };

    /**
     * Greys out every part of the order add row, including its text colour, so it can't be
     * clicked.
     */
    private void disableOrderAddBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4934, new Class[0], Void.TYPE);
            return;
        }
        mOrderAddTime.setClickable(false);
        mOrderAddTime.setEnabled(false);
        mOrderImagePlus.setEnabled(false);
        mOrderAddTimeContainer.setEnabled(false);
        mOrderBtnAddText.setTextColor(getResources().getColor(
                R.color.business_time_add_text_disabled));
    }

    private void disableDeliveryAddBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4935, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4935, new Class[0], Void.TYPE);
            return;
        }
        mDeliveryAddTime.setClickable(false);
        mDeliveryAddTime.setEnabled(false);
        mDeliveryImagePlus.setEnabled(false);
        mDeliveryAddTimeContainer.setEnabled(false);
        mDeliveryBtnAddText.setTextColor(getResources().getColor(
                R.color.business_time_add_text_disabled));
    }

    /**
     * Enables the add row only while the list has fewer than MAX_TIME_ITEMS ranges and the section
     * is editable; for example, with 3 ranges the button is disabled, and after a delete leaves 2
     * it is enabled again.
     */
    void updateOrderAddState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4932, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4932, new Class[0], Void.TYPE);
            return;
        }
        if ((mOrderTimeList != null && mOrderTimeList.size() >= MAX_TIME_ITEMS)
                || !isOrderTimeEnable()) {
            disableOrderAddBtn();
        } else {
            mOrderAddTime.setClickable(true);
            mOrderAddTime.setEnabled(true);
            mOrderImagePlus.setEnabled(true);
            mOrderAddTimeContainer.setEnabled(true);
            mOrderBtnAddText.setTextColor(getResources().getColor(
                    R.color.business_time_add_text_normal));
        }
    }

    /**
     * Same rule as updateOrderAddState, applied to the delivery list and the delivery add row.
     */
    void updateDeliveryAddState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4933, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4933, new Class[0], Void.TYPE);
            return;
        }
        if ((mDeliveryTimeList != null && mDeliveryTimeList.size() >= MAX_TIME_ITEMS)
                || !isDeliveryTimeEnable()) {
            disableDeliveryAddBtn();
        } else {
            mDeliveryAddTime.setClickable(true);
            mDeliveryAddTime.setEnabled(true);
            mDeliveryImagePlus.setEnabled(true);
            mDeliveryAddTimeContainer.setEnabled(true);
            mDeliveryBtnAddText.setTextColor(getResources().getColor(
                    R.color.business_time_add_text_normal));
        }
    }

    // 在此添加时间
    void addTimePart(AutoFeedListViewAdapter adapter, List<ShopBusinessTime> list) {
        // Each new range is a separate ShopBusinessTime built from TIME_PART, appended only while
        // the list holds fewer than MAX_TIME_ITEMS entries, and the adapter is then given the list
        // again so the new row is drawn.
        if (PatchProxy.isSupport(new Object[]{adapter, list}, this, changeQuickRedirect, false, 4924, new Class[]{AutoFeedListViewAdapter.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, list}, this, changeQuickRedirect, false, 4924, new Class[]{AutoFeedListViewAdapter.class, List.class}, Void.TYPE);
            return;
        }
        String[] parts = TIME_PART.split("-");
        if (parts.length > 0) {
            ShopBusinessTime time = new ShopBusinessTime();
            time.start = parts[0];
            time.end = parts[1];
            if (list != null && list.size() >= 0 && list.size() < MAX_TIME_ITEMS) {
                list.add(time);
                if (adapter != null) {
                    adapter.setGroup(list);
                }
            }
        }
    }

    /**
     * Opens the wheel picker for one range; both the start and end views of a row lead here with
     * the same item, so a single picker edits both ends.
     */
    void showTimePopWindow(ShopBusinessTime shopBusinessTime) {
        if (PatchProxy.isSupport(new Object[]{shopBusinessTime}, this, changeQuickRedirect, false, 4922, new Class[]{ShopBusinessTime.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopBusinessTime}, this, changeQuickRedirect, false, 4922, new Class[]{ShopBusinessTime.class}, Void.TYPE);
            return;
        }
        // Any picker still showing is closed first, so only one is open at a time.
        dismissTimePopWindow();
        // Created once and reused, anchored on the window's root view through the title bar.
        if (mTimePopWindow == null) {
            mTimePopWindow = new TimeBucketWheelPopWindow(this,
                    mTitleBar.getRootView());
        }
        // A null item gets the default 08:00 to 20:00; for a non-null item, a side whose
        // Util.parseTime result isn't exactly two numbers keeps whatever the reused picker showed
        // last.
        if (shopBusinessTime == null) {
            mTimePopWindow.setFromHour(8);
            mTimePopWindow.setFromMinute(0);
            mTimePopWindow.setToHour(20);
            mTimePopWindow.setToMinute(0);
        } else {
            int[] value = Util.parseTime(shopBusinessTime.start);
            if (value != null && value.length == 2) {
                mTimePopWindow.setFromHour(value[0]);
                mTimePopWindow.setFromMinute(value[1]);
            }
            value = Util.parseTime(shopBusinessTime.end);
            if (value != null && value.length == 2) {
                mTimePopWindow.setToHour(value[0]);
                mTimePopWindow.setToMinute(value[1]);
            }
        }
        // A new confirm listener is bound on every show, so OK always writes into the item this
        // call was made for.
        mTimePopWindow.setOnOkClickListener(new OnConfirmClickListener(shopBusinessTime));
        mTimePopWindow.show();
    }

    /**
     * Edit callbacks for the order list; start and end taps both open the picker with the row's
     * item.
     */
    private AutoFeedListViewAdapter.EditBusinessTimeListener orderEditListener = new AutoFeedListViewAdapter.EditBusinessTimeListener() {
        @Override
        public void editTimeCallBack(int position, View v, ShopBusinessTime shopBusinessTime) {
            if (PatchProxy.isSupport(new Object[]{position, v, shopBusinessTime}, this, changeQuickRedirect, false, 4914, new Class[]{Integer.TYPE, View.class, ShopBusinessTime.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position, v, shopBusinessTime}, this, changeQuickRedirect, false, 4914, new Class[]{Integer.TYPE, View.class, ShopBusinessTime.class}, Void.TYPE);
                return;
            }

            switch (v.getId()) {
                case R.id.listitem_business_time_start_time:
                    showTimePopWindow(shopBusinessTime);
                    break;
                case R.id.listitem_business_time_end_time:
                    showTimePopWindow(shopBusinessTime);
                    break;

                // The item is removed by position from both the adapter and mOrderTimeList so the
                // saved string and the add-button count follow the delete.
                case R.id.listitem_business_time_delete:
                    if (mOrderAdaptper != null) {
                        mOrderAdaptper.removeItem(position);
                        mOrderTimeList.remove(position);
                        updateOrderAddState();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Same handling as orderEditListener, applied to the delivery adapter and mDeliveryTimeList.
     */
    private AutoFeedListViewAdapter.EditBusinessTimeListener deliveryEditListener = new AutoFeedListViewAdapter.EditBusinessTimeListener() {
        @Override
        public void editTimeCallBack(int position, View v,
                                     ShopBusinessTime shopBusinessTime) {
            if (PatchProxy.isSupport(new Object[]{position, v, shopBusinessTime}, this, changeQuickRedirect, false, 4915, new Class[]{Integer.TYPE, View.class, ShopBusinessTime.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position, v, shopBusinessTime}, this, changeQuickRedirect, false, 4915, new Class[]{Integer.TYPE, View.class, ShopBusinessTime.class}, Void.TYPE);
                return;
            }
            switch (v.getId()) {
                case R.id.listitem_business_time_start_time:
                    showTimePopWindow(shopBusinessTime);
                    break;
                case R.id.listitem_business_time_end_time:
                    showTimePopWindow(shopBusinessTime);
                    break;

                case R.id.listitem_business_time_delete:
                    if (mDeliveryAdaptper != null) {
                        mDeliveryAdaptper.removeItem(position);
                        mDeliveryTimeList.remove(position);
                        updateDeliveryAddState();
                    }
                    break;
                default:
                    break;

            }

        }
    };

    /**
     * Turns a stored string into ranges: "08:00-12:00,14:00-20:00" splits on "," into two items,
     * then each item splits on "-" into start "08:00" and end "12:00", and so on.
     */
    private List<ShopBusinessTime> parseTimes(String times) {
        if (PatchProxy.isSupport(new Object[]{times}, this, changeQuickRedirect, false, 4921, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{times}, this, changeQuickRedirect, false, 4921, new Class[]{String.class}, List.class);
        }
        List<ShopBusinessTime> lst = new ArrayList<ShopBusinessTime>();
        // Null or empty input gives an empty, modifiable list, so the caller can still add ranges
        // to it.
        if (TextUtils.isEmpty(times)) {
            return lst;
        }
        String[] items = times.split(",");
        for (int i = 0; i < items.length; ++i) {
            String[] time = items[i].split("-");
            if (time.length > 0) {
                ShopBusinessTime t = new ShopBusinessTime();
                t.start = time[0];
                t.end = time[1];
                lst.add(t);
            }
        }
        return lst;
    }

    /**
     * Editable only when the flag is exactly "0"; this check feeds both initData and
     * updateOrderAddState.
     */
    private boolean isOrderTimeEnable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4930, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4930, new Class[0], Boolean.TYPE) : "0".equals(mOrderTimeEnable);
    }

    private boolean isDeliveryTimeEnable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4931, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4931, new Class[0], Boolean.TYPE) : "0".equals(mDeliveryTimeEnable);
    }

    // 营业时间是否未修改
    boolean isTimeUnChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4929, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4929, new Class[0], Boolean.TYPE);
        }
        // Both baselines must be non-null and equal to the rebuilt strings; for example, a
        // baseline of "08:00-20:00" and one item 08:00/20:00 count as unchanged, while reordering
        // or editing any range counts as changed.
        return mShopOrderTimes != null && mShopOrderTimes.equals(getTimeString(mOrderTimeList)) && mShopDispatchTimes != null && mShopDispatchTimes
                .equals(getTimeString(mDeliveryTimeList));
    }

    /**
     * Joins ranges into the stored format, for example items 08:00/12:00 and 14:00/20:00 give
     * "08:00-12:00,14:00-20:00"; a null list gives "".
     */
    String getTimeString(List<ShopBusinessTime> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 4928, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 4928, new Class[]{List.class}, String.class);
        }
        StringBuffer buff = new StringBuffer("");
        if (list != null) {
            // A list longer than MAX_TIME_ITEMS produces an empty string instead of a truncated
            // one.
            if (list.size() <= MAX_TIME_ITEMS) {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        ShopBusinessTime item = list.get(i);
                        // An item that throws here is logged and left out, and the separator that
                        // would follow it is skipped with it.
                        buff.append(item.start + "-" + item.end);
                        if (i != (list.size() - 1)) {
                            buff.append(",");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return buff.toString();
    }

    /**
     * The back key is consumed here and sent to alterDailog rather than closing the screen
     * directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4925, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4925, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alterDailog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the screen at once when nothing changed; otherwise it asks for confirmation first.
     */
    final void alterDailog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4926, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4926, new Class[0], Void.TYPE);
            return;
        }
        if (!isTimeUnChanged()) {
            // The confirm dialog and its message are created once; only the OK listener is set
            // again on each call.
            if (mConfirmDialog == null) {
                mConfirmDialog = new ComDialog(mContext);
                mConfirmDialog.getContentView().setText(R.string.commercial_times_abort);
            }
            // OK calls onBackPressed directly, which does not pass through onKeyDown, so the
            // prompt is not shown a second time.
            mConfirmDialog
                    .setOkClickListener(new DialogInterface.OnClickListener() {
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
     * Loads the baselines and flags from the cached shop detail, fills both lists, and then locks
     * any section whose flag is not "0".
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4920, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4920, new Class[0], Void.TYPE);
            return;
        }
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        ShopInfoDetail shopDetail = mShopInfoDetailManager.getShopInfoDetail();
        // Without shop detail or trade data, the baselines and flags stay null, both lists start
        // empty, and both sections end up locked.
        if (shopDetail != null && shopDetail.shopTrade != null) {
            ShopInfoTrade trade = shopDetail.shopTrade;

            // An empty stored value becomes "00:00-00:00", so the list shows one range and the
            // baseline still matches the rebuilt string.
            if (trade.takeoutOpenTime != null) {
                mOrderTimeEnable = trade.takeoutOpenTime.isglobal;
                mShopOrderTimes = shopDetail.shopTrade.takeoutOpenTime.value;
                if (TextUtils.isEmpty(mShopOrderTimes)) {
                    mShopOrderTimes = "00:00-00:00";
                }
            }
            // The delivery baseline follows the same empty-value rule as the order baseline.
            if (trade.takeoutDispatchTime != null) {
                mDeliveryTimeEnable = trade.takeoutDispatchTime.isglobal;
                // With Baidu delivery, the stored dispatch value is the baseline and list shown
                // here, the same value that updateTimeRequest sends.
                if (LoginManager.getInstance().isBaiduDelivery()){
                    mShopDispatchTimes = shopDetail.shopTrade.takeoutDispatchTime.value;
                } else {
                    mShopDispatchTimes = shopDetail.shopTrade.takeoutDispatchTime.value;
                }
                if (TextUtils.isEmpty(mShopDispatchTimes)) {
                    mShopDispatchTimes = "00:00-00:00";
                }
            }

            // The real-time tip is shown only when showtakeoutRealtime is 1; its ranges are parsed
            // here for the dialog opened by tapping it.
            if (shopDetail.shopTrade.showtakeoutRealtime == 1) {
                mReceiveTimeTips.setText("实际接单时间为: " + trade.takeoutOpenRealtime.value);
                mReceiveTimeTips.setVisibility(View.VISIBLE);
                mRealDeliveryTimeList = parseTimes(trade.takeoutOpenRealtime.value);
                mReceiveTimeTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimeOpenDialog();
                    }
                });
            } else {
                mReceiveTimeTips.setVisibility(View.GONE);
            }


            /*接入百度配送*/
            if (LoginManager.getInstance().isBaiduDelivery()) {
                dispatchTv.setText("蜂鸟配送时间");
            } else {
                dispatchTv.setText("配送时间");
            }
        }
        // Parsing from the baselines means a freshly loaded list rebuilds to the baseline string,
        // so isTimeUnChanged is true until the user edits.
        mOrderTimeList = parseTimes(mShopOrderTimes);
        mDeliveryTimeList = parseTimes(mShopDispatchTimes);
        mOrderAdaptper.setGroup(mOrderTimeList);
        mDeliveryAdaptper.setGroup(mDeliveryTimeList);
        // A locked section has its list, adapter and add row disabled; an editable one is set up
        // through the normal count check.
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

        // The save button is hidden only when both sections are locked.
        if (!isOrderTimeEnable() && !isDeliveryTimeEnable()) {
            mBtnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm handler for the picker; it holds the item that was being edited when the picker
     * opened.
     */
    private class OnConfirmClickListener implements View.OnClickListener {

        /**
         * Null when the picker was opened without an item; OK then only dismisses and refreshes.
         */
        private ShopBusinessTime mTime;

        public OnConfirmClickListener(ShopBusinessTime time) {
            mTime = time;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4916, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4916, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The picked values are formatted with Util.formatTime and written into the same
            // ShopBusinessTime object that was passed in, not a copy, as "HH:mm" start and end
            // strings.
            if (mTimePopWindow != null) {
                mTimePopWindow.dismiss();
                if (mTime != null) {
                    String timeHour = Util.formatTime(mTimePopWindow
                            .getFromHour());
                    String timeMin = Util.formatTime(mTimePopWindow
                            .getFromMinute());
                    mTime.start = timeHour + ":" + timeMin;

                    timeHour = Util.formatTime(mTimePopWindow.getToHour());
                    timeMin = Util.formatTime(mTimePopWindow.getToMinute());
                    mTime.end = timeHour + ":" + timeMin;
                }
                // Both adapters are refreshed, because this listener does not record which list
                // its item came from.
                if (mOrderAdaptper != null) {
                    mOrderAdaptper.notifyDataSetChanged();
                }
                if (mDeliveryAdaptper != null) {
                    mDeliveryAdaptper.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only dismisses; the picker instance is kept for reuse by showTimePopWindow.
     */
    private void dismissTimePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4923, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4923, new Class[0], Void.TYPE);
        } else if (mTimePopWindow != null) {
            mTimePopWindow.dismiss();
        }
    }

    /**
     * Builds both time strings and sends them in one update call; the result arrives in
     * mNetCallback.
     */
    void updateTimeRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4927, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4927, new Class[0], Void.TYPE);
            return;
        }
        // Order times always come from the edited list; with Baidu delivery the delivery times are
        // rebuilt from the stored value and any edits to the delivery list are left out of the
        // request.
        final String order_times = getTimeString(mOrderTimeList);
        String shipTimes;
        /*接入百度配送*/
        if (LoginManager.getInstance().isBaiduDelivery()) {
            /*蜂鸟配送式，无法编辑配送时间*/
            shipTimes = getTimeString(parseTimes(mShopInfoDetailManager
                    .getShopInfoDetail().shopTrade.takeoutDispatchTime.value));
        } else { /*自动配送，可以编辑配送时间*/
            shipTimes = getTimeString(mDeliveryTimeList);
        }

        // The argument order is delivery times first, then order times.
        NetInterface.updateShopBusinessTime(shipTimes, order_times, mNetCallback);

    }

    /**
     * On success the new strings become the manager's cached values before the screen closes; on
     * failure the screen stays open with the edits kept.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int resultCode, String resultMsg, Void outputObj) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resultCode), resultMsg, outputObj}, this, changeQuickRedirect, false, 4904, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resultCode), resultMsg, outputObj}, this, changeQuickRedirect, false, 4904, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            // The manager is updated from the current lists so that screens reading
            // ShopInfoDetailManager afterwards see the saved ranges.
            StatService.onEvent(ShopOpenTimeActivity.this, "receive_order_time", "保存成功");
            AlertMessage.show(getString(R.string.update_success_message));
            mShopInfoDetailManager
                    .setShopInfoOpenTimes(getTimeString(mOrderTimeList));
            mShopInfoDetailManager
                    .setShopInfoDispatchTimes(getTimeString(mDeliveryTimeList));
            finish();
        }

        @Override
        public void onRequestFailure(int errCode, String resultMsg, Void outputObj) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errCode), resultMsg, outputObj}, this, changeQuickRedirect, false, 4905, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errCode), resultMsg, outputObj}, this, changeQuickRedirect, false, 4905, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                // The server's message is shown as-is in the single-button dialog, and the user
                // can retry saving.
                showDialog(resultMsg);
            }
        }
    };

    /**
     * Shows text in the shared mCommonDialog with the cancel button hidden and one acknowledge
     * button that dismisses it.
     */
    private void showDialog(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4936, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 4936, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // mCommonDialog is created lazily and shared with showTimeOpenDialog, so whichever of the
        // two runs first creates it.
        if (mCommonDialog == null) {
            mCommonDialog = new ComDialog(this);
        }

        // Gravity is not reset here, so after showTimeOpenDialog has run, later messages keep its
        // NO_GRAVITY setting.
        mCommonDialog.getContentView().setText(text);
        mCommonDialog.getCancelView().setVisibility(View.GONE);
        mCommonDialog.getOkView().setText("我知道了");
        mCommonDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4906, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4906, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
            }
        });
        mCommonDialog.show();

    }

    /**
     * Lists the real order-taking ranges in the shared dialog, formatted as HTML through
     * Html.fromHtml.
     */
    final void showTimeOpenDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4937, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4937, new Class[0], Void.TYPE);
            return;
        }
        if (mCommonDialog == null) {
            mCommonDialog = new ComDialog(this);
        }

        // A heading, a blank line, then each range on its own line inside a coloured font tag; for
        // example, two ranges give two coloured lines, and an empty list leaves only the heading.
        StringBuilder sb = new StringBuilder();
        sb.append("由于蜂鸟运力限制，实际接单时间为:").append("<br/>");
        sb.append("<br/>");
        sb.append("<font color=\"#f05463\">");
        for (ShopBusinessTime businessTime : mRealDeliveryTimeList) {
            sb.append(businessTime.start + "-" + businessTime.end).append("<br/>");
        }
        sb.append("</font>");
        mCommonDialog.getContentView().setText(Html.fromHtml(sb.toString()));
        mCommonDialog.getCancelView().setVisibility(View.GONE);
        mCommonDialog.getOkView().setText("我知道了");
        // Clears the content gravity so the multi-line list is not laid out with the dialog's
        // default gravity.
        mCommonDialog.getContentView().setGravity(Gravity.NO_GRAVITY);
        mCommonDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4907, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4907, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
            }
        });
        mCommonDialog.show();

    }
}
