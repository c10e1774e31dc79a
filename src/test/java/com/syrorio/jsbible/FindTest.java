/*
 * Tests finding a passage: FindMainActivity lists the books on two tabs, a tapped book opens
 * FindChapterActivity's five-wide chapter grid, and a chapter opens FindViewActivity. It also
 * tests the font size and colour buttons, which change the CommFunc globals and the color row of
 * the database. ReadTest reuses book to reach a chapter.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;

import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a passage; font size and colour. */
@RunWith(RobolectricTestRunner.class)
public class FindTest extends AppTest {

    /**
     * Tab 0 holds findList1, the Old Testament, and tab 1 findList2, the New; the tab is switched
     * before its list is tapped.
     */
    static FindChapterActivity book(FindMainActivity main, int tab, int position) {
        main.tabs.setCurrentTab(tab);
        tapItem(main, tab == 0 ? R.id.findList1 : R.id.findList2, position);
        return next(main, FindChapterActivity.class);
    }

    @Test
    public void findsAPassageFromTheHomeScreen() {
        FindMainActivity main = open(home(), R.id.initFindBtn, FindMainActivity.class);
        // 39 and 27 books; a row shows the name and its short form in brackets.
        assertEquals(39, ((ListView) main.findViewById(R.id.findList1)).getAdapter().getCount());
        assertEquals(27, ((ListView) main.findViewById(R.id.findList2)).getAdapter().getCount());
        assertEquals("창세기 (창)", row(main.findViewById(R.id.findList1), 0, R.id.customCheckTextView).getText().toString());

        FindChapterActivity chapters = book(main, 1, 0);
        assertEquals("마태복음", chapters.getTitle().toString());
        // Chapter buttons have ids 100 plus chapter minus one, so 104 is chapter 5.
        FindViewActivity view = open(chapters, 100 + 4, FindViewActivity.class);
        assertEquals("마태복음 5장", text(view, R.id.findViewTitle));
        // Shown as current chapter / chapters in the book; each chapter of the test database has 3
        // verses.
        assertEquals("5 / 28", text(view, R.id.findViewText));
        ListView verses = view.findViewById(R.id.findViewList);
        assertEquals(3, verses.getAdapter().getCount());
        assertEquals("2 마태복음 5장 2절", row(verses, 1, R.id.customCheckTextView).getText().toString());

        // A tap on the title opens a dialog of books; item 18, the 19th book, is 시편, and the
        // result reloads the chapter screen.
        view.findViewById(R.id.findViewTitle).performClick();
        chooseInDialog(18);
        returnResult(chapters, view);
        assertEquals("시편", chapters.getTitle().toString());
        // 150 chapters in rows of five make 30 rows.
        assertEquals(30, chapters.root.getChildCount());
        FindViewActivity psalm = open(chapters, 100 + 22, FindViewActivity.class);
        // 시편 chapters are counted with 편, not 장.
        assertEquals("시편 23편", text(psalm, R.id.findViewTitle));
    }

    @Test
    public void chapterGridHasRowsOfFive() {
        FindMainActivity main = open(home(), R.id.initFindBtn, FindMainActivity.class);
        // 27 chapters are five full rows of five and a last row of 2 holding 26 and 27.
        TableLayout grid = book(main, 0, 2).root;   // 레위기: 27 chapters
        assertEquals(6, grid.getChildCount());
        assertEquals(5, ((TableRow) grid.getChildAt(0)).getChildCount());
        assertEquals(2, ((TableRow) grid.getChildAt(5)).getChildCount());
        assertEquals("27", ((TextView) ((TableRow) grid.getChildAt(5)).getChildAt(1)).getText().toString());
        // 50 chapters fill exactly 10 rows.
        assertEquals(10, book(main, 0, 0).root.getChildCount());   // 창세기: 50, no short row
    }

    @Test
    public void prevAndNextWrapWithinTheBook() {
        FindMainActivity main = open(home(), R.id.initFindBtn, FindMainActivity.class);
        // Position 7 is 룻기, which has 4 chapters; id 100 opens chapter 1.
        FindViewActivity view = open(book(main, 0, 7), 100, FindViewActivity.class);   // 룻기 1장
        // Prev on chapter 1 wraps to the last chapter of the same book, and next on it wraps back
        // to 1.
        view.findViewById(R.id.findViewPrevBtn).performClick();
        assertEquals("룻기 4장", text(view, R.id.findViewTitle));
        assertEquals("1 룻기 4장 1절", row(view.findViewById(R.id.findViewList), 0, R.id.customCheckTextView).getText().toString());
        view.findViewById(R.id.findViewNextBtn).performClick();
        assertEquals("룻기 1장", text(view, R.id.findViewTitle));
        assertEquals("1 / 4", text(view, R.id.findViewText));
    }

    @Test
    public void fontButtonsCycleShowAndSaveTheirIndices() {
        FindMainActivity main = open(home(), R.id.initFindBtn, FindMainActivity.class);
        ListView list = main.findViewById(R.id.findList1);
        // Each click raises the size index by one from the stored value; three clicks reach 6, and
        // the fourth wraps to 0.
        for (int i = 0; i < 3; i++) main.findViewById(R.id.findMainFontSizeBtn).performClick();
        assertEquals(6, CommFunc.g_selFontSize);
        // Size index 6 gives 33 px text and index 0 gives 15 px, within half a pixel.
        assertEquals(33f, row(list, 0, R.id.customCheckTextView).getTextSize(), 0.5f);
        main.findViewById(R.id.findMainFontSizeBtn).performClick();
        assertEquals(0, CommFunc.g_selFontSize);
        assertEquals(15f, row(list, 0, R.id.customCheckTextView).getTextSize(), 0.5f);

        main.findViewById(R.id.findMainFontColorBtn).performClick();
        main.findViewById(R.id.findMainFontColorBtn).performClick();
        // Two clicks reach colour index 4, which is white for list rows and tab titles alike; a
        // third wraps to 0.
        assertEquals(4, CommFunc.g_selFontColor);
        assertEquals(0xFFFFFFFF, row(list, 0, R.id.customCheckTextView).getCurrentTextColor());
        TextView tab = main.tabs.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        assertEquals(0xFFFFFFFF, tab.getCurrentTextColor());
        main.findViewById(R.id.findMainFontColorBtn).performClick();
        assertEquals(0, CommFunc.g_selFontColor);
        // Each click also stores the indices in the color row with _id 1.
        assertEquals(0, queryInt("select colorIdx from color where _id = 1"));
        assertEquals(0, queryInt("select sizeIdx from color where _id = 1"));

        // Setting the globals to 5 and building a new home screen shows that InitActivity reloads
        // them from the database.
        CommFunc.g_selFontColor = CommFunc.g_selFontSize = 5;
        home();
        assertEquals(0, CommFunc.g_selFontColor);
        assertEquals(0, CommFunc.g_selFontSize);

        ReadActivity read = ReadTest.continueReading(home());
        // ReadActivity's own buttons also step both indices, from 0 to 1, and store them; size 1
        // is 18 px.
        read.findViewById(R.id.readFontSize).performClick();
        read.findViewById(R.id.readFontColor).performClick();
        assertEquals(1, queryInt("select colorIdx from color where _id = 1"));
        assertEquals(1, queryInt("select sizeIdx from color where _id = 1"));
        assertEquals(18f, row(read.findViewById(R.id.readList), 0, R.id.customCheckTextView).getTextSize(), 0.5f);
    }
}
