package com.baidu.lbs.net.http;

import com.baidu.lbs.commercialism.login.statistic.LoginListInfo;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * Static request helpers. Each one builds its request parameters and hands them to mOkHttpClient.
 * Every public method opens with the same PatchProxy guard: if PatchProxy.isSupport reports a
 * patch for the call, accessDispatch runs it and the original body is skipped.
 */
public class NetInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never assigned in this class. It must be set before any method here runs, or sendRequest
     * throws a NullPointerException.
     */
    public static RedirectWMHttpClient mOkHttpClient;

    public static void uploadImageDish(File pictureFile, JsonCallback jsonCallback) {
        // The Object[] and Class[] passed to both PatchProxy calls mirror the method's parameters
        // in order and type. Keep them in step with the signature whenever parameters are added,
        // removed or reordered.
        if (PatchProxy.isSupport(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5637, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5637, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Both parameter sets are needed. The common get parameters and the common post parameters
        // go separately to sendRequest, and only the post set carries the file.
        RequestParams comgparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("file", pictureFile);
        // The URL already has a query, so it ends with '&' rather than '?'. Anything appended
        // after it then continues that query.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm?qt=upload&";
        mOkHttpClient.sendRequest(requestUrl, comgparams, compmarams, jsonCallback);
    }

    public static void uploadImageCommodity(File pictureFile, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5638, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5638, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comgparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("file", pictureFile);
        // Same upload flow as uploadImageDish. Only the qt value and the extra __c=commodity
        // parameter differ.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm?qt=uploadpic&__c=commodity&";
        mOkHttpClient.sendRequest(requestUrl, comgparams, compmarams, jsonCallback);
    }

    public static void uploadStatistic(LoginListInfo info, JsonDataCallback jsonCallback) {
        // This guard uses else-if instead of return. A patched call therefore never reaches the
        // body.
        if (PatchProxy.isSupport(new Object[]{info, jsonCallback}, null, changeQuickRedirect, true, 5644, new Class[]{LoginListInfo.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, jsonCallback}, null, changeQuickRedirect, true, 5644, new Class[]{LoginListInfo.class, JsonDataCallback.class}, Void.TYPE);
        } else if (info != null) {
            RequestParams gparams = buildComPostParams();
            gparams.put("start_time", info.startTime);
            gparams.put("end_time", info.endTime);
            gparams.put("printer_driver", info.printDriver);
            // The login list is sent as a single JSON string field, not as separate parameters.
            gparams.put("login_detail", info.getLoginListJson());
            sendComJsonCommitRequest("crm/mobile/common/clientinfov1?", gparams, jsonCallback);
        }
    }

    /**
     * Shorter overload. It sends only the four basic feedback fields and omits type_sub, the
     * complaint contact fields and app_ver.
     */
    public static void uploadSuggestion(String type, String desctext, String imageurl, String shop_phone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, desctext, imageurl, shop_phone, callback}, null, changeQuickRedirect, true, 5646, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, desctext, imageurl, shop_phone, callback}, null, changeQuickRedirect, true, 5646, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        gparams.put("type", type);
        gparams.put("desctext", desctext);
        gparams.put("imageurl", imageurl);
        gparams.put("shop_phone", shop_phone);
        sendComJsonCommitRequest("crm/mobile/shop/shopuserfeedbackv1?", gparams, callback);
    }

    public static void uploadSuggestion(String type, String type_sub, String desctext, String imageurl, String shop_phone, String complain_wm_name, String complain_wm_phone, String app_ver, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, type_sub, desctext, imageurl, shop_phone, complain_wm_name, complain_wm_phone, app_ver, callback}, null, changeQuickRedirect, true, 5645, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, type_sub, desctext, imageurl, shop_phone, complain_wm_name, complain_wm_phone, app_ver, callback}, null, changeQuickRedirect, true, 5645, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Posts to the same feedback endpoint as the shorter overload, with four more fields.
        RequestParams gparams = buildComPostParams();
        gparams.put("type", type);
        gparams.put("desctext", desctext);
        gparams.put("imageurl", imageurl);
        gparams.put("shop_phone", shop_phone);
        gparams.put("complain_wm_name", complain_wm_name);
        gparams.put("complain_wm_phone", complain_wm_phone);
        gparams.put("app_ver", app_ver);
        gparams.put("type_sub", type_sub);
        sendComJsonCommitRequest("crm/mobile/shop/shopuserfeedbackv1?", gparams, callback);
    }

    public static void uploadYeyingInfo(JsonCallback jsoncallback) {
        if (PatchProxy.isSupport(new Object[]{jsoncallback}, null, changeQuickRedirect, true, 5642, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsoncallback}, null, changeQuickRedirect, true, 5642, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // Unlike most senders here, operator goes into the get parameters. The post parameters
        // hold only the common fields.
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        comparams.put("operator", getProviderName());
        // This URL is built on getCRMEnv(), not getCOMMITEnv(). Switching the getter changes which
        // host receives the request.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/accesslogpost?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsoncallback, "uploadYeyingInfo", true);
    }

    public static void uploadShopInfoStatus(String status, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{status, callback}, null, changeQuickRedirect, true, 5659, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status, callback}, null, changeQuickRedirect, true, 5659, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        gparams.put("status", status);
        sendComJsonCommitRequest("crm/mobile/shop/modifyshopstatusv1?", gparams, callback);
    }

    /**
     * The parameter names are not the wire keys. is_open_dispatch_time is sent as
     * takeout_open_time, and dispatch_time as takeout_dispatch_time.
     */
    public static void updateShopOrderTime(String is_open_dispatch_time, String dispatch_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_open_dispatch_time, dispatch_time, callback}, null, changeQuickRedirect, true, 5661, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_open_dispatch_time, dispatch_time, callback}, null, changeQuickRedirect, true, 5661, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        gparams.put("takeout_open_time", is_open_dispatch_time);
        gparams.put("takeout_dispatch_time", dispatch_time);
        // Like the other single-field shop updates, this posts one key to the shared updateshopv1
        // path. The key alone decides which shop setting the request carries.
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessTime(String is_dispatch_advance_time, String dispatch_advance_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_dispatch_advance_time, dispatch_advance_time, callback}, null, changeQuickRedirect, true, 5660, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_dispatch_advance_time, dispatch_advance_time, callback}, null, changeQuickRedirect, true, 5660, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        gparams.put("takeout_dispatch_time", is_dispatch_advance_time);
        gparams.put("takeout_open_time", dispatch_advance_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessPhoneTime(String takeout_phone_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{takeout_phone_time, callback}, null, changeQuickRedirect, true, 5664, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeout_phone_time, callback}, null, changeQuickRedirect, true, 5664, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // The parameter is named takeout_phone_time, but it is sent under the key takeout_phone.
        gparams.put("takeout_phone", takeout_phone_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessIvrPhone(String ivr_phone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{ivr_phone, callback}, null, changeQuickRedirect, true, 5665, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ivr_phone, callback}, null, changeQuickRedirect, true, 5665, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        gparams.put("ivr_phone", ivr_phone);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessAdvanceTime(String advance_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{advance_time, callback}, null, changeQuickRedirect, true, 5663, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{advance_time, callback}, null, changeQuickRedirect, true, 5663, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // Sent under the key advance_order_time, not the parameter's own name.
        gparams.put("advance_order_time", advance_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateNonBusinessBooking(String non_businesshours_booking, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{non_businesshours_booking, callback}, null, changeQuickRedirect, true, 5624, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{non_businesshours_booking, callback}, null, changeQuickRedirect, true, 5624, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // This method and the two after it call sendRequest directly with a full getCOMMITEnv()
        // URL. They do not use sendComJsonMobileUIRequest, even though they share the same
        // updateshopv1 path.
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("non_businesshours_booking", non_businesshours_booking);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, callback, "updateNonBusinessBooking", true);
    }

    public static void updateSupportHeka(String is_support_card, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{is_support_card, jsonCallback}, null, changeQuickRedirect, true, 5626, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_support_card, jsonCallback}, null, changeQuickRedirect, true, 5626, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("is_support_card", is_support_card);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsonCallback, "updateMealFee", true);
    }

    public static void updateMealFee(String takeout_box_price, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{takeout_box_price, jsonCallback}, null, changeQuickRedirect, true, 5625, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeout_box_price, jsonCallback}, null, changeQuickRedirect, true, 5625, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("takeout_box_price", takeout_box_price);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsonCallback, "updateMealFee", true);
    }

    /**
     * Sends the whole dish as one JSON string in post_data.
     */
    public static void updateDish(Dish dish, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5674, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5674, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // A null dish still sends the request, but without post_data.
        if (dish != null) {
            gparams.put("post_data", Util.obj2json(dish));
        }
        sendComJsonCommitRequest("crm/mobile/dish/updatesingledishpostv1?", gparams, callback);
    }

    /**
     * Same body as updateDish. Only the endpoint differs: addsingledishpostv1 creates a dish,
     * updatesingledishpostv1 updates one.
     */
    public static void uploadDish(Dish dish, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5673, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5673, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        if (dish != null) {
            gparams.put("post_data", Util.obj2json(dish));
        }
        sendComJsonCommitRequest("crm/mobile/dish/addsingledishpostv1?", gparams, callback);
    }

    /**
     * distribution must not be null. Its fields are read directly, so a null argument throws a
     * NullPointerException before any request is made.
     */
    public static void updateScope(DeliveryRegion.Distribution distribution, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5741, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5741, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        compmarams.put("deliver_region_id", distribution.deliver_region_id);
        compmarams.put("name", distribution.name);
        // Only expect_deliver_regions is turned into a JSON string. The other fields are put as
        // they are.
        compmarams.put("expect_deliver_regions", Util.obj2json(distribution.expect_deliver_regions));
        compmarams.put("takeout_cost", distribution.takeout_cost);
        compmarams.put("takeout_average_time", distribution.takeout_average_time);
        compmarams.put("takeout_buy_x_free", distribution.takeout_buy_x_free);
        compmarams.put("takeout_start_price", distribution.takeout_start_price);
        sendComJsonMobileUIRequest("crm/mobile/shop/updatedeliverregionv1?", compmarams, callback);
    }

    /**
     * Another single-field update on updateshopv1, carrying only auto_confirm_order.
     */
    public static void updateIsAutoreceive(String auto_confirm_order, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{auto_confirm_order, callback}, null, changeQuickRedirect, true, 5666, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{auto_confirm_order, callback}, null, changeQuickRedirect, true, 5666, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        compmarams.put("auto_confirm_order", auto_confirm_order);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", compmarams, callback);
    }

    /**
     * The value is sent under the key takeout_alternate_phone.
     */
    public static void updateShopPhone(String takeoutAlternatePhone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{takeoutAlternatePhone, callback}, null, changeQuickRedirect, true, 5667, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeoutAlternatePhone, callback}, null, changeQuickRedirect, true, 5667, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        compmarams.put("takeout_alternate_phone", takeoutAlternatePhone);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", compmarams, callback);
    }

    public static void uploadNetDiagnose(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5775, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5775, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // A bare RequestParams with no common fields. Together with the null get parameters below,
        // this request carries only the file.
        RequestParams compmarams = new RequestParams();
        compmarams.put("file", file);
        // A fixed absolute URL, independent of PlatformEnvironmentManager. It is not switched when
        // the environment changes.
        mOkHttpClient.sendRequest("http://apmlog.vendor.example/apm/na/v1/networkreportbatch?", null, compmarams, jCallback);
    }

    public static void uploadProtoLog(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5776, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5776, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // The post body holds only the file. The common fields travel in the get parameters
        // instead of being merged into the post body.
        RequestParams compmarams = new RequestParams();
        compmarams.put("file", file);
        RequestParams comparams = buildComGetParams();
        // Sent to the CRM host, like uploadNetTraficProtoLog and uploadPushLog. Only the path
        // differs.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/logupload?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadNetTraficProtoLog(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5777, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5777, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Same shape as uploadProtoLog: the file-only post body goes to the networklog path.
        RequestParams compmarams = new RequestParams();
        compmarams.put("file", file);
        RequestParams comparams = buildComGetParams();
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/networklog?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadPushLog(String mid, String msg_id, int logtype, JsonCallback jCallback) {
        // logtype is boxed as an Integer for the patch arguments, and Integer.TYPE records that
        // the declared parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{mid, msg_id, new Integer(logtype), jCallback}, null, changeQuickRedirect, true, 5778, new Class[]{String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, msg_id, new Integer(logtype), jCallback}, null, changeQuickRedirect, true, 5778, new Class[]{String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = new RequestParams();
        RequestParams comparams = buildComGetParams();
        compmarams.put("mid", mid);
        compmarams.put("msg_id", msg_id);
        // Sent as text, so a logtype of 3 goes out as "3".
        compmarams.put("logtype", String.valueOf(logtype));
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/pushlog?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadStatOnline(RequestParams compmarams, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{compmarams, jCallback}, null, changeQuickRedirect, true, 5773, new Class[]{RequestParams.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compmarams, jCallback}, null, changeQuickRedirect, true, 5773, new Class[]{RequestParams.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only builds the common post params; no request is sent.
        buildComPostParams();
    }

    /**
     * Unlike the other file uploads, this one puts the file into the common post parameters and
     * sends to the COMMIT host.
     */
    public static void uploadStatOffline(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5774, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5774, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("file", file);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/data/main/offlinecollect?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void updateSwitches(JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{jCallback}, null, changeQuickRedirect, true, 5779, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jCallback}, null, changeQuickRedirect, true, 5779, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // Empty post body. The request carries only the common get parameters.
        RequestParams compmarams = new RequestParams();
        RequestParams comparams = buildComGetParams();
        // The path is /data/main/upload on the CRM host, which differs from the offlinecollect,
        // logupload and networklog paths above.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/upload?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }
}
