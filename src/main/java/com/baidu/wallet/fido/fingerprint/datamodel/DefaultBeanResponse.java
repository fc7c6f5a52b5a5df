/*
 * A bean response that always passes the validity check and stores nothing.
 */
package com.baidu.wallet.fido.fingerprint.datamodel;

import android.content.Context;

import com.baidu.wallet.core.beans.IBeanResponse;

public class DefaultBeanResponse implements IBeanResponse {

    DefaultBeanResponse() {
    }

    @Override
    public boolean checkResponseValidity() {
        return true;
    }

    @Override
    public void storeResponse(Context context) {
    }
}
