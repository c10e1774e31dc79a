package com.syrorio.jsbible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database file of the databases folder by name. The file is already there when a handler
 * opens it: InitActivity copies readingBibleNew from the assets, and the old app left
 * readingBibleWin2.db, so nothing is created or upgraded here.
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
