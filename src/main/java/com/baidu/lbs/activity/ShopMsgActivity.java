/*
 * A message dialog for shop notices. It labels its buttons from string resources and reports each
 * ok or cancel click to StatService under msg_notice; everything else comes from
 * GlobalMsgActivity.
 */
package com.baidu.lbs.activity;

import android.os.Bundle;

import com.baidu.lbs.common.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;

public class ShopMsgActivity extends GlobalMsgActivity {

    @Override
    public void onCancelClick() {
        super.onCancelClick();
        StatService.onEvent(this, "msg_notice", "cancel");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelView.setText(R.string.ignore);
        mOkView.setText(R.string.check);
    }

    @Override
    public void onOkClick() {
        super.onOkClick();
        StatService.onEvent(this, "msg_notice", "ok");
    }


}
