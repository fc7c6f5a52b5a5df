/*
 * Tests the two phases of CouponLoadingLayout, showLoad and then showContent, on a layout built
 * directly from the application context. The main looper is idled after the calls so that any work
 * posted to the main thread is done before the package-visible fields dotLy, loadingView and
 * contentView are read. The second test covers an effect whose item list was never assigned.
 */
package com.baidu.lbs.widget.dotloadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.CouponEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The coupon form's effect estimate: dots while the request runs, then one row per effect item. */
@RunWith(RobolectricTestRunner.class)
public class CouponLoadingLayoutTest {

    @Test
    public void loadShowsDotsThenContentReplacesThem() {
        CouponLoadingLayout layout = new CouponLoadingLayout(RuntimeEnvironment.getApplication());
        layout.showLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, layout.dotLy.getVisibility());
        assertEquals(View.VISIBLE, layout.loadingView.getVisibility());
        // While loading, the dot view must be both visible and animating.
        assertTrue(layout.loadingView.shouldAnimate());

        CouponEffect effect = new CouponEffect();
        effect.list = new ArrayList<CouponEffect.CouponEffectItem>();
        for (String content : new String[] {"预计新增顾客20人", "预计增加订单35单"}) {
            // CouponEffectItem is an inner class, so each item is created through the effect
            // instance.
            CouponEffect.CouponEffectItem item = effect.new CouponEffectItem();
            item.content = content;
            item.content_hl = "20";
            item.tips = "参考同商圈店铺";
            effect.list.add(item);
        }
        // Two items must give two child rows in list order, hide the dots, and stop the animation.
        layout.showContent(effect);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, layout.dotLy.getVisibility());
        assertFalse(layout.loadingView.shouldAnimate());
        assertEquals(2, layout.contentView.getChildCount());
        TextView title = (TextView) layout.contentView.getChildAt(0).findViewById(R.id.coupon_load_content_title);
        assertEquals("预计新增顾客20人", title.getText().toString());
    }

    @Test
    public void emptyEffectLeavesNoRowsAndStopsLoading() {
        CouponLoadingLayout layout = new CouponLoadingLayout(RuntimeEnvironment.getApplication());
        layout.showLoad();
        // A fresh CouponEffect with no list assigned must add no rows and hide the loading view.
        layout.showContent(new CouponEffect());
        ShadowLooper.idleMainLooper();
        assertEquals(0, layout.contentView.getChildCount());
        assertEquals(View.GONE, layout.loadingView.getVisibility());
    }
}
