/*
 * Global message dialog for a cancelled order that passes the message type it was launched with on
 * to the next activity and closes itself on request. initReceivedData reads the message type, and
 * createNextActivityIntent puts it back under the same extra key. EventBus registration lasts from
 * onCreate to onDestroy, and during that time a GlobalEvent carrying the finish message closes the
 * dialog.
 */
package com.baidu.lbs.commercialism.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;

import de.greenrobot.event.EventBus;

public class CancelOrderMsgActivity extends GlobalMsgActivity {

    private String mMsgType = "";

    @Override
    public Intent createNextActivityIntent() {
        final Intent intent = super.createNextActivityIntent();
        intent.putExtra("key_msg_type", mMsgType);
        return intent;
    }

    @Override
    public void initReceivedData(final Intent intent) {
        super.initReceivedData(intent);
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, which replaces the empty
            // default.
            mMsgType = intent.getStringExtra("key_msg_type");
        }
    }

    @Override
    public void onCancelClick() {
        super.onCancelClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mCancelView.setText("稍后处理");
        mOkView.setText("立即处理");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GlobalEvent event) {
        if (event != null && event.msg == GlobalEvent.MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    public void onOkClick() {
        super.onOkClick();
    }
}
