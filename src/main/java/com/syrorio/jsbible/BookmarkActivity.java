/*
 * Lists saved bookmarks from DBHandlerNew and lets the user open or delete them. setListData fills
 * two parallel lists at the same positions: display text ("book chapter" plus the verse words) and
 * a "book/chapter/verse" key. Both lists are shared with the adapter and refilled in place. Clicks
 * read the key from the clicked view's tag. The delete button removes the row and reloads, and any
 * other click opens FindViewActivity at that verse.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class BookmarkActivity extends Activity implements View.OnClickListener,BibleIF {
    ListView listView;
    ArrayList<String> list;
    ArrayList<String> IDList;
    MyCustomBookMarkList ListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        list = new ArrayList<String>();
        IDList = new ArrayList<String>();
        listView = (ListView)findViewById(R.id.bookmarkListView);
        // The adapter is built before setListData because setListData ends with
        // notifyDataSetChanged on it. Because it holds these exact list objects, list and IDList
        // must be cleared and refilled, never reassigned.
        ListAdapter = new MyCustomBookMarkList(this,list,IDList);
        setListData();
        listView.setAdapter(ListAdapter);
    }


    @Override
    public void onClick(View v) {
        // The tag is expected to be a key in the "book/chapter/verse" form that setListData
        // builds.
        if(v.getId() == R.id.bookmarkDeleteBtn){
            deleteBookmark((String) v.getTag());
        }
        else {
            moveBookmark((String) v.getTag());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first start loads twice. On return from
        // another screen, it picks up bookmark changes.
        setListData();
    }

    protected void moveBookmark(String strIDInfo) {
        int index;
        // For example, "2/3/4" gives chapterIndex 1 (the key's book is 1-based) and the extras "3"
        // and "4", which are passed as Strings, not ints.
        String sp[] = strIDInfo.split("/");

        index= Integer.parseInt(sp[0]) -1;
        Intent newIntent = new Intent(this,FindViewActivity.class);
        newIntent.putExtra("chapterIndex",index);
        newIntent.putExtra("countIndex",sp[1]);
        newIntent.putExtra("detailCount",sp[2]);

        startActivity(newIntent);
    }

    protected void deleteBookmark(String strIDInfo) {
        DBHandlerNew dbh = DBHandlerNew.open(this);
        String sp[] = strIDInfo.split("/");
        // A key part that is not a number makes parseInt throw NumberFormatException before the
        // delete runs.
        dbh.bookmarkDelete(Integer.parseInt(sp[0]),Integer.parseInt(sp[1]),Integer.parseInt(sp[2]));
        dbh.close();
        // Reload so the list, its keys and the count in the title match the table after the
        // delete.
        setListData();
    }

    protected  void setListData() {
        DBHandlerNew dbh = DBHandlerNew.open(this);
        Cursor cursor = dbh.bookmarkSelectAll();
        int listCount = cursor.getCount();
        StringBuffer buff = new StringBuffer("");
        int a,b,c;

        list.clear();
        IDList.clear();
        // Rows are read by count, advancing with moveToNext after each one.
        for(int i=0;i<listCount;++i) {
            String strBookmark;
            a = cursor.getInt(cursor.getColumnIndex("Book_Seq"));
            b = cursor.getInt(cursor.getColumnIndex("Chapter"));
            c = cursor.getInt(cursor.getColumnIndex("Verse"));

            // For example, Book_Seq 1, Chapter 3, Verse 16 gives "1/3/16", which is parsed back by
            // moveBookmark and deleteBookmark.
            IDList.add(String.format("%1$d/%2$d/%3$d",a,b,c));

            // One buffer is reused for every row, so it must be emptied first.
            buff.delete(0,buff.length());
            // Book_Seq is 1-based. A value outside 1 to 66 throws ArrayIndexOutOfBoundsException.
            buff.append(g_strChapter[a-1]);
            buff.append(" ");
            buff.append(b);
            buff.append("장");
            buff.append(System.getProperty("line.separator"));
            buff.append(cursor.getString(cursor.getColumnIndex("Words")));

            strBookmark = buff.toString();
            list.add(strBookmark);

            cursor.moveToNext();
        }
        cursor.close();
        dbh.close();
        this.setTitle("즐겨찾기 (" + listCount + "개)");
        ListAdapter.notifyDataSetChanged();
    }
}
