/*
 * Displays the new-order tab: a pull-to-refresh list of pending orders, top bars for auto-accept
 * status, print failures, crowdsourcing cancellations and the mHintStarbucks hint, and separate
 * empty and error panels. A refresh goes through ManualConfirmManager (started by pull-down,
 * pull-up, retry or onSelect), whose update listener either shows the error panel or shows the
 * list and asks the recycler to refresh. The recycler then reports through
 * mExtractResDataListener, which stores the result in mOrderInfoWrapper, redraws the bars and
 * picks the empty panel or the list. Manager listeners are registered in onCreate and removed in
 * onDestroy, and the show methods keep exactly one of list, empty and error visible.
 */
package com.baidu.lbs.widget.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive.AutoReceivePrintFailListActivity;
import com.baidu.lbs.commercialism.homepage_menu.order_new.crowdsourcing.CrowdSourcingCancelActivity;
import com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.AutoConfirmTaskManager;
import com.baidu.lbs.manager.AutoConfirmTaskManager.AutoConfirmTaskListener;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager.AutoReceiveStatusChangeListener;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.manager.ManualConfirmManager.ManualOrderUpdateListener;
import com.baidu.lbs.manager.ManualConfirmManager.OrderInfoWrapper;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.manager.StarbucksManager.StarbucksStatusChangeListener;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CrowdSourcingCancelListInfo;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.PullToRefreshLayout.OnRefreshListener;
import com.baidu.lbs.widget.list.ExtractResDataListener;
import com.baidu.lbs.widget.list.FirstPageRecyclerView;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 新单视图，包含新单items和相关的header、footer、empty view
 */
public class NewOrderView extends LifeCycleView {

    /**
     * Shows today's auto-accepted order count and total as styled HTML, written by
     * refreshAutoReceiveView.
     */
    private TextView mAutoConfirmBillsView;

    /**
     * Created on the first showCloseAutoConfirmDialog call and reused after that; null until then.
     */
    private ComDialog mCloseAutoConfirmDialog;

    private AutoConfirmTaskManager mAutoConfirmTaskManager;

    AutoReceiveStatusManager mAutoReceiveStatusManager;

    View mAutoConfirmWrapper;

    View mCloseAutoConfirmView;

    View mCrowdSourcingWrapper;

    private FrameLayout mEmptyView;

    private FrameLayout mErrorView;

    FirstPageDataManager mFirstPageDataManager;

    View mLinearTopBarOrderCount;

    /**
     * Latest data reported by the recycler's extract listener; null until the first report, so
     * every reader checks it for null.
     */
    OrderInfoWrapper mOrderInfoWrapper;

    View mOrderPrintFailView;

    PullToRefreshLayout mPulltoRefreshLayout;

    FirstPageRecyclerView mRecyclerView;

    View mRetry;

    TextView mTopBarOrderCount;

    /**
     * Shake animation loaded in onCreate and played on the order count by refreshTopBarOrderCount,
     * so that shake relies on onCreate having run.
     */
    Animation mAnimation;

    StarbucksDotTextView mHintStarbucks;

    private StarbucksManager mStarbucksManager;

    private ManualConfirmManager mManualConfirmManager;

    /**
     * "暂无待接订单" TextView
     */
    private TextView emptyTv;

    /**
     * Bar shown by refreshNetHint when there is no connection; INVISIBLE rather than GONE keeps
     * its layout space when hidden.
     */
    private View mNetStatus;

    /**
     * Both constructors call init, so the view is inflated and wired whichever one layout
     * inflation uses.
     */
    public NewOrderView(Context context) {
        super(context);
        init();
    }

    public NewOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    final void dismissCloseAutoConfirmDialog() {
        if (mCloseAutoConfirmDialog != null) {
            mCloseAutoConfirmDialog.dismiss();
        }
    }

    /**
     * Gets the manager singletons, inflates the layout and wires every child view. The listener
     * fields used here are field initializers, which Java runs before the constructor body, so
     * they are already non-null when init runs.
     */
    private void init() {
        mAutoReceiveStatusManager = AutoReceiveStatusManager.getInstance();
        mAutoConfirmTaskManager = AutoConfirmTaskManager.getInstance();
        mFirstPageDataManager = FirstPageDataManager.getInstance();
        mManualConfirmManager = ManualConfirmManager.getInstance();
        mStarbucksManager = StarbucksManager.getInstance();

        // Passing this as root attaches the layout to this view and returns this, so the later
        // findViewById calls search the inflated children.
        View view = View.inflate(mContext, R.layout.new_order_list, this);

        mLinearTopBarOrderCount = view.findViewById(R.id.top_bar_order_count);
        mTopBarOrderCount = (TextView) view.findViewById(R.id.txt_order_count);

        mPulltoRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_layout);

