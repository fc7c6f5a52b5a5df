/*
 * Shows the signed-in account's summary screen, with different content for supplier accounts
 * (LoginManager.isSupplier) and shop accounts. The screen holds a name, an address or summary
 * line, a logo, a grade, a status tip, a contract tip, a message-count badge and a logout button.
 * onCreateView gets the three manager instances, binds the views, paints cached data through
 * refresh(), then registers listeners. onSelect asks the managers for fresh data, their update
 * callbacks call refresh() or refreshTitle() again, and onDestroy unregisters them. Most methods
 * first ask PatchProxy.isSupport; when it returns true, the call goes to PatchProxy.accessDispatch
 * and the body below is skipped.
 */
package com.baidu.lbs.commercialism.my_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.message.MessageCategoryActivity;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.ShopInfoDetailManager.ShopInfoDetailUpdateListener;
import com.baidu.lbs.manager.ShopMessageManager;
import com.baidu.lbs.manager.ShopMessageManager.OnMessageUpdateListener;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.manager.SupplierInfoManager.SupplierInfoListener;
import com.baidu.lbs.net.type.MerchantGrade.GradeInfo;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.manage.CircularImageView;
import com.baidu.lbs.widget.manage.ManageBaiduView;
import com.baidu.lbs.widget.manage.ShopRateView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ManageFragment extends BaseFragment {
    /**
     * Read by the PatchProxy checks in this class's own methods. Each anonymous listener declares
     * its own field of the same name, which shadows this one inside its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Touches only the message badge area, so it can run on every message change from
     * mMessageUpdateListener as well as from refresh(). For supplier accounts the area is hidden
     * and gets no click listener here.
     */
    final void refreshTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1697, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1697, new Class[0], Void.TYPE);
        } else if (LoginManager.getInstance().isSupplier()) {
            this.mMsgNotice.setVisibility(View.GONE);
        } else {
            this.mMsgNotice.setVisibility(View.VISIBLE);
            this.mDoTextView.setTextBg(R.drawable.manage_msg_dot_bg);
            // The badge shows the message manager's current count; it changes when the manager
            // notifies mMessageUpdateListener, which re-runs this method.
            this.mDoTextView.setCount(this.mMessageManager.getShopMessageCount());
            this.mMsgNotice.setOnClickListener(this.mTitleRightClickListener);
        }
    }

    /**
     * Starts a fetch for whichever account type is signed in and paints nothing itself. Results
     * arrive through mSupplierInfoListener or mShopInfoDetailListener, which call refresh(). Only
     * onSelect calls this.
     */
    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1690, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1690, new Class[0], Void.TYPE);
        } else if (LoginManager.getInstance().isSupplier()) {
            this.mSupplierInfoManager.getSupplierInfoNet();
        } else {
            this.mShopInfoDetailManager.getShopInfoDetailNet();
            Log.e("ghostinmatrix", "getShopInfoDetailNet in ManageFragment");
        }
    }

    /**
     * Must undo every addListener made in initListeners. The anonymous listeners hold a reference
     * to this fragment, so a missed removal would leave the fragment reachable from that manager
     * and still getting refresh calls after onDestroy.
     */
    private void destoryListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1695, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1695, new Class[0], Void.TYPE);
            return;
        }
        this.mShopInfoDetailManager.removeListener(this.mShopInfoDetailListener);
        this.mSupplierInfoManager.removeListener(this.mSupplierInfoListener);
        this.mMessageManager.removeListener(this.mMessageUpdateListener);
    }

    /**
     * Order matters: initUI ends with refresh(), which reads mShopInfoDetailManager and
     * mMessageManager. The managers must be set first, or the first paint would throw
     * NullPointerException.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1691, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1691, new Class[0], Void.TYPE);
            return;
        }
        initManagers();
        initUI();
    }

    /**
     * Called after init() in onCreateView, so the first paint uses cached data and only later
     * updates come through these listeners.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1694, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1694, new Class[0], Void.TYPE);
            return;
        }
        this.mMessageManager.addListener(this.mMessageUpdateListener);
        this.mShopInfoDetailManager.addListener(this.mShopInfoDetailListener);
        this.mSupplierInfoManager.addListener(this.mSupplierInfoListener);
    }

    private void initManagers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1693, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1693, new Class[0], Void.TYPE);
            return;
        }
        this.mMessageManager = ShopMessageManager.getInstance();
        this.mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        this.mSupplierInfoManager = SupplierInfoManager.getInstance();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1692, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1692, new Class[0],
                    Void.TYPE);
            return;
        }
        this.mMsgNotice = (RelativeLayout) this.mContentView.findViewById(R.id.rl_msg_notice);
        this.mDoTextView = (DotTextView) this.mContentView.findViewById(R.id.tv_manage_dot_notify);
        // Gives the badge's count wrapper a left margin of minus 5 dp, moving the count left of
        // where its layout would place it. If the wrapper's params are not MarginLayoutParams,
        // nothing changes.
        LayoutParams layoutParams = this.mDoTextView.getmCountWrapperView().getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams) layoutParams).leftMargin = Util.dip2px(this.mContext, -5.0f);
            // Setting the params again makes the view lay out anew, so the changed margin takes
            // effect.
            this.mDoTextView.getmCountWrapperView().setLayoutParams(layoutParams);
        }
        this.mRateWrapper = this.mContentView.findViewById(R.id.rate_container);
        this.mShopRate = (ShopRateView) this.mContentView.findViewById(R.id.shop_rate);
        this.mRateTitle = (TextView) this.mContentView.findViewById(R.id.txt_rate_title);
        this.mRateScore = (TextView) this.mContentView.findViewById(R.id.txt_rate_score);
        this.mShopIcon = (CircularImageView) this.mContentView.findViewById(R.id.shop_icon);
        this.mShopIcon.setBorderWidth(0);
        this.mShopName = (TextView) this.mContentView.findViewById(R.id.shop_name);
        this.mShopAddress = (TextView) this.mContentView.findViewById(R.id.shop_address);
        this.mShopIconText = (TextView) this.mContentView.findViewById(R.id.tv_shop_icon);
        this.mContractTipText = (TextView) this.mContentView.findViewById(R.id.tv_contract_tip_text);
        this.mContractTipText.setOnClickListener(this.mOnClickListener);
        this.mTipContainer = this.mContentView.findViewById(R.id.rl_tip_container);
        this.mTipText = (TextView) this.mTipContainer.findViewById(R.id.tv_tip_text);
        this.mBtnLoginOut = (Button) this.mContentView.findViewById(R.id.btnLogout);
        this.mBtnLoginOut.setOnClickListener(this.mOnClickListener);
        // Returning true consumes the long press, so releasing after one does not also deliver a
        // click; logout happens only on a normal tap.
        this.mBtnLoginOut.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onLongClick(View v) {
                return true;
            }
        });
        this.mManageBaiduView = (ManageBaiduView) this.mContentView.findViewById(R.id.manage_baidu_view);
        // Paints from data the managers already hold, before any fetch from refreshData. With
        // nothing cached, refreshShopInfo leaves the name, address and icon views untouched.
        refresh();
    }

    /**
     * Full repaint, run by initUI and by both data-update listeners. refreshShopInfo also runs
     * refreshRate, so the grade block is repainted here unless refreshShopInfo returns early.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1696, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1696, new Class[0], Void.TYPE);
            return;
        }
        refreshTitle();
        refreshShopInfo();
        refreshTips();
        this.mManageBaiduView.refresh();
    }

    private void refreshRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1699, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1699, new Class[0], Void.TYPE);
            return;
        }
        // Hidden first, so every case that fails below leaves the block hidden rather than showing
        // old values: no detail, no grade, an unparsable level or a level that is not positive.
        Util.hideView(this.mRateWrapper);
        ShopInfoDetail shopInfoDetail = this.mShopInfoDetailManager.getShopInfoDetail();
        String scoreSuffix = this.mContext.getResources().getString(R.string.manage_rate_score_suffix);
        if (shopInfoDetail != null && shopInfoDetail.shopGrade != null) {
            GradeInfo shopGrade = shopInfoDetail.shopGrade;
            int level = 0;
            // The level arrives as text. A null or non-numeric value makes parseInt throw
            // NumberFormatException, which is caught and leaves level at 0. For example, "abc"
            // gives 0 and the block stays hidden, while "3" shows it with setLevel(3).
            try {
                level = Integer.parseInt(shopGrade.getLevel());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (level > 0) {
                Util.showView(this.mRateWrapper);
                this.mShopRate.setLevel(level);
                this.mRateTitle.setText(shopGrade.getTitle());
                // The score text is the grade's score with the manage_rate_score_suffix string
                // appended directly after it.
                this.mRateScore.setText(shopGrade.getScore() + scoreSuffix);
            }
        }
    }

    private void refreshShopInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1698, new Class[0], Void.TYPE);
            return;
        }
        // Supplier and shop accounts read different managers; each branch skips all view updates
        // when its data is missing.
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
            if (supplierInfo != null) {
                // The format placeholders are filled in order with createTime, shopNum and
                // cityNum, so manage_supplier_summary must take them in that order and type.
                String summary = String.format(getString(R.string.manage_supplier_summary), supplierInfo.createTime,
                        Integer.valueOf(supplierInfo.shopNum), Integer.valueOf(supplierInfo.cityNum));
                this.mShopName.setText(supplierInfo.supplierName);
                this.mShopAddress.setText(summary);
                // The icon is reset to the default before any logo load, so an account without a
                // logo URL does not keep an earlier image. The same default is passed to Glide as
                // both placeholder and error image.
                this.mShopIcon.setImageResource(R.drawable.manage_shop_icon_default);
                if (TextUtils.isEmpty(supplierInfo.label)) {
                    this.mShopIconText.setVisibility(View.GONE);
                } else {
                    this.mShopIconText.setText(supplierInfo.label);
                    this.mShopIconText.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(supplierInfo.logoUrl)) {
                    GlideUtils.glideLoader(this.mContext, supplierInfo.logoUrl, R.drawable.manage_shop_icon_default, R.drawable.manage_shop_icon_default, this.mShopIcon);
                }
            }
        } else {
            ShopInfoDetail shopInfoDetail = this.mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail != null) {
                ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
                ShopInfoTrade shopTrade = shopInfoDetail.shopTrade;
                // Both parts are required. If either is missing, the method returns before
                // refreshRate, and the grade block keeps whatever state it had.
                if (shopBasic == null || shopTrade == null) {
                    return;
                }
                this.mShopName.setText(shopBasic.name);
                this.mShopAddress.setText(shopBasic.address);
                this.mShopIcon.setImageResource(R.drawable.manage_shop_icon_default);
                if (TextUtils.isEmpty(shopBasic.label)) {
                    this.mShopIconText.setVisibility(View.GONE);
                } else {
                    this.mShopIconText.setText(shopBasic.label);
                    this.mShopIconText.setVisibility(View.VISIBLE);
                }
                if (shopTrade.logo != null && !TextUtils.isEmpty(shopTrade.logo.value)) {
                    GlideUtils.glideLoader(this.mContext, shopTrade.logo.value, R.drawable.manage_shop_icon_default, R.drawable.manage_shop_icon_default, this.mShopIcon);
                }
            }
        }
        // Also runs for suppliers, but it reads only the shop detail, so for a supplier the grade
        // shows only when that detail holds a positive level.
        refreshRate();
    }

    private void refreshTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1700, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1700, new Class[0], Void.TYPE);
            return;
        }
        // Stays empty when no detail or basic part is cached. canChangeShopStatus("") is false, so
        // a shop account with nothing loaded gets the status tip shown.
        String sysStatus = "";
        ShopInfoDetail shopInfoDetail = this.mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null) {
            ShopInfoBasic shopBasic = shopInfoDetail.shopBasic;
            if (shopBasic != null) {
                sysStatus = shopBasic.sysStatus;
            }
        }
        // The status tip appears only for shop accounts whose status is not "6"; for suppliers it
        // is always hidden.
        if (!LoginManager.getInstance().isSupplier() && !canChangeShopStatus(sysStatus)) {
            Util.showView(this.mTipContainer);
        } else {
            Util.hideView(this.mTipContainer);
        }
        // Status "2" selects the offline string and "3" the frozen one. Any other value, including
        // "" and "6", uses the default string in the same format, even while the container is
        // hidden.
        String tipFormat = getString(R.string.manage_shop_status_tip);
        String tip;
        if ("2".equals(sysStatus)) {
            tip = String.format(tipFormat, getString(R.string.manage_shop_status_offline));
        } else if ("3".equals(sysStatus)) {
            tip = String.format(tipFormat, getString(R.string.manage_shop_status_frozen));
        } else {
            tip = String.format(tipFormat, getString(R.string.manage_shop_status_default));
        }
        this.mTipText.setText(tip);
        // Both visibility and message come from ContractInfoManager's current state; nothing here
        // fetches contract data.
        if (ContractInfoManager.getInstance().isContractDisplay()) {
            Util.showView(this.mContractTipText);
        } else {
            Util.hideView(this.mContractTipText);
        }
        this.mContractTipText.setText(ContractInfoManager.getInstance().getContractMsg());
    }

    /**
     * True only for the exact text "6". Null and "" give false through the isEmpty check, and any
     * other value gives false through equals.
     */
    private boolean canChangeShopStatus(String shopStatus) {
        if (PatchProxy.isSupport(new Object[]{shopStatus}, this, changeQuickRedirect, false, 1701, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{shopStatus}, this, changeQuickRedirect, false, 1701, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(shopStatus) && "6".equals(shopStatus);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, saveInstance}, this, changeQuickRedirect, false, 1685, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, saveInstance}, this, changeQuickRedirect, false, 1685, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Stores the application context, not the host activity. It must be set before init(),
        // because initUI and refresh use it for dip2px, resources and Glide.
        this.mContext = DuApp.getAppContext();
        this.mContentView = inflater.inflate(R.layout.fragment_manage, null);
        init();
        // Listeners are registered only after the first paint; destoryListeners holds the matching
        // removals.
        initListeners();
        return this.mContentView;
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1687, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1687, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // On resume only the embedded view and the message count are refreshed; shop and supplier
        // details are fetched only through onSelect.
        if (getIsForeground()) {
            this.mManageBaiduView.refresh();
            this.mMessageManager.refreshShopMsg();
        }
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1688, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1688, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // ManageBaiduView receives onCreate, refresh and onDestroy from this fragment, so these
        // forwarded calls must stay in step with the fragment's lifecycle.
        this.mManageBaiduView.onDestroy();
        destoryListeners();
    }

    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1689, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1689, new Class[0], Void.TYPE);
            return;
        }
        super.onSelect();
        // Does nothing until isInited() returns true, so a selection before then triggers no fetch
        // and keeps the cached paint from initUI.
        if (isInited()) {
            refreshData();
            // the unread count, asked in onResume only while this tab is the one shown
            this.mMessageManager.refreshShopMsg();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1686, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1686, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Forwards the saved state to the embedded view once the activity exists, pairing with the
        // onDestroy forwarded in onDestroy.
        this.mManageBaiduView.onCreate(savedInstanceState);
    }

    final void logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1702, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1702, new Class[0],
                    Void.TYPE);
            return;
        }
        // Counts the logout in StatService, then leaves the session handling to
        // LoginManager.reLogin; this fragment clears no state of its own.
        StatService.onEvent(this.mContext, "logout", "times");
        LoginManager.getInstance().reLogin();
        Log.e("cookieexpired", "relogin from ManageFragment");
    }

    final void startMessageListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1703, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1703, new Class[0],
                    Void.TYPE);
            return;
        }
        // Builds an explicit intent on the application context; starting it through the fragment's
        // startActivity uses the host activity.
        Intent intent = new Intent();
        intent.setClass(this.mContext, MessageCategoryActivity.class);
        startActivity(intent);
    }

    final void startContractWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1704, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1704, new Class[0],
                    Void.TYPE);
            return;
        }
        // Passes the URL from ContractInfoManager unchanged under "key_url", with a fixed page
        // title under "key_title".
        String url = ContractInfoManager.getInstance().getContractUrl();
        Intent intent = new Intent();
        intent.setClass(this.mContext, BaseBridgeWebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", "合同信息");
        startActivity(intent);
    }

    /**
     * refreshTitle attaches this to the message area for shop accounts only. It opens the message
     * category screen, then records a stat event.
     */
    private OnClickListener mTitleRightClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1681, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1681, new Class[]{View.class}, Void.TYPE);
                return;
            }
            ManageFragment.this.startMessageListActivity();
            StatService.onEvent(ManageFragment.this.mContext, "mine", "消息中心入口");
        }
    };
    /**
     * When messages change, repaints only the badge, not the shop data.
     */
    private OnMessageUpdateListener mMessageUpdateListener = new OnMessageUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onMessageUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1682, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1682, new Class[0], Void.TYPE);
            } else {
                ManageFragment.this.refreshTitle();
            }
        }
    };
    /**
     * Each successful detail update triggers a full refresh(). onShopInfoFail does nothing, so a
     * failed fetch keeps the last painted data.
     */
    private ShopInfoDetailUpdateListener mShopInfoDetailListener = new ShopInfoDetailUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onShopInfoDetailUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1683, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1683, new Class[0], Void.TYPE);
            } else {
                ManageFragment.this.refresh();
            }
        }

        public void onShopInfoFail(int errorCode) {
        }
    };
    /**
     * Follows the same pattern for supplier data: updates repaint everything, and failures leave
     * the screen unchanged.
     */
    private SupplierInfoListener mSupplierInfoListener = new SupplierInfoListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onSupplierInfoFail(int errorCode) {
        }

        public void onSupplierInfoUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1684, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1684, new Class[0], Void.TYPE);
            } else {
                ManageFragment.this.refresh();
            }
        }
    };
    /**
     * Shared by the logout button and the contract tip, which are told apart by view identity; any
     * other view given this listener gets no action.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1680, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1680, new Class[]{View.class}, Void.TYPE);
            } else if (v == ManageFragment.this.mBtnLoginOut) {
                ManageFragment.this.logout();
                StatService.onEvent(ManageFragment.this.mContext, "mine", "退出登录");
            } else if (v == ManageFragment.this.mContractTipText) {
                ManageFragment.this.startContractWebActivity();
            }
        }
    };
    private SupplierInfoManager mSupplierInfoManager;
    Button mBtnLoginOut;
    /**
     * Application context from DuApp, set in onCreateView. Used for dimensions, resources, image
     * loading, stat events and intents.
     */
    Context mContext;
    TextView mContractTipText;
    /**
     * Badge whose count and background refreshTitle sets from the message manager.
     */
    private DotTextView mDoTextView;
    private ShopMessageManager mMessageManager;
    private RelativeLayout mMsgNotice;
    private ShopInfoDetailManager mShopInfoDetailManager;
    private View mTipContainer;
    private TextView mTipText;
    private ManageBaiduView mManageBaiduView;
    /**
     * Container for the grade views below; hidden unless refreshRate finds a positive level.
     */
    private View mRateWrapper;
    private ShopRateView mShopRate;
    private TextView mRateTitle;
    private TextView mRateScore;
    private CircularImageView mShopIcon;
    private TextView mShopIconText;
    private TextView mShopName;
    private TextView mShopAddress;
}
