package com.baidu.lbs.widget.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Replying to a customer's reminder with own words: sent as reply type 99; an empty reply is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReminReplyCustomActivityTest {

    private StoreTestServer server;
    private final Map<String, String> replied = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/remindreplyv1", f -> {
            replied.putAll(f);
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ReminReplyCustomActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminReplyCustomActivity.class);
        intent.putExtra("order_id", "5001");
        return Robolectric.buildActivity(ReminReplyCustomActivity.class, intent).setup().get();
    }

    @Test
    public void replyIsSent() {
        ReminReplyCustomActivity activity = open();
        ((EditText) activity.findViewById(R.id.et)).setText("马上就到，请稍等");
        assertEquals("22", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        activity.findViewById(R.id.common_top_right).performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        assertEquals("5001", replied.get("order_id"));
        assertEquals("99", replied.get("reply_type"));
        assertEquals("马上就到，请稍等", replied.get("reply_msg"));
        assertEquals("回复成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyReplyIsRefused() {
        ReminReplyCustomActivity activity = open();
        activity.findViewById(R.id.common_top_right).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(replied.isEmpty());
    }
}
