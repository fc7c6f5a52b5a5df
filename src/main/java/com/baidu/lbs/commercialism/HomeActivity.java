/*
 * Runs the app's main screen: a pager of four tab fragments with a bottom title bar, a
 * server-error banner, and a set of one-time or per-resume prompts. onCreate wires everything in a
 * fixed order: init() fetches the singleton managers, creates the fragments and builds the UI;
 * then the launch intent is routed to a tab; then listeners are registered on the managers.
 * Callbacks from those managers update tab badges, the error banner and skin icons, or open the
 * contract screen and cook-time dialog; they run only while registered, between initListeners and
 * destroyListeners in onDestroy. onResume re-checks volume and system status and re-requests shop
 * or supplier data, whose results come back through the registered listeners. Most methods begin
 * with a PatchProxy check that can route the call elsewhere and skip the body.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.about.AppUpdateDialog;
import com.baidu.lbs.commercialism.about.ContractActivity;
import com.baidu.lbs.commercialism.about.SysErrorSettingActivity;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.homepage_menu.NewOrderFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.my_menu.ManageFragment;
import com.baidu.lbs.commercialism.ordermanage_menu.ManageOrderFragment;
import com.baidu.lbs.commercialism.pager.PagerView;
import com.baidu.lbs.commercialism.pager.TitleItem;
import com.baidu.lbs.commercialism.pager.ViewFragmentPagerAdapter;
import com.baidu.lbs.commercialism.print.PrinterSettingTicketActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreOperateFragment;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.BannerManager;
import com.baidu.lbs.manager.CheatInfoManager;
import com.baidu.lbs.manager.CheckNewVersionManager;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.manager.OrderStatusManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.ShopMessageManager;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.manager.SysStatusManager;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.services.alarm.SoundManager;
import com.baidu.lbs.services.alarm.VolumeManager;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.netdiagnose.NetDiagnoseManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.services.push.DuPushMsgClient;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.dialog.ComDialogUtil;
import com.baidu.lbs.widget.dialog.ComDrawableDialog;
import com.baidu.lbs.widget.dialog.SysErrorDialog;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class HomeActivity extends BaseActivity {
	/**
	 * Passed to every PatchProxy.isSupport/accessDispatch pair below; whenever isSupport returns
	 * true the method returns right after accessDispatch (or returns its result), so none of its
	 * own body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final boolean ENABLE_TRANS_STATUS_BAR = false;
	
	/**
	 * Request code used by startContractActivity and matched in onActivityResult; the two must
	 * stay equal for the contract result to be handled.
	 */
	private static final int CONTRACT_CONFIRM_DETECT = 0;

	private ShopInfoDetailManager mShopInfoDetailManager;
	private SupplierInfoManager mSupplierInfoManager;
	private TextView mServerErrorView;
	private PagerView mPagerView;
	private ShopMessageManager mShopMessageManager;
	private OrderStatusManager mOrderStatusManager;
	private OrderOptionReasonManager mOrderOptionReasonManager;
	private BannerManager mBannerManager;
	private CheckNewVersionManager mCheckManager;
	private OrderStatisticManager mOrderStatisticManager;
	private CheatInfoManager mCheatInfoManager;
	/**
	 * Created per activity in initManager, unlike the other managers, which are shared singletons;
	 * tab selection and the one-time prompts read and write flags through it.
	 */
	SettingsManager mSettingsManager;
	private SysErrorDialog mSysErrorDialog;
	private PowerManager.WakeLock mWakeLock;
	private WifiManager.WifiLock mWifiLock;

	private ViewFragmentPagerAdapter mPagerAdapter;
	/**
	 * Index order here must match mTitles and the positions handled in mOnPageSelectListener: 0
	 * new orders, 1 order management, 2 store operation, 3 personal center.
	 */
	private BaseFragment[] mPages;
	//item0 新订单
	private TitleItem mItem0;
	//item1 订单管理
	private TitleItem mItem1;
	//item2 店铺运营
	private TitleItem mItem2;
	//item3 我的
	private TitleItem mItem3;
	//底部tab标题
	private TitleItem[] mTitles;

	/**
	 * Assigned in initFragment before initUI and before any listener is registered, so callbacks
	 * that dereference these fragments never see null during the activity's normal life.
	 */
	NewOrderFragment mNewOrderFragment;
	ManageOrderFragment mManageOrderFragment;
	StoreOperateFragment mStoreOperateFragment;
	ManageFragment mManageFragment;

	/**
	 * Fires when shop details change: the contract and cook-time checks run again against the new
	 * data, and the new-order fragment refreshes its logo, which the supplier listener does not
	 * do.
	 */
	private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener = new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
		@Override
		public void onShopInfoDetailUpdate() {
           if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1224, new Class[0], Void.TYPE)){
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1224, new Class[0], Void.TYPE);
				return;
			}
			checkContractConfirm();
			showCookTimeDialog();
			mNewOrderFragment.refreshApiLogo();
		}

		@Override
		public void onShopInfoFail(int status) {
			if(PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1225, new Class[]{Integer.TYPE}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1225, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			// Only status -409 sends the user back through the login flow; any other failure
			// status is ignored here.
			if (status == -409) {
				LoginManager.getInstance().cookieExpiredRelogin(HomeActivity.this);
				Log.e("cookieExpiredRelogin","mShopInfoDetailListener");
			}
		}
	};
	private SupplierInfoManager.SupplierInfoListener mSupplierInfoListener = new SupplierInfoManager.SupplierInfoListener() {
		// Mirrors the shop listener for supplier accounts: -409 triggers relogin, and an update
		// re-runs the contract and cook-time checks, but the logo is not refreshed.
		@Override
		public void onSupplierInfoFail(int status) {
			if(PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1227, new Class[]{Integer.TYPE}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1227, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			if (status == -409) {
				LoginManager.getInstance().cookieExpiredRelogin(HomeActivity.this);
				Log.e("cookieExpiredRelogin","mSupplierInfoListener");
			}
		}

		@Override
		public void onSupplierInfoUpdate() {
			if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1226, new Class[0], Void.TYPE)){
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1226, new Class[0], Void.TYPE);
				return;
			}
			checkContractConfirm();
			showCookTimeDialog();
		}
	};
 //==========================================添加底部tab栏切换时监听=================================================
	private PagerView.OnPageSelectListener mOnPageSelectListener = new PagerView.OnPageSelectListener() {
		// Keeps exactly one fragment marked as foreground and records which tab was chosen;
		// positions outside 0 to 3 change nothing.
		@Override
		public void onPageSelected(int position) {
			if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1228, new Class[]{Integer.TYPE}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1228, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			if (position == 0) {
				mNewOrderFragment.onSelect();
				mNewOrderFragment.setIsForeground(true);
				mManageOrderFragment.setIsForeground(false);
				mStoreOperateFragment.setIsForeground(false);
				mManageFragment.setIsForeground(false);
				StatService.onEvent(HomeActivity.this, "tab_choise", "待处理");
				// is_show_47_dialog is false only while tab 0 is selected and true on every other
				// tab; initUI sets it false to match the initial page.
				mSettingsManager.putBoolean("is_show_47_dialog", false);
			} else if (position == 1) {
				mManageOrderFragment.onSelect();
				mNewOrderFragment.setIsForeground(false);
				mManageOrderFragment.setIsForeground(true);
				mStoreOperateFragment.setIsForeground(false);
				mManageFragment.setIsForeground(false);
				StatService.onEvent(HomeActivity.this, "tab_choise", "订单管理");
				mSettingsManager.putBoolean("is_show_47_dialog", true);
			} else if (position == 2) {
				mStoreOperateFragment.onSelect();
				mStoreOperateFragment.setIsForeground(true);		
				mNewOrderFragment.setIsForeground(false);
				mManageOrderFragment.setIsForeground(false);
				mManageFragment.setIsForeground(false);
				StatService.onEvent(HomeActivity.this, "tab_choise", "店铺运营");
				mSettingsManager.putBoolean("is_show_47_dialog", true);
			} else if (position == 3) {
				mManageFragment.onSelect();
				mNewOrderFragment.setIsForeground(false);
				mManageOrderFragment.setIsForeground(false);
				mStoreOperateFragment.setIsForeground(false);
				mManageFragment.setIsForeground(true);
				StatService.onEvent(HomeActivity.this, "tab_choise", "我的");
				mSettingsManager.putBoolean("is_show_47_dialog", true);
			}
		}
	};
