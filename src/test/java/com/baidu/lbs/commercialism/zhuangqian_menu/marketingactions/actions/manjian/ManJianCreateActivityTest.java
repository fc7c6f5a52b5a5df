/*
 * Drives the spend-and-save form from a new home screen per test, against backends started once
 * for the class. tier writes a threshold and a reduction into a given row of the tier container,
 * and the tests add, fill and remove rows, tick the agreement box and tap publish. The success
 * path confirms the dialog, waits for the form to finish, then finds the action with menu_id "6"
 * in the created list. The other two tests stop at the toast that validation raises on each
 * publish tap.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.shown;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.touch;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingScreensOpenTest;
import com.baidu.lbs.net.type.MarketingCreatedList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** The spend-and-save (满减) form: two tiers are published and listed; each tier needs both amounts, and a reduction above its threshold is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class ManJianCreateActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private Activity home;

    @Before
    public void signIn() {
        home = home();
    }

    /** Types the tier of that row of the form. */
    private static void tier(Activity form, int row, String man, String jian) {
        // Rows are the container's children in order, so row 0 is the first tier; getChildAt
        // returns null for a row not yet added, and the lines below would then throw
        // NullPointerException.
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.manjian_actions_second_price_container);
        View line = rows.getChildAt(row);
        ((TextView) line.findViewById(R.id.manjian_actions_manjian_price_edit)).setText(man);
        ((TextView) line.findViewById(R.id.manjian_actions_manjian_rate_edit)).setText(jian);
    }

    @Test
    public void twoTiersArePublishedAndListed() throws Exception {
        Activity form = route(home, "createManJian");
        // The start-time title must not read as 1970, so the form has to fill in a real start time
        // when it opens.
        assertFalse(((TextView) form.findViewById(R.id.start_time_title)).getText().toString().startsWith("1970"));
        tier(form, 0, "40", "10");
        // The second row must be added before tier can write into row 1.
        tap(form, form.findViewById(R.id.manjian_actions_add_text));
        tier(form, 1, "60", "15");
        // a third tier goes again at a touch on its 删除
        tap(form, form.findViewById(R.id.manjian_actions_add_text));
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.manjian_actions_second_price_container);
        // Removing row 2, the third, leaves the two filled tiers for the count check.
        touch(form, rows.getChildAt(2).findViewById(R.id.manjian_actions_single_price_remove_text));
        assertEquals(2, rows.getChildCount());
        ((CheckBox) form.findViewById(R.id.coupon_check)).setChecked(true);
        tap(form, form.findViewById(R.id.create_send));
        shown().findViewById(R.id.ok).performClick();
        // Finishing is the success signal; only after it is the toast read.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return form.isFinishing();
            }
        });
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        MarketingCreatedList.MarketingCreated made = null;
        for (MarketingCreatedList.MarketingCreated m : MarketingScreensOpenTest.created(route(home, "marketingCreateList"))) {
            // The loop keeps the last listed action with menu_id "6".
            made = "6".equals(m.menu_id) ? m : made;
        }
        assertNotNull(made);
        // Both tiers appear in one rule description, in the order they were typed.
        assertEquals("满40减10，满60减15", made.rule_list.get(0).rule_desc);
        // the card shows its rule once, in its rule list, with no tip beside it
        assertNull(made.coupon_tip);
    }

    @Test
    public void tiersAreCheckedBeforePublishing() throws Exception {
        Activity form = route(home, "createManJian");
        ((CheckBox) form.findViewById(R.id.coupon_check)).setChecked(true);

        // With row 0 still empty, the first publish is refused for the missing amounts.
        tap(form, form.findViewById(R.id.create_send));
        assertEquals("请填写满减金额", ShadowToast.getTextOfLatestToast());

        // A reduction of 25 on a threshold of 20 is above the threshold.
        tier(form, 0, "20", "25");
        tap(form, form.findViewById(R.id.create_send));
        assertEquals("减免金额过高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalTierIsComparedAndClearedTierRefused() throws Exception {
        Activity form = route(home, "createManJian");
        ((CheckBox) form.findViewById(R.id.coupon_check)).setChecked(true);

        // The threshold 20.5 is still below 25, so a decimal threshold is compared and refused
        // too.
        tier(form, 0, "20.5", "25");
        tap(form, form.findViewById(R.id.create_send));
        assertEquals("减免金额过高", ShadowToast.getTextOfLatestToast());

        // Clearing the reduction brings back the missing-amount toast, so the checks run again on
        // every tap and the row's current text is what counts.
        tier(form, 0, "30", "");
        tap(form, form.findViewById(R.id.create_send));
        assertEquals("请填写满减金额", ShadowToast.getTextOfLatestToast());
    }
}
