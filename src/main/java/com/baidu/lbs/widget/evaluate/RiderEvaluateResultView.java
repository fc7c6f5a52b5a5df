/*
 * Read-only card for one rider evaluation: setRiderEvaluateInfo stores the data, and refresh
 * copies name, phone, time, order number, star score, tag labels and comment into views that init
 * inflates once. Tag codes in the choice array become text through a static map filled when the
 * class loads. Tapping the phone opens a reused call dialog, but only when the stored phone is all
 * digits.
 */
package com.baidu.lbs.widget.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 骑手评价结果页
 */
public class RiderEvaluateResultView extends RelativeLayout {
    private Context mContext;
    private TextView mRiderName;
    /**
     * Package-private, as is mRiderEvaluateInfo, so CallRiderClickListener can compare the clicked
     * view and read the data.
     */
    TextView mRiderPhone;
    private TextView mEvaluateTime;
    private TextView mOrderNum;
    private RatingBar mEvaluateRating;
    private AutoLineFeedLayout mEvaluateTag;
    private TextView mEvaluateComment;
    /**
     * Maps choice codes "1" to "6" to label strings, read once from the app context's resources
     * when the class loads.
     */
    private static Map<String, String> mLabel = new HashMap<String, String>();
    static {
        mLabel.put("1",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_get_wrong));
        mLabel.put("2",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_attitude_bad));
        mLabel.put("3",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_time_long));
        mLabel.put("4",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_cheat));
        mLabel.put("5",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_standard));
        mLabel.put("6",
                DuApp.getAppContext().getResources().getString(R.string.takeout_eval_res_choice_fast));
    }
    RiderEvaluateInfo mRiderEvaluateInfo;
    private CallUpDialog mCallUpPopWindow;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to the phone view.
     */
    private OnClickListener mOnClickListener = new CallRiderClickListener(this);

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
     * Inflates a fresh tag layout without a parent for every label and returns the TextView found
     * in it.
     */
    private TextView getTagView(String tagString) {
        final View view = View.inflate(mContext,
                R.layout.view_lable_textview_item, null);
        TextView textView = view.findViewById(R.id.lable);
        textView.setText(tagString);
        return textView;
    }

    private void init() {
        // Passing this as root attaches the layout to this view, so the later lookups find its
        // children.
        final View view = View.inflate(mContext,
                R.layout.view_eval_rider_result, this);
        mRiderName = (TextView) view
                .findViewById(R.id.tv_eval_rider_result_name);
        mRiderPhone = (TextView) view
                .findViewById(R.id.tv_eval_rider_result_phone);
        mRiderPhone.setOnClickListener(mOnClickListener);
        mEvaluateTime = (TextView) view
                .findViewById(R.id.tv_eval_rider_result_eval_time);
        mOrderNum = (TextView) view
                .findViewById(R.id.tv_eval_rider_result_order);
        mEvaluateRating = (RatingBar) view
                .findViewById(R.id.v_eval_rider_result_rating);
        mEvaluateTag = (AutoLineFeedLayout) view
                .findViewById(R.id.al_eval_rider_result_tag);
        mEvaluateComment = (TextView) view
                .findViewById(R.id.tv_eval_rider_comment);
    }

    final boolean isNumeric(final String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Compiled on each call; with the empty case ruled out above, it matches only strings made
        // wholly of ASCII digits, e.g. "13800" passes and "138-00" fails.
        Pattern pattern = Pattern.compile("[0-9]*");

        return pattern.matcher(str).matches();
    }

    /**
     * A null info makes refresh a no-op, so the views keep whatever they showed before.
     */
    private void refresh() {
        if (mRiderEvaluateInfo != null) {
            mRiderName.setText(mRiderEvaluateInfo.delivery_name);
            mRiderPhone.setText(mRiderEvaluateInfo.delivery_phone);
            // comment_time is in seconds; multiplying by 1000 gives the milliseconds the formatter
            // takes, e.g. "60" becomes 60000.
            mEvaluateTime.setText(Util.msTime2YMDCrossHMColon(TypeUtil
                    .parseLong(mRiderEvaluateInfo.comment_time) * 1000));
            refreshOrderNum();
            mEvaluateRating.setRating(TypeUtil
                    .parseFloat(mRiderEvaluateInfo.shop_to_delivery_score));
            // Disabled so the stored score can't be changed by touch.
            mEvaluateRating.setEnabled(false);
            refreshEvaluateTag();
            // A null content is not equal to "", so it also keeps the comment view visible.
            if (!"".equals(mRiderEvaluateInfo.content)) {
                mEvaluateComment.setVisibility(VISIBLE);
                mEvaluateComment.setText(mRiderEvaluateInfo.content);
            } else {
                mEvaluateComment.setVisibility(GONE);
            }
        }
    }

    private void refreshEvaluateTag() {
        mEvaluateTag.removeAllViews();
        mEvaluateTag.setVisibility(GONE);
        // choice must be non-null; the tag area is shown only when it has at least one code.
        if (mRiderEvaluateInfo.choice.length > 0) {
            mEvaluateTag.setVisibility(VISIBLE);
        }
        for (int n = 0; n < mRiderEvaluateInfo.choice.length; n++) {
            mEvaluateTag
                    .addView(getTagView(mLabel.get(mRiderEvaluateInfo.choice[n])));
        }
    }

    private void refreshOrderNum() {
        if (mRiderEvaluateInfo != null) {
            StringBuffer orderString = new StringBuffer();
            orderString.append(mContext.getResources().getString(
                    R.string.order_id));
            // The order id is appended after the prefix only when it is all digits; otherwise just
            // the prefix shows.
            if (isNumeric(mRiderEvaluateInfo.orderid)) {
                orderString.append(mRiderEvaluateInfo.orderid);
            }
            mOrderNum.setText(orderString.toString());
        }
    }

    final void showCallUpPhonePopWindow(final String phoneNum) {
        if (mRiderEvaluateInfo != null) {
            // The dialog is made once and reused; each call only updates its number before showing
            // it.
            if (mCallUpPopWindow == null) {
                mCallUpPopWindow = new CallUpDialog(mContext);
            }
            mCallUpPopWindow.setPhoneNum(phoneNum);
            mCallUpPopWindow.show();
        }
    }

    public RiderEvaluateInfo getRiderEvaluateInfo() {
        return mRiderEvaluateInfo;
    }

    public void setRiderEvaluateInfo(RiderEvaluateInfo riderEvaluateInfo) {
        mRiderEvaluateInfo = riderEvaluateInfo;
        refresh();
    }

    static class CallRiderClickListener implements View.OnClickListener {
        final RiderEvaluateResultView resultView;

        CallRiderClickListener(RiderEvaluateResultView resultView) {
            this.resultView = resultView;
        }

        @Override
        public void onClick(View view) {
            if ((view == resultView.mRiderPhone)
                    && (resultView.mRiderEvaluateInfo != null)
                    && (resultView.isNumeric(resultView.mRiderEvaluateInfo.delivery_phone))) {
                resultView.showCallUpPhonePopWindow(resultView.mRiderEvaluateInfo.delivery_phone);
            }
        }
    }
}
