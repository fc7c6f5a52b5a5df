/*
 * Handles the reply to the event-creation suggestion request. On success it stores the suggestion
 * and reuses its city/shop array as the selected-city list. On either outcome it rebuilds the
 * create info and refreshes the screen; refreshUI gets true only after a network failure.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.SpecialEventCreateSuggest;

import java.io.IOException;

import okhttp3.Call;

class CreateSpecialEventActivity$1 extends NetCallback<SpecialEventCreateSuggest> {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$1(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onCallFailure(Call call, IOException e) {
        super.onCallFailure(call, e);
        this.this$0.initCreateInfo();
        this.this$0.refreshUI(true);
    }

    public void onRequestSuccess(int statusCode, String msg, SpecialEventCreateSuggest result) {
        this.this$0.mSpecialEventCreateSuggest = result;
        // Array references are shared, not copied, so later shop-flag changes also show up in the
        // suggestion.
        this.this$0.mSelectedCityList.city_list = this.this$0.mSpecialEventCreateSuggest.city_shop_list;
        this.this$0.initCreateInfo();
        this.this$0.refreshUI(false);
    }
}
