/*
 * Tests PullToRefreshRecyclerView with a two-item string adapter. Synthetic touch drags drive its
 * refresh and load-more states, and setAllow flags switch them off. notifyNetState swaps between
 * the list, empty and error views. HeaderFooterRecyclerViewAdapter maps wrapper positions to data
 * positions. Every test starts from the same setUp, which counts refresh and load callbacks in
 * fields and lays the list out at 480 by 800 so the touches land on it.
 */
package com.baidu.lbs.widget.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pull-to-refresh state and list paging of the recycler list the dish and evaluation screens use. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {
    private PullToRefreshRecyclerView list;
    private ComRecyclerViewAdapter<String> adapter;
    /**
     * Counters bumped by the refresh listener; JUnit makes a new instance for each test, so they
     * start at zero.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        list = new PullToRefreshRecyclerView(app);
        // simple_list_item_1 supplies text1, which convert fills with the item string.
        adapter = new ComRecyclerViewAdapter<String>(app, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ComViewHolder holder, String s, int position, int viewType) {
                ((TextView) holder.getView(android.R.id.text1)).setText(s);
            }
        };
        list.setAdapter(adapter);
        // The data is set after setAdapter; the items a and b are the page every test starts from.
        adapter.setGroup(new ArrayList<String>(Arrays.asList("a", "b")));
        list.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                refreshes++;
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                loads++;
                // the next page is appended, as the screens do
                adapter.getGroup().add("c");
                adapter.notifyDataSetChanged();
                // Finishing inside onLoadMore returns the list to INIT at once, which the load
                // test checks.
                view.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        });
        // Measure and layout are done by hand because the view is not attached to a window.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Finger down at y=400, moved by dy, lifted. */
    private void pull(float dy) {
        // All events share downTime 0; event times 0 to 11 keep them in order.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps reach dy on the tenth; for dy 300 the finger moves 430, 460 and so
            // on up to 700.
            list.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 240, 400 + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 240, 400 + dy, 0));
        // Laying out again after each gesture applies whatever the release changed before the next
        // assertion or pull.
        layout();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesOnceUntilFinished() {
        // A 40 px drag stays short of the refresh threshold.
        pull(40);
        assertEquals("a short pull only springs back", 0, refreshes);
        assertEquals(PullToRefreshLayout.INIT, list.getState());

        // A 300 px drag passes the threshold and calls onRefresh once; the state holds at
        // REFRESHING because this listener never finishes a refresh.
        pull(300);
        assertEquals(1, refreshes);
        assertEquals(PullToRefreshLayout.REFRESHING, list.getState());
        pull(300);
        assertEquals("no second refresh while one is running", 1, refreshes);

        // Finishing, even with FAIL, returns the list to INIT, after which a pull refreshes again.
        list.refreshFinish(PullToRefreshLayout.FAIL);
        assertEquals(PullToRefreshLayout.INIT, list.getState());
        pull(300);
        assertEquals(2, refreshes);
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageOnlyWhileAllowed() {
        // With only two rows the list is already at its end, so an upward drag triggers load more;
        // the listener appends c, giving three items.
        pull(-300);
        assertEquals(1, loads);
        assertEquals(3, adapter.getItemCount());
        assertEquals(PullToRefreshLayout.INIT, list.getState());

        // last page reached: the screens turn loading off
        list.setAllowLoad(false);
        pull(-300);
        assertEquals(1, loads);

        // Refresh is switched off as well; refreshes stays at zero because this test never
        // refreshed earlier.
        list.setAllowRefresh(false);
        pull(300);
        assertEquals(0, refreshes);
    }

    @Test
    public void netStateSwitchesBetweenListEmptyAndError() {
        PullableRecyclerView pullable = list.getPullableRecyclerView();
        // State 0 shows the empty view and hides the list, 2 shows the error view and hides the
        // empty one, and 1 brings the list back and hides the error view.
        pullable.notifyNetState(0);
        assertEquals(View.VISIBLE, pullable.getmEmptyView().getVisibility());
        assertEquals(View.GONE, pullable.getRecyclerView().getVisibility());
        pullable.notifyNetState(2);
        assertEquals(View.VISIBLE, pullable.getmErrorView().getVisibility());
        assertEquals(View.GONE, pullable.getmEmptyView().getVisibility());
        pullable.notifyNetState(1);
        assertEquals(View.VISIBLE, pullable.getRecyclerView().getVisibility());
        assertEquals(View.GONE, pullable.getmErrorView().getVisibility());
    }

    @Test
    public void headerFooterWrapperShiftsPositionsPastTheHeader() {
        // The wrapper puts one header and one footer around the adapter's items.
        HeaderFooterRecyclerViewAdapter wrapper = new HeaderFooterRecyclerViewAdapter(RuntimeEnvironment.getApplication(), adapter);
        wrapper.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        wrapper.addFooterView(new View(RuntimeEnvironment.getApplication()));
        // Adding after wrapping still counts toward the total: 1 header + 3 items + 1 footer = 5.
        adapter.getGroup().add("c");
        assertEquals(5, wrapper.getItemCount());

        // "c" is at wrapper position 3 (after the header): moved to the top of the data
        wrapper.onItemTop(3);
        assertEquals(Arrays.asList("c", "a", "b"), adapter.getGroup());
        // the header and footer are not items: nothing moves
        wrapper.onItemMove(0, 2);
        // Position 4 is the footer when there are three items, so this changes nothing either.
        wrapper.onItemTop(4);
        assertEquals(Arrays.asList("c", "a", "b"), adapter.getGroup());
        // Wrapper positions 1 and 3 are data positions 0 and 2: c moves from the front to the end,
        // giving a, b, c.
        wrapper.onItemMove(1, 3);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getGroup());
    }
}
