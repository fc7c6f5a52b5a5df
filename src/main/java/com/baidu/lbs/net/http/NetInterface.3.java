package com.baidu.lbs.net.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import okhttp3.CacheControl;

/**
 * 网络请求接口
 */
public class NetInterface {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static PersistentCookieStore mCookieStore;

    /**
     * Every request method dereferences this without a null check, so it must be assigned before
     * the first request is made.
     */
    public static RedirectWMHttpClient mOkHttpClient;

    /**
     * 分页查询放心送到店提醒订单列表
     */
    public static void getDeliveryNearShopOrderList(int curPage, JsonCallback callback) {
        // Hot-patch hook shared by every method here. When PatchProxy reports a patch for this
        // method, the patched body runs instead, and the early return keeps the original body from
        // also running. The argument array, the Class array and the number must be identical in
        // both calls. Each method passes its own number, so copy none of them when adding a
        // method.
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5640,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5640,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // Paging goes into the GET parameter set here, while most other list calls in this class
        // put it in the POST set. The page size is fixed at 10.
        gParams.put("page", String.valueOf(curPage));
        gParams.put("page_size", "10");

        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/getdeliverynearshopremindorderlistv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getDeliveryNearShopOrderList", true);
    }

    /**
     * 获取放心送订单
     *
     * @param shopId
     * @param deliveryId
     * @param date
     */
    public static void getDeliveryOrderList(String shopId, String deliveryId, String date, int curPage,
                                            JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{shopId, deliveryId, date, curPage, callback}, null, changeQuickRedirect, true, 5708,
                new Class[]{String.class, String.class, String.class, int.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopId, deliveryId, date, curPage, callback}, null, changeQuickRedirect, true, 5708,
                    new Class[]{String.class, String.class, String.class, int.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // This is a relative path with no leading slash, handed to the mobile UI helper. Contrast
        // the absolute URLs built from getCRMEnv() with a leading slash elsewhere in this class.
        final String url = "crmmobileui/ranger/v1/deliveryhisorderlist?";
        RequestParams cParams = buildComPostParams();
        cParams.put("shop_id", shopId);
        cParams.put("delivery_id", deliveryId);
        cParams.put("date", date);
        // curPage is sent as given with no range check, so 3 becomes "3" and a negative value is
        // passed through unchanged.
        cParams.put("cur_page", String.valueOf(curPage));
        sendComJsonMobileUIRequest(url, cParams, callback);
    }


    /**
     * 申请上线
     *
     * @param delivery_id
     * @param callback
     */
    public static void enableDelivery(final String delivery_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5705,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5705,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final String relativeUrl = "crmmobileui/ranger/v1/enabledelivery?";
        final RequestParams params = buildComPostParams();
        params.put("delivery_id", delivery_id);
        // Goes through sendComJsonCommitRequest rather than the mobile UI helper used by the list
        // calls. disableDelivery mirrors this with only the path changed.
        sendComJsonCommitRequest(relativeUrl, params, callback);
    }


    /**
     * 申请下线
     *
     * @param delivery_id
     * @param callback
     */
    public static void disableDelivery(final String delivery_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5706,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5706,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final String relativeUrl = "crmmobileui/ranger/v1/disabledelivery?";
        final RequestParams params = buildComPostParams();
        params.put("delivery_id", delivery_id);
        sendComJsonCommitRequest(relativeUrl, params, callback);
    }


    /**
     * 通知后台订单已在店内准备完成
     *
     * @param orderId
     * @param callback
     */
    public static void deliveryShopReady(String orderId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5641,
                new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5641,
                    new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();

        // order_id goes into the POST set, while the GET set carries only what buildComGetParams
        // adds.
        cParams.put("order_id", orderId);
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/deliveryshopreadyv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "deliveryShopReady", true);
    }

