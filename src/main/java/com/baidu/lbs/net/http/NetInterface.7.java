package com.baidu.lbs.net.http;
import android.text.TextUtils;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.List;
import okhttp3.CacheControl;

/**
 * Static entry points for the merchant endpoints. Each method first gives a Robust redirect the
 * chance to take over the call. Otherwise it builds the common query and body parameters, adds its
 * own fields and sends the request through the shared client.
 */
public class NetInterface {

    /**
     * Stays null until Robust assigns it. While it is null, PatchProxy.isSupport is not expected
     * to report a redirect, so each method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every request goes through this single client. Nothing in this class assigns it, so it must
     * be set before any method here is called, or the send step throws a NullPointerException.
     */
    public static RedirectWMHttpClient mOkHttpClient;

    public static void offlineCoupon(String activityId, JsonCallback callback) {
        // When a redirect is registered for this method's number, the redirected code runs instead
        // and the body below is skipped. The argument array, the Class array and the number must
        // match the method signature and must be the same in both calls.
        if (PatchProxy.isSupport(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5602,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5602,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            // Without this return, the request would also be sent by the body below after the
            // redirected code ran. Methods that use an else branch get the same effect.
            return;
        }
        // Common query parameters and common body parameters are built separately. Fields specific
        // to this endpoint go into the body.
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("activity_id", activityId);
        // The base comes from the COMMIT environment and the path starts with "/". The trailing
        // "?" lets the client append the query parameters.
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/offlinecoupon?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlineCoupon", true);
    }

    public static void offlinedishAct(String dishActId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActId, callback }, null, changeQuickRedirect, true, 5603,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActId, callback }, null, changeQuickRedirect, true, 5603,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_act_id", dishActId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/offlinedishact?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlinedishAct", true);
    }

    public static void offlineManjian(String activityId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5604,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5604,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("activity_id", activityId);
        // The stop-full-reduction endpoint also receives method=self alongside the activity id.
        postParams.put("method", "self");
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/stopmanjian?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlineManjian", true);
    }

    public static void onShelfDish(String dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5683,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5683,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_ids", dishIds);
            // The helper adds the COMMIT base and the "/" itself. Paths given to it therefore must
            // not start with "/", or the URL would contain "//".
            sendComJsonCommitRequest("crm/mobile/dish/dishonshelfv1?", postParams, callback);
        }
    }

    public static void offShelfDish(String dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5682,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5682,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_ids", dishIds);
        sendComJsonCommitRequest("crm/mobile/dish/dishoffshelfv1?", postParams, callback);
    }

    public static void orderNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5647,
                new Class[] { JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback }, null, changeQuickRedirect, true, 5647,
                    new Class[] { JsonDataCallback.class }, Void.TYPE);
        } else {
            // This helper resolves the path against the CRM environment, not the COMMIT one.
            sendComJsonMobileUIRequest("crm/mobile/main/ordernoticev1?", buildComPostParams(), callback);
        }
    }

    public static void partRefundAccept(String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, callback }, null, changeQuickRedirect, true, 5701,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, callback }, null, changeQuickRedirect, true, 5701,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("order_id", orderId);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundagree?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void partRefundPreview(String orderId, List<PartRefundProduct> refundProductList,
                                         JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect, true,
                5702, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect,
                    true, 5702, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Preview and submit post to the same partrefundsubmit endpoint. Only is_confirm differs:
        // "0" here, "1" in partRefundSubmit.
        postParams.put("is_confirm", "0");
        postParams.put("order_id", orderId);
        // With a null or empty list, the refund_products field is left out entirely. Otherwise the
        // whole list is sent as one JSON string field.
        if (refundProductList != null && refundProductList.size() > 0) {
            String jsonStr = Util.obj2json(refundProductList);
            postParams.put("refund_products", jsonStr);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundsubmit?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "partRefundPreview", true);
    }

    public static void partRefundRefuse(String orderId, String refuseReason, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                5700, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                    5700, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("order_id", orderId);
        // A null reason leaves the field out. An empty string is still sent.
        if (refuseReason != null) {
            postParams.put("refuse_reason", refuseReason);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundrefuse?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void partRefundSubmit(String orderId, List<PartRefundProduct> refundProductList,
                                        JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect, true,
                5703, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect,
                    true, 5703, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // The same endpoint as the preview, but is_confirm is "1".
        postParams.put("is_confirm", "1");
        postParams.put("order_id", orderId);
        // The same rule as the preview: a null or empty list sends no refund_products field.
        if (refundProductList != null && refundProductList.size() > 0) {
            String jsonStr = Util.obj2json(refundProductList);
            postParams.put("refund_products", jsonStr);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundsubmit?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "partRefundSubmit", true);
    }

    public static void pauseDish(String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishId, callback }, null, changeQuickRedirect, true, 5684,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishId, callback }, null, changeQuickRedirect, true, 5684,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_id", dishId);
            sendComJsonCommitRequest("crm/mobile/dish/selloutv1?", postParams, callback);
        }
    }

    public static void recoverSellDish(String dishActID, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true, 5612,
                new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true,
                    5612, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_act_id", dishActID);
        postParams.put("dish_id", dishId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/recoverdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "recoverSellDish", true);
    }

    public static void reSellDish(String dishActID, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true, 5613,
                new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true,
                    5613, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("dish_act_id", dishActID);
        postParams.put("dish_id", dishId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/recoverdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "reSelleDish", true);
    }

    public static void refuseApplyCancelOrder(String orderId, String refuseReason, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                5722, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                    5722, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        params.put("refuse_reason", refuseReason);
        sendComJsonCommitRequest("crm/mobile/order/refusecancelorderv1?", params, callback);
    }

    public static void refuseOrder(String orderId, String reason, String details, String cancelReasonStatus,
                                   JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, reason, details, cancelReasonStatus, callback }, null,
                changeQuickRedirect, true, 5655,
                new Class[] { String.class, String.class, String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, reason, details, cancelReasonStatus, callback }, null,
                    changeQuickRedirect, true, 5655, new Class[] { String.class, String.class, String.class,
                            String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        params.put("external_reason", reason);
        params.put("cancel_reason_explain", details);
        params.put("cancel_reason_status", cancelReasonStatus);
        sendComJsonCommitRequest("crm/mobile/order/refuseorderv1?", params, callback);
    }

    public static void registPushData(String appId, String userId, String channeId, String shopId, String supplierId,
            boolean islegal, JsonDataCallback callback) {
        // A primitive boolean cannot go into an Object array directly, so it is boxed as a Byte, 1
        // for true and 0 for false. The Class array still declares boolean.class.
        if (PatchProxy.isSupport(new Object[] { appId, userId, channeId, shopId, supplierId,
                new Byte(islegal ? (byte) 1 : (byte) 0), callback }, null, changeQuickRedirect, true, 5643,
                new Class[] { String.class, String.class, String.class, String.class, String.class, boolean.class,
                JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { appId, userId, channeId, shopId, supplierId,
                    new Byte(islegal ? (byte) 1 : (byte) 0), callback }, null, changeQuickRedirect, true, 5643,
                    new Class[] { String.class, String.class, String.class, String.class, String.class, boolean.class,
                    JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        postParams.put("app_id", appId);
        postParams.put("user_id", userId);
        postParams.put("channel_id", channeId);
        postParams.put("shop_id", supplierId);
        // supplier_id is added only when islegal is true. Otherwise the body carries no
        // supplier_id at all.
        if (islegal) {
            postParams.put("supplier_id", supplierId);
        }
        sendComJsonCommitRequest("crm/mobile/main/appbindv1?", postParams, callback);
    }

    public static void renameDishCategory(String dishCategoryId, String name, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishCategoryId, name, callback }, null, changeQuickRedirect, true,
                5679, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishCategoryId, name, callback }, null, changeQuickRedirect, true,
                    5679, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_category_id", dishCategoryId);
            postParams.put("name", name);
            sendComJsonCommitRequest("crm/mobile/dish/updatedishcategoryv1?", postParams, callback);
        }
    }

    public static void replyRemind(String orderId, String reply_type, String reply_msg, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, reply_type, reply_msg, callback }, null, changeQuickRedirect,
                true, 5657, new Class[] { String.class, String.class, String.class, JsonDataCallback.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, reply_type, reply_msg, callback }, null,
                    changeQuickRedirect, true, 5657, new Class[] { String.class, String.class, String.class,
                            JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            params.put("order_id", orderId);
            params.put("reply_type", reply_type);
            params.put("reply_msg", reply_msg);
            sendComJsonCommitRequest("crm/mobile/order/remindreplyv1?", params, callback);
        }
    }

    public static void saveShopNotice(String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { content, callback }, null, changeQuickRedirect, true, 5671,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { content, callback }, null, changeQuickRedirect, true, 5671,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            params.put("content", content);
            sendComJsonCommitRequest("crm/mobile/announcement/saveshopannouncementv1?", params, callback);
        }
    }

    public static void saveShopNoticeSupplier(String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { content, callback }, null, changeQuickRedirect, true, 5672,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { content, callback }, null, changeQuickRedirect, true, 5672,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            params.put("content", content);
            sendComJsonCommitRequest("crm/mobile/announcement/savesupplierannouncementv1?", params, callback);
        }
    }

    public static void searchDishesOrSku(String searchKey, int cur_page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { searchKey, new Integer(cur_page), callback }, null,
                changeQuickRedirect, true, 5634, new Class[] { String.class, Integer.TYPE, JsonCallback.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { searchKey, new Integer(cur_page), callback }, null,
                    changeQuickRedirect, true, 5634, new Class[] { String.class, Integer.TYPE, JsonCallback.class },
                    Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // For this search, the page and the key travel in the query string, and the body holds
        // only the common parameters. For example, cur_page 2 is sent as "2".
        getParams.put("cur_page", String.valueOf(cur_page));
        getParams.put("search_key", searchKey);

        // This path starts with "/marketing" but is resolved against the CRM environment.
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/searchdishorsku?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "searchDishedOrSku", true);
    }

    /**
     * 验证是否进行同主体变更确认
     */
    public static void sendContractConfirm(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5723,
                new Class[] { JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback }, null, changeQuickRedirect, true, 5723,
                    new Class[] { JsonDataCallback.class }, Void.TYPE);
            return;
        }
        sendComJsonCommitRequest("crm/mobile/settlement/confirmchangesubjectv1?", buildComPostParams(), callback);
    }

    /**
     * 获取商家自助签到的店铺信息
     */
    public static void sendCheckShopInfo(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5738,
                new Class[] { JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback}, null, changeQuickRedirect, true, 5738,
                    new Class[] { JsonCallback.class}, Void.TYPE);
            return;
        }
        sendComJsonMobileUIRequest("crm/getselfcheckinshopinfo?", buildComPostParams(), callback);
    }

    /**
     * 发放安抚券，有店铺 id 时按店铺发放，否则按供应商发放
     */
    public static void sendComfortCoupon(String shopId, String supplierId, String wid, String commentId, String amount,
                                         String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { shopId, supplierId, wid, commentId, amount, orderId, callback }, null,
                changeQuickRedirect, true, 5651, new Class[] { String.class, String.class, String.class, String.class,
                        String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { shopId, supplierId, wid, commentId, amount, orderId, callback },
                    null, changeQuickRedirect, true, 5651, new Class[] { String.class, String.class, String.class,
                            String.class, String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // TextUtils.isEmpty treats null and "" alike. A non-empty shop id takes precedence and the
        // supplier id is then not sent. If both are empty, neither field goes into the body.
        if (!TextUtils.isEmpty(shopId)) {
            postParams.put("shop_id", shopId);
        } else if (!TextUtils.isEmpty(supplierId)) {
            postParams.put("supplier_id", supplierId);
        }
        postParams.put("wid", wid);
        postParams.put("comment_id", commentId);
        postParams.put("coupon_amount", amount);
        postParams.put("order_id", orderId);

        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/sendcomfortcouponv1?";
        // This is the only tagged call in this class that passes false as the last argument. The
        // others pass true.
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "sendComfortCoupon", false);
    }

    /**
     * Sends the body to a path under the COMMIT environment, with the common query parameters
     * added.
     */
    private static void sendComJsonCommitRequest(String path, RequestParams postParams, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true, 5754,
                new Class[] { String.class, RequestParams.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true,
                    5754, new Class[] { String.class, RequestParams.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            // For example, "crm/mobile/dish/selloutv1?" becomes the COMMIT base followed by
            // "/crm/mobile/dish/selloutv1?".
            String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/" + path;
            mOkHttpClient.sendRequest(url, getParams, postParams, callback);
        }
    }

    /**
     * Sends the body to a path under the CRM environment, with the common query parameters added.
     * The name aside, no separate UI host is involved.
     */
    private static void sendComJsonMobileUIRequest(String path, RequestParams postParams, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true, 5752,
                new Class[] { String.class, RequestParams.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true,
                    5752, new Class[] { String.class, RequestParams.class, JsonCallback.class }, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path;
            mOkHttpClient.sendRequest(url, getParams, postParams, callback);
        }
    }

    /**
     * Same as the overload above, but the request carries the given CacheControl.
     */
    private static void sendComJsonMobileUIRequest(String path, RequestParams postParams, JsonCallback callback,
            CacheControl cacheControl) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback, cacheControl }, null, changeQuickRedirect,
                true, 5753, new Class[] { String.class, RequestParams.class, JsonCallback.class, CacheControl.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback, cacheControl }, null,
                    changeQuickRedirect, true, 5753,
                    new Class[] { String.class, RequestParams.class, JsonCallback.class, CacheControl.class },
                    Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path;
        // No request name is passed here, so the tag argument is null and the flag is false.
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, null, false, cacheControl);
    }
}
