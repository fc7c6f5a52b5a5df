package com.baidu.lbs.net.http;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import okhttp3.CacheControl.Builder;

/**
 * Static entry points for the CRM mobile endpoints. Each method builds the shared GET and POST
 * parameter sets, adds its own fields and hands the request to mOkHttpClient. Nothing in this
 * class assigns mOkHttpClient, so it must be set before the first call or every request method
 * fails with a NullPointerException.
 */
public class NetInterface {
    /**
     * Read by every PatchProxy check below, which decides whether a method runs its own body or a
     * replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all methods, so replacing it redirects every request in this class at once.
     */
    public static RedirectWMHttpClient mOkHttpClient;

    public static void getNewOrderList(int page, JsonCallback callback) {
        // If a patch covers this method, isSupport is true, accessDispatch runs the patched body,
        // and the return skips the code below. The id and the argument-type array must match in
        // both calls and must follow the method signature, or the dispatch will not line up. Every
        // method in this class opens the same way.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5586, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5586, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("page", String.valueOf(page));
        // Only the foreground variant sends is_cut_field. The background variant below leaves it
        // out, so the two can get different responses from the same URL.
        getParas.put("is_cut_field", "1");
        // noCache() forces a network fetch, so the order list is never served from an HTTP cache.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?", getParas, postParas, callback, "getNewOrderList", true, new Builder().noCache().build());
    }

    /**
     * Same endpoint and page parameter as getNewOrderList, but without is_cut_field, with a
     * JsonDataCallback and with its own request tag.
     */
    public static void getNewOrderListBg(int page, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5587, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5587, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("page", String.valueOf(page));
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?", getParas, postParas, callback, "getNewOrderListBg", true, new Builder().noCache().build());
    }

