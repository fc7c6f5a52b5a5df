/*
 * Shows one order's details in a scroll view and keeps them current. Loading starts in onResume
 * through refreshData, which asks NetInterface for the order. The shared NetCallback stores the
 * result in mOrderInfo and calls refresh. refresh pushes the order into the order view, option
 * view and title, starts a once-a-second countdown when needed and may show a dialog about the
 * cancel-request status. EventBus messages trigger reloads, redraws with a scroll to the bottom,
 * or closing. Every method first asks PatchProxy whether a replacement registered through
 * changeQuickRedirect should run instead, and returns after dispatching to it.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.order_detail.OrderOptionView;
import com.baidu.lbs.commercialism.order_detail.OrderViewDetail;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.MsgPopWindow;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

/**
 * Lifecycle order matters: onCreate builds views and registers for events, onResume reloads,
 * onPause stops the countdown, and onDestroy marks the screen dead and unregisters.
 */
public class OrderDetailActivity extends BaseActivity {
    
    /**
     * Static hook that PatchProxy.isSupport inspects at the top of every method below; when it
     * reports no replacement, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private static final int PHONE_LENGTH = 11;
    private View mOptionWrapper;
    private OrderOptionView mOptionView;
    private View.OnClickListener mOnLeftClickListener;
    private View.OnClickListener mOnRetryClickListener;
    OrderViewDetail mOrderView;
    private TitleTopView mTitleTopView;

    /**
     * Sets field defaults and builds each listener, callback and runnable up front, so initUI can
     * hand them to views before any data exists. The Handler is created here, on the thread
     * constructing the activity.
     */
    public OrderDetailActivity() {
        mApplyCancelStatus = 0;
        mOrderId = "";
        mPageFrom = "";
        mHandler = new Handler();
        mUserOption = false;
        mUserOptionAlert = false;
        // The back arrow in the title bar closes the screen.
        mOnLeftClickListener = new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2242, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2242, new Class[]{View.class}, Void.TYPE);
                } else {
                    OrderDetailActivity.this.finish();
                }
            }
        };
        // The title's right-hand text logs a send_msg event to StatService, then opens the message
        // window.
        this.mOnRightClickListener = new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2243, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2243, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                StatService.onEvent(OrderDetailActivity.this, "send_msg", "times");
                OrderDetailActivity.this.showMsgWindow();
            }
        };
        // Bound to the scroll view's retry action; it reloads the order with the same arguments
        // refreshData would choose.
        this.mOnRetryClickListener = new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2244, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2244, new Class[]{View.class}, Void.TYPE);
                } else {
                    OrderDetailActivity.this.refreshData();
                }
            }
        };
        // OK on the cancel-status dialog only dismisses it; the dialog instance is kept for reuse
        // by showApplyCancelStatusChangeDialog.
        this.mApplyCancelStatusOkClickListener = new DialogInterface.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2245, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2245, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    OrderDetailActivity.this.dismissApplyCancelStatusChangeDialog();
                }
            }
        };
        // Shared by every request made through refreshData; each of the three outcomes ends in
        // refresh, so the loading state set by refreshData is cleared.
        this.mOrderInfoCallback = new NetCallback<OrderInfo>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2246, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2246, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                // Host connection failures are not announced; other IO errors show a reason from
                // Util.netExceptionReason. Either way refresh runs with whatever mOrderInfo
                // already holds, which is null on a first load, so the option buttons stay hidden.
                if (!(e instanceof HttpHostConnectException)) {
                    AlertMessage.show(Util.netExceptionReason(e));
                }
                OrderDetailActivity.this.refresh();
            }

            @Override // com.baidu.lbs.net.http.NetCallback
            public void onRequestSuccess(int statusCode, String rawMessage, OrderInfo info) {
                if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), rawMessage, info}, this, changeQuickRedirect, false, 2247, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), rawMessage, info}, this, changeQuickRedirect, false, 2247, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                } else {
                    // Replaces the stored order even when info is null; refresh handles a null
                    // order by hiding the option buttons.
                    OrderDetailActivity.this.mOrderInfo = info;
                    OrderDetailActivity.this.refresh();
                }
            }

            @Override // com.baidu.lbs.net.http.NetCallback
            public void onRequestFailure(int errorCode, String rawMessage, OrderInfo info) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), rawMessage, info}, this, changeQuickRedirect, false, 2248, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), rawMessage, info}, this, changeQuickRedirect, false, 2248, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                    return;
                }
                // The base class handles the error first; mOrderInfo is left unchanged, so any
                // previously loaded order stays on screen.
                super.onRequestFailure(errorCode, rawMessage, info);
                OrderDetailActivity.this.refresh();
            }
        };
        this.mScrollToBottomRunnable = new Runnable() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2249, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2249, new Class[0], Void.TYPE);
                    return;
                }
                // fullScroll(130) passes the value of View.FOCUS_DOWN, moving the inner ScrollView
                // to its bottom.
                ScrollView scrollView = (ScrollView) OrderDetailActivity.this.mScrollView.getScrollView().getRefreshableView();
                scrollView.fullScroll(130);
            }
        };
        this.mTimeCountRunnable = new Runnable() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2250, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2250, new Class[0], Void.TYPE);
                    return;
                }
                // Reposts itself before updating, so the tick repeats every 1000 ms until
                // stopTimeCount removes it. Only one chain exists because startTimeCount removes
                // pending copies before posting.
                OrderDetailActivity.this.mHandler.postDelayed(this, 1000L);
                OrderDetailActivity.this.mOrderView.setRefundLeftTime();
            }
        };
    }
    private View.OnClickListener mOnRightClickListener;
    ComLoadingScrollViewPull mScrollView;
    OrderInfo mOrderInfo;
    /**
     * Last known cancel-request status. It is first taken from the intent, then overwritten by
     * each loaded order so refresh can detect a change.
     */
    private int mApplyCancelStatus;
    private String mOrderId;
    /**
     * Source screen taken from the intent. refresh compares it with applycancel, and it is sent to
     * the server unless the user has acted on the order.
     */
    private String mPageFrom;
    Handler mHandler;
    /**
     * Set true once an EventBus refresh message reports a user action. From then on reloads send
     * an empty page-from, and the status dialog depends on mUserOptionAlert. Neither flag is reset
     * afterwards.
     */
    private boolean mUserOption;
    private boolean mUserOptionAlert;
    private ComTipDialog mApplyCancelStatusDialog;
    private DialogInterface.OnClickListener mApplyCancelStatusOkClickListener;
    private NetCallback<OrderInfo> mOrderInfoCallback;
    private Runnable mScrollToBottomRunnable;
    private Runnable mTimeCountRunnable;
    private MsgPopWindow mMsgPopWindow;
    /**
     * Set in onDestroy so a response arriving afterwards cannot restart the countdown through
     * refresh.
     */
    private boolean mDestroyed;

    /**
     * Package-visible so the dialog's OK listener can call it; it does nothing before the dialog
     * is first created.
     */
    final void dismissApplyCancelStatusChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2263, new Class[0], Void.TYPE);
        } else if (this.mApplyCancelStatusDialog != null) {
            this.mApplyCancelStatusDialog.dismiss();
        }
    }

    private void dismissMsgWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2260, new Class[0], Void.TYPE);
        } else if (this.mMsgPopWindow != null) {
            this.mMsgPopWindow.dismiss();
        }
    }

    /**
     * Views are looked up before the intent is read; neither step uses the other's result.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2255, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2255, new Class[0], Void.TYPE);
            return;
        }
        initUI();
        initReceivedData();
    }

    private void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2257, new Class[0], Void.TYPE);
            return;
        }
        // getStringExtra returns null for a missing extra, replacing the empty-string defaults;
        // refresh compares with "applycancel".equals, which gives false for null. A missing status
        // extra falls back to 0.
        Intent intent = getIntent();
        this.mPageFrom = intent.getStringExtra("key_page_from");
        this.mOrderId = intent.getStringExtra("key_order_id");
        this.mApplyCancelStatus = intent.getIntExtra("key_apply_cancel_status", 0);
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2256, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2256, new Class[0], Void.TYPE);
            return;
        }
        this.mTitleTopView = (TitleTopView) findViewById(R.id.title_view);
        this.mTitleTopView.setLeftImageRes(R.drawable.print_back);
        this.mTitleTopView.setOnLeftClickListener(this.mOnLeftClickListener);
        this.mTitleTopView.setRightText(R.string.abld_str_msg);
        this.mTitleTopView.setOnRightClickListener(this.mOnRightClickListener);
        this.mOptionView = (OrderOptionView) findViewById(R.id.view_options);
        this.mOptionWrapper = findViewById(R.id.view_options_wrapper);
        this.mScrollView = (ComLoadingScrollViewPull) findViewById(R.id.scroll_view);
        // The pull gesture is turned off, so reloads come only from onResume, the retry action and
        // events.
        this.mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        this.mScrollView.setOnRetryClickListener(this.mOnRetryClickListener);
        // The order view sits in a FrameLayout with a bottom margin equal to
        // order_detail_btn_wrapper_height, so the scroll content ends that far above its bottom.
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        FrameLayout fragmentWapper = new FrameLayout(this);
        int optionsHeight = getResources().getDimensionPixelSize(R.dimen.order_detail_btn_wrapper_height);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.bottomMargin = optionsHeight;
        this.mOrderView = new OrderViewDetail(this);
        fragmentWapper.addView(this.mOrderView, lp);
        this.mScrollView.setContentView(fragmentWapper);
    }

    /**
     * Redraws everything from mOrderInfo and may announce a cancel-status change. It is called
     * from every callback outcome and from a scroll event, so it must tolerate a null order.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2261, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2261, new Class[0], Void.TYPE);
            return;
        }
        // Both views receive the order even when it is null.
        this.mOrderView.setOrderInfo(this.mOrderInfo);
        this.mOptionView.setOrderInfo(this.mOrderInfo, this.mPageFrom);
        refreshTitleTopView();
        // startTimeCount only posts when the screen is alive and the order's part-refund status is
        // "1"; otherwise it does nothing, and a chain already running keeps going.
        startTimeCount();
        this.mScrollView.hideLoading();
        if (this.mOrderInfo != null) {
            this.mScrollView.refresh(false);
            this.mOptionWrapper.setVisibility(View.VISIBLE);
        } else {
            this.mScrollView.refresh(true);
            this.mOptionWrapper.setVisibility(View.INVISIBLE);
        }
        // Dialog rule: after a user action, show only if the alert flag is set; otherwise show
        // when the loaded status differs from the stored one and the screen came from applycancel.
        // Example: intent status 1, page applycancel, server returns 2, so the dialog shows
        // order_refund_agreed. The stored status becomes 2, and the next onResume reload returning
        // 2 shows nothing.
        if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
            if (this.mUserOption) {
                if (this.mUserOptionAlert) {
                    showApplyCancelStatusChangeDialog();
                }
            } else if (this.mApplyCancelStatus != this.mOrderInfo.order_basic.apply_cancel_status && "applycancel".equals(this.mPageFrom)) {
                showApplyCancelStatusChangeDialog();
            }
            // Stored after the check, so the next refresh compares against this load.
            this.mApplyCancelStatus = this.mOrderInfo.order_basic.apply_cancel_status;
        }
    }

    /**
     * Shows the loading state, hides the options until a response arrives, and requests the order;
     * the shared callback ends in refresh.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2258, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.showLoading();
        this.mOptionWrapper.setVisibility(View.INVISIBLE);
        // After a user action the page-from argument is sent as an empty string instead of
        // mPageFrom.
        if (!this.mUserOption) {
            NetInterface.getOrderDetail(this.mOrderId, this.mPageFrom, this.mOrderInfoCallback);
        } else {
            NetInterface.getOrderDetail(this.mOrderId, "", this.mOrderInfoCallback);
        }
    }

    /**
     * Builds the title as # plus order_index plus a status label. Example: order_index 12 and
     * status "5" give "#12" followed by the order_status_generate text. Any status other than 1,
     * 5, 9 and 10 gets if_order_status_unknown.
     */
    private void refreshTitleTopView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2262, new Class[0], Void.TYPE);
            return;
        }
        if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
            StringBuffer titleBuff = new StringBuffer();
            titleBuff.append("#");
            titleBuff.append(this.mOrderInfo.order_basic.order_index);
            Resources res = getResources();
            if ("1".equals(this.mOrderInfo.order_basic.status)) {
                titleBuff.append(res.getString(R.string.order_status_used));
            } else if ("5".equals(this.mOrderInfo.order_basic.status)) {
                titleBuff.append(res.getString(R.string.order_status_generate));
            } else if ("9".equals(this.mOrderInfo.order_basic.status)) {
                titleBuff.append(res.getString(R.string.order_status_finish_invalid));
            } else if ("10".equals(this.mOrderInfo.order_basic.status)) {
                titleBuff.append(res.getString(R.string.order_status_finish_valid));
            } else {
                titleBuff.append(res.getString(R.string.if_order_status_unknown));
            }
            this.mTitleTopView.setTitle(titleBuff.toString());
            // The message action shows only for status "5" with an 11-character user_phone;
            // otherwise its text is cleared.
            if ("5".equals(this.mOrderInfo.order_basic.status) && this.mOrderInfo.order_basic.user_phone.length() == 11) {
                this.mTitleTopView.setRightText(R.string.abld_str_msg);
                return;
            } else {
                this.mTitleTopView.setRightText("");
                return;
            }
        }
        // With no loaded order the generic detail title is used and the message action is hidden.
        // onCreate reaches this branch, clearing the right text that initUI set.
        this.mTitleTopView.setRightText("");
        this.mTitleTopView.setTitle(R.string.str_order_detail_title);
    }

    /**
     * Removing before posting collapses repeated calls into one pending scroll, which runs after
     * the current event handler returns.
     */
    private void scrollToBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2265, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2265, new Class[0], Void.TYPE);
        } else {
            this.mHandler.removeCallbacks(this.mScrollToBottomRunnable);
            this.mHandler.post(this.mScrollToBottomRunnable);
        }
    }

    private void showApplyCancelStatusChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2264, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2264, new Class[0], Void.TYPE);
        } else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
            // Any showing dialog is dismissed first. One dialog is created lazily and then reused
            // with new text.
            dismissApplyCancelStatusChangeDialog();
            if (this.mApplyCancelStatusDialog == null) {
                this.mApplyCancelStatusDialog = new ComTipDialog(this);
                this.mApplyCancelStatusDialog.getOkView().setText(R.string.str_alert_know);
                this.mApplyCancelStatusDialog.setOkClickListener(this.mApplyCancelStatusOkClickListener);
            }
            // Statuses 2 to 6 each pick a message; any other value, including 0 and 1, shows no
            // dialog.
            switch (this.mOrderInfo.order_basic.apply_cancel_status) {
                case 2:
                    this.mApplyCancelStatusDialog.getContentView().setText(R.string.order_refund_agreed);
                    this.mApplyCancelStatusDialog.show();
                    return;
                case 3:
                    this.mApplyCancelStatusDialog.getContentView().setText(R.string.order_refund_rejected);
                    this.mApplyCancelStatusDialog.show();
                    return;
                case 4:
                    this.mApplyCancelStatusDialog.getContentView().setText(R.string.order_refund_operated);
                    this.mApplyCancelStatusDialog.show();
                    return;
                case 5:
                    this.mApplyCancelStatusDialog.getContentView().setText(R.string.order_refund_agent_agreed);
                    this.mApplyCancelStatusDialog.show();
                    return;
                case 6:
                    this.mApplyCancelStatusDialog.getContentView().setText(R.string.order_refund_agent_rejected);
                    this.mApplyCancelStatusDialog.show();
                    return;
                default:
            }
        }
    }

    /**
     * Replaces any open message window with a new one anchored at the title bar's root view. It
     * carries the current order, which may still be null.
     */
    final void showMsgWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2259, new Class[0], Void.TYPE);
            return;
        }
        dismissMsgWindow();
        this.mMsgPopWindow = new MsgPopWindow(this, this.mTitleTopView.getRootView());
        this.mMsgPopWindow.setOrderInfo(this.mOrderInfo);
        this.mMsgPopWindow.show();
    }

    /**
     * Removing pending ticks before posting keeps a single once-a-second chain. The first tick
     * runs on a later turn of the main loop rather than immediately.
     */
    private void startTimeCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2266, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2266, new Class[0], Void.TYPE);
        } else if (!this.mDestroyed && this.mOrderInfo != null && this.mOrderInfo.order_basic != null && this.mOrderInfo.order_basic.apply_partrefund_status.equals("1")) {
            this.mHandler.removeCallbacks(this.mTimeCountRunnable);
            this.mHandler.post(this.mTimeCountRunnable);
        }
    }

    /**
     * Called on pause, on destroy and on the time-over event. onResume's reload can start the
     * countdown again through refresh.
     */
    private void stopTimeCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2267, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2267, new Class[0], Void.TYPE);
        } else {
            this.mHandler.removeCallbacks(this.mTimeCountRunnable);
        }
    }

    @Override // com.baidu.lbs.commercialism.base.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2251, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2251, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before init looks up views. refreshTitleTopView runs with no
        // order yet, so it shows the default title. Registering with EventBus here pairs with the
        // unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        init();
        refreshTitleTopView();
        EventBus.getDefault().register(this);
    }

    @Override // com.baidu.lbs.commercialism.base.BaseActivity
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The flag is set before stopping the countdown, so no later refresh can post it again.
        this.mDestroyed = true;
        stopTimeCount();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each GlobalEvent. Refresh messages mark a user
     * action, so the reload omits page-from; the alert variant also enables the status dialog. The
     * scroll message redraws from the stored order without a request.
     */
    public void onEventMainThread(GlobalEvent message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2268, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2268, new Class[]{GlobalEvent.class}, Void.TYPE);
        } else if (message != null) {
            if (message.msg == GlobalEvent.MSG_ORDER_DETAIL_REFRESH_DATA) {
                this.mUserOption = true;
                refreshData();
            } else if (message.msg == GlobalEvent.MSG_ORDER_DETAIL_REFRESH_DATA_ALERT) {
                this.mUserOption = true;
                this.mUserOptionAlert = true;
                refreshData();
            } else if (message.msg == GlobalEvent.MSG_ORDER_DETAIL_FINISH) {
                finish();
            } else if (message.msg == GlobalEvent.MSG_ORDER_DETAIL_REFRESH_VIEW_SCROLL) {
                refresh();
                scrollToBottom();
            } else if (message.msg == GlobalEvent.MSG_ORDER_DETAIL_REFRESH_TIME_OVER) {
                // refreshData is asynchronous, so this stop runs before the response. If the new
                // order still has part-refund status "1", refresh starts the countdown again.
                refreshData();
                stopTimeCount();
            }
        }
    }

    @Override // com.baidu.lbs.commercialism.base.BaseActivity
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2253, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The countdown stops while the screen is hidden; onResume's reload restarts it if it is
        // still needed.
        stopTimeCount();
    }

    @Override // com.baidu.lbs.commercialism.base.BaseActivity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2252, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2252, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, which is where the
        // initial fetch happens.
        refreshData();
    }
}
