/*
 * Implements the shop business settings screen: it shows the shop's status, opening time, phones,
 * box fee, after-hours booking, auto-accept and card-support settings, and opens the matching
 * editor screens. Values come from the cached detail held by the ShopInfoDetailManager singleton,
 * and refresh() and its per-section helpers copy them into the views whenever that manager reports
 * an update. In-place edits (after-hours booking, box fee, card support) send a NetInterface
 * request, and their callbacks write the new value back into the manager or roll the widget back
 * on failure. Listeners added to the two singleton managers in onCreate are removed in onDestroy.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.MerchantLevelActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.about.ShopBusinessStatusActivity;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.acrossdaybook.AcrossDayBookActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive.AutoReceiveSettingActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope.ScopelistActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone.IvrPhoneActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice.ShopNoticeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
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
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.wheel.MealFeePopWindow;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class ShopBusinessActivity extends BaseTitleActivity {

    private View mOpenTimes;
    private View mShopBusinessPhoneContainer;
    private TextView mShopPhone;
    private RelativeLayout mAutoReceiveWrapper;
    private View mMerchantLevel;
    private View mShopBusinessStatus;
    private TextView mShopBusinessText;
    private View mContractInfo;
    private View mAcrossDayBookWrapper;

    /**
     * Raw serv_status from the last refresh, passed as the "shop_status" extra when the status
     * screen is opened; stays empty until a detail with both basic and trade parts arrives.
     */
    String mShopStatus = "";

    private ImageView mAutoReceiveIcon;
    private TextView mAutoReceiveTitle;
    private TextView mAutoReceiveSetting;

    private TextView mOpenTimeText;

    private View mNightBookWrapper;
    private TextView mNightBookSub;

    CheckBox mNightBookCb;

    private View mDrawScopeWrapper;
    private View mShopNoticeWrapper;

    private View mMealsFeeWrapper;
    private TextView mMealsFee;
    private TextView mMealsFeeSub;

    private View mIvrPhoneWrapper;
    private TextView mIvrPhone;
    private TextView mHekaCbTv;

    CheckBox mHekaCb;
    private View mHekaLayout;

    /**
     * Phone value handed to the phone editor under Constant.SHOPMANAGER_CONNECT_PHONE; empty when
     * the detail has no takeoutPhone.
     */
    private String mTakeoutPhone = "";
    private String mTakeoutPhoneIsglobal = "";

    ShopInfoDetailManager mShopInfoDetailManager;
    /**
     * isglobal flag of advanceNeedOrderDay; only "0" lets the across-day booking row open its
     * editor.
     */
    String mBookDayIsglobal = "";

    private NotifyPopWindow mFunctionPop;
    /**
     * Single-button popup reused for informational messages and dismissed by the back key in
     * onKeyDown.
     */
    private SingleButtonPopWindow pop;

    private AutoReceiveStatusManager mAutoReceiveManager;

    /**
     * One listener shared by every clickable row; it dispatches on the view ID, and most branches
     * also log a "shop_business" analytics event through StatService after acting.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.sb_open_times:
                Intent intent3 = new Intent(ShopBusinessActivity.this, ShopOpenTimeActivity.class);
                startActivity(intent3);
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "营业时间设置");
                break;

            case R.id.status_area_wrapper:
                Intent intent1 = new Intent();
                intent1.putExtra("shop_status", mShopStatus);
                intent1.setClass(ShopBusinessActivity.this, ShopBusinessStatusActivity.class);
                startActivity(intent1);
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "营业状态");
                break;

            case R.id.sb_mernchant_container:
                startMerchantLevelActivity();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "商户等级");
                break;

            case R.id.sb_contract_container:// 合同信息
                startContractWebActivity();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "合同信息");
                break;

            case R.id.sb_shop_phone_container:
                Intent intent2 = new Intent();
                intent2.setClass(ShopBusinessActivity.this, ShopBusinessEditPhoneActivity.class);
                intent2.putExtra(Constant.SHOPMANAGER_CONNECT_PHONE, mTakeoutPhone);
                startActivity(intent2);
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "外卖联系电话");
                break;

            case R.id.sb_auto_confirm_order_setting:
                startAutoReceiveSettingActivity();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "自动接单");
                break;

            case R.id.sb_across_day_book_wrapper:
                // "0" opens the editor; any other value, including the empty initial value before
                // the first refresh, shows the info popup instead. Both paths then also log the
                // common row event.
                if ("0".equals(mBookDayIsglobal)) {
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "选择跨天预订");
                    startAcrossDayBookActivity();
                } else {
                    StatService.onEvent(ShopBusinessActivity.this, "shop_business", "不选择跨天预订");
                    alerDialog(R.string.shop_business_across_day_book_info);
                }

                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "跨天预订");

                break;

            case R.id.sb_night_book_cb:
                // A CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state: checked sends "1" with the open callback, unchecked sends "2" with the
                // close callback, and each callback rolls the box back on failure.
                if (mNightBookCb.isChecked()) {
                    NetInterface.updateNonBusinessBooking("1", mOpenNightBookingCallback);
                } else {
                    NetInterface.updateNonBusinessBooking("2", mCloseNightBookingCallback);
                }

                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "非营业时间接收预订单开关");
                break;

            case R.id.sb_meals_fee_wrapper:
                showMealFeePopWindow();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "餐盒费");
                break;

            case R.id.sb_draw_scope_wrapper:
                startScopeListActivity();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "配送范围");
                break;

            case R.id.sb_shop_notice_wrapper:
                startShopNoticeActivity();
                break;

            case R.id.sb_ivr_phone_container:
                startIvrPhoneActivity();
                StatService.onEvent(ShopBusinessActivity.this, "shop_business", "订单提醒电话");
                break;

            // The title and the icon both open the same explanation popup.
            case R.id.sb_auto_confirm_order_title:
                showFuncPop();
                break;

            case R.id.sb_auto_confirm_order_icon:
                showFuncPop();
                break;

            default:
                break;
            }
        }
    };

    AutoReceiveStatusManager.AutoReceiveStatusChangeListener autoReceiveStatusChangeListener =
            new AutoReceiveStatusManager.AutoReceiveStatusChangeListener() {

                @Override
                public void notifyStatusChanged(boolean isAuto, int status, int deviceStatus, String msg) {
                    // Any status change just redraws the auto-accept row from the cached detail
                    // and the manager's current flag; the callback arguments are not used.
                    refreshAutoReceiveStatus();
                }
            };

    /**
     * Keeps the screen in step with the shared shop detail: each successful update redraws
     * everything through refresh().
     */
    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener =
            new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
                @Override
                public void onShopInfoDetailUpdate() {
                    refresh();
                }

                @Override
                public void onShopInfoFail(int error) {
                    // Error -409 is handled as an expired login and triggers a re-login from this
                    // activity; other error codes are ignored here.
                    if (error == -409) {
                        LoginManager.getInstance().cookieExpiredRelogin(ShopBusinessActivity.this);
                        Log.e("cookieexpired", "cookieExpiredRelogin from NetCallback");
                    }
                }
            };

    final void startShopNoticeActivity() {
        Intent intent = new Intent(ShopBusinessActivity.this, ShopNoticeActivity.class);
        startActivity(intent);
    }

    final void startScopeListActivity() {
        Intent intent = new Intent(ShopBusinessActivity.this, ScopelistActivity.class);
        startActivity(intent);
    }

    final void startIvrPhoneActivity() {
        Intent intent = new Intent(ShopBusinessActivity.this, IvrPhoneActivity.class);
        startActivity(intent);
    }

    /**
     * Reuses the single popup created in initManager and sets its title from the given string
     * resource.
     */
    final void alerDialog(int resId) {
        pop.show();
        pop.setTitle(resId);
    }

    final void startAcrossDayBookActivity() {
        Intent intent = new Intent();
        intent.setClass(ShopBusinessActivity.this, AcrossDayBookActivity.class);
        startActivity(intent);
    }

    /**
     * The contract URL is read from ContractInfoManager at click time and handed to the bridge web
     * screen under "key_url" together with a fixed page title.
     */
    final void startContractWebActivity() {
        String mContractUrl = ContractInfoManager.getInstance().getContractUrl();
        Intent intent = new Intent();
        intent.setClass(ShopBusinessActivity.this, BaseBridgeWebActivity.class);
        intent.putExtra("key_url", mContractUrl);
        intent.putExtra("key_title",  "合同信息");
        startActivity(intent);
    }

    final void startMerchantLevelActivity() {
        Intent intent = new Intent(ShopBusinessActivity.this, MerchantLevelActivity.class);
        startActivity(intent);
    }

    final void startAutoReceiveSettingActivity(){
        startActivity(new Intent(ShopBusinessActivity.this, AutoReceiveSettingActivity.class));
        StatService.onEvent(ShopBusinessActivity.this, "shop_business", "自动接单设置");
    }

    /**
     * Builds a new NotifyPopWindow on each call, anchored to the title bar, with a fixed
     * description of the auto-accept feature, then logs the icon event.
     */
    final void showFuncPop() {
        mFunctionPop = new NotifyPopWindow(this, mTitle, "功能介绍", "星选掌柜推出的智能接单工具，能自动接下新订单并打印小票。"
                + "\n\n"
                + " 打开星选掌柜、连接打印机、手机不锁屏，满足以上三点，新订单会被自动接下。"
                + "\n\n"
                + "其余订单仍需您手动接单。"
        );
        mFunctionPop.show();
        StatService.onEvent(ShopBusinessActivity.this, "shop_business", "自动接单说明icon");
    }

    @Override
    public View createContentView() {
        // Inflates the layout, looks up every row and attaches the shared click listener;
        // mShopPhone, mOpenTimeText and mIvrPhone are display-only, and the card checkbox gets its
        // listener later in refreshHeKa.
        View contentView = View.inflate(this, R.layout.activity_shop_business_manage, null);
        mAcrossDayBookWrapper = contentView.findViewById(R.id.sb_across_day_book_wrapper);
        mAcrossDayBookWrapper.setOnClickListener(mOnClickListener);

        mMerchantLevel = contentView.findViewById(R.id.sb_mernchant_container);
        mMerchantLevel.setOnClickListener(mOnClickListener);

        mContractInfo = contentView.findViewById(R.id.sb_contract_container);
        mContractInfo.setOnClickListener(mOnClickListener);

        mShopPhone = (TextView)contentView.findViewById(R.id.sb_shop_phone_content);

        mShopBusinessStatus = contentView.findViewById(R.id.status_area_wrapper);
        mShopBusinessText = (TextView) contentView.findViewById(R.id.status_area_text);
        mShopBusinessPhoneContainer = contentView.findViewById(R.id.sb_shop_phone_container);
        mOpenTimes = contentView.findViewById(R.id.sb_open_times);
        mOpenTimes.setOnClickListener(mOnClickListener);
        mShopBusinessStatus.setOnClickListener(mOnClickListener);
        mShopBusinessPhoneContainer.setOnClickListener(mOnClickListener);

        mAutoReceiveTitle = (TextView) contentView.findViewById(R.id.sb_auto_confirm_order_title);
        mAutoReceiveIcon = (ImageView) contentView.findViewById(R.id.sb_auto_confirm_order_icon);
        mAutoReceiveWrapper = (RelativeLayout) contentView.findViewById(R.id.sb_item_auto_confirm_order_wrapper);
        mAutoReceiveSetting = (TextView) contentView.findViewById(R.id.sb_auto_confirm_order_setting);
        mAutoReceiveTitle.setOnClickListener(mOnClickListener);
        mAutoReceiveIcon.setOnClickListener(mOnClickListener);
        mAutoReceiveSetting.setOnClickListener(mOnClickListener);

        mOpenTimeText = (TextView) contentView.findViewById(R.id.sb_open_times_text);

        mNightBookWrapper = contentView.findViewById(R.id.sb_night_book_wrapper);
        mNightBookSub = (TextView) contentView.findViewById(R.id.sb_night_book_sub_text);
        mNightBookCb = (CheckBox) contentView.findViewById(R.id.sb_night_book_cb);
        mNightBookCb.setOnClickListener(mOnClickListener);

        mMealsFeeWrapper = contentView.findViewById(R.id.sb_meals_fee_wrapper);
        mMealsFeeWrapper.setOnClickListener(mOnClickListener);
        mMealsFeeSub = (TextView) contentView.findViewById(R.id.sb_meals_fee_sub_text);
        mMealsFee = (TextView) contentView.findViewById(R.id.sb_meals_fee);

        mDrawScopeWrapper = contentView.findViewById(R.id.sb_draw_scope_wrapper);
        mDrawScopeWrapper.setOnClickListener(mOnClickListener);

        mShopNoticeWrapper = contentView.findViewById(R.id.sb_shop_notice_wrapper);
        mShopNoticeWrapper.setOnClickListener(mOnClickListener);

        mIvrPhoneWrapper = contentView.findViewById(R.id.sb_ivr_phone_container);
        mIvrPhoneWrapper.setOnClickListener(mOnClickListener);
        mIvrPhone = (TextView) contentView.findViewById(R.id.sb_ivr_phone);

        mHekaLayout = contentView.findViewById(R.id.sb_heka_wrapper);
        mHekaCb = (CheckBox) contentView.findViewById(R.id.sb_heka_cb);
        mHekaCbTv = (TextView) contentView.findViewById(R.id.sb_heka_text);

        // Supplier accounts never see the auto-accept row.
        if (LoginManager.getInstance().isSupplier()) {
            Util.hideView(mAutoReceiveWrapper);
        }

        return contentView;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.shop_business_manage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners must be registered before the first refresh so later detail updates reach this
        // screen; refresh() then draws whatever detail is already cached, and returns without
        // drawing if there is none.
        initManager();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners added in initManager so the singleton managers stop calling
        // back into a destroyed activity.
        mShopInfoDetailManager.removeListener(mShopInfoDetailListener);
        mAutoReceiveManager.removeStatusChangeListener(autoReceiveStatusChangeListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the info popup first and consumes the key; only when it is not showing does
        // the activity handle back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && pop.isShowing()) {
            pop.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initManager() {
        // The popup is anchored to mShopBusinessStatus, so this needs the views from
        // createContentView to exist before it runs.
        pop = new SingleButtonPopWindow(DuApp.getAppContext(), mShopBusinessStatus);
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailListener);
        mAutoReceiveManager = AutoReceiveStatusManager.getInstance();
        mAutoReceiveManager.addStatusChangeListener(autoReceiveStatusChangeListener);

        setmLoadingWindowTransparentStyle();
    }

    final void refresh() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        // Nothing is drawn until a detail with both basic and trade parts is cached; fields
        // already on screen keep their previous text in that case.
        if (shopInfoDetail == null) {
            return;
        }
        ShopInfoBasic shopBasicInfo = shopInfoDetail.shopBasic;
        ShopInfoTrade shopTradeInfo = shopInfoDetail.shopTrade;
        if (shopBasicInfo == null || shopTradeInfo == null) {
            return;
        }
        // Each trade field below is optional: a null field leaves its view or cached value
        // unchanged.
        mShopStatus = shopBasicInfo.serv_status;
        if (shopTradeInfo.ivr_phone != null) {
            mIvrPhone.setText(shopTradeInfo.ivr_phone);
        }
        if (shopTradeInfo.takeoutPhone != null) {
            mTakeoutPhone = shopTradeInfo.takeoutPhone.value;
        }
        if (shopTradeInfo.takeoutOpenTime != null) {
            String value;
            // For delivery-by-platform shops the real-time open time is preferred when present;
            // otherwise, and for all other shops, takeoutOpenTime is shown.
            if (LoginManager.getInstance().isBaiduDelivery()) {
                if (shopTradeInfo.takeoutOpenRealtime != null && shopTradeInfo.takeoutOpenRealtime.value != null) {
                    value = shopTradeInfo.takeoutOpenRealtime.value;
                } else {
                    value = shopTradeInfo.takeoutOpenTime.value;
                }
            } else {
                value = shopTradeInfo.takeoutOpenTime.value;
            }
            // An empty value keeps whatever opening-time text is already shown.
            if (!TextUtils.isEmpty(value)) {
                mOpenTimeText.setText(value);
            }
        }
        if (shopTradeInfo.takeoutDispatchTime != null) {
            if (!TextUtils.isEmpty(shopTradeInfo.takeoutDispatchTime.value)) {

            }
        }

        // Cached for the across-day booking click; it is not drawn here.
        if (shopTradeInfo.advanceNeedOrderDay != null) {
            mBookDayIsglobal = shopTradeInfo.advanceNeedOrderDay.isglobal;
        }

        if (shopTradeInfo.takeoutAlternatePhone != null) {
            if (!Utils.isListEmpty(shopTradeInfo.takeoutAlternatePhone.value)) {
                // One alternate phone is shown as the number itself; more than one shows the count
                // plus a fixed suffix, e.g. three numbers give "3" followed by the suffix. An
                // empty or null list leaves the text unchanged.
                if (shopTradeInfo.takeoutAlternatePhone.value.size() == 1) {
                    mShopPhone.setText(shopTradeInfo.takeoutAlternatePhone.value.get(0));
                } else {
                    mShopPhone.setText(shopTradeInfo.takeoutAlternatePhone.value.size() + "个电话");
                }
            }
        }

        // The section helpers each re-read the manager's detail and guard against nulls
        // themselves, so each can also be called alone, as the callbacks do.
        refreshShopBusinessStatus(mShopStatus);
        refreshAutoReceiveStatus();
        refreshNightBook();
        refreshMealsFee();
        refreshHeKa();
    }

    /**
     * Chooses one of three states for the auto-accept setting link: missing info shows a gray
     * error text and disables the link; is_disabled "0" makes it red and clickable with text
     * depending on whether auto-accept is on; any other value shows the server's disabled reason
     * in gray and disables the link.
     */
    final void refreshAutoReceiveStatus(){
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null || shopInfoDetail.shopTrade == null) {
            return;
        }
        // Clearing the click listener is what makes the link inert in the error and disabled
        // states; the enabled branch puts the shared listener back.
        if (mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info == null){
            mAutoReceiveSetting.setText("服务器错误");
            mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.color_gray_3));
            mAutoReceiveSetting.setOnClickListener(null);
        }else if("0".equals( mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info.is_disabled)){
            if (mAutoReceiveManager.isAuto()) {
                mAutoReceiveSetting.setText("自动接单中");
                mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.lightred));
            } else {
                mAutoReceiveSetting.setText("智能接单小助手，点击体验");
                mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.lightred));
            }
            mAutoReceiveSetting.setOnClickListener(mOnClickListener);
        }else{
            // When the server reports the feature disabled, a locally enabled auto-accept is
            // switched off so the two agree.
            mAutoReceiveSetting.setText(mShopInfoDetailManager.getShopInfoDetail().shopTrade.auto_confirm_order_info.disabled_reason);
            mAutoReceiveSetting.setTextColor(getResources().getColor(R.color.color_gray_3));
            mAutoReceiveSetting.setOnClickListener(null);
            if (mAutoReceiveManager.isAuto()){
                mAutoReceiveManager.setAutoReceive(false, true);
            }
        }

    }

    /**
     * Created lazily on the first box-fee click and reused afterwards, keeping its OK listener.
     */
    MealFeePopWindow mMealFeePopWindow;

    final void dismissMealFeePopWindow() {
        if (mMealFeePopWindow != null) {
            mMealFeePopWindow.dismiss();
        }
    }

    /**
     * On success the manager's cached after-hours booking value becomes "1"; on either kind of
     * failure the box is unchecked again, undoing the toggle the user just made.
     */
    NetCallback<Void> mOpenNightBookingCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String rawData, Void resData) {
            mShopInfoDetailManager.setShopInfoNightBooking("1");
        }

        @Override
        public void onRequestFailure(int errorCode, String msg, Void resData) {
            super.onRequestFailure(errorCode, msg, resData);
            // recover to old status
            mNightBookCb.setChecked(false);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            // recover to old status
            mNightBookCb.setChecked(false);
        }
    };

    /**
     * Mirror of the open callback: success caches "2", failure re-checks the box.
     */
    NetCallback<Void> mCloseNightBookingCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String rawData, Void resData) {
            mShopInfoDetailManager.setShopInfoNightBooking("2");
        }

        @Override
        public void onRequestFailure(int errorCode, String msg, Void resData) {
            super.onRequestFailure(errorCode, msg, resData);
            // recover to old status
            mNightBookCb.setChecked(true);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            // recover to old status
            mNightBookCb.setChecked(true);
        }
    };

    /**
     * Every outcome hides the loading indicator started by the OK click; only completion stores
     * mMealFeeValue in the cached detail.
     */
    JsonDataCallback<Void> mUpdateMealFeeCallback = new JsonDataCallback<Void>() {
        @Override
        public void onRequestComplete(int statusCode, String rawData, Void resData) {
            hideLoading();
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
     * New card-support value ("1" or "0") from the last checkbox click, kept so the success
     * callback can write it into the cached detail.
     */
    String isSupportHeka ;
    /**
     * On success the requested value is stored. On a call or request failure, refreshHeKa() resets
     * the checkbox from the cached detail.
     */
    NetCallback<Void> mUpdateHeKaCallback = new NetCallback<Void>() {
        @Override
        public void onRequestFailure(int errorCode, String msg, Void resData) {
            super.onRequestFailure(errorCode, msg, resData);
            refreshHeKa();
            hideLoading();
        }
        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            refreshHeKa();
            hideLoading();
        }

        @Override
        public void onRequestSuccess(int statusCode, String rawData, Void resData){
            mShopInfoDetailManager.setHeka(isSupportHeka);
            hideLoading();
        }

    };

    /**
     * Box fee last sent to the server, as text; the update callback reads it when the request
     * completes.
     */
    String mMealFeeValue = "";

    private View.OnClickListener mMealFeeOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissMealFeePopWindow();
            if (mMealFeePopWindow != null) {
                // The chosen price is turned into a string and kept in mMealFeeValue before
                // sending, because the completion callback stores that field rather than
                // re-reading the wheel.
                mMealFeeValue = mMealFeePopWindow.getCurPrice() + "";
                NetInterface.updateMealFee(mMealFeeValue, mUpdateMealFeeCallback);
                showLoading();
            }
        }
    };

    /**
     * Maps "1", "2" and "3" to the open, paused and locked labels; any other value, including null
     * or empty, leaves the current text. The parameter shadows the field of the same name.
     */
    private void refreshShopBusinessStatus(String mShopStatus) {
        if ("1".equalsIgnoreCase(mShopStatus)) {
            mShopBusinessText.setText(R.string.open);
        } else if ("2".equalsIgnoreCase(mShopStatus)) {
            mShopBusinessText.setText(R.string.pause);
        } else if ("3".equalsIgnoreCase(mShopStatus)) {
            mShopBusinessText.setText(R.string.lock_shop);
        }
    }

    /**
     * Draws the after-hours booking row: the checkbox state and sub text come from
     * nonBusinesshoursBooking, and row visibility from displayNonBusinesshoursBooking.
     */
    private void refreshNightBook() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null) {
            return;
        }

        ShopInfoTrade shopTradeInfo = shopInfoDetail.shopTrade;
        if (shopTradeInfo == null) {
            return;
        }

        // Only "1" and "2" change the checkbox; any other value leaves both the box and the sub
        // text as they were.
        if (shopTradeInfo.nonBusinesshoursBooking != null) {
            if ("1".equals(shopTradeInfo.nonBusinesshoursBooking.value)) {
                mNightBookCb.setChecked(true);
                mNightBookSub.setText(R.string.shop_business_open_booking_info);
            } else if ("2".equals(shopTradeInfo.nonBusinesshoursBooking.value)) {
                mNightBookCb.setChecked(false);
                mNightBookSub.setText(R.string.shop_business_close_night_booking_info);
            }
        }

        // When the row is shown, isglobal "0" means the shop sets this itself, so the checkbox
        // appears and the sub text is hidden; otherwise the explanatory text replaces the
        // checkbox. INVISIBLE keeps each view's space so the row layout does not shift.
        if ("1".equals(shopTradeInfo.displayNonBusinesshoursBooking)) {
            Util.showView(mNightBookWrapper);
            if (shopTradeInfo.nonBusinesshoursBooking != null) {
                if ("0".equals(shopTradeInfo.nonBusinesshoursBooking.isglobal)) {
                    mNightBookSub.setVisibility(View.INVISIBLE);
                    mNightBookCb.setVisibility(View.VISIBLE);
                } else {
                    mNightBookSub.setVisibility(View.VISIBLE);
                    mNightBookCb.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            Util.hideView(mNightBookWrapper);
        }
    }

    /**
     * Draws the card-support row and wires its checkbox; it is also called from the update
     * callback's failure paths to put the checkbox back to the cached value.
     */
    final void refreshHeKa() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null) {
            return;
        }

        ShopInfoTrade shopTradeInfo = shopInfoDetail.shopTrade;
        if (shopTradeInfo == null) {
            return;
        }

        // The row is shown only when display_support_card is "1"; the checkbox is checked only for
        // an isSupportCard value of "1", so a missing field reads as unsupported.
        if ("1".equals(shopInfoDetail.shopBasic.display_support_card)) {
            Util.showView(mHekaLayout);
            setHekaCb(shopInfoDetail.shopTrade.isSupportCard != null ? shopInfoDetail.shopTrade.isSupportCard.value : null);
            // setOnClickListener replaces any earlier listener, so calling this method repeatedly
            // leaves one active click handler.
            mHekaCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击
                    showLoading();
                    Log.i("lk", "click");
                    // The box has already toggled when onClick runs, so this is the requested new
                    // value, e.g. ticking an unchecked box sends "1".
                    isSupportHeka = mHekaCb.isChecked() ? "1" : "0";
                    NetInterface.updateSupportHeka(isSupportHeka, mUpdateHeKaCallback);
                }
            });
            mHekaCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.i("lk", "oncheck-change");

                }
            });
        } else {
            Util.hideView(mHekaLayout);
        }
    }

    /**
     * Sets the checkbox and its label together; any value other than "1", including null, gives
     * the unchecked, unsupported state.
     */
    private void setHekaCb(String value){
        boolean isCheck = ("1".equals(value) ? true : false );
        mHekaCb.setChecked(isCheck);
        mHekaCbTv.setText( (isCheck ? "支持" : "不支持") );
    }

    /**
     * Draws the box-fee row: the price text first, then who may edit it, where a forbidden flag
     * takes priority over the isglobal rule.
     */
    private void refreshMealsFee() {
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null) {
            return;
        }

        ShopInfoTrade shopTradeInfo = shopInfoDetail.shopTrade;
        if (shopTradeInfo == null) {
            return;
        }

        ShopInfoTradeGlobal takeoutBoxPrice = shopTradeInfo.takeoutBoxPrice;

        if (takeoutBoxPrice != null) {
            // The price is shown followed by the currency unit, e.g. a value of "2" appears as "2"
            // plus the unit.
            mMealsFee.setText(takeoutBoxPrice.value + "元");
        }

        // When setting the box fee is forbidden, the row is grayed, made unclickable, and the
        // method returns before the isglobal check can make it clickable again.
        if (shopTradeInfo.takeoutPrivileges != null && shopTradeInfo.takeoutPrivileges.value != null){
            if ("1".equals(shopTradeInfo.takeoutPrivileges.value.is_forbidden_set_box_fee)) {
                mMealsFeeSub.setVisibility(View.VISIBLE);
                mMealsFeeSub.setText("（请联系商务经理帮您修改）");
                mMealsFee.setTextColor(getResources().getColor(R.color.color_gray_2));
                mMealsFeeWrapper.setClickable(false);
                return;
            }
        }

        // isglobal "0" means the shop edits its own fee: red text, clickable row, hidden note. Any
        // other value shows the head-office note and blocks clicks.
        if (takeoutBoxPrice != null) {
            if ("0".equals(takeoutBoxPrice.isglobal)) {
                mMealsFeeSub.setVisibility(View.INVISIBLE);
                mMealsFee.setTextColor(getResources().getColor(R.color.lightred));
                mMealsFeeWrapper.setClickable(true);
            } else {
                mMealsFeeSub.setVisibility(View.VISIBLE);
                mMealsFeeSub.setText("（已由总部统一设置）");
                mMealsFee.setTextColor(getResources().getColor(R.color.color_gray_2));
                mMealsFeeWrapper.setClickable(false);
            }
        }
    }

    /**
     * Opens the box-fee wheel seeded with the cached price; any popup already showing is dismissed
     * first so only one is open.
     */
    final void showMealFeePopWindow() {
        dismissMealFeePopWindow();

        // The popup is built once and its OK listener attached once; later calls only reseed and
        // show it.
        if (mMealFeePopWindow == null) {
            mMealFeePopWindow = new MealFeePopWindow(this, mTitle.getRootView());
            mMealFeePopWindow.setOnOkClickListener(mMealFeeOkClickListener);
        }

        // Without a cached detail or trade part the popup still opens, keeping the price from its
        // last use.
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null) {
            mMealFeePopWindow.show();
            return;
        }

        ShopInfoTrade shopTradeInfo = shopInfoDetail.shopTrade;
        if (shopTradeInfo == null) {
            mMealFeePopWindow.show();
            return;
        }

        ShopInfoTradeGlobal takeoutBoxPrice = shopTradeInfo.takeoutBoxPrice;

        if (takeoutBoxPrice != null) {
            float curPrice = 0;
            try {
                // A value that is not a number, or null, leaves the seed at 0; e.g. "1.5" seeds
                // 1.5 and "abc" seeds 0.
                curPrice = Float.parseFloat(takeoutBoxPrice.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMealFeePopWindow.setCurPrice(curPrice);
        }

        mMealFeePopWindow.show();
    }
}
