package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backends;

/** Delivery scope on the stand-ins: the list shows the shop's regions; a region is drawn, renamed,
 * saved and listed again. */
@RunWith(RobolectricTestRunner.class)
public class ScopelistActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        Backends.reset();
        AppFlow.home();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_scope_list).findViewById(android.R.id.list);
    }

    /** The title of the list's first region, as its row shows it. */
    private static String firstRegion(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.scope_title);
            if (title != null) {
                return title.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void regionIsDrawnRenamedAndSaved() {
        ScopelistActivity activity = Robolectric.buildActivity(ScopelistActivity.class).setup().get();
        ListView list = list(activity);
        AppFlow.waitFor(() -> firstRegion(list) != null);
        assertEquals("3公里内", firstRegion(list));

        // a tap on the region's row opens it for editing
        int header = list.getHeaderViewsCount();
        list.getAdapter().getView(header, null, list).performClick();
        AppFlow.waitFor(() -> "3公里内".equals(((EditText) activity.findViewById(R.id.name)).getText().toString()));

        // the drawing screen shows the region, inside the editable radius, and saves it
        activity.findViewById(R.id.draw).performClick();
        Intent drawing = shadowOf(activity).getNextStartedActivity();
        ScopeDrawActivity draw = Robolectric.buildActivity(ScopeDrawActivity.class, drawing).setup().get();
        AppFlow.waitFor(() -> draw.findViewById(R.id.tv_action_save).isEnabled());
        assertTrue(!((TextView) draw.findViewById(R.id.shopscope_action_tips_tv)).getText().toString().contains("超过"));
        draw.findViewById(R.id.tv_action_save).performClick();
        assertTrue(draw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        shadowOf(activity).receiveResult(drawing, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        AppFlow.waitFor(() -> activity.findViewById(R.id.name).isShown());
        ShadowToast.reset();

        ((EditText) activity.findViewById(R.id.name)).setText("3公里以内");
        activity.findViewById(R.id.right).performClick();
        AppFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ScopelistActivity reopened = Robolectric.buildActivity(ScopelistActivity.class).setup().get();
        ListView again = list(reopened);
        AppFlow.waitFor(() -> firstRegion(again) != null);
        assertEquals("3公里以内", firstRegion(again));
        assertEquals(1 + again.getHeaderViewsCount() + again.getFooterViewsCount() + 1, again.getAdapter().getCount());
    }
}
