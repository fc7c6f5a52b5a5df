/*
 * Starts a Baidu Wallet payment and maps its result code onto the caller's RiderPayCallBack. doPay
 * passes the wallet the pay string, plus the user's login type and token when the wallet reports a
 * logged-in user. The wallet's onPayResult forwards to handlePayResult, which reports code 0 as
 * success and code 2 as a cancel to the server and to the callback.
 */
package com.baidu.waimai.cashier.pay;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.ClientCallbackModel;
import com.baidu.waimai.cashier.net.RiderCashierCallBack;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.wallet.api.BaiduWallet;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *         百度钱包直接调用
 */
public class BdWalletDopay {

    private Context mContext;
    /**
     * Each doPay overwrites this, and handlePayResult reports whatever value it holds when the
     * result arrives.
     */
    private String payParams;

    public BdWalletDopay(Context context) {
        mContext = context;
    }

    public void doPay(String payParam, final HashMap<String, String> paras, final RiderPayCallBack callBack) {

        // Stays empty when the wallet has no logged-in user, so the pay call then gets no login
        // data.
        Map<String, String> loginInfoMap = new HashMap<String, String>();

        BaiduWallet baiduWallet = BaiduWallet.getInstance();

        this.payParams=payParam;

        // 添加参数，说明用户已登录
        if (baiduWallet.isLogin()) {
            int loginType = baiduWallet.getLoginType();
            String mLoginToken = baiduWallet.getLoginToken();
            loginInfoMap.put("userType", String.valueOf(loginType));
            loginInfoMap.put("tokenValue", mLoginToken);
        }

        baiduWallet.doPay(mContext, payParam, new PayCallBack() {

            @Override
            public boolean isHideLoadingDialog() {
                return false;
            }

            @Override
            public void onPayResult(int resultCode, String resultStr) {

                handlePayResult(resultCode, resultStr, paras, callBack);

            }
        }, loginInfoMap);

    }

    /**
     * Codes other than 0 and 2 fall to default and produce no report and no callback. callback is
     * used without a null check, so it must be non-null for those two codes.
     */
    public void handlePayResult(int payCode, String msg,HashMap<String, String> paras,RiderPayCallBack callback) {
        switch (payCode) {
            case 0:
                RiderCashierNetInterface.getInstance().doClientCallback(payParams,"0", String.valueOf(payCode),msg, RiderCashierManager.SupportOnline.BdWallet.value, new RiderCashierCallBack<ClientCallbackModel>() {
                });
                RiderCashierManager.getInstance().finishCashierActivity();
                callback.paySuccess(paras);
                break;
            case 2:
                RiderCashierNetInterface.getInstance().doClientCallback(payParams, "1",String.valueOf(payCode),msg, RiderCashierManager.SupportOnline.BdWallet.value, new RiderCashierCallBack<ClientCallbackModel>() {
                });
                callback.payCancel(paras);
                break;
            default:
                break;
        }
    }
}
