/*
 * Receives the category's dish list, puts menu_list into the activity's adapter and ends the
 * loading state. Network and server failures mark the load as failed instead.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.DishMenuListInfo;

import java.io.IOException;

import okhttp3.Call;

class DishMenuLoadCallback extends NetCallback<DishMenuListInfo> {

    final DishMenuActivity activity;

    DishMenuLoadCallback(DishMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        // A network failure carries no server message, so an empty one is passed.
        this.activity.setLoadFail("");
    }

    @Override
    public void onRequestFailure(int statusCode, String content, DishMenuListInfo obj) {
        super.onRequestFailure(statusCode, content, obj);
        this.activity.setLoadFail(content);
    }

    @Override
    public void onRequestSuccess(int statusCode, String content, DishMenuListInfo obj) {
        // A null body leaves the current rows unchanged but still ends the loading state.
        if (obj != null) {
            this.activity.mAdapter.setGroup(obj.menu_list);
        }
        this.activity.setLoadSuccess();
    }
}
