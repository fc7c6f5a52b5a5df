/*
 * Edits the shop's order-taking time ranges, at most three, which arrive as the comma-separated
 * shop_order_time extra, and sends them with updateOrderTimes. onCreate sets up the views before
 * loadOrderTimes parses the extra into timeRanges and gives that list to the adapter. Row clicks,
 * the add footer, the picker's OK and the save button act through the static helpers via the Order
 * listener classes. buildTimesString renders the list back into the extra's format, both for the
 * upload and for the unsaved-change check.
 */
package com.baidu.lbs.commercialism.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.ConfirmDialog;
import com.baidu.lbs.manager.ShopInfoManager;
import com.baidu.lbs.net.http.HttpCallback;
import com.baidu.lbs.net.http.NetEngine;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.widget.TimePopWindow;
import com.baidu.lbs.widget.TitleTopView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderTimeActivity extends BaseActivity {

    private final String defaultTimes = "08:00-20:00";
    private ConfirmDialog alertDialog;
    TitleTopView titleView;
    /**
     * Holds the launch value for the comparison on exit. A missing extra makes it null, which
     * skips that comparison.
     */
    String shopOrderTimes = defaultTimes;
    ShopInfoManager shopInfoManager;
    TimePopWindow timePopWindow;
    private Button saveButton;
    private Context context;
    /**
     * Shared with the adapter through setGroup, so changes made here show up in the list after the
     * adapter is refreshed. The cap is three entries.
     */
    List<TimeRange> timeRanges = new ArrayList<TimeRange>();
    private ListView listView;
    TimeListAdapter adapter;
    private TextView addText;
    private View footerView;
    private View addButton;
    private ImageView addImage;
    private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);
    private TimeGroupListener groupListener = new OrderGroupListener(this);
    HttpCallback<Void> saveCallback = new OrderSaveCallback(this);

    private void loadOrderTimes() {
        Intent intent = getIntent();
        if (intent != null) {
            shopOrderTimes = intent.getStringExtra("shop_order_time");
        }
        shopInfoManager = ShopInfoManager.getInstance();
        if (!TextUtils.isEmpty(shopOrderTimes)) {
            // For "09:00-11:30,17:00-21:00", each comma piece is split on "-" into one range:
            // 09:00 to 11:30, then 17:00 to 21:00.
            String[] timeArr = shopOrderTimes.split(",");
            for (int i = 0; i < timeArr.length; i++) {
                String[] items = timeArr[i].split("-");
                if (items.length > 0) {
                    TimeRange item = new TimeRange();
                    item.start = items[0];
                    item.end = items[1];
                    timeRanges.add(item);
                }
            }
        }

        // The adapter and footer views must exist before this point, which onCreate guarantees by
        // calling loadOrderTimes last.
        adapter.setGroup(timeRanges);
        updateAddButtonState();
    }

    /**
     * Replaces any showing picker with a new one preset to the tapped range, or to 08:00 to 20:00
     * when that entry is null. The position travels with the OK listener so the picked times
     * update the same row.
     */
    static void showTimePicker(ShopOrderTimeActivity activity, int position) {
        if (activity.timePopWindow != null) {
            activity.timePopWindow.dismiss();
        }
        activity.timePopWindow = new TimePopWindow(activity, activity.titleView.getRootView());
        TimeRange item = activity.timeRanges.get(position);
        if (item == null) {
            activity.timePopWindow.setStartTime("08:00");
            activity.timePopWindow.setEndTime("20:00");
        } else {
            activity.timePopWindow.setStartTime(item.start);
            activity.timePopWindow.setEndTime(item.end);
        }
        activity.timePopWindow.setOnOkClickListener(new OrderTimeOkClickListener(activity, position));
        activity.timePopWindow.show();
    }

    /**
     * Three ranges or more disable and grey out the footer's add controls. Removing ranges below
     * three re-enables them.
     */
    final void updateAddButtonState() {
        if (timeRanges != null && timeRanges.size() >= 3) {
            addButton.setClickable(false);
            addButton.setEnabled(false);
            addImage.setEnabled(false);
            footerView.setEnabled(false);
            addText.setTextColor(getResources().getColor(R.color.common_item_bg_enalbed_light_color));
        } else {
            addButton.setClickable(true);
            addButton.setEnabled(true);
            addImage.setEnabled(true);
            footerView.setEnabled(true);
            addText.setTextColor(getResources().getColor(R.color.manager_text_shop_addtimes));
        }
    }

    /**
     * A changed list, found by comparing the launch string with the rebuilt one, raises a
     * confirmation dialog that is built once and then reused. An unchanged list, or a null launch
     * value, leaves through onBackPressed rather than finish.
     */
    final void handleExit() {
        if (shopOrderTimes != null && !shopOrderTimes.equals(buildTimesString())) {
            if (alertDialog == null) {
                alertDialog = new ConfirmDialog(context);
                alertDialog.setMessage(R.string.manage_shop_business_times_alert_msg);
            }
            alertDialog.setOnConfirmListener(new OrderExitConfirmListener(this));
            alertDialog.show();
        } else {
            onBackPressed();
        }
    }

    /**
     * Produces "start-end" pieces joined by commas; one range of 08:00 to 20:00 gives
     * "08:00-20:00". An empty list gives "", and so do more than three ranges. An entry that
     * throws is printed and skipped.
     */
    final String buildTimesString() {
        String result = "";
        StringBuffer timesBuffer = new StringBuffer("");
        if (timeRanges == null || timeRanges.size() > 3) {
            result = "";
        } else {
            for (int i = 0; i < timeRanges.size(); i++) {
                try {
                    TimeRange item = timeRanges.get(i);
                    timesBuffer.append(item.start + "-" + item.end);
                    if (i != timeRanges.size() - 1) {
                        timesBuffer.append(",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = timesBuffer.toString();
        }
        return result;
    }

    /**
     * An empty string means nothing is uploaded. The cached shop detail supplies the takeout
     * dispatch-time value when it has one, otherwise null. The response goes to saveCallback.
     */
    static void saveTimes(ShopOrderTimeActivity activity) {
        String times = activity.buildTimesString();
        if (!TextUtils.isEmpty(times)) {
            NetEngine.getInstance();
            ShopInfoDetail detail = activity.shopInfoManager.getShopInfoDetail();
            NetEngine.updateOrderTimes(times,
                    detail != null && detail.shopTrade != null && detail.shopTrade.takeoutDispatchTime != null
                    ? detail.shopTrade.takeoutDispatchTime.value : null, activity.saveCallback);
        }
    }

    /**
     * Adds a range preset to 08:00 to 20:00 only while fewer than three exist; unlike the dispatch
     * screen, it does not set isNew. The footer state is refreshed in either case.
     */
    static void addDefaultTime(ShopOrderTimeActivity activity) {
        String[] items = "08:00-20:00".split("-");
        if (items.length > 0) {
            TimeRange item = new TimeRange();
            item.start = items[0];
            item.end = items[1];
            if (activity.timeRanges != null && activity.timeRanges.size() >= 0 && activity.timeRanges.size() < 3) {
                activity.timeRanges.add(item);
                if (activity.adapter != null) {
                    activity.adapter.setGroup(activity.timeRanges);
                }
            }
        }
        activity.updateAddButtonState();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_shoporder_times);
        context = this;

        titleView = (TitleTopView) findViewById(R.id.shop_ordertime_title);
        titleView.setTitle(R.string.manage_shop_order_tips_times);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnClickListener(new OrderBackClickListener(this));

        footerView = LayoutInflater.from(this).inflate(R.layout.activity_manager_shopbusiness_times_footer, null);
        addButton = footerView.findViewById(R.id.common_btn_add);
        addImage = (ImageView) footerView.findViewById(R.id.common_imageview);
        addText = (TextView) footerView.findViewById(R.id.common_item_text_title);
        addButton.setOnClickListener(new OrderButtonClickListener(this, (byte) 0));

        listView = (ListView) findViewById(R.id.shop_order_listview);
        adapter = new TimeListAdapter(context);
        // Added before setAdapter as a non-selectable footer, so it does not respond to item
        // clicks the way the time rows do.
        listView.addFooterView(footerView, null, false);

        listView.setAdapter(adapter);
        // A transparent selector suppresses the row press highlight.
        listView.setSelector(new ColorDrawable(0));
        listView.setOnItemClickListener(itemClickListener);
        adapter.setTimeGroupListener(groupListener);

        saveButton = (Button) findViewById(R.id.shop_order_btn_save);
        saveButton.setOnClickListener(new OrderButtonClickListener(this, (byte) 0));

        // Called last because it needs the adapter and footer controls set up above.
        loadOrderTimes();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            res = true;
            handleExit();
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }
}
