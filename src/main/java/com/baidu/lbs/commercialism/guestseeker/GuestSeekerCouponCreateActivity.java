/*
 * Builds the screen for sending coupons to customers: on creation it loads default coupon info,
 * marks every returned shop as joining, and hands it to the CouponCreateScrollview while the
 * publish button stays hidden until a successful load. When the shop picker returns a new city
 * list, publish is disabled and a customer-count request is sent for the selected shop ids. A
 * successful count updates the scroll view and re-enables publish unless the count is "0"; a
 * failed count opens a retry dialog. The scroll view reports cost changes and a finished coupon
 * through listeners, and the publish button asks it to send the coupon.
 */
package com.baidu.lbs.commercialism.guestseeker;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekerCustomer;
import com.baidu.lbs.net.type.GuestSeekerDefaultCouponInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;

public class GuestSeekerCouponCreateActivity extends BaseTitleActivity implements View.OnClickListener {
    CouponCreateScrollview comLoadingScrollViewPull;
    TextView publishTv;

    TextView mPredictCost, mPredictIncome;
    ComDialog comDialog;

    /**
     * Both failure paths hand refreshUI a failed flag with null data, so the scroll view shows its
     * error state and publish stays hidden; only success passes the data on.
     */
    private NetCallback<GuestSeekerDefaultCouponInfo> callback = new NetCallback<GuestSeekerDefaultCouponInfo>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            refreshUI(true, null);
        }

        @Override
        public void onRequestFailure(int errorNo, String errorMsg, GuestSeekerDefaultCouponInfo data) {
            refreshUI(true, null);
        }

        @Override
        public void onRequestSuccess(int errorNo, String errorMsg, GuestSeekerDefaultCouponInfo data) {
            refreshUI(false, data);
        }
    };

    /**
     * Forces every shop of every city to supported and selected, so by default all shops join and
     * the customer count covers all of them. Null data or a null city list is returned untouched;
     * each city's shop_list is read without a null check.
     */
    private GuestSeekerDefaultCouponInfo changeCityListData(GuestSeekerDefaultCouponInfo data) {
        if (data == null || data.city_shop_list == null) {
            return data;
        }
        for (int i = 0; i < data.city_shop_list.length; i++) {
            for (int j = 0; j < data.city_shop_list[i].shop_list.length; j++) {
                data.city_shop_list[i].shop_list[j].is_support_activity = 1;
                data.city_shop_list[i].shop_list[j].isSelected = true;
            }
        }
        return data;
    }

    /**
     * Results of the customer-count request started by refreshSupplierCustomer; both failure kinds
     * go to the same retry dialog.
     */
    private NetCallback<GuestSeekerCustomer> customerNetCallback = new NetCallback<GuestSeekerCustomer>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            showDialog();
        }

        @Override
        public void onRequestFailure(int errorNo, String errorMsg, GuestSeekerCustomer data) {
            showDialog();
        }

        @Override
        public void onRequestSuccess(int errorNo, String errorMsg, GuestSeekerCustomer data) {
            comLoadingScrollViewPull.refreshShopListData(data.customer_num,
                data.kedan_price, data.coupon_amount);
            // Publish was disabled before this request in onActivityResult, so a count of "0"
            // leaves it disabled and any other string enables it.
            if (!"0".equals(data.customer_num)) {
                publishTv.setEnabled(true);
            }
        }
    };

    private View.OnClickListener retryClickListenr = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    CouponCreateScrollview.OnCreateSuccessListener onCreateSuccessListener = new CouponCreateScrollview.OnCreateSuccessListener() {
        @Override
        public void onSuccess() {
            finish();
        }
    };

    /**
     * The label "预计花费￥" is five characters, so index 4 is the ￥ sign and index 5 starts the
     * digits. For costSum 120 the text has length 8: the color span covers 4–8 (sign and digits),
     * and the 1.5x size span covers 5–8 (digits only).
     */
    CouponCreateScrollview.DataUpdateListener onDataUpdateListener = new CouponCreateScrollview.DataUpdateListener() {
        @Override
        public void updateData(int costSum, int able_coupon_customer_num) {
            String cost = "预计花费￥" + costSum;
            SpannableString spannableString = new SpannableString(cost);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_guest_cost)),
                4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 5, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPredictCost.setText(spannableString);
            mPredictIncome.setText("带来收入￥" + able_coupon_customer_num);
        }
    };

    /**
     * Hides publish and shows loading before the request; the callback ends the loading through
     * refreshUI.
     */
    final void refreshData() {
        Util.hideView(publishTv);
        comLoadingScrollViewPull.showLoading();
        NetInterface.getGuestSeekCouponInfo(callback);
    }

    final void refreshSupplierCustomer(String isAllShop, String shopIds) {
        NetInterface.getGuestSeekCustomernum(isAllShop, shopIds, customerNetCallback);
    }

    /**
     * Loading is hidden first in both cases, and the data goes through changeCityListData before
     * the scroll view sees it.
     */
    final void refreshUI(boolean failed, GuestSeekerDefaultCouponInfo data) {
        comLoadingScrollViewPull.hideLoading();
        comLoadingScrollViewPull.refreshData(failed, changeCityListData(data));

        if (failed) {
            Util.hideView(publishTv);
        } else {
            Util.showView(publishTv);
        }

    }

    /**
     * The dialog is built once on first failure and reused. OK retries the count with the scroll
     * view's current shop selection, and cancel closes the whole screen.
     */
    final void showDialog() {
        if (comDialog == null) {
            comDialog = new ComDialog(this);
            comDialog.getContentView().setText("网络错误，顾客信息加载失败，请重试");
            comDialog.getOkView().setText("重试");
            comDialog.getCancelView().setText("取消");
            comDialog.setOkClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    refreshSupplierCustomer(comLoadingScrollViewPull.getIsAllShop(), Util.obj2json(comLoadingScrollViewPull.getJoinShopIdList()));
                    comDialog.dismiss();
                }
            });

            comDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    comDialog.dismiss();
                }
            });
        }

        comDialog.show();
    }

    /**
     * Listeners are attached before refreshData so the first load's results reach them;
     * pull-to-refresh is turned off, so reloading happens only through the retry listener.
     */
    @Override
    public View createContentView() {
        View inflate = View.inflate(this, R.layout.creativecoupon_create_layout, null);
        comLoadingScrollViewPull = (CouponCreateScrollview) inflate.findViewById(R.id.com_loading_scrollview_pull);
        comLoadingScrollViewPull.setOnRetryClickListener(retryClickListenr);
        comLoadingScrollViewPull.setOnCreateSucessListener(onCreateSuccessListener);
        comLoadingScrollViewPull.setDataUpdateListener(onDataUpdateListener);
        comLoadingScrollViewPull.getScrollView().setMode(Mode.DISABLED);
        publishTv = (TextView) inflate.findViewById(R.id.tv_next);
        publishTv.setOnClickListener(this);
        mPredictCost = (TextView) inflate.findViewById(R.id.tv_predict_cost);
        mPredictIncome = (TextView) inflate.findViewById(R.id.tv_predict_income);
        refreshData();
        StatService.onEvent(this, "guest_seeker", "发券页PV");
        return inflate;
    }

    /**
     * Request code 0 is the one GuestSeekerSupplierView uses to start the shop picker; results
     * without data or without a city list are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            Serializable serializable = data.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
            if (serializable != null) {
                CityList cityList = (CityList)serializable;
                comLoadingScrollViewPull.refreshCityInfo(cityList.city_list);
                // Keeps publish off until the count for the new selection arrives.
                publishTv.setEnabled(false);
                refreshSupplierCustomer(comLoadingScrollViewPull.getIsAllShop(), Util.obj2json(comLoadingScrollViewPull.getJoinShopIdList()));
            }
        }
    }

    @Override
    public String getMidText() {
        return "给顾客发券";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_next:
            comLoadingScrollViewPull.toSendCoupon();
            break;
        }

    }
}
