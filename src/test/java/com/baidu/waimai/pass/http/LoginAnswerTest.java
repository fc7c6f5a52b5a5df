package com.baidu.waimai.pass.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the sign-in server's answer ({errno, errmsg, data}) reaches a login callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class LoginAnswerTest {

    private final StringBuilder mLog = new StringBuilder();

    private final LoginCallback mCallback = new LoginCallback() {
        @Override
        public void onLogin(PassAccount account) {
            mLog.append("login:").append(account.getUname());
        }

        @Override
        public void onFail(int errorNo, String errorMsg) {
            mLog.append("fail:").append(errorNo).append(':').append(errorMsg);
        }

        @Override
        public void onCaptchaRequire(String token, String msg) {
            mLog.append("captcha:").append(token);
        }

        @Override
        public void onWeakPwdException(String weakPwdToken, String errMsg) {
            mLog.append("weak:").append(weakPwdToken);
        }

        @Override
        public void onWeakPwdWithPhoneException(String weakPwdToken, String phone, String errMsg) {
            mLog.append("weakphone:").append(weakPwdToken).append(':').append(phone);
        }
    };


    private String answer(String body) {
        mLog.setLength(0);
        new BaseTask(null, mCallback).onPostExecute(body);
        return mLog.toString();
    }

    @Test
    public void successKeepsTheSession() {
        assertEquals("login:shop001",
                answer("{\"errno\":0,\"errmsg\":\"\",\"data\":{\"uname\":\"shop001\",\"WMSTOKEN\":\"st\"}}"));
        assertEquals("shop001", PassManager.getInstance().getSession().getUname());
    }

    @Test
    public void wrongPasswordGetsTheServerMessage() {
        assertEquals("fail:4:密码错误", answer("{\"errno\":4,\"errmsg\":\"密码错误\",\"data\":\"\"}"));
    }

    @Test
    public void captchaAndWeakPasswordAreRouted() {
        assertEquals("captcha:tk", answer("{\"errno\":3001,\"errmsg\":\"请输入验证码\",\"data\":{\"token\":\"tk\"}}"));
        assertEquals("weak:wt", answer("{\"errno\":3006,\"errmsg\":\"密码过于简单\",\"data\":{\"weak_pass_token\":\"wt\"}}"));
        assertEquals("weakphone:wt:138****8000", answer("{\"errno\":3007,\"errmsg\":\"密码过于简单\","
                + "\"data\":{\"weak_pass_token\":\"wt\",\"phone\":\"138****8000\"}}"));
        // a weak-password answer without its token is a plain failure
        assertTrue(answer("{\"errno\":3006,\"errmsg\":\"x\",\"data\":{}}").startsWith("fail:-1:"));
    }

    @Test
    public void noAnswerIsANetworkFailure() {
        assertEquals("fail:-1:网络请求失败", answer(""));
    }
}
