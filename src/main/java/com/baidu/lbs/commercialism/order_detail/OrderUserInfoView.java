/*
 * Shows the customer part of an order detail screen: name, address with a distance badge that
 * opens a map, dialable phone numbers, an order-number line, labels, a city-delivery icon and an
 * order-type badge in the top right corner. init inflates the layout, wires the click handlers and
 * adds the badge view; setOrderInfo stores the order and refresh copies order_basic into the
 * views. The click handlers and the pre-draw listener read mOrderInfo when they fire, so they act
 * on the order set last. The context is cast to Activity for the map screen and for screen
 * metrics, so the view must be created with an Activity context.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderMapActivity;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.dialog.CallUpDialog2;
import com.baidu.lbs.widget.dialog.ComDialogUtil;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderUserInfoView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recent call dialog; each showCallUpPhonePopWindow call replaces it with a new
     * instance.
     */
    private CallUpDialog2 mCallUpDialog;
    private ImageView mCityDelivery;
    /**
     * Context from the constructor; it is later cast to Activity, so it must be one.
     */
    Context mContext;
    TextView mDistance;
    /**
     * Shared by the customer phone view, wired in init, and the purchaser phone view, wired in
     * refresh only when a purchaser phone exists.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2062, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2062, new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (v.getId()) {
                case R.id.user_info_phone:
                    // A privacy flag of 1, or a shown number already masked with "****", means the
                    // real number is not available, so a failure dialog appears instead of a call.
                    if (1 == OrderUserInfoView.this.mOrderInfo.order_basic.is_privacy_hide || OrderUserInfoView.this.mOrderInfo.order_basic.user_phone.contains("****")) {
                        ComDialogUtil.showCallFailDialog(OrderUserInfoView.this.mContext);
                        return;
                    }
                    // user_phone_call is preferred when present; otherwise the shown user_phone is
                    // dialled. The choice is kept in phoneNum.
                    if (Utils.isEmpty(OrderUserInfoView.this.mOrderInfo.order_basic.user_phone_call)) {
                        OrderUserInfoView.this.phoneNum = OrderUserInfoView.this.mOrderInfo.order_basic.user_phone;
                    } else {
                        OrderUserInfoView.this.phoneNum = OrderUserInfoView.this.mOrderInfo.order_basic.user_phone_call;
                    }
                    // tipFlag 0 marks the customer call, while the purchaser branch passes 2; both
                    // pass an empty second argument.
                    OrderUserInfoView.this.showCallUpPhonePopWindow(OrderUserInfoView.this.mOrderInfo.order_basic.user_real_name, "", OrderUserInfoView.this.mOrderInfo.order_basic.sex, OrderUserInfoView.this.phoneNum, 0);
                    // Records a statistics event under the order_detail category for this click.
                    StatService.onEvent(OrderUserInfoView.this.mContext, "order_detail", "\u8be6\u60c5\u9875\u62e8\u6253\u7528\u6237\u7535\u8bdd");
                    return;
                case R.id.purchaser_phone:
                    // Only the privacy flag is checked here; the purchaser number is not tested
                    // for masking.
                    if (1 == OrderUserInfoView.this.mOrderInfo.order_basic.is_privacy_hide) {
                        ComDialogUtil.showCallFailDialog(OrderUserInfoView.this.mContext);
                        return;
                    } else {
                        OrderUserInfoView.this.showCallUpPhonePopWindow("", "", "", OrderUserInfoView.this.mOrderInfo.order_basic.purchaser_phone, 2);
                        StatService.onEvent(OrderUserInfoView.this.mContext, "order_detail", "\u8be6\u60c5\u9875\u62e8\u6253\u8ba2\u8d2d\u4eba\u7535\u8bdd");
                        return;
                    }
                default:
                    return;
            }
        }
    };
    OrderInfo mOrderInfo;
    private RelativeLayout mPayerInfo;
    private TextView mPayerPhone;
    /**
     * Number last chosen for the customer call, written by the click handler just before the
     * dialog opens.
     */
    String phoneNum;
    private OrderLabelView mLabel;
    /**
     * Container of the distance text; the pre-draw listener resets its position relative to the
     * address on every refresh.
     */
    LinearLayout mLocateDistance;
    private View mMealNumDivider;
    TextView mUserAddr;
    private View mUserNameTitle;
    private TextView mUserName;
    private TextView mUserOrderNum;
    private TextView mUserPhone;
    private OrderTriangleView mTriangleView;

    public OrderUserInfoView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // no views are inflated or wired.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2064, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2064, new Class[0], Void.TYPE);
            return;
        }
        View rootView = View.inflate(this.mContext, R.layout.order_userinfo_view, this);
        this.mUserNameTitle = rootView.findViewById(R.id.user_info_name_title);
        this.mUserName = (TextView) rootView.findViewById(R.id.user_info_name);
        this.mUserAddr = (TextView) rootView.findViewById(R.id.user_info_addr);
        this.mLocateDistance = (LinearLayout) rootView.findViewById(R.id.address_locate_distance);
        // The distance text is looked up inside its container, not in the whole root.
        this.mDistance = (TextView) this.mLocateDistance.findViewById(R.id.tv_distance);
        this.mUserPhone = (TextView) rootView.findViewById(R.id.user_info_phone);
        this.mPayerInfo = (RelativeLayout) rootView.findViewById(R.id.payer_info);
        this.mPayerPhone = (TextView) rootView.findViewById(R.id.purchaser_phone);
        this.mMealNumDivider = rootView.findViewById(R.id.meal_number_divider);
        this.mUserOrderNum = (TextView) rootView.findViewById(R.id.user_order_num);
        this.mLabel = (OrderLabelView) rootView.findViewById(R.id.order_label);
        this.mCityDelivery = (ImageView) rootView.findViewById(R.id.city_delivery);
        // Only the customer phone gets the shared listener here; the purchaser phone is wired in
        // refresh.
        this.mUserPhone.setOnClickListener(this.mOnClickListener);
        int titleTextSize = this.mContext.getResources().getDimensionPixelSize(R.dimen.order_user_info_title_text_size);
        // The badge is built in code and added after the inflated children, so it is drawn above
        // them.
        this.mTriangleView = new OrderTriangleView(this.mContext);
        // The pixel size read above is used as is.
        this.mTriangleView.setTextColor(Color.WHITE);
        this.mTriangleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        this.mTriangleView.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT for both width and height.
        LayoutParams params = new LayoutParams(-2, -2);
        params.setMargins(0, 0, Util.dip2px(this.mContext, 10.0f), 0);
        // Rule 11 is ALIGN_PARENT_RIGHT; with the 10dp right margin, the badge sits just inside
        // the right edge.
        params.addRule(11);
        addView(this.mTriangleView, params);
        this.mLocateDistance.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                boolean z = true;
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2060, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2060, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // This cast fails unless the view was built with an Activity context.
                Activity activity = (Activity) OrderUserInfoView.this.mContext;
                // z stays true for any non-zero logistics_id, e.g. 3, and becomes false only for
                // 0; it is passed as the third map-screen argument.
                if (OrderUserInfoView.this.mOrderInfo.order_basic.logistics_id == 0) {
                    z = false;
                }
                OrderMapActivity.startOrderMapActivity(activity, true, z, OrderUserInfoView.this.mOrderInfo.order_basic);
                StatService.onEvent(OrderUserInfoView.this.mContext, "order_detail", "\u8be6\u60c5\u9875\u7528\u6237\u5730\u56fe\u5165\u53e3\u70b9\u51fb");
            }
        });
    }

    /**
     * An order must be set before the user taps the phone or distance views, because those
     * handlers read mOrderInfo without a null check.
     */
    public void setOrderInfo(OrderInfo order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, 2063, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, 2063, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        this.mOrderInfo = order;
        refresh();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2065, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2065, new Class[0], Void.TYPE);
        } else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
            refreshTriangleView();
            this.mUserName.setText(this.mOrderInfo.order_basic.user_real_name);
            // The listener is registered before the address text is set, so it runs on the next
            // draw, after the new text has been laid out and its line count is known.
            final ViewTreeObserver viewTreeObserver = this.mUserAddr.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Places the distance badge after the last address line, or below the address if it doesn't fit
                public boolean onPreDraw() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2061, new Class[0], Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2061, new Class[0], Boolean.TYPE)).booleanValue();
                    }
                    // The listener removes itself on its first run, so the layout change below
                    // happens once per refresh; each refresh registers a fresh listener.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);
                    }
                    int lineCount = OrderUserInfoView.this.mUserAddr.getLineCount();
                    Layout layout = OrderUserInfoView.this.mUserAddr.getLayout();
                    // With no layout yet, lineStart stays 0 and the whole address is measured as
                    // if it were one line.
                    int lineStart = 0;
                    if (layout != null) {
                        lineStart = layout.getLineStart(lineCount - 1);
                    }
                    // Measures only the last line's text, from its start offset to the end of
                    // user_address, plus 10px of spacing; this relies on the view showing exactly
                    // user_address.
                    float lastLineWidth = 10.0f + OrderUserInfoView.this.mUserAddr.getPaint().measureText(OrderUserInfoView.this.mOrderInfo.order_basic.user_address.substring(lineStart));
                    WindowManager windowManager = ((Activity) OrderUserInfoView.this.mContext).getWindowManager();
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // Free width is taken against the full screen width, not this view's width.
                    // Example: a 1080px screen and a last line measuring 950px give lastLineWidth
                    // 960 and availableWidth 120; if 120px converts to under 90dp, the badge moves
                    // below, otherwise it sits 960px from the left.
                    float availableWidth = metrics.widthPixels - lastLineWidth;
                    // The same 90dp serves as the badge's minimum width and as the space required
                    // beside the last line.
                    OrderUserInfoView.this.mLocateDistance.setMinimumWidth(Util.dip2px(OrderUserInfoView.this.mContext, 90.0f));
                    if (Util.px2dip(OrderUserInfoView.this.mContext, availableWidth) < 90) {
                        LayoutParams params = new LayoutParams(-2, -2);
                        params.leftMargin = 0;
                        // Rule 3 is BELOW: the badge starts a new row under the address with no
                        // indent.
                        params.addRule(3, R.id.user_info_addr);
                        OrderUserInfoView.this.mLocateDistance.setLayoutParams(params);
                        OrderUserInfoView.this.mLocateDistance.setVisibility(View.VISIBLE);
                    } else {
                        LayoutParams params2 = new LayoutParams(-2, -2);
                        params2.leftMargin = (int) lastLineWidth;
                        // Rule 8 is ALIGN_BOTTOM: the badge shares the address's bottom edge and
                        // is pushed right past the last line by its measured width.
                        params2.addRule(8, R.id.user_info_addr);
                        OrderUserInfoView.this.mLocateDistance.setLayoutParams(params2);
                        OrderUserInfoView.this.mLocateDistance.setVisibility(View.VISIBLE);
                    }
                    OrderUserInfoView.this.mDistance.setText(OrderUserInfoView.this.mOrderInfo.order_basic.distance);
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
            this.mUserAddr.setText(this.mOrderInfo.order_basic.user_address);
            this.mUserPhone.setText(this.mOrderInfo.order_basic.user_phone);
            // A purchaser phone turns on both the purchaser row and the name title; an empty one
            // hides both together.
            if (!TextUtils.isEmpty(this.mOrderInfo.order_basic.purchaser_phone)) {
                this.mPayerPhone.setText(this.mOrderInfo.order_basic.purchaser_phone);
                Util.showView(this.mPayerInfo);
                Util.showView(this.mUserNameTitle);
                // The purchaser click handler is attached only here, so without a purchaser phone
                // the hidden view stays unwired.
                this.mPayerPhone.setOnClickListener(this.mOnClickListener);
            } else {
                Util.hideView(this.mPayerInfo);
                Util.hideView(this.mUserNameTitle);
            }
            // The order-number text and its divider are shown or hidden as a pair.
            if (TextUtils.isEmpty(this.mOrderInfo.order_basic.user_order_num_str)) {
                Util.hideView(this.mUserOrderNum);
                Util.hideView(this.mMealNumDivider);
            } else {
                Util.showView(this.mUserOrderNum);
                Util.showView(this.mMealNumDivider);
                this.mUserOrderNum.setText(this.mOrderInfo.order_basic.user_order_num_str);
            }
            // Only the value 1 shows the city-delivery icon; 0 or any other value hides it.
            if (this.mOrderInfo.order_basic.is_city_delivery == 1) {
                Util.showView(this.mCityDelivery);
            } else {
                Util.hideView(this.mCityDelivery);
            }
            refreshOrderLabel();
        }
    }

    private void refreshOrderLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2066, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2066, new Class[0], Void.TYPE);
        } else if (this.mOrderInfo.order_basic.mobile_order_label == null || this.mOrderInfo.order_basic.mobile_order_label.length == 0) {
            Util.hideView(this.mLabel);
        } else {
            Util.showView(this.mLabel);
            this.mLabel.setLabels(this.mOrderInfo.order_basic.mobile_order_label);
        }
    }

    /**
     * Returns whether the badge ends up visible; refresh ignores the result.
     */
    private boolean refreshTriangleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2067, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2067, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.mOrderInfo == null || this.mOrderInfo.order_basic == null) {
            return false;
        } else {
            OrderType orderType = this.mOrderInfo.order_basic.mobile_order_type;
            // The type is passed on even when null; OrderTriangleView then keeps its old text, but
            // the badge is hidden just below.
            this.mTriangleView.setOrderType(orderType);
            // A type with no name hides the badge even if its colour is set.
            if (orderType == null || TextUtils.isEmpty(orderType.name)) {
                Util.hideView(this.mTriangleView);
                return false;
            }
            Util.showView(this.mTriangleView);
            return true;
        }
    }

    /**
     * Does nothing without an order; otherwise it builds a new CallUpDialog2 tied to this view's
     * root and shows it with the given name, sex, number and tipFlag.
     */
    final void showCallUpPhonePopWindow(String userName, String purchaser, String user_sex, String userPhone, int tipFlag) {
        if (PatchProxy.isSupport(new Object[]{userName, purchaser, user_sex, userPhone, new Integer(tipFlag)}, this, changeQuickRedirect, false, 2068, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userName, purchaser, user_sex, userPhone, new Integer(tipFlag)}, this, changeQuickRedirect, false, 2068, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
            this.mCallUpDialog = new CallUpDialog2(this.mContext, getRootView());
            this.mCallUpDialog.setData(userName, purchaser, user_sex, userPhone, tipFlag);
            this.mCallUpDialog.show();
        }
    }
}
