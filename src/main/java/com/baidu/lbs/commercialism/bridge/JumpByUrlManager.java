/*
 * Routes URLs coming from the merchant web pages to native screens, web plugins or outside apps.
 * jumpByUrl checks the scheme prefix. Native links become a parameter map, and their pageName
 * either opens the bridge web activity with decoded title, url and share parameters, or is
 * switched on to start one specific screen. Plugin links go to WebPluginCallUtil, and weixin,
 * alipays and tel links open through an ACTION_VIEW intent. Most screens start from the
 * application context held in mContext, so each intent started through it adds
 * FLAG_ACTIVITY_NEW_TASK. Result-returning starts go through startActivityForResult or
 * toMerchantWebviewForResult instead.
 */
package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.android.common.logging.Log;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.MerchantLevelActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopshare.ShopQRCodeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.CommodityManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CouponListActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventListActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope.ScopelistActivity;
import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateResultsActivity;
import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekFeedBackActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekerActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ShopBusinessActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice.ShopNoticeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport.MarketingAnalysisActivity;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopBusnessActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.AccountStatementActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShareInfo;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.util.AlertMessage;

import java.net.URLDecoder;
import java.util.HashMap;

public class JumpByUrlManager {
	/**
	 * Application context taken once when the class loads. Every start through it needs
	 * FLAG_ACTIVITY_NEW_TASK because it is not an Activity.
	 */
	private static Context mContext = DuApp.getAppContext();

	/**
	 * Entry without a web view: native links then fall back to the application context, and the
	 * handled flag is dropped.
	 */
	public static void jumpByUrl(String destUrl) {
		jumpByUrl(destUrl, null);
	}

	/**
	 * Returns true for an empty URL or one matching a known prefix. Returns false for any other
	 * URL, leaving it to the caller.
	 */
	public static boolean jumpByUrl(String destUrl, BaseShopKeeperWebView baseShopKeeperWebView) {

		Log.e("jump", destUrl);
		
		boolean matched = false;

		// 空地址视为已处理
		if (TextUtils.isEmpty(destUrl))
			return true;
		if (destUrl.startsWith("shopkeeper://native?")) { // 请求跳转页面
			
			matched = true;
			if (destUrl != null && destUrl.length() > 20) {
				// The web view's context lets webview and setResult links start from the hosting
				// screen. Without a web view, those links take the application-context paths.
				if (baseShopKeeperWebView != null) {
					startActivityByParams(
							parseUrlToMap(destUrl.substring(20)), baseShopKeeperWebView.getContext());
				} else {
					startActivityByParams(
							parseUrlToMap(destUrl.substring(20)), null);
				}
			}
		} else if (destUrl.startsWith("shopkeeper://plugin")) { // 请求插件
			matched = true;
			if (baseShopKeeperWebView != null) {
				WebPluginCallUtil.webPluginCall(destUrl, baseShopKeeperWebView.getContext());
			} else {
				WebPluginCallUtil.webPluginCall(destUrl, DuApp.getAppContext());
			}
		} else if (destUrl.startsWith("weixin://")
				|| destUrl.startsWith("alipays://") ||
				destUrl.startsWith("tel:")) {
			matched = true;
			// The link counts as handled even if no app can open it, since start3rdPartyApp
			// swallows the failure.
			start3rdPartyApp(destUrl);
		}
		
		return matched;
	}

