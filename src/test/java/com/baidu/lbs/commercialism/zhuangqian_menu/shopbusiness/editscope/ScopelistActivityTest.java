/*
 * Walks the delivery-scope flow from the store tab through the list screen, the editor it switches
 * to, and the drawing screen. Back ends are started once per class and reset before each test.
 * list() finds the ListView inside lv_scope_list, and firstRegion() renders rows until one has a
 * title, which lets the test wait for data. The single test checks the seeded region and its area,
 * opens it for editing, and saves the drawing back by handing over the activity result by hand. It
 * then checks the empty-name refusal, renames and saves, and expects the row count unchanged.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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

/** Delivery scope from the store tab: the list shows the shop's regions; a saved region is drawn,
 * renamed, saved as a change and listed again. */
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
        // The list is the android.R.id.list child inside lv_scope_list, not lv_scope_list itself.
        return activity.findViewById(R.id.lv_scope_list).findViewById(android.R.id.list);
    }

    /** The title of the list's first region, as its row shows it. */
    private static String firstRegion(ListView list) {
        // Each row is built fresh through getView with no convert view, so rows not yet laid out
        // are read too. Rows without a scope_title view are skipped, and null means no titled row
        // exists yet.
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
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 2);
        Activity activity = AppFlow.tap(home, "配送范围");
        ListView list = list(activity);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return firstRegion(list) != null;
            }
        });
        assertEquals("3公里内", firstRegion(list));
        // the area the seed's region covers (0.03° by 0.05° at 39.975° north)
        assertTrue(AppFlow.text(activity.getWindow().getDecorView()).contains("14.24 km2"));
        // Kept so the end of the test can show the rename changed the region in place.
        int rows = list.getAdapter().getCount();

        // a tap on the region's row opens it for editing
        AppFlow.tap(activity, "3公里内");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "3公里内".equals(((EditText) activity.findViewById(R.id.name)).getText().toString());
            }
        });
        assertEquals("已绘制", ((TextView) activity.findViewById(R.id.draw)).getText().toString());

        // the drawing screen shows the region, inside the editable radius, and saves it
        Activity draw = AppFlow.tap(activity, activity.findViewById(R.id.draw));
        assertTrue(String.valueOf(draw), draw instanceof ScopeDrawActivity);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return draw.findViewById(R.id.tv_action_save).isEnabled();
            }
        });
        assertTrue(!((TextView) draw.findViewById(R.id.shopscope_action_tips_tv)).getText().toString().contains("超过"));
        draw.findViewById(R.id.tv_action_save).performClick();
        assertTrue(draw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        // Robolectric does not route a finished activity's result back by itself, so draw's result
        // code and intent are delivered to the list activity by hand.
        shadowOf(activity).receiveResult(draw.getIntent(), Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The name field being shown again signals the editor is back in front after the
                // result.
                return activity.findViewById(R.id.name).isShown();
            }
        });

        // a region needs a name
        ((EditText) activity.findViewById(R.id.name)).setText("");
        // right is the editor's save action; with an empty name it must only toast.
        activity.findViewById(R.id.right).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "请填写配送范围名称".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // the saved region is changed, not added again
        ((EditText) activity.findViewById(R.id.name)).setText("3公里以内");
        activity.findViewById(R.id.right).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "3公里以内".equals(firstRegion(list));
            }
        });
        // An unchanged count confirms the save updated the region instead of inserting a new one.
        assertEquals(rows, list.getAdapter().getCount());
    }
}
