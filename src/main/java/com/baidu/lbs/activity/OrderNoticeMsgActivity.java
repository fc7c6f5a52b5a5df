/*
 * A message dialog for order notices. It forwards the key_msg_type extra from its launch intent
 * into the next activity's intent under the same key. It reports ok and cancel clicks to
 * StatService as order_notice events and labels its buttons from string resources.
 */
package com.baidu.lbs.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.common.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;

public class OrderNoticeMsgActivity extends GlobalMsgActivity {

    /**
     * Empty until initReceivedData runs with an intent; null if that intent has no key_msg_type
     * extra.
     */
    private String mMsgType = "";

    @Override
    public Intent createNextActivityIntent() {
        Intent intent = super.createNextActivityIntent();
        intent.putExtra("key_msg_type", mMsgType);
        return intent;
    }

    @Override
    public void initReceivedData(Intent intent) {
        super.initReceivedData(intent);
        if (intent != null) {
            mMsgType = intent.getStringExtra("key_msg_type");
        }
    }

    @Override
    public void onCancelClick() {
        super.onCancelClick();
        // The click is reported after the base handler has run.
        StatService.onEvent(this, "order_notice", "cancel");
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
        StatService.onEvent(this, "order_notice", "ok");
    }

}
