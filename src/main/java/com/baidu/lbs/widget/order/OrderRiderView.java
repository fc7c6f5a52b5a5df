/*
 * Shows the delivery rider block for an order: the rider's phone, a status label with a locate
 * icon, and a button to rate the rider. setOrderInfo stores the order, and refresh goes on only
 * when logistics_id is above 0. In that case it attaches the click listener, styles the phone, and
 * picks the status from real_status ("7", "8", "9" or "10") and from comment_delivery_status. One
 * shared listener sends each tap, by view id, to the call dialog, the rider evaluation screen or
 * the order map. The call dialog is created once and then reused.
 */
package com.baidu.lbs.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.OrderMapActivity;
import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateActivity;
import com.baidu.lbs.widget.dialog.CallUpDialog2;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.util.regex.Pattern;

public class OrderRiderView extends RelativeLayout {

    Context mContext;
    OrderInfo mOrderInfo;
    private TextView mOrderRiderPhone;
    private LinearLayout mLocateAndStatus;
    private Button mEvaluateRider;
    private ImageView mIconLocate;
    private TextView mRiderStatus;

    /**
     * Created on the first tap of a numeric phone and reused for every later tap.
     */
    private CallUpDialog2 mCallUpPopWindow;

    public OrderRiderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderRiderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = inflate(mContext, R.layout.fragment_order_manager_rider, this);
        mOrderRiderPhone = (TextView) view.findViewById(R.id.order_manager_rider_phone);
        mOrderRiderPhone.setOnClickListener(mOnClickListener);

