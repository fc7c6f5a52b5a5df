/*
 * Shows a shop's business settings (service status, takeout phone, opening times, auto-receive,
 * off-hours booking, meal box fee) and sends taps on them to sub-screens or to update requests.
 * Widgets are bound in createContentView. onCreate then calls initManager to register listeners on
 * the singleton ShopInfoDetailManager and AutoReceiveStatusManager, and calls refresh to copy the
 * cached ShopInfoDetail into the views. Network callbacks either write confirmed values back into
 * ShopInfoDetailManager or roll the UI back. onDestroy unregisters both listeners.
 */
package com.baidu.lbs.commercialism.manager;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.ContractWebActivity;
import com.baidu.lbs.commercialism.MerchantLevelActivity;
import com.baidu.lbs.commercialism.autoreceive.AutoReceiveSettingActivity;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.net.type.ShopInfoTradeGlobal;
import com.baidu.lbs.pop.NotifyPopWindow;
import com.baidu.lbs.pop.SingleButtonPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.wheel.MealFeePopWindow;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

/**
 * Holds no data of its own beyond copies of cached fields. Every displayed value is re-read from
 * ShopInfoDetailManager on each refresh.
 */
public class ShopBusinessActivity extends BaseTitleActivity {
    /**
     * Opens the cross-day booking screen only while mBookDayIsglobal is "0"; otherwise it shows
     * the head-office prompt.
     */
    private View mAcrossDayBookWrapper;

    private ImageView mAutoReceiveIcon;
    /**
     * Shared singleton; its isAuto() chooses the green auto-receive label and is switched off when
     * the server disables auto-receive.
     */
    private AutoReceiveStatusManager mAutoReceiveManager;
    private TextView mAutoReceiveSetting;
    private TextView mAutoReceiveTitle;
    private RelativeLayout mAutoReceiveWrapper;
    private View mContractInfo; // 合同信息
    /**
     * A new window is built on every showFuncPop call, replacing the previous reference.
     */
    private NotifyPopWindow mFunctionPop;
    private View mMealsFeeWrapper; // 餐盒费
    private TextView mMealsFeeSub; // 餐盒费提示
    private TextView mMealsFee; // 餐盒费
    private View mMerchantLevel; // 商户等级
    private View mNightBookWrapper; // 非营业时间接收预订单
    private TextView mNightBookSub; // 非营业时间接收预订单选项副标题
    private TextView mOpenTimeText;
    private View mOpenTimes;

    /**
     * 营业状态
     **/
    private View mShopBusinessStatus;

    private TextView mShopBusinessText;

    private View mShopBusinessPhoneContainer;

    private TextView mShopPhone;

    /**
     * 单按钮提示窗口
     **/
    private SingleButtonPopWindow pop;

    // 原始数据
    String mShopStatus = "";
    /**
     * Copied from shopTrade.takeoutPhone in refresh and passed as the "shop_connect_phone" extra;
     * stays empty until data with a phone arrives.
     */
    String mTakeoutPhone = "";
    /**
     * "0" marks a locally set phone that this shop may edit; any other value, including the
     * initial empty string, shows the head-office prompt instead.
     */
    String mTakeoutPhoneIsglobal = "";
    /**
     * Same "0"-means-local rule as mTakeoutPhoneIsglobal, applied to the cross-day booking row.
     */
    String mBookDayIsglobal = "";
    /**
     * Set when the picker's OK is pressed and read again in mUpdateMealFeeCallback, so the cached
     * fee matches what was sent.
     */
    String mMealFeeValue = "";

    CheckBox mNightBookCb; // 非营业时间接收预订单 开关

    /**
     * Created lazily on the first showMealFeePopWindow and reused afterwards.
     */
    MealFeePopWindow mMealFeePopWindow;

    ShopInfoDetailManager mShopInfoDetailManager;

