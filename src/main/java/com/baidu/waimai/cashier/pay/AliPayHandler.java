/*
 * Turns an Alipay result posted by AliPayDopay into a server report and a call on the caller's
 * RiderPayCallBack, reading the fields of the AliPayDopay it was built with. PayResult parses the
 * result string, and its status picks the branch: 9000 is success, 8000 is pending, 6001 is cancel
 * and any other value is failure. Message 2 only shows its object in a toast.
 */
package com.baidu.waimai.cashier.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.AlipayResult;
import com.baidu.waimai.cashier.model.ClientCallbackModel;
import com.baidu.waimai.cashier.model.PayResult;
import com.baidu.waimai.cashier.net.RiderCashierCallBack;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;

class AliPayHandler extends Handler {

    final AliPayDopay aliPayDopay ;
    AliPayHandler(AliPayDopay dopay){
        this.aliPayDopay = dopay;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 支付结果
            case 1: {

                // A message with a null object is dropped with no toast and no callback.
                if(msg.obj != null) {

                    AlipayResult alipayResult = (AlipayResult)msg.obj;
                    PayResult payResult = new PayResult(alipayResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (aliPayDopay.payCallback != null) {

                            // Success is reported to the server with flag "0", and only then is
                            // the cashier screen closed and paySuccess called; the anonymous
                            // RiderCashierCallBack overrides nothing. Without a payCallback,
                            // neither the report nor the close happens.
                            RiderCashierNetInterface.getInstance().doClientCallback(aliPayDopay.pay_params, "0",resultStatus, memo, RiderCashierManager.SupportOnline.AliPay.value, new RiderCashierCallBack<ClientCallbackModel>() {

                            });
                            RiderCashierManager.getInstance().finishCashierActivity();
                            aliPayDopay.payCallback.paySuccess(aliPayDopay.params);

                        }
                    } else  if(TextUtils.equals(resultStatus, "8000")){
                        // 判断resultStatus 为“8000”则代表支付结果正在确认中
                        Toast.makeText(aliPayDopay.mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.equals(resultStatus,"6001")){
                        // The pending status above only shows a toast, so neither the server nor
                        // payCallback hears of it. 6001 is reported with flag "1" and passed on as
                        // a cancel.
                        if (aliPayDopay.payCallback != null) {
                            RiderCashierNetInterface.getInstance().doClientCallback(aliPayDopay.pay_params, "1",resultStatus, memo, RiderCashierManager.SupportOnline.AliPay.value, new RiderCashierCallBack<ClientCallbackModel>() {
                            });
                            aliPayDopay.payCallback.payCancel(aliPayDopay.params);
                        }
                    }else {
                        // 其他值判断为支付失败
                        Toast.makeText(aliPayDopay.mActivity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        // The toast shows the memo whether or not a callback exists, but the
                        // report and payFailed need one.
                        if (aliPayDopay.payCallback != null) {
                            RiderCashierNetInterface.getInstance().doClientCallback(aliPayDopay.pay_params, "1",resultStatus, memo, RiderCashierManager.SupportOnline.AliPay.value, new RiderCashierCallBack<ClientCallbackModel>() {
                            });
                            aliPayDopay.payCallback.payFailed(aliPayDopay.params);
                        }
                    }
                }

                break;
            }
            // 检查结果
            case 2: {
                // msg.obj is joined as text, so a null object shows as "null".
                Toast.makeText(aliPayDopay.mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

}
