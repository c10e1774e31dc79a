/*
 * Walks the reading check from home through CheckReadActivity's totals, a CheckDetailActivity per
 * testament and a CheckEditActivity per book. Chapters are ticked, then applied or left unsaved,
 * and each screen's result is passed back so counts and cell colours refresh. Assertions cover
 * both the Bible_Read table and the text shown.
 */
package com.syrorio.jsbible;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading check. */
@RunWith(RobolectricTestRunner.class)
public class CheckReadTest extends AppTest {

    /**
     * Text colour of a cell that is marked read.
     */
    static final int READ = Color.parseColor(BibleIF.SELECT_COLOR);

    static int cellColor(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void editsABookOfEachTestament() {
        CheckReadActivity check = open(home(), R.id.initCheck, CheckReadActivity.class);
        assertEquals("0/1189 (0.0%)", text(check, R.id.checkReadTotal));

        CheckDetailActivity old = open(check, R.id.checkReadOldBtn, CheckDetailActivity.class);
        // Book cells have ids from 2000 up, in testament order, so 2001 is the second book: 출애굽기
        // here and 마가복음 in the New Testament.
        CheckEditActivity edit = open(old, 2000 + 1, CheckEditActivity.class);   // 출애굽기
        assertEquals("출애굽기", edit.getTitle().toString());
        // Edit ids are chapter minus one, so 0 and 39 tick chapters 1 and 40, as the query below
        // expects.
        edit.findViewById(0).performClick();
        edit.findViewById(39).performClick();
        edit.findViewById(202).performClick();   // 적용
        // The rows are written when 적용 is clicked, before any result goes back.
        assertEquals(2, queryInt("select count(*) from Bible_Read where Read = 1 and Book_Seq = 2 and Chapter in (1, 40)"));
        returnResult(old, edit);
        // Detail cells number the testament's chapters in a row: 창세기 takes 0 to 49, so 출애굽기 1 is
        // 50 and 40 is 89.
        assertEquals(READ, cellColor(old, 50));
        assertEquals(READ, cellColor(old, 89));
        assertNotEquals(READ, cellColor(old, 51));
        returnResult(check, old);
        // Percentages are cut to one decimal, not rounded: 2/1189 is 0.168% and shows 0.1.
        assertEquals("2/1189 (0.1%)", text(check, R.id.checkReadTotal));
        assertEquals("2/929 (0.2%)", text(check, R.id.checkReadOld));
        assertEquals(2, ((ProgressBar) check.findViewById(R.id.checkReadOldProgress)).getProgress());

        CheckDetailActivity nt = open(check, R.id.checkReadNewBtn, CheckDetailActivity.class);
        edit = open(nt, 2000 + 1, CheckEditActivity.class);   // 마가복음
        assertEquals("마가복음", edit.getTitle().toString());
        // Selecting all and applying marks all 16 chapters of 마가복음.
        edit.findViewById(200).performClick();   // 전체선택
        edit.findViewById(202).performClick();
        assertEquals(16, queryInt("select count(*) from Bible_Read where Read = 1 and Book_Seq = 41"));
        returnResult(nt, edit);
        // 마태복음 takes cells 0 to 27, so 마가복음 is 28 to 43; 27 and 44 lie outside it.
        assertNotEquals(READ, cellColor(nt, 27));
        assertEquals(READ, cellColor(nt, 28));
        assertEquals(READ, cellColor(nt, 43));
        assertNotEquals(READ, cellColor(nt, 44));
        returnResult(check, nt);
        // 18 is the 2 Old Testament chapters plus 16; 16/260 is 6.15% and is cut to 6.1.
        assertEquals("18/1189 (1.5%)", text(check, R.id.checkReadTotal));
        assertEquals("16/260 (6.1%)", text(check, R.id.checkReadNew));

        nt = open(check, R.id.checkReadNewBtn, CheckDetailActivity.class);
        assertEquals(READ, cellColor(nt, 28));
        edit = open(nt, 2000 + 1, CheckEditActivity.class);
        assertEquals(READ, cellColor(edit, 15));
        // 전체취소 then 나가기 leaves without saving: the cell stays read and all 16 rows keep Read = 1.
        edit.findViewById(201).performClick();   // 전체취소
        edit.findViewById(203).performClick();   // 나가기
        returnResult(nt, edit);
        assertEquals(READ, cellColor(nt, 28));
        assertEquals(16, queryInt("select count(*) from Bible_Read where Read = 1 and Book_Seq = 41"));
    }
}
