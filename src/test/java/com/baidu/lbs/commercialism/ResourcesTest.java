package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step: ids the code uses as numbers, and the ids the first commit's R files pinned. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericLayoutIdInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // AutoLoginActivity calls setContentView(2130903113), then finds R.id.tv_version in it
        View root = LayoutInflater.from(app).inflate(2130903113, null);
        assertTrue(root.findViewById(R.id.tv_version) instanceof TextView);
        assertEquals("版本 1.0", String.format(app.getString(2131230781), "1.0"));
    }

    @Test
    public void pinnedIdsKeepTheirNames() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f070000, R.raw.autoconfirm_fail);
        assertEquals("autoconfirm_fail", app.getResources().getResourceEntryName(0x7f070000));
        assertEquals("abc_max_action_buttons", app.getResources().getResourceEntryName(0x7f0c0000));
    }

    @Test
    public void numbersNameTheResourcesTheirCodeMeans() {
        Application app = RuntimeEnvironment.getApplication();
        // DishSpecificationPopWindow inflates 2130903500 and looks up its buttons, fields and default switch
        View spec = LayoutInflater.from(app).inflate(2130903500, null);
        assertTrue(spec.findViewById(2131757077) instanceof EditText);
        assertTrue(spec.findViewById(2131757079) instanceof EditText);
        assertTrue(spec.findViewById(2131756496) instanceof RadioButton);
        assertTrue(spec.findViewById(2131755030) != null && spec.findViewById(2131755495) != null);
        // ForbidEditHintView's dialog content holds the reason and the two times
        View forbid = LayoutInflater.from(app).inflate(2130903219, null);
        assertTrue(forbid.findViewById(2131755915) instanceof TextView && forbid.findViewById(2131755916) instanceof TextView);
        // the dish category page's title is no refund notice
        assertEquals("商品分类", app.getString(2131231142));
        // the old marquee view finds its MarqueeView in its own layout
        assertTrue(LayoutInflater.from(app).inflate(2130903206, null).findViewById(R.id.marqueeview) != null);
    }

    @Test
    public void formatStringsShowEachValue() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("满30元减5元", String.format(app.getString(R.string.coupon_using_limit0), "30", "5"));
        assertEquals("订单号：1501", String.format(app.getString(R.string.order_num_string), "1501"));
        assertEquals("送达时间：32分钟", String.format(app.getString(R.string.delivery_speed_string), "32"));
    }
}
