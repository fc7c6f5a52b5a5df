/*
 * Displays one customer evaluation of an order and lets the shop post a reply to it.
 * setUserEvaluateInfo stores the data and refresh fills the text fields, rating bars, comment
 * labels and reply area from it. The reply button opens a CustomDialog whose EditText and counter
 * are rebuilt on every opening; mTextWatcher toggles the OK button and updates the counter as the
 * user types. OK submits the trimmed text through NetInterface.addShopReply, and
 * mAddShopReplyCallback closes the dialog, shows the result and casts the context to
 * UserEvaluateActivity to reload its data, so the view must be hosted by that activity.
 */
package com.baidu.lbs.widget.evaluate;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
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

import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UserEvaluateInfo;
import com.baidu.lbs.net.type.UserEvaluateInfo.CommentLabel;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compound view whose children come from R.layout.user_evaluate_view; mReplyEdit, mCountView and
 * mReplyEditDialog are replaced each time the reply dialog is opened.
 */
public class UserEvaluateView extends RelativeLayout {

	Context					mContext;

	private TextView		mShopName;

	private TextView		mUserName;

	private TextView		mEvaluateTime;

	private RatingBar		mEvaluateScore;

	private TextView		mOrderNum;

	private TextView		mDeliverySpeed;

	private RatingBar		mDeliveryScore;

	private RatingBar		mDishScore;

	private TextView		mFavorableDish;

	private TextView		mBadDish;

	private TextView		mEvaluateComment;

	Button					mShopReplyBtn;

	View					mOrderInfoWrapper;

	ImageView				mOrderInfoArrow;

	View					mOrderInfoDetail;

	private View			mShopReplyDivider;

	private TextView		mShopReplyContent;

	private AutoLineFeedLayout	mAutoLineFeedLayout;

	private UserEvaluateInfo	mUserEvaluateInfo;

	CustomDialog			mReplyEditDialog;

	private TextView		mCountView;

	EditText				mReplyEdit;

	private View			contentView;

	private DialogInterface.OnClickListener	mDialogOkClickListener	= new DialogInterface.OnClickListener() {

																	   @Override
																	   public void onClick(final DialogInterface dialog,
																	                       final int which) {
																		   // Text made only of spaces or line breaks still
																		   // enables OK, because canEnableBtnReply does not
																		   // trim, so it is rejected here with a toast instead
																		   // of being sent.
																		   if ("".equals(mReplyEdit.getText().toString()
																		                                .trim())) {
																			   Toast.makeText(mContext,
																			                  "输入内容不能为空格或回车",
																			                  Toast.LENGTH_SHORT)
                                                                               .show();
																		   } else {
																			   // The trimmed text is submitted; the dialog is
																			   // closed by the success callback, not here.
																			   submitReplyContent(mReplyEdit.getText()
																			                                .toString()
																			                                .trim());
																		   }
																	   }
																   };

	private OnClickListener					mOnClickListener		= new OnClickListener() {
																	   @Override
																	   public void onClick(final View view) {
																		   // One listener serves both clickable views and tells
																		   // them apart by identity.
																		   if (view == mShopReplyBtn) {
																			   showReplyEditDialog();
																			   StatService.onEvent(mContext,
																			                       "user_evaluate",
																			                       "恢复按钮");
																		   } else if (view == mOrderInfoWrapper) {
																			   // Clicking the order header toggles the detail block
																			   // and flips the arrow to match its new state.
																			   if (mOrderInfoDetail.getVisibility() == View.VISIBLE) {
																				   Util.hideView(mOrderInfoDetail);
																				   mOrderInfoArrow.setImageResource(R.drawable.actionbar_arrow_down);
																			   } else {
																				   Util.showView(mOrderInfoDetail);
																				   mOrderInfoArrow.setImageResource(R.drawable.actionbar_arrow_up);
																			   }
																		   }
																	   }
																   };

	private TextWatcher						mTextWatcher			= new TextWatcher() {

																	   @Override
																	   public void onTextChanged(final CharSequence s,
																	                             final int start,
																	                             final int before,
																	                             final int count) {
																	   }

																	   @Override
																	   public void beforeTextChanged(final CharSequence s,
																	                                 final int start,
																	                                 final int count,
																	                                 final int after) {
																	   }

																	   @Override
																	   public void afterTextChanged(final Editable s) {
																		   // OK is enabled for any non-empty raw text, so "  "
																		   // enables it and the OK handler does the trimmed
																		   // check.
																		   if (canEnableBtnReply()) {
																			   mReplyEditDialog.getOkView().setEnabled(true);
																		   } else {
																			   mReplyEditDialog.getOkView()
																			                   .setEnabled(false);
																		   }
																		   // The counter is redrawn on every edit, whatever the
																		   // button state.
																		   refreshCountView();
																	   }
																   };

	/**
	 * Both constructors store the context before init, because init inflates with mContext.
	 */
	public UserEvaluateView(final Context context) {
		super(context);
		mContext = context;
		init();
	}

