/*
 * Tests the settings screen: resetting chosen kinds of data, backing up the database file to
 * JSBible/readingBibleNew on external storage and restoring it, asking for storage permission
 * first, and the version history screen. makeData puts one value in each kind of data, and the
 * helpers read them back with queryInt. Each test starts from a fresh database, where the font
 * size index is 3.
 */
package com.syrorio.jsbible;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings (reset, backup, restore) and version history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /** Marks 창세기 1장 read, moves on to 2장, highlights its verse 1, bookmarks verse 2, and sizes the font up. */
    static void makeData() {
        // Resumes at 창세기 1장, marks it read and moves on to 2장, which becomes the last chapter
        // read.
        ReadActivity read = ReadTest.continueReading(home());
        read.findViewById(R.id.readCheckBtn).performClick();
        read.findViewById(R.id.readNextBtn).performClick();
        // Verse actions act on the chapter now shown, 2장.
        VerseActionsTest.tapVerse(read, 0).findViewById(R.id.CopyHighlightBtn).performClick();
        VerseActionsTest.tapVerse(read, 1).findViewById(R.id.CopyBookmarkBtn).performClick();
        // Raises the size index from 3 to 4.
        read.findViewById(R.id.readFontSize).performClick();
    }

    static int read() {
        // Read is 1 for each chapter marked, so the sum counts the chapters read.
        return queryInt("select sum(Read) from Bible_Read");
    }

    static int highlights() {
        return queryInt("select sum(Highlight) from Bible_Highlight");
    }

    static int bookmarks() {
        return queryInt("select count(*) from Bible_Bookmark");
    }

    static int lastChapter() {
        return queryInt("select Chapter from Bible_LastRead where Id = 1");
    }

    static int size() {
        return queryInt("select sizeIdx from color where _id = 1");
    }

    static SettingsActivity settings() {
        return open(home(), R.id.initSettingBtn, SettingsActivity.class);
    }

    /**
     * Each choice toggles an item of the multi-choice dialog before the button is pressed.
     */
    static void reset(int button, int... choices) {
        settings().findViewById(R.id.settingsInitBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("초기화할 목록", shadowOf(dialog).getTitle().toString());
        for (int choice : choices) shadowOf(dialog).clickOnItem(choice);
        dialog.getButton(button).performClick();
        // Runs what the button posted to the main thread, so the database is reset before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetsOnlyTheChosenData() {
        makeData();
        // In order: chapters read, last chapter, highlights, bookmarks and size index.
        assertArrayEquals(new int[]{1, 2, 1, 1, 4}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});

        // The negative button discards the choices, and nothing changes.
        reset(AlertDialog.BUTTON_NEGATIVE, 0, 1, 2, 3);
        assertArrayEquals(new int[]{1, 2, 1, 1, 4}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});

        // Items 0 and 2 clear the reading marks and the bookmark and send the last chapter back to
        // 1, leaving highlights and size.
        reset(AlertDialog.BUTTON_POSITIVE, 0, 2);
        assertArrayEquals(new int[]{0, 1, 1, 0, 4}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});

        // Items 1 and 3 clear the highlights and put the size index back to 3, in the database and
        // in CommFunc.
        reset(AlertDialog.BUTTON_POSITIVE, 1, 3);
        assertEquals(0, highlights());
        assertEquals(3, size());
        assertEquals(3, CommFunc.g_selFontSize);
    }

    @Test
    public void backsUpAndRestoresTheDatabase() {
        // Storage is mounted and the permission granted, so backup and restore run at once instead
        // of requesting it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Restoring with no backup folder only shows a toast.
        settings().findViewById(R.id.settingsRestroreBtn).performClick();
        assertEquals("백업된 데이터가 없습니다.", ShadowToast.getTextOfLatestToast());

        makeData();
        settings().findViewById(R.id.settingsBackupBtn).performClick();
        assertEquals("데이터가 백업되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "JSBible/readingBibleNew").isFile());

        // Resetting everything and then restoring brings back all five values from the copy.
        reset(AlertDialog.BUTTON_POSITIVE, 0, 1, 2, 3);
        assertArrayEquals(new int[]{0, 1, 0, 0, 3}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});
        settings().findViewById(R.id.settingsRestroreBtn).performClick();
        assertEquals("복원되었습니다.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new int[]{1, 2, 1, 1, 4}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});
    }

    @Test
    public void restoreWithoutTheBackupFileKeepsTheData() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        makeData();
        // The folder exists, but the file is missing; the toast names the exception, and the data
        // stays.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "JSBible").mkdirs());
        settings().findViewById(R.id.settingsRestroreBtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        assertArrayEquals(new int[]{1, 2, 1, 1, 4}, new int[]{read(), lastChapter(), highlights(), bookmarks(), size()});
    }

    @Test
    public void backupWaitsForThePermission() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File backup = new File(Environment.getExternalStorageDirectory(), "JSBible/readingBibleNew");
        SettingsActivity settings = settings();
        settings.findViewById(R.id.settingsBackupBtn).performClick();
        // Without the permission, backup requests code 0 and writes nothing until an answer comes.
        assertEquals(0, shadowOf(settings).getLastRequestedPermission().requestCode);
        assertFalse(backup.exists());

        String[] asked = {WRITE_EXTERNAL_STORAGE};
        // A denial for code 0 writes nothing.
        settings.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(backup.exists());
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        settings.findViewById(R.id.settingsRestroreBtn).performClick();
        // Restore requests with code 1; with a reason due, it still asks again.
        assertEquals(1, shadowOf(settings).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The grant arrives for code 0, so the backup runs, not the restore.
        settings.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(backup.isFile());
    }

    @Test
    public void showsTheVersionHistory() {
        VersionActivity version = open(settings(), R.id.settingsVetBtn, VersionActivity.class);
        assertEquals("버전별 내용확인", version.getTitle().toString());
        // The history text is checked for one entry it contains.
        assertTrue(((TextView) version.findViewById(R.id.versionHistoryText)).getText().toString().contains("v2.11"));
        version.findViewById(R.id.verReturnBtn).performClick();
        // The return button finishes the screen.
        assertTrue(version.isFinishing());
    }
}