    /**
     * Closes the picker, sends its current price to the server and shows a loading state that only
     * mUpdateMealFeeCallback hides.
     */
    private View.OnClickListener mMealFeeOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissMealFeePopWindow();
            if (mMealFeePopWindow != null) {
                // String concatenation turns the picker value into the text that is both sent and
                // later cached.
                mMealFeeValue = mMealFeePopWindow.getCurPrice() + "";
                NetInterface.updateMealFee(mMealFeeValue, mUpdateMealFeeCallback);

                showLoading();
            }
        }
    };
    /**
     * Single listener shared by every clickable row, dispatched on the view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.enterButton:
                    Intent intent = new Intent();
                    // Passes the last status seen by refresh; it is an empty string if no detail
                    // has been loaded yet.
                    intent.putExtra("shop_status", mShopStatus);
                    intent.setClass(ShopBusinessActivity.this,
                            ShopBusinessStatusActivity.class);
                    startActivity(intent);
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "营业状态");
                    break;
                case R.id.shopBusinessPhoneContainer:
                    // Only a locally set phone ("0") can be edited here.
                    if ("0".equals(mTakeoutPhoneIsglobal)) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("shop_connect_phone", mTakeoutPhone);
                        intent1.setClass(ShopBusinessActivity.this,
                                ShopBusinessEditPhoneActivity.class);
                        startActivity(intent1);
                    } else {
                        alerDialog(R.string.prompt_head_office_already_set);
                    }
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "外卖联系电话");
                    break;
                case R.id.mealsFeeWrapper:
                    showMealFeePopWindow();
                    break;
                case R.id.openTimes:
                    Intent i = new Intent(ShopBusinessActivity.this, ShopOpenTimeActivity.class);
                    startActivity(i);
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "营业时间设置");
                    break;
                case R.id.autoReceiveIcon:
                case R.id.autoReceiveTitle:
                    showFuncPop();
                    break;
                case R.id.autoReceiveSetting:
                    startAutoReceiveSettingActivity();
                    break;
                case R.id.nightBookCb:
                    // A CheckBox toggles itself before its click listener runs, so isChecked is
                    // already the requested state. "1" asks to open and "2" to close, the same
                    // codes refreshNightBook reads back.
                    if (mNightBookCb.isChecked()) {
                        NetInterface.updateNonBusinessBooking("1", mOpenNightBookingCallback);
                    } else {
                        NetInterface.updateNonBusinessBooking("2", mCloseNightBookingCallback);
                    }
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "非营业时间接收预订单开关");
                    break;
                case R.id.merchantlevelWrapper:
                    startMerchantLevelActivity();
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "商户等级");
                    break;
                case R.id.contractInfoWrapper:
                    startContractWebActivity();
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "合同信息");
                    break;
                case R.id.acrossDayBookWrapper:

                    // Both branches log their own event, and the generic cross-day event below is
                    // logged as well.
                    if ("0".equals(mBookDayIsglobal)) {
                        StatService.onEvent(ShopBusinessActivity.this, "shop_business", "选择跨天预订");
                        startAcrossDayBookActivity();
                    } else {
                        StatService.onEvent(ShopBusinessActivity.this, "shop_business", "不选择跨天预订");
                        alerDialog(R.string.prompt_head_office_already_set);
                    }
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "跨天预订");
                    break;

            }
        }

    };


    /**
     * Any result of a status change, success or error, redraws the auto-receive row from current
     * manager state.
     */
    AutoReceiveStatusManager.AutoReceiveStatusChangeListener autoReceiveStatusChangeListener = new AutoReceiveStatusManager.AutoReceiveStatusChangeListener() {

        @Override
        public void notifyStatusChanged(boolean auto, int statusCode, int errorCode, String errorMessage) {
            // 如果设置新状态成功/失败，都刷新页面
            refreshAutoReceiveStatus();
        }
    };
    /**
     * A successful cache update redraws the whole screen; a failure is ignored and the last shown
     * values stay.
     */
    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener = new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
        @Override
        public void onShopInfoDetailUpdate() {
            refresh();
        }

        @Override
        public void onShopInfoFail() {
        }
    };
    /**
     * The checkbox was already ticked by the click. Any network or request failure unticks it, and
     * success records "1" in the cache so the next refresh keeps it ticked.
     */
    NetCallback<Void> mOpenNightBookingCallback = new NetCallback<Void>() {
        @Override
        public void onCallFailure(Call call, IOException ex) {
            super.onCallFailure(call, ex);

            mNightBookCb.setChecked(false);
        }

        @Override
        public void onRequestFailure(int code, String msg, Void data) {
            super.onRequestFailure(code, msg, data);

            mNightBookCb.setChecked(false);
        }

        @Override
        public void onRequestSuccess(int code, String msg, Void data) {
            mShopInfoDetailManager.setShopInfoNightBooking("1");
        }
    };
    /**
     * Mirror of mOpenNightBookingCallback: failures re-tick the box, and success records "2" in
     * the cache.
     */
    NetCallback<Void> mCloseNightBookingCallback = new NetCallback<Void>() {
        @Override
        public void onCallFailure(Call call, IOException ex) {
            super.onCallFailure(call, ex);

            mNightBookCb.setChecked(true);
        }

        @Override
        public void onRequestFailure(int code, String msg, Void data) {
            super.onRequestFailure(code, msg, data);

            mNightBookCb.setChecked(true);
        }

        @Override
        public void onRequestSuccess(int code, String msg, Void data) {
            mShopInfoDetailManager.setShopInfoNightBooking("2");
        }
    };
    /**
     * Every end of the meal-fee request (complete, cancel, failure) hides the loading state shown
     * by mMealFeeOkClickListener.
     */
    JsonDataCallback<Void> mUpdateMealFeeCallback = new JsonDataCallback<Void>() {

        @Override
        public void onRequestComplete(int code, String message, Void data) {
            hideLoading();

            // Caches the value chosen in the picker so refreshMealsFee and the next picker opening
            // show it.
            mShopInfoDetailManager.setMealFee(mMealFeeValue);
        }

        @Override
        public void onCallCancel(Call call) {
            hideLoading();
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            hideLoading();
        }
    };

    /**
     * Registers both listeners; onDestroy removes the same instances.
     */
    private void initManager() {
        pop = new SingleButtonPopWindow(DuApp.getAppContext(), mShopBusinessStatus);

        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailListener);

        mAutoReceiveManager = AutoReceiveStatusManager.getInstance();
        mAutoReceiveManager.addStatusChangeListener(autoReceiveStatusChangeListener);
    }

    /**
     * Shows the shared single-button window and then sets its title to the given string resource.
     */
    final void alerDialog(int prompt) {
        pop.show();
        pop.setTitle(prompt);
    }

    final void dismissMealFeePopWindow() {
        if (mMealFeePopWindow != null) {
            mMealFeePopWindow.dismiss();
        }
    }

    /**
     * Updates nothing unless both shopBasic and shopTrade are present. Missing sub-fields leave
     * earlier values in place; for example an empty opening-time string keeps the previous text.
     * The copy fields are filled before the sub-refreshes because refreshShopBusinessStatus reads
     * mShopStatus.
     */
    final void refresh() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null && shopInfoDetail.shopTrade != null) {
            ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
            ShopInfoTrade shopTrade = shopInfoDetail.shopTrade;

            // 更新界面显示
            mShopStatus = shopBasic.serv_status;
            if (shopTrade.takeoutPhone != null) {
                mTakeoutPhone = shopTrade.takeoutPhone.value;
                mTakeoutPhoneIsglobal = shopTrade.takeoutPhone.isglobal;
            }
            // Set even when takeoutPhone is null, which shows the previous value (initially
            // empty).
            mShopPhone.setText(mTakeoutPhone);
            if (shopTrade.takeoutOpenTime != null) {
                String openTimesText = shopTrade.takeoutOpenTime.value;
                if (!TextUtils.isEmpty(openTimesText)) {
                    mOpenTimeText.setText(openTimesText);
                }
            }
            if (shopTrade.takeoutDispatchTime != null) {
                String dispatchTimesText = shopTrade.takeoutDispatchTime.value;
                if (!TextUtils.isEmpty(dispatchTimesText)) {
                }
            }
            // Only the isglobal flag is kept; it controls whether the cross-day row opens its
            // editor.
            if (shopTrade.advanceNeedOrderDay != null) {

                mBookDayIsglobal = shopTrade.advanceNeedOrderDay.isglobal;
            }

            // Each sub-refresh re-reads the cache and checks for nulls itself.
            refreshShopBusinessStatus(mShopStatus);
            refreshAutoReceiveStatus();
            refreshNightBook();
            refreshMealsFee();
        }
    }

    /**
     * Three outcomes. Missing auto_confirm_order_info gives a red error label and no click.
     * is_disabled "0" gives a green label that opens settings. Any other value shows the server's
     * disabled_reason in red and forces local auto-receive off.
     */
    final void refreshAutoReceiveStatus() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null || shopInfoDetail.shopTrade == null) {
            return;
        }
        /** 自动接单设置 **/
        if (mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info == null) {
            // 餐馆服务器数据未返回
            mAutoReceiveSetting.setText("服务器错误");
            mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.font_red_color));
            // A null listener makes the label stop opening the settings screen while auto-receive
            // is unavailable.
            mAutoReceiveSetting.setOnClickListener(null);
        } else if ("0".equals(mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info.is_disabled)) {
            // 服务器允许自动接单
            if (mAutoReceiveManager.isAuto()) {
                mAutoReceiveSetting.setText("自动接单中");
                mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.font_green_color));
            } else {
                mAutoReceiveSetting.setText("智能接单小助手，点击体验");
                mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.font_green_color));
            }
            // 允许手动设置
            mAutoReceiveSetting.setOnClickListener(mOnClickListener);
        } else {
            // 服务器不允许自动接单
            mAutoReceiveSetting.setText(mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info.disabled_reason);
            mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.font_red_color));
            mAutoReceiveSetting.setOnClickListener(null);
            // Keeps the local auto mode from staying on while the server reports auto-receive as
            // disabled.
            if (mAutoReceiveManager.isAuto()) {
                // 异常情况，将自动接单取消
                mAutoReceiveManager.setAutoReceive(false, true);
            }
        }
    }

    /**
     * 刷新餐盒费栏
     */
    private void refreshMealsFee() {
        // The box price is shown with a yuan suffix, for example value "2" becomes "2元". A
        // forbidden flag of "1" locks the row whatever isglobal says.
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopTrade != null) {
            ShopInfoTrade shopTrade = shopInfoDetail.shopTrade;
            ShopInfoTradeGlobal takeoutBoxPrice = shopTrade.takeoutBoxPrice;
            if (takeoutBoxPrice != null) {
                mMealsFee.setText(takeoutBoxPrice.value + "元");
            }

            if (shopTrade.takeoutPrivileges != null && shopTrade.takeoutPrivileges.value != null &&
                    "1".equals(shopTrade.takeoutPrivileges.value.is_forbidden_set_box_fee)) {
                // 不允许修改餐盒费
                mMealsFeeSub.setVisibility(View.VISIBLE);
                mMealsFeeSub.setText("（请联系商务经理帮您修改）");
                mMealsFee.setTextColor(getResources().getColor(R.color.font_grey_color));
                mMealsFeeWrapper.setClickable(false);
            } else {
                // With no box price and no lock, the row keeps its previous colour, subtitle and
                // clickability.
                if (takeoutBoxPrice != null) {
                    if ("0".equals(takeoutBoxPrice.isglobal)) {
                        // 本地设置的值
                        mMealsFeeSub.setVisibility(View.INVISIBLE);
                        mMealsFee.setTextColor(getResources().getColor(R.color.font_green_color));
                        mMealsFeeWrapper.setClickable(true);
                    } else {
                        // 总部设置的值
                        mMealsFeeSub.setVisibility(View.VISIBLE);
                        mMealsFeeSub.setText("（已由总部统一设置）");
                        mMealsFee.setTextColor(getResources().getColor(R.color.font_grey_color));
                        mMealsFeeWrapper.setClickable(false);
                    }
                }
            }
        }
    }

    /**
     * value "1" ticks the box with tip3 and "2" unticks it with tip2; other values leave the box
     * as is. The row is visible only when displayNonBusinesshoursBooking is "1".
     */
    private void refreshNightBook() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopTrade != null) {
            ShopInfoTrade shopTrade = shopInfoDetail.shopTrade;
            ShopInfoTradeGlobal nonBusinesshoursBooking = shopTrade.nonBusinesshoursBooking;

            // 非营业时间接收预订单是否开启
            if (nonBusinesshoursBooking != null) {
                if ("1".equals(nonBusinesshoursBooking.value)) {
                    mNightBookCb.setChecked(true);
                    mNightBookSub.setText(R.string.shop_business_tip3);
                } else if ("2".equals(nonBusinesshoursBooking.value)) {
                    mNightBookCb.setChecked(false);
                    mNightBookSub.setText(R.string.shop_business_tip2);
                }
            }

            // 是否可设置
            if ("1".equals(shopTrade.displayNonBusinesshoursBooking)) {
                Util.showView(mNightBookWrapper);
                if (nonBusinesshoursBooking != null) {
                    // A local value ("0") shows the switch and hides the subtitle; a head-office
                    // value hides the switch so only the subtitle explains the state.
                    if ("0".equals(nonBusinesshoursBooking.isglobal)) {
                        // 本地值
                        mNightBookSub.setVisibility(View.INVISIBLE);
                        mNightBookCb.setVisibility(View.VISIBLE);
                    } else {
                        // 总部值
                        mNightBookSub.setVisibility(View.VISIBLE);
                        mNightBookCb.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Util.hideView(mNightBookWrapper);
            }
        }
    }

    /**
     * Maps "1", "2" and "3" to open, closed and suspended text; any other value leaves the
     * previous text.
     */
    private void refreshShopBusinessStatus(String shopStatus) {
        if ("1".equalsIgnoreCase(shopStatus)) {
            mShopBusinessText.setText(R.string.shop_business_opening);
        } else if ("2".equalsIgnoreCase(shopStatus)) {
            mShopBusinessText.setText(R.string.shop_business_closed);
        } else if ("3".equalsIgnoreCase(shopStatus)) {
            mShopBusinessText.setText(R.string.shop_business_suspend);
        }
    }

    final void showFuncPop() {
        mFunctionPop = new NotifyPopWindow(this, mTitle, "功能介绍", "小度掌柜推出的智能接单工具，能自动接下新订单并打印小票。\n\n" +
                " 打开小度掌柜、连接打印机、手机不锁屏，满足以上三点，新订单会被自动接下。\n\n其余订单仍需您手动接单。");
        mFunctionPop.show();

        StatService.onEvent(this, "shop_business", "自动接单说明icon");
    }

    /**
     * Any open picker is closed first, so at most one is shown. If the cache has a box price, the
     * picker is seeded with it before showing.
     */
    final void showMealFeePopWindow() {
        dismissMealFeePopWindow();
        if (mMealFeePopWindow == null) {
            mMealFeePopWindow = new MealFeePopWindow(this, mTitle.getRootView());
            mMealFeePopWindow.setOnOkClickListener(mMealFeeOkClickListener);
        }

        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopTrade != null && shopInfoDetail.shopTrade.takeoutBoxPrice != null) {
            // A value such as "2.5" becomes 2.5f. A null or non-numeric value throws, is caught,
            // and leaves 0.
            float curPrice = 0;
            try {
                curPrice = Float.parseFloat(shopInfoDetail.shopTrade.takeoutBoxPrice.value);
            } catch (Exception e) {
                // 错误数据，可能是未设置过
                e.printStackTrace();
            }
            mMealFeePopWindow.setCurPrice(curPrice);
        }
        mMealFeePopWindow.show();
    }

    final void startAcrossDayBookActivity() {
        Intent i = new Intent();
        i.setClass(this, AcrossDayBookActivity.class);
        startActivity(i);
    }

    final void startAutoReceiveSettingActivity() {
        Intent intent = new Intent(this, AutoReceiveSettingActivity.class);
        startActivity(intent);

        StatService.onEvent(this, "shop_business", "自动接单设置");
    }

    final void startContractWebActivity() {
        // The contract URL comes from ContractInfoManager and goes to the web screen under
        // "key_url".
        String url = ContractInfoManager.getInstance().getContractUrl();
        Intent intent = new Intent();
        intent.setClass(this, ContractWebActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    final void startMerchantLevelActivity() {
        Intent intent = new Intent(this, MerchantLevelActivity.class);
        startActivity(intent);
    }

    @Override
    public View createContentView() {
        // Binds every widget field and attaches mOnClickListener to each tappable row. The fields
        // must be set before refresh or initManager touches them.
        View contentView = View.inflate(this, R.layout.activity_shop_business, null);

        mAcrossDayBookWrapper = contentView.findViewById(R.id.acrossDayBookWrapper);
        mAcrossDayBookWrapper.setOnClickListener(mOnClickListener);

        mMerchantLevel = contentView.findViewById(R.id.merchantlevelWrapper);
        mMerchantLevel.setOnClickListener(mOnClickListener);

        mContractInfo = contentView.findViewById(R.id.contractInfoWrapper);
        mContractInfo.setOnClickListener(mOnClickListener);

        /** 电话 **/
        mShopPhone = (TextView) contentView.findViewById(R.id.shopPhone);
        /** 营业状态 **/
        mShopBusinessStatus = contentView.findViewById(R.id.enterButton);
        mShopBusinessText = (TextView) contentView.findViewById(R.id.shopBusinessText);//营业状态文字
        /** 外卖联系电话 **/
        mShopBusinessPhoneContainer = contentView.findViewById(R.id.shopBusinessPhoneContainer);
        /** 营业时间 **/
        mOpenTimes = contentView.findViewById(R.id.openTimes);
        mOpenTimes.setOnClickListener(mOnClickListener);

        mShopBusinessStatus.setOnClickListener(mOnClickListener);
        mShopBusinessPhoneContainer.setOnClickListener(mOnClickListener);
        /** 自动接单 **/
        mAutoReceiveTitle = (TextView) contentView.findViewById(R.id.autoReceiveTitle);
        mAutoReceiveIcon = (ImageView) contentView.findViewById(R.id.autoReceiveIcon);
        mAutoReceiveWrapper = (RelativeLayout) contentView.findViewById(R.id.autoReceiveWrapper);
        mAutoReceiveSetting = (TextView) contentView.findViewById(R.id.autoReceiveSetting);
        mAutoReceiveTitle.setOnClickListener(mOnClickListener);
        mAutoReceiveIcon.setOnClickListener(mOnClickListener);
        mAutoReceiveSetting.setOnClickListener(mOnClickListener);
        /** 营业时间 **/
        mOpenTimeText = (TextView) contentView.findViewById(R.id.openingHoursText);
        /** 非营业时间开关 **/
        mNightBookWrapper = contentView.findViewById(R.id.nightBookWrapper);
        mNightBookSub = (TextView) contentView.findViewById(R.id.nightBookSub);
        mNightBookCb = (CheckBox) contentView.findViewById(R.id.nightBookCb);
        mNightBookCb.setOnClickListener(mOnClickListener);
        /** 餐盒费 **/
        mMealsFeeWrapper = contentView.findViewById(R.id.mealsFeeWrapper);
        mMealsFeeWrapper.setOnClickListener(mOnClickListener);
        mMealsFeeSub = (TextView) contentView.findViewById(R.id.mealsFeeSub);
        mMealsFee = (TextView) contentView.findViewById(R.id.mealsFee);

        // Supplier accounts never see the auto-receive row.
        if (LoginManager.getInstance().isSupplier()) {
            Util.hideView(mAutoReceiveWrapper);
        }

        return contentView;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.shop_business);
    }

    /**
     * initManager registers listeners and builds pop before refresh, so cached data shows at once
     * and later updates redraw it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initManager();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The singleton managers outlive this screen, so the listeners are removed to stop
        // callbacks into a destroyed activity.
        mShopInfoDetailManager.removeListener(mShopInfoDetailListener);

        mAutoReceiveManager.removeStatusChangeListener(autoReceiveStatusChangeListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the single-button window if it is showing and consumes the key;
        // otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && pop.isShowing()) {
            pop.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
