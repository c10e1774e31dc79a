/*
 * Tests the home screen's background picker end to end. A click either asks for the storage
 * permission or starts a gallery pick for a result. The Gallery provider, registered under
 * MediaStore.AUTHORITY, then answers the picked image's file path. Each test checks the shown
 * bitmap's size against the photo's EXIF rotation, the copy saved as imageDir/background.jpg, and
 * that a newly built home screen loads it. Gallery.path is static state shared by the provider and
 * picked, so it must be set before each result is delivered.
 */
package com.syrorio.jsbible;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Background image of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AppTest {

    /** Test host only: the gallery's provider, answering the DATA column of one picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * File path that query hands back for every picked image; picked sets it before delivering
         * each result, and null gives a row with no path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Answers any URI with one row holding path; MatrixCursor.addRow throws unless the
         * projection asked for has exactly one column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A photo of width by height pixels, taken with the given EXIF orientation. */
    static String photo(int width, int height, int orientation) throws Exception {
        // The name carries the orientation, so the two photos of rotationFollowsTheExifOrientation
        // are separate files.
        File file = new File(app().getCacheDir(), "photo" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap is enough, since only the width and height are checked after decoding
            // and rotation.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // JPEG compression writes no orientation tag, so it is added afterwards and saveAttributes
        // rewrites the file with it.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file.getPath();
    }

    /**
     * Returns the pick started for a result by the click; this is only a pick when the permission
     * is already granted.
     */
    static IntentForResult pickBackground(InitActivity home) {
        home.findViewById(R.id.initBackGroundBtn).performClick();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /**
     * Assumes the image view holds a BitmapDrawable, as it does once a background is shown or
     * loaded.
     */
    static Bitmap shown(Activity home) {
        return ((BitmapDrawable) ((ImageView) home.findViewById(R.id.imageView2)).getDrawable()).getBitmap();
    }

    static void picked(InitActivity home, IntentForResult pick, String path) {
        Gallery.path = path;
        // Builds a row URI of the external images table; Gallery ignores the row number and
        // answers only with path.
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * The permission is granted after the home screen is built but before the click, so the click
     * goes straight to the pick.
     */
    @Test
    public void picksRotatesShowsAndKeepsTheBackground() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        InitActivity home = home();
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        IntentForResult pick = pickBackground(home);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // A 40 by 20 photo tagged ROTATE_90 must be shown 20 wide and 40 high, with the sides
        // swapped.
        picked(home, pick, photo(40, 20, ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(20, shown(home).getWidth());
        assertEquals(40, shown(home).getHeight());
        assertTrue(new File(app().getDir("imageDir", Context.MODE_PRIVATE), "background.jpg").isFile());

        // home() builds a new InitActivity, which must load the saved file already rotated: still
        // 20 by 40.
        Bitmap later = shown(home());
        assertEquals(20, later.getWidth());
        assertEquals(40, later.getHeight());
    }

    @Test
    public void rotationFollowsTheExifOrientation() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        InitActivity home = home();
        // ORIENTATION_NORMAL keeps width 40; ROTATE_270 swaps it to 20, with both results
        // delivered to the same home screen.
        picked(home, pickBackground(home), photo(40, 20, ExifInterface.ORIENTATION_NORMAL));
        assertEquals(40, shown(home).getWidth());
        picked(home, pickBackground(home), photo(40, 20, ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals(20, shown(home).getWidth());
    }

    @Test
    public void aDeniedPermissionIsAskedForAgainWithItsReason() {
        InitActivity home = home();
        // When Android reports that a reason should be shown, the click must request the
        // permission with code 2 and toast this reason.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        home.findViewById(R.id.initBackGroundBtn).performClick();
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("배경을 바꾸려면 저장공간 권한이 필요합니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // decodes files as a device does
    public void noPermissionACancelOrAnUnreadableImageLeavesTheImage() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        InitActivity home = home();
        // Kept so that the end of the test can check by identity that the layout's own drawable
        // was never replaced.
        Drawable layoutImage = ((ImageView) home.findViewById(R.id.imageView2)).getDrawable();
        home.findViewById(R.id.initBackGroundBtn).performClick();
        // Without the permission, the click requests code 2 and starts exactly one activity, which
        // is not the pick.
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // A cancelled pick carries no data and must change nothing.
        shadowOf(home).receiveResult(pickBackground(home).intent, Activity.RESULT_CANCELED, null);
        // A null path gives the app nothing it can decode, and the image must stay as it was.
        picked(home, pickBackground(home), null);
        assertSame(layoutImage, ((ImageView) home.findViewById(R.id.imageView2)).getDrawable());
        assertFalse(new File(app().getDir("imageDir", Context.MODE_PRIVATE), "background.jpg").exists());
        // With no saved file, a new home screen still shows a BitmapDrawable, the layout's own.
        assertSame(BitmapDrawable.class, ((ImageView) home().findViewById(R.id.imageView2)).getDrawable().getClass());
    }
}
