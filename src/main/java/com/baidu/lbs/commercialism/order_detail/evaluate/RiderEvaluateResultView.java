/*
 * Shows one rider evaluation as a read-only card with the rider's name and phone, comment time,
 * order number, star score, attitude tags and comment text. The constructors call init, which
 * inflates the layout and caches the child views. setRiderEvaluateInfo then stores the info and
 * refresh copies its fields into those views, handing order-number formatting and tag rebuilding
 * to helpers. Tapping the phone opens a reused call dialog, but only when the stored phone is all
 * digits. Most methods first ask PatchProxy whether a redirect exists for their id; if so, they
 * hand the call over and skip their own body.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RiderEvaluateResultView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left package-visible, like mRiderPhone, so the anonymous click listener can reach it; it is
     * null until setRiderEvaluateInfo is called.
     */
    RiderEvaluateInfo mRiderEvaluateInfo;
    TextView mRiderPhone;
    private TextView mRiderName;
    private TextView mEvaluateTime;
    private TextView mOrderNum;
    private RatingBar mEvaluateRating;
    private AutoLineFeedLayout mEvaluateTag;

    private TextView mEvaluateComment;

    private Context mContext;

    private CallUpDialog mCallUpPopWindow;
    /**
     * Maps the tag codes "1" to "6" found in RiderEvaluateInfo.choice to display labels; shared by
     * all instances.
     */
    private static Map<String, String> mLabel = new HashMap<String, String>();

    static {
        mLabel.put("1", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_busy));
        mLabel.put("2", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_good));
        mLabel.put("3", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_try_best));
        mLabel.put("4", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_lazy));
        mLabel.put("5", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_personal));
        mLabel.put("6", DuApp.getAppContext().getResources().getString(R.string.rider_label_attitude_professional));
    }


    public RiderEvaluateResultView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RiderEvaluateResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Each call inflates a fresh tag layout and returns only its TextView, which
     * refreshEvaluateTag adds to the wrapping layout.
     */
    private TextView getTagView(String tagText) {
        if (PatchProxy.isSupport(new Object[]{tagText}, this, changeQuickRedirect, false, 1812, new Class[]{String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{tagText}, this, changeQuickRedirect, false, 1812, new Class[]{String.class}, TextView.class);
        }
        View item = View.inflate(mContext, R.layout.restaurant_evaluate_tag_view, null);
        TextView tagTextView = (TextView) item.findViewById(R.id.restaurant_evaluate_tag_text);
        tagTextView.setText(tagText);
        return tagTextView;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1806, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1806, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout directly to this view, so the
        // child lookups below search that inflated layout.
        View child = View.inflate(mContext, R.layout.rider_evaluate_result_view, this);
        mRiderName = (TextView) child.findViewById(R.id.rider_evaluate_name);
        mRiderPhone = (TextView) child.findViewById(R.id.rider_evaluate_phone);
        // mOnClickListener is a field initializer, and those run before the constructor body, so
        // it is already set when init runs here.
        mRiderPhone.setOnClickListener(mOnClickListener);
        mEvaluateTime = (TextView) child.findViewById(R.id.rider_evaluate_time);
        mOrderNum = (TextView) child.findViewById(R.id.rider_order_num);
        mEvaluateRating = (RatingBar) child.findViewById(R.id.rider_evaluate_attitude_stars);
        mEvaluateTag = (AutoLineFeedLayout) child.findViewById(R.id.rider_evaluate_attitude_tag);
        mEvaluateComment = (TextView) child.findViewById(R.id.rider_evaluate_comment);
    }

    /**
     * Uses matches(), so the whole string must be digits: "138" passes, while "13-8" and "+86138"
     * fail; null or empty input returns false because TextUtils.isEmpty catches it first.
     */
    final boolean isNumeric(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 1810, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 1810, new Class[]{String.class}, Boolean.TYPE);
        }
        if (!TextUtils.isEmpty(str)) {
            return Pattern.compile("[0-9]*").matcher(str).matches();
        }
        return false;
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1807, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1807, new Class[0], Void.TYPE);
            return;
        }
        // Called from setRiderEvaluateInfo, so passing null leaves the previous values on screen.
        if (mRiderEvaluateInfo == null) {
            return;
        }
        mRiderName.setText(mRiderEvaluateInfo.delivery_name);
        mRiderPhone.setText(mRiderEvaluateInfo.delivery_phone);
        // comment_time is treated as seconds and scaled to milliseconds, e.g. "1500000000" becomes
        // 1500000000000 before formatting.
        mEvaluateTime.setText(Util.msTime2YMDCrossHMColon(TypeUtil.parseLong(mRiderEvaluateInfo.comment_time) * 1000));
        refreshOrderNum();
        mEvaluateRating.setRating(TypeUtil.parseFloat(mRiderEvaluateInfo.shop_to_delivery_score));
        // Disabling the bar keeps it as a display-only score that the user cannot change.
        mEvaluateRating.setEnabled(false);
        refreshEvaluateTag();
        // Only an exactly empty string hides the comment; any other value is shown as given.
        if (!"".equals(mRiderEvaluateInfo.content)) {
            mEvaluateComment.setVisibility(View.VISIBLE);
            mEvaluateComment.setText(mRiderEvaluateInfo.content);
        } else {
            mEvaluateComment.setVisibility(View.GONE);
        }
    }

    /**
     * Only reached from refresh after its null check, so mRiderEvaluateInfo is non-null here.
     */
    private void refreshEvaluateTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1811, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1811, new Class[0], Void.TYPE);
            return;
        }
        // Clearing first stops tags from an earlier info piling up when the info is set again.
        mEvaluateTag.removeAllViews();
        mEvaluateTag.setVisibility(View.GONE);
        // The tag area is visible only when choice has at least one entry; an empty array leaves
        // it gone.
        if (mRiderEvaluateInfo.choice.length > 0) {
            mEvaluateTag.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mRiderEvaluateInfo.choice.length; i++) {
            // Each code becomes one label through mLabel, e.g. choice {"2","6"} yields two tags in
            // that order.
            mEvaluateTag.addView(getTagView(mLabel.get(mRiderEvaluateInfo.choice[i])));
        }
    }

    private void refreshOrderNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1808, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1808, new Class[0], Void.TYPE);
            return;
        }
        if (mRiderEvaluateInfo == null) {
            return;
        }
        StringBuffer str = new StringBuffer();
        // 整合订单号格式
        str.append(mContext.getResources().getString(R.string.order_number));
        // A non-digit or empty orderid is dropped, so only the order-number prefix string is
        // shown.
        if (isNumeric(mRiderEvaluateInfo.orderid)) {
            str.append(mRiderEvaluateInfo.orderid);
        }
        mOrderNum.setText(str.toString());
    }

    /**
     * 调起电话
     *
     * @param phoneNumber 要拨打的号码
     */
    final void showCallUpPhonePopWindow(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 1809, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 1809, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mRiderEvaluateInfo == null) {
            return;
        }

        // The dialog is created on first use and then reused, with only its number replaced on
        // later taps.
        if (mCallUpPopWindow == null) {
            mCallUpPopWindow = new CallUpDialog(mContext);
        }
        mCallUpPopWindow.setPhoneNum(phoneNumber);
        mCallUpPopWindow.show();
    }

    public RiderEvaluateInfo getRiderEvaluateInfo() {
        return mRiderEvaluateInfo;
    }

    public void setRiderEvaluateInfo(RiderEvaluateInfo riderEvaluateInfo) {
        if (PatchProxy.isSupport(new Object[]{riderEvaluateInfo}, this, changeQuickRedirect, false, 1805, new Class[]{RiderEvaluateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{riderEvaluateInfo}, this, changeQuickRedirect, false, 1805, new Class[]{RiderEvaluateInfo.class}, Void.TYPE);
            return;
        }
        // No copy is made; later calls to refresh read this same object.
        mRiderEvaluateInfo = riderEvaluateInfo;
        refresh();
    }

    private OnClickListener mOnClickListener = new OnClickListener() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1804, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1804, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The listener checks the view identity and runs only for mRiderPhone, and it calls
            // out only when the info exists and its phone is all digits.
            if (v == mRiderPhone && mRiderEvaluateInfo != null && isNumeric(mRiderEvaluateInfo.delivery_phone)) {
                showCallUpPhonePopWindow(mRiderEvaluateInfo.delivery_phone);
            }
        }
    };
}