        View header = mPulltoRefreshLayout.findViewById(R.id.header);
        View footer = mPulltoRefreshLayout.findViewById(R.id.footer);

        View header_spin = header.findViewById(R.id.header_spin);
        View footer_spin = footer.findViewById(R.id.footer_spin);

        // One RotateAnimation instance drives both the header and footer spinners; the linear
        // interpolator keeps the spin at a constant speed.
        RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.progress);
        animation.setInterpolator(new LinearInterpolator());
        mPulltoRefreshLayout.setHeaderAnimation(animation, header_spin);
        mPulltoRefreshLayout.setFooterAnimation(animation, footer_spin);

        mRecyclerView = (FirstPageRecyclerView) view.findViewById(R.id.recycler_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The recycler reports extracted order data through this listener, which is what fills
        // mOrderInfoWrapper and decides between the list and the empty panel.
        mRecyclerView.addListener(mExtractResDataListener);
        mPulltoRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        mErrorView = (FrameLayout) view.findViewById(R.id.net_error);

        mEmptyView = (FrameLayout) view.findViewById(R.id.empty);
        // The preparing image set here stays until showEmptyView or refreshEmptyDrawable picks one
        // from the shop status.
        mEmptyView.setBackgroundColor(mContext.getResources().getColor(R.color.background));
        emptyTv = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_preparing));
        mRetry = view.findViewById(R.id.link_retry);
        mNetStatus = view.findViewById(R.id.net_status);

        mAutoConfirmWrapper = view.findViewById(R.id.linear_top_bar_auto_confirm_order);
        mCloseAutoConfirmView = view.findViewById(R.id.ig_close);
        mCloseAutoConfirmView.setOnClickListener(mOnClickListener);
        mAutoConfirmBillsView = (TextView) view.findViewById(R.id.txt_autoconfirm_bills);
        mOrderPrintFailView = view.findViewById(R.id.order_print_fail);
        mCrowdSourcingWrapper = view.findViewById(R.id.top_bar_crowd_sourcing);
        mCrowdSourcingWrapper.setOnClickListener(mOnClickListener);
        mOrderPrintFailView.setOnClickListener(mOnClickListener);
        mLinearTopBarOrderCount.setOnClickListener(mOnClickListener);
        mAutoConfirmWrapper.setOnClickListener(mOnClickListener);
        mRetry.setOnClickListener(mOnClickListener);

        mHintStarbucks = (StarbucksDotTextView) view.findViewById(R.id.hint_starbucks);
        mHintStarbucks.setOnClickListener(mOnClickListener);
        // Sets the hint's initial visibility before any manager callback arrives.
        refreshHintStarbucksView();


    }

    /**
     * Shows the auto bar only in auto mode and the print-fail bar whenever OrderStatisticManager
     * holds at least one item. The bills text is rewritten only when auto-confirm data exists;
     * otherwise the previous text stays.
     */
    final void refreshAutoReceiveView() {
        if (mAutoReceiveStatusManager.isAuto()) {
            Util.showView(mAutoConfirmWrapper);
        } else {
            Util.hideView(mAutoConfirmWrapper);
        }
        List<OrderStatisticItem> items = OrderStatisticManager.getInstance().getConfirmSuccessPrintFailItems();

        if (items != null && items.size() > 0) {
            // 提示用户打印失败
            Util.showView(mOrderPrintFailView);
        } else {
            Util.hideView(mOrderPrintFailView);
        }

        if (mOrderInfoWrapper != null && mOrderInfoWrapper.orderInfoAutoConfirm != null) {
            Resources resources = mContext.getResources();
            // With orderNum 5 and orderPrice 120 this yields the hint text, then " 5 " in dark
            // grey, the unit, the total-price label, " 120 " in dark grey and the price unit; the
            // spaces pad the numbers and Html.fromHtml turns the font tags into colour spans.
            StringBuffer sb = new StringBuffer().append(resources.getString(R.string.auto_confirm_order_hint))
                    .append("<font color=\"#333333\">")
                    .append(" " + mOrderInfoWrapper.orderInfoAutoConfirm.orderNum + " ")
                    .append("</font>")
                    .append(resources.getString(R.string.auto_confirm_order_unit))
                    .append(resources.getString(R.string.auto_confirm_order_total_price))
                    .append("<font color=\"#333333\">")
                    .append(" " + mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice + " ")
                    .append("</font>")
                    .append(resources.getString(R.string.auto_confirm_order_price_unit));
            mAutoConfirmBillsView.setText(Html.fromHtml(sb.toString()));
        }
    }

    /**
     * A null argument leaves the crowdsourcing bar unchanged. When the flag is 1 the bar's
     * visibility is decided later by cancelListCallBack; any other value hides it at once.
     */
    final void refreshCrowdSourcingList(OrderInfoWrapper resData) {
        if (resData != null) {
            if (resData.is_can_use_zhongbao == 1) {
                NetInterface.getZhongBaoCancelList("0", cancelListCallBack);
            } else {
                Util.hideView(mCrowdSourcingWrapper);
            }
        }
    }

    /**
     * 刷新星巴克提示view
     */
    final void refreshHintStarbucksView() {
        // All three conditions must hold for the hint to appear; otherwise it is hidden.
        if (mStarbucksManager.getPrepareOrder() && Constant.isJihe() && StarbucksManager.getInstance().isStarbucks()) {
            Util.showView(mHintStarbucks);
            mHintStarbucks.setCount(mStarbucksManager.getRemindCount());
        } else {
            Util.hideView(mHintStarbucks);
        }
    }

    /**
     * Hidden in auto mode, where the auto bar takes its place. In manual mode it shows the undealt
     * count; a count of 3 shows "3" and shakes 200 ms later, while 0 shows "0" with no shake.
     */
    final void refreshTopBarOrderCount() {
        if (mAutoReceiveStatusManager.isAuto()) {
            Util.hideView(mLinearTopBarOrderCount);
        } else {
            Util.showView(mLinearTopBarOrderCount);
            if (mOrderInfoWrapper != null) {
                mTopBarOrderCount.setText(mOrderInfoWrapper.undealOrderCount + "");
            }
            if (mOrderInfoWrapper != null && mOrderInfoWrapper.undealOrderCount != 0) {
                // Posting through mHandler delays the shake until after the text update and runs
                // it on the handler's thread.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mTopBarOrderCount.startAnimation(mAnimation);
                    }

                }, 200);
            }
        }
    }

    /**
     * The first line is always shown; the day's count and takings are appended only when
     * auto-confirm data exists. The OK listener is set again on each show, on the same reused
     * dialog.
     */
    final void showCloseAutoConfirmDialog() {
        StringBuffer sb = new StringBuffer();
        sb.append("将关闭自动接单，回到手动接单模式\n");
        if (mOrderInfoWrapper != null && mOrderInfoWrapper.orderInfoAutoConfirm != null) {
            sb.append("今日共接");
            sb.append(mOrderInfoWrapper.orderInfoAutoConfirm.orderNum);
            sb.append("单，");
            sb.append("流水");
            sb.append(mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice);
            sb.append("元");
        }
        if (mCloseAutoConfirmDialog == null) {
            mCloseAutoConfirmDialog = new ComDialog(mContext);
        }
        mCloseAutoConfirmDialog.getContentView().setText(sb.toString());
        mCloseAutoConfirmDialog.setOkClickListener(mCloseAutoConfirmOkClickListener);
        mCloseAutoConfirmDialog.show();
    }

    /**
     * Chooses the empty image from serv_status, then hides the error panel and the list and shows
     * the empty panel. Without shop detail or its basic info the image stays as it was, but the
     * panels still switch.
     */
    final void showEmptyView() {
        ShopInfoDetailManager chibaoManager = ShopInfoDetailManager.getInstance();
        ShopInfoDetail shopInfoDetail = chibaoManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
            // Status "2" gives the out-of-service image, "3" chooses by delivery mode, and any
            // other value, including null, gives the preparing image.
            if ("2".equals(shopBasic.serv_status)) {
                // 歇业中的背景图
                emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_out_of_service));
            } else if ("3".equals(shopBasic.serv_status)) {
                // 营业中背景图
                if (LoginManager.getInstance().isBaiduDelivery()) {
                    // 如果是百度配送的，就显示配送小哥的图片
                    emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_busy));
                } else {
                    // 歇业中的背景图
                    emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_out_of_service));
                }
            } else {
                // 准备拉起中的背景图
                emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_preparing));
            }
        }
        Util.hideView(mErrorView);
        Util.hideView(mPulltoRefreshLayout);
        Util.showView(mEmptyView);
    }

    /**
     * Each show method hides the other two panels, so whichever ran last decides what the user
     * sees.
     */
    final void showErrorView() {
        Util.hideView(mPulltoRefreshLayout);
        Util.hideView(mEmptyView);
        Util.showView(mErrorView);
    }

    final void showListView() {
        Util.hideView(mErrorView);
        Util.hideView(mEmptyView);
        Util.showView(mPulltoRefreshLayout);
    }

    final void startConfirmSuccessPrintFailActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an Activity
        // context; the same flag is set for the other two screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, AutoReceivePrintFailListActivity.class);
        mContext.startActivity(intent);
        // Records an analytics event each time the print-failure list is opened.
        StatService.onEvent(mContext, "order_to_handle", "自动接单成功打印失败");
    }

    final void startCrowSourcingCancelListActivity() {
        Intent intent = new Intent(mContext, CrowdSourcingCancelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 启动星巴克饮品备货消息界面
     */
    final void startPrepareOrderActivity() {
        Intent intent = new Intent(mContext, PrepareOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view; it is
     * used only for the delayed shake.
     */
    private Handler mHandler = new Handler();

    /**
     * After a failed auto-accept run, refreshes the list and the bars, then logs the reason code.
     * Codes "1" to "4" each get their own label under one event id, and any other code is not
     * logged.
     */
    private AutoConfirmTaskListener mAutoConfirmTaskListener = new AutoConfirmTaskListener() {

        @Override
        public void onExecFail(String reason) {
            mRecyclerView.refreshData();
            refreshAutoReceiveView();
            if ("1".equals(reason)) {
                StatService.onEvent(mContext, "auto_confirm_print_error", "自动接单失败手机锁屏");
            } else if ("2".equals(reason)) {
                StatService.onEvent(mContext, "auto_confirm_print_error", "自动接单失败打印失败");
            } else if ("3".equals(reason)) {
                StatService.onEvent(mContext, "auto_confirm_print_error", "自动接单失败接口失败");
            } else if ("4".equals(reason)) {
                StatService.onEvent(mContext, "auto_confirm_print_error", "自动接单成功打印失败");
            }
        }
    };

    /**
     * Ignores the reported values and redraws both bars, since auto mode decides which of the two
     * top bars is visible.
     */
    private AutoReceiveStatusChangeListener mAutoReceiveStatusChangeListener = new AutoReceiveStatusChangeListener() {

        @Override
        public void notifyStatusChanged(boolean sucess, int last, int newStatus, String error) {
            refreshAutoReceiveView();
            refreshTopBarOrderCount();
        }
    };

    /**
     * 星巴克饮品备货时间改变事件
     */
    private StarbucksStatusChangeListener mStarbucksStatusChangeListener = new StarbucksStatusChangeListener() {

        @Override
        public void onStarbucksStatusChanged(int state) {
            refreshHintStarbucksView();
        }
    };

    /**
     * Result of a manual refresh or load. errorCode 0 shows the list, refreshes the recycler and
     * first-page data, and finishes the pull with 0; any other code shows the error panel and a
     * toast and finishes the pull with 1.
     */
    private ManualOrderUpdateListener mManualOrderUpdateListener = new ManualOrderUpdateListener() {

        @Override
        public void notifyOrderDataUpdate(final int errorCode) {
            if (0 == errorCode) {
                showListView();
                mRecyclerView.refreshData();
                mFirstPageDataManager.refreshData();
                mPulltoRefreshLayout.refreshFinish(0);
            } else {
                showErrorView();
                AlertMessage.show("新单请求异常");
                mPulltoRefreshLayout.refreshFinish(1);
            }
        }
    };

    /**
     * Stores the data before the refresh calls because all three read mOrderInfoWrapper.
     * hasNewOrder false shows the empty panel even when data is present.
     */
    private ExtractResDataListener mExtractResDataListener = new ExtractResDataListener() {

        @Override
        public void onExtractResData(OrderInfoWrapper data, boolean hasNewOrder) {
            mOrderInfoWrapper = data;
            refreshAutoReceiveView();
            refreshTopBarOrderCount();
            refreshCrowdSourcingList(data);
            if (!hasNewOrder) {
                showEmptyView();
            } else {
                showListView();
            }
        }
    };

    /**
     * onCallFailure leaves the bar unchanged, onFailure hides it, and a success shows it only for
     * a positive order count.
     */
    private NetCallback<CrowdSourcingCancelListInfo> cancelListCallBack = new NetCallback<CrowdSourcingCancelListInfo>() {

        @Override
        public void onCallFailure(Call call, IOException ioExp) {

        }

        @Override
        public void onFailure(Call call, IOException ioExp) {
            Util.hideView(mCrowdSourcingWrapper);
        }

        @Override
        public void onRequestSuccess(int status, String desc, CrowdSourcingCancelListInfo resData) {
            // An order_count of "2" shows the bar; "0" or a missing count hides it.
            if ((resData != null) && (resData.order_count != null) && (Integer.parseInt(resData.order_count) > 0)) {
                Util.showView(mCrowdSourcingWrapper);
            } else {
                Util.hideView(mCrowdSourcingWrapper);
            }
        }
    };

    /**
     * A single listener serves every clickable view and dispatches by object identity; both top
     * bars scroll the list back to its first item.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mCloseAutoConfirmView) {
                showCloseAutoConfirmDialog();
            } else if (v == mOrderPrintFailView) {
                startConfirmSuccessPrintFailActivity();
            } else if (v == mLinearTopBarOrderCount || v == mAutoConfirmWrapper) {
                mRecyclerView.smoothScrollToPosition(0);
            } else if (v == mCrowdSourcingWrapper) {
                startCrowSourcingCancelListActivity();
            } else if (v == mRetry) {
                // Retry requests fresh data; the outcome comes back through
                // mManualOrderUpdateListener, which swaps the error panel for the list on success.
                ManualConfirmManager.getInstance().refreshData("");
            } else if (v == mHintStarbucks) {
                startPrepareOrderActivity();
            }
        }
    };

    /**
     * Dismisses the dialog, turns auto-accept off through the status manager and redraws the
     * order-count bar at once, then logs the action.
     */
    private DialogInterface.OnClickListener mCloseAutoConfirmOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissCloseAutoConfirmDialog();
            mAutoReceiveStatusManager.setAutoReceive(false, true);
            refreshTopBarOrderCount();
            StatService.onEvent(mContext, "order_to_handle", "自动接单首页关闭");
        }
    };

    /**
     * 下拉刷新的监听器
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            ManualConfirmManager.getInstance().loadData();
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            ManualConfirmManager.getInstance().refreshData("");
        }
    };

    /**
     * Registers with the four managers and loads the shake animation; each registration here is
     * removed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManualConfirmManager.addManualOrderUpdateListener(mManualOrderUpdateListener);
        mAutoReceiveStatusManager.addStatusChangeListener(mAutoReceiveStatusChangeListener);
        mAutoConfirmTaskManager.addListener(mAutoConfirmTaskListener);
        mStarbucksManager.addListener(mStarbucksStatusChangeListener);
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
    }

    /**
     * Removes the listeners added in onCreate, plus the recycler listener added in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mManualConfirmManager.removeManualOrderUpdateListener(mManualOrderUpdateListener);
        mAutoReceiveStatusManager.removeStatusChangeListener(mAutoReceiveStatusChangeListener);
        mAutoConfirmTaskManager.removeListener(mAutoConfirmTaskListener);
        mStarbucksManager.removeListener(mStarbucksStatusChangeListener);
        mRecyclerView.removeListener(mExtractResDataListener);
    }

    /**
     * Shows the empty panel first; the list appears only after the recycler reports new orders
     * through the extract listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        showEmptyView();
        mRecyclerView.refreshData();
        mFirstPageDataManager.refreshData();
    }

    /**
     * Shows the empty panel and requests fresh manual-order data; the manual update listener
     * handles the result.
     */
    @Override
    public void onSelect() {
        super.onSelect();
        showEmptyView();
        mManualConfirmManager.refreshData("");
    }

    /**
     * 按营业状态刷新空布局中的图片
     */
    public void refreshEmptyDrawable() {
        ShopInfoDetailManager chibaoManager = ShopInfoDetailManager.getInstance();
        ShopInfoDetail shopInfoDetail = chibaoManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
            if ("2".equals(shopBasic.serv_status)) {
                // 歇业中的背景图
                emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_out_of_service));
            } else if ("3".equals(shopBasic.serv_status)) {
                // 营业中背景图
                if (LoginManager.getInstance().isBaiduDelivery()) {
                    // 如果是百度配送的，就显示配送小哥的图片
                    emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_busy));
                } else {
                    // 歇业中的背景图
                    emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_out_of_service));
                }
            } else {
                // 准备拉起中的背景图
                emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dish_preparing));
            }
        }
    }

    /**
     * 当网络断开的时候，需要显示一个补救的条条
     */
    public void refreshNetHint(boolean isConnected) {
        // true hides the bar and keeps its space; false shows it.
        if (isConnected) {
            mNetStatus.setVisibility(View.INVISIBLE);
        } else {
            mNetStatus.setVisibility(View.VISIBLE);
        }
    }
}
