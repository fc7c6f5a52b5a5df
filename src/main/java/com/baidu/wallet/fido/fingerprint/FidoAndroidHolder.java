/*
 * Holds the single FidoAndroid instance that FidoAndroid.getInstance returns.
 */
package com.baidu.wallet.fido.fingerprint;

/**
 * FidoAndroid单例持有者
 */
public class FidoAndroidHolder {
    static FidoAndroid instance = new FidoAndroid();
}
