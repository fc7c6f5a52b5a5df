/*
 * A GlobalMsgActivity dialog for order-cancel messages. It takes the message type from its launch
 * intent and passes it on to the intent it builds for the next activity. It also relabels both
 * buttons and closes itself when a GlobalEvent asks it to. It registers with the default EventBus
 * in onCreate and unregisters in onDestroy, so it only gets events while it is created.
 */
package com.baidu.lbs.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;

import de.greenrobot.event.EventBus;

public class CancelOrderMsgActivity extends GlobalMsgActivity {

    /**
     * Stays empty if initReceivedData gets no intent; becomes null if the intent lacks the extra,
     * and that null is forwarded as is.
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

    /**
     * EventBus calls this on the main thread. Only the cancel-dialog finish message closes the
     * activity; null events and other messages are ignored.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (event != null) {
            if (event.msg == GlobalEvent.MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH) {
                finish();
            }
        }
    }

    @Override
    public void onOkClick() {
        super.onOkClick();
    }

}
