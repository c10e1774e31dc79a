/*
 * Drives the verse actions screen and checks its effects through the clipboard, the row colours,
 * and the Bible_Highlight and Bible_Bookmark tables. Tapping a verse opens the screen with that
 * verse already checked, while the options menu opens it with none checked. Rows toggle further
 * verses, and each action button applies to every checked verse. The last test follows a bookmark
 * from the bookmark list back to its chapter and then deletes it there.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verse actions (copy, highlight, bookmark) and the bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class VerseActionsTest extends AppTest {

    /** Taps verse row position on the reading screen and opens the verse actions. */
    static CopyActivity tapVerse(ReadActivity read, int position) {
        // Opening the actions this way checks only the tapped row, which the tests below build on.
        tapItem(read, R.id.readList, position);
        return next(read, CopyActivity.class);
    }

    static void tapRow(CopyActivity copy, int position) {
        tapItem(copy, R.id.CopyListView, position);
    }

    @Test
    public void copiesHighlightsAndBookmarksCheckedVerses() {
        ReadActivity read = ReadTest.continueReading(home());
        CopyActivity copy = tapVerse(read, 1);
        assertEquals("창세기 1장", text(copy, R.id.copyTitleBtn));
        // The tapped verse starts checked, and tapping row 2 then adds verse 3.
        assertTrue(copy.checkList[1]);
        tapRow(copy, 2);
        copy.findViewById(R.id.CopyCopyBtn).performClick();
        assertTrue(copy.isFinishing());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text starts with the chapter in parentheses, then gives one line per checked
        // verse in verse order.
        assertEquals("(창세기 1장)\n2 창세기 1장 2절\n3 창세기 1장 3절",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        copy = tapVerse(read, 0);
        tapRow(copy, 2);
        copy.findViewById(R.id.CopyHighlightBtn).performClick();
        ListView verses = read.findViewById(R.id.readList);
        // Colours are read after coming back to the reading screen. Verses 1 and 3 were checked,
        // so rows 0 and 2 turn red and row 1 does not.
        comeBack(read);
        assertEquals(RED, row(verses, 0, R.id.customCheckTextView).getCurrentTextColor());
        assertNotEquals(RED, row(verses, 1, R.id.customCheckTextView).getCurrentTextColor());
        assertEquals(RED, row(verses, 2, R.id.customCheckTextView).getCurrentTextColor());

        copy = tapVerse(read, 2);
        // Only verse 3 is checked here, so turning highlights off leaves verse 1 as the single
        // highlighted row.
        copy.findViewById(R.id.CopyHighlightOffBtn).performClick();
        assertEquals(1, queryInt("select sum(Highlight) from Bible_Highlight"));
        assertEquals(1, queryInt("select Highlight from Bible_Highlight where Book_Seq = 1 and Chapter = 1 and Verse = 1"));

        copy = tapVerse(read, 0);
        tapRow(copy, 2);
        copy.findViewById(R.id.CopyBookmarkBtn).performClick();
        assertEquals(2, queryInt("select count(*) from Bible_Bookmark"));
        // A bookmark stores the verse number and the text shown for the row. Verses 1 and 3 give
        // two rows.
        assertEquals(1, queryInt("select count(*) from Bible_Bookmark where Verse = 3 and Words = '3 창세기 1장 3절'"));
    }

    @Test
    public void optionsMenuChecksNoneAndRowsToggle() {
        ReadActivity read = ReadTest.continueReading(home());
        // Opening through the options menu starts with no verse checked, unlike a tap on a verse.
        shadowOf(read).clickMenuItem(1);
        CopyActivity copy = next(read, CopyActivity.class);
        assertFalse(copy.checkList[0] || copy.checkList[1] || copy.checkList[2]);
        copy.findViewById(R.id.CopySelectAllBtn).performClick();
        // Select all, then tapping row 1, unchecks verse 2. Of the three verses, only 1 and 3 get
        // highlighted.
        tapRow(copy, 1);
        copy.findViewById(R.id.CopyHighlightBtn).performClick();
        assertEquals(2, queryInt("select sum(Highlight) from Bible_Highlight"));
        assertEquals(0, queryInt("select Highlight from Bible_Highlight where Book_Seq = 1 and Chapter = 1 and Verse = 2"));

        copy = tapVerse(read, 2);
        // All checks are cleared first, so the bookmark button saves nothing and the table stays
        // empty.
        copy.findViewById(R.id.CopyCalcelAllBtn).performClick();
        copy.findViewById(R.id.CopyBookmarkBtn).performClick();
        assertEquals(0, queryInt("select count(*) from Bible_Bookmark"));
    }

    @Test
    public void bookmarkListOpensAndDeletesTheRightVerse() {
        FindMainActivity main = open(home(), R.id.initFindBtn, FindMainActivity.class);
        FindViewActivity view = open(FindTest.book(main, 1, 26), 100 + 21, FindViewActivity.class);
        tapItem(view, R.id.findViewList, 1);
        CopyActivity copy = next(view, CopyActivity.class);
        copy.findViewById(R.id.CopySelectAllBtn).performClick();
        // Select all bookmarks every verse of the opened chapter, three here, so the list title
        // later counts three.
        copy.findViewById(R.id.CopyBookmarkBtn).performClick();

        BookmarkActivity marks = open(home(), R.id.initBookmarkBtn, BookmarkActivity.class);
        assertEquals("즐겨찾기 (3개)", marks.getTitle().toString());
        ListView list = marks.findViewById(R.id.bookmarkListView);
        assertEquals("요한계시록 22장\n2 요한계시록 22장 2절", row(list, 1, R.id.bookmarkTextView).getText().toString());

        // Tapping a row opens that chapter with the bookmarked verse number, 2, as nDetailCount.
        row(list, 1, R.id.bookmarkTextView).performClick();
        FindViewActivity opened = next(marks, FindViewActivity.class);
        assertEquals("요한계시록 22장", text(opened, R.id.findViewTitle));
        assertEquals(2, opened.nDetailCount);

        // The delete button is taken from a view the adapter builds for position 1. Deleting it
        // drops verse 2 from the table, and the list closes up so verse 3 moves into row 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.bookmarkDeleteBtn).performClick();
        assertEquals("즐겨찾기 (2개)", marks.getTitle().toString());
        assertEquals(0, queryInt("select count(*) from Bible_Bookmark where Verse = 2"));
        assertEquals("요한계시록 22장\n3 요한계시록 22장 3절", row(list, 1, R.id.bookmarkTextView).getText().toString());
    }
}
