/*
 * Opens across-day booking from the store tab's 店铺设置 and reads the check marks by searching the
 * view tree for the row labels 提前0天 to 提前3天. check returns the second child of the label's parent
 * as that row's mark, and checked joins the day numbers of the marks that are seen into one
 * string. The test unticks a day, saves, waits for the screen to close and for the manager
 * singleton to update, then reopens the screen to read the marks back.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.acrossdaybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.ShopInfoDetailManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Across-day booking from the shop settings: the booked days show their check marks; a day is
 * dropped, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class AcrossDayBookActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The check mark of the row that shows label. */
    private static ImageView check(View v, String label) {
        // The mark is taken as child 1 of the label's parent; if that child is not an ImageView,
        // the cast throws.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return (ImageView) ((ViewGroup) v.getParent()).getChildAt(1);
        }
        // The search is depth-first over children and returns the first match; it returns null
        // when no TextView shows the label.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = check(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String checked(Activity days) {
        StringBuilder out = new StringBuilder();
        // Days 0 to 3 are checked in order; marks on days 0, 1 and 2 give "012".
        for (int d = 0; d < 4; d++) {
            if (AppFlow.seen(check(days.getWindow().getDecorView(), "提前" + d + "天"))) {
                out.append(d);
            }
        }
        return out.toString();
    }

    @Test
    public void dayIsDroppedSavedAndReadBack() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 2);
        Activity settings = AppFlow.tap(home, "店铺设置");
        Activity days = AppFlow.tap(settings, settings.findViewById(R.id.sb_across_day_book_wrapper));
        // the seed books 0 to 2 days ahead; each check mark has the size of its picture
        assertEquals("012", checked(days));
        ImageView mark = check(days.getWindow().getDecorView(), "提前0天");
        // The intrinsic width must be above 1, which rules out an empty or one-pixel picture.
        assertTrue(mark.getWidth() >= mark.getDrawable().getIntrinsicWidth() && mark.getDrawable().getIntrinsicWidth() > 1);

        // 保存 is grey until a day is changed
        TextView save = days.findViewById(R.id.common_top_right_tv);
        assertEquals(days.getColor(R.color.gray_cc), save.getCurrentTextColor());
        // Clicking a booked day drops it, leaving days 0 and 1.
        AppFlow.clickText(days.getWindow().getDecorView(), "提前2天");
        assertEquals("01", checked(days));
        assertEquals(days.getColor(R.color.gray_33), save.getCurrentTextColor());
        // The top-right 保存 sends the change, and the screen finishing shows the save went through.
        AppFlow.click(days, "common_top_right");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return days.isFinishing();
            }
        });
        // the app reads the shop's settings back after the save
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // After the save, the manager's read-back value becomes "1".
                return "1".equals(ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.advanceOrderDay.value);
            }
        });

        // The screen is opened again from settings, so the marks come from the saved state.
        assertEquals("01", checked(AppFlow.tap(settings, settings.findViewById(R.id.sb_across_day_book_wrapper))));
    }
}
