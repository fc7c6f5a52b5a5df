/*
 * Shows a two-tab screen for a customer-attraction coupon feature. The first tab shows one of five
 * engagement panels chosen by the plan's shop_type, and the second shows a report panel chosen by
 * the report's shop_type. createContentView builds the tabs, the error view, every panel and the
 * guide popup once. onResume then calls refreshData, which fires two independent requests whose
 * callbacks store mGuestSeekPlan and mGuestSeekReport and each call updateViewStatus. Each method
 * first asks PatchProxy whether to dispatch elsewhere and skips its own body when it does.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.net.type.GuestSeekReport;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Listens to its own tab bar, so tab taps and programmatic tab changes both end in
 * onTitleSelected.
 */
public class GuestSeekerActivity extends BaseTitleActivity implements
		TitleTopItemWrapView.OnTitleSelectedListener {

	/**
	 * Static field passed to every PatchProxy check in this class and its anonymous listeners;
	 * while no dispatch is supported, each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	TitleTopItemWrapView mTitleTopItemWrapView;

	/**
	 * Bound to the main looper so the delayed guide popup runs on the UI thread; onDestroy clears
	 * every pending post.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Button mRetryButton;

	/**
	 * mViewWrapper and mErrorView are always toggled as a pair by showErrorView and hideErrorView,
	 * so one of them is visible at a time.
	 */
	private LinearLayout mViewWrapper;
	private View mErrorView;

	/**
	 * Each panel is created once in createContentView and reused; the show methods detach whatever
	 * panel is in mViewWrapper before adding one.
	 */
	private ShowGuestView mShowGuestView;
	private CouponSentView mCouponSentView;
	private CouponHasReportView mCouponHasReportView;
	private ShowNoGuestView mShowNoGuestView;
	private ShowNoRightCurrentlyView mShowNoRightCurrentlyView;
	private GuestSeekerNoReportView mGuestSeekerNoReportView;
	private GuestSeekerReportView mGuestSeekerReportView;

	PicGuidePopupWindow mPicGuidePopWindow;
	/**
	 * Both stay null until their request succeeds, and refreshData resets them; every render path
	 * checks both before reading either.
	 */
	GuestSeekPlan mGuestSeekPlan;
	GuestSeekReport mGuestSeekReport;
	/**
	 * Names the tab to open once data arrives; read from the launching intent and then overwritten
	 * by onTitleSelected as tabs are shown.
	 */
	private String jumpAction;

	/**
	 * Only the retry button in the error view uses this listener; a tap reruns both requests.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (PatchProxy.isSupport(new Object[] { v }, this,
					changeQuickRedirect, false, 3620, new Class[] { View.class },
					Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { v }, this,
						changeQuickRedirect, false, 3620, new Class[] { View.class },
						Void.TYPE);
				return;
			}
			switch (v.getId()) {
			case R.id.retry_button:
				refreshData();
				break;
			}
		}
	};

	/**
	 * Fills the popup with three pages and must run after mPicGuidePopWindow is created. Only the
	 * first page's subtitle differs, depending on whether the logged-in account is a supplier.
	 */
	private void initGuideView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3625, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3625, new Class[0], Void.TYPE);
		} else {
			PicGuideModel model1 = new PicGuideModel();
			PicGuideModel model2 = new PicGuideModel();
			PicGuideModel model3 = new PicGuideModel();

			model1.picSrc = R.drawable.guest_seeker_what1;
			model2.picSrc = R.drawable.guest_seeker_what2;
			model3.picSrc = R.drawable.guest_seeker_what3;

			model1.title = "揽客宝是个啥？";

			if (LoginManager.getInstance().isSupplier()) {
				model1.subtitle = "挖掘开张、或半年来从未到店下单的新顾客，推荐您发券揽客，增加订单!";
			} else {
				model1.subtitle = "挖掘从没到店或近期没到店下单的优质顾客，推荐您发券揽客，增加订单!";
			}

			model2.title = "顾客真能被吸引？";
			model2.subtitle = "发券后，顾客手机第一时间收到消息通知，点击即可进入店铺下单点餐，享受优惠~";

			model3.title = "店铺有超强曝光位哦！";
			model3.subtitle = "发券后，客户端店铺列表排序靠前，显著提示有券可用，曝光超强，订单超多！";

			List<PicGuideModel> models = new ArrayList<>(3);
			models.add(model1);
			models.add(model2);
			models.add(model3);
			mPicGuidePopWindow.setData(models);
		}
	}

	/**
	 * Leaves jumpAction null when the extra is missing; updateViewStatus then selects no tab after
	 * loading.
	 */
	private void initIntent() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3622, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3622, new Class[0], Void.TYPE);
		} else {
			jumpAction = getIntent().getStringExtra("guest_seeker_action");
		}
	}

	final void refreshData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3626, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3626, new Class[0], Void.TYPE);
			return;
		}
		// Fires the plan and report requests without waiting on each other. updateViewStatus joins
		// their results and calls hideLoading. The fields are cleared first, so a refresh never
		// renders with the previous load's value of a request that fails.
		showLoading();
		mGuestSeekPlan = null;
		mGuestSeekReport = null;
		NetInterface.getGuestSeekPlan(new NetCallback<GuestSeekPlan>() {

			@Override
			public void onRequestSuccess(int status, String msg,
					GuestSeekPlan plan) {
				if (PatchProxy.isSupport(new Object[] { new Integer(status), msg,
						plan }, this, changeQuickRedirect, false, 3613, new Class[] {
						Integer.TYPE, String.class, GuestSeekPlan.class },
						Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { new Integer(status),
							msg, plan }, this, changeQuickRedirect, false, 3613,
							new Class[] { Integer.TYPE, String.class,
									GuestSeekPlan.class }, Void.TYPE);
				} else {
					mGuestSeekPlan = plan;
					updateViewStatus(status, msg);
				}
			}

			@Override
			public void onRequestFailure(int errorNo, String msg,
					GuestSeekPlan plan) {
				if (PatchProxy.isSupport(new Object[] { new Integer(errorNo),
						msg, plan }, this, changeQuickRedirect, false, 3612,
						new Class[] { Integer.TYPE, String.class,
								GuestSeekPlan.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { new Integer(errorNo),
							msg, plan }, this, changeQuickRedirect, false, 3612,
							new Class[] { Integer.TYPE, String.class,
									GuestSeekPlan.class }, Void.TYPE);
				} else {
					// Calls the base callback first, then reports the error code, so the error
					// view shows even when the plan arrives empty.
					super.onRequestFailure(errorNo, msg, plan);
					updateViewStatus(errorNo, msg);
					// Only the plan request reacts to -409 by asking LoginManager to log in again;
					// the report callback only shows the error view.
					if (errorNo == -409) {
						LoginManager.getInstance().cookieExpiredRelogin(
								GuestSeekerActivity.this);
					}
				}
			}

			@Override
			public void onCallFailure(Call call, IOException exception) {
				if (PatchProxy.isSupport(new Object[] { call, exception }, this,
						changeQuickRedirect, false, 3614, new Class[] { Call.class,
								IOException.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { call, exception },
							this, changeQuickRedirect, false, 3614, new Class[] {
									Call.class, IOException.class }, Void.TYPE);
				} else {
					super.onCallFailure(call, exception);
					// A transport failure has no server code, so -1 is passed as a nonzero code
					// that makes updateViewStatus show the error view.
					updateViewStatus(-1, "");
				}
			}
		});
		showLoading();
		NetInterface.getGuestSeekReport(new NetCallback<GuestSeekReport>() {

			@Override
			public void onRequestSuccess(int status, String msg,
					GuestSeekReport report) {
				if (PatchProxy.isSupport(new Object[] { new Integer(status), msg,
						report }, this, changeQuickRedirect, false, 3616, new Class[] {
						Integer.TYPE, String.class, GuestSeekReport.class },
						Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { new Integer(status),
							msg, report }, this, changeQuickRedirect, false, 3616,
							new Class[] { Integer.TYPE, String.class,
									GuestSeekReport.class }, Void.TYPE);
				} else {
					// If the plan request already failed, mGuestSeekPlan is still null, so this
					// success changes nothing on screen and the error view stays up.
					mGuestSeekReport = report;
					updateViewStatus(status, msg);
				}
			}

			@Override
			public void onRequestFailure(int errorNo, String msg,
					GuestSeekReport report) {
				if (PatchProxy.isSupport(new Object[] { new Integer(errorNo),
						msg, report }, this, changeQuickRedirect, false, 3615,
						new Class[] { Integer.TYPE, String.class,
								GuestSeekReport.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { new Integer(errorNo),
							msg, report }, this, changeQuickRedirect, false, 3615,
							new Class[] { Integer.TYPE, String.class,
									GuestSeekReport.class }, Void.TYPE);
				} else {
					super.onRequestFailure(errorNo, msg, report);
					updateViewStatus(errorNo, msg);
				}
			}

			@Override
			public void onCallFailure(Call call, IOException exception) {
				if (PatchProxy.isSupport(new Object[] { call, exception }, this,
						changeQuickRedirect, false, 3617, new Class[] { Call.class,
								IOException.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { call, exception },
							this, changeQuickRedirect, false, 3617, new Class[] {
									Call.class, IOException.class }, Void.TYPE);
				} else {
					super.onCallFailure(call, exception);
					updateViewStatus(-1, "");
				}
			}
		});
	}

	/**
	 * Picks the first-tab panel from the plan's shop_type: 1 offers coupon creation, 2 confirms a
	 * sent coupon, 3 links to the report, 4 means no customers, 5 means no quota yet. Any other
	 * value leaves the wrapper empty.
	 */
	private void showEngageView(int shopType) {
		if (PatchProxy.isSupport(new Object[] { new Integer(shopType) }, this,
				changeQuickRedirect, false, 3630, new Class[] { Integer.TYPE },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(shopType) },
					this, changeQuickRedirect, false, 3630, new Class[] {
							Integer.TYPE }, Void.TYPE);
			return;
		}
		// Needed because the panels are reused: each can have only one parent, and without
		// clearing, panels from earlier calls would stack.
		mViewWrapper.removeAllViews();
		switch (shopType) {
		case 1:
			mShowGuestView
					.setOnCreateCouponClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (PatchProxy.isSupport(new Object[] { v }, this,
									changeQuickRedirect, false, 3618, new Class[] { View.class },
									Void.TYPE)) {
								PatchProxy.accessDispatch(new Object[] { v }, this,
										changeQuickRedirect, false, 3618, new Class[] { View.class },
										Void.TYPE);
								return;
							}
							// Opens coupon creation; when this screen resumes afterwards, onResume
							// reloads both requests, so the panel can move from case 1 to case 2.
							Intent intent = new Intent(GuestSeekerActivity.this,
									GuestSeekerCouponCreateActivity.class);
							startActivity(intent);
							StatService.onEvent(GuestSeekerActivity.this,
									"guest_seeker", "额度页去发券按钮");
						}
					});
			mShowGuestView.setData(mGuestSeekPlan);
			mViewWrapper.addView(mShowGuestView);
			// 上传PV
			StatService.onEvent(this, "guest_seeker", "额度页PV");
			break;

		case 2:
			mCouponSentView.setData(mGuestSeekPlan);
			mViewWrapper.addView(mCouponSentView);

			// 上传PV
			StatService.onEvent(this, "guest_seeker", "发券成功页PV");
			break;
		case 3:
			mCouponHasReportView.setData(mGuestSeekPlan);
			mCouponHasReportView
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (PatchProxy.isSupport(new Object[] { v }, this,
									changeQuickRedirect, false, 3619, new Class[] { View.class },
									Void.TYPE)) {
								PatchProxy.accessDispatch(new Object[] { v }, this,
										changeQuickRedirect, false, 3619, new Class[] { View.class },
										Void.TYPE);
								return;
							}
							// Moves the tab indicator to the report tab and renders it directly,
							// just as a tap on that tab would.
							mTitleTopItemWrapView.setCurPage(1);
							onTitleSelected(1);
						}
					});
			mViewWrapper.addView(mCouponHasReportView);
			// 上传PV
			StatService.onEvent(this, "guest_seeker", "发券有报告PV");
			break;
		case 4:
			mShowNoGuestView.setData(mGuestSeekPlan);
			mViewWrapper.addView(mShowNoGuestView);
			// 上传PV
			StatService.onEvent(this, "guest_seeker", "商家无用户PV");
			break;
		case 5:
			mShowNoRightCurrentlyView.setData(mGuestSeekPlan);
			mViewWrapper.addView(mShowNoRightCurrentlyView);
			// 上传PV
			StatService.onEvent(this, "guest_seeker", "商家额度不能开放PV");
			break;
		}
	}

	/**
	 * Picks the second-tab panel from the report's shop_type: 0 shows the empty-report panel, 1
	 * fills the report list from detail_info_one. Other values leave the wrapper empty.
	 */
	private void showReportView(int shopType) {
		if (PatchProxy.isSupport(new Object[] { new Integer(shopType) }, this,
				changeQuickRedirect, false, 3631, new Class[] { Integer.TYPE },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(shopType) },
					this, changeQuickRedirect, false, 3631, new Class[] {
							Integer.TYPE }, Void.TYPE);
			return;
		}
		mViewWrapper.removeAllViews();
		switch (shopType) {
		case 0:
			mViewWrapper.addView(mGuestSeekerNoReportView);
			break;
		case 1:
			mGuestSeekerReportView
					.refresh(mGuestSeekReport.detail_info_one.report_list);
			mViewWrapper.addView(mGuestSeekerReportView);
			break;
		}
	}

	/**
	 * Hides content and shows the retry view; loading is hidden by the caller beforehand.
	 */
	private void showErrorView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3628, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3628, new Class[0], Void.TYPE);
			return;
		}
		Util.hideView(mViewWrapper);
		Util.showView(mErrorView);
	}

	/**
	 * The inverse of showErrorView, run once both results are present.
	 */
	private void hideErrorView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3629, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3629, new Class[0], Void.TYPE);
		} else {
			Util.showView(mViewWrapper);
			Util.hideView(mErrorView);
		}
	}

	/**
	 * Joins the two request callbacks. A nonzero code from either shows the error view at once.
	 * With code 0, nothing happens until both fields are set. For example, the plan returns 0
	 * first: the report is still null, so loading stays. The report then returns 0: loading and
	 * error hide and the jumpAction tab opens.
	 */
	final void updateViewStatus(int errorNo, String msg) {
		if (PatchProxy.isSupport(new Object[] { new Integer(errorNo), msg },
				this, changeQuickRedirect, false, 3627, new Class[] {
						Integer.TYPE, String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(errorNo), msg },
					this, changeQuickRedirect, false, 3627, new Class[] {
							Integer.TYPE, String.class }, Void.TYPE);
		} else {
			if (errorNo != 0) {
				hideLoading();
				showErrorView();
			} else if (mGuestSeekPlan != null && mGuestSeekReport != null) {
				hideLoading();
				hideErrorView();
				// When jumpAction is null or unrecognised, content becomes visible but no panel is
				// added, so the wrapper keeps what it last held.
				if ("guest_seeker_start".equals(jumpAction)) {
					mTitleTopItemWrapView.setCurPage(0);
					onTitleSelected(0);
				} else if ("guest_seeker_report".equals(jumpAction)) {
					mTitleTopItemWrapView.setCurPage(1);
					onTitleSelected(1);
				}
			}
		}
	}

	/**
	 * Builds every view before the first onResume, since refreshData's callbacks and
	 * onTitleSelected use these fields. initIntent runs last, reading the action only after the
	 * views exist.
	 */
	@Override
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3621, new Class[0], View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, 3621, new Class[0], View.class);
		}
		View rootView = View.inflate(this, R.layout.activity_guest_seeker, null);
		// Anchored to the window's decor view so it covers the whole screen; it is created before
		// initGuideView, which fills it.
		mPicGuidePopWindow = new PicGuidePopupWindow(this, getWindow()
				.getDecorView());
		initGuideView();
		mTitleTopItemWrapView = (TitleTopItemWrapView) rootView
				.findViewById(R.id.title_top_item_wrap);
		// Tab 0 is the engagement view and tab 1 the report view, matching the positions handled
		// in onTitleSelected.
		mTitleTopItemWrapView.setTitle(new String[] { "招揽顾客", "揽客报告" });
		mTitleTopItemWrapView.setOnTitleSelectedListener(this);

		mErrorView = rootView.findViewById(R.id.error_item);
		mRetryButton = (Button) mErrorView.findViewById(R.id.retry_button);
		mRetryButton.setOnClickListener(mOnClickListener);

		mViewWrapper = (LinearLayout) rootView.findViewById(R.id.view_wrapper);

		mShowGuestView = new ShowGuestView(this);
		mCouponSentView = new CouponSentView(this);
		mCouponHasReportView = new CouponHasReportView(this);
		mShowNoGuestView = new ShowNoGuestView(this);
		mShowNoRightCurrentlyView = new ShowNoRightCurrentlyView(this);
		mGuestSeekerNoReportView = new GuestSeekerNoReportView(this);
		mGuestSeekerReportView = new GuestSeekerReportView(this);
		// mTitle comes from BaseTitleActivity; its right-hand action opens the same guide popup
		// shown on first visit.
		mTitle.setRightText("这是什么？");
		mTitle.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[] { v }, this,
						changeQuickRedirect, false, 3610, new Class[] { View.class },
						Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { v }, this,
							changeQuickRedirect, false, 3610, new Class[] { View.class },
							Void.TYPE);
				} else {
					mPicGuidePopWindow.show();
					StatService.onEvent(GuestSeekerActivity.this, "guest_seeker",
							"额度页工能介绍入口");
				}
			}
		});
		initIntent();
		return rootView;
	}

	@Override
	public String getMidText() {
		return "揽客宝";
	}

	/**
	 * Back first closes an open guide popup and finishes the screen only when none is showing.
	 */
	@Override
	public void onBackPressed() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3632, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3632, new Class[0], Void.TYPE);
		} else if (mPicGuidePopWindow.isShowing()) {
			mPicGuidePopWindow.dismiss();
		} else {
			finish();
		}
	}

	@Override
	public void onResume() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3624, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3624, new Class[0], Void.TYPE);
		} else {
			super.onResume();
			// Reloads on every resume, including returning from coupon creation, so the panel
			// reflects the latest plan.
			refreshData();
			SharedPreferences preferences = SharedPrefManager
					.getSystemSharedPref(GuestSeekerActivity.this);
			// Defaults to true, so the guide appears on the first visit ever and on no later visit
			// once the flag is saved.
			if (SharedPrefManager.getBoolean(preferences,
					"key_guest_seek_guide", true)) {
				// Cleared before posting, so a second resume within the 500 ms delay cannot queue
				// the guide twice. If the screen is destroyed first, onDestroy drops the post and
				// the guide is not shown later.
				SharedPrefManager.saveBooleanInSharePref(preferences,
						"key_guest_seek_guide", false);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (PatchProxy.isSupport(new Object[0], this,
								changeQuickRedirect, false, 3611, new Class[0],
								Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[0], this,
									changeQuickRedirect, false, 3611, new Class[0],
									Void.TYPE);
						} else {
							mPicGuidePopWindow.show();
						}
					}
				}, 500L);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the delayed guide Runnable so it cannot show a popup on a destroyed screen.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onStart() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				3623, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3623, new Class[0], Void.TYPE);
		} else {
			super.onStart();
		}
	}

	/**
	 * Ignores taps until both results exist, so neither show method ever reads a null plan or
	 * report. Recording jumpAction makes the next refresh, for example after resume, reopen the
	 * same tab.
	 */
	@Override
	public void onTitleSelected(int position) {
		if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this,
				changeQuickRedirect, false, 3633, new Class[] { Integer.TYPE },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(position) },
					this, changeQuickRedirect, false, 3633, new Class[] {
							Integer.TYPE }, Void.TYPE);
			return;
		}
		switch (position) {
		case 0:
			if (mGuestSeekPlan != null && mGuestSeekReport != null) {
				showEngageView(mGuestSeekPlan.shop_type);
				jumpAction = "guest_seeker_start";
			}
			break;
		case 1:
			if (mGuestSeekPlan != null && mGuestSeekReport != null) {
				showReportView(mGuestSeekReport.shop_type);
				jumpAction = "guest_seeker_report";
			}
			break;
		}
	}

}
