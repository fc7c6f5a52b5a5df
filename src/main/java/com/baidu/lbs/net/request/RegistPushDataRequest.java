/*
 * Posts push binding ids (app, user, channel) together with the shop id to the appbind path.
 */
package com.baidu.lbs.net.request;

public class RegistPushDataRequest extends BaseServiceRequest {

    public RegistPushDataRequest(String appId,String userId,String channelId, String venderId,
                                 String shopId, boolean isSupplier) {
        mPath = "/crm?qt=appbind";
        addParamPost("app_id", appId);
        addParamPost("user_id", userId);
        addParamPost("channel_id", channelId);
        addParamPost("shop_id", shopId);
        // For a supplier the same shop id is sent a second time, as supplier_id.
        if (isSupplier) {
            addParamPost("supplier_id", shopId);
        }
    }

}
