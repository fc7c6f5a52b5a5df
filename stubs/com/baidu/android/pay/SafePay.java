/*
 * Stand-in for the wallet SDK's com.baidu.android.pay.SafePay (not served by any registry), whose
 * native part encrypts what the wallet sends. Plain stand-in with no native part: encryptProxy
 * gives the text Base64-encoded (no real encryption), and getpwProxy a key made once per process.
 */
package com.baidu.android.pay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class SafePay {
    private static SafePay sInstance;
    private final String mProxyKey;

    private SafePay() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        mProxyKey = hex.toString();
    }

    public static synchronized SafePay getInstance() {
        if (sInstance == null) {
            sInstance = new SafePay();
        }
        return sInstance;
    }

    public String encryptProxy(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getpwProxy() {
        return mProxyKey;
    }
}
