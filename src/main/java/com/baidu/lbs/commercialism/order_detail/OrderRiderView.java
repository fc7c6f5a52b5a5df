/*
 * Shows the delivery rider's phone, delivery status and evaluate button on an order detail screen,
 * filled from an OrderInfo. setOrderInfo stores the order and calls refresh. refresh uses
 * isBaiduDelivery to show or hide the whole view by logistics_id. For delivery orders it then
 * wires the click handlers and refreshes the phone and status rows, and the status row refreshes
 * the evaluate button only for statuses 9 and 10. Clicks go through one shared
 * OrderRiderClickListener, which reads mOrderInfo and mContext directly and calls back into
 * showCallUpPhonePopWindow and startEvaluateActivity.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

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

import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateActivity;
import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateResultsActivity;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.CallUpDialog2;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public class OrderRiderView extends RelativeLayout {
    /**
     * Static patch hook. Every method below first asks PatchProxy whether a patch exists for its
     * numeric id and, if so, runs that instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so the click listener can read the order. It stays null until setOrderInfo
     * is called.
     */
    OrderInfo mOrderInfo;
    Context mContext;

    private TextView mOrderRiderPhone;
    private Button mEvaluateRider;
    private LinearLayout mLocateAndStatus;
    private TextView mRiderStatus;
    private ImageView mIconLocate;
    private CallUpDialog2 mCallUpPopWindow;
    /**
     * One listener instance is shared by the phone, locate row and evaluate button. Field
     * initialisers run before the constructor body calls init, so the listener already exists when
     * init attaches it.
     */
    private View.OnClickListener mOnClickListener = new OrderRiderClickListener(this);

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

    /**
     * Passing null leaves the view's visibility and contents unchanged, since isBaiduDelivery
     * neither shows nor hides for a null order and refresh then returns.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2032, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2032, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        refresh();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2034, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2034, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as root adds the layout's children to this view, so the lookups
        // below search those children.
        View view = View.inflate(mContext, R.layout.page_orders_detail_rider_layout, this);
        mOrderRiderPhone = (TextView) view.findViewById(R.id.order_rider_phone);
        // The phone listener is attached once here. The row and evaluate listeners are attached in
        // refresh, only for delivery orders.
        mOrderRiderPhone.setOnClickListener(mOnClickListener);
        mLocateAndStatus = (LinearLayout) view.findViewById(R.id.order_rider_linear_layout);
        mIconLocate = (ImageView) mLocateAndStatus.findViewById(R.id.locate_iv);
        mRiderStatus = (TextView) mLocateAndStatus.findViewById(R.id.order_rider_status);
        mEvaluateRider = (Button) view.findViewById(R.id.order_rider_evaluate);
    }

    // Also shows or hides this view depending on whether the order has a logistics id.
    private boolean isBaiduDelivery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // A logistics_id of 0 or below hides the whole view and returns false; for example, 5
            // shows the view and returns true. With a null order or order_basic, visibility is
            // left as it was.
            if (mOrderInfo.order_basic.logistics_id <= 0) {
                Util.hideView(this);
            } else {
                Util.showView(this);
                return true;
            }
        }
        return false;
    }

    private boolean isNumeric(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 2039, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 2039, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Null or empty input is rejected first, because the pattern allows zero digits and would
        // otherwise match an empty string. For example, "12345" passes and "123-45" fails.
        if (TextUtils.isEmpty(str))
            return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2033, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2033, new Class[0], Void.TYPE);
            return;
        }
        // Non-delivery orders stop here, so their phone and status rows keep whatever they last
        // showed.
        if (!isBaiduDelivery()) {
            return;
        }

        mEvaluateRider.setOnClickListener(mOnClickListener);
        mLocateAndStatus.setOnClickListener(mOnClickListener);

        refreshRiderPhone();
        // refreshEvaluateRider is not called from refresh itself; refreshRiderStatus calls it only
        // for real_status 9 or 10.
        refreshRiderStatus();
    }

    private void refreshEvaluateRider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2036, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2036, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // Status 1 labels the button for a new evaluation and 2 for reading an existing one,
        // matching the two branches of startEvaluateActivity. Any other value hides the button.
        if (mOrderInfo.order_basic.comment_delivery_status == 1) {
            Util.showView(mEvaluateRider);
            mEvaluateRider.setEnabled(true);
            mEvaluateRider.setText(R.string.evaluate_rider);
        } else if (mOrderInfo.order_basic.comment_delivery_status == 2) {
            Util.showView(mEvaluateRider);
            mEvaluateRider.setEnabled(true);
            mEvaluateRider.setText(R.string.read_evaluate);
        } else {
            Util.hideView(mEvaluateRider);
        }
    }
    private void refreshRiderPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2037, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2037, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // A digits-only phone gets the com_i_phone color; anything else gets com_font_black_3. The
        // same isNumeric test decides whether a click opens the call dialog.
        if (isNumeric(mOrderInfo.order_basic.delivery_staff_phone)) {
            mOrderRiderPhone.setTextColor(getResources().getColor(R.color.com_i_phone));
        } else {
            mOrderRiderPhone.setTextColor(getResources().getColor(R.color.com_font_black_3));
        }
        mOrderRiderPhone.setText(mOrderInfo.order_basic.delivery_staff_phone);
        // The text is set even when empty, and in that case the view is then hidden.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_staff_phone)) {
            Util.showView(mOrderRiderPhone);
        } else {
            Util.hideView(mOrderRiderPhone);
        }
    }

    private void refreshRiderStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2035, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2035, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // An empty phone is treated as no rider yet, whatever real_status is. The row shows a gray
        // label without the locate icon. setClickable(false) works here only because it runs after
        // refresh has attached the listener, since setOnClickListener makes a view clickable
        // again.
        if (TextUtils.isEmpty(mOrderInfo.order_basic.delivery_staff_phone)) {
            mRiderStatus.setText("待分配");
            mRiderStatus.setTextColor(getResources().getColor(R.color.com_text_gray));
            Util.showView(mLocateAndStatus);
            Util.hideView(mIconLocate);
            Util.hideView(mEvaluateRider);
            mLocateAndStatus.setClickable(false);
        } else if ("7".equals(mOrderInfo.order_basic.real_status)) {
            mRiderStatus.setText("已分配");
            mRiderStatus.setTextColor(getResources().getColor(R.color.com_text_orange));
            Util.showView(mLocateAndStatus);
            Util.showView(mIconLocate);
            Util.hideView(mEvaluateRider);
            mLocateAndStatus.setClickable(true);
        } else if ("8".equals(mOrderInfo.order_basic.real_status)) {
            mRiderStatus.setText("配送中");
            mRiderStatus.setTextColor(getResources().getColor(R.color.com_text_orange));
            Util.showView(mLocateAndStatus);
            Util.showView(mIconLocate);
            Util.hideView(mEvaluateRider);
            mLocateAndStatus.setClickable(true);
        } else if ("9".equals(mOrderInfo.order_basic.real_status) || "10".equals(mOrderInfo.order_basic.real_status)) {
            Util.hideView(mLocateAndStatus);
            mLocateAndStatus.setClickable(false);
            refreshEvaluateRider();
        } else {
            Util.hideView(mLocateAndStatus);
            Util.hideView(mEvaluateRider);
        }
    }


    /**
     * Called by the phone click. It does nothing unless the phone is digits-only, so a non-numeric
     * phone text is inert. The dialog is built on first use and reused, and setData refills it
     * from the current order on every call.
     */
    final void showCallUpPhonePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2040, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        if (!isNumeric(mOrderInfo.order_basic.delivery_staff_phone)) {
            return;
        }
        if (mCallUpPopWindow == null) {
            mCallUpPopWindow = new CallUpDialog2(mContext, getRootView());
        }
        mCallUpPopWindow.setData(mOrderInfo.order_basic.delivery_name, mOrderInfo.order_basic.delivery_photo, "",
                mOrderInfo.order_basic.delivery_staff_phone, 1);
        mCallUpPopWindow.show();
    }

    /**
     * Opens the rating screen for comment_delivery_status 1, passing order_id and
     * waimai_release_id as extras, or the results screen for 2 with no extras. Other values do
     * nothing.
     */
    final void startEvaluateActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2041, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2041, new Class[0], Void.TYPE);
            return;
        }

        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        if (mOrderInfo.order_basic.comment_delivery_status == 1) {
            Intent intent = new Intent(mContext, RiderEvaluateActivity.class);
            intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
            intent.putExtra("key_shop_id", mOrderInfo.order_basic.waimai_release_id);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            StatService.onEvent(mContext, "order", "订单详情-评价骑士");
        } else if (mOrderInfo.order_basic.comment_delivery_status == 2) {
            Intent intent = new Intent(mContext, RiderEvaluateResultsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            StatService.onEvent(mContext, "order", "订单详情-查看评价");
        }
    }

}
