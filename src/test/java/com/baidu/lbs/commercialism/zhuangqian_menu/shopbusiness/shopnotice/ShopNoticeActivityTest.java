/*
 * Checks the shop-notice editor reached by routing from the store tab, against back ends started
 * once per class and reset per test. open() routes to the notice screen and waits until the edit
 * box holds text, so every test starts from the loaded notice. One test saves a notice padded with
 * spaces, waits for the screen to close and reopens it to read the trimmed text back. The other
 * saves only blanks and expects a toast, an open screen and the seeded notice unchanged.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Shop notice on the stand-ins: an edited notice is saved and read back; an empty one is refused by the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopNoticeActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Static and reassigned in each setUp; open() routes from it.
     */
    private static HomeActivity home;

    @Before
    public void setUp() {
        Backends.reset();
        home = AppFlow.home();
        AppFlow.tab(home, 2);
    }

    private static ShopNoticeActivity open() {
        // the store tab's 店铺公告 cell
        ShopNoticeActivity activity = (ShopNoticeActivity) AppFlow.route(home, "sendNotice");
        EditText et = activity.findViewById(R.id.shop_notice_edit);
        // The notice loads after the screen opens, so open() waits for text and depends on the
        // stored notice being non-empty.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return et.getText().length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void savedNoticeIsReadBack() {
        ShopNoticeActivity activity = open();
        EditText et = activity.findViewById(R.id.shop_notice_edit);
        assertEquals("本店所有菜品均为现炒，高峰期请耐心等待。", et.getText().toString());
        View save = activity.findViewById(R.id.common_top_right);
        assertEquals("保存", ((TextView) activity.findViewById(R.id.common_top_right_tv)).getText().toString());

        // The spaces at both ends are trimmed before saving, as the reopened screen shows.
        et.setText("  新品上市，欢迎品尝  ");
        save.performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });

        // A second open() starts a new screen that loads the notice again, so the reread reflects
        // what was stored.
        EditText reopened = open().findViewById(R.id.shop_notice_edit);
        assertEquals("新品上市，欢迎品尝", reopened.getText().toString());
    }

    @Test
    public void emptyNoticeIsRefused() {
        ShopNoticeActivity activity = open();
        ((EditText) activity.findViewById(R.id.shop_notice_edit)).setText("   ");
        activity.findViewById(R.id.common_top_right).performClick();
        assertEquals("公告内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Reopening shows the refused save changed nothing stored.
        EditText reopened = open().findViewById(R.id.shop_notice_edit);
        assertEquals("本店所有菜品均为现炒，高峰期请耐心等待。", reopened.getText().toString());
    }
}
