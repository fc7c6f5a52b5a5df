/*
 * Shows how many merchant points an order earns, on a card inflated in init. setOrderInfo is the
 * entry point. With score data present, it calls refresh, shows the card and attaches the shared
 * click listener; otherwise it hides the card. refresh picks one headline from the order status
 * and the daily-cap flag. Separately, it shows either the exchange button or the right-hand panel,
 * depending on the threshold flag. The three listener classes call back into jumpToMyScore,
 * showDialog and mDialog, and jumpToMyScore relies on the skip_url that refresh stores.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderGainScoreView extends FrameLayout {

    /**
     * Each method here checks PatchProxy first. When a replacement is reported, the method
     * forwards its arguments through accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field is package-private so the listener classes can pass it to StatService, and
     * showDialog uses it to build the dialog.
     */
    Context mContext;

    public OrderGainScoreView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderGainScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private TextView mGainScoreTitle1, mGainScoreTitle2, mGainScoreTitle3, mGainScoreTitleSub;
    private LinearLayout mLlLeft, mLlRight, mAlertBtnWrapper;

    private Button mCheckMyScore;
    private TextView tvCheckMyScore;
    private String skip_url;

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1892, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1892, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout to this FrameLayout. The child
        // lookups below therefore search this view's own tree.
        View v = View.inflate(mContext, R.layout.a_order_gain_score, this);
        mGainScoreTitle1 = (TextView) v.findViewById(R.id.gain_score_title1);
        mGainScoreTitle2 = (TextView) v.findViewById(R.id.gain_score_title2);
        mGainScoreTitle3 = (TextView) v.findViewById(R.id.gain_score_title3);
        mGainScoreTitleSub = (TextView) v.findViewById(R.id.gain_score_title_sub);
        mLlLeft = (LinearLayout) v.findViewById(R.id.ll_left);
        mLlRight = (LinearLayout) v.findViewById(R.id.ll_right);
        mAlertBtnWrapper = (LinearLayout) v.findViewById(R.id.wrapper_alert);
        mCheckMyScore = (Button) v.findViewById(R.id.btn_check_my_score);
        tvCheckMyScore = (TextView) v.findViewById(R.id.tv_check_my_score);
        mGainScoreTitleSub.setTextColor(getResources().getColor(R.color.rnOrderDetailPicText));
        mGainScoreTitleSub.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    // 点击：查看我的积分或显示积分说明
    private OnClickListener mOnClickListener = new OrderGainScoreClickListener(this);

    /**
     * Field initializers run before the constructor bodies call init, so all three listeners exist
     * once construction finishes.
     */
    private DialogInterface.OnClickListener okOnClickListener = new OkClickListener(this);

    private DialogInterface.OnClickListener cancelOnClickListener = new CancelClickListener(this);

    /**
     * Holds the dialog most recently built by showDialog; the ok and cancel listeners dismiss it.
     * It is null until showDialog first runs.
     */
    ComDialog mDialog;

    final void showDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1902, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1902, new Class[0], Void.TYPE);
            return;
        }
        // Each call builds a new dialog and replaces the reference in mDialog, so the listeners
        // only ever dismiss the latest one.
        mDialog = new ComDialog(mContext);
        mDialog.setTitleText("商户积分，免费兑换");
        mDialog.getContentView().setText("完成订单、配置活动，送您积分。\n攒够500分，可免费兑换排名、手机话费，\n快去查看你的积分，兑换实惠！");
        mDialog.setOkBtEnabled(true);
        mDialog.getOkView().setText("兑换实惠");
        mDialog.setCancelBtEnabled(true);
        mDialog.getCancelView().setText("我知道了");
        mDialog.setOkClickListener(okOnClickListener);
        mDialog.setCancelClickListener(cancelOnClickListener);
        mDialog.show();
    }

    final void jumpToMyScore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1901, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1901, new Class[0], Void.TYPE);
            return;
        }
        // skip_url is assigned only in refresh. Before setOrderInfo delivers score data, or when
        // the data has no URL, this method does nothing.
        if (skip_url != null) {
            JumpByUrlManager.jumpByUrl(skip_url);
        }
    }

    private void refresh(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1894, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1894, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // The score goes into the middle label before branching. Every branch except the
        // invalid-order one writes it again, and that branch hides the label instead.
        mGainScoreTitle2.setText(orderInfo.order_basic.score_info.score + "");
        skip_url = orderInfo.order_basic.score_info.skip_url;

        // The tests run in order and the first match wins. Status "9" with today_reached 1 fails
        // this test and lands in the daily-cap branch. Status "10" shows the invalid text even
        // when today_reached is 1. Any other status with today_reached not equal to 1 is shown as
        // processing.
        if (orderInfo.order_basic.status.equals("9") && orderInfo.order_basic.score_info.today_reached != 1) {
            //已完结订单
            showOrderDone(orderInfo);
        } else if (orderInfo.order_basic.status.equals("10")) {
            //无效订单
            showOrderDisable(orderInfo);
        } else if (orderInfo.order_basic.score_info.today_reached == 1) {
            //可能已完结订单，但今日达到上限
            showReachToadyLimit(orderInfo);
        } else {
            //处理中订单
            showOrderProcessing(orderInfo);
        }

        // This choice is independent of the headline above. is_reached 1 hides the right panel and
        // shows the exchange button; any other value does the reverse. Each path also sends its
        // own offline statistic.
        if (orderInfo.order_basic.score_info.is_reached == 1) {
            //已达积分门槛
            showOrderReachLimit(orderInfo);
        } else {
            //未达积分门槛
            showOriginalStyle(orderInfo);
        }
    }

    /**
     * 订单完结(不包含今日达到上限)
     *
     * @param orderInfo
     */
    private void showOrderDone(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1896, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1896, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mGainScoreTitle1.setText("本单已奖励 ");
        mGainScoreTitle2.setText(orderInfo.order_basic.score_info.score + "");
        mGainScoreTitle3.setText(" 积分！");
        mGainScoreTitle1.setVisibility(VISIBLE);
        mGainScoreTitle2.setVisibility(VISIBLE);
        mGainScoreTitle3.setVisibility(VISIBLE);
    }

    /**
     * 订单无效,不获取积分
     *
     * @param orderInfo
     */
    private void showOrderDisable(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1897, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1897, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mGainScoreTitle1.setText("无效订单，不奖励积分。");
        mGainScoreTitle1.setVisibility(VISIBLE);
        // INVISIBLE keeps the hidden labels' space, unlike GONE, so the first label stays where
        // the other states put it.
        mGainScoreTitle2.setVisibility(INVISIBLE);
        mGainScoreTitle3.setVisibility(INVISIBLE);
    }

    /**
     * 订单处理中
     *
     * @param orderInfo
     */
    private void showOrderProcessing(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1895, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1895, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mGainScoreTitle1.setText("完成本单，奖励 ");
        mGainScoreTitle2.setText(orderInfo.order_basic.score_info.score + "");
        mGainScoreTitle3.setText(" 积分！");
        mGainScoreTitle1.setVisibility(VISIBLE);
        mGainScoreTitle2.setVisibility(VISIBLE);
        mGainScoreTitle3.setVisibility(VISIBLE);
    }

    /**
     * 当日达到获取积分上限
     *
     * @param orderInfo
     */
    private void showReachToadyLimit(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1900, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1900, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mGainScoreTitle1.setText("已累计获得 ");
        mGainScoreTitle2.setText(orderInfo.order_basic.score_info.score + "");
        mGainScoreTitle3.setText(" 积分，封顶啦~");
        mGainScoreTitle1.setVisibility(VISIBLE);
        mGainScoreTitle2.setVisibility(VISIBLE);
        mGainScoreTitle3.setVisibility(VISIBLE);
    }

    /**
     * 已达积分门槛视图
     */
    private void showOrderReachLimit(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1899, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1899, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        StatUtils.sendOfflineStatistic("collect", "order.detail.integral.reach collect offline");
        // The right panel and the button wrapper are switched as a pair, so after refresh one is
        // shown and the other hidden.
        mLlRight.setVisibility(INVISIBLE);
        mAlertBtnWrapper.setVisibility(VISIBLE);
        // desc fills the button in this layout and tvCheckMyScore in the other, so the same server
        // text appears in whichever control is visible.
        mCheckMyScore.setText(orderInfo.order_basic.score_info.desc);

    }

    /**
     * 未达积分门槛视图
     */
    private void showOriginalStyle(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1898, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1898, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        StatUtils.sendOfflineStatistic("collect", "order.detail.integral.notreached collect offline");
        mLlRight.setVisibility(VISIBLE);
        mAlertBtnWrapper.setVisibility(INVISIBLE);
        tvCheckMyScore.setText(orderInfo.order_basic.score_info.desc);

    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1893, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1893, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // order_basic is read before score_info is checked, so callers must pass a non-null
        // order_basic. The listeners are attached only after refresh has stored skip_url.
        if (orderInfo != null && orderInfo.order_basic.score_info != null) {
            refresh(orderInfo);
            Util.showView(this);
            mCheckMyScore.setOnClickListener(mOnClickListener);
            mLlRight.setOnClickListener(mOnClickListener);
            mLlLeft.setOnClickListener(mOnClickListener);
        } else {
            // Without score data the whole card is hidden. Listeners and text set by an earlier
            // call are left as they were.
            Util.hideView(this);
        }
    }
}
