/*
 * Builds a SearchTitleBar on the Robolectric application context, records each text-change and
 * search callback into two lists, and after each step checks those lists, the field's text and the
 * clear view's visibility.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dish search bar: edits ask for suggestions, a chosen suggestion does not, the search key searches, the clear button empties the field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTitleBarTest {

    @Test
    public void editsSuggestionsAndSearch() {
        SearchTitleBar bar = new SearchTitleBar(RuntimeEnvironment.getApplication());
        // Each text the change listener reports, in order, so a change with no callback shows up
        // as a missing entry.
        List<String> changes = new ArrayList<>();
        List<String> searches = new ArrayList<>();
        bar.setTextChangeListener(new SearchTitleBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String str) {
                changes.add(str);
            }
        });
        bar.setOnSearchClick(new SearchTitleBar.OnSearchClick() {
            @Override
            public void onSearchClick(String str) {
                searches.add(str);
            }
        });
        EditText et = bar.findViewById(R.id.et_search);
        View del = bar.findViewById(R.id.et_search_del);

        et.setText("宫保");
        // Replacing the text with a chosen suggestion must not reach the change listener, so the
        // assertion two lines down still sees only the typed "宫保".
        bar.setSelectSearchKey("宫保鸡丁");
        assertEquals("宫保鸡丁", bar.getSearchKey());
        assertEquals(Arrays.asList("宫保"), changes);
        assertEquals(View.VISIBLE, del.getVisibility());

        // 3 is EditorInfo.IME_ACTION_SEARCH; the search callback gets the field's current text,
        // the chosen suggestion.
        et.onEditorAction(3);
        assertEquals(Arrays.asList("宫保鸡丁"), searches);

        del.performClick();
        assertEquals("", bar.getSearchKey());
        // Clearing reports the empty string as a change, after the earlier typed text.
        assertEquals(Arrays.asList("宫保", ""), changes);
        // Hidden with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, del.getVisibility());
    }
}