    public static void getNewRemindList(int page, int isReply, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), Integer.valueOf(isReply), callback}, null, changeQuickRedirect, true, 5588, new Class[]{Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), Integer.valueOf(isReply), callback}, null, changeQuickRedirect, true, 5588, new Class[]{Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Unlike the other paged lists, the paging fields go in the POST body as page_num and
        // replied, not in the query as page.
        postParas.put("replied", String.valueOf(isReply));
        postParas.put("page_num", String.valueOf(page));
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getremindorderlistv1?", getParas, postParas, callback, "getNewRemindList", true);
    }

    public static void getStoreOperateData(String menuMd5, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{menuMd5, callback}, null, changeQuickRedirect, true, 5591, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuMd5, callback}, null, changeQuickRedirect, true, 5591, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        getParas.put("menuMd5", menuMd5);
        // No POST parameter set is built here; null is passed in its place.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getmenulistv1?", getParas, null, callback, "getStoreOperateData", true);
    }

    public static void getShopInfoDetail(String shopMd5, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{shopMd5, callback}, null, changeQuickRedirect, true, 5584, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopMd5, callback}, null, changeQuickRedirect, true, 5584, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("shopMd5", shopMd5);
        // This call passes no tag string and false, unlike the tagged calls around it. It keeps
        // noCache so shop details are always fetched again.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getshopinfov1?", getParas, postParas, callback, null, false, new Builder().noCache().build());
    }

    public static void getSupplierInfo(String supplierMd5, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{supplierMd5, callback}, null, changeQuickRedirect, true, 5585, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{supplierMd5, callback}, null, changeQuickRedirect, true, 5585, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("supplierMd5", supplierMd5);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/supplierinfov1?", getParas, postParas, callback, null, false, new Builder().noCache().build());
    }

    public static void getSingleCategory(String category_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{category_id, callback}, null, changeQuickRedirect, true, 5615, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category_id, callback}, null, changeQuickRedirect, true, 5615, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        postParas.put("dish_category_id", category_id);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getsinglecategoryv1?", getParas, postParas, callback, "getSingleCategory", true, new Builder().noCache().build());
    }

    public static void getShopNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5669, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5669, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // The helper gets only a relative path, with no leading slash and no getCRMEnv() prefix,
        // and only the POST set. No GET set is built for these calls.
        sendComJsonMobileUIRequest("crm/mobile/announcement/shopannouncementv1?", buildComPostParams(), callback);
    }

    public static void getShopNoticeSupplier(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5670, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5670, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("crm/mobile/announcement/supplierannouncementv1?", buildComPostParams(), callback);
    }

    public static void getSupplierGuest() {
    }

    public static void getSpecialEventDetail(String act_state, String act_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{act_state, act_id, callback}, null, changeQuickRedirect, true, 5608, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{act_state, act_id, callback}, null, changeQuickRedirect, true, 5608, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // An empty or null id or state is left out of the body entirely instead of being sent as
        // an empty field.
        if (!TextUtils.isEmpty(act_id)) {
            postParas.put("dish_act_id", act_id);
        }
        if (!TextUtils.isEmpty(act_state)) {
            postParas.put("activity_state", act_state);
        }
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getdishactdetail?", getParas, postParas, callback, "getSpecialEventDetail", true);
    }

    public static void getSpecialEventInfo(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5747, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5747, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // The GET set is built inline, but it still comes from the same buildComGetParams as in
        // the other methods.
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getcreatedishactinfo?", buildComGetParams(), postParas, callback, "getSpecialEventInfo", true);
    }

    public static void getSpecialEventJoinShop(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5631, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5631, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // This sends the common parameters only. The caller supplies nothing beyond the callback.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/createdishact?", getParas, postParas, callback, "getSpecialEventJoinShop", true);
    }

    public static void getSelectable(String dish_id, String shop_ids, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish_id, shop_ids, callback}, null, changeQuickRedirect, true, 5635, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish_id, shop_ids, callback}, null, changeQuickRedirect, true, 5635, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("dish_id", dish_id);
        // shop_ids goes out as a single string, so any grouping of several ids must already be
        // done by the caller.
        getParas.put("shop_ids", shop_ids);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getonedish?", getParas, postParas, callback, "getSelectable", true);
    }

    public static void getRandomUpc(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5639, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5639, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // The path already carries its own query, so it ends with '&' instead of '?'. Every other
        // URL here also ends with a separator before the request parameters are added.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getrandomupc&__c=commodity&", getParas, postParas, callback, "getRandomUpc", true);
    }

    public static void getOrderDetail(String orderId, String pageFrom, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, pageFrom, callback}, null, changeQuickRedirect, true, 5653, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, pageFrom, callback}, null, changeQuickRedirect, true, 5653, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        // order_id is always put, whatever its value. page_from is added only when it is
        // non-empty.
        postParas.put("order_id", orderId);
        if (!TextUtils.isEmpty(pageFrom)) {
            postParas.put("page_from", pageFrom);
        }
        sendComJsonMobileUIRequest("crm/mobile/order/orderinfov1?", postParas, callback);
    }

    public static void getScopeList(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5734, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5734, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("crm/mobile/shop/getdeliverregionv1?", buildComPostParams(), callback);
    }

    public static void getSelfCheckinFeed(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5736, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5736, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("crm/getselfcheckinfeed?", buildComPostParams(), callback);
    }

    public static void getMessageInfoList(int page, int size, int level, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), Integer.valueOf(size), Integer.valueOf(level), callback}, null, changeQuickRedirect, true, 5693, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), Integer.valueOf(size), Integer.valueOf(level), callback}, null, changeQuickRedirect, true, 5693, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        // Paging and level go in the query string as pageno, pagesize and level. All three ints
        // are sent as their decimal text, for example page 2 becomes "2".
        getParas.put("pageno", String.valueOf(page));
        getParas.put("pagesize", String.valueOf(size));
        getParas.put("level", String.valueOf(level));
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/getshopnotice?", getParas, postParas, callback, "getMessageInfoList", true);
    }

    public static void getMessageNoticeDetail(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5739, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5739, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("crm/getshopmessagenoticelist?", buildComPostParams(), callback);
    }

    public static void getShareInfo(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5744, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5744, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getshareinfov1?", getParas, postParas, callback, "getShareInfo", true);
    }

    public static void getThirdService(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5745, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5745, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/thirdservicev1?", getParas, postParas, callback, "getThirdService", true);
    }

    public static void getOrderMapData(String orderId, String deliveryId, String deliveryPickupTime, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, deliveryId, deliveryPickupTime, callback}, null, changeQuickRedirect, true, 5746, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, deliveryId, deliveryPickupTime, callback}, null, changeQuickRedirect, true, 5746, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        // All three delivery values go in the query string, unchecked for null or empty.
        getParas.put("order_id", orderId);
        getParas.put("delivery_id", deliveryId);
        getParas.put("delivery_pickup_time", deliveryPickupTime);
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/logistics/getdeliverylocation?", getParas, postParas, callback, "getOrderMapData", true);
    }

    public static void getMockList(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5755, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5755, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        RequestParams getParas = buildComGetParams();
        // The device id from DeviceInfo is sent as uuid.
        postParas.put("uuid", DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId());
        // This URL is a fixed address, so it ignores the CRM environment that every other request
        // follows. It uses the four-argument sendRequest, so there is no tag, flag or cache
        // control.
        mOkHttpClient.sendRequest("http://203.0.113.100:8686/MockServer/servlet/GetDBMockList?", postParas, getParas, callback);
    }

    public static void getPartRefundList(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5697, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5697, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        getParas.put("page", String.valueOf(page));
        // noCache keeps refund pages from being served stale from an HTTP cache.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getshopcrmpartrefundlistv1?", getParas, postParas, callback, "getPartRefundList", true, new Builder().noCache().build());
    }

    public static void getSugBrand(String keyword, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{keyword, callback}, null, changeQuickRedirect, true, 5711, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword, callback}, null, changeQuickRedirect, true, 5711, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        postParas.put("keyword", keyword);
        // The keyword is put as given, with no empty check, unlike the optional fields in
        // getSpecialEventDetail.
        sendComJsonMobileUIRequest("commodity/na/getsugbrandv1?", postParas, callback);
    }

    // Maps the SIM operator code (MCC + MNC) to the carrier's name.
    private static String getProviderName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5783, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5783, new Class[0], String.class);
        }
        // Stays "" when there is no operator code or the code matches none of the prefixes below.
        String ProvidersName = "";
        // "phone" is the telephony service name, and getSimOperator gives the SIM's MCC+MNC
        // digits. It can be empty when no SIM is ready, which the isEmpty check below handles
        // along with null.
        String IMSI = ((TelephonyManager) DuApp.getAppContext().getSystemService("phone")).getSimOperator();
        if (!TextUtils.isEmpty(IMSI)) {
            // These checks use prefix matching, so the order matters only if one code were a
            // prefix of another. None of the listed codes is.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                ProvidersName = "中国移动";
            } else {
                if (IMSI.startsWith("46001")) {
                    ProvidersName = "中国联通";
                } else {
                    if (IMSI.startsWith("46003")) {
                        ProvidersName = "中国电信";
                    }
                }
            }
        }
        return ProvidersName;
    }

    public static void getRiderInfoList(int page, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5704, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5704, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        // Paging goes in the POST body as cur_page, a third paging field name next to page and
        // page_num.
        postParas.put("cur_page", String.valueOf(page));
        // This path sits under crmmobileui, not crm, and is still sent through the same
        // relative-path helper.
        sendComJsonMobileUIRequest("crmmobileui/ranger/v1/deliverylist?", postParas, callback);
    }
}
