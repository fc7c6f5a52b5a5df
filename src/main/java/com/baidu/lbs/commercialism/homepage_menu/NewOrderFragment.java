/*
 * Shows the order home tab: a two-page screen that switches between a new-order view and an
 * order-notice view under a title tab bar, plus a shop status button, a feedback strip and an API
 * badge. onCreateView builds the views and tab items, and onActivityCreated must run after it
 * because it calls into those views, registers listeners on the shop-info, order-notice and
 * order-reason singletons and a connectivity receiver, then paints the first state; onDestroy
 * undoes each registration. mCurPage is the shared state that decides which page gets lifecycle
 * calls, selection and stats events. Listener callbacks lead back into the refresh methods, which
 * redraw the status colour, the notice badge, the feedback strip and the API badge from singleton
 * data. Every method first asks PatchProxy whether a patch is registered for it and, if so, runs
 * that instead of its own body.
 */
package com.baidu.lbs.commercialism.homepage_menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.homepage_menu.order_new.NewOrderView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.OrderNoticeView;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.OrderOptionReasonManager.ShopInitListener;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.ShopInfoDetailManager.ShopInfoDetailUpdateListener;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.pop.ShopStatusPopWindow;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.PushHelper;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTabView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment shown as one page of the home menu; selection arrives through onSelect rather than only
 * through the Android lifecycle.
 */
public class NewOrderFragment extends BaseFragment {
    /**
     * Static hook passed to every PatchProxy check below; each method body runs normally whenever
     * isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    /**
     * Tab items in display order: index 0 is the new-order item and index 1 the order-notice item,
     * matching the values used for mCurPage.
     */
    private List<PagerItemModel> mList = new ArrayList<PagerItemModel>();

    View mShopStatusWrapper, mSmallFlowWrapper, mSmallFlowDel;
    private TextView mShopStatus;
    private TitleTabView mTitleTabView;

    private PagerItemModel mItemNewOrder;
    private PagerItemModel mItemOrderNotice;

    private View mTitleWrapper;
    NewOrderView mNewOrderView;
    private OrderNoticeView mOrderNoticeView;
    private ShopStatusPopWindow mShopStatusPopWindow;
    private ShopInfoDetailManager mShopInfoDetailManager;
    private OrderNoticeManager mOrderNoticeManager;
    private OrderOptionReasonManager orderOptionReasonManager;
    /**
     * Index of the visible page, 0 for new orders and any other value for order notices;
     * refreshPage, onResume and onSelect all branch on it.
     */
    int mCurPage = 0;

    private View apilogo;

