/*
 * Holds one static database opened from a file by setDB; failures are printed and leave the
 * previous value in place, and getContent always returns false.
 */
package com.syrorio.jsbible;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DBMgr {
	
	private static SQLiteDatabase mDB;

	public static void setDB(File paramDB) {
		try {
			mDB = SQLiteDatabase.openOrCreateDatabase(paramDB, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mDB == null) {
			System.out.println("DB Creation failed");
		}
	}

	public static Boolean getContent() {
		return false;
	}
	
}
