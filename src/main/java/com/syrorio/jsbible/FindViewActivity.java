/*
 * Shows one chapter of a book as a list of "verse words" rows read from the database, and lets the
 * user step through the book's chapters or pick a different book. The launching intent supplies
 * the book index, the chapter number and a verse to scroll to. Those values live in the fields
 * shared by every method here: updateChapter changes the chapter number, then updateTitle and
 * setListData re-read it, always in that order. The title button's dialog does not navigate here;
 * it hands the chosen book index back to the caller as the activity result and finishes. Tapping a
 * row, its context menu and the options menu all open CopyActivity for the current chapter.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FindViewActivity extends Activity implements BibleIF
{
    Button prevBtn,nextBtn,titleBtn;
    MyCustomList ListAdapter;
 ArrayList<String> list;
 ArrayList<Integer> highlightList;
    TextView textView;
 ListView listView;
    /**
     * nChapterIndex is a 0-based index into g_strChapter and g_chapterCount, nCurrCountIndex stays
     * within 1..nMaxCount through updateChapter, and nDetailCount is the 1-based row to show
     * first.
     */
    int nChapterIndex, nCurrCountIndex, nDetailCount,nMaxCount;
    String strTitle;
    /**
     * These buffers are reused on every title refresh and emptied before each rebuild, so no text
     * carries over from the previous chapter.
     */
    StringBuffer sbTitle = new StringBuffer("");
    StringBuffer sbWords = new StringBuffer("");
    StringBuffer sbFilename = new StringBuffer("");
    StringBuffer sbTextStr = new StringBuffer("");
    int nPrevPosition = 0;

    ArrayList<String> DialogList;
    ArrayAdapter<String> DialogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_view);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prevBtn = (Button)findViewById(R.id.findViewPrevBtn);
        nextBtn = (Button)findViewById(R.id.findViewNextBtn);
        titleBtn = (Button)findViewById(R.id.findViewTitle);
        textView = (TextView) findViewById(R.id.findViewText);

        list = new ArrayList<String>();
        highlightList = new ArrayList<Integer>();
        listView = (ListView) findViewById(R.id.findViewList);
        // The adapter is given list and highlightList here, and setListData clears and refills
        // these same objects instead of creating new ones.
        ListAdapter = new MyCustomList(this,list,highlightList);

        // getIntentInfo must run first because updateTitle and setListData both read the fields it
        // sets.
        getIntentInfo ();
        updateTitle();
        setListData();

        registerForContextMenu(listView);
        listView.setAdapter(ListAdapter);
        ListAdapter.notifyDataSetChanged();
        // The detail count is 1-based and list positions are 0-based, so a detailCount of 5
        // scrolls to position 4, the fifth row.
        listView.setSelectionFromTop(nDetailCount - 1, 0);

        listView.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id)
            {
                goCopyActivity(position);
            }
        });

        prevBtn.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The chapter number changes first so the title and the rows both describe the new
                // chapter, and the scroll resets to the top row.
                updateChapter(false);
                updateTitle();
                setListData();
                listView.setSelectionFromTop(0, 0);
            }
        });

        nextBtn.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                updateChapter(true);
                updateTitle();
                setListData();
                listView.setSelectionFromTop(0, 0);
            }
        });

        titleBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder ad;
                ad = new AlertDialog.Builder(FindViewActivity.this);
                ad.setTitle("성경찾기");

                DialogList = new ArrayList<String>();
                // Every entry of g_strChapter is listed in order, so the dialog's clicked position
                // is also an index into g_strChapter.
                for(int nCount = 0;nCount<TOTAL_BIBLE_CHAPTER;nCount++){
                    DialogList.add(g_strChapter[nCount]);
                }

                DialogAdapter = new ArrayAdapter<String>(FindViewActivity.this, android.R.layout.simple_list_item_1, DialogList);
                ad.setAdapter(DialogAdapter,new DialogInterface.OnClickListener(){

                    public void onClick(DialogInterface dialog, int nWhich){
                        returnChapter(nWhich);
                    }
                });

                ad.setCancelable(true);
                ad.show();
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.clear();
        menu.add(0, CONTEXT_COPY, 0, "복사하기");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        super.onContextItemSelected(item);
        // For a long press on the list, position is the 0-based row that was pressed.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        int nPos = menuInfo.position;

        if ( item.getItemId() == CONTEXT_COPY ) {
            goCopyActivity(nPos);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        menu.add(0, OPTION_COPY, 1, "복사하기");
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item){
        // The options menu belongs to no row, so NON_CHECK is sent in place of a position.
        int nPos = NON_CHECK;

        if ( item.getItemId() == OPTION_COPY ) {
            goCopyActivity(nPos);
        }
        return true;
    }

    protected void onResume() {
        super.onResume();
        // The rows are re-read whenever the activity comes to the foreground, so database changes
        // made in the meantime show up; on first start this repeats the load already done in
        // onCreate.
        setListData();
    }

    public void returnChapter(int nWhich){
        Intent intent;
        intent = new Intent(FindViewActivity.this,FindChapterActivity.class);
        // The result carries the chosen 0-based book index and its name, and finish returns
        // control to whoever started this activity for a result.
        intent.putExtra("index",nWhich);
        intent.putExtra("title",g_strChapter[nWhich]);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void getIntentInfo () {
        Intent intent;
        String strIntent;
        intent = getIntent();


        // Going through toString and parseInt accepts the extra whether it was stored as a number
        // or as a numeric string; a missing key gives a null from get and then a
        // NullPointerException.
        strIntent = intent.getExtras().get("chapterIndex").toString();
        nChapterIndex = Integer.parseInt(strIntent);

        strIntent = intent.getExtras().get("countIndex").toString();
        nCurrCountIndex = Integer.parseInt(strIntent);

        strIntent = intent.getExtras().get("detailCount").toString();
        nDetailCount = Integer.parseInt(strIntent);

        // nMaxCount is the number of chapters of this book and is the upper bound used by
        // updateChapter and by the "n / max" label.
        nMaxCount = g_chapterCount[nChapterIndex];
        strTitle = g_strChapter[nChapterIndex];

    }

    public void updateTitle ( ) {
        // For a book titled X at chapter 3 this builds "X 3장"; only the title "시편" takes the
        // suffix 편 instead.
        sbTitle.delete(0, sbTitle.length());
        sbTitle.append(strTitle);
        sbTitle.append(" ");
        sbTitle.append(Integer.toString(nCurrCountIndex));

        if (strTitle.equals( "시편") )
            sbTitle.append("편");
        else
            sbTitle.append("장");

        titleBtn.setText(sbTitle.toString());
//현재 장 / 전체 장 수 표시
        sbTextStr.delete(0, sbTextStr.length());
        sbTextStr.append(nCurrCountIndex); sbTextStr.append(" / "); sbTextStr.append(nMaxCount);
        textView.setText(sbTextStr.toString());
    }

    public void updateChapter ( boolean isForward ){
        // Navigation wraps around: with nMaxCount 50, going forward from 50 gives 1, and going
        // back from 1 gives 50.
        if (isForward) {

            if (nMaxCount > nCurrCountIndex)
                nCurrCountIndex++;
            else
                nCurrCountIndex = 1;
        }
        else {
            if (nCurrCountIndex > 1 )
                nCurrCountIndex--;
            else
                nCurrCountIndex = nMaxCount;
        }
    }

    public void setListData() {
        Cursor cursor;
        String tmp;
        int nSize;
        int high;
        DBHandlerNew mydb;

        // A fresh handle is opened for each load and closed at the end, so none is held between
        // calls.
        mydb = DBHandlerNew.open(FindViewActivity.this);
        // The arrays here are 0-based but the database's book number is 1-based, hence the +1.
        cursor = mydb.contentSelect(nChapterIndex + 1, nCurrCountIndex);

        nSize = cursor.getCount();
        list.clear();
        highlightList.clear();

        // The row text and its Highlight value go into the two lists at the same index, so
        // position i of list and highlightList always describe the same verse.
        for (int index = 0; index < nSize; index++) {
            tmp = String.format("%1$s %2$s"
                    , cursor.getString(cursor.getColumnIndex("Verse"))
                    , cursor.getString(cursor.getColumnIndex("Words"))
            );

            list.add(tmp);
            high = cursor.getInt(cursor.getColumnIndex("Highlight"));
            highlightList.add(high);
            cursor.moveToNext();
        }

        cursor.close();
        mydb.close();
        // The lists were changed in place, so the adapter must be told in order to redraw.
        ListAdapter.notifyDataSetChanged();
    }


    /**
     * CopyActivity receives the chapter number, the 0-based book index and the row position, or
     * NON_CHECK when no row was chosen.
     */
    protected void goCopyActivity(int nPos){
        Intent intent;
        intent = new Intent(this,CopyActivity.class);
        intent.putExtra("countIndex", nCurrCountIndex);
        intent.putExtra("chapterIndex",nChapterIndex);
        intent.putExtra("position", nPos);
        startActivity(intent);
    }
}
