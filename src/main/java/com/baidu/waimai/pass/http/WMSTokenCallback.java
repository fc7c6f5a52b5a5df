/*
 * Picks the stoken for the configured platform out of the parsed token model and passes it, with
 * that platform code, to onGetWMTtoken; error 1003 goes to onWmussExpired and other errors go to
 * onFail.
 */
package com.baidu.waimai.pass.http;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.WmSTokensModel;

/**
 * 获取外卖各业务线独立的stoken
 *
 */
public class WMSTokenCallback extends BaseCallback<WmSTokensModel> implements WMussExpireAware {

    /**
     * 获取外卖各业务线独立的stoken
     *
     * @param stoken 外卖各业务线独立的stoken
     */
    public void onGetWMTtoken(String stoken, String platformCode) {
    }

    /**
     * 获取外卖各业务线独立的stoken的失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }


    @Override
    void onSuccess(WmSTokensModel model) {
        // Unlike LoginCallback, this does not store the token through setWMStoken; saving it is
        // left to the override.
        onGetWMTtoken(model.getStoken(PassManager.getInstance().getConfiguration().getPlatform()), PassManager.getInstance().getConfiguration().getPlatform());
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (errorNo == 1003) {
            onWmussExpired(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    @Override
    public void onWmussExpired(String errorMsg) {

    }
}
