/*
 * Builds the new-order home screen and keeps its parts in step with several singleton managers.
 * init inflates the layout, wires the pull-to-refresh list and attaches one shared click listener
 * and one refresh listener. onCreate and onDestroy add and remove the manager listeners, while
 * onResume and onSelect start reloads. The small listener classes of this package hold a reference
 * to this view and call back into its package-private fields and refresh methods, so those members
 * form shared state. Exactly one of the list, empty and error views is visible after any of the
 * three show methods runs.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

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

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.homepage_menu.order_new.crowdsourcing.CrowdSourcingCancelActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive.AutoReceivePrintFailListActivity;
import com.baidu.lbs.manager.AutoConfirmTaskManager;
import com.baidu.lbs.manager.AutoConfirmTaskManager.AutoConfirmTaskListener;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager.AutoReceiveStatusChangeListener;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.ManualConfirmManager;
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
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.PullToRefreshLayout.OnRefreshListener;
import com.baidu.lbs.widget.list.ExtractResDataListener;
import com.baidu.lbs.widget.list.FirstPageRecyclerView;
import com.baidu.lbs.widget.main.LifeCycleView;
import com.baidu.lbs.widget.main.StarbucksDotTextView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NewOrderView extends LifeCycleView{
    /**
     * Checked at the top of every method except the constructors. When PatchProxy.isSupport
     * reports a replacement for the method, accessDispatch runs that replacement with the boxed
     * arguments and the local body is skipped. Booleans are boxed as a Byte of 1 or 0.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both constructors call init after the superclass constructor has returned. Java has already
     * run the field initializers below by then, so the listener fields that init attaches are not
     * null.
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
	 * Zoom animation for the pending-order count, loaded in onCreate and played by
	 * TopBarAnimationRunnable; it stays null until onCreate has run.
	 */
	Animation mAnimation;
    /**
     * Package-private views are read by the listener classes in this package; ViewClickListener
     * identifies a clicked view by comparing references with these fields.
     */
    View mLinearTopBarOrderCount;
    TextView mTopBarOrderCount;
    PullToRefreshLayout mPulltoRefreshLayout;
    FirstPageRecyclerView mRecyclerView;
    private FrameLayout mErrorView;
    private FrameLayout mEmptyView;
    private TextView emptyTv;
    private View mNetStatus;
    View mAutoConfirmWrapper;
    View mCloseAutoConfirmView;
    private TextView mAutoConfirmBillsView;
    View mOrderPrintFailView;
    View mCrowdSourcingWrapper;
    StarbucksDotTextView mHintStarbucks;
    View mRetry;

    /**
     * Singleton managers fetched once in init; the package-private ones are also used directly by
     * the listener classes.
     */
    AutoReceiveStatusManager mAutoReceiveStatusManager;
    private AutoConfirmTaskManager mAutoConfirmTaskManager;
    FirstPageDataManager mFirstPageDataManager;
    private ManualConfirmManager mManualConfirmManager;
    private StarbucksManager mStarbucksManager;

    /**
     * Created on the thread that constructs the view, so the delayed count animation runs on that
     * thread's looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Latest order data from ExtractResListener, null until the first list load; each reader
     * checks it for null before use.
     */
    OrderInfoWrapper mOrderInfoWrapper;

	/**
	 * Fetches the managers, inflates the layout, looks up its views and wires the view-level
	 * listeners. It registers no manager listener; onCreate does that.
	 */
	private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], Void.TYPE);
        } else {
            mAutoReceiveStatusManager = AutoReceiveStatusManager.getInstance();
            mAutoConfirmTaskManager = AutoConfirmTaskManager.getInstance();
            mFirstPageDataManager = FirstPageDataManager.getInstance();
            mManualConfirmManager = ManualConfirmManager.getInstance();
            mStarbucksManager = StarbucksManager.getInstance();

            // The layout is inflated into this view itself, so root is this view and every lookup
            // searches its children.
            View root = inflate(mContext, R.layout.new_order_view, this);
            mLinearTopBarOrderCount = root.findViewById(R.id.ll_top_bar_order_count);
            mTopBarOrderCount = (TextView) root.findViewById(R.id.tv_top_bar_order_count);
            mPulltoRefreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
            View topView = mPulltoRefreshLayout.findViewById(R.id.pulltorefresh_head);
            View bottomView = mPulltoRefreshLayout.findViewById(R.id.pulltorefresh_foot);
            View topAnimView = topView.findViewById(R.id.refresh_imageview);
            View bottomAnimView = bottomView.findViewById(R.id.refresh_foot_imageview);
            // One rotate animation instance drives both the header and footer spinners, with a
            // linear interpolator for constant speed.
            RotateAnimation mFlipAnimation = (RotateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);
            mFlipAnimation.setInterpolator(new LinearInterpolator());
            mPulltoRefreshLayout.setHeaderAnimation(mFlipAnimation, topAnimView);
            mPulltoRefreshLayout.setFooterAnimation(mFlipAnimation, bottomAnimView);
            mRecyclerView = (FirstPageRecyclerView) root.findViewById(R.id.swipe_target);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Lets ExtractResListener receive each list load result; onDestroy removes it again.
            mRecyclerView.addListener(mExtractResDataListener);

            mPulltoRefreshLayout.setOnRefreshListener(mOnRefreshListener);

            mErrorView = (FrameLayout) root.findViewById(R.id.error_layout);
            mEmptyView = (FrameLayout) root.findViewById(R.id.empty_layout);
            mEmptyView.setBackgroundColor(mContext.getResources().getColor(R.color.screen_bg_color));
            emptyTv = (TextView) mEmptyView.findViewById(R.id.custom_empty_textview);
            // nodata00 is the default empty image; showEmptyView and refreshEmptyDrawable may swap
            // it according to shop status.
            emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00));

            mRetry = root.findViewById(R.id.tv_retry);
            mNetStatus = root.findViewById(R.id.netstate);
            mAutoConfirmWrapper = root.findViewById(R.id.ll_auto_confrim);
            mCloseAutoConfirmView = root.findViewById(R.id.tv_close_auto_confirm);
            // All seven clickable views share the one ViewClickListener, which tells them apart by
            // reference.
            mCloseAutoConfirmView.setOnClickListener(mOnClickListener);
            mAutoConfirmBillsView = (TextView) root.findViewById(R.id.order_auto_confirm_bills);
            mOrderPrintFailView = root.findViewById(R.id.item_order_print_fail);
            mCrowdSourcingWrapper = root.findViewById(R.id.ll_crowd_sourcing_auto_confirm);
            mCrowdSourcingWrapper.setOnClickListener(mOnClickListener);

            mOrderPrintFailView.setOnClickListener(mOnClickListener);
            mLinearTopBarOrderCount.setOnClickListener(mOnClickListener);
            mAutoConfirmWrapper.setOnClickListener(mOnClickListener);
            mRetry.setOnClickListener(mOnClickListener);

            mHintStarbucks = (StarbucksDotTextView) root.findViewById(R.id.hint_starbucks);
            mHintStarbucks.setOnClickListener(mOnClickListener);
            // Sets the first visibility of the Starbucks hint from the manager's current state.
            refreshHintStarbucksView();
        }
	}

    /**
     * Each listener object is created per view instance and keeps a reference back to it. The same
     * instances must be passed to the matching remove calls in onDestroy.
     */
    private AutoConfirmTaskListener mAutoConfirmTaskListener = new OrderAutoConfirmTaskListener(this);

    private AutoReceiveStatusChangeListener mAutoReceiveStatusChangeListener = new AutoReceiveStatusListener(this);

    private StarbucksStatusChangeListener mStarbucksStatusChangeListener = new StarbucksStatusListener(this);

    private ManualConfirmManager.ManualOrderUpdateListener mManualOrderUpdateListener = new ManualOrderUpdateListener(this);

    private ExtractResDataListener mExtractResDataListener = new ExtractResListener(this);

    /**
     * Callback for the crowd-sourcing cancel-list request sent by refreshCrowdSourcingList.
     */
    private NetCallback<CrowdSourcingCancelListInfo> cancelListCallBack = new CrowdSourcingCancelCallback(this);

    /**
     * Registers the four manager listeners and loads the count zoom animation; onDestroy undoes
     * each registration.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1352, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1352, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            mManualConfirmManager.addManualOrderUpdateListener(mManualOrderUpdateListener);
            mAutoReceiveStatusManager.addStatusChangeListener(mAutoReceiveStatusChangeListener);
            mAutoConfirmTaskManager.addListener(mAutoConfirmTaskListener);
            mStarbucksManager.addListener(mStarbucksStatusChangeListener);

            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.zoom_big_inout);
        }
	}

	/**
	 * Removes the same listener instances that onCreate and init registered, so the singleton
	 * managers and the recycler view stop calling back into this view.
	 */
	@Override
	public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1354, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1354, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            mManualConfirmManager.removeManualOrderUpdateListener(mManualOrderUpdateListener);
            mAutoReceiveStatusManager.removeStatusChangeListener(mAutoReceiveStatusChangeListener);
            mAutoConfirmTaskManager.removeListener(mAutoConfirmTaskListener);
            mStarbucksManager.removeListener(mStarbucksStatusChangeListener);
            mRecyclerView.removeListener(mExtractResDataListener);
        }
	}

	/**
	 * Shows the empty state first, then reloads the list and the first-page data;
	 * ExtractResListener switches to the list view if the load reports orders.
	 */
	@Override
	public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1353, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1353, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            showEmptyView();
            mRecyclerView.refreshData();
            mFirstPageDataManager.refreshData();
        }
	}

	/**
	 * Shows the empty state and asks ManualConfirmManager for fresh manual orders;
	 * ManualOrderUpdateListener chooses the list or the error view from the status it is given.
	 */
	@Override
	public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1351, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1351, new Class[0], Void.TYPE);
        } else {
            super.onSelect();
            showEmptyView();
            mManualConfirmManager.refreshData("");
        }
	}

    /**
     * Shows the network warning when available is false. Using INVISIBLE rather than GONE keeps
     * its layout space, so the content below does not shift.
     */
    public void refreshNetHint(boolean available) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (available ? 1 : 0))}, this, changeQuickRedirect, false, 1350, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (available ? 1 : 0))}, this, changeQuickRedirect, false, 1350, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (available) {
            mNetStatus.setVisibility(View.INVISIBLE);
        } else {
            mNetStatus.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Rebuilds the auto-receive banner from three sources: the manager's auto flag, the print-fail
	 * list from OrderStatisticManager and the stored order data. The status, task and list-load
	 * listeners call it.
	 */
	final void refreshAutoReceiveView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1357, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1357, new Class[0], Void.TYPE);
        } else {
            boolean isAuto = mAutoReceiveStatusManager.isAuto();
            if (isAuto) {
                Util.showView(mAutoConfirmWrapper);
            } else {
                Util.hideView(mAutoConfirmWrapper);
            }
            List<OrderStatisticItem> failedOrderStatisticItems = OrderStatisticManager.getInstance().getConfirmSuccessPrintFailItems();
            // A null or empty print-fail list hides the entry; one or more items show it.
            if (failedOrderStatisticItems != null && failedOrderStatisticItems.size() > 0) {
                Util.showView(mOrderPrintFailView);
            } else {
                Util.hideView(mOrderPrintFailView);
            }
            // Without auto-confirm data, the banner text keeps whatever was set last time.
            if (mOrderInfoWrapper != null && mOrderInfoWrapper.orderInfoAutoConfirm != null) {
                Resources resources = mContext.getResources();
                StringBuffer buffer = new StringBuffer();
                buffer.append(resources.getString(R.string.auto_confirm_order_hint_1));
                // Builds HTML so the order count and the price appear in dark grey between the
                // four resource strings. With orderNum 12 and orderPrice 345.6, the numbers render
                // as " 12 " and " 345.6 ", with one space on each side.
                buffer.append("<font color=\"#333333\">").append(" " + mOrderInfoWrapper.orderInfoAutoConfirm.orderNum + " ").append("</font>").append(resources.getString(R.string.auto_confirm_order_hint_2));
                buffer.append(resources.getString(R.string.auto_confirm_order_hint_3)).append("<font color=\"#333333\">").append(" " + mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice + " ").append("</font>").append(resources.getString(R.string.auto_confirm_order_hint_4));
                // Html.fromHtml turns the font tags into colour spans.
                mAutoConfirmBillsView.setText(Html.fromHtml(buffer.toString()));
            }
        }
    }

    /**
     * A null wrapper changes nothing. When is_can_use_zhongbao is 1, the cancel list is requested
     * and CrowdSourcingCancelCallback decides visibility; otherwise the entry is hidden at once.
     */
    final void refreshCrowdSourcingList(OrderInfoWrapper wrapper) {
        if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, 1362, new Class[]{OrderInfoWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, 1362, new Class[]{OrderInfoWrapper.class}, Void.TYPE);
        } else if (wrapper != null) {
            if (wrapper.is_can_use_zhongbao == 1) {
                NetInterface.getZhongBaoCancelList("0", cancelListCallBack);
            } else {
                Util.hideView(mCrowdSourcingWrapper);
            }
        }
    }

	/**
	 * In auto mode the count bar is hidden. In manual mode it shows undealOrderCount, and a
	 * non-zero count also schedules the zoom animation 200 ms later through mHandler. With
	 * undealOrderCount 5, the text becomes "5" and the animation runs; with 0, it shows "0" and no
	 * animation runs.
	 */
	final void refreshTopBarOrderCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1356, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1356, new Class[0], Void.TYPE);
        } else {
            boolean isAutoReceive = mAutoReceiveStatusManager.isAuto();
            if (isAutoReceive) {
                Util.hideView(mLinearTopBarOrderCount);
            } else {
                Util.showView(mLinearTopBarOrderCount);
                if (mOrderInfoWrapper != null) {
                    // Concatenating with an empty string turns the int into its decimal text;
                    // setText(int) would instead look the number up as a string resource.
                    mTopBarOrderCount.setText(mOrderInfoWrapper.undealOrderCount + "");
                }
                if (mOrderInfoWrapper != null && mOrderInfoWrapper.undealOrderCount != 0) {
                    // Each non-zero refresh posts a new runnable; runnables still pending from
                    // earlier calls are not removed.
                    mHandler.postDelayed(new TopBarAnimationRunnable(this), 200l);
                }
            }
        }
    }

    /**
     * The hint shows only when all three checks pass: a prepare order is flagged,
     * Constant.isJihe() is true and the shop is Starbucks. The badge count comes from
     * getRemindCount.
     */
    final void refreshHintStarbucksView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1358, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1358, new Class[0], Void.TYPE);
        } else {
            boolean needShow = mStarbucksManager.getPrepareOrder() && Constant.isJihe() && StarbucksManager.getInstance().isStarbucks();
            if (needShow) {
                Util.showView(mHintStarbucks);
                mHintStarbucks.setCount(mStarbucksManager.getRemindCount());
            } else {
                Util.hideView(mHintStarbucks);
            }
        }
    }

    /**
     * Opens the print-fail list screen and logs a statistics event. Android requires
     * FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is not an activity.
     */
    final void startConfirmSuccessPrintFailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1359, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1359, new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(mContext, AutoReceivePrintFailListActivity.class);
            mContext.startActivity(intent);
            StatService.onEvent(mContext, "order_to_handle", "自动接单成功打印失败");
        }
    }

    /**
     * Builds the dialog text from a fixed notice plus, when auto-confirm data exists, the order
     * count and price. The ComDialog is created on the first call and reused, and its text and OK
     * listener are set again on each show.
     */
    final void showCloseAutoConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1360, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1360, new Class[0], Void.TYPE);
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append("将关闭自动接单，回到手动接单模式\n");
            if (mOrderInfoWrapper != null && mOrderInfoWrapper.orderInfoAutoConfirm != null) {
                buffer.append("今日共接");
                buffer.append(mOrderInfoWrapper.orderInfoAutoConfirm.orderNum);
                buffer.append("单，");
                buffer.append("流水");
                buffer.append(mOrderInfoWrapper.orderInfoAutoConfirm.orderPrice);
                buffer.append("元");
            }
            if (mCloseAutoConfirmDialog == null) {
                mCloseAutoConfirmDialog = new ComDialog(mContext);
            }
            mCloseAutoConfirmDialog.getContentView().setText(buffer.toString());
            mCloseAutoConfirmDialog.setOkClickListener(mCloseAutoConfirmOkClickListener);
            mCloseAutoConfirmDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created.
     */
    final void dismissCloseAutoConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1361, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1361, new Class[0], Void.TYPE);
        } else if (mCloseAutoConfirmDialog != null) {
            mCloseAutoConfirmDialog.dismiss();
        }
    }

    /**
     * Created lazily by showCloseAutoConfirmDialog and kept for the life of the view.
     */
    private ComDialog mCloseAutoConfirmDialog;

    private DialogInterface.OnClickListener mCloseAutoConfirmOkClickListener = new CloseAutoConfirmOkListener(this);

    /**
     * setFlags replaces any flags already on the intent; a new intent has none, so the effect
     * equals addFlags.
     */
    final void startCrowSourcingCancelListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1363, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1363, new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, CrowdSourcingCancelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * One instance serves all seven clickable views set up in init.
     */
    private View.OnClickListener mOnClickListener = new ViewClickListener(this);

    /**
     * Pull-down refresh and load-more both go to ManualConfirmManager.
     */
    private OnRefreshListener mOnRefreshListener = new PullRefreshListener(this);

    /**
     * Opens the prepare-order screen from the Starbucks hint; the new-task flag is needed for the
     * same reason as in the other start methods.
     */
    final void startPrepareOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1364, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1364, new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, PrepareOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Error state: the list and empty views are hidden and the error view is shown.
     */
    final void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1365, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1365, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mPulltoRefreshLayout);
            Util.hideView(mEmptyView);
            Util.showView(mErrorView);
        }
    }

    /**
     * List state, used by ExtractResListener when orders exist and by a successful manual refresh.
     */
    final void showListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1366, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1366, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mErrorView);
            Util.hideView(mEmptyView);
            Util.showView(mPulltoRefreshLayout);
        }
    }

    /**
     * Chooses the empty-state image from the shop's serv_status without changing which state is
     * visible. "2" uses nodata00_tuicai; "3" uses nodata00_baidu when LoginManager reports Baidu
     * delivery and nodata00_tuicai otherwise; any other value, including null, uses nodata00.
     * Missing shop info or basic info leaves the current image.
     */
    public void refreshEmptyDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1368, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1368, new Class[0], Void.TYPE);
        } else {
            ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            if (shopInfoDetail != null) {
                if (shopInfoDetail.shopBasic != null) {
                    ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
                    if ("2".equals(shopBasic.serv_status)) {
                        emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_tuicai));
                    } else if ("3".equals(shopBasic.serv_status)) {
                        boolean isBaiduDeliver = LoginManager.getInstance().isBaiduDelivery();
                        if (isBaiduDeliver) {
                            emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_baidu));
                        } else {
                            emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_tuicai));
                        }
                    } else {
                        emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00));
                    }
                }
            }
        }
    }

    /**
     * Applies the same image choice as refreshEmptyDrawable, then switches to the empty state by
     * hiding the error and list views.
     */
    final void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1367, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1367, new Class[0], Void.TYPE);
        } else {
            ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            if (shopInfoDetail != null) {
                if (shopInfoDetail.shopBasic != null) {
                    ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
                    if ("2".equals(shopBasic.serv_status)) {
                        emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_tuicai));
                    } else if ("3".equals(shopBasic.serv_status)) {
                        boolean isBaiduDeliver = LoginManager.getInstance().isBaiduDelivery();
                        if (isBaiduDeliver) {
                            emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_baidu));
                        } else {
                            emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00_tuicai));
                        }
                    } else {
                        emptyTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.nodata00));
                    }
                }
            }
            Util.hideView(mErrorView);
            Util.hideView(mPulltoRefreshLayout);
            Util.showView(mEmptyView);
        }
    }
}
