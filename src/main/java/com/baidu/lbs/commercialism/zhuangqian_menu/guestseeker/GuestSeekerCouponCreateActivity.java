/*
 * Hosts the screen for sending coupons to customers. Creating the view wires helper listeners into
 * the scroll view and starts refreshData, whose callback feeds refreshUI. A city list returned
 * from another screen triggers a customer-count request whose callback updates the counts and
 * publish button or opens a shared retry dialog. The helper classes hold this activity and read or
 * write its package-visible fields directly, so those fields must be set in createContentView
 * before any callback runs.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekerCustomer;
import com.baidu.lbs.net.type.GuestSeekerDefaultCouponInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;

/**
 * 给顾客发券
 */
public class GuestSeekerCouponCreateActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * These views are assigned in createContentView and are package-visible because the helper
     * listeners and callbacks touch them directly.
     */
    CouponCreateScrollview comLoadingScrollViewPull;
    TextView publishTv;
    TextView mPredictCost;
    TextView mPredictIncome;
    /**
     * Created lazily by showDialog on the first failure and reused afterwards.
     */
    ComDialog comDialog;

    /**
     * 默认券信息
     */
    private NetCallback<GuestSeekerDefaultCouponInfo> callback = new CouponInfoCallback(this);

    /**
     * Mutates the response in place and returns the same object: every shop in every city is
     * flagged as supporting the activity and marked selected. A null response or null city list
     * passes through unchanged, so refreshUI(true, null) forwards null.
     */
    private GuestSeekerDefaultCouponInfo changeCityListData(GuestSeekerDefaultCouponInfo defaultCoupon) {
        //把所有门店标记为支持活动并设为选中
        if (defaultCoupon != null && defaultCoupon.city_shop_list != null) {
            for (int i = 0; i < defaultCoupon.city_shop_list.length; i++) {
                for (int j = 0; j < defaultCoupon.city_shop_list[i].shop_list.length; j++) {
                    defaultCoupon.city_shop_list[i].shop_list[j].is_support_activity = 1;
                    defaultCoupon.city_shop_list[i].shop_list[j].isSelected = true;
                }
            }
        }
        return defaultCoupon;
    }

    private NetCallback<GuestSeekerCustomer> customerNetCallback = new CustomerCountCallback(this);
    private View.OnClickListener retryClickListenr = new RetryClickListener(this);
    CouponCreateScrollview.OnCreateSuccessListener onCreateSuccessListener = new CreateSuccessListener(this);

    CouponCreateScrollview.DataUpdateListener onDataUpdateListener = new PredictDataUpdateListener(this);

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_guestseeker_coupon_create, null);

        comLoadingScrollViewPull = (CouponCreateScrollview) contentView.findViewById(R.id.scrollview_com_loading);
        comLoadingScrollViewPull.setOnRetryClickListener(retryClickListenr);
        comLoadingScrollViewPull.setOnCreateSucessListener(onCreateSuccessListener);
        comLoadingScrollViewPull.setDataUpdateListener(onDataUpdateListener);
        comLoadingScrollViewPull.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        publishTv = (TextView) contentView.findViewById(R.id.tv);
        publishTv.setOnClickListener(this);

        mPredictCost = (TextView) contentView.findViewById(R.id.text_predict_cost);
        mPredictIncome = (TextView) contentView.findViewById(R.id.text_predict_income);
        // The first load starts only after every view and listener above is set, because its
        // callback touches them.
        refreshData();
        StatService.onEvent(this, "guest_seeker", "发券页PV");
        return contentView;
    }

    @Override
    public String getMidText() {
        return "给顾客发券";
    }

    final void refreshData() {
        // The publish button stays hidden while loading and reappears only when refreshUI gets a
        // non-error result.
        Util.hideView(publishTv);
        comLoadingScrollViewPull.showLoading();
        NetInterface.getGuestSeekCouponInfo(callback);
    }

    final void refreshSupplierCustomer(String isAllShop, String campaign_shoplist) {
        NetInterface.getGuestSeekCustomernum(isAllShop, campaign_shoplist, customerNetCallback);
    }

    /**
     * Called by the coupon callback: hides the spinner, passes the possibly null data through
     * changeCityListData to the scroll view, and shows publishing only on success.
     */
    final void refreshUI(boolean isException, GuestSeekerDefaultCouponInfo defaultCoupon) {
        comLoadingScrollViewPull.hideLoading();
        comLoadingScrollViewPull.refreshData(isException, changeCityListData(defaultCoupon));
        if (isException) {
            Util.hideView(publishTv);
        } else {
            Util.showView(publishTv);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with an intent is handled; the city list from the extras replaces
        // the scroll view's city info, then the customer count is fetched for the new selection.
        if (requestCode == 0 && data != null) {
            Serializable serializable = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
            if (serializable != null) {
                CityList cityList = (CityList) serializable;
                comLoadingScrollViewPull.refreshCityInfo(cityList.city_list);
                //顾客数返回前禁用发布按钮
                publishTv.setEnabled(false);

                // The shop id list is serialized to JSON for the request; the retry dialog's OK
                // button repeats this same call.
                refreshSupplierCustomer(comLoadingScrollViewPull.getIsAllShop(), Util.obj2json(comLoadingScrollViewPull.getJoinShopIdList()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                comLoadingScrollViewPull.toSendCoupon();
                break;
        }
    }

    /**
     * Builds the dialog once with retry and cancel buttons, then shows that same instance on every
     * later failure.
     */
    final void showDialog() {
        if (comDialog == null) {
            comDialog = new ComDialog(this);
            comDialog.getContentView().setText("网络错误，顾客信息加载失败，请重试");
            comDialog.getOkView().setText("重试");
            comDialog.getCancelView().setText("取消");
            comDialog.setOkClickListener(new RetryDialogOkListener(this));
            comDialog.setCancelClickListener(new RetryDialogCancelListener(this));
        }

        comDialog.show();
    }
}
