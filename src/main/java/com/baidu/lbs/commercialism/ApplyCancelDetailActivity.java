/*
 * Shows one order that has a cancel request, fetched from the network with the type "applycancel".
 * The order index and id come from the launching intent. loadDetail hides the option bar, shows
 * the loading state and sends the request to detailCallback, recording whether a tip should pop
 * up. showOrderDetail builds the title from index and status, passes orderInfo to the option and
 * detail views and, when that flag is set, shows a dialog chosen by apply_cancel_status. EventBus
 * events trigger reloads between onCreate and onDestroy.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.ViewUtils;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.order.NewbieGuidePopupView;
import com.baidu.lbs.widget.order.OrderOptionView;
import com.baidu.lbs.widget.order.OrderViewDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

/**
 * 取消订单详情页面中订单详情部分
 * 
 */
public class ApplyCancelDetailActivity extends BaseTitleActivity {

    /**
     * Main-thread handler that onResume uses to post DelayedLoadTask after 200 ms.
     */
    private Handler handler = new Handler();

    /**
     * Key handed to NewbieGuidePopupView together with the guide drawable.
     */
    private final String guideKey = "order_detail_guide";
    
    /**
     * Set from the intent extra "key_order_index"; used in the initial title and formatted into
     * the tip texts for statuses 2 to 5.
     */
    String orderIndex = "";

    private String orderId = "";

    ComTipDialog tipDialog;

    OrderOptionView orderOptionView;

    ComLoadingScrollViewPull loadingScrollView;

    OrderViewDetail orderDetailView;

    NewbieGuidePopupView newbieGuideView;

    /**
     * Written by loadDetail and read later in showOrderDetail to decide whether the status tip
     * dialog may appear.
     */
    boolean shouldShowTip;

    /**
     * Order whose details are rendered; when null, showOrderDetail skips the title and tip and
     * calls refresh(true) instead of refresh(false).
     */
    OrderInfo orderInfo;

    /**
     * Needs the views from createContentView and the orderId from readIntentExtras, because it
     * touches orderOptionView and loadingScrollView directly. The flag is stored before the
     * request goes out, so the next showOrderDetail sees the value chosen here.
     */
    private void loadDetail(boolean shouldShowTip) {
        this.shouldShowTip = shouldShowTip;
        ViewUtils.hideView(orderOptionView);
        loadingScrollView.showLoading();
        NetInterface.getOrderDetail(orderId, "applycancel", detailCallback);
    }

    /**
     * Reload that never pops the tip dialog, for callers outside this class.
     */
    void reloadDetail() {
        loadDetail(false);
    }

    /**
     * 刷新订单详情显示，需要时按申请取消状态弹出提示框
     */
    void showOrderDetail() {
        // The title is only rewritten when order_basic exists; otherwise the title from
        // getTitleText stays. For example, order_index "12" with status "5" gives "#12 " followed
        // by the order_confirmed string.
        if (orderInfo != null && orderInfo.order_basic != null) {
            StringBuffer title = new StringBuffer();
            title.append("#");
            title.append(orderInfo.order_basic.order_index + " ");
            Resources resources = getResources();
            if ("1".equals(orderInfo.order_basic.status)) {
                title.append(resources.getString(R.string.order_to_confirm));
            } else if ("5".equals(orderInfo.order_basic.status)) {
                title.append(resources.getString(R.string.order_confirmed));
            } else if ("9".equals(orderInfo.order_basic.status)) {
                title.append(resources.getString(R.string.order_done));
            } else if ("10".equals(orderInfo.order_basic.status)) {
                title.append(resources.getString(R.string.order_invalid));
            } else {
                // Any status other than "1", "5", "9" or "10", including null, falls back to the
                // same apply_cancel_order text used in the initial title.
                title.append(resources.getString(R.string.apply_cancel_order));
            }
            titleBar.setMidText(title.toString());
        }
        // The views are updated even when orderInfo is null, so they receive the null as well.
        orderOptionView.setOrderInfo(orderInfo, "applycancel");
        orderDetailView.setOrderInfo(orderInfo);
        loadingScrollView.hideLoading();
        if (orderInfo != null) {
            loadingScrollView.refresh(false);
        } else {
            loadingScrollView.refresh(true);
        }
        if (shouldShowTip && orderInfo != null && orderInfo.order_basic != null) {
            int applyCancelStatus = orderInfo.order_basic.apply_cancel_status;
            // Statuses 0 and 1 never show a dialog; every other value reaches tipDialog.show()
            // below, including values with no case, which keep whatever text the dialog last had.
            if (applyCancelStatus != 0 && applyCancelStatus != 1) {
                // The dialog is created lazily once and reused across reloads, so only its content
                // text changes between tips.
                if (tipDialog == null) {
                    tipDialog = new ComTipDialog(this);
                    tipDialog.getOkView().setText("\u6211\u77e5\u9053\u4e86");
                    tipDialog.setOkClickListener(new ApplyCancelTipOkListener(this));
                }
                switch (orderInfo.order_basic.apply_cancel_status) {
                    case 2:
                        tipDialog.getContentView()
                                .setText(String.format(getResources()
                                .getString(R.string.apply_cancel_already_agree_dialog), orderIndex));
                        break;
                    case 3:
                        tipDialog.getContentView()
                                .setText(String.format(getResources()
                                .getString(R.string.apply_cancel_already_refuse_dialog), orderIndex));
                        break;
                    case 4:
                        tipDialog.getContentView()
                                .setText(String.format(getResources()
                                .getString(R.string.apply_cancel_already_expired_dialog), orderIndex));
                        break;
                    case 5:
                        tipDialog.getContentView()
                                .setText(String.format(getResources()
                                .getString(R.string.apply_cancel_already_invalid_dialog), orderIndex));
                        break;
                    // Unlike cases 2 to 5, this text uses order_index from the loaded order rather
                    // than the index passed in the intent.
                    case 6:
                        tipDialog.getContentView()
                                .setText(String.format(getResources()
                                .getString(R.string.order_already_invalid_dialog), orderInfo.order_basic.order_index));
                        tipDialog.show();
                        break;
                    default:
                        break;
                }
                tipDialog.show();
            }
        }
    }

