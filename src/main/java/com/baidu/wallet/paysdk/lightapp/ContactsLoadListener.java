/*
 * Delivers the loaded phone contacts to JavaScript in one of two forms, chosen by the bridge's
 * contactType. One form is the plain model JSON. The other is a LightAppContactSelectModelBase64
 * whose cnt holds the base64 of the contact section's JSON.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.core.utils.Base64Utils;
import com.baidu.wallet.core.utils.JsonUtils;
import com.baidu.wallet.core.utils.contacts.PhoneContactsMananger.LoadAllContactListener;
import com.baidu.wallet.paysdk.datamodel.LightAppContactSelectModel;
import com.baidu.wallet.paysdk.datamodel.LightAppContactSelectModelBase64;

import java.util.List;

public class ContactsLoadListener implements LoadAllContactListener {
    /* 绑定父类 */
    final LightAppBridge bridge;
    /* 用于接收数据 */
    final LightAppContactSelectModel model;
    /* 进行回调 */
    final JsBridgeCallback callback;

    ContactsLoadListener(LightAppBridge bridge, LightAppContactSelectModel model, JsBridgeCallback callback) {
        this.bridge = bridge;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess(List allContacts, int selIndex) {
        model.cnt.all = allContacts;
        // In base64 mode the result code is copied unchanged and only cnt is encoded. The
        // JavaScript side must base64-decode cnt and parse it as JSON a second time.
        if (bridge.contactType == LightAppBridge.CONTACT_TYPE_BASE64) { // base64
            LightAppContactSelectModelBase64 model64 = new LightAppContactSelectModelBase64();
            model64.result = model.result;
            if (model.cnt != null) {
                String json = JsonUtils.toJson(model.cnt);
                // getBytes uses the platform default charset.
                model64.cnt = Base64Utils.encodeToString(json.getBytes());
            }
            callback.callbackSuccess("\"" + bridge.escapeJson(model64.toJson()) + "\"");
        } else {
            callback.callbackSuccess("\"" + bridge.escapeJson(model.toJson()) + "\"");
        }
    }
}
