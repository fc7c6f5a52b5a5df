/*
 * A RelativeLayout that shows one customer review of an order and lets the shop post a reply to
 * it. The constructors inflate the layout and look up the child views once. setUserEvaluateInfo
 * stores the review data and refreshes the display: text fields, read-only star ratings, shop
 * reply state and label chips. Tapping the reply button opens a dialog with a fresh editor. The
 * editor's watcher keeps the OK button and a character counter in step, and OK sends the trimmed
 * text through NetInterface.addShopReply, whose callback closes the dialog and asks the hosting
 * UserEvaluateActivity to refresh.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UserEvaluateInfo;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.regex.Pattern;

public class UserEvaluateView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept because the dialog, toasts and string lookups all need it; the reply callback casts it
     * to UserEvaluateActivity, so this view must be hosted by that activity.
     */
    Context mContext;

    private TextView mShopName;

    private TextView mUserName;

    private TextView mEvaluateTime;

    private RatingBar mEvaluateScore;

    private TextView mOrderNum;

    private TextView mDeliverySpeed;

    private RatingBar mDeliveryScore;

    private RatingBar mDishScore;

    private TextView mFavorableDish;

    private TextView mBadDish;

    private TextView mEvaluateComment;

    Button mShopReplyBtn;

    View mOrderInfoWrapper;

    ImageView mOrderInfoArrow;

    View mOrderInfoDetail;

    private View mShopReplyDivider;

    private TextView mShopReplyContent;

    /**
     * The review currently shown; null until setUserEvaluateInfo is called. refresh and
     * submitReplyContent do nothing while it is null.
     */
    private UserEvaluateInfo mUserEvaluateInfo;

    private AutoLineFeedLayout mAutoLineFeedLayout;

    /**
     * Rebuilt on each tap of the reply button. It is read by the text watcher and the network
     * callback, so it must exist before the editor can fire change events.
     */
    CustomDialog mReplyEditDialog;

    EditText mReplyEdit;

    private TextView mCountView;

    /**
     * Root of the reply editor layout, inflated fresh on each dialog opening and handed to the
     * dialog as its content.
     */
    private View contentView;

    /**
     * Handles the dialog's OK button. The text is trimmed before checking, so input of only spaces
     * or newlines shows a short toast and is never sent. For example, "  ok \n" is sent as "ok".
     */
    private DialogInterface.OnClickListener mDialogOkClickListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Each method first asks PatchProxy whether a replacement is registered for its id; if
            // so, it delegates, returns that result and skips the body below.
            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, 1842,
                    new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, 1842,
                        new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                return;
            }
            String content = mReplyEdit.getText().toString().trim();
            if ("".equals(content)) {
                Toast.makeText(mContext, "输入内容不能为空格或回车", Toast.LENGTH_SHORT).show();
            } else {
                submitReplyContent(content);
            }
        }
    };

    /**
     * One listener is shared by the reply button and the order info header, and it tells them
     * apart by identity.
     */
    private View.OnClickListener mOnClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1843, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1843, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The reply button opens the editor dialog and logs a statistics event.
            if (v == mShopReplyBtn) {
                showReplyEditDialog();
                StatService.onEvent(mContext, "user_evaluate", "回复按钮");
            } else if (v == mOrderInfoWrapper) {
                if (mOrderInfoDetail.getVisibility() == View.VISIBLE) {
                    Util.hideView(mOrderInfoDetail);
                    mOrderInfoArrow.setImageResource(R.drawable.img_licence_up_triangle);
                } else {
                    Util.showView(mOrderInfoDetail);
                    mOrderInfoArrow.setImageResource(R.drawable.img_licence_down_triangle);
                }
            }
        }
    };

    /**
     * Attached to each newly inflated reply editor. Only afterTextChanged does work, so the OK
     * button and counter reflect the final text after each edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1844, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 1844, new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            // The enable check does not trim, so input of only spaces enables OK; the OK handler
            // then rejects it with a toast.
            if (canEnableBtnReply()) {
                mReplyEditDialog.getOkView().setEnabled(true);
            } else {
                mReplyEditDialog.getOkView().setEnabled(false);
            }
            refreshCountView();
        }
    };

    /**
     * Result of the add-reply request. The dialog is closed and errstr is shown in every case.
     * Only an empty errstr also logs the success event and shows the success message. In every
     * case the hosting activity is asked to reload, so the reply button and reply text can change
     * on the next data update.
     */
    private NetCallback<Void> mAddShopReplyCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String errstr, Void bodyData) {
            if (PatchProxy.isSupport(new Object[]{statusCode, errstr, bodyData}, this, changeQuickRedirect, false, 1845, new Class[]{int.class, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{statusCode, errstr, bodyData}, this, changeQuickRedirect, false, 1845, new Class[]{int.class, String.class, Void.class}, Void.TYPE);
                return;
            }
            dismissReplyEditDialog();
            AlertMessage.show(errstr);
            if (errstr.equals("")) {
                StatService.onEvent(mContext, "user_evaluate", "回复评价成功");
                AlertMessage.show(R.string.evaluate_reply_success);
            }
            ((UserEvaluateActivity) mContext).refreshData();
        }
    };

    /**
     * Both constructors store the context before init, because init inflates with mContext.
     */
    public UserEvaluateView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    public UserEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * True when the editor holds at least one character, whitespace included. For example, ""
     * gives false and " " gives true.
     */
    final boolean canEnableBtnReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1857, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1857, new Class[0], Boolean.TYPE)).booleanValue();
        }
        String content = mReplyEdit.getEditableText().toString();
        return !TextUtils.isEmpty(content);
    }

    /**
     * Safe to call before any dialog has been created, because the null check skips the dismissal.
     */
    final void dismissReplyEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1856, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1856, new Class[0], Void.TYPE);
            return;
        }
        if (null != mReplyEditDialog) {
            mReplyEditDialog.dismiss();
        }
    }

    /**
     * Inflates the review layout into this view and caches every child view the refresh methods
     * touch.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1847, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1847, new Class[0], Void.TYPE);
            return;
        }
        View contentView = View.inflate(mContext, R.layout.layout_user_evaluate_content, this);

        mShopName = (TextView) contentView.findViewById(R.id.evaluate_shop_name);
        mUserName = (TextView) contentView.findViewById(R.id.evaluate_user_name);
        mEvaluateTime = (TextView) contentView.findViewById(R.id.evaluate_time);
        mEvaluateScore = (RatingBar) contentView.findViewById(R.id.evaluate_score);
        // All three rating bars are disabled so they only display scores and do not take user
        // input.
        mEvaluateScore.setEnabled(false);
        mOrderNum = (TextView) contentView.findViewById(R.id.order_id);
        mDeliverySpeed = (TextView) contentView.findViewById(R.id.delivery_speed);
        mDeliveryScore = (RatingBar) contentView.findViewById(R.id.delivery_score);
        mDeliveryScore.setEnabled(false);
        mDishScore = (RatingBar) contentView.findViewById(R.id.dish_score);
        mDishScore.setEnabled(false);
        mFavorableDish = (TextView) contentView.findViewById(R.id.favorable_dish);
        mBadDish = (TextView) contentView.findViewById(R.id.bad_dish);
        mEvaluateComment = (TextView) contentView.findViewById(R.id.evaluate_comment);

        mShopReplyBtn = (Button) contentView.findViewById(R.id.reply_btn);
        // The reply button and the order info header share mOnClickListener.
        mShopReplyBtn.setOnClickListener(mOnClickListener);
        mOrderInfoWrapper = contentView.findViewById(R.id.order_info_wrapper);
        mOrderInfoWrapper.setOnClickListener(mOnClickListener);
        mOrderInfoArrow = (ImageView) contentView.findViewById(R.id.order_info_arrow);
        mOrderInfoDetail = contentView.findViewById(R.id.order_info_detail);
        mShopReplyDivider = contentView.findViewById(R.id.evaluate_divider);
        mShopReplyContent = (TextView) contentView.findViewById(R.id.shop_reply);
        mAutoLineFeedLayout = (AutoLineFeedLayout) contentView.findViewById(R.id.layout_label_container);
    }

    /**
     * Builds a new editor each time the dialog opens, so earlier text is not carried over. It must
     * run before the dialog's setContent, because that call uses contentView.
     */
    private void initReplyDialogContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1855, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1855, new Class[0], Void.TYPE);
            return;
        }
        contentView = View.inflate(mContext, R.layout.layout_reply_edit, null);
        mCountView = (TextView) contentView.findViewById(R.id.count);
        mReplyEdit = (EditText) contentView.findViewById(R.id.reply_content);
        mReplyEdit.addTextChangedListener(mTextWatcher);
    }

    /**
     * Returns true only for a non-empty string made entirely of ASCII digits. For example, "123"
     * gives true, while "" and "12a" give false.
     */
    private boolean isNumeric(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 1853, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 1853, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // The pattern allows an empty match, but empty input has already returned false above.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Copies each review field into its view. Fields passed through setText disappear when blank,
     * while the user name and time are always set directly. Score strings go through
     * TypeUtil.parseFloat before reaching the rating bars.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1848, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1848, new Class[0], Void.TYPE);
            return;
        }
        if (mUserEvaluateInfo != null) {
            setText(mShopName, mUserEvaluateInfo.shop_name);
            mUserName.setText(mUserEvaluateInfo.pass_name);
            mEvaluateTime.setText(mUserEvaluateInfo.create_time);
            mEvaluateScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.score));
            // The order id and delivery time are filled into format strings from resources.
            mOrderNum.setText(String.format(mContext.getString(R.string.evaluate_order_number), mUserEvaluateInfo.order_id));
            mDeliverySpeed.setText(String.format(mContext.getString(R.string.evaluate_delivery_speed), mUserEvaluateInfo.cost_time));
            mDeliveryScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.service_score));
            mDishScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.dish_score));
            setText(mFavorableDish, mUserEvaluateInfo.recommend_dishes);
            setText(mBadDish, mUserEvaluateInfo.bad_dishes);
            setText(mEvaluateComment, mUserEvaluateInfo.content);
            // The reply state and labels are refreshed last, and both depend on mUserEvaluateInfo
            // being non-null.
            refreshShopReply();
            refreshLabels();
        }
    }

    /**
     * Called after every edit. It rebuilds the counter from the current length as HTML, with the
     * length in orange followed by a gray "/250". For example, 12 characters show as 12/250. The
     * counter only displays the count; it does not cut off the text.
     */
    final void refreshCountView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1852, new Class[0], Void.TYPE);
            return;
        }
        String reportContent = mReplyEdit.getEditableText().toString();
        // Shows "typed/limit" with the typed length highlighted
        mCountView.setText(Html.fromHtml("<font color=#ff7800>" + (reportContent.length()) + "</font><font color=#999999>"
                + "/250</font>"));
    }

    /**
     * Clears the chips first so repeated refreshes do not add duplicates. Only called from
     * refresh, after its null check on the review.
     */
    private void refreshLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1858, new Class[0], Void.TYPE);
            return;
        }
        mAutoLineFeedLayout.removeAllViews();
        List<UserEvaluateInfo.CommentLabel> labels = mUserEvaluateInfo.comment_labels;
        // A null or empty label list hides the container completely.
        if (null != labels && labels.size() > 0) {
            mAutoLineFeedLayout.setVisibility(VISIBLE);
            TextView textView;
            for (UserEvaluateInfo.CommentLabel label : labels) {
                // Each chip is one line, at most 10 ems wide with an ellipsis at the end, in 12dp
                // gray text on the label background.
                textView = new TextView(mContext);
                textView.setText(label.content);
                textView.setMaxEms(10);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(getResources().getColor(R.color.gray_darker_2));
                textView.setBackgroundResource(R.drawable.evaluate_label);
                mAutoLineFeedLayout.addView(textView);
            }
        } else {
            mAutoLineFeedLayout.setVisibility(GONE);
        }
    }

    /**
     * A reply_id above zero means a reply already exists, so the reply button is hidden.
     */
    private void refreshShopReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1850, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1850, new Class[0], Void.TYPE);
            return;
        }
        if (mUserEvaluateInfo != null) {
            if (mUserEvaluateInfo.reply_id > 0) {
                Util.hideView(mShopReplyBtn);
                // The existing reply and its divider are shown only when the reply text is
                // non-null and non-empty. Otherwise both stay hidden even though the button is
                // gone.
                if (null != mUserEvaluateInfo.shop_reply
                        && null != mUserEvaluateInfo.shop_reply.content
                        && !"".equals(mUserEvaluateInfo.shop_reply.content)) {
                    Util.showView(mShopReplyContent);
                    Util.showView(mShopReplyDivider);
                    mShopReplyContent.setText(String.format(mContext.getString(R.string.evaluate_shop_reply_content),
                            mUserEvaluateInfo.shop_reply.content));
                } else {
                    Util.hideView(mShopReplyContent);
                    Util.hideView(mShopReplyDivider);
                }
            } else {
                // With no reply yet, only the button is shown.
                Util.showView(mShopReplyBtn);
                Util.hideView(mShopReplyContent);
                Util.hideView(mShopReplyDivider);
            }
        }
    }

    /**
     * Shows the text only when it is non-null and not blank after trimming, and otherwise removes
     * the view from layout. For example, "  " gives GONE and " a " shows " a " untrimmed.
     */
    private void setText(TextView textView, String content) {
        if (PatchProxy.isSupport(new Object[]{textView, content}, this, changeQuickRedirect, false, 1849, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, content}, this, changeQuickRedirect, false, 1849, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        if (content != null && !"".equals(content.trim())) {
            textView.setVisibility(VISIBLE);
            textView.setText(content);
        } else {
            textView.setVisibility(GONE);
        }
    }

    /**
     * Order matters here: close any dialog still open, inflate a new editor, then build the dialog
     * around it. The soft keyboard is set to appear automatically.
     */
    final void showReplyEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1854, new Class[0], Void.TYPE);
            return;
        }
        dismissReplyEditDialog();
        initReplyDialogContent();
        mReplyEditDialog = new CustomDialog(mContext);
        mReplyEditDialog.enableSoftInputAutoShow(true);
        mReplyEditDialog.setTitleText(R.string.evaluate_do_reply);
        mReplyEditDialog.setContent(contentView);

        // OK starts disabled for an empty editor. After that, the text watcher keeps its state in
        // step with each edit.
        if (TextUtils.isEmpty(mReplyEdit.getEditableText().toString())) {
            mReplyEditDialog.getOkView().setEnabled(false);
        } else {
            mReplyEditDialog.getOkView().setEnabled(true);
        }

        mReplyEditDialog.setOkClickListener(mDialogOkClickListener);

        mReplyEditDialog.show();
    }

    /**
     * Does nothing without review data or with empty content. Otherwise it sends the reply with
     * the review's comment_id and waimai_release_id, and the result arrives in
     * mAddShopReplyCallback.
     */
    final void submitReplyContent(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1851, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 1851, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mUserEvaluateInfo != null && !TextUtils.isEmpty(content)) {
            NetInterface.addShopReply(mUserEvaluateInfo.comment_id, mUserEvaluateInfo.waimai_release_id, content, mAddShopReplyCallback);
        }
    }

    /**
     * Entry point for callers. It replaces the shown review and redraws right away; passing null
     * keeps the previous display, because refresh skips null data.
     */
    public void setUserEvaluateInfo(UserEvaluateInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 1846, new Class[]{UserEvaluateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 1846, new Class[]{UserEvaluateInfo.class}, Void.TYPE);
            return;
        }
        mUserEvaluateInfo = info;
        refresh();
    }

}
