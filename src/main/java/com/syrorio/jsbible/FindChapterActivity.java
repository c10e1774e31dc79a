/*
 * Shows one book's chapters as a grid of numbered buttons, five per row, and opens
 * FindViewActivity or ReadActivity for the chapter tapped, depending on the "go" extra.
 * getIntentInfo reads the book index, mode and button width before the grid is built. Each
 * button's id is BUTTON_DEFAULT_ID plus the zero-based chapter, which lets onClick recover the
 * chapter. When a started activity returns OK with a new index and title, the grid is rebuilt for
 * that book.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

public class FindChapterActivity extends Activity implements View.OnClickListener, BibleIF
{
	ScrollView sv;
	TableLayout root;
	int nChapterIndex;
	String strTitle;
	int nButtonWidth;
	ListView listView;
	ArrayAdapter<String> adapter;
	ArrayList<String> list;
	int goIntentVal;	
	
	final int REQUEST_VIEW = 1;
	final int REQUEST_CHOICE = 2;
	
	final int BUTTON_COUNT_PER_LINE = 5;
	final int BUTTON_DEFAULT_ID = 100;
	StringBuffer sb = new StringBuffer("");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_chapter);
		CommFunc.readFontSizeColor(this);
		
		// Must run before setTitle and updateList, which use strTitle and nChapterIndex.
		getIntentInfo();
		
		setTitle(strTitle);
				
		sv = new ScrollView(this);
		root = new TableLayout(this);
		root.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));

		updateList();
				
		sv.addView(root);
		setContentView(sv);
	}
	
	public void getIntentInfo()
	{
		Intent intent = this.getIntent();
		
		// Both extras must be present and numeric, otherwise get() yields null or parseInt throws.
		nChapterIndex = Integer.parseInt(intent.getExtras().get("chapterIndex").toString());
		goIntentVal = Integer.parseInt(intent.getExtras().get("go").toString());
		
		strTitle = g_strChapter[nChapterIndex];
		
		// Five buttons share the screen width less 2 pixels each, e.g. 1080 px gives 1080/5-2 =
		// 214.
		nButtonWidth = getResources().getDisplayMetrics().widthPixels/BUTTON_COUNT_PER_LINE-2;	
	}

	@Override
	public void onClick(View arg0) 
	{
		// Turns the id back into a zero-based chapter: id 106 gives 6, sent on as countIndex 7.
		int ID = arg0.getId() - BUTTON_DEFAULT_ID;
		
		// Any value other than GO_FIND_ACTIVITY falls through to ReadActivity, tagged with from =
		// 1.
		if(goIntentVal == GO_FIND_ACTIVITY)
		{
			Intent intent = new Intent(this,FindViewActivity.class);
			intent.putExtra("chapterIndex", nChapterIndex);
			intent.putExtra("countIndex", ID+1);
			intent.putExtra("detailCount", 1);
			startActivityForResult(intent, REQUEST_VIEW);
		}
		else
		{
			Intent intent = new Intent(this,ReadActivity.class);
			intent.putExtra("from", 1);
			intent.putExtra("chapterIndex", nChapterIndex);
			intent.putExtra("countIndex", ID+1);
			intent.putExtra("detailCount", 1);
			startActivityForResult(intent, REQUEST_CHOICE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
			case REQUEST_VIEW:
			{
				if(resultCode == RESULT_OK)
				{
					root.removeAllViewsInLayout();
					
					// The returning activity must supply "index" and "title" extras, or this line
					// throws.
					nChapterIndex = Integer.parseInt(data.getExtras().get("index").toString());
					strTitle = data.getExtras().get("title").toString();
					setTitle(strTitle);
					
					updateList();
				}
				break;
			}
			case REQUEST_CHOICE:
			{
				if(resultCode == RESULT_OK)
				{
					nChapterIndex = Integer.parseInt(data.getExtras().get("index").toString());
					strTitle = data.getExtras().get("title").toString();
					setTitle(strTitle);
					
					updateList();
				}
				break;
			}
		}
	}
	
	public void updateList()
	{
		// Full rows and the leftover count, e.g. 13 chapters give 2 rows of five plus a last row
		// of 3.
		int nEndRow = g_chapterCount[nChapterIndex]/BUTTON_COUNT_PER_LINE;
		int nEndColMod = g_chapterCount[nChapterIndex]%BUTTON_COUNT_PER_LINE;
		int nCountIndex = 0;
		// Clearing first keeps repeated calls from appending a second grid.
		root.removeAllViewsInLayout();
		
		for(int nRow=0; nRow < nEndRow; nRow++)
		{
			TableRow row = new TableRow(this);
			
			for(int nCol = 0; nCol < BUTTON_COUNT_PER_LINE; nCol++)
			{
				Button button = new Button(this);
				// Ids continue across rows so each one maps to a single chapter.
				button.setId(BUTTON_DEFAULT_ID + nCountIndex);
				button.setText(Integer.toString(nCountIndex+1));
				button.setWidth(nButtonWidth);
				button.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));
				button.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
				
				button.setOnClickListener(this);
				
				row.addView(button);
				nCountIndex++;
			}
			root.addView(row);
		}
		
		// Adds the partial row only when the count is not a multiple of five.
		if(nEndColMod > 0)
		{
			TableRow row = new TableRow(this);
			for(int nCol=0; nCol < nEndColMod; nCol++)
			{
				Button button = new Button(this);
				button.setId(BUTTON_DEFAULT_ID + nCountIndex);
				button.setText(Integer.toString(nCountIndex+1));
				button.setWidth(nButtonWidth);
				button.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));
				button.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
				button.setOnClickListener(this);
				row.addView(button);
				nCountIndex++;
			}
			root.addView(row);
		}
	}
}
