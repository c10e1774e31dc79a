/*
 * Adapts a list of strings into plain text rows for an Android list view, each inflated from
 * custom_list_view. Rows are styled from the shared CommFunc font size and color selections, with
 * optional red highlighting per row.
 */
package com.syrorio.jsbible;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomList extends BaseAdapter implements BibleIF
{
    private Context context;
    private ArrayList<String> items;
    private ArrayList<Integer> highlight;


    /**
     * The highlight list is read by position in getView, so it must be at least as long as items;
     * a value of 1 marks a highlighted row.
     */
    public MyCustomList(Context context, ArrayList<String> items, ArrayList<Integer> highlight) {
        this.context = context;
        this.items = items;
        this.highlight = highlight;
    }

    /**
     * With no highlight list, every row uses the selected font color.
     */
    public MyCustomList(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.highlight = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout;
        TextView listItem;

        // Reuses the recycled row when given, inflating a new one only when none exists.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.custom_list_view, parent, false);
        } else {
            linearLayout = (LinearLayout) convertView;
        }

        listItem = (TextView) linearLayout.findViewById(R.id.customCheckTextView);
        listItem.setText(items.get(position));
        listItem.setTextSize(g_fontSize[CommFunc.g_selFontSize]); // 실시간 사용자가 선택한 font size를 적용


        if ( highlight != null )
        {
            if ( highlight.get(position) == 1)
            {
                listItem.setTextColor(Color.parseColor("#FF0000"));
            }
            else
            {
                listItem.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
            }
        }
        else
        {
            listItem.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
        }


        // The background is set on every call from the font color selection, so a recycled row
        // always takes the current color choice.
        linearLayout.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));

        return linearLayout;
    }

}