    /**
     * One click handler shared by the status button, the feedback strip and the strip's close
     * button, told apart by comparing view identity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // If a patch is registered for this method it handles the click and the code below is
            // skipped; the same guard opens every method in this class.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1267, new Class[]{View.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1267,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mShopStatusWrapper) {
                StatService.onEvent(mContext, "order_to_handle", "\u8425\u4e1a\u72b6\u6001");
                showShopStatusPopWindow();
            } else if (v == mSmallFlowWrapper) {
                StatService.onEvent(mContext, "small_flow", "\u53cd\u9988\u901a\u680f");
                JumpByUrlManager.jumpByUrl(NetInterface.getWEB_URL_HELPANDFEEDBACK(false, 2));
            } else if (v == mSmallFlowDel) {
                StatService.onEvent(mContext, "small_flow", "\u53cd\u9988\u680f\u5173\u95ed\u6309\u94ae");
                // Records that the user dismissed the strip, then refreshSmallFlow asks
                // SmallFlowManager again to decide whether the strip stays visible.
                SmallFlowManager.getInstance().setDisableByUser(true);
                refreshSmallFlow();
            }
        }

    };

    /**
     * Tab switch: the chosen index is stored before refreshPage runs, so the right view is shown
     * and later onResume and onSelect calls go to it.
     */
    private TitleTabView.OnTabCheckListener mOnTabCheckListener = new TitleTabView.OnTabCheckListener() {

        public void onCheck(int index) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1268,
                    new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1268,
                        new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            mCurPage = index;
            refreshPage();
        }

    };

    /**
     * Redraws the status button whenever the shop-info singleton reports new data; a failure
     * leaves the current display unchanged.
     */
    private ShopInfoDetailUpdateListener mShopInfoDetailUpdateListener = new ShopInfoDetailUpdateListener() {

        @Override
        public void onShopInfoDetailUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1269, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1269, new Class[0],
                        Void.TYPE);
            } else {
                refreshShopInfoStatus();
            }
        }

        @Override
        public void onShopInfoFail(int errorCode) {

        }

    };

    /**
     * Keeps the notice tab's count in step with the order-notice singleton.
     */
    private OrderNoticeListener mOrderNoticeListener = new OrderNoticeListener() {

        @Override
        public void onOrderNoticeChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1270, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1270, new Class[0],
                        Void.TYPE);
            } else {
                refreshTab();
            }
        }

    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1274,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1274,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onActivityCreated(savedInstanceState);
        // The child views exist only after onCreateView, so they get their onCreate here; each
        // listener and the receiver added below are removed again in onDestroy.
        mNewOrderView.onCreate(savedInstanceState);
        mOrderNoticeView.onCreate(savedInstanceState);
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailUpdateListener);
        mOrderNoticeManager = OrderNoticeManager.getInstance();
        mOrderNoticeManager.addListener(mOrderNoticeListener);
        // Requests fresh notices right after the listener is added, so the result reaches
        // refreshTab.
        mOrderNoticeManager.refreshOrderNotice();
        orderOptionReasonManager = OrderOptionReasonManager.getInstance();
        orderOptionReasonManager.addShopInitListener(shopInitListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context held in mContext, which is why onDestroy
        // unregisters it through the same context.
        mContext.registerReceiver(mReceiver, filter);

        // Paints the status, feedback strip and API badge from whatever the singletons already
        // hold; later changes arrive through the listeners.
        refreshShopInfoStatus();
        refreshSmallFlow();
        refreshApiLogo();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 1273, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, 1273, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                    View.class);
        }

        // The application context, not the activity, is used for the receiver, stats events and
        // the status pop-up window.
        mContext = DuApp.getAppContext();
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        mContentView = inflater.inflate(R.layout.new_order_main, null);

        mSmallFlowWrapper = mContentView.findViewById(R.id.small_flow_wrapper);
        mSmallFlowDel = mContentView.findViewById(R.id.small_flow_del);
        mSmallFlowWrapper.setOnClickListener(mOnClickListener);
        mSmallFlowDel.setOnClickListener(mOnClickListener);

        mTitleWrapper = mContentView.findViewById(R.id.title_wrapper);
        mItemNewOrder = new PagerItemModel(null);
        mItemNewOrder.setTitle(getResources().getString(R.string.order_tab_item_title_new_order));
        mItemNewOrder.setCount(0);
        mItemOrderNotice = new PagerItemModel(null);
        mItemOrderNotice.setTitle(getResources().getString(R.string.order_tab_item_title_order_notice));
        mItemOrderNotice.setCount(0);
        // Cleared first so that a second onCreateView does not append the two items again; the
        // order of the adds fixes the tab indexes.
        mList.clear();
        mList.add(mItemNewOrder);
        mList.add(mItemOrderNotice);
        mTitleTabView = (TitleTabView) mContentView.findViewById(R.id.title_tab);
        mTitleTabView.setOnTabCheckListener(mOnTabCheckListener);
        mTitleTabView.setTabItems(mList);

        mShopStatusWrapper = mContentView.findViewById(R.id.shop_status_wrapper);
        mShopStatusWrapper.setOnClickListener(mOnClickListener);
        mShopStatus = (TextView) mContentView.findViewById(R.id.shop_status);
        // Anchored to the title area; shown by showShopStatusPopWindow when the status button is
        // clicked.
        mShopStatusPopWindow = new ShopStatusPopWindow(mContext, mTitleWrapper);
        mNewOrderView = (NewOrderView) mContentView.findViewById(R.id.new_order_view);
        mOrderNoticeView = (OrderNoticeView) mContentView.findViewById(R.id.order_notice_view);
        apilogo = mContentView.findViewById(R.id.api_logo);

        // Starts on the new-order page, matching the initial mCurPage of 0.
        mNewOrderView.setVisibility(View.VISIBLE);
        mOrderNoticeView.setVisibility(View.INVISIBLE);
        apilogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1266,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1266,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                JumpByUrlManager.jumpByUrl(NetInterface.getAPI_INFO_URL());
            }
        });
        return mContentView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1276, new Class[0], Void.TYPE);
            return;
        }

        super.onDestroy();
        // Mirrors onActivityCreated: each child view, listener and receiver set up there is torn
        // down here.
        mNewOrderView.onDestroy();
        mOrderNoticeView.onDestroy();
        mShopInfoDetailManager.removeListener(mShopInfoDetailUpdateListener);
        mOrderNoticeManager.removeListener(mOrderNoticeListener);
        orderOptionReasonManager.removeShopInitListener(shopInitListener);
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1275, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1275, new Class[0], Void.TYPE);
            return;
        }

        super.onResume();
        // Only the page in front gets onResume, and only while the fragment reports itself in the
        // foreground.
        if (getIsForeground()) {
            if (mCurPage == 0) {
                mNewOrderView.onResume();
            } else {
                mOrderNoticeView.onResume();
            }
        }
    }

    @Override
    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1277, new Class[0], Void.TYPE);
            return;
        }

        super.onSelect();
        // Skipped until the fragment is inited; afterwards each selection forwards to the visible
        // page, refetches shop info from the network and refreshes notices, whose results come
        // back through the listeners.
        if (isInited()) {
            if (mCurPage == 0) {
                mNewOrderView.onSelect();
            } else {
                mOrderNoticeView.onSelect();
            }

            mShopInfoDetailManager.getShopInfoDetailNet();
            Log.e("devtrace", "getShopInfoDetailNet in NewOrderFragment");
            mOrderNoticeManager.refreshOrderNotice();
        }
    }

    /**
     * Shows the page for mCurPage and hides the other with INVISIBLE, so it keeps its layout
     * space, then tells the shown page it was selected and logs a stats event.
     */
    final void refreshPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1281, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1281, new Class[0], Void.TYPE);
            return;
        }

        if (mCurPage == 0) {
            mNewOrderView.setVisibility(View.VISIBLE);
            mOrderNoticeView.setVisibility(View.INVISIBLE);
            mNewOrderView.onSelect();
            StatService.onEvent(mContext, "order_to_handle", "\u65b0\u8ba2\u5355");
        } else {
            mNewOrderView.setVisibility(View.INVISIBLE);
            mOrderNoticeView.setVisibility(View.VISIBLE);
            mOrderNoticeView.onSelect();
            StatService.onEvent(mContext, "order_to_handle", "\u8ba2\u5355\u63d0\u9192");
        }
    }

    /**
     * Shows the feedback strip only while SmallFlowManager reports the latest flow; the close
     * button marks it disabled by the user and then calls this method again.
     */
    final void refreshSmallFlow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1284, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1284, new Class[0], Void.TYPE);
            return;
        }

        if (SmallFlowManager.getInstance().isLatestSmallFlow()) {
            Util.showView(mSmallFlowWrapper);
        } else {
            Util.hideView(mSmallFlowWrapper);
        }
    }

    final void refreshShopInfoStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1283, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1283, new Class[0], Void.TYPE);
            return;
        }

        // Colour rule: sysStatus "6" picks by serv_status, with "1" green, "2" orange and "3" red,
        // while any other serv_status keeps the previous background. Any sysStatus other than "6"
        // gives red. With no detail or no shopBasic nothing is recoloured. For example sysStatus
        // "6" with serv_status "2" gives orange.
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            ShopInfoBasic basic = shopInfoDetail.shopBasic;
            if ("6".equals(basic.sysStatus)) {
                if ("1".equals(basic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.common_green_btn);
                    // Each colour is set twice: once directly and once through SkinStyleManager
                    // with the plain and the skin variant of the same drawable.
                    SkinStyleManager.setSkinStyleBg(mShopStatus, R.drawable.common_green_btn,
                            R.drawable.common_green_btn_skin);
                } else if ("2".equals(basic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.common_orange_btn);
                    SkinStyleManager.setSkinStyleBg(mShopStatus, R.drawable.common_orange_btn,
                            R.drawable.common_orange_btn_skin);
                } else if ("3".equals(basic.serv_status)) {
                    mShopStatus.setBackgroundResource(R.drawable.common_red_btn);
                    SkinStyleManager.setSkinStyleBg(mShopStatus, R.drawable.common_red_btn,
                            R.drawable.common_red_btn_skin);
                }
            } else {
                mShopStatus.setBackgroundResource(R.drawable.common_red_btn);
                SkinStyleManager.setSkinStyleBg(mShopStatus, R.drawable.common_red_btn, R.drawable.common_red_btn_skin);
            }
        }
        // Runs even when no shop detail has been loaded yet.
        mNewOrderView.refreshEmptyDrawable();

        // Supplier logins hide the status button with INVISIBLE, so its space in the title bar
        // stays reserved.
        if (LoginManager.getInstance().isSupplier()) {
            mShopStatusWrapper.setVisibility(View.INVISIBLE);
        } else {
            mShopStatusWrapper.setVisibility(View.VISIBLE);
        }
    }

    final void refreshTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1280, new Class[0], Void.TYPE);
            return;
        }

        // A positive count is never passed on as it is: 5 becomes -1, while 0 stays 0. The list is
        // set again so the tab bar picks up the changed item.
        int count = mOrderNoticeManager.getOrderNoticeCount();
        int showCount = count > 0 ? -1 : count;
        mItemOrderNotice.setCount(showCount);
        mTitleTabView.setTabItems(mList);
    }

    /**
     * Opens the status pop-up anchored to the title area.
     */
    final void showShopStatusPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1282, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1282, new Class[0], Void.TYPE);
        } else {
            mShopStatusPopWindow.show();
        }
    }

    /**
     * Registered for connectivity changes in onActivityCreated; tells the new-order view whether a
     * usable network is present.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 1271,
                    new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 1271,
                        new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }

            // Broadcasts that arrive before the fragment is inited are ignored.
            if (!isInited()) {
                return;
            }

            if (intent.getAction().equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // \u83b7\u53d6\u8054\u7f51\u7ba1\u7406\u5668\u5bf9\u8c61
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                DuApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                // A null active network, as with no connection at all, is treated the same as an
                // unavailable one.
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    mNewOrderView.refreshNetHint(true);
                } else {
                    mNewOrderView.refreshNetHint(false);
                }
            }
        }
    };

    /**
     * Supplier logins never see the badge. Otherwise is_api "0" hides it and any other value, null
     * included, shows it; with no shop detail loaded the badge keeps its current visibility.
     */
    public void refreshApiLogo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1285, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1285, new Class[0], Void.TYPE);
            return;
        }

        if (LoginManager.getInstance().isSupplier()) {
            Util.hideView(apilogo);
        } else {
            ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
                if ("0".equals(shopInfoDetail.shopBasic.is_api)) {
                    Util.hideView(apilogo);
                } else {
                    Util.showView(apilogo);
                }
            }
        }
    }

    /**
     * Routes a push payload to a page and is ignored until inited. Type "3" with subtype "3"
     * selects the new-order tab; every other pair selects the notice tab and passes the payload on
     * to the notice view.
     */
    public void setCurPage(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1278,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 1278,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }

        if (!isInited()) {
            return;
        }
        String type = PushHelper.getPushMsgType(content);
        String subType = PushHelper.getPushMsgSubType(content);
        if ("3".equals(type) && "3".equals(subType)) {
            mTitleTabView.setCurrentItem(0);
        } else {
            mTitleTabView.setCurrentItem(1);
            mOrderNoticeView.setCurPage(content);
        }
    }

    /**
     * Always lands on the notice page: mCurPage is set to 1 before the tab bar and refreshPage see
     * it, and index then picks a sub-tab inside the notice view.
     */
    public void showTab(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1279,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1279,
                    new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        mCurPage = 1;
        mTitleTabView.setCurrentItem(mCurPage);
        refreshPage();
        mOrderNoticeView.showTab(index);
    }

    /**
     * Reapplies the status colours when the order-reason singleton reports a shop skin change.
     */
    private ShopInitListener shopInitListener = new ShopInitListener() {

        @Override
        public void onShopInitSkinChange() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1272, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1272, new Class[0],
                        Void.TYPE);
            } else {
                refreshShopInfoStatus();
            }
        }
    };
}
