package com.baidu.wallet.fido.fingerprint;

import com.baidu.wallet.core.utils.LogUtil;

/**
 * Default callback used when the caller passes none:
 * 1> logs any call
 * 2> avoids null-pointer-exception
 */
public class FidoDummyCallback implements FidoCallback {

    final FidoAndroid fidoAndroid;

    FidoDummyCallback(FidoAndroid fidoAndroid) {
        this.fidoAndroid = fidoAndroid;
    }

    @Override
    public void onResult(FidoAndroid$Action msg, int code) {
        // msg must be non-null, because name() is called on it.
        LogUtil.i(FidoAndroid.logTag, "dummy(" + msg.name() + ":" + code + ")");
    }

}
