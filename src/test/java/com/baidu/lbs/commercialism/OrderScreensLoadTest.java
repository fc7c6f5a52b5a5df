package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

    @Test
    public void prepareOrdersListsTheConfirmedOnesNotYetOut() {
        AppFlow.home();
        Activity prepare = Robolectric.buildActivity(PrepareOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrepareOrderActivity.class)).setup().get();
        AppFlow.clickRow(prepare, "13733334444");
    }

    /** Part refund: from a confirmed order's detail, the apply screen previews what stays. */
    @Test
    public void partRefundApplyPreviewsTheOrder() {
        HomeActivity home = AppFlow.home();
        Activity detail = AppFlow.openDetail(home, "13733334444");
        AppFlow.clickText(detail.getWindow().getDecorView(), "部分退款");
        Activity apply = AppFlow.next(detail);
        assertTrue(apply instanceof PartRefundApplyActivity);
        AppFlow.waitFor(() -> AppFlow.text(apply.getWindow().getDecorView()).contains("宫保鸡丁"));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("参数错误"));
    }
}
