/*
 * Checks what the app does at start. On a fresh install a database file appears and the home
 * screen comes up with default font settings. When an older database file is present, its
 * highlights, reading marks, bookmarks, font choice and last position move into the new tables,
 * and the old file is removed. A second test lays the home screen out at a narrow size and checks
 * that every button label fits with no word cut. oldDatabase builds the old file that the
 * migration test uses.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** First start; migration of the old database. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * All seven home screen buttons. Both the visibility check and the fit check walk this same
     * list, so a new button must be added here to be covered.
     */
    static final int[] HOME_BUTTONS = {R.id.initFindBtn, R.id.initReadBtn, R.id.initSettingBtn, R.id.initCheck,
            R.id.initSearchBtn, R.id.initBookmarkBtn, R.id.initBackGroundBtn};

    @Test
    public void firstStartCopiesTheBundledDatabaseAndShowsTheHomeScreen() {
        // Nothing may exist under this name before the first start, so the later exists() check
        // proves the start created it.
        File db = app().getDatabasePath("readingBibleNew");
        assertFalse(db.exists());
        // The font globals are static and may keep values from an earlier test. They are zeroed so
        // the checks below show that the start itself sets the defaults 2 and 3.
        CommFunc.g_selFontColor = 0;
        CommFunc.g_selFontSize = 0;

        Activity home = home();

        assertTrue(db.exists());
        assertEquals(2, CommFunc.g_selFontColor);
        assertEquals(3, CommFunc.g_selFontSize);
        for (int id : HOME_BUTTONS) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertNotNull(((ImageView) home.findViewById(R.id.imageView2)).getDrawable());
        // A fresh database has no chapter marked read, so the sum over Bible_Read is 0.
        assertEquals(0, queryInt("select sum(Read) from Bible_Read"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyHomeButtonFitsANarrowScreenWithItsWholeWord() {
        Activity home = home();
        // 360 dp at xhdpi, which scales by 2, gives a 720 px wide window. The bounds below use
        // that width.
        assertEquals(720, home.getWindow().getDecorView().getWidth());

        int[] at = new int[2];
        for (int id : HOME_BUTTONS) {
            Button button = home.findViewById(id);
            button.getLocationInWindow(at);
            String word = button.getText().toString();
            assertTrue(word + " starts at " + at[0], at[0] >= 0);
            assertTrue(word + " ends at " + (at[0] + button.getWidth()), at[0] + button.getWidth() <= 720);
            Layout text = button.getLayout();
            // This is the height left for text once padding is taken away. The laid-out text must
            // fit inside it or the label is cut off at the top or bottom.
            int shown = button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom();
            assertTrue(word + " is cut", text.getHeight() <= shown);
            for (int line = 0; line < text.getLineCount(); line++) {
                int end = text.getLineEnd(line);
                // A line may end only at the end of the label or right after a space. For a
                // two-word label, a break after the first word and its space passes, while a break
                // inside a word fails.
                assertTrue(word + " breaks inside a word", end == word.length() || word.charAt(end - 1) == ' ');
                assertTrue(word + " is wider than its button", text.getLineWidth(line)
                        <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
                // No line may be shortened with an ellipsis, which could hide part of a word while
                // the width checks above still pass.
                assertEquals(0, text.getEllipsisCount(line));
            }
        }
    }

    /** The old app's file, where the device keeps it. */
    static File oldDatabase() {
        File old = app().getDatabasePath("readingBibleWin2.db");
        old.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("create table content (chapIdx, count, detailCount, highlight)");
        // chapIdx is a zero-based book index: 0 is Genesis and 39 becomes Book_Seq 40, Matthew.
        // The third row has highlight 0 and adds nothing, so two highlights are expected after
        // migration.
        db.execSQL("insert into content values (0, 1, 2, 1), (39, 5, 1, 1), (0, 1, 3, 0)");
        db.execSQL("create table reading (chap, count, read)");
        // Reading marks name the book in Korean. Genesis 3 and Matthew 1 are read and Leviticus 2
        // is not, which gives one read chapter in each testament.
        db.execSQL("insert into reading values ('창세기', 3, 1), ('마태복음', 1, 1), ('레위기', 2, 0)");
        db.execSQL("create table bookmark (chap, count, detailCount)");
        db.execSQL("insert into bookmark values (0, 1, 3), (65, 22, 1)");
        db.execSQL("create table color (_id, colorIdx, sizeIdx)");
        // Stored font colour 4 and size 6 replace the defaults 2 and 3 once migrated.
        db.execSQL("insert into color values (1, 4, 6)");
        db.execSQL("create table lastRead (_id, chap, count, line)");
        // Book index 42 is John, so continuing to read later opens John chapter 3.
        db.execSQL("insert into lastRead values (1, 42, 3, 1)");
        db.close();
        return old;
    }

    @Test
    public void migratesTheOldDatabaseOnce() {
        File old = oldDatabase();
        home();
        // The old file is gone after its data is moved.
        assertFalse(old.exists());
        assertEquals(4, CommFunc.g_selFontColor);
        assertEquals(6, CommFunc.g_selFontSize);

        // The counts below are taken after this extra start, so they must still match a single
        // import.
        home();   // a second start finds no old file
        BookmarkActivity marks = open(home(), R.id.initBookmarkBtn, BookmarkActivity.class);
        assertEquals("즐겨찾기 (2개)", marks.getTitle().toString());
        ListView list = marks.findViewById(R.id.bookmarkListView);
        // Index 0 in the old bookmark table is Genesis and 65 is Revelation. Each row shows the
        // chapter, then the verse number and its text.
        assertEquals("창세기 1장\n3 창세기 1장 3절", row(list, 0, R.id.bookmarkTextView).getText().toString());
        assertEquals("요한계시록 22장\n1 요한계시록 22장 1절", row(list, 1, R.id.bookmarkTextView).getText().toString());

        CheckReadActivity check = open(home(), R.id.initCheck, CheckReadActivity.class);
        // The totals are 929 Old Testament and 260 New Testament chapters. 1/260 is 0.38%, yet it
        // shows as 0.3%, so the figure is cut to one decimal, not rounded.
        assertEquals("1/929 (0.1%)", text(check, R.id.checkReadOld));
        assertEquals("1/260 (0.3%)", text(check, R.id.checkReadNew));
        assertEquals(1, queryInt("select Read from Bible_Read where Book_Seq = 1 and Chapter = 3"));
        assertEquals(1, queryInt("select Read from Bible_Read where Book_Seq = 40 and Chapter = 1"));

        ReadActivity read = ReadTest.continueReading(home());
        assertEquals("요한복음 3장", text(read, R.id.readTitleBtn));
        // The old highlight row with flag 0 was skipped, which leaves the two rows checked next.
        assertEquals(2, queryInt("select sum(Highlight) from Bible_Highlight"));
        assertEquals(1, queryInt("select Highlight from Bible_Highlight where Book_Seq = 1 and Chapter = 1 and Verse = 2"));
        assertEquals(1, queryInt("select Highlight from Bible_Highlight where Book_Seq = 40 and Chapter = 5 and Verse = 1"));
    }
}