//===========================================OrderStatusManager监听==================================================
	private OrderStatusManager.ServerStatusChangeListener mServerStatusChangeListener = new OrderStatusManager.ServerStatusChangeListener() {
		// Forwards every server status change to the error banner; refreshServerStatusView decides
		// visibility from the state.
		@Override
		public void onServerStatusChanged(int newState, String message) {
	       if(PatchProxy.isSupport(new Object[]{new Integer(newState), message}, this, changeQuickRedirect, false, 1229, new Class[]{Integer.TYPE, String.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{new Integer(newState), message}, this, changeQuickRedirect, false, 1229, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
				return;
			}
			refreshServerStatusView(newState, message);
		}
	};
	
	private OrderStatusManager.OrderStatusChangeListener mOrderStatusChangeListener = new OrderStatusManager.OrderStatusChangeListener() {
		@Override
		public void onOrderStatusChanged(int type) {
		    if(PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1230, new Class[]{Integer.TYPE}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1230, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			// Only change types 2 and 3 refresh the tab badges; other types leave the titles as
			// they are.
			if (type == 2 || type == 3) {
				refreshTitles();
			}
		}
	};
	
	private ShopMessageManager.OnMessageUpdateListener mMessageChangeListener = new ShopMessageManager.OnMessageUpdateListener() {
		// Any shop message change recomputes all badges, because refreshTitles reads both the
		// order count and the message count.
		@Override
		public void onMessageUpdate() {
		   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1218, new Class[0], Void.TYPE)){
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1218, new Class[0], Void.TYPE);
				return;
			}
			refreshTitles();
		}
	};
