/*
 * Shows the detail page of one daily special-price dish activity, loading it by the id passed in
 * the launching Intent and filling a pull-scroll container with its details. createContentView
 * builds the scroll view, then initUI inflates and binds the layout, and initData reads the extras
 * and calls getData. getData's network callback stores the result in dishActInfo, and refresh then
 * fills the text views from it while SpecialDishView receives the dish list. A rename dialog, the
 * retry button and SpecialDishView's refresh listener all loop back through getData. Before
 * running its own body, every method first asks PatchProxy whether a redirect is registered for
 * its id; if so, the call is handed over instead.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * 活动详情
 */
public class SpecialEventDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Intent extra key for the activity id; initData reads it and sends it to both the load and
     * rename requests.
     */
    public static final String INTENT_KEY_DISH_ACT_ID = "dish_act_id";
    /**
     * Intent extra key for an int flag; a value of 1 switches refreshBasicInfo into history
     * display, and it defaults to 0 when absent.
     */
    public static final String INTENT_KEY_IS_HISTORY = "is_history";
    /**
     * Shared static redirect target checked by PatchProxy at the top of each method, including
     * those of the anonymous listeners below, since they refer to this outer field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout rootView;
    private ComLoadingScrollViewPull mScrollView;
    /**
     * Child view that lists the dishes; it is fed by the load callback and reports back through
     * onRefreshListener.
     */
    SpecialDishView specialDishView;

    private TextView dishActState;
    private ImageView dishActEdit;
    private TextView dishActName;
    private TextView dishActDiscountNum;
    private TextView dishActTodayNum;
    private TextView dishActTotalNum;
    private TextView dishActBuyInfo;
    private TextView dishActShopInfo;
    private TextView dishActLimitInfo;
    private TextView dishActIsConflictTip;
    private TextView dishActTakeoutTip;
    private TextView dishActDesc;
    private TextView dishActCreateInfo;
    private TextView dishActEndInfo;
    private LinearLayout dishShopContainer;


    /**
     * Activity id from the Intent; it is set in initData before the first getData call and is
     * reused for every reload and rename.
     */
    String dishActId;
    int isHistory;


    private int activityState;
    /**
     * Rename dialog, created lazily on its first showEditDialog call and then reused, so its
     * filters and listener are set only once.
     */
    CustomDialog mEditDialog;

    /**
     * Latest successful load result; it stays null until the first success, and the edit and
     * shop-container clicks depend on it being set.
     */
    DishActBasicInfo dishActInfo;

    /**
     * Receives the single load request; both failure paths end the loading state with the error
     * flag, while success stores and renders the data.
     */
    private NetCallback<DishActBasicInfo> getDishActDataCallback = new NetCallback<DishActBasicInfo>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4194, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4194, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                super.onCallFailure(call, e);
                // Passing true skips refreshBasicInfo, so any previously rendered details stay on
                // screen.
                refresh(true);
            }
        }

        @Override
        public void onRequestFailure(int errorNo, String errorMsg, DishActBasicInfo dishTimeLineDatas) {
            if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, dishTimeLineDatas}, this, changeQuickRedirect, false, 4193, new Class[]{Integer.TYPE, String.class, DishActBasicInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, dishTimeLineDatas}, this, changeQuickRedirect, false, 4193, new Class[]{Integer.TYPE, String.class, DishActBasicInfo.class}, Void.TYPE);
            } else {
                super.onRequestFailure(errorNo, errorMsg, dishTimeLineDatas);
                refresh(true);
                // When the server reports error -409, the login manager's cookie-expired relogin
                // is started with this activity as its context, after the error state is already
                // shown.
                if (errorNo == -409) {
                    Log.e("cookieExpiredRelogin", "getDishActDataCallback");
                    LoginManager.getInstance().cookieExpiredRelogin(SpecialEventDetailActivity.this);
                }
            }
        }

        @Override
        public void onRequestSuccess(int errorNo, String errorMsg, DishActBasicInfo dishTimeLineDatas) {
            if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, dishTimeLineDatas}, this, changeQuickRedirect, false, 4192, new Class[]{Integer.TYPE, String.class, DishActBasicInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, dishTimeLineDatas}, this, changeQuickRedirect, false, 4192, new Class[]{Integer.TYPE, String.class, DishActBasicInfo.class}, Void.TYPE);
            } else if (dishTimeLineDatas != null) {
                dishActInfo = dishTimeLineDatas;
                // dishActInfo must be assigned before refresh(false), because refreshBasicInfo
                // reads from it.
                refresh(false);
                specialDishView.setData(dishTimeLineDatas.dish_list, dishActId, isHistory);
            }
        }
    };

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4199, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4199, new Class[0], View.class);
        } else {
            // The scroll view must exist before initUI attaches the layout to it, and initUI must
            // bind the views before initData starts a request whose callback writes to them.
            mScrollView = new ComLoadingScrollViewPull(this);
            initUI();
            initData();
            return mScrollView;
        }
    }

    /**
     * Starts one asynchronous load; it does not guard against overlapping calls, so a retry and a
     * refresh can both be in flight at once.
     */
    final void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4202, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4202, new Class[0], Void.TYPE);
        } else {
            NetInterface.getDishActData(dishActId, getDishActDataCallback);
        }
    }

