package com.baidu.waimai.pass.http;

import android.util.Log;

import com.baidu.waimai.pass.model.SmsCodeModel;

/**
 * 获取短信验证码
 *
 */
public class SmsCodeCallback extends BaseCallback<SmsCodeModel> {
    /**
     * 获取短信验证码成功，返回倒计时
     *
     * @param second 返回倒计时时间
     */
    public void onCountdown(int second) {
    }

    /**
     * 获取短信验证码失败
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onSuccess(SmsCodeModel codeModel) {
        // The count stays 0 when the model is null; a count that is not an integer is reported
        // through onFail. For example, count "60" gives a 60-second countdown.
        int count = 0;
        if (codeModel != null) {
            try {
                count = Integer.parseInt(codeModel.getCount());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SmsCodeCallback", e.getMessage());
                onFail(-1, "获取短信验证码失败，倒计时为" + codeModel.getCount());
                return;
            }
        }
        onCountdown(count);

    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        onFail(errorNo, errorMsg);
    }

}
