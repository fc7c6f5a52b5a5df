/*
 * Maps the codes "1", "2" and "3" to the three login types and back; toString returns the code
 * string.
 */
package com.baidu.waimai.pass.enums;

public enum LoginType {

    PWD_CAPTCHA("1"), // 用户名+密码+图形验证码登录

    SMS("2"),    // 手机号+短信验证码登录

    PWD_SMS("3");    // 用户名+密码+短信验证码登录

    private String type;

    private LoginType(String type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        return String.valueOf(type);
    }

    public static LoginType getType(String type) {
        // Any other value, including null, yields PWD_CAPTCHA, so an unknown code is treated as
        // password plus image captcha login rather than rejected.
        if ("1".equals(type)) {
            return PWD_CAPTCHA;
        } else if ("2".equals(type)) {
            return SMS;
        } else if ("3".equals(type)) {
            return PWD_SMS;
        } else {
            return PWD_CAPTCHA;
        }
    }
}
