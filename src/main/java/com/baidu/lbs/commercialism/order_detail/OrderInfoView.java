/*
 * Shows one order's basic details as labelled rows, plus a toggle row that expands or collapses
 * the order number and the customer-confirm time. setOrderInfo stores the order and calls refresh,
 * which runs one refresher per row. Each refresher reads mOrderInfo.order_basic, sets its
 * TextView's text and usually shows or hides the row's wrapper. The toggle state is not kept in a
 * field; it lives in toggleIv's tag. onClick flips that tag, re-applies visibility through
 * refreshViewState and starts a rotation animation. Every method first asks PatchProxy.isSupport
 * with changeQuickRedirect and, when it answers true, hands the call to PatchProxy.accessDispatch
 * and skips its own body.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderInfoView extends RelativeLayout implements View.OnClickListener {
    /**
     * Passed to the PatchProxy check at the top of every method; when a check succeeds, that
     * method's body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for SdLog errors raised when a time string cannot be parsed as a number.
     */
    private final String TAG = OrderInfoView.class.getName();
    /**
     * Used for inflating the layout, resource string lookups and loading animations, so it must be
     * assigned before init() runs.
     */
    private Context mContext;

    private TextView mMaxSendMealTime; //最迟出餐时间
    private TextView mCreateTime;  //下单时间
    private TextView mOrderNum;  //订单号
    private TextView mOverTime;    //超时
    private TextView mReceiveTime;  //顾客确认时间

    /**
     * Current order, replaced only by setOrderInfo; may be null, so every refresher checks both it
     * and order_basic before reading fields.
     */
    private OrderInfo mOrderInfo;

    private LinearLayout mDeliveryTimeWrapper;
    private TextView mDeliveryTime;

    private LinearLayout mNoteWrapper;
    private TextView mNote;

    private LinearLayout mDishWareWrapper;
    private TextView mDishWareNum;

    private LinearLayout mGreetingCardWrapper;
    private TextView mGreetingCard;

    private LinearLayout mNeedInvoiceWrapper;
    private TextView mNeedInvoice;

    private LinearLayout mTaxerIdWrapper;
    private TextView mTaxerId;

    private LinearLayout mInvoicePriceWrapper;
    private TextView mInvoicePrice;

    private LinearLayout mSendMealTimeWrapper;

    private RelativeLayout toggleLy;  //显示/隐藏布局
    private ImageView toggleIv;       //显示/隐藏小图标
    /**
     * One of these two strings is always stored as toggleIv's tag. TOGGLE_SHOW_TO_HIDE is the
     * starting value, and refreshViewState treats it as collapsed; TOGGLE_HIDE_TO_SHOW means
     * expanded.
     */
    private final String TOGGLE_SHOW_TO_HIDE = "show_to_hide";  //显示收起
    private final String TOGGLE_HIDE_TO_SHOW = "hide_to_show";  //隐藏展开
    /**
     * Reloaded on every toggle click, so it only ever holds the animation most recently started.
     */
    private Animation rotateAnim;   //旋转动画

    public OrderInfoView(Context context) {
        super(context);
        mContext = context;
        // init() comes after mContext is set because inflation and view lookups go through
        // mContext.
        init();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1904, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1904, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout as children of this view, so
        // findViewById on the returned view finds every row below.
        View view = View.inflate(mContext, R.layout.view_order_info, this);
        mDeliveryTime = (TextView) view.findViewById(R.id.order_detail_delivery_time);
        mNote = (TextView) view.findViewById(R.id.order_detail_note);
        mDishWareNum = (TextView) view.findViewById(R.id.order_detail_dishware_num);
        mNeedInvoice = (TextView) view.findViewById(R.id.order_detail_invoice);
        mTaxerId = (TextView) view.findViewById(R.id.order_detail_invoice_taxerid);
        mInvoicePrice = (TextView) view.findViewById(R.id.order_detail_invoice_price);
        mGreetingCard = (TextView) view.findViewById(R.id.order_detail_greeting);
        mMaxSendMealTime = (TextView) view.findViewById(R.id.order_detail_max_send_meal_time);
        mCreateTime = (TextView) view.findViewById(R.id.order_detail_create_time);
        mReceiveTime = (TextView) view.findViewById(R.id.order_detail_receive_time);
        mOrderNum = (TextView) view.findViewById(R.id.order_detail_order_num);
        mOverTime = (TextView) view.findViewById(R.id.order_detail_over_time);

        mDeliveryTimeWrapper = (LinearLayout) view.findViewById(R.id.order_detail_delivery_time_wrapper);
        mNoteWrapper = (LinearLayout) view.findViewById(R.id.order_detail_note_wrapper);
        mDishWareWrapper = (LinearLayout) view.findViewById(R.id.order_detail_dishware_wrapper);
        mGreetingCardWrapper = (LinearLayout) view.findViewById(R.id.order_detail_greeting_card_wrapper);
        mNeedInvoiceWrapper = (LinearLayout) view.findViewById(R.id.order_detail_need_invoice_wrapper);
        mTaxerIdWrapper = (LinearLayout) view.findViewById(R.id.order_detail_taxerid_wrapper);
        mInvoicePriceWrapper = (LinearLayout) view.findViewById(R.id.order_detail_invoice_price_wrapper);
        mSendMealTimeWrapper = (LinearLayout) view.findViewById(R.id.order_detail_send_meal_time_wrapper);
        toggleIv = (ImageView) view.findViewById(R.id.order_detail_toggle_iv);
        toggleLy = (RelativeLayout) view.findViewById(R.id.order_detail_toggle_ly);
        // Only the toggle row gets this view as its click listener; onClick ignores every other
        // id.
        toggleLy.setOnClickListener(this);
        // Start collapsed: the first refreshViewState call, made from refresh, hides the order
        // number and the confirm time.
        toggleIv.setTag(TOGGLE_SHOW_TO_HIDE);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1905, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1905, new Class[0], Void.TYPE);
            return;
        }
        // Each refresher returns without touching its views when mOrderInfo or order_basic is
        // null, except refreshGreetingCard, which hides its row in that case.
        refreshDeliveryTime();
        refreshNote();
        refreshDishWareNum();
        refreshNeedInvoice();
        refreshTaxerId();
        refreshInvoicePrice();
        refreshGreetingCard();
        refreshMaxSendMealTime();
        refreshCreateTime();
        refreshReceiveTime();
        refreshOrderNum();
        // Must stay last: refreshReceiveTime shows mReceiveTime whenever confirm_time is
        // non-empty, and this call hides it again while the toggle is collapsed.
        refreshViewState((String) toggleIv.getTag());
    }

    private void refreshCreateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1906, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {
            String template = mContext.getResources().getString(R.string.order_create_time);
            // Stays 0 when create_time is null or not a number, because Long.parseLong throws
            // NumberFormatException, which the catch logs and swallows; the formatter is then
            // given 0.
            long mills = 0;
            try {
                mills = Long.parseLong(mOrderInfo.order_basic.create_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }

            // create_time holds seconds and the formatter takes milliseconds, e.g. "1500000000"
            // becomes 1500000000000 ms.
            String content = String.format(template, Util.msTime2MDCnHmColonCN(mills * 1000));

            mCreateTime.setText(content);
            // Only the value 1 shows the overtime marker; every other value hides it.
            if (mOrderInfo.order_basic.is_cook_overtime == 1) {
                mOverTime.setVisibility(VISIBLE);
            } else {
                mOverTime.setVisibility(GONE);
            }
        }
    }

    private void refreshDeliveryTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1909, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1909, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_detail_send_time);

            // send_time is shown as received, with no parsing or label; if it is null,
            // StringBuffer.append writes the text "null".
            mDeliveryTime.setText(showInfo.append(mOrderInfo.order_basic.send_time).toString());

        }
    }

    private void refreshDishWareNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1911, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {

            // Three cases: empty or null meal_num hides the row; "0" shows "不需要餐具"; any other
            // value is shown with "套" appended, e.g. "2" becomes "2套".
            if (TextUtils.isEmpty(mOrderInfo.order_basic.meal_num)) {
                Util.hideView(mDishWareWrapper);
            } else {
                // "0" means no tableware is needed
                if (mOrderInfo.order_basic.meal_num.equals("0")) {
                    StringBuffer showInfo = new StringBuffer();
                    String template = mContext.getResources().getString(R.string.order_utensil);
                    mDishWareNum.setText(showInfo.append("不需要餐具").toString());

                } else {
                    StringBuffer showInfo = new StringBuffer();
                    String template = mContext.getResources().getString(R.string.order_utensil);
                    showInfo.append(mOrderInfo.order_basic.meal_num).append("套");

                    mDishWareNum.setText(showInfo.toString());
                }
                Util.showView(mDishWareWrapper);
            }
        }
    }

    private void refreshGreetingCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1913, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1913, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null
                || TextUtils.isEmpty(mOrderInfo.order_basic.greetingcard_content)) {
            // Unlike the other rows, a missing order also hides this row, so a greeting from an
            // earlier order never stays on screen.
            mGreetingCardWrapper.setVisibility(GONE);
        } else {
            mGreetingCardWrapper.setVisibility(VISIBLE);

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_greeting_card);

            mGreetingCard.setText(showInfo.append(mOrderInfo.order_basic.greetingcard_content).toString());
        }
    }

    private void refreshInvoicePrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1915, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1915, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_invoice_price);

            // The text is set even when the row will be hidden, e.g. invoice_price "25.5" becomes
            // "25.5元 (顾客实付金额)".
            mInvoicePrice.setText(showInfo.append(mOrderInfo.order_basic.invoice_price).append("元").append(" (顾客实付金额)").toString());

            // Shown only when need_invoice is exactly the string "1" and a price is present; "0",
            // null or an empty price hides the row.
            if ("1".equals(mOrderInfo.order_basic.need_invoice) && !TextUtils.isEmpty(mOrderInfo.order_basic.invoice_price)) {
                Util.showView(mInvoicePriceWrapper);
            } else {
                Util.hideView(mInvoicePriceWrapper);
            }
        }
    }

    private void refreshMaxSendMealTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1908, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1908, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {
            long mills = 0;
            try {
                // Same fallback as create time: a missing or non-numeric value leaves mills at 0,
                // which is then multiplied into milliseconds for the formatter.
                mills = Long.parseLong(mOrderInfo.order_basic.takeout_lastgettime);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            String showTime = Util.msTime2MDCnHmColonCN(mills * 1000);

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_max_send_meal_time);

            mMaxSendMealTime.setText(showInfo.append(showTime).toString());
            // Visibility depends only on whether the raw string is empty, not on whether parsing
            // worked, so a non-empty but non-numeric value still shows the row with the time
            // formatted from 0.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.takeout_lastgettime)) {
                Util.hideView(mSendMealTimeWrapper);
            } else {
                Util.showView(mSendMealTimeWrapper);
            }
        }
    }

    private void refreshNeedInvoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1912, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_detail_invoice);

            // The invoice title is shown as-is; the row is hidden unless need_invoice is "1" and
            // the title is non-empty.
            mNeedInvoice.setText(showInfo.append(mOrderInfo.order_basic.invoice_title).toString());

            if ("1".equals(mOrderInfo.order_basic.need_invoice) && !TextUtils.isEmpty(mOrderInfo.order_basic.invoice_title)) {
                Util.showView(mNeedInvoiceWrapper);
            } else {
                Util.hideView(mNeedInvoiceWrapper);
            }
        }
    }

    private void refreshNote() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1910, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1910, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {
            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.order_note);

            mNote.setText(showInfo.append(mOrderInfo.order_basic.user_note).toString());

            // An empty or null note hides the whole row, not just the text.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.user_note)) {
                Util.hideView(mNoteWrapper);
            } else {
                Util.showView(mNoteWrapper);
            }

        }
    }

    private void refreshOrderNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1916, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1916, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {
            String template = mContext.getResources().getString(R.string.order_detail_order_num_pattern);
            // The order_id is placed into the resource pattern with String.format; whether this
            // row is visible is left to refreshViewState.
            String _orderNum = String.format(template, mOrderInfo.order_basic.order_id);

            mOrderNum.setText(_orderNum);
        }
    }

    private void refreshReceiveTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1907, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1907, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {
            long mills = 0;
            try {
                // A missing or non-numeric confirm_time leaves mills at 0, the same fallback used
                // for the other time fields.
                mills = Long.parseLong(mOrderInfo.order_basic.confirm_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }

            String resultTime = Util.msTime2MDCnHmColonCN(mills * 1000);

            StringBuilder value = new StringBuilder();
            String before = mContext.getResources().getString(R.string.order_receive_time) + " ";
            value.append(before);
            // Html.fromHtml renders the label in the default color and the time in gray (#999999)
            // within a single TextView.
            value.append("<font color=\"#999999\">");
            value.append(resultTime);
            value.append("</font>");

            mReceiveTime.setText(Html.fromHtml(value.toString()));

            // This visibility is only provisional: refresh calls refreshViewState afterwards,
            // which hides mReceiveTime again while the toggle is collapsed.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.confirm_time)) {
                Util.hideView(mReceiveTime);
            } else {
                Util.showView(mReceiveTime);
            }
        }
    }

    private void refreshTaxerId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1914, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1914, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.order_basic == null) {
        } else {

            StringBuffer showInfo = new StringBuffer();
            String template = mContext.getResources().getString(R.string.invoice_taxerid);

            mTaxerId.setText(showInfo.append(mOrderInfo.order_basic.taxer_id).toString());

            // Needs all three: need_invoice "1", a non-empty invoice title and a non-empty
            // taxer_id, so a tax id without a title stays hidden.
            if ("1".equals(mOrderInfo.order_basic.need_invoice) && !TextUtils.isEmpty(mOrderInfo.order_basic.invoice_title)
                    && !TextUtils.isEmpty(mOrderInfo.order_basic.taxer_id)) {
                Util.showView(mTaxerIdWrapper);
            } else {
                Util.hideView(mTaxerIdWrapper);
            }
        }
    }

    /**
     * 显示/隐藏相关布局
     */
    private void refreshViewState(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 1919, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 1919, new Class[]{String.class}, Void.TYPE);
        } else if (TOGGLE_HIDE_TO_SHOW.equals(tag)) {
            //设置"确认收货时间"布局
            if (mOrderInfo == null || mOrderInfo.order_basic == null
                    || TextUtils.isEmpty(mOrderInfo.order_basic.confirm_time)) {
                Util.hideView(mReceiveTime);
            } else {
                Util.showView(mReceiveTime);
            }
            //设置"订单号"布局
            Util.showView(mOrderNum);

        } else {

            // Any tag other than TOGGLE_HIDE_TO_SHOW, including null, counts as collapsed and
            // hides both rows whatever the data.
            Util.hideView(mReceiveTime);
            Util.hideView(mOrderNum);
        }
    }

    /**
     * 设置toggleIv的tag
     */
    private void setToggleIvTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 1920, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 1920, new Class[]{String.class}, Void.TYPE);
        } else if (TOGGLE_HIDE_TO_SHOW.equals(tag)) {
            toggleIv.setTag(TOGGLE_SHOW_TO_HIDE);
        } else {
            toggleIv.setTag(TOGGLE_HIDE_TO_SHOW);
        }
    }

    /**
     * 显示旋转动画
     */
    private void showAnimation(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 1918, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 1918, new Class[]{String.class}, Void.TYPE);
        } else if (TOGGLE_SHOW_TO_HIDE.equals(tag)) {
            rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.tip_drop_revert_animation);
            toggleIv.startAnimation(rotateAnim);
        } else {
            rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.tip_drop_animation);
            toggleIv.startAnimation(rotateAnim);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1917, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1917, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_toggle_ly:
                // Order matters: the old tag is read first, the tag is flipped, visibility is
                // applied from the new tag, and the animation is picked from the old one. For
                // example, the first click reads TOGGLE_SHOW_TO_HIDE, stores TOGGLE_HIDE_TO_SHOW,
                // shows the order number and plays the revert animation.
                String tag = (String) toggleIv.getTag();
                setToggleIvTag(tag);
                refreshViewState((String) toggleIv.getTag());
                showAnimation(tag);
                break;
        }
    }

    public void setOrderInfo(OrderInfo newOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{newOrderInfo}, this, changeQuickRedirect, false, 1903, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOrderInfo}, this, changeQuickRedirect, false, 1903, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // Public entry point: it replaces the order and refreshes every row. A null order leaves
        // most rows unchanged, hides the greeting card, and keeps the current toggle state.
        mOrderInfo = newOrderInfo;
        refresh();
    }
}
