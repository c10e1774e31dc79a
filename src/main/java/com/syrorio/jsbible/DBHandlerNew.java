/*
 * Wraps one writable SQLite database and runs the reads and writes on bookmark, last-read,
 * highlight, reading-progress, recent and color tables, plus verse lookups in Bible_1. Callers get
 * an instance from open() and release it with close(). Every select returns a cursor already moved
 * to its first row, and callers must close it. Color and Bible_LastRead are treated as single-row
 * tables keyed at id 1, so their updates change nothing unless that row already exists. The reset
 * methods restore fixed defaults rather than dropping tables.
 */
package com.syrorio.jsbible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBHandlerNew implements BibleIF {

	/**
	 * Owns the database; closing it in close() ends the use of db.
	 */
	private DBHelper helper;
	/**
	 * One connection, opened in the constructor and shared by every method below.
	 */
	private SQLiteDatabase db;

	private DBHandlerNew(Context context) {
		helper = new DBHelper(context, g_DBNameNew);
		db = helper.getWritableDatabase();
	}

	/**
	 * Sole way to build a handler; the connection is opened at once, so open failures surface here
	 * rather than at the first query.
	 */
	public static DBHandlerNew open(Context context) throws SQLException
	{
		DBHandlerNew handler = new DBHandlerNew(context);
		return handler;
	}

	public void close() 
	{
		helper.close();
	}

	/**
	 * Bound arguments let words hold quotes without breaking the statement.
	 */
	public void bookmarkInsert(int bookIndex, int chapter, int verse, String words) 
	{
		db.execSQL("insert into Bible_Bookmark (Book_Seq, Chapter, Verse, Words) values (?, ?, ?, ?)",
				new Object[] { bookIndex, chapter, verse, words });
	}

	

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long recentInsert(int chap, int count, int detailCount, String content)
	{
		ContentValues values = new ContentValues();

		values.put("chap", chap);
		values.put("count", count);
		values.put("detailCount", detailCount);
		values.put("content",content);
		return db.insert("recent", null, values);
	}



	public void colorUpdate(int colorIdx, int sizeIdx)
	{
		ContentValues values = new ContentValues();
		values.put("colorIdx", colorIdx);
		values.put("sizeIdx", sizeIdx);
		db.update("color", values, "_id = 1", null);
	}

	/**
	 * Ints are formatted straight into the SQL, and the trailing space keeps "where" apart, e.g.
	 * (3, 5, 7) gives "update Bible_LastRead set Book_Seq = 3, Chapter = 5, Verse = 7 where Id =
	 * 1".
	 */
	public void lastReadUpdate(int bookIndex, int chapter, int verse) 
	{
		String tmp = String.format("Book_Seq = %1$d, Chapter = %2$d, Verse = %3$d ", bookIndex , chapter, verse); 
		db.execSQL("update Bible_LastRead set " + tmp + "where Id = 1");
	}

	/**
	 * Only updates an existing row; a verse with no Bible_Highlight row is also dropped by the
	 * inner join in contentSelect.
	 */
	public void highlightUpdate(int bookIndex, int chapter, int verse, int highlight)
	{
		String tmp1 = String.format("update Bible_Highlight set Highlight = %1$d ", highlight);
		String tmp2 = String.format("where Book_Seq = %1$d and Chapter = %2$d and Verse = %3$d", bookIndex, chapter, verse); 
		db.execSQL(tmp1 + tmp2);
	}

	public void readingUpdate(int bookIndex, int chapter, int read)
	{

		String tmp1 = String.format("Read = %1$d ", read);
		String tmp2 = String.format("where Book_Seq = %1$d and Chapter = %2$d", bookIndex, chapter);
		db.execSQL("update Bible_Read set " + tmp1 + tmp2);
	}

	/**
	 * Removes every bookmark row at that verse, duplicates included.
	 */
	public void bookmarkDelete(int bookIndex, int chapter, int verse)
	{
		String tmp1 = String.format("where Book_Seq = %1$d and Chapter = %2$d and Verse = %3$d", bookIndex, chapter, verse);
		db.execSQL("delete from Bible_Bookmark " + tmp1);
	}

	

	public Cursor getColorSelect()throws SQLException 
	{

		Cursor mCursor = db.query(true, "color", 
				new String[] { "colorIdx","sizeIdx"},
				"_id = 1", null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	public Cursor getLastReadSelect()throws SQLException 
	{
		StringBuilder s = new StringBuilder("");
		s.append("select * from Bible_LastRead ");
		s.append("where Id = 1");
		Cursor mCursor = db.rawQuery(s.toString(), null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Columns come back as Verse, Words, Highlight at indexes 0 to 2; the inner join omits any
	 * verse that lacks a matching highlight row.
	 */
	public Cursor contentSelect(int bookNum, int chapter) throws SQLException 
	{
		String tmp2 = String.format("where T0.Book_Seq = %1$d and T0.Chapter = %2$d", bookNum, chapter);
		Cursor mCursor = db.rawQuery("select T0.Verse, T0.Words, T1.Highlight from Bible_1 T0 inner join Bible_Highlight T1 on T0.Book_Seq = T1.Book_Seq and T0.Chapter = T1.Chapter and T0.Verse = T1.Verse " + tmp2, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * The word is wrapped in % for a substring match, so an empty word matches every verse and any
	 * % or _ inside it acts as a wildcard.
	 */
	public Cursor searchSelectAll(String word) throws SQLException 
	{
		Cursor mCursor = db.rawQuery("select * from Bible_1 where Words like ?", new String[] { "%" + word + "%" });

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * "where 1=1" matches every row, so this returns all reading flags.
	 */
	public Cursor readingSelectAll()throws SQLException 
	{
		StringBuilder s = new StringBuilder("");
		s.append("select * from Bible_Read ");
		s.append("where 1=1");
		Cursor mCursor = db.rawQuery(s.toString(), null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * All chapter rows for one book.
	 */
	public Cursor readingSelectChapter(int bookIndex)throws SQLException
	{		
		String tmp = String.format("where Book_Seq = %1$d", bookIndex);
		Cursor mCursor = db.rawQuery("select * from Bible_Read " + tmp, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor readingSelect(int bookIndex, int chapter)throws SQLException
	{

		String tmp = String.format("where Book_Seq = %1$d and Chapter = %2$d", bookIndex, chapter);
		Cursor mCursor = db.rawQuery("select * from Bible_Read " + tmp, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor bookmarkSelectAll()throws SQLException
	{

		StringBuilder s = new StringBuilder("");
		s.append("select * from Bible_Bookmark ");
		s.append("where 1=1");
		Cursor mCursor = db.rawQuery(s.toString(), null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}




	

	/**
	 * Keeps the rows and only flips each Read flag from 1 back to 0.
	 */
	public void deleteAllRead()
	{
		StringBuilder s = new StringBuilder("");
		s.append("update Bible_Read ");
		s.append("set Read = 0 ");
		s.append("where Read = 1");
		db.execSQL(s.toString());
	}

	/**
	 * Points the last-read row back at book 1, chapter 1, verse 1 instead of removing it.
	 */
	public void deleteLastRead()
	{
		StringBuilder s = new StringBuilder("");
		s.append("update Bible_LastRead ");
		s.append("set Book_Seq = 1, Chapter = 1, Verse = 1 ");
		s.append("where Id = 1");
		db.execSQL(s.toString());
	}

	public void deleteAllHighLight()
	{
		StringBuilder s = new StringBuilder("");
		s.append("update Bible_Highlight ");
		s.append("set Highlight = 0 ");
		s.append("where 1 = 1");
		db.execSQL(s.toString());
	}

	/**
	 * Unlike the other resets, this one deletes the rows themselves.
	 */
	public void deleteAllBookmark()
	{
		StringBuilder s = new StringBuilder("");
		s.append("delete from Bible_Bookmark ");
		s.append("where 1 = 1");
		db.execSQL(s.toString());
	}

	/**
	 * Restores colorIdx 2 and sizeIdx 3 as the default settings.
	 */
	public void deleteAllFont()
	{
		StringBuilder s = new StringBuilder("");
		s.append("update color ");
		s.append("set colorIdx = 2, sizeIdx = 3 ");
		s.append("where _id = 1");
		db.execSQL(s.toString());
	}
}
