package com.baidu.lbs.net.http;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.util.NetworkUtils;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.PassManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.ArrayList;
import java.util.List;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class NetInterface {

    /**
     * When this field is set and PatchProxy.isSupport accepts a method's id, that method hands its
     * arguments to PatchProxy.accessDispatch and skips its own body. The Object array and the
     * Class array in each method must list the parameters in the declared order and types, so any
     * signature change must update both arrays.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RedirectWMHttpClient mOkHttpClient;
    /**
     * Used without a null check by syncWMUssCookie, so it must be assigned before
     * sendWebviewRequset is called, or the add calls throw NullPointerException.
     */
    private static PersistentCookieStore mCookieStore;

    /**
     * 猜你想发券
     *
     * @param coupon_name         商家定向大红包名称
     * @param coupon_amount       商家定向大红包金额
     * @param coupon_limit        商家定向大红包使用门槛
     * @param coupon_num          商家定向大红包优惠券数量
     * @param coupon_days         商家定向大红包优惠券有效时间(day)
     * @param coupon_valid_start  商家定向大红包开始时间
     * @param coupon_valid_end    商家定向大红包结束时间
     * @param is_mutex            商家定向大红包是否互斥
     * @param is_all_shop         商家定向大红包是否全部门店（否，随便找几个门店）
     * @param shop_list           商家定向大红包门店列表
     */
    public static void sendGuestSeekCoupon(final String coupon_name, final String coupon_amount, final String coupon_limit,
                                           final String coupon_num, final String coupon_days, final String coupon_valid_start, final String coupon_valid_end,
                                           final String is_mutex, final String is_all_shop, final String shop_list, JsonCallback callback) {
        // The Java parameter names differ from the server keys for some fields: coupon_limit is
        // sent as coupon_use_limit, coupon_num as coupon_send_num and coupon_days as
        // coupon_valid_days.
        if (PatchProxy.isSupport(new Object[]{coupon_name, coupon_amount, coupon_limit, coupon_num, coupon_days, coupon_valid_start, coupon_valid_end,
                is_mutex, is_all_shop, shop_list, callback}, null, changeQuickRedirect, true, 5731, new Class[]{String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coupon_name, coupon_amount, coupon_limit, coupon_num, coupon_days, coupon_valid_start, coupon_valid_end,
                    is_mutex, is_all_shop, shop_list, callback}, null, changeQuickRedirect, true, 5731, new Class[]{String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("coupon_name", coupon_name);
            postParams.put("coupon_amount", coupon_amount);
            postParams.put("coupon_use_limit", coupon_limit);
            postParams.put("coupon_send_num", coupon_num);
            postParams.put("coupon_valid_days", coupon_days);
            postParams.put("coupon_valid_start", coupon_valid_start);
            postParams.put("coupon_valid_end", coupon_valid_end);
            postParams.put("is_mutex", is_mutex);
            postParams.put("is_all_shop", is_all_shop);
            postParams.put("shop_list", shop_list);
            // The path ends in '&' rather than '?' because it already carries the qt query value.
            sendComJsonMobileUIRequest("marketing?qt=sendcouponpost&", postParams, callback);
        }
    }

    /**
     * 猜你想意见反馈
     * @param type 反馈标签
     */
    public static void sendGuestSeekFeedBack(final String type, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, callback}, null, changeQuickRedirect, true, 5733, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, callback}, null, changeQuickRedirect, true, 5733, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("type", type);
            sendComJsonMobileUIRequest("marketing?qt=guestseekfeedback&", postParams, callback);
        }
    }

    public static void sendMeal(String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5658, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5658, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("order_id", orderId);
            // The dish status is always sent as "1"; callers only supply the order id.
            postParams.put("dishes_status", "1");
            sendComJsonCommitRequest("crm/mobile/order/setdishstatusv1?", postParams, callback);
        }
    }

    public static void sendMessageNoticeFeedBack(String message_type, String message_strategy_type, String close, String left, String right, String middle, String subcontent, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{message_type, message_strategy_type, close, left, right, middle, subcontent, callback}, null, changeQuickRedirect, true, 5740, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message_type, message_strategy_type, close, left, right, middle, subcontent, callback}, null, changeQuickRedirect, true, 5740, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("message_type", message_type);
            postParams.put("message_strategy_type", message_strategy_type);
            postParams.put("close", close);
            postParams.put("left", left);
            postParams.put("right", right);
            postParams.put("middle", middle);
            postParams.put("subcontent", subcontent);
            sendComJsonMobileUIRequest("crm/messagedialoguestatistic?", postParams, callback);
        }
    }

    public static void sendOpenShop(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5737, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5737, new Class[]{JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            sendComJsonMobileUIRequest("crm/selfonlineshop?", postParams, callback);
        }
    }

    /**
     * The network check runs before any cookie work, so an offline call never touches the cookie
     * store.
     */
    public static void sendWebviewRequset(Request.Builder builder, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{builder, callback}, null, changeQuickRedirect, true, 5578, new Class[]{Request.Builder.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, callback}, null, changeQuickRedirect, true, 5578, new Class[]{Request.Builder.class, JsonCallback.class}, Void.TYPE);
        } else if (!NetworkUtils.isNetworkAvailable(DuApp.getAppContext())) {
            // Both arguments are null here, so the callback's failure handler must accept a null
            // call and a null exception.
            callback.onCallFailure(null, null);
        } else {
            // The login cookies are written into the shared store before the request is sent, so
            // the request picks up the current tokens.
            syncWMUssCookie();
            mOkHttpClient.sendRequestBody(builder, callback, null, false);
        }
    }

    public static void setDeliveryReview(String orderId, String score, String totalScore,
                                         String content, String label, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, score, totalScore, content, label, callback}, null, changeQuickRedirect, true, 5648, new Class[]{String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, score, totalScore, content, label, callback}, null, changeQuickRedirect, true, 5648, new Class[]{String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("orderid", orderId);
            postParams.put("shop_id", score);
            postParams.put("score", totalScore);
            postParams.put("content", content);
            postParams.put("choice", label);
            sendComJsonCommitRequest("crm/mobile/shop/setdeliveryreviewv1?", postParams, callback);
        }
    }

    public static void setFeedDislike(String wid, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5727, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5727, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // This sends the same keys as setFeedTop and differs only in the endpoint path.
            postParams.put("feed_stat_id", wid);
            postParams.put("operation", state);
            sendComJsonMobileUIRequest("crm/mobile/shop/setfeeddislikev1?", postParams, callback);
        }
    }

    /**
     * @param wid     动态统计ID
     * @param state   置顶、取消置顶
     * @param callback
     */
    public static void setFeedTop(String wid, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5726, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5726, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("feed_stat_id", wid);
            postParams.put("operation", state);
            sendComJsonMobileUIRequest("crm/mobile/shop/setfeedtopv1?", postParams, callback);
        }
    }

    public static void setMockList(String add, String remove, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{add, remove, callback}, null, changeQuickRedirect, true, 5756, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{add, remove, callback}, null, changeQuickRedirect, true, 5756, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            RequestParams getParams = buildComGetParams();
            // The device id is posted as uuid, so the mock list applies per device.
            postParams.put("uuid", DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId());
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(add)) {
                // An add value takes precedence over remove, and only one side is ever filled. For
                // example, add "a" gives "mock=a&unmock=&", and remove "b" with an empty add gives
                // "mock=&unmock=b&". When both are empty the query is left blank. Values are
                // appended as given, so they must already be URL-safe.
                sb.append("mock=" + add);
                sb.append("&unmock=&");
            } else if (!TextUtils.isEmpty(remove)) {
                sb.append("mock=&unmock=" + remove + "&");
            }
            String url = "http://203.0.113.10:8686/MockServer/servlet/SetDBMockList?" + sb.toString();
            mOkHttpClient.sendRequest(url, postParams, getParams, callback);
        }
    }

    /**
     * 商家消息置为全部已读
     *
     * @param requestCallback
     */
    public static void setMsgOneKeyReaded(JsonCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5694, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5694, new Class[]{JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            // This builds a full URL from the CRM environment base, unlike the helper-based calls
            // that take only a relative path.
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/shopmessageallread?";
            mOkHttpClient.sendRequest(url, getParams, postParams, requestCallback, "setMsgOneKeyReaded", true);
        }
    }

    /**
     * 商品管理商品下架
     *
     * @param wid
     * @param sku_id
     * @param callback
     */
    public static void shelfOffCommodity(String wid, String sku_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5710, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5710, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("wid", wid);
            postParams.put("sku_id", sku_id);
            // This mirrors shelfOnCommodity and differs only in the endpoint path.
            sendComJsonCommitRequest("commodity/na/disableskuv1?", postParams, callback);
        }
    }

    /**
     * 商品管理商品上架
     *
     * @param wid
     * @param sku_id
     * @param callback
     */
    public static void shelfOnCommodity(String wid, String sku_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5709, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5709, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("wid", wid);
            postParams.put("sku_id", sku_id);
            sendComJsonCommitRequest("commodity/na/enableskuv1?", postParams, callback);
        }
    }

    /**
     * 店铺信息初始化接口
     *
     * @param requestCallback
     */
    public static void shopInit(JsonDataCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5583, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5583, new Class[]{JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // noCache makes OkHttp revalidate with the server instead of serving a stored
            // response, so shop init data is never stale.
            sendComJsonMobileUIRequest("crm/mobile/shop/shopinitv1?", postParams, requestCallback, new CacheControl
                    .Builder()
                    .noCache()
                    .build());
        }
    }

    public static void sortDishCategory(String ranks, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{ranks, callback}, null, changeQuickRedirect, true, 5681, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranks, callback}, null, changeQuickRedirect, true, 5681, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // ranks is passed to the server as a single string. Any ordering format is built by
            // the caller.
            postParams.put("ranks", ranks);
            sendComJsonCommitRequest("crm/mobile/dish/rankdishcategoryv1?", postParams, callback);
        }
    }

    public static void sortDishMenuCategory(String id, String ranks, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, ranks, callback}, null, changeQuickRedirect, true, 5689, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, ranks, callback}, null, changeQuickRedirect, true, 5689, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("id", id);
            postParams.put("ranks", ranks);
            sendComJsonCommitRequest("crm/mobile/dish/rankdishv1?", postParams, callback);
        }
    }

    /**
     * 重启菜品
     *
     * @param dishId
     * @param requestCallback
     */
    public static void startDish(String dishId, JsonDataCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{dishId, requestCallback}, null, changeQuickRedirect, true, 5685, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId, requestCallback}, null, changeQuickRedirect, true, 5685, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_id", dishId);
            sendComJsonCommitRequest("crm/mobile/dish/recoverleftnumv1?", postParams, requestCallback);
        }
    }

    public static void stopSellDish(String activityId, String targetId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activityId, targetId, callback}, null, changeQuickRedirect, true, 5610, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityId, targetId, callback}, null, changeQuickRedirect, true, 5610, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_act_id", activityId);
            postParams.put("dish_id", targetId);
            // Unlike the other full-URL calls here, this one goes to the COMMIT environment, not
            // CRM.
            String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/stopdish?";
            mOkHttpClient.sendRequest(url, getParams, postParams, callback, "stopSellDish", true);
        }
    }

    /**
     * userName is only tested for emptiness. Its value never reaches a cookie.
     */
    public static void syncCookie(String userName) {
        if (PatchProxy.isSupport(new Object[]{userName}, null, changeQuickRedirect, true, 5577, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userName}, null, changeQuickRedirect, true, 5577, new Class[]{String.class}, Void.TYPE);
        } else {
            List<Cookie> cookies = new ArrayList<>();

            String WMUSS = PassManager.getInstance().getWMUss();
            // OkHttp's Cookie.Builder rejects a null value, so a missing token becomes an empty
            // cookie instead of an exception.
            if (WMUSS == null) WMUSS = "";
            Cookie ussCookie = new Cookie.Builder().domain("ele.me").path("/").name("WMUSS").value(WMUSS).build();

            Cookie ussCookieOnline = new Cookie.Builder().domain("wm-test.example").path("/").name("WMUSS").value(WMUSS)
                    .build();

            String WMPTOKEN = PassManager.getInstance().getWMPtoken();
            if (WMPTOKEN == null) WMPTOKEN = "";
            Cookie ptokenCookie = new Cookie.Builder()
                    .domain(PlatformEnvironmentManager.URL_PASS_SDK).path("/").name("WMPTOKEN").value(WMPTOKEN).build();
            Cookie ptokenCookieOnline = new Cookie.Builder()
                    .domain("wm-test.example").path("/").name("WMPTOKEN").value(WMPTOKEN).build();

            String WMSTOKEN = PassManager.getInstance().getSToken("crm");
            if (WMSTOKEN == null) WMSTOKEN = "";
            // HttpUrl.parse returns null for a malformed URL, and host() would then throw. The CRM
            // and COMMIT environment strings must therefore be full http or https URLs.
            Cookie crmCookie = new Cookie.Builder()
                    .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCRMEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();
            // The same CRM s-token is used for both the CRM host and the COMMIT host.
            Cookie commitCookie = new Cookie.Builder()
                    .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCOMMITEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();

            cookies.add(ussCookie);
            cookies.add(ptokenCookie);
            cookies.add(crmCookie);
            cookies.add(commitCookie);
            cookies.add(ussCookieOnline);
            cookies.add(ptokenCookieOnline);
            // Push the login cookies into the WebView cookie jar
            if (!TextUtils.isEmpty(userName)) {
                if (cookies.size() > 0) {
                    CookieManager userCookieManager = CookieManager.getInstance();
                    for (int i = 0; i < cookies.size(); i++) {
                        Cookie cookie = cookies.get(i);
                        // WebView's CookieManager takes a raw Set-Cookie style string keyed by the
                        // domain, so each OkHttp cookie is flattened to
                        // "name=value;domain=...;path=/".
                        String cookieStr = cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain()
                                + ";path=/";
                        userCookieManager.setCookie(cookie.domain(), cookieStr);
                    }
                    // CookieSyncManager.getInstance throws IllegalStateException unless
                    // createInstance has run first, so the order of these two calls matters.
                    CookieSyncManager.createInstance(DuApp.getAppContext());
                    CookieSyncManager.getInstance().sync();

                }
            }
        }
    }

    /**
     * This fills the OkHttp cookie store used by sendWebviewRequset, whereas syncCookie fills the
     * WebView jar. It sets only the USS, p-token and CRM s-token cookies, plus source and version
     * markers. It does not add the COMMIT host cookie or the second-domain copies.
     */
    private static void syncWMUssCookie() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5781, new Class[0], Void.TYPE);
            return;
        }

        String WMUSS = PassManager.getInstance().getWMUss();
        // Null tokens become empty strings, because Cookie.Builder.value does not accept null.
        if (WMUSS == null) {
            WMUSS = "";
        }
        Cookie ussCookie = new Cookie.Builder().domain("ele.me").path("/").name("WMUSS").value(WMUSS).build();
        String WMPTOKEN = PassManager.getInstance().getWMPtoken();
        if (WMPTOKEN == null) {
            WMPTOKEN = "";
        }
        Cookie ptokenCookie = new Cookie.Builder()
                .domain(PlatformEnvironmentManager.URL_PASS_SDK).path("/").name("WMPTOKEN").value(WMPTOKEN).build();
        String WMSTOKEN = PassManager.getInstance().getSToken("crm");
        if (WMSTOKEN == null) {
            WMSTOKEN = "";
        }
        Cookie crmCookie = new Cookie.Builder()
                .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCRMEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();

        // source and version are sent as cookies on the same domain as WMUSS, so that domain
        // receives the client type and app version with each request.
        Cookie source = new Cookie.Builder()
                .domain("ele.me").path("/").name("source").value("shopkeeper-android").build();
        Cookie version = new Cookie.Builder()
                .domain("ele.me").path("/").name("version").value(getAppVersionName(DuApp.getAppContext())).build();

        mCookieStore.add(ussCookie);
        mCookieStore.add(crmCookie);
        mCookieStore.add(ptokenCookie);
        mCookieStore.add(source);
        mCookieStore.add(version);
    }

    /**
     * The server keys differ from the parameter names: is_pre goes to advance_need_orderday and
     * max_pre to advance_orderday. Only these two fields are posted to the shop update endpoint.
     */
    public static void updateBookDay(String is_pre, String max_pre, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_pre, max_pre, callback}, null, changeQuickRedirect, true, 5662, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_pre, max_pre, callback}, null, changeQuickRedirect, true, 5662, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("advance_need_orderday", is_pre);
            postParams.put("advance_orderday", max_pre);
            sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", postParams, callback);
        }
    }

    /**
     * @param wid
     * @param id      评论ID
     * @param state   置顶、取消置顶
     * @param callback
     */
    public static void updateCommentTopStatus(String wid, String id, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, id, state, callback}, null, changeQuickRedirect, true, 5652, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, id, state, callback}, null, changeQuickRedirect, true, 5652, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            postParams.put("wid", wid);
            postParams.put("comment_id", id);
            postParams.put("status", state);
            // The tag string and the true flag are passed straight to the client. Keep the tag
            // matching the method name, as the other full-URL calls do.
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/updatecommenttopstatusv1?";
            mOkHttpClient.sendRequest(url, getParams, postParams, callback, "updateCommentTopStatus", true);
        }
    }

    /**
     * 商品管理更新选中商品的信息
     *
     * @param commodity  商品修改选中项
     * @param callback
     */
    public static void updateCommodity(Commodity commodity, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5719, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5719, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // The whole Commodity object travels as one JSON string under "parameters". Changing
            // Commodity's fields changes what the server receives.
            postParams.put("parameters", Util.obj2json(commodity));
            sendComJsonCommitRequest("commodity/na/updateskupostv1?", postParams, callback);
        }
    }

}
