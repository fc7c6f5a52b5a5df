/*
 * Builds the About page, which has five rows for suggestions, help, a version check, a service
 * phone and a manager phone, and sends every row's click to ItemClickListener. onCreate fills in
 * the current version from the package manager. It takes the manager phone from the cached shop
 * info, and uses the supplier's phone instead when the logged-in account is a supplier. A static
 * handler lets notifyVersionCheck post to the latest page, and checkVersion starts an
 * AutoLoginHelper whose results reach VersionCheckListener. onDestroy unregisters that listener
 * and clears pending handler messages.
 */
package com.baidu.lbs.commercialism.about;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.account.AccountManager;
import com.baidu.lbs.account.AutoLoginHelper;
import com.baidu.lbs.account.AutoLoginListener;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.data.ShopInfoManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.popup.ActionPopup;
import com.baidu.lbs.popup.TipPopup;
import com.baidu.lbs.util.NetworkUtil;
import com.baidu.lbs.util.StringUtil;
import com.baidu.lbs.util.ToastUtil;
import com.baidu.lbs.widget.CommonSettingsItemLayout;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class AboutActivity extends BaseActivity {

	private static final String className = AboutActivity.class.getName();
	/**
	 * Static so that notifyVersionCheck can reach it without an instance; each onCreate replaces
	 * it with a handler bound to the newest page.
	 */
	private static AboutHandler messageHandler;

	// Item 1
	private CommonSettingsItemLayout suggestionItem;
	// Item 2
	private CommonSettingsItemLayout helperItem;
	// Item 3
	CommonSettingsItemLayout versionItem;
	// Item 4
	CommonSettingsItemLayout serviceItem;
	// Item 5
	CommonSettingsItemLayout managerItem;
	View scrollView;
	private ImageView backButton;
	// top title
	private TitleTopView titleBar;
	private TextView versionText;
	
	// Shop Info
	private ShopInfoManager shopInfoManager = null;
	
	ActionPopup menuPopup;
	
	private String phone = "";
	private String managerPhone = "";
	
	AutoLoginHelper requestLoader = null;
	String versionName = "";
	
	/**
	 * Registered on requestLoader in onCreate and unregistered in onDestroy.
	 */
	private AutoLoginListener loadCallback = new VersionCheckListener(this);
	
	/**
	 * Posts an empty message with what set to 3 to the current page's handler; does nothing before
	 * any page has been created.
	 */
	public static void notifyVersionCheck() {
	    if (messageHandler != null) {
	        messageHandler.sendEmptyMessage(3);
	    }
	}
	
	// Shows a tip popup over the page when the text is not empty
	static void showTip(AboutActivity activity, String text) {
		if (!StringUtil.isEmpty(text)) {
			// The popup is built with the application context and anchored on the root view of the
			// scroll view.
			TipPopup tipPopup = new TipPopup(DuApp.getAppContext(), activity.scrollView.getRootView());
			tipPopup.setMessage(text);
			tipPopup.show();
		}
	}
	
	/**
	 * When offline, this shows a toast and hides the version row's progress bar instead of sending
	 * anything. When online, it starts requestLoader, whose results arrive at the registered
	 * listener. It relies on onCreate having created requestLoader.
	 */
	static void checkVersion(AboutActivity activity) {
		if (!NetworkUtil.isConnected(DuApp.getAppContext())) {
			ToastUtil.show(R.string.network_not_connected);
			activity.versionItem.getmProgressBar().setVisibility(View.GONE);
		}
		else {
			activity.requestLoader.start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		scrollView = findViewById(R.id.common_scrollview);
		// back button
		backButton = (ImageView) findViewById(R.id.btn_back);
		// titlebar view
		titleBar = (TitleTopView) findViewById(R.id.common_titlebar_topview);
		// version
		versionText = (TextView) findViewById(R.id.common_item_text_title);
		// item 1
		suggestionItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item1);
		// item 2
		helperItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item2);
		// item 3
		versionItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item3);
		// item 4
		serviceItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item4);
		// item 5
		managerItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item5);
		
		// build item title
		suggestionItem.getmTitle().setText(getResources().getString(R.string.about_suggestion));
		helperItem.getmTitle().setText(getResources().getString(R.string.about_helper));
		versionItem.getmTitle().setText(getResources().getString(R.string.about_appversion_check));
		serviceItem.getmTitle().setText(getResources().getString(R.string.settings_common_business_server));
		managerItem.getmTitle().setText(getResources().getString(R.string.settings_common_business_manager));
		
		serviceItem.getmTelephone().setVisibility(View.VISIBLE);
		managerItem.getmTelephone().setVisibility(View.VISIBLE);
		// hide arrow icons
		serviceItem.getmArrowIcon().setVisibility(View.GONE);
		managerItem.getmArrowIcon().setVisibility(View.GONE);
		
		titleBar.setTitle(R.string.settings_common_about);
		
		// event
		backButton.setOnClickListener(new ItemClickListener(this));
		suggestionItem.setOnClickListener(new ItemClickListener(this));
		helperItem.setOnClickListener(new ItemClickListener(this));
		versionItem.setOnClickListener(new ItemClickListener(this));
		serviceItem.setOnClickListener(new ItemClickListener(this));
		managerItem.setOnClickListener(new ItemClickListener(this));
		
		menuPopup = new ActionPopup(DuApp.getAppContext(), scrollView);
		
		// If the package lookup throws, versionName stays empty and the current-version text is
		// formatted with an empty string.
		try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
		
		this.shopInfoManager = ShopInfoManager.getInstance();
		
		// The service row shows a fixed phone number taken from string resources.
		phone = getString(R.string.note_login_bottom_hint_phone);
		serviceItem.getmTelephone().setText(phone);
		
		ShopInfoDetail shopInfoDetail = shopInfoManager.getShopInfoDetail();
		// With no cached shop detail, the manager row keeps its layout text and setup continues;
		// with a detail but no basic info, onCreate stops below.
		if (shopInfoDetail != null) {
			ShopInfoBasic shopInfo = shopInfoDetail.shopBasic;
			if (shopInfo == null) {
				// without basic shop info the rest of the setup is skipped
				messageHandler = new AboutHandler(this);
				// After this return the version text is not filled in and no loader or listener is
				// created; only the handler exists.
				return;
			}
			this.managerPhone = shopInfo.BDphone;
			managerItem.getmTelephone().setText(managerPhone);
		}
		
		ShopInfo userInfo = AccountManager.getInstance().getShopInfo();
        SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
        // An account without shop info is treated as not a supplier.
        boolean isSupplier = userInfo != null ? userInfo.is_supplier : false;
        // A supplier's own BDphone takes precedence over the shop's phone set just above.
        if (isSupplier && supplierInfo != null) {
            managerItem.getmTelephone().setText(supplierInfo.BDphone);
        }
		
        // The resource string is used as a format pattern that takes the version name.
        String versionCurrentText = String.format(getString(R.string.about_appversion_current), versionName);
        this.versionText.setText(versionCurrentText);
        
        // One loader per page, with the version-check listener attached before checkVersion can
        // call start.
        requestLoader = new AutoLoginHelper(this, false);
        if (loadCallback != null) requestLoader.registerListener(loadCallback);
        messageHandler = new AboutHandler(this);
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops loader results from reaching this destroyed page. Removing
        // all callbacks and messages drops anything still queued on the shared static handler.
        if (this.loadCallback != null && requestLoader != null) {
            requestLoader.unregisterListener(loadCallback);
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes an open action popup and consumes the event; otherwise normal
        // back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && menuPopup.isShowing()) {
            menuPopup.dismiss();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
	
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the Baidu statistics SDK as a pair.
        StatService.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
