/*
 * Tests EnterTimeView with two time ranges. The rows are children of mItemWrapper with a divider
 * between each pair. Clicks on a row's text and on its delete control go to two listeners along
 * with the row index. remove, get and replace change the list and the rows together.
 */
package com.baidu.lbs.widget.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.Time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sale-time rows of the dish form: one row per time range, a divider between two, and a row's delete and text clicks report its index. */
@RunWith(RobolectricTestRunner.class)
public class EnterTimeViewTest {

    private static Time time(String from, String to) {
        Time t = new Time();
        t.start_time = from;
        t.end_time = to;
        return t;
    }

    /**
     * Rows and dividers alternate, so row i is child 2*i; for two rows the children are row,
     * divider, row.
     */
    private static EnterMultyItemView row(EnterTimeView view, int i) {
        return (EnterMultyItemView) view.mItemWrapper.getChildAt(2 * i);
    }

    @Test
    public void rowsFollowTheTimesAndReportTheirIndex() {
        EnterTimeView view = new EnterTimeView(RuntimeEnvironment.getApplication());
        view.setTimes(Arrays.asList(time("08:00", "11:00"), time("17:00", "21:00")));
        // Two rows plus one divider give three children.
        assertEquals(3, view.mItemWrapper.getChildCount());
        assertEquals("17:00 - 21:00", ((TextView) row(view, 1).getChildAt(0)).getText().toString());

        final List<Integer> deleted = new ArrayList<>();
        final List<Integer> clicked = new ArrayList<>();
        view.setOnItemDelListener(new EnterMultyView.OnItemDelListener() {
            @Override
            public void onItemDel(int index) {
                deleted.add(index);
            }
        });
        view.setOnItemTxtClickListener(new EnterMultyView.OnItemTxtClickListener() {
            @Override
            public void onItemTxtClick(int index) {
                clicked.add(index);
            }
        });
        ((ViewGroup) row(view, 1)).getChildAt(1).performClick();
        // Child 0 of a row is its text and child 1 its delete control; the delete on row 1 and the
        // text on row 0 are each reported once, with that row's index.
        row(view, 0).getChildAt(0).performClick();
        assertEquals(Arrays.asList(1), deleted);
        assertEquals(Arrays.asList(0), clicked);

        // Removing the first of two rows also drops the divider, leaving a single child.
        view.remove(0);
        assertEquals(1, view.mItemWrapper.getChildCount());
        assertEquals("17:00", view.get(0).start_time);
        // An index past the end yields null rather than an exception.
        assertNull(view.get(5));
        // Replacing a range rewrites the row's text as start - end.
        view.replace(0, time("18:00", "22:00"));
        assertEquals("18:00 - 22:00", ((TextView) row(view, 0).getChildAt(0)).getText().toString());
    }
}
