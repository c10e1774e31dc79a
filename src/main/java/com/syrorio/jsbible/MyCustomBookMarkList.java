/*
 * Adapts two parallel lists, row titles and row IDs, into bookmark rows, each with a text view and
 * a delete button. Both views are tagged with the ID at the row's position and use the context as
 * their click listener, so the context must implement View.OnClickListener and tells rows apart by
 * the tag. Text size and colours come from the settings currently selected in CommFunc.
 */
package com.syrorio.jsbible;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomBookMarkList extends BaseAdapter implements BibleIF {
 private Context context;
 private ArrayList<String> titles;
    private ArrayList<String> IDList;

    public MyCustomBookMarkList(Context c,ArrayList<String> titleList,ArrayList<String> ids){
     context = c;
     titles = titleList;
        IDList = ids;
 }

    @Override
    public int getCount() {
        // The count follows titles alone, so IDList must hold at least as many entries or getView
        // fails on the missing index.
        return titles.size();
    }

 @Override
 public Object getItem(int position) {
  return position;
 }

 @Override
 public long getItemId(int position) {
  return position;
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
     LinearLayout layout;
       if (convertView == null) {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_bookmark_list_view, parent, false);
          } else {
              layout = (LinearLayout) convertView;
          }

       TextView txtView = (TextView) layout.findViewById(R.id.bookmarkTextView);
       // The cast throws ClassCastException if the context does not implement
       // View.OnClickListener; tags are set again on reused views so they never keep an old row's
       // ID.
       txtView.setOnClickListener((View.OnClickListener)context);
       txtView.setTag(IDList.get(position));
       Button bt = (Button)layout.findViewById(R.id.bookmarkDeleteBtn);
       bt.setTag(IDList.get(position));
       bt.setOnClickListener((View.OnClickListener)context);

       txtView.setText(titles.get(position));
       txtView.setTextSize(g_fontSize[CommFunc.g_selFontSize]);
       txtView.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
       // The background colour array is indexed by the font colour selection, so each font colour
       // comes with its own background.
       layout.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));

    return layout;
 }
}
