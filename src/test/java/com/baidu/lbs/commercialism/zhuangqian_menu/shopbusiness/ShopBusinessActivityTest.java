/*
 * Each test resets the backends, opens home, switches to tab 2 and routes to shopInfo, and checks
 * that the screen is ShopBusinessActivity. From there the tests drive the phone editor, the
 * voice-call number editor, the status screen and the night booking switch. Results are read from
 * views, toasts, Backends.dump or the ShopInfoDetailManager singleton. AppFlow.waitFor polls
 * wherever a save finishes asynchronously.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.about.ShopBusinessStatusActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Shop settings from the store tab: the contact phone is shown, handed to its editor, edited and
 * read back; the voice-call (IVR) number is saved, its 保存 grey while the field is empty; the business status rows show their words and the chosen row its check mark; the
 * night booking row keeps its label and switches. */
@RunWith(RobolectricTestRunner.class)
public class ShopBusinessActivityTest {

    /**
     * The settings screen set in setUp, which every test starts from.
     */
    private Activity settings;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        // Resetting before each test stops one test's saved numbers from leaking into the next;
        // the phone test expects the seed's number.
        Backends.reset();
        HomeActivity home = AppFlow.home();
        // Tab index 2 is the store tab.
        AppFlow.tab(home, 2);
        // the store tab's 店铺设置 cell (its route: the cell keeps the first test's application)
        settings = AppFlow.route(home, "shopInfo");
        // String.valueOf puts the actual screen, or null, into the failure message.
        assertTrue(String.valueOf(settings), settings instanceof ShopBusinessActivity);
    }

    @Test
    public void contactPhoneIsEditedAndReadBack() {
        TextView phone = settings.findViewById(R.id.sb_shop_phone_content);
        assertEquals("010-62345678", phone.getText().toString());
        Activity edit = AppFlow.tap(settings, settings.findViewById(R.id.sb_shop_phone_container));
        assertTrue(String.valueOf(edit), edit instanceof ShopBusinessEditPhoneActivity);
        assertNotNull(((ImageView) edit.findViewById(R.id.btn_back)).getDrawable());
        Button save = edit.findViewById(R.id.btn_save);
        assertEquals("保存", save.getText().toString());
        // the editor shows the current number, and saving it unchanged is refused
        EditText input = edit.findViewById(R.id.et_input);
        assertEquals("010-62345678", input.getText().toString());
        // Saving the unchanged number shows the refusal toast and keeps the editor open.
        save.performClick();
        assertEquals("与原号码相同，无需修改", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        input.setText("010-88886666");
        save.performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return edit.isFinishing();
            }
        });
        // the settings screen hears of the shop's new settings
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The phone view belongs to the settings screen, so this shows that screen being
                // updated after the editor closes.
                return "010-88886666".equals(phone.getText().toString());
            }
        });
    }

    @Test
    public void ivrPhoneIsSavedAndItsSaveGreyWhileEmpty() {
        Activity ivr = AppFlow.tap(settings, settings.findViewById(R.id.sb_ivr_phone_container));
        EditText field = ivr.findViewById(R.id.ivr_phone_edit);
        TextView save = AppFlow.withText("保存");
        // A lone space counts as empty: 保存 is disabled and shown in the light grey.
        field.setText(" ");
        assertFalse(save.isEnabled());
        assertEquals(ivr.getColor(R.color.gray_cc), save.getCurrentTextColor());
        field.setText("13900001111");
        // Once a real number is in the field, 保存 turns the darker grey.
        assertEquals(ivr.getColor(R.color.gray_33), save.getCurrentTextColor());
        AppFlow.tap(ivr, "保存");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The test waits for both the closed editor and the number in the backend's dump,
                // so the save has reached the backend.
                return ivr.isFinishing() && Backends.dump().contains("\"ivr_phone\":\"13900001111\"");
            }
        });
    }

    @Test
    public void statusRowsShowWordsAndCheckMark() {
        assertEquals("营业中", ((TextView) settings.findViewById(R.id.status_area_text)).getText().toString());
        Activity status = AppFlow.tap(settings, settings.findViewById(R.id.status_area_wrapper));
        assertTrue(String.valueOf(status), status instanceof ShopBusinessStatusActivity);
        View normal = status.findViewById(R.id.status_normal);
        assertEquals("营业中", ((TextView) normal.findViewById(R.id.text)).getText().toString());
        assertEquals("正常营业", ((TextView) normal.findViewById(R.id.shop_status)).getText().toString());
        ImageView check = normal.findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertNotNull(check.getDrawable());
        // The pause row's mark is gone, so only the current status is marked.
        assertEquals(View.GONE, status.findViewById(R.id.status_pause).findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void nightBookingKeepsItsLabelAndSwitches() {
        TextView label = AppFlow.withText("非营业时间接收预订单");
        // The label is at least as wide as its measured text, so it is not cut off.
        assertTrue(label.getWidth() >= label.getPaint().measureText(label.getText().toString()));
        View box = settings.findViewById(R.id.sb_night_book_cb);
        assertTrue(AppFlow.seen(box));
        AppFlow.tap(settings, box);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The switch's value is read from the manager singleton, polled until the saved
                // "2" arrives.
                return "2".equals(ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.nonBusinesshoursBooking.value);
            }
        });
    }
}
