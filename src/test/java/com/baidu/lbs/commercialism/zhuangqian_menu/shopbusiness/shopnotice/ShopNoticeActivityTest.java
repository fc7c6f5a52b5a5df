package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shop notice: the saved notice is read back from the back end; an empty notice is refused by the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopNoticeActivityTest {

    private StoreTestServer server;
    private String notice = "本店周一休息";

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/announcement/shopannouncementv1", f -> StoreTestServer.ok(
                "{\"content\":\"" + notice + "\",\"announce_time\":\"2026-12-01 10:00\"}"));
        server.on("/crm/mobile/announcement/saveshopannouncementv1", f -> {
            notice = f.get("content");
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShopNoticeActivity open() {
        ActivityController<ShopNoticeActivity> c = Robolectric.buildActivity(ShopNoticeActivity.class).setup();
        ShopNoticeActivity activity = c.get();
        EditText et = activity.findViewById(R.id.shop_notice_edit);
        StoreTestServer.waitFor(() -> et.getText().length() > 0);
        return activity;
    }

    @Test
    public void savedNoticeIsReadBack() {
        ShopNoticeActivity activity = open();
        EditText et = activity.findViewById(R.id.shop_notice_edit);
        assertEquals("本店周一休息", et.getText().toString());
        assertEquals("上次修改时间：2026-12-01 10:00",
                ((TextView) activity.findViewById(R.id.last_notice_time)).getText().toString());

        et.setText("  新品上市，欢迎品尝  ");
        activity.findViewById(R.id.common_top_right).performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        assertEquals("新品上市，欢迎品尝", notice);

        EditText reopened = open().findViewById(R.id.shop_notice_edit);
        assertEquals("新品上市，欢迎品尝", reopened.getText().toString());
    }

    @Test
    public void emptyNoticeIsRefused() {
        ShopNoticeActivity activity = open();
        EditText et = activity.findViewById(R.id.shop_notice_edit);
        et.setText("   ");
        activity.findViewById(R.id.common_top_right).performClick();
        assertEquals("公告内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("saveshopannouncement")));
    }
}
