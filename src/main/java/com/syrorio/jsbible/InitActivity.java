/*
 * Runs the home screen: it sizes the header image and two buttons from the screen height, opens
 * other screens from its buttons, and keeps the database and the background image in place. On
 * every start, initialize_DB copies the bundled database out of the assets if its file is missing,
 * then migrateDB carries highlights, reading records, bookmarks, colour settings and the last-read
 * position over from the old database file, if that file exists, and deletes it. A background
 * change follows a chain of calls: checkPermission, a permission callback when needed, setImage,
 * onActivityResult, getFileNameFromGallery and saveBitmapImage. The picked photo is downsampled,
 * rotated by its EXIF orientation, shown and saved as a JPEG in private storage, and
 * setBackgroundImageFromFile reloads that file on the next start.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class InitActivity extends Activity implements View.OnClickListener,BibleIF {
    Button findBtn,readBtn,settingBtn,checkBtn,searchBtn,bookmarkBtn,BGBtn;
    ImageView imgView;
    private GoogleApiClient client;
    DBMgr mDB;
    TextView findText;
    /**
     * These two values match the positions of the two entries in dialogStr, so the dialog's
     * clicked index can be compared with them directly.
     */
    final int RETURN_DIALOG_CONTINUE = 0;
    final int RETURN_DIALOG_CHOICE = 1;
    String []dialogStr = {"이어보기","선택하기"};
    int mResizedWidth, mResizedHeight;
    TableLayout TL;
    TableRow imageRow, iconRow, textRow;
    final int REQ_CODE_PICK_IMAGE = 1;
    /**
     * Saving and loading both build the path from this name, so they always refer to the same
     * file.
     */
    String mBgImageName = "background.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        TL = (TableLayout)findViewById(R.id.Init_TableLayout);
        imageRow = (TableRow)findViewById(R.id.init_ImageRow);
        iconRow = (TableRow) findViewById(R.id.init_IconRow);
        textRow = (TableRow) findViewById(R.id.init_TextRow);
        imgView = (ImageView) findViewById(R.id.imageView2);
        findBtn = (Button)findViewById(R.id.initFindBtn);
        readBtn = (Button)findViewById(R.id.initReadBtn);
        settingBtn = (Button)findViewById(R.id.initSettingBtn);
        checkBtn = (Button)findViewById(R.id.initCheck);
        searchBtn = (Button)findViewById(R.id.initSearchBtn);
        bookmarkBtn =(Button)findViewById(R.id.initBookmarkBtn);
        BGBtn = (Button)findViewById(R.id.initBackGroundBtn);
        findText = (TextView)findViewById(R.id.initFindText);

        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // The image gets 60% and each of the two main buttons 13% of the screen height; on a
        // 1920-pixel-high screen that is 1152 and 249 pixels, since the cast truncates 249.6.
        params.height = (int) (screenHeight * 0.6);
        findBtn.getLayoutParams().height = (int) (screenHeight * 0.13);
        readBtn.getLayoutParams().height = (int) (screenHeight * 0.13);

        settingBtn = (Button)findViewById(R.id.initSettingBtn);
        checkBtn = (Button)findViewById(R.id.initCheck);
        searchBtn = (Button)findViewById(R.id.initSearchBtn);
        bookmarkBtn =(Button)findViewById(R.id.initBookmarkBtn);
        BGBtn = (Button)findViewById(R.id.initBackGroundBtn);

        findBtn.setOnClickListener(this);
        readBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);
        checkBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        bookmarkBtn.setOnClickListener(this);
        BGBtn.setOnClickListener(this);

        // The database is copied or migrated before the font size and colour settings are read.
        initialize_DB();
        CommFunc.readFontSizeColor(this);

        // If no background has been saved yet, loading fails silently and the layout's own image
        // stays.
        setBackgroundImageFromFile();
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch ( view.getId() ) {
            case R.id.initFindBtn:
                intent = new Intent(InitActivity.this,FindMainActivity.class);
                // The "go" extra separates this launch of FindMainActivity from the one in
                // returnDialog, which passes GO_CHOICE_ACTIVITY.
                intent.putExtra("go",GO_FIND_ACTIVITY);
                startActivity(intent);

                break;
            case R.id.initReadBtn:
                makeReadKind();
                break;
            case R.id.initSettingBtn:
                startActivity(new Intent(InitActivity.this,SettingsActivity.class));
                break;
            case R.id.initCheck:
                startActivity(new Intent(InitActivity.this,CheckReadActivity.class));
                break;
            case R.id.initSearchBtn:
                startActivity(new Intent(InitActivity.this,SearchActivity.class));
                break;
            case R.id.initBookmarkBtn:
                startActivity(new Intent(InitActivity.this,BookmarkActivity.class));
                break;
            case R.id.initBackGroundBtn:
                // The background can only be changed after the storage permission check, which may
                // finish later in onRequestPermissionsResult.
                checkPermission(PERMISSION_NEXT_SET_IMAGE);
                break;
        }
    }

    public void makeReadKind() {
        AlertDialog.Builder ad;
        ad = new AlertDialog.Builder(InitActivity.this);
        ad.setTitle("성경일독");

        // The rows come from dialogStr, so the index passed to returnDialog is 0 or 1.
        ArrayAdapter Adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,dialogStr);
        ad.setAdapter(Adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                returnDialog(i);
            }
        });

        ad.setCancelable(true);
        ad.show();
    }

    public void returnDialog(int nWhich) {
        Intent intent;

        // Any index other than RETURN_DIALOG_CONTINUE leads to the selection screen.
        if(nWhich == RETURN_DIALOG_CONTINUE) {
            intent = new Intent(InitActivity.this,ReadActivity.class);
            intent.putExtra("from",0);
            startActivity(intent);
        }

        else {
            intent = new Intent(InitActivity.this,FindMainActivity.class);
            intent.putExtra("go",GO_CHOICE_ACTIVITY);
            startActivity(intent);
        }
    }


    public void initialize_DB() {
        File root;
        root = Environment.getDataDirectory();

        File dbFile;
        File dir;
        // java.io.File collapses the doubled separators, so this resolves to
        // data/com.syrorio.jsbible/databases/readingBibleNew under the data directory.
        dbFile = new File(root, g_DBPath + g_DBNameNew);
        // The directory is created before the copy so that createNewFile in copyDbFromAssets has a
        // place to put the file.
        dir = new File(root,g_DBPath);

        if ( !dir.exists()) {
            dir.mkdirs();
        }

        // The copy happens only when the file is missing, so an existing database and the user
        // data in it are kept.
        if ( !dbFile.exists()  ) {
            copyDbFromAssets(dbFile, g_DBNameNew);

        }

        // This runs on every start but does work only while the old file exists; deleting that
        // file at the end makes the migration happen once.
        migrateDB();
    }

    protected void migrateDB ( ) {
        File root;
        root = Environment.getDataDirectory();
        File dbFile;
        StringBuffer sb = new StringBuffer();
        sb.append(g_DBPath);
        sb.append(g_DBNameOld);

        dbFile = new File (root,sb.toString());

        boolean isExist = dbFile.exists();
        if ( isExist ) {
            Toast.makeText(InitActivity.this,"DB 마이그레이션 중...",Toast.LENGTH_SHORT).show();
            DBHandler dbHandler;
            Cursor cursor ;

            dbHandler = DBHandler.open(InitActivity.this);
            // The handle is opened on the current database and the old database is attached by
            // name, so the getOldDB* reads and the *Update writes go through this one object.
            dbHandler.getOldDB(InitActivity.this, g_DBNameOld);

            cursor = dbHandler.getOldDBHighlight();
            for ( int i = 0; i < cursor.getCount(); i++ )
            {
                // The old table stores the book index 0-based and the new one 1-based, so chapIdx
                // 0 is written as book 1; bookmarks get the same +1, while reading records pass
                // "chap" across unchanged.
                dbHandler.highlightUpdate(cursor.getInt(cursor.getColumnIndex("chapIdx"))+1,
                        cursor.getInt(cursor.getColumnIndex("count")),
                        cursor.getInt(cursor.getColumnIndex("detailCount"))
                );

                cursor.moveToNext();
            }
            cursor.close();

            cursor = dbHandler.getOldDBRead();
            for ( int i = 0; i < cursor.getCount(); i++ ) {
                dbHandler.readingUpdate(cursor.getString(cursor.getColumnIndex("chap")), cursor.getInt(cursor.getColumnIndex("count")));
                cursor.moveToNext();
            }
            cursor.close();

            cursor = dbHandler.getOldDBBookmark();
            for ( int i=0; i<cursor.getCount(); i++ ) {
                dbHandler.bookmarkInsert(cursor.getInt(cursor.getColumnIndex("chap"))+1, cursor.getInt(cursor.getColumnIndex("count")), cursor.getInt(cursor.getColumnIndex("detailCount")));
                cursor.moveToNext();
            }
            cursor.close();

            cursor = dbHandler.getOldDB2Color();
            // The colour and last-read tables are read as single rows, taken from the returned
            // cursor without a loop.
            dbHandler.colorUpdate(cursor.getInt(cursor.getColumnIndex("colorIdx")), cursor.getInt(cursor.getColumnIndex("sizeIdx")));
            cursor.close();

            cursor = dbHandler.getOldDB2LastRead();
            dbHandler.lastReadUpdate(cursor.getInt(cursor.getColumnIndex("chap"))+1,cursor.getInt(cursor.getColumnIndex("count")),cursor.getInt(cursor.getColumnIndex("line")));
            cursor.close();

            // Both databases are closed before the old file is deleted.
            dbHandler.close();
            dbHandler.oldDBClose();
            dbFile.delete();
        }
    }

    public void copyDbFromAssets(File targetFile, String originFileName) {
        AssetManager am;  // Asset Manager
        InputStream is = null; // 원본을 읽기 위한 입력 스트림
        BufferedInputStream bis;
        FileOutputStream fos = null; // 대상 파일을 생성하기 위한 출력 스트림
        BufferedOutputStream bos;

        try {

            am = getResources().getAssets();
            is = am.open(originFileName); // assets의 원본 파일 열기
            bis = new BufferedInputStream(is);
            targetFile.createNewFile(); // 빈 파일 생성
            fos = new FileOutputStream(targetFile);
            bos = new BufferedOutputStream(fos);

            // read returns the number of bytes filled, which may be under 1024 for the last chunk,
            // and -1 at the end of the asset.
            int read = -1;
            byte[] buffer = new byte[1024];

            while ((read = bis.read(buffer, 0, 1024)) != -1) {
                bos.write(buffer, 0, read); // assets의 파일 1024 바이트씩 읽어
                // targetFile에
                // 쓰기
            }

            // Flushing pushes the buffered tail into the file before the streams close.
            bos.flush();
            bos.close();
            fos.close();
            bis.close();
            is.close();

            Toast.makeText(this, "DB is created", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any failure while opening or copying is reported only as a toast showing the
            // exception text.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        } finally {
            // is or fos is null if opening failed; the resulting exception is caught and ignored,
            // as is any error from closing again.
            try { is.close(); } catch (Exception e) { }
            try { fos.close(); } catch (Exception e) { }
        }
    }

    public void setImage() {
        // The picker's result arrives in onActivityResult under REQ_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,REQ_CODE_PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only a successful pick that returns data is handled; a cancelled pick changes nothing.
        if(requestCode == REQ_CODE_PICK_IMAGE){
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Toast.makeText(this, "배경 설정 중...", Toast.LENGTH_SHORT).show();
                    Uri uri = data.getData();
                    String filePath = getFileNameFromGallery(uri);
                    saveBitmapImage(filePath);
                }
            }
        }
    }

    /**
     * Takes the file path from the MediaStore DATA column of the first row, or null when there is
     * no row.
     */
    private String getFileNameFromGallery(Uri mUri){
        String [] projection = {MediaStore.Images.Media.DATA};

        ContentResolver cr = this.getContentResolver();
        Cursor cursor = cr.query(mUri, projection, null, null,null);
        if (cursor == null) {
            return null;
        }
        String mImageFileName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(projection[0])) : null;
        cursor.close();

        return mImageFileName;
    }

    private void saveBitmapImage(String filePath){
        Bitmap bm = null;
        int degree = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without decoding
        // any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // A large photo is decoded at a power-of-two fraction of its size, still no smaller than
        // the screen's height.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For a 4000x3000 photo on a 1920-pixel-high screen: 4000/2 = 2000 is at least 1920, so
        // the sample size becomes 2; 4000/4 = 1000 is not, so it stays 2 and the photo decodes at
        // 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screenHeight)
            options.inSampleSize *= 2;
        bm = BitmapFactory.decodeFile(filePath, options);
        // A file that cannot be decoded stops here, before the view or the saved file is touched.
        if (bm == null) {
            Toast.makeText(this, "이미지를 읽을 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        Matrix m = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Only the three plain rotations are handled; any other orientation, or an error while
            // reading EXIF, leaves degree at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }

        } catch (Exception e) {
        }

        m.postRotate(degree);
        // Rotating by 90 or 270 swaps width and height in the new bitmap, and filter true smooths
        // the resampling.
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),bm.getHeight(),m,true);
        Drawable d = new BitmapDrawable(getResources(),bm);

        imgView.setImageDrawable(d);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the private directory when it does not yet exist, so the output stream
        // can open the file inside it.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mPath = new File(directory,mBgImageName);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(mPath);
            // A false return from compress is turned into an exception so that it reaches the same
            // error toast as a failed open.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                throw new IOException(mPath + " was not written");
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // fos is null if opening the file failed; that exception is swallowed here.
                fos.close();
            } catch (Exception e) {

            }
        }
    }

    private void setBackgroundImageFromFile(){
        try{
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            File mPath = new File(directory, mBgImageName);

            // On first run the file does not exist yet, and the resulting exception is caught
            // below without changing the view.
            FileInputStream fis = new FileInputStream(mPath);
            // The saved file was already downsampled and rotated when it was written, so it is
            // decoded as is.
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            Drawable d = new BitmapDrawable(getResources(), bitmap);

            imgView.setImageDrawable(d);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e){
        }
    }

    private void calculateResizeImage(int bmpWidth,int bmpHeight){
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int tmpWidth = screenWidth;
        int tmpHeight = screenHeight;

        // Both sides are halved while both are even, which strips only common factors of two:
        // 1080x1920 becomes 540x960, then 270x480, then 135x240, where 135 is odd and the loop
        // stops.
        while(tmpHeight%2==0 && tmpWidth%2==0){
            tmpHeight = tmpHeight / 2;
            tmpWidth = tmpWidth / 2;
        }

    }

    /**
     * With permission already granted, request code 2 opens the image picker at once. Otherwise a
     * permission request is made with the same code, after a reason when a rationale should be
     * shown; onRequestPermissionsResult opens the picker once it is granted.
     */
    public void checkPermission(int requestCode) {
        if ( ContextCompat.checkSelfPermission(this,WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED ){
            if ( ActivityCompat.shouldShowRequestPermissionRationale(this,WRITE_EXTERNAL_STORAGE)) {
                // The reason is shown as a toast, and the permission is still requested right
                // after.
                Toast.makeText(this, "배경을 바꾸려면 저장공간 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this,new String[]{WRITE_EXTERNAL_STORAGE}, requestCode);
        }
        else {
            if(requestCode == PERMISSION_NEXT_SET_IMAGE)
                setImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before indexing; a denial does nothing.
        if (requestCode == PERMISSION_NEXT_SET_IMAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            setImage();
    }
}
