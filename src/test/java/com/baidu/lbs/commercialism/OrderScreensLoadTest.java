package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.commercialism.order_detail.PartRefundApplyActivity;
import com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backends;

/** The order screens reached from the detail and the new-order tab show the stand-in's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensLoadTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** The seed's confirmed orders whose meal is not out (王, 吴, 郑) are its rows, no other order. */
    @Test
    public void prepareOrdersListsTheConfirmedOnesNotYetOut() {
        AppFlow.home();
        Activity prepare = Robolectric.buildActivity(PrepareOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrepareOrderActivity.class)).setup().get();
        View screen = prepare.getWindow().getDecorView();
        AppFlow.waitFor(() -> AppFlow.list(screen) != null && AppFlow.text(AppFlow.list(screen)).contains("先生"));
        // row by row, as a finger scrolls it
        ListView list = AppFlow.list(screen);
        String rows = "";
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            AppFlow.idle();
            rows += AppFlow.text(list);
        }
        assertTrue(rows, rows.contains("王先生") && rows.contains("吴先生") && rows.contains("郑女士"));
        assertFalse(rows, rows.contains("张先生") || rows.contains("孙先生") || rows.contains("陈女士"));
    }

    /** Part refund: from a confirmed order's detail, the apply screen previews what stays. */
    @Test
    public void partRefundApplyPreviewsTheOrder() {
        HomeActivity home = AppFlow.home();
        Activity detail = AppFlow.openDetail(home, "王先生");
        AppFlow.clickText(detail.getWindow().getDecorView(), "部分退款");
        Activity apply = AppFlow.next(detail);
        assertTrue(apply instanceof PartRefundApplyActivity);
        AppFlow.waitFor(() -> AppFlow.text(apply.getWindow().getDecorView()).contains("宫保鸡丁"));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("参数错误"));
    }
}
