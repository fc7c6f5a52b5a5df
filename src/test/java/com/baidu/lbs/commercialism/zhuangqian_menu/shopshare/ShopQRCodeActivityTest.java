/*
 * Checks the shop QR-code screen opened from the store tab's cell, against back ends started once
 * per class and reset before each test. The test waits until the activity's shareBitmap field is
 * set and then checks the image view holds a bitmap. It opens the top-right pop-up twice. Item 0
 * saves the image and toasts the saved location; item 1 starts WXEntryActivity. list() finds the
 * pop-up's ListView by a depth-first search of its content view.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.wxapi.WXEntryActivity;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Shop QR code on the stand-ins: the code's image is shown; the pop-up saves it or shares it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShopQRCodeActivityTest {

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

    /**
     * Depth-first search: the view itself first, then each child in order, returning the first
     * ListView found or null. The instanceof test in the loop condition ends the loop at once for
     * leaf views.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void codeIsShownSavedAndShared() {
        // the store tab's 店铺二维码 cell
        ShopQRCodeActivity activity = (ShopQRCodeActivity) AppFlow.tap(home, "店铺二维码");
        ImageView code = activity.findViewById(R.id.imageview_shop_qrcode);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.shareBitmap != null;
            }
        });
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // The width check only confirms the bitmap has a real size, not a blank one.
        assertTrue(activity.shareBitmap.getWidth() > 100);

        activity.findViewById(R.id.right).performClick();
        // Robolectric records the latest popup window shown by the application, so each click's
        // pop-up is read fresh.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = list(pop.getContentView());
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("保存图片", items.getAdapter().getItem(0));
        // A null view with position 0 and id 0 is enough to trigger the list's item-click listener
        // for the first item.
        items.performItemClick(null, 0, 0);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));

        activity.findViewById(R.id.right).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 1 is the item after the save entry; its click starts an activity, checked
        // through the shadow's next started intent.
        list(pop.getContentView()).performItemClick(null, 1, 1);
        assertEquals(WXEntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
