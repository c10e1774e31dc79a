/*
 * Tests searching the verse text from the home screen. Results show as many as 100 to a page, with
 * prev and next buttons and a page counter. A tapped result opens FindViewActivity at its chapter
 * with the verse number passed on. Each verse of the test database repeats its book name, so a
 * book's name finds all of its verses.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the verse text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * Types the word into a search screen opened from a new home screen and runs the search.
     */
    static SearchActivity search(String word) {
        SearchActivity search = open(home(), R.id.initSearchBtn, SearchActivity.class);
        ((EditText) search.findViewById(R.id.SearchEditText)).setText(word);
        search.findViewById(R.id.SearchBtn).performClick();
        return search;
    }

    @Test
    public void searchesAndOpensAResult() {
        // 룻기 has 4 chapters of 3 verses, so 12 results: under a page, and next stays hidden.
        SearchActivity search = search("룻기");
        assertEquals("검색어 (룻기) : 12 개", search.getTitle().toString());
        ListView results = search.findViewById(R.id.SearchListView);
        assertEquals(12, results.getAdapter().getCount());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.SearchNextBtn).getVisibility());
        // Index 7 is chapter 3, verse 2, since 7 = 2 × 3 + 1; a row shows the chapter title, then
        // the verse.
        assertEquals("룻기 3장\n2 룻기 3장 2절", row(results, 7, R.id.customCheckTextView).getText().toString());

        tapItem(search, R.id.SearchListView, 7);
        FindViewActivity view = next(search, FindViewActivity.class);
        assertEquals("룻기 3장", text(view, R.id.findViewTitle));
        // nDetailCount holds the verse number of the tapped result.
        assertEquals(2, view.nDetailCount);
    }

    @Test
    public void pagesByAHundredAndStopsAtBothEnds() {
        // 150 results make 2 pages: 100 rows, then 50.
        SearchActivity search = search("창세기");   // 50 chapters of 3 verses
        assertEquals("검색어 (창세기) : 150 개", search.getTitle().toString());
        assertEquals("1/2", text(search, R.id.SearchPageTextView));
        assertEquals(View.VISIBLE, search.findViewById(R.id.SearchNextBtn).getVisibility());
        ListView results = search.findViewById(R.id.SearchListView);
        assertEquals(100, results.getAdapter().getCount());
        // Prev on the first page stays on 1/2.
        search.findViewById(R.id.SearchPrevBtn).performClick();
        assertEquals("1/2", text(search, R.id.SearchPageTextView));

        search.findViewById(R.id.SearchNextBtn).performClick();
        // A second next on the last page stays on 2/2.
        search.findViewById(R.id.SearchNextBtn).performClick();
        assertEquals("2/2", text(search, R.id.SearchPageTextView));
        assertEquals(50, results.getAdapter().getCount());
        // The page starts at result 100, chapter 34 verse 2, since 100 = 33 × 3 + 1.
        assertEquals("창세기 34장\n2 창세기 34장 2절", row(results, 0, R.id.customCheckTextView).getText().toString());
        // Row 49 of page 2 is result 149, 창세기 50장 3절.
        tapItem(search, R.id.SearchListView, 49);
        assertEquals("창세기 50장", text(next(search, FindViewActivity.class), R.id.findViewTitle));

        // Searching again starts over at page 1.
        search.findViewById(R.id.SearchBtn).performClick();
        assertEquals("1/2", text(search, R.id.SearchPageTextView));

        ((EditText) search.findViewById(R.id.SearchEditText)).setText("없는말");
        // With no results, the list empties and the paging buttons and counter are hidden.
        search.findViewById(R.id.SearchBtn).performClick();
        assertEquals("검색어 (없는말) : 0 개", search.getTitle().toString());
        assertEquals(0, results.getAdapter().getCount());
        for (int id : new int[]{R.id.SearchPrevBtn, R.id.SearchNextBtn, R.id.SearchPageTextView})
            assertEquals(View.INVISIBLE, search.findViewById(id).getVisibility());
    }
}
