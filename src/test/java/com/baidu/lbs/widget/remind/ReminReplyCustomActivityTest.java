/*
 * Tests ReminReplyCustomActivity against the Backends server. A typed reply is sent, the activity
 * finishes with a success toast, and the order's remind list in the server dump then holds reply
 * type 99 and the text. An empty reply shows a prompt toast, keeps the activity open and leaves
 * the remind list unchanged. Each test brings the app to its home screen, then opens the activity
 * for order 15011003.
 */
package com.baidu.lbs.widget.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import backend.Backends;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Replying to a customer's reminder with own words: sent as reply type 99; an empty reply is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReminReplyCustomActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The seed's reminded order 15011003 as the stand-in keeps it. */
    private static String remind() {
        // Parses the full server dump on every call, so two calls can be compared before and after
        // an action; returns null if the order is not found.
        com.google.gson.JsonObject root = new com.google.gson.JsonParser().parse(Backends.dump()).getAsJsonObject();
        for (com.google.gson.JsonElement e : root.getAsJsonArray("orders")) {
            com.google.gson.JsonObject b = e.getAsJsonObject().getAsJsonObject("order_basic");
            if ("15011003".equals(b.get("order_id").getAsString())) {
                return b.getAsJsonArray("remind_list").toString();
            }
        }
        return null;
    }

    /** As the reply pop-up's custom item (status 99) opens it for the reminded order. */
    private ReminReplyCustomActivity open() {
        // Runs the app to its home screen before this activity is built.
        AppFlow.home();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminReplyCustomActivity.class);
        intent.putExtra("order_id", "15011003");
        return Robolectric.buildActivity(ReminReplyCustomActivity.class, intent).setup().get();
    }

    @Test
    public void replyIsSent() {
        ReminReplyCustomActivity activity = open();
        ((EditText) activity.findViewById(R.id.et)).setText("马上就到，请稍等");
        // The counter reads 22 for this 8-character reply.
        assertEquals("22", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        activity.findViewById(R.id.common_top_right).performClick();
        // Sending goes through the server, so the test waits for the activity to finish before it
        // reads the toast and the server state.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });
        assertEquals("回复成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(remind(), remind().contains("\"reply_type\":\"99\"") && remind().contains("马上就到，请稍等"));
    }

    @Test
    public void emptyReplyIsRefused() {
        ReminReplyCustomActivity activity = open();
        String before = remind();
        activity.findViewById(R.id.common_top_right).performClick();
        // The prompt appears at once, with no request and no waiting.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Idling lets any queued work run, so an unexpected request would reach the server before
        // the comparison.
        AppFlow.idle();
        assertEquals(before, remind());
    }
}
