package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Opening hours on the stand-ins: the real order-taking hours are shown, a changed range is saved
 * and read back, an overlapping one is refused by the back end, unchanged hours are not sent. */
@RunWith(RobolectricTestRunner.class)
public class ShopOpenTimeActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private static HomeActivity home;

    @Before
    public void setUp() {
        Backends.reset();
        home = AppFlow.home();
        AppFlow.tab(home, 2);
    }

    /** The shop's settings read back from the stand-in, as the app loads them. */
    private static void readBack() {
        ShopInfoDetailManager.getInstance().clearAll();
        ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShopInfoDetailManager.getInstance().getShopInfoDetail() != null;
            }
        });
    }

    private static int rows(ShopOpenTimeActivity activity) {
        ListView list = activity.findViewById(R.id.business_time_listview);
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static ShopOpenTimeActivity open() {
        // the store tab's 营业时间 cell
        return (ShopOpenTimeActivity) AppFlow.route(home, "setOpenTime");
    }

    /** The delete mark of the list's first row. */
    private static ImageView firstMark(ShopOpenTimeActivity activity) {
        ListView list = activity.findViewById(R.id.business_time_listview);
        return list.getChildAt(0).findViewById(R.id.listitem_business_time_delete);
    }

    /** The colour the delete mark shows. */
    private static int colour(ImageView mark) {
        return ((GradientDrawable) mark.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void changedHoursAreSavedAndReadBack() {
        ShopOpenTimeActivity activity = open();
        assertEquals("实际接单时间为: 10:00-14:00,17:00-21:30",
                ((TextView) activity.findViewById(R.id.receive_time_tips)).getText().toString());
        assertEquals(2, rows(activity));
        // each of two ranges shows the live delete mark, not the disabled grey
        ListView list = activity.findViewById(R.id.business_time_listview);
        for (int i = 0; i < 2; i++) {
            assertTrue(colour((ImageView) list.getChildAt(i).findViewById(R.id.listitem_business_time_delete)) != 0xFFCCCCCC);
        }
        // the morning range out, by a touch on its mark
        AppFlow.touch(activity, firstMark(activity));
        assertEquals(1, rows(activity));
        // the one range left shows the grey mark, and a touch on it deletes nothing
        assertEquals(0xFFCCCCCC, colour(firstMark(activity)));
        AppFlow.touch(activity, firstMark(activity));
        assertEquals(1, rows(activity));
        activity.findViewById(R.id.btn_save).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });

        readBack();
        ShopOpenTimeActivity reopened = open();
        assertEquals(1, rows(reopened));
        assertEquals("实际接单时间为: 17:00-21:30",
                ((TextView) reopened.findViewById(R.id.receive_time_tips)).getText().toString());
    }

    @Test
    public void overlappingRangeIsRefused() {
        ShopOpenTimeActivity activity = open();
        // a third range in each list by a touch on its plus sign (the delivery list's scrolled into
        // view first); 保存 stays where a finger reaches it
        AppFlow.touch(activity, activity.findViewById(R.id.business_time_listview).findViewById(R.id.business_image_plus_sign));
        assertEquals(3, rows(activity));
        ListView delivery = activity.findViewById(R.id.delivery_time_listview);
        // the full list's 添加时间段 is a light grey, unlike the delivery list's live one
        int dead = ((TextView) activity.findViewById(R.id.business_time_listview).findViewById(R.id.business_btn_add_txt)).getCurrentTextColor();
        int live = ((TextView) delivery.findViewById(R.id.business_btn_add_txt)).getCurrentTextColor();
        assertEquals(0xFFCCCCCC, dead);
        assertTrue(dead != live);
        View plus = delivery.findViewById(R.id.business_image_plus_sign);
        plus.requestRectangleOnScreen(new android.graphics.Rect(0, 0, plus.getWidth(), plus.getHeight()), true);
        AppFlow.touch(activity, plus);
        assertEquals(3, delivery.getAdapter().getCount() - delivery.getFooterViewsCount());
        AppFlow.touch(activity, activity.findViewById(R.id.btn_save));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        TextView message = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.content);
        assertTrue(message.getText().toString(), message.getText().toString().contains("不能重叠"));
        assertFalse(activity.isFinishing());
        readBack();
        assertEquals("09:30-14:00,16:30-21:30", ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.takeoutOpenTime.value);
    }

    @Test
    public void unchangedHoursAreNotSent() {
        ShopOpenTimeActivity activity = open();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("营业时间没有修改", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
