package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;

/** Merchant level on the stand-ins: the grade the back end computes from the reviews and orders
 * is shown; without a rule link the rule row stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLevelActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        Backends.reset();
        AppFlow.home();
    }

    @Test
    public void gradeIsShown() {
        MerchantLevelActivity activity = Robolectric.buildActivity(MerchantLevelActivity.class).setup().get();
        TextView level = activity.findViewById(R.id.merchant_level_level);
        AppFlow.waitFor(() -> level.getText().length() > 0);
        // the seed's reviews: two of three good
        assertEquals("等级：C", level.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.merchant_level_good_comment)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.merchant_level_rule).getVisibility());
    }
}