/*-----------------------------初始化数据和view-------------------------------*/

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4201, new Class[0], Void.TYPE);
        } else {
            // Loading is shown here only once; later reloads through getData do not show it again,
            // and refresh hides it when each reply arrives.
            mScrollView.showLoading();
            dishActId = getIntent().getStringExtra(INTENT_KEY_DISH_ACT_ID);
            isHistory = getIntent().getIntExtra(INTENT_KEY_IS_HISTORY, 0);
            // The launching Intent must carry dish_act_state as a numeric string, because
            // Integer.parseInt throws a NumberFormatException on a null or non-numeric value.
            activityState = Integer.parseInt(getIntent().getStringExtra("dish_act_state"));
            getData();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4200, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4200, new Class[0], Void.TYPE);
        } else {
            // Pull-to-refresh is turned off, so a reload happens only through the retry button,
            // SpecialDishView's listener, or a successful rename.
            mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
            mScrollView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4191, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4191, new Class[]{View.class}, Void.TYPE);
                    } else {
                        getData();
                    }
                }
            });
            // The layout is inflated without a parent and then handed to the scroll view, which
            // owns it from then on.
            View view = View.inflate(this, R.layout.layout_dish_act_detail, null);
            mScrollView.setContentView(view);

            rootView = (LinearLayout) view.findViewById(R.id.rootView);
            specialDishView = (SpecialDishView) view.findViewById(R.id.specialDishView);
            dishShopContainer = (LinearLayout) view.findViewById(R.id.dish_act_shop_container);

            dishActEdit = (ImageView) view.findViewById(R.id.dish_act_edit);
            dishActName = (TextView) view.findViewById(R.id.dish_act_name);
            dishActState = (TextView) view.findViewById(R.id.dish_act_state);
            dishActDiscountNum = (TextView) view.findViewById(R.id.discount_num);
            dishActTodayNum = (TextView) view.findViewById(R.id.dish_act_today_num);
            dishActTotalNum = (TextView) view.findViewById(R.id.dish_act_total_num);
            dishActBuyInfo = (TextView) view.findViewById(R.id.dish_act_buy_info);
            dishActShopInfo = (TextView) view.findViewById(R.id.dish_act_shop_info);
            dishActLimitInfo = (TextView) view.findViewById(R.id.dish_act_limit_info);
            dishActIsConflictTip = (TextView) view.findViewById(R.id.dish_act_is_conflict);
            dishActTakeoutTip = (TextView) view.findViewById(R.id.dish_act_takeout_tip);
            dishActDesc = (TextView) view.findViewById(R.id.dish_act_desc);
            dishActCreateInfo = (TextView) view.findViewById(R.id.dish_act_create_info);
            dishActEndInfo = (TextView) view.findViewById(R.id.dish_act_end_info);
            // Lets the dish list trigger a reload, or close this screen, through the listener
            // defined further down.
            specialDishView.setOnRefreshListner(onRefreshListener);
        }
    }

    /**
     * Requests the soft keyboard for the given field, using the field's own context to look up the
     * input method service.
     */
    private void openInput(EditText et) {
        if (PatchProxy.isSupport(new Object[]{et}, this, changeQuickRedirect, false, 4208, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{et}, this, changeQuickRedirect, false, 4208, new Class[]{EditText.class}, Void.TYPE);
        } else {
            InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        }
    }

    final void dismissEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4207, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4207, new Class[0], Void.TYPE);
        } else if (mEditDialog != null) {
            mEditDialog.dismiss();
        }
    }

    /**
     * Common end point of every load reply: it hides the loading state, passes the error flag to
     * the scroll view and redraws the details only on success.
     */
    final void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4203, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4203, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            mScrollView.hideLoading();
            mScrollView.refresh(isError);
            if (!isError) {
                refreshBasicInfo();
            }
        }
    }

    /**
     * Copies dishActInfo into the text views and does nothing while it is null; it runs again
     * after each successful reload, so the views always reflect the latest reply.
     */
    private void refreshBasicInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4204, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4204, new Class[0], Void.TYPE);
        } else if (dishActInfo != null) {
            dishActName.setText(dishActInfo.dish_act_name);
            // Maps the state code to a label and a style: "0" and "1" share the blue styling,
            // while "3" and "4" share the disabled styling. Any other code leaves the badge
            // exactly as it was.
            switch (dishActInfo.dish_act_state) {
                case "0":
                    dishActState.setText("未开始");
                    dishActState.setTextColor(getResources().getColor(R.color.commercialism_bg_sky_blue));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_not_started));
                    break;
                case "1":
                    dishActState.setText("进行中");
                    dishActState.setTextColor(getResources().getColor(R.color.commercialism_bg_sky_blue));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_not_started));
                    break;
                case "3":
                    dishActState.setText("提前终止");
                    dishActState.setTextColor(getResources().getColor(R.color.dropdown_menu_txt_disable));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_has_ended));
                    break;
                case "4":
                    dishActState.setText("已结束");
                    dishActState.setTextColor(getResources().getColor(R.color.dropdown_menu_txt_disable));
                    dishActState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_has_ended));
                    break;
            }
            dishActDiscountNum.setText(String.format("特价商品: %s种", dishActInfo.dish_total));
            dishActTodayNum.setText(String.format("今日销量: %s", dishActInfo.dish_sell_today));
            dishActTotalNum.setText(String.format("总销量: %s", dishActInfo.dish_sell_total));
            // In history mode, today's sales count is made INVISIBLE so it keeps its space in the
            // row, while the end line is shown and the edit icon is removed. Nothing resets these
            // views, so this only works in one direction.
            if (isHistory == 1) {
                dishActEndInfo.setVisibility(View.VISIBLE);
                dishActTodayNum.setVisibility(View.INVISIBLE);
                dishActEdit.setVisibility(View.GONE);
            }

            // A switch on a null String throws a NullPointerException, so a missing
            // is_all_open_time is mapped to "" and falls into the default branch. That branch
            // formats the same way as "0".
            switch (dishActInfo.is_all_open_time == null ? "" : dishActInfo.is_all_open_time) {
                case "0":
                    // Timestamps are multiplied by 1000 before the millisecond formatter is
                    // applied; for example, 1500000000 becomes 1500000000000.
                    dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s",
                            Util.msTime2YMDPoint(dishActInfo.start_time * 1000),
                            Util.msTime2YMDPoint(dishActInfo.end_time * 1000),
                            dishActInfo.open_time,
                            dishActInfo.close_time));
                    break;
                case "1":
                    // For "1", the daily window is replaced by the fixed text for business hours,
                    // so open_time and close_time are ignored.
                    dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s",
                            Util.msTime2YMDPoint(dishActInfo.start_time * 1000),
                            Util.msTime2YMDPoint(dishActInfo.end_time * 1000),
                            "同营业时间"));
                    break;
                default:
                    dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s",
                            Util.msTime2YMDPoint(dishActInfo.start_time * 1000),
                            Util.msTime2YMDPoint(dishActInfo.end_time * 1000),
                            dishActInfo.open_time,
                            dishActInfo.close_time));
                    break;


            }


            dishActLimitInfo.setText(String.format("限购:  %s", dishActInfo.buy_limit_tip));
            dishActIsConflictTip.setText(String.format("与其他优惠:  %s", dishActInfo.is_conflict_tip));
            dishActTakeoutTip.setText(String.format("起送价规则:   %s", dishActInfo.takeout_tip));
            dishActDesc.setText(String.format("活动描述:  %s", dishActInfo.dish_act_desc));
            dishActShopInfo.setText(String.format("门店:  %s", dishActInfo.city_shop_string));
            // The create line uses create_time, while the end line uses update_time together with
            // end_user_name; both are multiplied by 1000 just like the range above.
            dishActCreateInfo.setText(String.format("创建:  %s  %s", Util.msTime2YMDCrossHmPoint(dishActInfo.create_time * 1000), dishActInfo.create_user_name));
            dishActEndInfo.setText(String.format("结束:  %s  %s", Util.msTime2YMDCrossHmPoint(dishActInfo.update_time * 1000), dishActInfo.end_user_name));

            // The shop container, which opens the city and shop list, is shown only for supplier
            // accounts.
            if (LoginManager.getInstance().isSupplier()) {
                dishShopContainer.setVisibility(View.VISIBLE);
            } else {
                dishShopContainer.setVisibility(View.GONE);
            }

            // These click listeners are attached only here, after data has loaded, which ensures
            // that onClick can read dishActInfo without it being null.
            dishActEdit.setOnClickListener(this);
            dishShopContainer.setOnClickListener(this);

            dishActEdit.setVisibility(View.GONE);
            dishActName.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the dialog but refills its text from the current name each time, so edits from a
     * cancelled earlier attempt are discarded. It requires dishActInfo to be set.
     */
    private void showEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4206, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4206, new Class[0], Void.TYPE);
        } else {
            if (mEditDialog == null) {
                mEditDialog = new CustomDialog(this);
                mEditDialog.enableSoftInputAutoShow(true);
                mEditDialog.setTitleText("修改活动主题");
                // Names longer than 15 characters are cut off while typing by the length filter,
                // so no longer value ever reaches the rename request.
                InputFilter[] filters = {new InputFilter.LengthFilter(15)};
                mEditDialog.getEditText().setFilters(filters);
                mEditDialog.getEditText().setHint(R.string.rename_hint);
                mEditDialog.setOkClickListener(mEditOkClickListener);
            }

            mEditDialog.getEditText().setFocusable(true);
            mEditDialog.getEditText().requestFocus();

            mEditDialog.getEditText().setText(dishActInfo.dish_act_name);
            // Puts the cursor after the last character so that typing appends to the existing
            // name; for example, a 6-character name places the cursor at 6.
            mEditDialog.getEditText().setSelection(mEditDialog.getEditText().getText().length());
            mEditDialog.show();


        }
    }

    /**
     * Handles confirmation of the rename dialog. The text is read after dismissal, which works
     * because the dialog and its EditText are kept in mEditDialog.
     */
    private DialogInterface.OnClickListener mEditOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4196, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4196, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                dismissEditDialog();
                final String name = mEditDialog.getEditText().getText().toString();
                // An empty name only shows an alert, and no request is sent; TextUtils.isEmpty
                // treats both null and "" as empty.
                if (TextUtils.isEmpty(name)) {
                    AlertMessage.show("活动名称不能为空哦~");
                } else {
                    // Only success is overridden here, so failures fall back to the default
                    // behavior of NetCallback.
                    NetInterface.modifydishActName(dishActId, name, new NetCallback<Void>() {
                        @Override
                        public void onRequestSuccess(int errorNo, String errorMsg, Void aVoid) {
                            if (PatchProxy.isSupport(new Object[]{errorNo, errorMsg, aVoid}, this, changeQuickRedirect, false, 4195, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{errorNo, errorMsg, aVoid}, this, changeQuickRedirect, false, 4195, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            } else {
                                Toast.makeText(SpecialEventDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // Reloads the whole activity so that the new name and any other
                                // server-side changes are shown through the usual callback path.
                                getData();
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Connects SpecialDishView back to this screen: onRefresh reloads the data, and
     * onCloseActivity finishes the Activity.
     */
    private SpecialDishView.OnRefreshListener onRefreshListener = new SpecialDishView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4197, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4197, new Class[0], Void.TYPE);
            } else {
                getData();
            }
        }

        @Override
        public void onCloseActivity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4198, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4198, new Class[0], Void.TYPE);
            } else {
                finish();
            }
        }
    };

    @Override
    public String getMidText() {
        // Title text shown by BaseTitleActivity's title bar.
        return "活动详情";
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4205, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4205, new Class[]{View.class}, Void.TYPE);
        } else {
            // Both cases read state that refreshBasicInfo sets up, because the listeners are
            // attached only after a successful load.
            switch (v.getId()) {
                case R.id.dish_act_edit:
                    showEditDialog();
                    break;
                case R.id.dish_act_shop_container:
                    // Opens the city and shop list, wrapping join_city_shop_list in a CityList
                    // extra along with a summary line built from the totals.
                    Intent intent = new Intent(this, SpecialEventCityShopActivity.class);
                    CityList cityList = new CityList();
                    cityList.city_list = dishActInfo.join_city_shop_list;
                    intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);
                    // For example, city_total 3 and shop_total 12 produce "3 城市 12 门店".
                    intent.putExtra(Constant.kEY_ALL_CITY_SHOP, dishActInfo.city_total + " 城市 " + dishActInfo.shop_total + " 门店");
                    startActivity(intent);
                    break;
            }
        }
    }
}
