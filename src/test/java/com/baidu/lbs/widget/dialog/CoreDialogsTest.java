/*
 * Checks two dialogs from the order screens on a bare Activity: the CallUpDialog2 popup anchored
 * to the content view, and the call-fail dialog from ComDialogUtil. Each test shows the UI, reads
 * its texts through resource ids, then clicks the main button and checks the outcome: a started
 * call intent in the first test, a dismissed dialog in the second.
 */
package com.baidu.lbs.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The call panel for a rider and the dialog shown when the customer can no longer be called. */
@RunWith(RobolectricTestRunner.class)
public class CoreDialogsTest {

    @Test
    public void callPanelShowsTheRiderAndDialsHisNumber() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Anchored on the activity's content view, which exists because setup has run the activity
        // through its start.
        CallUpDialog2 panel = new CallUpDialog2(screen, screen.findViewById(android.R.id.content));
        // Only the nickname, phone and role are given; with ROLE_DELIVERY the nickname is expected
        // with the rider label in front of it.
        panel.setData("小王", null, null, "13900000000", CallUpDialog2.ROLE_DELIVERY);
        panel.show();

        // A PopupWindow is not a Dialog, so it is read from the application shadow's latest popup
        // rather than from ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("骑士 小王", ((TextView) content.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("13900000000", ((TextView) content.findViewById(R.id.tv_call)).getText().toString());

        content.findViewById(R.id.bt_call).performClick();
        // The click must start an ACTION_CALL intent whose tel: URI carries the same number shown
        // in the panel.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000000", call.getDataString());
    }

    @Test
    public void callFailDialogShowsTheServiceLineAndClosesOnOk() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ComDialogUtil.showCallFailDialog(screen);

        // showCallFailDialog returns nothing, so the dialog is taken from ShadowDialog's latest
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("不能拨打顾客电话了", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The service line comes from resources, so the check is only that the content text
        // contains it.
        String service = screen.getString(R.string.kefu_phone);
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains(service));
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        assertEquals("我知道了", ok.getText().toString());
        // A single-button dialog: the cancel button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());

        ok.performClick();
        assertFalse(dialog.isShowing());
    }
}
