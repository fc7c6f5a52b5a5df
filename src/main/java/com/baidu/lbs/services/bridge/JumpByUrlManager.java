package com.baidu.lbs.services.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.android.common.logging.Log;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.MerchantLevelActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopBusnessActivity;
import com.baidu.lbs.commercialism.order_detail.evaluate.RiderEvaluateResultsActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.CommodityManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home.DishHomeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekFeedBackActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekerActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CouponCreateNewActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CreateCouponActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian.ManJianCreateActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew.SpecialEventActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport.MarketingAnalysisActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ShopBusinessActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope.ScopelistActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone.IvrPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice.ShopNoticeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopshare.ShopQRCodeActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.thirdservice.ThirdserviceListActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.AccountStatementActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view.RefactorUserEvaluateActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 处理通过url跳转特定模块页面的管理。
 * H5通过url+参数的形式调用，native解析该参数后，就可以打开native的一个原生页面了。
 * NA跳转原生页面:
 * shopkeeper://native?pageName=页面名&pageFrom=来源
 * NA跳转H5:
 * shopkeeper://native?pageName=webview.com&title=标题&url=编码后的url&shareparams=参数
 * title和url必须使用encode编码
 */
public class JumpByUrlManager {
    /**
     * Read by every method's PatchProxy check in this class; while it gives no replacement, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context, read once when the class is first loaded, so DuApp must already have
     * its context by then. Every launch that has no caller activity starts from it.
     */
    private static Context mContext = DuApp.getAppContext();