	public UserEvaluateView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Returns false only for an empty string; whitespace counts as content.
	 */
	final boolean canEnableBtnReply() {
		if (TextUtils.isEmpty(mReplyEdit.getEditableText().toString())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The dialog does not exist until the reply button is first clicked, hence the null check.
	 */
	final void dismissReplyEditDialog() {
		if (null != mReplyEditDialog) {
			this.mReplyEditDialog.dismiss();
		}
	}

	private void init() {
		// Inflating with this as the root attaches the layout to this view, so the lookups below
		// search its children.
		final View view = View.inflate(mContext, R.layout.user_evaluate_view, this);
		mShopName = view.findViewById(R.id.shop_name);
		mUserName = view.findViewById(R.id.user_name);
		mEvaluateTime = view.findViewById(R.id.evaluate_time);
		mEvaluateScore = view.findViewById(R.id.evaluate_score);
		// The three rating bars are disabled so they only display scores and cannot be changed by
		// touch.
		mEvaluateScore.setEnabled(false);
		mOrderNum = view.findViewById(R.id.order_num);
		mDeliverySpeed = view.findViewById(R.id.delivery_speed);
		mDeliveryScore = view.findViewById(R.id.delivery_score);
		mDeliveryScore.setEnabled(false);
		mDishScore = view.findViewById(R.id.dish_score);
		mDishScore.setEnabled(false);
		mFavorableDish = view.findViewById(R.id.favorable_dish);
		mBadDish = view.findViewById(R.id.bad_dish);
		mEvaluateComment = view.findViewById(R.id.evaluate_comment);
		mShopReplyBtn = view.findViewById(R.id.shop_reply_btn);
		mShopReplyBtn.setOnClickListener(mOnClickListener);
		mOrderInfoWrapper = view.findViewById(R.id.order_info_wrapper);
		mOrderInfoWrapper.setOnClickListener(mOnClickListener);
		mOrderInfoArrow = view.findViewById(R.id.order_info_arraw);
		mOrderInfoDetail = view.findViewById(R.id.order_info_detail);
		mShopReplyDivider = view.findViewById(R.id.shop_reply_divider);
		mShopReplyContent = view.findViewById(R.id.shop_reply_content);
		mAutoLineFeedLayout = view.findViewById(R.id.auto_line_feed_container);
	}

	private void initReplyDialogContent() {
		// A new content view is inflated each time, so an earlier draft is dropped and the watcher
		// is attached to the new EditText.
		contentView = View.inflate(mContext, R.layout.shop_reply_edit, null);
		mCountView = contentView.findViewById(R.id.count);
		mReplyEdit = contentView.findViewById(R.id.edit);
		mReplyEdit.addTextChangedListener(mTextWatcher);

	}

	/**
	 * The whole string must be digits: "123" gives true, "12a" false; the empty check comes first
	 * because "[0-9]*" would also match "".
	 */
	private boolean isNumeric(final String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}

		final Pattern pattern = Pattern.compile("[0-9]*");
		final Matcher isNum = pattern.matcher(str);
		if (isNum.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does nothing until evaluation data has been set.
	 */
	private void refresh() {
		if (null != mUserEvaluateInfo) {
			setText(mShopName, mUserEvaluateInfo.shop_name);
			mUserName.setText(mUserEvaluateInfo.pass_name);
			mEvaluateTime.setText(mUserEvaluateInfo.create_time);
			mEvaluateScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.score));
			// The order id and delivery time are inserted into string resource templates rather
			// than shown raw.
			mOrderNum.setText(String.format(mContext.getString(R.string.order_num_string), mUserEvaluateInfo.order_id));
			mDeliverySpeed.setText(String.format(mContext.getString(R.string.delivery_speed_string), mUserEvaluateInfo.cost_time));
			// 服务分数仅用来显示配送速度的评价星级
			mDeliveryScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.service_score));
			mDishScore.setRating(TypeUtil.parseFloat(mUserEvaluateInfo.dish_score));
			// The dish lists are shown through their toString form and hidden when that is blank.
			setText(mFavorableDish, mUserEvaluateInfo.recommend_dishes.toString());
			setText(mBadDish, mUserEvaluateInfo.bad_dishes.toString());
			setText(mEvaluateComment, mUserEvaluateInfo.content);
			refreshShopReply();
			refreshLabels();

		}
	}

	final void refreshCountView() {
		final String content = mReplyEdit.getEditableText().toString();
		final int count = content.length();
		// Builds a two-colour "count/250" label, e.g. "5/250" for "hello"; 250 is only displayed
		// and no limit is enforced here.
		final String str = "<font color=#ff7800>" + count + "</font><font color=#999999>/250</font>";
		mCountView.setText(Html.fromHtml(str));
	}

	private void refreshLabels() {
		// Old label views are cleared first so repeated refreshes do not pile up duplicates.
		mAutoLineFeedLayout.removeAllViews();

		final List<CommentLabel> labels = mUserEvaluateInfo.comment_labels;
		if (null != labels && labels.size() > 0) {
			mAutoLineFeedLayout.setVisibility(VISIBLE);
			for (final CommentLabel label : labels) {
				final TextView tv = new TextView(mContext);
				tv.setText(label.content);
				// Each label is one line of at most 10 ems, cut with an ellipsis at the end.
				tv.setMaxEms(10);
				tv.setSingleLine();
				tv.setEllipsize(TruncateAt.END);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				tv.setTextColor(getResources().getColor(R.color.orange));
				tv.setBackgroundResource(R.drawable.user_evaluation_label_bg);
				mAutoLineFeedLayout.addView(tv);
			}
		} else {
			mAutoLineFeedLayout.setVisibility(GONE);
		}
	}

	private void refreshShopReply() {
		if ((null != mUserEvaluateInfo)) {
			// A positive reply_id marks an existing reply: the reply button is hidden and the
			// reply text with its divider is shown only when that text is non-empty.
			if (mUserEvaluateInfo.reply_id > 0) {// 有商家回复
				Util.hideView(mShopReplyBtn);
				if ((null != mUserEvaluateInfo.shop_reply) && (null != mUserEvaluateInfo.shop_reply.content)
						&& !"".equals(mUserEvaluateInfo.shop_reply.content)) {
					Util.showView(mShopReplyContent);
					Util.showView(mShopReplyDivider);
					mShopReplyContent.setText(String.format(mContext.getString(R.string.shop_reply_content), mUserEvaluateInfo.shop_reply.content));
				} else {
					Util.hideView(mShopReplyContent);
					Util.hideView(mShopReplyDivider);
				}
			} else {// 无商家回复
				// Without a reply, only the button is shown and the reply area stays hidden.
				Util.showView(mShopReplyBtn);
				Util.hideView(mShopReplyContent);
				Util.hideView(mShopReplyDivider);
			}
		}
	}

	/**
	 * Hides the view for null or blank content; visible text is set untrimmed.
	 */
	private void setText(final TextView tv, final String content) {
		if (null != content && !"".equals(content.trim())) {
			tv.setVisibility(VISIBLE);
			tv.setText(content);
		} else {
			tv.setVisibility(GONE);
		}
	}


	/**
	 * Any open dialog is closed before its content is rebuilt, so at most one reply dialog is
	 * tracked.
	 */
	final void showReplyEditDialog() {
		dismissReplyEditDialog();
		initReplyDialogContent();
		mReplyEditDialog = new CustomDialog(mContext);
		mReplyEditDialog.enableSoftInputAutoShow(true);
		mReplyEditDialog.setTitleText(R.string.shop_reply_edit_title);
		mReplyEditDialog.setContent(contentView);
		// The freshly inflated EditText starts empty, so in practice OK begins disabled until the
		// watcher enables it.
		if (TextUtils.isEmpty(mReplyEdit.getEditableText().toString())) {
			mReplyEditDialog.getOkView().setEnabled(false);
		} else {
			mReplyEditDialog.getOkView().setEnabled(true);
		}
		mReplyEditDialog.setOkClickListener(mDialogOkClickListener);
		mReplyEditDialog.show();
	}

	/**
	 * Does nothing without evaluation data or with empty text; the request carries the comment and
	 * release ids, and its outcome arrives in mAddShopReplyCallback.
	 */
	final void submitReplyContent(final String replyContent) {
		if (null != mUserEvaluateInfo && !TextUtils.isEmpty(replyContent)) {
			NetInterface.addShopReply(mUserEvaluateInfo.comment_id, mUserEvaluateInfo.waimai_release_id, replyContent, mAddShopReplyCallback);
		}
	}

	/**
	 * Public entry point; call it after construction, and each call replaces the data and redraws
	 * everything, labels included.
	 */
	public void setUserEvaluateInfo(final UserEvaluateInfo info) {
		mUserEvaluateInfo = info;
		refresh();
	}

	/**
	 * Receives the result of addShopReply; it is a field initializer, so it exists before any
	 * reply can be submitted.
	 */
	private NetCallback<Void>	mAddShopReplyCallback	= new NetCallback<Void>() {

															@Override
		                                                    public void onRequestSuccess(final int reqid,
		                                                                                 final String msgstr,
		                                                                                 final Void content) {
			                                                    // The server message is always shown; only an empty
			                                                    // message counts as success and adds the event and
			                                                    // the success toast.
			                                                    dismissReplyEditDialog();
			                                                    AlertMessage.show(msgstr);
			                                                    if (msgstr.equals("")) {
				                                                    StatService.onEvent(mContext,
				                                                                        "user_evaluate",
				                                                                        "回复评价成功");
				                                                    AlertMessage.show(R.string.add_shop_reply_success);
			                                                    }
			                                                    ((UserEvaluateActivity) mContext).refreshData();
		                                                    }

														};

}
