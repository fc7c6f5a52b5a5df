/*
 * Keeps one shared cashier session and routes its events. startRiderCashier stores the callback,
 * the custom params map, the pay params and the WMUSS value, then opens CashierActivity with the
 * pay params. distributePay then sends a chosen platform code to the Baidu Wallet, Alipay or
 * WeChat handler. The onPay* methods report back to the stored callback with the same custom map.
 * init(Application) must run before getInstance, because getInstance passes the static application
 * to BaiduWallet each time it is called. RiderCashierNetInterface reads getWMUSS and isTestMode
 * from here.
 */
package com.baidu.waimai.cashier.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.waimai.cashier.pay.AliPayDopay;
import com.baidu.waimai.cashier.pay.BdWalletDopay;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;
import com.baidu.waimai.cashier.pay.WXDopay;
import com.baidu.waimai.cashier.util.Util;
import com.baidu.wallet.api.BaiduWallet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class RiderCashierManager {
    /**
     * Payment platform codes as strings; distributePay compares the incoming payPlat against these
     * values, and setLocalPayPlats joins them into a comma list.
     */
    public enum SupportOnline {
        BdWallet("1"),
        AliPay("3"),
        WxPay("4");

        public String value;

        SupportOnline(String value) {
            this.value = value;
        }
    }

    private Context mContext;
    private CashierActivity mActivity;
    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * to reach it.
     */
    private static RiderCashierManager waimaiCahsier = new RiderCashierManager();
    private boolean isTestMode = false;
    private RiderPayCallBack mCallback;

    private HashMap<String, String> mCustomParams;
    private String mPayParams;
    private static Application application;
    public static final String PAY_SUCCESS = "0";
    public static final String PAY_FAIL = "1";
    /**
     * Static, so the last id stored by setWXPayId or by a WeChat distributePay call is what
     * getWXPayId returns.
     */
    private static String WX_PAY_APP_ID = "";
    /**
     * Default list of all three platform codes in enum order; setLocalPayPlats restores this value
     * on null or empty input.
     */
    private static String localPayPlats = "1,3,4";

    /**
     * Session value that RiderCashierNetInterface sends as the WMUSS cookie on each request; an
     * empty value means no cookie is sent.
     */
    private String WMUSS = "";

    public static Application getApplication() {
        return application;
    }

    private RiderCashierManager() {
    }

    /**
     * Calls initWallet on every call, not only the first, so the Application from init must
     * already be set.
     */
    public static RiderCashierManager getInstance() {
        waimaiCahsier.initWallet();
        return waimaiCahsier;
    }

    public static void init(Application app) {
        application = app;
    }

    private void initWallet() {
        BaiduWallet.getInstance().initWallet(application);
    }

    /**
     * The pay params travel to CashierActivity under the extra key "cashier_params".
     */
    private void toCashier(Context context, String payParams) {
        Intent i = new Intent(context, CashierActivity.class);
        i.putExtra("cashier_params", payParams);
        context.startActivity(i);
    }

    public void disableTestMode() {
        isTestMode = false;
    }

    /**
     * Returns false when payParams is empty, when no callback is stored (startRiderCashier not yet
     * called) or when payPlat matches no code. It returns true when a handler was called, and also
     * when the network is down: the toast is shown but the flag stays true. For example, payPlat
     * "3" goes to AliPayDopay.
     */
    public boolean distributePay(Activity activity, String payPlat, String payParams, String wxSignPayID) {
        boolean isIntall = true;
        if (!TextUtils.isEmpty(payParams) && mCallback != null) {
            if (!Util.isNetworkConnected()) {
                Util.showToast("当前网络不可用，请稍后重试");
            } else if (payPlat.equals(SupportOnline.BdWallet.value)) {
                new BdWalletDopay(activity).doPay(payParams, mCustomParams, mCallback);
            } else if (payPlat.equals(SupportOnline.AliPay.value)) {
                new AliPayDopay(activity).doAliPay(payParams, mCustomParams, mCallback);
            } else if (payPlat.equals(SupportOnline.WxPay.value)) {
                // The WeChat id is stored before the WeChat call, so getWXPayId returns the id for
                // this payment.
                setWXPayId(wxSignPayID);
                WXDopay.getInstance().doWXPay(activity, payParams, mCustomParams, mCallback);
            } else {
                isIntall = false;
            }
        } else {
            isIntall = false;
        }
        return isIntall;
    }

    public void enableTestMode() {
        isTestMode = true;
    }

    /**
     * The reference is cleared after finish, so a second call does nothing.
     */
    public void finishCashierActivity() {
        if (mActivity != null) {
            mActivity.finish();
            mActivity = null;
        }
    }

    public String getLocalPayPlats() {
        return localPayPlats;
    }

    public String getWMUSS() {
        return WMUSS;
    }

    public String getWXPayId() {
        return WX_PAY_APP_ID;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    /**
     * With no stored callback nothing happens; exceptions thrown by the callback are printed and
     * not rethrown. onPayFailed and onPaySuccess follow the same pattern.
     */
    public void onPayCancel() {
        if (mCallback != null) {
            try {
                mCallback.payCancel(mCustomParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPayFailed() {
        if (mCallback != null) {
            try {
                mCallback.payFailed(mCustomParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPaySuccess() {
        if (mCallback != null) {
            try {
                mCallback.paySuccess(mCustomParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCashierActivity(CashierActivity a) {
        mActivity = a;
    }

    /**
     * Builds a comma list with no trailing comma: [AliPay, WxPay] gives "3,4", and [BdWallet]
     * gives "1".
     */
    public void setLocalPayPlats(ArrayList<SupportOnline> localPayPlats) {
        if (localPayPlats == null || localPayPlats.size() == 0) {
            this.localPayPlats = "1,3,4";
        } else {
            StringBuilder localPayPlatsBuilder = new StringBuilder();
            Iterator<SupportOnline> it = localPayPlats.iterator();
            while (it.hasNext()) {
                localPayPlatsBuilder.append(it.next().value);
                if (it.hasNext()) {
                    localPayPlatsBuilder.append(",");
                }
            }
            this.localPayPlats = localPayPlatsBuilder.toString();
        }
    }

    /**
     * Replaces the base URL the network layer uses while test mode is enabled.
     */
    public void setTestSeverUrl(String url) {
        RiderCashierNetInterface.SERVER_TEST_URL = url;
    }

    public void setWMUSS(String wmuss) {
        WMUSS = wmuss;
    }

    public void setWXPayId(String wxPayAppID) {
        WX_PAY_APP_ID = wxPayAppID;
    }

    /**
     * Must run before distributePay or the onPay* methods, since it supplies the callback and the
     * custom map that they use.
     */
    public void startRiderCashier(Context context, RiderPayCallBack callback, String payParams, HashMap<String, String> map, String wmuss) {
        mContext = context;
        mCallback = callback;
        mCustomParams = map;
        mPayParams = payParams;
        WMUSS = wmuss;
        toCashier(mContext, mPayParams);
    }
}
