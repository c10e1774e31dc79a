/*
 * Tests reading through the Bible in ReadActivity. It reaches a chapter either by continuing from
 * the stored last chapter or by choosing a book and chapter through FindMainActivity. It checks
 * marking a chapter read and unread, moving across chapters and books, and that the position is
 * stored in Bible_LastRead so the next start resumes there.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read through the Bible. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest extends AppTest {

    /** The home screen's read button, then "이어보기". */
    static ReadActivity continueReading(InitActivity home) {
        home.findViewById(R.id.initReadBtn).performClick();
        // Item 0 of the read button's dialog is 이어보기, which opens ReadActivity at the last chapter
        // read.
        chooseInDialog(0);
        return next(home, ReadActivity.class);
    }

    /** The home screen's read button, then "선택하기", a book and a chapter. */
    static ReadActivity choose(int tab, int position, int chapter) {
        InitActivity home = home();
        home.findViewById(R.id.initReadBtn).performClick();
        // Item 1 is 선택하기; the book list opens as usual, but the chapter tap then starts
        // ReadActivity instead of FindViewActivity.
        chooseInDialog(1);
        FindMainActivity main = next(home, FindMainActivity.class);
        // Chapter buttons have ids 100 plus chapter minus one, so chapter 23 is 122.
        return open(FindTest.book(main, tab, position), 100 + chapter - 1, ReadActivity.class);
    }

    @Test
    public void readsMarksAndResumes() {
        // A fresh database resumes at 창세기 1장.
        ReadActivity read = continueReading(home());
        assertEquals("창세기 1장", text(read, R.id.readTitleBtn));
        assertEquals("1 창세기 1장 1절", row(read.findViewById(R.id.readList), 0, R.id.customCheckTextView).getText().toString());

        // Position 18 of the Old Testament tab is 시편, opened at 23편.
        read = choose(0, 18, 23);
        assertEquals("시편 23편", text(read, R.id.readTitleBtn));
        assertEquals("읽음으로 변경", text(read, R.id.readCheckBtn));
        assertEquals(View.INVISIBLE, read.findViewById(R.id.readImageView1).getVisibility());
        // Marking read swaps the button label, shows the read image and stores Read = 1.
        read.findViewById(R.id.readCheckBtn).performClick();
        assertEquals("안읽음으로 변경", text(read, R.id.readCheckBtn));
        assertEquals(View.VISIBLE, read.findViewById(R.id.readImageView1).getVisibility());
        assertEquals(1, queryInt("select Read from Bible_Read where Book_Seq = 19 and Chapter = 23"));
        // Moving to 24편 is stored as the last chapter, so 이어보기 below starts there.
        read.findViewById(R.id.readNextBtn).performClick();
        assertEquals("시편 24편", text(read, R.id.readTitleBtn));

        ReadActivity again = continueReading(home());
        assertEquals("시편 24편", text(again, R.id.readTitleBtn));
        again.findViewById(R.id.readPrevBtn).performClick();
        assertEquals("시편 23편", text(again, R.id.readTitleBtn));
        // The mark of 23편 is read back from the database when coming back to it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.readImageView1).getVisibility());
        again.findViewById(R.id.readCheckBtn).performClick();
        assertEquals(0, queryInt("select Read from Bible_Read where Book_Seq = 19 and Chapter = 23"));
        assertEquals("읽음으로 변경", text(again, R.id.readCheckBtn));
    }

    @Test
    public void movesAcrossBooksAndStopsAtBothEnds() {
        // Next on the last chapter of 창세기 crosses to 출애굽기 1장, and two prevs come back to 49장.
        ReadActivity read = choose(0, 0, 50);
        read.findViewById(R.id.readNextBtn).performClick();
        assertEquals("출애굽기 1장", text(read, R.id.readTitleBtn));
        read.findViewById(R.id.readPrevBtn).performClick();
        read.findViewById(R.id.readPrevBtn).performClick();
        assertEquals("창세기 49장", text(read, R.id.readTitleBtn));

        read = choose(0, 0, 1);
        // Prev on the first chapter of the Bible stays put.
        read.findViewById(R.id.readPrevBtn).performClick();
        assertEquals("창세기 1장", text(read, R.id.readTitleBtn));

        // Position 26 of the New Testament tab is 요한계시록; next on its chapter 22 stays, with the
        // same 3 verses.
        read = choose(1, 26, 22);
        assertEquals("요한계시록 22장", text(read, R.id.readTitleBtn));
        read.findViewById(R.id.readNextBtn).performClick();
        assertEquals("요한계시록 22장", text(read, R.id.readTitleBtn));
        assertEquals(3, read.list.size());
        // The last chapter is stored as book 66, chapter 22.
        assertEquals(66, queryInt("select Book_Seq from Bible_LastRead where Id = 1"));
        assertEquals(22, queryInt("select Chapter from Bible_LastRead where Id = 1"));
    }
}
