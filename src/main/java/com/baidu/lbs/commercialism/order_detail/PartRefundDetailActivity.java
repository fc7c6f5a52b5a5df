/*
 * Shows the part-refund detail of one order and keeps it current while the screen is visible.
 * onResume, the retry view and the accept and reject buttons all call refreshData, which fetches
 * the order by the id and page-from extras. The callback stores the reply in mOrderInfo, derives
 * type from request_side, redraws the screen through refresh and restarts a one-second countdown.
 * The countdown runnable and the callback share mOrderInfo, mCountdown and mHandler on the main
 * thread. type chooses between the merchant layout (origin order only) and the user layout (new
 * order, buttons and a link to the origin order).
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.order_detail.partrefund.userpartrefund.PartRefundButtonView;
import com.baidu.lbs.commercialism.order_detail.partrefunddetail.PartRefundFeedView;
import com.baidu.lbs.commercialism.order_detail.partrefunddetail.PartRefundOtherInfoView;
import com.baidu.lbs.commercialism.order_detail.partrefunddetail.ProductView;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class PartRefundDetailActivity extends BaseTitleActivity {
    /**
     * Read by the PatchProxy guard at the top of every method here and in the listeners. When
     * PatchProxy.isSupport reports a replacement, accessDispatch runs it and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ComLoadingScrollViewPull mScrollView;
    private PartRefundFeedView mFeedView;
    private ProductView mRefundProductView;
    private PartRefundOtherInfoView mRefundOtherInfoView;
    private LinearLayout mOriginOrderEnter;
    private LinearLayout mOriginOrderWrapper;
    private OrderViewOrderWrapper mOriginOrderView;
    private LinearLayout mNewOrderWrapper;
    private OrderViewOrderWrapper mNewOrderView;
    private TextView mTotalPrice;
    private PartRefundButtonView mButtonView;
    private TextView mTvRefundDetail;

    private String mOrderId = "";
    private String mPageFrom = "";
    /**
     * Intent extra key read by initReceivedData; its value is expected to be MERCHANT or USER.
     */
    public static final String TYPE = "type";

    public static final int MERCHANT = 0;
    public static final int USER = 1;
    /**
     * Starts from the intent extra, which defaults to MERCHANT. Each successful reply overwrites
     * it: request_side "0" gives MERCHANT, any other non-null value gives USER, and null keeps the
     * previous value. Other values make both type switches do nothing.
     */
    int type;
    OrderInfo mOrderInfo;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds ticked since the last startCountdown. getLeftTime subtracts it from the server's
     * left_time, so it must be reset whenever a fresh left_time arrives.
     */
    int mCountdown = 0;
    /**
     * Ticks that found zero time left. It is only ever incremented, so over the activity's life at
     * most three refetches come from an expired countdown; the fourth zero tick stops the timer.
     */
    int mCount0 = 0;
    /**
     * Set in onPause and cleared in onResume, so a reply that lands while the screen is hidden
     * cannot restart the timer.
     */
    boolean mPaused = false;
    /**
     * One countdown tick, posted on the main looper so it may touch views directly. It reschedules
     * itself before doing anything else, so the one-second chain continues until stopCountdown
     * removes it.
     */
    Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2200, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2200, new Class[0], Void.TYPE);
                return;
            }
            mCountdown++;
            // Removing before posting keeps at most one tick pending, even if startCountdown also
            // posted one.
            mHandler.removeCallbacks(mCountdownRunnable);
            mHandler.postDelayed(mCountdownRunnable, 1000);
            refreshFeedTime();
            // 倒计时结束
            if (getLeftTime() == 0) {
                // Example: with left_time "3", the third tick sees 0 and triggers a refetch. If
                // the reply still has status "1", startCountdown resets mCountdown, so the
                // server's new left_time takes over.
                mCount0++;
                if (mCount0 <= 3) {
                    refreshData();
                } else {
                    stopCountdown();
                }
            }
        }
    };

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2201, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2201, new Class[]{View.class}, Void.TYPE);
            } else {
                refreshData();

            }
        }
    };

    private NetCallback<OrderInfo> mOrderInfoCallback = new NetCallback<OrderInfo>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2202, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2202, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                // On a network failure the screen is redrawn from the previous mOrderInfo, which
                // hides the loading view. The countdown is left as it was.
                refresh();
            }
        }

        @Override
        public void onRequestSuccess(final int actionType, final String status, final OrderInfo orderInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(actionType), status, orderInfo}, this, changeQuickRedirect, false, 2203, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(actionType), status, orderInfo}, this, changeQuickRedirect, false, 2203, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                return;
            }
            // Without part refund info, the reply is not kept and the countdown is not touched.
            // The screen is redrawn from the previous mOrderInfo, which hides the loading view.
            if (orderInfo == null || orderInfo.part_refund_info == null) {
                refresh();
                return;
            }
            mOrderInfo = orderInfo;
            // request_side "0" maps to MERCHANT and anything else to USER. This later decides the
            // layout in refreshType and the content in refresh.
            if (mOrderInfo.order_basic.request_side != null) {
                type = mOrderInfo.order_basic.request_side.equals("0") ? 0 : 1;
            }

            refresh();
            // Restarts the timer from the fresh left_time, or stops it when the status is not "1"
            // or the screen is paused.
            startCountdown();
        }

        @Override
        public void onRequestFailure(final int actionType, final String message, final OrderInfo orderInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(actionType), message, orderInfo}, this, changeQuickRedirect, false, 2204, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(actionType), message, orderInfo}, this, changeQuickRedirect, false, 2204, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                return;
            }
            // Lets NetCallback's own failure handling run first, then redraws from the old order
            // so loading does not stay on screen.
            super.onRequestFailure(actionType, message, orderInfo);

            refresh();
        }
    };
    private View.OnClickListener onOriginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2205, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2205, new Class[]{View.class}, Void.TYPE);
            } else {
                // Opens the full detail of the loaded order by its id, so it relies on a reply
                // having set mOrderInfo.
                Intent intent = new Intent(PartRefundDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
                startActivity(intent);
            }
        }
    };
    private PartRefundButtonView.OnButtonClickListener mOnButtonClickListener = new PartRefundButtonView.OnButtonClickListener() {
        @Override
        public void onAcceptClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2206, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2206, new Class[0], Void.TYPE);
            } else {
                // After accept or reject, the order is fetched again so the status, buttons and
                // countdown follow the server's new state.
                refreshData();
            }
        }

        @Override
        public void onRejectClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2207, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2207, new Class[0], Void.TYPE);
            } else {
                refreshData();
            }
        }

        @Override
        public void onPrintClick() {
        }
    };

    /**
     * Remaining seconds: the server's left_time parsed as an int, minus the seconds ticked
     * locally, clamped at 0. With no order or no part-refund info the base is 0, so the result is
     * 0.
     */
    final int getLeftTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], Integer.TYPE)).intValue();
        }
        int r = 0;
        if (mOrderInfo != null && mOrderInfo.part_refund_info != null) {
            r = TypeUtil.parseInt(mOrderInfo.part_refund_info.left_time);
        }
        // Example: left_time "125" after 5 ticks gives 120. After 130 ticks it gives -5, which is
        // clamped to 0.
        r = r - mCountdown;
        return r >= 0 ? r : 0;
    }

    /**
     * Redraws the whole screen from mOrderInfo and the current type. Every reply path of
     * refreshData ends here, which is what hides the loading view shown there.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2217, new Class[0], Void.TYPE);
            return;
        }
        mScrollView.hideLoading();

        // Runs before refreshUser, so the GONE settings refreshUser makes for some statuses
        // override the VISIBLE that showUserPartRefund just set.
        refreshType();

        // refresh(true) is used while no order has ever been loaded, and refresh(false) once one
        // has.
        if (mOrderInfo == null) {
            mScrollView.refresh(true);
        } else {
            mScrollView.refresh(false);
            // Example: order_index 12 with a feed title T gives the title "#12 T".
            String title_bar = new String("#" + mOrderInfo.order_basic.order_index + " ");
            if (mOrderInfo.order_basic.apply_partrefund_status != null) {
                title_bar += mOrderInfo.order_basic.apply_partrefund_feed.title;
            }
            String user = title_bar;
            // When request_side is "0", the order-number title is replaced by the fixed
            // part-refund detail text.
            if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("0")) {
                //部分退款详情
                user = "部分退款详情";
            }
            mTitle.setMidText(user);
            if (mOrderInfo != null) {
                if (mOrderInfo.part_refund_info != null) {
                    if (mOrderInfo.part_refund_info.refund_detail != null) {
                        // Products, other refund info and the button data are only updated when
                        // refund_detail is present; otherwise they keep what they showed before.
                        mRefundProductView.setProducts(mOrderInfo.part_refund_info.refund_detail.refund_products);
                        mRefundOtherInfoView.setRefundDetail(mOrderInfo.part_refund_info.refund_detail);
                        mButtonView.setOrderInfo(mOrderInfo);
                    }

                    // The merchant layout only fills the origin order. The user layout goes
                    // through refreshUser, which also sets the price, the new order and the button
                    // type.
                    switch (type) {
                        case MERCHANT:
                            mOriginOrderView.setOrderInfo(mOrderInfo);
                            break;
                        case USER:
                            refreshUser();
                            break;
                    }
                }
                // The feed is redrawn even without part-refund info, as long as the order is
                // loaded.
                refreshFeed();
            }
        }
    }

    /**
     * Shows loading and fetches the order again. Every reply path ends in refresh, which hides the
     * loading view again.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2216, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2216, new Class[0], Void.TYPE);
        } else {
            mScrollView.showLoading();
            NetInterface.getOrderDetail(mOrderId, mPageFrom, mOrderInfoCallback);
        }
    }

    /**
     * Sets the full feed plus the remaining time as mm:ss. It is used on each redraw, while the
     * tick uses the lighter refreshFeedTime.
     */
    private void refreshFeed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2219, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2219, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mFeedView.setPartRefundFeed(mOrderInfo.order_basic.apply_partrefund_feed,
                secondToMinute(getLeftTime()));
    }

    /**
     * Called every second by the tick. It only updates the time text on the feed, and it does
     * nothing until an order with order_basic is loaded.
     */
    final void refreshFeedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2220, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mFeedView.refreshLeftTime(secondToMinute(getLeftTime()));
    }

    private void refreshMerchant() {
    }

    /**
     * Switches view visibility for the current type. It runs once in createContentView with the
     * intent's type and again on every refresh, after a reply may have changed type.
     */
    private void refreshType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2209, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2209, new Class[0], Void.TYPE);
            return;
        }
        switch (type) {
            case MERCHANT:
                showMerchantPartRefund();
                break;
            case USER:
                showUserPartRefund();
                break;
        }
    }

    /**
     * Fills the user layout from apply_partrefund_status. It expects mOrderInfo and its
     * order_total to be loaded, which refresh ensures before calling it.
     */
    private void refreshUser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2218, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2218, new Class[0], Void.TYPE);
            return;
        }
        mTotalPrice.setText(String.format("原订单顾客支付%s元", mOrderInfo.order_total.customer_price));
        int partRefundState;
        String partRefundStatus = mOrderInfo.order_basic.apply_partrefund_status;
        // A null status is mapped to "" because a switch on a null String throws a
        // NullPointerException. Any status outside "0" to "6" becomes -1.
        switch (partRefundStatus == null ? "" : partRefundStatus) {
            case "0":
                partRefundState = 0;
                break;
            case "1":
                partRefundState = 1;
                break;
            case "2":
                partRefundState = 2;
                break;
            case "3":
                partRefundState = 3;
                break;
            case "4":
                partRefundState = 4;
                break;
            case "5":
                partRefundState = 5;
                break;
            case "6":
                partRefundState = 6;
                break;
            default:
                partRefundState = -1;
                break;
        }
        // unknown statuses leave the views untouched
        switch (partRefundState) {
            // Statuses 1 and 0 hide and clear the new order and offer multiple buttons.
            case 1:
                mNewOrderWrapper.setVisibility(View.GONE);
                mNewOrderView.setOrderInfo(null);
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_MULTI);
                break;
            // Statuses 2 and 6 fill the new-order view from getNewOrderInfo and offer a single
            // button.
            case 2:
                mNewOrderView.setOrderInfo(mOrderInfo.getNewOrderInfo());
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
                break;
            // Statuses 3 and 4 hide the new order and relabel the refund section as needing no
            // refund.
            case 3:
                mNewOrderWrapper.setVisibility(View.GONE);
                mTvRefundDetail.setText("退款详情（无须退款）");
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
                break;
            case 4:
                mNewOrderWrapper.setVisibility(View.GONE);
                mTvRefundDetail.setText("退款详情（无须退款）");
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
                break;
            case 5:
                mNewOrderWrapper.setVisibility(View.GONE);
                mNewOrderView.setOrderInfo(null);
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
                break;
            case 6:
                mNewOrderView.setOrderInfo(mOrderInfo.getNewOrderInfo());
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
                break;
            case 0:
                mNewOrderWrapper.setVisibility(View.GONE);
                mNewOrderView.setOrderInfo(null);
                mButtonView.setType(PartRefundButtonView.ButtonType.TYPE_MULTI);
                break;
            default:
                break;
        }
    }

    /**
     * Formats seconds as zero-padded minutes and seconds. For example, 125 gives "02:05" and 0
     * gives "00:00". Minutes above 99 print in full, so 6000 gives "100:00". Inputs come from
     * getLeftTime, so they are never negative.
     */
    private String secondToMinute(int tempSecond) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tempSecond)}, this, changeQuickRedirect, false, 2222, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(tempSecond)}, this, changeQuickRedirect, false, 2222, new Class[]{Integer.TYPE}, String.class);
        }
        String leftTime = "";
        try {
            int minute = tempSecond / 60;
            int second = tempSecond % 60;
            leftTime = String.format("%02d", minute) + ":" + String.format("%02d", second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leftTime;
    }

    /**
     * Merchant layout: only the origin order is shown, while the new order, the origin-order link
     * and the buttons are hidden.
     */
    private void showMerchantPartRefund() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2210, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2210, new Class[0], Void.TYPE);
            return;
        }
        mNewOrderWrapper.setVisibility(View.GONE);
        mNewOrderView.setVisibility(View.GONE);
        mOriginOrderEnter.setVisibility(View.GONE);
        mButtonView.setVisibility(View.GONE);
        mOriginOrderWrapper.setVisibility(View.VISIBLE);
        mOriginOrderView.setVisibility(View.VISIBLE);
    }

    /**
     * User layout: the exact opposite set of views from the merchant layout.
     */
    private void showUserPartRefund() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2211, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2211, new Class[0], Void.TYPE);
            return;
        }
        mOriginOrderWrapper.setVisibility(View.GONE);
        mOriginOrderView.setVisibility(View.GONE);
        mNewOrderWrapper.setVisibility(View.VISIBLE);
        mNewOrderView.setVisibility(View.VISIBLE);
        mOriginOrderEnter.setVisibility(View.VISIBLE);
        mButtonView.setVisibility(View.VISIBLE);
    }

    /**
     * The timer runs only while apply_partrefund_status is "1" and the screen is not paused. Any
     * other status, no order info, or a reply that arrives after onPause stops it.
     */
    final void startCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], Void.TYPE);
            return;
        }
        if (mPaused || mOrderInfo == null || mOrderInfo.order_basic == null ||
                !"1".equals(mOrderInfo.order_basic.apply_partrefund_status)) {
            stopCountdown();
            return;
        }

        // Resets the local tick count so getLeftTime measures from the left_time that just
        // arrived.
        mCountdown = 0;
        mHandler.removeCallbacks(mCountdownRunnable);
        mHandler.postDelayed(mCountdownRunnable, 1000);
    }

    /**
     * Also called from inside a tick. By then the tick has already reposted itself, and this
     * removal cancels that repost.
     */
    final void stopCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2224, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2224, new Class[0], Void.TYPE);
        } else {
            mHandler.removeCallbacks(mCountdownRunnable);
        }
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2208, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2208, new Class[0], View.class);
        }
        mScrollView = new ComLoadingScrollViewPull(this);
        // The pull gesture is disabled, so new data only arrives through retry, the buttons,
        // onResume or the countdown.
        mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        mScrollView.setOnRetryClickListener(mOnRetryClickListener);

        View contentView = View.inflate(this, R.layout.activity_partrefund_detail, null);
        mFeedView = (PartRefundFeedView) contentView.findViewById(R.id.part_refund_detail_feed_panel);
        mRefundProductView = (ProductView) contentView.findViewById(R.id.part_refund_detail_refund_product);
        mRefundOtherInfoView = (PartRefundOtherInfoView) contentView.findViewById(R.id.part_refund_detail_other);
        mOriginOrderWrapper = (LinearLayout) contentView.findViewById(R.id.part_refund_detail_origin_order_wrapper);
        mOriginOrderView = (OrderViewOrderWrapper) contentView.findViewById(R.id.part_refund_detail_origin_order);
        mNewOrderWrapper = (LinearLayout) contentView.findViewById(R.id.part_refund_detail_new_order_wrapper);
        mNewOrderView = (OrderViewOrderWrapper) contentView.findViewById(R.id.part_refund_detail_new_order);
        mOriginOrderEnter = (LinearLayout) contentView.findViewById(R.id.part_refund_detail_origin_order_enter);
        mTotalPrice = (TextView) contentView.findViewById(R.id.part_refund_detail_total_price);
        mButtonView = (PartRefundButtonView) contentView.findViewById(R.id.part_refund_detail_buttons);
        mTvRefundDetail = (TextView) contentView.findViewById(R.id.part_refund_detail_refund);

        refreshType();
        mOriginOrderEnter.setOnClickListener(onOriginClickListener);
        mButtonView.setOnButtonClickListener(mOnButtonClickListener);
        return contentView;
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2212, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2212, new Class[0], String.class);
        }
        // Default title, shown until the first successful refresh replaces it with the order-based
        // title.
        return getResources().getString(R.string.title_part_refund_detail);
    }

    @Override
    public void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2213, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2213, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        mPageFrom = intent.getStringExtra("key_page_from");
        mOrderId = intent.getStringExtra("key_order_id");
        type = intent.getIntExtra(TYPE, 0);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2215, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2215, new Class[0], Void.TYPE);
        } else {
            super.onPause();
            mPaused = true;
            stopCountdown();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2214, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        mPaused = false;
        refreshData();
    }
}
