/*
 * Stand-in for the phone maker's push SDK, com.huawei.android.pushagent.api.PushEventReceiver (not
 * served by any registry). A broadcast receiver that turns the push service's broadcasts into
 * calls: a token broadcast into onToken, a message into onPushMsg, a notification event into
 * onEvent. With no push service on the device, such broadcasts come only from whoever sends them
 * (for example a test).
 */
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

import java.nio.charset.StandardCharsets;

public abstract class PushEventReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";
    /** Extra of ACTION_TOKEN: the token as bytes. */
    public static final String EXTRA_TOKEN = "device_token";
    /** Extra of ACTION_MESSAGE: the message as bytes. */
    public static final String EXTRA_MESSAGE = "msg_data";
    /** Extra of ACTION_EVENT: the PushReceiver.Event name. */
    public static final String EXTRA_EVENT = "event_type";

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            byte[] token = intent.getByteArrayExtra(EXTRA_TOKEN);
            String value = token == null ? "" : new String(token, StandardCharsets.UTF_8);
            onToken(context, value, extras);
        } else if (ACTION_MESSAGE.equals(action)) {
            byte[] msg = intent.getByteArrayExtra(EXTRA_MESSAGE);
            onPushMsg(context, msg == null ? new byte[0] : msg, extras);
        } else if (ACTION_EVENT.equals(action)) {
            String name = intent.getStringExtra(EXTRA_EVENT);
            try {
                onEvent(context, PushReceiver.Event.valueOf(name), extras);
            } catch (IllegalArgumentException | NullPointerException e) {
                // not an event this SDK knows
            }
        }
    }
}
