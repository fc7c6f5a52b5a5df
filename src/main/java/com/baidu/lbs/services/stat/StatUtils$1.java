package com.baidu.lbs.services.stat;

import com.baidu.lbs.net.http.NetCallback;

/**
 * The online stat response is ignored. A successful result does nothing.
 */
final class StatUtils$1 extends NetCallback<Void> {
    public final void onRequestSuccess(final int code, final String message, final Void result) {
    }
}
