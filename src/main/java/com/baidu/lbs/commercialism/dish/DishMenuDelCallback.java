/*
 * Handles the result of a dish deletion: on success it shows a confirmation and calls the
 * adapter's mOnCompleteListener, if one is set, so the owner can reload.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.R;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;

class DishMenuDelCallback extends NetCallback<Void> {

    final DishMenuAdapter adapter;

    DishMenuDelCallback(DishMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRequestSuccess(int statusCode, String content, Void obj) {
        AlertMessage.show(R.string.dish_delete_success);
        // Failures are not overridden, so they fall to NetCallback's default handling.
        if (this.adapter.mOnCompleteListener != null) {
            this.adapter.mOnCompleteListener.onComplete();
        }
    }
}
