/*
 * Hosts a two-tab order screen: a new-order view and an order-notice view, switched by a title tab
 * bar, plus a shop-status badge with a popup and a dismissible feedback banner. onCreateView
 * inflates and wires the views, onActivityCreated registers listener objects with singleton
 * managers and a connectivity receiver, and onDestroy removes that same set. Manager callbacks,
 * tab checks and clicks all lead into the refresh methods here, which use the views, so
 * onCreateView must have run first. The current tab index mCurPage also decides which child view
 * receives resume and select calls.
 */
package com.baidu.lbs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.helper.PushHelper;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.pop.ShopStatusPopWindow;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTabView;
import com.baidu.lbs.widget.main.NewOrderView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.OrderNoticeView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class NewOrderFragment extends BaseFragment {

    private TitleTabView mTitleTabView;
    /**
     * Tab models in display order: index 0 is new orders and index 1 is order notices, matching
     * the values of mCurPage.
     */
    private List<PagerItemModel> mList = new ArrayList<PagerItemModel>();
    private PagerItemModel mItemNewOrder;
    private PagerItemModel mItemOrderNotice;
    private TextView mShopStatus;
    private ShopStatusPopWindow mShopStatusPopWindow;
    private View mTitleWrapper;
    NewOrderView mNewOrderView;
    private OrderNoticeView mOrderNoticeView;

    View mShopStatusWrapper;
    View mSmallFlowWrapper;
    View mSmallFlowDel;

    Context mContext;

    /**
     * Current tab index from TitleTabView: 0 shows mNewOrderView, and any other value shows
     * mOrderNoticeView.
     */
    int mCurPage = 0;// 新订单或者订单提醒

    private ShopInfoDetailManager mShopInfoDetailManager;
    private OrderNoticeManager mOrderNoticeManager;
    private OrderOptionReasonManager orderOptionReasonManager;

    /**
     * Listener objects are created at field initialisation, so they exist before onCreateView
     * attaches them and onActivityCreated registers them; onDestroy must remove these same
     * instances.
     */
    private View.OnClickListener mOnClickListener = new NewOrderFragment$1(this);

    private TitleTabView.OnTabCheckListener mOnTabCheckListener = new NewOrderFragment$2(this);

    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailUpdateListener = new NewOrderFragment$3(this);

    private OrderNoticeManager.OrderNoticeListener mOrderNoticeListener = new NewOrderFragment$4(this);

    private BroadcastReceiver mReceiver = new NewOrderFragment$5(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mNewOrderView.onCreate(savedInstanceState);
        mOrderNoticeView.onCreate(savedInstanceState);

        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailUpdateListener);

        mOrderNoticeManager = OrderNoticeManager.getInstance();
        mOrderNoticeManager.addListener(mOrderNoticeListener);
        // Registering before requesting the refresh lets mOrderNoticeListener see any change the
        // refresh reports.
        mOrderNoticeManager.refreshOrderNotice();

        orderOptionReasonManager = OrderOptionReasonManager.getInstance();
        orderOptionReasonManager.addShopInitListener(shopInitListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context stored in onCreateView; onDestroy unregisters from
        // that same context.
        mContext.registerReceiver(mReceiver, intentFilter);

        // Initial draw from whatever shop details and feedback state the managers already hold,
        // before any update callback arrives.
        refreshShopInfoStatus();
        refreshSmallFlow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = DuApp.getAppContext();

        mContentView = inflater.inflate(R.layout.f_neworder, null);

        mSmallFlowWrapper = mContentView.findViewById(R.id.small_flow_wrapper);
        mSmallFlowDel = mContentView.findViewById(R.id.small_flow_del);
        mSmallFlowWrapper.setOnClickListener(mOnClickListener);
        mSmallFlowDel.setOnClickListener(mOnClickListener);

        mTitleWrapper = mContentView.findViewById(R.id.title_wrapper);
        // Both tab models start with count 0; later, refreshTab updates only the order-notice
        // count.
        mItemNewOrder = new PagerItemModel(null);
        mItemNewOrder.setTitle(getResources().getString(R.string.title_new_order));
        mItemNewOrder.setCount(0);
        mItemOrderNotice = new PagerItemModel(null);
        mItemOrderNotice.setTitle(getResources().getString(R.string.title_order_notice));
        mItemOrderNotice.setCount(0);
        mList.clear();
        mList.add(mItemNewOrder);
        mList.add(mItemOrderNotice);
        mTitleTabView = (TitleTabView) mContentView.findViewById(R.id.titletabwidget);
        mTitleTabView.setOnTabCheckListener(mOnTabCheckListener);
        mTitleTabView.setTabItems(mList);

        mShopStatusWrapper = mContentView.findViewById(R.id.shop_status_wrapper);
        mShopStatusWrapper.setOnClickListener(mOnClickListener);
        mShopStatus = (TextView) mContentView.findViewById(R.id.shop_status);
        mShopStatusPopWindow = new ShopStatusPopWindow(mContext, mTitleWrapper);

        mNewOrderView = (NewOrderView) mContentView.findViewById(R.id.neworderview);
        mOrderNoticeView = (OrderNoticeView) mContentView.findViewById(R.id.ordernoticeview);
        // Initial visibility matches mCurPage's default of 0; INVISIBLE keeps the hidden view's
        // layout space.
        mNewOrderView.setVisibility(View.VISIBLE);
        mOrderNoticeView.setVisibility(View.INVISIBLE);

        return mContentView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes each listener and the receiver registered in onActivityCreated, using the same
        // instances; unregisterReceiver throws IllegalArgumentException if the receiver is not
        // registered.
        mNewOrderView.onDestroy();
        mOrderNoticeView.onDestroy();

        mShopInfoDetailManager.removeListener(mShopInfoDetailUpdateListener);
        mOrderNoticeManager.removeListener(mOrderNoticeListener);
        orderOptionReasonManager.removeShopInitListener((shopInitListener));
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab's child view is resumed, and only while getIsForeground reports
        // true.
        if (getIsForeground()) {
            if (mCurPage == 0)
                mNewOrderView.onResume();
            else
                mOrderNoticeView.onResume();
        }
    }

    @Override
    public void onSelect() {
        super.onSelect();
        // Returns before initialisation, since the calls below use views and managers set up in
        // onCreateView and onActivityCreated.
        if (!isInited())
            return;
        if (mCurPage == 0)
            mNewOrderView.onSelect();
        else
            mOrderNoticeView.onSelect();
        // Each selection also refetches shop details and order notices, whose results come back
        // through the registered listeners.
        mShopInfoDetailManager.getShopInfoDetailNet();
        mOrderNoticeManager.refreshOrderNotice();
    }

    /* 设置主页面栏目 */
    public void setCurPage(String pushMsg) {
        // A type and subtype both equal to "3" select the new-order tab. Any other pair, including
        // null values, selects the notice tab and passes the message on so that view can choose
        // its own sub-page.
        if (!isInited())
            return;
        String type = PushHelper.getPushMsgType(pushMsg);
        String subType = PushHelper.getPushMsgSubType(pushMsg);

        if ("3".equals(type) && "3".equals(subType)) {
            mTitleTabView.setCurrentItem(0);// 跳到新订单标签栏
        } else {
            mTitleTabView.setCurrentItem(1);
            mOrderNoticeView.setCurPage(pushMsg);
        }
    }

    /**
     * Picks the badge background from cached shop details without a network call. With no details
     * or no basic info, the background stays as it is, but the empty drawable and the wrapper
     * visibility are still refreshed.
     */
    final void refreshShopInfoStatus() {
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            ShopInfoBasic shopInfoBasic = shopInfoDetail.shopBasic;

            // With sysStatus "6", serv_status values "1", "2" and "3" each get their own drawable,
            // and any other value leaves the background unchanged; any other sysStatus gets the
            // off drawable. SkinStyleManager then chooses between the plain drawable and its _old
            // variant.
            if ("6".equals(shopInfoBasic.sysStatus)) {
                if ("1".equals(shopInfoBasic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.f_neworder_business_rest);
                    SkinStyleManager.setSkinStyleBg(mShopStatus,
                            R.drawable.f_neworder_business_rest,
                            R.drawable.f_neworder_business_rest_old);
                } else if ("2".equals(shopInfoBasic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.f_neworder_business_rest_until);
                    SkinStyleManager.setSkinStyleBg(mShopStatus,
                            R.drawable.f_neworder_business_rest_until,
                            R.drawable.f_neworder_business_rest_until_old);
                } else if ("3".equals(shopInfoBasic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.f_neworder_business_off);
                    SkinStyleManager.setSkinStyleBg(mShopStatus,
                            R.drawable.f_neworder_business_off,
                            R.drawable.f_neworder_business_off_old);
                }
            } else {
                mShopStatus.setBackgroundResource(R.drawable.f_neworder_business_off);
                SkinStyleManager.setSkinStyleBg(mShopStatus,
                        R.drawable.f_neworder_business_off,
                        R.drawable.f_neworder_business_off_old);
            }
        }
        mNewOrderView.refreshEmptyDrawable();
        if (LoginManager.getInstance().isSupplier()) {
            mShopStatusWrapper.setVisibility(View.INVISIBLE);
        } else {
            mShopStatusWrapper.setVisibility(View.VISIBLE);
        }
    }

    final void refreshSmallFlow() {
        // The close-button handler calls this right after setDisableByUser(true), so the banner's
        // visibility follows the manager's updated state.
        if (SmallFlowManager.getInstance().isLatestSmallFlow()) {
            Util.showView(mSmallFlowWrapper);
        } else {
            Util.hideView(mSmallFlowWrapper);
        }
    }

    /* 切换左右页面 */
    final void refreshPage() {
        // Shows one child view and hides the other, calls onSelect on the newly visible one, and
        // logs a statistics event naming the tab.
        if (mCurPage == 0) {
            mNewOrderView.setVisibility(View.VISIBLE);
            mOrderNoticeView.setVisibility(View.INVISIBLE);
            mNewOrderView.onSelect();
            StatService.onEvent(mContext, "order_to_handle", "新订单");
        } else {
            mNewOrderView.setVisibility(View.INVISIBLE);
            mOrderNoticeView.setVisibility(View.VISIBLE);
            mOrderNoticeView.onSelect();
            StatService.onEvent(mContext, "order_to_handle", "订单提醒");
        }
    }

    /* 更新标签栏 */
    final void refreshTab() {
        int orderNoticeCount = mOrderNoticeManager.getOrderNoticeCount();
        // A positive count is replaced by -1, while 0 and negative counts pass through unchanged;
        // for example, 5 becomes -1 and 0 stays 0.
        if (orderNoticeCount > 0) {
            orderNoticeCount = -1;
        }
        mItemOrderNotice.setCount(orderNoticeCount);
        // The whole list is passed again so the tab view redraws with the new count; the new-order
        // item is not changed here.
        mTitleTabView.setTabItems(mList);
    }

    final void showShopStatusPopWindow() {
        mShopStatusPopWindow.show();
    }

    private OrderOptionReasonManager.ShopInitListener shopInitListener = new NewOrderFragment$6(this);
}
