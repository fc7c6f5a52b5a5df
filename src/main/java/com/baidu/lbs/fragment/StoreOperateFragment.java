/*
 * Builds a store dashboard: a header with today's and yesterday's order count, income and cost, a
 * lost-customer line, and a list of menu categories. Its data comes from one of two managers,
 * chosen on each read by whether the logged-in user is a supplier. Listeners registered in
 * onCreateView and removed in onDestroy redraw the page and drop the loading state whenever a
 * fetch succeeds or fails. onResume redraws from whatever the managers currently hold, while
 * onSelect and the error layout's retry ask for a network reload. Scrolling fades a toolbar title
 * in over the first 50 dp.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.dialog.OrderTransactionHelpDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.BadgeManager;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.net.type.MenuListCategory;
import com.baidu.lbs.net.type.MenuListInfo;
import com.baidu.lbs.net.type.OrderTransaction;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.scrollview.ObservableScrollView;
import com.baidu.lbs.widget.scrollview.ObservableScrollViewCallbacks;
import com.baidu.lbs.widget.scrollview.ScrollState;
import com.baidu.lbs.widget.store.StoreModelCategoryLayout;
import com.baidu.lbs.widget.store.StoreModelErrorLayout;
import com.baidu.lbs.widget.store.StoreModelLoadingLayout;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class StoreOperateFragment extends BaseFragment {

    /**
     * Set to the application context in onCreateView; used for resources, stat events and
     * dp-to-pixel conversion, so it must be set before any refresh runs.
     */
    Context mContext;

    private ObservableScrollView observableScrollView;

    private TextView mToolBarTitle;

    View mTopContainer;

    View mOrderTransactionHelp;

    private TextView mTodayOrderCount;

    private TextView mTodayPureIncomePre;

    private TextView mTodayPureIncomeSuf;

    private TextView mTodayCostPre;

    private TextView mTodayCostSuf;

    private TextView mYesterdayOrderCount;

    private TextView mYesterdayPureIncome;

    private TextView mYesterdayCost;

    TextView mLastWeekLostCustomer;

    private LinearLayout mDynamicLayContainer;

    private SharedPreferences mSystemSharedPref;

    private ShopInfoDetailManager mShopInfoDetailManager;

    private SupplierInfoManager mSupplierInfoManager;

    private OrderOptionReasonManager mOrderOptionReasonManager;

    /**
     * Stays true until the first onResume finishes, so only the drawing at creation and at the
     * first resume shows a loading placeholder instead of the error layout when menus are missing.
     */
    private boolean isFirstInit = true;

    /**
     * Created lazily on first use and then reused for every later showing.
     */
    private OrderTransactionHelpDialog mOrderTransactionHelpDialog;

    /**
     * Dispatches by view identity: the header and the lost-customer line both open the transaction
     * URL, and the help icon opens the dialog, each after logging its own stat event.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mTopContainer) {
                StatService.onEvent(mContext, "store_operate", "赚钱头部整体");
                startBusinessAnalysisActivity();
            } else if (v == mOrderTransactionHelp) {
                StatService.onEvent(mContext, "store_operate", "赚钱头部帮助按钮");
                showOrderTransactionHelpDialog();
            } else if (v == mLastWeekLostCustomer) {
                StatService.onEvent(mContext, "store_operate", "昨日流失顾客按钮");
                startBusinessAnalysisActivity();
            }
        }
    };

    /**
     * Retry from the error layout only starts the fetch; the redraw and hideLoading come later
     * through the shop or supplier listener.
     */
    private StoreModelErrorLayout.StoreShowErrorListener storeShowErrorListener =
            new StoreModelErrorLayout.StoreShowErrorListener() {
                @Override
                public void refreshNetData() {
                    refreshData();
                    showLoading();
                }
            };

    /**
     * Only the vertical offset is used; the touch callbacks are deliberately empty.
     */
    private ObservableScrollViewCallbacks observableCallBacks = new ObservableScrollViewCallbacks() {
        @Override
        public void onScrollChanged(final int scrollY, final boolean firstScroll, final boolean dragging) {
            setTextChange(scrollY);
        }

        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onUpOrCancelMotionEvent(final ScrollState scrollState) {
        }
    };

    /**
     * Success redraws both the header and the menus; failure redraws the menus only, which with no
     * data yields the error layout because refreshStoreModel() without a flag never shows the
     * loading placeholder.
     */
    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener =
            new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
                @Override
                public void onShopInfoDetailUpdate() {
                    refresh();
                    hideLoading();
                }

                @Override
                public void onShopInfoFail () {
                    refreshStoreModel();
                    hideLoading();
                }
            };

    /**
     * Same handling as the shop listener, for the supplier data source.
     */
    private SupplierInfoManager.SupplierInfoListener mSupplierInfoListener =
            new SupplierInfoManager.SupplierInfoListener() {
                @Override
                public void onSupplierInfoFail() {
                    refreshStoreModel();
                    hideLoading();
                }

                @Override
                public void onSupplierInfoUpdate() {
                    refresh();
                    hideLoading();
                }
            };

    private OrderOptionReasonManager.ShopInitListener shopInitListener = new OrderOptionReasonManager.ShopInitListener() {
        @Override
        public void onShopInitSkinChange() {
            refreshTopContainer();
        }
    };

    public StoreOperateFragment() {
        super();
    }

    /**
     * Maps one menu entry to a view model. A null or empty iconRemind gives isNewIcon false, badge
     * text "" and canShowIcon false without asking BadgeManager; e.g. iconRemind "新" gives
     * isNewIcon true and lets BadgeManager decide from the menu id and remind id. isTpUrl is true
     * only for the exact string "1".
     */
    private StoreOperateModel createModel(final String menusId, final String menusName, final String menusIconUrl,
                                          final String menusUrl, final String iconRemind, final String isTpUrl,
                                          final String tpDeclare, final String whichIsClicked) {
        StoreOperateModel result = new StoreOperateModel();
        result.id = menusId;
        result.iconUrl = menusIconUrl;
        result.url = menusUrl;
        result.name = menusName;
        result.isNewIcon = !TextUtils.isEmpty(iconRemind);
        result.newiconText = TextUtils.isEmpty(iconRemind) ? "" : iconRemind;
        result.isTpUrl = "1".equals(isTpUrl);
        result.tpDeclare = tpDeclare;
        if (result.isNewIcon) {
            result.canShowIcon = BadgeManager.getCanShow(menusId, whichIsClicked);
        }else {
            result.canShowIcon = false;
        }
        return result;
    }

    /**
     * Mirrors initListeners; the listeners call into this fragment's views, so they are removed
     * when the fragment is destroyed.
     */
    private void destroyListeners() {
        mShopInfoDetailManager.removeListener(mShopInfoDetailListener);
        mSupplierInfoManager.removeListener(mSupplierInfoListener);
        mOrderOptionReasonManager.removeShopInitListener(shopInitListener);
    }

    private void dismissOrderTransactionHelpDialog() {
        if (mOrderTransactionHelpDialog != null) {
            mOrderTransactionHelpDialog.dismiss();
        }
    }

    /**
     * Replaces the top byte of baseColor with alpha clamped to 0..255. Example: alpha 0.5 gives
     * 127, so white 0xFFFFFFFF becomes 0x7F000000 + 0x00FFFFFF = 0x7FFFFFFF. Adding is equivalent
     * to OR because the parts do not overlap, and 255 << 24 wrapping to a negative int is the
     * normal packed ARGB form.
     */
    private int getColorWithAlpha(final float alpha, final int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Returns null when the chosen manager has no data yet; callers treat null and an empty list
     * the same.
     */
    private List<MenuListCategory> getMenuListInfo() {
        List<MenuListCategory> result = null;
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
            if (supplierInfo != null) {
                result = supplierInfo.myMenuList;
            }
        } else {
            ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail != null) {
                result = shopInfoDetail.myMenuList;
            }
        }
        return result;
    }

    /**
     * Same role-based source choice as getMenuListInfo; null means no transaction data is
     * available yet.
     */
    private OrderTransaction getOrderTransaction() {
        OrderTransaction result = null;
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
            if (supplierInfo != null) {
                result = supplierInfo.orderTransaction;
            }
        } else {
            ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail != null) {
                result = shopInfoDetail.orderTransaction;
            }
        }
        return result;
    }

    /**
     * Managers must be assigned before initUI, because initUI ends with a refresh that reads them.
     */
    private void init() {
        initManagers();
        initUI();
    }

    private void initListeners() {
        mShopInfoDetailManager.addListener(mShopInfoDetailListener);
        mSupplierInfoManager.addListener(mSupplierInfoListener);
        mOrderOptionReasonManager.addShopInitListener(shopInitListener);
    }

    private void initManagers() {
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mSupplierInfoManager = SupplierInfoManager.getInstance();
        mSystemSharedPref = SharedPrefManager.getSystemSharedPref(mContext);
        mOrderOptionReasonManager = OrderOptionReasonManager.getInstance();
    }

    /**
     * Finds and wires every header view, then draws once using the managers' current data.
     */
    private void initUI() {
        observableScrollView = (ObservableScrollView) mContentView
                .findViewById(R.id.scrollViewDynamicModel);
        mToolBarTitle = (TextView) mContentView.findViewById(R.id.tvToolBarTitle);
        mToolBarTitle.setVisibility(View.GONE);
        // Consuming every touch keeps taps on the faded-in title from reaching the views
        // underneath it.
        mToolBarTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent touchEvent) {
                return true;
            }
        });
        mTopContainer = mContentView.findViewById(R.id.layTransactionFlow);
        mTopContainer.setOnClickListener(mOnClickListener);
        mOrderTransactionHelp = mContentView.findViewById(R.id.imgOrderTransactionHelp);
        mOrderTransactionHelp.setOnClickListener(mOnClickListener);
        mTodayOrderCount = (TextView) mContentView.findViewById(R.id.tvTodayOrderCount);
        mTodayPureIncomePre = (TextView) mContentView.findViewById(R.id.tvTodayPureIncomePre);
        mTodayPureIncomeSuf = (TextView) mContentView.findViewById(R.id.tvTodayPureIncomeSuf);
        mTodayCostPre = (TextView) mContentView.findViewById(R.id.tvTodayCostPre);
        mTodayCostSuf = (TextView) mContentView.findViewById(R.id.tvTodayCostSuf);
        mYesterdayOrderCount = (TextView) mContentView.findViewById(R.id.tvYesterdayOrderCount);
        mYesterdayPureIncome = (TextView) mContentView.findViewById(R.id.tvYesterdayPureIncome);
        mYesterdayCost = (TextView) mContentView.findViewById(R.id.tvYesterdayCost);
        mLastWeekLostCustomer = (TextView) mContentView.findViewById(R.id.tvLastWeekLostCustomer);
        mLastWeekLostCustomer.setOnClickListener(mOnClickListener);
        mDynamicLayContainer = (LinearLayout) mContentView
                .findViewById(R.id.layStoreOperateContainer);
        observableScrollView.setScrollViewCallbacks(observableCallBacks);
        refresh(isFirstInit);
    }

    /**
     * Used by the manager callbacks; with no loading flag, missing menus produce the error layout.
     */
    final void refresh() {
        refreshTransactionFlow();
        refreshStoreModel();
    }

    /**
     * Used at creation and on resume, where showLoading decides between the placeholder and the
     * error layout.
     */
    private void refresh(final boolean showLoading) {
        refreshTransactionFlow();
        refreshStoreModel(showLoading);
        refreshTopContainer();
    }

    /**
     * Only starts the network request; the result arrives through the listeners registered in
     * initListeners.
     */
    final void refreshData() {
        if (LoginManager.getInstance().isSupplier()) {
            mSupplierInfoManager.getSupplierInfoNet();
        } else {
            mShopInfoDetailManager.getShopInfoDetailNet();
        }
    }

    /**
     * Adds one category layout per list entry. A null category, or one with a null or empty menu
     * list, still gets a layout added, but refresh is never called on it.
     */
    private void refreshMenuList(List<MenuListCategory> model) {
        for (int i = 0; i < model.size(); i++) {
            StoreModelCategoryLayout layout = new StoreModelCategoryLayout(getActivity());
            MenuListCategory category = model.get(i);
            if (category != null) {
                String category1 = category.category;
                List<MenuListInfo> list = category.menu_list;
                List<StoreOperateModel> modelList = new ArrayList<StoreOperateModel>();
                if (list != null && list.size() != 0) {
                    for (int j = 0; j < list.size(); j++) {
                        MenuListInfo info = list.get(j);
                        StoreOperateModel model1 = createModel(info.menu_id, info.name, info.icon, info
                                .skip_url, info.icon_remind, info.is_tp_url, info.tp_declare, info.remind_new_id);
                        modelList.add(model1);
                    }
                    layout.refresh(category1, modelList);
                }
            } 

            mDynamicLayContainer.addView(layout);
        }
    }

    /**
     * Clears the container first so repeated refreshes never stack duplicate layouts; empty data
     * gets an error layout wired to the retry listener.
     */
    private void refreshStoreModel() {
        mDynamicLayContainer.removeAllViews();

        List<MenuListCategory> menus = getMenuListInfo();
        if (menus != null && menus.size() != 0) {
            refreshMenuList(menus);
        } else {
            StoreModelErrorLayout errorLayout = new StoreModelErrorLayout(getActivity());
            errorLayout.setStoreShowErrorListener(storeShowErrorListener);
            mDynamicLayContainer.addView(errorLayout);
        }
    }

    /**
     * Same as the no-argument version, except empty data shows a loading placeholder when
     * showLoading is true.
     */
    private void refreshStoreModel(final boolean showLoading) {
        mDynamicLayContainer.removeAllViews();

        List<MenuListCategory> menus = getMenuListInfo();
        if (menus != null && menus.size() != 0) {
            refreshMenuList(menus);
        } else {
            if (showLoading) {
                StoreModelLoadingLayout loadingLayout = new StoreModelLoadingLayout(getActivity());
                mDynamicLayContainer.addView(loadingLayout);
            } else {
                StoreModelErrorLayout errorLayout = new StoreModelErrorLayout(getActivity());
                errorLayout.setStoreShowErrorListener(storeShowErrorListener);
                mDynamicLayContainer.addView(errorLayout);
            }
        }

    }

    final void refreshTopContainer() {
    }

    /**
     * Splits each amount at its dots into an integer part and "." plus the second piece, shown in
     * separate views. E.g. "1234.56" gives "1234" and ".56"; "5." gives "5" and "" because split
     * drops trailing empty strings; "12.3.4" gives "12" and ".3"; ".5" gives "" and ".5".
     */
    private void refreshTransactionFlow() {

        OrderTransaction orderTransaction = getOrderTransaction();
        // Defaults shown when data is missing: "--" goes into the integer-part views and the
        // fraction views stay empty.
        String preTodayOrderCount = "--";
        String preTodayPureIncome = "";
        String preTodayPureIncome1 = "";
        String preTodayPureIncome2 = "--";
        String preTodayCost = "";
        String preTodayCost1 = "--";
        String preYesterdayOrderCount = "--";
        String preYesterdayPureIncome = "--";
        String preYesterdayCost = "--";
        String preYesterdayCostSuf = "";
        if ((orderTransaction != null) && (orderTransaction.today != null)) {
            if (!TextUtils.isEmpty(orderTransaction.today.orderNum)) {
            	preTodayOrderCount = orderTransaction.today.orderNum;
            } 

            if (!TextUtils.isEmpty(orderTransaction.today.income)) {
                preTodayPureIncome2 = orderTransaction.today.income;
                preTodayPureIncome = "";

                // The integer part overwrites the whole-string value set just above, so the full
                // string is kept only if split returns no pieces.
                String[] tempArrTodayIncome = orderTransaction.today.income.split("\\.");
                if (tempArrTodayIncome != null && tempArrTodayIncome.length > 0) {
                    preTodayPureIncome2 = tempArrTodayIncome[0];
                }

                if (tempArrTodayIncome != null && tempArrTodayIncome.length > 1) {
                    preTodayPureIncome = "." + tempArrTodayIncome[1];
                }
            } 

            if (!TextUtils.isEmpty(orderTransaction.today.cost)) {
                preTodayCost1 = orderTransaction.today.cost;
                preTodayCost = "";

                String[] tempArrTodayCost = orderTransaction.today.cost.split("\\.");
                if (tempArrTodayCost != null && tempArrTodayCost.length > 0) {
                    preTodayCost1 = tempArrTodayCost[0];
                }
                if (tempArrTodayCost != null && tempArrTodayCost.length > 1) {
                    preTodayCost = "." + tempArrTodayCost[1];
                }
            }
        }

        // The else branches restore the same defaults assigned above, so yesterday's values fall
        // back to "--" field by field. preTodayPureIncome1 receives yesterday's income fraction
        // and is used only on the yesterday income line.
        if ((orderTransaction != null) && (orderTransaction.yesterday != null)) {
            if (!TextUtils.isEmpty(orderTransaction.yesterday.orderNum)) {
            	preYesterdayOrderCount = orderTransaction.yesterday.orderNum;
            } else {
            	preYesterdayOrderCount = "--";
            }

            if (!TextUtils.isEmpty(orderTransaction.yesterday.income)) {
            	preYesterdayPureIncome = orderTransaction.yesterday.income;
            	preTodayPureIncome1 = "";

                String[] tempArrYesterdayIncome = orderTransaction.yesterday.income.split("\\.");
                if (tempArrYesterdayIncome != null && tempArrYesterdayIncome.length > 0) {
                	preYesterdayPureIncome = tempArrYesterdayIncome[0];
                }
                if (tempArrYesterdayIncome != null && tempArrYesterdayIncome.length > 1) {
                	preTodayPureIncome1 = "." + tempArrYesterdayIncome[1];
                }
            } else {
            	preYesterdayPureIncome = "--";
            	preTodayPureIncome1 = "";
            }

            if (!TextUtils.isEmpty(orderTransaction.yesterday.cost)) {
            	preYesterdayCost = orderTransaction.yesterday.cost;
            	preYesterdayCostSuf = "";

                String[] tempArrYesterdayCost = orderTransaction.yesterday.cost.split("\\.");
                if (tempArrYesterdayCost != null && tempArrYesterdayCost.length > 0) {
                	preYesterdayCost = tempArrYesterdayCost[0];
                }
                if (tempArrYesterdayCost != null && tempArrYesterdayCost.length > 1) {
                	preYesterdayCostSuf = "." + tempArrYesterdayCost[1];
                }
            } else {
            	preYesterdayCost = "--";
            }
        }

        // Each yesterday line is one view: the localized label followed by the integer part and
        // the fraction, e.g. label + "12" + ".50".
        String tempYesterdayDesc = mContext.getResources().getString(R.string.yesterday);

        mTodayOrderCount.setText(preTodayOrderCount);
        mTodayPureIncomePre.setText(preTodayPureIncome2);
        mTodayPureIncomeSuf.setText(preTodayPureIncome);
        mTodayCostPre.setText(preTodayCost1);
        mTodayCostSuf.setText(preTodayCost);
        mYesterdayOrderCount.setText(tempYesterdayDesc + preYesterdayOrderCount);
        mYesterdayPureIncome.setText(tempYesterdayDesc + preYesterdayPureIncome + preTodayPureIncome1);
        mYesterdayCost.setText(tempYesterdayDesc + preYesterdayCost + preYesterdayCostSuf);

        // The lost-customer line and the header padding are left unchanged when there is no
        // transaction data.
        if(orderTransaction != null) {
            mLastWeekLostCustomer.setText(orderTransaction.lost_customers);
            // setCompoundDrawables needs explicit bounds, hence setBounds to the drawable's
            // minimum size; suppliers get no arrow.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.jiantou);
            if (LoginManager.getInstance().isSupplier()) {
                mLastWeekLostCustomer.setCompoundDrawables(null, null, null, null);
            } else {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                mLastWeekLostCustomer.setCompoundDrawables(null, null, drawable,
                        null);
            }

            if (TextUtils.isEmpty(orderTransaction.lost_customers)) {
                Util.hideView(mLastWeekLostCustomer);

                // The header's bottom padding is 20 dp when the lost-customer line is hidden and
                // 15 dp when it is shown.
                mTopContainer.setPadding(0, 0, 0, Util.dip2px(mContext, 20.0f));
            } else {
                Util.showView(mLastWeekLostCustomer);

                mTopContainer.setPadding(0, 0, 0, Util.dip2px(mContext, 15.0f));
            }
        }

        // Today's income, taken without its fraction, decides one text size shared by the order
        // count, income and cost integer parts.
        if ((orderTransaction != null) && (orderTransaction.today != null)) {
            String todayIncome = "";
            if (!TextUtils.isEmpty(orderTransaction.today.income)) {
                todayIncome = orderTransaction.today.income;
                String[] tempArrTodayIncome = orderTransaction.today.income.split("\\.");
                if (tempArrTodayIncome != null && tempArrTodayIncome.length > 0
                        && !TextUtils.isEmpty(tempArrTodayIncome[0])) {
                    todayIncome = tempArrTodayIncome[0];
                }
            }

            // Shrink the figures as the integer part of today's income grows longer
            int textSize = 0;
            // Sizes by integer-part length: up to 4 chars gives 34 dp, 5 gives 26, 6 gives 24,
            // longer gives 20, with the fraction views' bottom padding at 6, 4, 4 and 3 dp. E.g.
            // "12345.67" gives "12345", so 26 dp and 4 dp. An empty income gives length 0 (34 dp);
            // ".5" has an empty first piece, so the whole ".5" is measured.
            if (todayIncome.length() <= 4) {
                textSize = Util.dip2px(mContext, 34.0f);

                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 6.0f));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 6.0f));
            } else if (todayIncome.length() == 5) {
                textSize = Util.dip2px(mContext, 26.0f);

                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4.0f));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4.0f));
            } else if (todayIncome.length() == 6) {
                textSize = Util.dip2px(mContext, 24.0f);

                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4.0f));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4.0f));
            } else {
                textSize = Util.dip2px(mContext, 20.0f);

                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 3.0f));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 3.0f));
            }

            // dip2px already returns pixels, so the size is applied in px units.
            mTodayOrderCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTodayPureIncomePre.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTodayCostPre.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * 根据ScrollView滑动的距离，从透明渐变为有色，及本身默认字色的渐变
     */
    final void setTextChange(final int scrollY) {
        int whiteColor = getResources().getColor(R.color.white);
        int orangeColor = getResources().getColor(SkinStyleManager.getSkinResource(
                R.color.dumobile_primary_color, R.color.dumobile_primary_color_33));

        // Ratio reaches 1 at 50 dp of scroll; e.g. if 50 dp is 150 px, scrollY 75 gives 0.5 and an
        // alpha of 127. A negative scrollY gives a negative ratio, which keeps the title visible
        // while getColorWithAlpha clamps its alpha to 0.
        float ratio = Math.min(1, (float) scrollY / Util.dip2px(mContext, 50.0f));

        if (ratio == 0) {
            mToolBarTitle.setVisibility(View.GONE);
        } else {
            mToolBarTitle.setVisibility(View.VISIBLE);
        }
        mToolBarTitle.setTextColor(getColorWithAlpha(ratio, whiteColor));
        mToolBarTitle.setBackgroundColor(getColorWithAlpha(ratio,orangeColor));
    }

    /**
     * Does nothing without an attached activity. It dismisses any showing instance, then refreshes
     * the same dialog object with the current transaction, which may be null.
     */
    final void showOrderTransactionHelpDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dismissOrderTransactionHelpDialog();
            if (mOrderTransactionHelpDialog == null) {
                mOrderTransactionHelpDialog = new OrderTransactionHelpDialog(activity);
            }
            mOrderTransactionHelpDialog.refresh(getOrderTransaction());
            mOrderTransactionHelpDialog.show();
        }
    }

    /**
     * No-op when there is no transaction data or its URL is empty.
     */
    final void startBusinessAnalysisActivity() {
        OrderTransaction orderTransaction = getOrderTransaction();
        if (orderTransaction != null) {
            if (!TextUtils.isEmpty(orderTransaction.url)) {
                JumpByUrlManager.jumpByUrl(orderTransaction.url);
            }
        }
    }

    /**
     * Inflated without a parent. init must run before initListeners because the listeners are
     * added to managers that init assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = DuApp.getAppContext();
        mContentView = inflater.inflate(R.layout.activity_store_operate, null);
        init();
        initListeners();
        return mContentView;
    }

    /**
     * Dismisses the dialog and unregisters the listeners so no later manager callback touches this
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissOrderTransactionHelpDialog();
        destroyListeners();
    }

    /**
     * The first resume redraws with the loading placeholder, as initUI already did; later resumes
     * show the error layout when menus are missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh(isFirstInit);
        isFirstInit = false;
    }

    /**
     * Reloads from the network each time the fragment is selected, but only once isInited()
     * reports true.
     */
    @Override
    public void onSelect() {
        super.onSelect();
        if (isInited()) {
            refreshData();
        }
    }

}
