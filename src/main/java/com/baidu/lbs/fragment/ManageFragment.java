/*
 * Builds the account page for either a shop or a supplier login. It shows name, address, logo,
 * label, rating, an opening-status tip, a contract notice and the unread message count. The page's
 * data comes from three singleton managers. onCreateView sets the context, looks up the views,
 * fills them once and then registers listeners, and onDestroy removes those listeners. Each update
 * from a listener redraws through refresh or refreshTitle. onResume and onSelect only start
 * network fetches, whose results come back through the same listeners. LoginManager.isSupplier
 * decides which branch every refresh step takes.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.ContractWebActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.message.MessageCategoryActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.ShopMessageManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.net.type.MerchantGrade;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.net.type.SupplierInfo;
import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.manage.CircularImageView;
import com.baidu.lbs.widget.manage.ManageBaiduView;
import com.baidu.lbs.widget.manage.ShopRateView;
import com.baidu.mobstat.StatService;

public class ManageFragment extends BaseFragment {

	/**
	 * Holds the application context, assigned in onCreateView before init. initUI and every
	 * refresh step read it, so it must be set before they run.
	 */
	Context mContext;

	Button mBtnLoginOut;
	TextView mContractTipText;

	private DotTextView mDoTextView;

	private RelativeLayout mMsgNotice;
	private View mRateWrapper;
	private ShopRateView mShopRate;
	private TextView mRateTitle;
	private TextView mRateScore;
	private CircularImageView mShopIcon;
	private TextView mShopName;
	private TextView mShopAddress;
	private TextView mShopIconText;
	private View mTipContainer;
	private TextView mTipText;
	private ManageBaiduView mManageBaiduView;

	private ShopMessageManager mMessageManager;
	private ShopInfoDetailManager mShopInfoDetailManager;
	private SupplierInfoManager mSupplierInfoManager;

	private boolean canChangeShopStatus(String sysStatus) {
		// Returns true only for the exact status "6"; null, empty and every other value give
		// false. refreshTips uses it to hide the opening-status tip.
		return !TextUtils.isEmpty(sysStatus) && "6".equals(sysStatus);
	}

	/**
	 * Removes the same three listeners that initListeners registered, so the singletons stop
	 * calling this fragment after onDestroy.
	 */
	private void destoryListeners() {
		mShopInfoDetailManager.removeListener(mShopInfoDetailListener);
		mSupplierInfoManager.removeListener(mSupplierInfoListener);
		mMessageManager.removeListener(mMessageUpdateListener);
	}

	/**
	 * Managers have to exist before initUI, because initUI ends by calling refresh, which reads
	 * all three managers.
	 */
	private void init() {
		initManagers();
		initUI();
	}

	private void initListeners() {
		mMessageManager.addListener(mMessageUpdateListener);
		mShopInfoDetailManager.addListener(mShopInfoDetailListener);
		mSupplierInfoManager.addListener(mSupplierInfoListener);
	}

	private void initManagers() {
		mMessageManager = ShopMessageManager.getInstance();
		mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
		mSupplierInfoManager = SupplierInfoManager.getInstance();
	}

	private void initUI() {
		mMsgNotice = (RelativeLayout) mContentView.findViewById(R.id.notice_wrapper);
		mDoTextView = (DotTextView) mContentView.findViewById(R.id.notice_text);
		// Moves the count badge of the notice text 5 dp to the left, converted to pixels. This is
		// applied only when the badge's layout params support margins.
		ViewGroup.LayoutParams params = mDoTextView.getmCountWrapperView().getLayoutParams();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).leftMargin = Util.dip2px(mContext, -5);
			mDoTextView.getmCountWrapperView().setLayoutParams(params);
		}
		mRateWrapper = mContentView.findViewById(R.id.shop_rate_wrapper);
		mShopRate = (ShopRateView) mContentView.findViewById(R.id.shop_rate);
		mRateTitle = (TextView) mContentView.findViewById(R.id.shop_rate_title);
		mRateScore = (TextView) mContentView.findViewById(R.id.shop_rate_score);
		mShopIcon = (CircularImageView) mContentView.findViewById(R.id.shop_pic);
		mShopIcon.setBorderWidth(0);
		mShopName = (TextView) mContentView.findViewById(R.id.shop_name);
		mShopAddress = (TextView) mContentView.findViewById(R.id.shop_address);
		mShopIconText = (TextView) mContentView.findViewById(R.id.shop_icon);
		mContractTipText = (TextView) mContentView.findViewById(R.id.text_contract_tip);
		mContractTipText.setOnClickListener(mOnClickListener);
		mTipContainer = mContentView.findViewById(R.id.manage_open_shop_container);
		mTipText = (TextView) mTipContainer.findViewById(R.id.open_shop_text);
		mBtnLoginOut = (Button) mContentView.findViewById(R.id.shop_message_ask);
		mBtnLoginOut.setOnClickListener(mOnClickListener);
		// Returning true consumes a long press, so a long press on this button never falls through
		// to the logout click.
		mBtnLoginOut.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		mManageBaiduView = (ManageBaiduView) mContentView.findViewById(R.id.baidu_spread_part_container);
		// Fills the views from whatever the managers already hold in memory, before any network
		// reply arrives.
		refresh();
	}

	final void logout() {
		StatService.onEvent(mContext, "logout", "times");
		LoginManager.getInstance().reLogin();
	}

	/**
	 * Redraws every section from the managers' cached data. Each shop-info and supplier-info
	 * update ends up here.
	 */
	final void refresh() {
		refreshTitle();
		refreshShopInfo();
		refreshTips();
		mManageBaiduView.refresh();
	}

	private void refreshData() {
		// Starts a fetch for whichever account type is logged in. The result arrives through
		// mSupplierInfoListener or mShopInfoDetailListener, each of which calls refresh.
		if (LoginManager.getInstance().isSupplier()) {
			mSupplierInfoManager.getSupplierInfoNet();
		} else {
			mShopInfoDetailManager.getShopInfoDetailNet();
		}
	}

	private void refreshRate() {
		// Hidden first, so a missing grade or a level that is not positive leaves the rating area
		// hidden.
		Util.hideView(mRateWrapper);
		ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
		String scoreHint = mContext.getResources().getString(2131362944);
		if (shopInfoDetail != null && shopInfoDetail.shopGrade != null) {
			MerchantGrade.GradeInfo gradeInfo = shopInfoDetail.shopGrade;

			int shopGrade = 0;
			// A level that is not numeric, or a null level, makes parseInt throw; shopGrade then
			// stays 0 and the rating remains hidden. For example, level "3" shows three on the
			// rate view, while "abc" shows nothing.
			try {
				shopGrade = Integer.parseInt(gradeInfo.getLevel());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (shopGrade > 0) {
				Util.showView(mRateWrapper);
				mShopRate.setLevel(shopGrade);
				mRateTitle.setText(gradeInfo.getTitle());
				// The score is concatenated directly before the resource string read above.
				mRateScore.setText(gradeInfo.getScore() + scoreHint);
			}
		}
	}

	private void refreshShopInfo() {
		if (LoginManager.getInstance().isSupplier()) {
			SupplierInfo supplierInfo = SupplierInfoManager.getInstance().getSupplierInfo();
			if (supplierInfo != null) {
				String date = supplierInfo.createTime;
				int shopNum = supplierInfo.shopNum;
				int cityNum = supplierInfo.cityNum;
				// The format string receives the creation time, shop count and city count in that
				// order.
				String address = String.format(getString(2131362725), date, shopNum, cityNum);
				mShopName.setText(supplierInfo.supplierName);
				mShopAddress.setText(address);
				// The default image is set first and is also given to Glide as placeholder and
				// error image, so a missing or failed logo always shows it.
				mShopIcon.setImageResource(2130837924);
				if (TextUtils.isEmpty(supplierInfo.label)) {
					mShopIconText.setVisibility(View.GONE);
				} else {
					mShopIconText.setVisibility(View.VISIBLE);
					mShopIconText.setText(supplierInfo.label);
				}
				if (!TextUtils.isEmpty(supplierInfo.logoUrl)) {
					GlideUtils.glideLoader(mContext, supplierInfo.logoUrl, 2130837924,
							2130837924, mShopIcon);;
				}
			}
		} else {
			ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
			if (shopInfoDetail != null) {
				ShopInfoBasic shopInfoBasic = shopInfoDetail.shopBasic;
				final ShopInfoTrade shopInfoTrade = shopInfoDetail.shopTrade;
				// If either the basic part or the trade part is missing, the method returns before
				// refreshRate, so the rating area keeps its previous state.
				if (shopInfoBasic == null || shopInfoTrade == null) {
					return;
				}
				mShopName.setText(shopInfoBasic.name);
				mShopAddress.setText(shopInfoBasic.address);
				mShopIcon.setImageResource(2130837924);
				if (TextUtils.isEmpty(shopInfoBasic.label)) {
					mShopIconText.setVisibility(View.GONE);
				} else {
					mShopIconText.setVisibility(View.VISIBLE);
					mShopIconText.setText(shopInfoBasic.label);
				}
				if (shopInfoTrade.logo != null && !TextUtils.isEmpty(shopInfoTrade.logo.value)) {
					GlideUtils.glideLoader(mContext, shopInfoTrade.logo.value, 2130837924,
							2130837924, mShopIcon);;
				}
			}
		}
		// Reached on the supplier path and on the full shop path. It reads shop detail data even
		// for suppliers.
		refreshRate();
	}

	private void refreshTips() {
		// Stays empty when there is no shop detail or no basic info, which selects the final
		// default text below and keeps the tip visible for shop logins.
		String sysStatus = "";
		ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
		if (shopInfoDetail != null) {
			ShopInfoBasic shopInfoBasic = shopInfoDetail.shopBasic;
			if (shopInfoBasic != null) {
				sysStatus = shopInfoBasic.sysStatus;
			}
		}
		// The tip is hidden for suppliers and for status "6"; every other shop status shows it.
		if (LoginManager.getInstance().isSupplier() || canChangeShopStatus(sysStatus)) {
			Util.hideView(mTipContainer);
		} else {
			Util.showView(mTipContainer);
		}
		String shopStatusOpen = getString(2131362719);
		String hintText;
		// Statuses "2" and "3" each get their own name in the tip text, and any other value,
		// including empty, gets the default name.
		if ("2".equals(sysStatus)) {
			String sysStatusName = getString(2131362727);
			hintText = String.format(shopStatusOpen, sysStatusName);
		} else if ("3".equals(sysStatus)) {
			String sysStatusName = getString(2131362728);
			hintText = String.format(shopStatusOpen, sysStatusName);
		} else {
			String sysStatusName = getString(2131362726);
			hintText = String.format(shopStatusOpen, sysStatusName);
		}
		mTipText.setText(hintText);


		if(ContractInfoManager.getInstance().isContractDisplay()){
			Util.showView(mContractTipText);
		}else{
			Util.hideView(mContractTipText);
		}

		// The message text is set even while the contract notice is hidden, so it is already
		// current when the notice is shown.
		mContractTipText.setText(ContractInfoManager.getInstance().getContractMsg());

	}

	final void refreshTitle() {
		// Only shop logins get the message entry, with the unread count from ShopMessageManager;
		// suppliers have it hidden.
		if (!LoginManager.getInstance().isSupplier()) {
			mMsgNotice.setVisibility(View.VISIBLE);
			mDoTextView.setTextBg(2130837861);
			mDoTextView.setCount(mMessageManager.getShopMessageCount());
			mMsgNotice.setOnClickListener(mTitleRightClickListener);
		} else {
			mMsgNotice.setVisibility(View.GONE);
		}
	}

	final void startContractWebActivity() {
		String url = ContractInfoManager.getInstance().getContractUrl();
		Intent intent = new Intent();
		intent.setClass(mContext, ContractWebActivity.class);
		intent.putExtra("key_url", url);
		startActivity(intent);
	}

	final void startMessageListActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, MessageCategoryActivity.class);
		startActivity(intent);
	}

	////////////////////////////////////// BaseFragment //////////////////////////////////////

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mManageBaiduView already exists at this point, because onCreateView runs before
		// onActivityCreated in the fragment lifecycle.
		mManageBaiduView.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The context has to be set before init, because initUI converts dp with it and refresh
		// reads resources through it.
		mContext = DuApp.getAppContext();
		mContentView = inflater.inflate(2130903213, null);
		init();
		// Listeners are registered only after the views exist, so a callback never touches an
		// unassigned view.
		initListeners();
		return mContentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mManageBaiduView.onDestroy();
		destoryListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The refresh runs only while getIsForeground is true. It fetches shop detail and
		// messages, and their listeners then redraw the page.
		if (getIsForeground()) {
			mManageBaiduView.refresh();
			mMessageManager.refreshShopMsg();
			mShopInfoDetailManager.getShopInfoDetailNet();
		}
	}

	@Override
	public void onSelect() {
		super.onSelect();
		// Skipped until the fragment is initialised, since refreshData's results would otherwise
		// reach listeners and views that do not exist yet.
		if (isInited()) {
			refreshData();
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == mBtnLoginOut) {
				logout();
				StatService.onEvent(mContext, "mine", "退出登录");
			} else if (v == mContractTipText) {
				startContractWebActivity();
			}
		}
	};

    private View.OnClickListener mTitleRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startMessageListActivity();
			StatService.onEvent(mContext, "mine", "消息中心入口");
        }
    };

	private ShopMessageManager.OnMessageUpdateListener mMessageUpdateListener =
			new ShopMessageManager.OnMessageUpdateListener() {
		@Override
		public void onMessageUpdate() {
			refreshTitle();
		}
	};

	private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener =
			new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
		@Override
		public void onShopInfoDetailUpdate() {
			refresh();
		}

		@Override
		public void onShopInfoFail() {
		}
	};

	private SupplierInfoManager.SupplierInfoListener mSupplierInfoListener =
			new SupplierInfoManager.SupplierInfoListener() {
		@Override
		public void onSupplierInfoFail() {

		}

		@Override
		public void onSupplierInfoUpdate() {
			// A supplier update redraws every section, just like a shop-info update.
			refresh();
		}
	};
}
