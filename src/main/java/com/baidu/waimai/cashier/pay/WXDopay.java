/*
 * Sends a WeChat Pay request and later turns the WeChat response into a server report and a
 * RiderPayCallBack call. The shared instance from getInstance keeps the pay string, map and
 * callback of the latest doWXPay in fields, and handlerPayResult reads them. A response must
 * therefore follow its matching doWXPay. doWXPay returns early with a toast when the params are
 * empty or WeChat is missing or too old.
 */
package com.baidu.waimai.cashier.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.ClientCallbackModel;
import com.baidu.waimai.cashier.net.RiderCashierCallBack;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.waimai.cashier.util.Util;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WXDopay {

    private RiderPayCallBack payCallback;
    private HashMap<String, String> para;
    private String payParams;

    /**
     * Returns the instance created when WXDopayHolder is first initialized.
     */
    public synchronized static WXDopay getInstance() {
        return WXDopayHolder.instance;
    }

    public void doWXPay(Activity activity,String payParam, HashMap<String, String> paras, RiderPayCallBack callBack) {

        if (TextUtils.isEmpty(payParam)) {
            Util.showToast("参数为空");
            return;
        }

        // This is stored before the install and version checks, whereas para and payCallback
        // change only once both checks pass.
        payParams=payParam;

        // The WeChat app id comes from RiderCashierManager and is registered with WeChat before
        // any request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, RiderCashierManager.getInstance().getWXPayId());
        wxapi.registerApp(RiderCashierManager.getInstance().getWXPayId());

        if (!wxapi.isWXAppInstalled()) {
            Util.showToast("请先安装微信");
            return;
        }
        if (wxapi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            Util.showToast("您的微信版本过低,请升级");
            return;
        }

        para = null;
        payCallback = null;

        para = paras;
        payCallback = callBack;

        JSONObject json = null;
        try {
            // Every key must be present. A missing one throws JSONException, so no request is
            // sent, though para and payCallback are already set.
            json = new JSONObject(payParam);
            PayReq req = new PayReq();

            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data";

            wxapi.sendReq(req);

        } catch (JSONException e) {
            Util.showToast("微信支付参数错误");
        }

    }

    public void handlerPayResult(BaseResp resp) {

        // 0 is success, reported with flag "0" before the cashier screen closes. -2 is a cancel
        // and -3 a failure, both reported with flag "1". Each of the three needs a non-null
        // payCallback.
        switch (resp.errCode) {
            case 0:
                if (payCallback != null) {
                    RiderCashierNetInterface.getInstance().doClientCallback(payParams, "0", resp.errCode + "", resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new RiderCashierCallBack<ClientCallbackModel>() {
                    });
                    RiderCashierManager.getInstance().finishCashierActivity();
                    payCallback.paySuccess(para);
                }
                break;

            case -2:
                if (payCallback != null) {
                    RiderCashierNetInterface.getInstance().doClientCallback(payParams, "1", resp.errCode + "", resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new RiderCashierCallBack<ClientCallbackModel>() {
                    });
                    payCallback.payCancel(para);
                }
                break;
            case -3:
                if (payCallback != null) {
                    RiderCashierNetInterface.getInstance().doClientCallback(payParams, "1", resp.errCode + "", resp.errStr, RiderCashierManager.SupportOnline.WxPay.value, new RiderCashierCallBack<ClientCallbackModel>() {
                    });
                    payCallback.payFailed(para);
                }
                break;

            default:
                // Other codes only show a toast; for example, errCode -1 with an empty errStr
                // shows "-1:签名错误!".
                String errStr = TextUtils.isEmpty(resp.errStr) ? "签名错误!" : resp.errStr;
                Toast.makeText(RiderCashierManager.getApplication(), resp.errCode + ":" + errStr, Toast.LENGTH_SHORT).show();
                break;
        }

    }

}
