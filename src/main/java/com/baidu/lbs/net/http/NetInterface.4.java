package com.baidu.lbs.net.http;
import android.text.TextUtils;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.concurrent.TimeUnit;
import okhttp3.CacheControl.Builder;

/**
 * These are static entry points for the back-end endpoints. Each method builds the common GET and
 * POST parameters, adds its own fields and hands the request to mOkHttpClient. Nothing is
 * returned; results reach the caller only through the callback passed in.
 */
public class NetInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every request in this class shares this client. Nothing in this class assigns it, so it must
     * be set before the first call; otherwise each method fails with a NullPointerException.
     */
    public static RedirectWMHttpClient mOkHttpClient;
    /**
     * This is read only as the max-age of getGoodsDetailInfos, in seconds. At its default of 0,
     * any cached answer for that call is stale at once.
     */
    private static int netcacheTime;

    public static void getDish(String wid, JsonDataCallback comwmCallback) {
        // When a patch is loaded for this method, accessDispatch runs the patched body and the
        // original body below is skipped. The argument array, the Class array and the integer
        // identify this method to the patch dispatcher, so they must change together with the
        // signature. Every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{wid, comwmCallback}, null, changeQuickRedirect, true, 5675, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, comwmCallback}, null, changeQuickRedirect, true, 5675, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_id", wid);
        // The trailing "?" lets the GET parameters be appended straight after the path. The host
        // comes from the current CRM environment on every call, so switching environments takes
        // effect on the next request.
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getsingledishv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDish", true);
    }

    public static void getDishActData(String wids, JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{wids, comwmCallback}, null, changeQuickRedirect, true, 5607, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wids, comwmCallback}, null, changeQuickRedirect, true, 5607, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_act_id", wids);
        String env = PlatformEnvironmentManager.getInstance().getCRMEnv();
        String httpMethodurlTwo = "/marketing/mobile/getdishactdata?";
        String url = env + httpMethodurlTwo;
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishActData", true);
    }

    public static void getDishCategory(JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5677, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5677, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getalldishcategorywithnumv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishCategory", true);
    }

    /**
     * This uses the same endpoint and parameters as getDishCategory. Only the tag
     * "getDishHomeCategory" and the false trailing flag differ, so this request is tracked under
     * its own tag and not under "getDishCategory".
     */
    public static void getDishCategoryNoCancel(JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5678, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5678, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getalldishcategorywithnumv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishHomeCategory", false);
    }

    public static void getDishMenuInfos(String cat, int pageNo, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{cat, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5595, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cat, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5595, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("search_key", cat);
        postParams.put("curr_page", String.valueOf(pageNo));
        // The page size is fixed at 20. pageNo is sent as given, with no check on its range.
        postParams.put("page_size", "20");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/searchdishv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getDishMenuInfos", true);
    }

    public static void getDishPhotoGalleryList(String key, int page, NetCallback callback) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(page), callback}, null, changeQuickRedirect, true, 5780, new Class[]{String.class, Integer.TYPE, NetCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(page), callback}, null, changeQuickRedirect, true, 5780, new Class[]{String.class, Integer.TYPE, NetCallback.class}, Void.TYPE);
            return;
        }
        // The body starts from a bare RequestParams, not buildComPostParams, so the common post
        // fields are not sent here. The paging keys are "page" and "pageSize", ten rows per page,
        // unlike the "curr_page"/"page_size" pair used by other list calls.
        RequestParams postParams = new RequestParams();
        RequestParams getParams = buildComGetParams();
        postParams.put("search_key", key);
        postParams.put("page", String.valueOf(page));
        postParams.put("pageSize", "10");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getgallerylistnamev1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void getDishSugInfos(String key, final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{key, jsonCallback}, null, changeQuickRedirect, true, 5594, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, jsonCallback}, null, changeQuickRedirect, true, 5594, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("search_key", key);
        // The path has no host and no leading slash. It goes through sendComJsonMobileUIRequest
        // instead of being joined to getCRMEnv() here, as the methods calling mOkHttpClient
        // directly do.
        sendComJsonMobileUIRequest("crm/mobile/dish/getsugdishv1?", params, jsonCallback);
    }

    public static void getDishesOrSkuList(String cid, int cur_page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{cid, new Integer(cur_page), callback}, null, changeQuickRedirect, true, 5633, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, new Integer(cur_page), callback}, null, changeQuickRedirect, true, 5633, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // The page and the category go into the query, so the post body carries only the common
        // fields.
        getParams.put("cur_page", String.valueOf(cur_page));
        getParams.put("category_id", cid);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getdishorskulist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "getDishesOrSkuList", true);
    }

    public static void getFeedList(String shopMd5, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{shopMd5, jsonCallback}, null, changeQuickRedirect, true, 5725, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopMd5, jsonCallback}, null, changeQuickRedirect, true, 5725, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("feed_md5", shopMd5);
        // noCache keeps the feed list from being served out of the HTTP cache.
        sendComJsonMobileUIRequest("crm/mobile/shop/getfeedlistnewv1?", params, jsonCallback, new Builder().noCache().build());
    }

    /**
     * This uses the same request shape as the other list calls but adds a cache-control of max-age
     * netcacheTime seconds. A repeat of the same query within that window may be answered from the
     * HTTP cache. With 0, every call is treated as stale and goes to the server.
     */
    public static void getGoodsDetailInfos(String wid, String skuWid, int pageNo, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{wid, skuWid, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5593, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, skuWid, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5593, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("wid", wid);
        postParams.put("upcStr", skuWid);
        postParams.put("curpage", String.valueOf(pageNo));
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getskulistv1?";
        //缓存策略
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,"getGoodsDetailInfos",true,new Builder().maxAge(netcacheTime, TimeUnit.SECONDS).build());
    }

    public static void getGoodsSugInfos(String key, String shopMd5, int pageNo, final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{key, shopMd5, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5592, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, shopMd5, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5592, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("upcStr", shopMd5);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getsugskuv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getGoodsSugInfos", true);
    }

    public static void getGrade(final JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5690, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5690, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        sendComJsonMobileUIRequest("crm/mobile/shop/gradev1?", params, comwmCallback);
    }

    public static void getGuestSeekCouponInfo(final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5730, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5730, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // The path already carries qt in its query, so it ends in "&" and the remaining parameters
        // follow it.
        sendComJsonMobileUIRequest("marketing?qt=sendcoupon&", buildComPostParams(), jsonCallback);
    }

    public static void getGuestSeekCustomernum(String is_all_shop, String shop_list, final JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{is_all_shop, shop_list, jsonCallback}, null, changeQuickRedirect, true, 5732, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_all_shop, shop_list, jsonCallback}, null, changeQuickRedirect, true, 5732, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("is_all_shop", is_all_shop);
        params.put("shop_list", shop_list);
        sendComJsonMobileUIRequest("marketing?qt=guestseekcustomernum&", params, jsonCallback);
    }

    public static void getGuestSeekPlan(JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5728, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5728, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("marketing?qt=guestseekplan&", buildComPostParams(), jsonCallback);
    }

    public static void getGuestSeekReport(final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5729, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5729, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("marketing?qt=guestseekreport&", buildComPostParams(), jsonCallback);
    }

    /**
     * Every filter goes into the query parameters, not the post body. Unlike getMarketingCreated,
     * no filter is checked for emptiness before it is added. The page size is fixed at ten. The
     * request tag comes from the caller through useTag instead of a fixed name. noCache makes each
     * call ask the server, so a changed order list is not answered from the cache.
     */
    public static void getHisOrderList(String startTime, String endTime, int pageNo, String orderStatus, String orderType, String orderMode, String reason, String keyword, String orderMd5, JsonCallback jsonCallback, String useTag) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime, new Integer(pageNo), orderStatus, orderType, orderMode, reason, keyword, orderMd5, jsonCallback, useTag}, null, changeQuickRedirect, true, 5589, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startTime, endTime, new Integer(pageNo), orderStatus, orderType, orderMode, reason, keyword, orderMd5, jsonCallback, useTag}, null, changeQuickRedirect, true, 5589, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class, String.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        getParams.put("start_time", startTime);
        getParams.put("end_time", endTime);
        getParams.put("page", String.valueOf(pageNo));
        getParams.put("order_status", orderStatus);
        getParams.put("pay_type", orderType);
        getParams.put("is_asap", orderMode);
        getParams.put("cancel_reason_status", reason);
        getParams.put("keyword", keyword);
        getParams.put("page_size", "10");
        getParams.put("order_md5", orderMd5);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/orderlistv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,useTag,true,new Builder().noCache().build());
    }

    public static String getLOW_DEFINITION_IMAGE_HELP() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5766, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5766, new Class[0], String.class);
        }
        // This only builds a URL for a web view and sends no request. The host is read on each
        // call, so the result follows the current CRM environment.
        return PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/getwebview?module=waimaiwebapp&path=imagetip_imagetip";
    }

    public static void getManJianSuggest(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5600, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5600, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/createmanjiansuggest?";
        // This overload passes no tag and no trailing flag, unlike most calls in this class.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback);
    }

    public static void getMarketingAnalysis(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5743, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5743, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("marketing?qt=getmktanalysis&", buildComPostParams(), jsonCallback);
    }

    public static void getMarketingCreated(String activity_state, String menu_id, String dish_act_state, String city_id, String shop_id, int pageNo, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{activity_state, menu_id, dish_act_state, city_id, shop_id, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5597, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity_state, menu_id, dish_act_state, city_id, shop_id, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5597, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Empty or null filters are left out of the body instead of being sent blank, so the
        // server sees only the filters that were set. cur_page is always sent.
        if (!TextUtils.isEmpty(activity_state)) {
            postParams.put("activity_state", activity_state);
        }
        if (!TextUtils.isEmpty(menu_id)) {
            postParams.put("menu_id", menu_id);
        }
        if (!TextUtils.isEmpty(dish_act_state)) {
            postParams.put("dish_act_state", dish_act_state);
        }
        if (!TextUtils.isEmpty(city_id)) {
            postParams.put("city_id", city_id);
        }
        if (!TextUtils.isEmpty(shop_id)) {
            postParams.put("shop_id", shop_id);
        }
        postParams.put("cur_page", String.valueOf(pageNo));
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketingdetaillist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingCreated", true);
    }

    public static void getMarketingEnd(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5599, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5599, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/gethistorymarketinglist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingEnd", true);
    }

    public static void getMarketingFilter(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5598, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5598, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketingitems?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingFilter", true);
    }

    public static void getMarketingList(JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5596, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5596, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketinglist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback);
    }

    public static void getMerchantPartRefundDealedList(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5698, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5698, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // The filter is fixed to "lastweek" with request_side "0"; callers cannot change either.
        // noCache makes each call reach the server.
        getParams.put("type", "lastweek");
        getParams.put("request_side", "0");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getshopcrmpartrefundlistv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,"getMerchantPartRefundDealedList",true,new Builder().noCache().build());
    }

    /**
     * The page size and level come from the caller and go into the query, not the body; none of
     * the three values is checked.
     */
    public static void getMessageCategoryList(int pageNo, int pageSize, int level, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), new Integer(pageSize), new Integer(level), jsonCallback}, null, changeQuickRedirect, true, 5692, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), new Integer(pageSize), new Integer(level), jsonCallback}, null, changeQuickRedirect, true, 5692, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        getParams.put("pageno", String.valueOf(pageNo));
        getParams.put("pagesize", String.valueOf(pageSize));
        getParams.put("level", String.valueOf(level));
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/getshopnotice?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMessageCategoryList", true);
    }

}
