/*
 * Holds one FingerprintSession, built with the main thread's Looper no matter which thread loads
 * this class.
 */
package com.baidu.wallet.fido.fingerprint;

import android.os.Looper;

/**
 * FingerprintSession单例持有者
 */
public class FingerprintSessionHolder {
    static FingerprintSession instance = new FingerprintSession(Looper.getMainLooper());
}
