/*
 * Passes the name Accept-Encoding with the value gzip to request.a().a each time a is called with
 * a request.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

public final class GzipHeaderInjector implements com.baidu.apollon.restnet.b.d {
    GzipHeaderInjector() {
    }

    @Override
    public final void a(Context context, com.baidu.apollon.restnet.b.c request) {
        request.a().a("Accept-Encoding", "gzip");
    }
}
