/*
 * Presents two tabs of book names, the first OLD_COUNT entries in one tab and the next NEW_COUNT
 * in the other. Tapping an entry opens FindChapterActivity with the global book index and passes
 * the "go" mode through unchanged. Two buttons cycle the shared CommFunc font size and color
 * indexes, wrapping to 0 at the maximum. They then redraw both lists and the tab titles and save
 * the choice through CommFunc. Tabs must be added before the title styling runs, because it reads
 * the tab widget's children.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

public class FindMainActivity extends Activity implements AdapterView.OnItemClickListener,
		BibleIF {
	TabHost tabs;
	ListView list1;
	ListView list2;
	TabHost.TabSpec tabspec1;
	TabHost.TabSpec tabspec2;
	ArrayList<String> mOldList;
	ArrayList<String> mNewList;
	MyCustomList ListAdapter1;
	MyCustomList ListAdapter2;
	Button fontSizeBtn;
	Button fontColorBtn;
	/**
	 * Replaced in getIntentInfo from the required "go" extra.
	 */
	int goIntentVal = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_main);

		getIntentInfo();

		setTitle("성경찾기");
		fontSizeBtn = (Button) findViewById(R.id.findMainFontSizeBtn);
		fontColorBtn = (Button) findViewById(R.id.findMainFontColorBtn);

		tabs = (TabHost) findViewById(android.R.id.tabhost);
		// TabHost found by id must be set up before any tab is added.
		tabs.setup();

		tabspec1 = tabs.newTabSpec("tab1");
		tabspec1.setIndicator("구약성경");
		tabspec1.setContent(R.id.tab1);

		tabspec2 = tabs.newTabSpec("tab2");
		tabspec2.setIndicator("신약성경");
		tabspec2.setContent(R.id.tab2);

		tabs.addTab(tabspec1);
		tabs.addTab(tabspec2);
		tabs.setCurrentTab(0);

		// Runs after both addTab calls so getChildAt(0) and getChildAt(1) exist.
		changeTitleFontSize();

		list1 = (ListView) findViewById(R.id.findList1);
		list2 = (ListView) findViewById(R.id.findList2);

		mOldList = new ArrayList<String>();
		mNewList = new ArrayList<String>();

		ListAdapter1 = new MyCustomList(this, mOldList);
		ListAdapter2 = new MyCustomList(this, mNewList);

		list1.setAdapter(ListAdapter1);
		list2.setAdapter(ListAdapter2);

		list1.setOnItemClickListener(this);
		list2.setOnItemClickListener(this);

		fontSizeBtn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cycles 0, 1, up to FONT_SIZE_MAX-1, then back to 0.
				CommFunc.g_selFontSize = CommFunc.g_selFontSize + 1;

				if (CommFunc.g_selFontSize >= FONT_SIZE_MAX)
					CommFunc.g_selFontSize = 0;

				// Both lists redraw so their rows pick up the new index.
				ListAdapter1.notifyDataSetChanged();
				ListAdapter2.notifyDataSetChanged();
				changeTitleFontSize();
				saveFontSize();
			}
		});

		fontColorBtn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same wraparound as size, bounded by FONT_COLOR_MAX.
				CommFunc.g_selFontColor = CommFunc.g_selFontColor + 1;

				if (CommFunc.g_selFontColor >= FONT_COLOR_MAX)
					CommFunc.g_selFontColor = 0;

				ListAdapter1.notifyDataSetChanged();
				ListAdapter2.notifyDataSetChanged();
				changeTitleFontColor();
				saveFontColor();
			}
		});

		makeList();
	}

	public void saveFontSize() {
		CommFunc.saveFontSize(this);
	}

	public void saveFontColor() {
		CommFunc.saveFontColor(this);
	}

	/**
	 * Each entry is the full name followed by the short name; new-tab position p maps to global
	 * index p + OLD_COUNT.
	 */
	protected void makeList() {
		for (int nIndex = 0; nIndex < OLD_COUNT; nIndex++)
			mOldList.add(g_strChapter[nIndex] + g_strShortChapter[nIndex]);
		for (int nIndex = 0; nIndex < NEW_COUNT; nIndex++)
			mNewList.add(g_strChapter[nIndex + OLD_COUNT]
					+ g_strShortChapter[nIndex + OLD_COUNT]);
	}

	public void getIntentInfo() {
		Intent intent = this.getIntent();
		goIntentVal = Integer.parseInt(intent.getExtras().get("go").toString());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int selected_tab = tabs.getCurrentTab();

		Intent intent = new Intent(this, FindChapterActivity.class);

		// Tab 0 positions are already global indexes, and tab 1 adds OLD_COUNT, e.g. position 2
		// there gives OLD_COUNT + 2.
		if (selected_tab == 0) {
			intent.putExtra("chapterIndex", position);
		} else {
			intent.putExtra("chapterIndex", position + OLD_COUNT);
		}
		intent.putExtra("go", goIntentVal);
		startActivity(intent);
	}

	/**
	 * Reaches each tab's title TextView through android.R.id.title and sizes it from g_fontSize;
	 * only the two tabs are touched.
	 */
	public void changeTitleFontSize() {
		TextView tv1 = (TextView) tabs.getTabWidget().getChildAt(0)
				.findViewById(android.R.id.title);
		tv1.setTextSize(g_fontSize[CommFunc.g_selFontSize]);

		TextView tv2 = (TextView) tabs.getTabWidget().getChildAt(1)
				.findViewById(android.R.id.title);
		tv2.setTextSize(g_fontSize[CommFunc.g_selFontSize]);
	}

	public void changeTitleFontColor() {
		TextView tv1 = (TextView) tabs.getTabWidget().getChildAt(0)
				.findViewById(android.R.id.title);
		tv1.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));

		TextView tv2 = (TextView) tabs.getTabWidget().getChildAt(1)
				.findViewById(android.R.id.title);
		tv2.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
	}

}
