package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Merchant level from the store tab: the grade the back end computes from the reviews and orders
 * is shown, with what the next level takes; without a rule link the rule row stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLevelActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() {
        Backends.reset();
    }

    @Test
    public void gradeIsShown() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 2);
        Activity activity = AppFlow.tap(home, "商户等级");
        TextView level = activity.findViewById(R.id.merchant_level_level);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return level.getText().length() > 0;
            }
        });
        // the seed's reviews: two of three good, 66 points; a level each 9 points
        assertEquals("等级：LV8", level.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.merchant_level_good_comment)).getText().toString());
        String toGrade = ((TextView) activity.findViewById(R.id.merchant_level_score_to_grade)).getText().toString();
        assertTrue(toGrade, toGrade.matches("距下一等级还差 6 分，\\d+ 天后评定"));
        assertEquals("再获得1条好评可升至LV9", ((TextView) activity.findViewById(R.id.merchant_level_scores_desc)).getText().toString());
        assertEquals("近90天共3条评价，其中好评2条", ((TextView) activity.findViewById(R.id.merchant_level_score_rate_desc)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.merchant_level_rule).getVisibility());
    }
}
