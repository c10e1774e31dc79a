/*
 * Shows one testament's chapters as a grid of numbers colored by read state, taken from a flat
 * per-chapter table passed in "table" (1 means read). Each book gets a header button that opens
 * CheckEditActivity for that book. On RESULT_OK, the returned selections are copied into readTable
 * and the matching cells are recolored. This works because each cell's view id equals its position
 * within the testament.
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

public class CheckDetailActivity extends Activity implements View.OnClickListener,BibleIF {
    final int REQUEST_EDIT_ACTIVITY = 1;
    /**
     * Book buttons get ids from 2000 up, so they don't collide with chapter cell ids, which start
     * at 0 and stay below 929.
     */
    final int BUTTON_START_ID = 2000;
    int nCurrPart;
    /**
     * Flat 0/1 table over all 1189 chapters, with the Old Testament first. It is kept current here
     * so that later edit screens get the new state.
     */
    int[] readTable;
    int[] updateTable;
    boolean bUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        this.bUpdate = false;
        getIntentInfo();
        createControl();
    }

    public void getIntentInfo() {
        Intent myIntent = getIntent();
        // Throws if the activity is started without extras.
        nCurrPart = myIntent.getExtras().getInt("index");
        readTable = myIntent.getExtras().getIntArray("table");
        if(nCurrPart == OLD_INDEX) {    //구약
            this.setTitle("구약성경");
        }
        else {                  //신약
            this.setTitle("신약성경");
        }


    }

    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(this,CheckEditActivity.class);
        int bookIndex;
        // The id gives the position within the testament. The New Testament adds 39 to get the
        // absolute book index; for example, Matthew's button, id 2000, gives 0 + 39 = 39.
        bookIndex = v.getId() - BUTTON_START_ID;
        if(nCurrPart == NEW_INDEX) {
            bookIndex += OLD_COUNT;
        }
        newIntent.putExtra("index",bookIndex);
        newIntent.putExtra("table",readTable);
        startActivityForResult(newIntent, REQUEST_EDIT_ACTIVITY);
    }

    public void createControl() {
        ScrollView scrollview;
        TableLayout tableLayout;
        TableLayout.LayoutParams tableParam;
        TableRow mRow;
        Button mButton;
        TableRow.LayoutParams childParams;
        TextView mTextView;
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Ten cells per row, each a tenth of the screen width minus 2 pixels.
        int maxWidth = (metrics.widthPixels / 10) - 2;
        int viewID = 0;
        int endCount,totalCount,startCount;
        int i,j,k;
        int readTableIndex = 0;

        if(nCurrPart == NEW_INDEX) {    //신약
            startCount = OLD_COUNT;
            endCount = NEW_COUNT;
            // The New Testament's first chapter sits at 929 in the flat table.
            readTableIndex = OLD_TESTAMENT_TOTAL;
        }
        else {                  //구약
            startCount = OLD_INDEX;
            endCount = OLD_COUNT;
        }
        scrollview = new ScrollView(this);
        tableLayout = new TableLayout(this);
        tableParam = new TableLayout.LayoutParams();
        tableParam.width = TableLayout.LayoutParams.WRAP_CONTENT;
        tableParam.height = TableLayout.LayoutParams.WRAP_CONTENT;
        tableLayout.setLayoutParams(tableParam);

        // For each book there is a header row holding its button, then rows of up to ten chapter
        // numbers.
        for(i=0;i<endCount;++i ) {
            mRow = new TableRow(this);
            mButton = new Button(this);
            mButton.setText(g_strChapter[startCount + i]);
            mButton.setId(i + BUTTON_START_ID);
            mButton.setOnClickListener(this);
            mRow.addView(mButton);

            //콩트롤 병합옵션을 지정하기 위한 과정(Parameter생성)
            childParams = new TableRow.LayoutParams( );
            // A span of 10 lets the header button stretch across all ten chapter columns.
            childParams.span=10;

            //View에 childParametr지정
            mButton.setLayoutParams(childParams);
            // tablelayout에 TableRow붙임
            tableLayout.addView(mRow);

            // Rows = count / 10 + 1, and the last row gets count % 10 cells. For example, 27
            // chapters give 3 rows of 10, 10 and 7, while 50 chapters give 6 rows with 0 cells in
            // the last.
            totalCount = (g_chapterCount[i+startCount]/10) + 1;
            for(j=0;j<totalCount;++j) {
                mRow = new TableRow(this);
                int countInRow = 10;
                if(j == totalCount -1) { //마지막 줄일때
                    countInRow = (g_chapterCount[i+startCount]%10);
                }
                for(k=0;k<countInRow;++k) {
                    mTextView = new TextView(this);
                    mTextView.setText(Integer.toString((j*10) + k +1));
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setWidth(maxWidth);
                    // viewID starts at 0 and runs across every book in this testament, so a cell's
                    // id is its chapter position within the testament. getResumeIntentInfo relies
                    // on this.
                    mTextView.setId(viewID++);
                    // readTableIndex advances in step with viewID but is offset by 929 for the New
                    // Testament.
                    if(this.readTable[readTableIndex] == 1) {
                        mTextView.setTextColor(Color.parseColor(SELECT_COLOR));
                    }
                    else {
                        mTextView.setTextColor(Color.parseColor(UNSELECT_COLOR));
                    }
                    mRow.addView(mTextView);
                    readTableIndex ++;
                }
                tableLayout.addView(mRow);
            }
        }

        scrollview.addView(tableLayout);
        // Replaces the XML layout set in onCreate with the generated grid.
        setContentView(scrollview);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the edit screen with its exit button sets no result, so the table and colors
        // stay unchanged.
        if(requestCode == REQUEST_EDIT_ACTIVITY) {
            if(resultCode == RESULT_OK) {
                bUpdate = true;
                getResumeIntentInfo(data);
            }
        }
    }

    public void getResumeIntentInfo(Intent backIntent) {
        int updateCount = backIntent.getExtras().getInt("updateCount");
        int startDBIndex = backIntent.getExtras().getInt("startDBIndex");
        updateTable =  backIntent.getExtras().getIntArray("table");
        // Converts the book's absolute table offset to the cell id. For example, Matthew's
        // startDBIndex 929 becomes cell 0 in the New Testament grid.
        int viewStartIdx = startDBIndex;
        if(nCurrPart == NEW_INDEX) {    //신약
            viewStartIdx = startDBIndex - OLD_TESTAMENT_TOTAL;
        }
        // updateCount is the edited book's chapter count, and updateTable[i] holds chapter i + 1.
        for(int i=0;i<updateCount;++i) {
            this.readTable[startDBIndex+i] = updateTable[i];
            TextView textView=(TextView) findViewById(viewStartIdx+i);
            if(this.readTable[startDBIndex+i] == 1) {
                textView.setTextColor(Color.parseColor(SELECT_COLOR));
            }
            else {
                textView.setTextColor(Color.parseColor(UNSELECT_COLOR));
            }
        }
    }
}
