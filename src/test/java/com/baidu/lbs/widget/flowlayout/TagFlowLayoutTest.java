/*
 * Tests TagFlowLayout laying out three fixed-size tags in a 480 px width, together with
 * single-choice selection driven by the adapter and by clicks. Measuring and laying out by hand
 * places the children so their tops can be read, with no window attached.
 */
package com.baidu.lbs.widget.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag row of the marketing analysis: tags wrap to a new line, one tag is selected at a time. */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tagsWrapAndClickSelectsOnlyTheClickedOne() {
        final Application app = RuntimeEnvironment.getApplication();
        TagFlowLayout layout = new TagFlowLayout(app);
        // Each tag view is 200 by 50 px with no margins, which makes the line breaks easy to
        // predict.
        TagAdapter<String> adapter = new TagAdapter<String>(new ArrayList<String>(Arrays.asList("满减", "折扣", "代金券"))) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(app);
                tv.setText(s);
                tv.setLayoutParams(new ViewGroup.MarginLayoutParams(200, 50));
                return tv;
            }
        };
        layout.setAdapter(adapter);
        // Preselects the first tag through the adapter, after the adapter is attached.
        adapter.setSelectedList(0);
        final List<Integer> clicked = new ArrayList<Integer>();
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                clicked.add(position);
                return true;
            }
        });

        // The height is UNSPECIFIED, so the layout reports the height its lines need.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 480, layout.getMeasuredHeight());
        // two 200px tags fit in 480px, the third goes to the second line
        assertEquals(100, layout.getMeasuredHeight());
        // Worked numbers: 200 + 200 = 400 fits in 480, but a third tag would need 600, so it
        // starts the second line at top 50, and two lines of 50 give the height of 100.
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(50, layout.getChildAt(2).getTop());
        // Children are wrapped in TagView, which carries the checked state.
        assertTrue(((TagView) layout.getChildAt(0)).isChecked());

        // Clicking the third tag reports position 2 and moves the check from tag 0 to tag 2, so
        // only one tag stays checked.
        layout.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), clicked);
        assertFalse(((TagView) layout.getChildAt(0)).isChecked());
        assertTrue(((TagView) layout.getChildAt(2)).isChecked());
    }
}
