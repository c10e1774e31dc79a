/*
 * Settings screen that resets chosen user data, backs up or restores the database file, and opens
 * VersionActivity. Resetting goes through a multiple-choice dialog whose checked flags reach
 * deleteDB, which clears the matching records through DBHandlerNew. Backup and restore first pass
 * through checkPermission with a request code naming the pending action. If storage write
 * permission is missing, the request is made and onRequestPermissionsResult resumes that same
 * action once it is granted. Both copy the database file whole between the app data directory and
 * a folder on external storage.
 */
package com.syrorio.jsbible;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class SettingsActivity extends Activity implements View.OnClickListener, BibleIF {
    Button initBtn, backupBtn, restoreBtn, verBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        initBtn = (Button) findViewById(R.id.settingsInitBtn);
        backupBtn = (Button) findViewById(R.id.settingsBackupBtn);
        restoreBtn = (Button) findViewById(R.id.settingsRestroreBtn);
        verBtn = (Button) findViewById(R.id.settingsVetBtn);

        initBtn.setOnClickListener(this);
        backupBtn.setOnClickListener(this);
        restoreBtn.setOnClickListener(this);
        verBtn.setOnClickListener(this);

        setTitle("설정");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.settingsBackupBtn:
                // The request code doubles as the action to run once permission is settled.
                checkPermission(PERMISSION_NEXT_BACKUP);
                break;

            case R.id.settingsInitBtn:
                deleteQuestion();
                break;

            case R.id.settingsRestroreBtn:
                checkPermission(PERMISSION_NEXT_RESTORE);
                break;

            case R.id.settingsVetBtn:
                Intent intent = new Intent(this,VersionActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void deleteQuestion(){
        AlertDialog answerDialog = createDialogBox();
        answerDialog.show();
    }

    // dialog box 생성
    private AlertDialog createDialogBox()
    {
        // One flag per dialog entry, all unchecked at start; final so the listener below can write
        // into it and the confirm button can pass it on.
        final boolean[] checkArray = new boolean[]{false, false, false, false};

        AlertDialog.Builder dialog = new AlertDialog.Builder(SettingsActivity.this);
        // deleteDB reads the flags at RESET_READ, RESET_HIGHLIGHT, RESET_BOOKMARK and RESET_FONT,
        // so those constants must match the positions of these labels.
        String[] items = new String[]{RESET_READ_STR, RESET_HIGHLIGHT_STR, RESET_BOOKMARK_STR, RESET_FONT_STR};
        dialog.setTitle("초기화할 목록");
        dialog.setMultiChoiceItems(items, checkArray, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkArray[which] = isChecked;
            }
        });

        dialog.setPositiveButton("초기화", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only confirming acts; entries checked and then cancelled leave the data
                // untouched.
                deleteDB(checkArray);
            }
        });

        dialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 아무작업도 안함.
            }
        });

        return dialog.create();
    }


    public void deleteDB(boolean[] checkArray){

        DBHandlerNew dbh = DBHandlerNew.open(this);

        // Resetting reading progress also clears the last-read record used for continue reading.
        if(checkArray[RESET_READ]){
            dbh.deleteAllRead();
            dbh.deleteLastRead();
        }

        if(checkArray[RESET_HIGHLIGHT]) {
            dbh.deleteAllHighLight();
        }

        if(checkArray[RESET_BOOKMARK]) {
            dbh.deleteAllBookmark();
        }

        if(checkArray[RESET_FONT]) {
            dbh.deleteAllFont();
            CommFunc.readFontSizeColor(this);
        }

        dbh.close();
    }

    public void checkPermission(int requestCode) {
        // 읽기/쓰기 권한 여부 확인 및 요청
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, its reason is given before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "백업과 복원에는 저장공간 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            // With permission already held, the action runs at once without going through
            // onRequestPermissionsResult.
            if(requestCode == PERMISSION_NEXT_BACKUP){
                backupDB();
            } else if(requestCode==PERMISSION_NEXT_RESTORE){
                restoreDB();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_NEXT_BACKUP: {
                // An empty result array, as when the request is interrupted, or a denial leaves
                // the action undone with no message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    backupDB();
                }
                return;
            }

            case PERMISSION_NEXT_RESTORE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    restoreDB();
                }
                return;
            }
        }
    }


    public void restoreDB(){
        String dbName = g_DBNameNew;

        File srcFile;
        File destFile;

        String externalPath, dbPath, state;
        // When external storage is not mounted, a placeholder string takes the place of its root,
        // and the directory check below then governs whether a restore is tried.
        state = Environment.getExternalStorageState();
        File dataDirectory = Environment.getDataDirectory();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            externalPath = "unmounted";
        }
        dbPath = g_DBPath;

        // Restore needs the backup folder to exist; without it the database file is left as is.
        File file = new File(externalPath+g_ExternalDir);
        if(!file.isDirectory()){
            Toast.makeText(this, "백업된 데이터가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        FileChannel src = null, dst = null;
        try {
            destFile = new File(dataDirectory, dbPath+dbName);                            // 원래 db 파일
            srcFile = new File(externalPath+g_ExternalDir, dbName);      // 백업 db 파일

            // The backup is opened first, so that a missing or unreadable backup leaves the current
            // database in place. The current database file is removed before the copy replaces it.
            src = new FileInputStream(srcFile).getChannel();
            if (destFile.exists()) {                        // 원래 db 파일 삭제
                destFile.delete();
            }

            dst = new FileOutputStream(destFile).getChannel();
            // Copies src.size() bytes starting at position 0 of the destination, which is the
            // whole backup file.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

            Toast.makeText(this, "복원되었습니다.", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any failure, including a missing backup file, is reported by showing the exception
            // text.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            // These second closes cover the error paths; closing an already closed channel has no
            // effect, and the exception from a null channel is swallowed.
            try { src.close(); } catch (Exception e) { }
            try { dst.close(); } catch (Exception e) { }
        }
    }

    public void backupDB(){
        String dbName = g_DBNameNew;

        File srcFile;
        File destFile;

        String externalPath, dbPath, state;
        state = Environment.getExternalStorageState();
        File dataDirectory = Environment.getDataDirectory();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            externalPath = "unmounted";
        }
        dbPath = g_DBPath;

        File file = new File(externalPath+g_ExternalDir);
        if(!file.isDirectory()){
            // The backup folder is created on demand; if it cannot be created, opening the output
            // file below fails and the exception text is shown.
            file.mkdir();
        }

        FileChannel src = null, dst = null;
        try {
            srcFile = new File(dataDirectory, dbPath+dbName);                            // 원래 db 파일
            destFile = new File(externalPath+g_ExternalDir, dbName);      // 백업 db 파일

            src = new FileInputStream(srcFile).getChannel();
            // FileOutputStream truncates an existing backup, so each backup replaces the previous
            // one.
            dst = new FileOutputStream(destFile).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Toast.makeText(this, "데이터가 백업되었습니다.", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            try { src.close(); } catch (Exception e) { }
            try { dst.close(); } catch (Exception e) { }
        }
    }

    /**
     * Copies the bundled "readingBibleNew" asset into destFile in 1024-byte chunks.
     */
    public void copyDbFromAssets(File destFile) {
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            AssetManager am = getResources().getAssets();
            is = am.open(g_DBNameNew);
            BufferedInputStream bis = new BufferedInputStream(is);

            // 복사할 데이터 베이스 파일 생성
            if (!destFile.exists()) {
                // Creates an empty file when none exists; an existing file is truncated by the
                // FileOutputStream that follows.
                destFile.createNewFile();
            }

            // 파일 생성을 하면, 이제 이파일과 스트림을 열어준다.
            fos = new FileOutputStream(destFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            int read = -1;
            byte[] buffer = new byte[1024];

            // Only the count returned by each read is written, so the final partial chunk is
            // copied without padding.
            while ((read = bis.read(buffer, 0, 1024)) != -1) {
                bos.write(buffer, 0, read);
            }

            // 자원 해제
            bos.flush();
            // Flushing the buffered stream before closing makes sure its last bytes reach the
            // file.
            bos.close();
            fos.close();
            bis.close();
            is.close();
        } catch (Exception e) {
            // Errors such as a missing asset are shown as the exception text.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            // If am.open threw, is and fos are still null, and these closes fail silently inside
            // their catch blocks.
            try { is.close(); } catch (Exception e) { }
            try { fos.close(); } catch (Exception e) { }
        }
    }

} // end of class