    /**
     * Does nothing if no tip has been shown yet, because the dialog is only created in
     * showOrderDetail.
     */
    void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    public final View createContentView() {
        View view = View.inflate(this, R.layout.activity_apply_cancel_detail, null);

        orderOptionView = (OrderOptionView)view.findViewById(R.id.option);

        loadingScrollView = (ComLoadingScrollViewPull)view.findViewById(R.id.scroll_view);
        // Pulling is disabled, so a reload happens only through retryClickListener, events or
        // loadDetail calls.
        loadingScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        loadingScrollView.setOnRetryClickListener(retryClickListener);

        // The detail view is wrapped in a FrameLayout so it gets common_interval_32 of margin
        // above and below inside the scroll content.
        FrameLayout frameLayout = new FrameLayout(this);
        int interval32 = getResources().getDimensionPixelSize(R.dimen.common_interval_32);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = params.bottomMargin = interval32;
        orderDetailView = new OrderViewDetail(this);
        frameLayout.addView(orderDetailView, params);
        loadingScrollView.setContentView(frameLayout);

        newbieGuideView = new NewbieGuidePopupView(R.drawable.order_detail_guide, guideKey);
        return view;
    }

    @Override
    protected final String getTitleText() {
        // Initial title built before any data arrives. showOrderDetail replaces it once the status
        // is known.
        return new StringBuffer().append("#").append(orderIndex + " ")
                .append(getResources().getString(R.string.apply_cancel_order)).toString();
    }
    
    @Override
    protected final void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults.
        orderIndex = intent.getStringExtra("key_order_index");
        orderId = intent.getStringExtra("key_order_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load passes true, so a final cancel status found on opening produces a tip.
        // Registration happens after the request is sent.
        loadDetail(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so views can be
     * touched here. Agreed or refused reloads quietly, while the "already" events reload with the
     * tip enabled.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (event != null) {
            if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_AGREED) {
            	loadDetail(false);
            } else if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_REFUSED) {
            	loadDetail(false);
            } else if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_ALREADY_AGREED) {
            	loadDetail(true);
            } else if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_ALREADY_REFUSED) {
            	loadDetail(true);
            } else if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_ALREADY_EXPIRED) {
            	loadDetail(true);
            } else if (event.msg == GlobalEvent.MSG_APPLY_CANCEL_ALREADY_INVALID) {
            	loadDetail(true);
            } else if (event.msg == GlobalEvent.MSG_ORDER_ALREADY_INVALID) {
            	loadDetail(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(new DelayedLoadTask(this), 200);
    }

    /**
     * Field initializers run when the object is constructed, so this listener already exists when
     * createContentView attaches it.
     */
    private View.OnClickListener retryClickListener = new ApplyCancelRetryClickListener(this);

    private NetCallback<OrderInfo> detailCallback = new ApplyCancelDetailCallback(this);
}
