package com.baidu.lbs.net.http;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.manager.BaseWebActivityTrackManager;
import com.baidu.lbs.manager.CheatInfoManager;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.net.type.SpecialEventCreateInfo;
import com.baidu.lbs.net.type.SpecialEventCreateParams;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.util.CommonParam;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 网络请求数据接口类。
 * 本层负责所有网络请求任务的设置。
 */
public class NetInterface {

    /**
     * This is read by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * checkLogin and clearCookie dereference this without a null check, so it must be set before
     * either is called.
     */
    private static PersistentCookieStore mCookieStore;

    /**
     * Every request method dereferences this without a null check, so it must be set before any
     * request is made.
     */
    public static RedirectWMHttpClient mOkHttpClient;


    /**
     * 添加分类
     *
     * @param name
     * @param callback
     */
    public static void addDishCategory(String name, JsonDataCallback callback) {
        // If a patch is active for this method, PatchProxy runs it and the request below is
        // skipped. Every public method here starts with this same guard.
        if (PatchProxy.isSupport(new Object[]{name, callback}, null, changeQuickRedirect, true, 5676, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, callback}, null, changeQuickRedirect, true, 5676, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("name", name);
        sendComJsonCommitRequest("crm/mobile/dish/adddishcategoryv1?", params, callback);
    }

    public static void addScope(DeliveryRegion.Distribution distribution, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5742, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5742, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // Every Distribution field is put even if it is null, and only expect_deliver_regions is
        // JSON-encoded.
        params.put("deliver_region_id", distribution.deliver_region_id);
        params.put("name", distribution.name);
        // The nested region list is serialized to a single JSON string, so it travels as one form
        // field.
        params.put("expect_deliver_regions", Util.obj2json(distribution.expect_deliver_regions));
        params.put("takeout_cost", distribution.takeout_cost);
        params.put("takeout_average_time", distribution.takeout_average_time);
        params.put("takeout_buy_x_free", distribution.takeout_buy_x_free);
        params.put("takeout_start_price", distribution.takeout_start_price);
        sendComJsonMobileUIRequest("crm/mobile/shop/adddeliverregionv1?", params, callback);
    }

    /**
     * 对评论进行回复
     *
     * @param id
     * @param waimai_release_id
     * @param content
     * @param callback
     */
    public static void addShopReply(String id, String waimai_release_id, String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, waimai_release_id, content, callback}, null, changeQuickRedirect, true, 5650, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, waimai_release_id, content, callback}, null, changeQuickRedirect, true, 5650, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // The id argument is sent as "comment_id", and waimai_release_id is passed through
        // unchanged.
        params.put("comment_id", id);
        params.put("waimai_release_id", waimai_release_id);
        params.put("content", content);
        sendComJsonCommitRequest("crm/mobile/shop/addshopreplyv1?", params, callback);
    }

    /**
     * 批量删除菜品
     *
     * @param dishIds
     * @param callback
     */
    public static void batchDeleteDish(List<String> dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishIds, callback}, null, changeQuickRedirect, true, 5688, new Class[]{List.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishIds, callback}, null, changeQuickRedirect, true, 5688, new Class[]{List.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // The ID list is sent as one JSON array string. An empty list becomes "[]", and Gson turns
        // a null list into "null".
        params.put("dish_ids", new Gson().toJson(dishIds));
        sendComJsonCommitRequest("crm/mobile/dish/batchdeletedishv1?", params, callback);
    }

    /**
     * 批量设置库存
     *
     * @param dishIds
     * @param number
     * @param callback
     */
    public static void batchsetStock(List<String> dishIds, String number, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishIds, number, callback}, null, changeQuickRedirect, true, 5687, new Class[]{List.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishIds, number, callback}, null, changeQuickRedirect, true, 5687, new Class[]{List.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // The list is serialized the same way as in batchDeleteDish. "number" is passed through as
        // a string with no range check here.
        params.put("dish_ids", new Gson().toJson(dishIds));
        params.put("number", number);
        sendComJsonCommitRequest("crm/mobile/dish/batchsetstockv1?", params, callback);
    }

    /**
     * 请求通用的GET参数
     *
     * @return
     */
    public static RequestParams buildComGetParams() {
        // When a patch handles this method, its return value is used as the params and the body
        // below is not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5757, new Class[0], RequestParams.class)) {
            return (RequestParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5757, new Class[0], RequestParams.class);
        }
        DeviceInfo instance = DeviceInfo.getInstance(DuApp.getAppContext());
        RequestParams params = new RequestParams();
        params.put("display", "json");
        params.put("channel", "mobile");
        // app_ver and serv_ver are both filled with the app version name.
        params.put("app_ver", instance.getAppVersionName());
        params.put("serv_ver", instance.getAppVersionName());
        params.put("os_ver", instance.getSysVersion());
        params.put("platform", instance.getDeviceModel());
        params.put("brand", Build.BRAND);
        // Tracking params are copied in after the fixed device fields, and from, hardware and cuid
        // are put after them. Iterating the ConcurrentHashMap does not throw if it changes
        // concurrently.
        ConcurrentHashMap<String, String> trackParams = BaseWebActivityTrackManager.getInstance().getParams();
        if (trackParams != null) {
            Iterator<Map.Entry<String, String>> iterator = trackParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                params.put(entry.getKey(), entry.getValue());
            }
        }
        params.put("from", "android");
        // The "hardware" field is only added on Jihe builds.
        if (Constant.isJihe()) {
            params.put("hardware", "androidjihe");
        }
        // A failure to read the CUID is only logged. The params are still returned, just without
        // "cuid".
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取POST的公共参数
     *
     * @return
     */
    private static RequestParams buildComPostParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5758, new Class[0], RequestParams.class)) {
            return (RequestParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5758, new Class[0], RequestParams.class);
        }
        // POST params carry only cheat info plus the caller's fields. The device and channel
        // fields come from buildComGetParams, which callers send separately as query params.
        RequestParams params = new RequestParams();

        final HashMap<String, String> cheatMap = CheatInfoManager.getInstance().getCheatInfo();
        // A null or empty cheat map adds nothing, so the POST params start empty. Entries with a
        // null or empty key are skipped, but a null value is still put.
        if (cheatMap != null && cheatMap.size() > 0) {
            Iterator iter = cheatMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry != null) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        params.put(key, value);
                    }
                }
            }
        }
        return params;
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param reason
     * @param cancelReasonEx
     * @param callback
     */
    public static void cancelOrder(String orderId, String reason, String cancelReasonEx, String reason_status, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, reason, cancelReasonEx, reason_status, callback}, null, changeQuickRedirect, true, 5656, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, reason, cancelReasonEx, reason_status, callback}, null, changeQuickRedirect, true, 5656, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        // The cancel reason, its explanation and its status are sent as three separate fields, and
        // none is checked for null here.
        params.put("cancel_reason", reason);
        params.put("cancel_reason_explain", cancelReasonEx);
        params.put("cancel_reason_status", reason_status);
        sendComJsonCommitRequest("crm/mobile/order/cancelorderv1?", params, callback);
    }

    /**
     * 下架特价菜品
     *
     * @param id
     * @param callback
     */
    public static void cancelSellDish(String id, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5611, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5611, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Device fields go in the query and business fields in the POST body, against the COMMIT
        // environment.
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        // The id argument is sent as dish_act_id and dishId as dish_id.
        postParams.put("dish_act_id", id);
        postParams.put("dish_id", dishId);
        final String url = PlatformEnvironmentManager.getInstance()
                .getCOMMITEnv() + "/marketing/mobile/stopdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "cancelSellDish", true);
    }

    /**
     * 检查是否登录
     *
     * @param callback
     */
    public static void checkLogin(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5581, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5581, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // OkHttp's Cookie.Builder rejects a null value, so a missing token is sent as an empty
        // cookie instead of throwing.
        String WMUSS = PassManager.getInstance().getWMUss();
        if (WMUSS == null) {
            WMUSS = "";
        }

        Cookie cookie0 = new Cookie.Builder().domain("shop-one.example").path("/")
                .name("WMUSS").value(WMUSS).build();
        Cookie cookie00 = new Cookie.Builder().domain("shop-two.example").path("/")
                .name("WMUSS").value(WMUSS).build();

        String crmWMSTOKEN = PassManager.getInstance().getSToken("crm");
        if (crmWMSTOKEN == null) {
            crmWMSTOKEN = "";
        }
        // HttpUrl.parse returns null for a string that is not an absolute http or https URL, so
        // getCRMEnv and getCOMMITEnv must return such a URL or this line throws.
        Cookie cookie1 = new Cookie.Builder().domain(HttpUrl.parse(PlatformEnvironmentManager
                .getInstance().getCRMEnv()).host())
                .path("/").name("WMSTOKEN").value(crmWMSTOKEN).build();

        Cookie cookie2 = new Cookie.Builder().domain(HttpUrl.parse(PlatformEnvironmentManager
                .getInstance().getCOMMITEnv()).host())
                .path("/").name("WMSTOKEN").value(crmWMSTOKEN).build();
        // The cookies are stored before the request below is sent, so the login check carries the
        // current tokens. The same crm STOKEN goes to both the CRM and the COMMIT host.
        mCookieStore.add(cookie0);
        mCookieStore.add(cookie2);
        mCookieStore.add(cookie00);
        mCookieStore.add(cookie1);

        RequestParams params = buildComGetParams();

        // The serial number is read through reflection on SystemProperties.get, and only for Jihe
        // builds. If the lookup fails, the request goes out without "sn" rather than failing.
        if (Constant.isJihe()) {
            Class<?> c;
            try {
                c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                params.put("sn", (String) get.invoke(null, "ro.serialno"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/account/checkloginv1?";
        // noCache makes OkHttp refuse an unvalidated cached response, so a stale login state is
        // never reported from cache.
        mOkHttpClient.sendRequest(url, params, null, callback, "checkLogin", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 校验修改菜品的权限
     *
     * @param callback
     */
    public static void checkModifyDishRule(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5749, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5749, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // No fields beyond the common POST params are sent.
        sendComJsonMobileUIRequest("marketing/mobile/checkmodifydishrule?", params, callback);
    }

    /**
     * 检查是否有app新版本
     *
     * @param sv         app版本号
     * @param jsCallBack
     */
    public static void checkNewVersionApp(String sv, JsonCallback jsCallBack) {
        if (PatchProxy.isSupport(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5579, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5579, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // This is a bare RequestParams, not buildComGetParams, so only the upgrade fields and cuid
        // are sent.
        RequestParams params = new RequestParams();
        params.put("product_name", "shop");
        params.put("from", "na-android");
        params.put("sv", sv);
        params.put("type", "android");
        // filemd5 is always sent as an empty string.
        params.put("filemd5", "");
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base URL already holds a query ("qt=getupgrade&"), so the params are appended after
        // the trailing "&".
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getupgrade&";
        mOkHttpClient.sendRequest(url, params, null, jsCallBack, "checkNewVersionApp", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 检查是否有bug新版本
     *
     * @param sv         bug版本号
     * @param jsCallBack
     */
    public static void checkNewVersionBug(String sv, JsonCallback jsCallBack) {
        if (PatchProxy.isSupport(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5580, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5580, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("product_name", "shop");
        params.put("from", "na-android");
        params.put("sv", sv);
        params.put("type", "android");
        params.put("filemd5", "");
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This uses the same upgrade endpoint and fields as checkNewVersionApp. Only the request
        // tag differs.
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getupgrade&";
        mOkHttpClient.sendRequest(url, params, null, jsCallBack, "checkNewVersionBug", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 检查是否营权公告
     *
     * @param callback
     */
    public static void checkShopNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5691, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5691, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        // No business fields are added. The POST body holds only cheat info, if there is any.
        RequestParams postParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/checkshopnoticev1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "checkShopNotice", true);
    }

    /**
     * 检查是否可开启自配送
     *
     * @param orderID
     * @param callback
     */
    public static void checkSwitchself(String orderID, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5750, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5750, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // This only checks eligibility for self-delivery. confirmSwitchself sends the same
        // order_id to the confirm endpoint.
        params.put("order_id", orderID);
        sendComJsonMobileUIRequest("crm/mobile/logistics/switchselfv1?", params, callback);
    }

    /**
     * 获取UPC唯一标示
     */
    public static void checkUpc(String wid, String upc, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upc, callback}, null, changeQuickRedirect, true, 5720, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upc, callback}, null, changeQuickRedirect, true, 5720, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // wid and upc are passed through as given, with no emptiness check.
        params.put("wid", wid);
        params.put("upc", upc);
        sendComJsonMobileUIRequest("commodity/na/checkupcv1?", params, callback);
    }

    /**
     * 清空cookie
     */
    public static void clearCookie() {
        // This clears every stored cookie, including the WMUSS and WMSTOKEN cookies that
        // checkLogin writes.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5576, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5576, new Class[0], Void.TYPE);
        } else {
            mCookieStore.removeAll();
        }
    }

    /**
     * 确认订单
     *
     * @param orderId
     * @param autoConfirm 是否自动确认单未接单
     * @param callback
     */
    public static void confirmOrder(String orderId, boolean autoConfirm, JsonDataCallback callback) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the patch check, matched against
        // Boolean.TYPE in the signature.
        if (PatchProxy.isSupport(new Object[]{orderId, new Byte(autoConfirm ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5654, new Class[]{String.class, Boolean.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Byte(autoConfirm ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5654, new Class[]{String.class, Boolean.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        // auto_confirm_order is only sent when autoConfirm is true. A false value sends no field
        // at all.
        if (autoConfirm) {
            params.put("auto_confirm_order", "2");
        }
        sendComJsonCommitRequest("crm/mobile/order/confirmorderv1?", params, callback);
    }

    /**
     * 确认开启自配送
     *
     * @param orderID
     * @param callback
     */
    public static void confirmSwitchself(String orderID, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5751, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5751, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderID);
        sendComJsonMobileUIRequest("crm/mobile/order/confirmswitchselfv1?", params, callback);
    }

    public static void createCoupon(CouponCreate couponCreate, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{couponCreate, callback}, null, changeQuickRedirect, true, 5628, new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponCreate, callback}, null, changeQuickRedirect, true, 5628, new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        // The whole coupon object is serialized into the single "couponinfo" field. The query
        // params travel alongside it to the COMMIT environment.
        postParams.put("couponinfo", Util.obj2json(couponCreate));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createcoupon?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createCoupon", true);
    }

    public static void createManJian(ManJianCreateInfo manJianCreate, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{manJianCreate, callback}, null, changeQuickRedirect, true, 5601, new Class[]{ManJianCreateInfo.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manJianCreate, callback}, null, changeQuickRedirect, true, 5601, new Class[]{ManJianCreateInfo.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        // The whole ManJianCreateInfo is serialized into the single "manjianinfo" field.
        postParams.put("manjianinfo", Util.obj2json(manJianCreate));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createmanjian?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createCoupon", true);
    }

    /**
     * 创建菜品活动
     *
     * @param info
     * @param callback
     */
    public static void createSpecialEvent(SpecialEventCreateInfo info, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{info, callback}, null, changeQuickRedirect, true, 5748, new Class[]{SpecialEventCreateInfo.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, callback}, null, changeQuickRedirect, true, 5748, new Class[]{SpecialEventCreateInfo.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Unlike createSpecialEventPublish, this goes through the mobile UI helper and builds no
        // query params here.
        RequestParams postParams = buildComPostParams();
        postParams.put("parameters", Util.obj2json(info));
        sendComJsonMobileUIRequest("marketing/mobile/createdishactivity?", postParams, callback);
    }

    public static void createSpecialEventPublish(SpecialEventCreateParams params, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, null, changeQuickRedirect, true, 5630, new Class[]{SpecialEventCreateParams.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, null, changeQuickRedirect, true, 5630, new Class[]{SpecialEventCreateParams.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        // The params object is serialized into one "parameters" field, the same field name that
        // createSpecialEvent uses.
        postParams.put("parameters", Util.obj2json(params));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createdishactpost?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createSpecialEventPublish", true);
    }

    /**
     * 删除分类
     *
     * @param dishId
     * @param category_id
     * @param callback
     */
    public static void delDishCategory(String dishId, String category_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishId, category_id, callback}, null, changeQuickRedirect, true, 5680, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId, category_id, callback}, null, changeQuickRedirect, true, 5680, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // The dishId argument is sent under the field name "id", next to dish_category_id.
        params.put("id", dishId);
        params.put("dish_category_id", category_id);
        sendComJsonCommitRequest("crm/mobile/dish/deletedishcategoryv1?", params, callback);
    }
}
