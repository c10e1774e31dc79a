/*
 * Wraps SQLite access for the app's g_DBNameNew database through DBHelper, plus an optional second
 * connection to a database whose name the caller supplies. The old connection serves only the
 * getOldDB queries, which read highlight, read, bookmark, colour and last-read rows; getOldDB must
 * be called before any of them and oldDBClose after them. The remaining methods write to the new
 * database and return nothing. Integer arguments are formatted into the SQL text, while the book
 * title is bound as a parameter.
 */
package com.syrorio.jsbible;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBHandler implements BibleIF {
	 private DBHelper helper;
	 private SQLiteDatabase db;
	 
	 /* Old DB를 위한 핸들러 */
	 private DBHelper oldHelper;
	 private SQLiteDatabase oldDB;
	 
	 private DBHandler(Context context) {
	  helper = new DBHelper(context, g_DBNameNew);
	  // The new database is opened for writing as soon as the handler is built, so open can fail
	  // with SQLException.
	  db = helper.getWritableDatabase();
	 }
	
	 public static DBHandler open(Context context) throws SQLException {
	  DBHandler handler = new DBHandler(context);
	  return handler;
	 }
	 
	 /**
	  * Closes only the new database; the old connection is closed separately with oldDBClose.
	  */
	 public void close() {
	  helper.close();
	 }

	 // Old DB 를 위한 함수
	 public void getOldDB(Context context, String oldDBName) {
		  oldHelper = new DBHelper(context, oldDBName);
		  oldDB = oldHelper.getWritableDatabase();
	 }
	 
	 public Cursor getOldDBHighlight() {
		  StringBuilder sql = new StringBuilder("");
		  sql.append("select chapIdx, count, detailCount ");
		  sql.append("from content ");
		  sql.append("where highlight = 1");
		  
		  // Each old-database query moves its cursor to the first row, so the caller can read a
		  // row at once; the caller moves through the rest and closes it.
		  Cursor cursor = oldDB.rawQuery(sql.toString(), null);
		  if (cursor != null) {
		   cursor.moveToFirst();
		  }
		  return cursor;
	 }

	 public Cursor getOldDBRead() {
		  StringBuilder sql = new StringBuilder("");
		  sql.append("select chap, count ");
		  sql.append("from reading ");
		  sql.append("where read = 1");
		  
		  Cursor cursor = oldDB.rawQuery(sql.toString(), null);
		  if (cursor != null) {
		   cursor.moveToFirst();
		  }
		  return cursor;
	 }

	 public Cursor getOldDBBookmark() {
		  StringBuilder sql = new StringBuilder("");
		  sql.append("select chap, count, detailCount ");
		  sql.append("from bookmark ");
		  // The condition 1 = 1 matches every row, so all old bookmarks are returned.
		  sql.append("where 1 = 1");
		  
		  Cursor cursor = oldDB.rawQuery(sql.toString(), null);
		  if (cursor != null) {
		   cursor.moveToFirst();
		  }
		  return cursor;
	 }

	 public Cursor getOldDB2Color() {
		  StringBuilder sql = new StringBuilder("");
		  sql.append("select colorIdx, sizeIdx ");
		  sql.append("from color ");
		  sql.append("where _id = 1");
		  
		  Cursor cursor = oldDB.rawQuery(sql.toString(), null);
		  if (cursor != null) {
		   cursor.moveToFirst();
		  }
		  return cursor;
	 }

	 public Cursor getOldDB2LastRead() {
		  StringBuilder sql = new StringBuilder("");
		  sql.append("select chap, count, line ");
		  sql.append("from lastRead ");
		  sql.append("where _id = 1");
		  
		  Cursor cursor = oldDB.rawQuery(sql.toString(), null);
		  if (cursor != null) {
		   cursor.moveToFirst();
		  }
		  return cursor;
	 }
	 
	 public void oldDBClose() {
		  oldHelper.close();
	 }
	 
	 /**
	  * This method can only set Highlight to 1; clearing it is not possible here. With arguments
	  * 1, 3, 5 the statement ends in "where Book_Seq = 1 and Chapter = 3 and Verse = 5".
	  */
	 public void highlightUpdate(int nBookIndex, int nChapterIndex, int nVerseIndex) {
		  StringBuilder sql = new StringBuilder("");
		  String whereStr = String.format(
				  "where Book_Seq = %1$d and Chapter = %2$d and Verse = %3$d",
				  nBookIndex,
				  nChapterIndex,
				  nVerseIndex
		  );
			  
		  
		  sql.append("update Bible_Highlight ");
		  sql.append("set Highlight = 1 ");
		  sql.append(whereStr);
		  
		  db.execSQL(sql.toString());
	 }
	 
	 public void readingUpdate(String title, int nChapterIndex) {
		  StringBuilder sql = new StringBuilder("");
		  // 책 이름은 바인딩 인자로 전달
		  String whereStr = String.format(
				  "where Book_Seq = (Select Book_Seq from Bible_Info where Book_Name = ?) and Chapter = %1$d",
				  nChapterIndex
		  );
		  
		  sql.append("update Bible_Read ");
		  sql.append("set Read = 1 ");
		  sql.append(whereStr);
		  
		  db.execSQL(sql.toString(), new Object[] { title });
	 }

	 public void bookmarkInsert(int nBookSeq, int nChapterSeq, int nVerseSeq) {

		  StringBuilder sqlRcv = new StringBuilder("");
		  StringBuilder sqlSnd = new StringBuilder("");
		  try
			{
			    // 쿼리 수행
			    String dataStr = String.format(
			    		"Select Book_Seq, Chapter, Verse, Verse || ' ' || Words from Bible_1 where Book_Seq = %1$d and Chapter = %2$d and Verse = %3$d",
			    		nBookSeq, nChapterSeq, nVerseSeq
			    );
			    
			    sqlRcv.append(dataStr);

			    sqlSnd.append("insert into Bible_Bookmark (");
			    sqlSnd.append("Book_Seq, Chapter, Verse");
			    sqlSnd.append(", Words");
			    sqlSnd.append(") ");
			    sqlSnd.append(sqlRcv.toString());

			    db.execSQL(sqlSnd.toString());
			} catch (Exception e)
			{
				// 에러 발생 시 아무 동작도 하지 않음.
			}
	 }
	 
	 public void colorUpdate(int colorIdx, int sizeIdx) {
		  StringBuilder sql = new StringBuilder("");
		  // With colorIdx 2 and sizeIdx 5 the statement becomes "update color set colorIdx = 2,
		  // sizeIdx = 5 where _id = 1", which changes only that one settings row.
		  String str = String.format(
				  "set colorIdx = %1$d, sizeIdx = %2$d ",
				  colorIdx,
				  sizeIdx
		  );
		  
		  sql.append("update color ");
		  sql.append(str);
		  sql.append("where _id = 1");
		  
		  db.execSQL(sql.toString());
	 }

	 public void lastReadUpdate(int nBookSeq, int nChapterSeq, int nVerseSeq) {
		  StringBuilder sql = new StringBuilder("");
		  String str = String.format(
				  "set Book_Seq = %1$d, Chapter = %2$d, Verse = %3$d ",
				  nBookSeq,
				  nChapterSeq,
				  nVerseSeq
		  );
		  
		  sql.append("update Bible_LastRead ");
		  sql.append(str);
		  // Only the row with Id 1 is overwritten, so a single last-read position is kept.
		  sql.append("where Id = 1");
		  
		  db.execSQL(sql.toString());
	 }
}
