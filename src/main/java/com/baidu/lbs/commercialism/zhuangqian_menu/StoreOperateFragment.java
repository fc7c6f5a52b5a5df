/*
 * Shows a store's operating dashboard: a header with today's and yesterday's order count, income
 * and cost, and below it a list of menu categories built as views from server data. Data comes
 * from the shared StoreOperateDataManager singleton, and a listener registered in onCreateView
 * redraws the screen on success or failure. On resume and on tab selection the fragment first
 * draws whatever data the manager already holds, then asks it to refresh. Four nested classes keep
 * a reference back to the fragment and route clicks, retry taps, scroll offsets and data callbacks
 * into its package-level methods. Most methods first ask PatchProxy and, when it reports support,
 * hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.BadgeManager;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.manager.StoreOperateDataManager;
import com.baidu.lbs.manager.StoreOperateDataManager.StoreOperateDataChangedListener;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.OrderTransactionHelpDialog;
import com.baidu.lbs.widget.guidepop.GuidePopActivity;
import com.baidu.lbs.widget.scrollview.ObservableScrollView;
import com.baidu.lbs.widget.scrollview.ObservableScrollViewCallbacks;
import com.baidu.lbs.widget.store.StoreModelCategoryLayout;
import com.baidu.lbs.widget.store.StoreModelErrorLayout;
import com.baidu.lbs.widget.store.StoreModelErrorLayout.StoreShowErrorListener;
import com.baidu.lbs.widget.store.StoreModelLoadingLayout;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import android.view.MotionEvent;
import com.baidu.mobstat.StatService;
import com.baidu.lbs.widget.scrollview.ScrollState;

/**
 * Fragment that owns the header views and the dynamic category container; all of its views are
 * looked up once from mContentView in initUI, so every refresh method needs onCreateView to have
 * run first.
 */
public class StoreOperateFragment extends BaseFragment {

    /**
     * Static slot passed to every PatchProxy.isSupport check in this class; the methods run their
     * own bodies only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the application context from DuApp, not the activity, and is used for resources,
     * dp-to-pixel conversion and stat events; HeaderClickListener reads it directly.
     */
    Context mContext;
    /**
     * Kept package-private, like mOrderTransactionHelp and mLastWeekLostCustomer, because
     * HeaderClickListener compares the clicked view against them by identity.
     */
    View mTopContainer;
    View mOrderTransactionHelp;

    private TextView mToolBarTitle;
    private TextView mTodayOrderCount;
    private TextView mTodayPureIncomePre;
    private TextView mTodayPureIncomeSuf;
    private TextView mTodayCostPre;
    private TextView mTodayCostSuf;
    private TextView mYesterdayOrderCount;
    private TextView mYesterdayPureIncome;
    private TextView mYesterdayCost;
    TextView mLastWeekLostCustomer;
    /**
     * Emptied and refilled on every refreshStoreModel, so it only ever holds the loading view, the
     * error view or the current category layouts.
     */
    private LinearLayout mDynamicLayContainer;

    /**
     * Set by initManagers to the shared singleton; initListeners, refresh, the dialog and the jump
     * all read it, so it must be assigned before any of them run.
     */
    private StoreOperateDataManager mStoreOperateDataManager;
    private ObservableScrollView observableScrollView;
    /**
     * Created lazily on first show and then reused; dismissed in onDestroy.
     */
    private OrderTransactionHelpDialog mOrderTransactionHelpDialog;

    /**
     * Each listener below is built during field initialisation with a reference to this fragment,
     * and it calls back into the fragment's package-level methods.
     */
    private View.OnClickListener mOnClickListener = new HeaderClickListener(this);

    private StoreModelErrorLayout.StoreShowErrorListener storeShowErrorListener = new ErrorRetryListener(this);

    private ObservableScrollViewCallbacks observableCallBacks = new TitleFadeScrollCallbacks(this);

    /**
     * The same instance is added in initListeners and removed in destroyListeners, so
     * unregistering matches what was registered.
     */
    StoreOperateDataManager.StoreOperateDataChangedListener storeOperateDataChangedListener = new StoreDataChangedListener(this);

