/*
 * Shows one daily-special event: the event id and history flag come from the launching intent, the
 * event is fetched through NetInterface, and the returned DishActBasicInfo fills the labels while
 * its dish list goes to the embedded SpecialDishView. createContentView builds the container,
 * binds the views and only then starts the request, so every widget exists before a callback
 * writes to it. The last response is kept in dishActInfo and is reused by the rename dialog and
 * the store-list click. A successful rename, or a refresh request from the dish view, runs getData
 * again; the dish view can also close the screen.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.DishActBasicInfo;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;

import okhttp3.Call;

/**
 * 天天特价 详情
 */
public class SpecialEventDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Extra key for the event id string; that id goes to getDishActData, the rename call and the
     * dish view.
     */
    public static final String INTENT_KEY_DISH_ACT_ID = "dish_act_id";
    /**
     * Int extra key, also read by SpecialEventListActivity; a missing extra reads as 0, meaning a
     * current event.
     */
    public static final String INTENT_KEY_IS_HISTORY = "is_history";
    String dishActId;
    int isHistory; // 是否是历史页面 1:是  0:否
    /**
     * Latest successful response; it stays null until the first success, and refreshBasicInfo
     * changes nothing while it is null.
     */
    DishActBasicInfo dishActInfo;
    /**
     * Built on the first edit and then reused, so the length filter, hint and OK listener are set
     * only once.
     */
    CustomDialog mEditDialog;
    private LinearLayout rootView;
    private ComLoadingScrollViewPull mScrollView;
    private TextView dishActName, dishActState, dishActDiscountNum,
            dishActTodayNum, dishActTotalNum, dishActBuyInfo,
            dishActShopInfo, dishActLimitInfo, dishActIsConflictTip,
            dishActTakeoutTip, dishActDesc, dishActCreateInfo, dishActEndInfo;
    private ImageView dishActEdit;
    private LinearLayout dishShopContainer;

    /**
     * Both failure paths call the base handling first and then refresh(true), which ends the
     * loading view without touching the labels. A success carrying null data changes nothing on
     * screen.
     */
    private NetCallback<DishActBasicInfo> getDishActDataCallback = new NetCallback<DishActBasicInfo>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            refresh(true);
        }

        @Override
        public void onRequestFailure(int code, String message, DishActBasicInfo responseData) {
            super.onRequestFailure(code, message, responseData);
            refresh(true);
        }

        @Override
        public void onRequestSuccess(int code, String message, DishActBasicInfo responseData) {
            if (responseData != null) {
                // Stored before refresh(false) because refreshBasicInfo reads the field rather
                // than taking a parameter.
                dishActInfo = responseData;
                refresh(false);
                specialDishView.setData(responseData.dish_list, dishActId, isHistory);
            }
        }
    };
    SpecialDishView specialDishView;
    /**
     * OK handler for the rename dialog. It closes the dialog first and then reads the typed text.
     * An empty name only raises an alert; any other name is sent to modifydishActName. Only
     * success is overridden here: it shows a toast and calls getData, so the title is repainted
     * from the server's data.
     */
    private DialogInterface.OnClickListener mEditOkClickListener = new DialogInterface
            .OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            dismissEditDialog();
            // This local String shadows the TextView field of the same name inside this method.
            String dishActName = mEditDialog.getEditText().getText().toString();
            if (TextUtils.isEmpty(dishActName)) {
                AlertMessage.show("活动名称不能为空哦~");
            } else {
                NetInterface.modifydishActName(
                        dishActId,
                        dishActName,
                        new NetCallback<Void>() {
                            @Override
                            public void onRequestSuccess(int statusCode, String message, Void result) {
                                Toast.makeText(SpecialEventDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                getData();
                            }
                        }
                );
            }
        }
    };

    /**
     * Given to SpecialDishView so that it can close this screen or ask for the whole detail to be
     * fetched again.
     */
    private SpecialDishView.OnRefreshListener onRefreshListener = new SpecialDishView.OnRefreshListener() {
        @Override
        public void onCloseActivity() {
            SpecialEventDetailActivity.this.finish();
        }

        @Override
        public void onRefresh() {
            getData();
        }
    };

    /**
     * The dialog exists only after the first showEditDialog call, so it may still be null here.
     */
    final void dismissEditDialog() {
        if (null != mEditDialog) {
            mEditDialog.dismiss();
        }
    }

    @Override
    public View createContentView() {
        mScrollView = new ComLoadingScrollViewPull(this);
        // The views must be bound before initData, because initData calls showLoading and may lead
        // to callbacks that write to the labels.
        initUI();
        initData();
        return mScrollView;
    }

    /**
     * Shared by the first load, a successful rename and the dish view's refresh request; every
     * response goes through getDishActDataCallback.
     */
    final void getData() {
        NetInterface.getDishActData(dishActId, getDishActDataCallback);
    }

    @Override
    public String getMidText() {
        return "活动详情";
    }

    private void initData() {
        mScrollView.showLoading();
        dishActId = getIntent().getStringExtra(INTENT_KEY_DISH_ACT_ID);
        // A missing extra gives 0, so the screen acts as a current event unless the caller passes
        // 1.
        isHistory = getIntent().getIntExtra(INTENT_KEY_IS_HISTORY, 0);
        getData();
    }

    private void initUI() {
        // Pulling is turned off, so the data is reloaded only by explicit getData calls.
        mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);

        View view = View.inflate(this, R.layout.special_event_detail_content, null);
        mScrollView.setContentView(view);
        rootView = (LinearLayout) view.findViewById(R.id.root_view);
        specialDishView = (SpecialDishView) view.findViewById(R.id.special_dish_view);
        dishShopContainer = (LinearLayout) view.findViewById(R.id.dish_special_shops_container);
        dishActEdit = (ImageView) view.findViewById(R.id.dish_act_edit);
        dishActName = (TextView) view.findViewById(R.id.dish_act_name);
        dishActState = (TextView) view.findViewById(R.id.dish_act_state);
        dishActDiscountNum = (TextView) view.findViewById(R.id.dish_act_discount_goods_num);
        dishActTodayNum = (TextView) view.findViewById(R.id.dish_act_today_sell_num);
        dishActTotalNum = (TextView) view.findViewById(R.id.dish_act_total_sell_num);
        dishActBuyInfo = (TextView) view.findViewById(R.id.dish_act_buy_info);
        dishActShopInfo = (TextView) view.findViewById(R.id.dish_act_shop_info);
        dishActLimitInfo = (TextView) view.findViewById(R.id.dish_act_limit_info);
        dishActIsConflictTip = (TextView) view.findViewById(R.id.dish_act_is_conflict_tip);
        dishActTakeoutTip = (TextView) view.findViewById(R.id.dish_act_takeout_tip);
        dishActDesc = (TextView) view.findViewById(R.id.dish_act_desc);
        dishActCreateInfo = (TextView) view.findViewById(R.id.dish_act_create_info);
        dishActEndInfo = (TextView) view.findViewById(R.id.dish_act_end_info);
        specialDishView.setOnRefreshListner(onRefreshListener);
    }

    private void openInput(EditText editView) {
        InputMethodManager imm = (InputMethodManager) editView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editView, 0);
    }

    /**
     * Hides the loading view and passes the outcome to the container. The labels are rewritten
     * only on success, so a failed reload leaves the values from the previous success in place.
     */
    final void refresh(boolean fail) {

        mScrollView.hideLoading();
        mScrollView.refresh(fail);
        if (!fail) {
            refreshBasicInfo();
        }
    }

    private void refreshBasicInfo() {
        if (dishActInfo != null) {
            dishActName.setText(dishActInfo.dish_act_name);
            // State codes "0" (not started) and "1" (in progress) share the green style; "3"
            // (ended early) and "4" (ended) share the blue style. Any other code leaves the
            // previous text and style unchanged.
            switch (dishActInfo.dish_act_state) {
                case "0":
                    dishActState.setText("未开始");
                    dishActState.setTextColor(getResources().getColor(R.color.color_st));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_special_event_green));
                    break;
                case "1":
                    dishActState.setText("进行中");
                    dishActState.setTextColor(getResources().getColor(R.color.color_st));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_special_event_green));
                    break;
                case "3":
                    dishActState.setText("提前终止");
                    dishActState.setTextColor(getResources().getColor(R.color.color_nd_coupon_history_text));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_special_event_blue));
                    break;
                case "4":
                    dishActState.setText("已结束");
                    dishActState.setTextColor(getResources().getColor(R.color.color_nd_coupon_history_text));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_special_event_blue));
                    break;
            }
            // The counts use %s, so they are shown exactly as the server sent them.
            dishActDiscountNum.setText(String.format("特价商品: %s种", dishActInfo.dish_total));
            dishActTodayNum.setText(String.format("今日销量: %s", dishActInfo.dish_sell_today));
            dishActTotalNum.setText(String.format("总销量: %s", dishActInfo.dish_sell_total));

            // History mode shows the end row and hides the edit icon. Today's sales is set
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (isHistory == 1) {
                dishActEndInfo.setVisibility(View.VISIBLE);
                // 活动历史
                dishActTodayNum.setVisibility(View.INVISIBLE);
                dishActEdit.setVisibility(View.GONE);
            }

            // "1" means the purchase window follows business hours. "0" and any other value print
            // the explicit open and close times. The times are in seconds, and the L suffix keeps
            // the multiplication in long arithmetic: 1,700,000,000 s × 1000 = 1.7e12 ms, which is
            // too large for an int.
            switch (dishActInfo.is_all_open_time) {
                case "1":
                    dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s",
                            Util.msTime2YMDPoint(dishActInfo.start_time * 1000L),
                            Util.msTime2YMDPoint(dishActInfo.end_time * 1000L),
                            "同营业时间"));
                    break;
                case "0":
                default:
                    dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s",
                            Util.msTime2YMDPoint(dishActInfo.start_time * 1000L),
                            Util.msTime2YMDPoint(dishActInfo.end_time * 1000L),
                            dishActInfo.open_time,
                            dishActInfo.close_time));
                    break;
            }

            dishActLimitInfo.setText(String.format("限购:  %s", dishActInfo.buy_limit_tip));
            dishActIsConflictTip.setText(String.format("与其他优惠:  %s", dishActInfo.is_conflict_tip));
            dishActTakeoutTip.setText(String.format("起送价规则:   %s", dishActInfo.takeout_tip));
            dishActDesc.setText(String.format("活动描述:  %s", dishActInfo.dish_act_desc));

            dishActShopInfo.setText(String.format("门店:  %s", dishActInfo.city_shop_string));

            dishActCreateInfo.setText(String.format("创建:  %s  %s",
                    Util.msTime2YMDCrossHmPoint(dishActInfo.create_time * 1000L),
                    dishActInfo.create_user_name));
            // The end row uses update_time paired with end_user_name, not a separate end
            // timestamp.
            dishActEndInfo.setText(String.format("结束:  %s  %s",
                    Util.msTime2YMDCrossHmPoint(dishActInfo.update_time * 1000L),
                    dishActInfo.end_user_name));

            // Only supplier logins see the store container, but its click listener below is
            // attached in both cases.
            if (LoginManager.getInstance().isSupplier()) {
                dishShopContainer.setVisibility(View.VISIBLE);
            } else {
                dishShopContainer.setVisibility(View.GONE);
            }

            // These listeners are attached only here, after dishActInfo is non-null, so onClick
            // and showEditDialog can dereference it. Each successful refresh sets the same
            // listeners again.
            dishActEdit.setOnClickListener(this);
            dishShopContainer.setOnClickListener(this);

        }
    }

    /**
     * Each call refocuses the field and fills it with the current name, with the cursor at the
     * end. For a 4-character name the selection is 4. Setup of the dialog happens only on the
     * first call.
     */
    private void showEditDialog() {
        if (null == mEditDialog) {
            mEditDialog = new CustomDialog(this);
            mEditDialog.enableSoftInputAutoShow(true);
            mEditDialog.setTitleText("修改活动主题");
            // Input is capped at 15 characters; longer pasted text is cut to that length.
            InputFilter lengthfilter = new InputFilter.LengthFilter(15);
            mEditDialog.getEditText().setFilters(new InputFilter[]{lengthfilter});
            mEditDialog.getEditText().setHint(R.string.special_event_name_hint);
            mEditDialog.setOkClickListener(mEditOkClickListener);
        }
        mEditDialog.getEditText().setFocusable(true);
        mEditDialog.getEditText().requestFocus();
        mEditDialog.getEditText().setText(dishActInfo.dish_act_name);
        mEditDialog.getEditText().setSelection(mEditDialog.getEditText().getText().length());
        mEditDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dish_act_edit:
                showEditDialog();
                break;
            case R.id.dish_special_shops_container:
                // 适用门店
                Intent intent = new Intent(SpecialEventDetailActivity.this, SpecialEventCityShopActivity.class);
                // The city-shop list is wrapped in a CityList so it can travel as one intent
                // extra. The summary reads, for example, "3 城市 12 门店" when city_total is 3 and
                // shop_total is 12.
                CityList city_list = new CityList();
                city_list.city_list = dishActInfo.join_city_shop_list;
                intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, city_list);  // 门店列表
                intent.putExtra(Constant.kEY_ALL_CITY_SHOP, dishActInfo.city_total + " 城市 " + dishActInfo.shop_total + " 门店");
                startActivity(intent);
                break;
        }

    }

}
