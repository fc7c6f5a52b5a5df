/*
 * Runs one Alipay payment off the UI thread. doAliPay stores the pay string, map and callback,
 * then starts the thread. run blocks in PayTask.pay and posts the result, wrapped with the map, to
 * AliPayHandler as message 1.
 */
package com.baidu.waimai.cashier.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.baidu.waimai.cashier.model.AlipayResult;

import java.util.HashMap;

/**
 *
 * 直接调用支付宝支付
 *
 */
public class AliPayDopay extends Thread {

    Activity mActivity;
    String pay_params;
    HashMap<String, String> params;
    RiderPayCallBack payCallback;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * construct it on such a thread, usually main; results are handled there.
     */
    private Handler mHandler = new AliPayHandler(this);

    public AliPayDopay(Activity activity) {
        mActivity=activity;
    }

    public void doAliPay(String payParam, HashMap<String, String> paras, RiderPayCallBack callBack) {
        this.payCallback = callBack;
        this.params=paras;
        this.pay_params=payParam;
        // A Thread starts only once, so each instance serves a single payment.
        this.start();
    }

    @Override
    public void run() {


        PayTask alipay = new PayTask(mActivity);
        // 调用pay方法，获取支付结果
        String result = alipay.pay(pay_params, true);

        // 构造AlipayResult对象
        AlipayResult alipayResult = new AlipayResult(result,params);

        Message msg = Message.obtain();
        msg.what = SDK_PAY_FLAG;
        msg.obj = alipayResult;
        mHandler.sendMessage(msg);

    }

}