    /**
     * Runs from onCreateView after mContentView is inflated; initUI depends on that view, and
     * initListeners, which runs next, depends on the manager set here.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4968, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4968, new Class[0], Void.TYPE);
        } else {
            initManagers();
            initUI();
        }
    }

    /**
     * Registers for data callbacks; it dereferences mStoreOperateDataManager and so must follow
     * initManagers.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4966, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4966, new Class[0], Void.TYPE);
        } else {
            mStoreOperateDataManager.addStoreOperateDataChangedListener(storeOperateDataChangedListener);
        }

    }

    private void initManagers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4969, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4969, new Class[0], Void.TYPE);
        } else {
            mStoreOperateDataManager = StoreOperateDataManager.getInstance();
        }
    }

    /**
     * Looks up every header view by id in the inflated layout and wires click and scroll handlers;
     * if any id is absent from the layout, the following setter call throws a
     * NullPointerException.
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4970, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4970, new Class[0], Void.TYPE);
        } else {
            observableScrollView = (ObservableScrollView) mContentView.findViewById(R.id.observable_scroll);
            mToolBarTitle = (TextView) mContentView.findViewById(R.id.tv_bar_title_menu);
            // The title starts hidden; setTextChange makes it visible only once the scroll offset
            // is above zero.
            mToolBarTitle.setVisibility(View.GONE);
            // 阻隔点击事件
            mToolBarTitle.setOnTouchListener(new TitleTouchBlocker(this));

            mTopContainer = mContentView.findViewById(R.id.rl_title_container);
            mTopContainer.setOnClickListener(mOnClickListener);
            mOrderTransactionHelp = mContentView.findViewById(R.id.iv_help_order_transaction);
            mOrderTransactionHelp.setOnClickListener(mOnClickListener);
            mTodayOrderCount = (TextView) mContentView.findViewById(R.id.tv_order_num_today);
            mTodayPureIncomePre = (TextView) mContentView.findViewById(R.id.tv_income_today_pre);
            mTodayPureIncomeSuf = (TextView) mContentView.findViewById(R.id.tv_income_today_suf);
            mTodayCostPre = (TextView) mContentView.findViewById(R.id.tv_cost_today_pre);
            mTodayCostSuf = (TextView) mContentView.findViewById(R.id.tv_cost_today_suf);
            mYesterdayOrderCount = (TextView) mContentView.findViewById(R.id.tv_order_yestoday);
            mYesterdayPureIncome = (TextView) mContentView.findViewById(R.id.tv_income_yestoday);
            mYesterdayCost = (TextView) mContentView.findViewById(R.id.tv_cost_yestoday);
            mLastWeekLostCustomer = (TextView) mContentView.findViewById(R.id.tv_last_week_lost_customer);
            mLastWeekLostCustomer.setOnClickListener(mOnClickListener);
            mDynamicLayContainer = (LinearLayout) mContentView.findViewById(R.id.ll_store_model_container);

            // Scroll offsets from here feed setTextChange, which fades the title in.
            observableScrollView.setScrollViewCallbacks(observableCallBacks);
        }

    }

    /**
     * Redraws both the header figures and the category list from one snapshot; a null snapshot is
     * accepted, leaving "--" placeholders in the header and a loading or error view in the list.
     */
    final void refresh(StoreOperateInfo storeOperateInfo) {
        if (PatchProxy.isSupport(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4972, new Class[]{StoreOperateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4972, new Class[]{StoreOperateInfo.class}, Void.TYPE);
            return;
        }
        Log.e("storeOperateInfo", "refresh");
        refreshTransactionFlow(storeOperateInfo);
        refreshStoreModel(storeOperateInfo);
    }

    /**
     * Only asks the manager to fetch; the screen changes later, when the registered listener's
     * callbacks call refresh.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4964, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4964, new Class[0], Void.TYPE);
        } else {
            mStoreOperateDataManager.refreshData();
        }
    }

    /**
     * Called from onDestroy so the singleton manager stops calling back into a destroyed fragment.
     */
    private void destroyListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4967, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4967, new Class[0], Void.TYPE);
        } else {
            mStoreOperateDataManager.removeListener(storeOperateDataChangedListener);
        }

    }

    /**
     * Rebuilds the list area: without a menu list it shows a loading view while the manager
     * reports isInitFirst, otherwise an error view whose retry runs ErrorRetryListener; with a
     * menu list it builds the category views.
     */
    private void refreshStoreModel(StoreOperateInfo storeOperateInfo) {
        if (PatchProxy.isSupport(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4973, new Class[]{StoreOperateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4973, new Class[]{StoreOperateInfo.class}, Void.TYPE);
            return;
        }
        //清空原有布局
        mDynamicLayContainer.removeAllViews();
        // A non-null snapshot with a null myMenuList is handled the same as a null snapshot.
        if (storeOperateInfo == null || storeOperateInfo.myMenuList == null) {
            if (mStoreOperateDataManager.isInitFirst()) {
                StoreModelLoadingLayout loadingLayout = new StoreModelLoadingLayout(getActivity());
                mDynamicLayContainer.addView(loadingLayout);
            } else {
                StoreModelErrorLayout errorLayout = new StoreModelErrorLayout(getActivity());
                //布局刷新点击事件
                errorLayout.setStoreShowErrorListener(storeShowErrorListener);
                mDynamicLayContainer.addView(errorLayout);
            }
        } else {
            refreshMenuList(storeOperateInfo.myMenuList);
        }
    }

    /**
     * Adds one StoreModelCategoryLayout per list entry; for example three categories add three
     * layouts, and the divider is hidden only on the one at index 2.
     */
    private void refreshMenuList(List<StoreOperateInfo.MenuListCategory> categoryList) {
        if (PatchProxy.isSupport(new Object[]{categoryList}, this, changeQuickRedirect, false, 4974, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryList}, this, changeQuickRedirect, false, 4974, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list leaves the container empty, as the caller already cleared it.
        if (categoryList == null) {
            return;
        }

        for (int i = 0; i < categoryList.size(); i++) {
            StoreModelCategoryLayout categoryLayout = new StoreModelCategoryLayout(getActivity());
            StoreOperateInfo.MenuListCategory menuListCategory = categoryList.get(i);
            // A null category entry or an empty menu_list still adds a layout, but one that never
            // had refresh called on it.
            if (menuListCategory != null) {
                String category = menuListCategory.category;
                List<StoreOperateInfo.MenuListCategory.MenuListInfo> menuListInfos = menuListCategory.menu_list;
                List<StoreOperateModel> storeOperateModelList = new ArrayList<>();
                if (menuListInfos != null && menuListInfos.size() != 0) {
                    for (int j = 0; j < menuListInfos.size(); j++) {
                        StoreOperateInfo.MenuListCategory.MenuListInfo menuListInfo = menuListInfos.get(j);
                        // Each menu item becomes a model, and an offline "show" statistic is sent
                        // for it, so these stats repeat every time the list is rebuilt.
                        StoreOperateModel model = createModel(menuListInfo.menu_id, menuListInfo.name, menuListInfo.icon, menuListInfo.skip_url,
                                menuListInfo.icon_remind, menuListInfo.is_tp_url, menuListInfo.tp_declare, menuListInfo.remind_new_id);
                        // The payload carries only the item id, for example {"menu_id":"12"} when
                        // menu_id is "12".
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("menu_id", menuListInfo.menu_id);
                        StatUtils.sendOfflineStatistic("show", "zhuanqian.cell.show", jsonObject.toString());
                        storeOperateModelList.add(model);
                    }
                    categoryLayout.refresh(category, storeOperateModelList);
                }
            }
            // Only the final category hides its divider, so nothing is drawn below the last group.
            if (i == categoryList.size() - 1) {
                categoryLayout.hideDivider();
            }
            mDynamicLayContainer.addView(categoryLayout);
        }
    }

    /**
     * Copies the server fields into a StoreOperateModel and derives the badge flags from them.
     */
    private StoreOperateModel createModel(String id, String modelName, String modelIconUrl, String modelUrl, String iconRemind,
                                          String is_tp_url, String tp_declare, String remind_new_id) {
        if (PatchProxy.isSupport(new Object[]{id, modelName, modelIconUrl, modelUrl, iconRemind, is_tp_url, tp_declare, remind_new_id}, this, changeQuickRedirect, false, 4971, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, StoreOperateModel.class)) {
            return (StoreOperateModel) PatchProxy.accessDispatch(new Object[]{id, modelName, modelIconUrl, modelUrl, iconRemind, is_tp_url, tp_declare, remind_new_id}, this, changeQuickRedirect, false, 4971, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, StoreOperateModel.class);
        }
        StoreOperateModel model = new StoreOperateModel();
        model.id = id;
        model.iconUrl = modelIconUrl;
        model.url = modelUrl;
        model.name = modelName;
        // Any non-empty remind text turns on the new-icon flag and is used as the badge text; null
        // or "" gives false and "".
        model.isNewIcon = !TextUtils.isEmpty(iconRemind);
        model.newiconText = TextUtils.isEmpty(iconRemind) ? "" : iconRemind;
        // Only the exact string "1" marks a third-party url; "true", "01" or null all give false.
        model.isTpUrl = "1".equals(is_tp_url);
        model.tpDeclare = tp_declare;
        // BadgeManager is consulted only when there is remind text; for example iconRemind ""
        // gives canShowIcon false without calling getCanShow.
        if (model.isNewIcon) {
            model.canShowIcon = BadgeManager.getCanShow(id, remind_new_id);
        } else {
            model.canShowIcon = false;
        }
        return model;
    }

    /**
     * Fills the header from orderTransaction, splitting each money string at its first dot into an
     * integer part and a fraction part so the integer can be drawn larger.
     */
    private void refreshTransactionFlow(StoreOperateInfo storeOperateInfo) {
        if (PatchProxy.isSupport(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4975, new Class[]{StoreOperateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storeOperateInfo}, this, changeQuickRedirect, false, 4975, new Class[]{StoreOperateInfo.class}, Void.TYPE);
            return;
        }
        // Missing data at any level leaves the defaults: "--" for counts and integer parts, "" for
        // fractions.
        StoreOperateInfo.OrderTransaction orderTransaction = storeOperateInfo == null ? null : storeOperateInfo.orderTransaction;

        String todayOrderNum = "--";
        String todayIncomePre = "--";
        String todayIncomeSuf = "";
        String todayCostPre = "--";
        String todayCostSuf = "";

        String yesterdayOrderNum = "--";
        String yesterdayIncomePre = "--";
        String yesterdayIncomeSuf = "";
        String yesterdayCostPre = "--";
        String yesterdayCostSuf = "";

        if (orderTransaction != null && orderTransaction.today != null) {
            if (!TextUtils.isEmpty(orderTransaction.today.orderNum)) {
                todayOrderNum = orderTransaction.today.orderNum;
            }

            if (!TextUtils.isEmpty(orderTransaction.today.income)) {
                todayIncomePre = orderTransaction.today.income;
                todayIncomeSuf = "";
                // split takes a regex, hence the escaped dot. "1234.56" gives "1234" and ".56",
                // "80" gives "80" and "", and "1.2.3" keeps only "1" and ".2".
                String[] tempIns = orderTransaction.today.income.split("\\.");
                if (tempIns != null && tempIns.length > 0) {
                    // Split drops trailing empty strings, so "5." yields just ["5"], and "."
                    // yields an empty array, which leaves the whole "." as the integer part set on
                    // the line before.
                    todayIncomePre = tempIns[0];
                }

                if (tempIns != null && tempIns.length > 1) {
                    todayIncomeSuf = "." + tempIns[1];
                }
            }

            if (!TextUtils.isEmpty(orderTransaction.today.cost)) {
                todayCostPre = orderTransaction.today.cost;
                todayCostSuf = "";
                String[] tempCost = orderTransaction.today.cost.split("\\.");
                if (tempCost != null && tempCost.length > 0) {
                    todayCostPre = tempCost[0];
                }
                if (tempCost != null && tempCost.length > 1) {
                    todayCostSuf = "." + tempCost[1];
                }
            }
        }
        if (orderTransaction != null && orderTransaction.yesterday != null) {
            if (!TextUtils.isEmpty(orderTransaction.yesterday.orderNum)) {
                yesterdayOrderNum = orderTransaction.yesterday.orderNum;
            }
            if (!TextUtils.isEmpty(orderTransaction.yesterday.income)) {
                yesterdayIncomePre = orderTransaction.yesterday.income;
                yesterdayIncomeSuf = "";
                String[] tempIns = orderTransaction.yesterday.income.split("\\.");
                if (tempIns != null && tempIns.length > 0) {
                    yesterdayIncomePre = tempIns[0];
                }

                if (tempIns != null && tempIns.length > 1) {
                    yesterdayIncomeSuf = "." + tempIns[1];
                }
            }
            if (!TextUtils.isEmpty(orderTransaction.yesterday.cost)) {
                yesterdayCostPre = orderTransaction.yesterday.cost;
                // Same split as today's cost; yesterdayCostSuf keeps its "" default when there is
                // no fraction.
                String[] tempCost = orderTransaction.yesterday.cost.split("\\.");
                if (tempCost != null && tempCost.length > 0) {
                    yesterdayCostPre = tempCost[0];
                }

                if (tempCost != null && tempCost.length > 1) {
                    yesterdayCostSuf = "." + tempCost[1];
                }
            }
        }

        // Yesterday's figures go into single views, each prefixed with the yesterday_tip string
        // and with both parts joined, for example tip + "12.30"; today's parts stay in separate
        // views so they can be sized apart.
        String yesterdayTip = mContext.getResources().getString(R.string.yesterday_tip);
        mTodayOrderCount.setText(todayOrderNum);
        mTodayPureIncomePre.setText(todayIncomePre);
        mTodayPureIncomeSuf.setText(todayIncomeSuf);
        mTodayCostPre.setText(todayCostPre);
        mTodayCostSuf.setText(todayCostSuf);

        mYesterdayOrderCount.setText(yesterdayTip + yesterdayOrderNum);
        mYesterdayPureIncome.setText(yesterdayTip + yesterdayIncomePre + yesterdayIncomeSuf);
        mYesterdayCost.setText(yesterdayTip + yesterdayCostPre + yesterdayCostSuf);

        // The lost-customer row is updated only when orderTransaction exists; otherwise its
        // previous text, icon and visibility remain.
        if (orderTransaction != null) {
            mLastWeekLostCustomer.setText(orderTransaction.lost_customers);
            final Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.ic_icon_order_num);
            // Suppliers get no trailing arrow; for everyone else the drawable's bounds are set to
            // its minimum size, which setCompoundDrawables needs because it does not size
            // drawables itself.
            if (LoginManager.getInstance().isSupplier()) {
                mLastWeekLostCustomer.setCompoundDrawables(null, null, null, null);
            } else {
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                mLastWeekLostCustomer.setCompoundDrawables(null, null, rightDrawable, null);
            }

            // An empty lost-customer text hides the row and leaves 20 dp of bottom padding under
            // the header; with text the padding is 15 dp.
            if (TextUtils.isEmpty(orderTransaction.lost_customers)) {
                Util.hideView(mLastWeekLostCustomer);
                mTopContainer.setPadding(0, 0, 0, Util.dip2px(mContext, 20));
            } else {
                Util.showView(mLastWeekLostCustomer);
                mTopContainer.setPadding(0, 0, 0, Util.dip2px(mContext, 15));
            }
        }

        // Font size follows the digit count of today's income integer part, for example "12345.67"
        // gives "12345", length 5, so 26 dp with 4 dp suffix padding; no income gives length 0 and
        // 34 dp.
        if (orderTransaction != null && orderTransaction.today != null) {
            String pureIncomeText = "";
            if (!TextUtils.isEmpty(orderTransaction.today.income)) {
                pureIncomeText = orderTransaction.today.income;
                String[] tempArr = orderTransaction.today.income.split("\\.");
                // When the integer part is empty, as with ".5", the whole string ".5" is measured
                // instead, giving length 2 and 34 dp.
                if (tempArr != null && tempArr.length > 0 && !TextUtils.isEmpty(tempArr[0])) {
                    pureIncomeText = tempArr[0];
                }
            }
            int textSize;
            // 按今日收入整数部分的位数调整字号
            if (pureIncomeText.length() <= 4) {
                textSize = Util.dip2px(mContext, 34);
                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 6));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 6));
            } else if (pureIncomeText.length() == 5) {
                textSize = Util.dip2px(mContext, 26);
                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4));
            } else if (pureIncomeText.length() == 6) {
                textSize = Util.dip2px(mContext, 24);
                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 4));
            } else {
                textSize = Util.dip2px(mContext, 20);
                mTodayPureIncomeSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 3));
                mTodayCostSuf.setPadding(0, 0, 0, Util.dip2px(mContext, 3));
            }
            // dip2px already returns pixels, so the unit is given as PX; the default unit for
            // setTextSize is SP, which would scale the value again.
            mTodayOrderCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTodayPureIncomePre.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTodayCostPre.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * 设置滑动时透明度的变化
     *
     * @param scrollY ScrollY
     */
    final void setTextChange(int scrollY) {
        // Maps the scroll offset to an alpha over the first 50 dp, for example at a density of 2
        // the header is 100 px, so scrollY 25 gives 0.25, and 100 or more gives 1.
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, 4978, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, 4978, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int textColor = getResources().getColor(R.color.text_white);
        // The background colour comes from one of two resources, chosen by SkinStyleManager.
        int bgColor = getResources().getColor(SkinStyleManager.getSkinResource(R.color.color_007aff, R.color.white));
        float headerHeight = Util.dip2px(mContext, 50.0F);
        float alpha = Math.min(1, (float) scrollY / headerHeight);
        // At exactly zero the title is hidden, so its touch blocker only covers content once it
        // has started to show; a negative offset gives a negative alpha, which keeps the title
        // visible, but getColorWithAlpha clamps it to fully transparent.
        if (alpha == 0) {
            mToolBarTitle.setVisibility(View.GONE);
        } else {
            mToolBarTitle.setVisibility(View.VISIBLE);
        }
        mToolBarTitle.setTextColor(getColorWithAlpha(alpha, textColor));
        mToolBarTitle.setBackgroundColor(getColorWithAlpha(alpha, bgColor));
    }

    /**
     * Replaces the top byte of baseColor with alpha scaled to 0..255; for example 0.5 gives 127,
     * so the result is 0x7F000000 plus the RGB bits.
     */
    private int getColorWithAlpha(float alpha, int baseColor) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha), new Integer(baseColor)}, this, changeQuickRedirect, false, 4979, new Class[]{Float.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(alpha), new Integer(baseColor)}, this, changeQuickRedirect, false, 4979, new Class[]{Float.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The float product is truncated and clamped, so values outside 0..1 become 0 or 255.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Addition acts like a bitwise OR here because the masked RGB bits and the shifted alpha
        // share no bits.
        return (baseColor & 0xffffff) + a;
    }

    /**
     * 展示TransactionHelpDialog
     * {@link #dismissOrderTransactionHelpDialog()}
     */
    final void showOrderTransactionHelpDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4976, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4976, new Class[0], Void.TYPE);
            return;
        }
        // Does nothing without an attached activity; otherwise it closes any showing dialog and
        // reuses the single instance, refreshed with the manager's current orderTransaction, or
        // null when there is no data.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            dismissOrderTransactionHelpDialog();
            if (mOrderTransactionHelpDialog == null) {
                mOrderTransactionHelpDialog = new OrderTransactionHelpDialog(activity);
            }
            mOrderTransactionHelpDialog.refresh(mStoreOperateDataManager.getData() == null ? null : mStoreOperateDataManager.getData().orderTransaction);
            mOrderTransactionHelpDialog.show();
        }
    }

    private void dismissOrderTransactionHelpDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4977, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4977, new Class[0], Void.TYPE);
        } else if (mOrderTransactionHelpDialog != null) {
            mOrderTransactionHelpDialog.dismiss();
        }
    }

    /**
     * Both the header and the lost-customer row come here; the tap does nothing unless the cached
     * data holds a non-empty url.
     */
    final void startBusinessAnalysisActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4980, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4980, new Class[0], Void.TYPE);
            return;
        }
        StoreOperateInfo.OrderTransaction orderTransaction = mStoreOperateDataManager.getData() == null ? null : mStoreOperateDataManager.getData().orderTransaction;
        if (orderTransaction != null && !TextUtils.isEmpty(orderTransaction.url)) {
            JumpByUrlManager.jumpByUrl(orderTransaction.url);
        }
    }

    /**
     * Order matters: the context and mContentView must exist before init looks up views, and the
     * listener is registered last, once the manager is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4961, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4961, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        mContext = DuApp.getAppContext();
        // mContentView is inherited from BaseFragment; inflating with a null root means the
        // container's layout params are not applied to the root view here.
        mContentView = inflater.inflate(R.layout.fragment_store_operate, null);
        init();
        initListeners();
        return mContentView;
    }

    /**
     * Draws the cached data first so the screen is not blank, then requests fresh data that
     * arrives through the listener.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4963, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4963, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            refresh(mStoreOperateDataManager.getData());
            refreshData();
        }
    }

    /**
     * The dialog is closed and the listener removed here, in onDestroy rather than onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4965, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4965, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            dismissOrderTransactionHelpDialog();
            destroyListeners();
        }
    }

    /**
     * Runs when the tab is selected; only when isInited() is true does it show the guide popup,
     * draw the cached data and request a refresh, the same redraw and refresh order as onResume.
     */
    @Override
    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4962, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4962, new Class[0], Void.TYPE);
        } else {
            super.onSelect();
            if (isInited()) {
                GuidePopActivity.showGuidePop(getActivity(), "StoreOperateFragment", R.drawable.bg_guide_pop_store_operate, "4.3.5");
                refresh(mStoreOperateDataManager.getData());
                refreshData();
            }
        }
    }

    /**
     * Consumes every touch on the toolbar title by returning true, so touches on the visible title
     * never reach the scroll content underneath.
     */
    public static class TitleTouchBlocker implements android.view.View.OnTouchListener
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        final StoreOperateFragment storeOperateFragment;

        @Override
        public boolean onTouch(View view, MotionEvent motionevent)
        {
            return true;
        }

        TitleTouchBlocker(StoreOperateFragment fragment)
        {
            storeOperateFragment = fragment;
        }

    }

    /**
     * Dispatches header clicks by comparing the clicked view with the fragment's fields, logging a
     * StatService event with its own label before each action.
     */
    public static class HeaderClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final StoreOperateFragment storeOperateFragment;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4956, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4956, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The header container and the lost-customer row both open the analysis url; only the
            // help icon opens the dialog, and any other view is ignored.
            if (v == storeOperateFragment.mTopContainer) {
                StatService.onEvent(storeOperateFragment.mContext, "store_operate", "赚钱头部整体");
                storeOperateFragment.startBusinessAnalysisActivity();
            } else if (v == storeOperateFragment.mOrderTransactionHelp) {
                StatService.onEvent(storeOperateFragment.mContext, "store_operate", "赚钱头部帮助按钮");
                storeOperateFragment.showOrderTransactionHelpDialog();
            } else if (v == storeOperateFragment.mLastWeekLostCustomer) {
                StatService.onEvent(storeOperateFragment.mContext, "store_operate", "昨日流失顾客按钮");
                storeOperateFragment.startBusinessAnalysisActivity();
            }
        }

        HeaderClickListener(StoreOperateFragment fragment) {
            storeOperateFragment = fragment;
        }
    }

    /**
     * Attached to the error layout; a retry requests fresh data and shows BaseFragment's loading
     * state, which StoreDataChangedListener hides again on success or failure.
     */
    public static class ErrorRetryListener implements StoreModelErrorLayout.StoreShowErrorListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final StoreOperateFragment storeOperateFragment;

        ErrorRetryListener(StoreOperateFragment fragment) {
            storeOperateFragment = fragment;
        }

        @Override
        public void refreshNetData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4957, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4957, new Class[0], Void.TYPE);
                return;
            }
            storeOperateFragment.refreshData();
            Log.e("refreshData", "onErrorClick");
            storeOperateFragment.showLoading();
        }
    }

    /**
     * Only the vertical offset is used, forwarded to setTextChange; down and up/cancel events are
     * ignored.
     */
    public static class TitleFadeScrollCallbacks implements ObservableScrollViewCallbacks {

        public static ChangeQuickRedirect changeQuickRedirect;
        final StoreOperateFragment storeOperateFragment;

        @Override
        public void onScrollChanged(int i, boolean flag, boolean flag1) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(flag1 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4958, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(flag1 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4958, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            } else {
                storeOperateFragment.setTextChange(i);
                return;
            }
        }

        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollstate) {
        }

        TitleFadeScrollCallbacks(StoreOperateFragment fragment) {
            storeOperateFragment = fragment;
        }
    }

    /**
     * Receives the manager's results; success redraws from the delivered snapshot after hiding the
     * loading state.
     */
    public static class StoreDataChangedListener implements StoreOperateDataManager.StoreOperateDataChangedListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final StoreOperateFragment storeOperateFragment;

        @Override
        public void onStoreOperateDataChanged(StoreOperateInfo storeoperateinfo) {
            if (PatchProxy.isSupport(new Object[]{storeoperateinfo}, this, changeQuickRedirect, false, 4959, new Class[]{StoreOperateInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{storeoperateinfo}, this, changeQuickRedirect, false, 4959, new Class[]{StoreOperateInfo.class}, Void.TYPE);
                return;
            } else {
                storeOperateFragment.hideLoading();
                storeOperateFragment.refresh(storeoperateinfo);
                return;
            }
        }

        @Override
        public void onFail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE);
                return;
            } else {
                // A failure ends loading and redraws from the cached data, so without a menu list the
                // loading placeholder gives way to the error layout and its retry.
                storeOperateFragment.hideLoading();
                storeOperateFragment.refresh(StoreOperateDataManager.getInstance().getData());
                return;
            }
        }

        StoreDataChangedListener(StoreOperateFragment fragment) {
            storeOperateFragment = fragment;
        }
    }
}