	/**
	 * Splits on & and then on =, keeping only pieces with exactly two parts. For example,
	 * a=1&b&c=x=y&d= gives {a=1}: b and d= split into one part and c=x=y into three. Values stay
	 * percent-encoded here, so an = inside a value must be encoded or the pair is lost. A repeated
	 * key keeps its last value.
	 */
	private static HashMap<String, String> parseUrlToMap(String params) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if (params != null) {
			// 参数解析
			String[] paramArr = params.split("&");
			if (paramArr.length != 0) {
				for (int i = 0; i < paramArr.length; i++) {
					if (paramArr[i] != null) {
						String[] elArr = paramArr[i].split("=");
						if (elArr.length == 2 && elArr[0] != null
								&& elArr[1] != null) {
							paramMap.put(elArr[0], elArr[1]);
						}
					}
				}
			}

		}
		return paramMap;
	}

	/**
	 * Opens the URL with whatever app handles ACTION_VIEW for it. Any failure, such as no app for
	 * the scheme, is printed and swallowed.
	 */
	public static void start3rdPartyApp(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void startAccountStatementActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, AccountStatementActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * Maps a pageName to its screen; an unknown name matches no case and does nothing. params is
	 * read only by the order management case.
	 */
	private static void startActivity(String pageName,
			HashMap<String, String> params) {
		if (TextUtils.isEmpty(pageName))
			return;
		switch (pageName) {
		case "zhuanqianTab":
			startZhuanQianTab();
			break;
		case "accountStatement":// 账户流水
			startAccountStatementActivity();
			break;
		case "shopGrade": // 商家等级
			startMerchantLevelActivity();
			break;
		case "userComment": // 评价管理
			startUserEvaluateActivity();
			break;
		case "orderManagement": // 订单管理
			startOrderManagementTab(params);
			break;
		case "setOpenTime": // 营业时间
			startShopOpenTimeActivity();
			break;
		case "dishManagement": // 菜品管理
			startDishActivity();
			break;
		case "commodityManagement": // 商品管理
			startCommodityActivity();
			break;
		case "couponList": // 我的优惠券
			startCouponListActivity();
			break;
		case "lowPriceList": // 今日特价
			startSpecialListActivity();
			break;
		case "shopInfo":// 商家信息
			startShopBusiness();
			break;
		case "sendNotice": // 商家公告
			startShopNoticeActivity();
			break;
		case "myQrcode":// 商家二维码
			startShopQRCodeActivity();
			break;

		case "guestSeekPlan": // 客发现
			startGuestSeekerStartActivity();
			break;
		case "guestSeekReport": // 客发现说明页
			startGuestSeekerReportActivity();
			break;
		case "guestSeekNoQualification":// 客发现-不合格反馈
			startGuestSeekerFeedBackActivity();
			break;
		case "riderEvaluate":
			startRiderEvaluateActivity();
			break;
			
		case "deliver": // 配送范围
			startScopeListActivity();
			break;
			
		case "autoShopInfo": // 店铺经营
			startOnlineShopBusnessActivity();
			break;
			
		// 营销分析
		case "marketingAnalysis": {
				startMarketingAnalysisActivity();
			}
			break;
			
		}
	}
	
	private static void startMarketingAnalysisActivity() {
		Intent intent = new Intent(mContext, MarketingAnalysisActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * Webview names open a web page from the url parameter, and any other pageName goes to the
	 * named-screen switch. setResult changes the start mode only when a caller context was passed.
	 */
	private static void startActivityByParams(HashMap<String, String> paramMap,
			Context startActivityContext) {
		String pageName = paramMap.get("pageName");
		if (!TextUtils.isEmpty(pageName)) {
			// Any pageName beginning with webview takes this branch.
			if (pageName.startsWith("webview.com")
					|| pageName.startsWith("webview")) {
				String title = paramMap.get("title");
				String url = paramMap.get("url");
				String shareParameter = paramMap.get("shareparams");
				// title, url and shareparams arrive percent-encoded. A decoding failure returns
				// without opening anything.
				try {
					if (title != null) {
						title = URLDecoder.decode(title, "UTF-8");
					}
					url = URLDecoder.decode(url, "UTF-8");
					if (shareParameter != null) {
						shareParameter = URLDecoder
								.decode(shareParameter, "UTF-8");
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				String pagedata = paramMap.get("pageData");
				String setResult = paramMap.get("setResult");
				// With a caller context: setResult 1 starts for a result, 0 starts normally from
				// that context, and any other value opens nothing. Without setResult or a context,
				// the page opens from the application context as a new task.
				if (setResult != null && startActivityContext != null) {
					if (setResult.equals("1")) {
						toMerchantWebviewForResult(startActivityContext, url,
								title, pagedata, shareParameter);
					} else if (setResult.equals("0")) {
						toMerchantWebview(startActivityContext, url, title,
								shareParameter);
					}
				} else {
					Intent intent = new Intent(mContext,
							BaseBridgeWebActivity.class);
					intent.putExtra("key_title", title);
					intent.putExtra("key_url", url);
					intent.putExtra("shareparams", shareParameter);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}

			} else {
				String setResult = paramMap.get("setResult");

				// Only setResult 1 differs here; it goes to startActivityForResult, which handles
				// only login. So any other pageName with setResult 1 opens nothing.
				if (setResult != null && startActivityContext != null) {
					if (setResult.equals("1")) {
						startActivityForResult(pageName);
					} else {
						startActivity(pageName, paramMap);
					}
				} else {
					startActivity(pageName, paramMap);
				}
			}
		}
	}

	/**
	 * Only login is handled, by asking LoginManager to log in again; other names do nothing.
	 */
	public static void startActivityForResult(String pageName) {
		if (TextUtils.isEmpty(pageName))
			return;
		switch (pageName) {
		case "login":// 重新登录
			LoginManager.getInstance().reLogin4H5();
			break;

		}
	}

	private static void startCommodityActivity() {
		Intent intent = new Intent(mContext, CommodityManageActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startCouponListActivity() {
		Intent intent = new Intent(mContext, CouponListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startDishActivity() {
		Intent intent = new Intent(mContext, DishManageActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 客发现，不合格反馈
	 */
	private static void startGuestSeekerFeedBackActivity() {
		Intent intent = new Intent(mContext, GuestSeekFeedBackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 客发现，报告
	 */
	private static void startGuestSeekerReportActivity() {
		Intent intent = new Intent(mContext, GuestSeekerActivity.class);
		// The same activity serves report and start; this extra tells the two apart.
		intent.putExtra("guest_seeker_action", "guest_seeker_report");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 客发现，行动
	 */
	private static void startGuestSeekerStartActivity() {
		Intent intent = new Intent(mContext, GuestSeekerActivity.class);
		intent.putExtra("guest_seeker_action", "guest_seeker_start");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startMerchantLevelActivity() {
		Intent intent = new Intent(mContext, MerchantLevelActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startOnlineShopBusnessActivity() {
		Intent intent = new Intent(mContext, OnlineShopBusnessActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	private static void startOrderManagementTab(HashMap<String, String> paramMap) {
		try {
			// orderType is one-based: orderType=3 selects tab index 2, and a missing value selects
			// 0. A non-number throws, and the catch absorbs it, so nothing opens.
			String tabIndex = paramMap.get("orderType");
			Intent intent = new Intent(mContext, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Constant.KEY_PAGE_NO, 1);
			intent.putExtra(Constant.KEY_PAGE_NO_MANAGE_ORDER,
					TextUtils.isEmpty(tabIndex) ? 0 : Integer
							.parseInt(tabIndex) - 1);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void startRiderEvaluateActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, RiderEvaluateResultsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	private static void startScopeListActivity() {
		Intent intent = new Intent(mContext, ScopelistActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startShopBusiness() {
		Intent intent = new Intent();
		intent.setClass(mContext, ShopBusinessActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startShopNoticeActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, ShopNoticeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startShopOpenTimeActivity() {
		// Both flags start empty, so a missing shop detail, trade block or time entry leads to the
		// message branch.
		String takeoutOpenTimeFlag = "";
		String takeoutDispatchTimeFlag = "";
		ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance()
				.getShopInfoDetail();
		if (shopInfoDetail != null && shopInfoDetail.shopTrade != null) {
			ShopInfoTrade shopInfoTrade = shopInfoDetail.shopTrade;
			if (shopInfoTrade.takeoutOpenTime != null) {
				takeoutOpenTimeFlag = shopInfoTrade.takeoutOpenTime.isglobal;
			}
			if (shopInfoTrade.takeoutDispatchTime != null) {
				takeoutDispatchTimeFlag = shopInfoTrade.takeoutDispatchTime.isglobal;
			}
		}
		// The editor opens only when the open-time or dispatch-time isglobal flag is 0; otherwise
		// a message resource is shown instead.
		if ("0".equals(takeoutOpenTimeFlag)
				|| "0".equals(takeoutDispatchTimeFlag)) {
			Intent intent = new Intent(mContext, ShopOpenTimeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} else {
			AlertMessage.show(2131362730);
		}
	}

	private static void startShopQRCodeActivity() {
		Intent intent = new Intent();
		ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance()
				.getShopInfoDetail();
		// Without cached shop detail or share info, no screen opens and no message is shown.
		if (shopInfoDetail != null) {
			ShareInfo shareInfo = shopInfoDetail.shareInfo;
			if (shareInfo != null) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Constant.KEY_SHARE_THUMB_IMAGE,
						shareInfo.thumbUrl);
				intent.putExtra(Constant.KEY_SHARE_IMAGE, shareInfo.qrCodeUrl);
				intent.putExtra(Constant.KEY_SHARE_NEW_IMAGE,
						shareInfo.qrCodeNewUrl);
				intent.setClass(mContext, ShopQRCodeActivity.class);
				mContext.startActivity(intent);
			}
		}
	}

	private static void startSpecialListActivity() {
		Intent intent = new Intent(mContext, SpecialEventListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startUserEvaluateActivity() {
		Intent intent = new Intent(mContext, UserEvaluateActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	private static void startZhuanQianTab() {
		Intent intent = new Intent(mContext, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// HomeActivity page number 2; the order management path uses page 1.
		intent.putExtra(Constant.KEY_PAGE_NO, 2);
		mContext.startActivity(intent);
	}

    /**
     * Unlike the application-context paths, this starts from the caller's context and adds no
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toMerchantWebview(Context context, String url, String title, String shareparams){
        Intent intent = new Intent(context, BaseBridgeWebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("shareparams", shareparams);
        context.startActivity(intent);
    }

    /**
     * Only an Activity can receive the result, so any other context makes this do nothing. The
     * result returns to that Activity with request code 522. pagedata is passed only on this path.
     */
    public static void toMerchantWebviewForResult(Context context, String url, String title, String pagedata,
			String shareparams) {

		if (context instanceof Activity) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClass(context, BaseBridgeWebActivity.class);
			intent.putExtra("key_url", url);
			intent.putExtra("key_title", title);
			intent.putExtra("pagedata", pagedata);
			intent.putExtra("shareparams", shareparams);
			((Activity) context).startActivityForResult(intent,
					522);
		}


	}
}
