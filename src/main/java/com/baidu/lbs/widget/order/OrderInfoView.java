/*
 * Renders an order's basic details into an inflated layout and manages a collapsible section.
 * setOrderInfo stores the order and calls refresh, which fills each row from order_basic through
 * one method per field. These methods format numeric timestamps, wrap values in HTML font tags and
 * hide rows whose source field is empty. A toggle row flips a state string kept as the arrow
 * image's tag; that tag decides whether the order number and confirm-time rows are visible and
 * which rotation animation plays. Each field method does nothing while the order or its
 * order_basic is null, so those views keep their earlier contents.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

public class OrderInfoView extends RelativeLayout implements View.OnClickListener {

    private final String TAG = OrderInfoView.class.getName();
    /**
     * The two tag values stored on toggleIv: while the tag is SHOW_TO_HIDE the order number and
     * confirm-time rows are hidden, and while it is HIDE_TO_SHOW they are shown.
     */
    private final String TOGGLE_SHOW_TO_HIDE = "show_to_hide";
    private final String TOGGLE_HIDE_TO_SHOW = "hide_to_show";

    private Context mContext;

    private TextView mDeliveryTime;
    private TextView mNote;
    private TextView mNeedInvoice;
    private TextView mDishWareNum;
    private TextView mInvoicePrice;
    private TextView mMaxSendMealTime;
    private TextView mCreateTime;
    private TextView mOrderNum;
    private TextView mReceiveTime;
    private TextView mOverTime;
    private ImageView toggleIv;
    private RelativeLayout toggleLy;
    private OrderInfo mOrderInfo;
    /**
     * Holds the most recently loaded arrow rotation; a new one is loaded on every toggle click.
     */
    private Animation rotateAnim;

    public OrderInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // find the children inside this view.
        View v = View.inflate(mContext, R.layout.order_info, this);
        mDeliveryTime = (TextView)v.findViewById(R.id.order_info_delivery_time);
        mNote = (TextView)v.findViewById(R.id.order_info_note);
        mDishWareNum = (TextView)v.findViewById(R.id.order_info_dishware_num);
        mNeedInvoice = (TextView)v.findViewById(R.id.order_info_need_invoice);
        mInvoicePrice = (TextView)v.findViewById(R.id.order_info_invoice_price);
        mMaxSendMealTime = (TextView)v.findViewById(R.id.order_info_max_send_meal_time);
        mCreateTime = (TextView)v.findViewById(R.id.order_info_create_time);
        mReceiveTime = (TextView)v.findViewById(R.id.order_info_receive_time);
        mOrderNum = (TextView)v.findViewById(R.id.order_info_order_num);
        mOverTime = (TextView)v.findViewById(R.id.order_info_over_time);
        toggleIv = (ImageView) v.findViewById(R.id.order_info_receive_arrow);
        toggleLy = (RelativeLayout) v.findViewById(R.id.order_info_toggle_layout);
        // Only the toggle layout gets a listener, and onClick acts only on its id.
        toggleLy.setOnClickListener(this);
        // 设置初始状态
        toggleIv.setTag(TOGGLE_SHOW_TO_HIDE);

    }

    /**
     * Order matters: refreshReceiveTime may show its row, so refreshViewState must run last to
     * hide the order number and confirm time again while collapsed. If it ran earlier, the
     * receive-time row could stay visible in the collapsed state.
     */
    private void refresh() {
        refreshDeliveryTime();
        refreshNote();
        refreshDishWareNum();
        refreshNeedInvoice();
        refreshInvoicePrice();
        refreshMaxSendMealTime();
        refreshCreateTime();
        refreshReceiveTime();
        refreshOrderNum();
        // Reads the current tag, so a newly set order keeps whatever expanded or collapsed state
        // the user left.
        refreshViewState((String) toggleIv.getTag());
    }

    private void refreshCreateTime() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // The string resource is a format pattern that receives the formatted creation time.
            String pattern = mContext.getResources().getString(R.string.order_info_create_time);
            long time = 0;
            // create_time is parsed as seconds. A null or non-numeric value throws, is logged, and
            // leaves time at 0, so the formatter still receives 0 rather than the method stopping.
            try {
                time = Long.parseLong(mOrderInfo.order_basic.create_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            // Scaled by 1000 to milliseconds for the formatter, e.g. "1500000000" becomes
            // 1500000000000.
            String timeStr = String.format(pattern, Util.msTime2MDCnHmColonCN(time * 1000));
            mCreateTime.setText(timeStr);

            // The overtime marker is visible only when the flag is exactly 1; any other value
            // hides it.
            if (mOrderInfo.order_basic.is_cook_overtime == 1) {
                mOverTime.setVisibility(View.VISIBLE);
            } else {
                mOverTime.setVisibility(View.GONE);
            }
        }
    }

    private void refreshDeliveryTime() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            StringBuffer sb = new StringBuffer();
            // Label text plus a space, then the value inside a font tag; Html.fromHtml turns this
            // markup into styled text. send_time is inserted without encoding.
            sb.append(mContext.getResources().getString(R.string.order_info_delivery_time) + " ")
                    .append("<font color=\"#2d2e30\">")
                    .append(mOrderInfo.order_basic.send_time).append("</font>");
            mDeliveryTime.setText(Html.fromHtml(sb.toString()));
        }
    }

    private void refreshDishWareNum() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // A null or empty meal_num hides the whole row.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.meal_num)) {
                Util.hideView(mDishWareNum);
            } else {
                // The value "0" is replaced by fixed text saying no tableware is needed, instead
                // of showing a count.
                if (mOrderInfo.order_basic.meal_num.equals("0")) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(mContext.getResources().getString(R.string.order_info_dishware_num) + " ")
                            .append("<font color=\"#2d2e30\">")
                            .append("不需要餐具").append("</font>");
                    mDishWareNum.setText(Html.fromHtml(sb.toString()));
                } else {
                    // Any other value is shown with a unit suffix, e.g. "2" is displayed as "2套".
                    StringBuffer sb = new StringBuffer();
                    sb.append(mContext.getResources().getString(R.string.order_info_dishware_num) + " ")
                            .append("<font color=\"#2d2e30\">")
                            .append(mOrderInfo.order_basic.meal_num).append("套").append("</font>");
                    mDishWareNum.setText(Html.fromHtml(sb.toString()));
                }
                // Both non-empty branches end with the row shown.
                Util.showView(mDishWareNum);
            }
        }
    }

    private void refreshInvoicePrice() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            StringBuffer sb = new StringBuffer();
            // The text is built even when no invoice is wanted; visibility is decided below.
            sb.append(mContext.getResources().getString(R.string.order_info_invoice_price) + " ")
                    .append("<font color=\"#2d2e30\">")
                    .append(mOrderInfo.order_basic.invoice_price).append("元").append(" (顾客实付金额)")
                    .append("</font>");
            mInvoicePrice.setText(Html.fromHtml(sb.toString()));

            // Shown only when need_invoice is the string "1" and a price exists. The constant is
            // written first, so a null need_invoice simply gives false.
            if ("1".equals(mOrderInfo.order_basic.need_invoice)
                    && !TextUtils.isEmpty(mOrderInfo.order_basic.invoice_price)) {
                Util.showView(mInvoicePrice);
            } else {
                Util.hideView(mInvoicePrice);
            }
        }
    }

    private void refreshMaxSendMealTime() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            long time = 0;
            try {
                // Same parse fallback as the creation time: on failure time stays 0.
                time = Long.parseLong(mOrderInfo.order_basic.takeout_lastgettime);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            String timeStr = Util.msTime2MDCnHmColonCN(time * 1000);
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getResources().getString(R.string.order_info_max_send_meal_time) + " ")
                    .append("<font color=\"#2d2e30\">")
                    .append(timeStr).append("</font>");
            mMaxSendMealTime.setText(Html.fromHtml(sb.toString()));

            // Visibility is set after the text, so an empty deadline leaves text formatted from 0
            // but hidden.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.takeout_lastgettime)) {
                Util.hideView(mMaxSendMealTime);
            } else {
                Util.showView(mMaxSendMealTime);
            }
        }
    }

    private void refreshNeedInvoice() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getResources().getString(R.string.order_info_need_invoice) + " ")
                    .append("<font color=\"#2d2e30\">")
                    .append(mOrderInfo.order_basic.invoice_title).append("</font>");
            mNeedInvoice.setText(Html.fromHtml(sb.toString()));

            // Mirrors the invoice price rule, but checks invoice_title.
            if ("1".equals(mOrderInfo.order_basic.need_invoice)
                    && !TextUtils.isEmpty(mOrderInfo.order_basic.invoice_title)) {
                Util.showView(mNeedInvoice);
            } else {
                Util.hideView(mNeedInvoice);
            }
        }
    }

    private void refreshNote() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getResources().getString(R.string.order_info_note) + " ")
                    .append("<font color=\"#2d2e30\">")
                    .append(TextUtils.htmlEncode(String.valueOf(mOrderInfo.order_basic.user_note))).append("</font>");
            mNote.setText(Html.fromHtml(sb.toString()));

            if (TextUtils.isEmpty(mOrderInfo.order_basic.user_note)) {
                Util.hideView(mNote);
            } else {
                Util.showView(mNote);
            }
        }
    }

    private void refreshOrderNum() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            String pattern = mContext.getResources().getString(R.string.order_info_order_num);
            // order_id is substituted into the format pattern.
            String orderNum = String.format(pattern, mOrderInfo.order_basic.order_id);
            mOrderNum.setText(orderNum);
        }
    }

    private void refreshReceiveTime() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            long time = 0;
            try {
                time = Long.parseLong(mOrderInfo.order_basic.confirm_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            String timeStr = Util.msTime2MDCnHmColonCN(time * 1000);
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getResources().getString(R.string.order_info_receive_time) + " ")
                    .append("<font color=\"#999999\">")
                    .append(timeStr).append("</font>");
            mReceiveTime.setText(Html.fromHtml(sb.toString()));

            // This visibility is provisional: when called from refresh, refreshViewState runs
            // afterwards and hides the row while collapsed.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.confirm_time)) {
                Util.hideView(mReceiveTime);
            } else {
                Util.showView(mReceiveTime);
            }
        }
    }

    /**
     * In the expanded state the order number is always shown and the confirm time only when
     * confirm_time is non-empty. Any other tag value, including null, hides both rows.
     */
    private void refreshViewState(String hideOrShow) {
        if (TOGGLE_HIDE_TO_SHOW.equals(hideOrShow)) {
            if (mOrderInfo == null || mOrderInfo.order_basic == null
                    || TextUtils.isEmpty(mOrderInfo.order_basic.confirm_time)) {
                Util.hideView(mReceiveTime);
            } else {
                Util.showView(mReceiveTime);
            }
            Util.showView(mOrderNum);
        } else {
            Util.hideView(mReceiveTime);
            Util.hideView(mOrderNum);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is flipped first so visibility follows the new state, while the animation is
        // chosen from the state before the click.
        switch (v.getId()) {
            case R.id.order_info_toggle_layout:
                String beforeStatus = (String) toggleIv.getTag();
                setToggleIvTag(beforeStatus);
                refreshViewState((String) toggleIv.getTag());
                showAnimation(beforeStatus);
                break;
            default:
                break;
        }
    }

    private void setToggleIvTag(String beforeStatus) {
        // Any value other than HIDE_TO_SHOW, including null, flips to HIDE_TO_SHOW.
        if (TOGGLE_HIDE_TO_SHOW.equals(beforeStatus)) {
            toggleIv.setTag(TOGGLE_SHOW_TO_HIDE);
        } else {
            toggleIv.setTag(TOGGLE_HIDE_TO_SHOW);
        }
    }

    private void showAnimation(String beforeStatus) {
        // Going from collapsed to expanded plays rotate_downward; the reverse plays rotate_upward.
        if (TOGGLE_SHOW_TO_HIDE.equals(beforeStatus)) {
            rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_downward);
            toggleIv.startAnimation(rotateAnim);
        } else {
            rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_upward);
            toggleIv.startAnimation(rotateAnim);
        }
    }

    /**
     * Public entry point. A null order leaves the field rows unchanged, but the toggle visibility
     * is still reapplied.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
        refresh();
    }

}
