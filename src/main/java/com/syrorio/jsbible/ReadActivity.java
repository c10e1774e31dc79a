/*
 * Shows one chapter of scripture at a time as a list of numbered verses, read through DBHandlerNew
 * for the book and chapter held in nCurrentBook and nCurrentChapIdx. The starting chapter comes
 * from the launching intent or, when continuing, from the stored last-read record. The prev and
 * next buttons then step through chapters and across book boundaries. Every load goes through
 * updateListData, which refills the verse and highlight lists, refreshes the read mark and title,
 * and saves the chapter as the new last-read position. Other buttons toggle the chapter's read
 * flag and cycle the shared font colour and size, and verse taps or the menus open CopyActivity.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class ReadActivity extends Activity implements View.OnClickListener, BibleIF {
    /**
     * Verse lines shown by the adapter, each built as the verse number, a space and the verse
     * text.
     */
    ArrayList<String> list;
    /**
     * Highlight value of each verse, kept at the same index as its line in list; both are cleared
     * and refilled together so the adapter can pair them.
     */
    ArrayList<Integer> highlightList;
    MyCustomList ListAdapter;
    ListView listView;
    ArrayAdapter<String> DialogAdapter;
    ArrayList<String> DialogList;
    Button nextBtn, prevBtn, titleBtn, checkBtn, fontColorBtn, fontSizeBtn;
    ImageView imageView;

    /**
     * Zero-based book index; the database uses one-based book numbers, so every query passes
     * nCurrentBook+1.
     */
    int nCurrentBook = 0;
    /**
     * One-based chapter number within the current book; navigation keeps it between 1 and
     * nMaxIndex.
     */
    int nCurrentChapIdx = 0;
    /**
     * Chapter count of the current book, taken from g_chapterCount and refreshed whenever
     * nCurrentBook changes.
     */
    int nMaxIndex = 0;
    /**
     * Chapter position counted across all books: if the first two books had 50 and 40 chapters,
     * book index 2 chapter 3 would give 50 + 40 + 3 = 93.
     */
    int nDBIndex = 0;

    /**
     * Read state of the displayed chapter, loaded from the database on each chapter change and
     * flipped by the check button before being written back.
     */
    boolean bRead = false;

    /**
     * Values expected in the "from" extra; any other value leaves the position fields at their
     * initial zeros.
     */
    final int FROM_CONTINUE_READ = 0;
    final int FROM_CHOICE_READ = 1;
    int nPrevPosition = 0;
    int nFrom = 0;

    /**
     * Reused buffer for the title text, emptied before each rebuild.
     */
    StringBuffer sb_title = new StringBuffer("");
    StringBuffer sb = new StringBuffer("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        // Keeps the display awake while this screen is in front, so it does not dim during
        // reading.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before updateListData below, because it sets the book and chapter that the
        // first load queries.
        getIntentInfo();

        listView = (ListView) findViewById(R.id.readList);
        prevBtn = (Button) findViewById(R.id.readPrevBtn);
        nextBtn = (Button) findViewById(R.id.readNextBtn);
        checkBtn = (Button) findViewById(R.id.readCheckBtn);
        titleBtn = (Button) findViewById(R.id.readTitleBtn);

        fontColorBtn = (Button) findViewById(R.id.readFontColor);
        fontSizeBtn = (Button) findViewById(R.id.readFontSize);

        imageView = (ImageView) findViewById(R.id.readImageView1);

        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        checkBtn.setOnClickListener(this);
        titleBtn.setOnClickListener(this);
        fontColorBtn.setOnClickListener(this);
        fontSizeBtn.setOnClickListener(this);

        titleBtn.setTextSize(30);

        list = new ArrayList<String>();
        highlightList = new ArrayList<Integer>();
        // The adapter holds these two list objects, so later loads change them in place rather
        // than replacing them.
        ListAdapter = new MyCustomList(this, list, highlightList);
        listView.setAdapter(ListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                goCopyActivity(position);
            }
        });

        // Long-pressing a verse opens the context menu built in onCreateContextMenu.
        this.registerForContextMenu(listView);
        updateListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.readCheckBtn:
                updateReadDBData();
                break;

            case R.id.readFontColor:
                changeFontColor();
                break;

            case R.id.readFontSize:
                changeFontSize();
                break;

            case R.id.readNextBtn:
                readNext();
                break;

            case R.id.readPrevBtn:
                readPrev();
                break;
        }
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
        // The menu was registered on the list view, so its info carries the adapter position of
        // the long-pressed verse.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        int id = item.getItemId();
        int position = info.position;
        switch (id){
            case CONTEXT_COPY:
                goCopyActivity(position);
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        menu.add(0, OPTION_COPY, 1, "복사하기");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case OPTION_COPY:
                // The options menu has no selected verse, so NON_CHECK goes in place of a
                // position.
                goCopyActivity(NON_CHECK);
                break;
        }
        return true;
    }


    public void getIntentInfo(){
        Intent intent = getIntent();
        // Extras are converted with toString before parsing, so the sender may supply these
        // numbers either as integers or as numeric strings.
        nFrom = Integer.parseInt(intent.getExtras().get("from").toString());

        if(nFrom == FROM_CHOICE_READ) {
            nCurrentBook = Integer.parseInt(intent.getExtras().get("chapterIndex").toString());
            nCurrentChapIdx = Integer.parseInt(intent.getExtras().get("countIndex").toString());
            nMaxIndex = g_chapterCount[nCurrentBook];

        } else if(nFrom == FROM_CONTINUE_READ){
            // 이어읽기는 위치를 다시 읽어오도록한다.
            getLastReadChapter();
        }
    }

    public void getLastReadChapter(){
        DBHandlerNew dbh = DBHandlerNew.open(this);
        Cursor cursor = dbh.getLastReadSelect();
        // Book_Seq is stored one-based, so 1 is subtracted to get the index used with
        // g_chapterCount and g_strChapter.
        nCurrentBook = cursor.getInt(cursor.getColumnIndex("Book_Seq")) - 1;
        nCurrentChapIdx = cursor.getInt(cursor.getColumnIndex("Chapter"));
        nMaxIndex = g_chapterCount[nCurrentBook];
        cursor.close();
        dbh.close();
    }

    public void setCurrentChapter(){
        DBHandlerNew dbh = DBHandlerNew.open(this);
        // Records the shown chapter as the last-read position that the continue-reading path loads
        // later.
        dbh.lastReadUpdate(nCurrentBook+1,nCurrentChapIdx, 1);
        dbh.close();
    }

    public void readPrev(){
        // Within a book the chapter simply decrements; at chapter 1 it moves to the last chapter
        // of the previous book, e.g. book 3 chapter 1 becomes book 2 chapter g_chapterCount[2]. At
        // book 0 chapter 1 nothing changes and no reload happens.
        if (nCurrentChapIdx > 1) {
            nCurrentChapIdx--;
            updateListData();
        } else if(nCurrentBook > 0){
            nCurrentBook--;
            nMaxIndex = g_chapterCount[nCurrentBook];
            nCurrentChapIdx = nMaxIndex;
            updateListData();
        }

        // Scrolls back to the first verse; this runs even when the position did not change.
        listView.setSelectionFromTop(0,0);
    }

    public void readNext(){
        // Mirror of readPrev: past the last chapter it moves to chapter 1 of the next book, and
        // TOTAL_BIBLE_CHAPTER - 1 is the last book index it will step onto.
        if (nCurrentChapIdx < nMaxIndex) {
            nCurrentChapIdx++;
            updateListData();
        } else if(nCurrentBook < TOTAL_BIBLE_CHAPTER - 1){
            nCurrentBook++;
            nCurrentChapIdx = 1;
            nMaxIndex = g_chapterCount[nCurrentBook];
            updateListData();
        }

        listView.setSelectionFromTop(0,0);

    }

    public void updateListData(){
        String strTemp;
        // Both lists are cleared together so each highlight stays aligned with its verse line.
        list.clear();
        highlightList.clear();
        int count;

        DBHandlerNew dbh = DBHandlerNew.open(this);
        Cursor cursor = dbh.contentSelect(nCurrentBook+1, nCurrentChapIdx);
        count = cursor.getCount();

        // One row per verse: each row is read at the cursor's current position and the cursor is
        // advanced afterwards.
        for(int i=0; i<count; i++) {
            strTemp = String.format("%1$d %2$s", cursor.getInt(cursor.getColumnIndex("Verse")), cursor.getString(cursor.getColumnIndex("Words")));
            list.add(strTemp);
            highlightList.add(cursor.getInt(cursor.getColumnIndex("Highlight")));
            cursor.moveToNext();
        }

        cursor.close();
        dbh.close();   // DB 닫기

        nDBIndex = 0;
        // Sums the chapter counts of all earlier books and then adds the current chapter, as in
        // the example on nDBIndex.
        for(int i=0; i<nCurrentBook;i++){
            nDBIndex += g_chapterCount[i];
        }
        nDBIndex += nCurrentChapIdx;

        // Reloads the read flag for the new chapter; setCheckBtn(false) then repaints the button,
        // title colour and image without flipping it.
        bRead = selectReadDBData();
        setCheckBtn(false);

        sb_title.delete(0, sb_title.length());

        sb_title.append(g_strChapter[nCurrentBook]);
        sb_title.append(" ");
        sb_title.append(nCurrentChapIdx);
        // One book, matched by its name, takes a different counting suffix after the number than
        // all the others.
        if(g_strChapter[nCurrentBook].equals("시편")){
            sb_title.append("편");
        } else{
            sb_title.append("장");
        }

        titleBtn.setText(sb_title.toString());

        // Tells the list to rebind its rows now that list and highlightList hold the new chapter.
        ListAdapter.notifyDataSetChanged();

        // Every chapter load is saved as the last-read position, including the loads at startup
        // and on each resume.
        setCurrentChapter();
    }

    public boolean selectReadDBData(){
        int result = 0;

        DBHandlerNew dbh = DBHandlerNew.open(this);
        Cursor cursor = dbh.readingSelect(nCurrentBook+1, nCurrentChapIdx);
        // Only a stored value of 1 counts as read; any other value yields false.
        result = cursor.getInt(cursor.getColumnIndex("Read"));
        cursor.close();
        dbh.close();

        return (result==1);
    }

    public void updateReadDBData(){
        // The flag is flipped before the write, so the database receives the new state: a chapter
        // shown as unread (bRead false) is stored as 1.
        setCheckBtn(true);

        DBHandlerNew dbh = DBHandlerNew.open(this);
        if(bRead) {
            dbh.readingUpdate(nCurrentBook+1, nCurrentChapIdx, 1);
        } else {
            dbh.readingUpdate(nCurrentBook+1, nCurrentChapIdx, 0);
        }
        dbh.close();
    }


    public void setCheckBtn(boolean bToggle){
        // With bToggle true the read flag is inverted first; with false only the display is
        // refreshed from the current flag.
        if(bToggle) {
            if (bRead) {
                bRead = false;
            } else {
                bRead = true;
            }
        }

        // Read chapters show the change-to-unread label, SELECT_COLOR behind the title and the
        // image; unread ones show the opposite label and a grey title, and hide the image while
        // keeping its layout space.
        if(bRead){
            checkBtn.setText("안읽음으로 변경");
            titleBtn.setBackgroundColor(Color.parseColor(SELECT_COLOR));
            imageView.setVisibility(View.VISIBLE);
        } else {
            checkBtn.setText("읽음으로 변경");
            titleBtn.setBackgroundColor(Color.parseColor("#A6A6A6"));
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public void changeFontColor(){
        // Steps through colour indexes 0 to FONT_COLOR_MAX - 1 and wraps: if FONT_COLOR_MAX were
        // 3, index 2 would become 3 and be reset to 0.
        CommFunc.g_selFontColor++;
        if(CommFunc.g_selFontColor>=FONT_COLOR_MAX){
            CommFunc.g_selFontColor = 0;
        }

        ListAdapter.notifyDataSetChanged();
        CommFunc.saveFontColor(this);
    }

    public void changeFontSize(){
        // Same wrapping cycle as changeFontColor, bounded by FONT_SIZE_MAX.
        CommFunc.g_selFontSize++;
        if(CommFunc.g_selFontSize>=FONT_SIZE_MAX){
            CommFunc.g_selFontSize = 0;
        }
        ListAdapter.notifyDataSetChanged();
        CommFunc.saveFontSize(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the chapter each time the activity returns to the front, so verse text,
        // highlights and read state follow any database changes made meanwhile; on first start
        // this follows the load in onCreate.
        updateListData();
    }

    protected void goCopyActivity(int position){
        Intent intent = new Intent(this, CopyActivity.class);
        // The chapter number goes under "countIndex" and the book index under "chapterIndex", the
        // same keys getIntentInfo reads, plus the verse position or NON_CHECK.
        intent.putExtra("countIndex", nCurrentChapIdx);
        intent.putExtra("chapterIndex", nCurrentBook);
        intent.putExtra("position", position);

        startActivity(intent);
    }
}