    /**
     * Convenience entry for callers without a web view; it drops the handled/unhandled result of
     * the two-argument form.
     */
    public static void jumpByUrl(String url) {
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the body in the else branch is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 6120, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 6120, new Class[]{String.class}, Void.TYPE);
        } else {
            jumpByUrl(url, null);
        }
    }

    /**
     * 默认方式，一般页面使用。
     * shopkeeper://native?
     *
     * @param url
     */
    public static boolean jumpByUrl(String url, BaseShopKeeperWebView webView) {
        // Returns true when the URL was empty or matched a known prefix, and false only for URLs
        // this method does not take, so the caller can deal with them itself. On the replacement
        // path, the dispatched result is unboxed to a boolean.
        if (PatchProxy.isSupport(new Object[]{url, webView}, null, changeQuickRedirect, true, 6121, new Class[]{String.class, BaseShopKeeperWebView.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url, webView}, null, changeQuickRedirect, true, 6121, new Class[]{String.class, BaseShopKeeperWebView.class}, Boolean.TYPE)).booleanValue();
        }
        Log.e("jump", url);
        // TextUtils.isEmpty covers both null and "", and either counts as handled with nothing
        // opened.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (url.startsWith("shopkeeper://native?")) {
            if (url.length() > 20) {
                if (webView != null) {
                    // The web view's context is cast to Activity, so a web view hosted in a
                    // non-activity context would throw ClassCastException here. The activity is
                    // needed later for result-returning web pages and for page-trace parameters.
                    startActivityByParams(parseUrlToMap(url.substring(20)), (Activity) webView.getContext());
                } else {
                    startActivityByParams(parseUrlToMap(url.substring(20)), null);
                }
            }
        } else if (url.startsWith("shopkeeper://plugin")) {
            // Plugin URLs are passed on whole; the web view's context is used when there is one,
            // and the application context otherwise.
            if (webView != null) {
                WebPluginCallUtil.webPluginCall(url, webView.getContext());
            } else {
                WebPluginCallUtil.webPluginCall(url, DuApp.getAppContext());
            }
        } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel:")) {
            // 打开微信、支付宝客户端或拨号
            start3rdPartyApp(url);
        } else {
            // Any other scheme, such as plain http links, is reported as not handled.
            return false;
        }
        return true;
    }

    /**
     * 解析URL中的参数到表中去
     *
     * @param urlParam
     * @return
     */
    private static HashMap<String, String> parseUrlToMap(String urlParam) {
        if (PatchProxy.isSupport(new Object[]{urlParam}, null, changeQuickRedirect, true, 6122, new Class[]{String.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{urlParam}, null, changeQuickRedirect, true, 6122, new Class[]{String.class}, HashMap.class);
        }
        // An empty map is returned for a null input, so callers never see null; a missing key
        // simply reads as null.
        HashMap<String, String> resultMap = new HashMap<String, String>();
        if (urlParam != null) {
            // Parameters are split on "&", and each piece is then split on "=". Because of this,
            // values must be URL-encoded if they contain either character.
            String[] tempParam = urlParam.split("&");
            for (int i = 0; i < tempParam.length; i++) {
                if (tempParam[i] == null) {
                    continue;
                }
                // String.split never yields null elements, so the null checks here and below do
                // not change the result; the length check is what filters.
                String[] keyValue = tempParam[i].split("=");
                // Only pieces with exactly one "=" and non-empty text on both sides are kept.
                // "key=" splits to one part and "a=b=c" to three, so both are dropped. A repeated
                // key keeps its last value.
                if (keyValue.length == 2 && keyValue[0] != null && keyValue[1] != null) {
                    resultMap.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return resultMap;
    }

    /**
     * 打开微信、支付宝客户端或拨号
     *
     * @param url
     */
    public static void start3rdPartyApp(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 6124, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 6124, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is required because mContext is the application context, not an activity;
            // the same applies to every launch from mContext below.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the account statement screen with no extras.
     */
    private static void startAccountStatementActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6146, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6146, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, AccountStatementActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转到本地的任意模块的Activity
     *
     * @param activity
     */
    private static void startActivity(String activity, HashMap<String, String> params) {
        // Dispatches a page name from a native URL to its launcher. Names not listed in the switch
        // are ignored without any message. params is the full parsed map and is used only by the
        // orderManagement and marketingCreatedList cases.
        if (PatchProxy.isSupport(new Object[]{activity, params}, null, changeQuickRedirect, true, 6128, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, params}, null, changeQuickRedirect, true, 6128, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(activity)) {
            return;
        }
        // A Java string switch compares with equals, so page names are case-sensitive: "ShopInfo"
        // would fall through and open nothing.
        switch (activity) {
            // Reads "orderType" from params to choose the sub-tab of the order page.
            case "orderManagement":
                startOrderManagementTab(params);
                break;
            case "sendNotice":
                startShopNoticeActivity();
                break;
            case "accountStatement":
                startAccountStatementActivity();
                break;
            case "riderEvaluate":
                startRiderEvaluateActivity();
                break;
            case "guestSeekReport":
                startGuestSeekerReportActivity();
                break;
            case "guestSeekPlan":
                startGuestSeekerStartActivity();
                break;
            case "guestSeekNoQualification":
                startGuestSeekerFeedBackActivity();
                break;
            case "deliver":
                startScopeListActivity();
                break;
            case "shopInfo":
                startShopBusinessActivity();
                break;
            case "autoShopInfo":
                startOnlineShopBusnessActivity();
                break;
            case "marketingAnalysis":
                startMarketingAnalysisActivity();
                break;
            case "setOpenTime":
                // 外卖营业时间和配送时间任一项isglobal为"0"时可进入，否则弹窗提示
                startShopOpenTimeActivity();
                break;
            case "dishManagement":
                startDishActivity();
                break;
            case "commodityManagement":
                startCommodityActivity();
                break;
            case "myQrcode":
                startShopQRCodeActivity();
                break;
            case "shopGrade":
                startMerchantLevelActivity();
                break;
            case "userComment":
                startUserEvaluateActivity();
                break;
            // Opens HomeActivity on page number 2 rather than a separate activity.
            case "zhuanqianTab":
                startZhuanQianTab();
                break;
            // Note the near-identical names: "marketingCreatedList" opens the created list and
            // reads a status from params, while "marketingCreateList" below opens the create
            // screen.
            case "marketingCreatedList":
                startMarketingCreatedlist(params);
                break;
            case "marketingCreateList":
                startMarketingCreatelist();
                break;
            // These three names share one activity and differ only in the coupon type extra: 1, 2
            // and 3 in the order listed.
            case "createZhiLingCoupon":
                startCreateCouponActivity(1);
                break;
            case "createManFanCoupon":
                startCreateCouponActivity(2);
                break;
            case "createNewUserCoupon":
                startCreateCouponActivity(3);
                break;
            // Unlike the three cases above, this one uses a different activity and passes coupon
            // type 4.
            case "createIntelligentCoupon":
                startZhiNengCouponActivity();
                break;
            case "createSpecialevent":
                startSpecialEventActivity();
                break;
            case "createManJian":
                startManJianActivity();
                break;
            case "settingUpIVRPhone":
                startIVRphoneActivity();
                break;
            case "thirdService":
                startThirdServiceActivity();
                break;
        }
    }

    /**
     * Opens the third-service list with no extras.
     */
    private static void startThirdServiceActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6129, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6129, new Class[]{}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(mContext, ThirdserviceListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Public, so it can also be called from outside this class, unlike most launchers here; it
     * opens the IVR phone screen.
     */
    public static void startIVRphoneActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6154, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6154, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, IvrPhoneActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the ManJian create screen with no extras.
     */
    private static void startManJianActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6133, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6133, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, ManJianCreateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the special event screen with no extras.
     */
    private static void startSpecialEventActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6132, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6132, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, SpecialEventActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    private static void startZhiNengCouponActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6130, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6130, new Class[]{}, Void.TYPE);
        } else {
            // Coupon type 4 goes to CouponCreateNewActivity, while types 1 to 3 go to
            // CreateCouponActivity in startCreateCouponActivity.
            Intent intent = new Intent(mContext, CouponCreateNewActivity.class);
            intent.putExtra(Constant.KEY_COUPON_TYPE, 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 创建优惠券
     */
    private static void startCreateCouponActivity(int couponType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(couponType)}, null, changeQuickRedirect, true, 6131, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(couponType)}, null, changeQuickRedirect, true, 6131, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // couponType is passed through unchecked, so the target activity receives whatever value
        // the switch case supplied.
        Intent intent = new Intent(mContext, CreateCouponActivity.class);
        intent.putExtra(Constant.KEY_COUPON_TYPE, couponType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 营销创建活动界面。
     */
    private static void startMarketingCreatelist() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6134, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6134, new Class[]{}, Void.TYPE);
        } else {
            // Opens MarketingActivity with no page extras, unlike startMarketingCreatedlist, which
            // uses the same activity with a page selection.
            Intent intent = new Intent(mContext, MarketingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 营销活动列表页面
     */
    private static void startMarketingCreatedlist(HashMap<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, 6135, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, 6135, new Class[]{HashMap.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, MarketingActivity.class);
            // params comes from parseUrlToMap and so is never null. If the URL has no status
            // parameter, type is null and a null extra is sent.
            String type = params.get(MarketingActivity.KEY_MARKETING_STATUS);
            // CUR_PAGE_CREATED selects the created-activities page of the same MarketingActivity
            // that startMarketingCreatelist opens without it.
            intent.putExtra(MarketingActivity.KEY_CUR_PAGE, MarketingActivity.CUR_PAGE_CREATED);
            intent.putExtra(MarketingActivity.KEY_MARKETING_STATUS, type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 配送范围列表
     */
    private static void startScopeListActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6151, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6151, new Class[]{}, Void.TYPE);
        } else {
            // Opens the delivery scope list with no extras.
            Intent intent = new Intent(mContext, ScopelistActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 线上店铺营业信息
     */
    private static void startOnlineShopBusnessActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6152, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6152, new Class[]{}, Void.TYPE);
        } else {
            // Reached by the "autoShopInfo" page name, while "shopInfo" opens ShopBusinessActivity
            // instead.
            Intent intent = new Intent(mContext, OnlineShopBusnessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens GuestSeekerActivity in report mode; startGuestSeekerStartActivity opens the same
     * activity in start mode.
     */
    private static void startGuestSeekerReportActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6149, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6149, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, GuestSeekerActivity.class);
            // The "guest_seeker_action" extra is the only thing that tells report mode from start
            // mode, so its value must match what GuestSeekerActivity reads.
            intent.putExtra("guest_seeker_action", "guest_seeker_report");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 无资格时的反馈页面
     */
    private static void startGuestSeekerFeedBackActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6150, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6150, new Class[]{}, Void.TYPE);
        } else {
            // Opens a separate feedback activity, not GuestSeekerActivity, with no extras.
            Intent intent = new Intent(mContext, GuestSeekFeedBackActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens GuestSeekerActivity in start mode, reached by the "guestSeekPlan" page name.
     */
    private static void startGuestSeekerStartActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6148, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6148, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, GuestSeekerActivity.class);
            intent.putExtra("guest_seeker_action", "guest_seeker_start");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 骑手评价
     */
    private static void startRiderEvaluateActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6147, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6147, new Class[]{}, Void.TYPE);
        } else {
            // Opens the rider evaluation results screen with no extras.
            Intent intent = new Intent();
            intent.setClass(mContext, RiderEvaluateResultsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 店铺二维码
     */
    private static void startShopQRCodeActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6145, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6145, new Class[]{}, Void.TYPE);
        } else {
            // Opens the shop QR code screen with no extras.
            Intent intent = new Intent(mContext, ShopQRCodeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 公告管理
     */
    private static void startShopNoticeActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6144, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6144, new Class[]{}, Void.TYPE);
        } else {
            // Opens the shop notice screen with no extras.
            Intent intent = new Intent();
            intent.setClass(mContext, ShopNoticeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the user evaluation screen, after recording a click statistic.
     */
    private static void startUserEvaluateActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6143, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6143, new Class[]{}, Void.TYPE);
        } else {
            // The click statistic is recorded before the launch, so it is counted even if the
            // activity then fails to start.
            StatUtils.sendOfflineStatistic("click", "zhuanqian.cell.clientevaluate");
            Intent intent = new Intent(mContext, RefactorUserEvaluateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the merchant level screen with no extras.
     */
    private static void startMerchantLevelActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6142, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6142, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, MerchantLevelActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the shop business screen, reached by the "shopInfo" page name.
     */
    private static void startShopBusinessActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6141, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6141, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, ShopBusinessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens commodity management with no extras.
     */
    private static void startCommodityActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6138, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6138, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, CommodityManageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Both branches answer the same page name, "dishManagement"; the screen depends on the
     * logged-in account type read from LoginManager at the time of the jump.
     */
    private static void startDishActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6137, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6137, new Class[]{}, Void.TYPE);
        } else {
            // Supplier accounts get DishManageActivity, and all other accounts get
            // DishHomeActivity.
            if (LoginManager.getInstance().isSupplier()) {
                Intent intent = new Intent(mContext, DishManageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, DishHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    private static void startShopOpenTimeActivity() {

        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6136, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6136, new Class[]{}, Void.TYPE);
        } else {
            // Both flags default to "", which is not "0", so missing shop data ends in the alert
            // rather than the screen.
            String isGlobalTakeOut = "";
            String isGlobalTime = "";
            ShopInfoTrade tradeInfo = null;
            // Reads the shop detail already cached by ShopInfoDetailManager; no request is made
            // here, so stale or absent data decides the result.
            ShopInfoDetail shopDetailInfo = ShopInfoDetailManager.getInstance().getShopInfoDetail();
            if (shopDetailInfo != null && shopDetailInfo.shopTrade != null) {
                tradeInfo = shopDetailInfo.shopTrade;
                // A missing takeoutOpenTime or takeoutDispatchTime leaves its flag as "", which
                // counts as not "0".
                isGlobalTakeOut = tradeInfo.takeoutOpenTime != null ? tradeInfo.takeoutOpenTime.isglobal : "";
                isGlobalTime = tradeInfo.takeoutDispatchTime != null ? tradeInfo.takeoutDispatchTime.isglobal : "";
            }
            // Opening needs at least one flag equal to "0". For example, takeout "1" with dispatch
            // "0" opens the screen, while "1" and "1", or no shop data at all, show the tip.
            if (!"0".equals(isGlobalTakeOut) && !"0".equals(isGlobalTime)) {
                AlertMessage.show(R.string.shop_time_global_tip);
            } else {
                Intent intent = new Intent(mContext, ShopOpenTimeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Opens HomeActivity on the order page and picks a sub-tab from the optional "orderType"
     * parameter.
     */
    private static void startOrderManagementTab(HashMap<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, 6139, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, 6139, new Class[]{HashMap.class}, Void.TYPE);
        } else {
            try {
                // Any failure in this block, such as a non-numeric orderType, is caught below, and
                // nothing opens.
                String orderType = params.get("orderType");
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Page number 1 selects the order page here, while startZhuanQianTab uses 2 on the
                // same activity.
                intent.putExtra(Constant.KEY_PAGE_NO, 1);
                // orderType从1开始，子页签序号从0开始
                intent.putExtra(Constant.KEY_PAGE_NO_MANAGE_ORDER, TextUtils.isEmpty(orderType) ? 0 : Integer.parseInt(orderType) - 1);
                // For example, orderType "3" gives sub-tab index 2, an absent orderType gives 0,
                // and "abc" throws NumberFormatException, which is only printed.
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void startZhuanQianTab() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6140, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6140, new Class[]{}, Void.TYPE);
        } else {
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the page number is set; no sub-tab extra is sent.
            intent.putExtra(Constant.KEY_PAGE_NO, 2);
            mContext.startActivity(intent);
        }
    }

    private static void startMarketingAnalysisActivity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 6153, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 6153, new Class[]{}, Void.TYPE);
        } else {
            // Opens marketing analysis with no extras.
            Intent intent = new Intent(mContext, MarketingAnalysisActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 通过参数组装activity。
     */
    private static void startActivityByParams(HashMap<String, String> params, Activity context) {
        // Decides between a web page and a native page from the parsed parameters. context is the
        // activity of the calling web view, or null when jumpByUrl had no web view.
        if (PatchProxy.isSupport(new Object[]{params, context}, null, changeQuickRedirect, true, 6123, new Class[]{HashMap.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, context}, null, changeQuickRedirect, true, 6123, new Class[]{HashMap.class, Activity.class}, Void.TYPE);
        } else {
            String pageName = params.get("pageName");
            if (TextUtils.isEmpty(pageName)) {
                return;
            }
            // Any page name beginning with "webview" takes the web path, since "webview.com" also
            // begins with "webview".
            if (pageName.startsWith("webview.com") || pageName.startsWith("webview")) {
                String title = params.get("title");
                String url = params.get("url");
                String shareparams =  params.get("shareparams");
                // title and shareparams are optional and decoded only when present. url is decoded
                // unconditionally, so a missing url makes decode throw NullPointerException, which
                // the catch turns into a silent return.
                try {
                    if (title != null) {
                        title = URLDecoder.decode(title, "UTF-8");
                    }
                    url = URLDecoder.decode(url, "UTF-8");
                    if(shareparams != null) {
                        shareparams = URLDecoder.decode(shareparams, "UTF-8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // pageData is passed through undecoded and is used only on the result-returning
                // path.
                String data = params.get("pageData");
                String needResult = params.get("setResult");
                // A result-returning page needs a caller activity. With setResult present and an
                // activity, "1" waits for a result, "0" opens a plain page from the activity, and
                // any other value opens nothing.
                if (needResult != null && context != null) {
                    if (needResult.equals("1")) {
                        toMerchantWebviewForResult(context, url, title, data, shareparams);
                    } else {
                        if (needResult.equals("0")) {
                            toMerchantWebview(context, url, title, shareparams);
                        }
                    }
                } else {
                    // Reached when setResult is absent or there is no caller activity; the page
                    // then opens from the application context in a new task, with no pageData and
                    // no result.
                    Intent intent = new Intent(mContext, BaseBridgeWebActivity.class);
                    intent.putExtra("key_title", title);
                    intent.putExtra("key_url", url);
                    intent.putExtra("shareparams", shareparams);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } else {
                // Native pages use setResult only to choose startActivityForResult, which takes a
                // different set of page names than startActivity.
                String needResult = params.get("setResult");
                String pageFrom = params.get("pageFrom");
                if (context != null) {
                    // With a caller activity and a pageFrom value, the source is recorded as
                    // "na_page_from" on the bridge web activity before the jump; non-bridge
                    // activities skip this.
                    if (pageFrom != null) {
                        if (context instanceof BaseBridgeWebActivity) {
                            BaseBridgeWebActivity webPageActivity = (BaseBridgeWebActivity) context;
                            webPageActivity.addPageTraceParam("na_page_from", pageFrom);
                        }
                    }
                    // Only the exact value "1" chooses the result switch; any other value, or
                    // none, uses the normal page switch.
                    if (needResult != null && needResult.equals("1")) {
                        startActivityForResult(pageName, params);
                    } else {
                        startActivity(pageName, params);
                    }
                } else {
                    // Without a caller activity, setResult is ignored and the normal switch is
                    // used, so a result-only name such as "login" opens nothing on this path.
                    startActivity(pageName, params);
                }
            }
        }
    }

    /**
     * 跳转到本地的任意模块的Activity 需要接受返回值的。
     *
     * @param activity
     */
    public static void startActivityForResult(String activity, HashMap<String, String> params) {
        // Holds page names whose target reports back to the web page; only "login" is handled, and
        // other names are ignored.
        if (PatchProxy.isSupport(new Object[]{activity, params}, null, changeQuickRedirect, true, 6127, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, params}, null, changeQuickRedirect, true, 6127, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the switch.
        if (TextUtils.isEmpty(activity)) {
            return;
        }
        switch (activity) {
            // Starts the re-login flow through LoginManager instead of launching an activity from
            // here.
            case "login":
                LoginManager.getInstance().reLogin4H5();
                break;
        }
    }

    /**
     * 外部打开 一般性webview
     *
     * @param context
     * @param url
     */
    public static void toMerchantWebview(Context context, String url, String pageTitle, String shareParams) {
        if (PatchProxy.isSupport(new Object[]{context, url, pageTitle, shareParams}, null, changeQuickRedirect, true, 6125, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, pageTitle, shareParams}, null, changeQuickRedirect, true, 6125, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Starts from the given context without NEW_TASK, so the page joins the caller's task.
        // Within this class it is called only with an Activity, from startActivityByParams.
        Intent toWeb = new Intent(context, BaseBridgeWebActivity.class);
        toWeb.putExtra("key_url", url);
        toWeb.putExtra("key_title", pageTitle);
        toWeb.putExtra("shareparams", shareParams);
        // The title and share parameters are expected to be decoded already; this method passes
        // them on as given.
        context.startActivity(toWeb);
    }

    /**
     * 外部打开 一般性webview 需要返回结果的
     */
    public static void toMerchantWebviewForResult(Activity activity, String url, String pageTitle, String data, String shareparams) {
        if (PatchProxy.isSupport(new Object[]{activity, url, pageTitle, data, shareparams}, null, changeQuickRedirect, true, 6126, new Class[]{Activity.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, url, pageTitle, data, shareparams}, null, changeQuickRedirect, true, 6126, new Class[]{Activity.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The result comes back to the caller activity's onActivityResult with the request code
        // used below, so the caller must handle that code.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // setClass makes the intent explicit, so the ACTION_VIEW set above does not affect which
        // activity opens.
        intent.setClass(activity, BaseBridgeWebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", pageTitle);
        // This is the only web launch that carries pageData; the plain web paths never set the
        // "pagedata" extra.
        intent.putExtra("pagedata", data);
        intent.putExtra("shareparams", shareparams);
        // 指定的requestCode，如果<=0,请使用startActivity代替
        activity.startActivityForResult(intent, 522);
    }

}
