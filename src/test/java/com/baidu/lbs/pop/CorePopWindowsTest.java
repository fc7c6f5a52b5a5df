/*
 * Opens the app's two popup windows over a bare Activity and checks them through Robolectric
 * shadows. The shop status window is picked up as the application's latest PopupWindow, and
 * clicking its background view closes it. The SMS window is given an order before show(), and a
 * message is then chosen by invoking its list's click listener directly. The Activity's next
 * started Intent shows what would be sent, and it is null when the phone number is not valid.
 */
package com.baidu.lbs.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop status switcher and the customer SMS picker open over the order screens. */
@RunWith(RobolectricTestRunner.class)
public class CorePopWindowsTest {

    /**
     * Robolectric records each PopupWindow shown in the application, so the latest one is the
     * window that show() just opened.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void shopStatusWindowShowsTheThreeStatusesAndClosesOnTheBackground() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The Activity's content frame serves as the anchor, because a plain Activity has no app
        // layout to anchor to.
        View anchor = screen.findViewById(android.R.id.content);

        new ShopStatusPopWindow(screen, anchor).show();

        PopupWindow popup = latestPopup();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertNotNull(content.findViewById(R.id.shop_status_servering));
        assertNotNull(content.findViewById(R.id.shop_status_reset));
        assertNotNull(content.findViewById(R.id.shop_status_stop));

        // Clicking the background view is what dismisses the window, as the next assertion checks.
        content.findViewById(R.id.shop_pop_window_click_view).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void smsWindowShowsItsTitleAndTheFirstChoiceOpensAPrefilledMessage() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = screen.findViewById(android.R.id.content);
        OrderInfo order = new OrderInfo();
        // OrderBasic is a non-static inner class, so it has to be created through an OrderInfo
        // instance.
        order.order_basic = order.new OrderBasic();
        order.order_basic.user_phone = "13800000000";
        order.order_basic.user_real_name = "张";
        order.order_basic.sex = "先生";
        order.order_basic.order_id = "1001";
        order.order_basic.shop_name = "小面馆";

        MsgPopWindow window = new MsgPopWindow(screen, anchor);
        window.setOrderInfo(order);
        window.show();

        assertTrue(window.getPopWindow().isShowing());
        TextView title = (TextView) window.getContentView().findViewById(R.id.title);
        assertEquals("发送短信", title.getText().toString());

        ListView list = window.getListView();
        // Calls the listener directly at position 0 instead of clicking a row; since the view
        // argument is null, the listener must not rely on it.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);

        assertFalse(window.getPopWindow().isShowing());
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000000", sms.getDataString());
        // The body is filled from the name, sex, order id and shop name set above, and the phone
        // number goes into the smsto: URI.
        assertEquals("您好，张先生,您的订单（订单号：1001）已收到，我们正在为您准备，请耐心等待。<小面馆>",
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void smsToAnInvalidNumberOpensNothing() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        OrderInfo order = new OrderInfo();
        order.order_basic = order.new OrderBasic();
        order.order_basic.user_phone = "not a phone";
        order.order_basic.shop_name = "小面馆";

        MsgPopWindow window = new MsgPopWindow(screen, screen.findViewById(android.R.id.content));
        window.setOrderInfo(order);
        window.show();
        ListView list = window.getListView();
        // Position 2 with a number that is not a phone: no activity may start, so the next started
        // Intent is null.
        list.getOnItemClickListener().onItemClick(list, null, 2, 2);

        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