//=====================================更改皮肤=================================================
	private OrderOptionReasonManager.ShopInitListener shopInitListener = new OrderOptionReasonManager.ShopInitListener() {
		@Override
		public void onShopInitSkinChange() {
		  if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1219, new Class[0], Void.TYPE)){
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1219, new Class[0], Void.TYPE);
				return;
			}
			refreshSkinStyle();
		}
	};
	/**
	 * 0 means no back press has been recorded yet; onKeyDown treats it like a press long ago.
	 */
	private long mLastKeyBackTime = 0;

	/**
	 * Both dialogs are built lazily on first use and reused afterwards, so labels and listeners
	 * set at creation persist for this activity instance.
	 */
	ComDialog mPrintTicketsDialog;
	ComDrawableDialog mVolumeLessHalfDialog;

	/**
	 * Cleared by showDialog, so the update dialog appears at most once per activity instance even
	 * if several version checks answer.
	 */
	private boolean isFirstIn = true;
//==============================版本更新===================================
	private CheckNewVersionManager.CheckNewVersionListener checkListener = new CheckNewVersionManager.CheckNewVersionListener() {
		@Override
		public void onCheckCallback(CheckNewVersionContent ver) {
			if(PatchProxy.isSupport(new Object[]{ver}, this, changeQuickRedirect, false, 1220, new Class[]{CheckNewVersionContent.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{ver}, this, changeQuickRedirect, false, 1220, new Class[]{CheckNewVersionContent.class}, Void.TYPE);
				return;
			}
			// The dialog is shown only when the response, its app_upgrade part and a non-empty url
			// are all present.
			if(ver != null && ver.app_upgrade != null && !TextUtils.isEmpty(ver.app_upgrade.url)) {
				showDialog(ver);
			}
		}
	};

	/**
	 * Keeps the CPU running while the screen is off; ON_AFTER_RELEASE and the
	 * non-reference-counted mode mean one release() in onDestroy frees it no matter how many
	 * acquire() calls happened. It is called once, from onCreate.
	 */
	private void acquireWakeLock() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1239, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1239, new Class[0], Void.TYPE);
			return;
		}
		PowerManager pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "HomeActivity");
		mWakeLock.setReferenceCounted(false);
		mWakeLock.acquire();
	}
	
	/**
	 * Holds the Wi-Fi radio in full mode for the activity's life; the lock is not
	 * reference-counted, so the single release in onDestroy is enough.
	 */
	private void acquireWifiLock() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE);
			return;
		}
		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mWifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "commercialism");
		mWifiLock.setReferenceCounted(false);
		mWifiLock.acquire();
	}
	
	/**
	 * The answer arrives through checkListener, so onCreate registers listeners before calling
	 * this; otherwise a fast response would be missed.
	 */
	private void checkAppUpgrade() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], Void.TYPE);
			return;
		}
		mCheckManager.checkNewVersionRequest();
	}
	
	/**
	 * Called after every shop or supplier info update; while the contract manager asks for
	 * display, each update launches ContractActivity again. A confirmed result finishes this
	 * activity in onActivityResult.
	 */
	final void checkContractConfirm() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1254, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1254, new Class[0], Void.TYPE);
			return;
		}
		if (ContractInfoManager.getInstance().isforeSeenContractDisplay()) {
			startContractActivity();
		}
	}

	/**
	 * Shows the print-setup reminder on at most two launches while shop_set_print is false.
	 * Example: count 0 becomes 1 with a "later" button; on the next launch count 1 becomes 2 with
	 * a "don't remind" button; from count 2 on nothing is shown. Tapping the OK button sets
	 * shop_set_print and stops it early.
	 */
	private void checkPrintSetting() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1235, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1235, new Class[0], Void.TYPE);
			return;
		}
		int count = mSettingsManager.getInt("app_start_count");
		boolean bSetting = mSettingsManager.getBoolean("shop_set_print");
		if (!bSetting) {
			if (count == 0) {
				mSettingsManager.putInt("app_start_count", 1);
				showNeedSetPrintTicketsDialog("稍后再说");
			} else if (count == 1) {
				mSettingsManager.putInt("app_start_count", 2);
				showNeedSetPrintTicketsDialog("不再提醒");
			}
		}
	}
	/**
	 * Runs on every resume. The suppress flag key ends with the app version name, so a flag stored
	 * under one version does not silence the dialog after an upgrade. The dialog also needs
	 * SysStatusManager's permission, and one instance is reused.
	 */
	private void checkSysStatus() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1258, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1258, new Class[0], Void.TYPE);
			return;
		}
		if (!SharedPrefManager.getBoolean(SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),"syserrdialog" + DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName(), false)) {
			if(SysStatusManager.getInstance().canAlertDialog()) {
				if(mSysErrorDialog == null) {
					mSysErrorDialog = new SysErrorDialog(this);
				}
				mSysErrorDialog.show();
				
				StatUtils.sendOfflineStatistic("show", "syserrordialog");
			}
		}
	}
	
	/**
	 * Checked on every resume, so the low-volume dialog reappears each time the user returns while
	 * the volume stays below half.
	 */
	private void checkVolumeSetting() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1259, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1259, new Class[0], Void.TYPE);
			return;
		}
		if(SoundManager.getInstance().isSoundLessHalf()) {
			showVolumeTooSmallDialog();
		}
	}

	/**
	 * Unregisters exactly what initListeners and initManager registered on the shared singletons,
	 * so those managers stop calling back into a destroyed activity.
	 */
	private void destroyListeners() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1252, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1252, new Class[0], Void.TYPE);
			return;
		}
		mOrderStatusManager.removeServerStatusListener(mServerStatusChangeListener);
		mOrderStatusManager.removeOrderStatusListener(mOrderStatusChangeListener);
		mShopMessageManager.removeListener(mMessageChangeListener);
		mShopInfoDetailManager.removeListener(mShopInfoDetailListener);
		mSupplierInfoManager.removeListener(mSupplierInfoListener);
		mCheckManager.removeListener(checkListener);
		mOrderOptionReasonManager.removeShopInitListener(shopInitListener);
		VolumeManager.unregisterVolumeChangeReceiver();
	}

	/**
	 * Logs screen size and density; xdpi, ydpi and density are truncated to int, so a density of
	 * 2.75 is logged as 2.
	 */
	private void displayMetics() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1265, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1265, new Class[0], Void.TYPE);
			return;
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.i("DisplayMetricsLog", "宽像素(px)" + dm.widthPixels + "高像素(px)：" + dm.heightPixels + "屏幕分辨率：" + dm.widthPixels + "*" + dm.heightPixels + "宽Dpi(dpi)：" + (int) dm.xdpi
				+ "高Dpi(dpi)：" + (int) dm.ydpi + "屏幕逻辑密度(屏幕密度/160)：" + (int) dm.density + "屏幕密度(dpi)：" + dm.densityDpi);
	}

	/**
	 * Returns the overtime agreement's display flag from supplier info for supplier accounts and
	 * from shop details otherwise; if the info or any nested part is missing, it returns 0, which
	 * showCookTimeDialog treats as "don't show".
	 */
	private int getIsDisplayCookTimeDialog() {
	if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Integer.TYPE)){
			return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Integer.TYPE);
		}
		int isDisplay = 0;
		if (LoginManager.getInstance().isSupplier()) {
			SupplierInfo supplierInfo = mSupplierInfoManager.getSupplierInfo();
			if (supplierInfo != null && supplierInfo.constract != null && supplierInfo.constract.overtime_agreement != null) {
				isDisplay = supplierInfo.constract.overtime_agreement.display;
			}
		} else {
			ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
			if (shopInfoDetail != null && shopInfoDetail.constract != null && shopInfoDetail.constract.overtime_agreement != null) {
				isDisplay = shopInfoDetail.constract.overtime_agreement.display;
			}
		}
		return isDisplay;
	}

	/**
	 * The order matters: initUI puts the fragments from initFragment into the pager and calls
	 * refreshTitles, which needs the managers from initManager.
	 */
	private void init() {
	 if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1245, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1245, new Class[0], Void.TYPE);
			return;
		}
		initManager();
		initFragment();
		initUI();
	}
	/**
	 * Hands the URL carried in the browser-scheme extra to JumpByUrlManager, which decides where
	 * to navigate.
	 */
	private void initDataFromBrowser(Intent intent) {
	  if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1243, new Class[]{Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1243, new Class[]{Intent.class}, Void.TYPE);
			return;
		}
		String url = intent.getStringExtra(Constant.KEY_SCHEME_FROM_BROWSER);
		JumpByUrlManager.jumpByUrl(url);
	}
	private void initFragment() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE);
			return;
		}
		mNewOrderFragment = new NewOrderFragment();
		mManageOrderFragment = new ManageOrderFragment();
		mStoreOperateFragment = new StoreOperateFragment();
		mManageFragment = new ManageFragment();
	}
	/**
	 * A null intent is ignored; the browser-scheme action goes to URL routing and every other
	 * intent is read for a target tab.
	 */
	private void initIntent(Intent intent) {
		if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1242, new Class[]{Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1242, new Class[]{Intent.class}, Void.TYPE);
			return;
		}
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (Constant.ACTION_SCHEME_FROM_BROWSER.equals(action)) {
			initDataFromBrowser(intent);
		} else {
			initReceivedData(intent);
		}
	}

	/**
	 * Needs mPagerView from initUI and the managers from initManager, so it must run after init();
	 * every listener added here except the page listener is removed in destroyListeners.
	 */
	private void initListeners() {
	if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1251, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1251, new Class[0], Void.TYPE);
			return;
		}
		mOrderStatusManager.addServerStatusListener(mServerStatusChangeListener);
		mOrderStatusManager.addOrderStatusListener(mOrderStatusChangeListener);
		mShopMessageManager.addListener(mMessageChangeListener);
		mPagerView.setOnPageSelectListener(mOnPageSelectListener);
		mShopInfoDetailManager.addListener(mShopInfoDetailListener);
		mSupplierInfoManager.addListener(mSupplierInfoListener);
		mCheckManager.addListener(checkListener);
		mOrderOptionReasonManager.addShopInitListener(shopInitListener);
	}

	/**
	 * All managers except SettingsManager are shared singletons, so state they hold outlives this
	 * activity; the volume receiver registered here is unregistered in destroyListeners.
	 */
	private void initManager() {
	  if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1246, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1246, new Class[0], Void.TYPE);
			return;
		}
		mOrderStatusManager = OrderStatusManager.getInstance();
		mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
		mSupplierInfoManager = SupplierInfoManager.getInstance();
		mShopMessageManager = ShopMessageManager.getInstance();
		mOrderOptionReasonManager = OrderOptionReasonManager.getInstance();
		mBannerManager = BannerManager.getInstance();
		mCheckManager = CheckNewVersionManager.getInstance();
		mOrderStatisticManager = OrderStatisticManager.getInstance();
		mCheatInfoManager = CheatInfoManager.getInstance();
		mSettingsManager = new SettingsManager(this);
		VolumeManager.registerVolumeChangeReceiver();
	}
	/**
	 * The data URI takes priority, then the key_msg_type extra; either one opens tab 0 and passes
	 * the string to the new-order fragment. Only when both are empty is KEY_PAGE_NO read: its
	 * default -1 and any value of 4 or more leave the page unchanged. For example, pageNo 1 with a
	 * manage-order index of 2 opens order management on its third sub page.
	 */
	private void initReceivedData(Intent intent) {
		if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1244, new Class[]{Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1244, new Class[]{Intent.class}, Void.TYPE);
			return;
		}
		if (intent == null) {
			return;
		}
		String data = null;
		Uri uri = intent.getData();
		if (uri != null) {
			data = uri.toString();
		}
		if (TextUtils.isEmpty(data)) {
			data = intent.getStringExtra("key_msg_type");
		}
		if (!TextUtils.isEmpty(data)) {
			mPagerView.setCurPage(0);
			mNewOrderFragment.setCurPage(data);
		} else {
			int pageNo = intent.getIntExtra(Constant.KEY_PAGE_NO, -1);
			if (pageNo >= 0 && pageNo < 4) {
				mPagerView.setCurPage(pageNo);
				if (pageNo == 1) {
					int index = intent.getIntExtra(Constant.KEY_PAGE_NO_MANAGE_ORDER, 0);
					mManageOrderFragment.setCurPage(index);
				}
				if (pageNo == 0) {
					int index = intent.getIntExtra("new_order_tab", 0);
					mNewOrderFragment.showTab(index);
				}
			}
		}
	}
	/**
	 * Builds the four tab titles and fragments in matching index order and attaches them to the
	 * pager; tab 0 starts as the only foreground page.
	 */
	private void initUI() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE);
			return;
		}
		mServerErrorView = (TextView) findViewById(R.id.home_activity_server_error);
		mPagerView = (PagerView) findViewById(R.id.home_activity_pager);

		Resources resources = getResources();
		mItem0 = new TitleItem();   //定义title：图标、标题
		// getSkinResource picks one of the two drawables depending on the current skin;
		// refreshSkinStyle repeats these four calls with the same pairs.
		mItem0.iconResid = SkinStyleManager.getSkinResource(R.drawable.orders_undo_normal, R.drawable.new_order_normal_ios);
		mItem0.title = resources.getString(R.string.new_order);
		mItem1 = new TitleItem();
		mItem1.iconResid = SkinStyleManager.getSkinResource(R.drawable.management_normal_ios, R.drawable.order_manage_normal);
		mItem1.title = resources.getString(R.string.manage_order);
		mItem2 = new TitleItem();
		mItem2.iconResid = SkinStyleManager.getSkinResource(R.drawable.menu_normal_iphonex, R.drawable.marketing_normal_ios);
		mItem2.title = resources.getString(R.string.manage_store);
		mItem3 = new TitleItem();
		mItem3.iconResid = SkinStyleManager.getSkinResource(R.drawable.more_normal, R.drawable.more_normal_ios);
		mItem3.title = resources.getString(R.string.personal_center);

		mTitles = new TitleItem[4];     //长度为4的title数组
		mTitles[0] = mItem0;        //新订单title
		mTitles[1] = mItem1;
		mTitles[2] = mItem2;
		mTitles[3] = mItem3;
		mPagerView.setTitle(mTitles);  //将底部title赋值给pagerview

		mPages = new BaseFragment[4];
		mPages[0] = mNewOrderFragment;      //4个fragment
		mPages[1] = mManageOrderFragment;
		mPages[2] = mStoreOperateFragment;
		mPages[3] = mManageFragment;
		mPages[0].setIsForeground(true);
		mPages[1].setIsForeground(false);
		mPages[2].setIsForeground(false);
		mPages[3].setIsForeground(false);
		mSettingsManager.putBoolean("is_show_47_dialog", false);
		mPagerAdapter = new ViewFragmentPagerAdapter(getSupportFragmentManager());
		mPagerAdapter.setPages(mPages);             //将4个fragment赋值给adapter
		mPagerView.setViewPagerAdapter(mPagerAdapter);      //将adapter赋值给pagerview
		// A limit of 4 keeps every tab's fragment alive when another tab is shown, so switching
		// tabs does not rebuild them.
		mPagerView.setOffscreenPageLimit(4);
		refreshTitles();                //刷新tab角标数量
	}
	/**
	 * Called on every resume. The shop or supplier request is chosen by account type, and its
	 * result comes back through the matching listener, which then re-runs the contract and
	 * cook-time checks.
	 */
	private void refreshData() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1247, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1247, new Class[0], Void.TYPE);
			return;
		}
		mOrderOptionReasonManager.initData();
		mBannerManager.getBannerListNet();
		if (LoginManager.getInstance().isSupplier()) {
			mSupplierInfoManager.getSupplierInfoNet();
		} else {
			mShopInfoDetailManager.getShopInfoDetailNet();
			Log.e("HomeActivityDebug","getShopInfoDetailNet in HomeActivity");
		}
		mCheatInfoManager.updateCheatInfo();
	}
	/**
	 * The text is always replaced, but the banner is visible only when state is 1; INVISIBLE
	 * rather than GONE keeps its layout space reserved.
	 */
	final void refreshServerStatusView(int state, String errorInfo) {
	 if(PatchProxy.isSupport(new Object[]{new Integer(state), errorInfo}, this, changeQuickRedirect, false, 1255, new Class[]{Integer.TYPE, String.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{new Integer(state), errorInfo}, this, changeQuickRedirect, false, 1255, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
		mServerErrorView.setText(errorInfo);
		if (state == 1) {
			mServerErrorView.setVisibility(View.VISIBLE);
		} else {
			mServerErrorView.setVisibility(View.INVISIBLE);
		}
	}
//	==============================添加皮肤刷新============================================================
  final void refreshSkinStyle() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1250, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1250, new Class[0], Void.TYPE);
			return;
		}
		// Changing iconResid alone does not redraw anything; the final setTitle call pushes the
		// updated items to the pager.
		mItem0.iconResid = SkinStyleManager.getSkinResource(R.drawable.orders_undo_normal, R.drawable.new_order_normal_ios);
		mItem1.iconResid = SkinStyleManager.getSkinResource(R.drawable.management_normal_ios, R.drawable.order_manage_normal);
		mItem2.iconResid = SkinStyleManager.getSkinResource(R.drawable.menu_normal_iphonex, R.drawable.marketing_normal_ios);
		mItem3.iconResid = SkinStyleManager.getSkinResource(R.drawable.more_normal, R.drawable.more_normal_ios);
		mPagerView.setTitle(mTitles);
	}
	/**
	 * Tab 0 shows the undealt order count. For shops, any positive message count is collapsed to
	 * -1, so tab 3 gets the same value for 1 or 30 messages, while 0 or negative counts pass
	 * through unchanged. For suppliers, tab 3's count is left untouched.
	 */
	final void refreshTitles() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1256, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1256, new Class[0], Void.TYPE);
			return;
		}
		mItem0.count = mOrderStatusManager.getUndealOrderCount();
		if (!LoginManager.getInstance().isSupplier()) {
			int count = mShopMessageManager.getShopMessageCount();
			if (count > 0) {
				count = -1;
			}
			mItem3.count = count;
		}
		mPagerView.setTitle(mTitles);
	}
	/**
	 * Same as refreshTitles() except that tab 0 takes the given count instead of asking
	 * OrderStatusManager.
	 */
	private void refreshTitles(int undealOrderCount) {
		if(PatchProxy.isSupport(new Object[]{new Integer(undealOrderCount)}, this, changeQuickRedirect, false, 1257, new Class[]{Integer.TYPE}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{new Integer(undealOrderCount)}, this, changeQuickRedirect, false, 1257, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		mItem0.count = undealOrderCount;
		if (!LoginManager.getInstance().isSupplier()) {
			int count = mShopMessageManager.getShopMessageCount();
			if (count > 0) {
				count = -1;
			}
			mItem3.count = count;
		}
		mPagerView.setTitle(mTitles);
	}
	/**
	 * Shows the cook-time dialog only the first time the display flag is seen as 1; the flag is
	 * stored as true either way. Example: the first update with display 1 shows it and saves true;
	 * later updates with display 1 find true and show nothing.
	 */
	final void showCookTimeDialog() {
       if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1236, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1236, new Class[0], Void.TYPE);
            return;
        }
		int isDisplay = getIsDisplayCookTimeDialog();
		if (isDisplay == 1) { // 1 是显示
			boolean isShowCookTimeDialog = mSettingsManager
					.getBoolean("is_show_cook_time_dialog");
			if (!isShowCookTimeDialog) {
				ComDialogUtil.showCookTimeDialog(this);
			}
			mSettingsManager.putBoolean("is_show_cook_time_dialog", true);
		}
	}
	/**
	 * Only the first call per activity instance shows a dialog; later version responses are
	 * dropped.
	 */
	private void showDialog(CheckNewVersionContent ver){
	   if(PatchProxy.isSupport(new Object[]{ver}, this, changeQuickRedirect, false, 1264, new Class[]{CheckNewVersionContent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{ver}, this, changeQuickRedirect, false, 1264, new Class[]{CheckNewVersionContent.class}, Void.TYPE);
			return;
		}
		if(isFirstIn) {
			AppUpdateDialog dialog = new AppUpdateDialog(this,ver);
			dialog.create();
			dialog.show();
			isFirstIn = false;
		}
	}
	/**
	 * The cancel label is applied only when the dialog is first built; a later call with a
	 * different secondBtn reuses the existing label. checkPrintSetting calls this at most once per
	 * onCreate.
	 */
	private void showNeedSetPrintTicketsDialog(String secondBtn) {
		if(PatchProxy.isSupport(new Object[]{secondBtn}, this, changeQuickRedirect, false, 1261, new Class[]{String.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{secondBtn}, this, changeQuickRedirect, false, 1261, new Class[]{String.class}, Void.TYPE);
			return;
		}
		if (mPrintTicketsDialog == null) {
			mPrintTicketsDialog = new ComDialog(this);
			mPrintTicketsDialog.setTitleText("打印设置提醒");
			mPrintTicketsDialog.getContentView().setText("新版掌柜默认打印1张顾客联小票\n如需修改，可花费5秒进行设置\n也可随时到【我的-打印设置】中修改");
			mPrintTicketsDialog.getOkView().setText("设置小票");
			mPrintTicketsDialog.getCancelView().setText(secondBtn);
			mPrintTicketsDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1222, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)){
						PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1222, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
						return;
					}
					// The same event label is logged whatever the cancel button currently reads.
					StatService.onEvent(HomeActivity.this, "alert_dialog", "稍后再说");
					mPrintTicketsDialog.dismiss();
				}
			});
			mPrintTicketsDialog.setOkClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1223, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)){
						PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1223, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
						return;
					}
					StatService.onEvent(HomeActivity.this, "alert_dialog", "确认小票");
					Intent intent = new Intent();
					intent.setClass(HomeActivity.this, PrinterSettingTicketActivity.class);
					startActivity(intent);
					mPrintTicketsDialog.dismiss();
					// Setting shop_set_print stops checkPrintSetting from showing this reminder on
					// later launches.
					mSettingsManager.putBoolean("shop_set_print", true);
				}
			});
		}
		mPrintTicketsDialog.show();
	}

	/**
	 * The show statistic is sent on every call, including when the cached dialog is only shown
	 * again.
	 */
	private void showVolumeTooSmallDialog() {
	  if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1260, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1260, new Class[0], Void.TYPE);
			return;
		}
		if(mVolumeLessHalfDialog == null) {
			mVolumeLessHalfDialog = new ComDrawableDialog(this);
			mVolumeLessHalfDialog.setTitleText("订单提醒设置异常");
			mVolumeLessHalfDialog.getContentView().setText("提示音量太低，请调大");
			mVolumeLessHalfDialog.getIconView().setImageResource(R.drawable.error_warning_normal);
			mVolumeLessHalfDialog.getOkView().setText("去设置");
			mVolumeLessHalfDialog.setOkClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1217, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)){
						PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1217, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
						return;
					}
					StatUtils.sendOfflineStatistic("click", "volumetoosmalldialog.ok");
					Intent intent = new Intent();
					intent.setClass(HomeActivity.this, SysErrorSettingActivity.class);
					startActivity(intent);
					mVolumeLessHalfDialog.dismiss();
				}
			});
			mVolumeLessHalfDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1221, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)){
						PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1221, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
						return;
					}
					StatUtils.sendOfflineStatistic("click", "volumetoosmalldialog.cancel");
					mVolumeLessHalfDialog.dismiss();
				}
			});
		}
		mVolumeLessHalfDialog.show();
		StatUtils.sendOfflineStatistic("show", "volumetoosmalldialog");
	}

	/**
	 * Opens the contract screen for a result; onActivityResult finishes this activity if the
	 * contract comes back confirmed.
	 */
	private void startContractActivity() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1253, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1253, new Class[0], Void.TYPE);
			return;
		}
		Intent i = new Intent(HomeActivity.this, ContractActivity.class);
		startActivityForResult(i, CONTRACT_CONFIRM_DETECT);
	}
	//=========================================================================================================================

	private void translucentStatusBar() {
		// 透明状态栏未启用（ENABLE_TRANS_STATUS_BAR 为 false）
	}

	/**
	 * Lists classes from this APK's dex file whose full name contains packageName as a substring,
	 * so "a.b" also matches "x.a.bc". If the dex file cannot be opened or read, the error is
	 * printed and whatever was collected, possibly nothing, is returned; the file is closed in
	 * finally in every case.
	 */
	public List<String> getClassName(String packageName) {
		if(PatchProxy.isSupport(new Object[]{packageName}, this, changeQuickRedirect, false, 1232, new Class[]{String.class}, List.class)){
			return (List<String>) PatchProxy.accessDispatch(new Object[]{packageName}, this, changeQuickRedirect, false, 1232, new Class[]{String.class}, List.class);
		}
		List<String> classNameList = new ArrayList<String>();
		DexFile df = null;
		try {
			df = new DexFile(this.getPackageCodePath());//通过DexFile查找当前的APK中可执行文件
			Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
			while (enumeration.hasMoreElements()) {//遍历
				String className = (String) enumeration.nextElement();
				if (className.contains(packageName)) {//在当前所有可执行的类里面查找包含有该包名的所有类
					classNameList.add(className);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (df != null) {
				try {
					df.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return classNameList;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1263, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1263, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
			return;
		}
		// Only a RESULT_OK reply to CONTRACT_CONFIRM_DETECT is acted on; a confirmation value of
		// exactly "1" finishes the activity, and a missing intent, bundle or other value does
		// nothing.
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case CONTRACT_CONFIRM_DETECT:
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						String confirmed = bundle
								.getString(Constant.KEY_CONTRACT_CONFIRM);
						if ("1".equals(confirmed)) {
							finish();
						}
					}
				}
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	  if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1231, new Class[]{Bundle.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1231, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		// Steps below depend on each other: init() assigns the managers and views that
		// checkClearData, initIntent and initListeners use, and listeners are registered before
		// checkAppUpgrade so its callback is received.
		super.onCreate(savedInstanceState);

		translucentStatusBar();
		setContentView(R.layout.activity_home);
		init();
		// mOrderStatisticManager is assigned in initManager, so this call must stay after init().
		mOrderStatisticManager.checkClearData();
		initIntent(getIntent());
		initListeners();

		acquireWakeLock();
		acquireWifiLock();
		checkPrintSetting();
		checkAppUpgrade();
		// The core service is started only after the UI and listeners are in place.
		LoginManager.getInstance().startCoreService();

		StatUtils.forceUpload();
		NetDiagnoseManager.getInstance().forceUpload();
	}

	@Override
	public void onDestroy() {
	   if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1238, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1238, new Class[0], Void.TYPE);
			return;
		}
		// Listeners come off before the locks are released; both locks are released only if held,
		// so a lock that was never acquired is skipped.
		super.onDestroy();
		destroyListeners();
		disconnectPrinterAuto();
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		if (mWifiLock != null && mWifiLock.isHeld()) {
			mWifiLock.release();
		}
	}
	
	/**
	 * Back first closes an open calendar popup. Otherwise two presses less than 3000 ms apart
	 * exit: a press at 10000 ms shows the hint; a press at 11500 ms (1500 ms later) finishes; a
	 * press at 14000 ms (4000 ms later) only shows the hint again. Every press updates
	 * mLastKeyBackTime, and back is always consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   if(PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1262, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)){
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1262, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mManageOrderFragment!= null && mManageOrderFragment.isCalendarWindowShowing()) {
				mManageOrderFragment.dismissSelectCalendarPopWindow();
				return true;
			}
			long cutrentTime = System.currentTimeMillis();
			if ((cutrentTime - mLastKeyBackTime) >= 3000 || mLastKeyBackTime == 0) {
				AlertMessage.show(R.string.confirm_exit_app);
			} else {
				finish();
			}
			mLastKeyBackTime = cutrentTime;
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * A new intent delivered to the existing activity goes through the same routing as the launch
	 * intent; getIntent() still returns the original one, since setIntent is not called here.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1233, new Class[]{Intent.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1233, new Class[]{Intent.class}, Void.TYPE);
			return;
		}
		super.onNewIntent(intent);
		initIntent(intent);         //传递intent
	}
	/**
	 * Runs on every return to the foreground: rebinds the push device, repeats the volume and
	 * system-status checks and re-requests data.
	 */
	@Override
	public void onResume() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1234, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1234, new Class[0], Void.TYPE);
			return;
		}
		super.onResume();
		//绑定推送设备
		DuPushMsgClient.bindDevice();

		checkVolumeSetting();
		checkSysStatus();
		refreshData();
	}

}
