/*
 * Edits the read state of one book's chapters. It finds the book's offset in the flat read table,
 * then builds buttons for select all, unselect all, exit and apply, plus one button per chapter.
 * Each chapter button's id is its zero-based chapter index, which is also its slot in selectArr.
 * Taps toggle selectArr and the button color. save writes every chapter to DBHandlerNew and
 * returns selectArr, the chapter count and the offset to the caller with RESULT_OK. Exit finishes
 * without a result.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class CheckEditActivity extends Activity implements View.OnClickListener,BibleIF {
    /**
     * The control ids (200 to 203) lie above every chapter button id, since the largest book has
     * 150 chapters (ids 0 to 149).
     */
    final int ID_SELECT_ALL = 200;
    final int ID_UNSELECT_ALL = 201;
    final int ID_SAVE = 202;
    final int ID_CANCEL = 203;
    int[] readTable;
    int nBookIdx;
    /**
     * Moving read position in readTable while the chapter buttons are built.
     */
    int nCurrArrIndex;
    /**
     * One 0/1 entry per chapter of this book, indexed by chapter number minus 1.
     */
    int[] selectArr;
    /**
     * Offset of this book's chapter 1 in the flat read table.
     */
    int startArrayIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_edit);
        getIntentInfo();
        createControl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ID_SELECT_ALL:
                selectAll();
                break;
            case ID_UNSELECT_ALL:
                unselectAll();
                break;
            case ID_SAVE:
                save();
                break;
            case ID_CANCEL:
                finish();
                break;
            // Any other id belongs to a chapter button, and that id is its index in selectArr.
            default:
                int idx;
                idx = v.getId();
                Button button= (Button)findViewById(idx);
                if(selectArr[idx] == 1) {
                    selectArr[idx] = 0;
                    button.setTextColor(Color.parseColor(UNSELECT_COLOR));
                }
                else {
                    selectArr[idx] = 1;
                    button.setTextColor(Color.parseColor(SELECT_COLOR));
                }
                break;
        }
    }

    public void getIntentInfo() {
        Intent myIntent = getIntent();
        nBookIdx = myIntent.getExtras().getInt("index");
        readTable = myIntent.getExtras().getIntArray("table");
        setTitle(g_strChapter[nBookIdx]);

        startArrayIndex = 0;

        // Prefix sum of the preceding books' chapter counts. For example, Numbers (index 3) gives
        // 50 + 40 + 27 = 117.
        if( nBookIdx > 0 ) {
            for (int i = 0; i < nBookIdx; ++i) {
                startArrayIndex += g_chapterCount[i];
            }
        }
    }

    public void createControl() {
        ScrollView scrollview;
        TableLayout tableLayout;
        TableRow mRow;
        Button mButton,unselectButton,cancelButton;

        scrollview = new ScrollView(this);
        tableLayout = new TableLayout(this);    //tablelayout생성
        mRow = new TableRow(this);              // 첫번째 row부분을 위한 row생성

        mButton= new Button(this);              //전체선택 버튼생성
        mButton.setText("전체선택");
        mButton.setId(ID_SELECT_ALL);
        mButton.setOnClickListener(this);
        mRow.addView(mButton);

        unselectButton = new Button(this);       //전체취소 버튼생성
        unselectButton.setText("전체취소");
        unselectButton.setId(ID_UNSELECT_ALL);
        unselectButton.setOnClickListener(this);
        mRow.addView(unselectButton);

        cancelButton = new Button(this); //나가기버튼생성
        cancelButton.setText("나가기");
        cancelButton.setId(ID_CANCEL);
        cancelButton.setOnClickListener(this);
        mRow.addView(cancelButton);

        //콩트롤 병합옵션을 지정하기 위한 과정(Parameter생성)
        TableRow.LayoutParams childParams = new TableRow.LayoutParams( );
        // Both select buttons span 2 columns each. The exit button keeps the default span.
        childParams.span=2;

        //View에 childParametr지정
        mButton.setLayoutParams(childParams);
        unselectButton.setLayoutParams(childParams);

        tableLayout.addView(mRow);              //테이블에 붙임

        childParams = new TableRow.LayoutParams( );
        // The apply button spans 5 columns, the width of a row of chapter buttons.
        childParams.span=5;

        mRow = new TableRow(this);
        mButton = new Button(this);
        mButton.setText("적용");
        mButton.setId(ID_SAVE);
        mButton.setOnClickListener(this);
        mRow.addView(mButton);
        mButton.setLayoutParams(childParams);
        tableLayout.addView(mRow);

        mRow = new TableRow(this);
        // An empty row that serves as a spacer above the chapters.
        mRow.addView(new TextView(this));
        tableLayout.addView(mRow);

        // Rows are the chapter count divided by 5, rounded up. For example, 27 chapters give 6
        // rows, the last holding 2.
        int totalCount = g_chapterCount[nBookIdx] / 5;

        if((g_chapterCount[nBookIdx] % 5) >0) {
            totalCount ++;
        }


        // This is changed only for the last row, and only when the count isn't a multiple of 5.
        int countInRow = 5;
        selectArr = new int[g_chapterCount[nBookIdx]];

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int maxWidth = (metrics.widthPixels / 10) - 2;
        int i,j,k;
        k = 0;
        nCurrArrIndex = startArrayIndex;
        for(i=0;i<totalCount;++i) {
            mRow = new TableRow(this);
            if(i == totalCount -1) { //마지막 줄일때
                if((g_chapterCount[nBookIdx]%5) != 0) {
                    countInRow = (g_chapterCount[nBookIdx]%5);
                }
            }
            for(j=0;j<countInRow;++j) {
                mButton = new Button(this);
                mButton.setText(Integer.toString((i*5) + j +1));
                // The id k runs 0 to count - 1, which the select methods depend on when they look
                // up buttons by index.
                mButton.setId(k);
                mButton.setGravity(Gravity.CENTER);
                mButton.setWidth(maxWidth);
                mButton.setOnClickListener(this);
                // Reads this book's slice, readTable[startArrayIndex] up to startArrayIndex +
                // count - 1.
                if(readTable[nCurrArrIndex++] == 1) {
                    selectArr[k] = 1;
                    mButton.setTextColor(Color.parseColor(SELECT_COLOR));
                }
                else {
                    selectArr[k] = 0;
                    mButton.setTextColor(Color.parseColor(UNSELECT_COLOR));
                }
                mRow.addView(mButton);
                ++k;
            }
            tableLayout.addView(mRow);
        }

        scrollview.addView(tableLayout);
        setContentView(scrollview);
    }

    public void selectAll() {
        for(int i=0;i<g_chapterCount[nBookIdx];++i) {
            ((Button) findViewById(i)).setTextColor(Color.parseColor(SELECT_COLOR));
            selectArr[i] = 1;
        }
    }
    public void unselectAll() {
        for(int i=0;i<g_chapterCount[nBookIdx];++i) {
            ((Button) findViewById(i)).setTextColor(Color.parseColor(UNSELECT_COLOR));
            selectArr[i] = 0;
        }
    }

    /**
     * Every chapter of the book is written, changed or not, with a 1-based book number and chapter
     * number.
     */
    public void save() {
        DBHandlerNew dbh = DBHandlerNew.open(this);
        for(int i =0;i<g_chapterCount[nBookIdx];++i) {
            if(selectArr[i] == 1) {
                dbh.readingUpdate((nBookIdx+1),i+1,1);
            }
            else {
                dbh.readingUpdate((nBookIdx+1),i+1,0);
            }
        }
        dbh.close();
        // Only the extras matter here: CheckDetailActivity.onActivityResult reads "table",
        // "updateCount" and "startDBIndex" to patch its copy.
        Intent newIntent = new Intent(this,CheckDetailActivity.class);
        newIntent.putExtra("table",selectArr);
        newIntent.putExtra("updateCount",g_chapterCount[nBookIdx]);
        newIntent.putExtra("startDBIndex",startArrayIndex);
        setResult(RESULT_OK,newIntent);
        finish();
    }
}
