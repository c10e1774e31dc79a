/*
 * Shows how much of the Bible has been read, in total and split into old and new testament.
 * checkReadContent loads one Read value per chapter from the reading table into readTable and the
 * three counters, and makeProgressBar then writes those counters into the texts and progress bars.
 * Both run once in onCreate and again whenever the detail screen returns. Either detail button
 * passes the testament index and the whole readTable to CheckDetailActivity.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class CheckReadActivity extends Activity
		implements View.OnClickListener, BibleIF {
	
	/**
	 * Request code that lets onActivityResult recognise a return from CheckDetailActivity.
	 */
	final int		REQUEST_DETAIL_ACTIVITY = 1;

	TextView		totalText, oldText, newText;
	ProgressBar		totalPro, oldPro, newPro;
	Button			oldDetailBtn, newDetailBtn;

	int g_nReadTotal = 0;
	int g_nReadOld = 0;
	int g_nReadNew = 0;
	
	/**
	 * One slot per chapter in row order, holding that chapter's Read value; it is filled by
	 * checkReadContent and sent to the detail screen.
	 */
	int[] readTable = new int[TESTAMENT_TOTAL];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_read);
		
		totalText = (TextView) this.findViewById(R.id.checkReadTotal);
		oldText = (TextView) this.findViewById(R.id.checkReadOld);
		newText = (TextView) this.findViewById(R.id.checkReadNew);
		
		totalPro = (ProgressBar) this.findViewById(R.id.checkReadTotalProgress);
		oldPro = (ProgressBar) this.findViewById(R.id.checkReadOldProgress);
		newPro = (ProgressBar) this.findViewById(R.id.checkReadNewProgress);
		
		oldDetailBtn = (Button) this.findViewById(R.id.checkReadOldBtn);
		newDetailBtn = (Button) this.findViewById(R.id.checkReadNewBtn);

		// The bar maximums are chapter counts, so the read counters can be passed to setProgress
		// unchanged.
		totalPro.setMax(TESTAMENT_TOTAL);
		oldPro.setMax(OLD_TESTAMENT_TOTAL);
		newPro.setMax(NEW_TESTAMENT_TOTAL);
		
		oldDetailBtn.setOnClickListener(this);
		newDetailBtn.setOnClickListener(this);
		
		this.setTitle("성경읽기 점검");

		// The counters must be filled before makeProgressBar formats them.
		checkReadContent();
		makeProgressBar();

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) 
		{
		case R.id.checkReadOldBtn:
			{
				Toast.makeText(this, "데이터 구성중...", Toast.LENGTH_SHORT).show();
				Intent dlgIntent = new Intent(this, CheckDetailActivity.class);
				dlgIntent.putExtra("index", OLD_INDEX);	// 0 : old index, 1 : New index
				dlgIntent.putExtra("table", readTable);
				startActivityForResult(dlgIntent, REQUEST_DETAIL_ACTIVITY);
			}
			break;
		case R.id.checkReadNewBtn:
			{
				Toast.makeText(this, "데이터 구성중...", Toast.LENGTH_SHORT).show();
				Intent dlgIntent = new Intent(this, CheckDetailActivity.class);
				dlgIntent.putExtra("index", NEW_INDEX);	// 0 : old index, 1 : New index
				dlgIntent.putExtra("table", readTable);
				startActivityForResult(dlgIntent, REQUEST_DETAIL_ACTIVITY);
			}
			break;
		}
		
	}
	
	/**
	 * Rows are taken in cursor order, and position alone decides the testament: indexes below
	 * OLD_TESTAMENT_TOTAL count as old and the rest as new. Each Read value is added as it is, so
	 * the counters equal chapters read only while Read holds 0 or 1.
	 */
	public void checkReadContent()
	{
		DBHandlerNew dbHandler = DBHandlerNew.open(this);
		Cursor cursor = dbHandler.readingSelectAll();
		int nIndex = 0;
		int nTempValue = 0;
		
		g_nReadOld = 0;
		g_nReadNew = 0;
		cursor.getCount();
		// 구약 929장, 신약 260장
		while(nIndex < TESTAMENT_TOTAL)
		{
		    nTempValue = cursor.getInt(cursor.getColumnIndex("Read"));
		    if(nIndex < OLD_TESTAMENT_TOTAL)
		    	g_nReadOld+= nTempValue;
		    else
		    	g_nReadNew+= nTempValue;
		    readTable[nIndex] = nTempValue;
	    	cursor.moveToNext();
		    nIndex++;
		}
		cursor.close();
		dbHandler.close();
		
		g_nReadTotal = g_nReadOld + g_nReadNew;
	}
	
	public void makeProgressBar()
	{
		StringBuffer sbStatus = new StringBuffer("");
		float fTemp = 0;
		
		sbStatus.delete(0,sbStatus.length());
		// The integer division keeps one decimal, truncated rather than rounded: with 5 read of 60
		// chapters, 5000 / 60 = 83, shown as 8.3%.
		fTemp = ((g_nReadTotal * 1000 / TESTAMENT_TOTAL))/10.0F;
		sbStatus.append(g_nReadTotal).append("/").append(TESTAMENT_TOTAL).append(" (").append(fTemp).append("%)");
		totalText.setText(sbStatus.toString());
		totalPro.setProgress(g_nReadTotal);

		sbStatus.delete(0,sbStatus.length());
		fTemp = ((g_nReadOld * 1000 / OLD_TESTAMENT_TOTAL))/10.0F;
		sbStatus.append(g_nReadOld).append("/").append(OLD_TESTAMENT_TOTAL).append(" (").append(fTemp).append("%)");
		oldText.setText(sbStatus.toString());
		oldPro.setProgress(g_nReadOld);

		sbStatus.delete(0,sbStatus.length());
		fTemp = ((g_nReadNew * 1000 / NEW_TESTAMENT_TOTAL))/10.0F;
		sbStatus.append(g_nReadNew).append("/").append(NEW_TESTAMENT_TOTAL).append(" (").append(fTemp).append("%)");
		newText.setText(sbStatus.toString());
		newPro.setProgress(g_nReadNew);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The counts are reloaded whatever resultCode is, so changes made on the detail screen
		// show even when it returns no result.
		if(requestCode == REQUEST_DETAIL_ACTIVITY)	// 상세보기 총 장수 RESTART
		{
			checkReadContent();
			makeProgressBar();
		}
	}
}
