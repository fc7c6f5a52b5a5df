/*
 * Builds the "manage" settings panel: a list of setting rows for printer, volume, Bluetooth, help,
 * feedback, password, contract, API, cook time, prepare-order and several phone numbers.
 * Constructors run init, which sets up the managers, inflates and configures every row, and then
 * calls refresh. refresh fills each row from cached shop or supplier data, choosing the source by
 * LoginManager.isSupplier(). Taps go through one shared click listener that opens activities, web
 * pages or a call dialog. onCreate and onDestroy add and remove a StarbucksManager listener so the
 * prepare-order row tracks status changes.
 */
package com.baidu.lbs.widget.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.about.SysErrorSettingActivity;
import com.baidu.lbs.commercialism.about.UserHelpActivity;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.login.ModifyPasswordActivity;
import com.baidu.lbs.commercialism.print.PrinterSettingBluetoothActivity;
import com.baidu.lbs.commercialism.print.PrinterSettingTicketActivity;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.manager.YeYingSysManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoWm;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.baidu.lbs.widget.main.LifeCycleView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A LifeCycleView that owns the settings rows. It must be created before refresh or any click
 * handler runs, because those read the fields that init fills.
 */
public class ManageBaiduView extends LifeCycleView {
    /**
     * PatchProxy checks this static field at the top of every method. When a patch is registered
     * for a method's index, accessDispatch runs that patch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every intent, dialog, resource lookup and inflation in this view uses this context.
     */
    Context mContext;

    /**
     * A checkbox row bound to StarbucksManager's prepare-order flag. It is visible only when
     * refreshPrepareOrder finds both conditions true.
     */
    private CommonSettingsItemLayout mPrepareOrder;
    private View mPrepareOrderLine;
    /**
     * The contract row. initUI hides it for non-supplier logins, and it opens the contract web
     * page on click.
     */
    CommonSettingsItemLayout mContract;
    /**
     * The API row. refreshApi shows or hides it from the shop's is_api value and attaches its
     * click listener.
     */
    private CommonSettingsItemLayout mApi;
    private SupplierInfoManager mSupplierInfoManager;
    private View mContractLine;
    CommonSettingsItemLayout mPrint;
    CommonSettingsItemLayout mVolume;
    CommonSettingsItemLayout mBluetoothConnect;
    CommonSettingsItemLayout mOnlineHelp;
    CommonSettingsItemLayout mFeedback;
    CommonSettingsItemLayout mModifyPw;
    CommonSettingsItemLayout mServer;
    /**
     * The business-manager row. The tag on its right text holds the number actually dialled, which
     * may differ from the displayed text.
     */
    CommonSettingsItemLayout mBusiness;
    /**
     * A second phone row with no icon or title. refreshBusnessPhone shows it only when a telesales
     * phone exists.
     */
    CommonSettingsItemLayout mBusiness2;
    private TextView mVersionCode;
    private ShopInfoDetailManager mShopInfoDetailManager;
    /**
     * The cook-time row. It starts hidden and is shown only when refreshCookTime finds the display
     * flag equal to 1.
     */
    CommonSettingsItemLayout mCookTime;
    private View mDividerBusiness;
    private View mDividerBusiness2;

    private SettingsManager mSettingsManager;
    private View mCookTimeLine;
    /**
     * The shared StarbucksManager instance, used for the prepare-order flag, the Starbucks check
     * and status listener registration.
     */
    StarbucksManager mStarbucksManager;

    private View mUserHelpDivider;

