/*
 * Shows an order message dialog whose buttons read as handling the order later or handling it now.
 * The dialog closes itself when a global order event arrives. The key_msg_type extra captured by
 * initReceivedData is copied into the intent built for the next activity. Between onCreate and
 * onDestroy the activity is subscribed to the default EventBus, and onEventMainThread finishes it
 * when an event carries MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH. The click handlers only defer to
 * the base class.
 */
package com.baidu.lbs.commercialism.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class OrderMsgActivity extends GlobalMsgActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message type passed through to the next screen. It stays empty for a null intent and becomes
     * null if the intent lacks key_msg_type.
     */
    private String mMsgType = "";

    public OrderMsgActivity() {
    }

    public void initReceivedData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1037, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1037, new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.initReceivedData(intent);
            if (intent != null) {
                this.mMsgType = intent.getStringExtra("key_msg_type");
            }

        }
    }

    public Intent createNextActivityIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1038, new Class[0], Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1038, new Class[0], Intent.class);
        } else {
            // The message type is the only extra added, so the next screen can tell which kind of
            // order message led to it.
            Intent intent = super.createNextActivityIntent();
            intent.putExtra("key_msg_type", this.mMsgType);
            return intent;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1033, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1033, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // This subscription is paired with unregister in onDestroy. Without that pairing, the
            // default bus would keep a reference to the destroyed activity and keep delivering
            // events to it.
            EventBus.getDefault().register(this);
            // The cancel button defers the order and the ok button handles it at once; these
            // labels are plain text, not resources.
            this.mCancelView.setText("稍后处理");
            this.mOkView.setText("立即处理");
        }
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1034, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1034, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Unregistering on each destroy lets a newly created instance register without already
            // being subscribed.
            EventBus.getDefault().unregister(this);
        }
    }

    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1035, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1035, new Class[0], Void.TYPE);
        } else {
            // Nothing is added to the base handling here, and no statistics event is sent for this
            // dialog.
            super.onCancelClick();
        }
    }

    public void onOkClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1036, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1036, new Class[0], Void.TYPE);
        } else {
            super.onOkClick();
        }
    }

    /**
     * EventBus calls this on the main thread for each GlobalEvent posted while the activity is
     * registered, so finish() runs on the UI thread.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 1039, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 1039, new Class[]{GlobalEvent.class}, Void.TYPE);
        } else if (event != null && event.msg == GlobalEvent.MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH) {
            this.finish();
        }

    }
}