        mLocateAndStatus = (LinearLayout) view.findViewById(R.id.locate_and_status);
        mIconLocate = (ImageView) mLocateAndStatus.findViewById(R.id.locate_icon);
        mRiderStatus = (TextView) mLocateAndStatus.findViewById(R.id.locate_text);
        mEvaluateRider = (Button) view.findViewById(R.id.order_manager_evaluate_rider);
    }

    /**
     * Besides answering, this shows or hides the whole view. If the order or order_basic is null,
     * it returns false and leaves the visibility unchanged.
     */
    private boolean isBaiduDelivery() {
        if (mOrderInfo != null) {
            if (mOrderInfo.order_basic != null) {
                if (mOrderInfo.order_basic.logistics_id > 0) {
                    Util.showView(this);
                    return true;
                } else {
                    Util.hideView(this);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否为数字
     */
    private boolean isNumeric(String str) {
        // An empty or null string is rejected first, because "[0-9]*" also matches the empty
        // string. With this check, "12345" gives true and "123-45" gives false.
        if (TextUtils.isEmpty(str))
            return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Only delivery orders get listeners on the evaluate button and the locate row. The phone's
     * listener is already attached in init.
     */
    private void refresh() {
        if (isBaiduDelivery()) {
            mEvaluateRider.setOnClickListener(mOnClickListener);
            mLocateAndStatus.setOnClickListener(mOnClickListener);
            refreshRiderPhone();
            refreshRiderStatus();
        }
    }

    /**
     * The row is made unclickable first, so it can never open the map in these states. Status 1
     * shows an enabled evaluate button and hides the row. Status 2 shows the row as "已评价" without
     * the locate icon. Any other value hides only the button, so the row keeps the visibility its
     * caller gave it.
     */
    private void refreshEvaluateRider() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mLocateAndStatus.setClickable(false);
            if (mOrderInfo.order_basic.comment_delivery_status == 1) {
                Util.showView(mEvaluateRider);
                Util.hideView(mLocateAndStatus);
                mEvaluateRider.setEnabled(true);
                mEvaluateRider.setText(R.string.order_list_go_evaluate);
            } else if (mOrderInfo.order_basic.comment_delivery_status == 2) {
                Util.showView(mLocateAndStatus);
                Util.hideView(mEvaluateRider);
                Util.hideView(mIconLocate);
                mRiderStatus.setText("已评价");
                mRiderStatus.setTextColor(getResources().getColor(R.color.order_red_button_selected));
            } else {
                Util.hideView(mEvaluateRider);
            }
        }

    }

    /**
     * A numeric phone gets one color and anything else gets another. The view is shown only when
     * the phone text is not empty.
     */
    private void refreshRiderPhone() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            if (isNumeric(mOrderInfo.order_basic.delivery_staff_phone))
                mOrderRiderPhone.setTextColor(getResources().getColor(
                        R.color.order_text_line));
            else
                mOrderRiderPhone.setTextColor(getResources().getColor(
                        R.color.order_text_receiver_adress));
            mOrderRiderPhone.setText(mOrderInfo.order_basic.delivery_staff_phone);
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_staff_phone)) {
                Util.showView(mOrderRiderPhone);
            } else {
                Util.hideView(mOrderRiderPhone);
            }
        }
    }

    /**
     * An empty rider phone means no rider is assigned yet, whatever the value of real_status.
     */
    private void refreshRiderStatus() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            if (TextUtils.isEmpty(mOrderInfo.order_basic.delivery_staff_phone)) {
                // 待分配
                mRiderStatus.setText("待分配");
                mRiderStatus.setTextColor(getResources().getColor(R.color.order_red_button_selected));
                Util.showView(mLocateAndStatus);
                Util.hideView(mIconLocate);
                Util.hideView(mEvaluateRider);
                mLocateAndStatus.setClickable(false);
            } else {
                // 已分配
                if ("7".equals(mOrderInfo.order_basic.real_status)) {

                    mRiderStatus.setText("已分配");
                    mRiderStatus.setTextColor(getResources().getColor(
                            R.color.baidu_locate_text));
                    Util.showView(mLocateAndStatus);
                    Util.showView(mIconLocate);
                    Util.hideView(mEvaluateRider);
                    mLocateAndStatus.setClickable(true);
                    // 配送中
                } else if ("8".equals(mOrderInfo.order_basic.real_status)) {
                    mRiderStatus.setText("配送中");
                    mRiderStatus.setTextColor(getResources().getColor(
                            R.color.baidu_locate_text));
                    Util.showView(mLocateAndStatus);
                    Util.showView(mIconLocate);
                    Util.hideView(mEvaluateRider);
                    mLocateAndStatus.setClickable(true);

                } else if ("9".equals(mOrderInfo.order_basic.real_status)
                        || "10".equals(mOrderInfo.order_basic.real_status)) {
                    Util.hideView(mLocateAndStatus);
                    mLocateAndStatus.setClickable(false);
                    // 已评价
                    refreshEvaluateRider();
                } else {
                    Util.hideView(mLocateAndStatus);
                    Util.hideView(mEvaluateRider);
                }

            }
        }
    }

    /**
     * One listener is shared by the phone, the evaluate button and the locate row, and it tells
     * them apart by view id.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.order_manager_rider_phone:
                    showCallUpPhonePopWindow();
                    StatService.onEvent(mContext,
                            "order_detail", "详情页拨打骑士电话");
                    break;
                case R.id.order_manager_evaluate_rider:
                    // 骑士评价
                    startEvaluateRiderActivity();
                    break;
                case R.id.locate_and_status:
                    // The map opens only when the shop's location is known, but the click event
                    // below is recorded either way.
                    if (mOrderInfo != null && mOrderInfo.order_basic != null
                            && mOrderInfo.order_basic.shop_info != null
                            && mOrderInfo.order_basic.shop_info.location_shop != null) {
                        // mContext is cast to Activity here, so this view has to sit in an
                        // Activity context.
                        OrderMapActivity.startOrderMapActivity((Activity) mContext,
                                false,
                                mOrderInfo.order_basic.logistics_id != 0, mOrderInfo.order_basic);
                    }
                    StatService.onEvent(mContext,
                            "order_detail", "详情页百度骑士地图入口点击");
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Taps on a phone that isn't numeric do nothing, and that phone text is shown in the other
     * color. The dialog is built once, then refilled with the current rider's details before each
     * show.
     */
    final void showCallUpPhonePopWindow() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        if (!isNumeric(mOrderInfo.order_basic.delivery_staff_phone)) {
            return;
        }

        if (mCallUpPopWindow == null) {
            mCallUpPopWindow = new CallUpDialog2(mContext, getRootView());
        }
        mCallUpPopWindow.setData(mOrderInfo.order_basic.delivery_name, mOrderInfo.order_basic.delivery_photo,
                "", mOrderInfo.order_basic.delivery_staff_phone, 1);
        mCallUpPopWindow.show();
    }

    /**
     * Uses order_basic without a null check. The button is shown only by refreshEvaluateRider, and
     * that method checks order_basic first.
     */
    final void startEvaluateRiderActivity() {
        Intent intent = new Intent(mContext, RiderEvaluateActivity.class);
        intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
        intent.putExtra("key_shop_id", mOrderInfo.order_basic.waimai_release_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Passing null keeps the view's current contents and visibility, because isBaiduDelivery
     * returns false.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }
}
