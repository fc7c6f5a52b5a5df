package com.baidu.waimai.cashier.pay;

import java.util.HashMap;

/**
 *         直接调用的回调
 *
 */
public interface RiderPayCallBack {

    /**
     * 支付成功
     */
    public void paySuccess(HashMap<String, String> paras);

    /**
     * 支付失败
     */
    public void payFailed(HashMap<String, String> paras);

    /**
     * 支付取消
     */
    public void payCancel(HashMap<String, String> paras);
}