    /**
     * 放心送评价列表
     * @param curPage
     * @param callback
     */
    public static void getDeliveryReviewList(int curPage, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5649,
                new Class[]{int.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5649,
                    new Class[]{int.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("page", String.valueOf(curPage));
        params.put("pagesize", "10");
        // The page size key is pagesize here, without the underscore used by page_size in
        // getDeliveryNearShopOrderList. Each endpoint's key spelling must stay as written.
        sendComJsonMobileUIRequest("crm/mobile/shop/getdeliveryreviewlistv1?", params, callback);
    }

    /**
     * Sends only the common POST parameters, since no account identifier is passed explicitly.
     */
    public static void getAccountInfo(final JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5668,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5668,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();

        sendComJsonMobileUIRequest("crm/mobile/settlement/getaccountinfov1?", params, callback);
    }

    public static PersistentCookieStore getCookieStore() {
        return mCookieStore;
    }

    public static void getActivityBannerList(final JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5614,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5614,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // No request-specific parameters. Both sets carry only what the common builders add.
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/getactivitybannerlist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getActivityBannerList", true);
    }

    /**
     * Returns the version name of the context's own package. It returns "" whenever the name
     * cannot be read and never returns null.
     */
    public static String getAppVersionName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 5782,
                new Class[]{Context.class}, String.class)) {
            // Methods with a result return the patched value directly, cast to the declared type,
            // so the return class passed here has to stay String.class.
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 5782,
                    new Class[]{Context.class}, String.class);
        }
        // Starts empty so every failure path below returns "" rather than null.
        String versionName = "";
        // Both null checks run before getPackageInfo, so a missing context or package manager
        // returns early instead of throwing.
        if (context == null || context.getPackageManager() == null) {
            return versionName;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // versionName can be absent from the package info, and that case is kept as "".
            if (pi != null && pi.versionName != null) {
                versionName = pi.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds an in-app link that opens a webview titled for API authorization, pointed at the
     * current CRM environment.
     */
    public static String getAPI_INFO_URL() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5763,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5763,
                    new Class[0], String.class);
        }
        // Only the path after the environment host is percent-encoded. That keeps its ?, = and &
        // inside the url parameter instead of splitting the outer shopkeeper link. The title value
        // is passed unencoded.
        return "shopkeeper://native?pageName=webview.com&title=API授权信息&url="
                + PlatformEnvironmentManager.getInstance().getCRMEnv() + "%2Fcrm%3Fqt%3Dmerchant%26module%3Dwaimaiwebapp%26path%3Dapi";
    }

    /**
     * 删除菜品
     */
    public static void delSingleDish(String id, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5686,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5686,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("id", id);
        params.put("dish_id", dishId);
        // Sends both id and dish_id, and both are passed through without checks for empty values.
        sendComJsonCommitRequest("crm/mobile/dish/deletesingledishv1?", params, callback);
    }

    /**
     * 删除配送范围
     */
    public static void deleteScope(String deliverRegionId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{deliverRegionId, callback}, null, changeQuickRedirect, true, 5735,
                new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliverRegionId, callback}, null, changeQuickRedirect, true, 5735,
                    new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("deliver_region_id", deliverRegionId);
        // This deletion goes through the mobile UI helper, not the commit helper used by
        // delSingleDish.
        sendComJsonMobileUIRequest("crm/mobile/shop/deletedeliverregionv1?", params, callback);
    }

    /**
     * 用户取消申请列表，不走缓存
     */
    public static void getApplyCancelList(int curPage, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5590,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5590,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        gParams.put("page", String.valueOf(curPage));
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/getusercancellistv1?";
        // noCache() makes OkHttp revalidate with the server instead of answering from a stored
        // response, so the list reflects the server at the time of the call.
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getApplyCancelList", true,
                new CacheControl.Builder().noCache().build());
    }

    public static void getChoosingCommodityCategory(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5632,
                new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5632,
                    new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/getdishorskucategory?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getChoosingCommodityCategory", true);
    }

    public static void getCityShopList(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5636,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5636,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/getcityshoplist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCityShopList", true);
    }

    /**
     * wid and sku_id are both required by this path and are put without empty checks.
     */
    public static void getCommodity(String wid, String skuId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, skuId, callback}, null, changeQuickRedirect, true, 5717,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, skuId, callback}, null, changeQuickRedirect, true, 5717,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        params.put("sku_id", skuId);
        sendComJsonMobileUIRequest("commodity/na/getskuv1?", params, callback);
    }

    public static void getCommodityAttrList(String catId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{catId, callback}, null, changeQuickRedirect, true, 5715,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catId, callback}, null, changeQuickRedirect, true, 5715,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("cat_id", catId);
        // enabled is always "1" here, so this call can only ask for enabled properties.
        params.put("enabled", "1");
        sendComJsonMobileUIRequest("commodity/na/getpropertylistv1?", params, callback);
    }

    public static void getCommodityByUpc(String upcId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{upcId, callback}, null, changeQuickRedirect, true, 5716,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upcId, callback}, null, changeQuickRedirect, true, 5716,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("upc_id", upcId);
        sendComJsonMobileUIRequest("commodity/na/getupcbyidv1?", params, callback);
    }

    public static void getCommodityCatList(String parentId, String depth, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{parentId, depth, callback}, null, changeQuickRedirect, true, 5714,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentId, depth, callback}, null, changeQuickRedirect, true, 5714,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("parent_id", parentId);
        params.put("depth", depth);
        sendComJsonMobileUIRequest("commodity/na/getcategorylistv1?", params, callback);
    }

    public static void getCommodityCatListByWid(String wid, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5713,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5713,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        sendComJsonMobileUIRequest("commodity/na/getcategorylistbywidv1?", params, callback);
    }

    public static void getCommodityFrontCatListByWid(String wid, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5712,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5712,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        sendComJsonMobileUIRequest("commodity/na/getfrontcategoryv1?", params, callback);
    }

    public static void getCommodityFrontList(String wid, String upcName, String upc, String skuId, String enabled,
                                             int curPage, String categoryId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upcName, upc, skuId, enabled, curPage, categoryId, callback}, null,
                changeQuickRedirect, true, 5623,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                        String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upcName, upc, skuId, enabled, curPage, categoryId, callback},
                    null, changeQuickRedirect, true, 5623,
                    new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                            String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        cParams.put("wid", wid);
        cParams.put("upc_name", upcName);
        cParams.put("upc", upc);
        cParams.put("sku_id", skuId);
        cParams.put("enabled", enabled);
        // Paging keys here are curpage and perpage, with 10 per page. The category filter key is
        // category_id, whereas getCommodityList sends cat_id to a different endpoint.
        cParams.put("curpage", String.valueOf(curPage));
        cParams.put("perpage", "10");
        cParams.put("category_id", categoryId);
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/commodity/na/getskulistbyfrontcategoryv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCommodityFrontList", true);
    }

    public static void getCommodityList(String wid, String upcName, String upc, String skuId, String enabled,
                                        int curPage, String catId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upcName, upc, skuId, enabled, curPage, catId, callback}, null,
                changeQuickRedirect, true, 5622,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                        String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upcName, upc, skuId, enabled, curPage, catId, callback},
                    null, changeQuickRedirect, true, 5622,
                    new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                            String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        cParams.put("wid", wid);
        cParams.put("upc_name", upcName);
        cParams.put("upc", upc);
        cParams.put("sku_id", skuId);
        cParams.put("enabled", enabled);
        cParams.put("curpage", String.valueOf(curPage));
        cParams.put("perpage", "10");
        cParams.put("cat_id", catId);
        // Same parameter set as getCommodityFrontList apart from cat_id, but sent to the plain SKU
        // list path.
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getskulistv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCommodityList", true);
    }

    public static void getCouponEffect(CouponCreate create, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{create, callback}, null, changeQuickRedirect, true, 5629,
                new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{create, callback}, null, changeQuickRedirect, true, 5629,
                    new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // The whole CouponCreate object travels as one JSON string under the single key
        // couponinfo, not as separate form fields.
        cParams.put("couponinfo", Util.obj2json(create));
        // Unlike the other calls in this class, this one builds its host from getCOMMITEnv(), not
        // getCRMEnv().
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv()
                + "/marketing/mobile/couponeffectprediction?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "createCoupon", true);
    }

    /**
     * 优惠券列表，值为空或0的筛选条件不上传
     */
    public static void getCouponList(String cityId, int isHistory, String shopId, int dishActState, int activityType,
                                     int qrSize, int curPage, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{cityId, isHistory, shopId, dishActState, activityType, qrSize, curPage,
                callback}, null, changeQuickRedirect, true, 5605,
                new Class[]{String.class, int.class, String.class, int.class, int.class, int.class, int.class,
                        JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityId, isHistory, shopId, dishActState, activityType, qrSize,
                    curPage, callback}, null, changeQuickRedirect, true, 5605,
                    new Class[]{String.class, int.class, String.class, int.class, int.class, int.class, int.class,
                            JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // TextUtils.isEmpty treats both null and "" as empty, so either value leaves shop_id out.
        if (!TextUtils.isEmpty(shopId)) {
            cParams.put("shop_id", shopId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            cParams.put("city_id", cityId);
        }
        // A qrSize of 0 leaves qr_size out entirely. Any other value is sent as its decimal text,
        // for example 200 becomes "200".
        if (qrSize != 0) {
            cParams.put("qr_size", String.valueOf(qrSize));
        }
        // The empty-or-zero rule in the header covers only shop_id, city_id, qr_size and
        // dish_act_state. is_history and activity_type are always sent, including when they are 0.
        cParams.put("is_history", String.valueOf(isHistory));
        if (dishActState != 0) {
            cParams.put("dish_act_state", String.valueOf(dishActState));
        }
        cParams.put("activity_type", String.valueOf(activityType));
        cParams.put("cur_page", String.valueOf(curPage));
        // This endpoint spells its paging keys cur_page and per_page, again fixed at 10 per page.
        cParams.put("per_page", "10");
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getcouponlist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCouponList", true);
    }

    public static void getCouponSuggest(JsonDataCallback callback, int activityType) {
        if (PatchProxy.isSupport(new Object[]{callback, activityType}, null, changeQuickRedirect, true, 5627,
                new Class[]{JsonDataCallback.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, activityType}, null, changeQuickRedirect, true, 5627,
                    new Class[]{JsonDataCallback.class, int.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // activityType is always sent, including 0, unlike the zero-skipping filters in
        // getCouponList.
        cParams.put("activity_type", String.valueOf(activityType));
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/createcouponsuggest?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCouponSuggest", true);
    }
}
