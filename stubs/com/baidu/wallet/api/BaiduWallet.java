/*
 * Stand-in for the wallet pay SDK's com.baidu.wallet.api.BaiduWallet (not served by any registry).
 * Plain stand-in: nobody is logged in to the wallet and every doPay answers unpaid (code 2,
 * cancelled) unless a test sets another answer with setPayResult.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;

import java.util.Map;

public class BaiduWallet {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 2;

    private static final BaiduWallet sInstance = new BaiduWallet();
    private Context mContext;
    private int mPayResultCode = PAY_CANCEL;
    private String mPayResultDesc = "";
    private String mLastPayParams;

    public static BaiduWallet getInstance() {
        return sInstance;
    }

    public void initWallet(Context context) {
        mContext = context;
    }

    public boolean isLogin() {
        return false;
    }

    public int getLoginType() {
        return 0;
    }

    public String getLoginToken() {
        return "";
    }

    public void doPay(Context context, String payParams, PayCallBack callBack, Map<String, String> loginInfo) {
        mLastPayParams = payParams;
        if (callBack != null) {
            callBack.onPayResult(mPayResultCode, mPayResultDesc);
        }
    }

    /** For tests: the answer the next doPay calls give. */
    public void setPayResult(int resultCode, String resultDesc) {
        mPayResultCode = resultCode;
        mPayResultDesc = resultDesc;
    }

    public String getLastPayParams() {
        return mLastPayParams;
    }
}
