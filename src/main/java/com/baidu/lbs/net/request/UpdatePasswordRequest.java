/*
 * Posts the old password, the new one and its repeat to the updatepassword query, together with a
 * shop_user_id read from AccountManager when the request is built. The reply is parsed into an
 * UpdatePasswordResponse.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.manager.AccountManager;
import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UpdatePasswordResponse;
import com.baidu.lbs.net.type.ShopInfo;

public class UpdatePasswordRequest extends BaseServiceRequest {

    public UpdatePasswordRequest(String oldPassword, String newPassword, String repeatPassword) {
        super();
        mPath = "/crm?qt=updatepassword";

        addParamPost("password_old", oldPassword);
        addParamPost("password1", newPassword);
        addParamPost("password2", repeatPassword);
        // The value is looked up while the constructor runs, so a later change to the account's
        // shop info does not alter a request that has already been built.
        addParamPost("shop_user_id", getShopUserId());
    }

    /**
     * 去获取店铺的ID
     */
    private String getShopUserId() {
        // Returns ShopInfo.user_name, or an empty string when no shop info is held, so the posted
        // value is never taken from a null ShopInfo.
        ShopInfo shopInfo = AccountManager.getInstance().getShopInfo();
        return shopInfo != null ? shopInfo.user_name : "";
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }

    class Parser extends ResponseParser {

        @Override
        public Response createResponse() {
            return new UpdatePasswordResponse();
        }
    }
}
