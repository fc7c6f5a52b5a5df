/*
 * Receives the result of saving a new dish order. On success it shows a confirmation, ends the
 * loading state and reloads the category so the list shows the stored order. On a failure it marks
 * the load as failed, passing the server content or, for a network error, an empty message.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.R;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;

import java.io.IOException;

import okhttp3.Call;

class DishMenuSortCallback extends NetCallback<Void> {

    final DishMenuActivity activity;

    DishMenuSortCallback(DishMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        super.onCallFailure(call, e);
        this.activity.setLoadFail("");
    }

    @Override
    public void onRequestFailure(int statusCode, String content, Void obj) {
        super.onRequestFailure(statusCode, content, obj);
        this.activity.setLoadFail(content);
    }

    @Override
    public void onRequestSuccess(int statusCode, String content, Void obj) {
        AlertMessage.show(R.string.dish_edit_menu_order_success);
        this.activity.setLoadSuccess();
        // The reload goes through the activity's own getDishRequest, which runs setBeforeLoad
        // again.
        this.activity.getDishRequest();
    }
}