    /**
     * Used for code-created instances. It stores the context before init because every init step
     * reads mContext.
     */
    public ManageBaiduView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Used for layout inflation. It follows the same path as the one-argument constructor.
     */
    public ManageBaiduView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    /**
     * Returns the ready_time text for the cook-time row. Suppliers read from SupplierInfo and
     * everyone else from ShopInfoDetail. Each step of the chain is null-checked.
     */
    private String getCookTimeStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7541, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7541, new Class[0], String.class);
        }
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
            // A missing supplier info, contract or overtime_agreement yields "" instead of
            // throwing.
            return (supplierInfo == null || supplierInfo.constract == null || supplierInfo.constract.overtime_agreement == null) ? "" : supplierInfo.constract.overtime_agreement.ready_time;
        }
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        return (shopInfoDetail == null || shopInfoDetail.constract == null || shopInfoDetail.constract.overtime_agreement == null) ? "" : shopInfoDetail.constract.overtime_agreement.ready_time;
    }

    /**
     * Returns the overtime_agreement URL opened by a cook-time tap. It walks the same
     * supplier-or-shop branch and null chain as getCookTimeStr, with the same "" result when data
     * is missing.
     */
    final String getCookTimeUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7542, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7542, new Class[0], String.class);
        }
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
            return (supplierInfo == null || supplierInfo.constract == null || supplierInfo.constract.overtime_agreement == null) ? "" : supplierInfo.constract.overtime_agreement.url;
        }
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        return (shopInfoDetail == null || shopInfoDetail.constract == null || shopInfoDetail.constract.overtime_agreement == null) ? "" : shopInfoDetail.constract.overtime_agreement.url;
    }

    /**
     * Returns the overtime_agreement display flag, or 0 when any link of the chain is null.
     * refreshCookTime shows the row only for the value 1, so missing data hides it.
     */
    private int getIsDiaplayCookTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7540, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7540, new Class[0], Integer.TYPE)).intValue();
        }
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
            if (supplierInfo == null || supplierInfo.constract == null || supplierInfo.constract.overtime_agreement == null) {
                return 0;
            }
            return supplierInfo.constract.overtime_agreement.display;
        }
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail == null || shopInfoDetail.constract == null || shopInfoDetail.constract.overtime_agreement == null) {
            return 0;
        }
        return shopInfoDetail.constract.overtime_agreement.display;
    }

    /**
     * The order matters. initUI reads mStarbucksManager when it sets the checkbox state, so
     * initManager must run first, and refresh writes into views that initUI has just looked up.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7524, new Class[0], Void.TYPE);
            return;
        }
        initManager();
        initUI();
        refresh();
    }

    private void initManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE);
            return;
        }
        // SettingsManager is created per view from the context, while the other three managers are
        // process-wide singletons whose cached data refresh reads later.
        this.mSettingsManager = new SettingsManager(this.mContext);
        this.mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        this.mSupplierInfoManager = SupplierInfoManager.getInstance();
        this.mStarbucksManager = StarbucksManager.getInstance();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as root attaches the layout to it. The returned root is
        // therefore this view, and findViewById searches the inflated children.
        View inflate = inflate(this.mContext, R.layout.view_manage_baidu, this);
        this.mContractLine = inflate.findViewById(R.id.manage_line_contract);

        this.mContract = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_contract);
        this.mApi = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_api);
        this.mContract.getTitleIcon().setVisibility(VISIBLE);
        this.mContract.getTitleIcon().setImageResource(R.drawable.manage_icon_contract);
        this.mContract.getTitle().setText(R.string.manage_contract);
        this.mContract.setOnClickListener(this.mOnClickListener);
        // The contract row and its divider are set only here. refresh never changes them, so a
        // change of login role takes effect only when a new view is built.
        if (!LoginManager.getInstance().isSupplier()) {
            this.mContract.setVisibility(GONE);
            this.mContractLine.setVisibility(GONE);
        }
        this.mPrepareOrderLine = inflate.findViewById(R.id.manage_line_prepare_order);
        this.mPrepareOrder = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_prepare_order);
        this.mPrepareOrder.getTitleIcon().setVisibility(VISIBLE);
        this.mPrepareOrder.getTitleIcon().setImageResource(R.drawable.manage_icon_prepare_order);
        this.mPrepareOrder.getTitle().setText(R.string.manage_prepare_order);
        // The prepare-order row uses a checkbox in place of the arrow, so it toggles in place
        // instead of navigating.
        this.mPrepareOrder.getRightCb().setVisibility(VISIBLE);
        this.mPrepareOrder.getRightArrow().setVisibility(GONE);
        // The initial checked state is set before the change listener is attached. This way the
        // initial value does not call setPrepareOrder and write the stored flag back.
        this.mPrepareOrder.getRightCb().setChecked(this.mStarbucksManager.getPrepareOrder());
        this.mPrepareOrder.getRightCb().setOnCheckedChangeListener(this.mPrepareOrderChangeListener);
        this.mPrint = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_print);

        this.mPrint.getTitleIcon().setVisibility(VISIBLE);
        this.mPrint.getTitleIcon().setImageResource(R.drawable.manage_icon_print);
        this.mPrint.getTitle().setText(R.string.manage_printer_setting);
        this.mPrint.setOnClickListener(this.mOnClickListener);
        this.mVolume = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_volume);
        this.mVolume.getTitleIcon().setVisibility(VISIBLE);
        this.mVolume.getTitleIcon().setImageResource(R.drawable.manage_icon_volume);
        this.mVolume.getTitle().setText(R.string.manage_volume_setting);
        this.mVolume.setOnClickListener(this.mOnClickListener);
        this.mBluetoothConnect = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_bluetooth);
        this.mBluetoothConnect.getTitleIcon().setVisibility(VISIBLE);
        this.mBluetoothConnect.getTitleIcon().setImageResource(R.drawable.manage_icon_bluetooth);
        this.mBluetoothConnect.getTitle().setText(R.string.manage_bluetooth_connect);
        this.mBluetoothConnect.setOnClickListener(this.mOnClickListener);
        this.mOnlineHelp = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_online_help);
        this.mOnlineHelp.getTitleIcon().setVisibility(VISIBLE);
        this.mOnlineHelp.getTitleIcon().setImageResource(R.drawable.manage_icon_online_help);
        this.mOnlineHelp.getTitle().setText(R.string.manage_online_help);
        this.mOnlineHelp.setOnClickListener(this.mOnClickListener);
        this.mFeedback = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_feedback);
        this.mFeedback.getTitleIcon().setVisibility(VISIBLE);
        this.mFeedback.getTitleIcon().setImageResource(R.drawable.manage_icon_feedback);
        this.mFeedback.getTitle().setText(R.string.manage_feedback);
        this.mFeedback.setOnClickListener(this.mOnClickListener);
        this.mModifyPw = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_modify_pw);
        this.mModifyPw.getTitleIcon().setVisibility(VISIBLE);
        this.mModifyPw.getTitleIcon().setImageResource(R.drawable.manage_icon_modify_pw);
        this.mModifyPw.getTitle().setText(R.string.manage_modify_password);
        this.mModifyPw.setOnClickListener(this.mOnClickListener);
        this.mDividerBusiness = inflate.findViewById(R.id.manage_divider_business);
        this.mDividerBusiness2 = inflate.findViewById(R.id.manage_divider_business2);
        this.mBusiness = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_business);
        this.mBusiness.getTitleIcon().setVisibility(VISIBLE);
        this.mBusiness.getTitleIcon().setImageResource(R.drawable.manage_icon_business);
        this.mBusiness.getTitle().setText(R.string.manage_business_manager);
        // The business, business2 and server rows show a number as blue right-side text with no
        // arrow. Their taps open a call dialog instead of a screen.
        this.mBusiness.getRightText().setTextColor(this.mContext.getResources().getColor(R.color.blue));
        this.mBusiness.getRightText().setVisibility(VISIBLE);
        this.mBusiness.getRightArrow().setVisibility(GONE);
        this.mBusiness.setOnClickListener(this.mOnClickListener);
        this.mBusiness2 = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_business2);
        // The business2 row gets no icon and no title text, so it reads as a continuation of the
        // business row above it.
        this.mBusiness2.getTitleIcon().setVisibility(GONE);
        this.mBusiness2.getRightText().setTextColor(this.mContext.getResources().getColor(R.color.blue));
        this.mBusiness2.getRightText().setVisibility(VISIBLE);
        this.mBusiness2.getRightArrow().setVisibility(GONE);
        this.mBusiness2.setOnClickListener(this.mOnClickListener);
        this.mServer = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_server);
        this.mServer.getTitleIcon().setVisibility(VISIBLE);
        this.mServer.getTitleIcon().setImageResource(R.drawable.manage_icon_server);
        this.mServer.getTitle().setText(R.string.manage_customer_service);
        this.mServer.getRightText().setTextColor(this.mContext.getResources().getColor(R.color.blue));
        this.mServer.getRightText().setVisibility(VISIBLE);
        this.mServer.getRightArrow().setVisibility(GONE);
        this.mServer.setOnClickListener(this.mOnClickListener);
        this.mVersionCode = (TextView) inflate.findViewById(R.id.manage_version_code);
        this.mCookTime = (CommonSettingsItemLayout) inflate.findViewById(R.id.manage_item_cook_time);
        this.mCookTimeLine = inflate.findViewById(R.id.manage_line_cook_time);
        this.mCookTime.getTitle().setText("出餐时间");
        this.mCookTime.getTitleIcon().setVisibility(VISIBLE);
        this.mCookTime.getTitleIcon().setImageResource(R.drawable.manage_icon_cook_time);
        this.mCookTime.setOnClickListener(this.mOnClickListener);
        this.mCookTime.getRightArrow().setVisibility(VISIBLE);
        this.mCookTime.getRightText().setVisibility(VISIBLE);
        // The cook-time row and its line start hidden. refresh, which runs right after initUI,
        // decides their real visibility.
        this.mCookTime.setVisibility(GONE);
        this.mCookTimeLine.setVisibility(GONE);
    }

    /**
     * A single listener serves every row that initUI wires to it. It picks the action by comparing
     * the clicked view against each row field by identity. A view matching none of them does
     * nothing.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7518, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7518, new Class[]{View.class}, Void.TYPE);
            } else if (view == mPrint) {
                startPrinterSettingTicketActivity();
                StatService.onEvent(mContext, "mine", "打印机设置");
            } else if (view == mVolume) {
                startVolumeSettingActivity();
            } else if (view == mBluetoothConnect) {
                startBluetoothConnectActivity();
            } else if (view == mOnlineHelp) {
                YeYingSysManager.startYeYingOnlineHelp(mContext);
                StatService.onEvent(mContext, "mine", "在线帮助");
            } else if (view == mFeedback) {
                JumpByUrlManager.jumpByUrl(NetInterface.getWEB_URL_HELPANDFEEDBACK(false, 2));
                StatService.onEvent(mContext, "mine", "意见反馈");
            } else if (view == mModifyPw) {
                startModifyPwActivity();
                StatService.onEvent(mContext, "mine", "修改密码");
            } else if (view == mBusiness) {
                // The number comes from the tag, not the displayed text, because refreshBdPhone
                // may prefix the displayed number with a highlighted label while the tag keeps
                // only the bare number.
                makeCall((String) mBusiness.getRightText().getTag());
                StatService.onEvent(mContext, "mine", "商务经理");
            } else if (view == mServer) {
                // The server row has no tag, so the displayed text, a fixed default or the service
                // phone from refreshServerPhone, is dialled as shown.
                makeCall(mServer.getRightText().getText().toString());
                StatService.onEvent(mContext, "mine", "商务经理");
            } else if (view == mContract) {
                startContractWebActivity();
            } else if (view == mCookTime) {
                // getCookTimeUrl may return "" when the agreement data is missing, and that value
                // is passed through unchanged.
                JumpByUrlManager.jumpByUrl(getCookTimeUrl());
            } else if (view == mBusiness2) {
                String str = mBusiness2.getRightText().getText().toString();
                makeCall(str);
            }
        }
    };

    /**
     * Writes each checkbox change straight to StarbucksManager. This includes changes made from
     * code after the listener is attached.
     */
    private CompoundButton.OnCheckedChangeListener mPrepareOrderChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7519, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7519, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            } else {
                mStarbucksManager.setPrepareOrder(z);
            }
        }
    };

    /**
     * Called by StarbucksManager while the listener is registered between onCreate and onDestroy.
     * It re-evaluates only the prepare-order row's visibility and leaves the checkbox state alone.
     */
    private StarbucksManager.StarbucksStatusChangeListener mStarbucksStatusChangeListener = new StarbucksManager.StarbucksStatusChangeListener() {
        @Override
        public void onStarbucksStatusChanged(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7520, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7520, new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                refreshPrepareOrder();
            }
        }
    };

    /**
     * Opens a CallUpDialog for the given number. A null or empty number, such as a business row
     * with no BD phone, shows nothing.
     */
    final void makeCall(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 7539, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 7539, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            CallUpDialog callUpDialog = new CallUpDialog(this.mContext);
            callUpDialog.setPhoneNum(str);
            callUpDialog.show();
        }
    }

    final void startBluetoothConnectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7535, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7535, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, PrinterSettingBluetoothActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity
        // context. The same flag is added in the password, printer, help and volume starters.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    final void startContractWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7537, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7537, new Class[0], Void.TYPE);
            return;
        }
        // The URL comes from ContractInfoManager at tap time. It is passed together with a fixed
        // title under the key_url and key_title extras that BaseBridgeWebActivity receives.
        String contractUrl = ContractInfoManager.getInstance().getContractUrl();
        Intent intent = new Intent();
        intent.setClass(this.mContext, BaseBridgeWebActivity.class);
        intent.putExtra("key_url", contractUrl);
        intent.putExtra("key_title", "合同信息");
        this.mContext.startActivity(intent);
    }

    final void startModifyPwActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7534, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7534, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, ModifyPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    final void startPrinterSettingTicketActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7533, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7533, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, PrinterSettingTicketActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    private void startUserHelpActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7536, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7536, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, UserHelpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    final void startVolumeSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7538, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7538, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // The volume row opens SysErrorSettingActivity. That is the class this method launches,
        // not a separate volume screen.
        intent.setClass(this.mContext, SysErrorSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    /**
     * Registers the Starbucks status listener after the base lifecycle call. onDestroy removes the
     * same instance, so the two calls must stay paired to avoid leaving the listener registered
     * after the view is gone.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 7522, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 7522, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.mStarbucksManager.addListener(this.mStarbucksStatusChangeListener);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7523, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7523, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.mStarbucksManager.removeListener(this.mStarbucksStatusChangeListener);
    }

    /**
     * Re-reads the cached shop or supplier data into every data-driven row. It runs once from init
     * and may be called again by owners. refreshBdPhone and refreshBusnessPhone both read the
     * telesales phone, so the business and business2 rows stay consistent when both run.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7527, new Class[0], Void.TYPE);
            return;
        }
        refreshVersionCode();
        refreshServerPhone();
        refreshBdPhone();
        refreshCookTime();
        refreshPrepareOrder();
        refreshApi();
        refreshBusnessPhone();
        // A connected printer shows its device name in blue. Otherwise the row shows the
        // disconnected string in the main font color.
        if (PrinterUtils.isBlueToothConnected()) {
            String sDeviceName = BlueToothManager.getInstance().getsDeviceName();
            this.mBluetoothConnect.getRightText().setText(sDeviceName);
            this.mBluetoothConnect.getRightText().setTextColor(this.mContext.getResources().getColor(R.color.blue));
        } else {
            this.mBluetoothConnect.getRightText().setText(this.mContext.getResources().getString(R.string.settings_printer_disconnected));
            this.mBluetoothConnect.getRightText().setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_m));
        }
    }

    /**
     * Shows or hides the API row from shopBasic.is_api. Only the exact string "0" hides it. Any
     * other value, including null, shows it with fixed title and status text. When shop detail or
     * shopBasic is null, the row keeps its previous visibility.
     */
    private void refreshApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7543, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7543, new Class[0], Void.TYPE);
            return;
        }
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            if ("0".equals(shopInfoDetail.shopBasic.is_api)) {
                Util.hideView(this.mApi);
            } else {
                Util.showView(this.mApi);
                this.mApi.getTitleIcon().setVisibility(VISIBLE);
                this.mApi.getTitleIcon().setImageResource(R.drawable.manage_icon_api);
                this.mApi.getTitle().setText("API信息");
                this.mApi.getRightText().setText("已授权");
            }
        }
        // A new listener is set on each refresh. It replaces the previous one, so it is not
        // stacked, and it opens the API info URL.
        this.mApi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7521, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7521, new Class[]{View.class}, Void.TYPE);
                } else {
                    JumpByUrlManager.jumpByUrl(NetInterface.getAPI_INFO_URL());
                }
            }
        });
    }

    /**
     * Picks the BD phone from supplier or shop data and shows the business row only when that
     * phone is non-empty. It then lets a telesales phone override what is shown and dialled.
     * Example: BDphone "111" and telesalesPhone "222" display the prefixed "222" in highlight
     * colors, and the tag becomes "222", so a tap calls 222.
     */
    private void refreshBdPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0], Void.TYPE);
            return;
        }
        String str = "";
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = this.mSupplierInfoManager.getSupplierInfo();
            if (supplierInfo != null) {
                str = supplierInfo.BDphone;
            }
        } else {
            ShopInfoDetail shopInfoDetail = this.mShopInfoDetailManager.getShopInfoDetail();
            if (!(shopInfoDetail == null || shopInfoDetail.shopBasic == null)) {
                str = shopInfoDetail.shopBasic.BDphone;
            }
        }
        // Row visibility depends only on the BD phone. With an empty BD phone and a non-empty
        // telesales phone, the row stays hidden even though its text is then set to the telesales
        // number.
        if (TextUtils.isEmpty(str)) {
            Util.hideView(this.mBusiness);
            Util.hideView(this.mDividerBusiness);
        } else {
            Util.showView(this.mBusiness);
            Util.showView(this.mDividerBusiness);
        }
        // Text and tag are set together so the click handler, which reads the tag, always dials
        // the number last written here.
        this.mBusiness.getRightText().setText(str);
        this.mBusiness.getRightText().setTag(str);
        // The telesales check always uses shop detail, even for suppliers. If shop detail or
        // shopBasic is null, the tag keeps the BD phone set above.
        ShopInfoDetail shopInfoDetail2 = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (shopInfoDetail2 != null && shopInfoDetail2.shopBasic != null) {
            if (!TextUtils.isEmpty(shopInfoDetail2.shopBasic.telesalesPhone)) {
                // The highlight helper colors the fixed prefix differently from the rest of the
                // text. The early return keeps the fallback lines below from overwriting it.
                Utils.setHightLightText(this.mContext, this.mBusiness.getRightText(), "（推荐）" + shopInfoDetail2.shopBasic.telesalesPhone, "（推荐）", R.color.main_blue, R.color.main_red);
                this.mBusiness.getRightText().setTag(shopInfoDetail2.shopBasic.telesalesPhone);
                return;
            }
            this.mBusiness.getRightText().setText(str);
            this.mBusiness.getRightText().setTag(str);
        }
    }

    /**
     * Drives the second phone row from shop detail only. An empty telesales phone hides the row
     * and its divider. Otherwise the row shows the shop's BDphone, so the business row carries the
     * telesales number and this row the BD one. With null shop detail or shopBasic, nothing
     * changes.
     */
    private void refreshBusnessPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Void.TYPE);
            return;
        }
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic != null) {
            if (TextUtils.isEmpty(shopInfoDetail.shopBasic.telesalesPhone)) {
                Util.hideView(this.mBusiness2);
                this.mDividerBusiness2.setVisibility(GONE);
                return;
            }
            Util.showView(this.mBusiness2);
            this.mBusiness2.getRightText().setText(shopInfoDetail.shopBasic.BDphone);
            this.mDividerBusiness2.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the cook-time row and line only when getIsDiaplayCookTime returns exactly 1. The right
     * text is the ready_time with a fixed unit suffix appended, for example "15" becomes "15"
     * followed by the suffix. Any other flag value, including the 0 returned for missing data,
     * hides both views.
     */
    private void refreshCookTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7531, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7531, new Class[0], Void.TYPE);
        } else if (getIsDiaplayCookTime() == 1) {
            this.mCookTime.setVisibility(VISIBLE);
            this.mCookTimeLine.setVisibility(VISIBLE);
            this.mCookTime.getRightText().setText(getCookTimeStr() + "分钟");
        } else {
            this.mCookTime.setVisibility(GONE);
            this.mCookTimeLine.setVisibility(GONE);
        }
    }

    /**
     * The prepare-order row is visible only when Constant.isJihe() and
     * StarbucksManager.isStarbucks() are both true. Both sides are re-read on each call, so a
     * status change followed by this call updates it.
     */
    final void refreshPrepareOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7532, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7532, new Class[0], Void.TYPE);
        } else if (Constant.isJihe() && StarbucksManager.getInstance().isStarbucks()) {
            Util.showView(this.mPrepareOrder);
            Util.showView(this.mPrepareOrderLine);
        } else {
            Util.hideView(this.mPrepareOrder);
            Util.hideView(this.mPrepareOrderLine);
        }
    }

    /**
     * Starts from a fixed default number and replaces it with wmServicePhone when the supplier
     * info or the shop's wmInfo has a non-empty one. The row therefore always shows some number
     * for the server tap to dial.
     */
    private void refreshServerPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0], Void.TYPE);
            return;
        }
        String str = "12345678";
        if (LoginManager.getInstance().isSupplier()) {
            SupplierInfo supplierInfo = this.mSupplierInfoManager.getSupplierInfo();
            if (supplierInfo != null && !TextUtils.isEmpty(supplierInfo.wmServicePhone)) {
                str = supplierInfo.wmServicePhone;
            }
        } else {
            ShopInfoDetail shopInfoDetail = this.mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail != null) {
                ShopInfoWm shopInfoWm = shopInfoDetail.wmInfo;
                if (shopInfoWm != null && !TextUtils.isEmpty(shopInfoWm.wmServicePhone)) {
                    str = shopInfoWm.wmServicePhone;
                }
            }
        }
        this.mServer.getRightText().setText(str);
    }

    /**
     * Reads this app's versionName from the PackageManager and formats it into the
     * auto_login_version string. Any exception is printed and the version becomes "", so the label
     * still renders with an empty slot.
     */
    private void refreshVersionCode() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7528, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7528, new Class[0], Void.TYPE);
            return;
        }
        try {
            str = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        this.mVersionCode.setText(String.format(this.mContext.getString(R.string.auto_login_version), str));
    }
}
