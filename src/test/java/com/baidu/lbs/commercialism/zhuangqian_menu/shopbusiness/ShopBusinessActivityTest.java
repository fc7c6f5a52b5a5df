package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.about.ShopBusinessStatusActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.AppFlow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;

/** Shop settings on the stand-ins: the contact phone is shown, edited and read back; the business
 * status rows show their words and the chosen row its check mark. */
@RunWith(RobolectricTestRunner.class)
public class ShopBusinessActivityTest {

    private ShopBusinessActivity settings;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        Backends.reset();
        AppFlow.home();
        settings = Robolectric.buildActivity(ShopBusinessActivity.class).setup().get();
    }

    @Test
    public void contactPhoneIsEditedAndReadBack() {
        TextView phone = settings.findViewById(R.id.sb_shop_phone_content);
        assertEquals("010-62345678", phone.getText().toString());
        settings.findViewById(R.id.sb_shop_phone_container).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShopBusinessEditPhoneActivity.class.getName(), next.getComponent().getClassName());

        ShopBusinessEditPhoneActivity edit = Robolectric.buildActivity(ShopBusinessEditPhoneActivity.class, next).setup().get();
        assertNotNull(((ImageView) edit.findViewById(R.id.btn_back)).getDrawable());
        Button save = edit.findViewById(R.id.btn_save);
        assertEquals("保存", save.getText().toString());
        ((EditText) edit.findViewById(R.id.et_input)).setText("010-88886666");
        save.performClick();
        AppFlow.waitFor(edit::isFinishing);
        // the settings screen hears of the shop's new settings
        AppFlow.waitFor(() -> "010-88886666".equals(phone.getText().toString()));
    }

    @Test
    public void statusRowsShowWordsAndCheckMark() {
        assertEquals("营业中", ((TextView) settings.findViewById(R.id.status_area_text)).getText().toString());
        settings.findViewById(R.id.status_area_wrapper).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        ShopBusinessStatusActivity status = Robolectric.buildActivity(ShopBusinessStatusActivity.class, next).setup().get();
        View normal = status.findViewById(R.id.status_normal);
        assertEquals("营业中", ((TextView) normal.findViewById(R.id.text)).getText().toString());
        assertEquals("正常营业", ((TextView) normal.findViewById(R.id.shop_status)).getText().toString());
        ImageView check = normal.findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertNotNull(check.getDrawable());
        assertEquals(View.GONE, status.findViewById(R.id.status_pause).findViewById(R.id.checkbox).getVisibility());
    }
}
