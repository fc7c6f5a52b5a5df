/*
 * Renders one order as a compact list card. setOrderInfo stores an OrderInfo, and refresh passes
 * it through a fixed sequence of refresh steps, each reading mOrderInfo and setting text, colors,
 * icons and visibility on child views that init looked up once. Several steps write to the same
 * views, so their order decides the final look: the negative-comment step can hide the order-type
 * triangle shown just before it, and the partial-refund step can overwrite the delivery title
 * written by the top step. Tapping the phone number opens a call dialog, and tapping the reply
 * button logs a statistic and opens the evaluation screen. Apart from the constructors and
 * getOrderInfo, each method first offers the call to Robust's PatchProxy and returns at once if
 * the patch takes it.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view.RefactorUserEvaluateActivity;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.baidu.lbs.widget.dialog.ComDialogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderViewSimpleCard extends RelativeLayout {
    /**
     * Static redirect checked by PatchProxy.isSupport at the top of the methods below; when it
     * accepts a call, accessDispatch runs that call instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, used only when create_time cannot be parsed in refreshBottom.
     */
    private static final String TAG = OrderViewSimpleCard.class.getSimpleName();
    Context mContext;
    private View mViewContainer;
    private TextView mOrderNumber;
    private TextView mOrderExpectDeliveryTime;
    private TextView mOrderExpectTitle;
    TextView mOrderReplyNegativeComment;


    private TextView mVipService;
    private TextView mOrderPayStatus;
    private TextView mOrderTotalPrice;
    private TextView mOrderCreateTime;
    private TextView mOrderOverTime;

    /**
     * Rows for rider delay, reservation reminder and cancel reason, each shown only when its text
     * is non-empty; mRiderDelayLine is the separator whose visibility depends on the first two
     * rows.
     */
    private View mRiderDelayWrapper;
    private TextView mRiderDelay;
    private View mRiderDelayLine;
    private View mOrderExpiredWrapper;
    private TextView mOrderExpired;
    private TextView mOrderCancel;

    private TextView mStatusShop;

    private OrderTriangleView mTriangle;
    private ImageView mNegativeCommentStamp;

    private TextView mUserName;
    private TextView mUserSex;
    private TextView mUserAddr;
    TextView mUserPhone;
    private TextView mUserNum;
    private View mMealNumDivider;
    private View mAutoConfirmFailWrapper;
    private TextView mAutoConfirmFailReason;

    /**
     * One feed row filled by either the apply-cancel renderer or the partial-refund renderer,
     * whichever refreshFeed picks for the current order.
     */
    private View mApplyCancelWrapper;
    private ImageView mApplyCancelIcon;
    private TextView mApplyCancelTitle;
    private TextView mApplyCancelContent;


    /**
     * The order last passed to setOrderInfo. Every refresh step reads it and checks it for null
     * before touching its fields.
     */
    OrderInfo mOrderInfo;


    /**
     * Phone number cached by refreshUserInfo. The click handler opens the call dialog only when it
     * is non-empty, but it reads the number to dial again from mOrderInfo.
     */
    String mPhoneNumber;

    //点击事件
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2083, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2083, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // One listener serves the card itself, the phone text and the reply button, so the
            // handler compares view identity; a click on the card body matches neither branch and
            // does nothing here.
            if (view != null) {
                if (view == mUserPhone) {
                    // Calling is allowed only when is_privacy_hide is not 1 and the shown number
                    // has no "****" mask; a masked value goes to the call-fail dialog instead.
                    // When both checks pass but mPhoneNumber is empty, the click is ignored
                    // silently.
                    if (1 != mOrderInfo.order_basic.is_privacy_hide && !mOrderInfo.order_basic.user_phone.contains("****")) {
                        if (!TextUtils.isEmpty(mPhoneNumber)) {
                            CallUpDialog mDialog = new CallUpDialog(mContext);
                            // Dials user_phone_call when it is non-empty and falls back to the
                            // displayed user_phone otherwise.
                            mDialog.setPhoneNum(Utils.isEmpty(mOrderInfo.order_basic.user_phone_call) ? mOrderInfo.order_basic.user_phone : mOrderInfo.order_basic.user_phone_call);
                            mDialog.show();
                        }
                    } else {
                        ComDialogUtil.showCallFailDialog(mContext);
                    }
                }
                if (view == mOrderReplyNegativeComment) {
                    StatUtils.sendOfflineStatistic("click", "zhuanqian.cell.click");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not
                    // an Activity context.
                    Intent i = new Intent(mContext, RefactorUserEvaluateActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                }
            }
        }
    };

    /**
     * Both constructors keep the context for later resources, dialogs and intents, then inflate
     * and bind the child views through init.
     */
    public OrderViewSimpleCard(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderViewSimpleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2085, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2085, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this card as root attaches the layout under it, and every lookup below
        // searches that tree. A missing id yields null, and the later setOnClickListener and
        // setText calls on that view would throw.
        mViewContainer = View.inflate(mContext, R.layout.order_listitem_order_simple_card, this);
        mViewContainer.setOnClickListener(mOnClickListener);
        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.tv_order_number);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.tv_expect_delivery_time);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.tv_title_expect_delivery_time);
        mOrderReplyNegativeComment = (TextView) mViewContainer.findViewById(R.id.btn_order_simple_card_negative_comment);
        mOrderReplyNegativeComment.setOnClickListener(mOnClickListener);

        mVipService = (TextView) mViewContainer.findViewById(R.id.tv_vip_service);
        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.tv_order_pay_status);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.tv_order_total_price);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.tv_order_create_time);
        mOrderOverTime = (TextView) mViewContainer.findViewById(R.id.tv_order_overtime);

        mRiderDelayWrapper = mViewContainer.findViewById(R.id.ll_order_simple_card_rider_delay);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.tv_order_simple_card_rider_delay);
        mRiderDelayLine = mViewContainer.findViewById(R.id.line);
        mOrderExpiredWrapper = mViewContainer.findViewById(R.id.ll_order_simple_card_order_expired);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.tv_order_simple_card_order_expired);
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.tv_order_simple_card_order_cancel);
        mStatusShop = (TextView) mViewContainer.findViewById(R.id.tv_shop_name);

        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.otv_order_triangle);
        mNegativeCommentStamp = (ImageView) mViewContainer.findViewById(R.id.iv_order_simple_card_bad_comment);

        mUserName = (TextView) mViewContainer.findViewById(R.id.tv_user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.tv_user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.tv_user_address);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.tv_user_phone);
        mUserPhone.setOnClickListener(mOnClickListener);
        mUserNum = (TextView) mViewContainer.findViewById(R.id.tv_user_num);
        mMealNumDivider = mViewContainer.findViewById(R.id.horizontal_line);

        mAutoConfirmFailWrapper = mViewContainer.findViewById(R.id.ll_order_simple_card_auto_confirm);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.tv_order_simple_card_auto_confirm);

        mApplyCancelWrapper = mViewContainer.findViewById(R.id.apply_cancel_wrapper);
        // Icon, title and content are looked up inside their wrapper, so they belong to the shared
        // feed row that both feed renderers reuse.
        mApplyCancelIcon = (ImageView) mApplyCancelWrapper.findViewById(R.id.apply_cancel_icon);
        mApplyCancelTitle = (TextView) mApplyCancelWrapper.findViewById(R.id.apply_cancel_title);
        mApplyCancelContent = (TextView) mApplyCancelWrapper.findViewById(R.id.apply_cancel_content);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2086, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2086, new Class[0], Void.TYPE);
            return;
        }
        // Order matters here. refreshTriangleView runs before refreshNegativeComment, so an
        // unreplied bad comment ends with the triangle hidden. refreshTop runs before
        // refreshPartRefund, so a refund reason can replace the delivery title. refreshFeed
        // chooses which renderer fills the shared feed row.
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        refreshNegativeComment();
        refreshAutoConfirmFailReason();
        refreshFeed();
        refreshPartRefund();
    }

    /**
     * 自动确认需要显示反馈
     */
    private void refreshAutoConfirmApplyCancelWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2096, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2096, new Class[0], Void.TYPE);
            return;
        }
        // Reached only from refreshFeed when feed_to_show is "apply_cancel_feed". A status of 0 or
        // a missing feed hides the row. Any other status picks a color and icon: status 2, for
        // example, gives color_fangshui with icon_yiquxiao, and status 5 and unknown values share
        // the color_348fd2 style.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            if (mOrderInfo.order_basic.apply_cancel_status != 0 && mOrderInfo.order_basic.apply_cancel_feed != null) {
                //根据申请取消状态显示颜色和图标
                switch (mOrderInfo.order_basic.apply_cancel_status) {
                    case 1:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_jingyong));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_jingyong));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_aplycancel));
                        break;
                    case 2:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_fangshui));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_fangshui));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiquxiao));
                        break;
                    case 3:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_makecomplaint));
                        break;
                    case 4:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_complaining));
                        break;
                    case 5:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_348fd2));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_348fd2));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_already_receive));
                        break;
                    default:
                        mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_348fd2));
                        mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_348fd2));
                        mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_already_receive));
                        break;
                }
                // Title and extra text come from the feed whatever the status, so both lines are
                // rewritten each time this feed is shown.
                mApplyCancelTitle.setText(mOrderInfo.order_basic.apply_cancel_feed.title);
                mApplyCancelContent.setText(mOrderInfo.order_basic.apply_cancel_feed.title_extra);
                Util.showView(mApplyCancelWrapper);
            } else {
                Util.hideView(mApplyCancelWrapper);
            }
        }
    }

    private void refreshAutoConfirmFailReason() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], Void.TYPE);
            return;
        }

        // The reason string is computed by OrderStatisticManager for the current order. An empty
        // or null result hides the whole auto-confirm row, so text left from an earlier order
        // stays out of sight.
        String autoConfirmFailReason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        if (!TextUtils.isEmpty(autoConfirmFailReason)) {
            mAutoConfirmFailReason.setText(autoConfirmFailReason);
            Util.showView(mAutoConfirmFailWrapper);
        } else {
            Util.hideView(mAutoConfirmFailWrapper);
        }
    }

    private void refreshBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2090, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2090, new Class[0], Void.TYPE);
            return;
        }
        // With no order or no order_basic, only the pay label is hidden; the VIP tag, create time,
        // overtime tag and price keep whatever they showed before.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            //refresh payment status
            //如果是只有一个标签
            if (mOrderInfo.order_basic.mobile_order_label != null && mOrderInfo.order_basic.mobile_order_label.length == 1) {
                //支付类型
                mOrderPayStatus.setText(mOrderInfo.order_basic.mobile_order_label[0].name);
                // With exactly one label, it is the payment type. Only "red" and "green" set a
                // style; any other color keeps the text color and background the view already had.
                if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("red")) {
                    mOrderPayStatus.setTextColor(getResources().getColor(R.color.dark_red));
                    mOrderPayStatus.setBackgroundResource(R.drawable.icon_pay_type_red);
                } else if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("green")) {
                    mOrderPayStatus.setTextColor(getResources().getColor(R.color.d_green));
                    mOrderPayStatus.setBackgroundResource(R.drawable.icon_pay_type_green);
                }
                Util.showView(mOrderPayStatus);
            } else {
                // Any label count other than one hides the pay label here. The two-label block
                // below shows it again, so null, empty or three-plus labels leave both the pay and
                // VIP labels hidden.
                Util.hideView(mOrderPayStatus);
            }
            //有两个标签
            if (mOrderInfo.order_basic.mobile_order_label != null && mOrderInfo.order_basic.mobile_order_label.length == 2) {
                //vip标识
                mVipService.setText(mOrderInfo.order_basic.mobile_order_label[0].name);
                // With two labels, index 0 styles the VIP tag and index 1 the payment type, using
                // the same red/green mapping as the single-label case.
                if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("red")) {
                    mVipService.setTextColor(getResources().getColor(R.color.dark_red));
                    mVipService.setBackgroundResource(R.drawable.icon_pay_type_red);
                } else if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("green")) {
                    mVipService.setTextColor(getResources().getColor(R.color.d_green));
                    mVipService.setBackgroundResource(R.drawable.icon_pay_type_green);
                }
                //支付类型
                mOrderPayStatus.setText(mOrderInfo.order_basic.mobile_order_label[1].name);
                if (mOrderInfo.order_basic.mobile_order_label[1].color.equals("red")) {
                    mOrderPayStatus.setTextColor(getResources().getColor(R.color.dark_red));
                    mOrderPayStatus.setBackgroundResource(R.drawable.icon_pay_type_red);
                } else if (mOrderInfo.order_basic.mobile_order_label[1].color.equals("green")) {
                    mOrderPayStatus.setTextColor(getResources().getColor(R.color.d_green));
                    mOrderPayStatus.setBackgroundResource(R.drawable.icon_pay_type_green);
                }
                Util.showView(mOrderPayStatus);
                Util.showView(mVipService);
            } else {
                Util.hideView(mVipService);
            }
            Resources rs = mContext.getResources();
            //设置下单时间
            String createTimeFormat = rs.getString(R.string.order_ui_order_create_time);
            // create_time holds seconds. A parse failure is logged and leaves 0, which is still
            // formatted and shown. The value is multiplied by 1000 because msTime2HMColonCN takes
            // milliseconds, so "1500" becomes 1500000.
            long createTime = 0;
            try {
                createTime = Long.parseLong(mOrderInfo.order_basic.create_time);
            } catch (Exception ex) {
                SdLog.e(TAG, ex.getLocalizedMessage());
            }
            String createTimeStr = String.format(createTimeFormat, Util.msTime2HMColonCN(createTime * 1000));
            mOrderCreateTime.setText(createTimeStr);

            //如果出餐是超时餐
            if (mOrderInfo.order_basic.is_cook_overtime == 1) {
                // Only is_cook_overtime equal to 1 shows the overtime tag; any other value removes
                // it from the layout with GONE.
                mOrderOverTime.setVisibility(View.VISIBLE);
            } else {
                mOrderOverTime.setVisibility(View.GONE);
            }
            //设置订单原价
            if (mOrderInfo.order_total != null && mOrderInfo.order_total.shop_price != null) {
                // The price text is set only when order_total and its shop_price exist; otherwise
                // the view keeps its earlier text. The value formatted into the string is read
                // through getNewOrderInfo().
                String desc = rs.getString(R.string.order_ui_price);
                String priceStr = String.format(desc, mOrderInfo.getNewOrderInfo().order_total.shop_price);
                mOrderTotalPrice.setText(priceStr);
            }
        } else {
            //去掉支付类型的显示
            Util.hideView(mOrderPayStatus);
        }
    }

    private void refreshFeed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Void.TYPE);
            return;
        }
        // feed_to_show decides which renderer owns the shared feed row: partial refund, apply
        // cancel, or neither, in which case the row is hidden. Because the literal is compared
        // first, a null feed_to_show falls through to the hide branch.
        if (null == mOrderInfo || null == mOrderInfo.order_basic) {
            Util.hideView(mApplyCancelWrapper);
        } else {
            if ("apply_partrefund_feed".equals(mOrderInfo.order_basic.feed_to_show)) {
                refreshPartRefundFeed();
            } else if ("apply_cancel_feed".equals(mOrderInfo.order_basic.feed_to_show)) {
                refreshAutoConfirmApplyCancelWrapper();
            } else {
                Util.hideView(mApplyCancelWrapper);
            }
        }
    }

    private void refreshNegativeComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2087, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2087, new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE, not GONE, is used, so the reply button and stamp keep their space in the
        // layout whether they are shown or not.
        if (null == mOrderInfo || null == mOrderInfo.order_comment) {
            //不显示消息回复按钮及差评章
            mOrderReplyNegativeComment.setVisibility(View.INVISIBLE);
            mNegativeCommentStamp.setVisibility(View.INVISIBLE);
        } else {
            //差评
            if (mOrderInfo.order_comment.is_bad_comment == 1 && mOrderInfo.order_comment.is_replied != 1) {
                // An unreplied bad comment (is_bad_comment 1 and is_replied not 1) shows the stamp
                // and the reply button and hides the order-type triangle. This step runs after
                // refreshTriangleView, so this hide wins. A bad comment that has been replied to
                // takes the else branch.
                Util.hideView(mTriangle);
                mNegativeCommentStamp.setVisibility(View.VISIBLE);
                mOrderReplyNegativeComment.setVisibility(View.VISIBLE);
            } else {
                //不显示差评角标及消息回复按钮
                mOrderReplyNegativeComment.setVisibility(View.INVISIBLE);
                mNegativeCommentStamp.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void refreshPartRefund() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2095, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2095, new Class[0], Void.TYPE);
            return;
        }
        // Runs last in refresh. When request_side is "1" and part_refund_info.reason is non-empty,
        // the reason replaces the title text written by refreshTop and the delivery time is
        // hidden. In every other case the state set by refreshTop is left as it is.
        if (mOrderInfo != null && mOrderInfo.order_basic != null && mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("1")) {
            if (mOrderInfo.part_refund_info != null && !TextUtils.isEmpty(mOrderInfo.part_refund_info.reason)) {
                mOrderExpectTitle.setText(mOrderInfo.part_refund_info.reason);
                Util.showView(mOrderExpectTitle);
                Util.hideView(mOrderExpectDeliveryTime);
            }
        }
    }

    /**
     * 部分退款反馈信息栏
     */
    private void refreshPartRefundFeed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2097, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2097, new Class[0], Void.TYPE);
            return;
        }
        // Reached only from refreshFeed when feed_to_show is "apply_partrefund_feed"; a null
        // apply_partrefund_feed hides the shared row.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            if (mOrderInfo.order_basic.apply_partrefund_feed != null) {
                Util.showView(mApplyCancelWrapper);
                // This base style is applied before the request_side check. With request_side null
                // or other than "0"/"1" it is the style that remains. Only the title is filled;
                // mApplyCancelContent is cleared.
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_fangshui));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_fangshui));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiquxiao));
                mApplyCancelTitle.setText(mOrderInfo.order_basic.apply_partrefund_feed.title);
                mApplyCancelContent.setText("");
                // Sides "1" and "0" map the same five status strings to different styles. Under
                // side "1", status "2" gives color_jingyong with icon_aplycancel; under side "0",
                // it gives color_fangshui with icon_yiquxiao. A status outside "1" to "5" gets the
                // color_348fd2 style.
                if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("1")) {
                    // The locals are final and set from literals, which makes them constant
                    // expressions that the string switch accepts as case labels.
                    final String applying = "1";
                    final String replyAgree = "2";
                    final String replyReject = "3";
                    final String meiAgree = "4";
                    final String meiReject = "5";
                    switch (mOrderInfo.order_basic.apply_partrefund_status) {
                        case applying:
                            //等待商家回复中
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiquxiao));
                            break;
                        case replyAgree:
                            //商家已同意
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_jingyong));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_jingyong));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_aplycancel));
                            break;
                        case replyReject:
                            //商家驳回,显示投诉
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_makecomplaint));
                            break;
                        case meiAgree:
                            //已同意缩单申请
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_makecomplaint));
                            break;
                        case meiReject:
                            //已拒绝申诉
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiquxiao));
                            break;
                        default:
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_already_receive));
                            break;
                    }
                } else if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("0")) {
                    //商家请求
                    final String applying = "1";
                    final String replyAgree = "2";
                    final String replyReject = "3";
                    final String meiAgree = "4";
                    final String meiReject = "5";
                    switch (mOrderInfo.order_basic.apply_partrefund_status) {
                        case applying:
                            //等待顾客回复中
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_jingyong));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_jingyong));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_aplycancel));
                            break;
                        case replyAgree:
                            //顾客同意缩单
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_fangshui));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_yiquxiao));
                            break;
                        case replyReject:
                            //顾客拒绝
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_makecomplaint));
                            break;
                        case meiAgree:
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_ff7777));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_complaining));
                            break;
                        case meiReject:
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_already_receive));
                            break;
                        default:
                            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelContent.setTextColor(getResources().getColor(R.color.color_348fd2));
                            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_already_receive));
                            break;
                    }
                }
            } else {
                Util.hideView(mApplyCancelWrapper);
            }
        }
    }

    private void refreshTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2089, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2089, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // The order number is shown as "#" followed by order_index, so index 12 gives "#12".
            String orderNumberStr = "#";
            orderNumberStr += mOrderInfo.order_basic.order_index;
            mOrderNumber.setText(orderNumberStr);
            //设置title及预计送达时间
            //状态为10的订单：灰色字体，不显示预计送达时间及title
            if ("10".equals(mOrderInfo.order_basic.status)) {
                // Status "10" greys the order number and removes both the delivery title and the
                // time from the layout.
                mOrderNumber.setTextColor(getResources().getColor(R.color.color_999999));
                mOrderExpectDeliveryTime.setVisibility(View.GONE);
                mOrderExpectTitle.setVisibility(View.GONE);
                //其他状态的订单
            } else {
                // For any other status the number is orange and the time is shown. The title is
                // made visible only when request_side is not "1"; with side "1" it keeps its
                // visibility from before.
                if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("1")) {
                    mOrderNumber.setTextColor(getResources().getColor(R.color.dark_orange));
                    mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
                } else {
                    mOrderNumber.setTextColor(getResources().getColor(R.color.dark_orange));
                    mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
                    mOrderExpectTitle.setVisibility(View.VISIBLE);
                }
            }
            // Title and send_time are written even while hidden, so the views always hold this
            // order's values. refreshPartRefund may replace the title text later in the same
            // refresh.
            mOrderExpectTitle.setText("期望送达");
            mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
        }
    }

    //有订单类型时显示订单类型角标
    private void refreshTriangleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            OrderType orderType = mOrderInfo.order_basic.mobile_order_type;
            // The triangle gets the type even when it is null. Visibility is decided afterwards: a
            // null type or an empty name hides it, and refreshNegativeComment may hide it again
            // later in refresh.
            mTriangle.setOrderType(orderType);
            if (orderType == null || TextUtils.isEmpty(orderType.name)) {
                Util.hideView(mTriangle);
            } else {
                Util.showView(mTriangle);
            }
        }
    }

    private void refreshUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2088, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2088, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            //用户名
            mUserName.setText(mOrderInfo.order_basic.user_real_name);
            //地址
            mUserAddr.setText(mOrderInfo.order_basic.user_address);
            //设置性别
            mUserSex.setText(mOrderInfo.order_basic.sex);
            //手机号
            mUserPhone.setText(mOrderInfo.order_basic.user_phone);
            // Cached for the click handler's non-empty check before a call dialog opens.
            mPhoneNumber = mOrderInfo.order_basic.user_phone;
            //第多少份饭
            //无值时，隐藏份数第几份饭的条目
            if (TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
                // The meal count and its divider are shown or hidden together, depending only on
                // whether user_order_num_str is empty.
                Util.hideView(mUserNum);
                Util.hideView(mMealNumDivider);
                //有值时，显示第多少份饭的条目
            } else {
                Util.showView(mUserNum);
                Util.showView(mMealNumDivider);
                mUserNum.setText(mOrderInfo.order_basic.user_order_num_str);
            }
            // The shop name appears only when the logged-in shop is a supplier. That flag comes
            // from LoginManager at refresh time, not from the order.
            ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
            if (shopInfo != null && shopInfo.is_supplier) {
                Util.showView(mStatusShop);
                mStatusShop.setText(mOrderInfo.order_basic.shop_name);
            } else {
                Util.hideView(mStatusShop);
            }
        }
    }

    private void refreshWrapperView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], Void.TYPE);
            return;
        }

        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // Texts are set first; then each row is hidden when its text is empty, by passing that
            // emptiness as the second argument of Util.hideView.
            mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
            mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
            mOrderCancel.setText(mOrderInfo.order_basic.cancel_reason);

            Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
            Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
            Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));
            //如果都有值
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time) && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
                //隐藏两条之间的间隔条
                Util.hideView(mRiderDelayLine);
            } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
                // The separator is hidden when both delay and reminder have text and shown when
                // only the delay has text. With an empty delay it keeps its earlier visibility.
                Util.showView(mRiderDelayLine);
            }
        }
    }


    /**
     * Returns the order last set through setOrderInfo, which may be null.
     */
    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2084, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2084, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // Storing a new order triggers a full refresh of every part of the card. The refresh
        // writes to views, so this belongs on the thread that owns them.
        mOrderInfo = orderInfo;
        refresh();
    }

}
