/*
 * Lists the verses of one chapter with a check box each and acts on the checked ones. onCreate
 * reads the book, chapter and starting position from the Intent, builds the title, loads verse
 * text and highlight flags into lists shared with MyCustomCheckList, and may pre-check the passed
 * position. The checkList array is also shared with the adapter, so every change to it is followed
 * by notifyDataSetChanged. Copying, highlighting and bookmarking each finish the activity after
 * acting on the checked verses.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class CopyActivity extends Activity implements BibleIF {

	/**
	 * checkList has this fixed size, so list positions from 0 to 249 are the only ones that can be
	 * checked.
	 */
	static final int MAX_COUNT = 250;	// 최대 250 절까지
	
	StringBuffer sbWords = new StringBuffer("");
	StringBuffer sbFilename = new StringBuffer("");
	StringBuffer sbTextStr = new StringBuffer("");

	String strTitle;
	/* 한 장의 성경 Title 표시 */
	StringBuffer sbTitle = new StringBuffer("");

	/* Intent 성경 구성 정보 */
	int nBookIndex;
	int nChapterIdx;
	int nSelectedPosition;
	
	/* ListView 정보 */
	MyCustomCheckList ListAdapter;
	ArrayList<String> list;
	ArrayList<Integer> highlightList;
	/**
	 * Row i of the list is checked when checkList[i] is true; the adapter reads the same array.
	 */
	boolean[] checkList = new boolean[MAX_COUNT];
	
	ListView listView;
	int mDBStartIndex;
	/**
	 * Java sets this int field to 0 by default, and that is its value when it is handed to the
	 * adapter in onCreate.
	 */
	int nMaxList;
	/**
	 * Number of verse rows loaded by setListData; the copy, highlight and bookmark loops stop
	 * here, so checks beyond the chapter's length are ignored.
	 */
	int nMaxCount;
	
	// 화면 버튼 정의 
	Button titleBtn;
	Button selectAllBtn;
	Button cancelAllBtn;
	Button copyBtn;
	Button exitBtn;
	Button highlightBtn;
	Button highlightOffBtn;
	Button bookmarkBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_copy);
		
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();	
		int screenWidth = displayMetrics.widthPixels;
		
		/* 
		 *  버튼 너비 계산: 화면 너비의 1/4
		 */
		int nBtnWidth = screenWidth/4;
		
		titleBtn = (Button) findViewById(R.id.copyTitleBtn);
		selectAllBtn = (Button) findViewById(R.id.CopySelectAllBtn);
		cancelAllBtn = (Button) findViewById(R.id.CopyCalcelAllBtn);
		copyBtn = (Button) findViewById(R.id.CopyCopyBtn);
		exitBtn = (Button) findViewById(R.id.CopyCancelBtn);
		highlightBtn = (Button) findViewById(R.id.CopyHighlightBtn);
		highlightOffBtn = (Button) findViewById(R.id.CopyHighlightOffBtn);
		bookmarkBtn = (Button) findViewById(R.id.CopyBookmarkBtn);
		
		selectAllBtn.setWidth(nBtnWidth);
		cancelAllBtn.setWidth(nBtnWidth);
		copyBtn.setWidth(nBtnWidth);
		exitBtn.setWidth(nBtnWidth);
		highlightBtn.setWidth(nBtnWidth);
		
		/*
		 *  마지막 값에 2배의 너비로 설정
		 */
		highlightOffBtn.setWidth(nBtnWidth);
		bookmarkBtn.setWidth(nBtnWidth*2);
	
		list = new ArrayList<String>();
		highlightList = new ArrayList<Integer>();
		listView = (ListView) findViewById(R.id.CopyListView);
		ListAdapter = new MyCustomCheckList(this, list, highlightList, checkList, nMaxList);

		// getIntentInfo must run first because updateTitle needs strTitle and setListData needs
		// the book and chapter indexes.
		getIntentInfo();
		updateTitle();
		setListData();
		
		listView.setAdapter(ListAdapter);

		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		// 사용자 Click event
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> l, View v,
					int position, long id) 
			{
				checkPosition(position, false);
			}
		};
		
		listView.setOnItemClickListener(listener);

		selectAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				checkAll();
			}
		});

		cancelAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				clearAll();
			}
		});

		copyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				copyToClipboard();
			}
		});

		highlightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setHighLight(true);
			}
		});
		
		highlightOffBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setHighLight(false);
			}
		});

		bookmarkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setBookmark(true);
			}
		});

		exitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		/* 전달받은 position 이 101 이 아니면 해당 위치를 check 하고 스크롤 */
		if(nSelectedPosition != NON_CHECK)
			checkPosition(nSelectedPosition, true);
	}
	
	public void getIntentInfo()
	{
		Intent intent = getIntent();

		// The extra named countIndex holds the chapter number, and the one named chapterIndex
		// holds the book's index into g_strChapter. Each extra is turned to text and parsed, so a
		// value that is not an integer throws NumberFormatException.
		nChapterIdx = Integer.parseInt(intent.getExtras().get("countIndex").toString());
		nBookIndex = Integer.parseInt(intent.getExtras().get("chapterIndex").toString());
		nSelectedPosition = Integer.parseInt(intent.getExtras().get("position").toString());
		
		strTitle = g_strChapter[nBookIndex];
	}

	/* 
	 * Title 정보는 장, 편 구분 해야 함 
	 */
	public void updateTitle()
	{
		// Cleared first because the same buffer is rebuilt on each call.
		sbTitle.delete(0,sbTitle.length());
		sbTitle.append(strTitle);
		sbTitle.append(" ");
		sbTitle.append(Integer.toString(nChapterIdx));
		// The book titled 시편 takes the suffix 편 after the number; every other book takes 장.
		if(strTitle.equals("시편"))	
			sbTitle.append("편");
		else
			sbTitle.append("장");
		titleBtn.setText(sbTitle.toString());
		// Clears every check, so the title and the selection are reset together.
		initializeCheckArray();
	}

	public void setListData()
	{
		String strTemp = "";
		
		DBHandlerNew dbHandler = DBHandlerNew.open(this);
		// g_strChapter is indexed from nBookIndex, while the database query is given nBookIndex+1.
		Cursor cursor = dbHandler.contentSelect(nBookIndex+1, nChapterIdx);
		int nIndex = 0;
		
		nMaxCount = cursor.getCount();
		list.clear();
		highlightList.clear();
		while(nIndex < nMaxCount)
		{
			// Each row is shown as the verse number, a space and the verse text; highlightList
			// gets the matching Highlight flag, so both lists stay in step by position.
			strTemp = String.format("%1$s %2$s",
					cursor.getString(cursor.getColumnIndex("Verse")),
					cursor.getString(cursor.getColumnIndex("Words")));
			list.add(strTemp);
			highlightList.add(cursor.getInt(cursor.getColumnIndex("Highlight")));
		    cursor.moveToNext();
			nIndex++;
		}
		cursor.close();
		dbHandler.close();
	}

	protected void copyToClipboard() {

		// The text starts with the title in parentheses, and each checked verse follows on its own
		// line: with rows 0 and 2 checked it is "(title)", a newline, row 0, a newline, row 2.
		StringBuffer sbKeepWords = new StringBuffer("(");
		sbKeepWords.append(sbTitle.toString()).append(")");
		
		for(int i = 0; i<nMaxCount; i++)
		{
			if(checkList[i] == false)		// Selected Check Button
				continue;
			sbKeepWords.append("\n");
			sbKeepWords.append(list.get(i));
		}
		
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("text", sbKeepWords.toString());
		clipboard.setPrimaryClip(clip);
		finish();
	}

	/*
	 * 하이라이트 설정/해제 
	 */
	protected void setHighLight(boolean bHl) {

		DBHandlerNew dbHandler = DBHandlerNew.open(this);
		for(int i = 0; i < nMaxCount; i++)
		{
			if(checkList[i] == false)		// Selected Check Button
				continue;
			// List position i is sent as verse i+1, and the flag is stored as 1 to set a highlight
			// or 0 to clear it.
			dbHandler.highlightUpdate(nBookIndex+1, nChapterIdx, i+1, bHl ? 1 : 0);
		}
		dbHandler.close();
		finish();

	}

	/*
	 * 북마크 삽입 
	 */
	protected void setBookmark(boolean isBookmark) {
		DBHandlerNew dbHandler = DBHandlerNew.open(this);
		// With false, nothing is inserted and the activity only closes.
		if(isBookmark)
		{
			for(int i = 0; i < nMaxCount; i++)
			{
				if(checkList[i] == false)		// Selected Check Button
					continue;
				dbHandler.bookmarkInsert(nBookIndex+1, nChapterIdx, i+1, list.get(i));
			}
		}
		dbHandler.close();
	
		finish();
	}

	protected void initializeCheckArray()
	{
		for(int i = 0; i<MAX_COUNT; i++)
			checkList[i] = false;
	}

	protected void clearAll() {
		// All MAX_COUNT slots are cleared, not just the rows shown, so no check is left over from
		// a longer chapter.
		for(int i = 0; i<MAX_COUNT; i++)
			checkList[i] = false;
		ListAdapter.notifyDataSetChanged();
	}

	protected void checkAll() {
		for(int i = 0; i<MAX_COUNT; i++)
			checkList[i] = true;
		ListAdapter.notifyDataSetChanged();
	}

	protected void checkPosition(int nSelectedIndex, boolean isScroll)
	{
		// Toggles the row: a second tap on a checked verse unchecks it. The index must be below
		// MAX_COUNT or the array access throws.
		if(checkList[nSelectedIndex] == true)
			checkList[nSelectedIndex] = false;
		else
			checkList[nSelectedIndex] = true;

		ListAdapter.notifyDataSetChanged();
		if(isScroll)
			listView.smoothScrollToPosition(nSelectedIndex);
	}
}
