/*
 * Exercises LogicNetView's paging through PagedList. That subclass records each requested page
 * number and keeps the last callback instead of sending anything, so a test answers a request by
 * feeding JSON into that callback. refreshData and getData start requests. The answers reach
 * refreshUISuccess or refreshUIFail, whose arguments PagedList stores for the assertions. page()
 * builds success bodies in the errno/errmsg/data shape.
 */
package com.baidu.lbs.uilib.widget.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging of the list screens: pages requested, items kept, when loading more stops. */
@RunWith(RobolectricTestRunner.class)
public class LogicNetViewTest {

    /**
     * Target of the data object: total is the item count across all pages, and items holds the
     * current page.
     */
    public static class Page {
        int total;
        List<String> items;
    }

    static class PagedList extends LogicNetView<Page> {
        /**
         * Each page number passed to sendRequest, in call order, so tests can compare the exact
         * sequence.
         */
        final List<Integer> requestedPages = new ArrayList<Integer>();
        JsonCallback callback;
        List shown;
        boolean canLoadMore;
        /**
         * MIN_VALUE means no failure was reported, distinct from -1 and from any server errno.
         */
        int failedErrno = Integer.MIN_VALUE;
        String failedMsg;

        PagedList(Context context) {
            super(context);
        }

        @Override
        public List extractResponseData(Page response) {
            return response.items;
        }

        @Override
        public int extractResponseTotalCount(Page response) {
            return response.total;
        }

        @Override
        public void refreshUICancel() {
        }

        @Override
        public void refreshUIFail(int errno, String errMsg, Throwable e) {
            failedErrno = errno;
            failedMsg = errMsg;
        }

        @Override
        public void refreshUISuccess(List list, boolean canLoadMore) {
            // Copied, so later pages cannot change a list a test has already read.
            shown = new ArrayList(list);
            this.canLoadMore = canLoadMore;
        }

        @Override
        public void sendRequest(int pageNo, JsonCallback callback) {
            requestedPages.add(pageNo);
            this.callback = callback;
        }

        void answer(String json) {
            // Only the JSON body is supplied; the two leading arguments are null.
            callback.onCallSuccess(null, null, json);
        }
    }

    private static String page(int total, String... items) {
        // Example: page(3, "a", "b") gives
        // {"errno":0,"errmsg":"ok","data":{"total":3,"items":["a","b"]}}; items are not escaped.
        StringBuilder sb = new StringBuilder("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"total\":" + total + ",\"items\":[");
        for (int i = 0; i < items.length; i++) {
            sb.append(i > 0 ? "," : "").append('"').append(items[i]).append('"');
        }
        return sb.append("]}}").toString();
    }

    @Test
    public void pagesAreAppendedUntilTheTotalIsReachedAndRefreshStartsOver() {
        PagedList list = new PagedList(RuntimeEnvironment.getApplication());
        list.refreshData();
        // Two of three items are shown, 2 < 3, so more can load.
        list.answer(page(3, "a", "b"));
        assertEquals(2, list.shown.size());
        assertTrue(list.canLoadMore);

        list.getData();
        // Page 2 is appended to page 1, giving 3 items, equal to total, so loading stops.
        list.answer(page(3, "c"));
        assertEquals(3, list.shown.size());
        assertFalse("all 3 items are shown", list.canLoadMore);

        list.refreshData();
        list.answer(page(1, "z"));
        assertEquals(1, list.shown.size());
        // The second refresh asked for page 1 again, not page 3.
        assertEquals("[1, 2, 1]", list.requestedPages.toString());
    }

    @Test
    public void serverErrorIsShownAndKeepsThePage() {
        PagedList list = new PagedList(RuntimeEnvironment.getApplication());
        list.refreshData();
        // A non-zero errno is a server error whose code and errmsg reach refreshUIFail.
        list.answer("{\"errno\":2001,\"errmsg\":\"店铺不存在\",\"data\":null}");
        assertEquals(2001, list.failedErrno);
        assertEquals("店铺不存在", list.failedMsg);
        list.getData();
        // The failed page 1 did not count as loaded, so getData asks for page 1 again rather than
        // page 2.
        assertEquals("[1, 1]", list.requestedPages.toString());
    }

    @Test
    public void transportFailureIsReportedAsMinusOne() {
        PagedList list = new PagedList(RuntimeEnvironment.getApplication());
        list.refreshData();
        // A transport failure with no response is reported as errno -1.
        list.callback.onCallFailure(null, new IOException("timeout"));
        assertEquals(-1, list.failedErrno);
    }
}
