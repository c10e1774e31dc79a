/*
 * Searches verse text for the typed query and lists the hits one page of MAX_DISPLAY_COUNT at a
 * time. A search or page change reruns the whole query in makeList, which recomputes the totals
 * and fills the visible page into list and a parallel idList of book/chapter/verse keys.
 * updateControl then refreshes the title and paging controls. Tapping a hit parses its key and
 * opens FindViewActivity at that verse.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchActivity extends Activity implements View.OnClickListener, BibleIF {

    ArrayList<String> list;
    /**
     * Key for each row of list at the same index, formatted as one-based book, chapter and verse
     * joined by slashes, e.g. 1/3/16.
     */
    ArrayList<String> idList;
    ArrayAdapter<String> DialogAdapter;
    ListView listView;
    MyCustomList ListAdapter;
    EditText searchEdit;
    Button searchBtn, prevBtn, nextBtn;
    TextView searchPageTextView;
    /**
     * Zero-based page shown, total hit count of the last query, and number of pages.
     */
    int mCurrPageIndex, mResultMax, mTotalIndex;
    final int MAX_DISPLAY_COUNT = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        listView = (ListView) findViewById(R.id.SearchListView);
        searchEdit = (EditText) findViewById(R.id.SearchEditText);
        searchBtn = (Button) findViewById(R.id.SearchBtn);
        prevBtn = (Button) findViewById(R.id.SearchPrevBtn);
        nextBtn = (Button) findViewById(R.id.SearchNextBtn);
        searchPageTextView = (TextView) findViewById(R.id.SearchPageTextView);
        list = new ArrayList<String>();
        idList = new ArrayList<String>();
        ListAdapter = new MyCustomList(this, list);
        listView.setAdapter(ListAdapter);
        searchBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // Paging controls stay hidden until a search returns more than one page.
        prevBtn.setVisibility(View.INVISIBLE);
        nextBtn.setVisibility(View.INVISIBLE);
        searchPageTextView.setVisibility(View.INVISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                goNextActivity(idList.get(position));
            }
        });

        setTitle("검색하기");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SearchBtn:
                // A new search always starts at the first page.
                mCurrPageIndex = 0;
                hideVirtualKeyboard();
                makeList();
                updateControl();
                break;

            case R.id.SearchPrevBtn:
                // Prev and next act only inside 0 to mTotalIndex - 1, so clicks at either end
                // change nothing.
                if(mCurrPageIndex > 0){
                    mCurrPageIndex--;
                    makeList();
                    updateControl();
                }
                break;

            case R.id.SearchNextBtn:
                if(mCurrPageIndex+1 < mTotalIndex){
                    mCurrPageIndex++;
                    makeList();
                    updateControl();
                }
                break;
        }
    }

    protected void makeList(){
        String strTemp2;
        StringBuffer sb = new StringBuffer("");

        DBHandlerNew dbh = DBHandlerNew.open(this);
        // The query is run again for every page, and cursor rows outside the page are skipped.
        Cursor cursor = dbh.searchSelectAll(searchEdit.getText().toString());
        int itemNum;
        int startIndex;

        mResultMax = cursor.getCount();

        // Page count is the hit count divided by the page size, rounded up: 250 hits give 2 full
        // pages plus 1 for the remaining 50, so 3; 200 give exactly 2; 0 give 0.
        mTotalIndex = mResultMax / MAX_DISPLAY_COUNT;
        if(mResultMax % MAX_DISPLAY_COUNT>0){
            mTotalIndex++;
        }

        list.clear();
        idList.clear();

        startIndex = mCurrPageIndex * MAX_DISPLAY_COUNT;

        // itemNum is the exclusive end of the page: on page index 2 of 250 hits, startIndex is 200
        // and only 50 remain, so the loop stops at 250 instead of 300.
        if (mResultMax - startIndex >= MAX_DISPLAY_COUNT) {
            itemNum = startIndex + MAX_DISPLAY_COUNT;
        } else {
            itemNum = mResultMax;
        }

        // Jumps straight to the first row of the page before reading row by row.
        cursor.moveToPosition(startIndex);
        for (int i = startIndex; i < itemNum; i++) {
            // Book_Seq is one-based, so 1 is subtracted for the g_strChapter lookup and added back
            // when building the key.
            int bookIndex = cursor.getInt(cursor.getColumnIndex("Book_Seq"))-1;
            int chapterIndex    = cursor.getInt(cursor.getColumnIndex("Chapter"));
            int verseIndex      = cursor.getInt(cursor.getColumnIndex("Verse"));
            String words        = cursor.getString(cursor.getColumnIndex("Words"));
            // The buffer is emptied for each hit; each entry has a book and chapter line, a line
            // break, then the verse number and text.
            sb.delete(0,sb.length());
            sb.append(g_strChapter[bookIndex]);
            sb.append(" ");
            sb.append(chapterIndex);
            sb.append("장");
            sb.append(System.getProperty("line.separator"));
            sb.append(String.format("%1$d %2$s", verseIndex, words));

            list.add(sb.toString());
            strTemp2 = String.format("%1$d/%2$d/%3$d", bookIndex+1, chapterIndex, verseIndex);
            idList.add(strTemp2);
            cursor.moveToNext();
        }
        cursor.close();
        dbh.close();
    }

    protected void updateControl(){
        updateTitle(searchEdit.getText().toString(), mResultMax);

        // The page label is one-based, so page index 1 of 3 reads 2/3.
        if(mTotalIndex>1) {
            prevBtn.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
            searchPageTextView.setVisibility(View.VISIBLE);

            searchPageTextView.setText((mCurrPageIndex+1)+"/"+mTotalIndex);
        } else {
            prevBtn.setVisibility(View.INVISIBLE);
            nextBtn.setVisibility(View.INVISIBLE);
            searchPageTextView.setVisibility(View.INVISIBLE);
        }

        ListAdapter.notifyDataSetChanged();
    }

    protected void hideVirtualKeyboard(){
        InputMethodManager imm;
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Hiding needs the window token of the focused view; with no focused view the keyboard is
        // left as is.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void goNextActivity(String detailItem){
        // Reverses the key built in makeList: the book goes back to a zero-based int, while
        // chapter and verse are passed on as strings.
        String[] strId = detailItem.split("/");
        int bookIndex = Integer.parseInt(strId[0])-1;

        Intent intent = new Intent(this, FindViewActivity.class);
        intent.putExtra("chapterIndex", bookIndex);
        intent.putExtra("countIndex", strId[1]);
        intent.putExtra("detailCount", strId[2]);
        startActivity(intent);
    }

    protected void updateTitle(String strSearch, int nCount){
        String strTotal;

        strTotal = "검색어 (" + strSearch + ") : " + nCount + " 개";
        setTitle(strTotal);
    }
}
